package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * The web service handler entry point that WebServicesTransactionHook binds to a method taking two parameters:
 * starts and ends the transaction of the call, its service read from those two arguments.
 */
public class WebServicesHandlerInterceptor extends AbstractInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.WebServicesHandlerInterceptor.ordinal();

    private static final ExitCallProvider provider = new MethodInfoFactory();

    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    protected ExitCallProvider getExitCallProvider() {
        return provider;
    }

    public String getName() {
        return WebServicesHandlerInterceptor.class.getSimpleName();
    }

    public String getDescription() {
        return "Web service handler entry point";
    }
}
