/*
 * Builds a single component-level metric identifier from a component id and a counter type. Each
 * call to buildMetricKey starts a fresh attribute set, adds one fixed path segment and an
 * attribute that carries the id, wraps it in a MetricEvent named after the counter type, and hands
 * the path to PerformanceCounterMappings. Both fields are set only in the constructor, so repeated
 * calls yield equal keys.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;

/**
 * Builds metric keys for a component.
 */
public class ComponentMetricKey
{
    private long componentId;
    private BTPerformanceCounterType counterType;
    /**
     * Filled once during class initialisation; index 1 becomes the path segment and index 0 the
     * attribute key under which the component id is stored.
     */
    private static final String[] STRINGS;

    static
    {
        STRINGS = new String[] { decode(""), decode("") };
    }

    public ComponentMetricKey(long componentId, BTPerformanceCounterType counterType)
    {
        this.componentId = componentId;
        this.counterType = counterType;
    }

    /**
     * The id is written in decimal text, so a componentId of 42 is stored as the attribute value
     * "42"; the counter type selects both the event name and the mapping used to create the
     * metric.
     */
    public Metric buildMetricKey()
    {
        MetricAttributes metricName = new MetricAttributes(MetricConstants.DEFAULT);
        metricName.addSegment(STRINGS[1]);
        metricName.addAttribute(STRINGS[0], String.valueOf(componentId));
        MetricEvent metricEvent = new MetricEvent(metricName, MetricNames.getMetricName(counterType));
        return PerformanceCounterMappings.createBtMetric(metricEvent.getMetricPath(), counterType);
    }

    // Reverses the XOR encoding of the string constants.
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            // The key cycles with period five over the character index, so index 7 uses 7 % 5 = 2
            // and key 121; applying the same XOR twice restores the original character.
            switch (i % 5)
            {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 22;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the canonical String instance, so equal constants share one object.
        return new String(chars).intern();
    }
}
