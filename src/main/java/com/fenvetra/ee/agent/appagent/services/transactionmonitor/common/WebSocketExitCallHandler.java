package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the backend of a WebSocket exit call after the endpoint it goes to, as its
 * {@link WebSocketExitCallContext} resolves it, under the WebSocket backend discovery rules that
 * TransactionMonitorService hands it. One instance serves every WebSocket exit interceptor.
 */
public class WebSocketExitCallHandler extends AbstractExitCallInterceptor
{
    // The name of the WebSocket backend's identifying property is hidden in this build.
    private static final String ENDPOINT_PROPERTY = "";

    private static final WebSocketExitCallHandler instance = new WebSocketExitCallHandler();

    public static WebSocketExitCallHandler getInstance()
    {
        return instance;
    }

    private static String getEndpointName(TransactionNode node)
    {
        return node instanceof WebSocketExitCallContext ? ((WebSocketExitCallContext) node).getResolvedName() : null;
    }

    /** The backend's cache key: the endpoint's name. */
    @Override
    public String getOldFashionedCacheKey(TransactionNode node, Object target)
    {
        return getEndpointName(node);
    }

    @Override
    protected String generateDisplayName(Object target, String className, String methodName, Object[] args,
                                         Throwable thrown, Object returnValue, TransactionNode node,
                                         Map<String, String> identifyingProperties, Map<String, String> extraProperties)
    {
        return getEndpointName(node);
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.WEBSOCKET;
    }

    @Override
    protected Map<String, String> generateIdentifyingProperties(Object target, String className, String methodName,
                                                               Object[] args, Throwable thrown, Object returnValue,
                                                               TransactionNode node) throws Exception
    {
        String endpointName = getEndpointName(node);
        if (endpointName == null)
        {
            return null;
        }
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(ENDPOINT_PROPERTY, endpointName);
        return properties;
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition definition, TransactionNode node, Object target)
    {
        return getEndpointName(node);
    }
}
