/*
 * Parser that yields ContainerMessage from its stream-reading constructor; AbstractParser layers
 * the byte, stream and delimited parseFrom variants, plus the check for uninitialized results,
 * over parsePartialFrom.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ResponseParser2 extends AbstractParser<ContainerMessage> {
    ResponseParser2() {
    }

    @Override
    public ContainerMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ContainerMessage(input, extensionRegistry, null);
    }
}
