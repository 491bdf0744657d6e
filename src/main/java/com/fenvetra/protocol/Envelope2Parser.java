package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Envelope2: reads one message from the stream through Envelope2's parsing constructor.
 */
final class Envelope2Parser extends AbstractParser<Envelope2> {
    public Envelope2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Envelope2(input, extensionRegistry, null);
    }
}
