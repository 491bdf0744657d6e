package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.agent.commonservices.CommonServices;

/**
 * The agent's channel for events to the controller.
 */
public interface AgentRuntime {

    CommonServices getEventService();
}
