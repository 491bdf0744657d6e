/*
 * Parses MachineSnapshotList messages by passing the input stream and extension registry straight
 * to its two-argument constructor; AbstractParser derives the other parse methods from this one.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class GroupParser
        extends AbstractParser<MachineSnapshotList> {
    @Override
    public MachineSnapshotList
    parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extension_registry)
            throws InvalidProtocolBufferException {
        return new MachineSnapshotList(input, extension_registry);
    }
}
