package com.fenvetra.ee.util.httpclient;

/**
 * The agent's HTTP client, owner of the response streams it hands out.
 */
public interface AgentHttpClient {
}
