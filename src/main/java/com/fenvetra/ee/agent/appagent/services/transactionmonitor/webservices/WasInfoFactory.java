/*
 * Wraps the first intercepted-call parameter in a ReflectiveWebServiceInfo; the receiver, class
 * name and method name go unused.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class WasInfoFactory implements ExitCallProvider {

	public ExitCall createExitCall(Object thisClass, String className,
			String methodName, Object[] params) {
		return new ReflectiveWebServiceInfo(params[0]);
	}

}
