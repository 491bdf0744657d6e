/*
 * Manages MetricEngine aggregators for info point metrics in two ways. getAggregation caches
 * aggregators in a BoundedMap keyed by CounterKey and creates each one on first request. The
 * per-type getters for calls per minute, average response time, error count and errors per minute
 * ask the engine for a new aggregator on every call and keep nothing. They log a warning and
 * return null when creation fails. removeCounter and removeByName remove aggregators from the
 * engine and drop the matching cache entries, while reset only empties the cache.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.MethodMatchPoint;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.InfoPointMetricDefinition;
import org.apache.log4j.Logger;

public class InfoPointMetricRegistry
implements ResettableMetrics {
    private static final Logger log;
    /**
     * Only getAggregation fills this cache; reset, removeCounter and removeByName are the only
     * paths that shrink it.
     */
    private final BoundedMap<CounterKey, MetricAggregator> counters = new BoundedMap();
    private MetricEngine metricService;
    private static final String[] strings;

    public InfoPointMetricRegistry(MetricEngine metricService) {
        this.metricService = metricService;
    }

    @Override
    public void reset() {
        // Clears the cache only, and the engine keeps its aggregators, so the next getAggregation
        // for a key asks the engine for a new one.
        this.counters.clear();
    }

    public void onInit() {
    }

    /**
     * Any exception from createAggregator propagates before the put, so a failed creation leaves
     * nothing cached. Keys count as equal by CounterKey's equals and hashCode.
     */
    public MetricAggregator getAggregation(CounterKey key) throws MetricCreationException, MetricCollectionException {
        MetricAggregator aggregation = (MetricAggregator)this.counters.get(key);
        if (aggregation == null) {
            aggregation = this.metricService.createAggregator(key.getMetric());
            this.counters.put(key, aggregation);
        }
        return aggregation;
    }

    /**
     * Protected so that a subclass can change the metric that getCallsPerMin hands to the engine;
     * the key here carries only the type and the info point name.
     */
    protected Metric createCallsPerMinCounter(String infoPointName) {
        CounterKey key = new CounterKey(InfoPointPerformanceCounterType.CALLS_PER_MIN, infoPointName);
        return key.getMetric();
    }

    /**
     * Never cached, so each call asks the engine again. Callers must handle null, which means that
     * creation or collection failed and a warning has been logged.
     */
    public MetricAggregator getCallsPerMin(String infoPointName) {
        Metric counter = this.createCallsPerMinCounter(infoPointName);
        try {
            return this.metricService.createAggregator(counter);
        }
        catch (MetricCreationException e) {
            log.warn(strings[1], e);
        }
        catch (MetricCollectionException e) {
            log.warn(strings[0], e);
        }
        return null;
    }

    public MetricAggregator getAverageResponseTime(String name) {
        Metric counter = this.createAverageResponseTimeCounter(name);
        try {
            return this.metricService.createAggregator(counter);
        }
        catch (MetricCreationException e) {
            log.warn(strings[1], e);
        }
        catch (MetricCollectionException e) {
            log.warn(strings[0], e);
        }
        return null;
    }

    protected Metric createAverageResponseTimeCounter(String infoPointName) {
        CounterKey key = new CounterKey(InfoPointPerformanceCounterType.AVERAGE_RESPONSE_TIME, infoPointName);
        return key.getMetric();
    }

    /**
     * Builds its key inline, unlike the other getters, so no protected factory method can be
     * overridden to change this metric.
     */
    public MetricAggregator getErrorCount(String infoPointName) {
        CounterKey key = new CounterKey(InfoPointPerformanceCounterType.NUMBER_OF_ERRORS, infoPointName);
        try {
            return this.metricService.createAggregator(key.getMetric());
        }
        catch (MetricCreationException e) {
            log.warn(strings[1], e);
        }
        catch (MetricCollectionException e) {
            log.warn(strings[1], e);
        }
        return null;
    }

    public MetricAggregator getErrorsPerMin(String infoPointName) {
        try {
            Metric counter = this.createErrorsPerMinCounter(infoPointName);
            return this.metricService.createAggregator(counter);
        }
        catch (MetricCreationException e) {
            log.warn(strings[1], e);
        }
        catch (MetricCollectionException e) {
            log.warn(strings[0], e);
        }
        return null;
    }

    protected Metric createErrorsPerMinCounter(String infoPointName) {
        CounterKey key = new CounterKey(InfoPointPerformanceCounterType.ERRORS_PER_MIN, infoPointName);
        return key.getMetric();
    }

    /**
     * Example: a definition with rollup AVERAGE, name "checkout" and identifier "a1" gives the key
     * (AVERAGE_RESPONSE_TIME, "checkout", "a1"); any other rollup gives CALLS_PER_MIN. The engine
     * aggregator is removed only if the cache held an entry for that key.
     */
    public void removeCounter(InfoPointMetricDefinition infoPointMetricDefinition, String identifier) {
        CounterKey key = new CounterKey(infoPointMetricDefinition.getMetricTimeRollupType() == MetricTimeRollupType.AVERAGE ? InfoPointPerformanceCounterType.AVERAGE_RESPONSE_TIME : InfoPointPerformanceCounterType.CALLS_PER_MIN, infoPointMetricDefinition.getName(), identifier);
        MetricAggregator aggr = (MetricAggregator)this.counters.remove(key);
        if (aggr != null) {
            this.metricService.removeAggregator(key.getMetric());
            if (log.isTraceEnabled()) {
                log.trace(String.format(strings[2], key.getMetric().getName()));
            }
        }
    }

    /**
     * Does nothing when the match point has no name. The first loop drops cached entries whose key
     * equals the name. The second loop removes the two-argument key of every counter type, which
     * covers aggregators made by the uncached getters.
     */
    public void removeByName(MethodMatchPoint pojo) {
        // When this flag is set, each loop below stops after its first pass
        boolean breakFlag = AgentState.controlFlag != 0;
        String name = pojo.getName();
        if (name != null) {
            CacheIterator iter = this.counters.keyIterator();
            while (iter.hasNext()) {
                CounterKey key = (CounterKey)iter.next();
                if (name.equals(key.getKey())) {
                    this.metricService.removeAggregator(key.getMetric());
                    if (log.isTraceEnabled()) {
                        log.trace(String.format(strings[2], key.getMetric().getName()));
                    }
                    // Removed through the iterator, after the engine call, so that the walk over
                    // the remaining keys can continue.
                    iter.remove();
                }
                if (!breakFlag) continue;
                break;
            }
            InfoPointPerformanceCounterType[] allTypes = (InfoPointPerformanceCounterType[])ExitPointNames.valuesOf(InfoPointPerformanceCounterType.class);
            InfoPointPerformanceCounterType[] types = allTypes;
            int length = types.length;
            int index = 0;
            while (index < length) {
                InfoPointPerformanceCounterType type = types[index];
                // This two-argument key has no identifier, so aggregators keyed with one, as in
                // removeCounter, are reached only through the cache loop above.
                CounterKey key = new CounterKey(type, name);
                this.metricService.removeAggregator(key.getMetric());
                if (log.isTraceEnabled()) {
                    log.trace(String.format(strings[2], key.getMetric().getName()));
                }
                if (breakFlag) break;
                ++index;
            }
        }
    }

    static {
        // Runs once at class load. Index 0 is the warning for collection failures, index 1 the one
        // for creation failures, and index 2 the trace format that takes a metric name.
        log = Logger.getLogger(InfoPointMetricRegistry.decodeXor(InfoPointMetricRegistry.toXorChars("")));
        strings = new String[]{InfoPointMetricRegistry.decodeXor(InfoPointMetricRegistry.toXorChars("")), InfoPointMetricRegistry.decodeXor(InfoPointMetricRegistry.toXorChars("")), InfoPointMetricRegistry.decodeXor(InfoPointMetricRegistry.toXorChars(""))};
    }

    // First step of decoding an obfuscated string constant
    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            char[] array = chars;
            int n = 0;
            array[n] = (char)((int)array[n] ^ 81);
        }
        return chars;
    }

    // XORs each character with a key cycling over five values
    private static String decodeXor(char[] chars) {
        int length = chars.length;
        int i = 0;
        while (i < length) {
            char[] array = chars;
            int n = i;
            array[n] = (char)((int)array[n] ^ (i % 5 != 0 ? (i % 5 != 1 ? (i % 5 != 2 ? (i % 5 != 3 ? "Q".toCharArray()[0] : 28) : 51) : 94) : 8));
            ++i;
        }
        return new String(chars).intern();
    }
}
