package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for EnvelopeMessage2: reads one message from the stream through EnvelopeMessage2's parsing constructor.
 */
final class EnvelopeMessage2Parser extends AbstractParser<EnvelopeMessage2> {
    public EnvelopeMessage2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EnvelopeMessage2(input, extensionRegistry, null);
    }
}
