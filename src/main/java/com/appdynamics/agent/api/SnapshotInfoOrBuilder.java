/*
 * Read-only accessors for a snapshot-info message. Most values pair a has-check with a getter, but
 * end time, sequence and active have only a has-check, and batch size has no has-check.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.MessageOrBuilder;

public interface SnapshotInfoOrBuilder extends MessageOrBuilder {
    boolean hasId();

    long getId();

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    int getBatchSize();

    boolean hasCount();

    int getCount();

    boolean hasType();

    AgentAPI.MachineSnapshotType getType();

    boolean hasPolicy();

    AgentAPI.MachineSnapshotPolicyEventType getPolicyEventType();

    boolean hasFlag();

    long getTimestamp();

    boolean hasDuration();

    long getDuration();

    boolean hasSequence();

    boolean hasActive();
}
