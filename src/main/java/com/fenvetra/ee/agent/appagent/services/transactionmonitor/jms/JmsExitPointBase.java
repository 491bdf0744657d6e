package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

/**
 * Exit point on a JMS message (sent or received): the call's node is the message's destination, its
 * backend is named by the destination identity rules ({@link JmsExitCall2}); subclasses say whether
 * the call completes synchronously and what detail the snapshot exit call gets.
 */
public abstract class JmsExitPointBase extends AbstractExitPointMonitor {
    private static final Logger logger = Logger.getLogger(JmsExitPointBase.class);

    /** Called when the intercepted call would start a transaction. */
    protected abstract void handleEntry(MethodExecutionEnvironment env, TransactionContext3 ctx);

    /** Sets the detail of the snapshot exit call when the call ends. */
    protected abstract void captureExitDetail(MethodExecutionEnvironment env, SnapshotExitCall call);

    /** Whether the call completes when the intercepted method returns. */
    protected abstract boolean isSynchronous();

    /** Whether {@link #captureExitDetail} is called when the call ends. */
    protected abstract boolean isDetailCapturing();

    @Override
    protected boolean isMonitoringEnabled() {
        return true;
    }

    @Override
    protected boolean shouldResolveBackend() {
        return true;
    }

    @Override
    protected boolean isAsyncExitPoint() {
        return !isSynchronous();
    }

    @Override
    protected TransactionNode createTransactionContext(MethodExecutionEnvironment env) {
        return new JmsDestination(this);
    }

    @Override
    protected ExitCallSource findExitCallTarget(MethodExecutionEnvironment env, CallContext callContext) {
        JmsDestination destination = (JmsDestination) callContext.getCurrentNode();
        Object target = env.getInvokedObject();
        if (target != null) {
            destination.setVendor(JmsDestinationNames.resolveName(target.getClass().getName()));
        }
        if (logger.isDebugEnabled()) {
            logger.debug("JMS destination of " + env + ": " + destination);
        }
        return new JmsExitCall2(env, destination);
    }

    @Override
    protected final void onTransactionStart(MethodExecutionEnvironment env, TransactionContext3 ctx) {
        handleEntry(env, ctx);
    }

    @Override
    protected final void onExitCallEnd(MethodExecutionEnvironment env, SnapshotExitCall call) {
        if (isDetailCapturing()) {
            captureExitDetail(env, call);
        }
    }
}
