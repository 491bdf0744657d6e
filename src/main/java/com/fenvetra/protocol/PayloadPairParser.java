package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for PayloadPair: reads one message from the stream through PayloadPair's parsing constructor.
 */
final class PayloadPairParser extends AbstractParser<PayloadPair> {
    public PayloadPair parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new PayloadPair(input, extensionRegistry, null);
    }
}
