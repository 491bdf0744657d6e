package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver;

import com.fenvetra.protocol.agent.util.FrameCollectionContext;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MBeanServerDelegate;

/**
 * Reads which JMX domains each MBean server of the JVM holds (the platform MBean server where none
 * other is known), and the name and version of the server implementation.
 */
public class MBeanMetricReader {

    private static final String IMPLEMENTATION_NAME = "ImplementationName";
    private static final String IMPLEMENTATION_VERSION = "ImplementationVersion";

    private final FrameCollectionContext log;
    private final List<MBeanServer> servers = new ArrayList<MBeanServer>();

    public MBeanMetricReader(FrameCollectionContext log, Collection<MBeanServer> servers) {
        this.log = log;
        if (servers != null) {
            this.servers.addAll(servers);
        }
        if (this.servers.isEmpty()) {
            this.servers.add(ManagementFactory.getPlatformMBeanServer());
        }
    }

    /** @return each domain with the servers that hold it */
    public Map<String, Set<MBeanServer>> readServers() {
        Map<String, Set<MBeanServer>> domainServers = new LinkedHashMap<String, Set<MBeanServer>>();
        for (MBeanServer server : servers) {
            try {
                for (String domain : server.getDomains()) {
                    Set<MBeanServer> holders = domainServers.get(domain);
                    if (holders == null) {
                        holders = new LinkedHashSet<MBeanServer>();
                        domainServers.put(domain, holders);
                    }
                    holders.add(server);
                }
            } catch (RuntimeException e) {
                log.warn("Cannot read the domains of MBean server " + server, e);
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("JMX domains: " + domainServers.keySet());
        }
        return domainServers;
    }

    /** @return the implementation name and version of the first MBean server, or null */
    public String getServerVersion() {
        for (MBeanServer server : servers) {
            try {
                return server.getAttribute(MBeanServerDelegate.DELEGATE_NAME, IMPLEMENTATION_NAME) + " "
                        + server.getAttribute(MBeanServerDelegate.DELEGATE_NAME, IMPLEMENTATION_VERSION);
            } catch (Exception e) {
                if (log.isDebugEnabled()) {
                    log.debug("No server version from " + server + ": " + e);
                }
            }
        }
        return null;
    }
}
