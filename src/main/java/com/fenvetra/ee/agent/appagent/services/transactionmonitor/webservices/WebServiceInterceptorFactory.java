/*
 * Wraps only the first intercepted argument in a WebServiceNameResolver, so args must be
 * non-empty.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class WebServiceInterceptorFactory
implements
ExitCallProvider
{

    public ExitCall createExitCall(Object target, String signature, String methodName, Object[] args)
    {
        return new WebServiceNameResolver(args[0]);

    }
}
