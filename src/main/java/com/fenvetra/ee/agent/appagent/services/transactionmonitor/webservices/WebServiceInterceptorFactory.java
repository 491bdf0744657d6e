package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class WebServiceInterceptorFactory
implements
ExitCallProvider
{

    public ExitCall createInterceptor(Object target, String signature, String methodName, Object[] args)
    {
        return new WebServiceNameResolver(args[0]);

    }
}
