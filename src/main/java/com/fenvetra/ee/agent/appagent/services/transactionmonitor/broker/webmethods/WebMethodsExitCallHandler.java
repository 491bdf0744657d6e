package com.fenvetra.ee.agent.appagent.services.transactionmonitor.broker.webmethods;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.JMSExitCallConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Records a webMethods broker exit call as a custom backend named by the broker key of the published
 * event (a {@link WebMethodsExitCall}); a call whose key could not be read is not recorded.
 */
public class WebMethodsExitCallHandler extends AbstractExitCallInterceptor
{
    @Override
    public void recordExitCall(Object invokedObject, String className, String methodName, Object[] paramValues,
            Throwable thrown, Object returnValue, CallContext callContext, TransactionNode exitCall)
    {
        recordExitCallForKey(invokedObject, className, methodName, paramValues, thrown, returnValue, exitCall,
                brokerKey(exitCall));
    }

    @Override
    protected String generateDisplayName(Object invokedObject, String className, String methodName,
            Object[] paramValues, Throwable thrown, Object returnValue, TransactionNode exitCall,
            Map<String, String> identifyingProperties, Map<String, String> extraProperties)
    {
        return brokerKey(exitCall);
    }

    @Override
    protected Map<String, String> generateIdentifyingProperties(Object invokedObject, String className,
            String methodName, Object[] paramValues, Throwable thrown, Object returnValue, TransactionNode exitCall)
    {
        Map<String, String> properties = new HashMap<String, String>(1);
        properties.put(JMSExitCallConstants.DESTINATION_NAME.name(), brokerKey(exitCall));
        return properties;
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition definition, TransactionNode exitCall, Object target)
    {
        return null;
    }

    @Override
    public String getOldFashionedCacheKey(TransactionNode exitCall, Object target)
    {
        return brokerKey(exitCall);
    }

    @Override
    public String[] createValueArray()
    {
        return null;
    }

    private static String brokerKey(TransactionNode exitCall)
    {
        return exitCall instanceof WebMethodsExitCall ? ((WebMethodsExitCall) exitCall).getBrokerKey() : null;
    }
}
