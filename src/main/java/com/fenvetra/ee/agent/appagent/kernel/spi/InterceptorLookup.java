package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Finds a started agent service by its name or its type.
 */
public interface InterceptorLookup {

    IAgentService getInterceptor(String name);

    IAgentService findInterceptorByClass(Class type);
}
