/*
 * Keeps one metric aggregator per cross application call key and adds each reported call value to
 * every aggregator whose key matches it. recordCrossAppCall turns one call into one to four keyed
 * records: a per-component summary for every call, an app-wide summary and an upstream record only
 * for asynchronous calls, and a downstream record when a business transaction name is given.
 * recordMetric creates aggregators lazily through the metric engine and keeps them in a bounded
 * map shared by all callers. reset empties that map, so the next record for a key starts a new
 * aggregator.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CrossAppBreadCrumb;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

/**
 * Records cross application call metrics. Each key describes one cross application call together with
 * the exit point, the calling component and, where known, the upstream and downstream business transactions.
 * Summary keys leave the cross application details null.
 */
public class CrossAppMetricsRecorder implements ResettableMetrics {
    /**
     * Factory for new aggregators; it is only called when a key has no aggregator in metricGroups
     * yet.
     */
    private final MetricEngine metricGenerator;
    /**
     * Holds one aggregator per distinct key, so repeated calls with equal key fields add to the
     * same aggregator.
     */
    private final BoundedMap<CrossAppDownstreamPerformanceCounterKey, MetricAggregator> metricGroups;

    private static final Logger LOGGER = Logger.getLogger(xorToString(xorToChars("")));
    /**
     * Used with String.format, with the caught exception as its only argument.
     */
    private static final String logFormat = xorToString(xorToChars(""));


    /**
     * The map starts empty, so no aggregator exists until the first recordMetric call.
     */
    CrossAppMetricsRecorder(MetricEngine metricGenerator) {
        this.metricGenerator = metricGenerator;
        this.metricGroups = new BoundedMap<CrossAppDownstreamPerformanceCounterKey, MetricAggregator>();
    }

    /**
     * Values recorded before the reset are not carried over, because later records get new
     * aggregators from the engine.
     */
    public void reset() {
        //Clear all the metrics groups
        metricGroups.clear();
    }

    /**
     * Nothing has to happen at the end of a cycle here.
     */
    public void onEnd() {
    }

    /**
     * Example: a SYNC call with upstreamBT "X" makes two records, APP_SUMMARY_FOR_COMPONENT and
     * BT_METRIC_FOR_DOWNSTREAM_BT_SYNC. An ASYNC call with a null upstreamBT makes three: the
     * component summary, APP_SUMMARY_CROSS_APP and BT_METRIC_FOR_UPSTREAM_BT_ASYNC. The crossAppId
     * is left out of the component summary key, so calls with different ids share that aggregator.
     */
    public void recordCrossAppCall(String sourceApp, String sourceTier, TransactionExitPointType exitType, String exitCallName, BTPerformanceCounterType serverType,
                  String crossAppName, String crossAppId, String crossAppComponent, String upstreamBT, CrossAppBreadCrumb.CallType callType, long value) {
        //Capture App Summary Metric for a given cross app call exit point
        recordMetric(sourceApp, sourceTier, exitType, exitCallName, serverType,
                crossAppName, null, crossAppComponent, null,
                CrossAppDownstreamPerformanceCounterKey.MetricType.APP_SUMMARY_FOR_COMPONENT, value, callType);

        // The app-wide summary key leaves every cross application field null, so all asynchronous
        // calls through one exit point add to a single aggregator.
        if (callType == CrossAppBreadCrumb.CallType.ASYNC) {
            //Capture App Summary Metric for a given cross app call
            recordMetric(sourceApp, sourceTier, exitType, exitCallName, serverType,null, null, null, null,
                    CrossAppDownstreamPerformanceCounterKey.MetricType.APP_SUMMARY_CROSS_APP, value, callType);

            //Capture Metric for Upstream BT for a given cross app call
            recordMetric(sourceApp, sourceTier, exitType, exitCallName, serverType, crossAppName, crossAppId, crossAppComponent,
                    null, CrossAppDownstreamPerformanceCounterKey.MetricType.BT_METRIC_FOR_UPSTREAM_BT_ASYNC, value, callType);
        }

        //Capture Metric for downstream BT for a given cross app call when that BT is known
        if (upstreamBT != null) {
            // upstreamBT fills the key's downstreamBT slot. Any call type other than SYNC,
            // including null, selects the ASYNC metric type.
            recordMetric(sourceApp, sourceTier, exitType, exitCallName, serverType, crossAppName, crossAppId, crossAppComponent,
                    upstreamBT, callType == CrossAppBreadCrumb.CallType.SYNC ?
                    CrossAppDownstreamPerformanceCounterKey.MetricType.BT_METRIC_FOR_DOWNSTREAM_BT_SYNC :
                    CrossAppDownstreamPerformanceCounterKey.MetricType.BT_METRIC_FOR_DOWNSTREAM_BT_ASYNC, value, callType);
        }
    }


    private void recordMetric(String sourceApp, String sourceTier, TransactionExitPointType exitType, String exitCallName, BTPerformanceCounterType serverType,
                   String crossAppName, String crossAppId, String crossAppComponent, String downstreamBT, CrossAppDownstreamPerformanceCounterKey.MetricType metricType, long value,
                   CrossAppBreadCrumb.CallType callType) {
        // Any exception, from building the key or from the engine, is logged and swallowed, so
        // recordCrossAppCall goes on to its remaining records.
        try {
            // callType is part of the key, so the same exit with different call types gets
            // separate aggregators.
            CrossAppDownstreamPerformanceCounterKey key = new CrossAppDownstreamPerformanceCounterKey(sourceApp, sourceTier, exitType, exitCallName, serverType, crossAppName, crossAppId, crossAppComponent,
                    downstreamBT, metricType, callType);
            MetricAggregator metric = metricGroups.get(key);
            // This is a check followed by putIfAbsent. If two threads miss on the same new key,
            // both create aggregators, but only the first one stored is kept and used.
            if (metric == null) {
                metric = metricGenerator.createAggregator(key.toDefinition());
                MetricAggregator existing = metricGroups.putIfAbsent(key, metric);
                if (existing != null) {
                    metric = existing;
                }
            }
            metric.addConditional(value, true);
        }
        catch (Exception e) {
            LOGGER.error(String.format(logFormat, e), e);
        }
    }

    // Decoding of obfuscated string literals
    private static char[] xorToChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x7E;
        }
        return chars;
    }

    /**
     * XORs each char in place with a repeating five-value key, starting at index 0, and returns
     * the interned result.
     */
    private static String xorToString(char[] in) {
        final int key[] = new int[]{34, 41, 100, 92, 126};
        final int period = key.length;
        for (int i = 18234 / 18234 - 1; i < in.length; i++) {
            char currentByte = in[i];
            currentByte ^= key[i % period];
            in[i] = currentByte;
        }
        return new String(in).intern();
    }
}
