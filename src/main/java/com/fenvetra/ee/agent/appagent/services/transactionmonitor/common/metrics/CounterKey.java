/*
 * Identifies one info-point performance counter by its counter type, a key string and an optional
 * alias, and lazily turns that identity into a Metric. getMetric builds a request under the root
 * path carrying the key as an attribute, names the event after the alias or the type's standard
 * name, and keeps the resulting metric. equals and hashCode let keys be compared by type, key and
 * alias.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

public class CounterKey {
    private static final Logger logger = Logger.getLogger("".intern());

    private final InfoPointPerformanceCounterType type;
    private final String key;
    /**
     * Stays null when the two-argument constructor is used, and a null alias changes both metric
     * naming and equality.
     */
    private String alias;
    private Metric metric;

    public CounterKey(final InfoPointPerformanceCounterType type, final String key) {
        this.type = type;
        this.key = key;
    }

    public CounterKey(final InfoPointPerformanceCounterType type, final String alias, final String key) {
        this.type = type;
        this.key = key;
        this.alias = alias;
    }

    public InfoPointPerformanceCounterType getType() {
        return type;
    }

    /**
     * Each call returns a new attribute set carrying the key; being protected, it can be
     * overridden by a subclass.
     */
    protected MetricAttributes buildRequest() {
        final MetricAttributes metricAttrReq = new MetricAttributes(MetricConstants.ROOT);
        metricAttrReq.addSegment("".intern());
        metricAttrReq.addAttribute("".intern(), key);
        return metricAttrReq;
    }

    public Metric getMetric() {
        // Built on the first call and reused afterwards; the metric path comes from the event
        // built below.
        if (metric == null) {
            final MetricAttributes req = buildRequest();
            MetricEvent metricEvent;
            // The type's standard metric name is used only when no alias is set and the agent
            // state is inactive; otherwise the alias is passed, even when it is null.
            if (alias == null && !AgentState.active) {
                metricEvent = new MetricEvent(req, PerformanceCounterNames.getMetricName(type));
            } else {
                metricEvent = new MetricEvent(req, alias);
            }

            if (logger.isTraceEnabled()) {
                logger.trace("".intern() + metricEvent + "".intern());
            }
            metric = PerformanceCounterMappings.createInfoPointMetric(metricEvent.getMetricPath(), type);
        }
        return metric;
    }

    /**
     * The hash depends on the type alone, so keys that differ only in key or alias share a hash; a
     * null type hashes to 17.
     */
    @Override
    public int hashCode() {
        if (this.type == null) {
            return 17;
        }

        return ExitPointNames.hashCodeOf(this.type);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CounterKey)) {
            return false;
        }
        CounterKey cK = (CounterKey) obj;
        if (this.type != cK.getType()) {
            return false;
        }
        if (this.key != cK.key) {
            return false;
        }
        // These three checks make two null aliases equal and a null and a non-null alias unequal,
        // and otherwise compare the alias text.
        if (this.alias == null && cK.alias != null) {
            return false;
        }
        if (this.alias != null && cK.alias == null) {
            return false;
        }
        if (this.alias != null && !this.alias.equals(cK.alias)) {
            return false;
        }
        return true;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "".intern() + ExitPointNames.nullSafeToString(this.type, this.type) + "".intern();
    }
}
