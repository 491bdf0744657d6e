/*
 * Builds ListResponse messages that carry a repeated list of Item values and one boolean with a
 * presence bit. The items live in one of two places. In plain mode they sit in a list, and bit 0x1
 * of bitField0_ marks that list as this builder's own mutable copy. Once a nested builder is
 * requested, a RepeatedFieldBuilder takes the list over, so each item accessor first checks which
 * mode is active. Merges from another message or from a parsed stream go through mergeItemList,
 * and buildPartial freezes the list so the message and builder can share it until the next edit
 * forces a copy.
 */
package com.fenvetra.protocol;

import com.fenvetra.protocol.agent.util.AgentState;

public final class ItemListBuilder10 extends
        com.google.protobuf.GeneratedMessage.Builder<ItemListBuilder10> implements
        EventListOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor4();
    }

    /**
     * Binds reflection-based field access to ListResponse and this builder;
     * ensureFieldAccessorsInitialized fills the table in lazily on first use.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors3.getAccessorTable4()
                .ensureFieldAccessorsInitialized(ListResponse.class, ItemListBuilder10.class);
    }

    private ItemListBuilder10() {
        maybeForceBuilderInitialization();
    }

    ItemListBuilder10(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (false) {
            getItemsFieldBuilder();
        }
    }

    static ItemListBuilder10 create() {
        return new ItemListBuilder10();
    }

    /**
     * Returns the builder to the empty state. In plain-list mode the list goes back to the shared
     * empty list with bit 0x1 cleared, so the next edit copies it. An existing field builder is
     * emptied but kept, so the builder stays in field-builder mode.
     */
    public ItemListBuilder10 clear() {
        super.clear();
        if (itemsBuilder == null) {
            items = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            if (AgentState.controlFlag != 0) {
                itemsBuilder.clear();
            }
        } else {
            itemsBuilder.clear();
        }
        // Clearing bit 0x2 as well as the value makes isActive report the flag as unset, not
        // merely false.
        flag = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * Copies by building a partial message and merging it into a fresh builder; as a side effect
     * buildPartial freezes this builder's plain list, so its next item edit copies the list first.
     */
    public ItemListBuilder10 clone() {
        return create().mergeItemList(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors3.getMessageDescriptor4();
    }

    public ListResponse getDefaultInstanceForType() {
        return ListResponse.getDefaultInstance();
    }

    /**
     * Unlike buildPartial, this throws when the built message's own isInitialized reports it
     * incomplete.
     */
    public ListResponse build() {
        ListResponse result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public ListResponse buildPartial() {
        ListResponse result = new ListResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (itemsBuilder == null) {
            // Bit 0x1 means items is this builder's private ArrayList. Wrapping it read-only and
            // clearing the bit lets the message share it, and ensureItemsIsMutable copies it
            // before any later builder edit.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                items = java.util.Collections.unmodifiableList(items);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.items = items;
            if (AgentState.controlFlag != 0) {
                result.items = itemsBuilder.build();
            }
        } else {
            result.items = itemsBuilder.build();
        }
        // Builder and message number presence bits differently: builder bit 0x2 for the flag
        // becomes message bit 0x1, so bitField0_ 0x3 gives result.flags 0x1, while 0x1 gives 0.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000001;
        }
        result.flag = flag;
        result.flags = to_bitField0_;
        onBuilt();
        return result;
    }

    /**
     * Takes the typed path for ListResponse; any other message type falls back to the base class's
     * reflection-driven merge.
     */
    public ItemListBuilder10 mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ListResponse) {
            return mergeItemList((ListResponse) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ItemListBuilder10 mergeItemList(ListResponse other) {
        int controlFlag = AgentState.controlFlag;
        // Identity check against the shared default instance: merging it would change nothing, so
        // the method returns before touching state.
        if (other == ListResponse.getDefaultInstance()) return this;
        mergeItems:
        {
            if (itemsBuilder == null) {
                if (other.items.isEmpty()) {
                    break mergeItems;
                }
                // If this builder holds no items, it shares other's list instead of copying and
                // leaves bit 0x1 clear, so the first later edit makes a private copy; merging
                // three items into an empty builder stores other's very list.
                if (items.isEmpty()) {
                    items = other.items;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    if (controlFlag != 0) {
                        ensureItemsIsMutable();
                    }
                } else {
                    // Otherwise the current list is made private first, since it may be shared or
                    // read-only, and other's items are appended after the existing ones.
                    ensureItemsIsMutable();
                    items.addAll(other.items);
                }
                onChanged();
                if (controlFlag == 0) {
                    break mergeItems;
                }
            }
            if (!other.items.isEmpty()) {
                // An empty field builder is disposed and the builder returns to plain-list mode
                // sharing other's list; a non-empty one appends other's items as messages.
                if (itemsBuilder.isEmpty()) {
                    itemsBuilder.dispose();
                    itemsBuilder = null;
                    items = other.items;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    // The conditional always yields null, so itemsBuilder stays null after this
                    // branch.
                    itemsBuilder =
                            false ?
                                    getItemsFieldBuilder() : null;
                } else {
                    itemsBuilder.addAllMessages(other.items);
                }
            }
        }
        // isActive reads the presence bit and isClosed the value, so an unset flag on other leaves
        // this builder's flag untouched.
        if (other.isActive()) {
            setFlag(other.isClosed());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Reports completeness without checking any field.
     */
    public final boolean isInitialized() {
        return true;
    }

    public ItemListBuilder10 mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        ListResponse parsedMessage = null;
        try {
            parsedMessage = ListResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (ListResponse) e.getUnfinishedMessage();
            // The exception still propagates after the finally block merges the partial message,
            // so callers see the failure with the builder already holding what was read.
            throw e;
        } finally {
            // Whatever was parsed is merged, even when parsing failed
            if (parsedMessage != null) {
                mergeItemList(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit 0x1: items is a private mutable list; bit 0x2: flag has been set.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list and must be replaced by ensureItemsIsMutable
     * before any write; becomes null once a field builder takes over.
     */
    private java.util.List<Item> items =
            java.util.Collections.emptyList();

    private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            // Copies whatever list is held, such as the shared empty list or one taken from
            // another message, so edits never reach the original.
            items = new java.util.ArrayList<Item>(items);
            bitField0_ |= 0x00000001;
        }
    }

    /**
     * Null while items are kept in the plain list; once created it owns the items and the
     * accessors read through it.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
            Item, ConfigMessageBuilder2, ItemOrBuilder3> itemsBuilder;

    public java.util.List<Item> getEventsList() {
        if (itemsBuilder == null) {
            // Plain mode hands out a read-only view, so callers cannot write past the mutable-copy
            // bookkeeping.
            return java.util.Collections.unmodifiableList(items);
        } else {
            return itemsBuilder.getMessageList();
        }
    }

    public int getEventsCount() {
        if (itemsBuilder == null) {
            return items.size();
        } else {
            return itemsBuilder.getCount();
        }
    }

    public Item getEvents(int index) {
        if (itemsBuilder == null) {
            return items.get(index);
        } else {
            return itemsBuilder.getMessage(index);
        }
    }

    public ItemListBuilder10 setItems(
            int index, Item value) {
        if (itemsBuilder == null) {
            // Null items are rejected up front so the plain list never holds null.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items.set(index, value);
            onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        itemsBuilder.setMessage(index, value);
        return this;
    }

    public ItemListBuilder10 setItems(
            int index, ConfigMessageBuilder2 builderForValue) {
        if (itemsBuilder == null) {
            ensureItemsIsMutable();
            // The nested builder is built at once, so later edits to builderForValue do not reach
            // the stored item.
            items.set(index, builderForValue.build());
            onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        itemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public ItemListBuilder10 addItems(Item value) {
        if (itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items.add(value);
            onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        itemsBuilder.addMessage(value);
        return this;
    }

    public ItemListBuilder10 addItems(
            int index, Item value) {
        if (itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            // Inserts at index and shifts later items right; index may equal the count to append.
            items.add(index, value);
            onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        itemsBuilder.addMessage(index, value);
        return this;
    }

    public ItemListBuilder10 addItems(
            ConfigMessageBuilder2 builderForValue) {
        if (itemsBuilder == null) {
            ensureItemsIsMutable();
            items.add(builderForValue.build());
            onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ItemListBuilder10 addItems(
            int index, ConfigMessageBuilder2 builderForValue) {
        if (itemsBuilder == null) {
            ensureItemsIsMutable();
            items.add(index, builderForValue.build());
            onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    public ItemListBuilder10 addAllItems(
            Iterable<? extends Item> values) {
        if (itemsBuilder == null) {
            ensureItemsIsMutable();
            super.addAll(values, items);
            onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        itemsBuilder.addAllMessages(values);
        return this;
    }

    public ItemListBuilder10 clearItems() {
        if (itemsBuilder == null) {
            // Clearing returns to the shared empty list rather than emptying the private one, and
            // clears bit 0x1 so the next add makes a fresh copy.
            items = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        itemsBuilder.clear();
        return this;
    }

    public ItemListBuilder10 removeItems(int index) {
        if (itemsBuilder == null) {
            ensureItemsIsMutable();
            items.remove(index);
            onChanged();
            if (AgentState.controlFlag == 0) {
                return this;
            }
        }
        itemsBuilder.remove(index);
        return this;
    }

    /**
     * Switches to field-builder mode if not already in it, then returns a nested builder whose
     * edits show up in this builder's items.
     */
    public ConfigMessageBuilder2 getItemsBuilder(
            int index) {
        return getItemsFieldBuilder().getBuilder(index);
    }

    public ItemOrBuilder3 getEventOrBuilder(
            int index) {
        if (itemsBuilder == null) {
            // In plain mode the stored Item itself serves as the read-only view.
            return items.get(index);
        } else {
            return itemsBuilder.getMessageOrBuilder(index);
        }
    }

    public java.util.List<? extends ItemOrBuilder3>
    getEventOrBuilderList() {
        if (itemsBuilder != null) {
            return itemsBuilder.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(items);
        }
    }

    public ConfigMessageBuilder2 addItemsBuilder() {
        // Appends a default Item and returns its nested builder, so the new item is filled in
        // place.
        return getItemsFieldBuilder().addBuilder(
                Item.getDefaultInstance());
    }

    public ConfigMessageBuilder2 addItemsBuilder(
            int index) {
        return getItemsFieldBuilder().addBuilder(
                index, Item.getDefaultInstance());
    }

    public java.util.List<ConfigMessageBuilder2>
    getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    // Hands the plain list over to a field builder on first use
    private com.google.protobuf.RepeatedFieldBuilder<
            Item, ConfigMessageBuilder2, ItemOrBuilder3>
    getItemsFieldBuilder() {
        if (itemsBuilder == null) {
            // The second argument tells the field builder whether items is already a private list
            // it may change; the parent and clean state let its edits notify this builder.
            itemsBuilder = new com.google.protobuf.RepeatedFieldBuilder<
                    Item, ConfigMessageBuilder2, ItemOrBuilder3>(
                    items,
                    ((bitField0_ & 0x00000001) == 0x00000001),
                    getParentForChildren(),
                    isClean());
            // Dropping items leaves the field builder as the only owner, which is why every
            // accessor tests itemsBuilder first.
            items = null;
        }
        return itemsBuilder;
    }

    /**
     * Value of the boolean field, meaningful together with bit 0x2: isActive reports that bit and
     * isClosed returns this value.
     */
    private boolean flag;

    public boolean isActive() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public boolean isClosed() {
        return flag;
    }

    public ItemListBuilder10 setFlag(boolean value) {
        // Setting marks presence even for false, so isActive turns true and mergeItemList will
        // copy this value into other builders.
        bitField0_ |= 0x00000002;
        flag = value;
        onChanged();
        return this;
    }

    public ItemListBuilder10 clearFlag() {
        bitField0_ = (bitField0_ & ~0x00000002);
        flag = false;
        onChanged();
        return this;
    }
}
