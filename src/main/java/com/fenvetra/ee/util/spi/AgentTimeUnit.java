package com.fenvetra.ee.util.spi;

import java.util.concurrent.TimeUnit;

/**
 * Time units in which the agent schedules its tasks.
 */
public enum AgentTimeUnit {
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS);

    private final TimeUnit timeUnit;

    AgentTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    public TimeUnit toTimeUnit() {
        return timeUnit;
    }
}
