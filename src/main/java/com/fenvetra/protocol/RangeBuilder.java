/*
 * Builds TimeWindow messages, which have two optional int64 fields held here as lower and upper,
 * each with a presence bit in bitField0_. Values come from the setters, from mergeFrom4 copying
 * another TimeWindow, or from parsing a stream in mergeFrom. buildPartial copies the values and
 * bits into a new TimeWindow through its static setters, and build adds an initialization check on
 * top. Every setter and clear method calls onChanged so that a parent builder, if any, is told.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class RangeBuilder extends
        GeneratedMessage.Builder<RangeBuilder> implements RangeOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors4.getTimeWindowDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getTimeWindowAccessorTable()
                .ensureFieldAccessorsInitialized(TimeWindow.class, RangeBuilder.class);
    }

    private RangeBuilder() {
        maybeForceBuilderInitialization();
    }

    private RangeBuilder(
            Object parent) {
        // The untyped parent is converted by BuilderParents.parent before the base builder stores
        // it.
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * The check has an empty body, so this method changes no state.
     */
    private void maybeForceBuilderInitialization() {
        if (TimeWindow.isAlwaysUseFieldBuilders()) {
        }
    }

    private static RangeBuilder create() {
        return new RangeBuilder();
    }

    /**
     * Both values return to 0 and both presence bits are dropped, matching a fresh builder.
     */
    public RangeBuilder clear() {
        super.clear();
        lower = 0L;
        bitField0_ = bitField0_ & ~0x00000001;
        upper = 0L;
        bitField0_ = bitField0_ & ~0x00000002;
        return this;
    }

    /**
     * The copy goes through buildPartial and mergeFrom4, so only fields with presence bits and the
     * unknown fields are copied.
     */
    public RangeBuilder clone() {
        return create().mergeFrom4(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
    getDescriptorForType() {
        return ProtoDescriptors4.getTimeWindowDescriptor();
    }

    public TimeWindow getDefaultInstanceForType() {
        return TimeWindow.getDefaultInstance();
    }

    /**
     * Throws only if the built message reports itself uninitialized; otherwise it returns the same
     * result as buildPartial.
     */
    public TimeWindow build() {
        TimeWindow result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public TimeWindow buildPartial() {
        // Values are copied even when their bit is clear, where they hold 0. Example: after only
        // setLower(5), the mask is 0x1, min is 5 and max is 0.
        TimeWindow result = new TimeWindow(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        TimeWindow.setStartMillis(result, lower);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        TimeWindow.setEndMillis(result, upper);
        TimeWindow.setBitField(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * Another TimeWindow takes the typed path; any other message type goes through the base
     * class's generic merge.
     */
    public RangeBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TimeWindow) {
            return mergeFrom4((TimeWindow) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public RangeBuilder mergeFrom4(TimeWindow other) {
        // Merging the default instance is skipped. Otherwise only fields that are present in other
        // overwrite this builder's values.
        if (other == TimeWindow.getDefaultInstance()) return this;
        if (other.hasMin()) {
            setLower(other.getMin());
        }
        if (other.hasMax()) {
            setUpper(other.getMax());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public RangeBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        TimeWindow parsedMessage = null;
        try {
            // If parsing fails, the fields read so far are still merged in the finally block
            // before the exception is rethrown.
            parsedMessage = (TimeWindow) TimeWindow.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TimeWindow) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom4(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit 0x1 marks lower (min) as set and bit 0x2 marks upper (max).
     */
    private int bitField0_;

    // optional int64 min = 1;
    private long lower;

    public boolean hasMin() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getMin() {
        return lower;
    }

    /**
     * Sets the presence bit, so buildPartial marks min as present even when the value is 0.
     */
    public RangeBuilder setLower(long value) {
        bitField0_ |= 0x00000001;
        lower = value;
        onChanged();
        return this;
    }

    /**
     * Clears both the bit and the value, so a built message reports min as absent.
     */
    public RangeBuilder clearLower() {
        bitField0_ = (bitField0_ & ~0x00000001);
        lower = 0L;
        onChanged();
        return this;
    }

    // optional int64 max = 2;
    private long upper;

    public boolean hasMax() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public long getMax() {
        return upper;
    }

    /**
     * Sets bit 0x2, so max is marked present in the built message even for 0.
     */
    public RangeBuilder setUpper(long value) {
        bitField0_ |= 0x00000002;
        upper = value;
        onChanged();
        return this;
    }

    /**
     * Clears bit 0x2 and resets upper to 0.
     */
    public RangeBuilder clearUpper() {
        bitField0_ = (bitField0_ & ~0x00000002);
        upper = 0L;
        onChanged();
        return this;
    }

    static RangeBuilder newBuilder() {
        return create();
    }

    /**
     * Package-visible entry to the parented constructor; the marker only distinguishes the
     * signature.
     */
    RangeBuilder(Object parent,
                 BuilderMarker marker) {
        this(parent);
    }

}
