package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SessionInfo2: reads one message from the stream through SessionInfo2's parsing constructor.
 */
final class SessionInfo2Parser extends AbstractParser<SessionInfo2> {
    public SessionInfo2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SessionInfo2(input, extensionRegistry, null);
    }
}
