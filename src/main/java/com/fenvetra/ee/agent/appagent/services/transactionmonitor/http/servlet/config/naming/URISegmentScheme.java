package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

/**
 * Which segments of the request URI name a transaction; SegmentSchemeRegistry maps each to the
 * value that the naming configuration uses for it.
 */
public enum URISegmentScheme {
    FULL,
    FIRST_N_SEGMENTS,
    LAST_N_SEGMENTS,
    SEGMENT_NUMBERS;
}
