/*
 * Protobuf parser that yields a NodeFilter by handing the coded input stream and extension
 * registry straight to a NodeFilter constructor.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BTMatchParser extends AbstractParser<NodeFilter> {
    BTMatchParser() {
    }

    @Override
    public NodeFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new NodeFilter(input, extensionRegistry, null);
    }
}
