package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ServerInfo: reads one message from the stream through ServerInfo's parsing constructor.
 */
final class ServerInfoParser extends AbstractParser<ServerInfo> {
    public ServerInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ServerInfo(input, extensionRegistry, null);
    }
}
