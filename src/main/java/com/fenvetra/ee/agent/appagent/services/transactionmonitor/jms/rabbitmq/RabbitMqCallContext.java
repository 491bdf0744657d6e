/*
 * Holds the state of one intercepted call for exit-call handling: the target object, up to two
 * leading arguments and a string map that callers store and read back through the cache-property
 * accessors. The constructor and accessors are package-private, so only code in this package
 * creates and reads these nodes.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;

import java.util.Map;

public class RabbitMqCallContext extends TransactionNode
{
    RabbitMqCallContext(AbstractExitCallInterceptor rule, Object targetObject, Object[] args)
    {
        super(rule);
        target = targetObject;
        // With a null array both argument fields stay null; with a shorter array the missing
        // positions are set to null.
        if (args != null)
        {
            firstArg = args.length > 0 ? args[0] : null;
            secondArg = args.length > 1 ? args[1] : null;
        }
    }

    Object getTarget()
    {
        return target;
    }
    Object getFirstArg()
    {
        return firstArg;
    }
    Object getSecondArg()
    {
        return secondArg;
    }
    Map<String, String> getCacheProperties()
    {
        return metadata;
    }
    void setCacheProperties(Map<String, String> metadata)
    {
        // The map reference is kept as given, so later changes the caller makes to it are visible
        // through getCacheProperties.
        this.metadata = metadata;
    }
    private final Object target;
    private Object firstArg, secondArg;
    private Map<String, String> metadata;
}
