package com.fenvetra.protocol.agent.util;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.function.Consumer;

import com.fenvetra.ee.util.spi.Clock2;
import com.fenvetra.ee.util.spi.CpuClock;
import com.fenvetra.ee.util.spi.TimingRecord;
import org.apache.log4j.Logger;

/**
 * The clocks of the snapshot and timing code, on the JVM's {@link ThreadMXBean}: the CPU time of
 * the current thread, and the time it spent blocked or waiting. The blocked and waiting times are
 * measured only while thread contention monitoring is enabled, which {@link #setEnabled(boolean)}
 * switches.
 */
public class ClockFactory {

    private static final Logger logger = Logger.getLogger(ClockFactory.class);

    private static final ThreadMXBean threads = ManagementFactory.getThreadMXBean();

    private static final ClockFactory instance = new ClockFactory();

    private static final Clock2 clock = new ThreadClock();

    private ClockFactory() {
    }

    public static ClockFactory getInstance() {
        return instance;
    }

    /** @return true where the JVM measures the time threads spend blocked and waiting */
    public boolean isEnabled() {
        return threads.isThreadContentionMonitoringSupported() && threads.isThreadContentionMonitoringEnabled();
    }

    /** Switches the measuring of the time threads spend blocked and waiting. */
    public void setEnabled(boolean enabled) {
        if (threads.isThreadContentionMonitoringSupported()) {
            threads.setThreadContentionMonitoringEnabled(enabled);
        } else if (logger.isDebugEnabled()) {
            logger.debug("Thread contention monitoring is not supported by this JVM");
        }
    }

    /** @return the CPU clock of the current thread, or null where the JVM doesn't measure thread CPU time */
    public static CpuClock getCpuClock() {
        if (!threads.isCurrentThreadCpuTimeSupported()) {
            return null;
        }
        if (!threads.isThreadCpuTimeEnabled()) {
            threads.setThreadCpuTimeEnabled(true);
        }
        return new CpuClock() {
            public long currentTime() {
                return currentThreadCpuTime();
            }
        };
    }

    public static Clock2 getClock() {
        return clock;
    }

    /** The CPU time of the current thread in nanoseconds, 0 where it isn't measured. */
    private static long currentThreadCpuTime() {
        long time = threads.isCurrentThreadCpuTimeSupported() ? threads.getCurrentThreadCpuTime() : -1;
        return time < 0 ? 0 : time;
    }

    /**
     * Wall time from {@link System#nanoTime()}; blocked, waiting and CPU times of the current thread
     * (the thread of the transaction being timed or sampled).
     */
    private static final class ThreadClock implements Clock2 {

        public long nanoTime() {
            return System.nanoTime();
        }

        /** Hands the blocked and waiting times (milliseconds) and the CPU time (nanoseconds) to the callback. */
        @SuppressWarnings("unchecked")
        public void collectThreadTimes(Object callback) {
            ThreadInfo info = threads.getThreadInfo(Thread.currentThread().getId());
            long[] times = new long[] {blockedTime(info), waitedTime(info), currentThreadCpuTime()};
            ((Consumer<long[]>) callback).accept(times);
        }

        public void recordWait(Object transactionKey, TimingRecord entry) {
            ThreadInfo info = threads.getThreadInfo(Thread.currentThread().getId());
            entry.setTimes(blockedTime(info), waitedTime(info), 0L);
            if (logger.isTraceEnabled()) {
                logger.trace("Wait times of " + transactionKey + " recorded");
            }
        }

        public void recordWaitCpu(Object transactionKey, TimingRecord entry) {
            ThreadInfo info = threads.getThreadInfo(Thread.currentThread().getId());
            entry.setTimes(blockedTime(info), waitedTime(info), currentThreadCpuTime() / 1000000L);
            if (logger.isTraceEnabled()) {
                logger.trace("Wait and CPU times of " + transactionKey + " recorded");
            }
        }

        private static long blockedTime(ThreadInfo info) {
            return info == null || info.getBlockedTime() < 0 ? 0 : info.getBlockedTime();
        }

        private static long waitedTime(ThreadInfo info) {
            return info == null || info.getWaitedTime() < 0 ? 0 : info.getWaitedTime();
        }
    }
}
