package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Profile: reads one message from the stream through Profile's parsing constructor.
 */
final class ProfileParser extends AbstractParser<Profile> {
    public Profile parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Profile(input, extensionRegistry, null);
    }
}
