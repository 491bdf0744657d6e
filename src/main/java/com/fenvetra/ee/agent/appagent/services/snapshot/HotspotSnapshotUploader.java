package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * Collects the finished snapshots: each one reported is kept in the store, and every run
 * (scheduled by SnapshotManager4) takes them out and hands them to the SnapshotReporter,
 * which turns them into request segments for the controller.
 */
public class HotspotSnapshotUploader implements Runnable
{
    private static final Logger logger = Logger.getLogger(HotspotSnapshotUploader.class);
    private static final int BATCH_SIZE = 30;

    private final IConfigurationChannel configChannel;
    private final SnapshotReporter snapshotReporter;
    private final SnapshotStore store;
    private volatile boolean active;

    public HotspotSnapshotUploader(IConfigurationChannel configChannel, SnapshotReporter snapshotReporter, SnapshotStore store)
    {
        this.configChannel = configChannel;
        this.snapshotReporter = snapshotReporter;
        this.store = store;
    }

    public void start()
    {
        active = true;
    }

    public void stop()
    {
        active = false;
        store.clear();
    }

    public boolean isActive()
    {
        return active;
    }

    /** Keeps the finished snapshot until the next run; a full store refuses it. */
    public void configure(SnapshotData snapshotData)
    {
        if (active && store.offer(snapshotData))
        {
            store.recordCall(snapshotData, true);
        }
    }

    public void run()
    {
        if (!active || configChannel == null || !configChannel.isInitializedAndAgentEnabled())
        {
            return;
        }
        try
        {
            int submitted = 0;
            List<SnapshotData> batch = store.drain(BATCH_SIZE);
            while (!batch.isEmpty())
            {
                for (SnapshotData snapshotData : batch)
                {
                    if (snapshotReporter.submitRequest(snapshotData))
                    {
                        submitted++;
                    }
                }
                batch = store.drain(BATCH_SIZE);
            }
            if (submitted > 0 && logger.isDebugEnabled())
            {
                logger.debug("Submitted " + submitted + " snapshots");
            }
        }
        catch (Throwable t)
        {
            logger.error("Snapshot collection failed", t);
        }
    }
}
