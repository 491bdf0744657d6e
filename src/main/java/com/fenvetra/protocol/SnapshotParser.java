package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for CompositeMessage: reads one message from the stream through CompositeMessage's parsing constructor.
 */
final class SnapshotParser extends AbstractParser<CompositeMessage> {
    public CompositeMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new CompositeMessage(input, extensionRegistry, null);
    }
}
