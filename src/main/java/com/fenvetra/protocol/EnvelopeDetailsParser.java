package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for EnvelopeDetailsMessage: reads one message from the stream through EnvelopeDetailsMessage's parsing constructor.
 */
final class EnvelopeDetailsParser extends AbstractParser<EnvelopeDetailsMessage> {
    public EnvelopeDetailsMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EnvelopeDetailsMessage(input, extensionRegistry, null);
    }
}
