/*
 * Builds a SnapshotEntry straight from a protobuf input stream by handing the stream and extension
 * registry to its constructor; AbstractParser derives its other parse entry points from this
 * method.
 */
package com.appdynamics.agent.api;

final class SnapshotEntryParser extends com.google.protobuf.AbstractParser<SnapshotEntry> {
    @Override
    public SnapshotEntry parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return new SnapshotEntry(input, extensionRegistry, null);
    }
}
