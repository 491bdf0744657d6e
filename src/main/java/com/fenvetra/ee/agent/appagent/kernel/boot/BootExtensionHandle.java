package com.fenvetra.ee.agent.appagent.kernel.boot;

/**
 * What the services may ask about the agent's start.
 */
public interface BootExtensionHandle {

    /**
     * @return true while the JVM's premain is still starting the agent.
     */
    boolean isInPreMain();
}
