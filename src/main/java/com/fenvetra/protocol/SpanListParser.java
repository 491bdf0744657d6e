package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SpanList: reads one message from the stream through SpanList's parsing constructor.
 */
final class SpanListParser extends AbstractParser<SpanList> {
    public SpanList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SpanList(input, extensionRegistry, null);
    }
}
