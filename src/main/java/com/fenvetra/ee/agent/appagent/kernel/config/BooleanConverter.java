/*
 * Parses text as a Boolean: only "true", in any letter case, yields true.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

public class BooleanConverter implements ValueConverter<Boolean> {

    public Boolean convert(String value) {
        return Boolean.parseBoolean(value);
    }
}
