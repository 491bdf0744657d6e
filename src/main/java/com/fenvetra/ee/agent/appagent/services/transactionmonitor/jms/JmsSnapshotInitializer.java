package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.controller.api.constants.CallType;

/**
 * Names the JMS message listener calls that snapshots show, when the JMS interceptors are
 * registered. The listener class and the name are hidden in this build.
 */
class JmsSnapshotInitializer
{
    /** The JMS message listener interface (hidden). */
    private static final String LISTENER_CLASS = "";

    /** The name its calls show in snapshots (hidden). */
    private static final String LISTENER_CALL_NAME = "";

    private final SnapshotContext snapshotContext;

    JmsSnapshotInitializer(SnapshotContext snapshotContext)
    {
        this.snapshotContext = snapshotContext;
    }

    void initialize()
    {
        if (snapshotContext != null)
        {
            snapshotContext.registerTypedCall(LISTENER_CLASS, CallType.JMS_MESSAGE_LISTENER, LISTENER_CALL_NAME);
        }
    }
}
