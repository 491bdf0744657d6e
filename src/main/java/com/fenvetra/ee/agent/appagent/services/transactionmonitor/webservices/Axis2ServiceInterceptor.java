/*
 * Defines the Axis2 service interceptor: it reports the Axis2ServiceInterceptor ordinal from the
 * fast interceptor registry as its id and routes every exit-call request to one
 * WebServiceInterceptorFactory shared by all instances.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class Axis2ServiceInterceptor extends AbstractInterceptor
{
    /**
     * Taken from the enum ordinal, so the id changes if the registry's Id constants are reordered.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.Axis2ServiceInterceptor.ordinal();
    private static final String name = "".intern();
    private static final String description = "".intern();
    private static WebServiceInterceptorFactory factory = new WebServiceInterceptorFactory();

    public int getInterceptorId()
    {
        return interceptorId;
    }

    @Override
    protected ExitCallProvider getExitCallProvider()
    {
        return factory;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }
}
