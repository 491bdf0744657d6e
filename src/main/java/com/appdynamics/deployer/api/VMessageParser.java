/*
 * Parser for ItemsWithTimestampMessage. parsePartialFrom passes the stream and extension registry
 * to the message's stream constructor, and AbstractParser derives its other parse methods from it.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class VMessageParser extends
        com.google.protobuf.AbstractParser<ItemsWithTimestampMessage> {
    @Override
    public ItemsWithTimestampMessage parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ItemsWithTimestampMessage(input, extensionRegistry, null);
    }
}
