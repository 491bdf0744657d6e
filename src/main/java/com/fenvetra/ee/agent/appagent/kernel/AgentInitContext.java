package com.fenvetra.ee.agent.appagent.kernel;

import java.lang.instrument.Instrumentation;

/**
 * What the agent's start hands the JavaAgent: the JVM's Instrumentation when the agent was
 * started as a javaagent, none when a host (the proxy) starts it.
 */
public class AgentInitContext {

    private final Instrumentation instrumentation;

    public AgentInitContext() {
        this(null);
    }

    public AgentInitContext(Instrumentation instrumentation) {
        this.instrumentation = instrumentation;
    }

    public Instrumentation getInstrumentation() {
        return instrumentation;
    }
}
