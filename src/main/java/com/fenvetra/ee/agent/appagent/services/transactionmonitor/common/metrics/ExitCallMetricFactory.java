/*
 * Builds and records exit-call metric groups, and adds to each base group up to one custom-named
 * group per PHPExitCallCustomMetricName constant. Both recordPhpExitCall overloads first record
 * the base group from the inherited createExitCallData. When a custom name is given, they look up
 * an array of custom groups keyed by the base group, fill the slot for that name's ordinal on
 * first use, and record into it. Custom groups carry three aggregators built from
 * PrefixedExitPointMetric plus a socket-metric supplier, and replaceCounter keeps prefixed
 * counters prefixed when the parent class swaps them.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.PHPExitCallCustomMetricName;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.List;

public final class ExitCallMetricFactory extends TransactionMetricsCollector {
    /**
     * Caches of up to 5000 base groups each, mapping a base group to its custom groups indexed by
     * ordinal; the static metricNames array is filled when the class loads, before any instance
     * field initializer reads it.
     */
    private final com.fenvetra.ee.util.javaspecific.BoundedMap<MetricGroup, MetricGroup[]> phpMetricsCache = new BoundedCache(5000, metricNames[1], metricNames[0]);
    private final com.fenvetra.ee.util.javaspecific.BoundedMap<MetricGroup, MetricGroup[]> exitCallMetricsCache = new BoundedCache(5000, metricNames[1], metricNames[2]);

    public ExitCallMetricFactory(com.fenvetra.ee.agent.appagent.kernel.MetricsService metricService) {
        super(metricService);
    }

    public ExitCallMetricFactory(com.fenvetra.ee.agent.appagent.kernel.MetricsService metricService, long interval) {
        super(metricService, interval);
    }

    /**
     * The custom group is recorded with error false, so errors count only on the base group; with
     * a null metricName only the base group is recorded.
     */
    public void recordPhpExitCall(String methodName, boolean scoped, TransactionExitPointType exitPointType, String className, int timeTaken, int numCalls, int elapsedTime, boolean error, PHPExitCallCustomMetricName metricName, int sync, int slowThreshold, List<ExitPoint> callChain) throws MetricCollectionException, MetricCreationException {
        MetricGroup metricGroup = this.createExitCallData(methodName, exitPointType, callChain, className, error, scoped);
        metricGroup.record(true, timeTaken, numCalls, elapsedTime, error, sync, slowThreshold);
        if(metricName != null) {
            MetricGroup[] metricGroups = this.phpMetricsCache.get(metricGroup);
            // putIfAbsent, followed by adopting any array already stored, makes racing threads
            // share one array per base group.
            if(metricGroups == null) {
                // One slot per enum constant, so every ordinal indexes within range.
                metricGroups = new MetricGroup[PHPExitCallCustomMetricName.values().length];
                MetricGroup[] metricGroups2 = this.phpMetricsCache.putIfAbsent(metricGroup, metricGroups);
                if (metricGroups2 != null)
                    metricGroups = metricGroups2;
            }

            int ordinal = metricName.ordinal();

            if (metricGroups[ordinal] == null) {
                // Built outside the lock, so two threads may each build a group; the check under
                // the array's lock keeps only the first, and the other is dropped.
                MetricGroup metricGroup3 = this.createPhpMetricGroup(methodName, scoped, exitPointType, metricName.name(), callChain);

                synchronized(metricGroups) {
                    if(metricGroups[ordinal] == null) {
                        metricGroups[ordinal] = metricGroup3;
                    }
                }
            }

            metricGroups[ordinal].record(true, timeTaken, numCalls, elapsedTime, false, sync, slowThreshold);
        }

    }

    /**
     * Same flow as the other overload, but keyed through exitCallInfo instead of a method name and
     * call chain, and using the separate exitCallMetricsCache; callsPerMin is passed in the last
     * record position.
     */
    public final void recordPhpExitCall(MonitoredTransaction transaction, ExitCallInfo exitCallInfo, TransactionExitPointType exitPointType, String className, int timeTaken, int numCalls, int elapsedTime, boolean error, PHPExitCallCustomMetricName metricName, int sync, int callsPerMin, boolean scoped) throws MetricCollectionException, MetricCreationException {
        MetricGroup metricGroup = this.createExitCallData(exitCallInfo, exitPointType, null, className, error, scoped);
        metricGroup.record(true, timeTaken, numCalls, elapsedTime, error, sync, callsPerMin);
        if(metricName != null) {
            MetricGroup[] metricGroups = this.exitCallMetricsCache.get(metricGroup);
            if(metricGroups == null) {
                metricGroups = new MetricGroup[PHPExitCallCustomMetricName.values().length];
                MetricGroup[] metricGroups2 = this.exitCallMetricsCache.putIfAbsent(metricGroup, metricGroups);
                if (metricGroups2 != null) {
                    metricGroups = metricGroups2;
                }
            }

            int ordinal = metricName.ordinal();

            if (metricGroups[ordinal] == null) {
                MetricGroup metricGroup3 = this.createExitCallMetricGroup(transaction, exitCallInfo, exitPointType, metricName.name(), scoped);

                synchronized(metricGroups) {
                    if(metricGroups[ordinal] == null) {
                        metricGroups[ordinal] = metricGroup3;
                    }
                }
            }

            metricGroups[ordinal].record(true, timeTaken, numCalls, elapsedTime, false, sync, callsPerMin);
        }

    }

    @Override
    public final void replaceCounter(ExitPointMetric4 counter, ExitCallInfo exitCallInfo, String name, ExitPointMetric4 replacement, boolean scoped) {
        // For a prefixed counter, the given replacement is ignored and rebuilt from the counter's
        // component id, counter type, business transactions, exit point type, formatted flag,
        // prefix and append flag, changing only the name; any other counter passes its replacement
        // through unchanged.
        if(counter instanceof PrefixedExitPointMetric) {
            PrefixedExitPointMetric prefixedCounter = (PrefixedExitPointMetric)counter;
            replacement = new PrefixedExitPointMetric(counter.getComponentId(), counter.getCounterType(), counter.getBusinessTransactions(), counter.getExitPointType(), name, counter.formatted, prefixedCounter.getPrefix(), prefixedCounter.isAppendMetricType());
        }
        super.replaceCounter(counter, exitCallInfo, name, replacement, scoped);
    }

    /**
     * The three counters differ only in counter type (average response time, calls per minute,
     * errors per minute), each taking the custom name as prefix with the append flag set; socket
     * metrics come from a SocketMetricsBatch built from the same inputs.
     */
    protected final MetricGroup createPhpMetricGroup(String methodName, boolean scoped, TransactionExitPointType exitPointType, String metricName, List<ExitPoint> callChain) throws MetricCreationException, MetricCollectionException {
        com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator responseTimeAggregator = this.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, callChain, exitPointType, methodName, scoped, metricName, true));
        com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator callsAggregator = this.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.CALLS_PER_MIN, callChain, exitPointType, methodName, scoped, metricName, true));
        com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator errorsAggregator = this.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.ERRORS_PER_MIN, callChain, exitPointType, methodName, scoped, metricName, true));
        return new MetricGroup(responseTimeAggregator, callsAggregator, errorsAggregator, new SocketMetricsBatch(this, callChain, exitPointType, methodName, scoped, metricName));
    }

    /**
     * Same shape as createPhpMetricGroup, but keyed by exitCallInfo with no call chain, and with a
     * SocketCounterSupplier for socket metrics.
     */
    protected final MetricGroup createExitCallMetricGroup(MonitoredTransaction transaction, ExitCallInfo exitCallInfo, TransactionExitPointType exitPointType, String metricName, boolean scoped) throws MetricCreationException, MetricCollectionException {
        com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator responseTimeAggregator = this.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, null, exitPointType, exitCallInfo, metricName, true, scoped));
        com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator callsAggregator = this.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.CALLS_PER_MIN, null, exitPointType, exitCallInfo, metricName, true, scoped));
        com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator errorsAggregator = this.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.ERRORS_PER_MIN, null, exitPointType, exitCallInfo, metricName, true, scoped));
        return new MetricGroup(responseTimeAggregator, callsAggregator, errorsAggregator, new SocketCounterSupplier(this, exitPointType, exitCallInfo, metricName, scoped));
    }

    private static final String[] metricNames;

    static {
        // Fills three names one at a time, each decoded from its own char array; index 1 goes to
        // both caches, index 0 only to phpMetricsCache and index 2 only to exitCallMetricsCache.
        String[] metricNames1 = new String[3];
        int offset = 0;
        char[] metricNames2 = "".toCharArray();
        metricNames1[offset] = xorDecode(metricNames2);
        ++offset;
        metricNames2 = "".toCharArray();
        metricNames1[offset] = xorDecode(metricNames2);
        ++offset;
        metricNames2 = "".toCharArray();
        metricNames1[offset] = xorDecode(metricNames2);
        metricNames = metricNames1;
    }

    /**
     * Decodes in place, XORing char i with one of five keys chosen by i modulo 5, and returns the
     * interned string.
     */
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        char[] buffer = chars;

        for(int index = 0; length > index; ++index) {
            int slot = index % 5;
            char key;
            switch(slot) {
                case 0:
                    key = '\"';
                    break;
                case 1:
                    key = '\'';
                    break;
                case 2:
                    key = '>';
                    break;
                case 3:
                    key = 'w';
                    break;
                default:
                    key = ':';
            }

            char current = buffer[index];
            char decoded = (char)(current ^ key);
            buffer[index] = decoded;
        }

        return (new String(buffer)).intern();
    }
}
