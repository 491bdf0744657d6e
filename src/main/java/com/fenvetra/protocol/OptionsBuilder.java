/*
 * Collects three optional values, a boolean and two ints, and tracks whether each is present with
 * one bit in a shared mask. Values arrive through the setters, through merge from another
 * SettingsMessage2, or through mergeFrom reading a stream, and each of these paths sets the same
 * bits. buildPartial copies both the values and the mask into a new message. The clear methods
 * reset a value and its bit together, so a cleared field reads as absent and zero.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class OptionsBuilder extends
        GeneratedMessage.Builder<OptionsBuilder> implements
        SettingsOrBuilder2 {
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getResultDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getResultAccessorTable().ensureFieldAccessorsInitialized(
                SettingsMessage2.class, OptionsBuilder.class);
    }

    private OptionsBuilder() {
        maybeForceBuilderInitialization();
    }

    private OptionsBuilder(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (SettingsMessage2.usesFieldBuilders()) {
        }
    }

     static OptionsBuilder create() {
        return new OptionsBuilder();
    }

    @Override
    public OptionsBuilder clear() {
        super.clear();
        // Bit 0x1 tracks enabled, 0x2 tracks count and 0x4 tracks limit, and each field is reset
        // together with its bit.
        enabled = false;
        bits = (bits & ~0x00000001);
        count = 0;
        bits = (bits & ~0x00000002);
        limit = 0;
        bits = (bits & ~0x00000004);
        return this;
    }

    @Override
    public OptionsBuilder clone() {
        // Snapshots this builder into a message and merges that into a fresh builder, so only
        // fields whose bit is set are copied.
        return create().merge(buildPartial());
    }


    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getResultDescriptor();
    }

    @Override
    public SettingsMessage2 getDefaultInstanceForType() {
        return SettingsMessage2.getDefaultInstance();
    }

    @Override
    public SettingsMessage2 build() {
        SettingsMessage2 result = buildPartial();
        // An incomplete result raises an uninitialized-message exception instead of being
        // returned.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public SettingsMessage2 buildPartial() {
        SettingsMessage2 result = new SettingsMessage2(this, null);
        // Only the presence bits are filtered, while the values are copied unconditionally. For
        // example, after setEnabled(true) and setLimit(7), bits is 0x5, the result mask is 0x5,
        // and count is copied as 0.
        int from_bitField0_ = bits;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        SettingsMessage2.setEnabled(result, enabled);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        // count is stored through setLimit and limit through setOffset, in the same order as bits
        // 0x2 and 0x4.
        SettingsMessage2.setLimit(result, count);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        SettingsMessage2.setOffset(result, limit);
        // The mask is written after all three values.
        SettingsMessage2.setBitField(result, to_bitField0_);
        onBuilt();
        return result;
    }


    @Override
    public OptionsBuilder mergeFrom(
            Message o) {
        // Messages of any other type fall back to the base builder's generic reflective merge.
        if (o instanceof SettingsMessage2) {
            return merge((SettingsMessage2)o);
        } else {
            super.mergeFrom(o);
            return this;
        }
    }

    public OptionsBuilder merge(SettingsMessage2 other) {
        // Merging the shared default instance returns at once. Otherwise, a field overwrites this
        // builder only when its presence bit is set in other, so the last writer wins for each
        // field.
        if (other == SettingsMessage2.getDefaultInstance()) return this;
        if (other.hasEnabled()) {
            setEnabled(other.hasTimeout());
        }
        if (other.hasRetries()) {
            setCount(other.getRetries());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public OptionsBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        SettingsMessage2 parsedMessage = null;
        try {
            parsedMessage = SettingsMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse failure, the partly read message is still merged by the finally block
            // before the exception propagates, so fields read before the error stay in this
            // builder.
            parsedMessage = (SettingsMessage2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                merge(parsedMessage);
            }
        }
        return this;
    }

    // Presence bits for the three fields below.
    private int bits;

    private boolean enabled ;

    public boolean hasEnabled() {
        return ((bits & 0x00000001) == 0x00000001);
    }

    /**
     * Returns the stored boolean itself, not its presence bit.
     */
    public boolean hasTimeout() {
        return enabled;
    }

    /**
     * Each setter sets its bit even for a default value, so setEnabled(false) makes hasEnabled
     * true and buildPartial marks the field as present.
     */
    public OptionsBuilder setEnabled(boolean value) {
        bits |= 0x00000001;
        enabled = value;
        onChanged();
        return this;
    }

    public OptionsBuilder clearEnabled() {
        // Clearing drops the bit and restores the default, and onChanged then notifies any parent
        // builder.
        bits = (bits & ~0x00000001);
        enabled = false;
        onChanged();
        return this;
    }

    private int count ;

    public boolean hasRetries() {
        return ((bits & 0x00000002) == 0x00000002);
    }

    public int getRetries() {
        return count;
    }

    public OptionsBuilder setCount(int value) {
        bits |= 0x00000002;
        count = value;
        onChanged();
        return this;
    }

    public OptionsBuilder clearCount() {
        bits = (bits & ~0x00000002);
        count = 0;
        onChanged();
        return this;
    }

    private int limit ;

    public boolean hasLimit() {
        return ((bits & 0x00000004) == 0x00000004);
    }

    public int getLimit() {
        return limit;
    }

    public OptionsBuilder setLimit(int value) {
        bits |= 0x00000004;
        limit = value;
        onChanged();
        return this;
    }

    public OptionsBuilder clearLimit() {
        bits = (bits & ~0x00000004);
        limit = 0;
        onChanged();
        return this;
    }

    /**
     * Same as create, so the builder starts with all bits clear.
     */
    static OptionsBuilder newBuilder() {
        return OptionsBuilder.create();
    }

    // The second parameter only marks this as the accessor constructor and is ignored.
    OptionsBuilder(Object parent, BuilderMarker access) {
        this(parent);
    }
}
