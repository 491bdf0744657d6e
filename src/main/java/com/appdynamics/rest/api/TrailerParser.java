/*
 * Protobuf parser that builds a ServiceEntry straight from a coded stream by handing the stream
 * and extension registry to ServiceEntry's parsing constructor; AbstractParser supplies the other
 * parse methods.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TrailerParser extends AbstractParser<ServiceEntry> {
    @Override
    public ServiceEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ServiceEntry(input, extensionRegistry, null);
    }
}
