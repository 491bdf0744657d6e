/*
 * Assembles a MachineSnapshot message from nine scalar fields, each paired with one presence bit
 * in bitField0_, from 0x1 for startTime up to 0x100 for enabled in declaration order. Setters
 * store a value, set its bit and call onChanged; clear methods restore the default and drop the
 * bit. buildPartial copies every value into the result's own field names, for example startTime
 * into timestampMillis, and carries the bits over unchanged. mergeSnapshotPolicy and stream
 * parsing copy only fields the source reports present. Presence checks and getters carry names
 * other than their fields', so each field's comment lists the accessors that read it.
 */
package com.appdynamics.agent.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class SnapshotPolicyBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<SnapshotPolicyBuilder> implements
        SnapshotInfoOrBuilder {
    /**
     * Reachable only through create().
     */
    private SnapshotPolicyBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Takes an untyped parent object and lets BuilderParents.parent turn it into what the base
     * builder constructor expects.
     */
    SnapshotPolicyBuilder(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return ApiDescriptors.getHeaderDescriptor();
    }

    /**
     * Binds the accessor table to MachineSnapshot and this builder class for reflective field
     * access.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ApiDescriptors.getHeaderAccessorTable()
                .ensureFieldAccessorsInitialized(
                        MachineSnapshot.class, SnapshotPolicyBuilder.class);
    }

    private void maybeForceBuilderInitialization() {
        if (MachineSnapshot.shouldUseFieldBuilders()) {
        }
    }

    static SnapshotPolicyBuilder create() {
        return new SnapshotPolicyBuilder();
    }

    /**
     * Resets each field to its declared default (zero, false, PERIODIC or CPU) and drops all nine
     * bits, which leaves bitField0_ at 0 since no other bit is ever set.
     */
    @Override
    public SnapshotPolicyBuilder clear() {
        super.clear();
        startTime = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        endTime = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        count = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        threshold = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        type = AgentAPI.MachineSnapshotType.PERIODIC;
        bitField0_ = (bitField0_ & ~0x00000010);
        eventType = AgentAPI.MachineSnapshotPolicyEventType.CPU;
        bitField0_ = (bitField0_ & ~0x00000020);
        interval = 0L;
        bitField0_ = (bitField0_ & ~0x00000040);
        duration = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        enabled = false;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    /**
     * Snapshots through buildPartial and merges that into a fresh builder; only fields whose bits
     * are set carry over, plus unknown fields.
     */
    @Override
    public SnapshotPolicyBuilder clone() {
        return create().mergeSnapshotPolicy(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
    getDescriptorForType() {
        return ApiDescriptors.getHeaderDescriptor();
    }

    @Override
    public MachineSnapshot getDefaultInstanceForType() {
        return MachineSnapshot.getDefaultInstance();
    }

    /**
     * Same as buildPartial, except that it throws when the built message reports itself
     * uninitialized.
     */
    @Override
    public MachineSnapshot build() {
        MachineSnapshot result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * All nine values are copied whether or not their bit is set, since unset fields hold
     * defaults; the bits are rebuilt one by one into to_bitField0_ and stored on the result. E.g.
     * after setCount(5) and setEnabled(true), bitField0_ is 0x104, so result.threadCount is 5,
     * result.completed is true and result.bitField0_ is 0x104.
     */
    @Override
    public MachineSnapshot buildPartial() {
        MachineSnapshot result = new MachineSnapshot(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.timestampMillis = startTime;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.durationMillis = endTime;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        result.threadCount = count;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        result.heapSizeMb = threshold;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        result.type = type;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
        }
        result.policyEventType = eventType;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000040;
        }
        result.cpuTimeNanos = interval;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000080;
        }
        result.wallTimeNanos = duration;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000100;
        }
        result.completed = enabled;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    /**
     * Takes the typed path for a MachineSnapshot and otherwise falls back to the base builder's
     * reflective merge.
     */
    @Override
    public SnapshotPolicyBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MachineSnapshot) {
            return mergeSnapshotPolicy((MachineSnapshot) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Each presence check on other guards one setter, so only fields other reports present
     * overwrite this builder, and each setter sets its bit and calls onChanged; e.g. other.hasId()
     * gates setStartTime(other.getId()). Merging the default instance changes nothing, and unknown
     * fields are merged last.
     */
    public SnapshotPolicyBuilder mergeSnapshotPolicy(MachineSnapshot other) {
        if (other == MachineSnapshot.getDefaultInstance()) {
            return this;
        }
        if (other.hasId()) {
            setStartTime(other.getId());
        }
        if (other.hasStartTime()) {
            setEndTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
            setCount(other.getBatchSize());
        }
        if (other.hasCount()) {
            setThreshold(other.getCount());
        }
        if (other.hasType()) {
            setType(other.getType());
        }
        if (other.hasPolicy()) {
            setEventType(other.getPolicyEventType());
        }
        if (other.hasFlag()) {
            setInterval(other.getTimestamp());
        }
        if (other.hasDuration()) {
            setDuration(other.getDuration());
        }
        if (other.hasSequence()) {
            setEnabled(other.hasActive());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * If parsing fails partway, the unfinished message carried by the exception is still merged
     * before the exception propagates, so partial data can remain after an error.
     */
    @Override
    public SnapshotPolicyBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        MachineSnapshot parsedMessage = null;
        try {
            parsedMessage = MachineSnapshot.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (MachineSnapshot) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeSnapshotPolicy(parsedMessage);
            }
        }
        return this;
    }

    // one presence bit per field, in declaration order
    private int bitField0_;

    /**
     * Bit 0x1; read through hasId and getId, written by setStartTime and copied to timestampMillis
     * on build.
     */
    private long startTime;

    public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getId() {
        return startTime;
    }

    /**
     * Any long is accepted, and zero still sets the bit, so hasId tells an explicit zero from an
     * unset field.
     */
    public SnapshotPolicyBuilder setStartTime(long value) {
        bitField0_ |= 0x00000001;
        startTime = value;
        onChanged();
        return this;
    }

    public SnapshotPolicyBuilder clearStartTime() {
        bitField0_ = (bitField0_ & ~0x00000001);
        startTime = 0L;
        onChanged();
        return this;
    }

    /**
     * Bit 0x2; read through hasStartTime and getStartTime, written by setEndTime and copied to
     * durationMillis.
     */
    private long endTime;

    public boolean hasStartTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public long getStartTime() {
        return endTime;
    }

    public SnapshotPolicyBuilder setEndTime(long value) {
        bitField0_ |= 0x00000002;
        endTime = value;
        onChanged();
        return this;
    }

    public SnapshotPolicyBuilder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x00000002);
        endTime = 0L;
        onChanged();
        return this;
    }

    /**
     * Bit 0x4; read through hasEndTime and getBatchSize, written by setCount and copied to
     * threadCount.
     */
    private int count;

    public boolean hasEndTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getBatchSize() {
        return count;
    }

    public SnapshotPolicyBuilder setCount(int value) {
        bitField0_ |= 0x00000004;
        count = value;
        onChanged();
        return this;
    }

    public SnapshotPolicyBuilder clearCount() {
        bitField0_ = (bitField0_ & ~0x00000004);
        count = 0;
        onChanged();
        return this;
    }

    /**
     * Bit 0x8; read through hasCount and getCount, written by setThreshold and copied to
     * heapSizeMb.
     */
    private int threshold;

    public boolean hasCount() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public int getCount() {
        return threshold;
    }

    public SnapshotPolicyBuilder setThreshold(int value) {
        bitField0_ |= 0x00000008;
        threshold = value;
        onChanged();
        return this;
    }

    public SnapshotPolicyBuilder clearThreshold() {
        bitField0_ = (bitField0_ & ~0x00000008);
        threshold = 0;
        onChanged();
        return this;
    }

    /**
     * Bit 0x10; read through hasType and getType, copied to type; defaults to PERIODIC, which
     * clear and clearType restore.
     */
    private AgentAPI.MachineSnapshotType type = AgentAPI.MachineSnapshotType.PERIODIC;

    public boolean hasType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public AgentAPI.MachineSnapshotType getType() {
        return type;
    }

    /**
     * Null is rejected before the bit is set, so type never holds null.
     */
    public SnapshotPolicyBuilder setType(AgentAPI.MachineSnapshotType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        type = value;
        onChanged();
        return this;
    }

    public SnapshotPolicyBuilder clearType() {
        bitField0_ = (bitField0_ & ~0x00000010);
        type = AgentAPI.MachineSnapshotType.PERIODIC;
        onChanged();
        return this;
    }

    /**
     * Bit 0x20; read through hasPolicy and getPolicyEventType, written by setEventType and copied
     * to policyEventType; defaults to CPU.
     */
    private AgentAPI.MachineSnapshotPolicyEventType eventType =
            AgentAPI.MachineSnapshotPolicyEventType.CPU;

    public boolean hasPolicy() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public AgentAPI.MachineSnapshotPolicyEventType getPolicyEventType() {
        return eventType;
    }

    /**
     * Null is rejected before the bit is set, so eventType never holds null.
     */
    public SnapshotPolicyBuilder setEventType(AgentAPI.MachineSnapshotPolicyEventType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        eventType = value;
        onChanged();
        return this;
    }

    public SnapshotPolicyBuilder clearEventType() {
        bitField0_ = (bitField0_ & ~0x00000020);
        eventType = AgentAPI.MachineSnapshotPolicyEventType.CPU;
        onChanged();
        return this;
    }

    /**
     * Bit 0x40; read through hasFlag and getTimestamp, written by setInterval and copied to
     * cpuTimeNanos.
     */
    private long interval;

    public boolean hasFlag() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public long getTimestamp() {
        return interval;
    }

    public SnapshotPolicyBuilder setInterval(long value) {
        bitField0_ |= 0x00000040;
        interval = value;
        onChanged();
        return this;
    }

    public SnapshotPolicyBuilder clearInterval() {
        bitField0_ = (bitField0_ & ~0x00000040);
        interval = 0L;
        onChanged();
        return this;
    }

    /**
     * Bit 0x80; read through hasDuration and getDuration, copied to wallTimeNanos.
     */
    private long duration;

    public boolean hasDuration() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public long getDuration() {
        return duration;
    }

    public SnapshotPolicyBuilder setDuration(long value) {
        bitField0_ |= 0x00000080;
        duration = value;
        onChanged();
        return this;
    }

    public SnapshotPolicyBuilder clearDuration() {
        bitField0_ = (bitField0_ & ~0x00000080);
        duration = 0L;
        onChanged();
        return this;
    }

    /**
     * Bit 0x100; hasSequence tests the bit while hasActive returns the stored value, which
     * buildPartial copies to completed.
     */
    private boolean enabled;

    public boolean hasSequence() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public boolean hasActive() {
        return enabled;
    }

    /**
     * Sets the bit even for false, so hasSequence separates an explicit false from an unset field.
     */
    public SnapshotPolicyBuilder setEnabled(boolean value) {
        bitField0_ |= 0x00000100;
        enabled = value;
        onChanged();
        return this;
    }

    /**
     * Afterwards hasSequence and hasActive both read false, matching a never-set field.
     */
    public SnapshotPolicyBuilder clearEnabled() {
        bitField0_ = (bitField0_ & ~0x00000100);
        enabled = false;
        onChanged();
        return this;
    }
}
