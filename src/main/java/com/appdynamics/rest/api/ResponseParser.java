/*
 * Parser for AffectedEntityFilter; parsePartialFrom builds one directly from the coded input and
 * extension registry, and AbstractParser adds the other parse entry points.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ResponseParser extends AbstractParser<AffectedEntityFilter> {
    @Override
    public AffectedEntityFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new AffectedEntityFilter(input,extensionRegistry,null);
    }
}
