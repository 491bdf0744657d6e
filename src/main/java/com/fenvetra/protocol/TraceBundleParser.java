package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for TraceBundle: reads one message from the stream through TraceBundle's parsing constructor.
 */
final class TraceBundleParser extends AbstractParser<TraceBundle> {
    public TraceBundle parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new TraceBundle(input, extensionRegistry, null);
    }
}
