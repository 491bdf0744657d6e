/*
 * parsePartialFrom passes the stream and extension registry straight to a PayloadMessage
 * constructor, which does the reading; AbstractParser derives its other parse entry points from
 * this method.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class FourthMessageParser extends AbstractParser<PayloadMessage> {
        public PayloadMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PayloadMessage(input, extensionRegistry, null);
        }
    }
