package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;

/**
 * Names the backend of an Amazon SNS publish after the topic it goes to, as its
 * {@link ReflectiveNameOnlyContext} reads it; otherwise as the SQS handler does. One instance
 * serves every SNS exit interceptor.
 */
public class SNSExitCallHandler extends SQSExitCallHandler
{
    private static final SNSExitCallHandler instance = new SNSExitCallHandler();

    public static SNSExitCallHandler getInstance()
    {
        return instance;
    }

    @Override
    protected String getQueueName(TransactionNode node)
    {
        return node instanceof ReflectiveNameOnlyContext ? ((ReflectiveNameOnlyContext) node).getAlias2() : null;
    }
}
