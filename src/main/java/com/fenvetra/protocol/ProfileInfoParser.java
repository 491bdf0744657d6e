package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ProfileInfo: reads one message from the stream through ProfileInfo's parsing constructor.
 */
final class ProfileInfoParser extends AbstractParser<ProfileInfo> {
    public ProfileInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProfileInfo(input, extensionRegistry, null);
    }
}
