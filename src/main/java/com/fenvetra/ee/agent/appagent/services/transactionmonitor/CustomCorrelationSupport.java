package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.util.string.StringUtils;

/**
 * What the custom correlation interceptor asks before and after it gathers a payload: whether the
 * agent is off, and the correlation string that the payload carries under its match rule.
 */
public class CustomCorrelationSupport {

    /** Whether custom correlation is off: the agent's configuration is not in or the agent is disabled. */
    public static boolean disableService() {
        IConfigurationChannel channel = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel();
        return channel == null || !channel.isInitializedAndAgentEnabled();
    }

    /**
     * The correlation string of a gathered payload: read through the method or field that the rule
     * names, or the payload's own text when the rule names neither.
     */
    public static String toCorrelationString(Object payload, MatchPointConfig rule) throws Exception {
        if (StringUtils.isNotEmpty(rule.getMethodName()) || StringUtils.isNotEmpty(rule.getFieldName())) {
            return ReflectiveAccessHelper.readFieldAsString(payload, rule);
        }
        return payload.toString();
    }
}
