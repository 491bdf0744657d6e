/*
 * Records exit point calls into a TransactionExitPointMetrics built from the metrics service's
 * engine, and lets the period cycle reset it and reinitialize it. Each public entry point first
 * asks the global transaction monitor whether it is disabled, and returns if so. This check runs
 * on every call, so disabling or enabling takes effect without rebuilding this object. Creation
 * and collection failures raised by the delegate are logged as warnings and are not rethrown to
 * the caller.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class ExitPointMetricsReporter implements ResettableMetrics {
    /**
     * The logger name and both message prefixes are computed during static initialization by
     * passing the text through toCharArray and then decodeString.
     */
    private static final Logger log = Logger.getLogger(decodeString(toCharArray("")));
    private static final String[] messages = {decodeString(toCharArray("")), decodeString(toCharArray("")) };

    /**
     * Delegate recorder of the actual metrics.
     */
    private final TransactionExitPointMetrics delegate;

    public ExitPointMetricsReporter(MetricsService metricsService) {
        delegate = new TransactionExitPointMetrics(metricsService.getMetricEngine());
    }

    public void reportExitPoint(TransactionExitPointType exitPointType, String exitPointIdentifier, int cumulatedWeight, boolean sync) {
        if (isDisabled()) {
            return;
        }

        // The exit point type, identifier, cumulatedWeight and sync flag are passed through
        // unchanged.
        reportToDelegate(exitPointType, exitPointIdentifier, cumulatedWeight, sync);
    }

    private void reportToDelegate(TransactionExitPointType exitPointType, String exitPointIdentifier, int cumulatedWeight, boolean sync) {
        try {
            delegate.recordExitPoint(
                    exitPointType, exitPointIdentifier, cumulatedWeight, sync);
        } catch (MetricCreationException e) {
            // messages[0] goes with creation failures and messages[1] with collection failures.
            // The exception is passed as the second argument, so log4j records its stack trace.
            log.warn(messages[0] + exitPointType + "", e);
        } catch (MetricCollectionException e) {
            log.warn(messages[1] + exitPointType + "", e);
        }
    }

    /**
     * Start metrics gathering for a new time period by flushing the {@link #delegate}.
     */
    public void reset() {
        if (isDisabled()) {
            return;
        }
        delegate.reset();
    }

    /**
     * End metrics gathering for a time period by re-initializing the {@link #delegate}.
     */
    public void endMetrics() {
        if (isDisabled()) {
            return;
        }
        // endMetrics calls the delegate's init, while reset calls the delegate's reset.
        delegate.init();
    }

    private boolean isDisabled() {
        return TransactionMonitorService4.getTransactionMonitor().isDisabled();
    }

    /**
     * Converts the encoded text to characters; a single character is pre-masked.
     */
    private static char[] toCharArray(String data) {
        char[] dataChars = data.toCharArray();
        if (dataChars.length < 2) {
            // For a single character, this mask is applied first, and then decodeString applies
            // key 38 at index 0.
            dataChars[0] ^= 0x7f;
        }
        return dataChars;
    }

    /**
     * XOR-decodes the characters with a repeating five-value key and interns the result.
     */
    private static String decodeString(char[] data) {
        for (int i = 0, len = data.length; i < len; ++i) {
            // The key is chosen by i % 5, so index 5 reuses the key for index 0. The array passed
            // in is overwritten in place.
            data[i] ^= switch (i % 5) {
                case 0 -> 38;
                case 1 -> 127;
                case 2 -> 113;
                case 3 -> 85;
                default -> 127;
            };
        }
        // intern() makes equal results share one String instance.
        return new String(data).intern();
    }

}
