package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for PageSummary: reads one message from the stream through PageSummary's parsing constructor.
 */
final class PageSummaryParser extends AbstractParser<PageSummary> {
    public PageSummary parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new PageSummary(input, extensionRegistry, null);
    }
}
