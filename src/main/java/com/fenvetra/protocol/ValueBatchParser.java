package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ValueBatch: reads one message from the stream through ValueBatch's parsing constructor.
 */
final class ValueBatchParser extends AbstractParser<ValueBatch> {
    public ValueBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ValueBatch(input, extensionRegistry, null);
    }
}
