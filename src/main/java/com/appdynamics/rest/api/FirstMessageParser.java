/*
 * Parser that produces Endpoint messages, letting the Endpoint constructor read them directly from
 * the input stream.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class FirstMessageParser extends AbstractParser<Endpoint> {
    @Override
    public Endpoint parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Partial parsing skips the initialization check, which the parseFrom methods inherited
        // from AbstractParser apply afterwards.
        return new Endpoint(input, extensionRegistry, null);
    }
}
