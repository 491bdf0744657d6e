/*
 * Holds one shared SnapshotConfig2 marker built with true and null; isSentinel compares by
 * reference, so only this exact instance matches, never an equal copy.
 */
package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig2;

// Shared marker instance, recognised by identity.
public final class SnapshotSentinels {
    private static SnapshotConfig2 sentinel = new SnapshotConfig2(true, null);

    public static SnapshotConfig2 getSentinel() {
        return sentinel;
    }

    public static boolean isSentinel(SnapshotConfig2 config) {
        return config == sentinel;
    }

    private SnapshotSentinels() {
    }
}
