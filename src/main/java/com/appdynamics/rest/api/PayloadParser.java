/*
 * Parses EntityGroup messages by passing the coded stream and extension registry to an EntityGroup
 * constructor. AbstractParser builds its parseFrom variants on this method.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class PayloadParser extends AbstractParser<EntityGroup> {
    @Override
    public EntityGroup parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EntityGroup(input, extensionRegistry, null);
    }
}
