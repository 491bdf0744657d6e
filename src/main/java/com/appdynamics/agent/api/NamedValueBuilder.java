/*
 * Assembles a StringPair message with two optional text fields, held in name under presence bit
 * 0x1 and in value under bit 0x2 of bitField0_. Each field holds either a String or a UTF-8
 * ByteString, is converted on first access in the other form, and the converted object is cached
 * back into the field. buildPartial copies both values and the presence bits into a new StringPair
 * through static setters on StringPair. mergeNamedValue and stream parsing overwrite only the
 * fields the source marks present.
 */
package com.appdynamics.agent.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class NamedValueBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<NamedValueBuilder> implements
        StringPairOrBuilder {
    /**
     * Reachable only through create().
     */
    private NamedValueBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Takes an untyped parent object and lets BuilderParents.parent turn it into what the base
     * builder constructor expects.
     */
    NamedValueBuilder(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return ApiDescriptors.getTimerDescriptor();
    }

    /**
     * Binds the accessor table to StringPair and this builder class for reflective field access.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ApiDescriptors.getTimerAccessorTable()
                .ensureFieldAccessorsInitialized(
                        StringPair.class, NamedValueBuilder.class);
    }

    private void maybeForceBuilderInitialization() {
        if (StringPair.usesFieldBuilders()) {
        }
    }

    static NamedValueBuilder create() {
        return new NamedValueBuilder();
    }

    /**
     * Restores both fields to empty strings and drops both presence bits, so hasFirst and
     * hasSecond report false until set again.
     */
    @Override
    public NamedValueBuilder clear() {
        super.clear();
        name = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        value = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * Snapshots through buildPartial and merges that into a fresh builder; only present fields and
     * unknown fields carry over.
     */
    @Override
    public NamedValueBuilder clone() {
        return create().mergeNamedValue(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
    getDescriptorForType() {
        return ApiDescriptors.getTimerDescriptor();
    }

    @Override
    public StringPair getDefaultInstanceForType() {
        return StringPair.getDefaultInstance();
    }

    @Override
    public StringPair build() {
        StringPair result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Both values are copied even when absent, since absent fields hold their defaults, and the
     * bits travel separately: after only setSecond, bitField0_ is 0x2, so the message gets bits
     * 0x2 and an empty name. Whichever form, String or ByteString, a field holds is passed on as
     * is.
     */
    @Override
    public StringPair buildPartial() {
        StringPair result = new StringPair(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        StringPair.setFirst(result, name);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        StringPair.setSecond(result, value);
        StringPair.setBitField(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * Takes the typed path for a StringPair and otherwise falls back to the base builder's
     * reflective merge.
     */
    @Override
    public NamedValueBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof StringPair) {
            return mergeNamedValue((StringPair) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Uses the raw getters so whichever String or ByteString other holds is stored without
     * conversion. Fields absent in other leave this builder's values and bits untouched, and
     * merging the default instance changes nothing.
     */
    public NamedValueBuilder mergeNamedValue(StringPair other) {
        if (other == StringPair.getDefaultInstance()) {
            return this;
        }
        if (other.hasFirst()) {
            bitField0_ |= 0x00000001;
            name = StringPair.getFirstRaw(other);
            onChanged();
        }
        if (other.hasSecond()) {
            bitField0_ |= 0x00000002;
            value = StringPair.getSecondRaw(other);
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * If parsing fails partway, the unfinished message carried by the exception is still merged
     * before the exception propagates.
     */
    @Override
    public NamedValueBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        StringPair parsedMessage = null;
        try {
            parsedMessage = StringPair.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (StringPair) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeNamedValue(parsedMessage);
            }
        }
        return this;
    }

    // one presence bit per field, in declaration order
    private int bitField0_;

    // holds either a String or a ByteString, converted lazily on access
    private Object name = "";

    /**
     * True once setFirst or a merge supplies a name, even an empty one; only clearFirst or clear
     * turns it off.
     */
    public boolean hasFirst() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes a ByteString as UTF-8 once and caches the String, so repeated calls skip the decode.
     */
    public String getFirst() {
        Object ref = name;
        if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            name = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * Encodes and caches a ByteString; alternating getFirst and getFirstBytes converts every time,
     * since the field caches only one form.
     */
    public com.google.protobuf.ByteString
    getFirstBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            name = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Rejects null before touching state, then marks the field present.
     */
    public NamedValueBuilder setFirst(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name = value;
        onChanged();
        return this;
    }

    /**
     * Takes the default from the default instance, so a cleared field reads the same as one in an
     * unset message.
     */
    public NamedValueBuilder clearFirst() {
        bitField0_ = (bitField0_ & ~0x00000001);
        name = StringPair.getDefaultInstance().getFirst();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given; decoding waits until getFirst is called.
     */
    public NamedValueBuilder setFirst(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name = value;
        onChanged();
        return this;
    }

    // holds either a String or a ByteString, converted lazily on access
    private Object value = "";

    /**
     * True once setSecond or a merge supplies a value, even an empty one.
     */
    public boolean hasSecond() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Same lazy decode-and-cache as getFirst, applied to value.
     */
    public String getSecond() {
        Object ref = value;
        if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            value = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getSecondBytes() {
        Object ref = value;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            value = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * The parameter shadows the field, hence the explicit this.value.
     */
    public NamedValueBuilder setSecond(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        this.value = value;
        onChanged();
        return this;
    }

    /**
     * Resets to the default instance's value and drops bit 0x2.
     */
    public NamedValueBuilder clearSecond() {
        bitField0_ = (bitField0_ & ~0x00000002);
        value = StringPair.getDefaultInstance().getSecond();
        onChanged();
        return this;
    }

    public NamedValueBuilder setSecond(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        this.value = value;
        onChanged();
        return this;
    }
}
