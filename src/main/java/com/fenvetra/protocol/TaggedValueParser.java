package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TaggedValue: reads one message from the stream through TaggedValue's parsing constructor.
 */
final class TaggedValueParser extends AbstractParser<TaggedValue> {
    public TaggedValue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TaggedValue(input, extensionRegistry, null);
    }
}
