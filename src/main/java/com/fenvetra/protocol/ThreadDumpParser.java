package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SessionInfo: reads one message from the stream through SessionInfo's parsing constructor.
 */
final class ThreadDumpParser extends AbstractParser<SessionInfo> {
    public SessionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SessionInfo(input, extensionRegistry, null);
    }
}
