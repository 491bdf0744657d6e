package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver;

import org.apache.log4j.Logger;

import java.util.Collections;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * Looks up the names of the MBeans that a JMX metric rule selects on one MBean server, for the
 * collector's query tasks.
 */
public class MBeanNameQuerier {

    private static final Logger logger = Logger.getLogger(MBeanNameQuerier.class);

    public Set<ObjectName> queryNames(MBeanServer server, ObjectName name, QueryExp exp) {
        try {
            Set<ObjectName> names = server.queryNames(name, exp);
            if (logger.isDebugEnabled()) {
                logger.debug("Query " + name + " " + exp + " on " + server + " found " + names.size() + " MBeans");
            }
            return names;
        } catch (RuntimeException e) {
            logger.warn("Query " + name + " failed on " + server, e);
            return Collections.emptySet();
        }
    }
}
