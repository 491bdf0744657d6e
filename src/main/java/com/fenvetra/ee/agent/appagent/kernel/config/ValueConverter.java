/*
 * Turns configuration text into a listener's parameter type for ConfigBinder.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

public interface ValueConverter<T> {

    T convert(String value);
}
