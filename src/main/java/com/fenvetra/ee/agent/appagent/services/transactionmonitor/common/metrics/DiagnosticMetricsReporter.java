/*
 * Records agent-side transaction and diagnostic statistics into a TransactionMetrics registry
 * built from the metrics service's engine. Transaction-level methods skip contexts marked excluded
 * or ignored, then add to fixed counters taken from the registry. Diagnostic methods map an
 * ApplicationDiagnosticDataType to a metric name with keyFor. They then look up or create a keyed
 * aggregator through getOrCreateMetric and add the value, and a failed lookup is logged and the
 * value dropped. reset and refresh go straight to the registry.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallback;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import org.apache.log4j.Logger;

/**
 * Handle all stats needed for the agent's internal use.
 *
 */
public class DiagnosticMetricsReporter implements ResettableMetrics {

    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    private static final int KIND_PRIMARY = 0;

    private static final int KIND_SECONDARY = 1;

    /**
     * Each reporter builds its own registry, and every counter and keyed aggregation written below
     * lives in it.
     */
    private final TransactionMetrics registry;

    public DiagnosticMetricsReporter(MetricsService metricsService) {
        this.registry = new TransactionMetrics(metricsService.getMetricEngine());
    }

    public void reset() {
        registry.reset();
    }

    public void refresh() {
        registry.refresh();
    }


    public void recordTransaction(int runtime, TransactionContext3 active) {
        // An excluded or ignored transaction adds nothing at all, not even its errors or socket
        // activity.
        if (active.isExcluded() || active.isIgnored()) {
            return;
        }

        // Each counted transaction adds one call, and adds its runtime to the average response
        // time counter.
        registry.getCallsPerMinute().addConditional(1L, true);
        registry.getAverageResponseTime().addConditional(runtime, true);

        if (active.hasErrors()) {
            // This goes through recordEvent, so transaction errors and direct recordEvent calls
            // add to the same errors-per-minute counter.
            recordEvent();
        }

        // The six socket counters (read and write, each with count, time and bytes) are the same
        // ones recordSnapshot adds to, so both sources sum together.
        if (active.hasSocketActivity()) {
            registry.getSocketReadCount().add(active.getReadCount());
            registry.getSocketReadTime().add(active.getSocketReadTime());
            registry.getSocketReadBytes().add(active.getSocketReadBytes());

            registry.getSocketWriteCount().add(active.getWriteCount());
            registry.getSocketWriteTime().add(active.getSocketWriteTime());
            registry.getSocketWriteBytes().add(active.getSocketWriteBytes());
        }
    }

    public void recordCount(int count) {
        registry.getInfrastructureErrors().add(count);
    }

    public void recordEvent() {
        registry.getErrorsPerMinute().add(1L);
    }

    /**
     * Only TRACKED_OBJECT, MEMORY and COLLECTIONS have names. Any other type, including null,
     * throws IllegalArgumentException, and so does every public method that calls keyFor with it.
     */
    private String keyFor(ApplicationDiagnosticDataType applicationDiagnosticDataType) {
        if (ApplicationDiagnosticDataType.TRACKED_OBJECT.equals(applicationDiagnosticDataType)) {
            return decodedStrings[3];
        }

        if (ApplicationDiagnosticDataType.MEMORY.equals(applicationDiagnosticDataType)) {
            return decodedStrings[5];
        }

        if (ApplicationDiagnosticDataType.COLLECTIONS.equals(applicationDiagnosticDataType)) {
            return decodedStrings[6];
        }

        throw new IllegalArgumentException(decodedStrings[4] + applicationDiagnosticDataType);
    }

    public void recordCollectionSize(ApplicationDiagnosticDataType areaOfInterest, long metricId, long collectionSize) {
        // The area's name and the metricId together with the counter type form the key, so the
        // same id in two areas gives two separate aggregators.
        recordMetric(keyFor(areaOfInterest), metricId, collectionSize, BTPerformanceCounterType.COLLECTION_SIZE);
    }

