/*
 * Parser for LabeledMessage that reads straight from the coded stream through the message's stream
 * constructor, while the AbstractParser base builds its other parse methods on top of
 * parsePartialFrom.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class SecondaryMessageParser extends AbstractParser<LabeledMessage> {
    SecondaryMessageParser() {
    }

    @Override
    public LabeledMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new LabeledMessage(input, extensionRegistry, null);
    }
}
