package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.jmx.JMXAttributeDefinition;
import com.fenvetra.ee.controller.api.dto.jmx.JMXMetricRule;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanQuery;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

/**
 * A JMX metric rule from the controller, wrapped as the rule manager wraps it, selects MBeans of the
 * platform MBean server and names the attributes that the collector reads and reports.
 */
public class MBeanMetricQueryTest {

    public interface PoolMBean {
        int getSize();
    }

    public static class Pool implements PoolMBean {
        private final int size;

        public Pool(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }

    /** The controller's DTOs have no setters: their fields are filled as the config reader fills them. */
    private static <T> T with(T target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
        return target;
    }

    private static JMXMetricRule rule(String pattern, JMXAttributeDefinition... attributes) throws Exception {
        JMXMetricRule rule = with(new JMXMetricRule(), "mbeanQuery", with(new MBeanQuery(), "mbeanPattern", pattern));
        with(rule, "id", 42L);
        with(rule, "metricCategory", "Pools");
        return with(rule, "attributeDefinitions", attributes);
    }

    @Test
    public void ruleSelectsPlatformMBeansAndNamesTheAttributeToRead() throws Exception {
        MBeanServer platform = ManagementFactory.getPlatformMBeanServer();
        ObjectName a = new ObjectName("t1test:type=Pool,name=a");
        ObjectName b = new ObjectName("t1test:type=Pool,name=b");
        platform.registerMBean(new Pool(5), a);
        platform.registerMBean(new Pool(7), b);
        try {
            JMXAttributeDefinition size = with(new JMXAttributeDefinition(), "mbeanAttributeName", "Size");
            with(size, "metricName", "Pool Size");
            with(size, "metricAggregatorType", "SUM");
            JMXMetricRule rule = rule("t1test:type=Pool,*", size);
            MBeanMetricQuery query = new MBeanMetricQuery(rule, new ObjectName(rule.getMbeanQuery().getMbeanPattern()));

            Set<ObjectName> names = platform.queryNames(query.getObjectName(), query.getQueryExp());
            assertEquals(new HashSet<ObjectName>(Arrays.asList(a, b)), names);

            List<JmxAttributeMetric> attributes = query.getAttributes();
            assertEquals(1, attributes.size());
            assertSame(attributes, query.getAttributes());
            JmxAttributeMetric attribute = attributes.get(0);
            Set<Object> values = new HashSet<Object>();
            for (ObjectName name : names) {
                values.add(platform.getAttribute(name, attribute.getAttributeName()));
            }
            assertEquals(new HashSet<Object>(Arrays.asList(5, 7)), values);

            assertEquals("Pool Size", attribute.getMetricName());
            assertEquals(MetricAggregatorType.SUM, attribute.getAggregatorType());
            assertEquals("Pools", query.getMetricCategory());
            assertEquals("t1test", query.getDomain());
            assertEquals(42L, query.getRuleId());
        } finally {
            platform.unregisterMBean(a);
            platform.unregisterMBean(b);
        }
    }

    @Test
    public void attributeRollupsDefaultAndInstanceNameOverrideWins() throws Exception {
        JmxAttributeMetric plain = new JmxAttributeMetric(with(new JMXAttributeDefinition(), "fieldName", ""));
        assertEquals(MetricAggregatorType.AVERAGE, plain.getAggregatorType());
        assertEquals(MetricTimeRollupType.AVERAGE, plain.getTimeRollupType());
        assertEquals(MetricClusterRollupType.INDIVIDUAL, plain.getClusterRollupType());
        assertEquals(MetricHoleHandlingType.REGULAR_COUNTER, plain.getHoleHandlingType());
        assertNull(plain.getFieldName());
        assertFalse(plain.isForeverIncreasing());

        JMXAttributeDefinition counter = with(new JMXAttributeDefinition(), "metricAggregatorType", "OBSERVATION_FOREVERINCREASING");
        with(counter, "metricTimeRollupType", "CURRENT");
        with(counter, "metricClusterRollupType", "COLLECTIVE");
        JmxAttributeMetric forever = new JmxAttributeMetric(counter);
        assertTrue(forever.isForeverIncreasing());
        assertEquals(MetricTimeRollupType.CURRENT, forever.getTimeRollupType());
        assertEquals(MetricClusterRollupType.COLLECTIVE, forever.getClusterRollupType());
        assertNull(new JmxAttributeMetric(with(new JMXAttributeDefinition(), "metricAggregatorType", "NO_SUCH")).getAggregatorType());

        JMXMetricRule rule = with(rule("java.lang:type=Memory"), "instanceName", " ");
        with(rule, "instanceIdentifier", "");
        MBeanMetricQuery query = new MBeanMetricQuery(rule, new ObjectName("java.lang:type=Memory"));
        assertNull(query.getResolvedInstanceName());
        assertNull(query.getInstanceIdentifier());
        assertNull(query.getQueryExp());
        assertTrue(query.getAttributes().isEmpty());
        with(rule, "instanceName", "Heap");
        assertEquals("Heap", query.getResolvedInstanceName());
        query.setInstanceOverride("Override");
        assertEquals("Override", query.getResolvedInstanceName());
    }
}
