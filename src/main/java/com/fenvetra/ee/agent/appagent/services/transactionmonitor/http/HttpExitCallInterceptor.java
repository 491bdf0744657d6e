package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPExitCallConstants;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the backend of a HTTP exit call from the request info of its {@link HttpExitCall} node:
 * host, port, URI and query string, as the HTTP backend discovery rules ask. One instance serves
 * every HTTP exit interceptor.
 */
public class HttpExitCallInterceptor extends AbstractExitCallInterceptor
{
    private static final Logger logger = Logger.getLogger(HttpExitCallInterceptor.class);

    private static final HttpExitCallInterceptor instance = new HttpExitCallInterceptor();

    public static HttpExitCallInterceptor getInstance()
    {
        return instance;
    }

    @Override
    public boolean isEnabled()
    {
        return state.isEnabled();
    }

    /** The backend's cache key: protocol, host and port of the call. */
    @Override
    public String getOldFashionedCacheKey(TransactionNode node, Object target)
    {
        return ((HttpExitCall) node).getRequestInfo().getHostPort();
    }

    @Override
    protected String generateDisplayName(Object target, String className, String methodName, Object[] args,
                                         Throwable thrown, Object returnValue, TransactionNode node,
                                         Map<String, String> identifyingProperties, Map<String, String> extraProperties)
    {
        ExitCallInfo2 info = ((HttpExitCall) node).getRequestInfo();
        return info.getHost() + ":" + info.getPort();
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.HTTP;
    }

    @Override
    protected Map<String, String> generateIdentifyingProperties(Object target, String className, String methodName,
                                                               Object[] args, Throwable thrown, Object returnValue,
                                                               TransactionNode node) throws Exception
    {
        ExitCallInfo2 info = ((HttpExitCall) node).getRequestInfo();
        Map<String, String> properties = new HashMap<String, String>();
        for (HTTPExitCallConstants property : HTTPExitCallConstants.values())
        {
            String value = getValue(property, info);
            if (value != null)
            {
                properties.put(property.name(), value);
            }
        }
        return properties;
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition definition, TransactionNode node, Object target)
    {
        for (HTTPExitCallConstants property : HTTPExitCallConstants.values())
        {
            if (property.name().equals(definition.getKey()))
            {
                return getValue(property, ((HttpExitCall) node).getRequestInfo());
            }
        }
        if (logger.isDebugEnabled())
        {
            logger.debug("no HTTP backend property " + definition.getKey());
        }
        return null;
    }

    private static String getValue(HTTPExitCallConstants property, ExitCallInfo2 info)
    {
        switch (property)
        {
            case HOST:
                return info.getHost();
            case PORT:
                return info.getPort();
            case URI:
                return info.getTargetName();
            case QUERY_STRING:
                return info.getQuery();
            default:
                return null;
        }
    }
}
