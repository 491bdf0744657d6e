package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of TraceRecord, shared by the message and its builder.
 */
public interface TraceRecordOrBuilder extends MessageOrBuilder {


    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasSequence();

    int getSequence();

    boolean hasFlags();

    int getFlags();

    boolean hasLevel();

    int getLevel();

    boolean hasMessage();

    String getMessage();

    ByteString getMessageBytes();

    List<KeyValueMessage> getEntriesList();

    List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList();

    int getEntriesCount();

    KeyValueMessage getEntries(int index);

    KeyValueMessageOrBuilder getEntriesOrBuilder(int index);
}
