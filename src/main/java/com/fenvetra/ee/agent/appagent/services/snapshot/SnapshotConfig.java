package com.fenvetra.ee.agent.appagent.services.snapshot;

/**
 * The snapshot limits in force, as SnapshotService2 reads them from the agent's properties
 * and updates them when a property changes.
 */
public class SnapshotConfig
{
    /** Call graph depth; 10 means "as the call stack manager has it". */
    public static volatile int callDepth = 10;

    public static volatile int depthLimit = 500;

    public static volatile int detailThreshold;

    /** Minimum duration (ms) of a call to be kept in a snapshot. */
    public static volatile int minDuration = 10;

    public static volatile boolean callStackEnabled = true;

    public static volatile boolean captureEnabled = true;

    public static volatile int stackDepth = 200;

    public static volatile int checkIntervalSeconds = 120;

    public static volatile int checkIntervalMillis = 1000 * checkIntervalSeconds;
}
