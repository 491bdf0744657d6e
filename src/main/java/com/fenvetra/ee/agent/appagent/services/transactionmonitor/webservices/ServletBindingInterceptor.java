package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor;

/**
 * The servlet entry point that ServletRulesInstaller binds to the method of its binding rule; it works as the
 * servlet entry interceptor, under its own id.
 */
public class ServletBindingInterceptor extends ServletInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.ServletBindingInterceptor.ordinal();

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }
}
