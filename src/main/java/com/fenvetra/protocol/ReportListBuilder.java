/*
 * Builds ItemList2 protobuf messages whose only field is a repeated list of Profile entries. The
 * entries are stored as a plain list in items or, once nested builders are requested, in the
 * RepeatedFieldBuilder itemsBuilder. getItemsFieldBuilder moves the list into itemsBuilder and
 * nulls items. bitFlags carries just the ownership bit that ensureItemsIsMutable sets when it
 * copies the shared list, so buildPartial computes no presence bits for the message. Merging,
 * cloning and stream parsing all go through mergeList.
 */
package com.fenvetra.protocol;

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
 * The read accessors getLinksList, getLinksCount and getLink answer from whichever of items or
 * itemsBuilder currently holds the entries.
 */
public final class ReportListBuilder extends GeneratedMessage.Builder<ReportListBuilder> implements GroupOrBuilder {
    // Bit 1: items list is a private mutable copy.
    private int bitFlags;
    /**
     * Null after the switch to itemsBuilder; otherwise shared and immutable while bit 1 is clear,
     * or this builder's own ArrayList while bit 1 is set.
     */
    private List<Profile> items;
    /**
     * Null until a nested builder is requested or shouldUseFieldBuilders forces it at
     * construction.
     */
    private RepeatedFieldBuilder<Profile, RecordBuilder10, AgentSettingsOrBuilder> itemsBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getItemList2Descriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getItemList2FieldAccessorTable().ensureFieldAccessorsInitialized(ItemList2.class, ReportListBuilder.class);
    }

    private ReportListBuilder() {
        // The shared empty list with bit 1 clear means the first write makes a private copy.
        this.items = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    private ReportListBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.items = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        // If ItemList2.shouldUseFieldBuilders() is true, itemsBuilder is created right away
        // instead of on first demand.
        if (ItemList2.shouldUseFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }

    private static ReportListBuilder create() {
        return new ReportListBuilder();
    }

    @Override
    public ReportListBuilder clear() {
        super.clear();
        // Only the repeated field needs resetting; the plain-list case goes back to the shared
        // empty list with bit 1 cleared and returns there when flowFlag is zero.
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitFlags &= -2;
            if (AgentState.flowFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    @Override
    public ReportListBuilder clone() {
        // Builds a snapshot and merges it into a new builder, so in the plain-list case the clone
        // adopts the frozen list by reference.
        return create().mergeList(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getItemList2Descriptor();
    }

    @Override
    public ItemList2 getDefaultInstanceForType() {
        return ItemList2.getDefaultInstance();
    }

    @Override
    public ItemList2 build() {
        // buildPartial performs no such check; an uninitialized result is turned into
        // newUninitializedMessageException here.
        ItemList2 result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public ItemList2 buildPartial() {
        ItemList2 result = new ItemList2(this, null);
        // There is no scalar field, so the list alone makes up the message's state and no presence
        // bits are computed.
        int from_bitField = this.bitFlags;
        if (this.itemsBuilder == null) {
            // Freezing the ArrayList and clearing bit 1 lets the message keep the list, while any
            // later write in this builder works on a fresh copy.
            if ((this.bitFlags & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitFlags &= -2;
            }
            ItemList2.setItems(result, this.items);
            if (AgentState.flowFlag != 0) {
                ItemList2.setItems(result, this.itemsBuilder.build());
            }
        } else {
            ItemList2.setItems(result, this.itemsBuilder.build());
        }
        onBuilt();
        return result;
    }

    @Override
    public ReportListBuilder mergeFrom(Message other) {
        // Only an ItemList2 takes the typed merge; other message types fall back to the reflective
        // base-class merge.
        if (other instanceof ItemList2) {
            return mergeList((ItemList2) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Every return path after the default-instance check merges other's unknown fields, so they
     * are kept even when other has no entries.
     */
    public ReportListBuilder mergeList(ItemList2 other) {
        // Global flag that steers the branches below
        int flag = AgentState.flowFlag;
        if (other == ItemList2.getDefaultInstance()) {
            return this;
        }
        if (this.itemsBuilder == null) {
            // Nothing to append, so only the unknown fields are merged.
            if (ItemList2.getItemsOf(other).isEmpty()) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            if (this.items.isEmpty()) {
                // An empty builder list is replaced by other's list by reference, with bit 1
                // cleared so the next write copies it.
                this.items = ItemList2.getItemsOf(other);
                this.bitFlags &= -2;
                if (flag != 0) {
                    ensureItemsIsMutable();
                }
            } else {
                // A non-empty list is made private first and then extended; for example, 1 current
                // plus 4 incoming entries give 5.
                ensureItemsIsMutable();
                this.items.addAll(ItemList2.getItemsOf(other));
            }
            onChanged();
            // With flowFlag zero, the merge ends here and the field-builder block below is not
            // reached.
            if (flag == 0) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!ItemList2.getItemsOf(other).isEmpty()) {
            // An empty field builder is disposed and replaced by the incoming list, which becomes
            // a field builder again only if shouldUseFieldBuilders is true; otherwise the messages
            // are appended.
            if (this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.dispose();
                this.itemsBuilder = null;
                this.items = ItemList2.getItemsOf(other);
                this.bitFlags &= -2;
                this.itemsBuilder = ItemList2.shouldUseFieldBuilders() ? getItemsFieldBuilder() : null;
            } else {
                this.itemsBuilder.addAllMessages(ItemList2.getItemsOf(other));
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * No field is required, so the builder is initialized in every state.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ReportListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ItemList2 parsedMessage = null;
        try {
            // If parsing fails, the finally block still merges the unfinished message before the
            // exception propagates, so the entries read so far are kept.
            parsedMessage = (ItemList2) ItemList2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ItemList2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeList(parsedMessage);
            }
        }
        return this;
    }

    private void ensureItemsIsMutable() {
        // Copies only while bit 1 is clear, so repeated writes reuse the same private ArrayList.
        if ((this.bitFlags & 1) != 1) {
            this.items = new ArrayList(this.items);
            this.bitFlags |= 1;
        }
    }

    public List<Profile> getLinksList() {
        // The list returned is read-only in both storage forms.
        return this.itemsBuilder == null ? Collections.unmodifiableList(this.items) : this.itemsBuilder.getMessageList();
    }

    public int getLinksCount() {
        return this.itemsBuilder == null ? this.items.size() : this.itemsBuilder.getCount();
    }

    public Profile getLink(int index) {
        // An index outside the list's bounds throws from List.get in the plain-list form.
        return this.itemsBuilder == null ? this.items.get(index) : this.itemsBuilder.getMessage(index);
    }

    /**
     * Replaces an existing entry; in the plain-list path a null Profile is rejected with
     * NullPointerException before anything changes.
     */
    public ReportListBuilder setItems(int index, Profile value) {
        if (this.itemsBuilder == null) {
            if (value != null) {
                ensureItemsIsMutable();
                this.items.set(index, value);
                onChanged();
                if (AgentState.flowFlag == 0) {
                    return this;
                }
            } else {
                throw new NullPointerException();
            }
        }
        this.itemsBuilder.setMessage(index, value);
        return this;
    }

    /**
     * builderForValue is built immediately, so edits to it afterwards do not change the stored
     * entry.
     */
    public ReportListBuilder setItems(int index, RecordBuilder10 builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
            onChanged();
            if (AgentState.flowFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Each mutator below copies the list if it is shared, edits it and calls onChanged when
     * itemsBuilder is null, returning when flowFlag is zero; otherwise the edit is passed to
     * itemsBuilder.
     */
    public ReportListBuilder addItems(Profile value) {
        if (this.itemsBuilder == null) {
            if (value != null) {
                ensureItemsIsMutable();
                this.items.add(value);
                onChanged();
                if (AgentState.flowFlag == 0) {
                    return this;
                }
            } else {
                throw new NullPointerException();
            }
        }
        this.itemsBuilder.addMessage(value);
        return this;
    }

    /**
     * Inserts at index and shifts later entries; the index may equal the current count.
     */
    public ReportListBuilder addItems(int index, Profile value) {
        if (this.itemsBuilder == null) {
            if (value != null) {
                ensureItemsIsMutable();
                this.items.add(index, value);
                onChanged();
                if (AgentState.flowFlag == 0) {
                    return this;
                }
            } else {
                throw new NullPointerException();
            }
        }
        this.itemsBuilder.addMessage(index, value);
        return this;
    }

    public ReportListBuilder addItems(RecordBuilder10 builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.add(builderForValue.build());
            onChanged();
            if (AgentState.flowFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ReportListBuilder addItems(int index, RecordBuilder10 builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
            onChanged();
            if (AgentState.flowFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    public ReportListBuilder addAllItems(Iterable<? extends Profile> values) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            // Appends the elements of values in iteration order through the base builder's addAll
            // helper.
            GeneratedMessage.Builder.addAll(values, this.items);
            onChanged();
            if (AgentState.flowFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addAllMessages(values);
        return this;
    }

    public ReportListBuilder clearItems() {
        if (this.itemsBuilder == null) {
            // Reverts to the shared empty list rather than emptying the copy, so bit 1 must be
            // cleared.
            this.items = Collections.emptyList();
            this.bitFlags &= -2;
            onChanged();
            if (AgentState.flowFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    public ReportListBuilder removeItems(int index) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            // Removes the entry at index and shifts later entries down.
            this.items.remove(index);
            onChanged();
            if (AgentState.flowFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    public RecordBuilder10 getItemsBuilder(int index) {
        // Requesting a nested builder forces the switch to itemsBuilder for the rest of this
        // builder's life, unless mergeList disposes it.
        return (RecordBuilder10) getItemsFieldBuilder().getBuilder(index);
    }

    public AgentSettingsOrBuilder getLinksOrBuilder(int index) {
        // Returns stored Profile messages in the plain-list form and field-builder views
        // otherwise.
        return this.itemsBuilder == null ? this.items.get(index) : (AgentSettingsOrBuilder) this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends AgentSettingsOrBuilder> getLinksOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    public RecordBuilder10 addItemsBuilder() {
        // Appends a default Profile through the field builder and returns its editable builder.
        return (RecordBuilder10) getItemsFieldBuilder().addBuilder(Profile.defaultInstance());
    }

    public RecordBuilder10 addItemsBuilder(int index) {
        return (RecordBuilder10) getItemsFieldBuilder().addBuilder(index, Profile.defaultInstance());
    }

    public List<RecordBuilder10> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<Profile, RecordBuilder10, AgentSettingsOrBuilder> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            // The current list and its ownership bit are passed to the field builder along with
            // the parent for child change notices and isClean; items is nulled so the entries live
            // in one place.
            this.itemsBuilder = new RepeatedFieldBuilder<>(this.items, (this.bitFlags & 1) == 1, getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    static ReportListBuilder newBuilder() {
        return create();
    }

    /**
     * The marker argument only picks this overload, which delegates to the parent-aware
     * constructor.
     */
    ReportListBuilder(Object builderParent, BuilderMarker marker) {
        this(builderParent);
    }
}
