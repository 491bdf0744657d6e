package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EventListOrBuilder
extends MessageOrBuilder {
    public List<Item> getEventsList();

    public Item getEvents(int index);

    public int getEventsCount();

    public List<? extends ItemOrBuilder3> getEventOrBuilderList();

    public ItemOrBuilder3 getEventOrBuilder(int index);

    public boolean isActive();

    public boolean isClosed();
}
