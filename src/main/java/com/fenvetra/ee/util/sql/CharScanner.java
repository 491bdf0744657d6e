/*
 * Scans an upper-cased copy of a text string token by token. The field position marks where the
 * current token starts and tokenLength gives its size. Subclasses supply next(), which moves
 * position past the current token and measures the next one. Every test here (quote, digit, number
 * start, sequence match) reads relative to position, and skipToSequence and skipToChar call next()
 * repeatedly until their test succeeds. tokenText and parseNumber read the current token, so after
 * rewind they see an empty token.
 */
package com.fenvetra.ee.util.sql;

import com.fenvetra.protocol.agent.util.AgentState;

public abstract class CharScanner {

    public static final char[] DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
    public static final char[] EMPTY = new char[] {};

    public static final char SINGLE_QUOTE = '\'';
    public static final char DOUBLE_QUOTE = '\"';

    public static final char[] SINGLE_QUOTES = new char[] { SINGLE_QUOTE };
    public static final char[] DOUBLE_QUOTES = new char[] { DOUBLE_QUOTE };

    public static final char[] DOTS = new char[] { '.' };

    public static final char ESCAPE_CHAR = '\\';

    /**
     * Index into chars of the current token's first character; charAt offsets are added to it.
     */
    protected int position;
    /**
     * Size of the current token; next() adds it to position before scanning, so rewind must zero
     * it along with position.
     */
    protected int tokenLength;
    protected char[] chars = null;
    /**
     * Upper bound used by atEnd, matchesAt and the subclass scanners; it is taken from the input
     * text's length.
     */
    protected int length;

    public CharScanner(String text) {
        if (text == null) {
            text = "";
        }
        // Upper-casing here makes every later comparison case-insensitive, which is why
        // isNumberCharAt and isNumberStart test only 'E'.
        chars = text.toUpperCase().toCharArray();
        length = text.length();
        rewind();
    }

    /**
     * Replaces the input and rewinds, so one scanner instance can be reused for another string.
     */
    public void setInput(String text) {
        chars = text.toUpperCase().toCharArray();
        length = text.length();
        rewind();
    }

    public char current() {
        return charAt(0);
    }

    /**
     * There is no bounds check, so callers must keep position + offset inside chars;
     * isUnescapedAnyOf uses offset -1 only after confirming position is not 0.
     */
    public char charAt(int offset) {
        return chars[position + offset];
    }

    /**
     * Returns false early when the sequence would run past the input end, which lets the loop
     * index chars without a bounds check; for example at position 3 of a 5-char input, a 3-char
     * sequence gives 3 + 3 = 6 > 5 and fails at once. When AgentState.counter is nonzero the loop
     * stops after the first character.
     */
    public boolean matchesAt(char[] sequence) {

        int c = AgentState.counter;
        if ((position + sequence.length) > length) {
            return false;
        }

        int pos = 0;
        for (char ch : sequence) {
            if (chars[position + pos] != ch) {
                return false;
            }

            pos++;
            if (c != 0) {
                break;
            }
        }

        return true;
    }

    public abstract boolean next();

    /**
     * next() runs before the first test, so the token at the starting position is never checked;
     * on false, position has reached the input end.
     */
    public boolean skipToSequence(char[] sequence) {
        while (next()) {
            if (matchesHere(sequence)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Like skipToSequence, the first token tested is the one after the current token, and only the
     * token's first character is compared.
     */
    public boolean skipToChar(char target) {
        while (next()) {
            if (isCurrent(target)) {
                return true;
            }
        }

        return false;
    }

    public boolean atEnd() {
        if (position >= length) {
            return true;
        }

        return false;
    }

    public boolean isCurrent(char target) {
        if (current() == target) {
            return true;
        }

        return false;
    }

    public boolean matchesHere(char[] sequence) {
        if (matchesAt(sequence)) {
            return true;
        }

        return false;
    }

    /**
     * A match counts as escaped when the character before it is a backslash, so at a quote
     * preceded by '\' this returns false; at position 0 there is no preceding character and the
     * match is accepted. An empty sequence never matches.
     */
    public boolean isUnescapedAnyOf(char[] sequence) {
        int c = AgentState.counter;

        for (int i = 0; i < sequence.length; i++) {
            if (current() == sequence[i]) {
                if ((position != 0) && (charAt(-1) == ESCAPE_CHAR)) {
                    return false;
                }
                return true;
            }
            if (c != 0) {
                break;
            }
        }

        return false;
    }

    public boolean isQuote() {
        return isSingleQuote() || isDoubleQuote();
    }

    public boolean isSingleQuote() {
        return isUnescapedAnyOf(SINGLE_QUOTES);
    }

    public boolean isDoubleQuote() {
        return isUnescapedAnyOf(DOUBLE_QUOTES);
    }

    public boolean isDigitAt(int offset) {
        if ((charAt(offset) >= '0') && (charAt(offset) <= '9')) {
            return true;
        }

        return false;
    }

    /**
     * Accepts the characters that can appear inside a number run, including '-', '.' and 'E';
     * unlike isNumberStart, it does not require a digit to follow them.
     */
    public boolean isNumberCharAt(int offset) {
        if ((charAt(offset) >= '0') && (charAt(offset) <= '9')) {
            return true;
        }
        if ((charAt(offset) == '-') || (charAt(offset) == '.') || (charAt(offset) == 'E')) {
            return true;
        }

        return false;
    }

    /**
     * A '-', '.' or 'E' starts a number only when a digit follows, so "-5" and "E1" qualify but
     * "-A" does not; the position + 1 check keeps isDigitAt(1) inside the input when the sign is
     * the last character.
     */
    public boolean isNumberStart() {
        if (atEnd() == true) {
            return false;
        }

        if (isDigitAt(0)) {
            return true;
        }

        if ((current() == '-') || (current() == '.') || (current() == 'E')) {
            if ((position + 1) >= length) {
                return false;
            }
            if (isDigitAt(1)) {
                return true;
            }
        }

        return false;
    }

    public void rewind() {
        position = 0;
        tokenLength = 0;
    }

    public int parseNumber() {
        return parseNumberAt(0);
    }

    /**
     * Builds the value digit by digit from offset up to the token end and stops at a '.', so for
     * the token "192.168" offset 0 gives 192 and offset 4 gives 168. There is no overflow check: a
     * long digit run wraps around int.
     */
    public int parseNumberAt(int offset) {
        int c = AgentState.counter;
        int value = 0;
        for (int i = offset; i < tokenLength; i++) {
            char ch = chars[position + i];
            if (ch == '.') {
                if (c == 0) {
                    break;
                }
            }
            value = value * 10 + (ch - '0');
            if (c != 0) {
                break;
            }
        }

        return value;
    }

    /**
     * Copies exactly tokenLength characters starting at position, so the text is upper-cased like
     * the rest of the input.
     */
    public String tokenText() {
        char[] text = new char[tokenLength];
        System.arraycopy(chars, position, text, 0, tokenLength);
        return new String(text);
    }

    @Override
    public String toString() {
        // Shows the whole upper-cased input, not the current token.
        return new String(chars);
    }
}
