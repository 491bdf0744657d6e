/*
 * Holds a fixed table that maps each of six info point performance counter types to a metric
 * label. The table is built once when the class loads, and getMetricName only reads it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps info point performance counter types to their metric names.
 */
public class PerformanceCounterNames 
{
	/**
	 * Label texts, each stored as masked characters and unmasked by fromXorChars during static
	 * initialization.
	 */
	private static final String[] metricNames = new String []
	{
		fromXorChars(""),
		fromXorChars(""),
		fromXorChars(""),
		fromXorChars(""),
		fromXorChars(""),
		fromXorChars("")
	};
	
	private static final Map<InfoPointPerformanceCounterType, MetricLabel> counterNames;
	
	static {
		counterNames = new HashMap <InfoPointPerformanceCounterType, MetricLabel>();
		
		// Array positions do not follow the order of the puts: CALLS_PER_MIN takes entry 4 and
		// NUMBER_OF_CALLS takes entry 0.
		counterNames.put(InfoPointPerformanceCounterType.CALLS_PER_MIN,
				new MetricLabel(metricNames[4]));
		counterNames.put(InfoPointPerformanceCounterType.NUMBER_OF_CALLS,
				new MetricLabel(metricNames[0]));
		counterNames.put(InfoPointPerformanceCounterType.AVERAGE_RESPONSE_TIME,
				new MetricLabel(metricNames[2]));
		counterNames.put(InfoPointPerformanceCounterType.ERRORS_PER_MIN,
				new MetricLabel(metricNames[3]));
		counterNames.put(InfoPointPerformanceCounterType.NUMBER_OF_ERRORS,
				new MetricLabel(metricNames[5]));
		counterNames.put(InfoPointPerformanceCounterType.AVERAGE_CPU_USED,
				new MetricLabel(metricNames[1]));
	}
	
	/**
	 * A type missing from the map makes get return null, so reading label then throws
	 * NullPointerException.
	 */
	static String getMetricName(InfoPointPerformanceCounterType type) {
		return (String)counterNames.get(type).label;
	}

	private static String fromXorChars(String str)
	{
		char[] workStr = str.toCharArray();
		for ( int index$=0, size$=workStr.length; index$ < size$; index$++ )
		{
			// Each character is XORed with a key character chosen by its position modulo 5, so
			// position 7 uses key character 2.
			workStr[index$] = (char) (workStr[index$] ^ "\u0015NT\u0019A".charAt(index$%5));
		}
		return new String( workStr ).intern();
	}
}
