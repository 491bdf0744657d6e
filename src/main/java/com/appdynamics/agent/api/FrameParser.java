/*
 * Parses MachineSnapshotPolicyConfig messages by passing the input stream and extension registry
 * to its constructor with a null third argument; AbstractParser builds the remaining parse methods
 * on top of this.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class FrameParser
        extends AbstractParser<MachineSnapshotPolicyConfig> {
    @Override
    public MachineSnapshotPolicyConfig
    parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extension_registry)
            throws InvalidProtocolBufferException {
        return new MachineSnapshotPolicyConfig(input, extension_registry, null);
    }
}
