package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

/**
 * Reads the service of a Spring web service call: the dispatcher that was invoked holds the
 * endpoint mappings, the message context passed to it names the operation.
 */
public class SpringWebServiceProvider implements ExitCallProvider {

    public ExitCall createExitCall(Object target, String className, String methodName, Object[] args) {
        return new ExitCallInfo(args.length > 0 ? args[0] : null, target);
    }
}
