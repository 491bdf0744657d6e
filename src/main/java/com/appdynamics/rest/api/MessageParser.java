/*
 * Protobuf parser for CallRecord: AbstractParser supplies the public parse entry points, and this
 * class only constructs a CallRecord that reads its own fields from the stream.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class MessageParser extends AbstractParser<CallRecord> {
        @Override
        public CallRecord parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CallRecord(input, extensionRegistry, null);
        }
    }
