/*
 * Creates asynchronous JMS exit calls for RabbitMQ. When the transaction monitor tracks skipKey,
 * createExitCall resets the CorrelationStore and wraps the call in a RabbitMqCallContext. Every
 * call gets the handler from RabbitMQExitCallDelegate.getInstance(). Neither call begin nor call
 * end is captured, so captureSnapshot is empty. addSnapshotDetails joins the first two arguments
 * into the detail string. The name, logger and skipKey are decoded at class load, and the id is a
 * registry ordinal.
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
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class RabbitMqExitPointInterceptor extends AbstractExitCallInterceptor {
    private static final String interceptorName;
    private static final Logger LOGGER4;
    private static final int interceptorId;
    private static final String skipKey;

    @Override
    protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor exitCall, Object consumer, String className, String methodName, Object[] args, int methodIndex) {
        TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
        // Returning null here means no exit call is made for this invocation.
        if (!transactionMonitor.isTracked(skipKey)) {
            return null;
        }
        // The reset is a static call on CorrelationStore and runs before each new call context is
        // built.
        CorrelationStore.reset();
        // The context gets the exit-call interceptor, the consumer object and the args array.
        return new RabbitMqCallContext(exitCall, consumer, args);
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object pConnection, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, CallContext callContext, TransactionNode exitCall) {
        // Every argument is ignored, so each exit call gets the same delegate lookup whatever the
        // call is.
        return RabbitMQExitCallDelegate.getInstance();
    }

    @Override
    protected boolean isEnabled() {
        return true;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode exitCall) {
        // Every exit call is reported as asynchronous, whatever node is passed.
        return true;
    }

    @Override
    protected boolean shouldCaptureCallBegin(int methodIndex) {
        // Every method index gets false for both begin and end, so no snapshot capture is
        // requested.
        return false;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int methodIndex) {
        return false;
    }

    @Override
    protected void captureSnapshot(Object command, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, TransactionContext3 transactionContext, int methodIndex) {
    }

    @Override
    protected void addSnapshotDetails(TransactionNode snapshotCall, Object command, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, SnapshotExitCall snapshot) {
        StringBuilder sb = new StringBuilder();
        // args must have at least two elements. Each argument is appended through its string form
        // only when it is non-null. If args[0] is null, the detail is just args[1], with no
        // separator in front.
        if (args[0] != null) {
            sb.append(args[0]).append("");
        }
        if (args[1] != null) {
            sb.append(args[1]);
        }
        // When both arguments are null, the detail string is set to an empty string rather than
        // left unset.
        snapshot.setDetailString(sb.toString());
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.JMS;
    }

    static {
        // both strings are XOR-decoded with the same repeating five-value key
        char[] keyChars = "".toCharArray();
        int keyLength = keyChars.length;
        // Index i uses the key at i % 5 (37, 103, 3, 13, 81). For example, index 2 is XORed with
        // 3, and so is index 7.
        for (int i = 0; keyLength > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 81;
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
                    key = 37;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 81;
                    break;
            }
            nameChars[i] = (char)(nameChars[i] ^ key);
        }
        interceptorName = new String(nameChars).intern();
        // This line must come after interceptorName is decoded, because the logger is named by it.
        LOGGER4 = Logger.getLogger(interceptorName);
        // This is the enum ordinal, so it shifts if the registry's constants are reordered.
        interceptorId = FastInterceptorClassRegistry.Id.RabbitMqExitPointInterceptor.ordinal();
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
}
