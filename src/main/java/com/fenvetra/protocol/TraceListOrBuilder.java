package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SnapshotList and EntryListBuilder.
 */
public interface TraceListOrBuilder extends MessageOrBuilder {

}
