package com.fenvetra.ee.agent.appagent.kernel.spi;

import java.lang.instrument.Instrumentation;

/**
 * The kernel as a service reaches it through its service context: the event channel, the kernel
 * itself and the JVM's Instrumentation.
 */
public interface AgentRuntimeApi {

    AgentRuntime getAgentRuntime();

    IAgentKernel getKernel();

    Instrumentation getInstrumentation();
}
