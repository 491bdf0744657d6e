package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.Map;

/**
 * The snapshot exit calls that a thread collects for its transaction, by callee component and call:
 * the statement and prepared statement calls of the current span, and those of the last span
 * stored as connection and callable calls.
 */
public class ExitCallCache {
    private final int cacheSize;

    private Map<String, Map<String, SnapshotExitCall>> statementCalls;
    private Map<String, Map<String, SnapshotExitCall>> preparedCalls;
    private Map<String, Map<String, SnapshotExitCall>> connectionCalls;
    private Map<String, Map<String, SnapshotExitCall>> callableCalls;

    public ExitCallCache(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    /**
     * @return true if the cache may hold calls
     */
    public boolean isEnabled() {
        return cacheSize > 0;
    }

    public Map<String, Map<String, SnapshotExitCall>> getOrCreateStatementCalls(boolean create) {
        if (statementCalls == null && create) {
            statementCalls = CollectionUtils.newMap();
        }
        return statementCalls;
    }

    public Map<String, Map<String, SnapshotExitCall>> getOrCreatePreparedCalls(boolean create) {
        if (preparedCalls == null && create) {
            preparedCalls = CollectionUtils.newMap();
        }
        return preparedCalls;
    }

    public void setStatementCalls(Map<String, Map<String, SnapshotExitCall>> statementCalls) {
        this.statementCalls = statementCalls;
    }

    public void setPreparedCalls(Map<String, Map<String, SnapshotExitCall>> preparedCalls) {
        this.preparedCalls = preparedCalls;
    }

    public Map<String, Map<String, SnapshotExitCall>> getConnectionCalls() {
        return connectionCalls;
    }

    public void setConnectionCalls(Map<String, Map<String, SnapshotExitCall>> connectionCalls) {
        this.connectionCalls = connectionCalls;
    }

    public Map<String, Map<String, SnapshotExitCall>> getCallableCalls() {
        return callableCalls;
    }

    public void setCallableCalls(Map<String, Map<String, SnapshotExitCall>> callableCalls) {
        this.callableCalls = callableCalls;
    }

    /**
     * Drops every call the cache holds.
     */
    public void release() {
        statementCalls = null;
        preparedCalls = null;
        connectionCalls = null;
        callableCalls = null;
    }
}
