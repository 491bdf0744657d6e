/*
 * Builds a ReflectedMethodSpec from an intercepted call, taking parameter 0 as the target object
 * and parameter 1 as its Method.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class MethodInfoFactory implements ExitCallProvider {

	public ExitCall createExitCall(Object thisClass, String className,
			String methodName, Object[] params) {
		return new ReflectedMethodSpec(params[0], params[1]);
	}

}
