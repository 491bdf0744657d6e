package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.util.Collection;

/**
 * What the {@link NetworkMonitor} hands the connections it saw to.
 */
public interface NetworkDelegate {

    /**
     * A transaction whose entry point came in on this connection made an exit call.
     */
    void onExitCall(ConnectionRecord entryConnection, TransactionContext3 txContext);

    /**
     * The current thread recorded connections while this transaction was snapshotting.
     */
    void forwardSnapshot(TransactionContext3 context);

    /**
     * The connections the current thread recorded during this exit call.
     */
    void forwardCalls(Collection<ConnectionRecord> connections, TransactionNode exitTransactionNode,
                      SnapshotExitCall snapshotExitCall, TransactionContext3 exitCacheEntry);

    /**
     * Connections already collected for this exit call.
     */
    void forwardCollectedCalls(Collection<ConnectionRecord> connections, TransactionNode exitTransactionNode,
                               SnapshotExitCall snapshotExitCall, TransactionContext3 exitCacheEntry);
}
