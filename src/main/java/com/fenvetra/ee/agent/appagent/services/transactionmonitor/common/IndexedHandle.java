/*
 * Pairs a BoundedCounter with an int index, both set only by the constructor, and exposes the
 * counter's current value through getCount and the index through getIndex.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.spi.BoundedCounter;

class IndexedHandle {
	private BoundedCounter handle;
	private int index;
	
	private static final String[] strings;
	static {
		// Both labels are decoded once at class load; toString puts entry 1 before the handle and
		// entry 0 before the index.
		strings = new String[2];
		strings[0] = decode("".toCharArray());
		strings[1] = decode("".toCharArray());
	}
	
	IndexedHandle(BoundedCounter handle, int index) {
		this.handle = handle;
		this.index = index;
	}
	int getCount() {
		return this.handle.get();
	}
	int getIndex() {
		return this.index;
	}
	@Override
	public String toString() {
		// Builds the label from the two table entries, the handle's own text and the index, closed
		// by a brace.
		return strings[1] + handle + strings[0] + index + '}';
	}
	// xors the characters in place with a key that repeats every five characters
	private static String decode(char[] encChars) {
		for (int i = 0, len = encChars.length; i < len; i++) {
            switch (i % 5) {
                case 0: encChars[i] ^= 2; break;
                case 1: encChars[i] ^= 24; break;
                case 2: encChars[i] ^= 54; break;
                case 3: encChars[i] ^= 117; break;
                default: encChars[i] ^= 95; break;
            }
        }
		return new String(encChars).intern();
	}
}
