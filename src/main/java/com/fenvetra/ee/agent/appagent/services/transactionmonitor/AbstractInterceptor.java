package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;

/**
 * Identifies the object that carries work handed off to another thread (a callback, a task): on the
 * handing thread it files the current transaction's correlation under that object, so that the
 * {@link TransactionMonitorInterceptor} bound to the object's execution finds it there
 * (TransactionMonitorService.getCurrentTransaction(Object)) and continues the transaction.
 */
public abstract class AbstractInterceptor extends BaseInterceptor {
    /** The object the hand-off is filed under, chosen from the invoked object and the parameters. */
    public abstract Object selectCallbackResult(Object target, Object[] params);

    protected abstract boolean isActive();

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        if (!TransactionMonitorService4.newDemarcatorMode || !this.isActive()) {
            return null;
        }
        TransactionContext3 context = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        CorrelationInfo correlationInfo = context == null ? null : context.getCorrelationInfo();
        if (correlationInfo == null) {
            return null;
        }
        Object callback = this.selectCallbackResult(invokedObject, paramValues);
        if (callback == null) {
            return null;
        }
        ((TransactionMonitorService) TransactionMonitorService4.getDemarcator()).resolveTransaction(callback, correlationInfo);
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
    }
}
