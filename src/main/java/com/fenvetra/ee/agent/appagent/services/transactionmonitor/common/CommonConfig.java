package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * A budget of permits (snapshots, full stack traces, error samples) that refills every window.
 * Once suspended it grants nothing; holders that keep a reference see the suspension.
 */
public class CommonConfig {
    private final int permitsPerWindow;
    private final long windowMillis;
    private long windowStart;
    private int used;
    private volatile boolean suspended;

    public CommonConfig(int permitsPerWindow, long windowMillis) {
        this.permitsPerWindow = permitsPerWindow;
        this.windowMillis = windowMillis;
    }

    public boolean isSuspended() {
        return suspended;
    }

    void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * Takes a permit now for the given requester (a business transaction or thread id).
     */
    public boolean isAllowed(long id) {
        return shouldSnapshot(System.currentTimeMillis());
    }

    /**
     * Takes a permit from the window that holds the given time.
     */
    public synchronized boolean shouldSnapshot(long now) {
        if (suspended || isExhausted(now)) {
            return false;
        }
        used++;
        return true;
    }

    public boolean isLimitReached() {
        return isExhausted(System.currentTimeMillis());
    }

    synchronized boolean isExhausted(long now) {
        if (now - windowStart >= windowMillis || now < windowStart) {
            windowStart = now;
            used = 0;
        }
        return used >= permitsPerWindow;
    }

    synchronized void reset() {
        windowStart = 0;
        used = 0;
    }
}
