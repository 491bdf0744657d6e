/*
 * Builds ValueBatch protobuf messages that hold a repeated list of InfoMessage entries and a long
 * timestamp with its own presence bit. The entries are stored in one of two forms: a plain list in
 * items, or a RepeatedFieldBuilder in itemsBuilder once nested builders are requested.
 * getItemsFieldBuilder moves the list into itemsBuilder and sets items to null, so every accessor
 * checks itemsBuilder first. The plain list starts as a shared immutable list, and
 * ensureItemsIsMutable copies it into an ArrayList before any write, with bit 1 of bitFlags
 * recording that copy. buildPartial freezes the list and hands it to the message, while clone,
 * mergeFrom and stream parsing all go through mergeBatch.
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
 * The read accessors such as getEntriesList, getEntriesCount and getTimestamp work on the live
 * builder state, answering from whichever of items or itemsBuilder is active.
 */
public final class ReportBatchBuilder extends GeneratedMessage.Builder<ReportBatchBuilder> implements SnapshotOrBuilder2 {
    // Bit 1: items list is a private mutable copy; bit 2: timestamp has been set.
    private int bitFlags;
    /**
     * Null once getItemsFieldBuilder has moved the entries into itemsBuilder; otherwise either a
     * shared immutable list (bit 1 clear) or this builder's own ArrayList (bit 1 set).
     */
    private List<InfoMessage> items;
    /**
     * Null until nested builders are needed; while it is set it owns the entries and items is
     * null.
     */
    private RepeatedFieldBuilder<InfoMessage, ProfileBuilder5, EntryOrBuilder4> itemsBuilder;
    /**
     * Meaningful only while bit 2 is set; clear and clearTimestamp put it back to 0.
     */
    private long timestamp;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getValueBatchDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getValueBatchAccessor().ensureFieldAccessorsInitialized(ValueBatch.class, ReportBatchBuilder.class);
    }

    /**
     * Starts on the shared empty list with bit 1 clear, so the first write triggers a copy.
     */
    private ReportBatchBuilder() {
        this.items = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    /**
     * Used for builders nested under a parent builder; the parent object is adapted by
     * BuilderParents.parent before it reaches the base class.
     */
    private ReportBatchBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.items = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    /**
     * When ValueBatch.useFieldBuilders() is true, the entries switch to itemsBuilder at
     * construction instead of on first demand.
     */
    private void maybeForceBuilderInitialization() {
        if (ValueBatch.useFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }

    private static ReportBatchBuilder create() {
        return new ReportBatchBuilder();
    }

    @Override
    public ReportBatchBuilder clear() {
        super.clear();
        // In the plain-list case the field drops back to the shared empty list and bit 1 is
        // cleared, so the next write copies again; in the builder case the field builder is
        // emptied in place.
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitFlags &= -2;
            if (AgentState.flowFlag != 0) {
                this.itemsBuilder.clear();
            }
        } else {
            this.itemsBuilder.clear();
        }
        this.timestamp = 0;
        // Clearing bit 2 makes hasComplete false and keeps buildPartial from marking the timestamp
        // as present.
        this.bitFlags &= -3;
        return this;
    }

    @Override
    public ReportBatchBuilder clone() {
        // Copies by building a snapshot and merging it into a fresh builder; in the plain-list
        // case both builders then share the frozen list until one of them writes and copies it.
        return create().mergeBatch(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getValueBatchDescriptor();
    }

    @Override
    public ValueBatch getDefaultInstanceForType() {
        return ValueBatch.getDefaultInstance();
    }

    @Override
    public ValueBatch build() {
        // buildPartial skips this check; here an uninitialized result is reported through
        // newUninitializedMessageException.
        ValueBatch result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public ValueBatch buildPartial() {
        ValueBatch result = new ValueBatch(this, null);
        int from_bitField = this.bitFlags;
        int to_bitField = 0;
        if (this.itemsBuilder == null) {
            // Wrapping the ArrayList as unmodifiable and clearing bit 1 hands the list to the
            // message, so a later write in this builder copies it instead of changing the built
            // message.
            if ((this.bitFlags & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitFlags &= -2;
            }
            ValueBatch.setItems(result, this.items);
            if (AgentState.flowFlag != 0) {
                ValueBatch.setItems(result, this.itemsBuilder.build());
            }
        } else {
            ValueBatch.setItems(result, this.itemsBuilder.build());
        }
        // Presence is remapped from builder bit 2 to message bit 1; for example, builder flags 3
        // give a message bit field of 1, and flags 1 give 0.
        if ((from_bitField & 2) == 2) {
            to_bitField = 0 | 1;
        }
        // The value is copied even when unset, in which case it is 0.
        ValueBatch.setValue(result, this.timestamp);
        ValueBatch.setBitField(result, to_bitField);
        onBuilt();
        return result;
    }

    @Override
    public ReportBatchBuilder mergeFrom(Message other) {
        // Messages of the same type take the typed merge; any other message goes through the
        // reflective merge in the base class.
        if (other instanceof ValueBatch) {
            return mergeBatch((ValueBatch) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Appends other's entries after the current ones, and replaces the timestamp only when other
     * has it set; merging the default instance returns at once.
     */
    public ReportBatchBuilder mergeBatch(ValueBatch other) {
        // Global flag that steers the branches below
        int flag = AgentState.flowFlag;
        if (other == ValueBatch.getDefaultInstance()) {
            return this;
        }
        mergeItems: {
            if (this.itemsBuilder == null) {
                if (ValueBatch.getItems(other).isEmpty()) {
                    break mergeItems;
                }
                // With no current entries, the incoming list is adopted by reference and bit 1 is
                // cleared, so nothing is copied until this builder next writes.
                if (this.items.isEmpty()) {
                    this.items = ValueBatch.getItems(other);
                    this.bitFlags &= -2;
                    if (flag != 0) {
                        ensureItemsIsMutable();
                    }
                } else {
                    // Otherwise the current list is made private before appending; for example, 2
                    // current entries plus 3 incoming give 5, in that order.
                    ensureItemsIsMutable();
                    this.items.addAll(ValueBatch.getItems(other));
                }
                onChanged();
                // When flowFlag is zero, the plain-list merge is finished here and the
                // field-builder block below is skipped.
                if (flag == 0) {
                    break mergeItems;
                }
            }
            if (!ValueBatch.getItems(other).isEmpty()) {
                // An empty field builder is disposed and replaced by the incoming list, which is
                // turned back into a field builder only if useFieldBuildersForItems says so; a
                // non-empty one has the messages appended.
                if (this.itemsBuilder.isEmpty()) {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = ValueBatch.getItems(other);
                    this.bitFlags &= -2;
                    this.itemsBuilder = ValueBatch.useFieldBuildersForItems() ? getItemsFieldBuilder() : null;
                } else {
                    this.itemsBuilder.addAllMessages(ValueBatch.getItems(other));
                }
            }
        }
        // An unset timestamp in other leaves this builder's timestamp and bit 2 unchanged.
        if (other.hasComplete()) {
            setTimestamp(other.getTimestamp());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * No field is required, so every state counts as initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ReportBatchBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ValueBatch parsedMessage = null;
        try {
            // On a parse error, the partly read message is still merged in the finally block
            // before the exception reaches the caller, so the fields read before the failure are
            // kept.
            parsedMessage = (ValueBatch) ValueBatch.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ValueBatch) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeBatch(parsedMessage);
            }
        }
        return this;
    }

    private void ensureItemsIsMutable() {
        // Bit 1 set means items is already this builder's own ArrayList, so the copy happens at
        // most once until the list is handed off again.
        if ((this.bitFlags & 1) != 1) {
            this.items = new ArrayList(this.items);
            this.bitFlags |= 1;
        }
    }

    public List<InfoMessage> getEntriesList() {
        // Both forms give a read-only view.
        return this.itemsBuilder == null ? Collections.unmodifiableList(this.items) : this.itemsBuilder.getMessageList();
    }

    public int getEntriesCount() {
        return this.itemsBuilder == null ? this.items.size() : this.itemsBuilder.getCount();
    }

    public InfoMessage getEntries(int index) {
        return this.itemsBuilder == null ? this.items.get(index) : this.itemsBuilder.getMessage(index);
    }

    /**
     * Replaces the entry at an existing index; in the plain-list path a null value is rejected
     * with NullPointerException before anything changes.
     */
    public ReportBatchBuilder setItems(int index, InfoMessage value) {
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
     * The value is built at call time, so later edits to builderForValue do not reach this list.
     */
    public ReportBatchBuilder setItems(int index, ProfileBuilder5 builderForValue) {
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
     * Each mutator from here on follows one pattern: with itemsBuilder null it copies the list if
     * it is shared, edits it, calls onChanged and returns when flowFlag is zero; otherwise the
     * edit goes to itemsBuilder.
     */
    public ReportBatchBuilder addItems(InfoMessage value) {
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
     * Inserts at index and shifts later entries up; an index equal to the current count appends.
     */
    public ReportBatchBuilder addItems(int index, InfoMessage value) {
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

    public ReportBatchBuilder addItems(ProfileBuilder5 builderForValue) {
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

    public ReportBatchBuilder addItems(int index, ProfileBuilder5 builderForValue) {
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

    public ReportBatchBuilder addAllItems(Iterable<? extends InfoMessage> values) {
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

    public ReportBatchBuilder clearItems() {
        if (this.itemsBuilder == null) {
            // Goes back to the shared empty list instead of emptying the private copy, which is
            // why bit 1 is cleared.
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

    public ReportBatchBuilder removeItems(int index) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            // Removes the entry at index and shifts later entries down by one.
            this.items.remove(index);
            onChanged();
            if (AgentState.flowFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    public ProfileBuilder5 getItemsBuilder(int index) {
        // Asking for a nested builder forces the switch to itemsBuilder, and from then on items
        // stays null.
        return (ProfileBuilder5) getItemsFieldBuilder().getBuilder(index);
    }

    public EntryOrBuilder4 getEntryOrBuilder(int index) {
        // Returns the stored message in the plain-list form and a live view from the field builder
        // otherwise.
        return this.itemsBuilder == null ? this.items.get(index) : (EntryOrBuilder4) this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends EntryOrBuilder4> getEntryOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    public ProfileBuilder5 addItemsBuilder() {
        // Appends a default InfoMessage through the field builder and returns its editable
        // builder.
        return (ProfileBuilder5) getItemsFieldBuilder().addBuilder(InfoMessage.getDefaultInstance());
    }

    public ProfileBuilder5 addItemsBuilder(int index) {
        return (ProfileBuilder5) getItemsFieldBuilder().addBuilder(index, InfoMessage.getDefaultInstance());
    }

    public List<ProfileBuilder5> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<InfoMessage, ProfileBuilder5, EntryOrBuilder4> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            // The field builder receives the current list, whether this builder owns it (bit 1),
            // the parent for child change notices and isClean; items is then nulled so the entries
            // are held in one form only.
            this.itemsBuilder = new RepeatedFieldBuilder<>(this.items, (this.bitFlags & 1) == 1, getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    public boolean hasComplete() {
        // Bit 2 is set by setTimestamp and cleared by clear and clearTimestamp.
        return (this.bitFlags & 2) == 2;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public ReportBatchBuilder setTimestamp(long value) {
        // Setting 0 still marks presence, so hasComplete tells an explicit 0 apart from an unset
        // value.
        this.bitFlags |= 2;
        this.timestamp = value;
        onChanged();
        return this;
    }

    public ReportBatchBuilder clearTimestamp() {
        this.bitFlags &= -3;
        this.timestamp = 0;
        onChanged();
        return this;
    }

    static ReportBatchBuilder newBuilder() {
        return create();
    }

    /**
     * The marker argument only selects this overload; construction goes to the parent-aware
     * constructor.
     */
    ReportBatchBuilder(Object builderParent, BuilderMarker marker) {
        this(builderParent);
    }
}
