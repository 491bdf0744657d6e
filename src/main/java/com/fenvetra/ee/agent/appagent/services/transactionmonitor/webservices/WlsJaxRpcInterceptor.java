/*
 * Interceptor that reports its registry id, a fixed name and description, and hands
 * AbstractInterceptor one shared WlsInfoFactory for building exit calls.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class WlsJaxRpcInterceptor extends AbstractInterceptor {

	private static final String name = decodeString("".toCharArray());
	
	private static final String description = decodeString("".toCharArray());

	/**
	 * Derived from the enum constant's position, so reordering FastInterceptorClassRegistry.Id
	 * changes this id.
	 */
	private static final int interceptorId =FastInterceptorClassRegistry.Id.WLSJAXRPCServiceInterceptor.ordinal();
	/**
	 * Created once at class load and returned for every call.
	 */
	private static WlsInfoFactory factory = new WlsInfoFactory();
	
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
			data[i] = (char)( data[i] ^ ((i % 5 == 0) ? 29 : 
				(i % 5 == 1) ? 1 : 
					(i % 5 == 2) ? 11 : 
						(i % 5 == 3) ? 30 : 
							 110));
		}
		
		return (new String(data)).intern();
	}
	
}
