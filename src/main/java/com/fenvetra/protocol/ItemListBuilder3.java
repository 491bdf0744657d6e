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
 * Builder for ItemListMessage3. None: , the same bits the message uses. A repeated field is copied
 * before its first change.
 */
public final class ItemListBuilder3 extends GeneratedMessage.Builder<ItemListBuilder3>
        implements RecordListOrBuilder2 {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getItemListMessage3Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getItemListAccessorTable()
                .ensureFieldAccessorsInitialized(ItemListMessage3.class, ItemListBuilder3.class);
    }

    private ItemListBuilder3() {
    }

    ItemListBuilder3(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static ItemListBuilder3 newBuilder() {
        return new ItemListBuilder3();
    }

    public ItemListBuilder3 clear() {
        super.clear();
        items = Collections.emptyList();
        itemsMutable = false;
        return this;
    }

    public ItemListBuilder3 clone() {
        return newBuilder().mergeFromMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getItemListMessage3Descriptor();
    }

    public ItemListMessage3 getDefaultInstanceForType() {
        return ItemListMessage3.getDefaultInstance();
    }

    public ItemListMessage3 build() {
        ItemListMessage3 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public ItemListMessage3 buildPartial() {
        ItemListMessage3 result = new ItemListMessage3(this, (BuilderMarker) null);
        if (itemsMutable) {
            items = Collections.unmodifiableList(items);
            itemsMutable = false;
        }
        ItemListMessage3.setItems(result, items);
        onBuilt();
        return result;
    }

    public ItemListBuilder3 mergeFrom(Message other) {
        if (other instanceof ItemListMessage3) {
            return mergeFromMessage((ItemListMessage3) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public ItemListBuilder3 mergeFromMessage(ItemListMessage3 other) {
        if (other == ItemListMessage3.getDefaultInstance()) {
            return this;
        }
        if (!ItemListMessage3.getItemsField(other).isEmpty()) {
            if (items.isEmpty()) {
                items = ItemListMessage3.getItemsField(other);
                itemsMutable = false;
            } else {
                ensureItemsMutable();
                items.addAll(ItemListMessage3.getItemsField(other));
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public ItemListBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ItemListMessage3 parsedMessage = null;
        try {
            parsedMessage = ItemListMessage3.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ItemListMessage3) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
        }
        return this;
    }

    private List<Span> items = Collections.emptyList();
    private boolean itemsMutable;

    public List<Span> getItemsList() {
        return Collections.unmodifiableList(items);
    }

    public Span getItems(int index) {
        return items.get(index);
    }

    public int getItemsCount() {
        return items.size();
    }

    public List<? extends SpanOrBuilder> getItemsOrBuilderList() {
        return Collections.unmodifiableList(items);
    }

    public SpanOrBuilder getItemsOrBuilder(int index) {
        return items.get(index);
    }

    private void ensureItemsMutable() {
        if (!itemsMutable) {
            items = new ArrayList<Span>(items);
            itemsMutable = true;
        }
    }

    public ItemListBuilder3 addItems(Span value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        items.add(value);
        onChanged();
        return this;
    }

    public ItemListBuilder3 addAllItems(Iterable<? extends Span> values) {
        ensureItemsMutable();
        for (Span value : values) {
            addItems(value);
        }
        return this;
    }
}
