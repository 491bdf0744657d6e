/*
 * Describes one exit-point metric by exit type, exit name and counter type, and turns it into a
 * metric whose path depends on a shared filter. buildMetricName adds two fixed segments, then
 * either the exit name when ExitPointFilter matches the type and name, or the type's text
 * otherwise. buildMetric wraps that name in a MetricEvent named after the counter type and maps it
 * to the final metric. reset nulls all three identity fields and clears inUse, so buildMetric must
 * not be called again until subclasses set those fields.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter2;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.Resettable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * Metric of an exit point, identified by its type and name.
 */
public class ExitPointMetric implements Resettable
{
	private static final Logger LOG;

	protected BTPerformanceCounterType counterType;
	protected TransactionExitPointType exitPointType;
	protected String name;
	protected boolean inUse = false;
	/**
	 * Fetched from the shared ExitPointFilter when the object is built; it alone decides whether
	 * the exit name or the type appears in the path.
	 */
	private final ExitPointFilter2 metricSource;
	private static final String[] STRINGS = { decode(toChars("")), decode(toChars("")),
			decode(toChars("")) };

	static
	{
		LOG = Logger.getLogger(decode(toChars("")));
	}

	// ---------------------------------------------------------------
	// Constructors/Initializers/Disposers
	// ---------------------------------------------------------------

	public ExitPointMetric(TransactionExitPointType exitType, String name, BTPerformanceCounterType counterType)
	{
		this.exitPointType = exitType;
		this.name = name;
		this.counterType = counterType;
		this.inUse = false;
		metricSource = ExitPointFilter.getInstance();
	}

	// ---------------------------------------------------------------
	// Public methods
	// ---------------------------------------------------------------

	/**
	 * Each ExitPointMetric has a type associated with it
	 */
	public BTPerformanceCounterType getCounterType()
	{
		return counterType;
	}

	/**
	 * Returns the exitPointType associated with this metric.
	 */
	public TransactionExitPointType getExitPointType()
	{
		return this.exitPointType;
	}

	/**
	 * Builds a metric from the ExitPointMetric
	 */
	public Metric buildMetric()
	{
		MetricAttributes metricName = buildMetricName();
		MetricEvent transformed = new MetricEvent(metricName, MetricNames.getMetricName(counterType));
		// The guard keeps the string concatenation, including the event's toString, from running
		// unless trace logging is on.
		if (LOG.isTraceEnabled())
			LOG.trace(STRINGS[2] + transformed + "");
		return PerformanceCounterMappings.createBtMetric(transformed.getMetricPath(), counterType);
	}

	// ---------------------------------------------------------------
	// Protected methods
	// ---------------------------------------------------------------

	protected MetricAttributes buildMetricName()
	{
		MetricAttributes metricName = new MetricAttributes(MetricConstants.DEFAULT);
		metricName.addSegment(STRINGS[1]);

		metricName.addSegment(STRINGS[0]);

		// if we are tracking the name, set the name, otherwise, set the type
		if (metricSource.matches(this.exitPointType, this.name))
		{
			metricName.addSegment(this.name);
			if (!AgentState.breakEarly)
			{
				return metricName;
			}
		}
		// Reached on a miss or through the breakEarly path; it dereferences exitPointType, so that
		// field must not be null here.
		metricName.addSegment(this.exitPointType.toString());
		return metricName;
	}

	// ---------------------------------------------------------------
	// Overrides from Resettable
	// ---------------------------------------------------------------

	public void reset()
	{
		this.name = null;
		this.exitPointType = null;
		this.counterType = null;
		this.inUse = false;
	}

	public void setInUse(boolean inUse)
	{
		this.inUse = inUse;
	}

	public boolean isInUse()
	{
		return this.inUse;
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x37;
		}
		return chars;
	}

	// Reverses the XOR encoding of the string constants.
	private static String decode(char[] chars)
	{
		// The array is changed in place. Each character is XORed with a key picked by index % 5,
		// for example index 6 uses 6 % 5 = 1 and key 32.
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 49;
					break;
				case 1:
					key = 32;
					break;
				case 2:
					key = 66;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 55;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
