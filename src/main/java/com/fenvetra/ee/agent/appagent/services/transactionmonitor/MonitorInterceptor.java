package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

/**
 * Bound by the {@link TransactionMonitorConfigListener} to the methods its configuration lists:
 * while that monitoring is enabled, logs each call of such a method with the time it took and what
 * it threw.
 */
public class MonitorInterceptor extends BaseInterceptor {
    private static final Logger logger = Logger.getLogger(MonitorInterceptor.class);

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        TransactionMonitorConfigListener listener = TransactionMonitorService4.getTransactionMonitor().getTransactionMonitorConfigListener();
        if (listener == null || !listener.isEnabled()) {
            return null;
        }
        return Long.valueOf(System.nanoTime());
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
        if (!(state instanceof Long)) {
            return;
        }
        long micros = (System.nanoTime() - ((Long)state).longValue()) / 1000L;
        if (thrownException != null) {
            logger.info(className + "." + methodName + " took " + micros + " us, threw " + thrownException);
        } else {
            logger.info(className + "." + methodName + " took " + micros + " us");
        }
    }

    public int getInterceptorId() {
        return FastInterceptorClassRegistry.Id.MonitorInterceptor.ordinal();
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return false;
    }
}
