package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ids of the business transactions that are tracked; a business transaction reads from it
 * whether it is tracked, and a transaction of a tracked one records its id here.
 */
public class TransactionTracker {
    private final Set<Long> trackedIds = ConcurrentHashMap.newKeySet();

    public void track(long transactionId) {
        trackedIds.add(transactionId);
    }

    public boolean isTracked(long transactionId) {
        return trackedIds.contains(transactionId);
    }
}
