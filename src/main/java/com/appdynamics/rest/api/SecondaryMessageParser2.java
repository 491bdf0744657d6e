/*
 * Protobuf parser for TraceRecord2: AbstractParser's parse methods lead to parsePartialFrom, which
 * constructs a TraceRecord2 that reads its fields from the stream using the given extension
 * registry.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class SecondaryMessageParser2 extends AbstractParser<TraceRecord2> {
        @Override
        public TraceRecord2 parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new TraceRecord2(input, extensionRegistry, null);
        }
    }
