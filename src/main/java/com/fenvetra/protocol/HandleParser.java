package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Detail: reads one message from the stream through Detail's parsing constructor.
 */
final class HandleParser extends AbstractParser<Detail> {
    public Detail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Detail(input, extensionRegistry, null);
    }
}
