package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.CacheInterceptorManager;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount.InstanceCountMonitor;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.dto.ActivityTraceTarget;
import com.fenvetra.ee.controller.api.dto.ActivityTraceTargetType;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps the activity trace targets that the controller's object operations ask for, each until
 * its time-out, counts the instances created of the traced classes (per minute), and has their
 * constructors instrumented while monitoring is on.
 */
public class MemoryMonitorCoordinator {
    private static final Logger log = Logger.getLogger(MemoryMonitorCoordinator.class);
    private static final long COUNTER_RESET_SECONDS = 60L;

    private final InstanceCountMonitor instanceCountMonitor;
    private final Map<ActivityTraceTarget, Long> expiryByTarget = new ConcurrentHashMap<ActivityTraceTarget, Long>();
    private final Map<Long, AppAgentOperationStatus> statuses = new ConcurrentHashMap<Long, AppAgentOperationStatus>();
    private final Set<String> monitoredClasses = new HashSet<String>();
    private final AtomicLong counter = new AtomicLong();
    private volatile boolean paused;
    private boolean monitoring;

    public MemoryMonitorCoordinator(Scheduler scheduler, CommonServices services, InstanceCountMonitor instanceCountMonitor,
                                    ObjectMemoryMonitor2 monitor, CacheInterceptorManager cacheInterceptorManager,
                                    InstrumentationContext context) {
        this.instanceCountMonitor = instanceCountMonitor;
        scheduler.scheduleAtFixedRate(new ResetCounterTask(this), COUNTER_RESET_SECONDS, COUNTER_RESET_SECONDS,
                AgentTimeUnit.SECONDS);
    }

    static AtomicLong getCounter(MemoryMonitorCoordinator owner) {
        return owner.counter;
    }

    /**
     * @param targets each target with its time-out in milliseconds
     */
    public void addTargets(Map<ActivityTraceTarget, Integer> targets) {
        if (paused) {
            return;
        }
        long now = Clock.currentTimeMillis();
        for (Map.Entry<ActivityTraceTarget, Integer> entry : targets.entrySet()) {
            expiryByTarget.put(entry.getKey(), Long.valueOf(now + entry.getValue().intValue()));
        }
        synchronized (this) {
            if (monitoring) {
                updateMonitoredClasses();
            }
        }
    }

    /**
     * Drops the targets whose time is up, reporting their operations as done.
     */
    public void flushPending() {
        long now = Clock.currentTimeMillis();
        boolean expired = false;
        for (Iterator<Map.Entry<ActivityTraceTarget, Long>> it = expiryByTarget.entrySet().iterator(); it.hasNext();) {
            Map.Entry<ActivityTraceTarget, Long> entry = it.next();
            if (entry.getValue().longValue() <= now) {
                it.remove();
                expired = true;
                if (entry.getKey().getOperationId() > 0) {
                    statuses.put(Long.valueOf(entry.getKey().getOperationId()), AppAgentOperationStatus.SUCCESSFUL);
                }
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Instances recorded this minute: " + counter.get() + ", targets: " + expiryByTarget.size());
        }
        if (expired) {
            synchronized (this) {
                if (monitoring) {
                    updateMonitoredClasses();
                }
            }
        }
    }

    public synchronized void startMonitoring() {
        monitoring = true;
        updateMonitoredClasses();
    }

    public synchronized void stopMonitoring() {
        monitoring = false;
        if (!monitoredClasses.isEmpty()) {
            instanceCountMonitor.stopMonitoring(new HashSet<String>(monitoredClasses));
            monitoredClasses.clear();
        }
    }

    public void pause() {
        paused = true;
        stopMonitoring();
    }

    public void resume() {
        paused = false;
        startMonitoring();
    }

    /**
     * Counts one instance created of a traced class (id -1 where the class is not known).
     */
    public void recordInstance(long id) {
        if (!paused) {
            counter.incrementAndGet();
        }
    }

    /**
     * @return the statuses of the operations finished since the last call
     */
    public Map<Long, AppAgentOperationStatus> getStatuses() {
        Map<Long, AppAgentOperationStatus> result = new HashMap<Long, AppAgentOperationStatus>(statuses);
        statuses.keySet().removeAll(result.keySet());
        return result;
    }

    private void updateMonitoredClasses() {
        Set<String> wanted = new HashSet<String>();
        for (ActivityTraceTarget target : expiryByTarget.keySet()) {
            if (target.getType() == ActivityTraceTargetType.CONSTRUCTOR_ACCESSOR && target.getClassName() != null) {
                wanted.add(target.getClassName());
            }
        }
        Set<String> added = new HashSet<String>(wanted);
        added.removeAll(monitoredClasses);
        Set<String> removed = new HashSet<String>(monitoredClasses);
        removed.removeAll(wanted);
        if (!added.isEmpty()) {
            instanceCountMonitor.startMonitoring(added);
        }
        if (!removed.isEmpty()) {
            instanceCountMonitor.stopMonitoring(removed);
        }
        monitoredClasses.clear();
        monitoredClasses.addAll(wanted);
    }
}
