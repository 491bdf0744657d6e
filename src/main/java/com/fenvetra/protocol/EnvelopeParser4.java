package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Envelope4: reads one message from the stream through Envelope4's parsing constructor.
 */
final class EnvelopeParser4 extends AbstractParser<Envelope4> {
    public Envelope4 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Envelope4(input, extensionRegistry, null);
    }
}
