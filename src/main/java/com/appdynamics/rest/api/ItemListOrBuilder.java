package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields shared by the message and its builder ListingBuilder.
 */
public interface ItemListOrBuilder extends MessageOrBuilder {

    List<StringPairMessage> getItemsList();

    int getItemsCount();

    StringPairMessage getItems(int index);

    ItemOrBuilder getItemsOrBuilder(int index);

    List<? extends ItemOrBuilder> getItemsOrBuilderList();
}
