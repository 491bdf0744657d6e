package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

/**
 * Takes the call stack samples of one transaction's thread for its snapshot.
 */
public interface TransactionSampler {

    /**
     * Takes a sample now, noting how long the thread waited.
     *
     * @return whether a sample was taken
     */
    boolean sampleWithTimeout(long waitMicros);

    /**
     * Takes a sample at the exit call.
     *
     * @return whether a sample was taken
     */
    boolean recordExitCall(SnapshotExitCall exitCall);

    /**
     * Takes a sample at the exit call, noting how long the thread waited.
     *
     * @return whether a sample was taken
     */
    boolean recordTimedExitCall(SnapshotExitCall exitCall, long waitMicros);

    /** Told at each scheduler tick that found nothing to sample. */
    void onIdleTick(long nowMillis);

    /** Whether the samples taken may be recorded into the snapshot. */
    boolean isRecordable();

    /** The sampler and when it last ran, for the agent's diagnostics. */
    String describeState();

    SnapshotData.CpuTimeCapture getCpuTimeCapture();
}
