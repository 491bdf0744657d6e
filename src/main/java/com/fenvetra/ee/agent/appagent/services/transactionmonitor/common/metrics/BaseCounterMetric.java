package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

public class BaseCounterMetric
{
    private static final Logger log;
    protected final BTPerformanceCounterType type;
    private static final String[] strings;
    
    public BaseCounterMetric(final BTPerformanceCounterType type) {
        this.type = type;
    }
    
    public BTPerformanceCounterType getType() {
        return this.type;
    }
    
    protected MetricAttributes buildRequest() {
        final MetricAttributes runtimeParms = new MetricAttributes(MetricConstants.DEFAULT);
        runtimeParms.addSegment(BaseCounterMetric.strings[0]);
        return runtimeParms;
    }
    
    public Metric toPerformanceCounter() {
        final MetricAttributes runtimeParms = this.buildRequest();
        final MetricEvent metricEvent = new MetricEvent(runtimeParms, MetricNames.getMetricName(this.type));
        if (BaseCounterMetric.log.isTraceEnabled()) {
            BaseCounterMetric.log.trace(BaseCounterMetric.strings[2] + metricEvent + "");
        }
        return PerformanceCounterMappings.createBtMetric(metricEvent.getMetricPath(), this.type);
    }
    
    public Metric[] createCounters(final long num) {
        final MetricAttributes runtimeParms = new MetricAttributes(MetricConstants.DEFAULT);
        runtimeParms.addSegment(BaseCounterMetric.strings[0]);
        runtimeParms.addAttribute(BaseCounterMetric.strings[3], String.valueOf(num));
        return new Metric[] { PerformanceCounterMappings.createBtMetric(String.valueOf(runtimeParms.toPath()) + MetricNames.getMetricName(this.type), this.type) };
    }
    
    @Override
    public int hashCode() {
        return (this.type == null) ? 17 : ExitPointNames.hashCodeOf(this.type);
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof BaseCounterMetric)) {
            return false;
        }
        final BaseCounterMetric other = (BaseCounterMetric)obj;
        return this.type == other.getType();
    }
    
    @Override
    public String toString() {
        return String.valueOf(BaseCounterMetric.strings[1]) + ExitPointNames.nullSafeToString(this.type, this.type) + "";
    }
    
    static {
        log = Logger.getLogger(decodeXor(toXorChars("")));
        strings = new String[] { decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")) };
    }
    
    // First step of decoding an obfuscated string constant
    private static char[] toXorChars(final String str) {
        final char[] chars = str.toCharArray();
        if (chars.length < 2) {
            final char[] array = chars;
            final int n = 0;
            array[n] ^= '0';
        }
        return chars;
    }
    
    // XORs each character with a key cycling over five values
    private static String decodeXor(final char[] chars) {
        for (int len = chars.length, i = 0; i < len; ++i) {
            final char[] array = chars;
            final int n = i;
            array[n] ^= (char)((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? "0".toCharArray()[0] : '\r') : 'p') : 'E') : '\u0004');
        }
        return new String(chars).intern();
    }
}
