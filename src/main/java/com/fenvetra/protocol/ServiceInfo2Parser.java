package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ServiceInfo2: reads one message from the stream through ServiceInfo2's parsing constructor.
 */
final class ServiceInfo2Parser extends AbstractParser<ServiceInfo2> {
    public ServiceInfo2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ServiceInfo2(input, extensionRegistry, null);
    }
}
