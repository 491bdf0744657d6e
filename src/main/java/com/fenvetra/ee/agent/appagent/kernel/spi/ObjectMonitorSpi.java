package com.fenvetra.ee.agent.appagent.kernel.spi;

import org.apache.log4j.Logger;

import javax.management.ObjectName;

/**
 * What the dynamic service manager offers the plug-in services it runs: registering their MBeans
 * with the JVM's MBean servers, the node's properties and loggers under the agent's names.
 */
public interface ObjectMonitorSpi {

    /**
     * Registers the MBean, at once where an MBean server is available, else as soon as one is.
     *
     * @return the name it was registered under
     */
    ObjectName registerMBean(IDynamicMBeanBase mBean, ObjectName objectName, IDynamicService service);

    void deregisterMBean(ObjectName objectName);

    String[] getMBeanServerDomainNames();

    String getNodeProperty(String name);

    Logger createLogger(String loggerName);
}
