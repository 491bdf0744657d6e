/*
 * Holds the string that SegmentSchemeRegistry matches to a URISegmentScheme.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

class SegmentPattern {
    String value;

    SegmentPattern(String value) {
        this.value = value;
    }
}
