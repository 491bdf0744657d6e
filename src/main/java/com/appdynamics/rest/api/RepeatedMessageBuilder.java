/*
 * Mutable protobuf builder for ItemListMessage3 with two repeated StringPairMessage fields, read
 * back as entries (first list) and extras (second list). Each field lives either in a plain list
 * guarded by a copy-on-write bit in bitField0_, or in a RepeatedFieldBuilder that takes over the
 * list and nulls the plain field. Most list accessors therefore first test which form is live,
 * while the methods that hand out element builders force the field-builder form into being.
 * buildPartial freezes the plain lists and hands them to the new message, so message and builder
 * share them until the next edit copies; build adds the initialization check. Merging from a
 * Message, from a CodedInputStream or by clone ends in mergeFromValue, which appends the other
 * message's elements and unknown fields.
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

/**
 * Implements ItemListMessage3OrBuilder, so code that only reads entries and extras can take either
 * this builder or a built message.
 */
public final class RepeatedMessageBuilder
        extends GeneratedMessage.Builder<RepeatedMessageBuilder>
        implements ItemListMessage3OrBuilder {

    /**
     * Returns the same descriptor as getDescriptorForType, but is static, so it can be reached
     * without an instance.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor23();
    }

    /**
     * Reflection table binding ItemListMessage3 to this builder; ensureFieldAccessorsInitialized
     * fills it on first use and returns the same table afterwards.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable23().ensureFieldAccessorsInitialized(
                ItemListMessage3.class,
                RepeatedMessageBuilder.class);
    }

    private RepeatedMessageBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Builder nested under another builder: whatever BuilderParents.parent returns for
     * builderParent becomes the protobuf base's parent, which onChanged calls report to.
     */
    private RepeatedMessageBuilder(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        maybeForceBuilderInitialization();
    }

    /**
     * When ItemListMessage3.shouldUseBuilders() is true, both fields start in field-builder form,
     * so firstList_ and secondList_ are null from construction on and the list accessors take the
     * builder branch.
     */
    private void maybeForceBuilderInitialization() {
        if (ItemListMessage3.shouldUseBuilders()) {
            getFirstListFieldBuilder();
            getSecondListFieldBuilder();
        }
    }

    private static RepeatedMessageBuilder create() {
        return new RepeatedMessageBuilder();
    }

    @Override
    public RepeatedMessageBuilder clear() {
        // Each field is reset to the shared empty list with its ownership bit cleared, or its live
        // field builder is emptied; with AgentState.branchFlag at zero that is all the method does
        // after super.clear() resets the base state.
        int flag = AgentState.branchFlag;
        super.clear();
        if (firstListBuilder_ == null) {
            firstList_ = Collections.emptyList();
            // Clearing the bit matters because Collections.emptyList() is immutable: the next edit
            // must copy into a fresh ArrayList instead of writing into it.
            bitField0_ = (bitField0_ & ~0x00000001);
            if (flag != 0) {
                firstListBuilder_.clear();
            }
        }
        else {
            // The field builder is kept and only emptied, so later calls still go through it.
            firstListBuilder_.clear();
        }
        if (secondListBuilder_ == null) {
            secondList_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            if (flag == 0) {
                return this;
            }
        }
        secondListBuilder_.clear();
        return this;
    }

    @Override
    public RepeatedMessageBuilder clone() {
        // Snapshot via buildPartial, then merge into a fresh builder; in list form the fresh lists
        // are empty, so mergeFromValue adopts the snapshot's lists directly and the clone and this
        // builder share them until one of them edits and copies.
        return create().mergeFromValue(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor23();
    }

    @Override
    public ItemListMessage3 getDefaultInstanceForType() {
        return ItemListMessage3.getDefaultInstance();
    }

    @Override
    public ItemListMessage3 build() {
        // Unlike buildPartial, refuses a result whose isInitialized() is false and throws the
        // exception made by newUninitializedMessageException.
        ItemListMessage3 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public ItemListMessage3 buildPartial() {
        int flag = AgentState.branchFlag;
        ItemListMessage3 result = new ItemListMessage3(this, null);
        int from_bitField0_ = bitField0_;
        if (firstListBuilder_ == null) {
            // If this builder owns a mutable copy, it is frozen and ownership dropped: the message
            // gets the same list object, and the cleared bit forces the next builder edit to copy
            // first, so the built message's list does not change afterwards.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                firstList_ = Collections.unmodifiableList(firstList_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            ItemListMessage3.setItems(result, firstList_);
            if (flag != 0) {
                ItemListMessage3.setItems(result, firstListBuilder_.build());
            }
        }
        else {
            // In field-builder form the RepeatedFieldBuilder produces the list handed to the
            // message.
            ItemListMessage3.setItems(result, firstListBuilder_.build());
        }
        if (secondListBuilder_ == null) {
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                secondList_ = Collections.unmodifiableList(secondList_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            ItemListMessage3.setTags(result, secondList_);
            if (flag != 0) {
                ItemListMessage3.setTags(result, secondListBuilder_.build());
            }
        }
        else {
            ItemListMessage3.setTags(result, secondListBuilder_.build());
        }
        // Lets the protobuf base record that the current state has been built, so the next change
        // notifies a parent builder again.
        onBuilt();
        return result;
    }

    @Override
    public RepeatedMessageBuilder mergeFrom(Message other) {
        // Fast path for the concrete message type; any other Message goes through the reflective
        // merge of the protobuf base.
        if (other instanceof ItemListMessage3) {
            return mergeFromValue((ItemListMessage3)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public RepeatedMessageBuilder mergeFromValue(ItemListMessage3 toMerge) {
        int flag = AgentState.branchFlag;
        // Identity check against the default instance: merging it changes nothing, so the method
        // returns before touching fields or unknown fields.
        if (toMerge == ItemListMessage3.getDefaultInstance()) {
            return this;
        }
        // The labelled block lets the entries merge leave early with break and still fall through
        // to the extras merge below.
        mergeFirstList: {
            if (firstListBuilder_ == null) {
                if (ItemListMessage3.itemsOf(toMerge).isEmpty()) {
                    break mergeFirstList;
                }
                // Empty local list: the other message's list object is adopted without copying and
                // the ownership bit cleared, so it is copied only if this builder later edits it.
                // Merging a message with 3 entries into a fresh builder leaves firstList_ as that
                // message's list with bit 0x1 clear.
                if (firstList_.isEmpty()) {
                    firstList_ = ItemListMessage3.itemsOf(toMerge);
                    bitField0_ = (bitField0_ & ~0x00000001);
                    if (flag != 0) {
                        ensureFirstListMutable();
                    }
                }
                else {
                    // Non-empty local list: take a private copy, then append, keeping local
                    // elements ahead of merged ones; 2 local entries and 3 incoming give 5 in that
                    // order.
                    ensureFirstListMutable();
                    firstList_.addAll(ItemListMessage3.itemsOf(toMerge));
                }
                // Reports the change to a parent builder, if there is one.
                onChanged();
                if (flag == 0) {
                    break mergeFirstList;
                }
            }
            if (!ItemListMessage3.itemsOf(toMerge).isEmpty()) {
                // An empty field builder is discarded and replaced by the other message's list,
                // which avoids wrapping each element; a new field builder is created only when
                // ItemListMessage3.shouldUseItemBuilders() is true, otherwise the field goes back
                // to list form.
                if (firstListBuilder_.isEmpty()) {
                    firstListBuilder_.dispose();
                    firstListBuilder_ = null;
                    firstList_ = ItemListMessage3.itemsOf(toMerge);
                    bitField0_ = (bitField0_ & ~0x00000001);
                    firstListBuilder_ =
                            ItemListMessage3.shouldUseItemBuilders() ? getFirstListFieldBuilder() : null;
                }
                else {
                    // Non-empty field builder: merged elements are appended after the existing
                    // ones.
                    firstListBuilder_.addAllMessages(ItemListMessage3.itemsOf(toMerge));
                }
            }
        }
        // Extras merge the same way as entries; each exit from here on also merges the other
        // message's unknown fields.
        if (secondListBuilder_ == null) {
            if (ItemListMessage3.tagsOf(toMerge).isEmpty()) {
                this.mergeUnknownFields(toMerge.getUnknownFields());
                return this;
            }
            if (secondList_.isEmpty()) {
                secondList_ = ItemListMessage3.tagsOf(toMerge);
                bitField0_ = (bitField0_ & ~0x00000002);
                if (flag != 0) {
                    ensureSecondListMutable();
                }
            }
            else {
                ensureSecondListMutable();
                secondList_.addAll(ItemListMessage3.tagsOf(toMerge));
            }
            onChanged();
            if (flag == 0) {
                this.mergeUnknownFields(toMerge.getUnknownFields());
                return this;
            }
        }
        if (!ItemListMessage3.tagsOf(toMerge).isEmpty()) {
            if (secondListBuilder_.isEmpty()) {
                secondListBuilder_.dispose();
                secondListBuilder_ = null;
                secondList_ = ItemListMessage3.tagsOf(toMerge);
                bitField0_ = (bitField0_ & ~0x00000002);
                secondListBuilder_ =
                        ItemListMessage3.shouldUseTagBuilders() ? getSecondListFieldBuilder() : null;
            }
            else {
                secondListBuilder_.addAllMessages(ItemListMessage3.tagsOf(toMerge));
            }
        }
        this.mergeUnknownFields(toMerge.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        // With AgentState.branchFlag at zero, returns true only when every entry and every extra
        // reports isInitialized(); empty fields pass, and the first uninitialized element ends the
        // check.
        int flag = AgentState.branchFlag;
        for (int i = 0; i < getEntriesCount(); i++) {
            if (!getEntries(i).isInitialized()) {
                return false;
            }
            if (flag != 0) {
                break;
            }
        }
        for (int i = 0; i < getExtrasCount(); i++) {
            if (!getExtras(i).isInitialized()) {
                return false;
            }
            if (flag != 0) {
                break;
            }
        }
        return true;
    }

    @Override
    public RepeatedMessageBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Stays null unless the parser returns or the exception carries a partly read message.
        ItemListMessage3 parsedMessage = null;
        try {
            parsedMessage = (ItemListMessage3) ItemListMessage3.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The fields read before the error are captured before rethrowing, so the finally
            // block below can still merge them.
            parsedMessage = (ItemListMessage3) e.getUnfinishedMessage();
            throw e;
        } finally {
            // Runs on success and on failure: fields read before a parse error land in this
            // builder even though the exception still reaches the caller; a null unfinished
            // message merges nothing.
            if (parsedMessage != null) {
                mergeFromValue(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Ownership bits: 0x1 set means firstList_ is a private ArrayList this builder may change in
     * place, 0x2 the same for secondList_; a clear bit means the list may be shared with a built
     * or merged message, or be the immutable empty list, and must be copied before any edit.
     */
    private int bitField0_;

    /**
     * Entries in list form; null after getFirstListFieldBuilder has handed them to
     * firstListBuilder_.
     */
    private List<StringPairMessage> firstList_ = Collections.emptyList();
    /**
     * Copy-on-write step run before each list edit: with the bit clear the elements are copied
     * into a new ArrayList and the bit set, so a second call copies nothing.
     */
    private void ensureFirstListMutable() {
        if ((bitField0_ & 0x00000001) != 0x00000001) {
            firstList_ = new ArrayList<StringPairMessage>(firstList_);
            bitField0_ |= 0x00000001;
        }
    }

    /**
     * Field-builder form of the entries, null until first requested; while it is non-null it holds
     * the elements and firstList_ is null.
     */
    private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> firstListBuilder_;

    /**
     * The unmodifiable view wraps the list object current at call time; if a later edit first
     * copies the list because bit 0x1 was clear, this view keeps showing the old contents.
     */
    public List<StringPairMessage> getEntriesList() {
        if (firstListBuilder_ == null) {
            return Collections.unmodifiableList(firstList_);
        }
        else {
            return firstListBuilder_.getMessageList();
        }
    }

    public int getEntriesCount() {
        if (firstListBuilder_ == null) {
            return firstList_.size();
        }
        else {
            return firstListBuilder_.getCount();
        }
    }

    public StringPairMessage getEntries(int index) {
        if (firstListBuilder_ == null) {
            return firstList_.get(index);
        } else {
            return firstListBuilder_.getMessage(index);
        }
    }

    /**
     * Replaces the entry at an existing index; null is rejected before the list is copied, so a
     * failed call leaves the builder unchanged.
     */
    public RepeatedMessageBuilder setFirstListItem(
            int index, StringPairMessage value) {
        if (firstListBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFirstListMutable();
            firstList_.set(index, value);
            onChanged();
            // With AgentState.branchFlag at zero, list-form edits end here; the same test follows
            // each list edit in this class.
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        firstListBuilder_.setMessage(index, value);
        return this;
    }

    /**
     * Stores the message built from builderForValue at call time, not the builder itself.
     */
    public RepeatedMessageBuilder setFirstListItemBuilder(
            int index,
            KeyValueBuilder builderForValue) {
        if (firstListBuilder_ == null) {
            ensureFirstListMutable();
            firstList_.set(index, builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        firstListBuilder_.setMessage(index, builderForValue.build());
        return this;
    }

    public RepeatedMessageBuilder addFirstListItem(StringPairMessage value) {
        if (firstListBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFirstListMutable();
            firstList_.add(value);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        firstListBuilder_.addMessage(value);
        return this;
    }

    /**
     * Inserts before the element at index and shifts later ones back; an index equal to the count
     * appends.
     */
    public RepeatedMessageBuilder addFirstListItem(
            int index, StringPairMessage value) {
        if (firstListBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFirstListMutable();
            firstList_.add(index, value);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        firstListBuilder_.addMessage(index, value);
        return this;
    }

    public RepeatedMessageBuilder addFirstListItemBuilder(
            KeyValueBuilder builderForValue) {
        if (firstListBuilder_ == null) {
            ensureFirstListMutable();
            firstList_.add(builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        firstListBuilder_.addMessage(builderForValue.build());
        return this;
    }

    public RepeatedMessageBuilder addFirstListItemBuilder(
            int index, KeyValueBuilder builderForValue) {
        if (firstListBuilder_ == null) {
            ensureFirstListMutable();
            firstList_.add(index, builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        firstListBuilder_.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends the elements of values in iteration order after a single copy-on-write step, with
     * GeneratedMessage.Builder.addAll adding them to the list.
     */
    public RepeatedMessageBuilder addAllFirstList(
            Iterable<? extends StringPairMessage> values) {
        if (firstListBuilder_ == null) {
            ensureFirstListMutable();
            GeneratedMessage.Builder.addAll(values, firstList_);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        firstListBuilder_.addAllMessages(values);
        return this;
    }

    /**
     * Drops the elements by pointing at the shared empty list rather than clearing in place, so a
     * list shared with a built message keeps its contents.
     */
    public RepeatedMessageBuilder clearFirstList() {
        if (firstListBuilder_ == null) {
            firstList_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        firstListBuilder_.clear();
        return this;
    }

    /**
     * Removal also copies a shared list first, so it never reaches a built message's list.
     */
    public RepeatedMessageBuilder removeFirstListItem(int index) {
        if (firstListBuilder_ == null) {
            ensureFirstListMutable();
            firstList_.remove(index);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        firstListBuilder_.remove(index);
        return this;
    }

    /**
     * Forces field-builder form, then returns the live builder of the element at index; edits made
     * through it show up in this builder's entries.
     */
    public KeyValueBuilder getFirstListItemBuilder(
            int index) {
        return getFirstListFieldBuilder().getBuilder(index);
    }

    /**
     * In list form the stored message itself serves as the read-only view.
     */
    public ItemOrBuilder getEntriesOrBuilder(
            int index) {
        if (firstListBuilder_ == null) {
            return firstList_.get(index);
        }
        else {
            return firstListBuilder_.getMessageOrBuilder(index);
        }
    }

    public List<? extends ItemOrBuilder> getEntriesOrBuilderList() {
        if (firstListBuilder_ != null) {
            return firstListBuilder_.getMessageOrBuilderList();
        }
        else {
            return Collections.unmodifiableList(firstList_);
        }
    }

    /**
     * Appends a default StringPairMessage and returns its live builder, switching the entries to
     * field-builder form.
     */
    public KeyValueBuilder addFirstListItemBuilder() {
        return getFirstListFieldBuilder().addBuilder(
                StringPairMessage.getDefaultInstance());
    }

    public KeyValueBuilder addFirstListItemBuilder(
            int index) {
        return getFirstListFieldBuilder().addBuilder(
                index, StringPairMessage.getDefaultInstance());
    }

    public List<KeyValueBuilder>
    getFirstListBuilderList() {
        return getFirstListFieldBuilder().getBuilderList();
    }
    /**
     * Lazy switch to field-builder form: the current list, whether this builder owns it, the
     * parent for children and the clean state all go to the new RepeatedFieldBuilder; firstList_
     * is then nulled so nothing keeps reading a stale list.
     */
    private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder>
    getFirstListFieldBuilder() {
        if (firstListBuilder_ == null) {
            firstListBuilder_ = new RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder>(
                    firstList_,
                    (bitField0_ & 0x00000001) == 0x00000001,
                    getParentForChildren(),
                    isClean());
            firstList_ = null;
        }
        return firstListBuilder_;
    }

    /**
     * Extras in list form, under the same scheme as firstList_ but with bit 0x2 and
     * secondListBuilder_.
     */
    private List<StringPairMessage> secondList_ = Collections.emptyList();
    private void ensureSecondListMutable() {
        if ((bitField0_ & 0x00000002) != 0x00000002) {
            secondList_ = new ArrayList<StringPairMessage>(secondList_);
            bitField0_ |= 0x00000002;
        }
    }

    private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder> secondListBuilder_;

    /**
     * Same view caveat as getEntriesList, keyed on bit 0x2.
     */
    public List<StringPairMessage> getExtrasList() {
        if (secondListBuilder_ == null) {
            return Collections.unmodifiableList(secondList_);
        }
        else {
            return secondListBuilder_.getMessageList();
        }
    }

    public int getExtrasCount() {
        if (secondListBuilder_ == null) {
            return secondList_.size();
        }
        else {
            return secondListBuilder_.getCount();
        }
    }

    public StringPairMessage getExtras(int index) {
        if (secondListBuilder_ == null) {
            return secondList_.get(index);
        } else {
            return secondListBuilder_.getMessage(index);
        }
    }

    /**
     * As in setFirstListItem, null is checked before the copy, so a rejected call leaves
     * secondList_ as it was.
     */
    public RepeatedMessageBuilder setSecondListItem(
            int index, StringPairMessage value) {
        if (secondListBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSecondListMutable();
            secondList_.set(index, value);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        secondListBuilder_.setMessage(index, value);
        return this;
    }

    public RepeatedMessageBuilder setSecondListItemBuilder(
            int index,
            KeyValueBuilder builderForValue) {
        if (secondListBuilder_ == null) {
            ensureSecondListMutable();
            secondList_.set(index, builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        secondListBuilder_.setMessage(index, builderForValue.build());
        return this;
    }

    public RepeatedMessageBuilder addSecondListItem(StringPairMessage value) {
        if (secondListBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSecondListMutable();
            secondList_.add(value);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        secondListBuilder_.addMessage(value);
        return this;
    }

    /**
     * Insertion at index shifts later extras back; an index equal to the count appends.
     */
    public RepeatedMessageBuilder addSecondListItem(
            int index, StringPairMessage value) {
        if (secondListBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSecondListMutable();
            secondList_.add(index, value);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        secondListBuilder_.addMessage(index, value);
        return this;
    }

    public RepeatedMessageBuilder addSecondListItemBuilder(
            KeyValueBuilder builderForValue) {
        if (secondListBuilder_ == null) {
            ensureSecondListMutable();
            secondList_.add(builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        secondListBuilder_.addMessage(builderForValue.build());
        return this;
    }

    public RepeatedMessageBuilder addSecondListItemBuilder(
            int index, KeyValueBuilder builderForValue) {
        if (secondListBuilder_ == null) {
            ensureSecondListMutable();
            secondList_.add(index, builderForValue.build());
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        secondListBuilder_.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * One copy-on-write step, then every element of values is appended in iteration order.
     */
    public RepeatedMessageBuilder addAllSecondList(
            Iterable<? extends StringPairMessage> values) {
        if (secondListBuilder_ == null) {
            ensureSecondListMutable();
            GeneratedMessage.Builder.addAll(values, secondList_);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        secondListBuilder_.addAllMessages(values);
        return this;
    }

    /**
     * Points at the shared empty list instead of clearing in place, so a list shared with a built
     * message keeps its extras.
     */
    public RepeatedMessageBuilder clearSecondList() {
        if (secondListBuilder_ == null) {
            secondList_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        secondListBuilder_.clear();
        return this;
    }

    /**
     * Copies a shared list before removing, so a built message's extras stay intact.
     */
    public RepeatedMessageBuilder removeSecondListItem(int index) {
        if (secondListBuilder_ == null) {
            ensureSecondListMutable();
            secondList_.remove(index);
            onChanged();
            if (AgentState.branchFlag == 0) {
                return this;
            }
        }
        secondListBuilder_.remove(index);
        return this;
    }

    /**
     * Forces field-builder form for the extras and returns the live builder of the element at
     * index.
     */
    public KeyValueBuilder getSecondListItemBuilder(
            int index) {
        return getSecondListFieldBuilder().getBuilder(index);
    }

    public ItemOrBuilder getExtrasOrBuilder(
            int index) {
        if (secondListBuilder_ == null) {
            return secondList_.get(index);
        }
        else {
            return secondListBuilder_.getMessageOrBuilder(index);
        }
    }

    public List<? extends ItemOrBuilder> getExtrasOrBuilderList() {
        if (secondListBuilder_ != null) {
            return secondListBuilder_.getMessageOrBuilderList();
        }
        else {
            return Collections.unmodifiableList(secondList_);
        }
    }

    /**
     * Appends a default StringPairMessage to the extras and returns its live builder.
     */
    public KeyValueBuilder addSecondListItemBuilder() {
        return getSecondListFieldBuilder().addBuilder(
                StringPairMessage.getDefaultInstance());
    }

    public KeyValueBuilder addSecondListItemBuilder(
            int index) {
        return getSecondListFieldBuilder().addBuilder(
                index, StringPairMessage.getDefaultInstance());
    }

    public List<KeyValueBuilder>
    getSecondListBuilderList() {
        return getSecondListFieldBuilder().getBuilderList();
    }
    /**
     * Same hand-over as getFirstListFieldBuilder, using bit 0x2 and nulling secondList_.
     */
    private RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder>
    getSecondListFieldBuilder() {
        if (secondListBuilder_ == null) {
            secondListBuilder_ = new RepeatedFieldBuilder<StringPairMessage, KeyValueBuilder, ItemOrBuilder>(
                    secondList_,
                    (bitField0_ & 0x00000002) == 0x00000002,
                    getParentForChildren(),
                    isClean());
            secondList_ = null;
        }
        return secondListBuilder_;
    }

    /**
     * Package-visible entry point that returns a builder with no parent.
     */
    static RepeatedMessageBuilder newBuilder() {
        return create();
    }

    /**
     * Package-visible route to a builder nested under builderParent, set up as by the private
     * one-argument constructor.
     */
    RepeatedMessageBuilder(Object builderParent, BuilderTag marker) {
        this(builderParent);
    }
}
