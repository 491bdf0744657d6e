package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for DoubleValue messages; building is handed wholly to the DoubleValue stream
 * constructor.
 */
final class DoubleMessageParser extends AbstractParser<DoubleValue> {
        public DoubleValue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new DoubleValue(input, extensionRegistry, null);
        }
    }
