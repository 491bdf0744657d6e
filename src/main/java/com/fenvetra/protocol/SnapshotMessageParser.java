package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SnapshotMessage: reads one message from the stream through SnapshotMessage's parsing constructor.
 */
final class SnapshotMessageParser extends AbstractParser<SnapshotMessage> {
    public SnapshotMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SnapshotMessage(input, extensionRegistry, null);
    }
}
