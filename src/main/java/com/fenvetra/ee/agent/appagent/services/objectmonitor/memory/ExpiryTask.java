package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.protocol.agent.util.BoundedCache;
import org.apache.log4j.Logger;


/**
 * Run every few seconds by the memory monitor: drops the entries whose monitored object was
 * garbage collected.
 */
class ExpiryTask implements Runnable {

    private static final Logger log = Logger.getLogger(ExpiryTask.class);

    private final ObjectMemoryMonitor2 monitor;

    ExpiryTask(ObjectMemoryMonitor2 monitor) {
        this.monitor = monitor;
    }

    public void run() {
        if (!ObjectMemoryMonitor2.isActive(monitor)) {
            return;
        }
        BoundedCache<Long, MemoryEntryInfo> records = ObjectMemoryMonitor2.getRecordsById(monitor);
        for (Long id : records.keySet()) {
            MemoryEntryInfo record = records.get(id);
            if (record != null && record.getReferent() == null) {
                if (log.isDebugEnabled()) {
                    log.debug("Object released, dropping entry " + id + " " + record.getName());
                }
                ObjectMemoryMonitor2.flushEntryOf(monitor, record.getDataType(), id);
            }
        }
    }
}
