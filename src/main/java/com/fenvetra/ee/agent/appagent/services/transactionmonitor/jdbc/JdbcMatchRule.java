/*
 * Holds a value together with a StringMatch that is set afterwards through setMatcher. matches
 * hands the tested string straight to that matcher. toString joins the value and the matcher with
 * text that the static block builds once. The constructor leaves the matcher null, so setMatcher
 * must run before matches is called.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 *
 * A value paired with the matcher used to test strings
 *
 */
public class JdbcMatchRule {

    private static final String[] strings;

    /** Value held by this rule */
    private String value;
    /** Matcher applied by {@link #matches(String)} */
    private StringMatch matcher;

    static {
        // The array is sized to the three entries toString reads. Each entry comes from decode and
        // is interned, so every toString call reuses the same instances.
        String[] decoded = new String[3];
        decoded[0] = decode("".toCharArray());
        decoded[1] = decode("".toCharArray());
        decoded[2] = decode("".toCharArray());
        strings = decoded;
    }

    public JdbcMatchRule(String value) {
        this.value = value;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    public boolean matches(String param) {
        // The stored value plays no part here; the result depends only on the matcher.
        return matcher.matchString(param);
    }

    public void setMatcher(StringMatch matcher) {
        this.matcher = matcher;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(strings[1]);
        // The value sits between a prefix text and a closing single quote.
        sb.append(strings[2]).append(value).append('\'');
        sb.append(strings[0]).append(matcher);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each char is XORed in place with one of five keys picked by its index modulo 5, so the keys
     * repeat every five chars: index 7 gives 7 % 5 = 2, which uses key 7. The result is interned.
     */
    private static String decode(final char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 13;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }

}
