package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import org.apache.log4j.Logger;

/**
 * The exit call node of a JRMP call: it names the remote endpoint that the call goes to by its
 * host (first part) and port (second part), read from the endpoint object with {@link FieldReaders}.
 */
public class RmiExitCallIdentifier extends TransactionNode
{
    private final Object endpoint;

    public RmiExitCallIdentifier(AbstractExitCallInterceptor interceptor, Object endpoint)
    {
        super(interceptor);
        this.endpoint = endpoint;
    }

    public String getFirstPart(Logger logger)
    {
        return FieldReaders.readStringField(endpoint, logger);
    }

    public String getSecondPart(Logger logger)
    {
        return FieldReaders.readIntAsString(endpoint, logger);
    }

    /** host:port of the remote endpoint. */
    public String getIdentifier(Logger logger)
    {
        return getFirstPart(logger) + ':' + getSecondPart(logger);
    }
}
