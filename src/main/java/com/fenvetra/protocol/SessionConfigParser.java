package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SessionConfig: reads one message from the stream through SessionConfig's parsing constructor.
 */
final class SessionConfigParser extends AbstractParser<SessionConfig> {
    public SessionConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SessionConfig(input, extensionRegistry, null);
    }
}
