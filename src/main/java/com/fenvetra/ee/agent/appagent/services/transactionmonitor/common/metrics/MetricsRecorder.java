/*
 * Records per-transaction and per-exit-point counters into a TransactionMetrics2 registry that it
 * creates and owns. Every per-tier entry point takes the tier from the component of the last
 * ExitPoint in a list, which may be null. Exit-call paths either delegate to the registry or build
 * a metric key (ExitPointMetric2, ExitPointMetric3 or JmsExitCallMetric), look up its aggregator
 * with metrics.getMetric, add a value and then recycle the key. MetricCreationException and
 * MetricCollectionException are caught and logged at warn level, so these two failures never reach
 * callers; reset clears the registry.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallback;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * Records transaction and exit point metrics into {@link TransactionMetrics2}.
 */
public class MetricsRecorder implements ResettableMetrics
{
	private static final Logger LOG;

	/** Default count parameter for aggregating metrics. */
	private static final int DEFAULT_COUNT = 1;
	/**
	 * Created in the constructor from the given MetricsService; getMetricsRegistry hands out this
	 * same instance.
	 */
	private final TransactionMetrics2 metrics;
	private final AgentContext context;
	private static final String[] STRINGS = { decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")) };

	static
	{
		LOG = Logger.getLogger(decode(toChars("")));
	}

	public MetricsRecorder(MetricsService metricService, AgentContext context)
	{
		this.metrics = new TransactionMetrics2(metricService);
		this.context = context;
	}

	/**
	 * Resets the collected metrics.
	 */
	@Override
	public void reset()
	{
		metrics.reset();
	}

	public void stop()
	{
		// No-op
	}

	/**
	 * For a chain [A with component "web", B with component "db"], the result is "db". It returns
	 * null for a null or empty list, or when the last element has no component, and that null is
	 * then used as the tier name.
	 */
	private String lastTierName(List<ExitPoint> tierCallChain)
	{
		if (null != tierCallChain && !tierCallChain.isEmpty())
		{
			ExitPoint tier = tierCallChain.get(tierCallChain.size() - 1);
			if (tier.getComponent() != null) {
				return tier.getComponent();
			}
		}
		return null;
	}

	/**
	 * Records an overall transaction response time.
	 * 
	 * @param duration The duration of an individual transaction.
	 */
	public void recordInvocation(int duration, TransactionContext3 txContext)
	{
		// When a context is not recordable, nothing is counted at all, including calls, response
		// time, errors and socket data.
		if (!txContext.isRecordable()) {
			return;
		}
		String tierName = lastTierName(txContext.getSegments());
		
		// Each invocation adds one call, while the response-time average receives the duration
		// through addConditional with the flag set to true.
		metrics.getCallsPerMinMetric(tierName).add(1L);
		
		metrics.getAverageResponseTimeMetric(tierName).addConditional(duration, true);
		if (txContext.hasErrors())
			metrics.getErrorsPerMinMetric(tierName).add(1L);
		
		// The six socket counters are updated only when the context reports socket activity, and
		// each receives the context's total for this transaction.
		if (txContext.hasSocketActivity()) {
			metrics.getSocketReadCountMetric(tierName).add(txContext.getReadCount());
	        metrics.getSocketReadBytesMetric(tierName).add(txContext.getSocketReadBytes());
	        metrics.getSocketReadTimeMetric(tierName).add(txContext.getSocketReadTime());
	        
	        metrics.getSocketWriteCountMetric(tierName).add(txContext.getWriteCount());
	        metrics.getSocketWriteBytesMetric(tierName).add(txContext.getSocketWriteBytes());
	        metrics.getSocketWriteTimeMetric(tierName).add(txContext.getSocketWriteTime());
		}
	}

	/**
	 * Records an overall asynchronous transaction processing time.
	 * 
	 * @param duration The duration of asynchronous processing.
	 */
	public void recordDuration(long duration)
	{
	    // This counter has no tier and no recordable check, so every call is counted.
	    metrics.getAsyncProcessingTimeMetric().addConditional(duration, true);
	}

	/**
	 * Records a number of infrastructure errors per minute.
	 * 
	 * @param count Count of infrastructure errors.
	 */
	public void recordCount(TransactionContext3 txContext, int count)
	{
		// A null context is allowed here and leads to a null tier name; the given count is added
		// as it is, unlike the other per-tier counters, which add one.
		String name = null;
		if (null != txContext) {
			List<ExitPoint> tierCallChain = txContext.getSegments();
			name = lastTierName(tierCallChain);
		}
        
		metrics.getInfrastructureErrorsMetric(name).add(count);
	}

	/**
	 * Records a potentially problematic situation for a transaction instance.
	 */
	public void recordCallCount(TransactionContext3 txContext)
	{
		if (!txContext.isRecordable()) {
			return;
		}
		String name = lastTierName(txContext.getSegments());
		// This increments the warning-SLA counter by one for the tier.
		metrics.getWarningSlaMetric(name).add(1L);
	}

	/**
	 * Records a likely problem for a transaction instance.
	 */
	public void recordErrorCount(TransactionContext3 txContext)
	{
		if (!txContext.isRecordable()) {
			return;
		}
		String name = lastTierName(txContext.getSegments());
        // This increments the critical-SLA counter by one for the tier.
        metrics.getCriticalSlaMetric(name).add(1L);
	}

	/**
	 * Records a hung transaction instance.
	 */
	public void recordStallCount(TransactionContext3 txContext)
	{   
	    if (!txContext.isRecordable()) {
			return;
		}
		String name = lastTierName(txContext.getSegments());
        // This increments the stalls counter by one for the tier.
        metrics.getStallsMetric(name).add(1L);
	}

	public void recordExitPoint(TransactionContext3 txContext, List<ExitPoint> exitPoints, String exitPointName,
		TransactionExitPointType exitPointType, String subType, boolean shouldTrack, int duration, boolean isError,
		boolean rollup, ExitCallback exitCallback, boolean forceRecord)
	{
		try
		{
			// The tier comes from the exitPoints list passed in, not from the context's segments.
			String abridgedName = lastTierName(exitPoints);
			metrics.recordExitPoint(txContext, abridgedName, exitPointName, exitPointType, subType, shouldTrack,
				duration, isError, rollup, exitCallback, forceRecord);
		}
		catch (MetricCreationException ex)
		{
			LOG.warn(STRINGS[3] + ExitPointNames.nullSafeToString(exitPointType, exitPointType) + STRINGS[1] + exitPointName
				+ STRINGS[0], ex);
		}
		catch (MetricCollectionException ex)
		{
			LOG.warn(STRINGS[2] + ExitPointNames.nullSafeToString(exitPointType, exitPointType) + STRINGS[1] + exitPointName + "",
				ex);
		}
	}
	
	public void recordMetric(ExitCallMetric recordMetric, long duration) {
		try
        {
			metrics.getMetric(recordMetric).add(duration);
			// The key is recycled only after add succeeds; when either exception is thrown, the
			// warning is logged and recycle is not reached.
			recordMetric.recycle();
        }
        catch (MetricCreationException ex)
        {
            LOG.warn(STRINGS[4] + recordMetric.toString() + "", ex);
        }
        catch (MetricCollectionException ex)
        {
            LOG.warn(STRINGS[5] + recordMetric.toString() + "", ex);
        }
	}

	/**
	 * Returns null when the registry throws either exception, so callers must handle a null group.
	 */
	public MetricGroup getMetricGroup(String exitPointName,
			TransactionExitPointType exitPointType, List<ExitPoint> exitPoints,
			String cleanedHostname, boolean shouldTrack, boolean rollup) {
		try
		{
			String abridgedName = lastTierName(exitPoints);
			String exitPointTypeName = ExitPointNames.nullSafeToString(exitPointType, exitPointType);
			MetricGroup m = metrics.getOrCreateMetrics(abridgedName, exitPointName, exitPointType, exitPointTypeName, cleanedHostname, shouldTrack, rollup);
			return m;
		}
		catch (MetricCreationException ex)
		{
			LOG.warn(STRINGS[3] + ExitPointNames.nullSafeToString(exitPointType, exitPointType) + STRINGS[1] + exitPointName
				+ STRINGS[0], ex);
		}
		catch (MetricCollectionException ex)
		{
			LOG.warn(STRINGS[2] + ExitPointNames.nullSafeToString(exitPointType, exitPointType) + STRINGS[1] + exitPointName + "",
				ex);
		}
		return null;
	}

	public void recordExitPointByType(TransactionContext3 txContext, String exitPointName,
			TransactionExitPointType exitPointType, List<ExitPoint> exitPoints,
			String subType, boolean shouldTrack, int duration,
			boolean isError, boolean rollup, ExitCallback exitCallback, boolean forceRecord) {
		try
		{
			String abridgedName = lastTierName(exitPoints);
			metrics.recordExitPointByType(txContext, abridgedName, exitPointName, exitPointType, subType, shouldTrack,
				duration, isError, rollup, exitCallback, forceRecord);
		}
		catch (MetricCreationException ex)
		{
			LOG.warn(STRINGS[3] + ExitPointNames.nullSafeToString(exitPointType, exitPointType) + STRINGS[1] + exitPointName
				+ STRINGS[0], ex);
		}
		catch (MetricCollectionException ex)
		{
			LOG.warn(STRINGS[2] + ExitPointNames.nullSafeToString(exitPointType, exitPointType) + STRINGS[1] + exitPointName + "",
				ex);
		}
	}

	public void recordHttpMetrics(List<ExitPoint> exitPoints,
			TransactionExitPointType exitPointType, String exitPointName,
			int duration, boolean recordError, boolean isSlow, int aggCount,
			int errorCount)
	{
		String abridgedName = lastTierName(exitPoints);
		// The type's text serves as the type name, and recordMinute is fixed at false for HTTP
		// metrics.
		ExitPointMetric2 callMetric = ExitPointMetric2.obtain(getComponentId(), abridgedName, BTPerformanceCounterType.CALLS_PER_MIN, exitPointType, ExitPointNames.nullSafeToString(exitPointType, exitPointType), exitPointName, false);
		
        // Nothing is submitted unless isSlow is true. For example, isSlow true with aggCount 3,
        // duration 450 and recordError false adds 3 calls and 450 to the average, and creates no
        // error metric.
        if (isSlow)
        {
            submitMetricCount(callMetric, aggCount);
            
        	ExitPointMetric2 avgMetric = ExitPointMetric2.obtain(getComponentId(), abridgedName, BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, exitPointType, ExitPointNames.nullSafeToString(exitPointType, exitPointType), exitPointName, false);
        	submitErrorMetric(avgMetric, duration);
        	
            if (recordError) {
            	ExitPointMetric2 errorMetric = ExitPointMetric2.obtain(getComponentId(), abridgedName, BTPerformanceCounterType.ERRORS_PER_MIN, exitPointType, ExitPointNames.nullSafeToString(exitPointType, exitPointType), exitPointName, false);
            	submitMetricCount(errorMetric, errorCount);
            }
        }
	}
	
	private long getComponentId() {
		return TransactionMonitorService4.getComponentId();
	}

	public void recordExitCallMetrics(List<ExitPoint> tierName,
			TransactionExitPointType exitPointType, String exitPointName,
			String backendName, boolean recordMinute, int duration,
			boolean isError, boolean isSlow, int callsCount, int errorsCount,
			int minDuration, int maxDuration)
	{
		String abridgedName = lastTierName(tierName);
		// Here backendName fills the name slot that the HTTP path fills with exitPointName, and
		// the caller's recordMinute is passed through.
		ExitPointMetric2 callMetric = ExitPointMetric2.obtain(getComponentId(), abridgedName, BTPerformanceCounterType.CALLS_PER_MIN, exitPointType, exitPointName, backendName, recordMinute);
		
        if (isSlow)
        {
            submitMetricCount(callMetric, callsCount);
            
        	ExitPointMetric2 avgMetric = ExitPointMetric2.obtain(getComponentId(), abridgedName, BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, exitPointType, exitPointName, backendName, recordMinute);
        	// The average receives pre-aggregated data. With callsCount 4, minDuration 10,
        	// maxDuration 90 and duration 200, this calls addBulk(200, 4, 10, 90).
        	submitMetricSummary(avgMetric, callsCount, minDuration, maxDuration, duration);
        	
        	if (isError) {
        		ExitPointMetric2 errorMetric = ExitPointMetric2.obtain(getComponentId(), abridgedName, BTPerformanceCounterType.ERRORS_PER_MIN, exitPointType, exitPointName, backendName, recordMinute);
        		submitMetricCount(errorMetric, errorsCount);
        	}
        }		
	}
	
	public void recordTypeMetric(String tierName, List<ExitPoint> tierCallChain,
			TransactionExitPointType exitPointType) {
		 // A null type is logged and dropped before any metric is built.
		 if (exitPointType == null) {
			LOG.warn(STRINGS[6]);
			return;
		}
		recordMetricSet(tierName, tierCallChain, exitPointType, ExitPointNames.nullSafeToString(exitPointType, exitPointType));
	}

	public void recordMetricSet(String tierName, List<ExitPoint> tierCallChain,
			TransactionExitPointType exitPointType, String typeName)
	{
		String abridgedName = lastTierName(tierCallChain);
		
		PerformanceMetric pm;
		if (exitPointType == null) {
			LOG.warn(STRINGS[6]);
			return;
		}
		// EXIT_POINT_ORDINALS maps JMS to 1 and every other type to 0. JMS normally submits a
		// JmsExitCallMetric and returns; if AgentState.breakEarly is set, that metric is discarded
		// and an ExitPointMetric3 is submitted in its place, as for the default case.
		switch (ExitPointTypeMap.EXIT_POINT_ORDINALS[exitPointType.ordinal()]) {
			case 1:
				pm = new JmsExitCallMetric(getComponentId(), abridgedName, BTPerformanceCounterType.CALLS_PER_MIN, tierName);
				if (AgentState.breakEarly) break;
				submitMetric(pm);
				return;
			default:
				break;
		}
		pm = new ExitPointMetric3(getComponentId(), abridgedName, BTPerformanceCounterType.CALLS_PER_MIN, tierName, exitPointType, typeName);
		submitMetric(pm);
	}

	
	/**
	 * Adds DEFAULT_COUNT, which is one occurrence.
	 */
	protected void submitMetric(PerformanceMetric performanceMetrics) {
		submitMetricCount(performanceMetrics, DEFAULT_COUNT);
	}
	
	private void submitMetricCount(PerformanceMetric performanceMetrics, int count) {
		try
        {
			metrics.getMetric(performanceMetrics).add(count);
			performanceMetrics.recycle();
        }
        catch (MetricCreationException ex)
        {
            LOG.warn(STRINGS[4] + performanceMetrics.toString() + "", ex);
        }
        catch (MetricCollectionException ex)
        {
            LOG.warn(STRINGS[5] + performanceMetrics.toString() + "", ex);
        }
	}
	
	/**
	 * Behaves like submitMetricCount; the recordHttpMetrics caller passes a duration rather than a
	 * count.
	 */
	private void submitErrorMetric(PerformanceMetric performanceMetrics, int count) {
		try
        {
			metrics.getMetric(performanceMetrics).add(count);
			performanceMetrics.recycle();

        }
        catch (MetricCreationException ex)
        {
            LOG.warn(STRINGS[4] + performanceMetrics.toString() + "", ex);
        }
        catch (MetricCollectionException ex)
        {
            LOG.warn(STRINGS[5] + performanceMetrics.toString() + "", ex);
        }
	}
	
	private void submitMetricSummary(PerformanceMetric performanceMetrics,
			int count, long min, long max, long total) {
		try
        {
			// The argument order differs from this method's parameters: total comes first, then
			// count, min and max.
			metrics.getMetric(performanceMetrics).addBulk(total, count, min, max);
			performanceMetrics.recycle();
        }
        catch (MetricCreationException ex)
        {
            LOG.warn(STRINGS[4] + performanceMetrics.toString() + "", ex);
        }
        catch (MetricCollectionException ex)
        {
            LOG.warn(STRINGS[5] + performanceMetrics.toString() + "", ex);
        }
	}
	
	public TransactionMetrics2 getMetricsRegistry() {
		return metrics;
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x35;
		}
		return chars;
	}

	// Reverses the XOR encoding of the string constants.
	private static String decode(char[] chars)
	{
		// Indices 2 and 3 share key 10, so index 8 uses 8 % 5 = 3 and key 10, while index 9 uses
		// the default key 53.
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 19;
					break;
				case 1:
					key = 35;
					break;
				case 2:
					key = 10;
					break;
				case 3:
					key = 10;
					break;
				default:
					key = 53;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
