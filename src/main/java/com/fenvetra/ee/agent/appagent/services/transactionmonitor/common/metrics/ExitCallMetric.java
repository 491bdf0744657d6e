/*
 * Builds exit-call metrics named from a second label, optionally followed by the counter's metric
 * name, and turns them into business-transaction metrics. createAggregator places that name under
 * the path of the parent's message, and getAggregators places it under the aggregate root.
 * Instances are pooled one per thread: create takes the parked instance or builds one, and reuse
 * empties the slot and overwrites every field. recycle resets an enabled instance and parks it
 * only if the slot is empty. Equality and hashing extend the parent's with label2.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public final class ExitCallMetric extends ExitPointMetric2
{
    /**
     * Text that starts the metric name in both aggregator methods; reset sets it back to null.
     */
    private String label2 = null;
    /**
     * When true, a space and the counter type's metric name follow label2, so "Calls" becomes
     * "Calls <metric name>".
     */
    private boolean includeDetail;

    /**
     * Fixed text pieces. Index 0 is the trace prefix, 1 and 2 are path-segment prefixes, and 3 and
     * 4 are toString separators.
     */
    private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };

    private static final Logger logger14 = Logger.getLogger(decodeString(decodeChars("")));
    // Per-thread slot holding one released instance for reuse by create()
    static final ThreadLocalHolder<ExitCallMetric> cache = new ThreadLocalHolder();

    public ExitCallMetric(long count, BTPerformanceCounterType counterType, TransactionExitPointType type, String label, boolean useAlternateName, String label2, boolean includeDetail)
    {
        super(count, null, counterType, type, type.toString(), label, useAlternateName);
        this.label2 = label2;
        this.includeDetail = includeDetail;
    }

    /**
     * Used by create when this thread has no parked instance; reuse then overwrites every field
     * anyway.
     */
    public ExitCallMetric(long count, BTPerformanceCounterType counterType, TransactionExitPointType type, String label, String label2, boolean includeDetail, String alternateName, boolean useFormat)
    {
        super(count, null, counterType, type, label, alternateName, useFormat);
        this.label2 = label2;
        this.includeDetail = includeDetail;
    }

    @Override
    public final Metric createAggregator()
    {
        MetricAttributes attrs = buildMessage();
        // label2 must be non-null here, since StringBuilder(String) throws on null. A reset
        // instance therefore has to be refilled before use.
        StringBuilder sb = new StringBuilder(this.label2);
        if (includeDetail) {
            sb.append(" ");
            sb.append(MetricNames.getMetricName(counterType));
        }
        MetricEvent metricEvent = new MetricEvent(attrs, sb.toString());
        if (logger14.isTraceEnabled()) {
            logger14.trace(strings[0] + metricEvent + "");
        }
        // The resulting metric uses the event's full path together with the counter type.
        return PerformanceCounterMappings.createBtMetric(metricEvent.getMetricPath(), counterType);
    }

    @Override
    public Metric[] getAggregators() {
        // Starts from the aggregate root instead of the parent's message, so the same name also
        // rolls up outside the transaction's own path.
        MetricAttributes attrs = new MetricAttributes(MetricConstants.AGGREGATE_ROOT);
        StringBuilder sb = new StringBuilder(this.label2);
        if (this.includeDetail) {
            sb.append(" ");
            sb.append(MetricNames.getMetricName(this.counterType));
        }
        // With useFormat, the segment uses prefix 1, plus a prefix-2 segment in legacy mode.
        // Without it, only the prefix-2 segment is added.
        if (useFormat) {
            attrs.addSegment(strings[1] + this.label);
            if (AgentState.legacyMode) {
                attrs.addSegment(strings[2] + this.label);
            }
        }
        else {
            attrs.addSegment(strings[2] + this.label);
        }
        // Path and name are joined with no separator added here.
        return new Metric[] { PerformanceCounterMappings.createBtMetric(attrs.toPath() + sb.toString(), this.counterType) };
    }

    @Override
    public int hashCode() {
        // Starts at 629 (37 × 17) plus the parent hash; a null label2 leaves that value unchanged.
        // includeDetail plays no part in hash or equality.
        int aHash = 37 * 17 + super.hashCode();
        if (this.label2 != null) {
            aHash = 37 * aHash + this.label2.hashCode();
        }
        return aHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExitCallMetric)) {
            return false;
        }
        ExitCallMetric bMetricName = (ExitCallMetric)obj;

        // Parent fields are compared first; label2 is then compared by StringUtils.isEqual.
        if (super.equals(bMetricName)) {
            return StringUtils.isEqual(this.label2, bMetricName.label2);
        }

        return false;
    }

    @Override
    public String toString()
    {
        return super.toString() + strings[4] + this.count + strings[3] + this.label2 + "";
    }

    public static ExitCallMetric create(long count, String name, BTPerformanceCounterType counterType, TransactionExitPointType type, String label, String label2, boolean includeDetail, String alternateName, boolean useFormat)
    {
        // At most one instance waits per thread; the cast is needed because the holder was created
        // without a type argument.
        ExitCallMetric m = (ExitCallMetric)cache.get();
        if (null == m) {
            m = new ExitCallMetric(count, counterType, type, label,  label2, includeDetail, alternateName, useFormat);
        }

        // The constructor passes null as name, so even a freshly built instance gets its name only
        // here.
        return reuse(m, count, name, counterType, type, label, label2, includeDetail, alternateName, useFormat);
    }

    private static ExitCallMetric reuse(ExitCallMetric m, long count, String name, BTPerformanceCounterType counterType, TransactionExitPointType type, String label, String label2, boolean includeDetail, String alternateName, boolean useFormat) {
        // Empties the slot first, so the same instance cannot be handed out twice on this thread
        // before it is recycled.
        cache.set(null);
        m.count = count;
        m.name = name;
        m.counterType = counterType;
        m.exitPointType = type;
        m.label = label;
        m.label2 = label2;
        m.includeDetail = includeDetail;
        m.alternateName = alternateName;
        m.useFormat = useFormat;
        return m;
    }

    @Override
    public void recycle()
    {
        // Disabled instances, or any instance arriving when the slot is already full, are simply
        // dropped.
        if ((this.enabled) && (null == cache.get())) {
            reset();
            cache.set(this);
        }
    }

    @Override
    protected void reset()
    {
        // Parent fields are cleared before this class's own fields.
        super.reset();
        this.label2 = null;
        this.includeDetail = false;
    }

    private static char[] decodeChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char)(chars[0] ^ 0x3));
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++)
            chars[i] = ((char)(chars[i] ^ "\034\f.E\003".charAt(i % 5)));
        return new String(chars).intern();
    }
}
