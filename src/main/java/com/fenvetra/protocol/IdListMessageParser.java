package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for IdListMessage: reads one message from the stream through IdListMessage's parsing constructor.
 */
final class IdListMessageParser extends AbstractParser<IdListMessage> {
    public IdListMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new IdListMessage(input, extensionRegistry, null);
    }
}
