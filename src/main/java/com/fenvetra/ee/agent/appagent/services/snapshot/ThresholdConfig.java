package com.fenvetra.ee.agent.appagent.services.snapshot;

/**
 * The limits that a window of {@link CallStats} is held to: the highest average call time and
 * the most flagged calls.
 */
public class ThresholdConfig
{
    private final int maxAverage;
    private final int maxFlagged;

    public ThresholdConfig(int maxAverage, int maxFlagged)
    {
        this.maxAverage = maxAverage;
        this.maxFlagged = maxFlagged;
    }

    public int getMaxAverage()
    {
        return maxAverage;
    }

    public int getMaxFlagged()
    {
        return maxFlagged;
    }
}
