/*
 * Holds one protobuf message: an optional int64 at field 2, an optional bool at field 5, an
 * optional nested ItemBatch at field 8, repeated int64 fields 3, 6 and 7, and a repeated bool
 * field 4. Bytes come in through the static parseFrom overloads, which delegate to PARSER, or
 * through the stream constructor, which loops over tags, fills fields, marks optional ones in
 * bitField and then makes the lists unmodifiable. Output runs through getSerializedSize, which
 * caches the byte count, and then writeTo, which emits fields in field-number order followed by
 * unknown fields. SnapshotBuilder supplies builders, and package-level static helpers read and
 * assign fields on an instance directly.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProfileSample extends
        GeneratedMessage implements
        SampleOrBuilder {
    // Use ProfileSample.newBuilder() to construct.
    private ProfileSample(GeneratedMessage.Builder<?> builder) {
        // Carries over the builder's unknown fields so that tags the builder did not recognise
        // still reach writeTo.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves every field at its Java default; the static block calls initFields right after, so
     * the default instance gets empty lists and a default ItemBatch.
     */
    private ProfileSample(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared default instance, assigned once in the static block; its bitField is 0, so every
     * has-method on it returns false.
     */
    private static final ProfileSample defaultInstance;
    public static ProfileSample getDefaultInstance() {
        return defaultInstance;
    }

    public ProfileSample getDefaultInstanceTyped() {
        return defaultInstance;
    }

    /**
     * Tags this class does not map to a field are kept here and written back out at the end of
     * writeTo.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    private ProfileSample(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        super();
        // AgentState.controlFlag is read once, so one parse sees a single value even if the static
        // field changes during it.
        int controlFlag = AgentState.controlFlag;
        {
            // Runs first so that any field absent from the input reads as its default (0, false,
            // empty list, default ItemBatch).
            initFields();
            // Bits 2, 4, 16 and 32 record that sizes, flags, offsets or lengths were replaced by a
            // growable ArrayList; until then they still hold the immutable empty list from
            // initFields, and adding to it would throw.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which case 0 turns into loop
                    // exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            if (controlFlag == 0) {
                                break;
                            }
                        // parseUnknownField stores the field in the local unknownFields builder
                        // and returns false on an end-group tag, which also stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            } else if (controlFlag != 0) {
                                break;
                            }
                            if(controlFlag == 0)
                                break;
                        }
                        // Tag 16 is field 2 with varint wire type ((2 << 3) | 0); setting bit 1 is
                        // what makes hasStartTime true, even for a parsed value of 0.
                        case 16: {
                            bitField |= 1;
                            duration = input.readInt64();
                            if(controlFlag == 0)
                                break;
                        }
                        // Tag 24 is one unpacked element of field 3; each occurrence appends to
                        // sizes.
                        case 24: {
                            if ((mutable_bitField0_ & 2) != 2) {
                                sizes = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            sizes.add(input.readInt64());
                            if(controlFlag == 0)
                                break;
                        }
                        // Tag 26 is field 3 packed: a length prefix, then varints until the limit.
                        // For bytes 26, 3, 1, 172, 2 the limit is 3 and sizes gains 1 and 300.
                        case 26: {
                            int limit = input.pushLimit(input.readRawVarint32());
                            if (((mutable_bitField0_ & 2) != 2) &&
                                    input.getBytesUntilLimit() > 0) {
                                sizes = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                sizes.add(input.readInt64());
                                if(controlFlag != 0)
                                    break;
                            }
                            // Restoring the outer limit is required; otherwise later tags would be
                            // read against the packed run's exhausted limit.
                            input.popLimit(limit);
                            if(controlFlag == 0)
                                break;
                        }
                        // Tag 32 is one unpacked bool element of field 4.
                        case 32: {
                            if ((mutable_bitField0_ & 4) != 4) {
                                flags = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            flags.add(input.readBool());
                            if(controlFlag == 0)
                                break;
                        }
                        // Tag 34 is field 4 packed, handled the same way as tag 26 but reading
                        // bools.
                        case 34: {
                            int limit = input.pushLimit(input.readRawVarint32());
                            if (((mutable_bitField0_ & 4) != 4) &&
                                    input.getBytesUntilLimit() > 0) {
                                flags = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                flags.add(input.readBool());
                                if(controlFlag != 0)
                                    break;
                            }
                            input.popLimit(limit);
                            if(controlFlag == 0)
                                break;
                        }
                        // Tag 40 is field 5; bit 2 marks it present independently of whether the
                        // value is true.
                        case 40: {
                            bitField |= 2;
                            enabled = input.readBool();
                            if(controlFlag == 0)
                                break;
                        }
                        // Tags 48 and 50 are field 6 unpacked and packed, filling offsets.
                        case 48: {
                            if ((mutable_bitField0_ & 16) != 16) {
                                offsets = new ArrayList<>();
                                mutable_bitField0_ |= 16;
                            }
                            offsets.add(input.readInt64());
                            if(controlFlag == 0)
                                break;
                        }
                        case 50: {
                            int limit = input.pushLimit(input.readRawVarint32());
                            if (((mutable_bitField0_ & 16) != 16) &&
                                    input.getBytesUntilLimit() > 0) {
                                offsets = new ArrayList<>();
                                mutable_bitField0_ |= 16;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                offsets.add(input.readInt64());
                                if(controlFlag != 0)
                                    break;
                            }
                            input.popLimit(limit);
                            if(controlFlag == 0)
                                break;
                        }
                        // Tags 56 and 58 are field 7 unpacked and packed, filling lengths.
                        case 56: {
                            if ((mutable_bitField0_ & 32) != 32) {
                                lengths = new ArrayList<>();
                                mutable_bitField0_ |= 32;
                            }
                            lengths.add(input.readInt64());
                            if(controlFlag == 0)
                                break;
                        }
                        case 58: {
                            int limit = input.pushLimit(input.readRawVarint32());
                            if (((mutable_bitField0_ & 32) != 32) &&
                                    input.getBytesUntilLimit() > 0) {
                                lengths = new ArrayList<>();
                                mutable_bitField0_ |= 32;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                lengths.add(input.readInt64());
                                if(controlFlag != 0)
                                    break;
                            }
                            input.popLimit(limit);
                            if(controlFlag == 0)
                                break;
                        }
                        // Tag 66 is field 8, length-delimited. When detail is already present (bit
                        // 4), the new occurrence is merged into the earlier one through its
                        // builder instead of replacing it.
                        case 66: {
                            ItemListBuilder2 subBuilder = null;
                            if (((bitField) & 4) == 4) {
                                subBuilder = detail.getBuilder();
                            }
                            detail = input.readMessage(ItemBatch.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(detail);
                                detail = subBuilder.buildPartial();
                            }
                            bitField |= 4;
                            if(controlFlag == 0)
                                break;
                        }
                    }
                    // With a nonzero controlFlag the loop ends after handling a single tag.
                    if(controlFlag != 0){
                        done = true;
                        break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers can inspect what was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rethrown as InvalidProtocolBufferException, so callers
                // see one exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. Only lists that were swapped for an
                // ArrayList are wrapped; untouched ones already hold the immutable empty list.
                if (((mutable_bitField0_) & 2) == 2) {
                    sizes = Collections.unmodifiableList(sizes);
                }
                if (((mutable_bitField0_) & 4) == 4) {
                    flags = Collections.unmodifiableList(flags);
                }
                if (((mutable_bitField0_) & 16) == 16) {
                    offsets = Collections.unmodifiableList(offsets);
                }
                if (((mutable_bitField0_) & 32) == 32) {
                    lengths = Collections.unmodifiableList(lengths);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors4.getProfileSampleDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getProfileSampleFieldAccessorTable().ensureFieldAccessorsInitialized(
                ProfileSample.class, SnapshotBuilder.class);
    }

    public static Parser<ProfileSample> PARSER =
            new ProfileSampleParser();

    @Override
    public Parser<ProfileSample> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits for the optional fields: 1 is duration (field 2), 2 is enabled (field 5), 4 is
     * detail (field 8). The repeated fields have no bit; emptiness is their absent state.
     */
    private int bitField;
    public static final int DURATION_FIELD_NUMBER = 2;
    private long duration;

    /**
     * Tests bit 1, which the parser sets for field 2, the value stored in duration.
     */
    public boolean hasStartTime() {
        return ((bitField) & 1) == 1;
    }

    /**
     * Returns duration, which is 0 when field 2 was absent.
     */
    public long getStartTime() {
        return duration;
    }

    public static final int SIZES_FIELD_NUMBER = 3;
    private List<Long> sizes;

    /**
     * Returns the stored list itself; after the stream constructor it is either the shared empty
     * list or an unmodifiable wrapper.
     */
    public List<Long> getSampleIdsList() {
        return sizes;
    }

    public int getSampleIdsCount() {
        return sizes.size();
    }

    /**
     * Unboxes the element and throws IndexOutOfBoundsException for an index outside 0..count-1.
     */
    public long getSampleIds(int index) {
        return sizes.get(index);
    }

    public static final int FLAGS_FIELD_NUMBER = 4;
    private List<Boolean> flags;

    public List<Boolean> getFlagsList() {
        return flags;
    }

    public int getFlagsCount() {
        return flags.size();
    }

    public boolean getFlags(int index) {
        return flags.get(index);
    }

    public static final int ENABLED_FIELD_NUMBER = 5;
    private boolean enabled;

    /**
     * Tests bit 2, which tracks field 5, the value stored in enabled.
     */
    public boolean hasEndTime() {
        return ((bitField) & 2) == 2;
    }

    /**
     * Returns the value of field 5 itself, not a presence bit; use hasEndTime for presence.
     */
    public boolean hasCount() {
        return enabled;
    }

    public static final int OFFSETS_FIELD_NUMBER = 6;
    private List<Long> offsets;

    public List<Long> getCountsList() {
        return offsets;
    }

    public int getCountsCount() {
        return offsets.size();
    }

    public long getCounts(int index) {
        return offsets.get(index);
    }

    public static final int LENGTHS_FIELD_NUMBER = 7;
    private List<Long> lengths;

    public List<Long> getDurationsList() {
        return lengths;
    }

    public int getDurationsCount() {
        return lengths.size();
    }

    public long getDurations(int index) {
        return lengths.get(index);
    }

    public static final int DETAIL_FIELD_NUMBER = 8;
    private ItemBatch detail;

    public boolean hasDetail() {
        // Tests bit 4. Without it, getDetail still returns the default ItemBatch rather than null.
        return ((bitField) & 4) == 4;
    }

    @Override 
    public ItemBatch getDetail() {
        return detail;
    }

    /**
     * Returns the same detail object as getDetail, typed through RuleListOrBuilder3.
     */
    public RuleListOrBuilder3 getRules() {
        return detail;
    }

    private void
    initFields() {
        duration = 0L;
        sizes = Collections.emptyList();
        flags = Collections.emptyList();
        enabled = false;
        offsets = Collections.emptyList();
        lengths = Collections.emptyList();
        detail = ItemBatch.getDefaultInstance();
    }

    /**
     * -1 means not yet computed and 1 means initialized; no other value is ever stored here.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean
    isInitialized() {
        // Always ends up true, because this message has no required fields to check.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void
    writeTo(CodedOutputStream output)
            throws IOException {
        int controlFlag = AgentState.controlFlag;
        // Fills memoizedSerializedSize before writing; the returned count is not used here.
        getSerializedSize();
        // Optional fields are written only when their bit is set, so a field marked present with
        // value 0 is still emitted.
        if (((bitField) & 1) == 1) {
            output.writeInt64(2, duration);
        }
        // Repeated fields are written unpacked, one tag per element, even when they arrived
        // packed.
        for (int i = 0; i < sizes.size(); i++) {
            output.writeInt64(3, sizes.get(i));
            if(controlFlag != 0)
                break;
        }
        for (int i = 0; i < flags.size(); i++) {
            output.writeBool(4, flags.get(i));
            if(controlFlag != 0)
                break;
        }
        if (((bitField) & 2) == 2) {
            output.writeBool(5, enabled);
        }
        for (int i = 0; i < offsets.size(); i++) {
            output.writeInt64(6, offsets.get(i));
            if(controlFlag != 0)
                break;
        }
        for (int i = 0; i < lengths.size(); i++) {
            output.writeInt64(7, lengths.get(i));
            if(controlFlag != 0)
                break;
        }
        if (((bitField) & 4) == 4) {
            output.writeMessage(8, detail);
        }
        // Unknown fields go last, after all known fields.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not computed yet; after the first call the cached value is returned
     * unchanged.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int controlFlag = AgentState.controlFlag;
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField) & 1) == 1) {
            // computeInt64Size includes the one-byte tag. A duration of 5 costs 2 bytes, and any
            // negative value costs 11, because negative int64 varints take 10 bytes.
            size += CodedOutputStream.computeInt64Size(2, duration);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < sizes.size(); i++) {
                // Sums the varint widths without tags. For sizes [1, 300] that is 1 + 2 = 3 bytes.
                dataSize += CodedOutputStream.computeInt64SizeNoTag(sizes.get(i));
                if(controlFlag != 0)
                    break;
            }
            size += dataSize;
            // Adds one tag byte per element, because tag 24 fits in one byte. The [1, 300] example
            // totals 3 + 2 = 5 bytes.
            size += 1 * getSampleIdsList().size();
        }
        {
            int dataSize = 0;
            // Each bool encodes as one byte, so the data size is the element count. Three flags
            // give 3 data bytes plus 3 tag bytes, 6 in all.
            dataSize = 1 * getFlagsList().size();
            size += dataSize;
            size += 1 * getFlagsList().size();
        }
        if (((bitField) & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(5, enabled);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < offsets.size(); i++) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(offsets.get(i));
                if(controlFlag != 0)
                    break;
            }
            size += dataSize;
            size += 1 * getCountsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < lengths.size(); i++) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(lengths.get(i));
                if(controlFlag != 0)
                    break;
            }
            size += dataSize;
            size += 1 * getDurationsList().size();
        }
        if (((bitField) & 4) == 4) {
            // computeMessageSize counts the tag, the length prefix and the nested body.
            size += CodedOutputStream.computeMessageSize(8, detail);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object
    writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the GeneratedMessage replacement object rather than this
        // class's fields.
        return super.writeReplace();
    }

    public static ProfileSample parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload hands its input to PARSER; malformed bytes surface as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static ProfileSample parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProfileSample parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProfileSample parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProfileSample parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static ProfileSample parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ProfileSample parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes, so several
        // messages can share one stream.
        return PARSER.parseDelimitedFrom(input);
    }
    public static ProfileSample parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProfileSample parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static ProfileSample parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static SnapshotBuilder
    newBuilder() {
        return SnapshotBuilder.newInstance();
    }
    public SnapshotBuilder
    newBuilderFresh() {
        return newBuilder();
    }
    public static SnapshotBuilder
    newBuilder(ProfileSample prototype) {
        // Starts from an empty builder and merges the prototype in, so the builder begins with a
        // copy of its fields.
        return newBuilder().mergeSnapshot(prototype);
    }
    public SnapshotBuilder
    createBuilder() {
        return newBuilder(this);
    }

    protected SnapshotBuilder
    newBuilder(BuilderParent parent) {
        // The parent is passed on to SnapshotBuilder for use as a nested builder.
        SnapshotBuilder builder = new SnapshotBuilder(parent, null);
        return builder;
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
        return createBuilder();
    }

    @Override
    public Message.Builder newBuilderForType() {
        return newBuilderFresh();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return getDefaultInstanceTyped();
    }

    static {
        // The default instance is built here, once, through the constructor that skips parsing.
        defaultInstance = new ProfileSample(true);
        defaultInstance.initFields();
    }

    ProfileSample(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
        // Package-level entry to the private stream constructor; the marker only tells this
        // overload apart from the private one.
        this(input, extensionRegistry);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        // Returns the alwaysUseFieldBuilders flag inherited from GeneratedMessage.
        return alwaysUseFieldBuilders;
    }

    ProfileSample(GeneratedMessage.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    /**
     * Assigns duration directly and leaves bitField untouched, so hasStartTime and writeTo ignore
     * the value until setBitField sets bit 1.
     */
    static long setDuration(ProfileSample instance, long value) {
        instance.duration = value;
        return value;
    }

    /**
     * Stores the given list as is, without an unmodifiable wrapper; the getters then expose that
     * same list.
     */
    static List setSizes(ProfileSample instance, List value) {
        instance.sizes = value;
        return value;
    }

    static List setFlags(ProfileSample instance, List value) {
        instance.flags = value;
        return value;
    }

    /**
     * Assigns field 5 without setting bit 2; writeTo emits it only after setBitField includes that
     * bit.
     */
    static boolean setEnabled(ProfileSample instance, boolean value) {
        instance.enabled = value;
        return value;
    }

    static List setOffsets(ProfileSample instance, List value) {
        instance.offsets = value;
        return value;
    }

    static List setLengths(ProfileSample instance, List value) {
        instance.lengths = value;
        return value;
    }

    /**
     * Replaces detail without setting bit 4, which hasDetail and writeTo both depend on.
     */
    static ItemBatch setDetail(ProfileSample instance, ItemBatch value) {
        instance.detail = value;
        return value;
    }

    /**
     * Overwrites all three presence bits at once; pass the combined mask, for example 1 | 4 = 5 to
     * mark duration and detail present.
     */
    static int setBitField(ProfileSample instance, int value) {
        instance.bitField = value;
        return value;
    }

    /**
     * Return the stored lists themselves so that package code can read or reuse them.
     */
    static List getSizesStatic(ProfileSample instance) {
        return instance.sizes;
    }

    static List getFlagsStatic(ProfileSample instance) {
        return instance.flags;
    }

    static List getOffsetsStatic(ProfileSample instance) {
        return instance.offsets;
    }

    static List getLengthsStatic(ProfileSample instance) {
        return instance.lengths;
    }
}
