/*
 * Builds ItemsWithTimestampMessage values, each holding a long timestamp, a repeated list of
 * DeployerMessage records and a single TextValue options field. In bitField0_, bit 0x1 marks the
 * timestamp as set, bit 0x4 marks options as set, and bit 0x2 marks records_ as a private mutable
 * copy. Records and options each start as plain fields and move into a RepeatedFieldBuilder or
 * SingleFieldBuilder when an accessor that returns builders is first used; the plain field is then
 * nulled. Only the timestamp is required, and build() runs buildPartial() and then throws if the
 * result reports itself uninitialized.
 */
package com.appdynamics.deployer.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.GeneratedMessage;
import com.fenvetra.protocol.agent.util.AgentState;

/**
 * Accessor names differ from the fields they touch: hasId and getId read the timestamp,
 * getResults* read the records, and hasSummary and getSummary read options.
 */
public final class SnapshotBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<SnapshotBuilder> implements
        com.appdynamics.deployer.api.DeployerResultListOrBuilder {
    /**
     * Static form of getDescriptorForType. Both return the eighth message descriptor from
     * ApiDescriptors.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {

        return ApiDescriptors.getEighthMessageDescriptor();
    }

    /**
     * Reflection table for descriptor-driven access. It is bound to the message and builder
     * classes on first use.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {

        return ApiDescriptors.getEighthMessageAccessorTable()
                .ensureFieldAccessorsInitialized(ItemsWithTimestampMessage.class,
                        SnapshotBuilder.class);
    }

    /**
     * Private. In this code it is reached only through create(), with no parent builder.
     */
    private SnapshotBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Constructor for a child builder. The base builder receives the result of
     * BuilderParents.parent(parent), so that onChanged calls can reach that parent.
     */
    SnapshotBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When ItemsWithTimestampMessage.useFieldBuilders() is true, both nested builders are created
     * up front, so records and options start in builder mode.
     */
    private void maybeForceBuilderInitialization() {
        if (ItemsWithTimestampMessage.useFieldBuilders()) {
            getRecordsFieldBuilder();
            getOptionsFieldBuilder();
        }
    }

    static SnapshotBuilder create() {
        return new SnapshotBuilder();
    }

    /**
     * Besides the timestamp, empties the base and unknown fields, empties the records in whichever
     * store holds them, and puts options back to TextValue's default instance.
     */
    @Override
    public SnapshotBuilder clear() {
        int flag = AgentState.flag;
        super.clear();
        // Resets the timestamp to 0 and marks it unset. hasId() then reports false, so build()
        // will fail until a timestamp is set again.
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (recordsBuilder_ == null) {
            // Uses the shared empty list with bit 0x2 cleared, so the next add copies before
            // writing.
            records_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            if(flag != 0)
                recordsBuilder_.clear();
        } else {
            recordsBuilder_.clear();
        }
        if (optionsBuilder_ == null) {
            options_ = TextValue.getDefaultInstance();
            if(flag != 0)
                optionsBuilder_.clear();
        } else {
            optionsBuilder_.clear();
        }
        // Cleared after both branches, so hasSummary() reports false whichever store held the
        // options.
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * Goes through buildPartial, so a builder without a timestamp can still be cloned. The clone
     * shares records_ until either side edits it.
     */
    @Override
    public SnapshotBuilder clone() {
        return create().mergeSnapshot(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
    getDescriptorForType() {
        return ApiDescriptors.getEighthMessageDescriptor();
    }

    @Override
    public ItemsWithTimestampMessage getDefaultInstanceForType() {
        return ItemsWithTimestampMessage.getDefaultInstance();
    }

    /**
     * Runs buildPartial and then a check: when the result's isInitialized() is false, it throws
     * the base builder's uninitialized-message exception instead of returning the message.
     */
    @Override
    public ItemsWithTimestampMessage build() {
        ItemsWithTimestampMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Assembles the message without the required-field check. Builder bits are renumbered for the
     * message: 0x1 (timestamp) stays 0x1, 0x4 (options) becomes 0x2, and 0x2 (records copy) is
     * dropped. Example: bitField0_ = 0x5 yields 0x3, and 0x6 yields 0x2.
     */
    @Override
    public ItemsWithTimestampMessage buildPartial() {
        int flag = AgentState.flag;
        ItemsWithTimestampMessage result = new ItemsWithTimestampMessage(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // The timestamp is copied even when it is unset, in which case it is 0. The message's bit
        // 0x1 decides whether it counts.
        ItemsWithTimestampMessage.setTimestampField(result, timestamp_);
        if (recordsBuilder_ == null) {
            // Freezes the private list and clears bit 0x2 before the message shares it, so the
            // builder's next edit copies first and the built message stays unchanged.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                records_ = java.util.Collections.unmodifiableList(records_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            ItemsWithTimestampMessage.setItemsField(result, records_);
            if(flag != 0)
                ItemsWithTimestampMessage.setItemsField(result, recordsBuilder_.build());
        } else {
            // In builder mode the RepeatedFieldBuilder builds each record builder into the list.
            ItemsWithTimestampMessage.setItemsField(result, recordsBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000002;
        }
        // Options are copied whether or not bit 0x4 is set. Only the renumbered bit tells the
        // message that they were set.
        if (optionsBuilder_ == null) {
            ItemsWithTimestampMessage.setDetailField(result, options_);
            if(flag != 0)
                ItemsWithTimestampMessage.setDetailField(result, optionsBuilder_.build());
        } else {
            ItemsWithTimestampMessage.setDetailField(result, optionsBuilder_.build());
        }
        ItemsWithTimestampMessage.setBitField(result, to_bitField0_);
        // Lets the base builder mark itself clean, so later edits are reported to a parent again.
        onBuilt();
        return result;
    }

    /**
     * An ItemsWithTimestampMessage takes the typed path. Any other Message goes to the base
     * class's descriptor-driven merge.
     */
    @Override
    public SnapshotBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ItemsWithTimestampMessage) {
            return mergeSnapshot((ItemsWithTimestampMessage)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * A set timestamp in other overwrites ours through setTimestamp. Records are appended, options
     * are merged field by field through mergeOptions, and unknown fields come last. The default
     * instance is returned early because it has nothing set.
     */
    public SnapshotBuilder mergeSnapshot(ItemsWithTimestampMessage other) {
        int flag = AgentState.flag;
        if (other == ItemsWithTimestampMessage.getDefaultInstance())
            return this;
        if (other.hasId()) {
            setTimestamp(other.getId());
        }
        // Labelled block: break mergeRecords skips the rest of the records merge and moves on to
        // options.
        mergeRecords:
        {
            if (recordsBuilder_ == null) {
                // With no incoming records, there is nothing to append.
                if (ItemsWithTimestampMessage.getItemsField(other).isEmpty()) {
                    break mergeRecords;
                }
                // When our list is empty, other's list is adopted without copying and bit 0x2 is
                // cleared, so the list is copied only on a later edit.
                if (records_.isEmpty()) {
                    records_ = ItemsWithTimestampMessage.getItemsField(other);
                    bitField0_ = (bitField0_ & ~0x00000002);
                    if (flag != 0) {
                        ensureRecordsIsMutable();
                    }
                } else {
                    // Copy first, then append. Example: ours [r1] and other [r2,r3] give
                    // [r1,r2,r3].
                    ensureRecordsIsMutable();
                    records_.addAll(ItemsWithTimestampMessage.getItemsField(other));
                }
                onChanged();
                if (flag == 0) {
                    break mergeRecords;
                }
            }
            if (!ItemsWithTimestampMessage.getItemsField(other).isEmpty()) {
                // An empty field builder is disposed of and other's list is adopted as plain
                // records_. A new field builder wraps it only when useFieldBuildersInBuilder()
                // asks for one.
                if (recordsBuilder_.isEmpty()) {
                    recordsBuilder_.dispose();
                    recordsBuilder_ = null;
                    records_ = ItemsWithTimestampMessage.getItemsField(other);
                    bitField0_ = (bitField0_ & ~0x00000002);
                    recordsBuilder_ =
                            ItemsWithTimestampMessage.useFieldBuildersInBuilder() ? getRecordsFieldBuilder()
                                    : null;
                } else {
                    // A non-empty field builder appends other's records after its current ones.
                    recordsBuilder_.addAllMessages(ItemsWithTimestampMessage.getItemsField(other));
                }
            }
        }
        // Options are merged only when other marks them present, so an unset options field in
        // other never resets ours.
        if (other.hasSummary()) {
            mergeOptions(other.getSummary());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Only the timestamp is required. Records and options are not inspected, so this returns true
     * as soon as hasId() does.
     */
    public final boolean isInitialized() {
        if (!hasId()) {
            return false;
        }
        return true;
    }

    /**
     * Parses one message and merges it in. On a parse error, the finally block still merges the
     * part read before the failure, and then the exception propagates, so the builder may keep
     * partial data.
     */
    @Override
    public SnapshotBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        ItemsWithTimestampMessage parsedMessage = null;
        try {
            parsedMessage =
                    ItemsWithTimestampMessage.PARSER.parsePartialFrom(input,
                            extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The unfinished message can be null, and the finally block checks for that before
            // merging.
            parsedMessage = (ItemsWithTimestampMessage)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeSnapshot(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit 0x1 means the timestamp was set, bit 0x2 means records_ is a private mutable copy, and
     * bit 0x4 means options were set.
     */
    private int bitField0_;

    /**
     * Defaults to 0. hasId(), not a nonzero value, tells whether it was set, so 0 is a valid
     * explicit timestamp.
     */
    private long timestamp_ ;

    public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns 0 when unset, so check hasId() to tell that case apart from an explicit 0.
     */
    public long getId() {
        return timestamp_;
    }

    /**
     * Any long is accepted, negatives and 0 included. Setting the presence bit makes
     * isInitialized() true.
     */
    public SnapshotBuilder setTimestamp(long value) {
        bitField0_ |= 0x00000001;
        timestamp_ = value;
        onChanged();
        return this;
    }

    /**
     * Drops the presence bit, zeroes the value and reports the change through onChanged.
     */
    public SnapshotBuilder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Starts as the shared immutable empty list, becomes a private ArrayList on first write, and
     * is set to null once getRecordsFieldBuilder takes over.
     */
    private java.util.List<DeployerMessage> records_ =
            java.util.Collections.emptyList();
    /**
     * Copy-on-write guard. While bit 0x2 is clear, it copies records_ into a new ArrayList and
     * sets the bit; further calls do nothing until buildPartial, clear or a merge clears the bit.
     */
    private void ensureRecordsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
            records_ = new java.util.ArrayList<DeployerMessage>(records_);
            bitField0_ |= 0x00000002;
        }
    }

    /**
     * Created lazily. While it is non-null it owns the records and records_ is null, so each
     * accessor branches on it.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
            DeployerMessage, ArtifactBuilder, DeployerMessageOrBuilder>
    recordsBuilder_;

    /**
     * Returns a read-only view in list mode, or the field builder's message list in builder mode.
     */
    public java.util.List<DeployerMessage> getResultsList() {
        if (recordsBuilder_ == null) {
            return java.util.Collections.unmodifiableList(records_);
        } else {
            return recordsBuilder_.getMessageList();
        }
    }

    public int getResultsCount() {
        if (recordsBuilder_ == null) {
            return records_.size();
        } else {
            return recordsBuilder_.getCount();
        }
    }

    /**
     * index must lie in 0..count-1. Otherwise the list or field builder throws.
     */
    public DeployerMessage getResults(int index) {
        if (recordsBuilder_ == null) {
            return records_.get(index);
        } else {
            return recordsBuilder_.getMessage(index);
        }
    }

    /**
     * Replaces an existing record and never grows the list. A null value is rejected before the
     * copy is made.
     */
    public SnapshotBuilder setRecords(
            int index, DeployerMessage value) {
        if (recordsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordsIsMutable();
            records_.set(index, value);
            onChanged();
            if(AgentState.flag != 0)
                recordsBuilder_.setMessage(index, value);
        } else {
            recordsBuilder_.setMessage(index, value);
        }
        return this;
    }

    /**
     * Stores builderForValue.build() once, so later edits to that builder are not seen here.
     */
    public SnapshotBuilder setRecordsBuilder(
            int index, ArtifactBuilder builderForValue) {
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            records_.set(index, builderForValue.build());
            onChanged();
            if(AgentState.flag != 0)
                recordsBuilder_.setMessage(index, builderForValue.build());
        } else {
            recordsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Appends at the end. A null value is rejected before records_ is copied.
     */
    public SnapshotBuilder addRecords(DeployerMessage value) {
        if (recordsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordsIsMutable();
            records_.add(value);
            onChanged();
            if(AgentState.flag != 0)
                recordsBuilder_.addMessage(value);
        } else {
            recordsBuilder_.addMessage(value);
        }
        return this;
    }

    /**
     * Inserts at index and shifts later records right. An index equal to the count appends.
     */
    public SnapshotBuilder addRecords(
            int index, DeployerMessage value) {
        if (recordsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordsIsMutable();
            records_.add(index, value);
            onChanged();
            if(AgentState.flag != 0)
                recordsBuilder_.addMessage(index, value);
        } else {
            recordsBuilder_.addMessage(index, value);
        }
        return this;
    }

    /**
     * Appends the built value, not the builder, so later changes to builderForValue do not reach
     * this list.
     */
    public SnapshotBuilder addRecordsBuilder(
            ArtifactBuilder builderForValue) {
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            records_.add(builderForValue.build());
            onChanged();
            if(AgentState.flag != 0)
                recordsBuilder_.addMessage(builderForValue.build());
        } else {
            recordsBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }

    public SnapshotBuilder addRecordsBuilder(
            int index, ArtifactBuilder builderForValue) {
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            records_.add(index, builderForValue.build());
            onChanged();
            if(AgentState.flag != 0)
                recordsBuilder_.addMessage(index, builderForValue.build());
        } else {
            recordsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Appends every element of values into the private copy through the base builder's addAll
     * helper.
     */
    public SnapshotBuilder addAllRecords(
            Iterable<? extends DeployerMessage> values) {
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            super.addAll(values, records_);
            onChanged();
            if(AgentState.flag != 0)
                recordsBuilder_.addAllMessages(values);
        } else {
            recordsBuilder_.addAllMessages(values);
        }
        return this;
    }

    /**
     * In list mode it goes back to the shared empty list rather than emptying the private copy.
     */
    public SnapshotBuilder clearRecords() {
        if (recordsBuilder_ == null) {
            records_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            if(AgentState.flag != 0)
                recordsBuilder_.clear();
        } else {
            recordsBuilder_.clear();
        }
        return this;
    }

    /**
     * Removes the record at index and shifts later records left.
     */
    public SnapshotBuilder removeRecords(int index) {
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            records_.remove(index);
            onChanged();
            if(AgentState.flag != 0)
                recordsBuilder_.remove(index);
        } else {
            recordsBuilder_.remove(index);
        }
        return this;
    }

    /**
     * Forces builder mode and returns a live builder whose edits appear in later builds.
     */
    public ArtifactBuilder getRecordsBuilder(
            int index) {
        return getRecordsFieldBuilder().getBuilder(index);
    }

    /**
     * Returns the stored record or the field builder's view, without forcing builder mode.
     */
    public DeployerMessageOrBuilder getResultsOrBuilder(
            int index) {
        if (recordsBuilder_ == null) {
            return records_.get(index);
        } else {
            return recordsBuilder_.getMessageOrBuilder(index);
        }
    }

    public java.util.List<? extends DeployerMessageOrBuilder>
    getResultsOrBuilderList() {
        if (recordsBuilder_ != null) {
            return recordsBuilder_.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(records_);
        }
    }

    /**
     * Appends a record that starts from DeployerMessage's default instance and returns its
     * builder, which forces builder mode.
     */
    public ArtifactBuilder addRecordsBuilder() {
        return getRecordsFieldBuilder().addBuilder(
                DeployerMessage.getDefaultInstance());
    }

    public ArtifactBuilder addRecordsBuilder(
            int index) {
        return getRecordsFieldBuilder().addBuilder(
                index, DeployerMessage.getDefaultInstance());
    }

    public java.util.List<ArtifactBuilder>
    getRecordsBuilderList() {
        return getRecordsFieldBuilder().getBuilderList();
    }

    /**
     * Moves records_ into a new RepeatedFieldBuilder the first time it is needed. The builder is
     * told whether the list is a private copy and is given the parent hook and clean state.
     * records_ is then nulled so only one store is live.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
            DeployerMessage, ArtifactBuilder, DeployerMessageOrBuilder>
    getRecordsFieldBuilder() {
        if (recordsBuilder_ == null) {
            recordsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                    DeployerMessage, ArtifactBuilder, DeployerMessageOrBuilder>(
                    records_,
                    ((bitField0_ & 0x00000002) == 0x00000002),
                    getParentForChildren(),
                    isClean());
            records_ = null;
        }
        return recordsBuilder_;
    }

    /**
     * Holds the plain options value while optionsBuilder_ is null. getOptionsFieldBuilder nulls it
     * when it creates the builder.
     */
    private TextValue options_ = TextValue.getDefaultInstance();
    private com.google.protobuf.SingleFieldBuilder<
            TextValue, StringValueBuilder, TextValueOrBuilder>
    optionsBuilder_;
    /**
     * Reads bit 0x4, which setOptions, setOptionsBuilder, mergeOptions and getOptionsBuilder set.
     */
    public boolean hasSummary() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * Returns TextValue's default instance until something is set, so callers should use
     * hasSummary() to test presence.
     */
    public TextValue getSummary() {
        if (optionsBuilder_ == null) {
            return options_;
        } else {
            return optionsBuilder_.getMessage();
        }
    }

    public TextValueOrBuilder getSummaryOrBuilder() {
        if (optionsBuilder_ != null) {
            return optionsBuilder_.getMessageOrBuilder();
        } else {
            return options_;
        }
    }

    /**
     * Replaces options outright without merging. Bit 0x4 is set after either branch, and a null
     * value is rejected in plain mode.
     */
    public SnapshotBuilder setOptions(TextValue value) {
        if (optionsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            options_ = value;
            onChanged();
            if(AgentState.flag != 0)
                optionsBuilder_.setMessage(value);
        } else {
            optionsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
    }

    /**
     * Stores builderForValue.build() taken once. Later edits to that builder are not reflected.
     */
    public SnapshotBuilder setOptionsBuilder(
            StringValueBuilder builderForValue) {
        if (optionsBuilder_ == null) {
            options_ = builderForValue.build();
            onChanged();
            if(AgentState.flag != 0)
                optionsBuilder_.setMessage(builderForValue.build());
        } else {
            optionsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
    }

    /**
     * Merges field by field only when options are already set and hold a value other than the
     * default instance; otherwise value replaces them. Example: with options unset, value is
     * stored as it is. With options set to x, a builder over x merges value's set fields on top of
     * x.
     */
    public SnapshotBuilder mergeOptions(TextValue value) {
        int flag = AgentState.flag;
        if (optionsBuilder_ == null) {
            if (((bitField0_ & 0x00000004) == 0x00000004) &&
                    options_ != TextValue.getDefaultInstance()) {
                // buildPartial is used so that a merged result missing required fields does not
                // throw here.
                options_ =
                        TextValue.newBuilder(options_).mergeValue(value).buildPartial();
                if(flag != 0)
                    options_ = value;
            } else {
                options_ = value;
            }
            onChanged();
            if(flag != 0)
                optionsBuilder_.mergeFrom(value);
        } else {
            optionsBuilder_.mergeFrom(value);
        }
        // Merging always marks options as present, even when value itself is empty.
        bitField0_ |= 0x00000004;
        return this;
    }

    /**
     * Resets options to the default instance in either mode, then clears bit 0x4.
     */
    public SnapshotBuilder clearOptions() {
        if (optionsBuilder_ == null) {
            options_ = TextValue.getDefaultInstance();
            onChanged();
            if(AgentState.flag != 0)
                optionsBuilder_.clear();
        } else {
            optionsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * Marks options as present before handing out the builder, so hasSummary() becomes true even
     * if the caller never edits it. The call also moves options into builder mode.
     */
    public StringValueBuilder getOptionsBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getOptionsFieldBuilder().getBuilder();
    }

    /**
     * Creates the SingleFieldBuilder from options_ with the parent hook and clean state on first
     * use, then nulls options_ so only the builder holds the value.
     */
    private com.google.protobuf.SingleFieldBuilder<
            TextValue, StringValueBuilder, TextValueOrBuilder>
    getOptionsFieldBuilder() {
        if (optionsBuilder_ == null) {
            optionsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                    TextValue, StringValueBuilder, TextValueOrBuilder>(
                    options_,
                    getParentForChildren(),
                    isClean());
            options_ = null;
        }
        return optionsBuilder_;
    }
}
