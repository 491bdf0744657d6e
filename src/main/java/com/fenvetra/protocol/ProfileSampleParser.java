package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ProfileSample: reads one message from the stream through ProfileSample's parsing constructor.
 */
final class ProfileSampleParser extends AbstractParser<ProfileSample> {
    public ProfileSample parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProfileSample(input, extensionRegistry, null);
    }
}
