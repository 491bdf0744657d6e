package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ProfileRecord: reads one message from the stream through ProfileRecord's parsing constructor.
 */
final class ProfileRecordParser extends AbstractParser<ProfileRecord> {
    public ProfileRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProfileRecord(input, extensionRegistry, null);
    }
}
