/*
 * Web-service exit call whose getServiceName returns a fixed string computed once at class load;
 * other behaviour is inherited from WebServiceExitCall.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class WlsJaxRpcExecution extends WebServiceExitCall {
	private static final String name = decodeString("".toCharArray());

	public WlsJaxRpcExecution(MethodExecutionEnvironment env,
			WebServiceInfo wasInfo) {
		super(env, wasInfo);
	}

	/**
	 * The no-argument form leaves the environment and info to the superclass's own no-argument
	 * constructor.
	 */
	public WlsJaxRpcExecution() {
		super();
	}

	@Override
	protected String getServiceName() {
		return name;
	}

	// decodes an obfuscated string constant
	private static String decodeString(char[] data) {
		for (int i=0, dataLen = data.length; i<dataLen; i++) {
			data[i] = (char)( data[i] ^ ((i % 5 == 0) ? 97 : 
				(i % 5 == 1) ? 62 : 
					(i % 5 == 2) ? 99 : 
						(i % 5 == 3) ? 32 : 
							 72));
		}
		
		return (new String(data)).intern();
	}

}
