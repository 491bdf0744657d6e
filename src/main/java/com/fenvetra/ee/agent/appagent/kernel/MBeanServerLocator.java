package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicMBeanBase;
import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicService;
import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

/**
 * Finds the JVM's MBean servers for the dynamic service manager and its JMX command files, and
 * keeps the MBeans it registered for the dynamic services.
 */
class MBeanServerLocator {

    private static final Logger logger = Logger.getLogger(MBeanServerLocator.class.getName());

    private final List<MBeanHandle> registered = new ArrayList<MBeanHandle>();

    /**
     * The MBean servers created in this JVM, or the platform MBean server when there are none.
     */
    List<MBeanServer> getMBeanServers() {
        List<MBeanServer> servers = MBeanServerFactory.findMBeanServer(null);
        if (servers == null || servers.isEmpty()) {
            servers = new ArrayList<MBeanServer>();
            servers.add(ManagementFactory.getPlatformMBeanServer());
        }
        return servers;
    }

    /**
     * @return the MBean server that holds the named MBean, or null where none does
     */
    MBeanServer findServer(ObjectName objectName) {
        for (MBeanServer server : getMBeanServers()) {
            if (server.isRegistered(objectName)) {
                return server;
            }
        }
        return null;
    }

    /**
     * Registers the MBean with the first MBean server of the JVM and tells it its name.
     *
     * @return the name it was registered under, or null where it could not be registered now
     */
    synchronized ObjectName registerMBean(IDynamicMBeanBase mBean, ObjectName objectName, IDynamicService service) {
        List<MBeanServer> servers = getMBeanServers();
        if (servers.isEmpty()) {
            return null;
        }
        MBeanServer server = servers.get(0);
        try {
            if (server.isRegistered(objectName)) {
                deregisterMBean(objectName);
            }
            ObjectInstance instance = server.registerMBean(mBean, objectName);
            ObjectName name = instance.getObjectName();
            mBean.setObjectName(name);
            registered.add(new MBeanHandle(name, server, mBean, service));
            if (logger.isDebugEnabled()) {
                logger.debug("Registered MBean " + name + " with " + server.getDefaultDomain());
            }
            return name;
        } catch (Exception e) {
            logger.warn("Could not register MBean " + objectName + ": " + e);
            return null;
        }
    }

    synchronized void deregisterMBean(ObjectName objectName) {
        for (Iterator<MBeanHandle> i = registered.iterator(); i.hasNext();) {
            MBeanHandle handle = i.next();
            if (handle.getObjectName().equals(objectName)) {
                i.remove();
                unregister(handle.getServer(), objectName);
                return;
            }
        }
        MBeanServer server = findServer(objectName);
        if (server != null) {
            unregister(server, objectName);
        }
    }

    private void unregister(MBeanServer server, ObjectName objectName) {
        try {
            if (server.isRegistered(objectName)) {
                server.unregisterMBean(objectName);
            }
        } catch (Exception e) {
            logger.warn("Could not deregister MBean " + objectName + ": " + e);
        }
    }

    /**
     * The domains of all MBean servers of the JVM.
     */
    String[] getMBeanServerDomainNames() {
        Set<String> domains = new LinkedHashSet<String>();
        for (MBeanServer server : getMBeanServers()) {
            String[] serverDomains = server.getDomains();
            if (serverDomains != null) {
                for (String domain : serverDomains) {
                    domains.add(domain);
                }
            }
        }
        return domains.toArray(new String[domains.size()]);
    }

    /**
     * The names of the MBeans registered for the dynamic services, comma separated.
     */
    synchronized String getDynamicServiceMBeanObjectNames() {
        StringBuilder names = new StringBuilder();
        for (MBeanHandle handle : registered) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(handle.getObjectName());
        }
        return names.toString();
    }
}
