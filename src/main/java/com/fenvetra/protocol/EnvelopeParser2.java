package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Envelope: reads one message from the stream through Envelope's parsing constructor.
 */
final class EnvelopeParser2 extends AbstractParser<Envelope> {
    public Envelope parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Envelope(input, extensionRegistry, null);
    }
}
