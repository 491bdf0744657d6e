/*
 * Returns the text with its characters reversed, so "abc" becomes "cba".
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

public class ReverseConverter implements ValueConverter<String> {

    public String convert(String value) {
        return new StringBuilder(value).reverse().toString();
    }
}
