package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.AbstractOperationMonitor;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.NamedOperationSink;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.OperationInfo;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.OperationRecord;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.TaggedOperationSink;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.dto.AppAgentOperation;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Changes the level of a log4j logger on request, for good or for a while. A timed change is held as
 * an {@link OperationRecord} (label: the logger, log level: the level to restore) until
 * {@link OperationTask} finds it expired and restores the level. Requests come from the controller as
 * agent operations named {@link MonitorConstants#NAME} (logger in property {@link MonitorConstants#ALIAS},
 * level in {@link ExtendedConstants#LABEL}) and from the object monitor's config.
 */
public class LogMonitor implements NamedOperationSink, TaggedOperationSink, ExtendedConstants {

    private static final Logger logger = Logger.getLogger(LogMonitor.class);

    private final AgentRuntimeApi runtimeApi;
    private final Scheduler scheduler;
    private final OperationHolder operationHolder = new OperationHolder();
    private final Map<Long, AppAgentOperationStatus> operationStatuses = new ConcurrentHashMap<Long, AppAgentOperationStatus>();
    private final ConcurrentLinkedQueue<LevelChange> pending = new ConcurrentLinkedQueue<LevelChange>();
    private final LevelUpdater updater = new LevelUpdater();
    private volatile boolean stopped = true;
    private ScheduledTask scheduledTask;
    private long nextOperationId = 1L;

    public LogMonitor(AgentRuntimeApi runtimeApi, Scheduler scheduler) {
        this.runtimeApi = runtimeApi;
        this.scheduler = scheduler;
    }

    public synchronized void start() {
        if (!stopped) {
            return;
        }
        stopped = false;
        scheduledTask = scheduler.scheduleWithFixedDelay(new OperationTask(this, null), MILLIS_PER_SECOND,
                MILLIS_PER_SECOND, AgentTimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        stopped = true;
        if (scheduledTask != null) {
            scheduledTask.cancel(false);
            scheduledTask = null;
        }
        restoreCurrent(AppAgentOperationStatus.CANCELLED);
        pending.clear();
    }

    public void recordNamedEvent(String type, String value) {
        pending.add(new LevelChange(type, value, 0L, UNSET));
    }

    public void recordTaggedEvent(String tag, String value, int acceptedCount) {
        pending.add(new LevelChange(tag, value, (long) acceptedCount * MILLIS_PER_SECOND, UNSET));
    }

    public Collection<AppAgentOperation> selectOperations(Collection<AppAgentOperation> ops) {
        return AbstractOperationMonitor.filterByOperationName(ops, new String[] { NAME });
    }

    public Collection<AppAgentOperation> pickOperationsToRemove(Collection<AppAgentOperation> all) {
        List<AppAgentOperation> taken = new ArrayList<AppAgentOperation>();
        for (AppAgentOperation op : all) {
            String loggerName = null;
            String level = null;
            NameValuePair[] properties = op.getProperties();
            if (properties != null) {
                for (NameValuePair pair : properties) {
                    if (ALIAS.equals(pair.getName())) {
                        loggerName = pair.getValue();
                    } else if (LABEL.equals(pair.getName())) {
                        level = pair.getValue();
                    }
                }
            }
            if (loggerName == null || level == null) {
                operationStatuses.put(op.getId(), AppAgentOperationStatus.FAILED);
                OperationEventReporter.reportWarning(op, null, runtimeApi);
            } else {
                pending.add(new LevelChange(loggerName, level, (long) DEFAULT_TIMEOUT * MILLIS_PER_SECOND, op.getId()));
            }
            taken.add(op);
        }
        return taken;
    }

    public void removeOperationsByIds(Collection<Long> ids) {
        for (Iterator<LevelChange> it = pending.iterator(); it.hasNext();) {
            LevelChange change = it.next();
            if (change.correlationId != UNSET && ids.contains(change.correlationId)) {
                it.remove();
                operationStatuses.put(change.correlationId, AppAgentOperationStatus.CANCELLED);
            }
        }
        OperationRecord current = operationHolder.getOperation();
        if (current != null && ids.contains(current.getCorrelationId())) {
            restoreCurrent(AppAgentOperationStatus.CANCELLED);
        }
    }

    public Map<Long, AppAgentOperationStatus> getStatuses() {
        Map<Long, AppAgentOperationStatus> statuses = new HashMap<Long, AppAgentOperationStatus>(operationStatuses);
        for (Long id : statuses.keySet()) {
            operationStatuses.remove(id);
        }
        return statuses;
    }

    public void reset() {
        pending.clear();
        operationStatuses.clear();
    }

    public void flush() {
        updater.update();
    }

    private void restoreCurrent(AppAgentOperationStatus status) {
        OperationRecord current = operationHolder.getOperation();
        if (current == null) {
            return;
        }
        current.setCancelled(true);
        Logger.getLogger(current.getLabel()).setLevel(current.getLogLevel());
        if (current.getCorrelationId() != UNSET) {
            operationStatuses.put(current.getCorrelationId(), status);
        }
        operationHolder.setOperation(null);
    }

    static boolean isStopped(LogMonitor monitor) {
        return monitor.stopped;
    }

    static OperationHolder getOperationHolder(LogMonitor monitor) {
        return monitor.operationHolder;
    }

    static Map<Long, AppAgentOperationStatus> getOperationStatuses(LogMonitor monitor) {
        return monitor.operationStatuses;
    }

    static Logger getLogger(LogMonitor monitor) {
        return logger;
    }

    static LevelUpdater getUpdater(LogMonitor monitor) {
        return monitor.updater;
    }

    /**
     * A requested level change; a timeout of 0 changes the level for good.
     */
    private static final class LevelChange {
        final String loggerName;
        final String level;
        final long timeoutMillis;
        final long correlationId;

        LevelChange(String loggerName, String level, long timeoutMillis, long correlationId) {
            this.loggerName = loggerName;
            this.level = level;
            this.timeoutMillis = timeoutMillis;
            this.correlationId = correlationId;
        }
    }

    /**
     * Holds the one timed change in force.
     */
    static final class OperationHolder {
        private OperationRecord operation;

        synchronized OperationRecord getOperation() {
            return operation;
        }

        synchronized void setOperation(OperationRecord operation) {
            this.operation = operation;
        }

        /**
         * Ends the held change; false when it was cancelled meanwhile.
         */
        synchronized boolean complete() {
            return operation != null && !operation.isCancelled();
        }
    }

    /**
     * Applies the pending changes while no timed change is in force.
     */
    final class LevelUpdater {
        void update() {
            LevelChange change;
            while (operationHolder.getOperation() == null && (change = pending.poll()) != null) {
                apply(change);
            }
        }

        private void apply(LevelChange change) {
            Logger target = Logger.getLogger(change.loggerName);
            Level previous = target.getLevel();
            target.setLevel(Level.toLevel(change.level, previous));
            if (logger.isDebugEnabled()) {
                logger.debug(change.loggerName + " -> " + target.getLevel());
            }
            if (change.timeoutMillis > 0L) {
                OperationRecord record = new OperationRecord(nextOperationId++, System.currentTimeMillis(),
                        change.timeoutMillis, OperationInfo.OperationType.LOG_LEVEL, change.correlationId);
                record.setLabel(change.loggerName);
                record.setLogLevel(previous);
                operationHolder.setOperation(record);
            } else if (change.correlationId != UNSET) {
                operationStatuses.put(change.correlationId, AppAgentOperationStatus.SUCCESSFUL);
            }
        }
    }
}
