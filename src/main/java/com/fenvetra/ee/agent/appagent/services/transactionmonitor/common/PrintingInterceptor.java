/*
 * Prints a line to standard output on each method entry and exit, joining a fixed prefix with the
 * class-and-method name from the execution environment; the name and description are fixed strings
 * decoded at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class PrintingInterceptor extends AMethodInterceptor {
	private static String name;

	public void onMethodBegin(MethodExecutionEnvironment env) {
		System.out.println(decodedStrings[2] + env.getClassAndMethodName());
	}

	public void onMethodEnd(MethodExecutionEnvironment env) {
		System.out.println(decodedStrings[1] + env.getClassAndMethodName());
	}

	public String getName() {
		return name;
	}

	/**
	 * Built before the static block assigns name, following textual order.
	 */
	private static final String[] decodedStrings = new String[] {
		xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars(""))
	};

	static {
		name = xorDecode(xorToChars(""));
	}

	private static char[] xorToChars(String raw) {
		char[] chars = raw.toCharArray();
		// A one-character input gets an extra XOR with '=', the same key xorDecode uses at
		// positions where i % 5 is 4.
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ '=');
		}
		return chars;
	}

	// Decodes an obfuscated string with a five-key rotating XOR.
	private static String xorDecode(char[] chars) {
		int len = chars.length;
		char[] data = chars;
		for (int i = 0; i < len; i++) {
			char current = data[i];
			char key;
			// Key rotates by position: index 6 gives 6 % 5 = 1, so the key is 'H'.
			switch (i % 5) {
				case 0:
					key = 'd';
					break;
				case 1:
					key = 'H';
					break;
				case 2:
					key = 'v';
					break;
				case 3:
					key = 'B';
					break;
				default:
					key = '=';
					break;
			}
			data[i] = (char) (current ^ key);
		}
		return new String(data).intern();
	}

	/**
	 * The description comes from decodedStrings[0], unlike name, which has its own static field.
	 */
	public String getDescription() {
		return decodedStrings[0];
	}
}
