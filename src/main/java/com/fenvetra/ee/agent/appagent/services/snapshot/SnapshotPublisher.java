package com.fenvetra.ee.agent.appagent.services.snapshot;

/**
 * Takes a finished snapshot to be sent to the controller (see SnapshotManager5).
 */
public interface SnapshotPublisher
{
    /** @return true if the snapshot was queued for sending */
    boolean enqueueSnapshot(SnapshotData snapshotData);
}
