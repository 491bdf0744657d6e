package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ProbeMessage: reads one message from the stream through ProbeMessage's parsing constructor.
 */
final class ProbeMessageParser extends AbstractParser<ProbeMessage> {
    public ProbeMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProbeMessage(input, extensionRegistry, null);
    }
}
