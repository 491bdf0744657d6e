/*
 * Parses MachineSnapshot messages by passing the stream and extension registry to its two-argument
 * constructor; AbstractParser supplies the byte-array, ByteString and stream variants on top of
 * it.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class HeaderParser
        extends AbstractParser<MachineSnapshot> {
    @Override
    public MachineSnapshot
    parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extension_registry)
            throws InvalidProtocolBufferException {
        return new MachineSnapshot(input, extension_registry);
    }
}
