package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the backend of an Amazon SNS publish after the topic it goes to, as its
 * {@link ReflectiveNameOnlyContext} reads it. One instance serves every SNS exit interceptor.
 */
public class SNSExitCallHandler extends AbstractExitCallInterceptor
{
    // The name of the SNS backend's identifying property is hidden in this build.
    private static final String TOPIC_PROPERTY = "";

    private static final SNSExitCallHandler instance = new SNSExitCallHandler();

    public static SNSExitCallHandler getInstance()
    {
        return instance;
    }

    private static String getTopicName(TransactionNode node)
    {
        return node instanceof ReflectiveNameOnlyContext ? ((ReflectiveNameOnlyContext) node).getAlias2() : null;
    }

    /** The backend's cache key: the topic's name. */
    @Override
    public String getOldFashionedCacheKey(TransactionNode node, Object target)
    {
        return getTopicName(node);
    }

    @Override
    protected String generateDisplayName(Object target, String className, String methodName, Object[] args,
                                         Throwable thrown, Object returnValue, TransactionNode node,
                                         Map<String, String> identifyingProperties, Map<String, String> extraProperties)
    {
        return getTopicName(node);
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
        String topicName = getTopicName(node);
        if (topicName == null)
        {
            return null;
        }
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(TOPIC_PROPERTY, topicName);
        return properties;
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition definition, TransactionNode node, Object target)
    {
        return getTopicName(node);
    }
}
