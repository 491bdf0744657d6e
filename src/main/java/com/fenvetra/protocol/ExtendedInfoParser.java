package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ExtendedInfo: reads one message from the stream through ExtendedInfo's parsing constructor.
 */
final class ExtendedInfoParser extends AbstractParser<ExtendedInfo> {
    public ExtendedInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ExtendedInfo(input, extensionRegistry, null);
    }
}
