/*
 * Builds a CounterEntry straight from a protobuf input stream by handing the stream and extension
 * registry to its constructor; AbstractParser derives its other parse entry points from this
 * method.
 */
package com.appdynamics.agent.api;

final class CounterEntryParser extends com.google.protobuf.AbstractParser<CounterEntry> {
    @Override
    public CounterEntry parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return new CounterEntry(input, extensionRegistry, null);
    }
}
