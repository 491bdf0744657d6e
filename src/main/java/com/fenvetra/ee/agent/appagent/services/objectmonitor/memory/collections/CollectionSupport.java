package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorTask;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryMonitor;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the collection sampling of the object monitor: one run at a time, of a number of readings
 * an interval apart, asked for by a controller operation (whose outcome is kept by its id) or by
 * configuration. The memory monitor that samples calls {@link #execute()} when the run has ended.
 */
public class CollectionSupport implements ObjectMonitorTask {

    private static final Logger log = Logger.getLogger(CollectionSupport.class);

    /** Seconds between two readings where the operation names none. */
    public static final int DEFAULT_INTERVAL = 60;
    /** Readings of a run where the operation names none. */
    public static final int DEFAULT_MAX_READINGS = 10;
    /** Interval (seconds) of a configured run, an agent property. */
    public static volatile int lowerLimit = DEFAULT_INTERVAL;
    /** Readings of a configured run, an agent property. */
    public static volatile int upperLimit = DEFAULT_MAX_READINGS;
    /** Most readings any run may take. */
    public static volatile int maxCount = 100;

    private static final CollectionSupport INSTANCE = new CollectionSupport();

    private final MemoryMonitor monitor = new MemoryMonitor(this);
    private final Map<Long, AppAgentOperationStatus> statuses = new ConcurrentHashMap<Long, AppAgentOperationStatus>();
    private Long currentOperation;
    private boolean running;

    public static CollectionSupport getInstance() {
        return INSTANCE;
    }

    /** The memory monitor that samples the runs. */
    public MemoryMonitor getMonitor() {
        return monitor;
    }

    /**
     * Starts a run of {@code maxReadings} readings {@code interval} seconds apart unless one runs;
     * the operation (null for a configured run) then fails.
     */
    public synchronized void schedule(Long operationId, Integer interval, Integer maxReadings, boolean logging) {
        if (running) {
            log.info("A collection run is in progress; the new one is refused");
            finish(operationId, AppAgentOperationStatus.FAILED);
            return;
        }
        running = true;
        currentOperation = operationId;
        monitor.start(maxReadings.intValue(), interval.intValue(), logging);
    }

    /** The memory monitor tells that the run has ended. */
    public synchronized void execute() {
        if (running) {
            running = false;
            finish(currentOperation, AppAgentOperationStatus.SUCCESSFUL);
            currentOperation = null;
        }
    }

    /** Stops a run when the memory monitor can track no more objects. */
    public synchronized void onTrackingLimitReached() {
        if (running) {
            log.warn("Object tracking limit reached: the collection run stops");
            stopRun(AppAgentOperationStatus.FAILED);
        }
    }

    /** Stops the run (collection stopped), cancelling its operation. */
    public synchronized void reset() {
        if (running) {
            stopRun(AppAgentOperationStatus.CANCELLED);
        }
    }

    /** @return the outcomes since the last call, by controller operation id */
    public Map<Long, AppAgentOperationStatus> getStatuses() {
        Map<Long, AppAgentOperationStatus> result = new HashMap<Long, AppAgentOperationStatus>(statuses);
        statuses.keySet().removeAll(result.keySet());
        return result;
    }

    private void stopRun(AppAgentOperationStatus status) {
        running = false;
        monitor.stop();
        finish(currentOperation, status);
        currentOperation = null;
    }

    private void finish(Long operationId, AppAgentOperationStatus status) {
        if (operationId != null) {
            statuses.put(operationId, status);
        }
    }
}
