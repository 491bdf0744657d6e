package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCheckResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCompareResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTCurrentMinuteThresholds;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.RequestThreshold;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

/**
 * The slow and very slow thresholds of each business transaction for the current minute. A request
 * of a starting node is slow when it takes longer than the configured percentage of the
 * transaction's moving average response time (BTRequestThresholds startingNodeSlowThreshold and
 * startingNodeExtremelySlowThreshold). The thresholds are worked out from the moving average when a
 * transaction first asks for them in a minute and kept by transaction id; {@link #run()} starts a
 * new minute. A threshold of 0 (no configuration, or no average yet) marks no request slow.
 */
public class TransactionThresholdManager implements ThresholdManager
{
    private static final Logger logger = Logger.getLogger(TransactionThresholdManager.class);

    private final BoundedMap<Long, BTCurrentMinuteThresholds> thresholdsByMinute = new BoundedMap<Long, BTCurrentMinuteThresholds>();

    public BTCurrentMinuteThresholds getThresholds(MonitoredTransaction transaction)
    {
        BTCurrentMinuteThresholds thresholds = thresholdsByMinute.get(transaction.getId());
        if (thresholds == null) {
            thresholds = computeThresholds(transaction);
            thresholdsByMinute.put(transaction.getId(), thresholds);
        }
        return thresholds;
    }

    public ThresholdCheckResult getMetrics(MonitoredTransaction transaction, int duration)
    {
        return compare(getThresholds(transaction), duration);
    }

    public ThresholdCheckResult getMetricsFor(MonitoredTransaction transaction, int duration)
    {
        return getMetrics(transaction, duration);
    }

    public ThresholdCheckResult getMetricsAt(long transactionId, int duration)
    {
        BTCurrentMinuteThresholds thresholds = thresholdsByMinute.get(transactionId);
        return (thresholds == null) ? ThresholdCheckResult.BELOW_THRESHOLD : compare(thresholds, duration);
    }

    /** Starts a new minute: the thresholds are worked out again from the moving averages. */
    public void run()
    {
        thresholdsByMinute.clear();
    }

    public String getThresholdKey(RequestThreshold threshold)
    {
        return threshold.getPercentageThreshold() + "/" + threshold.getPercentageThresholdEvaluationMinutes();
    }

    public BoundedMap<Long, BTCurrentMinuteThresholds> getThresholdsByMinute()
    {
        return thresholdsByMinute;
    }

    public void resetThresholds(MonitoredTransaction transaction)
    {
        thresholdsByMinute.remove(transaction.getId());
    }

    private BTCurrentMinuteThresholds computeThresholds(MonitoredTransaction transaction)
    {
        BTCurrentMinuteThresholds thresholds = new BTCurrentMinuteThresholds();
        TransactionMetricsCollector metrics = transaction.getMetrics();
        BTRequestThresholds config = (metrics != null) ? metrics.getThresholds() : null;
        float average = (metrics != null && metrics.isAverageResponseTimeReady()) ? metrics.getAverageResponseTimeSum() : 0f;
        int slow = 0;
        int verySlow = 0;
        if (config != null) {
            slow = percentOf(config.getStartingNodeSlowThreshold(), average);
            verySlow = percentOf(config.getStartingNodeExtremelySlowThreshold(), average);
        }
        thresholds.setMovingAverage(average);
        thresholds.setSlowThreshold(slow);
        thresholds.setVerySlowThreshold(verySlow);
        thresholds.setSlowThresholdForDisplay(String.valueOf(slow));
        thresholds.setVerySlowThresholdForDisplay(String.valueOf(verySlow));
        thresholds.setTransactionId(transaction.getId(), transaction.getEndpointConfigs());
        if (logger.isDebugEnabled()) {
            logger.debug("Thresholds of transaction " + transaction.getId() + ": " + thresholds);
        }
        return thresholds;
    }

    private static int percentOf(RequestThreshold threshold, float average)
    {
        return (threshold == null) ? 0 : (int) (average * threshold.getPercentageThreshold() / 100f);
    }

    private static ThresholdCheckResult compare(BTCurrentMinuteThresholds thresholds, int duration)
    {
        if (thresholds.getVerySlowThreshold() > 0 && duration > thresholds.getVerySlowThreshold()) {
            return new ThresholdCheckResult(ThresholdCompareResult.Result.EXTREMELY_SLOW, thresholds.getVerySlowThresholdForDisplay(), thresholds);
        }
        if (thresholds.getSlowThreshold() > 0 && duration > thresholds.getSlowThreshold()) {
            return new ThresholdCheckResult(ThresholdCompareResult.Result.SLOW, thresholds.getSlowThresholdForDisplay(), thresholds);
        }
        return new ThresholdCheckResult(ThresholdCompareResult.Result.BELOW_THRESHOLD, thresholds.getSlowThresholdForDisplay(), thresholds);
    }
}
