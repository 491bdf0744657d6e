/*
 * Snapshot policy that takes a snapshot only for transactions whose context asks for one, tagging
 * it with the transaction's name; configuration updates are ignored.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;

public class InflightSlowSessionPolicy implements SnapshotPolicyProvider
{
    public SnapshotPolicy getPolicy2()
    {
        return SnapshotPolicy.INFLIGHT_SLOW_SESSION;
    }
    
    public void setConfigurations(BTConfigurations configs)
    {
    }

    public SnapshotConfig2 createSnapshot(TransactionContext3 ctx, long bapId)
    {
        // No other check applies: without a request, the shared NONE config is returned.
        if(ctx.isSnapshotRequested())
            return new SnapshotConfig2(true, ctx.getName());
        else
            return SnapshotConfig2.NONE;
    }
}
