package com.fenvetra.ee.util.string;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a string at delimiter characters, except where the escape character stands before the
 * delimiter. Tokens come back with their escapes removed; the delimiters themselves come back as
 * tokens when asked for.
 */
public class EscapedStringTokenizer {

    private final List<String> tokens = new ArrayList<String>();
    private int position = 0;

    public EscapedStringTokenizer(String str, String delimiters, boolean returnDelimiters, char escapeChar) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == escapeChar && i + 1 < str.length()
                    && (delimiters.indexOf(str.charAt(i + 1)) >= 0 || str.charAt(i + 1) == escapeChar)) {
                token.append(str.charAt(++i));
            } else if (delimiters.indexOf(c) >= 0) {
                if (token.length() > 0) {
                    tokens.add(token.toString());
                    token.setLength(0);
                }
                if (returnDelimiters) {
                    tokens.add(String.valueOf(c));
                }
            } else {
                token.append(c);
            }
        }
        if (token.length() > 0) {
            tokens.add(token.toString());
        }
    }

    public boolean hasMoreTokens() {
        return position < tokens.size();
    }

    /** @return the next token, or null if there is none */
    public String nextToken() {
        return position < tokens.size() ? tokens.get(position++) : null;
    }

    /** @return the text with the escape character removed before delimiters and before itself */
    public static String unescape(String text, String delimiters, char escapeChar) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == escapeChar && i + 1 < text.length()
                    && (delimiters.indexOf(text.charAt(i + 1)) >= 0 || text.charAt(i + 1) == escapeChar)) {
                c = text.charAt(++i);
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
