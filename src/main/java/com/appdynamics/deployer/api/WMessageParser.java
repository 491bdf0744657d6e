/*
 * Parser for TextValue that builds each message through TextValue's stream constructor.
 * AbstractParser supplies the remaining parse methods on top of parsePartialFrom.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class WMessageParser extends
        com.google.protobuf.AbstractParser<TextValue> {
    @Override
    public TextValue parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new TextValue(input, extensionRegistry, null);
    }
}
