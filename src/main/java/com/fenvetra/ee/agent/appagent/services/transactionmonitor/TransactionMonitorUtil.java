/*
 * Static helpers that attach per-transaction async metrics to a CorrelationInfo.
 * resolveTransaction and resolveAsyncTransaction first look for a metric cached on the transaction
 * context's async state. If none is cached, they may create one, store it back there for later
 * calls, and set it on the correlation. attachBusinessTransaction and completeCorrelation reach
 * the transaction store and the monitor through TransactionMonitorService4. setTransactionIndex
 * records one index on both metrics, and logAsyncConfig collects time metrics for async
 * correlations and logs their async config at debug level.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import org.apache.log4j.Logger;

public class TransactionMonitorUtil {

    /**
     * Indices 0 to 2 are debug prefixes placed before a metric label. Index 3 is a String.format
     * pattern that takes the origin's internal name and the async config.
     */
    private static final String[] messages = {
            decodeXorChars("".toCharArray()),
            decodeXorChars("".toCharArray()),
            decodeXorChars("".toCharArray()),
            decodeXorChars("".toCharArray()),
    };

    /**
     * Returns the cached counter when one exists. If none is cached and isBackend is false, it
     * passes null to the correlation and returns null, so a non-backend call never creates a
     * counter. If none is cached and isBackend is true, it creates a counter with
     * Clock.currentTimeMillis and the context name, caches it on the async state, and sets it on
     * the correlation.
     */
    public static AverageAsyncProcessingTimeCounter resolveTransaction(TransactionContext3 context, CorrelationInfo correlationInfo, Logger logger, IConfigurationChannel jarFileMessagePump, boolean isBackend) {
        int qd = AgentState.utilState;
        AverageAsyncProcessingTimeCounter counter = context.getAsyncState().getProcessingTimeCounter();
        if (counter == null) {
            if (!isBackend) {
                // counter is null on this path, so null is what the correlation receives.
                correlationInfo.setAverageAsyncProcessingTimeCounter(counter);
                return counter;
            }
            counter = new AverageAsyncProcessingTimeCounter(Clock.currentTimeMillis(), context.getName(), jarFileMessagePump);
            if (logger.isDebugEnabled()) {
                logger.debug(messages[0] + counter.getLabel());
            }

            //store it into the specific location
            context.getAsyncState().setProcessingTimeCounter(counter);
            // With AgentState.utilState at zero, this returns at once. Otherwise checkCounter is
            // incremented and execution falls through to the debug line and the same
            // set-and-return below.
            if (0 == qd) {
                correlationInfo.setAverageAsyncProcessingTimeCounter(counter);
                return counter;
            }
            AgentState.checkCounter++;
        }
        if (logger.isDebugEnabled()) {
            logger.debug(messages[1] + counter.getLabel());
        }

        correlationInfo.setAverageAsyncProcessingTimeCounter(counter);
        return counter;
    }

    /**
     * Does nothing when the store is null. Otherwise it sets the store's entry for the
     * correlation's transaction context as the correlation's end-to-end metric.
     */
    public static void attachBusinessTransaction(CorrelationInfo correlationInfo) {
        AsyncTransactionConfigManager transactionStore = TransactionMonitorService4.getTransactionStore();
        if (transactionStore == null) {
            return;
        }
        correlationInfo.setEndToEndLatencyMetric(transactionStore.getOrCreateEntry(correlationInfo.getTransactionContext()));
    }

    /** Collects the metrics of a correlation once the activity that produced it is recorded. */
    public static void completeCorrelation(CorrelationInfo correlationInfo) {
        // Uses the result of getTransactionMonitor directly, so a monitor must already be
        // available.
        TransactionMonitorService4.getTransactionMonitor().getTransactionDefinitions().collect(correlationInfo);
    }

    /**
     * Either metric may be null and is then skipped; the same index is recorded on each metric
     * that is present.
     */
    public static void setTransactionIndex(AverageAsyncProcessingTimeCounter averageAsyncProcessingTimeCounter, EndToEndLatencyMetric endToEndLatencyMetric, int transactionIndex) {
        if (averageAsyncProcessingTimeCounter != null) {
            averageAsyncProcessingTimeCounter.recordCount(transactionIndex);
        }
        if (endToEndLatencyMetric != null) {
            endToEndLatencyMetric.recordCount(transactionIndex);
        }
    }

    /**
     * Returns null when isAsync is false and leaves the correlation untouched. Otherwise it reuses
     * the metric cached on the async state, or gets one from the store and caches it, so later
     * calls for the same context skip the store. The correlation receives the metric in both
     * cases, and transactionStore is used only when the cache is empty. When
     * AgentState.checkCounter is non-zero, utilState is incremented.
     */
    public static EndToEndLatencyMetric resolveAsyncTransaction(boolean isAsync, TransactionContext3 transactionContext, CorrelationInfo correlationInfo, Logger logger, AsyncTransactionConfigManager transactionStore) {
        int qd = AgentState.utilState;
        EndToEndLatencyMetric endToEnd = null;
        if (isAsync) {
            endToEnd = transactionContext.getAsyncState().getEndToEndLatencyMetric();
            if (endToEnd == null) {
                endToEnd = transactionStore.getOrCreateEntry(transactionContext);
                if (logger.isDebugEnabled()) {
                    logger.debug(messages[2] + endToEnd.getLabel());
                }
                //store it into the specific location
                transactionContext.getAsyncState().setEndToEndLatencyMetric(endToEnd);
            }

            correlationInfo.setEndToEndLatencyMetric(endToEnd);
        }

        if (!(0 == AgentState.checkCounter)) {
            qd++;
            AgentState.utilState = qd;
        }
        return endToEnd;
    }

    /**
     * Does nothing for a null or non-async correlation. collectTimeMetrics runs for every async
     * correlation, whether or not debug logging is on. The log line also needs a non-negative
     * count, debug enabled, and both the async config and the transaction context non-null.
     */
    public static void logAsyncConfig(Logger logger, CorrelationInfo correlationInfo, TransactionContext3 transactionContext, TransactionMetricsCollector2 transactionMetricsCollector) {
        if (correlationInfo == null) {
            return;
        }
        int ret = correlationInfo.isAsync() ? 1 : 0;
        if (ret == 1) {
            long count = transactionMetricsCollector.collectTimeMetrics(correlationInfo);
            if (count >= 0) {
                if (logger.isDebugEnabled()) {
                    AsyncTransactionConfig config = correlationInfo.getAsyncConfig();
                    if (config != null && transactionContext != null) {
                        logger.debug(String.format(messages[3], transactionContext.getOrigin().getInternalName(), config));
                    }
                }
            }
        }
    }

    /**
     * XORs each char in place with a key that repeats every five positions and returns the
     * interned string.
     */
    private static String decodeXorChars(char[] xr) {
        int offset = 0;
        int len = xr.length;
        while (offset < len) {
            char[] cArr = xr;
            cArr[offset] = (char) (((int) xr[offset]) ^ (offset % 5 == 0 ? 96 : offset % 5 == 1 ? 95 : offset % 5 == 2 ? 13 : offset % 5 == 3 ? 44 : 72));
            offset++;
        }
        return new String(xr).intern();
    }
}
