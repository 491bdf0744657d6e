package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for NameValueSet: reads one message from the stream through NameValueSet's parsing constructor.
 */
final class NameValueSetParser extends AbstractParser<NameValueSet> {
    public NameValueSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new NameValueSet(input, extensionRegistry, null);
    }
}
