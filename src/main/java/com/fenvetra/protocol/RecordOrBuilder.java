package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by Record.
 */
public interface RecordOrBuilder extends MessageOrBuilder {

    Record getDefaultInstanceView();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();

    boolean hasType();

    String getType();

    ByteString getTypeBytes();

    boolean hasTimestamp();

    long getTimestamp();

    boolean hasPath();

    String getPath();

    ByteString getPathBytes();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasDescription();

    String getDescription();

    ByteString getDescriptionBytes();

    List<SnapshotEnvelope2> getEntriesList();

    int getEntriesCount();

    SnapshotEnvelope2 getEntries(int index);

    List<CompositeMessage2> getEventsList();

    int getEventsCount();

    CompositeMessage2 getEvents(int index);
}
