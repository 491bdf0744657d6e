package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ServiceInfo: reads one message from the stream through ServiceInfo's parsing constructor.
 */
final class ServiceInfoParser extends AbstractParser<ServiceInfo> {
    public ServiceInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ServiceInfo(input, extensionRegistry, null);
    }
}
