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
 * Builder for NodeInfo. bitField: 0x1 means name is set, 0x2 means value is set, 0x4 means note is
 * set, 0x8 means count is set, the same bits the message uses. Each string is held as a String or a
 * ByteString, whichever form was last used.
 */
public final class EntryBuilder extends GeneratedMessage.Builder<EntryBuilder>
        implements EntryOrBuilder2 {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getNodeInfoDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getNodeInfoFieldAccessorTable()
                .ensureFieldAccessorsInitialized(NodeInfo.class, EntryBuilder.class);
    }

    private EntryBuilder() {
    }

    EntryBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static EntryBuilder createBuilder() {
        return new EntryBuilder();
    }

    public EntryBuilder clear() {
        super.clear();
        name = "";
        value = "";
        note = "";
        count = 0;
        bitField = 0;
        return this;
    }

    public EntryBuilder clone() {
        return createBuilder().mergeEntry(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getNodeInfoDescriptor();
    }

    public NodeInfo getDefaultInstanceForType() {
        return NodeInfo.getDefaultInstance();
    }

    public NodeInfo build() {
        NodeInfo result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public NodeInfo buildPartial() {
        NodeInfo result = new NodeInfo(this, (BuilderMarker) null);
        NodeInfo.setName(result, name);
        NodeInfo.setValue(result, value);
        NodeInfo.setNote(result, note);
        NodeInfo.setCount(result, count);
        NodeInfo.setBitField(result, bitField);
        onBuilt();
        return result;
    }

    public EntryBuilder mergeFrom(Message other) {
        if (other instanceof NodeInfo) {
            return mergeEntry((NodeInfo) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set.
     */
    public EntryBuilder mergeEntry(NodeInfo other) {
        if (other == NodeInfo.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField |= 0x00000001;
            name = NodeInfo.getName(other);
            onChanged();
        }
        if (other.hasValue()) {
            bitField |= 0x00000002;
            value = NodeInfo.getValue(other);
            onChanged();
        }
        if (other.hasNote()) {
            bitField |= 0x00000004;
            note = NodeInfo.getNote(other);
            onChanged();
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public EntryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        NodeInfo parsedMessage = null;
        try {
            parsedMessage = NodeInfo.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (NodeInfo) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeEntry(parsedMessage);
            }
        }
        return this;
    }

    private int bitField;

    private Object name = "";
    private Object value = "";
    private Object note = "";
    private int count = 0;

    public NodeInfo getDefaultInstanceRef() {
        return NodeInfo.getDefaultInstance();
    }

    public boolean hasName() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    public String getNameString() {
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
        return (bitField & 0x00000002) == 0x00000002;
    }

    public String getValueString() {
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

    public boolean hasNote() {
        return (bitField & 0x00000004) == 0x00000004;
    }

    public String getNoteString() {
        Object ref = note;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            note = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getNoteBytes() {
        Object ref = note;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            note = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasCount() {
        return (bitField & 0x00000008) == 0x00000008;
    }

    public int getCount() {
        return count;
    }

    public EntryBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public EntryBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public EntryBuilder setValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.value = value;
        onChanged();
        return this;
    }

    public EntryBuilder setValueBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.value = value;
        onChanged();
        return this;
    }

    public EntryBuilder setNote(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        this.note = value;
        onChanged();
        return this;
    }

    public EntryBuilder setNoteBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField |= 0x00000004;
        this.note = value;
        onChanged();
        return this;
    }

    public EntryBuilder setCount(int value) {
        bitField |= 0x00000008;
        this.count = value;
        onChanged();
        return this;
    }
}
