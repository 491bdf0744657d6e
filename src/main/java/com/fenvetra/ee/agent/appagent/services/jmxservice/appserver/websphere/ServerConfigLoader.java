package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;

/**
 * Tells whether WebSphere's admin classes can be loaded from the platform MBean server's class
 * loader repository: {@link #getInstance()} is null where they can't, and the WebSphere PMI
 * statistics are then not collected.
 */
public class ServerConfigLoader {

    private static final Logger logger = Logger.getLogger(ServerConfigLoader.class);
    private static volatile ServerConfigLoader instance;
    private static volatile boolean checked;

    private final Class<?> adminClass;

    private ServerConfigLoader(Class<?> adminClass) {
        this.adminClass = adminClass;
    }

    public static ServerConfigLoader getInstance() {
        if (!checked) {
            synchronized (ServerConfigLoader.class) {
                if (!checked) {
                    try {
                        Class<?> c = ClassLoaderHelper.loadClass(ManagementFactory.getPlatformMBeanServer(),
                                ClassLoaderHelper.defaultName, logger);
                        if (c != null) {
                            instance = new ServerConfigLoader(c);
                        }
                    } catch (Throwable t) {
                        if (logger.isDebugEnabled()) {
                            logger.debug("No WebSphere admin classes: " + t);
                        }
                    }
                    checked = true;
                }
            }
        }
        return instance;
    }

    public Class<?> getAdminClass() {
        return adminClass;
    }
}
