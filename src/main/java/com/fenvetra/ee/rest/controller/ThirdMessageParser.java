/*
 * parsePartialFrom delegates all reading to a FlagMessage constructor given the stream and
 * extension registry; AbstractParser's remaining parse methods derive from this one.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ThirdMessageParser extends AbstractParser<FlagMessage> {
        public FlagMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new FlagMessage(input, extensionRegistry, null);
        }
    }
