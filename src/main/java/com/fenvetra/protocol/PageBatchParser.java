package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for PageBatch: reads one message from the stream through PageBatch's parsing constructor.
 */
final class PageBatchParser extends AbstractParser<PageBatch> {
    public PageBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new PageBatch(input, extensionRegistry, null);
    }
}
