package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SnapshotList: reads one message from the stream through SnapshotList's parsing constructor.
 */
final class SnapshotListParser extends AbstractParser<SnapshotList> {
    public SnapshotList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SnapshotList(input, extensionRegistry, null);
    }
}
