package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TaggedNameValues: reads one message from the stream through TaggedNameValues's parsing constructor.
 */
final class TaggedNameValuesParser extends AbstractParser<TaggedNameValues> {
    public TaggedNameValues parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TaggedNameValues(input, extensionRegistry, null);
    }
}
