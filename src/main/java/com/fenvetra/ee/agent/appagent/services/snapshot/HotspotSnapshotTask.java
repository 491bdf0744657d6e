package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotMonitor;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * The hotspot monitor's periodic task: hands the snapshots kept in its store to the publisher
 * while hotspot collection is enabled.
 */
public class HotspotSnapshotTask implements Runnable
{
    private static final Logger logger = Logger.getLogger(HotspotSnapshotTask.class);
    private static final int BATCH_SIZE = 30;

    private final SnapshotPublisher publisher;
    private final HotspotMonitor monitor;
    private final SnapshotStore store;

    public HotspotSnapshotTask(SnapshotPublisher publisher, HotspotMonitor monitor, SnapshotStore store)
    {
        this.publisher = publisher;
        this.monitor = monitor;
        this.store = store;
    }

    public void run()
    {
        if (!monitor.isEnabled())
        {
            return;
        }
        try
        {
            List<SnapshotData> batch = store.drain(BATCH_SIZE);
            while (!batch.isEmpty())
            {
                for (SnapshotData snapshotData : batch)
                {
                    if (!publisher.enqueueSnapshot(snapshotData) && logger.isDebugEnabled())
                    {
                        logger.debug("Snapshot not queued: " + snapshotData);
                    }
                }
                batch = store.drain(BATCH_SIZE);
            }
        }
        catch (Throwable t)
        {
            logger.error("Hotspot snapshot task failed", t);
        }
    }
}
