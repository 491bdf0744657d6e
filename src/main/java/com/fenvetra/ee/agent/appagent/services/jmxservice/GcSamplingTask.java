package com.fenvetra.ee.agent.appagent.services.jmxservice;

import java.io.PrintStream;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The periodic sample of the {@link GcMonitor}: writes the GC counts and times, the process CPU
 * time, the pending operations and the CPU time each watched thread used since the last sample to
 * the monitor's log file (when file logging is on).
 */
class GcSamplingTask implements Runnable {

    private final GcMonitor monitor;

    GcSamplingTask(GcMonitor monitor) {
        this.monitor = monitor;
    }

    public void run() {
        if (GcMonitor.isRunning(monitor)) {
            return;
        }
        GcMonitor.setRunning(monitor, true);
        try {
            if (GcMonitor.getLogStream(monitor) == null && JmxConstants.fileLoggingEnabled) {
                GcMonitor.reopenLogFile(monitor);
            }
            PrintStream out = GcMonitor.getLogStream(monitor);
            if (out == null) {
                return;
            }
            StringBuilder line = new StringBuilder();
            line.append(System.currentTimeMillis())
                    .append(" minorGc=").append(monitor.getMinorGcCount())
                    .append(" majorGc=").append(monitor.getMajorGcCount())
                    .append(" gcTimeMs=").append(monitor.getGcTime())
                    .append(" cpuMs=").append(GcMonitor.getCpuTimeMillis(monitor))
                    .append(" pending=").append(GcMonitor.getPending(monitor).get());
            appendThreadCpu(line);
            out.println(line);
            out.flush();
        } catch (Throwable t) {
            GcMonitor.getLogger().warn(t.getMessage(), t);
        } finally {
            GcMonitor.setRunning(monitor, false);
        }
    }

    @SuppressWarnings("unchecked")
    private void appendThreadCpu(StringBuilder line) {
        ThreadMXBean threadBean = GcMonitor.getThreadMxBean();
        if (threadBean == null || !threadBean.isThreadCpuTimeSupported()) {
            return;
        }
        List<Thread> threads;
        List<Thread> registered = GcMonitor.getThreads();
        synchronized (registered) {
            threads = new ArrayList<Thread>(registered);
        }
        Map<String, AtomicLong> counters = GcMonitor.getCounters();
        for (Thread thread : threads) {
            long cpuNanos = threadBean.getThreadCpuTime(thread.getId());
            if (cpuNanos < 0L) {
                continue;
            }
            AtomicLong last = counters.get(thread.getName());
            if (last == null) {
                last = new AtomicLong(cpuNanos);
                counters.put(thread.getName(), last);
                continue;
            }
            long delta = cpuNanos - last.getAndSet(cpuNanos);
            line.append(' ').append(thread.getName()).append('=').append(delta / 1000000L).append("ms");
        }
    }
}
