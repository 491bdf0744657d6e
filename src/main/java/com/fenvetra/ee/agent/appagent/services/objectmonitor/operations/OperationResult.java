/*
 * Pair returned by OperationTracker's expiry sweep: milliseconds until the next operation expires
 * (0 if none is waiting) and the instance names that expired.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import java.util.Set;

public class OperationResult {
    private long delayMillis;
    private Set<String> affectedNodes;

    public OperationResult(long delayMillis, Set<String> affectedNodes) {
        this.delayMillis = delayMillis;
        this.affectedNodes = affectedNodes;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public Set<String> getAffectedNodes() {
        return affectedNodes;
    }
}
