/*
 * Parser for ElementListMessage: parsePartialFrom passes the stream and extension registry to an
 * ElementListMessage constructor that does the reading, and AbstractParser builds its other parse
 * methods on it.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class MessageParser2
extends AbstractParser<ElementListMessage> {
    @Override
    public ElementListMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new ElementListMessage(codedInputStream, extensionRegistryLite, null);
    }
}
