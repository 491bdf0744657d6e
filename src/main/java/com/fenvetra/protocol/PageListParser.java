package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for PageList: reads one message from the stream through PageList's parsing constructor.
 */
final class PageListParser extends AbstractParser<PageList> {
    public PageList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new PageList(input, extensionRegistry, null);
    }
}
