package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * What the calling tier asked of the snapshot of the request this thread serves: whether it
 * collects a snapshot too (so this tier takes a cross-application snapshot), and the GUID of
 * that upstream snapshot.
 */
public class CrossAppSnapshotSettings {

    private boolean incomingSnapshotEnabled;
    private String upstreamSnapshotGUID;

    public void setIncomingSnapshotEnabled(boolean incomingSnapshotEnabled) {
        this.incomingSnapshotEnabled = incomingSnapshotEnabled;
    }

    public boolean isCrossAppSnapshotEnabled() {
        return incomingSnapshotEnabled;
    }

    public void setUpstreamSnapshotGUID(String upstreamSnapshotGUID) {
        this.upstreamSnapshotGUID = upstreamSnapshotGUID;
    }
}
