package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for PageList messages; building is handed wholly to the PageList stream constructor.
 */
final class FirstMessageParser extends AbstractParser<PageList> {
        public PageList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PageList(input, extensionRegistry, null);
        }
    }
