package com.fenvetra.ee.agent.appagent.services.snapshot;

import java.util.ArrayList;

/**
 * A bounded store of the snapshots waiting to be sent (see {@link AbstractSnapshotQueue}).
 */
public interface SnapshotStore {

    /** Adds the snapshot unless the store is full; a refusal is recorded. */
    boolean offer(SnapshotData snapshotData);

    /** Takes out up to numEntries snapshots, oldest first. */
    ArrayList<SnapshotData> drain(int numEntries);

    boolean clear();

    /** Counts the snapshot as accepted or rejected in its transaction's statistics. */
    void recordCall(SnapshotData request, boolean accepted);

    boolean isFull();
}
