package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access to a timestamp and a list of events, shared by a message and its builder.
 */
public interface TimedEventsOrBuilder extends MessageOrBuilder {
    boolean hasTime();

    /**
     * hasTime reports whether this value was explicitly set.
     */
    long getTimestamp();

    List<EnvelopeMessage> getEventsList();

    EnvelopeMessage getEvents(int i);

    int getEventCount();

    List<? extends RootOrBuilder> getEventsOrBuilderList();

    RootOrBuilder getEventsOrBuilder(int i);
}
