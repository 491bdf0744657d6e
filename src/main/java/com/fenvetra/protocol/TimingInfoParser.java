package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TimingInfo: reads one message from the stream through TimingInfo's parsing constructor.
 */
final class TimingInfoParser extends AbstractParser<TimingInfo> {
    public TimingInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TimingInfo(input, extensionRegistry, null);
    }
}
