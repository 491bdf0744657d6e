package com.fenvetra.ee.agent.appagent.kernel.selfservice;

/**
 * The application servers that the agent recognises by the class that started the JVM, used to
 * name a node the agent names itself.
 */
public enum AppServerTypeBasedOnMainClass {

    JBOSS("org\\.jboss\\..*", "JBoss");

    private final String mainClassRegex;
    private final String serverName;

    AppServerTypeBasedOnMainClass(String mainClassRegex, String serverName) {
        this.mainClassRegex = mainClassRegex;
        this.serverName = serverName;
    }

    public String getMainClassRegex() {
        return mainClassRegex;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * @return the server whose main class this is, or null when it is none the agent knows
     */
    public static AppServerTypeBasedOnMainClass forMainClass(String mainClass) {
        for (AppServerTypeBasedOnMainClass type : values()) {
            if (mainClass.matches(type.mainClassRegex)) {
                return type;
            }
        }
        return null;
    }
}
