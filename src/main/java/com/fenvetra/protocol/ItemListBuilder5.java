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
 * Builder for EntryList3. bitField0_: 0x1 means header is set, the same bits the message uses. A
 * repeated field is copied before its first change.
 */
public final class ItemListBuilder5 extends GeneratedMessage.Builder<ItemListBuilder5>
        implements EntryListOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getEntryList3Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getEntryList3FieldAccessorTable()
                .ensureFieldAccessorsInitialized(EntryList3.class, ItemListBuilder5.class);
    }

    private ItemListBuilder5() {
    }

    ItemListBuilder5(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ItemListBuilder5 newInstance() {
        return new ItemListBuilder5();
    }

    public ItemListBuilder5 clear() {
        super.clear();
        items = Collections.emptyList();
        itemsMutable = false;
        header = SessionInfo2.getDefaultInstance();
        bitField0_ = 0;
        return this;
    }

    public ItemListBuilder5 clone() {
        return newInstance().mergeValue(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getEntryList3Descriptor();
    }

    public EntryList3 getDefaultInstanceForType() {
        return EntryList3.getDefaultInstance();
    }

    public EntryList3 build() {
        EntryList3 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public EntryList3 buildPartial() {
        EntryList3 result = new EntryList3(this, (BuilderMarker) null);
        if (itemsMutable) {
            items = Collections.unmodifiableList(items);
            itemsMutable = false;
        }
        EntryList3.setItems(result, items);
        EntryList3.setHeader(result, header);
        EntryList3.setBitField0(result, bitField0_);
        onBuilt();
        return result;
    }

    public ItemListBuilder5 mergeFrom(Message other) {
        if (other instanceof EntryList3) {
            return mergeValue((EntryList3) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public ItemListBuilder5 mergeValue(EntryList3 other) {
        if (other == EntryList3.getDefaultInstance()) {
            return this;
        }
        if (!EntryList3.getItemsField(other).isEmpty()) {
            if (items.isEmpty()) {
                items = EntryList3.getItemsField(other);
                itemsMutable = false;
            } else {
                ensureItemsMutable();
                items.addAll(EntryList3.getItemsField(other));
            }
            onChanged();
        }
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ItemListBuilder5 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        EntryList3 parsedMessage = null;
        try {
            parsedMessage = EntryList3.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (EntryList3) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeValue(parsedMessage);
            }
        }
        return this;
    }

    private int bitField0_;

    private List<DetailRecord> items = Collections.emptyList();
    private boolean itemsMutable;
    private SessionInfo2 header = SessionInfo2.getDefaultInstance();

    public List<DetailRecord> getItemsList() {
        return Collections.unmodifiableList(items);
    }

    public int getItemsCount() {
        return items.size();
    }

    public DetailRecord getItems(int index) {
        return items.get(index);
    }

    public boolean hasHeader() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public SessionInfo2 getHeader() {
        return header;
    }

    private void ensureItemsMutable() {
        if (!itemsMutable) {
            items = new ArrayList<DetailRecord>(items);
            itemsMutable = true;
        }
    }

    public ItemListBuilder5 addItems(DetailRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        items.add(value);
        onChanged();
        return this;
    }

    public ItemListBuilder5 addAllItems(Iterable<? extends DetailRecord> values) {
        ensureItemsMutable();
        for (DetailRecord value : values) {
            addItems(value);
        }
        return this;
    }

    public ItemListBuilder5 setHeader(SessionInfo2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        this.header = value;
        onChanged();
        return this;
    }

    public ItemListBuilder5 mergeHeader(SessionInfo2 value) {
        if ((bitField0_ & 0x00000001) == 0x00000001 && header != SessionInfo2.getDefaultInstance()) {
            header = (SessionInfo2) header.toBuilder().mergeFrom(value).buildPartial();
        } else {
            header = value;
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
    }
}
