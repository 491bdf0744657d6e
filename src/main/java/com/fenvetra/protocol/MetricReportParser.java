package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for MetricReport: reads one message from the stream through MetricReport's parsing constructor.
 */
final class MetricReportParser extends AbstractParser<MetricReport> {
    public MetricReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new MetricReport(input, extensionRegistry, null);
    }
}
