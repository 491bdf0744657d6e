package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for CounterReport: reads one message from the stream through CounterReport's parsing constructor.
 */
final class CounterReportParser extends AbstractParser<CounterReport> {
    public CounterReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new CounterReport(input, extensionRegistry, null);
    }
}
