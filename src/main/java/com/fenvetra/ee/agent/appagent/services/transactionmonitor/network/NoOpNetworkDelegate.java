package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.util.Collection;

/**
 * The {@link NetworkDelegate} of a {@link NetworkMonitor} that has none installed: it drops what it is handed.
 */
public class NoOpNetworkDelegate implements NetworkDelegate {

    @Override
    public void onExitCall(ConnectionRecord entryConnection, TransactionContext3 txContext) {
    }

    @Override
    public void forwardSnapshot(TransactionContext3 context) {
    }

    @Override
    public void forwardCalls(Collection<ConnectionRecord> connections, TransactionNode exitTransactionNode,
                             SnapshotExitCall snapshotExitCall, TransactionContext3 exitCacheEntry) {
    }

    @Override
    public void forwardCollectedCalls(Collection<ConnectionRecord> connections, TransactionNode exitTransactionNode,
                                      SnapshotExitCall snapshotExitCall, TransactionContext3 exitCacheEntry) {
    }
}
