/*
 * A PropertyMap for HTTP values whose constructor assigns U to the inherited S and, when
 * AgentState.countingEnabled is set, increments the shared AgentState.counter; the other constants
 * are decoded once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PropertyMap;
import com.fenvetra.protocol.agent.util.AgentState;

public class HttpValue extends PropertyMap
{

	public static final String U = "";

	public static final String Y = decodeToString("".toCharArray());
	public static final String V = decodeToString("".toCharArray());

	public static final String X = decodeToString("".toCharArray());
	public static final String W = decodeToString("".toCharArray());

	public HttpValue ()
	{
		S = U;
		if (AgentState.countingEnabled)
			AgentState.counter++;
	}

	// Deobfuscates a string constant with a repeating XOR key
	private static String decodeToString(char[] buff)
	{
		// XORs each character in place with a key chosen by its index modulo five; index 6 gives 6
		// % 5 = 1 and key 15.
		for (int i = 0; i < buff.length; i++) {
			switch (i % 5) {
				case 0:
					buff[i] = (char) (buff[i] ^ 99);
					break;
				case 1:
					buff[i] = (char) (buff[i] ^ 15);
					break;
				case 2:
					buff[i] = (char) (buff[i] ^ 71);
					break;
				case 3:
					buff[i] = (char) (buff[i] ^ 118);
					break;
				default:
					buff[i] = (char) (buff[i] ^ 123);
					break;
			}
		}
		return new String(buff).intern();
	}
}
