package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for PayloadRecord: reads one message from the stream through PayloadRecord's parsing constructor.
 */
final class ProfilingSettingsParser extends AbstractParser<PayloadRecord> {
    public PayloadRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new PayloadRecord(input, extensionRegistry, null);
    }
}
