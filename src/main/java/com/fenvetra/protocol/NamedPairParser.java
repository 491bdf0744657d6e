package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for NamedPair: reads one message from the stream through NamedPair's parsing constructor.
 */
final class NamedPairParser extends AbstractParser<NamedPair> {
    public NamedPair parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new NamedPair(input, extensionRegistry, null);
    }
}
