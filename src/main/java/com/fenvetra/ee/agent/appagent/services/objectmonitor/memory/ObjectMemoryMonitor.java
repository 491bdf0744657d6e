/*
 * Records objects passed to track into a TrackedCollection while a monitoring session runs,
 * skipping maps and collections smaller than MonitorLimits.threshold. start enables collection
 * capture, reports the start through the logger and the MemoryMonitor reporter, and schedules a
 * repeating StatusReportTask and a one-shot StopTask. stop, called by that StopTask with null or
 * directly with a message, sets the stopped flag, disables capture, cancels the status task and
 * reports the end. The static accessors let the package's task classes read this monitor's private
 * state.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionConstants;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionSizer;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.MemoryCollectionController;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.TrackedCollection;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MonitorLimits;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.Map;

public class ObjectMemoryMonitor {

    private static final String[] strings = {decode(""), decode(""), decode(""), decode("")};

    private final String logPrefix = strings[1];

    private Logger logger;
    private MemoryMonitor reporter;
    private TrackedCollection collector;
    /**
     * Counts objects handed to the collector; StatusReportTask reads it for each status message.
     */
    private volatile int trackedCount = 0;
    /**
     * Set by stop; track checks it before and after the size checks, and StatusReportTask checks
     * it before reporting.
     */
    private volatile boolean stopped = false;
    /**
     * Set as the last step of stop, so isFinished turns true only after capture is disabled and
     * the end event is sent.
     */
    private volatile boolean shutdownComplete = false;
    private ScheduledTask checkTask;
    private ScheduledTask timeoutTask;

    public ObjectMemoryMonitor(Logger logger, MemoryMonitor reporter, TrackedCollection collector) {
        this.logger = logger;
        this.reporter = reporter;
        this.collector = collector;
    }

    public void start(boolean c) {
        MemoryCollectionController.enable(c);
        String message = strings[3];
        logger.info(message);
        reporter.sendEvent(message);
        // The handle is kept so that stop can cancel the periodic status report.
        checkTask = AgentConfiguration.getScheduler().schedule(new StatusReportTask(this, null), 30L, 60L, AgentTimeUnit.SECONDS);
        // The delay is the reporter's max count times 60 seconds; for example, a max count of 5
        // gives 300 seconds, after which StopTask calls stop(null).
        timeoutTask = AgentConfiguration.getScheduler().schedule(new StopTask(this, null), reporter.getMaxCount() * 60, AgentTimeUnit.SECONDS);
    }

    public void track(Object o) {
        if (stopped) {
            return;
        }

        // maps and collections below the threshold size are not tracked
        if (o instanceof Map) {
            // For example, with a threshold of 100, a map holding 40 entries returns here without
            // being recorded.
            if (CollectionSizer.mapSize((Map) o) < MonitorLimits.threshold) {
                return;
            }
        } else if ((o instanceof Collection) && CollectionSizer.collectionSize((Collection) o) < MonitorLimits.threshold) {
            return;
        }

        // All four must hold: this monitor not stopped, the reporter active, the shared
        // CollectionConstants.stopped flag unset, and shutdown not yet complete.
        if ( !stopped
                && reporter.isActive()
                && (!CollectionConstants.stopped.get())
                && !shutdownComplete) {
             /*
             * there is a race condition where we could check that the thread
             * was not active, then go ahead and track the object, but by the
             * time that the track completes, the monitor has stopped.
             * But this is ok. The worst case scenario is that we track a few
             * extra objects in that case, which does not break anything.
             */
            collector.record(o);
            trackedCount++;
        }
    }

    public boolean isFinished() {
        return shutdownComplete;
    }

    public void stop(String m) {
        stopped = true;
        MemoryCollectionController.disableCollectionCapture();
        // Cancels the periodic status report so that reports stop along with capture.
        checkTask.cancel(false);

        // With a message, the event is logPrefix, a fixed text and m; with null, as from StopTask,
        // a fixed message is sent instead.
        if (null != m) {
            StringBuilder buffer = new StringBuilder();
            buffer.append(logPrefix).append(strings[0]).append(m).append("");
            String message = buffer.toString();
            logger.info(message);
            reporter.sendEvent(message);
        } else {
            String message = strings[2];
            logger.info(message);
            reporter.sendEvent(message);
        }

        shutdownComplete = true;
    }

    // accessors used by the task classes
    static boolean isStopped(ObjectMemoryMonitor monitor) {
        return monitor.stopped;
    }

    static int getTrackedCount(ObjectMemoryMonitor monitor) {
        return monitor.trackedCount;
    }

    static Logger getLogger(ObjectMemoryMonitor monitor) {
        return monitor.logger;
    }

    static MemoryMonitor getReporter(ObjectMemoryMonitor monitor) {
        return monitor.reporter;
    }

    /**
     * Each character is XORed with a key chosen by its index modulo 5, and the result is interned.
     */
    private static String decode(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 35;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
