/*
 * Pairs one protobuf message with a timestamp. The two-argument constructor asserts a non-null
 * message when assertions are on, and the other constructor leaves it null.
 */
package com.appdynamics.ee.agent.proxy;

import com.google.protobuf.GeneratedMessage;

public final class MessageTimestamp<T extends GeneratedMessage> extends TimestampHolder {
    private final T message;

    MessageTimestamp(final long timestamp, final T message) {
        super(timestamp);
        assert message != null;
        this.message = message;
    }

    MessageTimestamp(final long timestamp) {
        super(timestamp);
        message = null;
    }

    public T getValue() {
        return message;
    }
    
}
