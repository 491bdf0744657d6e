package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for StatusReport: reads one message from the stream through StatusReport's parsing constructor.
 */
final class StatusReportParser extends AbstractParser<StatusReport> {
    public StatusReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new StatusReport(input, extensionRegistry, null);
    }
}
