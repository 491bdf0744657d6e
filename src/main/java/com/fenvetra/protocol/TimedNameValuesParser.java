package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ExitPointFilter: reads one message from the stream through ExitPointFilter's parsing constructor.
 */
final class TimedNameValuesParser extends AbstractParser<ExitPointFilter> {
    public ExitPointFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ExitPointFilter(input, extensionRegistry, null);
    }
}
