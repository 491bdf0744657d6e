package com.fenvetra.ee.rest.controller;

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

/**
 * Builder for PageList's repeated PageEntry field. The entries live either in the plain list items
 * or, once created, in itemsBuilder, never in both at once.
 */
public final class RepeatedItemsBuilder
        extends GeneratedMessage.Builder<RepeatedItemsBuilder> implements ItemListOrBuilder {

    public static final Descriptors.Descriptor getDescriptor() {
        return ControllerProto.getStringListDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto.getStringListFieldAccessorTable().ensureFieldAccessorsInitialized(PageList.class, RepeatedItemsBuilder.class);
    }

    /**
     * Starts as a shared immutable empty list; it is copied before any write.
     */
    private List<PageEntry> items = Collections.emptyList();

    private RepeatedFieldBuilder<PageEntry, ItemBuilder, ItemOrBuilder> itemsBuilder;

    /**
     * Bit 0 set means items is a private mutable ArrayList owned by this builder.
     */
    private int bitField;

    private RepeatedItemsBuilder() {
        maybeForceBuilderInitialization();
    }

    private RepeatedItemsBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (PageList.forceFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }

    private static RepeatedItemsBuilder create() {
        return new RepeatedItemsBuilder();
    }

    public RepeatedItemsBuilder clear() {

        super.clear();

        if (this.itemsBuilder == null) {

            this.items = Collections.emptyList();
            this.bitField &= 0xFFFFFFFE;

            if (AgentState.branchFlag == 0) {
                return this;
            }
        }

        // Reached only when itemsBuilder exists or branchFlag is set; with branchFlag set and no
        // itemsBuilder this dereferences null.
        this.itemsBuilder.clear();
        return this;
    }

    public RepeatedItemsBuilder clone() {
        // Round-trips through a built message, so the clone shares no mutable list with this
        // builder.
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ControllerProto.getStringListDescriptor();
    }

    public PageList getDefaultInstanceForType() {
        return PageList.getDefaultInstance();
    }

    public PageList build() {
        PageList result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public PageList buildPartial() {

        PageList result = new PageList(this, null);
        // The local copy is unused; the field itself is read and changed below.
        int bitField = this.bitField;

        if (this.itemsBuilder == null) {

            if ((this.bitField & 0x00000001) == 0x00000001) {
                // Hands the list to the message read-only and clears bit 0, so the next edit
                // copies it instead of mutating the built message's list.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= 0xFFFFFFFE;
            }

            PageList.setEntries(result, this.items);

            if (AgentState.branchFlag != 0) {
                PageList.setEntries(result, this.itemsBuilder.build());
            }

        } else {
            PageList.setEntries(result, this.itemsBuilder.build());
        }

        onBuilt();

        return result;
    }

    public RepeatedItemsBuilder mergeFrom(Message other) {

        if (other instanceof PageList) {
            return mergeOther((PageList) other);
        }

        super.mergeFrom(other);
        return this;
    }

    public RepeatedItemsBuilder mergeOther(PageList other) {

        boolean flag = AgentState.branchFlag != 0;

        // Merging the default instance changes nothing, not even unknown fields.
        if (other == PageList.getDefaultInstance()) {
            return this;
        }

        if (this.itemsBuilder == null) {

            if (PageList.getEntries(other).isEmpty()) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            // When this builder is empty it shares the other message's immutable list rather than
            // copying it; bit 0 cleared forces a copy on the next write.
            if (this.items.isEmpty()) {

                this.items = PageList.getEntries(other);
                this.bitField &= 0xFFFFFFFE;

                if (flag) {
                    ensureItemsIsMutable();
                }

            } else {
                ensureItemsIsMutable();
                this.items.addAll(PageList.getEntries(other));
            }

            onChanged();

            if (!flag) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

        }

        if (!PageList.getEntries(other).isEmpty()) {

            // An empty field builder is dropped and replaced by the other list, avoiding
            // per-element builders for a plain copy.
            if (this.itemsBuilder.isEmpty()) {

                this.itemsBuilder.dispose();
                this.itemsBuilder = null;

                this.items = PageList.getEntries(other);
                this.bitField &= 0xFFFFFFFE;

                this.itemsBuilder = PageList.useEntriesFieldBuilder() ? getItemsFieldBuilder() : null;


            } else {
                this.itemsBuilder.addAllMessages(PageList.getEntries(other));
            }
        }

        mergeUnknownFields(other.getUnknownFields());

        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public RepeatedItemsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {

        PageList parsedMessage = null;

        try {
            parsedMessage = PageList.PARSER.parsePartialFrom(input, extensionRegistry);

        } catch (InvalidProtocolBufferException e) {
            // On a parse error the partly read entries are still merged in the finally block
            // before the exception is rethrown.
            parsedMessage = (PageList) e.getUnfinishedMessage();
            throw e;
        } finally {

            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }

        return this;
    }

    /**
     * Copy-on-write: duplicates the shared list only once, then marks it owned via bit 0.
     */
    private void ensureItemsIsMutable() {

        if ((this.bitField & 0x00000001) != 0x00000001) {
            this.items = new ArrayList<PageEntry>(this.items);
            this.bitField |= 1;
        }
    }

    public List<PageEntry> getItemList() {

        if (this.itemsBuilder == null) {
            // Wrapped so callers cannot edit the builder's list directly.
            return Collections.unmodifiableList(this.items);
        }

        return this.itemsBuilder.getMessageList();
    }

    public int getItemCount() {

        if (this.itemsBuilder == null) {
            return this.items.size();
        }

        return this.itemsBuilder.getCount();
    }

    public PageEntry getItem(int index) {

        if (this.itemsBuilder == null) {
            return this.items.get(index);
        } else {
            return this.itemsBuilder.getMessage(index);
        }
    }

    public RepeatedItemsBuilder setItem(int index, PageEntry value) {

        if (this.itemsBuilder == null) {

            // Nulls are rejected here; the list itself would accept them.
            if (value == null) {
                throw new NullPointerException();
            }

            ensureItemsIsMutable();
            this.items.set(index, value);
            onChanged();

            if (AgentState.branchFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.setMessage(index, value);

        return this;
    }

    public RepeatedItemsBuilder setItem(int index, ItemBuilder builderForValue) {

        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
            onChanged();

            if (AgentState.branchFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.setMessage(index, builderForValue.build());

        return this;
    }

    public RepeatedItemsBuilder addItem(PageEntry value) {

        if (this.itemsBuilder == null) {

            if (value == null) {
                throw new NullPointerException();
            }

            ensureItemsIsMutable();
            this.items.add(value);
            onChanged();

            if (AgentState.branchFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(value);

        return this;
    }

    public RepeatedItemsBuilder addItem(int index, PageEntry value) {

        if (this.itemsBuilder == null) {

            if (value == null) {
                throw new NullPointerException();
            }

            ensureItemsIsMutable();
            this.items.add(index, value);
            onChanged();

            if (AgentState.branchFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(index, value);

        return this;
    }

    public RepeatedItemsBuilder addItem(ItemBuilder builderForValue) {

        if (this.itemsBuilder == null) {

            ensureItemsIsMutable();
            this.items.add(builderForValue.build());
            onChanged();

            if (AgentState.branchFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(builderForValue.build());

        return this;
    }

    public RepeatedItemsBuilder addItem(int index, ItemBuilder builderForValue) {

        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
            onChanged();

            if (AgentState.branchFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(index, builderForValue.build());

        return this;
    }

    public RepeatedItemsBuilder addAllItems(Iterable<? extends PageEntry> values) {

        if (this.itemsBuilder == null) {

            ensureItemsIsMutable();
            // Inherited helper that appends every element of values to items.
            addAll(values, this.items);
            onChanged();

            if (AgentState.branchFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.addAllMessages(values);

        return this;
    }

    public RepeatedItemsBuilder clearItems() {

        if (this.itemsBuilder == null) {

            this.items = Collections.emptyList();
            this.bitField &= 0xFFFFFFFE;
            onChanged();

            if (AgentState.branchFlag == 0) {
                return this;
            }
        }

        this.itemsBuilder.clear();

        return this;
    }

    public RepeatedItemsBuilder removeItem(int index) {

        boolean temp = AgentState.branchFlag != 0;

        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.remove(index);
            onChanged();

            if (!temp) {
                return this;
            }
        }

        this.itemsBuilder.remove(index);

        return this;
    }

    public ItemBuilder getItemBuilder(int index) {
        // Asking for an element builder moves all entries into itemsBuilder for good.
        return getItemsFieldBuilder().getBuilder(index);
    }

    public ItemOrBuilder getItemOrBuilder(int index) {

        if (this.itemsBuilder == null) {
            // Casts each stored PageEntry to ItemOrBuilder; this only works if PageEntry
            // implements that interface.
            return (ItemOrBuilder) this.items.get(index);
        }

        return this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ItemOrBuilder> getItemOrBuilderList() {

        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }

        return Collections.unmodifiableList(this.items);
    }

    public ItemBuilder addItemBuilder() {
        return getItemsFieldBuilder().addBuilder(PageEntry.getDefaultInstance());
    }

    public ItemBuilder addItemBuilder(int index) {
        return getItemsFieldBuilder().addBuilder(index, PageEntry.getDefaultInstance());
    }

    public List<ItemBuilder> getItemBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<PageEntry, ItemBuilder, ItemOrBuilder> getItemsFieldBuilder() {

        if (this.itemsBuilder == null) {

            // The field builder takes over the list; the ownership bit tells it whether it may
            // mutate that list in place.
            this.itemsBuilder = new RepeatedFieldBuilder<PageEntry, ItemBuilder, ItemOrBuilder>(this.items,
                    (this.bitField & 0x00000001) == 0x00000001, getParentForChildren(), isClean());

            // Nulled so every later access goes through itemsBuilder.
            this.items = null;
        }
        return this.itemsBuilder;
    }

    static RepeatedItemsBuilder newInstance() {
        return create();
    }

    RepeatedItemsBuilder(Object parent, DescriptorAssigner assigner) {
        this(parent);
    }
}
