/*
 * Describes one exit-point performance measurement, keyed by exit-point type and label on top of
 * the count, name and counter type kept by PerformanceMetric, and turns it into attribute tags
 * from which aggregator metric paths are built. createAggregator adds an exit-point attribute and
 * a label attribute to the base tags, while getAggregators builds one extra metric under the
 * exit-call path. obtain and recycle share a per-thread pool that holds at most one spare
 * instance, so a metric is obtained, reported and then recycled on the same thread.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

public class ExitPointMetric2 extends PerformanceMetric
{

	private static Logger logger = Logger
			.getLogger(decodeString(decodeChars("")));

	protected TransactionExitPointType exitPointType;
	protected String exitPointName;
	protected String label;
	protected String alternateName;
	protected boolean useFormat;

	/**
	 * Shared by every instance; each thread sees its own slot, which holds either nothing or one
	 * reset instance waiting for obtain.
	 */
	static final ThreadLocalHolder<ExitPointMetric2> pool = new ThreadLocalHolder<ExitPointMetric2>();

	public ExitPointMetric2(long count, String name, BTPerformanceCounterType counterType,
			TransactionExitPointType exitPointType, String exitPointName, String label,
			boolean useFormat)
	{
		super(count, name, counterType);
		this.exitPointType = exitPointType;
		this.exitPointName = exitPointName;
		this.label = label;
		this.useFormat = useFormat;
	}

	/**
	 * Only this constructor sets alternateName; when it is non-null, buildMessage reports it in
	 * place of the exit-point name or type.
	 */
	public ExitPointMetric2(long count, String name, BTPerformanceCounterType counterType,
			TransactionExitPointType exitPointType, String exitPointName, String label, String alternateName,
			boolean useFormat)
	{
		super(count, name, counterType);
		this.exitPointType = exitPointType;
		this.exitPointName = exitPointName;
		this.label = label;
		this.alternateName = alternateName;
		this.useFormat = useFormat;
	}

	public TransactionExitPointType getExitPointType()
	{
		return exitPointType;
	}

	public String getLabel()
	{
		return label;
	}

	/**
	 * Builds a single metric whose path is the exit-call attribute path, prefixed by one of two
	 * fixed strings plus the label, with the counter type's metric name appended; useFormat picks
	 * the prefix.
	 */
	public Metric[] getAggregators()
	{
		MetricAttributes msg = new MetricAttributes(MetricConstants.EXIT_CALL_METRICS);

		if (useFormat) {
			msg.setPrefix(strings[0] + label);
		} else {
			msg.setPrefix(strings[1] + label);
		}

		return new Metric[]
		{ PerformanceCounterMappings.createBtMetric(msg.toPath()
				+ MetricNames.getMetricName(counterType), counterType) };
	}

	public Metric createAggregator()
	{
		MetricAttributes message = buildMessage();

		MetricEvent tagBasedMetricMessage = new MetricEvent(message,
				MetricNames.getMetricName(counterType));

		if (logger.isTraceEnabled()) {
			logger.trace(strings[8] + tagBasedMetricMessage + "");
		}

		return PerformanceCounterMappings.createBtMetric(tagBasedMetricMessage.getMetricPath(), counterType);
	}

	/**
	 * The exit-point attribute takes the first value that applies: alternateName if set, else
	 * exitPointName if the exit-point filter matches this type and name, else the type's string
	 * form; the label attribute is either run through a fixed format string or used as is.
	 */
	protected MetricAttributes buildMessage() {
		MetricAttributes tags = buildBaseMessage();
		if (null == alternateName) {
			if (txMonitor.matches(exitPointType, exitPointName)) {
				tags.addAttribute(strings[4], exitPointName);
			} else {
				tags.addAttribute(strings[4], ExitPointNames.nullSafeToString(exitPointType, exitPointType));
			}
		} else {
			tags.addAttribute(strings[4], String.valueOf(alternateName));
		}

		if (useFormat) {
			tags.addAttribute(strings[5], String.format(strings[2], strings[3], label));
		} else {
			tags.addAttribute(strings[5], label);
		}
		return tags;
	}

	/**
	 * Uses the usual 17/37 mixing; with a null label the result is 37 * (37 * 17 +
	 * super.hashCode()) + the type's hash, and exitPointName, alternateName and useFormat are left
	 * out just as in equals.
	 */
	public int hashCode()
	{
		int result = 17;
		result = 37 * result + super.hashCode();
		result = 37 * result
				+ ExitPointNames.hashCodeOf(exitPointType);
		if (label != null)
		{
			result = 37 * result + label.hashCode();
		}
		return result;
	}

	/**
	 * Requires equal base fields (count, counter type, name), the very same exit-point type
	 * instance and equal labels.
	 */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof ExitPointMetric2))
		{
			return false;
		}

		ExitPointMetric2 that = (ExitPointMetric2) obj;

		if (super.equals(that))
		{
			if (this.exitPointType != that.getExitPointType())
			{
				return false;
			}

			if (!this.label.equals(that.getLabel()))
			{
				return false;
			}

			return true;
		}

		return false;
	}

	public String toString()
	{
		return super.toString()
				+ strings[6] + count
				+ strings[7] + getLabel() + "";
	}

	/**
	 * Reuses the thread's pooled instance when there is one and otherwise constructs a new one; a
	 * pooled instance has been reset, so its alternateName is null and it stays disabled until
	 * setEnabled is called.
	 */
	public static ExitPointMetric2 obtain(long count, String name, BTPerformanceCounterType counterType,
			TransactionExitPointType exitPointType, String exitPointName, String label,
			boolean useFormat)
	{
		ExitPointMetric2 metric = (ExitPointMetric2) pool.get();
		if (metric == null)
		{
			return new ExitPointMetric2(count, name, counterType, exitPointType, exitPointName, label, useFormat);
		}
		// Empties the slot before handing the instance out, so a second obtain on the same thread
		// builds a fresh object instead of returning the one already in use.
		pool.set(null);

		metric.count = count;
		metric.name = name;
		metric.counterType = counterType;
		metric.exitPointType = exitPointType;
		metric.exitPointName = exitPointName;
		metric.label = label;
		metric.useFormat = useFormat;

		return metric;
	}

	public void recycle()
	{
		if (this.enabled)
		{
			// Only pool this instance when the pool is empty, so that at most
			// one instance is kept per thread.
			if (pool.get() == null)
			{
				this.reset();
				pool.set(this);
			}
		}
	}

	/**
	 * alternateName has to be cleared here because obtain never overwrites it.
	 */
	protected void reset()
	{
		super.reset();
		this.alternateName = null;
		this.exitPointType = null;
		this.label = null;
	}

	private static String decodeString(char[] buff) {
		char[] karr = (new char[]{42, 52, 5, 6, 43});
		for (int i = 0, n = buff.length; i < n; i++) {
			buff[i] ^= karr[i % karr.length];
		}
		return (new String(buff)).intern();
	}

	private static char[] decodeChars(String str) {
		char[] buff = str.toCharArray();
		if (buff.length<2) {
			buff[0] ^= 43;
		}
		return buff;
	}

	private final static String[] strings = new String[] {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

}
