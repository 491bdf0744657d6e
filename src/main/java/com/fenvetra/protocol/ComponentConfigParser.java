package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ComponentConfig: reads one message from the stream through ComponentConfig's parsing constructor.
 */
final class ComponentConfigParser extends AbstractParser<ComponentConfig> {
    public ComponentConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ComponentConfig(input, extensionRegistry, null);
    }
}
