package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands behind the Instrumentation handed to the agents that the multi-agent manager starts: each
 * call goes to the host agent's Instrumentation, so that the started agents transform classes
 * through the one the JVM gave.
 */
public class InstrumentationProxyHandler implements InvocationHandler {

    private final Instrumentation instrumentation;
    private final Logger logger;

    public InstrumentationProxyHandler(Instrumentation instrumentation, Logger logger) {
        this.instrumentation = instrumentation;
        this.logger = logger;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (logger.isDebugEnabled()) {
            logger.debug("Instrumentation call from a started agent: " + method.getName());
        }
        try {
            return method.invoke(instrumentation, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
