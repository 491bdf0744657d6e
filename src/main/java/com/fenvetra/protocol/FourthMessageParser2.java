package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for DetailRecord: reads one message from the stream through DetailRecord's parsing constructor.
 */
final class FourthMessageParser2 extends AbstractParser<DetailRecord> {
    public DetailRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new DetailRecord(input, extensionRegistry, null);
    }
}
