package com.fenvetra.ee.agent.appagent.kernel.spi;

import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Base of the agent's info providers (transaction monitor, snapshots): registers the provider as an
 * MBean on the platform MBean server, named by its package and its {@link #getMBeanTypeName() type}.
 */
public abstract class AbstractMBeanInfoProvider {

    protected final Logger logger;

    protected AbstractMBeanInfoProvider(Logger logger) {
        this.logger = logger;
        register();
    }

    /** @return the type part of this provider's MBean name */
    protected abstract String getMBeanTypeName();

    private void register() {
        try {
            MBeanServer server = ManagementFactory.getPlatformMBeanServer();
            ObjectName name = new ObjectName(getClass().getPackage().getName(), "type", getMBeanTypeName());
            if (!server.isRegistered(name)) {
                server.registerMBean(this, name);
            }
        } catch (Throwable t) {
            logger.warn("Could not register MBean " + getClass().getName(), t);
        }
    }
}
