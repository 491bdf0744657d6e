/*
 * Wraps the intercepted call's first argument in a WebServiceReflectionAccessor; the target, class
 * name and method name are not used.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class AxisServiceCallProvider implements ExitCallProvider
{
    public ExitCall createExitCall(Object target, String className, String methodName, Object[] args)
    {
        return new WebServiceReflectionAccessor(args[0]);
    }
}
