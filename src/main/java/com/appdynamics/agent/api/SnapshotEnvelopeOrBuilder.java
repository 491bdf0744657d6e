/*
 * Read-only view of an envelope message, with presence checks for header and info plus summary and
 * source accessors.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.MessageOrBuilder;

public interface SnapshotEnvelopeOrBuilder extends MessageOrBuilder {
    boolean hasHeader();

    MachineSnapshot getHeader();

    SnapshotInfoOrBuilder getInfo();

    boolean hasInfo();

    MachineSnapshotPolicy getSummary();

    MetricOrBuilder2 getSource();
}
