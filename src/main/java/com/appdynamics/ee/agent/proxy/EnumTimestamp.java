/*
 * Pairs a protobuf enum value with a timestamp kept by TimestampHolder. The one-argument
 * constructor leaves the value null.
 */
package com.appdynamics.ee.agent.proxy;

import com.google.protobuf.ProtocolMessageEnum;

public class EnumTimestamp<T extends ProtocolMessageEnum> extends TimestampHolder {
    private final T enumValue;

    EnumTimestamp(final long lastUpdateTime) {
        this(lastUpdateTime, null);
    }

    EnumTimestamp(final long timestamp, final T enumValue) {
        super(timestamp);
        this.enumValue = enumValue;
    }

    public T getValue() {
        return enumValue;
    }
}
