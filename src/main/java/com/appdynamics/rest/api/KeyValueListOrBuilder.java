/*
 * Read accessors for two repeated lists of StringPairMessage, entries and extras, each reachable
 * as a whole list, by index, by count, or through ItemOrBuilder views.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface KeyValueListOrBuilder extends MessageOrBuilder {

    List<StringPairMessage> getEntriesList();

    StringPairMessage getEntries(int index);

    int getEntriesCount();

    List<? extends ItemOrBuilder> getEntriesOrBuilderList();

    ItemOrBuilder getEntriesOrBuilder(int index);

    List<StringPairMessage> getExtrasList();

    StringPairMessage getExtras(int index);

    int getExtrasCount();

    List<? extends ItemOrBuilder> getExtrasOrBuilderList();

    ItemOrBuilder getExtrasOrBuilder(int index);
}
