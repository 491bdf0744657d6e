package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * The base of the agent's context: the context made when the agent's classes load is set as the
 * instance, so that code below the kernel's package can reach it.
 */
public abstract class AppAgentBase {

    private static volatile AppAgentBase instance;

    public static void setInstance(AppAgentBase base) {
        instance = base;
    }
}
