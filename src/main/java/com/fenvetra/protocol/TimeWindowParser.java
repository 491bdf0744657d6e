package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TimeWindow: reads one message from the stream through TimeWindow's parsing constructor.
 */
final class TimeWindowParser extends AbstractParser<TimeWindow> {
    public TimeWindow parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TimeWindow(input, extensionRegistry, null);
    }
}
