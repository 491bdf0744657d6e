package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for IdListMessage2: reads one message from the stream through IdListMessage2's parsing constructor.
 */
final class IdListMessage2Parser extends AbstractParser<IdListMessage2> {
    public IdListMessage2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new IdListMessage2(input, extensionRegistry, null);
    }
}
