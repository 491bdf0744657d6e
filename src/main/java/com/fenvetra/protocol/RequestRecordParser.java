package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for RequestRecord: reads one message from the stream through RequestRecord's parsing constructor.
 */
final class RequestRecordParser extends AbstractParser<RequestRecord> {
    public RequestRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RequestRecord(input, extensionRegistry, null);
    }
}
