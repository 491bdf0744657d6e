package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import java.io.PrintStream;
import java.util.Collection;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Runs the commands of the {@link JmxConsoleShell} on MBean servers and prints what they return:
 * a name pattern alone lists the matching MBeans, a name and an attribute print the attribute's
 * value, and an operation is invoked (without arguments) on each server that holds the MBean.
 */
@Deprecated
class JmxMBeanInvoker {

    private static final PrintStream out = System.out;

    private JmxMBeanInvoker() {
    }

    static void execute(MBeanServer server, String name, String attribute) throws Exception {
        ObjectName objectName = new ObjectName(name);
        if (attribute == null || attribute.length() == 0) {
            for (ObjectName found : server.queryNames(objectName, null)) {
                out.println(found);
            }
            return;
        }
        out.println(objectName + " " + attribute + " = " + JmxAccessor.getAttributeValue(server, attribute, objectName));
    }

    static void executeOnServers(Collection<MBeanServer> servers, String operation, String name) throws Exception {
        ObjectName objectName = new ObjectName(name);
        for (MBeanServer server : servers) {
            if (server.isRegistered(objectName)) {
                out.println(objectName + " " + operation + " -> "
                        + server.invoke(objectName, operation, new Object[0], new String[0]));
            }
        }
    }
}
