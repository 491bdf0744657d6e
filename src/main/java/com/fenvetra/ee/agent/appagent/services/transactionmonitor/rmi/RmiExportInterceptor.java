package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * Intercepts the export of a remote object (its first argument) to the RMI runtime.
 * RmiInterceptorRegistrar2 binds it with the export rules; it only traces the call in the debug log.
 */
public class RmiExportInterceptor extends RmiBindInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.RmiExportInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getDescription() {
        return "RMI remote object export";
    }
}
