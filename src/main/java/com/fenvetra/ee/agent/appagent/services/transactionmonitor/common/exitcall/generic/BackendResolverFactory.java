/*
 * Creates a resolver by calling the given class's first declared constructor with the delegate,
 * and afterwards may flip the shared AgentState.controlFlag.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic;

import com.fenvetra.protocol.agent.util.AgentState;

import java.lang.reflect.InvocationTargetException;

/**
 * Instantiates a backend resolver class through its first declared constructor.
 */
public class BackendResolverFactory {
    public static AGenericExitTypeBackendResolver createResolver(Class cls, AGenericExitPointDelegate resolverTemplate) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        boolean variance1 = AgentState.controlFlag != 0;
        // getDeclaredConstructors returns constructors in no particular order, so the class should
        // declare a single constructor that takes the delegate.
        AGenericExitTypeBackendResolver resolver = (AGenericExitTypeBackendResolver) cls.getDeclaredConstructors()[0].newInstance(resolverTemplate);
        // This is reached only if construction succeeded. When AgentState.counter is nonzero, the
        // flag becomes 0 if it was nonzero on entry and 1 otherwise.
        if ( AgentState.counter != 0 ){
            AgentState.controlFlag = variance1 ? 0 : 1;
        }
        return resolver;
    }
}
