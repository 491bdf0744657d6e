/*
 * Describes one exit-call metric by four keys fixed at construction: call name, exit point type,
 * exit point name and counter type. buildMetricData turns these keys into MetricAttributes with
 * two fixed segments and two attributes. createMetric then turns those attributes into a metric
 * path through MetricEvent and hands the path, with the counter type, to
 * PerformanceCounterMappings. Because hashCode and equals cover all four keys, instances can serve
 * as map keys, and the enabled flag is the only mutable state.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter2;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.protocol.agent.util.Resettable;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.protocol.MetricConstants;
import org.apache.log4j.Logger;

public class ExitCallMetric2 implements Resettable {
    private static final Logger LOG;
    private final String callName;
    private final TransactionExitPointType exitPointType;
    private final String exitPointName;
    protected final BTPerformanceCounterType counterType;
    protected boolean enabled = false;
    /**
     * Hash of the four keys, computed once in the constructor because every key is final; hashCode
     * returns it and equals compares it first.
     */
    private final int cachedHash;
    private final ExitPointFilter2 exitCallFilter;
    /**
     * Constant strings used by buildMetricData as segments, attribute keys and a format pattern;
     * each is produced by xorDecode when the class loads.
     */
    private static final String[] strings = {xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

    static {
        LOG = Logger.getLogger(xorDecode(toXorChars("")));
    }

    /**
     * Uses the shared ExitPointFilter instance as the filter; the other constructor lets a caller
     * supply its own ExitPointFilter2.
     */
    ExitCallMetric2(String callName, TransactionExitPointType exitPointType, String exitPointName, BTPerformanceCounterType counter) {
        this(callName, exitPointType, exitPointName, counter, ExitPointFilter.getInstance());
    }

    ExitCallMetric2(String callName, TransactionExitPointType exitPointType, String exitPointName, BTPerformanceCounterType counter, ExitPointFilter2 exitCallFilter) {
        this.callName = callName;
        this.exitPointType = exitPointType;
        this.counterType = counter;
        this.exitPointName = exitPointName;
        // XOR of the four key hashes; a null callName or exitPointName throws NullPointerException
        // here, so both must be non-null.
        this.cachedHash = callName.hashCode() ^ com.fenvetra.runtime.util.ExitPointNames.hashCodeOf(exitPointType) ^ exitPointName.hashCode() ^ com.fenvetra.runtime.util.ExitPointNames.hashCodeOf(counter);
        this.exitCallFilter = exitCallFilter;
    }

    public BTPerformanceCounterType getCounterType() {
        return this.counterType;
    }

    protected MetricAttributes buildMetricData() {
        MetricAttributes attributes = new MetricAttributes(MetricConstants.DEFAULT);
        attributes.addSegment(strings[5]);
        attributes.addSegment(strings[2]);
        String name;
        // The filter decides whether the exit point name is reported as it stands; when it does
        // not match, a name derived from the exit point type through
        // ExitPointNames.nullSafeToString is used instead, so an unmatched exit point name never
        // reaches the attributes.
        if(this.exitCallFilter.matches(this.exitPointType, this.exitPointName)) {
            name = this.exitPointName;
            if(AgentState.alternateFlow) {
                name = com.fenvetra.runtime.util.ExitPointNames.nullSafeToString(this.exitPointType, this.exitPointType);
            }
        } else {
            name = com.fenvetra.runtime.util.ExitPointNames.nullSafeToString(this.exitPointType, this.exitPointType);
        }

        attributes.addAttribute(strings[3], name);
        // callName is the second format argument, placed by the fixed pattern next to a fixed
        // first argument.
        attributes.addAttribute(strings[1], String.format(strings[0], strings[4], this.callName));
        return attributes;
    }

    public Metric createMetric() {
        MetricAttributes attributes = this.buildMetricData();
        // The metric name comes from the counter type through MetricNames, so two instances that
        // differ only in counter type produce different paths from the same attributes.
        MetricEvent event = new MetricEvent(attributes, MetricNames.getMetricName(this.counterType));
        String metric = event.getMetricPath();
        return PerformanceCounterMappings.createBtMetric(metric, this.counterType);
    }

    @Override
    public int hashCode() {
        return this.cachedHash;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = this == obj;
        if(!result && obj instanceof ExitCallMetric2) {
            ExitCallMetric2 metric = (ExitCallMetric2)obj;
            // Comparing the cached hash first rejects most unequal objects cheaply; enums are
            // compared by identity and strings by equals, covering exactly the fields that feed
            // the hash.
            result = this.cachedHash == metric.cachedHash && this.exitPointType == metric.exitPointType && this.exitPointName.equals(metric.exitPointName) && this.counterType == metric.counterType && this.callName.equals(metric.callName);
        }

        return result;
    }

    /**
     * Nothing is cleared: all keys are final and the enabled flag is left as it is.
     */
    public void reset() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A one-char input has that char XORed with the same value xorDecode uses as its fifth key
     * before decoding; longer input is returned unchanged.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if(chars.length < 2) {
            chars[0] ^= 31;
        }

        return chars;
    }

    /**
     * Decodes in place: the char at index i is XORed with one of five keys chosen by i modulo 5,
     * so the key sequence repeats every five chars, and the result is interned so equal strings
     * share one instance.
     */
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        char[] buffer = chars;

        for(int index = 0; length > index; ++index) {
            int slot = index % 5;
            char key;
            switch(slot) {
                case 0:
                    key = 54;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 113;
                    break;
                default:
                    key = 31;
            }

            char current = buffer[index];
            char decoded = (char)(current ^ key);
            buffer[index] = decoded;
        }

        return (new String(buffer)).intern();
    }
}
