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
 * Builder for ItemListMessage2, whose one field is the repeated InfoMessage list. The list is
 * shared with the message it came from until the first change copies it.
 */
public final class RepeatedItemsBuilder extends GeneratedMessage.Builder<RepeatedItemsBuilder>
        implements EntryListOrBuilder2 {

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getItemListMessage2Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getItemListMessage2FieldAccessorTable()
                .ensureFieldAccessorsInitialized(ItemListMessage2.class, RepeatedItemsBuilder.class);
    }

    private RepeatedItemsBuilder() {
    }

    RepeatedItemsBuilder(Object parent, BuilderMarker marker) {
        super(BuilderParents.parent(parent));
    }

    static RepeatedItemsBuilder newRepeatedItemsBuilder() {
        return new RepeatedItemsBuilder();
    }

    public RepeatedItemsBuilder clear() {
        super.clear();
        items = Collections.emptyList();
        itemsMutable = false;
        return this;
    }

    public RepeatedItemsBuilder clone() {
        return newRepeatedItemsBuilder().mergeItems(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getItemListMessage2Descriptor();
    }

    public ItemListMessage2 getDefaultInstanceForType() {
        return ItemListMessage2.getDefaultInstance();
    }

    public ItemListMessage2 build() {
        ItemListMessage2 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public ItemListMessage2 buildPartial() {
        ItemListMessage2 result = new ItemListMessage2(this, (BuilderMarker) null);
        if (itemsMutable) {
            items = Collections.unmodifiableList(items);
            itemsMutable = false;
        }
        ItemListMessage2.setItems(result, items);
        onBuilt();
        return result;
    }

    public RepeatedItemsBuilder mergeFrom(Message other) {
        if (other instanceof ItemListMessage2) {
            return mergeItems((ItemListMessage2) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Copies the fields that other has set; a present sub-message is merged into this one and
     * repeated fields are appended.
     */
    public RepeatedItemsBuilder mergeItems(ItemListMessage2 other) {
        if (other == ItemListMessage2.getDefaultInstance()) {
            return this;
        }
        if (!ItemListMessage2.getItems(other).isEmpty()) {
            if (items.isEmpty()) {
                items = ItemListMessage2.getItems(other);
                itemsMutable = false;
            } else {
                ensureItemsMutable();
                items.addAll(ItemListMessage2.getItems(other));
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public RepeatedItemsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ItemListMessage2 parsedMessage = null;
        try {
            parsedMessage = ItemListMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ItemListMessage2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeItems(parsedMessage);
            }
        }
        return this;
    }

    private List<InfoMessage> items = Collections.emptyList();
    private boolean itemsMutable;

    public List<InfoMessage> getEntryList() {
        return Collections.unmodifiableList(items);
    }

    public int getEntryCount() {
        return items.size();
    }

    public InfoMessage getEntry(int index) {
        return items.get(index);
    }

    private void ensureItemsMutable() {
        if (!itemsMutable) {
            items = new ArrayList<InfoMessage>(items);
            itemsMutable = true;
        }
    }

    public RepeatedItemsBuilder addItems(InfoMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        items.add(value);
        onChanged();
        return this;
    }

    public RepeatedItemsBuilder addAllItems(Iterable<? extends InfoMessage> values) {
        ensureItemsMutable();
        for (InfoMessage value : values) {
            addItems(value);
        }
        return this;
    }
}

