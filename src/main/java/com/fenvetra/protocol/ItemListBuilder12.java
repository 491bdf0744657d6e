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
 * Builder for ItemListMessage. None: , the same bits the message uses. A repeated field is copied
 * before its first change.
 */
public final class ItemListBuilder12 extends GeneratedMessage.Builder<ItemListBuilder12>
        implements ItemListMessageOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor9();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable9()
                .ensureFieldAccessorsInitialized(ItemListMessage.class, ItemListBuilder12.class);
    }

    private ItemListBuilder12() {
    }

    ItemListBuilder12(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ItemListBuilder12 newBuilderInstance() {
        return new ItemListBuilder12();
    }

    public ItemListBuilder12 clear() {
        super.clear();
        items = Collections.emptyList();
        itemsMutable = false;
        return this;
    }

    public ItemListBuilder12 clone() {
        return newBuilderInstance().mergeFromItemList(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor9();
    }

    public ItemListMessage getDefaultInstanceForType() {
        return ItemListMessage.getDefaultInstance();
    }

    public ItemListMessage build() {
        ItemListMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public ItemListMessage buildPartial() {
        ItemListMessage result = new ItemListMessage(this, (BuilderMarker) null);
        if (itemsMutable) {
            items = Collections.unmodifiableList(items);
            itemsMutable = false;
        }
        ItemListMessage.setItems(result, items);
        onBuilt();
        return result;
    }

    public ItemListBuilder12 mergeFrom(Message other) {
        if (other instanceof ItemListMessage) {
            return mergeFromItemList((ItemListMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public ItemListBuilder12 mergeFromItemList(ItemListMessage other) {
        if (other == ItemListMessage.getDefaultInstance()) {
            return this;
        }
        if (!ItemListMessage.getItems(other).isEmpty()) {
            if (items.isEmpty()) {
                items = ItemListMessage.getItems(other);
                itemsMutable = false;
            } else {
                ensureItemsMutable();
                items.addAll(ItemListMessage.getItems(other));
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ItemListBuilder12 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ItemListMessage parsedMessage = null;
        try {
            parsedMessage = ItemListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ItemListMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromItemList(parsedMessage);
            }
        }
        return this;
    }

    private List<Record> items = Collections.emptyList();
    private boolean itemsMutable;

    public ItemListMessage getDefaultInstanceForType3() {
        return ItemListMessage.getDefaultInstance();
    }

    public List<Record> getItemsList() {
        return Collections.unmodifiableList(items);
    }

    public int getItemsCount() {
        return items.size();
    }

    public Record getItems(int index) {
        return items.get(index);
    }

    private void ensureItemsMutable() {
        if (!itemsMutable) {
            items = new ArrayList<Record>(items);
            itemsMutable = true;
        }
    }

    public ItemListBuilder12 addItems(Record value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        items.add(value);
        onChanged();
        return this;
    }

    public ItemListBuilder12 addAllItems(Iterable<? extends Record> values) {
        ensureItemsMutable();
        for (Record value : values) {
            addItems(value);
        }
        return this;
    }
}
