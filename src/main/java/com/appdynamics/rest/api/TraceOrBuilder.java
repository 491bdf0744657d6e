/*
 * Read access implemented by Trace: spans and links are each offered as count, list, indexed
 * element and OrBuilder views, and the optional name as text, UTF-8 bytes and a presence check.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface TraceOrBuilder extends MessageOrBuilder {
    int getSpansCount();

    List<ConfigSnapshot> getSpansList();

    ConfigSnapshot getSpans(int i);

    List<? extends RecordOrBuilder> getSpansOrBuilderList();

    RecordOrBuilder getSpansOrBuilder(int i);

    int getLinksCount();

    List<KeyValueMessage> getLinksList();

    KeyValueMessage getLinks(int i);

    List<? extends KeyValueMessageOrBuilder> getLinksOrBuilderList();

    KeyValueMessageOrBuilder getLinksOrBuilder(int i);

    String getName();

    ByteString getNameBytes();

    boolean hasName();
}
