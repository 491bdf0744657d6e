package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.BaseMethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;

/**
 * Whether the WebSocket interceptors do their work: while the agent is enabled, as the other
 * interceptors check it (the interceptors are not switched off and the agent's configuration
 * channel is initialized with the agent enabled).
 */
public final class WebSocketSupport
{
    private WebSocketSupport()
    {
    }

    public static boolean isEnabled()
    {
        if (BaseMethodInterceptorDelegatorBoot.isAgentDisabled())
        {
            return false;
        }
        AgentContext monitor = TransactionMonitorService4.getTransactionMonitor();
        IConfigurationChannel channel = monitor != null ? monitor.getConfigurationChannel() : null;
        return channel != null && channel.isInitializedAndAgentEnabled();
    }
}
