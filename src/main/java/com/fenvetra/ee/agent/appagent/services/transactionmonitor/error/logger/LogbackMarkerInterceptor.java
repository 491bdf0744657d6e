/*
 * Marks the current transaction's error tracking as reported for the length of an intercepted
 * call. onMethodBeginTracked sets the flag and onMethodEndTracked clears it. Both steps are
 * skipped when no transaction context is current or when the static disabled switch is on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;

/**
 * Interceptor that sets the reported marker of the current transaction context
 * while a Logback formatted message call runs, and clears it when the call ends.
 */
public class LogbackMarkerInterceptor extends BaseInterceptor {
    private static final String NAME = "".intern();
    private static final String DESCRIPTION = "".intern();
    private static final int INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.LogbackFormattedMessageMarkerInterceptor.ordinal();

    /**
     * Must stay true, because the reported flag is cleared only in onMethodEndTracked.
     */
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    /**
     * Static, so setDisabled affects every instance at once.
     */
    private static boolean disabled = false;

    public Object onMethodBeginTracked(Object target, String className, String methodName, Object[] params, int methodId) {
        TransactionContext transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        if (!disabled && transactionContext != null) {
            TrackingFlags flags = transactionContext.getErrorTracking();
            flags.setReported(true);
        }
        // No state is handed to the end callback, which looks the context up again.
        return null;
    }

    public void onMethodEndTracked(Object target, Object caller, String className, String methodName, Object[] parms, Throwable throwable, Object returnObject, int invocationId) {
        TransactionContext transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        if (!disabled && transactionContext != null) {
            TrackingFlags flags = transactionContext.getErrorTracking();
            // Clears the flag rather than restoring an earlier value, so when a nested intercepted
            // call ends, the flag is reset for the outer call as well.
            flags.setReported(false);
        }
    }

    public int getInterceptorId() {
        return INTERCEPTOR_ID;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    public static void setDisabled(boolean state) {
        disabled = state;
    }
}
