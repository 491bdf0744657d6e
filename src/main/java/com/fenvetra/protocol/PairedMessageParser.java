package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for PairedMessage: reads one message from the stream through PairedMessage's parsing constructor.
 */
final class PairedMessageParser extends AbstractParser<PairedMessage> {
    public PairedMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new PairedMessage(input, extensionRegistry, null);
    }
}
