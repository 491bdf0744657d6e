package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

/**
 * Creates the {@link ExitCall} reader for one intercepted web service invocation.
 */
public interface ExitCallProvider {

    ExitCall createExitCall(Object target, String className, String methodName, Object[] args);
}
