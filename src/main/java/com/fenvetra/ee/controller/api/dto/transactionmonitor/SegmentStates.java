package com.fenvetra.ee.controller.api.dto.transactionmonitor;

/**
 * The states of a transaction segment: open while the segment still runs, closed once it ended.
 */
public enum SegmentStates {
    OPEN,
    CLOSED;

    /**
     * @return true unless the named state is {@link #CLOSED}
     */
    public static boolean isOpen(String stateName) {
        return !CLOSED.name().equals(stateName);
    }
}
