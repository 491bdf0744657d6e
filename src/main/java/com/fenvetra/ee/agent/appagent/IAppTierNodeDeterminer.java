package com.fenvetra.ee.agent.appagent;

import java.util.Collection;

/**
 * Works out the application, tier and node names of an agent from its controller config file,
 * for tools that set up an agent before it runs, and tells them which agent versions it serves.
 */
public interface IAppTierNodeDeterminer {

    void setControllerConfigFile(String configFile);

    /**
     * @return the application, tier and node name, or null where they could not be worked out
     */
    String[] getAppTierNode();

    boolean isCompatibleWithJavaAgent(String javaAgentVersion);

    /**
     * Runs a function that not every determiner has, by name.
     *
     * @throws UnsupportedOperationException where this determiner has no function of that name
     */
    Object executeGenericFunction(String functionName, Object... args) throws UnsupportedOperationException;

    boolean supportsBootstrapClassPath();

    /**
     * The classes to be put on the bootstrap class path, as their names and bytes.
     */
    Collection<ModifiedClassDefinition> getModifiedClassDefinitions();

    boolean supportsDottedJavaAgentVersion();
}
