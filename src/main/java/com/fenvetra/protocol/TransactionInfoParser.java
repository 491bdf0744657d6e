package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TransactionInfo: reads one message from the stream through TransactionInfo's parsing constructor.
 */
final class TransactionInfoParser extends AbstractParser<TransactionInfo> {
    public TransactionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TransactionInfo(input, extensionRegistry, null);
    }
}
