/*
 * Pairs a list of protobuf messages with a timestamp. The single-argument constructor leaves the
 * list null, and getValue returns the stored list itself.
 */
package com.appdynamics.ee.agent.proxy;

import com.google.protobuf.GeneratedMessage;

import java.util.List;

public final class MessageListTimestamp<T extends GeneratedMessage> extends TimestampHolder {
    private final List<T> messages;

    public MessageListTimestamp(final long timestamp, List<T> messages) {
        super(timestamp);
        this.messages = messages;
    }

    public MessageListTimestamp(final long timestamp) {
        super(timestamp);
        this.messages = null;
    }

    public List<T> getValue() {
        return messages;
    }
}
