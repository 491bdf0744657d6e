package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * The web service entry point that WebServicesTransactionHook binds: starts and ends the transaction of the
 * call as the other web service entry interceptors do, its service read from the endpoint in the first argument.
 */
public class WebServicesEntryInterceptor extends AbstractInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.WebServicesEntryInterceptor.ordinal();

    private static final ExitCallProvider provider = new WebServiceInterceptorFactory2();

    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    protected ExitCallProvider getExitCallProvider() {
        return provider;
    }

    public String getName() {
        return WebServicesEntryInterceptor.class.getSimpleName();
    }

    public String getDescription() {
        return "Web service entry point";
    }
}
