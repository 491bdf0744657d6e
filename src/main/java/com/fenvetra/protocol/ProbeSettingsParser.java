package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ProbeSettings: reads one message from the stream through ProbeSettings's parsing constructor.
 */
final class ProbeSettingsParser extends AbstractParser<ProbeSettings> {
    public ProbeSettings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProbeSettings(input, extensionRegistry, null);
    }
}
