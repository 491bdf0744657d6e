/*
 * Parses decimal text; blank, padded, non-numeric or overflowing input throws
 * NumberFormatException.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

public class IntegerConverter implements ValueConverter<Integer> {

    public Integer convert(String value) {
        return Integer.parseInt(value);
    }
}
