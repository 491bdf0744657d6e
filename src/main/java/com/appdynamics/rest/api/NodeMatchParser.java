/*
 * Protobuf parser that yields a Bundle by handing the coded input stream and extension registry
 * straight to a Bundle constructor.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class NodeMatchParser extends AbstractParser<Bundle> {
    NodeMatchParser() {
    }

    @Override
    public Bundle parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Bundle(input, extensionRegistry, null);
    }
}
