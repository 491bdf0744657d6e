package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ExecutionReportBuilder.
 */
public interface NodeOrBuilder extends MessageOrBuilder {

    boolean hasMetadata();

    EntryList3 getMetadata();

    EntryListOrBuilder getPayload();

    boolean hasPayload();

    SnapshotList getStats();
}
