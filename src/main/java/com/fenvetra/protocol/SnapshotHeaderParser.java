package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SnapshotHeader: reads one message from the stream through SnapshotHeader's parsing constructor.
 */
final class SnapshotHeaderParser extends AbstractParser<SnapshotHeader> {
    public SnapshotHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SnapshotHeader(input, extensionRegistry, null);
    }
}
