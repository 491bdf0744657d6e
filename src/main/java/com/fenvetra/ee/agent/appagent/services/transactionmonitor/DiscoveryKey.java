package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * Keys a business transaction found by a transient discovery session: its name and the servlet
 * context (application) it was found in.
 */
final class DiscoveryKey {
    private final String name;
    private final String servletContextName;

    DiscoveryKey(String name, String servletContextName) {
        this.name = name;
        this.servletContextName = servletContextName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscoveryKey)) {
            return false;
        }
        DiscoveryKey other = (DiscoveryKey) o;
        return (name == null ? other.name == null : name.equals(other.name))
                && (servletContextName == null ? other.servletContextName == null : servletContextName.equals(other.servletContextName));
    }

    @Override
    public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        return 31 * result + (servletContextName == null ? 0 : servletContextName.hashCode());
    }

    @Override
    public String toString() {
        return name + "@" + servletContextName;
    }
}
