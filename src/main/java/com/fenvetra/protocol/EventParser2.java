package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for EventRecord: reads one message from the stream through EventRecord's parsing constructor.
 */
final class EventParser2 extends AbstractParser<EventRecord> {
    public EventRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EventRecord(input, extensionRegistry, null);
    }
}
