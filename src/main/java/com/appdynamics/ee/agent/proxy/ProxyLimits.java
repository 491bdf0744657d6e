/*
 * Fixed connection limits: connect and read timeouts of 5,000 ms, 5 attempts, 3 retries and
 * priority 1.
 */
package com.appdynamics.ee.agent.proxy;

public final class ProxyLimits {

    public static final int connectTimeoutMillis = 5000;
    public static final int maxAttempts = 1 + 4;
    public static final int maxRetries = 3;
    public static final int priority = 1;
    public static final int readTimeoutMillis = 5000;
}
