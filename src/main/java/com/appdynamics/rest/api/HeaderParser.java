/*
 * Protobuf parser that builds a TraceRecord straight from a coded stream by handing the stream and
 * extension registry to TraceRecord's parsing constructor; AbstractParser supplies the other parse
 * methods.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class HeaderParser extends AbstractParser<TraceRecord> {
    @Override
    public TraceRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new TraceRecord(input, extensionRegistry, null);
    }
}
