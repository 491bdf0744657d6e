package com.fenvetra.ee.util.spi;

import java.util.StringTokenizer;

/**
 * Splits a string into tokens at any of the delimiter characters.
 */
public class StringTokenizer2 extends StringTokenizer {

    public StringTokenizer2(String str, String delimiters) {
        super(str, delimiters);
    }
}
