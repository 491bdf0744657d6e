/*
 * Parses StringPair messages by passing the stream and extension registry to its constructor with
 * a null third argument; AbstractParser provides the other parse entry points.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class IndexParser
        extends AbstractParser<StringPair> {
    @Override
    public StringPair
    parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extension_registry)
            throws InvalidProtocolBufferException {
        return new StringPair(input, extension_registry, null);
    }
}
