package com.fenvetra.ee.agent.debug.api;

import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.agent.debug.events.AgentDebugEvent;

/**
 * A debugger attached to the running agent: the kernel loads it by the class name given in a
 * system property and hands it the kernel; once it has registered itself with the
 * AgentDebugEventSender it receives the agent's debug events.
 */
public interface AgentDebugger {

    void init(IAgentKernel kernel);

    /**
     * @return the debugger's answer to the event (a changed config for a config event), or null
     */
    AgentDebugEvent onEvent(AgentDebugEvent event);
}
