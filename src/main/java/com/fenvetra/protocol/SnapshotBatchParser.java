package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SnapshotBatch: reads one message from the stream through SnapshotBatch's parsing constructor.
 */
final class SnapshotBatchParser extends AbstractParser<SnapshotBatch> {
    public SnapshotBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SnapshotBatch(input, extensionRegistry, null);
    }
}
