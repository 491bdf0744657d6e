/*
 * Parses AffectedEntityInfo messages from a protobuf stream by passing the input and extension
 * registry to the message's three-argument constructor, which does the reading, and returns the
 * result without checking required fields.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class AffectedEntityInfoParser extends AbstractParser<AffectedEntityInfo> {
    @Override
    public AffectedEntityInfo parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new AffectedEntityInfo(input, extensionRegistry, null);
    }
}
