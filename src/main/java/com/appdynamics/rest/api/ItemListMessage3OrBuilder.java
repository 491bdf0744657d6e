package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields shared by the message and its builder RepeatedMessageBuilder.
 */
public interface ItemListMessage3OrBuilder extends MessageOrBuilder {

    List<StringPairMessage> getEntriesList();

    int getEntriesCount();

    StringPairMessage getEntries(int index);

    ItemOrBuilder getEntriesOrBuilder(int index);

    List<? extends ItemOrBuilder> getEntriesOrBuilderList();

    List<StringPairMessage> getExtrasList();

    int getExtrasCount();

    StringPairMessage getExtras(int index);

    ItemOrBuilder getExtrasOrBuilder(int index);

    List<? extends ItemOrBuilder> getExtrasOrBuilderList();
}
