/*
 * Strips leading and trailing whitespace; ConfigBinder's built-in converter for String parameters.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

public class TrimConverter implements ValueConverter<String> {

    public String convert(String value) {
        return value.trim();
    }
}
