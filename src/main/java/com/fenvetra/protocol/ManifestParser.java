package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Manifest2: reads one message from the stream through Manifest2's parsing constructor.
 */
final class ManifestParser extends AbstractParser<Manifest2> {
    public Manifest2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Manifest2(input, extensionRegistry, null);
    }
}
