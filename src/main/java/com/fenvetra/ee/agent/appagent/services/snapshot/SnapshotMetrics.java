package com.fenvetra.ee.agent.appagent.services.snapshot;

public interface SnapshotMetrics {

    // Sets the detail mode for snapshot metrics.
    void setDetailMode(boolean detailMode);

    // Checks if the detail mode for snapshot metrics is enabled.
    boolean isDetailMode();

    // Increments the count of current snapshots.
    void incrementNumberOfCurrentSnapshots();

    // Decrements the count of current snapshots.
    void decrementNumberOfCurrentSnapshots();

    // Increases the count of completed snapshots.
    void incrementCompletedShapshots(String category, String name);

    // Increases the count of dropped callstack samples.
    void incrementDroppedCallstackSamples();

    // Increases the count of taken callstack samples.
    void incrementCallstackSamplesTaken();
}
