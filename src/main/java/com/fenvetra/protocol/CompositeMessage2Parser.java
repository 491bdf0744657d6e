package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for CompositeMessage2: reads one message from the stream through CompositeMessage2's parsing constructor.
 */
final class CompositeMessage2Parser extends AbstractParser<CompositeMessage2> {
    public CompositeMessage2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new CompositeMessage2(input, extensionRegistry, null);
    }
}
