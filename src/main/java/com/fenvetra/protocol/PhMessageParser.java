package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for InfoMessage: reads one message from the stream through InfoMessage's parsing constructor.
 */
final class PhMessageParser extends AbstractParser<InfoMessage> {
    public InfoMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new InfoMessage(input, extensionRegistry, null);
    }
}
