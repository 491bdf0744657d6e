/*
 * Base for exit call data objects that expose the service, transport and operation details of one
 * intercepted call. Subclasses read these details from the stored execution environment, and the
 * SOAP action defaults to null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public abstract class AbstractExitCallData implements WebServiceInfo {
	/**
	 * Set once by the constructor and read by subclasses when they resolve names from the call's
	 * parameters.
	 */
	protected MethodExecutionEnvironment environment = null;
	
	protected AbstractExitCallData(MethodExecutionEnvironment env) {
		this.environment=env;
	}

	public abstract String getServiceName();
	
	public abstract String getTransportUrl();

	public abstract String getOperationName();
	
	/**
	 * Default implementation returns null.
	 */
	public String getSoapAction() {
		return null;
	}

}
