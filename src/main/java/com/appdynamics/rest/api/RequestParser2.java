/*
 * Parser that produces ConfigMessage by running its stream-reading constructor; AbstractParser
 * builds the parseFrom and parseDelimitedFrom variants on top of parsePartialFrom and adds the
 * initialization check.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class RequestParser2 extends AbstractParser<ConfigMessage> {
    RequestParser2() {
    }

    @Override
    public ConfigMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ConfigMessage(input, extensionRegistry, null);
    }
}
