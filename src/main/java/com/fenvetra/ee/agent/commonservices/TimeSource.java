package com.fenvetra.ee.agent.commonservices;

/**
 * Knows how far the controller's clock is from the agent's, to give agent times in the
 * controller's time.
 */
public interface TimeSource {

    /**
     * @param agentTime a time on the agent's clock, in milliseconds
     * @return the same moment on the controller's clock
     */
    long toServerTime(long agentTime);

    /** The difference between the two clocks, as an offset with its sign. */
    TimeAdjustment getTimeAdjustment();
}
