/*
 * Read-only view of an item list with an optional name: the items as count, list, indexed element
 * and ItemOrBuilder views, and the name as text, UTF-8 bytes and a presence check.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ListingOrBuilder extends MessageOrBuilder {
    int getItemCount();

    List<StringPairMessage> getItemList();

    StringPairMessage getItem(int i);

    List<? extends ItemOrBuilder> getItemOrBuilderList();

    ItemOrBuilder getItemOrBuilder(int i);

    String getName();

    ByteString getNameBytes();

    boolean hasName();
}
