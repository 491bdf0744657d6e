package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for NamedValue: reads one message from the stream through NamedValue's parsing constructor.
 */
final class NamedValueParser extends AbstractParser<NamedValue> {
    public NamedValue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new NamedValue(input, extensionRegistry, null);
    }
}
