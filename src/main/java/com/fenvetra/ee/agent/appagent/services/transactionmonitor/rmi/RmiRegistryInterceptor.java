package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * Intercepts the RMI registry call that the export rules name (its first argument is logged).
 * RmiInterceptorRegistrar2 binds it with the export rules; it only traces the call in the debug log.
 */
public class RmiRegistryInterceptor extends RmiBindInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.RmiRegistryInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getDescription() {
        return "RMI registry call";
    }
}