    public void recordDeepSize(ApplicationDiagnosticDataType areaOfInterest, long metricId, long deepSize) {
        recordMetric(keyFor(areaOfInterest), metricId, deepSize, BTPerformanceCounterType.DEEP_SIZE);
    }

    public void recordGrowthFactor(ApplicationDiagnosticDataType areaOfInterest, long metricId, long value) {
        recordMetric(keyFor(areaOfInterest), metricId, value, BTPerformanceCounterType.GROWTH_FACTOR);
    }

    public void recordShallowSize(ApplicationDiagnosticDataType areaOfInterest, long metricId, long shallowSize) {
        recordMetric(keyFor(areaOfInterest), metricId, shallowSize, BTPerformanceCounterType.SHALLOW_SIZE);
    }

    public void recordShallowSizeSample(ApplicationDiagnosticDataType areaOfInterest, long shallowSize) {
        submitMetric(keyFor(areaOfInterest), shallowSize, BTPerformanceCounterType.SHALLOW_SIZE);
    }

    public void recordInstanceCount(ApplicationDiagnosticDataType areaOfInterest, long className, long instanceCount) {
        recordMetric(keyFor(areaOfInterest), className, instanceCount, BTPerformanceCounterType.INSTANCE_COUNT);
    }

    public void recordInstanceCountSample(ApplicationDiagnosticDataType areaOfInterest, long instanceCount) {
        submitMetric(keyFor(areaOfInterest), instanceCount, BTPerformanceCounterType.INSTANCE_COUNT);
    }

    public void recordErrorsPerMin(long classType, int errorsPerMin) {
        // The metric name here is fixed (decodedStrings[0]) instead of coming from keyFor, and
        // classType acts as the key's id.
        recordMetric(decodedStrings[0], classType, errorsPerMin, BTPerformanceCounterType.ERRORS_PER_MIN);
    }

    public void recordSkipped(TransactionContext3 active) {
        if (active.isExcluded() || active.isIgnored()) {
            return;
        }

        // Whatever the method name suggests, a counted transaction adds one SLA warning.
        // recordExcluded likewise adds one SLA critical and recordDeferred adds one stall.
        registry.getSlaWarning().add(1L);
    }

    public void recordExcluded(TransactionContext3 active) {
        if (active.isExcluded() || active.isIgnored()) {
            return;
        }

        registry.getSlaCritical().add(1L);
    }

    public void recordDeferred(TransactionContext3 active) {
        if (active.isExcluded() || active.isIgnored()) {
            return;
        }

        registry.getStalls().add(1L);
    }

    public void recordFlush() {
        // This and the next two methods add to end-to-end counters with no context filtering:
        // recordFlush adds one to the rate, recordTime adds the time to latency, and recordReset
        // adds one slow end-to-end.
        registry.getEndToEndRate().add(1L);
    }


    public void recordTime(long time) {
        registry.getEndToEndLatency().add(time);
    }

    public void recordReset() {
        registry.getSlowEndToEnd().add(1L);
    }

    public void recordSnapshot(ExitCallback snapshot) {
        if (snapshot.hasSocketMetrics()) {
            registry.getSocketReadCount().add(snapshot.getSocketReadCount());
            registry.getSocketReadTime().add(snapshot.getSocketReadTime());
            registry.getSocketReadBytes().add(snapshot.getSocketReadBytes());

            registry.getSocketWriteCount().add(snapshot.getSocketWriteCount());
            registry.getSocketWriteTime().add(snapshot.getSocketWriteTime());
            registry.getSocketWriteBytes().add(snapshot.getSocketWriteBytes());
        }
    }

    /**
     * Basic metric creation/registration shortcut.
     */
    private void recordMetric(String metricName, long metricId, long value, BTPerformanceCounterType type) {
        MetricAggregator metricAggregator = getOrCreateMetric(metricName, metricId, type);

        // A null here means getOrCreateMetric already logged a failure, and the value is dropped.
        if (metricAggregator != null) {
            metricAggregator.add(value);
        }
    }

