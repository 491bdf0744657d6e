/*
 * Parser for EmptyMessage that reads straight from the coded stream through the message's stream
 * constructor, while the AbstractParser base builds its other parse methods on top of
 * parsePartialFrom.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class PrimaryMessageParser extends AbstractParser<EmptyMessage> {
    PrimaryMessageParser() {
    }

    @Override
    public EmptyMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new EmptyMessage(input, extensionRegistry, null);
    }
}
