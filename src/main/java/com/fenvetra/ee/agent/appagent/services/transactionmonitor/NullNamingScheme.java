package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

import java.util.Map;

public final  class NullNamingScheme implements NamingSchemeResolver, NameFormatter {
	private static NullNamingScheme instance;
	private static final String unsupportedMessage = decodeXorChars("".toCharArray());
	/**
	 * Read once at class load, so changing assertion settings later does not change how format
	 * behaves.
	 */
	private static final boolean assertionsOff = !NullNamingScheme.class.desiredAssertionStatus();
	
	static{
		instance = new NullNamingScheme();
	}
	
	private NullNamingScheme(){
	}
	
	public static NullNamingScheme getInstance(){
		return instance;
	}

	public NameFormatter resolve(String className) {
		return this;
	}

	public String format(EnabledFlag context, Map<String, String> params) {
		if (!assertionsOff) {
			throw new AssertionError(unsupportedMessage);
		}
		return null;
	}

	/**
	 * Replaces each char in place by XOR with a key that repeats every five positions, then
	 * returns the interned result.
	 */
	private static String decodeXorChars(char[] xr){
		int offset = 0;
		int len = xr.length;
		while (offset < len) {
			char[] cArr = xr;
			cArr[offset] = (char) (((int) xr[offset]) ^ (offset % 5 == 0 ? 98 : offset % 5 == 1 ? 2 : offset % 5 == 2 ? 12 : offset % 5 == 3 ? 81 : 103));
			offset++;
		}
		return new String(xr).intern();
	}
}
