/*
 * Parser for IntValue messages that AbstractParser's parse methods build on. parsePartialFrom
 * delegates the reading of the coded stream to an IntValue constructor, passing null as its third
 * argument.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class IntValueParser extends AbstractParser<IntValue> {
    IntValueParser() {
    }

    @Override
    public IntValue parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new IntValue(codedInputStream, extensionRegistryLite, null);
    }
}
