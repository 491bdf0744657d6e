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
 * Builder for PayloadRecord. bitField0: 0x1 means name is set, 0x2 means start is set, 0x4 means
 * end is set, the same bits the message uses. Each string is held as a String or a
 * ByteString, whichever form was last used.
 */
public final class NamedSpanBuilder extends GeneratedMessage.Builder<NamedSpanBuilder>
        implements KeyValueOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getPayloadRecordDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getPayloadRecordAccessorTable()
                .ensureFieldAccessorsInitialized(PayloadRecord.class, NamedSpanBuilder.class);
    }

    private NamedSpanBuilder() {
    }

    NamedSpanBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static NamedSpanBuilder newBuilderInstance() {
        return new NamedSpanBuilder();
    }

    public NamedSpanBuilder clear() {
        super.clear();
        name = "";
        start = Detail.getDefaultInstance();
        end = Detail.getDefaultInstance();
        bitField0 = 0;
        return this;
    }

    public NamedSpanBuilder clone() {
        return newBuilderInstance().mergeFromPayload(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getPayloadRecordDescriptor();
    }

    public PayloadRecord getDefaultInstanceForType() {
        return PayloadRecord.getDefaultInstance();
    }

    public PayloadRecord build() {
        PayloadRecord result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public PayloadRecord buildPartial() {
        PayloadRecord result = new PayloadRecord(this, (BuilderMarker) null);
        PayloadRecord.setName(result, name);
        PayloadRecord.setStart(result, start);
        PayloadRecord.setEnd(result, end);
        PayloadRecord.setBitField0(result, bitField0);
        onBuilt();
        return result;
    }

    public NamedSpanBuilder mergeFrom(Message other) {
        if (other instanceof PayloadRecord) {
            return mergeFromPayload((PayloadRecord) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public NamedSpanBuilder mergeFromPayload(PayloadRecord other) {
        if (other == PayloadRecord.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField0 |= 0x00000001;
            name = PayloadRecord.getNameObject(other);
            onChanged();
        }
        if (other.hasValue()) {
            mergeStart(other.getValue());
        }
        if (other.hasKey()) {
            mergeEnd(other.getKey());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public NamedSpanBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        PayloadRecord parsedMessage = null;
        try {
            parsedMessage = PayloadRecord.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PayloadRecord) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromPayload(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0;

    private Object name = "";
    private Detail start = Detail.getDefaultInstance();
    private Detail end = Detail.getDefaultInstance();

    public PayloadRecord getDefaultInstanceRef() {
        return PayloadRecord.getDefaultInstance();
    }

    public boolean hasName() {
        return (bitField0 & 0x00000001) == 0x00000001;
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
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public Detail getValue() {
        return start;
    }

    public boolean hasKey() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    public Detail getKey() {
        return end;
    }

    public NamedSpanBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public NamedSpanBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public NamedSpanBuilder setStart(Detail value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        this.start = value;
        onChanged();
        return this;
    }

    public NamedSpanBuilder mergeStart(Detail value) {
        if ((bitField0 & 0x00000002) == 0x00000002 && start != Detail.getDefaultInstance()) {
            start = (Detail) start.toBuilder().mergeFrom(value).buildPartial();
        } else {
            start = value;
        }
        bitField0 |= 0x00000002;
        onChanged();
        return this;
    }

    public NamedSpanBuilder setEnd(Detail value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000004;
        this.end = value;
        onChanged();
        return this;
    }

    public NamedSpanBuilder mergeEnd(Detail value) {
        if ((bitField0 & 0x00000004) == 0x00000004 && end != Detail.getDefaultInstance()) {
            end = (Detail) end.toBuilder().mergeFrom(value).buildPartial();
        } else {
            end = value;
        }
        bitField0 |= 0x00000004;
        onChanged();
        return this;
    }
}
