/*
 * Base for values stamped with a long timestamp. The timestamp is exposed through the final
 * getVersion, so subclasses can't change how it is read.
 */
package com.appdynamics.ee.agent.proxy;

public class TimestampHolder {
    private final long timestamp;

    TimestampHolder(final long lastUpdateTimestamp) {
        this.timestamp = lastUpdateTimestamp;
    }

    public final long getVersion() {
        return timestamp;
    }

}
