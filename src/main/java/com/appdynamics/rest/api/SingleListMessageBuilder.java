/*
 * Builds RepeatedMessage values whose single repeated field holds ProfileRecord entries, which are
 * read back through the Row accessors. The field lives either in the items list or, once a nested
 * builder is requested, in itemsBuilder, and every mutator checks which one is active. Bit 1 of
 * bitField records whether items is this builder's own mutable copy. Writes copy a shared list
 * first, and buildPartial hands the list to the message and clears the bit. Stream parsing, clone
 * and typed merges all go through mergeMessage, which appends entries and unknown fields.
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

public final class SingleListMessageBuilder extends GeneratedMessage.Builder<SingleListMessageBuilder> implements RowListOrBuilder {
    /**
     * Only bit 1 is used. It is set when items is a private ArrayList that may be edited in place,
     * and cleared when the list may be shared or is the empty list.
     */
    private int bitField;
    /**
     * List storage used while itemsBuilder is null; it is set to null once the field moves into
     * the builder.
     */
    private List<ProfileRecord> items;
    /**
     * Builder storage created by getItemsFieldBuilder; when it is non-null it takes over all reads
     * and writes of the field.
     */
    private RepeatedFieldBuilder<ProfileRecord, RecordBuilder4, EntryListOrBuilder> itemsBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor30();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable30().ensureFieldAccessorsInitialized(RepeatedMessage.class, SingleListMessageBuilder.class);
    }

    /**
     * Starts with the shared empty list and no ownership bit, so the first write makes a private
     * copy.
     */
    private SingleListMessageBuilder() {
        this.items = Collections.emptyList();
        maybeForceBuilders();
    }

    /**
     * Variant that attaches the base builder to the parent obtained through BuilderParents.parent.
     */
    private SingleListMessageBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.items = Collections.emptyList();
        maybeForceBuilders();
    }

    /**
     * Forces builder storage from the start when RepeatedMessage.shouldUseFieldBuilders() returns
     * true.
     */
    private void maybeForceBuilders() {
        if (RepeatedMessage.shouldUseFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }

    private static SingleListMessageBuilder newInstance() {
        return new SingleListMessageBuilder();
    }

    @Override
    public SingleListMessageBuilder clear() {
        super.clear();
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -2;
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    @Override
    public SingleListMessageBuilder clone() {
        // Copies this builder through a partial build and a merge into a fresh builder. In list
        // storage, both then hold the same frozen list and each copies it before writing.
        return newInstance().mergeMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor30();
    }

    @Override
    public RepeatedMessage getDefaultInstanceForType() {
        return RepeatedMessage.getDefaultInstance();
    }

    @Override
    public RepeatedMessage build() {
        RepeatedMessage result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public RepeatedMessage buildPartial() {
        RepeatedMessage result = new RepeatedMessage(this);
        int bitField2 = this.bitField;
        if (this.itemsBuilder == null) {
            if ((this.bitField & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -2;
            }
            RepeatedMessage.setItemsField(result, this.items);
            if (AgentState.flag != 0) {
                RepeatedMessage.setItemsField(result, this.itemsBuilder.build());
            }
        } else {
            RepeatedMessage.setItemsField(result, this.itemsBuilder.build());
        }
        onBuilt();
        return result;
    }

    @Override
    public SingleListMessageBuilder mergeFrom(Message other) {
        if (other instanceof RepeatedMessage) {
            return mergeMessage((RepeatedMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public SingleListMessageBuilder mergeMessage(RepeatedMessage other) {
        // The default instance contributes nothing. In list storage, an empty local list adopts
        // the incoming list without copying, with bit 1 cleared so it is copied before any write.
        // Otherwise the local list is made mutable and extended; for example, 1 local row plus 2
        // incoming rows gives 3. Every path past the default-instance check merges the unknown
        // fields.
        int flag = AgentState.flag;
        if (other == RepeatedMessage.getDefaultInstance()) {
            return this;
        }
        if (this.itemsBuilder == null) {
            if (RepeatedMessage.getItemsField(other).isEmpty()) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            if (this.items.isEmpty()) {
                this.items = RepeatedMessage.getItemsField(other);
                this.bitField &= -2;
                if (flag != 0) {
                    ensureItemsMutable();
                }
            } else {
                ensureItemsMutable();
                this.items.addAll(RepeatedMessage.getItemsField(other));
            }
            onChanged();
            if (flag == 0) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        // In builder storage, an empty builder is disposed and replaced by the incoming list. It
        // is rebuilt only when RepeatedMessage.shouldUseFieldBuildersForBuilder() is true, and
        // otherwise the field falls back to list storage. A non-empty builder appends the incoming
        // rows.
        if (!RepeatedMessage.getItemsField(other).isEmpty()) {
            if (this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.dispose();
                this.itemsBuilder = null;
                this.items = RepeatedMessage.getItemsField(other);
                this.bitField &= -2;
                this.itemsBuilder = RepeatedMessage.shouldUseFieldBuildersForBuilder() ? getItemsFieldBuilder() : null;
            } else {
                this.itemsBuilder.addAllMessages(RepeatedMessage.getItemsField(other));
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Returns false when any row reports it is not initialized. When AgentState.flag is zero every
     * row is checked, and an empty field counts as initialized.
     */
    public final boolean isInitialized() {
        int flag = AgentState.flag;
        int i = 0;
        while (i < getRowCount()) {
            if (!getRow(i).isInitialized()) {
                return false;
            }
            i++;
            if (flag != 0) {
                break;
            }
        }
        return true;
    }

    @Override
    public SingleListMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        RepeatedMessage parsedMessage = null;
        try {
            parsedMessage = (RepeatedMessage) RepeatedMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RepeatedMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeMessage(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Copies items into a new ArrayList on the first write after the list was adopted, frozen or
     * reset, and sets bit 1 so later writes reuse the copy.
     */
    private void ensureItemsMutable() {
        if ((this.bitField & 1) != 1) {
            this.items = new ArrayList<>(this.items);
            this.bitField |= 1;
        }
    }

    /**
     * In list storage this returns a read-only view, so the builder cannot be changed through it.
     */
    public List<ProfileRecord> getRowList() {
        if (this.itemsBuilder == null) {
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder.getMessageList();
    }

    public int getRowCount() {
        if (this.itemsBuilder == null) {
            return this.items.size();
        }
        return this.itemsBuilder.getCount();
    }

    public ProfileRecord getRow(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return (ProfileRecord) this.itemsBuilder.getMessage(index);
    }

    /**
     * In list storage, null is rejected before the list is copied, then the row at i is replaced;
     * an out-of-range index throws from List.set. When AgentState.flag is zero the method returns
     * there, and builder storage delegates to setMessage.
     */
    public SingleListMessageBuilder setItems(int i, ProfileRecord record) {
        if (this.itemsBuilder == null) {
            if (record == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.set(i, record);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(i, record);
        return this;
    }

    /**
     * Stores a snapshot built from builder at call time, so later edits to builder are not seen
     * here.
     */
    public SingleListMessageBuilder setItemsFromBuilder(int index, RecordBuilder4 builder) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.set(index, builder.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, builder.build());
        return this;
    }

    public SingleListMessageBuilder addItems(ProfileRecord value) {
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
     * Inserts before index and shifts later rows; an index equal to the size appends.
     */
    public SingleListMessageBuilder insertItems(int index, ProfileRecord value) {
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

    public SingleListMessageBuilder addItemsFromBuilder(RecordBuilder4 builder) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.add(builder.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(builder.build());
        return this;
    }

    public SingleListMessageBuilder insertItemsFromBuilder(int index, RecordBuilder4 builderForValue) {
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
     * Makes the list mutable once and appends every element of values in order.
     */
    public SingleListMessageBuilder addAllItems(Iterable<? extends ProfileRecord> values) {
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
     * Swaps in the shared empty list instead of clearing in place, because the old list may belong
     * to a built message, and clears bit 1 to mark the new list as not owned.
     */
    public SingleListMessageBuilder clearItems() {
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
     * Removes the row at index, copying the list first if it is not owned.
     */
    public SingleListMessageBuilder removeItems(int index) {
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
     * Forces builder storage and returns the nested builder for the row at index, whose edits
     * reach the next build.
     */
    public RecordBuilder4 getItemsBuilder(int index) {
        return (RecordBuilder4) getItemsFieldBuilder().getBuilder(index);
    }

    /**
     * In list storage the stored ProfileRecord itself serves as the read view.
     */
    public EntryListOrBuilder getRowOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return (EntryListOrBuilder) this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends EntryListOrBuilder> getRowOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a row that starts as ProfileRecord's default instance and returns its builder,
     * forcing builder storage.
     */
    public RecordBuilder4 addItemsBuilder() {
        return (RecordBuilder4) getItemsFieldBuilder().addBuilder(ProfileRecord.getDefaultInstance());
    }

    public RecordBuilder4 addItemsBuilderAt(int index) {
        return (RecordBuilder4) getItemsFieldBuilder().addBuilder(index, ProfileRecord.getDefaultInstance());
    }

    public List<RecordBuilder4> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Moves the field into a RepeatedFieldBuilder, passing whether items is owned (bit 1) and the
     * parent used for change tracking. It then sets items to null so only the builder is used, and
     * later calls return the same builder.
     */
    private RepeatedFieldBuilder<ProfileRecord, RecordBuilder4, EntryListOrBuilder> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilder<>(this.items, 1 == (this.bitField & 1), getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    /**
     * Package-level way to reach the private no-argument constructor.
     */
    static SingleListMessageBuilder createInstance() {
        return newInstance();
    }

    /**
     * The tag argument only selects this overload and is not used; the parent is handled as in the
     * private constructor.
     */
    SingleListMessageBuilder(Object parent, BuilderTag tag) {
        this(parent);
    }
}
