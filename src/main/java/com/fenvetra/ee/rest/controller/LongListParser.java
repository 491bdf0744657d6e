/*
 * Parser for LongListMessage used by AbstractParser's parse methods. parsePartialFrom hands the
 * coded stream to a LongListMessage constructor, passing null as its third argument.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class LongListParser extends AbstractParser<LongListMessage> {
    LongListParser() {
    }

    @Override
    public LongListMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new LongListMessage(codedInputStream, extensionRegistryLite, null);
    }
}
