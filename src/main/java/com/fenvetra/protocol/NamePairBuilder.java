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
 * Builder for NamedPair. bitField bits: 0x1 means name is set, 0x2 means value is set, the same
 * bits the message uses. Each string is held as a String or a ByteString.
 */
public final class NamePairBuilder extends GeneratedMessage.Builder<NamePairBuilder>
        implements EntryOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getNamedPairDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getNamedPairAccessorTable()
                .ensureFieldAccessorsInitialized(NamedPair.class, NamePairBuilder.class);
    }

    private NamePairBuilder() {
    }

    NamePairBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static NamePairBuilder createBuilder() {
        return new NamePairBuilder();
    }

    public NamePairBuilder clear() {
        super.clear();
        name = "";
        value = "";
        bitField = 0;
        return this;
    }

    public NamePairBuilder clone() {
        return createBuilder().mergeEntry(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getNamedPairDescriptor();
    }

    public NamedPair getDefaultInstanceForType() {
        return NamedPair.getDefaultInstance();
    }

    public NamedPair build() {
        NamedPair result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public NamedPair buildPartial() {
        NamedPair result = new NamedPair(this, null);
        NamedPair.setNameField(result, name);
        NamedPair.setValueField(result, value);
        NamedPair.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public NamePairBuilder mergeFrom(Message other) {
        if (other instanceof NamedPair) {
            return mergeEntry((NamedPair) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the strings that other has set, in their stored form.
     */
    public NamePairBuilder mergeEntry(NamedPair other) {
        if (other == NamedPair.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField |= 0x00000001;
            name = NamedPair.getNameField(other);
            onChanged();
        }
        if (other.hasValue()) {
            bitField |= 0x00000002;
            value = NamedPair.getValueField(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public NamePairBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        NamedPair parsedMessage = null;
        try {
            parsedMessage = NamedPair.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (NamedPair) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeEntry(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    // field 2: name
    private Object name = "";

    public boolean hasName() {
        return (bitField & 0x00000001) == 0x00000001;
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

    public NamePairBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        name = value;
        onChanged();
        return this;
    }

    public NamePairBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        name = value;
        onChanged();
        return this;
    }


    // field 3: value
    private Object value = "";

    public boolean hasValue() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getValue() {
        Object ref = value;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            value = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            value = b;
            return b;
        }
        return (ByteString) ref;
    }

    public NamePairBuilder setValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.value = value;
        onChanged();
        return this;
    }

    public NamePairBuilder setValueBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.value = value;
        onChanged();
        return this;
    }

}
