package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by MessageListBuilder3 and MessageList.
 */
public interface EventListOrBuilder2 extends MessageOrBuilder {

    int getEventsCount();

    Config getEvents(int index);
}
