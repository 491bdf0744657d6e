/*
 * Pairs an id with a text and the integer parsed from that text once at construction. Equality and
 * hashing use all three fields, so two entries with the same id but different text are distinct.
 * toString places the values between labels from a string table decoded once at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.util.string.StringUtils;

public class ParsedTextEntry {
    private final int parsedValue;
    private final int id;
    private final String text;
	private static final String[] strings	= {
			decodeString("".toCharArray()),
			decodeString("".toCharArray()),
			decodeString("".toCharArray()) };


    public ParsedTextEntry(int id, String text) {
        this.id = id;
        this.text = text;
        // -1 is the fallback passed to parseInt, and hasParsedValue treats it as absent.
        this.parsedValue = StringUtils.parseInt(this.text, -1);
    }

    public boolean hasParsedValue() {
        // Only strictly positive values count, so a parsed 0 is reported as absent, the same as
        // the -1 fallback.
        return parsedValue > 0;
    }

    public int getParsedValue() {
        return parsedValue;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParsedTextEntry that = (ParsedTextEntry) o;

        // The parsed value is compared even though it derives from text, which keeps equals
        // consistent with hashCode.
        if (parsedValue != that.parsedValue) return false;
        if (id != that.id) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = parsedValue;
        result = 31 * result + id;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return strings[1] + parsedValue + strings[2] + id + strings[0] + text + '\'' +
                '}';
    }
	 
	/**
	 * XORs each character in place with one of five masks picked by index modulo 5, then interns
	 * the result.
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			chars[i] ^= i % 5 == 0 ? 0x30 : i % 5 == 1 ? 0x3B : i % 5 == 2 ? 0x6B : i % 5 == 3 ? 0x9 : 0x77;
		}
		return (new String(chars)).intern();
	}
}
