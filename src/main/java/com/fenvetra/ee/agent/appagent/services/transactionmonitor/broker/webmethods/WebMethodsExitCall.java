package com.fenvetra.ee.agent.appagent.services.transactionmonitor.broker.webmethods;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import org.apache.log4j.Logger;

/**
 * A call that publishes an event to a webMethods broker: the backend is named by the event's broker key.
 */
public class WebMethodsExitCall extends TransactionNode
{
    private static final Logger logger = Logger.getLogger(WebMethodsExitCall.class);

    private final String brokerKey;

    /**
     * @param interceptor the exit interceptor that times the call
     * @param event       the first event published, or null
     * @param client      the broker client that publishes it; the backend is named by the event alone
     */
    public WebMethodsExitCall(AbstractExitCallInterceptor interceptor, Object event, Object client)
    {
        super(interceptor);
        this.brokerKey = WebMethodsBrokerHelper.getBrokerKey(logger, event);
    }

    /** @return the broker key of the published event, or null if it could not be read */
    public String getBrokerKey()
    {
        return brokerKey;
    }
}
