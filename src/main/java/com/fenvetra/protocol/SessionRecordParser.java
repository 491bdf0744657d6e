package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SessionRecord: reads one message from the stream through SessionRecord's parsing constructor.
 */
final class SessionRecordParser extends AbstractParser<SessionRecord> {
    public SessionRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SessionRecord(input, extensionRegistry, null);
    }
}
