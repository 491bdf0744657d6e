package com.fenvetra.ee.agent.appagent.services.snapshot;

/**
 * The bounds below which an exit call of a snapshot counts as insignificant: faster than
 * {@link #TIME_THRESHOLD} milliseconds in all and made fewer than {@link #COUNT_THRESHOLD} times.
 * Such calls are dropped where a snapshot has to shed exit calls (see ExitCallMapFilter).
 */
public final class SnapshotThresholds
{
    /** Total time taken in milliseconds; the same bound as the default minimum duration of a kept call (SnapshotConfig.minDuration). */
    public static final int TIME_THRESHOLD = 10;

    /** Number of calls: a call made once only. */
    public static final int COUNT_THRESHOLD = 2;

    private SnapshotThresholds()
    {
    }
}
