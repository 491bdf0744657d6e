package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.JDBCExitCallConstants;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the database backend of a JDBC exit call from the connection that its
 * {@link ExitCallContext} is bound to: URL, host, port, schema, vendor and version, as the
 * JDBC backend discovery rules ask. One instance serves every JDBC interceptor.
 */
public class JdbcExitCall extends AbstractExitCallInterceptor
{
    private static final Logger logger = Logger.getLogger(JdbcExitCall.class);

    private static final JdbcExitCall instance = new JdbcExitCall();

    public static JdbcExitCall getInstance()
    {
        return instance;
    }

    @Override
    public boolean isEnabled()
    {
        return state.isEnabled();
    }

    /** The backend's cache key: the connection's URL. */
    @Override
    public String getOldFashionedCacheKey(TransactionNode node, Object target)
    {
        return ((ExitCallContext) node).resolveUrl();
    }

    @Override
    protected String generateDisplayName(Object target, String className, String methodName, Object[] args,
                                         Throwable thrown, Object returnValue, TransactionNode node,
                                         Map<String, String> identifyingProperties, Map<String, String> extraProperties)
    {
        ExitCallContext exitCall = (ExitCallContext) node;
        String schema = exitCall.getDetail();
        String vendor = exitCall.getVendor();
        if (schema == null)
        {
            schema = exitCall.getHost();
        }
        if (schema == null)
        {
            return vendor != null ? vendor : exitCall.resolveUrl();
        }
        return vendor != null ? schema + "-" + vendor : schema;
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.JDBC;
    }

    @Override
    protected Map<String, String> generateIdentifyingProperties(Object target, String className, String methodName,
                                                               Object[] args, Throwable thrown, Object returnValue,
                                                               TransactionNode node) throws Exception
    {
        ExitCallContext exitCall = (ExitCallContext) node;
        Map<String, String> properties = new HashMap<String, String>();
        for (JDBCExitCallConstants property : JDBCExitCallConstants.values())
        {
            String value = getValue(property, exitCall);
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
        for (JDBCExitCallConstants property : JDBCExitCallConstants.values())
        {
            if (property.name().equals(definition.getKey()))
            {
                return getValue(property, (ExitCallContext) node);
            }
        }
        if (logger.isDebugEnabled())
        {
            logger.debug("no JDBC backend property " + definition.getKey());
        }
        return null;
    }

    private static String getValue(JDBCExitCallConstants property, ExitCallContext exitCall)
    {
        switch (property)
        {
            case HOST:
                return exitCall.getHost();
            case PORT:
                return exitCall.getPort();
            case SCHEMA:
                return exitCall.getDetail();
            case URL:
                return exitCall.resolveUrl();
            case VENDOR:
                return exitCall.getVendor();
            case MAJOR_VERSION:
                return exitCall.getDbVersion();
            default:
                return null;
        }
    }
}
