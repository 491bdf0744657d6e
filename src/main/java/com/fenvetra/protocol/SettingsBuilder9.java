/*
 * Mutable builder for ValueFlagMessage with four optional fields, two ints and two booleans, each
 * tracked by one presence bit: 1 for timeout, 2 for retries, 4 for enabled and 8 for verbose.
 * Setters set the bit and store the value, and clear methods reset both. buildPartial copies all
 * four values and the collected bits into a new message through its static setters. Merging from a
 * message or a stream goes through mergeFromProto, which copies only fields whose presence check
 * on the source is true.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class SettingsBuilder9 extends GeneratedMessage.Builder<SettingsBuilder9> implements SettingsOrBuilder3 {
    /**
     * Presence bits for the four fields; a value whose bit is clear is still copied by
     * buildPartial but marked unset.
     */
    private int bitField;
    private int timeout;
    private int retries;
    private boolean enabled;
    private boolean verbose;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getErrorDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getErrorAccessorTable().ensureFieldAccessorsInitialized(ValueFlagMessage.class, SettingsBuilder9.class);
    }

    private SettingsBuilder9() {
        maybeForceBuilderInitialization();
    }

    private SettingsBuilder9(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (ValueFlagMessage.shouldUseFieldBuilders()) {
        }
    }

    private static SettingsBuilder9 create() {
        return new SettingsBuilder9();
    }

    @Override
    public SettingsBuilder9 clear() {
        super.clear();
        this.timeout = 0;
        // -2 is ~1 in two's complement, so this clears only bit 1; -3, -5 and -9 likewise clear
        // bits 2, 4 and 8.
        this.bitField &= -2;
        this.retries = 0;
        this.bitField &= -3;
        this.enabled = false;
        this.bitField &= -5;
        this.verbose = false;
        this.bitField &= -9;
        return this;
    }

    @Override
    public SettingsBuilder9 clone() {
        // Building a partial message and merging it into a fresh builder copies only the fields
        // that are set, plus unknown fields.
        return create().mergeFromProto(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getErrorDescriptor();
    }

    @Override
    public ValueFlagMessage getDefaultInstanceForType() {
        return ValueFlagMessage.getDefaultInstance();
    }

    @Override
    public ValueFlagMessage build() {
        ValueFlagMessage result = buildPartial();
        // Fails with the exception from newUninitializedMessageException when the result reports
        // itself uninitialized.
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public ValueFlagMessage buildPartial() {
        // i becomes bit 1 of the result only when timeout's presence bit is set here.
        int i = 1;
        ValueFlagMessage result = new ValueFlagMessage(this, null);
        int from_bitField0_ = this.bitField;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) != 1) {
            i = 0;
        }
        // Example: with bits 1 and 8 set, i stays 1, bits 2 and 4 are skipped, to_bitField0_
        // becomes 8, and the message receives 9.
        int to_bitField0_2 = 0 | i;
        ValueFlagMessage.setFirstValue(result, this.timeout);
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_2 |= 2;
        }
        ValueFlagMessage.setSecondValue(result, this.retries);
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_2 |= 4;
        }
        ValueFlagMessage.setFirstFlag(result, this.enabled);
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ = 8;
        }
        ValueFlagMessage.setSecondFlag(result, this.verbose);
        ValueFlagMessage.setBitField(result, to_bitField0_ | to_bitField0_2);
        onBuilt();
        return result;
    }

    @Override
    public SettingsBuilder9 mergeFrom(Message other) {
        // A ValueFlagMessage takes the typed path; any other message is merged by the base class.
        if (other instanceof ValueFlagMessage) {
            return mergeFromProto((ValueFlagMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public SettingsBuilder9 mergeFromProto(ValueFlagMessage other) {
        // Merging the default instance would change nothing, so it returns early.
        if (other == ValueFlagMessage.getDefaultInstance()) {
            return this;
        }
        // Each of the source's four presence checks guards the copy of one value, and the setter
        // also sets this builder's bit, so unset source fields leave the current values alone.
        if (other.hasName()) {
            setTimeout(other.getCount());
        }
        if (other.hasLimit()) {
            setRetries(other.getTimeout());
        }
        if (other.isActive()) {
            setEnabled(other.hasRetry());
        }
        if (other.isEnabled()) {
            setVerbose(other.hasScope());
        }
        // Unknown fields from the source are merged in as well.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SettingsBuilder9 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ValueFlagMessage parsedMessage = null;
        try {
            // On success the parsed message is merged in the finally block before this is
            // returned.
            parsedMessage = ValueFlagMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            return this;
        } catch (InvalidProtocolBufferException e) {
            // On failure the fields read before the error are still merged, then the exception is
            // rethrown.
            parsedMessage = (ValueFlagMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromProto(parsedMessage);
            }
        }
    }

    /**
     * Reports bit 1, the presence of timeout, whose value getCount returns.
     */
    public boolean hasName() {
        return (this.bitField & 1) == 1;
    }

    public int getCount() {
        return this.timeout;
    }

    public SettingsBuilder9 setTimeout(int value) {
        this.bitField |= 1;
        this.timeout = value;
        onChanged();
        return this;
    }

    /**
     * Resets the value to 0 as well as the bit, and onChanged notifies any parent builder.
     */
    public SettingsBuilder9 clearTimeout() {
        this.bitField &= -2;
        this.timeout = 0;
        onChanged();
        return this;
    }

    public boolean hasLimit() {
        return (this.bitField & 2) == 2;
    }

    /**
     * Returns retries, whose presence hasLimit reports through bit 2.
     */
    public int getTimeout() {
        return this.retries;
    }

    public SettingsBuilder9 setRetries(int value) {
        this.bitField |= 2;
        this.retries = value;
        onChanged();
        return this;
    }

    public SettingsBuilder9 clearRetries() {
        this.bitField &= -3;
        this.retries = 0;
        onChanged();
        return this;
    }

    /**
     * Reports bit 4, the presence of enabled, whose value hasRetry returns.
     */
    public boolean isActive() {
        return (this.bitField & 4) == 4;
    }

    public boolean hasRetry() {
        return this.enabled;
    }

    public SettingsBuilder9 setEnabled(boolean value) {
        this.bitField |= 4;
        this.enabled = value;
        onChanged();
        return this;
    }

    public SettingsBuilder9 clearEnabled() {
        this.bitField &= -5;
        this.enabled = false;
        onChanged();
        return this;
    }

    /**
     * Reports bit 8, the presence of verbose, whose value hasScope returns.
     */
    public boolean isEnabled() {
        return (this.bitField & 8) == 8;
    }

    public boolean hasScope() {
        return this.verbose;
    }

    public SettingsBuilder9 setVerbose(boolean value) {
        this.bitField |= 8;
        this.verbose = value;
        onChanged();
        return this;
    }

    public SettingsBuilder9 clearVerbose() {
        this.bitField &= -9;
        this.verbose = false;
        onChanged();
        return this;
    }

    static SettingsBuilder9 newBuilder() {
        return create();
    }

    /**
     * Package-visible constructor; the marker only selects this overload.
     */
    SettingsBuilder9(Object parent, BuilderMarker holder) {
        this(parent);
    }
}
