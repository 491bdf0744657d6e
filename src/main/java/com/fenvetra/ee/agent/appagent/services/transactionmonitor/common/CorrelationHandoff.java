package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;

public abstract class CorrelationHandoff {
    private static final long NO_TIME = -1;

    /**
     * Pass correlation off to a new thread.
     *
     * @return false if the handoff was done, true otherwise
     */
    static boolean completeHandoff(boolean bindToContainerCorr, TransactionDefinitionConfig retVal,
                                   TransactionDefinitionConfig config, AgentContext _agentContext) {
        if (bindToContainerCorr && null != config) {
            TransactionContext2 callContext = _agentContext.getCurrentRequest();

            if (callContext != null) {
                callContext.setContextHolder(config);

                final long cleanupInterval = retVal.getTimeout();

                // Negative timeouts become NO_TIME; a zero timeout records no timed event
                long correlationExpiration = cleanupInterval < 0 ? NO_TIME : cleanupInterval;
                if (correlationExpiration != 0) {
                    callContext.recordTimedEvent(correlationExpiration, null);
                }
            }

            return false;
        }
        else return true;
    }
}
