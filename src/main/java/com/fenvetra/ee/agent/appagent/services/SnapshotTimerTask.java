package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.services.snapshot.DualWindowLimiter;
import com.fenvetra.ee.agent.appagent.services.snapshot.SamplingConfig;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotWindow;

import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

/**
 * Runs once a minute for a {@link SnapshotManager}: starts a new minute in the snapshot limiters of
 * the SLA policies that are still enabled, drops those whose policy is gone or disabled, and ends
 * the quiet time of the windows that have expired.
 */
class SnapshotTimerTask extends TimerTask
{
    private final SnapshotManager owner;

    SnapshotTimerTask(SnapshotManager owner, ConstructorMarker marker)
    {
        this.owner = owner;
    }

    public void run()
    {
        Map slaPolicies = SnapshotManager.getSlaPolicies(owner);
        for (Iterator it = SnapshotManager.getActiveSnapshots(owner).entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            SamplingConfig policy = (SamplingConfig) slaPolicies.get(entry.getKey());
            if (policy == null || !policy.isEnabled())
            {
                it.remove();
            }
            else
            {
                ((DualWindowLimiter) entry.getValue()).resetPrimary();
            }
        }

        for (Iterator it = SnapshotManager.getCompletedSnapshots(owner).values().iterator(); it.hasNext();)
        {
            SnapshotWindow window = (SnapshotWindow) it.next();
            if (window.isExpired())
            {
                it.remove();
            }
        }
        if (SnapshotManager.getLogger().isDebugEnabled())
        {
            SnapshotManager.getLogger().debug("SLA snapshot windows: " + SnapshotManager.getActiveSnapshots(owner).size()
                    + " active, " + SnapshotManager.getCompletedSnapshots(owner).size() + " quiet");
        }
    }
}
