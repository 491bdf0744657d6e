package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for RecordMessage: reads one message from the stream through RecordMessage's parsing constructor.
 */
final class RecordMessageParser extends AbstractParser<RecordMessage> {
    public RecordMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RecordMessage(input, extensionRegistry, null);
    }
}
