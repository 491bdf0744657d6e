/*
 * Builds a CounterBatch straight from a protobuf input stream by handing the stream and extension
 * registry to its constructor; AbstractParser derives its other parse entry points from this
 * method.
 */
package com.appdynamics.agent.api;

final class ListMessageParser extends com.google.protobuf.AbstractParser<CounterBatch> {
    @Override
    public CounterBatch parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return new CounterBatch(input, extensionRegistry, null);
    }
}
