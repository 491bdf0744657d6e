/*
 * parsePartialFrom hands the stream and extension registry to a FloatValue constructor that does
 * all the reading; AbstractParser's other parse methods build on this one.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class FloatMessageParser extends AbstractParser<FloatValue> {
        public FloatValue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new FloatValue(input, extensionRegistry, null);
        }
    }
