/*
 * Builds EntityGroup messages from a name string and two repeated lists, one of KeyValueMessage
 * (items) and one of StringPairMessage (children). Each list lives in a plain java List until a
 * nested builder is requested, and from then on in a RepeatedFieldBuilder, so most accessors first
 * check which of the two holds the data. bitField0_ records whether the name was set and whether
 * each plain list is a private mutable copy. Lists adopted from another message, or handed to a
 * built message, stay shared until the next edit copies them. Data arrives through the setters,
 * mergeFromConfiguration or stream parsing, and leaves through buildPartial or build as a new
 * EntityGroup.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for EntityGroup that also implements NamedGroupOrBuilder, so callers can read its fields
 * before building.
 */
public final class ConfigurationBuilder extends
        GeneratedMessage.Builder<ConfigurationBuilder> implements NamedGroupOrBuilder {
        
    /**
     * This and getDescriptorForType return the same ProtoDescriptors entry, so lookups on the
     * class and on an instance agree.
     */
    public static final Descriptors.Descriptor getDescriptor() {
            return ProtoDescriptors.getDescriptor44();
        }

        /**
         * Backs the base class's reflective field access for EntityGroup and this builder;
         * ensureFieldAccessorsInitialized sets up the table on first use.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoDescriptors.getAccessorTable44()
                    .ensureFieldAccessorsInitialized(EntityGroup.class, ConfigurationBuilder.class);
        }

        /**
         * Private, so builders come only from create, newBuilder or the package constructor that
         * takes a parent.
         */
        private ConfigurationBuilder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Hands the parent, adapted by BuilderParents.parent, to the base class so this builder
         * can be nested inside another builder.
         */
        private ConfigurationBuilder(Object builderParent) {
            super(BuilderParents.parent(builderParent));
            maybeForceBuilderInitialization();
        }

        /**
         * When EntityGroup.forceFieldBuilders() is true, both RepeatedFieldBuilders are made at
         * construction instead of on first request, which also nulls both plain lists.
         */
        private void maybeForceBuilderInitialization() {
            if (EntityGroup.forceFieldBuilders()) {
                getItemsFieldBuilder();
                getEntriesFieldBuilder();
            }
        }

        private static ConfigurationBuilder create() {
            return new ConfigurationBuilder();
        }

        /**
         * Resets the name to empty and clears bits 0x1, 0x2 and 0x4. A list still in plain mode is
         * replaced by the shared empty list, while a list held in a field builder is cleared
         * inside that builder.
         */
        @Override
        public ConfigurationBuilder clear() {
            int b = AgentState.flag;
            super.clear();
            name_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            if (itemsBuilder_ == null) {
                // The shared empty list with its mutable bit cleared means the next add copies it
                // into a new ArrayList first.
                items_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                if (b != 0) {
                    itemsBuilder_.clear();
                }
            } else {
                itemsBuilder_.clear();
            }
            if (entriesBuilder_ == null) {
                children_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.clear();
            return this;
        }

        /**
         * Builds a partial message and merges it into a fresh builder. The clone therefore adopts
         * the built lists with its mutable bits cleared and copies them before its own first edit.
         */
        @Override
        public ConfigurationBuilder clone() {
            return create().mergeFromConfiguration(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ProtoDescriptors.getDescriptor44();
        }

        @Override
        public EntityGroup getDefaultInstanceForType() {
            return EntityGroup.getDefaultInstance();
        }

        /**
         * Same as buildPartial, except that it throws an UninitializedMessageException when the
         * result reports it is not initialized; callers that need incomplete messages use
         * buildPartial.
         */
        @Override
        public EntityGroup build() {
            EntityGroup result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Only the name bit is copied into the message; for example, bitField0_ 0x7 gives
         * to_bitField0_ 0x1. A plain list marked mutable is wrapped as unmodifiable and its bit is
         * cleared. The message and this builder then share that list, and the builder's next edit
         * copies it, so the built message never changes afterwards.
         */
        @Override
        public EntityGroup buildPartial() {
            int b = AgentState.flag;
            EntityGroup result = new EntityGroup(this, null);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // name_ is passed as it stands, whether it currently holds a String or a ByteString.
            EntityGroup.setNameField(result, name_);
            if (itemsBuilder_ == null) {
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    items_ = Collections.unmodifiableList(items_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                EntityGroup.setItemsField(result, items_);
                if (b != 0) {
                    EntityGroup.setItemsField(result, itemsBuilder_.build());
                }
            } else {
                EntityGroup.setItemsField(result, itemsBuilder_.build());
            }
            if (entriesBuilder_ == null) {
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    children_ = Collections.unmodifiableList(children_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                EntityGroup.setChildrenField(result, children_);
                if (b != 0) {
                    EntityGroup.setChildrenField(result, entriesBuilder_.build());
                }
            } else {
                EntityGroup.setChildrenField(result, entriesBuilder_.build());
            }
            EntityGroup.setBitField(result, to_bitField0_);
            // Tells the base class that a message was produced, which resets its change tracking
            // so later edits notify the parent again.
            onBuilt();
            return result;
        }

        /**
         * An EntityGroup takes the typed, field-by-field path; any other message type falls back
         * to the base class's descriptor-based merge.
         */
        @Override
        public ConfigurationBuilder mergeFrom(Message other) {
            if (other instanceof EntityGroup) {
                return mergeFromConfiguration((EntityGroup) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A set name in other overwrites ours, other's list elements are appended after ours, and
         * its unknown fields are merged in. The default instance is returned from at once because
         * it has nothing to merge.
         */
        public ConfigurationBuilder mergeFromConfiguration(EntityGroup other) {
            int b = AgentState.flag;
            if (other == EntityGroup.getDefaultInstance())
                return this;
            if (other.hasName()) {
                bitField0_ |= 0x00000001;
                name_ = EntityGroup.getNameField(other);
                onChanged();
            }
            mergeItems: {
                if (itemsBuilder_ == null) {
                    if (EntityGroup.getItemsField(other).isEmpty()) {
                        break mergeItems;
                    }
                    // When our list is empty, other's list is adopted without copying and the
                    // mutable bit cleared, so other's list is never modified. For example, merging
                    // 3 items into 0 shares other's list, while merging 3 into 2 copies ours first
                    // and gives 5.
                    if (items_.isEmpty()) {
                        items_ = EntityGroup.getItemsField(other);
                        bitField0_ = (bitField0_ & ~0x00000002);
                        if (b != 0) {
                            ensureItemsIsMutable();
                        }
                    } else {
                        ensureItemsIsMutable();
                        items_.addAll(EntityGroup.getItemsField(other));
                    }
                    onChanged();
                    if (b == 0) {
                        break mergeItems;
                    }
                }
                // In field-builder mode an empty builder is disposed of and replaced by other's
                // list, and it is recreated only when EntityGroup.forceItemsFieldBuilder() asks
                // for it; a non-empty builder appends other's messages instead.
                if (!EntityGroup.getItemsField(other).isEmpty()) {
                    if (itemsBuilder_.isEmpty()) {
                        itemsBuilder_.dispose();
                        itemsBuilder_ = null;
                        items_ = EntityGroup.getItemsField(other);
                        bitField0_ = (bitField0_ & ~0x00000002);
                        itemsBuilder_ =
                                EntityGroup.forceItemsFieldBuilder() ? getItemsFieldBuilder()
                                        : null;
                    } else {
                        itemsBuilder_.addAllMessages(EntityGroup.getItemsField(other));
                    }
                }
            }
            // Children follow the same adopt-or-append rules as items, using bit 0x4 and
            // entriesBuilder_.
            if (entriesBuilder_ == null) {
                if (!EntityGroup.getChildrenField(other).isEmpty()) {
                    if (children_.isEmpty()) {
                        children_ = EntityGroup.getChildrenField(other);
                        bitField0_ = (bitField0_ & ~0x00000004);
                        if (b != 0) {
                            ensureEntriesIsMutable();
                        }
                    } else {
                        ensureEntriesIsMutable();
                        children_.addAll(EntityGroup.getChildrenField(other));
                    }
                    onChanged();
                    if (b == 0) {
                        mergeUnknownFields(other.getUnknownFields());
                        return this;
                    }
                }
            }
            if (!EntityGroup.getChildrenField(other).isEmpty()) {
                if (entriesBuilder_.isEmpty()) {
                    entriesBuilder_.dispose();
                    entriesBuilder_ = null;
                    children_ = EntityGroup.getChildrenField(other);
                    bitField0_ = (bitField0_ & ~0x00000004);
                    entriesBuilder_ =
                            EntityGroup.forceChildrenFieldBuilder() ? getEntriesFieldBuilder()
                                    : null;
                } else {
                    entriesBuilder_.addAllMessages(EntityGroup.getChildrenField(other));
                }
            }
            // Unknown fields from other are kept, so data this builder has no field for survives
            // the merge.
            mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        /**
         * Walks the getEntries list and then the getTags list, returning false at the first
         * element that is not initialized. The name is not checked, and empty lists pass.
         */
        public final boolean isInitialized() {
            int b = AgentState.flag;
            for (int i = 0; i < getEntriesCount(); i++) {
                if (!getEntries(i).isInitialized()) {
                    return false;
                }
                if (b != 0)
                    break;
            }
            for (int i = 0; i < getTagsCount(); i++) {
                if (!getTags(i).isInitialized()) {
                    return false;
                }
                if (b != 0)
                    break;
            }
            return true;
        }

        /**
         * Merges whatever PARSER read. If parsing fails, the half-read message taken from the
         * exception is still merged in the finally block before the exception propagates, so
         * fields read before the error are kept.
         */
        @Override
        public ConfigurationBuilder mergeFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry) throws IOException {
            EntityGroup parsedMessage = null;
            try {
                parsedMessage = (EntityGroup) EntityGroup.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (EntityGroup) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromConfiguration(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 means the name is set. Bit 0x2 means items_ is a private ArrayList this builder
         * may change, and bit 0x4 means the same for children_. The list bits say nothing about
         * whether a list is empty.
         */
        private int bitField0_;

        /**
         * Holds either a String or a ByteString; getName and getNameBytes convert between the two
         * and cache the result in this field.
         */
        private Object name_ = "";

        public boolean hasName() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * A ByteString is decoded as UTF-8 and the String stored back, so repeated calls decode
         * only once.
         */
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes the String as UTF-8 and keeps the bytes, so a later getName decodes them again.
         */
        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException. An empty string still counts as set, because bit 0x1
         * is raised.
         */
        public ConfigurationBuilder setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
            onChanged();
            return this;
        }

        /**
         * Drops bit 0x1 and takes the default instance's name, so hasName turns false.
         */
        public ConfigurationBuilder clearName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            name_ = EntityGroup.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes as given; they are decoded as UTF-8 only when getName runs.
         */
        public ConfigurationBuilder setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
            onChanged();
            return this;
        }

        /**
         * Plain-mode storage for the KeyValueMessage list. It becomes null once
         * getItemsFieldBuilder hands it to itemsBuilder_, so code must test itemsBuilder_ before
         * touching it.
         */
        private List<KeyValueMessage> items_ = Collections.emptyList();

        /**
         * Copy-on-write: with bit 0x2 clear the list may be shared or immutable, so it is copied
         * into a new ArrayList and the bit raised. For example, bitField0_ 0x1 becomes 0x3, and
         * later calls skip the copy.
         */
        private void ensureItemsIsMutable() {
            if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                items_ = new ArrayList<KeyValueMessage>(items_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Null until a nested builder is requested or forced; once made, it owns the items for the
         * rest of this builder's life.
         */
        private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> itemsBuilder_;

        /**
         * In plain mode it returns an unmodifiable view, so callers cannot change items_ without
         * going through the copy-on-write step.
         */
        public List<KeyValueMessage> getEntriesList() {
            if (itemsBuilder_ == null) {
                return Collections.unmodifiableList(items_);
            } else {
                return itemsBuilder_.getMessageList();
            }
        }

        public int getEntriesCount() {
            if (itemsBuilder_ == null) {
                return items_.size();
            } else {
                return itemsBuilder_.getCount();
            }
        }

        /**
         * An index out of range throws from the underlying list or field builder.
         */
        public KeyValueMessage getEntries(int index) {
            if (itemsBuilder_ == null) {
                return items_.get(index);
            } else {
                return itemsBuilder_.getMessage(index);
            }
        }

        /**
         * A null value throws before any copy is made, and a shared list is copied before the
         * element is replaced.
         */
        public ConfigurationBuilder setItems(int index, KeyValueMessage value) {
            int b = AgentState.flag;
            if (itemsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureItemsIsMutable();
                items_.set(index, value);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            itemsBuilder_.setMessage(index, value);
            return this;
        }

        /**
         * builderForValue is built at once, so later changes to that builder do not reach this
         * list.
         */
        public ConfigurationBuilder setItems(int index, TextPairBuilder builderForValue) {
            int b = AgentState.flag;
            if (itemsBuilder_ == null) {
                ensureItemsIsMutable();
                items_.set(index, builderForValue.build());
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            itemsBuilder_.setMessage(index, builderForValue.build());
            return this;
        }

        public ConfigurationBuilder addItems(KeyValueMessage value) {
            int b = AgentState.flag;
            if (itemsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureItemsIsMutable();
                items_.add(value);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            itemsBuilder_.addMessage(value);
            return this;
        }

        /**
         * Inserts at index and shifts later elements; an index past the current size throws from
         * the list.
         */
        public ConfigurationBuilder addItems(int index, KeyValueMessage value) {
            int b = AgentState.flag;
            if (itemsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureItemsIsMutable();
                items_.add(index, value);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            itemsBuilder_.addMessage(index, value);
            return this;
        }

        public ConfigurationBuilder addItems(TextPairBuilder builderForValue) {
            int b = AgentState.flag;
            if (itemsBuilder_ == null) {
                ensureItemsIsMutable();
                items_.add(builderForValue.build());
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            itemsBuilder_.addMessage(builderForValue.build());
            return this;
        }

        public ConfigurationBuilder addItems(int index, TextPairBuilder builderForValue) {
            int b = AgentState.flag;
            if (itemsBuilder_ == null) {
                ensureItemsIsMutable();
                items_.add(index, builderForValue.build());
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            itemsBuilder_.addMessage(index, builderForValue.build());
            return this;
        }

        /**
         * Copies the list at most once, then appends the values in iteration order through the
         * protobuf addAll helper.
         */
        public ConfigurationBuilder addAllItems(Iterable<? extends KeyValueMessage> values) {
            int b = AgentState.flag;
            if (itemsBuilder_ == null) {
                ensureItemsIsMutable();
                GeneratedMessage.Builder.addAll(values, items_);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            itemsBuilder_.addAllMessages(values);
            return this;
        }

        /**
         * Swaps in the shared empty list rather than clearing it in place, and drops bit 0x2 so
         * the next add makes a fresh copy.
         */
        public ConfigurationBuilder clearItems() {
            int b = AgentState.flag;
            if (itemsBuilder_ == null) {
                items_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            itemsBuilder_.clear();
            return this;
        }

        /**
         * Removing from a shared list first copies it, so the list of an earlier built message is
         * left intact.
         */
        public ConfigurationBuilder removeItems(int index) {
            int b = AgentState.flag;
            if (itemsBuilder_ == null) {
                ensureItemsIsMutable();
                items_.remove(index);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            itemsBuilder_.remove(index);
            return this;
        }

        /**
         * Switches the items to field-builder mode for good if it is not already in it; edits made
         * through the returned builder appear at the next build.
         */
        public TextPairBuilder getItemsBuilder(int index) {
            return getItemsFieldBuilder().getBuilder(index);
        }

        public KeyValueMessageOrBuilder getEntriesOrBuilder(int index) {
            if (itemsBuilder_ == null) {
                return items_.get(index);
            } else {
                return itemsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * Yields the field builder's live view once one exists, and otherwise a read-only view of
         * the plain list.
         */
        public List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList() {
            if (itemsBuilder_ != null) {
                return itemsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(items_);
            }
        }

        /**
         * Appends a builder that starts from the default KeyValueMessage and returns it to be
         * filled in.
         */
        public TextPairBuilder addItemsBuilder() {
            return getItemsFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
        }

        public TextPairBuilder addItemsBuilder(int index) {
            return getItemsFieldBuilder()
                    .addBuilder(index, KeyValueMessage.getDefaultInstance());
        }

        public List<TextPairBuilder> getItemsBuilderList() {
            return getItemsFieldBuilder().getBuilderList();
        }

        /**
         * Moves items_ into a new RepeatedFieldBuilder on first use. It passes bit 0x2 so the
         * field builder knows whether the list is already a private copy, and isClean so its
         * change notices start in step with this builder. items_ is then nulled.
         */
        private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getItemsFieldBuilder() {
            if (itemsBuilder_ == null) {
                itemsBuilder_ = new RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>(
                        items_, ((bitField0_ & 0x00000002) == 0x00000002), getParentForChildren(),
                        isClean());
                items_ = null;
            }
            return itemsBuilder_;
        }

        /**
         * Plain-mode storage for the StringPairMessage list, governed by bit 0x4 and nulled once
         * entriesBuilder_ takes over.
         */
        private List<StringPairMessage> children_ = Collections.emptyList();

        /**
         * Same copy-on-write step as ensureItemsIsMutable, applied to children_ and bit 0x4.
         */
        private void ensureEntriesIsMutable() {
            if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                children_ = new ArrayList<StringPairMessage>(children_);
                bitField0_ |= 0x00000004;
            }
        }

        /**
         * Field-builder counterpart of children_; it stays null until a nested builder is
         * requested or forced.
         */
        private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> entriesBuilder_;

        /**
         * Reads children_ or entriesBuilder_, with the same read-only view in plain mode as the
         * items list.
         */
        public List<StringPairMessage> getTagsList() {
            if (entriesBuilder_ == null) {
                return Collections.unmodifiableList(children_);
            } else {
                return entriesBuilder_.getMessageList();
            }
        }

        public int getTagsCount() {
            if (entriesBuilder_ == null) {
                return children_.size();
            } else {
                return entriesBuilder_.getCount();
            }
        }

        public StringPairMessage getTags(int index) {
            if (entriesBuilder_ == null) {
                return children_.get(index);
            } else {
                return entriesBuilder_.getMessage(index);
            }
        }

        /**
         * A null value throws before any change, and a shared children_ list is copied before the
         * replacement.
         */
        public ConfigurationBuilder setEntries(int index, StringPairMessage value) {
            int b = AgentState.flag;
            if (entriesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEntriesIsMutable();
                children_.set(index, value);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.setMessage(index, value);
            return this;
        }

        /**
         * builderForValue is built immediately, so its later edits do not affect this list.
         */
        public ConfigurationBuilder setEntries(int index, KeyValueBuilder builderForValue) {
            int b = AgentState.flag;
            if (entriesBuilder_ == null) {
                ensureEntriesIsMutable();
                children_.set(index, builderForValue.build());
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.setMessage(index, builderForValue.build());
            return this;
        }

        public ConfigurationBuilder addEntries(StringPairMessage value) {
            int b = AgentState.flag;
            if (entriesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEntriesIsMutable();
                children_.add(value);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.addMessage(value);
            return this;
        }

        public ConfigurationBuilder addEntries(int index, StringPairMessage value) {
            int b = AgentState.flag;
            if (entriesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEntriesIsMutable();
                children_.add(index, value);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.addMessage(index, value);
            return this;
        }

        public ConfigurationBuilder addEntries(KeyValueBuilder builderForValue) {
            int b = AgentState.flag;
            if (entriesBuilder_ == null) {
                ensureEntriesIsMutable();
                children_.add(builderForValue.build());
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.addMessage(builderForValue.build());
            return this;
        }

        public ConfigurationBuilder addEntries(int index, KeyValueBuilder builderForValue) {
            int b = AgentState.flag;
            if (entriesBuilder_ == null) {
                ensureEntriesIsMutable();
                children_.add(index, builderForValue.build());
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.addMessage(index, builderForValue.build());
            return this;
        }

        /**
         * Copies children_ at most once and appends each value in order.
         */
        public ConfigurationBuilder addAllEntries(Iterable<? extends StringPairMessage> values) {
            int b = AgentState.flag;
            if (entriesBuilder_ == null) {
                ensureEntriesIsMutable();
                GeneratedMessage.Builder.addAll(values, children_);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.addAllMessages(values);
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 0x4 instead of clearing the current list
         * in place.
         */
        public ConfigurationBuilder clearEntries() {
            int b = AgentState.flag;
            if (entriesBuilder_ == null) {
                children_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.clear();
            return this;
        }

        /**
         * A shared list is copied before the element is removed, so earlier built messages keep
         * theirs.
         */
        public ConfigurationBuilder removeEntries(int index) {
            int b = AgentState.flag;
            if (entriesBuilder_ == null) {
                ensureEntriesIsMutable();
                children_.remove(index);
                onChanged();
                if (b == 0) {
                    return this;
                }
            }
            entriesBuilder_.remove(index);
            return this;
        }

        /**
         * Forces field-builder mode for children and returns the nested builder at index.
         */
        public KeyValueBuilder getEntriesBuilder(int index) {
            return getEntriesFieldBuilder().getBuilder(index);
        }

        public ItemOrBuilder getTagsOrBuilder(int index) {
            if (entriesBuilder_ == null) {
                return children_.get(index);
            } else {
                return entriesBuilder_.getMessageOrBuilder(index);
            }
        }

        public List<? extends ItemOrBuilder> getTagsOrBuilderList() {
            if (entriesBuilder_ != null) {
                return entriesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(children_);
            }
        }

        /**
         * Appends a builder seeded with the default StringPairMessage.
         */
        public KeyValueBuilder addEntriesBuilder() {
            return getEntriesFieldBuilder().addBuilder(StringPairMessage.getDefaultInstance());
        }

        public KeyValueBuilder addEntriesBuilder(int index) {
            return getEntriesFieldBuilder()
                    .addBuilder(index, StringPairMessage.getDefaultInstance());
        }

        public List<KeyValueBuilder> getEntriesBuilderList() {
            return getEntriesFieldBuilder().getBuilderList();
        }

        /**
         * Lazily wraps children_ in a RepeatedFieldBuilder, passing bit 0x4 and isClean, and then
         * nulls children_ so entriesBuilder_ is the only holder.
         */
        private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> getEntriesFieldBuilder() {
            if (entriesBuilder_ == null) {
                entriesBuilder_ = new RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder>(
                        children_, ((bitField0_ & 0x00000004) == 0x00000004), getParentForChildren(),
                        isClean());
                children_ = null;
            }
            return entriesBuilder_;
        }

        /**
         * Package entry point for a fresh builder with no parent.
         */
        static ConfigurationBuilder newBuilder() {
            return create();
        }

        // Package-visible constructor; the marker argument is unused.
        ConfigurationBuilder(Object builderParent, BuilderTag marker) {
            this(builderParent);
        }
    }
