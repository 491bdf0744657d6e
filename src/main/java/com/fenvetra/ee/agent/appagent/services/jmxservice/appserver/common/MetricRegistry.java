package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricEvent;
import org.apache.log4j.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers the metrics that the JMX metric rules produce (one per metric category, MBean instance
 * and attribute) and reports their values to the metrics service, with the aggregation and roll-ups
 * of the attribute's definition.
 */
public class MetricRegistry implements MetricObserver {

    private static final Logger logger = Logger.getLogger(MetricRegistry.class);

    private final MetricsService metricsService;
    private final Map<JmxAttributeMetric, Map<String, MetricEvent>> events =
            new ConcurrentHashMap<JmxAttributeMetric, Map<String, MetricEvent>>();

    public MetricRegistry(MetricsService metricsService) {
        this.metricsService = metricsService;
    }

    /**
     * @return the metric of the attribute for the category (the metric path) and the MBean instance
     *         (null where the rule reports one metric for all instances)
     */
    public MetricEvent register(String category, String instanceName, String metricName, JmxAttributeMetric attribute) {
        Map<String, MetricEvent> byPath = events.get(attribute);
        if (byPath == null) {
            byPath = new ConcurrentHashMap<String, MetricEvent>();
            events.put(attribute, byPath);
            attribute.addObserver(this);
        }
        String key = category + '|' + instanceName + '|' + metricName;
        MetricEvent event = byPath.get(key);
        if (event == null) {
            MetricAttributes attributes = new MetricAttributes(category);
            if (instanceName != null) {
                attributes.addSegment(instanceName);
            }
            event = new MetricEvent(attributes, metricName);
            byPath.put(key, event);
            if (logger.isDebugEnabled()) {
                logger.debug("Registered JMX metric " + event.getMetricPath());
            }
        }
        return event;
    }

    public void record(MetricEvent event, JmxAttributeMetric attribute, long value) {
        metricsService.reportMetric(event.getMetricPath(), value, attribute.getAggregatorType(),
                attribute.getTimeRollupType(), attribute.getClusterRollupType());
    }

    /** Forgets the metrics of an attribute whose rule was removed. */
    public void remove(JmxAttributeMetric attribute) {
        if (events.remove(attribute) != null) {
            attribute.getObservers().remove(this);
        }
    }
}
