package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TimingRecord: reads one message from the stream through TimingRecord's parsing constructor.
 */
final class ConfigDetailsBiParser extends AbstractParser<TimingRecord> {
    public TimingRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TimingRecord(input, extensionRegistry, null);
    }
}
