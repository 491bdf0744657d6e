/*
 * Protobuf parser for ServiceInfo. parsePartialFrom builds the message directly through its
 * parsing constructor, passing null as the third argument, and AbstractParser builds the other
 * parse methods on it.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class KdParser
        extends AbstractParser<ServiceInfo> {
    public ServiceInfo parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ServiceInfo(input, extensionRegistry, null);
    }
}
