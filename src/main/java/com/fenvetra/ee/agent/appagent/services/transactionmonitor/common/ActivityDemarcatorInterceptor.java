/*
 * Interceptor that opens a POJO business transaction when an instrumented method begins and hands
 * the method's end to the base PojoEntryPoint. On begin, it asks the transaction monitor to create
 * a POJO request context, stamps that context with the start time and this interceptor as payload,
 * and returns a flags byte. On end, it passes that byte to the base class, adding bit 2 when the
 * current transaction is marked for correlation.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

public class ActivityDemarcatorInterceptor extends PojoEntryPoint
{

    private static final Logger logger = Logger.getLogger(decodeString(stringToXorChars("")));

    private static final String[] messages;
    static {
        messages = new String[2];
        messages[0] = decodeString(stringToXorChars(""));
        messages[1] = decodeString(stringToXorChars(""));
    }

    @Override
    public Object onMethodBeginTracked(final Object instance, final String className, final String methodName,
                                       final Object[] params,
                                       final int index)
    {

        if (logger.isDebugEnabled())
        {
            logger.debug(messages[0] + TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction()+messages[1]+
                        TransactionMonitorService4.getTransactionMonitor().getCurrentContext());
        }

        // Null is passed for the two leading arguments; both the entry point type and the business
        // transaction type are POJO.
        TransactionMonitorService4.getTransactionMonitor().createRequestContext(null, null, TransactionEntryPointType.POJO,
                                                                      BusinessTransactionType.POJO);

        final TransactionContext2 txnContext = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
        // If no request context is current, no start time or payload is set, but the flags byte is
        // still returned.
        if (txnContext != null)
        {
            txnContext.setStartTimeMillis(Clock.currentTimeMillis());
            txnContext.setPayload(this);
        }

        // Returned boxed; onMethodEndTracked unboxes startTxnReturn as a Byte.
        return boxFlags((byte) 1);
    }

    @Override
    public void onMethodEndTracked(Object startTxnReturn, final Object instance,
                                   final String className, final String methodName,
                                   final Object[] params, final Throwable throwable,
                                   final Object result, final int index)
    {
        final TransactionContext3 currentActiveContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

        // Bit 2 is ORed in only when a current transaction is marked for correlation and a begin
        // value exists, so the value 1 from onMethodBeginTracked becomes 3. Otherwise the begin
        // value passes through unchanged, null included.
        if (null != currentActiveContext && currentActiveContext.isMarkedForCorrelation() && startTxnReturn != null)
        {
            super.onMethodEndTracked((byte)(((Byte) startTxnReturn).byteValue() | 2), instance, className, methodName,
                    params, throwable, result, index);
            return;
        }
        super.onMethodEndTracked(startTxnReturn, instance, className, methodName, params, throwable, result, index);
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * The id comes from the boot-time interceptor registry, not from a field of this class.
     */
    public int getInterceptorId()
    {
        return FastInterceptorClassRegistryBoot.getActivityMarkerInterceptorId();
    }

    private static final String name = decodeString(stringToXorChars(""));

    private static final String description = decodeString(stringToXorChars(""));

    private static String decodeString(char[] enc) {
        int length = enc.length;
        char[] charArray = enc;
        for (int i = 0;length > i;i++) {
            int number;
            switch (i % 5) {
                case 0:
                    number = 76; break;
                case 1:
                    number = 110; break;
                case 2:
                    number = 59; break;
                case 3:
                    number = 70; break;
                default:
                    number = 44;
            }
            charArray[i] ^= (char)number;
        }
        return new String(charArray).intern();
    }

    private static char[] stringToXorChars(String str){
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 0x2c;
        }
        return charArray;
    }
}
