package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for NameList: reads one message from the stream through NameList's parsing constructor.
 */
final class NameListParser extends AbstractParser<NameList> {
    public NameList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new NameList(input, extensionRegistry, null);
    }
}
