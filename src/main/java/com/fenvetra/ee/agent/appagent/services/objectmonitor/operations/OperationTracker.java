/*
 * Keeps monitored operations keyed by id, starts instance-count monitoring for their memory
 * instances, and expires them once their timeout has passed. trackOperations registers records. If
 * any record has a known memory instance, it runs one expiry sweep and schedules
 * OperationCleanupTask for the nearest remaining deadline. That task then sweeps again through the
 * static accessors and reschedules itself. Each expired operation leaves a SUCCESSFUL status under
 * its correlation id, which drainStatuses hands out and clears.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryRecord;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount.InstanceCountMonitor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OperationTracker {
    private static final String[] strings;

    private static final Logger LOGGER;

    /**
     * Source of MemoryRecord entries, looked up by operation id to find the instance name to
     * monitor.
     */
    private final ObjectMemoryMonitor2 memoryMonitor;
    /**
     * Created here and shared with the cleanup task, which stops monitoring names that expire.
     */
    private final InstanceCountMonitor instanceCounts;
    private final Scheduler scheduler;
    /**
     * One task instance is reused for every scheduling, both here and when the task reschedules
     * itself.
     */
    private final Task cleanupTask;

    private final Map<Long, Collection<Long>> childIdsByParent = new ConcurrentHashMap<Long, Collection<Long>>();

    private final ConcurrentKeyMap<Long, Object> sequenceLocks = new ConcurrentKeyMap<Long, Object>();

    /**
     * Active records keyed by operationId; the two label arguments come from the static block,
     * which has run before any instance is built.
     */
    private final ConcurrentMap<Long, OperationRecord> activeOperations = new BoundedCache(500, strings[7], strings[6]);

    /**
     * Ids passed to markPending; within this class they are only added to or cleared.
     */
    private final Collection<Long> pendingIds = new CopyOnWriteArrayList<Long>();

    /**
     * Final statuses keyed by correlationId, filled by collectExpired and emptied by drainStatuses
     * or disable.
     */
    private final Map<Long, AppAgentOperationStatus> operationStatuses = new ConcurrentHashMap<Long, AppAgentOperationStatus>();

    /**
     * Read by OperationCleanupTask on the scheduler's thread, hence volatile; true makes each run
     * return at once.
     */
    private volatile boolean enabled = false;

    public OperationTracker(ObjectMemoryMonitor2 memoryMonitor,
                            InstrumentationContext instrumentationContext, Scheduler scheduler) {
        this.memoryMonitor = memoryMonitor;
        this.instanceCounts = new InstanceCountMonitor(instrumentationContext);
        this.scheduler = scheduler;
        // The task holds a reference back to this tracker; ConstructorAccess is passed as null
        // because only its type selects the constructor.
        this.cleanupTask = new OperationCleanupTask(this, null);
    }

    public void disable() {
        // the cleanup task returns immediately while this flag is set
        this.enabled = true;

        // Records removed here are not passed to stopMonitoring, and their statuses are discarded
        // with the map.
        this.activeOperations.clear();
        this.pendingIds.clear();
        this.operationStatuses.clear();
    }

    public void enable() {
        this.enabled = false;
    }

    /**
     * True only while the id is in the active map, so it turns false once the record expires or
     * disable runs.
     */
    public boolean isTracked(final Long id) {
        return this.activeOperations.get(id) != null;
    }

    public void trackOperations(final Collection<OperationRecord> operations) {
        // Read once so the whole batch sees a single value; when set, at most one record is added.
        boolean dormant = AgentState.gc;

        // The limit is checked once before the batch, so with 5 active, a batch of 3 is accepted
        // and leaves 8.
        if (activeOperations.size() > 5L) {
            LOGGER.warn(strings[3]);
            return;
        }

        final Set<String> newTrackedInstances = new HashSet<String>();

        for (final OperationRecord operation : operations) {
            // A duplicate id ends the call; records already added from this batch stay active, but
            // no monitoring starts and no cleanup is scheduled for them.
            if (activeOperations.containsKey(operation.getOperationId())) {
                LOGGER.warn(strings[0]);

                return;
            }

            activeOperations.put(operation.getOperationId(), operation);

            // An operation without a memory instance is still tracked but adds no name to monitor.
            MemoryRecord entry = memoryMonitor.getInstance(operation.getOperationId());

            if (null != entry) {
                LOGGER.info(strings[1] + entry.getName() + "" + strings[2] + strings[5] + String.valueOf(operation.getTimeoutMillis()) + strings[4]);

                newTrackedInstances.add(entry.getName());
            }
            if (dormant) {
                break;
            }
        }

        // Without any new instance name, this call runs no sweep and schedules no cleanup.
        if (!newTrackedInstances.isEmpty()) {
            instanceCounts.startMonitoring(newTrackedInstances);

            // The sweep covers every active record, not just the new batch, and already removes
            // any that have expired.
            long initialCleanupDelay = collectExpired(activeOperations.values()).getDelayMillis();

            if (initialCleanupDelay > 0) {
                this.scheduler.schedule(cleanupTask, initialCleanupDelay, AgentTimeUnit.MILLISECONDS);
            }
        }
    }

    public void markPending(final Collection<Long> ids) {
        pendingIds.addAll(ids);
    }

    /**
     * Returns a copy of the statuses gathered so far and empties the shared map, so the next call
     * returns only newer ones.
     */
    public Map<Long, AppAgentOperationStatus> drainStatuses() {
        final Map<Long, AppAgentOperationStatus> statuses = new HashMap<Long, AppAgentOperationStatus>();
        statuses.putAll(operationStatuses);

        operationStatuses.clear();

        return statuses;
    }

    /**
     * Measures each record against one timestamp taken at the start. Example: startTime 1000,
     * timeoutMillis 5000 and now 4000 give runTime 3000 and timeLeft 2000, so the record stays and
     * 2000 becomes the candidate delay; at now 6500, timeLeft is -500 and it expires.
     */
    private OperationResult collectExpired(final Collection<OperationRecord> operations) {
        // When set, only the first record is examined, and a live one that sets a new minimum is
        // expired as well.
        boolean gc = AgentState.gc;

        Set<String> expiredInstances = new HashSet<String>();
        long delay = System.currentTimeMillis();

        // Marks that no live record has been seen; a timeLeft of Integer.MAX_VALUE ms or more
        // never lowers it, and the result then reports 0.
        long delayToNextCheck = Integer.MAX_VALUE;

        for (final OperationRecord operation : operations) {
            final long runTime = delay - operation.getStartTime();

            final long timeLeft = operation.getTimeoutMillis() - runTime;

            if (timeLeft <= 0L) {
                MemoryRecord entry = this.memoryMonitor.getInstance(operation.getOperationId());
                if (null != entry) {
                    expiredInstances.add(entry.getName());
                }

                // Removal uses operationId, but the status is stored under correlationId.
                this.activeOperations.remove(operation.getOperationId());
                this.operationStatuses
                        .put(operation.getCorrelationId(), AppAgentOperationStatus.SUCCESSFUL);
            } else if (timeLeft < delayToNextCheck) {
                delayToNextCheck = timeLeft;

                if (gc) {
                    MemoryRecord entry = this.memoryMonitor.getInstance(operation.getOperationId());
                    if (null != entry) {
                        expiredInstances.add(entry.getName());
                    }

                    this.activeOperations.remove(operation.getOperationId());
                    this.operationStatuses
                            .put(operation.getCorrelationId(), AppAgentOperationStatus.SUCCESSFUL);
                }
            }
            if (gc) break;
        }
        // Maps the marker to 0, which callers read as nothing left to wait for.
        return new OperationResult(delayToNextCheck == Integer.MAX_VALUE?0L:delayToNextCheck, expiredInstances);
    }

    /**
     * Accessor used by {@link OperationCleanupTask}.
     */
    static boolean isEnabled( OperationTracker tracker )
    {
        return tracker.enabled;
    }

    /**
     * Accessor used by {@link OperationCleanupTask}.
     */
    static ConcurrentMap getActiveOperations( OperationTracker tracker )
    {
        return tracker.activeOperations;
    }

    /**
     * Lets the cleanup task run the private sweep; the raw Collection must hold OperationRecord
     * values.
     */
    static OperationResult collectExpiredFrom( OperationTracker tracker, Collection collection )
    {
        return tracker.collectExpired(collection);
    }

    /**
     * Accessor used by {@link OperationCleanupTask}.
     */
    static Logger getLogger()
    {
        return LOGGER;
    }

    /**
     * Accessor used by {@link OperationCleanupTask}.
     */
    static InstanceCountMonitor getInstanceCounts( OperationTracker tracker )
    {
        return tracker.instanceCounts;
    }

    /**
     * Accessor used by {@link OperationCleanupTask}.
     */
    static Scheduler getScheduler( OperationTracker tracker )
    {
        return tracker.scheduler;
    }

    private static char[] xorChars(String e)
    {
        char[] eChars = e.toCharArray();

        // strings shorter than two characters get an extra mask on the first character
        if ( eChars.length < 2 )
        {
            eChars[0] ^= 0x78;
        }
        return eChars;
    }

    /**
     * Applies a five-position repeating XOR in place and interns the result.
     */
    private static String xorDecode(char[] eChars)
    {
        int n, l;
        for (n = 0, l = eChars.length; n < l; n++)
        {
            switch (n % 5)
            {
                case 0 : eChars[n] ^= 70; break;
                case 1 : eChars[n] ^= 23; break;
                case 2 : eChars[n] ^= 103; break;
                case 3 : eChars[n] ^= 34; break;
                default : eChars[n] ^= 120; break;
            }
        }
        return new String(eChars).intern();
    }




    static {
        // Index use above: 0 is the duplicate-id warning, 1, 2, 5 and 4 build the tracking info
        // message, 3 is the over-limit warning, and 6 and 7 are the BoundedCache arguments.
        strings = new String[] {
                xorDecode(xorChars("")),
                xorDecode(xorChars("")),
                xorDecode(xorChars("")),
                xorDecode(xorChars("")),
                xorDecode(xorChars("")),
                xorDecode(xorChars("")),
                xorDecode(xorChars("")),
                xorDecode(xorChars(""))
        };
        // The logger name is built by the same XOR scheme rather than taken from the class object.
        LOGGER = Logger.getLogger(xorDecode(xorChars("")));
    }

}
