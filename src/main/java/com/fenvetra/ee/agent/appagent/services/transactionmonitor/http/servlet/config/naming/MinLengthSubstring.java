/*
 * Pairs a substring with the minimum URI length at which UriNamingScheme's ignore check tests for
 * it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

class MinLengthSubstring {
    int minLength;
    String substring;

    MinLengthSubstring(int minLength, String substring) {
        this.minLength = minLength;
        this.substring = substring;
    }
}
