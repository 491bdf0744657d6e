package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.runtime.util.Clock;

public class SnapshotWindow
{
    DualWindowLimiter limiter;
    private long startTime;
    private long intervalMillis;

    /**
     * Creates a new Window
     *
     * @param limiter          the limiter consulted by {@link #isAllowed()}
     * @param expirationInMins the lifetime of the window in minutes
     */
    public SnapshotWindow(DualWindowLimiter limiter, int expirationInMins)
    {
        this.limiter = limiter;
        startTime = Clock.currentTimeMillis();
        intervalMillis = (expirationInMins * 60 * 1000); //convert to millis
    }

    public boolean isExpired()
    {
        return (Clock.currentTimeMillis() - startTime) > intervalMillis;
    }

    public boolean isAllowed()
    {
        return limiter.withinLimits();
    }

    public DualWindowLimiter getTarget()
    {
        return limiter;
    }

}
