/*
 * Attaches a correlation header to a RabbitMQ client call. At call begin it builds the header from
 * the transaction context, or a disabled header when there is none. It stores the header in its
 * own CorrelationStore, keyed by the call's first argument. At method end it removes that entry
 * and then hands off to the superclass. It builds no exit call or handler, since both factory
 * methods return null. All work depends on the transaction monitor tracking skipKey.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class RabbitMqClientCorrelationInterceptor extends AbstractExitCallInterceptor {
    /**
     * This is the ordinal of the registry enum constant, so it changes if the constants in that
     * enum are reordered.
     */
    private static int interceptorId;
    private static final String interceptorName;
    /**
     * Each interceptor instance has its own store. An entry lives from captureSnapshot until
     * onMethodEndTracked is called with the same args[0].
     */
    private final CorrelationStore correlationStore = new CorrelationStore();
    private static final Logger LOGGER3;
    private static final String skipKey;

    static {
        // both strings are XOR-decoded with the same repeating five-value key
        char[] keyChars = "".toCharArray();
        // Index i uses the key at i % 5 (50, 28, 119, 107, 32), so the sixth character (i = 5) is
        // XORed with 50 again.
        int keyLength = keyChars.length;
        for (int i = 0; keyLength > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 32;
                    break;
            }
            keyChars[i] = (char)(keyChars[i] ^ key);
        }
        skipKey = new String(keyChars).intern();
        // The name is decoded with the same five keys, starting again at index 0.
        char[] nameChars = "".toCharArray();
        int nameLength = nameChars.length;
        for (int i = 0; nameLength > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 32;
                    break;
            }
            nameChars[i] = (char)(nameChars[i] ^ key);
        }
        interceptorName = new String(nameChars).intern();
        // The id is taken once at class load from the enum ordinal and does not change afterwards.
        interceptorId = FastInterceptorClassRegistry.Id.RabbitMqClientCorrelationInterceptor.ordinal();
        // This line must come after interceptorName is decoded, because the logger is named by it.
        LOGGER3 = Logger.getLogger(interceptorName);
    }

    @Override
    protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor exitCall, Object consumer, String className, String methodName, Object[] args, int methodIndex) {
        // No exit-call node is made here. This interceptor only records headers in
        // captureSnapshot.
        return null;
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return interceptorName;
    }

    @Override
    public String getDescription() {
        return interceptorName;
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode exitCall) {
        return false;
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object command, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, CallContext trackerInfo, TransactionNode exitCall) {
        return null;
    }

    @Override
    protected boolean shouldCaptureCallBegin(int methodIndex) {
        // Every method index gets true for call begin and false for call end, so captureSnapshot
        // is requested only at begin. The store entry is cleared in onMethodEndTracked instead.
        return true;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int methodIndex) {
        return false;
    }

    @Override
    protected void captureSnapshot(Object command, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, TransactionContext3 transactionContext, int methodIndex) {
        String correlationHeaderValue;
        TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
        // When skipKey is not tracked, the method returns at once and no store entry is added.
        if (!transactionMonitor.isTracked(skipKey)) {
            return;
        }
        // With no transaction context, a disabled header is stored instead, so every tracked call
        // leaves exactly one entry.
        if (transactionContext != null) {
            correlationHeaderValue = ExitCallCorrelator.buildHeader(transactionContext, transactionContext.getTransactionNode());
        } else {
            correlationHeaderValue = ExitCallCorrelator.disabledHeader();
        }
        // args[0] is the store key, so the intercepted method must take at least one argument, or
        // this line throws. The same object must reach onMethodEndTracked for the entry to be
        // removed.
        this.correlationStore.put(args[0], correlationHeaderValue);
    }

    @Override
    protected void addSnapshotDetails(TransactionNode snapshotCall, Object command, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, SnapshotExitCall snapshot) {
    }

    @Override
    public void onMethodEndTracked(Object command, Object thisObj, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, int methodIndex) {
        // The entry is removed before the superclass end handling runs, so a failure there cannot
        // leave it in the store.
        this.correlationStore.remove(args[0]);
        super.onMethodEndTracked(command, thisObj, className, methodName, args, throwable, returnValue, methodIndex);
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.JMS;
    }
}
