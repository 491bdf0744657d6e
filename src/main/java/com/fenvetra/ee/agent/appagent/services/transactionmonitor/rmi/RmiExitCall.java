package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * An RMI exit call: the backend is the remote endpoint, named and identified by the key of its
 * {@link RmiTransactionKey} (its URL).
 */
public class RmiExitCall extends AbstractExitCall
{
    private static final Logger logger = Logger.getLogger(RmiExitCall.class);

    private final RmiTransactionKey endpoint;

    public RmiExitCall(MethodExecutionEnvironment environment, RmiTransactionKey endpoint)
    {
        super(environment);
        this.endpoint = endpoint;
    }

    @Override
    public ExitCallKey createExitInfo()
    {
        if (endpoint == null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("No RMI endpoint for " + environment.getClassName() + "." + environment.getMethodName());
            }
            return null;
        }
        return buildExitInfo(endpoint.getKey());
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.RMI;
    }

    @Override
    protected Map<String, String> buildIdentifyingProperties(TransactionNode transactionNode)
    {
        Map<String, String> properties = new HashMap<String, String>(1);
        properties.put(RMIExitCallConstants.URL.name(), endpoint.getKey());
        return properties;
    }

    @Override
    protected String buildDisplayName(Map<String, String> properties, Map<String, String> additionalProperties)
    {
        return properties.get(RMIExitCallConstants.URL.name());
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition definition, TransactionNode transactionNode, Object target)
    {
        return null;
    }
}
