/*
 * Gives exit-call monitors fixed base behaviour: monitoring is on, while tracking and backend
 * resolution are off. Target lookup and transaction start throw UnsupportedOperationException, and
 * exit-call end does nothing. Subclasses supply only the exit point type.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

public abstract class AbstractExitCallMonitor
extends AbstractExitPointMonitor {
    @Override
    protected ExitCallSource findExitCallTarget(MethodExecutionEnvironment methodContext, CallContext state) {
        // Any call through this path fails, so a subclass that needs target lookup must override
        // this method.
        throw new UnsupportedOperationException();
    }

    @Override
    protected boolean shouldResolveBackend() {
        return false;
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected boolean isMonitoringEnabled() {
        return true;
    }

    @Override
    protected void onTransactionStart(MethodExecutionEnvironment method, TransactionContext3 ctx) {
        throw new UnsupportedOperationException();
    }

    /**
     * Left empty, so finished exit calls get no extra handling unless a subclass overrides this.
     */
    @Override
    protected void onExitCallEnd(MethodExecutionEnvironment method, SnapshotExitCall exitCall) {
    }

    @Override
    protected abstract TransactionExitPointType getExitPointType();
}
