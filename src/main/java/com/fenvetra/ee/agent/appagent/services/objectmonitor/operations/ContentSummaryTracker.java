package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryEntryInfo;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs the controller's content summary and content dump operations on tracked objects: describes
 * each object that the memory monitor still tracks, cut to {@link #maxSummaryLength} characters for
 * a summary, and sends the text as an agent event. Paused operations wait until resumed. The
 * outcome of each operation is kept by its controller operation id until read.
 */
public class ContentSummaryTracker implements Runnable {

    private static final Logger log = Logger.getLogger(ContentSummaryTracker.class);

    /** Longest summary text, an agent property. */
    public static volatile int maxSummaryLength = 1024;

    private final ObjectMemoryMonitor2 monitor;
    private final Scheduler scheduler;
    private final CommonServices services;
    private final Queue<OperationRecord> pending = new ConcurrentLinkedQueue<OperationRecord>();
    private final Map<Long, AppAgentOperationStatus> statuses = new ConcurrentHashMap<Long, AppAgentOperationStatus>();
    private volatile boolean paused;

    public ContentSummaryTracker(ObjectMemoryMonitor2 monitor, Scheduler scheduler, CommonServices services) {
        this.monitor = monitor;
        this.scheduler = scheduler;
        this.services = services;
    }

    public void addOperation(OperationRecord operation) {
        pending.add(operation);
        if (!paused) {
            scheduler.schedule(this, 0L, AgentTimeUnit.MILLISECONDS);
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (!pending.isEmpty()) {
            scheduler.schedule(this, 0L, AgentTimeUnit.MILLISECONDS);
        }
    }

    /** Drops the waiting operations of the given controller operation ids as cancelled. */
    public void removeOperations(Collection<Long> ids) {
        for (Iterator<OperationRecord> it = pending.iterator(); it.hasNext(); ) {
            OperationRecord operation = it.next();
            if (ids.contains(Long.valueOf(operation.getCorrelationId()))) {
                it.remove();
                statuses.put(Long.valueOf(operation.getCorrelationId()), AppAgentOperationStatus.CANCELLED);
            }
        }
    }

    /** @return the outcomes since the last call, by controller operation id */
    public Map<Long, AppAgentOperationStatus> getStatuses() {
        Map<Long, AppAgentOperationStatus> result = new HashMap<Long, AppAgentOperationStatus>(statuses);
        statuses.keySet().removeAll(result.keySet());
        return result;
    }

    public void run() {
        OperationRecord operation;
        while (!paused && (operation = pending.poll()) != null) {
            try {
                MemoryEntryInfo entry = monitor.getCache(operation.getOperationId());
                if (entry == null) {
                    statuses.put(Long.valueOf(operation.getCorrelationId()), AppAgentOperationStatus.FAILED);
                    continue;
                }
                String text = String.valueOf(entry);
                if (operation.getType() == OperationInfo.OperationType.OBJECT_CONTENT_SUMMARY
                        && text.length() > maxSummaryLength) {
                    text = text.substring(0, maxSummaryLength);
                }
                services.sendEvent(new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.INFO,
                        EventType.AGENT_EVENT, null, text));
                statuses.put(Long.valueOf(operation.getCorrelationId()), AppAgentOperationStatus.SUCCESSFUL);
            } catch (Throwable t) {
                statuses.put(Long.valueOf(operation.getCorrelationId()), AppAgentOperationStatus.FAILED);
                log.warn("Content operation failed for " + operation.getOperationId(), t);
            }
        }
    }
}
