/*
 * Builds ProfileSample protocol-buffer messages one field at a time: a long timestamp, a boolean,
 * four repeated lists (three of longs, one of booleans) and a nested ItemBatch. Every member
 * shares the int presenceBits. Bits 1, 8 and 64 record that the timestamp, boolean or nested
 * message was set. Bits 2, 4, 16 and 32 record that the matching list is this builder's own
 * ArrayList rather than a list shared with another message. Mutators copy a list before changing
 * it, buildPartial freezes the lists into the result, and mergeSnapshot and the stream mergeFrom
 * fold other messages in.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Both constructors are private, so instances come from newInstance or the package-private parent
 * constructor. Every mutator returns this so calls can be chained.
 */
public final class SnapshotBuilder extends
        GeneratedMessage.Builder<SnapshotBuilder> implements SampleOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getProfileSampleDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getProfileSampleFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ProfileSample.class, SnapshotBuilder.class);
    }

    private SnapshotBuilder() {
        initFields();
    }

    private SnapshotBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        initFields();
    }

    /**
     * When ProfileSample.shouldAlwaysUseFieldBuilders() is true, the nested-message field builder
     * is created at once, so the builder starts in field-builder mode instead of holding a plain
     * message.
     */
    private void initFields() {
        if (ProfileSample.shouldAlwaysUseFieldBuilders()) {
            getMetadataFieldBuilder();
        }
    }

    private static SnapshotBuilder create() {
        return new SnapshotBuilder();
    }

    /**
     * Resets each field to its default and drops every presence and ownership bit. Each list goes
     * back to the shared empty list, and the next add copies it into a fresh ArrayList.
     */
    @Override
    public SnapshotBuilder clear() {
        super.clear();
        timestamp = 0L;
        // Clearing bit 1 makes hasStartTime report false again, even though timestamp is already
        // 0.
        presenceBits = presenceBits & ~1;
        ids = Collections.emptyList();
        presenceBits = presenceBits & ~2;
        boolValues = Collections.emptyList();
        presenceBits = presenceBits & ~4;
        enabled = false;
        presenceBits = presenceBits & ~8;
        offsets = Collections.emptyList();
        presenceBits = presenceBits & ~16;
        sizes = Collections.emptyList();
        presenceBits = presenceBits & ~32;
        if (metadataFieldBuilder == null) {
            metadata = ItemBatch.getDefaultInstance();
            if (AgentState.branchFlag != 0) {
                metadataFieldBuilder.clear();
            }
        } else {
            metadataFieldBuilder.clear();
        }
        presenceBits = presenceBits & ~64;
        return this;
    }

    /**
     * buildPartial freezes the lists and clears their ownership bits, and the fresh builder adopts
     * those same lists. Each side therefore copies a list before its next edit, so changes to the
     * clone never reach this builder.
     */
    @Override
    public SnapshotBuilder clone() {
        return create().mergeSnapshot(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getProfileSampleDescriptor();
    }

    @Override
    public ProfileSample getDefaultInstanceForType() {
        return ProfileSample.getDefaultInstance();
    }

    /**
     * Unlike buildPartial, this rejects a result that reports itself incomplete by throwing the
     * base builder's uninitialized-message exception.
     */
    @Override
    public ProfileSample build() {
        ProfileSample result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Scalars are copied whether set or not; only the result's bit field records presence. Builder
     * bits 1, 8 and 64 become result bits 1, 2 and 4. For example, presenceBits 73 (1+8+64) yields
     * 7, and presenceBits 8 alone yields 2.
     */
    @Override
    public ProfileSample buildPartial() {
        ProfileSample result = new ProfileSample(this, null);
        // The snapshot is read before the list steps below clear bits 2 to 32; those steps never
        // touch bits 1, 8 or 64.
        int from_bitField = presenceBits;
        int to_bitField = 0;
        if (((from_bitField & 1) == 1)) {
            to_bitField = to_bitField | 1;
        }
        ProfileSample.setDuration(result, timestamp);
        // Wrapping the owned list as unmodifiable and dropping its ownership bit lets the result
        // share the list without copying it. Any later edit here first copies it through
        // ensureIdsMutable, so the built message never changes afterwards.
        if (((presenceBits & 2) == 2)) {
            ids = Collections.unmodifiableList(ids);
            presenceBits = presenceBits & ~2;
        }
        ProfileSample.setSizes(result, ids);
        if (((presenceBits & 4) == 4)) {
            boolValues = Collections.unmodifiableList(boolValues);
            presenceBits = presenceBits & ~4;
        }
        ProfileSample.setFlags(result, boolValues);
        if (((from_bitField & 8) == 8)) {
            to_bitField = to_bitField | 2;
        }
        ProfileSample.setEnabled(result, enabled);
        if (((presenceBits & 16) == 16)) {
            offsets = Collections.unmodifiableList(offsets);
            presenceBits = presenceBits & ~16;
        }
        ProfileSample.setOffsets(result, offsets);
        if (((presenceBits & 32) == 32)) {
            sizes = Collections.unmodifiableList(sizes);
            presenceBits = presenceBits & ~32;
        }
        ProfileSample.setLengths(result, sizes);
        if (((from_bitField & 64) == 64)) {
            to_bitField = to_bitField | 4;
        }
        // In plain mode the stored message goes in as it is; in field-builder mode the field
        // builder builds it.
        if (metadataFieldBuilder == null) {
            ProfileSample.setDetail(result, metadata);
            if (AgentState.branchFlag != 0) {
                ProfileSample.setDetail(result, metadataFieldBuilder.build());
            }
        } else {
            ProfileSample.setDetail(result, metadataFieldBuilder.build());
        }
        ProfileSample.setBitField(result, to_bitField);
        // Tells the base builder that a message was produced from its current state.
        onBuilt();
        return result;
    }

    /**
     * A ProfileSample takes the field-aware path below. Any other message type goes to the base
     * class's generic merge.
     */
    @Override
    public SnapshotBuilder mergeFrom(Message other) {
        if (other instanceof ProfileSample) {
            return mergeSnapshot((ProfileSample)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Scalars are copied only when present in other, so unset fields never overwrite values here.
     * Lists are appended. If this list is empty, other's list is adopted by reference and its
     * ownership bit is cleared, so the first later edit copies it. For example, ids [] merged with
     * [3,4] shares other's list, while ids [1] merged with [3,4] becomes an owned [1,3,4].
     */
    public SnapshotBuilder mergeSnapshot(ProfileSample other) {
        int branchFlag = AgentState.branchFlag;
        // Merging the default instance would add nothing, so it returns before any field is
        // touched.
        if (other == ProfileSample.getDefaultInstance()) return this;
        if (other.hasStartTime()) {
            setTimestamp(other.getStartTime());
        }
        if (!ProfileSample.getSizesStatic(other).isEmpty()) {
            if (ids.isEmpty()) {
                ids = ProfileSample.getSizesStatic(other);
                presenceBits = presenceBits & ~2;
                if (branchFlag != 0) {
                    ensureIdsMutable();
                }
            } else {
                ensureIdsMutable();
                ids.addAll(ProfileSample.getSizesStatic(other));
            }
            onChanged();
        }
        if (!ProfileSample.getFlagsStatic(other).isEmpty()) {
            if (boolValues.isEmpty()) {
                boolValues = ProfileSample.getFlagsStatic(other);
                presenceBits = presenceBits & ~4;
                if (branchFlag != 0) {
                    ensureBoolValuesMutable();
                }
            } else {
                ensureBoolValuesMutable();
                boolValues.addAll(ProfileSample.getFlagsStatic(other));
            }
            onChanged();
        }
        // The boolean follows the same present-only rule: bit 8 of other gates it, and hasCount
        // supplies its value.
        if (other.hasEndTime()) {
            setEnabled(other.hasCount());
        }
        if (!ProfileSample.getOffsetsStatic(other).isEmpty()) {
            if (offsets.isEmpty()) {
                offsets = ProfileSample.getOffsetsStatic(other);
                presenceBits = presenceBits & ~16;
                if (branchFlag != 0) {
                    ensureOffsetsMutable();
                }
            } else {
                ensureOffsetsMutable();
                offsets.addAll(ProfileSample.getOffsetsStatic(other));
            }
            onChanged();
        }
        if (!ProfileSample.getLengthsStatic(other).isEmpty()) {
            if (sizes.isEmpty()) {
                sizes = ProfileSample.getLengthsStatic(other);
                presenceBits = presenceBits & ~32;
                if (branchFlag != 0) {
                    ensureSizesMutable();
                }
            } else {
                ensureSizesMutable();
                sizes.addAll(ProfileSample.getLengthsStatic(other));
            }
            onChanged();
        }
        // The nested message is merged field by field through mergeMetadata, not replaced.
        if (other.hasDetail()) {
            mergeMetadata(other.getDetail());
        }
        // Unknown fields carried by other are kept, so data this message type does not describe
        // survives the merge.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * The builder performs no required-field check of its own and reports true for every state.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a whole message from the stream, then merges it. On a parse error, the finally block
     * still merges the unfinished message before the exception propagates, so fields read before
     * the error end up in this builder. If there is no unfinished message, nothing is merged.
     */
    @Override
    public SnapshotBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ProfileSample parsedMessage = null;
        try {
            parsedMessage = ProfileSample.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ProfileSample) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeSnapshot(parsedMessage);
            }
        }
        return this;
    }
    /**
     * Bits 1, 8 and 64 mark the scalar and nested fields as set. Bits 2, 4, 16 and 32 mark the
     * ids, boolValues, offsets and sizes lists as privately owned and mutable.
     */
    private int presenceBits;

    private long timestamp;
    /**
     * Presence comes from bit 1, so a timestamp explicitly set to 0 still counts as present.
     * Without the bit, getStartTime returns the default 0.
     */
    public boolean hasStartTime() { return ((presenceBits & 1) == 1); } public long getStartTime() { return timestamp; }
    /**
     * Sets presence bit 1 and calls onChanged so a parent builder learns of the change.
     */
    public SnapshotBuilder setTimestamp(long value) {
        presenceBits |= 1;
        
        timestamp = value;
        onChanged();
        return this;
    }
    public SnapshotBuilder clearTimestamp() {
        presenceBits = presenceBits & ~1;
        
        timestamp = 0L;
        onChanged();
        return this;
    }

    /**
     * Starts as the shared immutable empty list; bit 2 is set only while this holds a private
     * ArrayList.
     */
    private List<Long> ids = Collections.emptyList();
    /**
     * Copy-on-write: whatever list is current (empty, adopted in a merge, or frozen by
     * buildPartial) is copied into a new ArrayList once. Later calls do nothing until bit 2 is
     * cleared again.
     */
    private void ensureIdsMutable() {
        if (!((presenceBits & 2) == 2)) {
            ids = new ArrayList<Long>(ids);
            presenceBits = presenceBits | 2;
        }
    }
    /**
     * Returns a read-only view, so callers cannot edit the list and bypass the ownership bit.
     */
    public List<Long> getSampleIdsList() {
        return Collections.unmodifiableList(ids);
    }
    public int getSampleIdsCount() {
        return ids.size();
    }
    public long getSampleIds(int index) {
        return ids.get(index);
    }
    /**
     * The index must already exist; ArrayList.set throws IndexOutOfBoundsException otherwise,
     * after the copy has already been made.
     */
    public SnapshotBuilder setIds(
            int index, long value) {
        ensureIdsMutable();
        ids.set(index, value);
        onChanged();
        return this;
    }
    public SnapshotBuilder addIds(long value) {
        ensureIdsMutable();
        ids.add(value);
        onChanged();
        return this;
    }
    /**
     * Appends each value through the inherited addAll helper after making sure the list is owned.
     */
    public SnapshotBuilder addAllIds(
            Iterable<? extends Long> values) {
        ensureIdsMutable();
        addAll(values, ids);
        onChanged();
        return this;
    }
    /**
     * Points back at the shared empty list and drops ownership, so clearing never copies anything.
     */
    public SnapshotBuilder clearIds() {
        ids = Collections.emptyList();
        presenceBits = presenceBits & ~2;
        onChanged();
        return this;
    }

    /**
     * Follows the same copy-on-write scheme as ids, using ownership bit 4.
     */
    private List<Boolean> boolValues = Collections.emptyList();
    private void ensureBoolValuesMutable() {
        if (!((presenceBits & 4) == 4)) {
            boolValues = new ArrayList<Boolean>(boolValues);
            presenceBits = presenceBits | 4;
        }
    }
    public List<Boolean> getFlagsList() {
        return Collections.unmodifiableList(boolValues);
    }
    public int getFlagsCount() {
        return boolValues.size();
    }
    public boolean getFlags(int index) {
        return boolValues.get(index);
    }
    public SnapshotBuilder setBoolValues(
            int index, boolean value) {
        ensureBoolValuesMutable();
        boolValues.set(index, value);
        onChanged();
        return this;
    }
    public SnapshotBuilder addBoolValues(boolean value) {
        ensureBoolValuesMutable();
        boolValues.add(value);
        onChanged();
        return this;
    }
    public SnapshotBuilder addAllBoolValues(
            Iterable<? extends Boolean> values) {
        ensureBoolValuesMutable();
        addAll(values, boolValues);
        onChanged();
        return this;
    }
    /**
     * Clears to the shared empty list and drops bit 4, so no copy is made.
     */
    public SnapshotBuilder clearBoolValues() {
        boolValues = Collections.emptyList();
        presenceBits = presenceBits & ~4;
        onChanged();
        return this;
    }

    /**
     * Presence of this boolean is tracked separately in bit 8, so false set explicitly differs
     * from unset.
     */
    private boolean enabled;
    /**
     * hasEndTime reports bit 8, while hasCount returns the stored boolean value itself.
     */
    public boolean hasEndTime() { return ((presenceBits & 8) == 8); } public boolean hasCount() { return enabled; }
    /**
     * Sets presence bit 8 and stores the value, then notifies any parent builder.
     */
    public SnapshotBuilder setEnabled(boolean value) {
        presenceBits |= 8;
        
        enabled = value;
        onChanged();
        return this;
    }
    public SnapshotBuilder clearEnabled() {
        presenceBits = presenceBits & ~8;
        
        enabled = false;
        onChanged();
        return this;
    }

    /**
     * Follows the same copy-on-write scheme as ids, using ownership bit 16.
     */
    private List<Long> offsets = Collections.emptyList();
    private void ensureOffsetsMutable() {
        if (!((presenceBits & 16) == 16)) {
            offsets = new ArrayList<Long>(offsets);
            presenceBits = presenceBits | 16;
        }
    }
    public List<Long> getCountsList() {
        return Collections.unmodifiableList(offsets);
    }
    public int getCountsCount() {
        return offsets.size();
    }
    public long getCounts(int index) {
        return offsets.get(index);
    }
    /**
     * As with setIds, the index must already exist in the list.
     */
    public SnapshotBuilder setOffsets(
            int index, long value) {
        ensureOffsetsMutable();
        offsets.set(index, value);
        onChanged();
        return this;
    }
    public SnapshotBuilder addOffsets(long value) {
        ensureOffsetsMutable();
        offsets.add(value);
        onChanged();
        return this;
    }
    public SnapshotBuilder addAllOffsets(
            Iterable<? extends Long> values) {
        ensureOffsetsMutable();
        addAll(values, offsets);
        onChanged();
        return this;
    }
    public SnapshotBuilder clearOffsets() {
        offsets = Collections.emptyList();
        presenceBits = presenceBits & ~16;
        onChanged();
        return this;
    }

    /**
     * Follows the same copy-on-write scheme as ids, using ownership bit 32.
     */
    private List<Long> sizes = Collections.emptyList();
    private void ensureSizesMutable() {
        if (!((presenceBits & 32) == 32)) {
            sizes = new ArrayList<Long>(sizes);
            presenceBits = presenceBits | 32;
        }
    }
    public List<Long> getDurationsList() {
        return Collections.unmodifiableList(sizes);
    }
    public int getDurationsCount() {
        return sizes.size();
    }
    public long getDurations(int index) {
        return sizes.get(index);
    }
    public SnapshotBuilder setSizes(
            int index, long value) {
        ensureSizesMutable();
        sizes.set(index, value);
        onChanged();
        return this;
    }
    public SnapshotBuilder addSizes(long value) {
        ensureSizesMutable();
        sizes.add(value);
        onChanged();
        return this;
    }
    public SnapshotBuilder addAllSizes(
            Iterable<? extends Long> values) {
        ensureSizesMutable();
        addAll(values, sizes);
        onChanged();
        return this;
    }
    /**
     * Clears to the shared empty list and drops bit 32.
     */
    public SnapshotBuilder clearSizes() {
        sizes = Collections.emptyList();
        presenceBits = presenceBits & ~32;
        onChanged();
        return this;
    }

    /**
     * Holds the nested message in plain mode. getMetadataFieldBuilder sets it to null once
     * metadataFieldBuilder exists, and from then on the field builder owns the value.
     */
    private ItemBatch metadata = ItemBatch.getDefaultInstance();
    private SingleFieldBuilder<
            ItemBatch, ItemListBuilder2, RuleListOrBuilder3> metadataFieldBuilder;
    /**
     * hasDetail reads bit 64. getDetail returns the message from whichever holder is active, which
     * is the default instance when never set in plain mode.
     */
    public boolean hasDetail() { return ((presenceBits & 64) == 64); }
    public ItemBatch getDetail() {
        if (metadataFieldBuilder == null) {
            return metadata;
        } else {
            return metadataFieldBuilder.getMessage();
        }
    }
    /**
     * In plain mode a null value is rejected with NullPointerException. Either way, bit 64 marks
     * the field as set.
     */
    public SnapshotBuilder setMetadata(ItemBatch value) {
        if (metadataFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            metadata = value;
            onChanged();
            if (AgentState.branchFlag != 0) {
                metadataFieldBuilder.setMessage(value);
            }
        } else {
            metadataFieldBuilder.setMessage(value);
        }
        presenceBits |= 64;
        return this;
    }
    /**
     * The value is built from the given builder immediately, so later edits to that builder do not
     * reach this field.
     */
    public SnapshotBuilder setMetadataFromBuilder(
            ItemListBuilder2 builderForValue) {
        if (metadataFieldBuilder == null) {
            metadata = builderForValue.build();
            onChanged();
            if (AgentState.branchFlag != 0) {
                metadataFieldBuilder.setMessage(builderForValue.build());
            }
        } else {
            metadataFieldBuilder.setMessage(builderForValue.build());
        }
        presenceBits |= 64;
        return this;
    }
    /**
     * In plain mode, a value that is already set and not the default is merged field by field into
     * a new message via newBuilder(metadata).mergeFrom(value).buildPartial(). Otherwise value
     * simply replaces it. In field-builder mode the merge is delegated. Bit 64 is set in every
     * case.
     */
    public SnapshotBuilder mergeMetadata(ItemBatch value) {
        int branchFlag = AgentState.branchFlag;
        if (metadataFieldBuilder == null) {
            if (((presenceBits & 64) == 64) &&
                    metadata != ItemBatch.getDefaultInstance()) {
                metadata =
                        ItemBatch.newBuilder(metadata).mergeFrom(value).buildPartial();
                if (branchFlag != 0) {
                    metadata = value;
                }
            } else {
                metadata = value;
            }
            onChanged();
            if (branchFlag != 0) {
                metadataFieldBuilder.mergeFrom(value);
            }
        } else {
            metadataFieldBuilder.mergeFrom(value);
        }
        presenceBits |= 64;
        return this;
    }
    /**
     * Resets the nested message to its default in whichever holder is active and drops presence
     * bit 64.
     */
    public SnapshotBuilder clearMetadata() {
        if (metadataFieldBuilder == null) {
            metadata = ItemBatch.getDefaultInstance();
            onChanged();
            if (AgentState.branchFlag != 0) {
                metadataFieldBuilder.clear();
            }
        } else {
            metadataFieldBuilder.clear();
        }
        presenceBits = presenceBits & ~64;
        return this;
    }
    /**
     * Marks the field present before handing out the builder, so it counts as set even if nothing
     * is then edited. This also switches permanently to field-builder mode.
     */
    public ItemListBuilder2 getMetadataBuilder() {
        presenceBits |= 64;
        onChanged();
        return getMetadataFieldBuilder().getBuilder();
    }
    /**
     * Gives a read-only view from whichever holder is active, without forcing a switch to
     * field-builder mode.
     */
    public RuleListOrBuilder3 getRules() {
        if (metadataFieldBuilder != null) {
            return metadataFieldBuilder.getMessageOrBuilder();
        } else {
            return metadata;
        }
    }
    /**
     * Creates the field builder lazily and seeds it with the current message, this builder's child
     * parent and its clean state. It then nulls metadata so the field builder is the only owner.
     * After this, every metadata method takes its field-builder branch.
     */
    private SingleFieldBuilder<
            ItemBatch, ItemListBuilder2, RuleListOrBuilder3>
    getMetadataFieldBuilder() {
        if (metadataFieldBuilder == null) {
            metadataFieldBuilder = new SingleFieldBuilder<
                    ItemBatch, ItemListBuilder2, RuleListOrBuilder3>(metadata, getParentForChildren(), isClean());
            metadata = null;
        }
        return metadataFieldBuilder;
    }
    /**
     * Package-private entry for nested use; the marker argument only selects this overload.
     */
    SnapshotBuilder(Object parent, BuilderMarker unused) { this(parent); }
    /**
     * Creates a builder with no parent, the same as the private create.
     */
    static SnapshotBuilder newInstance() { return SnapshotBuilder.create(); }
}
