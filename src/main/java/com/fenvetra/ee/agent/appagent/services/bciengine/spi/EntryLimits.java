package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * The snapshot and error entry limits that custom entry point bindings share. The owner updates
 * them in place when the transaction monitor's settings change, so every binding sees the new values.
 */
public class EntryLimits {
    private volatile int maxSnapshotEntries;
    private volatile int maxErrorEntries;

    public EntryLimits(int maxSnapshotEntries, int maxErrorEntries) {
        this.maxSnapshotEntries = maxSnapshotEntries;
        this.maxErrorEntries = maxErrorEntries;
    }

    public void setMaxSnapshotEntries(int maxSnapshotEntries) {
        this.maxSnapshotEntries = maxSnapshotEntries;
    }

    public void setMaxErrorEntries(int maxErrorEntries) {
        this.maxErrorEntries = maxErrorEntries;
    }
}
