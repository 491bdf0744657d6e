/*
 * Parses EntityCollection messages from a protobuf stream by passing the input and extension
 * registry to the message's three-argument constructor, and returns the result without checking
 * required fields.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class EntityCollectionParser extends AbstractParser<EntityCollection> {
    @Override
    public EntityCollection parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EntityCollection(input, extensionRegistry, null);
    }
}
