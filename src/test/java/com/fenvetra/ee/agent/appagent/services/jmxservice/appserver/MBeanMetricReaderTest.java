package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenvetra.protocol.agent.util.FrameCollectionContext;

import java.lang.management.ManagementFactory;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * Reads the platform MBean server as the JMX service does: the domains it holds, its version, and
 * the names a rule's query selects, whose attribute is then read.
 */
public class MBeanMetricReaderTest {

    @Test
    public void readsPlatformServerDomainsAndQueriesAnAttribute() throws Exception {
        MBeanServer platform = ManagementFactory.getPlatformMBeanServer();
        MBeanMetricReader reader = new MBeanMetricReader(
                new FrameCollectionContext(Logger.getLogger(MBeanMetricReaderTest.class)), null);

        Map<String, Set<MBeanServer>> domains = reader.readServers();
        assertTrue(domains.containsKey("java.lang"));
        assertTrue(domains.get("java.lang").contains(platform));
        assertNotNull(reader.getServerVersion());

        Set<ObjectName> names = new MBeanQueryTask(new MBeanNameQuerier(),
                new ObjectName("java.lang:type=Memory"), null, platform).call();
        assertEquals(1, names.size());
        Object heap = platform.getAttribute(names.iterator().next(), "HeapMemoryUsage");
        assertNotNull(heap);
    }
}
