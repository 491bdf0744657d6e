/*
 * Base performance metric that holds a count, a name and a counter type and turns them into tagged
 * attributes under the BT_METRICS root. createAggregator then builds a metric whose path is those
 * tags plus the counter type's metric name. Subclasses such as ExitPointMetric2 extend
 * buildBaseMessage with their own attributes and use the enabled flag, reset and recycle for
 * pooling; here recycle does nothing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.protocol.agent.util.Resettable;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

public class PerformanceMetric implements Resettable
{

	private static final Logger logger = Logger
			.getLogger(decodeString(decodeChars("")));

	protected long count;
	protected BTPerformanceCounterType counterType;
	protected String name;
	/**
	 * Starts false and is set back to false by reset; ExitPointMetric2 pools an instance only
	 * while this is true.
	 */
	protected boolean enabled = false;
	/**
	 * Taken once per instance, at construction, from ExitPointFilter.getInstance; subclasses
	 * consult it to decide how an exit point is named.
	 */
	protected final ExitPointFilter txMonitor;


	/**
	 * One shared zero-length result for getAggregators, since the base metric adds no extra
	 * aggregators.
	 */
	private static final Metric[] emptyAggregators = {};

	public PerformanceMetric(long count, String name, BTPerformanceCounterType counterType)
	{
		this.count = count;
		this.counterType = counterType;
		this.name = name;
		txMonitor = ExitPointFilter.getInstance();
	}

	/**
	 * @return the count
	 */
	public long getCount()
	{
		return count;
	}

	/**
	 * @return the counterType
	 */
	public BTPerformanceCounterType getCounterType()
	{
		return counterType;
	}

	/**
	 * The count is always added as a string attribute, and the name only when it is non-null, so a
	 * null name yields just the prefix and the count.
	 */
	protected MetricAttributes buildBaseMessage() {
		MetricAttributes tags;
		tags = new MetricAttributes(MetricConstants.BT_METRICS);
		tags.setPrefix(strings[2]);
		tags.addAttribute(strings[1], String.valueOf(count));
		if (null != name) {
			tags.addAttribute(strings[0], name);
		}
		return tags;
	}

	public Metric[] getAggregators() {
		return emptyAggregators;
	}

	public Metric createAggregator()
	{
		MetricAttributes tags = buildBaseMessage();
		MetricEvent message = new MetricEvent(tags, MetricNames.getMetricName(counterType));

		if (logger.isTraceEnabled()) {
			logger.trace(strings[4] + message + "");
		}

		return PerformanceCounterMappings.createBtMetric(message.getMetricPath(), counterType);
	}

	/**
	 * Leaves out count, which still agrees with equals because equal objects also have equal types
	 * and names; with a null name the hash is just the counter type's hash.
	 */
	public int hashCode()
	{
		int result = ExitPointNames.hashCodeOf(counterType);
		if (null != name) {
			result = 37 * result + name.hashCode();
		}
		return result;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof PerformanceMetric)) {
			return false;
		}

		PerformanceMetric that = (PerformanceMetric) obj;

		if (this.count != that.getCount()) {
			return false;
		}

		if (this.counterType != that.getCounterType()) {
			return false;
		}

		if (!CollectionUtils.areEqual(this.name, that.name)) {
			return false;
		}

		return true;
	}

	public String toString() {
		return strings[3] + ExitPointNames.nullSafeToString(counterType, counterType) + "";
	}

	public void recycle()
	{
	}

	protected void reset()
	{
		this.count = 0;
		this.counterType = null;
		this.name = null;
		this.enabled = false;
	}
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isEnabled()
	{
		return enabled;
	}
	private static String decodeString(char[] buff) {
		char[] karr = (new char[]{119, 37, 89, 12, 96});
		for (int i = 0, n = buff.length; i < n; i++) {
			buff[i] ^= karr[i % karr.length];
		}
		return (new String(buff)).intern();
	}

	private static char[] decodeChars(String str) {
		char[] buff = str.toCharArray();
		if (buff.length<2) {
			buff[0] ^= 96;
		}
		return buff;
	}

	private final static String[] strings = new String[] {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

}
