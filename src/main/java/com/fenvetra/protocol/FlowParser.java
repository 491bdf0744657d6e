package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ControllerPolicy: reads one message from the stream through ControllerPolicy's parsing constructor.
 */
final class FlowParser extends AbstractParser<ControllerPolicy> {
    public ControllerPolicy parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ControllerPolicy(input, extensionRegistry, null);
    }
}
