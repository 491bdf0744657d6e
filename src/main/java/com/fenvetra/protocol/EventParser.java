package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ProbeEvent: reads one message from the stream through ProbeEvent's parsing constructor.
 */
final class EventParser extends AbstractParser<ProbeEvent> {
    public ProbeEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProbeEvent(input, extensionRegistry, null);
    }
}
