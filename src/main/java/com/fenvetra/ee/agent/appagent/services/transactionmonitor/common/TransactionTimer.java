/*
 * Times one transaction segment and reports its cost to the metrics aggregator under exitCallId
 * and metricDimensions. start records a nanosecond start time and a pair of thread-time readings,
 * and stop records the elapsed nanoseconds and a second pair. reportElapsed turns these into three
 * long samples, then flushes the network and disk byte totals gathered by the add methods. Calls
 * must come in that order: stop does nothing before start, and reportElapsed skips the timing
 * samples unless stop has run. A transaction marked excluded suppresses every timing step, but its
 * byte totals are still flushed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.PerformanceMetric2;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ClockFactory;
import com.fenvetra.ee.util.spi.Clock2;
import org.apache.log4j.Logger;

import java.util.List;

public class TransactionTimer {
    private final AgentContext metricsService;
    private final MonitoredTransaction exitCallId;
    private final TransactionContext3 transactionState;
    private final List<ExitPoint> metricDimensions;
    private long startTime;
    private long elapsedTime;
    /**
     * Two slots each, filled through ThreadTimesCallback; reportElapsed subtracts the start slot
     * from the end slot, slot by slot.
     */
    private long[] startCpuTimes;
    private long[] endCpuTimes;
    /**
     * Running int totals; only positive totals are reported, and they are not reset after
     * reporting.
     */
    private int networkBytesRead;
    private int networkBytesWritten;
    private int diskBytesRead;
    private int diskBytesWritten;
    private boolean started;
    private boolean stopped;
    /**
     * Source of nanoTime and thread times for every measurement here; package-level rather than
     * private.
     */
    Clock2 clock = ClockFactory.getClock();
    private static final String decodedName = decodeString(_encode(""));
    public static final String decodedLabel = decodeString(_encode(""));
    private static final String[] strings = new String[] { decodeString(_encode("")),
            decodeString(_encode("")),
            decodeString(_encode("")),
            decodeString(_encode("")),
            decodeString(_encode("")) };
    private static final Logger timingLogger = Logger.getLogger(decodedLabel);

    private static final Logger exitLogger = Logger.getLogger(decodeString(_encode("")));
    /**
     * Shared by all instances, so the over-threshold warning is logged once per class load while
     * debug logging repeats.
     */
    private static boolean warnedOnce = false;

    public TransactionTimer(AgentContext metricsService, MonitoredTransaction exitCallId, TransactionContext3 transactionState,
            List<ExitPoint> metricDimensions) {
        this.metricsService = metricsService;
        this.exitCallId = exitCallId;
        this.transactionState = transactionState;
        this.metricDimensions = metricDimensions;
        this.started = false;
        this.stopped = false;
    }

    /**
     * By operator precedence the condition is isTracking() || (CPU monitoring on && (exit call
     * enabled || snapshot enabled)). If it fails, started stays false and later timing steps are
     * skipped; a repeat call after a successful start does nothing.
     */
    public void start() {
        if (this.started || this.transactionState.isExcluded()) {
            return;
        }
        if (this.isTracking() || this.metricsService.isBTCPUMonitoringEnabled() && (this.exitCallId.isEnabled() || this.transactionState.isSnapshotEnabled())) {
            this.startTime = this.clock.nanoTime();
            this.started = true;
            if (exitLogger.isDebugEnabled()) {
                exitLogger.debug(strings[0] + Long.toString(this.startTime));
            }
            this.startCpuTimes = this.captureCpuTimes();
        }
    }

    /**
     * True when a snapshot was requested and the transaction has not been cancelled.
     */
    private boolean isTracking() {
        return this.transactionState.isSnapshotRequested() && !this.transactionState.isCancelled();
    }

    /**
     * Runs at most once per timer and only after a successful start; elapsed is computed before
     * the end thread times are captured, so that capture is not counted in elapsedTime.
     */
    public void stop() {
        if (!this.started || this.stopped || this.transactionState.isExcluded()) {
            return;
        }
        this.elapsedTime = this.clock.nanoTime() - this.startTime;
        this.stopped = true;
        this.endCpuTimes = this.captureCpuTimes();
    }

    /**
     * A threshold of zero or less records three zero samples. Above zero, measured samples are
     * recorded only when elapsed is within the threshold and both thread-time pairs exist.
     */
    public void reportElapsed(int slowRequestThresholdMillis) {
        boolean flowSwitch = AgentState.flowSwitch;
        if (this.stopped && !this.transactionState.isExcluded()) {
            if (slowRequestThresholdMillis > 0) {
                // An end reading below the start reading gives a negative elapsed time, which is
                // logged and clamped to 0 before conversion.
                if (this.elapsedTime < 0L) {
                    String message = strings[3] + Long.toString(this.elapsedTime) + strings[1] + Long.toString(this.startTime);
                    if (AppAgentContext.getInstance().isDotNetAppAgent()) {
                        exitLogger.trace(message);
                        if (flowSwitch) {
                            exitLogger.warn(message);
                        }
                    } else {
                        exitLogger.warn(message);
                    }
                    this.elapsedTime = 0L;
                    this.stopped = true;
                }
                // Integer division truncates: 2,500,900,000 ns gives 2500 ms.
                int elapsedMillis = (int)(this.elapsedTime / 1000000L);
                recorded: {
                    if (this.startCpuTimes != null && this.endCpuTimes != null) {
                        // With AgentState.flowSwitch false and a threshold of 3000: 2500 ms
                        // records 2500 plus the two slot deltas, while 4000 ms records nothing and
                        // logs, warning only the first time for the whole class.
                        if (elapsedMillis <= slowRequestThresholdMillis) {
                            // The first sample is elapsed milliseconds, not a thread-time delta;
                            // the other two are end minus start for each slot.
                            this.recordCpuMetrics(elapsedMillis, this.endCpuTimes[0] - this.startCpuTimes[0], this.endCpuTimes[1] - this.startCpuTimes[1]);
                            if (!flowSwitch) {
                                break recorded;
                            }
                        }
                        if (timingLogger.isDebugEnabled()) {
                            timingLogger.debug(strings[2] + elapsedMillis + strings[4] + slowRequestThresholdMillis);
                        }
                        if (!warnedOnce) {
                            timingLogger.warn(strings[2] + elapsedMillis + strings[4] + slowRequestThresholdMillis);
                            warnedOnce = true;
                        }
                    }
                }
                if (flowSwitch) {
                    this.recordCpuMetrics(0L, 0L, 0L);
                }
            } else {
                // With a threshold of zero or below, three zero samples are added instead of
                // measured values.
                this.recordCpuMetrics(0L, 0L, 0L);
            }
        }
        // Byte totals are flushed on every call, whether or not the timer was started, stopped or
        // excluded.
        this.flushNetworkBytesRead();
        this.flushNetworkBytesWritten();
        this.flushDiskBytesRead();
        this.flushDiskBytesWritten();
    }

    /**
     * Allocates a fresh two-slot array for each capture, so the start and end readings never share
     * storage.
     */
    private long[] captureCpuTimes() {
        long[] times = new long[2];
        this.clock.collectThreadTimes(new ThreadTimesCallback(times));
        return times;
    }

    public long getElapsedTime() {
        return this.elapsedTime;
    }

    /**
     * Uses int addition: a total that passes Integer.MAX_VALUE wraps negative and is then skipped
     * by the matching flush.
     */
    public void addNetworkBytesRead(int numBytes) {
        this.networkBytesRead += numBytes;
    }

    public void addNetworkBytesWritten(int numBytes) {
        this.networkBytesWritten += numBytes;
    }

    public void addDiskBytesRead(int numBytes) {
        this.diskBytesRead += numBytes;
    }

    public void addDiskBytesWritten(int numBytes) {
        this.diskBytesWritten += numBytes;
    }

    private void flushNetworkBytesRead() {
        if (this.networkBytesRead > 0) {
            this.recordCounter(BTPerformanceCounterType.NETWORK_BYTES_READ, this.networkBytesRead);
        }
    }

    private void flushNetworkBytesWritten() {
        if (this.networkBytesWritten > 0) {
            this.recordCounter(BTPerformanceCounterType.NETWORK_BYTES_WRITTEN, this.networkBytesWritten);
        }
    }

    private void flushDiskBytesRead() {
        if (this.diskBytesRead > 0) {
            this.recordCounter(BTPerformanceCounterType.DISK_BYTES_READ, this.diskBytesRead);
        }
    }

    private void flushDiskBytesWritten() {
        if (this.diskBytesWritten > 0) {
            this.recordCounter(BTPerformanceCounterType.DISK_BYTES_WRITTEN, this.diskBytesWritten);
        }
    }

    /**
     * Skipped when exitCallId is null; otherwise adds one int count under a metric built from the
     * component id and metricDimensions.
     */
    private void recordCounter(BTPerformanceCounterType metricType, int value) {
        if (this.exitCallId != null) {
            PerformanceMetric2 metric = PerformanceMetric2.create(TransactionMonitorService4.getComponentId(), metricType, this.metricDimensions);
            this.metricsService.getMetricsAggregator().addIntCount(this.exitCallId, metric, value);
        }
    }

    /**
     * Uses the same null guard as recordCounter; the component id is read once and the three
     * samples are added in CPU, block, wait order.
     */
    private void recordCpuMetrics(long cpuNanos, long blockNanos, long waitNanos) {
        if (this.exitCallId != null) {
            MetricReporter reporter = this.metricsService.getMetricsAggregator();
            long componentId = TransactionMonitorService4.getComponentId();
            PerformanceMetric2 cpuMetric = PerformanceMetric2.create(componentId, BTPerformanceCounterType.AVERAGE_CPU_USED, this.metricDimensions);
            reporter.addLongSample(this.exitCallId, cpuMetric, cpuNanos);
            PerformanceMetric2 blockMetric = PerformanceMetric2.create(componentId, BTPerformanceCounterType.AVERAGE_BLOCK_TIME, this.metricDimensions);
            reporter.addLongSample(this.exitCallId, blockMetric, blockNanos);
            PerformanceMetric2 waitMetric = PerformanceMetric2.create(componentId, BTPerformanceCounterType.AVERAGE_WAIT_TIME, this.metricDimensions);
            reporter.addLongSample(this.exitCallId, waitMetric, waitNanos);
        }
    }

    private static char[] _encode(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            char c = chars[0];
            c = (char)(c ^ 9);
            chars[0] = c;
        }
        return chars;
    }

    // XOR-decodes an obfuscated string literal with a repeating five-value key
    private static String decodeString(char[] encoded) {
        // The array passed in is rewritten in place and wrapped into the returned interned string.
        int keyLength = encoded.length;
        char[] buffer = encoded;
        int index = 0;
        while (index < keyLength) {
            char[] transformed = buffer;
            int position = index;
            char currentChar = transformed[position];
            int keyCode = 9;
            switch (index % 5) {
                case 0: {
                    keyCode = 117;
                    break;
                }
                case 1: {
                    keyCode = 44;
                    break;
                }
                case 2: {
                    keyCode = 94;
                    break;
                }
                case 3: {
                    keyCode = 25;
                    break;
                }
                default: {
                    keyCode = 9;
                    break;
                }
            }
            transformed[position] = (char)(currentChar ^ keyCode);
            ++index;
        }
        return new String(buffer).intern();
    }
}
