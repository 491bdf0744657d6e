package com.fenvetra.ee.util.spi;

/**
 * Time units in which the agent schedules its tasks.
 */
public enum AgentTimeUnit {
    MILLISECONDS,
    SECONDS
}
