package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;

/**
 * The reason a snapshot policy gives for taking a snapshot: the policy's name, followed by the
 * values that made it decide.
 */
public final class DecisionReasons
{
    private DecisionReasons()
    {
    }

    public static String alwaysOn()
    {
        return SnapshotPolicy.ON_DEMAND.name();
    }

    public static String onDemand()
    {
        return SnapshotPolicy.ON_DEMAND.name();
    }

    public static String hotspotLearn()
    {
        return SnapshotPolicy.HOTSPOT_LEARN.name();
    }

    public static String crossApp()
    {
        return SnapshotPolicy.CROSS_APP_POLICY.name();
    }

    public static String everyNth(int n)
    {
        return SnapshotPolicy.OCCURRENCE_SAMPLING.name() + ' ' + n;
    }

    public static String describeTimeSampling(int intervalMinutes, long sampleTime)
    {
        return SnapshotPolicy.TIME_SAMPLING.name() + ' ' + intervalMinutes + ' ' + sampleTime;
    }

    public static String describe(boolean enabled, int limit, int hits, long lastTime, int errors)
    {
        return SnapshotPolicy.SLA_FAILURE.name() + ' ' + enabled + ' ' + limit + ' ' + hits + ' ' + lastTime + ' ' + errors;
    }
}
