package com.fenvetra.ee.agent.appagent.services.snapshot;

/**
 * Holder of a control-flow guard read by the request reporter; the normal path runs while it is false.
 */
public class SnapshotFlags {
    public static boolean alwaysCaptureDetail;
}
