package com.fenvetra.ee.agent.commonservices;

/**
 * How far the controller's clock is from the agent's: add the offset to an agent time when
 * positive, take it off when not; no adjustment when not enabled.
 */
public class TimeAdjustment {

    public final boolean enabled;

    public final boolean positive;

    public final long offset;

    public TimeAdjustment(boolean enabled, boolean positive, long offset) {
        this.enabled = enabled;
        this.positive = positive;
        this.offset = offset;
    }
}
