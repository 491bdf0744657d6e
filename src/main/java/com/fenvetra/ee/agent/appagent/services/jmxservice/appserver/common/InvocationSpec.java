/*
 * Holds the signature type names and argument values parsed from one operation string, which
 * JmxAccessor.invokeOperation caches and passes to MBeanServer.invoke.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

public class InvocationSpec {
    String[] methodNames;
    Object[] arguments;

    public InvocationSpec(String[] methodNames, Object[] arguments) {
        this.methodNames = methodNames;
        this.arguments = arguments;
    }
}
