package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

/**
 * Converts an element of a Scala collection to its text.
 */
final class StringValueConverter implements Converter<Object, String> {
    @Override
    public String convert(Object input) {
        return input == null ? null : input.toString();
    }
}
