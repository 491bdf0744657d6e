package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of ServiceInfo, shared by the message and its builder.
 */
public interface ConfigEntryOwner extends MessageOrBuilder {

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasSummary();

    String getSummary();

    ByteString getSummaryBytes();

    boolean hasOwnerId();

    String getOwnerId();

    ByteString getOwnerIdBytes();

    boolean hasRegion();

    String getRegion();

    ByteString getRegionBytes();

    List<KeyValueMessage> getItemsList();

    List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList();

    int getItemsCount();

    KeyValueMessage getItems(int index);

    KeyValueMessageOrBuilder getItemsOrBuilder(int index);
}
