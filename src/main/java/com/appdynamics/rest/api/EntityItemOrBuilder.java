package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of ServiceInfoMessage, shared by the message and its builder.
 */
public interface EntityItemOrBuilder extends MessageOrBuilder {


    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();

    boolean hasKind();

    String getKind();

    ByteString getKindBytes();

    boolean hasDetail();

    EntityCollection getDetail();

    IdentifierContainerOrBuilder getDetailOrBuilder();

    List<KeyValueMessage> getItemsList();

    List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList();

    int getItemsCount();

    KeyValueMessage getItems(int index);

    KeyValueMessageOrBuilder getItemsOrBuilder(int index);
}
