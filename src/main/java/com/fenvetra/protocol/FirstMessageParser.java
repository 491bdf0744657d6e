package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Report: reads one message from the stream through Report's parsing constructor.
 */
final class FirstMessageParser extends AbstractParser<Report> {
    public Report parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Report(input, extensionRegistry, null);
    }
}
