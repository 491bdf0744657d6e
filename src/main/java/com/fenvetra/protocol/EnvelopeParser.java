package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for EnvelopeMessage: reads one message from the stream through EnvelopeMessage's parsing constructor.
 */
final class EnvelopeParser extends AbstractParser<EnvelopeMessage> {
    public EnvelopeMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EnvelopeMessage(input, extensionRegistry, null);
    }
}