    public MetricAggregator deepSizeMetric(ApplicationDiagnosticDataType areaOfInterest, long className) {
        return getOrCreateMetric(keyFor(areaOfInterest), className, BTPerformanceCounterType.DEEP_SIZE);
    }

    public MetricAggregator collectionSizeMetric(ApplicationDiagnosticDataType areaOfInterest, long className) {
        return getOrCreateMetric(keyFor(areaOfInterest), className, BTPerformanceCounterType.COLLECTION_SIZE);
    }

    public MetricAggregator getOrCreateMetric(String metricName, long metricId, BTPerformanceCounterType type) {
        KeyedCounterMetric metric = new KeyedCounterMetric(type, metricName, metricId);

        // Both checked exceptions are logged at warn with the key and the exception, then null is
        // returned. Every caller must handle null.
        try {
            return registry.getAggregation(metric);
        } catch (MetricCreationException e) {
            logger.warn(decodedStrings[2] + metric.toString() + "" + e);
        } catch (MetricCollectionException e) {
            logger.warn(decodedStrings[1] + metric.toString() + "" + e);
        }

        return null;
    }

    /**
     * This builds the same kind of key as getOrCreateMetric and removes that aggregation from the
     * registry; no value is added.
     */
    protected void submitMetric(String metricName, long metricId, BTPerformanceCounterType type) {
        KeyedCounterMetric metric = new KeyedCounterMetric(type, metricName, metricId);
        registry.removeAggregation(metric);
    }

    public void recordSampled(int size, TransactionContext3 active) {
        if (active.isExcluded() || active.isIgnored()) {
            return;
        }

        // Unlike recordTransaction, this adds the given size to the normal ART counter and does
        // not touch call counts.
        registry.getNormalArt().addConditional(size, true);
    }

    public void recordGauge(int callsPerMinute) {
        // These three gauges add their argument to the HTTP errors, error page redirects and
        // exceptions counters respectively, whatever the parameter names say.
        registry.getHttpErrors().add(callsPerMinute);
    }

    public void recordSecondaryGauge(int errorsPerMinute) {
        registry.getErrorPageRedirects().add(errorsPerMinute);
    }

    public void recordTertiaryGauge(int errorCounter) {
        registry.getExceptions().add(errorCounter);
    }
    /**
     * Although declared last, this is initialized during class initialization, so it is ready
     * before any method runs. By use, [0] is the errors-per-minute name, [1] and [2] are the
     * collection and creation failure log prefixes, [4] is keyFor's error prefix, and [3], [5] and
     * [6] are the area names.
     */
    private static final String[] decodedStrings = {decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars(""))};

    // Prepares an encoded string constant; single-character input gets an extra mask first.
    private static char[] decodeChars(String encoded) {
        char[] chars = encoded.toCharArray();
        if ( chars.length < 2 ){
            // 0x000b*0 is 0, so that term leaves the char as it is and the whole mask is just
            // 0x6b.
            chars[0]= (char) (chars[0]^0x6b^0x000b*0) ;
        }
        return chars;
    }
    // Restores an encoded string constant with a repeating five-value mask.
    private static String decodeString(char[] chars) {
        // Each char is XORed in place with a key by its index mod 5; for example, index 6 gives 6
        // % 5 = 1 and key 0x1d.
        for ( int i=0; i<chars.length ; i++ ){
            switch (i%5) {
                case 0:
                    chars[i] ^= 0x0067;
                    break;
                case 1:
                    chars[i] ^= 0x001d;
                    break;
                case 2:
                    chars[i] ^= 0x007a;
                    break;
                case 3:
                    chars[i] ^= 0x0041;
                    break;
                default:
                    chars[i] ^= 0x006b;
                    break;
            }
        }
        return new String(chars).intern();
    }}
