/*
 * Assembles a MachineSnapshotList message that holds a repeated list of
 * MachineSnapshotPolicyConfig entries, following the protobuf GeneratedMessage.Builder contract.
 * The entries live in one of two stores: a plain list in items, with bit 0 of bitField0_ driving
 * copy-on-write, or a RepeatedFieldBuilder in itemsBuilder_ once nested builders are wanted. Every
 * accessor and mutator checks which store is live and delegates to it. getItemsFieldBuilder moves
 * the list into a field builder and nulls items; only one branch of mergeItemList discards that
 * builder again. buildPartial hands the current entries to a new message, and merges and stream
 * parsing feed entries in through mergeItemList.
 */
package com.appdynamics.agent.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.GeneratedMessage;

public final class ItemListBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<ItemListBuilder> implements
        ItemListOrBuilder {
    /**
     * Reachable only through create(); like the parent-taking constructor, it may switch straight
     * into field-builder mode.
     */
    private ItemListBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Takes an untyped parent object and lets BuilderParents.parent turn it into what the base
     * builder constructor expects.
     */
    ItemListBuilder(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return ApiDescriptors.getSampleDescriptor();
    }

    /**
     * Binds the shared accessor table to MachineSnapshotList and this builder class for reflective
     * field access; ensureFieldAccessorsInitialized does its setup once and returns the same table
     * afterwards.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ApiDescriptors.getSampleAccessorTable()
                .ensureFieldAccessorsInitialized(
                        MachineSnapshotList.class, ItemListBuilder.class);
    }

    /**
     * When shouldUseFieldBuilders() is true, the builder enters field-builder mode at
     * construction, so items is null from the start.
     */
    private void maybeForceBuilderInitialization() {
        if (MachineSnapshotList.shouldUseFieldBuilders()) {
            getItemsFieldBuilder();

        }
    }

    static ItemListBuilder create() {
        return new ItemListBuilder();
    }

    /**
     * Swaps in the shared empty list and drops bit 0, so the next mutation allocates a fresh
     * private copy; in field-builder mode the builder is emptied but kept.
     */
    @Override
    public ItemListBuilder clear() {
        super.clear();
        if (itemsBuilder_ == null) {
            items = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
        } else {
            itemsBuilder_.clear();
        }
        return this;
    }

    /**
     * Freezes this builder's list through buildPartial, then merges that message into a fresh
     * builder; when both sides use plain lists they share one unmodifiable list with bit 0 clear,
     * so whichever mutates first copies it.
     */
    @Override
    public ItemListBuilder clone() {
        return create().mergeItemList(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
    getDescriptorForType() {
        return ApiDescriptors.getSampleDescriptor();
    }

    @Override
    public MachineSnapshotList getDefaultInstanceForType() {
        return MachineSnapshotList.getDefaultInstance();
    }

    /**
     * Same as buildPartial, except that it throws when the built message reports itself
     * uninitialized.
     */
    @Override
    public MachineSnapshotList build() {
        MachineSnapshotList result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * A privately owned list is wrapped as unmodifiable and bit 0 is cleared before hand-over, so
     * message and builder share one list and any later builder edit copies first instead of
     * altering the built message. In field-builder mode the field builder produces the list.
     * onBuilt then notifies the base builder.
     */
    @Override
    public MachineSnapshotList buildPartial() {
        MachineSnapshotList result = new MachineSnapshotList(this);
        int from_bitField0_ = bitField0_;
        if (itemsBuilder_ == null) {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                items = java.util.Collections.unmodifiableList(items);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.snapshots = items;
        } else {
            result.snapshots = itemsBuilder_.build();
        }
        onBuilt();
        return result;
    }

    /**
     * Takes the typed path for a MachineSnapshotList and otherwise falls back to the base
     * builder's reflective merge.
     */
    @Override
    public ItemListBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MachineSnapshotList) {
            return mergeItemList((MachineSnapshotList) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Appends other's entries after this builder's own; merging the default instance returns at
     * once. An empty local list simply adopts other's list without copying, with bit 0 clear, e.g.
     * merging a two-entry list into an empty builder leaves items as that same list, and a
     * following addItem copies it into a new ArrayList of three. Unknown fields are merged too.
     */
    public ItemListBuilder mergeItemList(MachineSnapshotList other) {
        if (other == MachineSnapshotList.getDefaultInstance()) {
            return this;
        }
        if (itemsBuilder_ == null) {
            if (!other.snapshots.isEmpty()) {
                if (items.isEmpty()) {
                    items = other.snapshots;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureItemsIsMutable();
                    items.addAll(other.snapshots);
                }
                onChanged();
            }
        } else {
            if (!other.snapshots.isEmpty()) {
                // An empty field builder is disposed and replaced by other's list instead of being
                // filled; if field builders are not in use, itemsBuilder_ stays null and items
                // keeps the shared list.
                if (itemsBuilder_.isEmpty()) {
                    itemsBuilder_.dispose();
                    itemsBuilder_ = null;
                    items = other.snapshots;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    itemsBuilder_ =
                            MachineSnapshotList.shouldUseFieldBuilders() ?
                                    getItemsFieldBuilder() : null;
                } else {
                    itemsBuilder_.addAllMessages(other.snapshots);
                }
            }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Always true; the builder adds no required-field check of its own.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * If parsing fails partway, the finally block still merges the unfinished message carried by
     * the exception before it propagates, so the builder can hold partial data after an error.
     */
    @Override
    public ItemListBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        MachineSnapshotList parsedMessage = null;
        try {
            parsedMessage = MachineSnapshotList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (MachineSnapshotList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeItemList(parsedMessage);
            }
        }
        return this;
    }

    // bit 0 set while items is a private mutable copy
    private int bitField0_;

    /**
     * Starts as the shared empty list and may later be a list shared with a built or merged
     * message, so it is only written after ensureItemsIsMutable; null while itemsBuilder_ is live.
     */
    private java.util.List<MachineSnapshotPolicyConfig> items =
            java.util.Collections.emptyList();

    /**
     * Copies the list into a private ArrayList just before its first change and sets bit 0; later
     * calls do nothing until buildPartial, a clear or a merge drops the bit.
     */
    private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            items = new java.util.ArrayList<MachineSnapshotPolicyConfig>(items);
            bitField0_ |= 0x00000001;
        }
    }

    /**
     * Null in plain-list mode; once set, it owns the entries and items is null.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
            MachineSnapshotPolicyConfig, EnvelopeBuilder, SnapshotEnvelopeOrBuilder> itemsBuilder_;

    /**
     * Hands out a read-only view so callers cannot change the list behind the copy-on-write bit.
     */
    public java.util.List<MachineSnapshotPolicyConfig> getItemsList() {
        if (itemsBuilder_ == null) {
            return java.util.Collections.unmodifiableList(items);
        } else {
            return itemsBuilder_.getMessageList();
        }
    }

    public int getItemsCount() {
        if (itemsBuilder_ == null) {
            return items.size();
        } else {
            return itemsBuilder_.getCount();
        }
    }

    public MachineSnapshotPolicyConfig getItems(int index) {
        if (itemsBuilder_ == null) {
            return items.get(index);
        } else {
            return itemsBuilder_.getMessage(index);
        }
    }

    /**
     * Replaces the entry at index, which must already exist; in plain-list mode null is rejected
     * before any copy is made.
     */
    public ItemListBuilder setItem(
            int index, MachineSnapshotPolicyConfig value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items.set(index, value);
            onChanged();
        } else {
            itemsBuilder_.setMessage(index, value);
        }
        return this;
    }

    /**
     * Stores the message built from builderForValue, not the builder, so later edits to that
     * builder do not reach this list.
     */
    public ItemListBuilder setItem(
            int index, EnvelopeBuilder builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items.set(index, builderForValue.build());
            onChanged();
        } else {
            itemsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Appends after copying a shared list; in plain-list mode null is rejected before anything
     * changes.
     */
    public ItemListBuilder addItem(MachineSnapshotPolicyConfig value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items.add(value);
            onChanged();
        } else {
            itemsBuilder_.addMessage(value);
        }
        return this;
    }

    /**
     * Inserts at index and shifts later entries right; index may equal the current size, which
     * appends.
     */
    public ItemListBuilder addItem(
            int index, MachineSnapshotPolicyConfig value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items.add(index, value);
            onChanged();
        } else {
            itemsBuilder_.addMessage(index, value);
        }
        return this;
    }

    public ItemListBuilder addItem(
            EnvelopeBuilder builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items.add(builderForValue.build());
            onChanged();
        } else {
            itemsBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }

    public ItemListBuilder addItem(
            int index, EnvelopeBuilder builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items.add(index, builderForValue.build());
            onChanged();
        } else {
            itemsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Copies a shared list first, then lets the base builder's addAll append every value into
     * items.
     */
    public ItemListBuilder addAllItems(
            Iterable<? extends MachineSnapshotPolicyConfig> values) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            super.addAll(values, items);
            onChanged();
        } else {
            itemsBuilder_.addAllMessages(values);
        }
        return this;
    }

    /**
     * Replaces the list rather than clearing it in place, because the current list may be shared
     * with a built message.
     */
    public ItemListBuilder clearItems() {
        if (itemsBuilder_ == null) {
            items = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
        } else {
            itemsBuilder_.clear();
        }
        return this;
    }

    /**
     * Copies first because the list may be shared; index must lie within the current size.
     */
    public ItemListBuilder removeItem(int index) {
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items.remove(index);
            onChanged();
        } else {
            itemsBuilder_.remove(index);
        }
        return this;
    }

    /**
     * Forces field-builder mode, which then stays in effect for every later call except the
     * empty-builder branch of mergeItemList.
     */
    public EnvelopeBuilder getItemBuilder(
            int index) {
        return getItemsFieldBuilder().getBuilder(index);
    }

    /**
     * In plain-list mode the stored message itself serves as the read-only view.
     */
    public SnapshotEnvelopeOrBuilder getItemsOrBuilder(
            int index) {
        if (itemsBuilder_ == null) {
            return items.get(index);
        } else {
            return itemsBuilder_.getMessageOrBuilder(index);
        }
    }

    public java.util.List<? extends SnapshotEnvelopeOrBuilder>
    getItemsOrBuilderList() {
        if (itemsBuilder_ != null) {
            return itemsBuilder_.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(items);
        }
    }

    /**
     * Appends a default-valued entry and returns its nested builder, entering field-builder mode
     * if needed; edits through that builder show up in this list.
     */
    public EnvelopeBuilder addItemBuilder() {
        return getItemsFieldBuilder().addBuilder(
                MachineSnapshotPolicyConfig.getDefaultInstance());
    }

    public EnvelopeBuilder addItemBuilder(
            int index) {
        return getItemsFieldBuilder().addBuilder(
                index, MachineSnapshotPolicyConfig.getDefaultInstance());
    }

    /**
     * Forces field-builder mode and returns one nested builder per entry.
     */
    public java.util.List<EnvelopeBuilder>
    getItemBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    // switches the list over to a field builder; the plain list is dropped afterwards
    private com.google.protobuf.RepeatedFieldBuilder<
            MachineSnapshotPolicyConfig, EnvelopeBuilder, SnapshotEnvelopeOrBuilder>
    getItemsFieldBuilder() {
        // Passes the current list together with bit 0, telling the field builder whether it may
        // change that list in place or must copy it first.
        if (itemsBuilder_ == null) {
            itemsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                    MachineSnapshotPolicyConfig, EnvelopeBuilder, SnapshotEnvelopeOrBuilder>(
                    items,
                    ((bitField0_ & 0x00000001) == 0x00000001),
                    getParentForChildren(),
                    isClean());
            items = null;
        }
        return itemsBuilder_;
    }
}
