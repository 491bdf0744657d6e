package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of EntityGroup, shared by the message and its builder.
 */
public interface NamedGroupOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    List<KeyValueMessage> getEntriesList();

    List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList();

    int getEntriesCount();

    KeyValueMessage getEntries(int index);

    KeyValueMessageOrBuilder getEntriesOrBuilder(int index);

    List<StringPairMessage> getTagsList();

    List<? extends ItemOrBuilder> getTagsOrBuilderList();

    int getTagsCount();

    StringPairMessage getTags(int index);

    ItemOrBuilder getTagsOrBuilder(int index);
}
