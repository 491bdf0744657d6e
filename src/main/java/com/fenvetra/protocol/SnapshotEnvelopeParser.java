package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SnapshotEnvelope2: reads one message from the stream through SnapshotEnvelope2's parsing constructor.
 */
final class SnapshotEnvelopeParser extends AbstractParser<SnapshotEnvelope2> {
    public SnapshotEnvelope2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SnapshotEnvelope2(input, extensionRegistry, null);
    }
}
