/*
 * Pairs a value transformation with a check of a value against a pattern.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public interface StringMatcher
{
    String transform(String value);
    
    boolean matches(String value, String pattern);
}
