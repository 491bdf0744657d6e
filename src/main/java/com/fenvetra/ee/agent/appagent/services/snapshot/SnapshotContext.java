package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.controller.api.constants.CallType;

/**
 * The snapshot service as the entry and exit point handlers see it when they start: they
 * name the calls that snapshots show for the classes they instrument.
 */
public interface SnapshotContext {

    void registerTypedCall(String className, CallType callType, String name);
}
