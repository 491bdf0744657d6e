/*
 * Read-only accessors for a message's repeated item field: the whole list, one item by index, the
 * count, and OrBuilder views. ItemListMessage implements it.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ItemListOrBuilder2
        extends
        MessageOrBuilder {

    List<EntityLevelInfo> getItemsList();

    EntityLevelInfo getItems(int index);

    int getItemsCount();

    List<? extends EntityLevelOrBuilder> getItemsOrBuilderList();

    EntityLevelOrBuilder getItemsOrBuilder(int index);

}
