package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for StringPair: reads one message from the stream through StringPair's parsing constructor.
 */
final class ServerParser extends AbstractParser<StringPair> {
    public StringPair parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new StringPair(input, extensionRegistry, null);
    }
}
