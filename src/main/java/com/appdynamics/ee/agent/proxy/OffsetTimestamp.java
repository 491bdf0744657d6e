/*
 * Pairs a long offset, which getSkew returns, with a timestamp. The one-argument constructor sets
 * the offset to 0.
 */
package com.appdynamics.ee.agent.proxy;

public final class OffsetTimestamp extends TimestampHolder {
    private final long offset;

    OffsetTimestamp(final long lastUpdateTimestamp, final long offset) {
        super(lastUpdateTimestamp);
        this.offset = offset;
    }

    OffsetTimestamp(final long lastUpdateTimestamp) {
        this(lastUpdateTimestamp, 0L);
    }

    public long getSkew() {
        return offset;
    }

}
