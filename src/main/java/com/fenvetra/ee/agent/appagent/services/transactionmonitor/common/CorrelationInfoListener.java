/*
 * Listener that forwards each CorrelationInfo it receives to the transaction definitions held by
 * the agent context, logging it first at debug level. Any other input, null included, is ignored.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.util.collections.MapFactory;

class CorrelationInfoListener implements MapFactory
{

    /**
     * The transaction monitor is cast to AgentContext here, so it must implement that interface.
     */
    public void apply(Object output)
    {
        if (output instanceof CorrelationInfo)
        {
            final CorrelationInfo correlationInfo = (CorrelationInfo)output;
            if (TransactionAgent.getLogger().isDebugEnabled())
            {
                TransactionAgent.getLogger().debug(message+output);
            }
            ((AgentContext)TransactionMonitorService4.getTransactionMonitor()).getTransactionDefinitions().collect(correlationInfo);
        }
    }
    private static final String message;
    static {
        String str = "";
        char[] charArray = str.toCharArray();
        for (int i = 0,j = charArray.length; j > i;i++) {
            switch (i % 5) {
                case 0:
                    charArray[i] ^= 94;break;
                case 1:
                    charArray[i] ^= 53;break;
                case 2:
                    charArray[i] ^= 69;break;
                case 3:
                    charArray[i] ^= 106;break;
                default:
                    charArray[i] ^= 101;break;
            }
        }
        message =new String(charArray).intern();
    }
    }
