package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SnapshotHeader.
 */
public interface FilterOrBuilder extends MessageOrBuilder {

    SnapshotHeader getDefaultInstanceValue();

    boolean hasRange();

    Record getFilter();

    RecordOrBuilder getFilterOrBuilder();

    boolean hasLimit();

    Envelope4 getLimit();

    ResultOrBuilder getLimitOrBuilder();
}
