package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.MBeanMetricReader;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.util.javaspecific.Task;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServer;

/**
 * A one-off discovery of the JVM's MBean servers, asked for through an agent property: reads the
 * JMX domains each server holds and hands them to the metric rules.
 */
public class DiscoveryTask implements Task {

    private static final Logger logger = Logger.getLogger(DiscoveryTask.class);

    /** The JMX domains that discovery keeps (an agent property); empty keeps all. */
    public static volatile List<String> hostFilter = Collections.emptyList();

    private final Collection<MBeanServer> servers;
    private final JmxMetricRuleManager rules;

    public DiscoveryTask(Collection<MBeanServer> servers, JmxMetricRuleManager rules) {
        this.servers = servers;
        this.rules = rules;
    }

    public void run() {
        try {
            Map<String, Set<MBeanServer>> domainServers =
                    new MBeanMetricReader(new FrameCollectionContext(logger), servers).readServers();
            List<String> filter = hostFilter;
            if (filter != null && !filter.isEmpty()) {
                for (Iterator<String> it = domainServers.keySet().iterator(); it.hasNext(); ) {
                    if (!filter.contains(it.next())) {
                        it.remove();
                    }
                }
            }
            logger.info("Discovered JMX domains " + domainServers.keySet());
            rules.setServersByDomain(domainServers);
        } catch (Throwable t) {
            logger.error(t.getMessage(), t);
        }
    }
}
