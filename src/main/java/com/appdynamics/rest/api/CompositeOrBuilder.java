/*
 * Read accessors shared by a message and its builder for two repeated fields: tag entries of
 * EntityGroup and label entries of KeyValueMessage. Each field is offered as a list, by index, as
 * a count and through OrBuilder views.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface CompositeOrBuilder extends MessageOrBuilder {
    List<EntityGroup>
    getTagList();

    EntityGroup getTag(int index);

    int getTagCount();

    List<? extends NamedGroupOrBuilder>
    getTagOrBuilderList();

    NamedGroupOrBuilder getTagOrBuilder(
            int index);

    List<KeyValueMessage>
    getLabelList();

    KeyValueMessage getLabel(int index);

    int getLabelCount();

    List<? extends KeyValueMessageOrBuilder>
    getLabelOrBuilderList();

    KeyValueMessageOrBuilder getLabelOrBuilder(
            int index);
}
