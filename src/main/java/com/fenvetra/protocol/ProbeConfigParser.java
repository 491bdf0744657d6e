package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for SyncRequest: reads one message from the stream through SyncRequest's parsing constructor.
 */
final class ProbeConfigParser extends AbstractParser<SyncRequest> {
    public SyncRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new SyncRequest(input, extensionRegistry, null);
    }
}
