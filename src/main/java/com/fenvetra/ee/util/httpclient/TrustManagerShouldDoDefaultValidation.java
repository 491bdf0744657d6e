package com.fenvetra.ee.util.httpclient;

/**
 * Whether the agent's trust manager also runs the JVM's default certificate validation.
 */
public enum TrustManagerShouldDoDefaultValidation {
    TRUE,
    FALSE,
    /** Not configured: the agent's default applies. */
    UNSPECIFIED
}
