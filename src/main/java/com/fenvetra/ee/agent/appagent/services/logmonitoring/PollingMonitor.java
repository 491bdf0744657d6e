package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.AttemptTracking;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

/**
 * Polls a source at a fixed delay until its attempt budget is spent or the monitor is stopped.
 * Each run of {@link MonitorTask} counts one attempt.
 */
public class PollingMonitor {

    private static final Logger logger = Logger.getLogger(PollingMonitor.class);

    /**
     * A source that is read once per poll.
     */
    public interface Poller {
        void poll() throws Exception;
    }

    private final Poller poller;
    private final AttemptTracking strategy;
    private final Scheduler scheduler;
    private volatile boolean stopped = true;
    private MonitorTask task;

    public PollingMonitor(Poller poller, AttemptTracking strategy, Scheduler scheduler) {
        this.poller = poller;
        this.strategy = strategy;
        this.scheduler = scheduler;
    }

    public synchronized void start(long intervalMillis) {
        if (!stopped) {
            return;
        }
        stopped = false;
        task = new MonitorTask(this, null);
        task.setCallback(scheduler.scheduleWithFixedDelay(task, 0L, intervalMillis, AgentTimeUnit.MILLISECONDS));
    }

    public synchronized void stop() {
        stopped = true;
    }

    static boolean isStopped(PollingMonitor monitor) {
        return monitor.stopped;
    }

    static AttemptTracking getStrategy(PollingMonitor monitor) {
        return monitor.strategy;
    }

    static Logger getLogger(PollingMonitor monitor) {
        return logger;
    }

    static Poller getPoller(PollingMonitor monitor) {
        return monitor.poller;
    }
}
