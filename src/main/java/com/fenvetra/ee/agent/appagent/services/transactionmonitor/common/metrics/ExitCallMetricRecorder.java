/*
 * Records each exit call twice: once in a master metric group found through getOrCreateMetrics,
 * and once in a group for the call's PHP custom metric name that belongs to that master group. The
 * second groups sit in an array indexed by the enum ordinal, stored per master group in a bounded
 * map, and are filled lazily. createMetricGroup builds each of these groups from response time,
 * calls per minute and errors per minute aggregators plus a stall collector. Exceptions from
 * creating or collecting metrics go to the caller.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.PHPExitCallCustomMetricName;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

public final class ExitCallMetricRecorder extends TransactionMetrics2 {

    /**
     * Maps a master group to an array with one slot per PHPExitCallCustomMetricName constant; a
     * slot stays null until that name is first recorded.
     */
    private final BoundedMap<MetricGroup, MetricGroup[]> metricsByKey2;

    public ExitCallMetricRecorder(MetricsService metricsService) {
        super(metricsService);
        metricsByKey2 = new BoundedMap<MetricGroup, MetricGroup[]>();
    }

    public void recordExitCall(String exitCallName, boolean crossAppCall, TransactionExitPointType exitPointType,
                  String backendName, int durationMillis, int errorCount, int stallCount, boolean synchronous,
                  PHPExitCallCustomMetricName phpExitCallCustomMetricName, long beforeRefreshAt, long afterRefreshAt) throws MetricCollectionException, MetricCreationException {
        // The master group is recorded first, so it has already counted the call if a later step
        // throws.
        MetricGroup masterGroup = getOrCreateMetrics(null, exitCallName, exitPointType, null, backendName,
                synchronous, crossAppCall);
        masterGroup.record(true, durationMillis, errorCount, stallCount, synchronous, beforeRefreshAt, afterRefreshAt);

        MetricGroup[] php = metricsByKey2.get(masterGroup);
        if (php == null) {
            // The length equals the number of enum constants, so every ordinal is a valid index.
            php = new MetricGroup[PHPExitCallCustomMetricName.values().length];
            // putIfAbsent makes threads that race on a new master group share one array; a thread
            // that loses drops its own array.
            MetricGroup[] existing = metricsByKey2.putIfAbsent(masterGroup, php);
            if (existing != null) {
                php = existing;
            }
        }

        // A null phpExitCallCustomMetricName throws NullPointerException here, after the master
        // group has already recorded the call.
        int idx = phpExitCallCustomMetricName.ordinal();
        if (php[idx] == null) {
            // The group is built outside the lock, so creation exceptions are thrown without
            // holding it. The check inside the lock keeps only the first group stored, and a group
            // built by a thread that loses is dropped.
            MetricGroup metricGroup = createMetricGroup(exitCallName, crossAppCall, exitPointType,
                    phpExitCallCustomMetricName.name());
            synchronized (php) {
                if (php[idx] == null) {
                    php[idx] = metricGroup;
                }
            }
        }

        // Reads the slot again after the lock, so every thread records into whichever group was
        // stored.
        php[idx].record(true, durationMillis, errorCount,
                stallCount, synchronous, beforeRefreshAt, afterRefreshAt);
    }

    /**
     * recordExitCall passes the enum constant's name as applicationComponentName, so each custom
     * name gets its own ExitCallMetric definitions.
     */
    protected MetricGroup createMetricGroup(String exitCallName, boolean crossAppCall,
                                            TransactionExitPointType exitPointType, String applicationComponentName)
            throws MetricCreationException, MetricCollectionException {
        // All three definitions use the same component id, exit point, name and flags and differ
        // only in counter type.
        MetricAggregator responseTimeMetric = getMetric(new ExitCallMetric(TransactionMonitorService4.getComponentId(),
                BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, exitPointType, exitCallName,
                crossAppCall, applicationComponentName, true));

        MetricAggregator callsPerMinute = getMetric(new ExitCallMetric(TransactionMonitorService4.getComponentId(),
                BTPerformanceCounterType.CALLS_PER_MIN, exitPointType, exitCallName, crossAppCall, applicationComponentName, true));

        MetricAggregator errorsPerMinute = getMetric(new ExitCallMetric(TransactionMonitorService4.getComponentId(),
                BTPerformanceCounterType.ERRORS_PER_MIN, exitPointType, exitCallName, crossAppCall, applicationComponentName, true));

        // Gets this recorder, so it can ask the same owner for its metrics.
        ExitSocketCollector stallCollector = new ExitSocketCollector(this, exitPointType,
                exitCallName, crossAppCall, applicationComponentName);

        return new MetricGroup(
                responseTimeMetric,
                callsPerMinute,
                errorsPerMinute,
                stallCollector);
    }
}
