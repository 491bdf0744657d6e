/*
 * Exit point for JAX-RPC web service calls. It describes a call through an ObjectFieldReader over
 * its environment and records it as a WasJaxRpcExecution. A call with no invoked object yields no
 * service info. The name and description are built once in the static initializer by the same XOR
 * loop applied to two literals.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;

public class WebServiceExitInterceptor extends AbstractExitPoint {

	private static final String name;
	private static final String description;
	
	@Override
	protected WebServiceInfo getWebServiceInfo(MethodExecutionEnvironment env) {
        // With no target object, null is returned instead of creating a reader.
        if (env.getInvokedObject()==null) {
            return null;
        }
        return new ObjectFieldReader(env);
    }

	@Override
	protected ExitCallSource createExitCallFromInfo(MethodExecutionEnvironment env, WebServiceInfo data) {
		return new WasJaxRpcExecution(env, data);
	}

	public String getDescription() {
		return description;
	}

	/**
	 * @return Returns the name.
	 */
	@Override
	public String getName() {
		return name;
	}
	static {
	    // Transforms the name in place by XORing each character with one of five keys picked by
	    // position modulo 5. For example, positions 0, 5 and 10 all use the first key.
	    char nameChars[];
	    int nameLength = (nameChars = "".toCharArray()).length;
	    for(int pos = 0; nameLength > pos; pos++)
	    {
	        char nameBuffer[] = nameChars;
	        int index = pos;
	        char key = '\0';
	        switch(pos % 5)
	        {
	        case 0: // '\0'
	            key = ';';
	            break;

	        case 1: // '\001'
	            key = '_';
	            break;

	        case 2: // '\002'
	            key = '=';
	            break;

	        case 3: // '\003'
	            key = 'p';
	            break;

	        case 4: // '\004'
	        default:
	            key = 'M';
	            break;
	        }
	        nameBuffer[index] = (char)(nameBuffer[index] ^ key);
	    }

	    // Interning lets the resulting name share one String instance with any equal interned
	    // string.
	    String s = (new String(nameChars)).intern();
	    name = s;
	    char descriptionChars[];
	    // The description goes through the same loop with the same five keys, using its own array
	    // separate from the name's.
	    int descriptionLength = (descriptionChars = "".toCharArray()).length;
	    for(int descriptionPos = 0; descriptionLength > descriptionPos; descriptionPos++)
	    {
	        char descriptionBuffer[] = descriptionChars;
	        int descriptionIndex = descriptionPos;
	        char descriptionKey = '\0';
	        switch(descriptionPos % 5)
	        {
	        case 0: // '\0'
	            descriptionKey = ';';
	            break;

	        case 1: // '\001'
	            descriptionKey = '_';
	            break;

	        case 2: // '\002'
	            descriptionKey = '=';
	            break;

	        case 3: // '\003'
	            descriptionKey = 'p';
	            break;

	        case 4: // '\004'
	        default:
	            descriptionKey = 'M';
	            break;
	        }
	        descriptionBuffer[descriptionIndex] = (char)(descriptionBuffer[descriptionIndex] ^ descriptionKey);
	    }

	    s = (new String(descriptionChars)).intern();
	    description = s;
	}
}
