package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for PayloadMessage: reads one message from the stream through PayloadMessage's parsing constructor.
 */
final class PayloadMessageParser extends AbstractParser<PayloadMessage> {
    public PayloadMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new PayloadMessage(input, extensionRegistry, null);
    }
}
