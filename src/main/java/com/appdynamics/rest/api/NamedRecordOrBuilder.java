package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of NamedRecord, shared by the message and its builder.
 */
public interface NamedRecordOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    List<StringPairMessage> getItemsList();

    List<? extends ItemOrBuilder> getItemsOrBuilderList();

    int getItemsCount();

    StringPairMessage getItems(int index);

    ItemOrBuilder getItemsOrBuilder(int index);
}
