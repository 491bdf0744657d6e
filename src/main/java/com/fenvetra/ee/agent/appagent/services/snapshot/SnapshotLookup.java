package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.controller.api.constants.CallType;

/**
 * The name and call type under which a class's calls show in snapshots, as an entry or exit
 * point handler registered them (see {@link SnapshotProvider}).
 */
public class SnapshotLookup {

    private final String name;
    private final CallType callType;
    private volatile boolean flagged;

    public SnapshotLookup(String name, CallType callType) {
        this.name = name;
        this.callType = callType;
    }

    public String getName() {
        return this.name;
    }

    public CallType getCallType() {
        return this.callType;
    }

    /** Whether the class was also registered under another name (see {@link CallTracker#track}). */
    public boolean isFlagged() {
        return this.flagged;
    }

    /** Marks the entry of the class registered under the given key as met under a second name. */
    public void flag(String key) {
        this.flagged = true;
    }
}
