/*
 * Parses IntValue messages by passing the stream and extension registry to its constructor with a
 * null third argument, which is what SettingsBuilder's stream mergeFrom relies on.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class SettingsParser
        extends AbstractParser<IntValue> {
    @Override
    public IntValue
    parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extension_registry)
            throws InvalidProtocolBufferException {
        return new IntValue(input, extension_registry, null);
    }
}
