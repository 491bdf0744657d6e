/*
 * Creates a WlsInfo around the intercepted call's first argument, ignoring the target, class name
 * and method name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class WlsInfoFactory implements ExitCallProvider
{
    public ExitCall createExitCall(Object target, String className, String methodName, Object[] args)
    {
        return new WlsInfo(args[0]);
    }
}
