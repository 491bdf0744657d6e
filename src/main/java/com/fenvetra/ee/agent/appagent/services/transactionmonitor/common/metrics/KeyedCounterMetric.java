package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;

public class KeyedCounterMetric
extends BaseCounterMetric {
    private String key;
    private long timestamp;
    private static final String prefix;

    public KeyedCounterMetric(BTPerformanceCounterType type, String key, long timestamp) {
        super(type);
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    protected MetricAttributes buildRequest() {
        MetricAttributes runtimeParms = new MetricAttributes(MetricConstants.DEFAULT);
        runtimeParms.addSegment(prefix);
        runtimeParms.addAttribute(this.key, String.valueOf(this.timestamp));
        return runtimeParms;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        KeyedCounterMetric that = (KeyedCounterMetric)o;
        if (this.timestamp != that.timestamp) {
            return false;
        }
        return this.key != null ? this.key.equals(that.key) : that.key == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.key != null ? this.key.hashCode() : 0);
        result = 31 * result + (int)(this.timestamp ^ this.timestamp >>> 32);
        return result;
    }

    // Decodes the obfuscated prefix by XOR with a key cycling over five values
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            char[] array = chars;
            int n = i;
            array[n] = (char)((int)array[n] ^ (i % 5 != 0 ? (i % 5 != 1 ? (i % 5 != 2 ? (i % 5 != 3 ? '~' : '\u0005') : 'r') : '\'') : '('));
            ++i;
        }
        prefix = new String(chars).intern();
    }
}
