package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for NamedReference: reads one message from the stream through NamedReference's parsing constructor.
 */
final class NamedReferenceParser extends AbstractParser<NamedReference> {
    public NamedReference parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new NamedReference(input, extensionRegistry, null);
    }
}
