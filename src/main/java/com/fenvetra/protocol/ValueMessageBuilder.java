package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder for NamedValue. bitField0_: 0x1 means name is set, 0x2 means value is set, 0x4 means flag
 * is set, the same bits the message uses. Each string is held as a String or a
 * ByteString, whichever form was last used.
 */
public final class ValueMessageBuilder extends GeneratedMessage.Builder<ValueMessageBuilder>
        implements ChunkOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor0();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable0()
                .ensureFieldAccessorsInitialized(NamedValue.class, ValueMessageBuilder.class);
    }

    private ValueMessageBuilder() {
    }

    ValueMessageBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ValueMessageBuilder create() {
        return new ValueMessageBuilder();
    }

    public ValueMessageBuilder clear() {
        super.clear();
        name = "";
        value = 0L;
        flag = false;
        bitField0_ = 0;
        return this;
    }

    public ValueMessageBuilder clone() {
        return create().mergeFromMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor0();
    }

    public NamedValue getDefaultInstanceForType() {
        return NamedValue.getDefaultInstance();
    }

    public NamedValue build() {
        NamedValue result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public NamedValue buildPartial() {
        NamedValue result = new NamedValue(this, (BuilderMarker) null);
        NamedValue.setName(result, name);
        NamedValue.setValue(result, value);
        NamedValue.setFlag(result, flag);
        NamedValue.setBitField(result, bitField0_);
        onBuilt();
        return result;
    }

    public ValueMessageBuilder mergeFrom(Message other) {
        if (other instanceof NamedValue) {
            return mergeFromMessage((NamedValue) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set.
     */
    public ValueMessageBuilder mergeFromMessage(NamedValue other) {
        if (other == NamedValue.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField0_ |= 0x00000001;
            name = NamedValue.nameOf(other);
            onChanged();
        }
        if (other.hasValue()) {
            setValue(other.getValue());
        }
        if (other.hasFlag()) {
            setFlag(other.getFlag());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ValueMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        NamedValue parsedMessage = null;
        try {
            parsedMessage = NamedValue.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (NamedValue) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0_;

    private Object name = "";
    private long value = 0L;
    private boolean flag = false;

    public boolean hasName() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public String getName() {
        Object ref = name;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasValue() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public long getValue() {
        return value;
    }

    public boolean hasFlag() {
        return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public boolean getFlag() {
        return flag;
    }

    public ValueMessageBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public ValueMessageBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public ValueMessageBuilder setValue(long value) {
        bitField0_ |= 0x00000002;
        this.value = value;
        onChanged();
        return this;
    }

    public ValueMessageBuilder setFlag(boolean value) {
        bitField0_ |= 0x00000004;
        this.flag = value;
        onChanged();
        return this;
    }
}
