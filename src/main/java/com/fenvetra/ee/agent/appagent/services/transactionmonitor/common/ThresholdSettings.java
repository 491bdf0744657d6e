package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BoundedCounter;

/**
 * The limits that ThresholdRegistry hands to each RequestCounter kind: the warn limit is how many
 * requests of one business transaction may get a snapshot of the kind in a minute, the alert limit
 * how many of all transactions together. Stalled and abandoned requests share the stall limits.
 * The warn limits are shared counters, so that a holder of one sees its current value.
 */
public class ThresholdSettings
{
    private static final int DEFAULT_WARN_LIMIT = 5;
    private static final int DEFAULT_ALERT_LIMIT = 20;

    private static final BoundedCounter slowWarnLimit = new AtomicCounter(DEFAULT_WARN_LIMIT);
    private static final BoundedCounter stallWarnLimit = new AtomicCounter(DEFAULT_WARN_LIMIT);
    private static final BoundedCounter diagnosticWarnLimit = new AtomicCounter(DEFAULT_WARN_LIMIT);
    private static final BoundedCounter errorWarnLimit = new AtomicCounter(DEFAULT_WARN_LIMIT);
    private static final BoundedCounter throwableWarnLimit = new AtomicCounter(DEFAULT_WARN_LIMIT);
    private static final BoundedCounter hotspotWarnLimit = new AtomicCounter(DEFAULT_WARN_LIMIT);

    private static final Setting diagnosticAlertSetting = new Setting(DEFAULT_ALERT_LIMIT);

    /**
     * One limit value.
     */
    public static class Setting
    {
        private final int value;

        Setting(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    private ThresholdSettings()
    {
        //Static class -no public instantiation required
    }

    public static BoundedCounter getSlowWarnLimit()
    {
        return slowWarnLimit;
    }

    public static int getSlowAlertLimit()
    {
        return DEFAULT_ALERT_LIMIT;
    }

    public static BoundedCounter getStallWarnLimit()
    {
        return stallWarnLimit;
    }

    public static int getStallAlertLimit()
    {
        return DEFAULT_ALERT_LIMIT;
    }

    public static BoundedCounter getDiagnosticWarnLimit()
    {
        return diagnosticWarnLimit;
    }

    public static Setting getDiagnosticAlertSetting()
    {
        return diagnosticAlertSetting;
    }

    public static BoundedCounter getErrorWarnLimit()
    {
        return errorWarnLimit;
    }

    public static int getErrorAlertLimit()
    {
        return DEFAULT_ALERT_LIMIT;
    }

    public static BoundedCounter getThrowableWarnLimit()
    {
        return throwableWarnLimit;
    }

    public static int getThrowableAlertLimit()
    {
        return DEFAULT_ALERT_LIMIT;
    }

    public static BoundedCounter getHotspotWarnLimit()
    {
        return hotspotWarnLimit;
    }

    public static int getHotspotAlertLimit()
    {
        return DEFAULT_ALERT_LIMIT;
    }
}
