package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EventListOrBuilder
extends MessageOrBuilder {
    public List<Event> getEventsList();

    public Event getEvents(int index);

    public int getEventsCount();

    public List<? extends ItemOrBuilder3> getEventOrBuilderList();

    public ItemOrBuilder3 getEventOrBuilder(int index);

    public boolean isActive();

    public boolean isClosed();
}
