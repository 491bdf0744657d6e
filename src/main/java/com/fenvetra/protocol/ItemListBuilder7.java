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
 * Builder for ChunkList. bitField0_: 0x1 means flag_ is set, the same bits the message uses. A
 * repeated field is copied before its first change.
 */
public final class ItemListBuilder7 extends GeneratedMessage.Builder<ItemListBuilder7>
        implements BatchOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor1();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable1()
                .ensureFieldAccessorsInitialized(ChunkList.class, ItemListBuilder7.class);
    }

    private ItemListBuilder7() {
    }

    ItemListBuilder7(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ItemListBuilder7 createBuilder() {
        return new ItemListBuilder7();
    }

    public ItemListBuilder7 clear() {
        super.clear();
        items_ = Collections.emptyList();
        items_Mutable = false;
        flag_ = false;
        bitField0_ = 0;
        return this;
    }

    public ItemListBuilder7 clone() {
        return createBuilder().mergeEntries(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor1();
    }

    public ChunkList getDefaultInstanceForType() {
        return ChunkList.getDefaultInstance();
    }

    public ChunkList build() {
        ChunkList result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public ChunkList buildPartial() {
        ChunkList result = new ChunkList(this, (BuilderMarker) null);
        if (items_Mutable) {
            items_ = Collections.unmodifiableList(items_);
            items_Mutable = false;
        }
        ChunkList.setEntriesField(result, items_);
        ChunkList.setFlagField(result, flag_);
        ChunkList.setBitField(result, bitField0_);
        onBuilt();
        return result;
    }

    public ItemListBuilder7 mergeFrom(Message other) {
        if (other instanceof ChunkList) {
            return mergeEntries((ChunkList) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public ItemListBuilder7 mergeEntries(ChunkList other) {
        if (other == ChunkList.getDefaultInstance()) {
            return this;
        }
        if (!ChunkList.getEntriesField(other).isEmpty()) {
            if (items_.isEmpty()) {
                items_ = ChunkList.getEntriesField(other);
                items_Mutable = false;
            } else {
                ensureItems_Mutable();
                items_.addAll(ChunkList.getEntriesField(other));
            }
            onChanged();
        }
        if (other.hasCursor()) {
            setFlag(other.hasMore());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ItemListBuilder7 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ChunkList parsedMessage = null;
        try {
            parsedMessage = ChunkList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ChunkList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeEntries(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0_;

    private List<NamedValue> items_ = Collections.emptyList();
    private boolean items_Mutable;
    private boolean flag_ = false;

    public List<NamedValue> getEntriesList() {
        return Collections.unmodifiableList(items_);
    }

    public int getEntriesCount() {
        return items_.size();
    }

    public NamedValue getEntries(int index) {
        return items_.get(index);
    }

    public boolean hasCursor() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public boolean hasMore() {
        return flag_;
    }

    private void ensureItems_Mutable() {
        if (!items_Mutable) {
            items_ = new ArrayList<NamedValue>(items_);
            items_Mutable = true;
        }
    }

    public ItemListBuilder7 addItems(NamedValue value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItems_Mutable();
        items_.add(value);
        onChanged();
        return this;
    }

    public ItemListBuilder7 addAllItems(Iterable<? extends NamedValue> values) {
        ensureItems_Mutable();
        for (NamedValue value : values) {
            addItems(value);
        }
        return this;
    }

    public ItemListBuilder7 setFlag(boolean value) {
        bitField0_ |= 0x00000001;
        this.flag_ = value;
        onChanged();
        return this;
    }
}
