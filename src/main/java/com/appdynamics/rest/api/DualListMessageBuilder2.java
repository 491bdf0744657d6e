/*
 * Builds ItemListMessage2 values that hold two repeated message fields: a list of EntityGroup
 * entries (read back as tags) and a list of KeyValueMessage entries (read back as labels). Each
 * field is kept either as a plain list or, once a nested builder is requested, as a
 * RepeatedFieldBuilder, and every mutator first checks which storage is active. Bits 1 and 2 of
 * bitField record whether items and otherItems are this builder's own mutable copies. Writes copy
 * a shared list before changing it, and buildPartial hands the lists to the message and clears
 * those bits. Stream parsing, clone and typed merging all pass through mergeMessage, which appends
 * entries and unknown fields.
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
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DualListMessageBuilder2 extends GeneratedMessage.Builder<DualListMessageBuilder2> implements CompositeOrBuilder {
    /**
     * Bit 1 set means items is this builder's own ArrayList and may be edited in place; bit 2
     * means the same for otherItems. A cleared bit means the list may be shared with a built or
     * merged message, or be the empty list, so it must be copied before any write.
     */
    private int bitField;
    /**
     * List storage for the EntityGroup field, used while itemsBuilder is null;
     * getItemsFieldBuilder sets it to null when it moves the contents into itemsBuilder.
     */
    private List<EntityGroup> items;
    /**
     * Builder storage for the same field, created on demand; while it is non-null, every accessor
     * and mutator for the field goes through it instead of items.
     */
    private RepeatedFieldBuilder<EntityGroup, ConfigurationBuilder, NamedGroupOrBuilder> itemsBuilder;
    /**
     * List storage for the KeyValueMessage field, paired with otherItemsBuilder and bit 2 in the
     * same way that items pairs with itemsBuilder and bit 1.
     */
    private List<KeyValueMessage> otherItems;
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> otherItemsBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor43();
    }

    /**
     * Reflective field access in the base builder uses this table, which pairs the
     * ItemListMessage2 message class with this builder class.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable43().ensureFieldAccessorsInitialized(ItemListMessage2.class, DualListMessageBuilder2.class);
    }

    /**
     * Both lists start as the shared empty list with their bits cleared, so the first write
     * replaces the list instead of mutating the shared one.
     */
    private DualListMessageBuilder2() {
        this.items = Collections.emptyList();
        this.otherItems = Collections.emptyList();
        maybeForceBuilders();
    }

    /**
     * Same setup as the no-argument constructor, but the base builder is attached to the parent
     * obtained through BuilderParents.parent.
     */
    private DualListMessageBuilder2(Object parent) {
        super(BuilderParents.parent(parent));
        this.items = Collections.emptyList();
        this.otherItems = Collections.emptyList();
        maybeForceBuilders();
    }

    /**
     * When ItemListMessage2.usesFieldBuilders() returns true, both fields switch to builder
     * storage during construction.
     */
    private void maybeForceBuilders() {
        if (ItemListMessage2.usesFieldBuilders()) {
            getItemsFieldBuilder();
            getOtherItemsFieldBuilder();
        }
    }

    private static DualListMessageBuilder2 newInstance() {
        return new DualListMessageBuilder2();
    }

    @Override
    public DualListMessageBuilder2 clear() {
        int flag = AgentState.flag;
        super.clear();
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -2;
            if (flag != 0) {
                this.itemsBuilder.clear();
            }
        } else {
            this.itemsBuilder.clear();
        }
        if (this.otherItemsBuilder == null) {
            this.otherItems = Collections.emptyList();
            this.bitField &= -3;
            if (flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.clear();
        return this;
    }

    @Override
    public DualListMessageBuilder2 clone() {
        // Copies this builder by building a partial message and merging it into a fresh builder.
        // Because buildPartial freezes owned lists, in list storage the copy and this builder hold
        // no shared mutable list.
        return newInstance().mergeMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor43();
    }

    @Override
    public ItemListMessage2 getDefaultInstanceForType() {
        return ItemListMessage2.getDefaultInstance();
    }

    @Override
    public ItemListMessage2 build() {
        ItemListMessage2 result2 = buildPartial();
        if (result2.isInitialized()) {
            return result2;
        }
        throw newUninitializedMessageException(result2);
    }

    @Override
    public ItemListMessage2 buildPartial() {
        // Gives the new message the current lists without copying them. An owned list is first
        // wrapped as unmodifiable and its bit is cleared, so the next write here copies it and the
        // message never sees later edits. For example, after two addItems calls bitField is 1;
        // buildPartial wraps items and sets bitField to 0, and a third addItems then copies both
        // entries into a new ArrayList before adding.
        int flag = AgentState.flag;
        ItemListMessage2 result = new ItemListMessage2(this, null);
        int bitField2 = this.bitField;
        if (this.itemsBuilder == null) {
            if ((this.bitField & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -2;
            }
            ItemListMessage2.setItems(result, this.items);
            if (flag != 0) {
                ItemListMessage2.setItems(result, this.itemsBuilder.build());
            }
        } else {
            ItemListMessage2.setItems(result, this.itemsBuilder.build());
        }
        if (this.otherItemsBuilder == null) {
            if ((this.bitField & 2) == 2) {
                this.otherItems = Collections.unmodifiableList(this.otherItems);
                this.bitField &= -3;
            }
            ItemListMessage2.setChildren(result, this.otherItems);
            if (flag != 0) {
                ItemListMessage2.setChildren(result, this.otherItemsBuilder.build());
            }
        } else {
            ItemListMessage2.setChildren(result, this.otherItemsBuilder.build());
        }
        onBuilt();
        return result;
    }

    @Override
    public DualListMessageBuilder2 mergeFrom(Message other) {
        if (other instanceof ItemListMessage2) {
            return mergeMessage((ItemListMessage2) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public DualListMessageBuilder2 mergeMessage(ItemListMessage2 other) {
        // Merging the default instance changes nothing and returns at once. Otherwise each field
        // appends the other message's entries after this builder's own, and the other message's
        // unknown fields are merged last.
        int flag = AgentState.flag;
        if (other == ItemListMessage2.getDefaultInstance()) {
            return this;
        }
        mergeItems: {
            // In list storage, an empty local list adopts the other message's list as it is, with
            // bit 1 cleared so the list is copied before any write. A non-empty local list is made
            // mutable and extended; for example, 2 local entries and 3 incoming ones give an
            // ArrayList of 5.
            if (this.itemsBuilder == null) {
                if (ItemListMessage2.getItemsField(other).isEmpty()) {
                    break mergeItems;
                }
                if (this.items.isEmpty()) {
                    this.items = ItemListMessage2.getItemsField(other);
                    this.bitField &= -2;
                    if (flag != 0) {
                        ensureItemsMutable();
                    }
                } else {
                    ensureItemsMutable();
                    this.items.addAll(ItemListMessage2.getItemsField(other));
                }
                onChanged();
                if (flag == 0) {
                    break mergeItems;
                }
            }
            // In builder storage, an empty builder is disposed and replaced by the other message's
            // list. It is rebuilt around that list only when
            // ItemListMessage2.usesFieldBuildersFlag() is true, and otherwise the field returns to
            // list storage. A non-empty builder appends the incoming messages.
            if (!ItemListMessage2.getItemsField(other).isEmpty()) {
                if (this.itemsBuilder.isEmpty()) {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = ItemListMessage2.getItemsField(other);
                    this.bitField &= -2;
                    this.itemsBuilder = ItemListMessage2.usesFieldBuildersFlag() ? getItemsFieldBuilder() : null;
                } else {
                    this.itemsBuilder.addAllMessages(ItemListMessage2.getItemsField(other));
                }
            }
        }
        // The same merge steps for otherItems and bit 2; each return from here first merges the
        // other message's unknown fields.
        if (this.otherItemsBuilder == null) {
            if (ItemListMessage2.getChildrenField(other).isEmpty()) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            if (this.otherItems.isEmpty()) {
                this.otherItems = ItemListMessage2.getChildrenField(other);
                this.bitField &= -3;
                if (flag != 0) {
                    ensureOtherItemsMutable();
                }
            } else {
                ensureOtherItemsMutable();
                this.otherItems.addAll(ItemListMessage2.getChildrenField(other));
            }
            onChanged();
            if (flag == 0) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!ItemListMessage2.getChildrenField(other).isEmpty()) {
            if (this.otherItemsBuilder.isEmpty()) {
                this.otherItemsBuilder.dispose();
                this.otherItemsBuilder = null;
                this.otherItems = ItemListMessage2.getChildrenField(other);
                this.bitField &= -3;
                this.otherItemsBuilder = ItemListMessage2.usesFieldBuildersFlagChildren() ? getOtherItemsFieldBuilder() : null;
            } else {
                this.otherItemsBuilder.addAllMessages(ItemListMessage2.getChildrenField(other));
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Returns false as soon as any tag entry, checked first, or any label entry reports that it is
     * not initialized. When AgentState.flag is zero both loops visit every entry, and empty fields
     * pass.
     */
    public final boolean isInitialized() {
        int flag = AgentState.flag;
        int i = 0;
        while (i < getTagCount()) {
            if (!getTag(i).isInitialized()) {
                return false;
            }
            i++;
            if (flag != 0) {
                break;
            }
        }
        int i2 = 0;
        while (i2 < getLabelCount()) {
            if (!getLabel(i2).isInitialized()) {
                return false;
            }
            i2++;
            if (flag != 0) {
                break;
            }
        }
        return true;
    }

    @Override
    public DualListMessageBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ItemListMessage2 parsedMessage = null;
        try {
            parsedMessage = (ItemListMessage2) ItemListMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ItemListMessage2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeMessage(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Copies items into a fresh ArrayList when the first write follows adoption, freezing or reset
     * of the list. It then sets bit 1 so later writes reuse that copy.
     */
    private void ensureItemsMutable() {
        if ((this.bitField & 1) != 1) {
            this.items = new ArrayList<>(this.items);
            this.bitField |= 1;
        }
    }

    /**
     * In list storage this returns a read-only view, so callers cannot change the builder through
     * it.
     */
    public List<EntityGroup> getTagList() {
        if (this.itemsBuilder == null) {
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder.getMessageList();
    }

    public int getTagCount() {
        if (this.itemsBuilder == null) {
            return this.items.size();
        }
        return this.itemsBuilder.getCount();
    }

    public EntityGroup getTag(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return (EntityGroup) this.itemsBuilder.getMessage(index);
    }

    /**
     * In list storage, null is rejected before the list is copied, and then the entry at index is
     * replaced; an index outside 0..size-1 throws from List.set. When AgentState.flag is zero the
     * method returns there. In builder storage it delegates to setMessage.
     */
    public DualListMessageBuilder2 setItems(int index, EntityGroup value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.set(index, value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Stores value.build(), a snapshot taken at call time, at the given index, so later changes to
     * value do not reach this builder.
     */
    public DualListMessageBuilder2 setItemsBuilder(int builderForValue, ConfigurationBuilder value) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.set(builderForValue, value.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(builderForValue, value.build());
        return this;
    }

    /**
     * Appends to the end of the tags, with the same null check and copy-before-write as setItems.
     */
    public DualListMessageBuilder2 addItems(EntityGroup value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.add(value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(value);
        return this;
    }

    /**
     * Inserts before index and shifts the later entries; an index equal to the current size
     * appends.
     */
    public DualListMessageBuilder2 insertItems(int index, EntityGroup value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.add(index, value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, value);
        return this;
    }

    /**
     * Appends the message built from builderForValue at call time, not the builder itself.
     */
    public DualListMessageBuilder2 addItemsFromBuilder(ConfigurationBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.add(builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public DualListMessageBuilder2 insertItemsFromBuilder(int index, ConfigurationBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.add(index, builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Makes the list mutable once, then appends every element of values in iteration order.
     */
    public DualListMessageBuilder2 addAllItems(Iterable<? extends EntityGroup> values) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            GeneratedMessage.Builder.addAll(values, this.items);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Replaces the list with the shared empty list instead of clearing it in place, because the
     * old list may be held by a built message. The cleared bit marks the empty list as not owned.
     */
    public DualListMessageBuilder2 clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -2;
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Removes the entry at index, copying the list first if it is not owned, and shifts the later
     * entries down.
     */
    public DualListMessageBuilder2 removeItems(int index) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.remove(index);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    /**
     * Switches the field to builder storage if needed and returns the nested builder for the entry
     * at index, so edits made through it appear in the next build.
     */
    public ConfigurationBuilder getItemsBuilder(int index) {
        return (ConfigurationBuilder) getItemsFieldBuilder().getBuilder(index);
    }

    /**
     * In list storage, the stored message itself serves as the read view.
     */
    public NamedGroupOrBuilder getTagOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return (NamedGroupOrBuilder) this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends NamedGroupOrBuilder> getTagOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends an entry that starts as EntityGroup's default instance and returns its builder; this
     * call also forces builder storage.
     */
    public ConfigurationBuilder addItemsBuilder() {
        return (ConfigurationBuilder) getItemsFieldBuilder().addBuilder(EntityGroup.getDefaultInstance());
    }

    public ConfigurationBuilder addItemsBuilderAt(int index) {
        return (ConfigurationBuilder) getItemsFieldBuilder().addBuilder(index, EntityGroup.getDefaultInstance());
    }

    public List<ConfigurationBuilder> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Moves the field into a RepeatedFieldBuilder. It passes whether items is owned (bit 1) so the
     * builder knows whether it may change that list, and it passes the parent for change tracking.
     * items is then set to null so no path keeps using the old list, and later calls return the
     * same builder.
     */
    private RepeatedFieldBuilder<EntityGroup, ConfigurationBuilder, NamedGroupOrBuilder> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilder<>(this.items, 1 == (this.bitField & 1), getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    /**
     * Applies the same copy-on-first-write rule as ensureItemsMutable to otherItems, using bit 2.
     */
    private void ensureOtherItemsMutable() {
        if ((this.bitField & 2) != 2) {
            this.otherItems = new ArrayList<>(this.otherItems);
            this.bitField |= 2;
        }
    }

    public List<KeyValueMessage> getLabelList() {
        if (this.otherItemsBuilder == null) {
            return Collections.unmodifiableList(this.otherItems);
        }
        return this.otherItemsBuilder.getMessageList();
    }

    public int getLabelCount() {
        if (this.otherItemsBuilder == null) {
            return this.otherItems.size();
        }
        return this.otherItemsBuilder.getCount();
    }

    public KeyValueMessage getLabel(int index) {
        if (this.otherItemsBuilder == null) {
            return this.otherItems.get(index);
        }
        return (KeyValueMessage) this.otherItemsBuilder.getMessage(index);
    }

    /**
     * Replaces the label at index, with the same null check, copying and storage choice as
     * setItems.
     */
    public DualListMessageBuilder2 setOtherItems(int index, KeyValueMessage value) {
        if (this.otherItemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOtherItemsMutable();
            this.otherItems.set(index, value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.setMessage(index, value);
        return this;
    }

    public DualListMessageBuilder2 setOtherItemsFromBuilder(int index, TextPairBuilder builderForValue) {
        if (this.otherItemsBuilder == null) {
            ensureOtherItemsMutable();
            this.otherItems.set(index, builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public DualListMessageBuilder2 addOtherItems(KeyValueMessage value) {
        if (this.otherItemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOtherItemsMutable();
            this.otherItems.add(value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.addMessage(value);
        return this;
    }

    public DualListMessageBuilder2 insertOtherItems(int index, KeyValueMessage value) {
        if (this.otherItemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOtherItemsMutable();
            this.otherItems.add(index, value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.addMessage(index, value);
        return this;
    }

    public DualListMessageBuilder2 addOtherItemsFromBuilder(TextPairBuilder builderForValue) {
        if (this.otherItemsBuilder == null) {
            ensureOtherItemsMutable();
            this.otherItems.add(builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public DualListMessageBuilder2 insertOtherItemsFromBuilder(int index, TextPairBuilder builderForValue) {
        if (this.otherItemsBuilder == null) {
            ensureOtherItemsMutable();
            this.otherItems.add(index, builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Makes otherItems mutable once, then appends every element of values.
     */
    public DualListMessageBuilder2 addAllOtherItems(Iterable<? extends KeyValueMessage> values) {
        if (this.otherItemsBuilder == null) {
            ensureOtherItemsMutable();
            GeneratedMessage.Builder.addAll(values, this.otherItems);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Drops the list instead of clearing it in place, since it may be shared with a built message,
     * and clears bit 2.
     */
    public DualListMessageBuilder2 clearOtherItems() {
        if (this.otherItemsBuilder == null) {
            this.otherItems = Collections.emptyList();
            this.bitField &= -3;
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.clear();
        return this;
    }

    public DualListMessageBuilder2 removeOtherItems(int index) {
        if (this.otherItemsBuilder == null) {
            ensureOtherItemsMutable();
            this.otherItems.remove(index);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.otherItemsBuilder.remove(index);
        return this;
    }

    /**
     * Forces builder storage for the labels and returns the nested builder at index, so edits
     * through it show up in later builds.
     */
    public TextPairBuilder getOtherItemsBuilder(int index) {
        return (TextPairBuilder) getOtherItemsFieldBuilder().getBuilder(index);
    }

    public KeyValueMessageOrBuilder getLabelOrBuilder(int index) {
        if (this.otherItemsBuilder == null) {
            return this.otherItems.get(index);
        }
        return (KeyValueMessageOrBuilder) this.otherItemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends KeyValueMessageOrBuilder> getLabelOrBuilderList() {
        if (this.otherItemsBuilder != null) {
            return this.otherItemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.otherItems);
    }

    /**
     * Appends a label that starts as KeyValueMessage's default instance and returns its builder.
     */
    public TextPairBuilder addOtherItemsBuilder() {
        return (TextPairBuilder) getOtherItemsFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
    }

    public TextPairBuilder addOtherItemsBuilderAt(int index) {
        return (TextPairBuilder) getOtherItemsFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
    }

    public List<TextPairBuilder> getOtherItemsBuilderList() {
        return getOtherItemsFieldBuilder().getBuilderList();
    }

    /**
     * Performs the same switch to builder storage as getItemsFieldBuilder, but keyed on bit 2 and
     * the otherItems list.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getOtherItemsFieldBuilder() {
        if (this.otherItemsBuilder == null) {
            this.otherItemsBuilder = new RepeatedFieldBuilder<>(this.otherItems, 2 == (this.bitField & 2), getParentForChildren(), isClean());
            this.otherItems = null;
        }
        return this.otherItemsBuilder;
    }

    /**
     * Package-level way to reach the private no-argument constructor.
     */
    static DualListMessageBuilder2 createInstance() {
        return newInstance();
    }

    /**
     * The tag argument only selects this overload and is otherwise unused; the parent is handled
     * as in the private constructor.
     */
    DualListMessageBuilder2(Object parent, BuilderTag tag) {
        this(parent);
    }
}
