package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * JMS exit point on a message producer: the message is sent to its destination within the call,
 * whose snapshot exit call gets the JMS library of the producer as its detail.
 */
public class ProducerInterceptor extends JmsExitPointBase {
    private static final Logger log = Logger.getLogger(ProducerInterceptor.class);

    @Override
    protected void handleEntry(MethodExecutionEnvironment env, TransactionContext3 ctx) {
        throw new UnsupportedOperationException("A JMS producer call starts no transaction: " + env);
    }

    @Override
    protected void captureExitDetail(MethodExecutionEnvironment env, SnapshotExitCall call) {
        if (env.getInvokedObject() == null) {
            return;
        }
        String libraryName = JmsLibraryInfo.resolveLibraryName(env.getInvokedObject());
        call.setDetailString(libraryName);
        if (log.isDebugEnabled()) {
            log.debug("JMS message sent through " + libraryName);
        }
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.JMS;
    }

    @Override
    protected boolean isSynchronous() {
        return true;
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailCapturing() {
        return true;
    }

    @Override
    public String getName() {
        return ProducerInterceptor.class.getName();
    }

    public String getDescription() {
        return "JMS message producer exit point";
    }
}
