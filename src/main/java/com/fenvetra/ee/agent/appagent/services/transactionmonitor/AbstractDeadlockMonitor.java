package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.ThreadLockReporter;
import com.fenvetra.ee.agent.appagent.services.logmonitoring.ThreadInfoHolder;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.HashSet;
import java.util.Set;

/**
 * Looks for deadlocked threads on the scheduler while the agent is registered and enabled, and
 * writes a lock report of each new deadlock to the activity log.
 */
public abstract class AbstractDeadlockMonitor implements Runnable {
    private static final long CHECK_PERIOD_SECONDS = 60;
    protected final CommonServices commonServices;
    protected final Scheduler scheduler;
    protected final IConfigurationChannel config;
    protected final ActivityLogger activityLogger;
    protected final ThreadMXBean threadMXBean = ManagementFactory.getThreadMXBean();
    private final Set<Long> reportedThreadIds = new HashSet<Long>();
    private ScheduledTask task;

    protected AbstractDeadlockMonitor(CommonServices commonServices, Scheduler scheduler, IConfigurationChannel config, ActivityLogger activityLogger) {
        this.commonServices = commonServices;
        this.scheduler = scheduler;
        this.config = config;
        this.activityLogger = activityLogger;
    }

    /** The ids of the threads that are deadlocked now, or null where there are none. */
    protected abstract long[] findDeadlockedThreadIds();

    /** Starts the periodic check; each run asks the channel whether the agent is enabled. */
    protected synchronized void applyConfig(IConfigurationChannel channel) {
        if (this.task == null && channel != null) {
            this.task = this.scheduler.scheduleWithFixedDelay(this, CHECK_PERIOD_SECONDS, CHECK_PERIOD_SECONDS, AgentTimeUnit.SECONDS);
        }
    }

    public void run() {
        try {
            if (!this.config.isInitializedAndAgentEnabled()) {
                return;
            }
            long[] ids = this.findDeadlockedThreadIds();
            if (ids == null) {
                this.reportedThreadIds.clear();
                return;
            }
            ThreadLockReporter reporter = new ThreadLockReporter();
            boolean isNew = false;
            for (ThreadInfo info : this.threadMXBean.getThreadInfo(ids, true, true)) {
                if (info != null) {
                    reporter.addThread(new ThreadInfoHolder(info));
                    isNew |= this.reportedThreadIds.add(info.getThreadId());
                }
            }
            if (isNew) {
                StringWriter report = new StringWriter();
                reporter.printLockReport(new PrintWriter(report));
                this.activityLogger.warn(report.toString());
            }
        }
        catch (Throwable t) {
            this.activityLogger.warn("deadlock check failed", t);
        }
    }
}
