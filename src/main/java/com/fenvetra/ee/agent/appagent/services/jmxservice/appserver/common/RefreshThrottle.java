package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

/**
 * Lets a refresh of the MBean servers run at most once per {@link #intervalMs} (an agent property),
 * however many MBean registrations ask for one.
 */
public class RefreshThrottle {

    /** Least milliseconds between two refreshes. */
    public static volatile int intervalMs = 500;

    private long lastRefresh;

    /** @return true if a refresh may run now; it is then counted as run */
    public synchronized boolean tryAcquire() {
        long now = System.currentTimeMillis();
        if (now - lastRefresh < intervalMs) {
            return false;
        }
        lastRefresh = now;
        return true;
    }
}
