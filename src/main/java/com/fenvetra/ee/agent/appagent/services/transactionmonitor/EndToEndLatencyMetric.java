/*
 * Records end-to-end latency for one transaction point when it completes. collectMetric stamps the
 * end time, takes the skew as the latency, and feeds it into aggregators on the current
 * transaction's origin, keyed by exit id. It then classifies the latency from the threshold
 * manager or the stall state, increments the matching slow, very slow or stall counter, and stores
 * in a volatile flag whether the latency was slow. The verdict is also passed to the snapshot
 * collector when one exists. Message templates and the logger name are built once in the static
 * block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCheckResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.PerformanceMetric2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

import java.util.List;

public class EndToEndLatencyMetric extends AbstractTransactionPoint
{

	static final Logger logger;

	/**
	 * Message templates filled in the static initializer: index 0 formats toString, 1 the error
	 * message, and 2 and 3 the debug line.
	 */
	private static final String strings[];

	private static final String className;

	/** Set once the collected latency was found slow or very slow against the BT's thresholds. */
	private volatile boolean slow;

	public EndToEndLatencyMetric(long startTime, String strExitPointId, IConfigurationChannel configChanel)
	{
		super(startTime, strExitPointId, configChanel);
	}

	@Override
	public String getTypeName()
	{
		return className;
	}

	@Override
	public long collectMetric(MetricReporter reporter, MetricsRecorder recorder, AgentContext agentContext, CorrelationInfo correlationInfo)
	{
		// When markCompleted reports false, the method returns -1 and records no metric.
		if (!markCompleted())
		{
			return -1L;
		}
		// Stays -1 unless a current transaction is found and all metric work finishes without an
		// exception; in that case it becomes the latency.
		long result = -1L;
		long endTime = Clock.currentTimeMillis();
		updateEndTime(endTime);
		// getSkew is called after updateEndTime has stored the new end time, and this value feeds
		// every aggregate and threshold check below.
		long delta = getSkew();
		MonitoredTransaction txDetails = correlationInfo.getMonitoredTransaction();
		if (txDetails != null)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug((new StringBuilder()).append(strings[3]).append(delta).append(strings[2]).append(txDetails.getId()).append("").toString());
			}
			List entries = correlationInfo.getEntries();
			if (entries != null && entries.size() > 0)
			{
				// Only the first correlation entry is used; its node id, parsed as a long, keys
				// every metric this call creates.
				ExitPoint exitEntry = (ExitPoint)entries.get(0);
				long exitId = Long.parseLong(exitEntry.getNodeId());
				List metricTags = CollectionUtils.newList();
				try
				{
					TransactionContext3 context = agentContext.getCurrentTransaction();
					if (context != null)
					{
						TransactionMetricsCollector metricsCollector = context.getOrigin().getMetrics();
						MetricAggregator aggregator = metricsCollector.getAverageEndToEndCounter();
						// When the collector has no cached aggregator, one is fetched or created
						// through a metric keyed on exitId and the counter type.
						if (aggregator == null)
						{
							PerformanceMetric2 metric = new PerformanceMetric2(exitId, BTPerformanceCounterType.AVERAGE_END_TO_END_LATENCY_TIME, metricTags);
							aggregator = context.getOrigin().getMetrics().getOrCreateAggregator(metric);
						}
						aggregator.add(delta);
						aggregator = metricsCollector.getNumEndToEndCounter();
						if (aggregator == null)
						{
							PerformanceMetric2 metric = new PerformanceMetric2(exitId, BTPerformanceCounterType.NUM_END_TO_END_COUNT, metricTags);
							aggregator = context.getOrigin().getMetrics().getOrCreateAggregator(metric);
						}
						aggregator.add(1L);
						ThresholdCheckResult result1 = null;
						// A stalled transaction gets a STALL verdict built from its stall details,
						// but when AgentState.stateFlag is non-zero the threshold manager's
						// verdict replaces it.
						if (context.isStalled())
						{
							result1 = new ThresholdCheckResult(com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCompareResult.Result.STALL, context.getStallDetails(), null);
							if (AgentState.stateFlag != 0)
							{
								result1 = agentContext.getThresholdManager().getMetrics(context.getOrigin(), (int)delta);
							}
						} else
						{
							result1 = agentContext.getThresholdManager().getMetrics(context.getOrigin(), (int)delta);
						}
						if (result1 != null)
						{
							BTPerformanceCounterType counter = null;
							// Maps the verdict to a counter: SLOW to the slow count,
							// EXTREMELY_SLOW to the very slow count, STALL to the stall count; any
							// other verdict leaves counter null and adds nothing.
							if (result1.getResult() == com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCompareResult.Result.SLOW)
							{
								counter = BTPerformanceCounterType.SLOW_END_TO_END_LATENCY_COUNT;
							} else
							if (result1.getResult() == com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCompareResult.Result.EXTREMELY_SLOW)
							{
								counter = BTPerformanceCounterType.VERY_SLOW_END_TO_END_LATENCY_COUNT;
							} else
							if (result1.getResult() == com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCompareResult.Result.STALL)
							{
								counter = BTPerformanceCounterType.STALL_END_TO_END_LATENCY_COUNT;
							}
							// Only slow and very slow verdicts set the flag; a STALL verdict, for
							// example, increments the stall count yet leaves slow false.
							slow = counter == BTPerformanceCounterType.SLOW_END_TO_END_LATENCY_COUNT
									|| counter == BTPerformanceCounterType.VERY_SLOW_END_TO_END_LATENCY_COUNT;
							if (counter != null)
							{
								PerformanceMetric2 metric = new PerformanceMetric2(exitId, counter, metricTags);
								context.getOrigin().getMetrics().getOrCreateAggregator(metric).add(1L);
							}
							SnapshotData dataCollector = context.getSnapshot();
							if (dataCollector != null)
							{
								// The snapshot receives the latency narrowed to int, together with
								// the verdict and the transaction.
								dataCollector.record((int)delta, result1, context);
							}
						}
						result = delta;
					}
				}
				catch (Exception e)
				{
					// The failure is logged with the exit node id, and result stays -1.
					logger.error(String.format(strings[1], new Object[] {
						e, exitEntry.getNodeId()
					}), e);
				}
			}
		}
		return result;
	}

	/** Whether the end-to-end latency, once collected, was slow or very slow. */
	public boolean isSlow()
	{
		return slow;
	}

	@Override
	public Logger getLogger()
	{
		return logger;
	}

	@Override
	public String toString()
	{
		return String.format(strings[0], new Object[] {
			super.toString()
		});
	}

	/**
	 * Sets up the logger, the type name returned by getTypeName, and the four message templates
	 * when the class loads.
	 */
	static 
	{
		String as[] = new String[4];
		logger = Logger.getLogger(decode(scramble("")));
		className = ReflectionUtil.getClassName(EndToEndLatencyMetric.class);
		as[0] = decode(scramble(""));
		as[1] = decode(scramble(""));
		as[2] = decode(scramble(""));
		as[3] = decode(scramble(""));
		strings = as;
	
	}

	// Decodes the encoded string constants used by this class.
	private static char[] scramble(String text) {
        	// An input shorter than two characters has its first char XORed once here, before
        	// decode runs.
        	char[] buf = text.toCharArray();
        	if (buf.length < 2)
            		buf[0] ^= 82;
        	return buf;
    	}

    	private static String decode(char[] buf) {
        	// Each char is XORed with a key chosen by its position modulo 5, so positions 0 and 5
        	// share a key; the rebuilt string is interned.
        	for (int i = 0, size = buf.length;i < size;i++) {
            		char c = buf[i];
            		switch (i % 5) {
                		case 0:
                    			c ^= 110;
                    		break;
                		case 1:
                    			c ^= 95;
                    		break;
                		case 2:
                    			c ^= 70;
                    		break;
                		case 3:
                    			c ^= 99;
                    		break;
                		default:
                    			c ^= 82;
                    		break;
            		}
            	buf[i] = c;
        	}
        	return new String(buf).intern();
    	}



}
