package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for RecordList: reads one message from the stream through RecordList's parsing constructor.
 */
final class RecordListParser extends AbstractParser<RecordList> {
    public RecordList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RecordList(input, extensionRegistry, null);
    }
}
