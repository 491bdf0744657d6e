package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for BatchEnvelope: reads one message from the stream through BatchEnvelope's parsing constructor.
 */
final class BatchEnvelopeParser extends AbstractParser<BatchEnvelope> {
    public BatchEnvelope parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new BatchEnvelope(input, extensionRegistry, null);
    }
}
