/*
 * Builds SessionTimes messages holding a start and an end time, each a long paired with a presence
 * bit in bitField0_, 0x1 for start and 0x2 for end. Setters record the value and set the bit,
 * clears restore 0 and drop the bit, and buildPartial copies both values plus the collected bits
 * into a new SessionTimes through its static setters. Both times are required: isInitialized
 * reports false until both were set. Cloning, message merges and stream parsing all go through
 * mergeTimeRange, which copies only present fields.
 */
package com.appdynamics.push.notification.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import com.google.protobuf.Descriptors.Descriptor;

public final class TimeRangeBuilder extends
        GeneratedMessage.Builder<TimeRangeBuilder> implements
        PushNotificationItemOrBuilder {

    private TimeRangeBuilder() {
        maybeForceBuilderInitialization();
    }

    private TimeRangeBuilder(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * The flag is read but the branch is empty, so nothing happens here whichever way it is set.
     */
    private void maybeForceBuilderInitialization() {
        if (SessionTimes.useFieldBuildersDefault()) {
        }
    }

    private static TimeRangeBuilder newBuilderInstance() {
        return new TimeRangeBuilder();
    }

    /**
     * Resets both times to 0 and clears their presence bits after the base builder's own clear.
     */
    @Override
    public TimeRangeBuilder clear() {
        super.clear();
        start = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        end = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    @Override
    public TimeRangeBuilder clone() {
        // Copies by building a partial message and merging it into a fresh builder, so only times
        // whose bit is set carry over.
        return newBuilderInstance().mergeTimeRange(buildPartial());
    }

    @Override
    public Descriptor getDescriptorForType() {
        return PushNotificationApiProto.getNestedDescriptor();
    }

    @Override
    public SessionTimes getDefaultInstanceForType() {
        return SessionTimes.getDefaultInstance();
    }

    /**
     * Throws the exception from newUninitializedMessageException when the built message's own
     * isInitialized reports false.
     */
    @Override
    public SessionTimes build() {
        SessionTimes result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public SessionTimes buildPartial() {
        // Both longs are copied even when unset; for a builder with only start set, bitField0_ is
        // 0x1, so the result reports start present and end absent with value 0.
        SessionTimes result = new SessionTimes(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) == 0x00000001) {
            to_bitField0_ |= 0x00000001;
        }
        SessionTimes.setStartTime(result, start);
        if ((from_bitField0_ & 0x00000002) == 0x00000002) {
            to_bitField0_ |= 0x00000002;
        }
        SessionTimes.setEndTime(result, end);
        SessionTimes.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * A SessionTimes is merged field by field; any other Message goes through the descriptor-based
     * merge of the base class.
     */
    @Override
    public TimeRangeBuilder mergeFrom(Message other) {
        if (other instanceof SessionTimes) {
            return mergeTimeRange((SessionTimes) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Skips the default instance; otherwise each present time overwrites the local one through its
     * setter, leaving absent ones unchanged, and unknown fields are merged in.
     */
    public TimeRangeBuilder mergeTimeRange(SessionTimes other) {
        if (other == SessionTimes.getDefaultInstance()) return this;
        if (other.hasStartTime()) {
            setStart(other.getStartTime());
        }
        if (other.hasEndTime()) {
            setEnd(other.getEndTime());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * The check is on presence bits, not values, so an explicitly set start of 0 counts as
     * present.
     */
    public final boolean isInitialized() {
        if (!hasStartTime()) {
            return false;
        }
        if (!hasEndTime()) {
            return false;
        }
        return true;
    }

    /**
     * A failed parse still merges the partial message from the exception in the finally block
     * before the exception is rethrown.
     */
    @Override
    public TimeRangeBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        SessionTimes parsedMessage = null;
        try {
            parsedMessage = SessionTimes.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SessionTimes) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeTimeRange(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0_;

    private long start;

    public boolean hasStartTime() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public long getStartTime() {
        return start;
    }

    /**
     * Any long, including 0 or a negative value, marks start as present.
     */
    public TimeRangeBuilder setStart(long value) {
        bitField0_ |= 0x00000001;
        start = value;
        onChanged();
        return this;
    }

    public TimeRangeBuilder clearStart() {
        bitField0_ = (bitField0_ & ~0x00000001);
        start = 0L;
        onChanged();
        return this;
    }

    private long end;

    public boolean hasEndTime() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public long getEndTime() {
        return end;
    }

    public TimeRangeBuilder setEnd(long value) {
        bitField0_ |= 0x00000002;
        end = value;
        onChanged();
        return this;
    }

    public TimeRangeBuilder clearEnd() {
        bitField0_ = (bitField0_ & ~0x00000002);
        end = 0L;
        onChanged();
        return this;
    }

    static TimeRangeBuilder create() {
        return newBuilderInstance();
    }

    static public final Descriptor getDescriptor() {
        return PushNotificationApiProto.getNestedDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PushNotificationApiProto.getNestedAccessorTable()
                .ensureFieldAccessorsInitialized(
                        SessionTimes.class, TimeRangeBuilder.class);
    }

    /**
     * Forwards to the parent constructor; access is not used.
     */
    TimeRangeBuilder(Object parent, BuilderAccess access) {
        this(parent);
    }

}
