/*
 * Parser for TextMessage used by AbstractParser's parse methods. parsePartialFrom hands the coded
 * stream and extension registry to a TextMessage constructor, passing null as its third argument.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class StringValueParser extends AbstractParser<TextMessage> {
    StringValueParser() {
    }

    @Override
    public TextMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new TextMessage(codedInputStream, extensionRegistryLite, null);
    }
}
