/*
 * Hands the metric points held by a CorrelationInfo to their own collectMetric once no pending
 * work remains. collect handles the async processing-time counter only while
 * TransactionMonitorService4.correlationEnabled is set. The end-to-end latency point is handled on
 * every call. Both go through collectWith, which decrements the point's pending count (or reads
 * its active index when forced) and collects only at zero; every skipped case returns -1. The
 * recorder, reporter and agent context fixed at construction are passed to each collection.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import org.apache.log4j.Logger;

public class TransactionMetricsCollector2 {
    private static final Logger log;
    private static final String[] encodedStrings;
    private final MetricsRecorder recorder;
    private final MetricReporter reporter;
    /**
     * The two-argument constructor fills this from TransactionMonitorService4.
     */
    private final AgentContext context;
    
    public TransactionMetricsCollector2(final MetricsRecorder recorder, final MetricReporter reporter) {
        this(recorder, reporter, TransactionMonitorService4.getTransactionMonitor());
    }
    
    public TransactionMetricsCollector2(final MetricsRecorder recorder, final MetricReporter reporter, final AgentContext service) {
        this.recorder = recorder;
        this.reporter = reporter;
        this.context = service;
    }
    
    public void collect(final CorrelationInfo info) {
        // The static flag is read on every call, so toggling it affects the next collection.
        if (TransactionMonitorService4.correlationEnabled) {
            this.collectTimeMetrics(info);
        }
        // Count metrics are collected whether or not correlation is enabled.
        this.collectCountMetrics(info);
    }
    
    /**
     * Returns -1 when there is no counter or its pending count has not reached zero; otherwise
     * returns what collectMetric returns.
     */
    public long collectTimeMetrics(final CorrelationInfo info) {
        final AverageAsyncProcessingTimeCounter point = info.getAverageAsyncProcessingTimeCounter();
        if (point != null) {
            return this.collectWith(info, point, false);
        }
        return -1L;
    }
    
    // Collects the metric only once the point's pending count drops to zero.
    private long collectWith(final CorrelationInfo info, final AbstractTransactionPoint point, final boolean forceStart) {
        // Without force, each call decrements the pending count once. For example, a pending count
        // of 2 gives 1 on the first call (returns -1) and 0 on the second (collects). With force,
        // the active index is read without changing it.
        final int active = forceStart ? point.getActiveIndex() : point.decrementPending();
        if (TransactionMetricsCollector2.log.isDebugEnabled()) {
            TransactionMetricsCollector2.log.debug(TransactionMetricsCollector2.encodedStrings[1] + point.getTypeName() + TransactionMetricsCollector2.encodedStrings[0] + active + "");
        }
        // Only an exact zero triggers collection.
        if (active == 0) {
            return point.collectMetric(this.reporter, this.recorder, this.context, info);
        }
        return -1L;
    }
    
    public long collectCountMetrics(final CorrelationInfo info) {
        return this.collectMetrics(info, false);
    }
    
    /**
     * forceStart true bypasses the decrement, so a forced call never consumes a pending count.
     */
    public long collectMetrics(final CorrelationInfo info, final boolean forceStart) {
        final EndToEndLatencyMetric point = info.getEndToEndLatencyMetric();
        if (point != null) {
            return this.collectWith(info, point, forceStart);
        }
        return -1L;
    }
    
    private static char[] toXorChars(final String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= '\u001e';
        }
        return chars;
    }
    
    // XORs each character with a five-value repeating key.
    private static String decodeString(final char[] chars) {
        int length;
        final char[] array;
        final char[] charArray = array = chars;
        for (int i = 0; (length = charArray.length) > i; ++i) {
            final int n = i;
            array[n] ^= switch (i % 5) {
                case 0 -> 'q';
                case 1 -> '\'';
                case 2 -> 'h';
                case 3 -> '\"';
                default -> '\u001e';
            };
        }
        return new String(chars).intern();
    }
    
    static {
        // Message fragments for collectWith: index 1 goes before the type name, index 0 between
        // the type name and the count.
        encodedStrings = new String[] {decodeString(toXorChars("")),
                decodeString(toXorChars(""))};
        log = Logger.getLogger(decodeString(toXorChars("")));
    }
}
