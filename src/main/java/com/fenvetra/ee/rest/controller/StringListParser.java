/*
 * Parser for StringListMessage used by AbstractParser's parse methods. parsePartialFrom hands the
 * coded stream and extension registry to a StringListMessage constructor, passing null as its
 * third argument.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class StringListParser extends AbstractParser<StringListMessage> {
    StringListParser() {
    }

    @Override
    public StringListMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new StringListMessage(codedInputStream, extensionRegistryLite, null);
    }
}
