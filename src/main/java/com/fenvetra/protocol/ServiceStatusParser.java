package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for ServiceStatus: reads one message from the stream through ServiceStatus's parsing constructor.
 */
final class ServiceStatusParser extends AbstractParser<ServiceStatus> {
    public ServiceStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ServiceStatus(input, extensionRegistry, null);
    }
}
