package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by MessageListBuilder3 and MessageList.
 */
public interface EventListOrBuilder2 extends MessageOrBuilder {

    List<Config> getEventsList();

    List<? extends ConfigOrBuilder4> getEventsOrBuilderList();

    int getEventsCount();

    Config getEvents(int index);

    ConfigOrBuilder4 getEventsOrBuilder(int index);
}
