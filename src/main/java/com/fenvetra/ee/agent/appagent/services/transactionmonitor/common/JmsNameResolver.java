/*
 * Reads a string property from an object through JmsPropertyHelper and logs the result at debug
 * level before returning it unchanged, null included. The property name comes from a static table
 * built when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.JmsPropertyHelper;
import org.apache.log4j.Logger;

/**
 * Resolves a name from the given object and logs it at debug level.
 */
@Deprecated
class JmsNameResolver {

	/**
	 * Built once at class load. Entry 0 is the property name looked up, and entry 1 is the prefix
	 * of the debug message.
	 */
	private final static String[] decodedStrings = { 
		xorDecode("".toCharArray()),
		xorDecode("".toCharArray())
	};
	
	@SuppressWarnings("unused")
	static String resolveName(Object obj, String arg0,
			Logger agentLogger) {
		String name = null;
		String methodName  = decodedStrings[0];
		name = JmsPropertyHelper.getStringProperty(obj, methodName);
		if (agentLogger.isDebugEnabled()) {
			agentLogger.debug(decodedStrings[1]+ name);
		}
		return name;
	}

	private static String xorDecode(char[] xorEncoded) {
		// Each char is XORed in place with a key that cycles every five positions. For example,
		// index 7 uses 7 % 5 = 2, which is key 'g'. Interning makes equal results share one
		// instance.
		for (int i = 0, len = xorEncoded.length; i < len; i++) {
			xorEncoded[i] ^= getXorKey(i);
		}

		return new String(xorEncoded).intern();
	}

	private static int getXorKey(int i) {
		switch (i % 5) {
		case 0:
			return ')';
		case 1:
			return 0x7F;
		case 2:
			return 'g';
		case 3:
			return 'b';
		default:
			return 'u';
		}
	}
}
