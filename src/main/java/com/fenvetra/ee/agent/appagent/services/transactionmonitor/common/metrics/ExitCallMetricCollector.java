/*
 * Aggregates exit-call metrics per metric name and exit point type, and cross-app call metrics
 * taken from the current transaction's breadcrumb. recordExitCall and recordExitCallCounts find or
 * create an ExitPointMetricRegistry in a two-level map, then record into its MetricGroup. The
 * cross-app methods go to a CrossAppMetricsRecorder that is built on first use. flush and reset
 * walk the registries and then the recorder, if one exists. The breadcrumb is shared with the
 * AgentContext: recordExitCallMetrics consumes it by clearing it, while recordErrorMetrics leaves
 * it in place.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CrossAppBreadCrumb.CallType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CrossAppBreadCrumb;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.Iterator;

public class ExitCallMetricCollector implements ResettableMetrics {
    private static final Logger LOG;
    private final com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine metricService;
    /**
     * Outer level is a bounded cache of at most 50 metric names; the inner level is one map per
     * name, keyed by exit point type and sized to the number of TransactionExitPointType constants
     * so every type fits.
     */
    private final com.fenvetra.ee.util.javaspecific.BoundedMap<String, com.fenvetra.ee.util.javaspecific.BoundedMap<TransactionExitPointType, ExitPointMetricRegistry>> metricsByKey;
    /**
     * Volatile so that the double-checked creation in getLazyMetrics publishes a fully built
     * recorder to other threads; null until the first cross-app call.
     */
    private volatile CrossAppMetricsRecorder customMetrics;
    private final AgentContext transactionContext;
    /**
     * Names passed to the BoundedCache in the constructor, each produced by xorDecode when the
     * class loads.
     */
    private static final String[] strings = {xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

    static {
        LOG = Logger.getLogger(xorDecode(toXorChars("")));
    }

    public ExitCallMetricCollector(com.fenvetra.ee.agent.appagent.kernel.MetricsService metricsService, AgentContext agentContext) {
        this.metricService = metricsService.getMetricEngine();
        this.transactionContext = agentContext;
        this.metricsByKey = new BoundedCache(50, strings[1], strings[0]);
    }

    /**
     * Calls clearCache on the registries and reset on the cross-app recorder; the null check
     * covers the case where no cross-app call has been recorded yet.
     */
    public void flush() {
        boolean flag = AgentState.alternateFlow;
        Iterator<com.fenvetra.ee.util.javaspecific.BoundedMap<TransactionExitPointType, ExitPointMetricRegistry>> mapIterator = this.metricsByKey.values().iterator();

        while(mapIterator.hasNext()) {
            com.fenvetra.ee.util.javaspecific.BoundedMap<TransactionExitPointType, ExitPointMetricRegistry> boundedMap = mapIterator.next();
            Iterator registryIterator = boundedMap.values().iterator();

            while(registryIterator.hasNext()) {
                ExitPointMetricRegistry metricRegistry = (ExitPointMetricRegistry)registryIterator.next();
                metricRegistry.clearCache();
                if(flag) {
                    break;
                }
            }

            if(flag) {
                break;
            }
        }

        if(this.customMetrics != null) {
            this.customMetrics.reset();
        }

    }

    /**
     * Mirrors flush, but calls onFlush on the registries and onEnd on the recorder; as in flush,
     * the recorder is skipped while it is still null.
     */
    public void reset() {
        boolean flag = AgentState.alternateFlow;
        Iterator<com.fenvetra.ee.util.javaspecific.BoundedMap<TransactionExitPointType, ExitPointMetricRegistry>> mapIterator = this.metricsByKey.values().iterator();

        while(mapIterator.hasNext()) {
            com.fenvetra.ee.util.javaspecific.BoundedMap<TransactionExitPointType, ExitPointMetricRegistry> boundedMap = mapIterator.next();
            Iterator registryIterator = boundedMap.values().iterator();

            while(registryIterator.hasNext()) {
                ExitPointMetricRegistry metricRegistry = (ExitPointMetricRegistry)registryIterator.next();
                metricRegistry.onFlush();
                if(flag) {
                    break;
                }
            }

            if(flag) {
                break;
            }
        }

        if(this.customMetrics != null) {
            this.customMetrics.onEnd();
        }

    }

    /**
     * Finds or creates the group for this name and type, then hands every value to
     * MetricGroup.record unchanged.
     */
    public void recordExitCall(String metricName, TransactionExitPointType type, String exitPointName, boolean timed, long curTime, int numCalls, int numErrCalls, boolean error, long sync, long slowThreshold) throws MetricCollectionException, MetricCreationException {
        MetricGroup metricGroup = this.getOrCreateMetricGroup(metricName, type, exitPointName);
        metricGroup.record(timed, curTime, numCalls, numErrCalls, error, sync, slowThreshold);
    }

    /**
     * Same lookup as recordExitCall, but records through recordMetrics, which treats numCalls as a
     * time value when timed is set.
     */
    public void recordExitCallCounts(String metricName, TransactionExitPointType type, String exitPointName,  boolean timed, int numCalls, boolean error, boolean convertValue) throws MetricCollectionException, MetricCreationException {
        MetricGroup metricGroup = this.getOrCreateMetricGroup(metricName, type, exitPointName);
        this.recordMetrics(timed, numCalls, error, metricGroup, convertValue);
    }

    /**
     * Each level uses get, then putIfAbsent, then adopts any value already stored, so threads
     * racing on a new key end up sharing one map and one registry while the losing new object is
     * dropped. exitPointName is used only when a registry is first created, so later calls with
     * the same metric name and type but a different exit point name record into the first
     * registry.
     */
    private MetricGroup getOrCreateMetricGroup(String metricName, TransactionExitPointType exitPointType, String exitPointName) throws MetricCreationException, MetricCollectionException {
        com.fenvetra.ee.util.javaspecific.BoundedMap<TransactionExitPointType, ExitPointMetricRegistry> boundedMap = this.metricsByKey.get(metricName);
        if(boundedMap == null) {
            // Capacity equals the count of exit point type constants, giving one slot per type.
            boundedMap = new com.fenvetra.ee.util.javaspecific.BoundedMap<>(com.fenvetra.runtime.util.ExitPointNames.getConstantCount(TransactionExitPointType.class));
            com.fenvetra.ee.util.javaspecific.BoundedMap<TransactionExitPointType, ExitPointMetricRegistry> boundedMap2 = this.metricsByKey.putIfAbsent(metricName, boundedMap);
            if(boundedMap2 != null) {
                boundedMap = boundedMap2;
            }
        }

        ExitPointMetricRegistry metricRegistry = boundedMap.get(exitPointType);
        if(metricRegistry == null) {
            metricRegistry = new ExitPointMetricRegistry(this.metricService, metricName, exitPointType, exitPointName);
            ExitPointMetricRegistry metricRegistry1 = boundedMap.putIfAbsent(exitPointType, metricRegistry);
            if(metricRegistry1 != null) {
                metricRegistry = metricRegistry1;
            }
        }

        return metricRegistry.getMetrics();
    }

    /**
     * One call is always counted, even when timed is false; response time and errors are recorded
     * only when timed is set, so an untimed error adds no error count.
     */
    private void recordMetrics(boolean timed, int numCalls, boolean error, MetricGroup metricGroup, boolean convertValue) {
        metricGroup.getCallsPerMinute().add(1L);
        if(timed) {
            // With convertValue, numCalls is taken as nanoseconds: it is added raw to the
            // nanosecond metric and converted by TimeUtil.nanosToMillis for the average; without
            // it, numCalls goes straight into the average.
            if(convertValue) {
                metricGroup.getResponseTimeInNanosMetric().add(numCalls);
                metricGroup.getAverageResponseTime().add(com.fenvetra.runtime.util.TimeUtil.nanosToMillis(numCalls));
                if(AgentState.alternateFlow) {
                    metricGroup.getAverageResponseTime().add(numCalls);
                }
            } else {
                metricGroup.getAverageResponseTime().add(numCalls);
            }

            if(error) {
                metricGroup.getErrorsPerMinute().add(1L);
            }
        }

    }

    public void recordCrossAppCall(String from, String fromPath, TransactionExitPointType exitPointType, String exec, BTPerformanceCounterType counterType, String applicationName, String tierName, String nodeName, String correlationKey, CallType callType, long sleepingTime) {
        this.getLazyMetrics().recordCrossAppCall(from, fromPath, exitPointType, exec, counterType, applicationName, tierName, nodeName, correlationKey, callType, sleepingTime);
    }

    /**
     * Same as the other overload, with 1 passed as the sleepingTime argument.
     */
    public void recordCrossAppCall(String from, String fromPath, TransactionExitPointType exitPointType, String exec, BTPerformanceCounterType counterType, String applicationName, String tierName, String nodeName, String correlationKey, CallType callType) {
        this.getLazyMetrics().recordCrossAppCall(from, fromPath, exitPointType, exec, counterType, applicationName, tierName, nodeName, correlationKey, callType, 1L);
    }

    /**
     * Double-checked locking: the unlocked read handles the common case cheaply, and the second
     * check under the lock stops two threads from each building a recorder.
     */
    private CrossAppMetricsRecorder getLazyMetrics() {
        if(this.customMetrics == null) {
            synchronized(this) {
                if(this.customMetrics == null) {
                    this.customMetrics = new CrossAppMetricsRecorder(this.metricService);
                }
            }
        }

        return this.customMetrics;
    }

    /**
     * Records the breadcrumb's elapsed time and one call, then clears the breadcrumb so a second
     * call for the same context records nothing; with no breadcrumb nothing happens.
     */
    public void recordExitCallMetrics() {
        CrossAppBreadCrumb breadCrumb = this.transactionContext.getCurrentContext().getCrossAppBreadCrumb();
        if(breadCrumb != null) {
            String from = breadCrumb.getFrom();
            String fromPath = breadCrumb.getFromPath();
            TransactionExitPointType type = breadCrumb.getExitPointType();
            String exec = breadCrumb.getExec();
            String applicationName = breadCrumb.getApplicationName();
            String tierName = breadCrumb.getTierName();
            String nodeName = breadCrumb.getNodeName();
            CallType callType = breadCrumb.getCallType();
            String correlationKey = breadCrumb.getCorrelationKey();
            // Elapsed time is the Clock's current time minus the breadcrumb's start time; for a
            // start of 1000 and a current time of 1250, the value passed is 250.
            this.recordCrossAppCall(from, fromPath, type, exec, BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, applicationName, tierName, nodeName, correlationKey, callType, com.fenvetra.runtime.util.Clock.currentTimeMillis() - breadCrumb.getStartTime());
            this.recordCrossAppCall(from, fromPath, type, exec, BTPerformanceCounterType.CALLS_PER_MIN, applicationName, tierName, nodeName, correlationKey, callType);
            // Clearing happens only after both records, so errors must be recorded through
            // recordErrorMetrics before this method runs, or they find no breadcrumb.
            this.transactionContext.getCurrentContext().setCrossAppBreadCrumb(null);
        }

    }

    /**
     * Records one error for the breadcrumb without clearing it, so a later recordExitCallMetrics
     * on the same context still records its time and call; with no breadcrumb nothing is recorded.
     */
    public void recordErrorMetrics() {
        CrossAppBreadCrumb breadCrumb = this.transactionContext.getCurrentContext().getCrossAppBreadCrumb();
        if(breadCrumb != null) {
            String from = breadCrumb.getFrom();
            String fromPath = breadCrumb.getFromPath();
            TransactionExitPointType type = breadCrumb.getExitPointType();
            String exec = breadCrumb.getExec();
            String applicationName = breadCrumb.getApplicationName();
            String tierName = breadCrumb.getTierName();
            String nodeName = breadCrumb.getNodeName();
            CallType callType = breadCrumb.getCallType();
            String correlationKey = breadCrumb.getCorrelationKey();
            this.recordCrossAppCall(from, fromPath, type, exec, BTPerformanceCounterType.ERRORS_PER_MIN, applicationName, tierName, nodeName, correlationKey, callType);
        }

    }

    /**
     * A one-char input has that char XORed with the same value xorDecode uses as its fifth key;
     * longer input is returned unchanged.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if(chars.length < 2) {
            chars[0] ^= 67;
        }

        return chars;
    }

    /**
     * Decodes in place: char i is XORed with one of five keys chosen by i modulo 5, and the
     * interned result is returned so equal strings share one instance.
     */
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        char[] buffer = chars;

        for(int index = 0; length > index; ++index) {
            int slot = index % 5;
            char key;
            switch(slot) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 121;
                    break;
                default:
                    key = 67;
            }

            char current = buffer[index];
            char decoded = (char)(current ^ key);
            buffer[index] = decoded;
        }

        return (new String(buffer)).intern();
    }
}
