/*
 * Web-service exit call whose service name is a fixed string built once when the class loads; all
 * other behaviour comes from WebServiceExitCall.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class WasJaxRpcExecution extends WebServiceExitCall {

	private static final String name = decodeString("".toCharArray());

	public WasJaxRpcExecution(MethodExecutionEnvironment env,
			WebServiceInfo wasInfo) {
		super(env, wasInfo);
	}

	@Override
	protected String getServiceName() {
		return name;
	}

	// decodes an obfuscated string constant
	private static String decodeString(char[] data) {
		for (int i=0, dataLen = data.length; i<dataLen; i++) {
			data[i] = (char)( data[i] ^ ((i % 5 == 0) ? 112 : 
				(i % 5 == 1) ? 6 : 
					(i % 5 == 2) ? 102 : 
						(i % 5 == 3) ? 112 : 
							 69));
		}
		
		return (new String(data)).intern();
	}

}
