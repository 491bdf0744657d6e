package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * A service that the kernel turns off and on again with the others while the agent runs.
 */
public interface HotToggleService extends IAgentService {
}
