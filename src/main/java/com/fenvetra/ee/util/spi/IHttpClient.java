package com.fenvetra.ee.util.spi;

/**
 * An HTTP client of the agent.
 */
public interface IHttpClient {
}
