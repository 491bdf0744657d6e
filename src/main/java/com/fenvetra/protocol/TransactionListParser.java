package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TransactionList: reads one message from the stream through TransactionList's parsing constructor.
 */
final class TransactionListParser extends AbstractParser<TransactionList> {
    public TransactionList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TransactionList(input, extensionRegistry, null);
    }
}
