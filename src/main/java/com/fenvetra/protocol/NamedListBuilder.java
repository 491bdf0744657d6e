package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for NameList. bitField0_: 0x1 means name is set, the same bits the message uses. Each
 * string is held as a String or a
 * ByteString, whichever form was last used. A repeated field is copied before its first change.
 */
public final class NamedListBuilder extends GeneratedMessage.Builder<NamedListBuilder>
        implements NamedEntriesOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getNameListDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getNameListFieldAccessorTable()
                .ensureFieldAccessorsInitialized(NameList.class, NamedListBuilder.class);
    }

    private NamedListBuilder() {
    }

    NamedListBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static NamedListBuilder create() {
        return new NamedListBuilder();
    }

    public NamedListBuilder clear() {
        super.clear();
        name = "";
        items = Collections.emptyList();
        itemsMutable = false;
        bitField0_ = 0;
        return this;
    }

    public NamedListBuilder clone() {
        return create().absorb(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getNameListDescriptor();
    }

    public NameList getDefaultInstanceForType() {
        return NameList.getDefaultInstance();
    }

    public NameList build() {
        NameList result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public NameList buildPartial() {
        NameList result = new NameList(this, (BuilderMarker) null);
        NameList.setName(result, name);
        if (itemsMutable) {
            items = Collections.unmodifiableList(items);
            itemsMutable = false;
        }
        NameList.setItems(result, items);
        NameList.setBitField(result, bitField0_);
        onBuilt();
        return result;
    }

    public NamedListBuilder mergeFrom(Message other) {
        if (other instanceof NameList) {
            return absorb((NameList) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public NamedListBuilder absorb(NameList other) {
        if (other == NameList.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField0_ |= 0x00000001;
            name = NameList.nameOf(other);
            onChanged();
        }
        if (!NameList.itemsOf(other).isEmpty()) {
            if (items.isEmpty()) {
                items = NameList.itemsOf(other);
                itemsMutable = false;
            } else {
                ensureItemsMutable();
                items.addAll(NameList.itemsOf(other));
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public NamedListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        NameList parsedMessage = null;
        try {
            parsedMessage = NameList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (NameList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                absorb(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0_;

    private Object name = "";
    private List<NodeInfo> items = Collections.emptyList();
    private boolean itemsMutable;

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

    public List<NodeInfo> getEntriesList() {
        return Collections.unmodifiableList(items);
    }

    public int getEntriesCount() {
        return items.size();
    }

    public NodeInfo getEntries(int index) {
        return items.get(index);
    }

    public NamedListBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    public NamedListBuilder setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        this.name = value;
        onChanged();
        return this;
    }

    private void ensureItemsMutable() {
        if (!itemsMutable) {
            items = new ArrayList<NodeInfo>(items);
            itemsMutable = true;
        }
    }

    public NamedListBuilder addItems(NodeInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        items.add(value);
        onChanged();
        return this;
    }

    public NamedListBuilder addAllItems(Iterable<? extends NodeInfo> values) {
        ensureItemsMutable();
        for (NodeInfo value : values) {
            addItems(value);
        }
        return this;
    }
}
