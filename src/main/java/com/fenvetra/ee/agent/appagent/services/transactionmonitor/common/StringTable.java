/*
 * Holds five shared string constants, decoded once in a static initializer by the same
 * XOR-and-intern routine used elsewhere in this package.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

public class StringTable {

	public static final String firstString;
	public static final String secondString;
	public static final String thirdString;
	public static final String fourthString;
	public static final String fifthString;

	static {
		fifthString = decodeString("".toCharArray());

		thirdString = decodeString("".toCharArray());

		fourthString = decodeString("".toCharArray());

		firstString = decodeString("".toCharArray());

		secondString = decodeString("".toCharArray());
	}

	// XOR-decodes the characters with a repeating five-value key and interns the result.
	private static String decodeString(final char[] chars) {
		for (int i = 0, len = chars.length; i < len; i++) {
			chars[i] ^= (char) PLACES[i % PLACES.length];
		}
		// Interning lets callers compare these constants with other interned strings by reference.
		return new String(chars).intern();
	}

	private static final int[] PLACES = {0x20, 0x18, 0x59, 0x20, 0x75};
}
