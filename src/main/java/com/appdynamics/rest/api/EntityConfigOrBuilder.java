package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of EntityConfig, shared by the message and its builder.
 */
public interface EntityConfigOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasEnabled();

    boolean getEnabled();

    boolean hasDescription();

    String getDescription();

    ByteString getDescriptionBytes();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasKey();

    String getKey();

    ByteString getKeyBytes();

    List<KeyValueMessage> getEntriesList();

    List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList();

    int getEntriesCount();

    KeyValueMessage getEntries(int index);

    KeyValueMessageOrBuilder getEntriesOrBuilder(int index);
}
