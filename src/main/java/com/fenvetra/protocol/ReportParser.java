package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SnapshotMessage2: reads one message from the stream through SnapshotMessage2's parsing constructor.
 */
final class ReportParser extends AbstractParser<SnapshotMessage2> {
    public SnapshotMessage2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SnapshotMessage2(input, extensionRegistry, null);
    }
}
