package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for BundleMessage: reads one message from the stream through BundleMessage's parsing constructor.
 */
final class BundleMessageParser extends AbstractParser<BundleMessage> {
    public BundleMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new BundleMessage(input, extensionRegistry, null);
    }
}
