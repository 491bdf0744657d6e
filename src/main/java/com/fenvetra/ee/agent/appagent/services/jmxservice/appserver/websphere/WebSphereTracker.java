package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxAttributeMetric;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxMetricRuleManager;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MBeanMetricQuery;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MetricRegistry;
import org.apache.log4j.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Collects the JMX metric rules that use the keyed or wildcard domain support through WebSphere's
 * statistics MBeans: a keyed rule reads its own MBean, a wildcard rule each MBean its pattern
 * selects, on each server that holds the rule's domain.
 */
public class WebSphereTracker {

    private static final Logger logger = Logger.getLogger(WebSphereTracker.class);

    private final MetricRegistry registry;
    private final JmxMetricRuleManager rules;
    private final Map<MBeanServer, WebSphereMBeanInvoker> invokers = new HashMap<MBeanServer, WebSphereMBeanInvoker>();

    public WebSphereTracker(MetricRegistry registry, JmxMetricRuleManager rules) {
        this.registry = registry;
        this.rules = rules;
    }

    public void collectKeyed(MBeanMetricQuery query) throws Exception {
        for (MBeanServer server : serversOf(query)) {
            collect(server, query.getObjectName(), query);
        }
    }

    public void collectWildcard(MBeanMetricQuery query) throws Exception {
        for (MBeanServer server : serversOf(query)) {
            Set<ObjectName> names = server.queryNames(query.getObjectName(), query.getQueryExp());
            for (ObjectName name : names) {
                collect(server, name, query);
            }
        }
    }

    private void collect(MBeanServer server, ObjectName name, MBeanMetricQuery query) throws Exception {
        WebSphereMBeanInvoker invoker = invokerFor(server);
        for (JmxAttributeMetric attribute : query.getAttributes()) {
            if (!attribute.isReported()) {
                invoker.invokeMBean(name, query, attribute);
            }
        }
    }

    private synchronized WebSphereMBeanInvoker invokerFor(MBeanServer server) {
        WebSphereMBeanInvoker invoker = invokers.get(server);
        if (invoker == null) {
            invoker = new WebSphereMBeanInvoker(server, registry);
            invokers.put(server, invoker);
            if (logger.isDebugEnabled()) {
                logger.debug("WebSphere statistics reader created for " + server);
            }
        }
        return invoker;
    }

    private Set<MBeanServer> serversOf(MBeanMetricQuery query) {
        Set<MBeanServer> servers = rules.getServersByDomain().get(query.getDomain());
        return servers != null ? servers : Collections.<MBeanServer>emptySet();
    }
}
