/*
 * Read accessors for a repeated Item field, shared by message and builder: the full list, an item
 * by index, the count and OrBuilder views.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ItemListOrBuilder3 extends MessageOrBuilder {


    List<Item>
    getItemList();

    Item getItem(int index);

    int getItemCount();

    List<? extends RecordOrBuilder2>
    getItemOrBuilderList();

    RecordOrBuilder2 getItemOrBuilder(
            int index);
}
