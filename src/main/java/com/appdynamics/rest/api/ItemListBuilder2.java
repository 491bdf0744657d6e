/*
 * A builder for MachineAffectedEntitiesList, whose single repeated field holds Item messages. The
 * list takes one of two forms. One is a plain List in items_, with bit 0x1 of bitField0_ marking
 * that the builder owns a mutable copy. The other is a RepeatedFieldBuilder in itemsBuilder_, used
 * once nested builders are asked for. getItemsFieldBuilder moves items_ into the field builder and
 * nulls it, which is why most accessors first check which form is active. buildPartial either
 * freezes the plain list or asks the field builder to build, then hands the result to the message
 * through its static setter.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.fenvetra.protocol.agent.util.ExecutionRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class ItemListBuilder2 extends
        GeneratedMessage.Builder<ItemListBuilder2> implements ItemListOrBuilder3 {
    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor29();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable29()
                .ensureFieldAccessorsInitialized(MachineAffectedEntitiesList.class,
                        ItemListBuilder2.class);
    }

    private ItemListBuilder2() {
        maybeInitBuilders();
    }

    private ItemListBuilder2(Object parent) {
        super(BuilderParents.parent(parent));
        maybeInitBuilders();
    }

    private void maybeInitBuilders() {
        // When the message class asks for field builders at all times, the switch to itemsBuilder_
        // happens during construction.
        if (MachineAffectedEntitiesList.alwaysUseFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }

    private static ItemListBuilder2 create() {
        return new ItemListBuilder2();
    }

    @Override
    public ItemListBuilder2 clear() {
        super.clear();
        // In plain form this resets to the shared empty list and clears the ownership bit. In
        // field-builder form the builder is emptied but kept.
        if (itemsBuilder_ == null) {
            items_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.clear();
        return this;
    }

    @Override
    public ItemListBuilder2 clone() {
        // Copies through buildPartial, so in plain form the clone and this builder share the
        // frozen list until one of them edits it.
        return create().mergeItems(buildPartial());
    }

    @Override
    public Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor29();
    }

    @Override
    public MachineAffectedEntitiesList getDefaultInstanceForType() {
        return MachineAffectedEntitiesList.getDefaultInstance();
    }

    @Override
    public MachineAffectedEntitiesList build() {
        // Throws when any item is not initialized; an empty list passes.
        MachineAffectedEntitiesList result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public MachineAffectedEntitiesList buildPartial() {
        MachineAffectedEntitiesList result = new MachineAffectedEntitiesList(this, null);
        int from_bitField0_ = bitField0_;
        if (itemsBuilder_ == null) {
            // Wrapping the list and clearing the ownership bit lets the message and this builder
            // share it. The next edit here copies it through ensureItemsMutable, so the built
            // message is left unchanged.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                items_ = Collections.unmodifiableList(items_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            MachineAffectedEntitiesList.setEntitiesField(result, items_);
            if (ExecutionRegistry.mode != 0) {
                MachineAffectedEntitiesList.setEntitiesField(result, itemsBuilder_.build());
            }
        } else {
            MachineAffectedEntitiesList.setEntitiesField(result, itemsBuilder_.build());
        }
        onBuilt();
        return result;
    }

    @Override
    public ItemListBuilder2 mergeFrom(Message other) {
        // MachineAffectedEntitiesList inputs take the typed merge; any other message goes through
        // the reflective merge in the superclass.
        if (other instanceof MachineAffectedEntitiesList) {
            return mergeItems((MachineAffectedEntitiesList) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Appends the other message's items after this builder's own: [a] merged with [b, c] gives [a,
     * b, c]. The default instance is skipped by identity.
     */
    public ItemListBuilder2 mergeItems(MachineAffectedEntitiesList other) {
        int flowMode = ExecutionRegistry.mode;
        if (other == MachineAffectedEntitiesList.getDefaultInstance())
            return this;
        if (itemsBuilder_ == null) {
            // An empty source adds no items, so only its unknown fields are merged.
            if (MachineAffectedEntitiesList.getEntitiesField(other).isEmpty()) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            // With no items of its own, the builder adopts the source list without copying and
            // marks it not owned, so the next edit copies it instead of changing the source
            // message.
            if (items_.isEmpty()) {
                items_ = MachineAffectedEntitiesList.getEntitiesField(other);
                bitField0_ = (bitField0_ & ~0x00000001);
                if (flowMode != 0) {
                    ensureItemsMutable();
                }
            } else {
                ensureItemsMutable();
                items_.addAll(MachineAffectedEntitiesList.getEntitiesField(other));
            }
            onChanged();
            if (flowMode == 0) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!MachineAffectedEntitiesList.getEntitiesField(other).isEmpty()) {
            // An empty field builder is disposed of and replaced by the source list directly. It
            // is recreated only when alwaysUseFieldBuildersForEntities is true; otherwise the
            // plain form is used again.
            if (itemsBuilder_.isEmpty()) {
                itemsBuilder_.dispose();
                itemsBuilder_ = null;
                items_ = MachineAffectedEntitiesList.getEntitiesField(other);
                bitField0_ = (bitField0_ & ~0x00000001);
                itemsBuilder_ =
                        MachineAffectedEntitiesList.alwaysUseFieldBuildersForEntities() ? getItemsFieldBuilder()
                                : null;
            } else {
                itemsBuilder_.addAllMessages(MachineAffectedEntitiesList.getEntitiesField(other));
            }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Every item must be initialized, and an empty list counts as initialized.
        for (int i = 0; i < getItemCount(); i++) {
            if (!getItem(i).isInitialized()) {

                return false;
            }
            if (ExecutionRegistry.mode != 0) {
                break;
            }
        }
        return true;
    }

    @Override
    public ItemListBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // When parsing fails partway, the finally block still merges the unfinished message before
        // the exception propagates, so items read before the error stay in this builder.
        MachineAffectedEntitiesList parsedMessage = null;
        try {
            parsedMessage = MachineAffectedEntitiesList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (MachineAffectedEntitiesList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeItems(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Only bit 0x1 is used: items_ is a private mutable ArrayList.
     */
    private int bitField0_;


    /**
     * Null while itemsBuilder_ holds the list.
     */
    private List<Item> items_ = Collections.emptyList();

    private void ensureItemsMutable() {
        // Copy-on-write: the first edit after adopting or freezing a list copies it into a fresh
        // ArrayList, and later calls reuse that copy.
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            items_ = new ArrayList<Item>(items_);
            bitField0_ |= 0x00000001;
        }
    }

    /**
     * Stays null until getItemsFieldBuilder creates it.
     */
    private RepeatedFieldBuilder<Item, ProtoMessageBuilder, RecordOrBuilder2> itemsBuilder_;


    public List<Item> getItemList() {
        if (itemsBuilder_ == null) {
            // In plain form this is a read-only view of the current list, not a copy.
            return Collections.unmodifiableList(items_);
        } else {
            return itemsBuilder_.getMessageList();
        }
    }

    public int getItemCount() {
        if (itemsBuilder_ == null) {
            return items_.size();
        } else {
            return itemsBuilder_.getCount();
        }
    }

    public Item getItem(int index) {
        if (itemsBuilder_ == null) {
            return items_.get(index);
        } else {
            return itemsBuilder_.getMessage(index);
        }
    }

    public ItemListBuilder2 setItem(int index, Item value) {
        // In plain form a null value is rejected and the index must already exist; this replaces
        // an entry and never grows the list.
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            items_.set(index, value);
            onChanged();
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.setMessage(index, value);
        return this;
    }

    public ItemListBuilder2 setItem(int index, ProtoMessageBuilder builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsMutable();
            // The builder is built at once, so later changes to builderForValue do not reach the
            // stored item.
            items_.set(index, builderForValue.build());
            onChanged();
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.setMessage(index, builderForValue.build());
        return this;
    }

    public ItemListBuilder2 addItem(Item value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            items_.add(value);
            onChanged();
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.addMessage(value);
        return this;
    }

    public ItemListBuilder2 addItem(int index, Item value) {
        // Valid indexes run from 0 to the count, inclusive. Inserting at 0 into [a, b] gives [v,
        // a, b].
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            items_.add(index, value);
            onChanged();
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.addMessage(index, value);
        return this;
    }

    public ItemListBuilder2 addItem(ProtoMessageBuilder builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsMutable();
            items_.add(builderForValue.build());
            onChanged();
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.addMessage(builderForValue.build());
        return this;
    }

    public ItemListBuilder2 addItem(int index, ProtoMessageBuilder builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsMutable();
            items_.add(index, builderForValue.build());
            onChanged();
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.addMessage(index, builderForValue.build());
        return this;
    }

    public ItemListBuilder2 addAllItems(Iterable<? extends Item> values) {
        // In plain form the values are appended to the owned copy after ensureItemsMutable.
        if (itemsBuilder_ == null) {
            ensureItemsMutable();
            GeneratedMessage.Builder.addAll(values, items_);
            onChanged();
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.addAllMessages(values);
        return this;
    }

    public ItemListBuilder2 clearItems() {
        // In plain form this drops back to the shared empty list and clears the ownership bit. In
        // field-builder form the builder is kept and emptied.
        if (itemsBuilder_ == null) {
            items_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.clear();
        return this;
    }

    public ItemListBuilder2 removeItem(int index) {
        if (itemsBuilder_ == null) {
            // Later entries shift down one place, so an index read before the call may point to a
            // different item afterwards.
            ensureItemsMutable();
            items_.remove(index);
            onChanged();
            if (ExecutionRegistry.mode == 0) {
                return this;
            }
        }
        itemsBuilder_.remove(index);
        return this;
    }

    public ProtoMessageBuilder getItemBuilder(int index) {
        // Forces the switch to the field-builder form. Edits made through the returned builder
        // then show up in this list.
        return getItemsFieldBuilder().getBuilder(index);
    }

    public RecordOrBuilder2 getItemOrBuilder(int index) {
        if (itemsBuilder_ == null) {
            return items_.get(index);
        } else {
            return itemsBuilder_.getMessageOrBuilder(index);
        }
    }

    public List<? extends RecordOrBuilder2> getItemOrBuilderList() {
        if (itemsBuilder_ != null) {
            return itemsBuilder_.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(items_);
        }
    }

    public ProtoMessageBuilder addItemBuilder() {
        // Appends a default Item and returns its builder, switching to the field-builder form if
        // needed.
        return getItemsFieldBuilder().addBuilder(
                Item.getDefaultInstance());
    }

    public ProtoMessageBuilder addItemBuilder(int index) {
        return getItemsFieldBuilder().addBuilder(
                index, Item.getDefaultInstance());
    }

    public List<ProtoMessageBuilder>
    getItemBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<Item, ProtoMessageBuilder, RecordOrBuilder2>
    getItemsFieldBuilder() {
        // The ownership bit tells the field builder whether it may change the list in place or
        // must copy it first. The parent lets nested edits reach this builder. items_ is nulled
        // afterwards so only one form holds the data.
        if (itemsBuilder_ == null) {
            itemsBuilder_ = new RepeatedFieldBuilder<Item, ProtoMessageBuilder, RecordOrBuilder2>(
                    items_,
                    ((bitField0_ & 0x00000001) == 0x00000001),
                    getParentForChildren(),
                    isClean());
            items_ = null;
        }
        return itemsBuilder_;
    }

    static ItemListBuilder2 newInstance() {
        return ItemListBuilder2.create();
    }

    ItemListBuilder2(Object parent, BuilderTag tag) {
        this(parent);
    }

}
