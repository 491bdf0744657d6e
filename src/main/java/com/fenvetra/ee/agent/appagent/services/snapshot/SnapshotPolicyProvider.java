/*
 * Contract for a source of snapshot settings: it returns the current snapshot policy, accepts
 * business transaction configurations, and creates a snapshot configuration for a transaction and
 * its business transaction id.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;

public interface SnapshotPolicyProvider {

    public SnapshotPolicy getPolicy2();

    public void setConfigurations(BTConfigurations btConfigurations);

    public SnapshotConfig2 createSnapshot(TransactionContext3 transaction, long btId);
}
