package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Payload: reads one message from the stream through Payload's parsing constructor.
 */
final class PayloadParser extends AbstractParser<Payload> {
    public Payload parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Payload(input, extensionRegistry, null);
    }
}
