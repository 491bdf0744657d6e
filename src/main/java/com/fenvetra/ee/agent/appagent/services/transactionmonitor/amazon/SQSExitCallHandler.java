package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the backend of an Amazon SQS send after the queue it goes to: the last segment of the queue
 * URL, as its {@link ReflectiveSuffixContext} reads it. One instance serves every SQS exit interceptor.
 */
public class SQSExitCallHandler extends AbstractExitCallInterceptor
{
    // The name of the SQS backend's identifying property is hidden in this build.
    private static final String QUEUE_PROPERTY = "";

    private static final SQSExitCallHandler instance = new SQSExitCallHandler();

    public static SQSExitCallHandler getInstance()
    {
        return instance;
    }

    /** The queue's name (for SNS, the topic's). */
    protected String getQueueName(TransactionNode node)
    {
        return node instanceof ReflectiveSuffixContext ? ((ReflectiveSuffixContext) node).getSuffix() : null;
    }

    /** The backend's cache key: the queue's name. */
    @Override
    public String getOldFashionedCacheKey(TransactionNode node, Object target)
    {
        return getQueueName(node);
    }

    @Override
    protected String generateDisplayName(Object target, String className, String methodName, Object[] args,
                                         Throwable thrown, Object returnValue, TransactionNode node,
                                         Map<String, String> identifyingProperties, Map<String, String> extraProperties)
    {
        return getQueueName(node);
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected Map<String, String> generateIdentifyingProperties(Object target, String className, String methodName,
                                                               Object[] args, Throwable thrown, Object returnValue,
                                                               TransactionNode node) throws Exception
    {
        String queueName = getQueueName(node);
        if (queueName == null)
        {
            return null;
        }
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(QUEUE_PROPERTY, queueName);
        return properties;
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition definition, TransactionNode node, Object target)
    {
        return getQueueName(node);
    }
}
