/*
 * Gives positional access to the per-thread exit-call maps that ExitCallCache holds, plus a
 * factory for the snapshot maps they contain.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.ExitCallCache;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.util.Map;

public class ExitCallSnapshots {
    /**
     * Returns four maps in fixed order: statement, connection, prepared and callable calls.
     * Callers must index by that position, and the raw Map array is cast to the generic array
     * type.
     */
    static Map<String, Map<String, SnapshotExitCall>>[] collectSnapshotMaps(ThreadState threadState) {
    	ExitCallCache tracker = threadState.getExitCallCache();
    	return (Map[])new Map[]{
    			tracker.getOrCreateStatementCalls(false),
    			tracker.getConnectionCalls(),
    			tracker.getOrCreatePreparedCalls(false),
    			tracker.getCallableCalls(),
    	};
    }

    /**
     * Delegates map creation to CollectionUtils so snapshot maps are built the same way
     * everywhere.
     */
    static Map<String, SnapshotExitCall> createSnapshotMap() {
        return CollectionUtils.newMap();
    }
}
