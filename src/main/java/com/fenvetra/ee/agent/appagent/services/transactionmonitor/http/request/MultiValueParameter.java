/*
 * Holds one named request parameter with its values and tests the name or the values against
 * regular expressions. Both tests use Matcher.find, so a pattern may match any part of the text,
 * not only the whole string.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.protocol.agent.util.AgentState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultiValueParameter {
	private String name;
	/**
	 * The constructor replaces this with a fixed-size list backed by the given array, so add or
	 * remove on the list from getValues throws, and writes to the array show up in the list.
	 */
	private List<String> values = new ArrayList(1);

	public MultiValueParameter(String name, String[] values) {
		this.name = name;
		this.values = Arrays.asList(values);
	}

	public boolean matchesAnyValue(Pattern pattern) {
		Matcher m;
		// Read once per call; when it is non-zero the loop stops after the first value. Example:
		// with values a and b and pattern b, the result is false in that case and true when the
		// flag is zero.
		int i = AgentState.controlFlag;

		for (Iterator iterator = this.values.iterator(); iterator.hasNext();) {
			String value = (String) iterator.next();
			m = pattern.matcher(value);
			if (m.find()) {
				return true;
			}
			if (i != 0) {
				break;
			}
		}
		return false;
	}

	public List<String> getValues() {
		return this.values;
	}

	public boolean matchesName(Pattern pattern) {
		Matcher m = pattern.matcher(this.name);
		return m.find();
	}

	public boolean containsValue(String value) {
		return this.values.contains(value);
	}

	public String getName() {
		return this.name;
	}

	public String toString() {
		// Same flag as in matchesAnyValue: when it is non-zero, only the first value is appended.
		int i = AgentState.controlFlag;
		StringBuffer text = new StringBuffer();
		text.append(strings[0]);
		text.append(strings[1])
				.append(this.name);
		for (String value : this.values) {
			text.append("").append(value);
			if (i != 0)
				break;
		}
		return text.toString();
	}

	/**
	 * Filled by the static block below when the class loads.
	 */
	private static final String[] strings = new String[2];

	static {
		strings[0] = decode("");
		strings[1] = decode("");
	}

	// Reverses the XOR encoding applied to the string constants
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 102;
				break;
			case 1:
				key = 81;
				break;
			case 2:
				key = 50;
				break;
			case 3:
				key = 25;
				break;
			default:
				key = 110;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
