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
 * Builder for Entry. bitField: 0x1 means first is set, 0x2 means second is set, 0x4 means third is
 * set, the same bits the message uses. Each string is held as a String or a
 * ByteString, whichever form was last used.
 */
public final class TextValuesBuilder extends GeneratedMessage.Builder<TextValuesBuilder>
        implements EntryOrBuilder3 {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor5();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable5()
                .ensureFieldAccessorsInitialized(Entry.class, TextValuesBuilder.class);
    }

    private TextValuesBuilder() {
    }

    TextValuesBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static TextValuesBuilder newBuilderInstance() {
        return new TextValuesBuilder();
    }

    public TextValuesBuilder clear() {
        super.clear();
        first = "";
        second = "";
        third = "";
        bitField = 0;
        return this;
    }

    public TextValuesBuilder clone() {
        return newBuilderInstance().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor5();
    }

    public Entry getDefaultInstanceForType() {
        return Entry.getDefaultInstance();
    }

    public Entry build() {
        Entry result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public Entry buildPartial() {
        Entry result = new Entry(this, (BuilderMarker) null);
        Entry.setFirst(result, first);
        Entry.setSecond(result, second);
        Entry.setThird(result, third);
        Entry.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public TextValuesBuilder mergeFrom(Message other) {
        if (other instanceof Entry) {
            return mergeFrom((Entry) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set.
     */
    public TextValuesBuilder mergeFrom(Entry other) {
        if (other == Entry.getDefaultInstance()) {
            return this;
        }
        if (other.hasFirst()) {
            bitField |= 0x00000001;
            first = Entry.getFirstRaw(other);
            onChanged();
        }
        if (other.hasSecond()) {
            bitField |= 0x00000002;
            second = Entry.getSecondRaw(other);
            onChanged();
        }
        if (other.hasThird()) {
            bitField |= 0x00000004;
            third = Entry.getThirdRaw(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public TextValuesBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Entry parsedMessage = null;
        try {
            parsedMessage = Entry.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Entry) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private Object first = "";
    private Object second = "";
    private Object third = "";

    public Entry getDefaultInstanceView() {
        return Entry.getDefaultInstance();
    }

    public boolean hasFirst() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public String getFirst() {
        Object ref = first;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            first = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getFirstBytes() {
        Object ref = first;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            first = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasSecond() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getSecond() {
        Object ref = second;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            second = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getSecondBytes() {
        Object ref = second;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            second = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasThird() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public String getThird() {
        Object ref = third;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            third = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getThirdBytes() {
        Object ref = third;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            third = b;
            return b;
        }
        return (ByteString) ref;
    }

    public TextValuesBuilder setFirst(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.first = value;
        onChanged();
        return this;
    }

    public TextValuesBuilder setFirstBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.first = value;
        onChanged();
        return this;
    }

    public TextValuesBuilder setSecond(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.second = value;
        onChanged();
        return this;
    }

    public TextValuesBuilder setSecondBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.second = value;
        onChanged();
        return this;
    }

    public TextValuesBuilder setThird(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        this.third = value;
        onChanged();
        return this;
    }

    public TextValuesBuilder setThirdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        this.third = value;
        onChanged();
        return this;
    }
}
