/*
 * Supplies the protobuf parser for ApiMessage by building each message straight from a coded input
 * stream, leaving initialization checks to AbstractParser's public parse methods.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ApiMessageParser extends AbstractParser<ApiMessage> {
    ApiMessageParser() {
    }

    @Override
    public ApiMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The result may lack required fields; AbstractParser's parseFrom checks them afterwards.
        return new ApiMessage(codedInputStream, extensionRegistry, null);
    }
}
