/*
 * Mutable holder for one discovery rule's naming fields, the list of names it matched, and a
 * resolved flag. String getters return "" in place of null through orEmpty, while toString and
 * getMatches expose the raw values. Group is written only together with matches, and resolution is
 * a one-way flag.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import org.apache.log4j.Logger;

import java.util.List;

public class DiscoveryRule {

	private static final Logger LOG;

	private static final String[] strings;

	private String name;
	private String group;
	private String pattern;
	private String alias;
	private String target;
	private String source;

	private List<String> matches;

	private boolean resolved;

	public String getName() {
		return name;
	}

	/**
	 * The debug line runs after assignment, so toString already shows the new name; a null name is
	 * logged as a fixed placeholder string.
	 */
	public void setName(String name) {
		this.name = name;
		if (LOG.isDebugEnabled()) {
			LOG.debug(strings[0x9] + toString() + strings[0x8] + (name != null ? name : strings[0xa])); 
		}
	}

	private String orEmpty(String string) {
		return string != null ? string : ""; 
	}

	public String getGroup() {
		return orEmpty(group);
	}

	/**
	 * Group has no setter of its own, so it always changes together with the matches list.
	 */
	public void setMatchesAndGroup(List<String> matches, String resolvedGroup) {
		this.matches = matches;
		this.group = resolvedGroup;
	}

	public String getTarget() {
		return orEmpty(target);
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getPattern() {
		return orEmpty(pattern);
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getAlias() {
		return orEmpty(alias);
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public boolean isResolved() {
		return resolved;
	}

	/**
	 * No method clears this flag once it is set.
	 */
	public void markResolved() {
		this.resolved = true;
	}

	/**
	 * Returns null until setMatchesAndGroup has supplied a list.
	 */
	public List<String> getMatches() {
		return matches;
	}

	/**
	 * Reads the fields directly, so unset values print as "null", unlike the getters, which return
	 * "".
	 */
	@Override
	public String toString() {
		return strings[0x0] + name + '\'' + strings[0x1] + group + '\'' + strings[0x7] + target + '\''
				+ strings[0x4] + alias + '\'' + strings[0x6] + pattern + '\'' + strings[0x5] + resolved + strings[0x3]
				+ matches + strings[0x2] + source + '\'' + '}';
	}

	public String getSource() {
		return orEmpty(source);
	}

	public void setSource(String source) {
		this.source = source;
	}

	static {
		final String[] arrstring = new String[0xb];
		arrstring[0] = decodeString(toXorChars(""));
		arrstring[1] = decodeString(toXorChars(""));
		arrstring[2] = decodeString(toXorChars(""));
		arrstring[3] = decodeString(toXorChars(""));
		arrstring[4] = decodeString(toXorChars(""));
		arrstring[5] = decodeString(toXorChars(""));
		arrstring[6] = decodeString(toXorChars(""));
		arrstring[7] = decodeString(toXorChars(""));
		arrstring[8] = decodeString(toXorChars(""));
		arrstring[9] = decodeString(toXorChars(""));
		arrstring[10] = decodeString(toXorChars(""));
		strings = arrstring;
		LOG = Logger.getLogger(decodeString(toXorChars("")));
	}
	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) ((int) chars[0] ^ 63);
		}
		return chars;
	}

	/**
	 * Each char is XORed in place with a key char picked by i % 5, and the resulting string is
	 * interned.
	 */
	private static String decodeString(char[] args) {
		char[] a = args;
		for (int max = a.length, i = 0; max > i; i++) {
			a[i] = (char) (a[i] ^ (i % 5 == 0 ? '\031' : i % 5 == 1 ? '%' : i % 5 == 2 ? 'W' : i % 5 == 3 ? 'm' : '?'));
		}
		return new String(a).intern();
	}
}
