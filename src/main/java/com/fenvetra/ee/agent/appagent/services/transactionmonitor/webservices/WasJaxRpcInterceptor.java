/*
 * Interceptor that supplies its registry id, a fixed name and description, and a shared
 * WasInfoFactory that AbstractInterceptor uses to build exit calls.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class WasJaxRpcInterceptor extends AbstractInterceptor {

	private static final String description = decodeString("".toCharArray());

	private static final String name = decodeString("".toCharArray());

	/**
	 * The id is the enum constant's ordinal, so reordering FastInterceptorClassRegistry.Id changes
	 * it.
	 */
	private static final int interceptorId =FastInterceptorClassRegistry.Id.WASJAXRPCServiceInterceptor.ordinal();
	/**
	 * One static factory serves every call. WasInfoFactory holds no fields, so sharing it keeps no
	 * per-call state.
	 */
	private static WasInfoFactory factory = new WasInfoFactory();
	
	public int getInterceptorId() {
		return interceptorId;
	}

	@Override
	protected ExitCallProvider getExitCallProvider() {

		return factory;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	// decodes an obfuscated string constant
	private static String decodeString(char[] data) {
		for (int i=0, dataLen = data.length; i<dataLen; i++) {
			data[i] = (char)( data[i] ^ ((i % 5 == 0) ? 9 : 
				(i % 5 == 1) ? 108 : 
					(i % 5 == 2) ? 98 : 
						(i % 5 == 3) ? 43 : 
							 55));
		}
		
		return (new String(data)).intern();
	}

}
