/*
 * Records info-point call metrics for method match points through an InfoPointMetricRegistry built
 * on the metrics service's engine. Each match point carries an aggregation holder, created on
 * first use and stored on the match point, that caches its aggregators and, per alias, extra
 * average-response-time and calls-per-minute aggregators. recordCall feeds a call's count, elapsed
 * time and second count, while the per-alias methods look up or create counters keyed by
 * CounterKey. reset clears the registry and the failure count that callers raise and test against
 * a fixed limit.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.AggregationHolder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.MethodMatchPoint;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricLookupException;
import com.fenvetra.ee.controller.api.dto.InfoPointMetricDefinition;
import org.apache.log4j.Logger;

public class MetricsRegistry implements ResettableMetrics {
    private static final int INITIAL_COUNT = 1;
    private static final Logger logger = Logger.getLogger("".intern());

    private final InfoPointMetricRegistry registry;
    private final MetricsService metricsService;
    private int failureCount;

    public MetricsRegistry(MetricsService metricsService) {
        this.metricsService = metricsService;
        this.registry = new InfoPointMetricRegistry(metricsService.getMetricEngine());
        failureCount = 0;
    }

    public void reset() {
        this.registry.reset();
        this.failureCount = 0;
    }

    public void onInit() {
        // no-op
    }

    /**
     * Counts one call and passes 1 as the second count on success and 0 on failure; a failed call
     * taking 40 records 1, 40 and 0.
     */
    public void recordCall(long elapsed, boolean success, String alias, MethodMatchPoint matchPoint) {
        recordCall(elapsed, INITIAL_COUNT, success ? INITIAL_COUNT : 0L, alias, matchPoint);
    }

    public void recordCall(long elapsed, long extra, long extra2, String alias, MethodMatchPoint matchPoint) {
        // A missing holder is built here from aggregations named by alias, whereas the per-alias
        // methods below name it by entry point; whichever call comes first decides the holder.
        AggregationHolder holder = matchPoint.getRecorder();
        if (holder == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("".intern() + alias);
            }
            holder = createAggregation(alias, matchPoint);
        }

        // The three values go to the holder's first, second and fourth aggregations;
        // createAggregation leaves the third slot null and it is never touched here.
        holder.firstAggregation.add(extra);
        holder.secondAggregation.add(elapsed);
        holder.fourthAggregation.add(extra2);
        // Trace-only check comparing the identities of the holder's aggregators with those the
        // engine returns for counters requested from the registry under the same alias, showing
        // whether both point to the same objects; these counters are requested only when tracing
        // is on.
        if (logger.isTraceEnabled()) {
            int firstAgg = System.identityHashCode(holder.firstAggregation);
            int secondAgg = System.identityHashCode(holder.secondAggregation);
            int fourthAgg = System.identityHashCode(holder.fourthAggregation);

            StringBuilder sb = new StringBuilder();
            sb.append("".intern() + alias);
            sb.append("".intern());
            sb.append("".intern()).append(firstAgg).append("".intern());
            sb.append("".intern()).append(secondAgg).append("".intern());
            sb.append("".intern()).append(fourthAgg);

            logger.trace(sb.toString());

            Metric metric = registry.createCallsPerMinCounter(alias);
            Metric metric2 = registry.createAverageResponseTimeCounter(alias);
            Metric metric3 = registry.createErrorsPerMinCounter(alias);

            int a1 = aggregatorIdentity(metric, metricsService.getMetricEngine());
            int a2 = aggregatorIdentity(metric2, metricsService.getMetricEngine());
            int a3 = aggregatorIdentity(metric3, metricsService.getMetricEngine());

            StringBuilder sb2 = new StringBuilder();
            sb2.append("".intern() + alias);
            sb2.append("".intern() + a1).append("".intern());
            sb2.append("".intern() + a2).append("".intern());
            sb2.append("".intern() + a3);

            logger.trace(sb2.toString());
        }
    }

    /**
     * Returns the identity hash of the engine's aggregator for the metric, or 0 when the lookup
     * fails, since the identity hash of null is 0.
     */
    private int aggregatorIdentity(Metric metric, MetricEngine reader) {
        MetricAggregator agg = null;
        try {
            agg = reader.getAggregator(metric);
        } catch (MetricLookupException e) {
            logger.trace("".intern() + metric.getName() + "".intern());
        }

        return System.identityHashCode(agg);
    }

    private AggregationHolder createAggregation(String name, MethodMatchPoint matchPoint) {
        // Passes null for the holder's third aggregation and attaches the holder to the match
        // point, so later calls for this point reuse it.
        AggregationHolder holder = new AggregationHolder(this.registry.getCallsPerMin(name), this.registry.getAverageResponseTime(name), null, this.registry.getErrorsPerMin(name));
        matchPoint.setRecorder(holder);
        return holder;
    }

    public MetricAggregator getAverageResponseTime(String alias, String entryPoint, MethodMatchPoint matchPoint) {
        AggregationHolder holder = matchPoint.getRecorder();
        if (holder == null) {
            holder = createAggregation(entryPoint, matchPoint);
        }

        // Per-alias aggregators are cached in the holder by name, so the registry is consulted
        // once per alias per match point; the CounterKey takes alias as its alias and entryPoint
        // as its key.
        MetricAggregator metricAggregator = holder.getAggregationByName(alias);
        CounterKey key = null;
        try {
            if (metricAggregator == null) {
                key = new CounterKey(InfoPointPerformanceCounterType.AVERAGE_RESPONSE_TIME, alias, entryPoint);

                metricAggregator = this.registry.getAggregation(key);
                holder.putAggregationByName(alias, metricAggregator);
            }
        } catch (MetricCreationException mcex) {
            logger.warn("".intern() + key + "".intern(), mcex);
        } catch (MetricCollectionException mcex) {
            logger.warn("".intern() + key + "".intern(), mcex);
        }

        return metricAggregator;
    }

    public void recordAverageResponseTime(String alias, long extra, String entryPoint, MethodMatchPoint matchPoint) {
        if (logger.isTraceEnabled()) {
            logger.trace("".intern() + entryPoint + "".intern() + alias);
        }

        getAverageResponseTime(alias, entryPoint, matchPoint).add(extra);
    }

    public void recordCallsPerMin(String alias, long extra, String entryPoint, MethodMatchPoint matchPoint) {
        if (logger.isTraceEnabled()) {
            logger.trace("".intern() + entryPoint + "".intern() + alias);
        }

        AggregationHolder holder = matchPoint.getRecorder();
        if (holder == null) {
            holder = createAggregation(entryPoint, matchPoint);
        }

        // Uses the holder's by-key cache, separate from the by-name cache of
        // getAverageResponseTime, so one alias can hold one aggregator of each type.
        MetricAggregator metricAggregator = holder.getAggregationByKey(alias);
        CounterKey key = null;
        try {
            if (metricAggregator == null) {
                key = new CounterKey(InfoPointPerformanceCounterType.CALLS_PER_MIN, alias, entryPoint);

                metricAggregator = this.registry.getAggregation(key);
                holder.putAggregationByKey(alias, metricAggregator);
            }
            // Inside the try, so a failed creation logs a warning and the value is dropped instead
            // of the exception reaching the caller.
            metricAggregator.add(extra);
        } catch (MetricCreationException mcex) {
            logger.warn("".intern() + key + "".intern(), mcex);
        } catch (MetricCollectionException mcex) {
            logger.warn("".intern() + key + "".intern(), mcex);
        }
    }

    /**
     * Removes the registry's counter for this definition under the given entry point rather than
     * adding one.
     */
    public void registerMetric(InfoPointMetricDefinition def, String entryPoint) {
        if (logger.isTraceEnabled()) {
            logger.trace("".intern() + def + "".intern() + entryPoint);
        }

        this.registry.removeCounter(def, entryPoint);
    }

    /**
     * Removes the match point's entries from the registry through removeByName.
     */
    public void registerMethod(MethodMatchPoint matchPoint) {
        if (logger.isTraceEnabled()) {
            logger.trace("".intern() + matchPoint.getName());
        }

        this.registry.removeByName(matchPoint);
    }

    private static final int FAILURE_LIMIT = 5;

    /**
     * Strictly greater, so it turns true only after the sixth increment since the last reset.
     */
    public boolean isOverThreshold() {
        return failureCount > FAILURE_LIMIT;
    }

    public void incrementFailures() {
        failureCount++;
    }
}
