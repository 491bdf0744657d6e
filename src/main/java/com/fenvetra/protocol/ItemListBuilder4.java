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
 * Builder for ItemList3. None: , the same bits the message uses. A repeated field is copied before
 * its first change.
 */
public final class ItemListBuilder4 extends GeneratedMessage.Builder<ItemListBuilder4>
        implements EntryListOrBuilder4 {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getItemList3Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getItemList3FieldAccessorTable()
                .ensureFieldAccessorsInitialized(ItemList3.class, ItemListBuilder4.class);
    }

    private ItemListBuilder4() {
    }

    ItemListBuilder4(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ItemListBuilder4 newBuilderInstance() {
        return new ItemListBuilder4();
    }

    public ItemListBuilder4 clear() {
        super.clear();
        items = Collections.emptyList();
        itemsMutable = false;
        return this;
    }

    public ItemListBuilder4 clone() {
        return newBuilderInstance().mergeItemList(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getItemList3Descriptor();
    }

    public ItemList3 getDefaultInstanceForType() {
        return ItemList3.getDefaultInstance();
    }

    public ItemList3 build() {
        ItemList3 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public ItemList3 buildPartial() {
        ItemList3 result = new ItemList3(this, (BuilderMarker) null);
        if (itemsMutable) {
            items = Collections.unmodifiableList(items);
            itemsMutable = false;
        }
        ItemList3.setItems(result, items);
        onBuilt();
        return result;
    }

    public ItemListBuilder4 mergeFrom(Message other) {
        if (other instanceof ItemList3) {
            return mergeItemList((ItemList3) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public ItemListBuilder4 mergeItemList(ItemList3 other) {
        if (other == ItemList3.getDefaultInstance()) {
            return this;
        }
        if (!ItemList3.getItemsField(other).isEmpty()) {
            if (items.isEmpty()) {
                items = ItemList3.getItemsField(other);
                itemsMutable = false;
            } else {
                ensureItemsMutable();
                items.addAll(ItemList3.getItemsField(other));
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ItemListBuilder4 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ItemList3 parsedMessage = null;
        try {
            parsedMessage = ItemList3.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ItemList3) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeItemList(parsedMessage);
            }
        }
        return this;
    }

    private List<PayloadPair> items = Collections.emptyList();
    private boolean itemsMutable;

    public List<PayloadPair> getItemsList() {
        return Collections.unmodifiableList(items);
    }

    public PayloadPair getItems(int index) {
        return items.get(index);
    }

    public int getItemsCount() {
        return items.size();
    }

    public List<? extends ComponentOrBuilder> getItemsOrBuilderList() {
        return Collections.unmodifiableList(items);
    }

    public ComponentOrBuilder getItemsOrBuilder(int index) {
        return items.get(index);
    }

    private void ensureItemsMutable() {
        if (!itemsMutable) {
            items = new ArrayList<PayloadPair>(items);
            itemsMutable = true;
        }
    }

    public ItemListBuilder4 addItems(PayloadPair value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        items.add(value);
        onChanged();
        return this;
    }

    public ItemListBuilder4 addAllItems(Iterable<? extends PayloadPair> values) {
        ensureItemsMutable();
        for (PayloadPair value : values) {
            addItems(value);
        }
        return this;
    }
}
