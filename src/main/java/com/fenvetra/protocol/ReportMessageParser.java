package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ReportMessage: reads one message from the stream through ReportMessage's parsing constructor.
 */
final class ReportMessageParser extends AbstractParser<ReportMessage> {
    public ReportMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ReportMessage(input, extensionRegistry, null);
    }
}
