package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ListResponse: reads one message from the stream through ListResponse's parsing constructor.
 */
final class ListResponseParser extends AbstractParser<ListResponse> {
    public ListResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ListResponse(input, extensionRegistry);
    }
}
