package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxAttributeMetric;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MBeanMetricQuery;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MetricRegistry;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

/**
 * On WebSphere, collects the active JMX metric rules, grouped by a key property of their object
 * names, through WebSphere's statistics MBeans on each MBean server of the JVM. A server whose
 * statistics can't be read is left out from then on.
 */
public class WebSphereMetricsTask {

    private static final Logger logger = Logger.getLogger(WebSphereMetricsTask.class);

    private final MetricRegistry registry;
    private final Map<MBeanServer, WebSphereMBeanInvoker> invokers = new HashMap<MBeanServer, WebSphereMBeanInvoker>();

    public WebSphereMetricsTask(MetricRegistry registry) {
        this.registry = registry;
    }

    public void collect(Map<String, List<MBeanMetricQuery>> groupedRules) {
        for (MBeanServer server : MBeanServerFactory.findMBeanServer(null)) {
            WebSphereMBeanInvoker invoker = invokerFor(server);
            if (invoker == null) {
                continue;
            }
            for (Map.Entry<String, List<MBeanMetricQuery>> group : groupedRules.entrySet()) {
                for (MBeanMetricQuery query : group.getValue()) {
                    try {
                        for (ObjectName name : server.queryNames(query.getObjectName(), query.getQueryExp())) {
                            for (JmxAttributeMetric attribute : query.getAttributes()) {
                                invoker.invokeMBean(name, query, attribute);
                            }
                        }
                    } catch (Exception e) {
                        logger.warn("WebSphere statistics of " + group.getKey() + " failed for " + query.getObjectName(), e);
                    }
                }
            }
        }
    }

    private WebSphereMBeanInvoker invokerFor(MBeanServer server) {
        if (invokers.containsKey(server)) {
            return invokers.get(server);
        }
        WebSphereMBeanInvoker invoker = null;
        try {
            invoker = new WebSphereMBeanInvoker(server, registry);
        } catch (RuntimeException e) {
            logger.info("No WebSphere statistics on " + server + ": " + e.getCause());
        }
        invokers.put(server, invoker);
        return invoker;
    }
}
