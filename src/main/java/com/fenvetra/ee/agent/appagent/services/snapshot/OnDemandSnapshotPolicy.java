/*
 * Snapshot policy for on-demand capture. It ignores configuration and approves a snapshot only
 * when the transaction context says one was requested. Every approval is one shared object, built
 * once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;

public class OnDemandSnapshotPolicy implements SnapshotPolicyProvider
{
    private static final String tag;
    private static final SnapshotConfig2 decision;

    static
    {
        // tag is produced by XORing each character with a key picked by index modulo 5. decision
        // wraps tag with the flag true and is reused for every approved request, so all callers
        // share one instance.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 54;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        tag = new String(chars).intern();
        decision = new SnapshotConfig2(true, tag);
    }

    public SnapshotPolicy getPolicy2()
    {
        return SnapshotPolicy.ON_DEMAND;
    }


    /**
     * On-demand capture has no per-transaction settings, so the configurations are discarded.
     */
    public void setConfigurations(BTConfigurations configurations)
    {}

    public SnapshotConfig2 createSnapshot(TransactionContext3 ctx, long btId)
    {
        // Both conditions must hold. For example, btId 0 with a request returns NONE, and btId 7
        // with a request returns decision.
        if (btId > 0 && ctx.isSnapshotRequested())
        {
            return decision;
        }

        return SnapshotConfig2.NONE;
    }
}
