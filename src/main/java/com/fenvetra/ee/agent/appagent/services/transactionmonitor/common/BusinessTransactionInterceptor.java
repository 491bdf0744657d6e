/*
 * Starts business transactions from instrumented POJO methods, either at method begin or at method
 * end depending on whether the matched transaction definition records the return value. Both paths
 * skip work while a custom activity is running, look up the TransactionDefinitionConfig for the
 * pointcut and run its filters. They then call tryHandleInvocation, which computes a transaction
 * name and hands it to the transaction monitor. An existing request context that fails the
 * affinity check is purged as stalled first, and an accepted name makes startSnapshot push this
 * interceptor onto the current transaction's call stack.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

public class BusinessTransactionInterceptor
extends PojoEntryPoint {
    private static final Logger logger;
    public static final String interceptorName;
    public static final String interceptorDescription;
    /**
     * Log texts set up at class initialization: index 0 is logged when filters reject an
     * invocation, 1 is the error logged by tryHandleInvocation, and 2 prefixes the computed
     * transaction name in debug output.
     */
    private static final String[] encodedMessages;

    /**
     * Returns Boolean.TRUE only when the handler does not record return values and
     * tryHandleInvocation started a transaction; every other path returns null.
     */
    @Override
    public Object onMethodBeginTracked(Object invokedInstance, String className, String methodName, Object[] methodParams, int pointcutIndex) {
        if (CustomActivityUtils.isInCustomActivity()) {
            return null;
        }
        boolean debugEnabled = logger.isDebugEnabled();
        // The handler is dereferenced on the next line, so findHandler must return a definition
        // for every pointcut index routed here.
        TransactionDefinitionConfig handler = CustomActivityUtils.findHandler(pointcutIndex);
        if (!CustomActivityUtils.passesFilters(handler.getNameSource(), invokedInstance, className, methodName, methodParams, null, null)) {
            if (debugEnabled) {
                logger.debug((Object)encodedMessages[0]);
            }
            return null;
        }
        // Handlers that record the return value are left to onMethodEndTracked, where that value
        // exists; the short-circuit keeps tryHandleInvocation from running for them here.
        if (!handler.isRecordReturn() && this.tryHandleInvocation(invokedInstance, className, methodName, methodParams, null, null, pointcutIndex, handler)) {
            return Boolean.TRUE;
        }
        return null;
    }

    /**
     * Returns true only when no conflicting request remains, a non-null name is produced, it is
     * not excluded and processTransactionName accepts it. If a request context survives the check
     * at the top, or the name is rejected while AgentState.flowCounter is non-zero, the error is
     * logged and false returned; a rejection with flowCounter at zero returns false silently.
     */
    private boolean tryHandleInvocation(Object invokedInstance, String className, String methodName, Object[] methodParams, Throwable throwable, Object invokeRetVal, int mappedPointcutIndex, TransactionDefinitionConfig handler) {
        boolean debugEnabled = logger.isDebugEnabled();
        TransactionContext2 transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
        // A current request whose hasNoAffinity check returns false is recorded as purged with
        // reason Stalled and dropped from both the local variable and the thread's
        // TransactionContext, so naming below runs as if no request existed; the cast assumes a
        // RequestContextImpl.
        if (transactionContext != null && !this.hasNoAffinity(transactionContext, mappedPointcutIndex)) {
            ((RequestContextImpl) transactionContext).recordPurge(RequestContextImpl.PurgeReason.Stalled);
            transactionContext = null;
            com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext currentContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
            if (currentContext != null) currentContext.clearRequestContext();
        }
        if (transactionContext == null) {
            Object transactionName = CustomActivityUtils.executeAndTrace(handler, invokedInstance, className, methodName, methodParams, throwable, invokeRetVal, logger);
            if (debugEnabled) {
                logger.debug((Object)(encodedMessages[2] + transactionName));
            }
            // Conditions run in order, so processTransactionName is reached only for a non-null
            // name that isExcludedName did not reject; the name must be a String or null for the
            // casts.
            if (null != transactionName && !CustomActivityUtils.isExcludedName((String) transactionName, logger) && TransactionMonitorService4.getTransactionMonitor().processTransactionName((String) transactionName, mappedPointcutIndex, this)) {
                this.startSnapshot();
                return true;
            }
            if (AgentState.flowCounter == 0) {
                return false;
            }
        }
        logger.error(encodedMessages[1]);
        return false;
    }

    /**
     * Does nothing without a current transaction; otherwise it appends this interceptor's string
     * form to the call stack before resetting the stack root to CallStackRoot.DEFAULT_ROOT.
     */
    private void startSnapshot() {
        TransactionContext3 ctx = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        if (ctx != null) {
            ctx.getCallStack().add(this.toString());
            TransactionMonitorService4.getTransactionMonitor().setCallStack(ctx, CallStackRoot.DEFAULT_ROOT);
        }
    }

    @Override
    public void onMethodEndTracked(Object caller, Object invokedInstance, String className, String method, Object[] methodParams, Throwable throwable, Object invokeRetVal, int pointcutIndex) {
        // Only handled here when the begin call did not already handle the invocation
        if (null == caller) {
            if (CustomActivityUtils.isInCustomActivity()) {
                return;
            }
            boolean debugEnabled = logger.isDebugEnabled();
            TransactionDefinitionConfig handler = CustomActivityUtils.findHandler(pointcutIndex);
            if (!CustomActivityUtils.passesFilters(handler.getNameSource(), invokedInstance, className, method, methodParams, throwable, invokeRetVal)) {
                if (debugEnabled) {
                    logger.debug((Object)encodedMessages[0]);
                }
                return;
            }
            // Only handlers that record the return value are handled at end, now with the
            // exception and return value; the boolean result is not used here.
            if (handler.isRecordReturn()) {
                this.tryHandleInvocation(invokedInstance, className, method, methodParams, throwable, invokeRetVal, pointcutIndex, handler);
            }
        }
    }

    public int getInterceptorId() {
        return FastInterceptorClassRegistry.getBusinessTransactionInterceptorId();
    }

    public String getName() {
        return interceptorName;
    }

    public String getDescription() {
        return interceptorDescription;
    }

    /**
     * A one-character input is XORed with 5 here, on top of the index-0 key decodeString applies
     * afterwards; longer inputs pass through unchanged.
     */
    private static char[] stringToXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 5);
        }
        return chars;
    }

    // Reverses the XOR encoding of a string with a repeating five-value key
    private static String decodeString(char[] chars) {
        // Works in place on the given array, choosing the key by index modulo 5, then interns the
        // resulting string.
        int length = chars.length;
        char[] decoded = chars;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 15;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 56;
                    break;
                default:
                    key = 5;
                    break;
            }
            decoded[index] = (char)(decoded[index] ^ key);
        }
        return new String(decoded).intern();
    }

    static {
        String[] messages = new String[3];
        interceptorName = BusinessTransactionInterceptor.decodeString(BusinessTransactionInterceptor.stringToXorChars(""));
        interceptorDescription = BusinessTransactionInterceptor.decodeString(BusinessTransactionInterceptor.stringToXorChars(""));
        messages[0] = BusinessTransactionInterceptor.decodeString(BusinessTransactionInterceptor.stringToXorChars(""));
        messages[1] = BusinessTransactionInterceptor.decodeString(BusinessTransactionInterceptor.stringToXorChars(""));
        messages[2] = BusinessTransactionInterceptor.decodeString(BusinessTransactionInterceptor.stringToXorChars(""));
        encodedMessages = messages;
        logger = Logger.getLogger(BusinessTransactionInterceptor.decodeString(BusinessTransactionInterceptor.stringToXorChars("")));
    }
}
