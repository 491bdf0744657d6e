package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

/**
 * What a servlet naming rule appends to the transaction name; {@link UriSchemeParser} reads it from
 * the rule's properties and {@link RequestNameResolver} resolves it against the request.
 */
public enum URISuffixScheme {
    HEADER_VALUE,
    COOKIE_VALUE,
    ATTRIBUTE,
    SESSION_KEY,
    PARAM_VALUE,
    METHOD,
    REMOTE_HOST,
    REMOTE_ADDR,
    REMOTE_USER,
    FIRST_N_SEGMENTS,
    LAST_N_SEGMENTS,
    URI_SEGMENT_NUMBER,
    CUSTOM_EXPRESSION;
}
