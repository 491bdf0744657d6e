package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

public class ExitPointMetric3 extends PerformanceMetric
{
    private static final Logger logger15;
    private final String key;
    private final TransactionExitPointType exitPointType;
    private final String qualifier;

    private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))
    };

    static {
        logger15 = Logger.getLogger(decodeString(decodeChars("")));
    }

    public ExitPointMetric3(long count, String name, BTPerformanceCounterType counterType, String key, TransactionExitPointType exitPointType, String label)
    {
        super(count, name, counterType);
        this.exitPointType = exitPointType;
        this.qualifier = label;
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public String getDetail()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(this.count);
        if (null != this.name) {
            sb.append(this.name);
        }
        return sb.toString();
    }

    @Override
    public Metric createAggregator()
    {
        MetricAttributes attrs = buildBaseMessage();
        String label;
        if (this.txMonitor.matches(this.exitPointType, this.qualifier)) {
            label = this.qualifier;
            if (AgentState.legacyMode) {
                label = ExitPointNames.nullSafeToString(this.exitPointType, this.exitPointType);
            }
        } else {
            label = ExitPointNames.nullSafeToString(this.exitPointType, this.exitPointType);
        }

        attrs.addAttribute(strings[5], label);
        attrs.addAttribute(strings[2], this.key);
        MetricEvent metricEvent = new MetricEvent(attrs, MetricNames.getMetricName(this.counterType));
        if (logger15.isDebugEnabled()) logger15.debug(strings[3] + this.exitPointType + strings[4] + metricEvent + "");
        return PerformanceCounterMappings.createBtMetric(metricEvent.getMetricPath(), this.counterType);
    }

    @Override
    public int hashCode()
    {
        int aHash = 37 * 17 + super.hashCode();
        if (this.key != null) {
            aHash = 37 * aHash + this.key.hashCode();
        }
        return aHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExitPointMetric3)) {
            return false;
        }
        ExitPointMetric3 bMetricName = (ExitPointMetric3)obj;

        if (super.equals(bMetricName))
        {
            if (this.key == null ? bMetricName.getKey() != null : !this.key.equals(bMetricName.getKey())) {
                return false;
            }
            if (this.exitPointType != bMetricName.exitPointType) {
                return false;
            }
            return (CollectionUtils.areEqual(this.name, bMetricName.name));
        }
        return false;
    }

    @Override
    public String toString()
    {
        return super.toString() + strings[0] + getKey() + strings[1] + getDetail() + "";
    }

    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char)(chars[0] ^ 0x7B));
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++)
            chars[i] = ((char)(chars[i] ^ "U{\u0003\u0019{".charAt(i % 5)));
        return new String(chars).intern();
    }
}
