/*
 * Interceptor whose work happens at method exit. It skips data collection when the account profile
 * disables data collectors, and it reports the call to the current transaction through isCaptured
 * while that transaction is capturing. It passes the call to the shared data collector when the
 * context is not suspended and the monitor treats the transaction as active. The begin hook does
 * nothing, and the should-methods ask the engine for parameters, the end callback and the return
 * value, which is what gives onMethodEndTracked its args and returnValue.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.controller.api.dto.AccountProfile;
import org.apache.log4j.Logger;

public class TransactionMonitorInterceptor2 extends BaseInterceptor {

    public final static String interceptorName = "".intern();

    private final static String interceptorDescription = "".intern();

    /**
     * A single collector instance is shared by every interceptor of this class and can be reached
     * by any code through this public field.
     */
    public final static DataCollector dataCollector = new DataCollector();

    private static Logger log = Logger.getLogger("".intern());

    private static final String[] labels = { "".intern(), "".intern() };

    public Object onMethodBeginTracked(Object hook, String className, String methodName, Object[] args, int reporter) {
        return null;
    }

    public void onMethodEndTracked(Object hook, Object invokedObject, String origClassName, String orignalMethodName,
            Object[] args, Throwable exception, Object returnValue, int reporter) {

        // A missing profile does not block collection; only an existing profile with data
        // collectors disabled does.
        AccountProfile accountProfile = AppAgentContext.getInstance().getAccountProfile();
        if (accountProfile != null && !accountProfile.isDataCollectorsEnabled()) {
            return;
        }

        final TransactionMonitor monitor = TransactionMonitorService4.getTransactionMonitor();
        TransactionContext ctx = monitor.getCurrentContext();

        // we are not in the context of the transactionMonitor anymore, return
        final TransactionContext3 transctx = ctx.getCurrentTransaction();
        if (transctx == null) {
            return;
        }

        // handle self invocation
        if (transctx.isCapturing()) {
            // Capture happens even when the context is suspended, unlike the dispatch below.
            transctx.isCaptured(invokedObject, origClassName, orignalMethodName, args, exception,
                    returnValue, reporter);
        }

        if (log.isDebugEnabled()) {
            log.debug(labels[0] + !ctx.isSuspended() + labels[1] + monitor.isTransactionActive(transctx));
        }

        // Both conditions must hold. Example: an active transaction in a suspended context is
        // captured but not dispatched.
        if (!ctx.isSuspended()) {
            // check if method is supported by monitor
            if (monitor.isTransactionActive(transctx)) {
                // call data collectors
                InterceptorDispatcher.dispatch(dataCollector, invokedObject, origClassName, orignalMethodName, args,
                        exception, returnValue, reporter);
            }
        }
    }

    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    @Override
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    @Override
    public String getName() {
        return interceptorName;
    }

    @Override
    public String getDescription() {
        return interceptorDescription;
    }

    @Override
    public int getInterceptorId() {
        return FastInterceptorClassRegistry.getTransactionMonitorInterceptorId();
    }

}
