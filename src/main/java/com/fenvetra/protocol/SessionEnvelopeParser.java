package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SessionEnvelope: reads one message from the stream through SessionEnvelope's parsing constructor.
 */
final class SessionEnvelopeParser extends AbstractParser<SessionEnvelope> {
    public SessionEnvelope parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SessionEnvelope(input, extensionRegistry, null);
    }
}
