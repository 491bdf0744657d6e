package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * The web service entry point that WebServicesTransactionHook binds: works as {@link WebServiceInterceptor}
 * (its service read from the endpoint in the first argument), under its own id.
 */
public class WebServicesEntryInterceptor extends WebServiceInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.WebServicesEntryInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return WebServicesEntryInterceptor.class.getSimpleName();
    }

    public String getDescription() {
        return "Web service entry point";
    }
}
