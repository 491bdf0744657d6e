/*
 * Parser for LongValueMessage used by AbstractParser's parse methods. parsePartialFrom hands the
 * coded stream and extension registry to a LongValueMessage constructor, passing null as its third
 * argument.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class LongValueParser extends AbstractParser<LongValueMessage> {
    LongValueParser() {
    }

    @Override
    public LongValueMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new LongValueMessage(codedInputStream, extensionRegistryLite, null);
    }
}
