/*
 * Stops the current transaction's clock for as long as an intercepted method runs. The begin hook
 * finds the current transaction and its data and returns whatever pause() gives as the token. The
 * end hook, given a non-null token, finds the transaction data again and passes the token, as a
 * Long, to resume. With no transaction or no data, begin returns null and end does nothing, so
 * calls made outside a transaction are left untouched.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;

public class PauseClockInterceptor extends BaseInterceptor {
    private static final String name;
    private static final String description;
    private static final int interceptorId;
    /**
     * The token must be whatever pause() returns, because onMethodEndTracked casts it to Long
     * before resuming.
     */
    public Object onMethodBeginTracked(Object instance, String instanceClass, String methodName, Object[] params, int infoPointId) {
        TransactionContext3 transactionContext3 = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        if (transactionContext3 != null) {
            TransactionData transactionData = TransactionMonitorService4.getTransactionMonitor().getTransactionInfo(transactionContext3);
            if (transactionData != null) return transactionData.pause();
        }
        return null;
    }
    /**
     * The transaction is looked up again rather than carried in the token. If it is gone by the
     * end of the call, the pause is simply not resumed.
     */
    public void onMethodEndTracked(Object beginToken, Object instance, String instanceClass, String methodName, Object[] methodParams, Throwable exception, Object returnValue, int infoPointId) {
        if (beginToken != null) {
            TransactionContext3 transactionContext3 = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
            if (transactionContext3 != null) {
                TransactionData transactionData = TransactionMonitorService4.getTransactionMonitor().getTransactionInfo(transactionContext3);
                if (transactionData != null) {
                    transactionData.resume((Long)beginToken);
                }
            }
        }
    }
    public int getInterceptorId() {
        return interceptorId;
    }
    /**
     * Returning true is required: without the end hook, a paused clock would never be resumed.
     */
    public boolean shouldCallOnMethodEnd() {
        return true;
    }
    public String getName() {
        return name;
    }
    public String getDescription() {
        return description;
    }
    // Decodes the XOR-masked name and description constants.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        for (int index = 0; index < length; ++index) {
            int mask;
            // The mask cycles with position mod 5 through 91, 5, 74, 26, 14. For example, index 3
            // gives 3 % 5 = 3, so that char is XORed with 26.
            switch (index % 5) {
                case 0: {
                    mask = 91;
                    break;
                }
                case 1: {
                    mask = 5;
                    break;
                }
                case 2: {
                    mask = 74;
                    break;
                }
                case 3: {
                    mask = 26;
                    break;
                }
                default: {
                    mask = 14;
                    break;
                }
            }
            chars[index] = (char)(chars[index] ^ mask);
        }
        name = new String(chars).intern();
        // The description is decoded with the same five-value mask cycle as the name.
        char[] chars2 = "".toCharArray();
        int length2 = chars2.length;
        for (int index = 0; index < length2; ++index) {
            int mask;
            switch (index % 5) {
                case 0: {
                    mask = 91;
                    break;
                }
                case 1: {
                    mask = 5;
                    break;
                }
                case 2: {
                    mask = 74;
                    break;
                }
                case 3: {
                    mask = 26;
                    break;
                }
                default: {
                    mask = 14;
                    break;
                }
            }
            chars2[index] = (char)(chars2[index] ^ mask);
        }
        description = new String(chars2).intern();
        // The id is the enum constant's ordinal, so reordering that enum changes the id this
        // interceptor reports.
        interceptorId = FastInterceptorClassRegistry.Id.PauseClockInterceptor.ordinal();
    }
}
