package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcExitCallTracker;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.util.Map;

public class ExitCallSnapshots {
    static Map<String, Map<String, SnapshotExitCall>>[] collectSnapshotMaps(ThreadState threadState) {
    	JdbcExitCallTracker tracker = threadState.getJdbcExitCallTracker();
    	return (Map[])new Map[]{
    			tracker.getStatementExitCalls(false),
    			tracker.getConnectionExitCalls(),
    			tracker.getBatchExitCalls(false),
    			tracker.getResultSetExitCalls(),
    	};
    }

    static Map<String, SnapshotExitCall> createSnapshotMap() {
        return CollectionUtils.newMap();
    }
}
