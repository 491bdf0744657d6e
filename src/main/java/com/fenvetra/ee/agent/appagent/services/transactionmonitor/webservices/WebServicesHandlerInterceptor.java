package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

/**
 * The web service handler entry point that WebServicesTransactionHook binds to a method taking two parameters:
 * works as {@link JaxWsInterceptor} (its service read from those two arguments), under its own id.
 */
public class WebServicesHandlerInterceptor extends JaxWsInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.WebServicesHandlerInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return WebServicesHandlerInterceptor.class.getSimpleName();
    }

    public String getDescription() {
        return "Web service handler entry point";
    }
}
