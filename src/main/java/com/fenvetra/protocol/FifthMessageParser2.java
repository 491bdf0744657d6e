package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TimedRecord: reads one message from the stream through TimedRecord's parsing constructor.
 */
final class FifthMessageParser2 extends AbstractParser<TimedRecord> {
    public TimedRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TimedRecord(input, extensionRegistry, null);
    }
}
