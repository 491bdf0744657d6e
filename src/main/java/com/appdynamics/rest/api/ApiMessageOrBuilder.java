package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of ApiMessage, shared by the message and its builder.
 */
public interface ApiMessageOrBuilder extends MessageOrBuilder {

    boolean hasPrimaryName();

    String getPrimaryName();

    ByteString getPrimaryNameBytes();

    boolean hasSecondaryName();

    String getSecondaryName();

    ByteString getSecondaryNameBytes();

    boolean hasTertiaryName();

    String getTertiaryName();

    ByteString getTertiaryNameBytes();

    List<LabeledStringsMessage> getItemsList();

    List<? extends ResourceDescriptorOrBuilder> getItemsOrBuilderList();

    int getItemsCount();

    LabeledStringsMessage getItems(int index);

    ResourceDescriptorOrBuilder getItemsOrBuilder(int index);

    List<KeyValueMessage> getDetailsList();

    List<? extends KeyValueMessageOrBuilder> getDetailsOrBuilderList();

    int getDetailsCount();

    KeyValueMessage getDetails(int index);

    KeyValueMessageOrBuilder getDetailsOrBuilder(int index);
}
