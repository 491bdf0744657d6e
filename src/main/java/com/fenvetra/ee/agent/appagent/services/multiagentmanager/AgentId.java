package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

/**
 * Names one agent started by the multi-agent manager: its application, tier and node and the
 * controller it reports to. Two ids are equal when these names are; the proxy settings go along
 * to the agent's module but are not part of the name.
 */
public class AgentId {

    private static final String SEPARATOR = "/";
    private static final String HOST_SEPARATOR = "@";
    private static final String PORT_SEPARATOR = ":";

    private final String applicationName;
    private final String componentName;
    private final String nodeName;
    private final String controllerHost;
    private final int controllerPort;
    private final String proxyHost;
    private final String proxyPassword;

    public AgentId(String applicationName, String componentName, String nodeName, String controllerHost, int controllerPort, String proxyHost, String proxyPassword) {
        this.applicationName = applicationName;
        this.componentName = componentName;
        this.nodeName = nodeName;
        this.controllerHost = controllerHost;
        this.controllerPort = controllerPort;
        this.proxyHost = proxyHost;
        this.proxyPassword = proxyPassword;
    }

    /**
     * Reads an id back from the form {@link #toString()} gives.
     *
     * @throws IllegalArgumentException if the text is not in that form
     */
    public static AgentId fromString(String text) {
        int at = text.lastIndexOf(HOST_SEPARATOR);
        int colon = text.lastIndexOf(PORT_SEPARATOR);
        String[] names = at < 0 ? new String[0] : text.substring(0, at).split(SEPARATOR, -1);
        if (names.length != 3 || colon < at) {
            throw new IllegalArgumentException(text);
        }
        int port;
        try {
            port = Integer.parseInt(text.substring(colon + 1));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(text, e);
        }
        return new AgentId(names[0], names[1], names[2], text.substring(at + 1, colon), port, null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentId)) {
            return false;
        }
        AgentId other = (AgentId) o;
        return controllerPort == other.controllerPort
                && same(applicationName, other.applicationName)
                && same(componentName, other.componentName)
                && same(nodeName, other.nodeName)
                && same(controllerHost, other.controllerHost);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int h = controllerPort;
        h = 31 * h + (applicationName == null ? 0 : applicationName.hashCode());
        h = 31 * h + (componentName == null ? 0 : componentName.hashCode());
        h = 31 * h + (nodeName == null ? 0 : nodeName.hashCode());
        h = 31 * h + (controllerHost == null ? 0 : controllerHost.hashCode());
        return h;
    }

    /**
     * application/tier/node@host:port
     */
    @Override
    public String toString() {
        return applicationName + SEPARATOR + componentName + SEPARATOR + nodeName + HOST_SEPARATOR + controllerHost + PORT_SEPARATOR + controllerPort;
    }
}
