/*
 * parsePartialFrom hands the input stream and extension registry to a PageEntry constructor that
 * reads the fields; AbstractParser's other parse methods build on this one.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class SecondMessageParser extends AbstractParser<PageEntry> {
        public PageEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PageEntry(input, extensionRegistry, null);
        }
    }
