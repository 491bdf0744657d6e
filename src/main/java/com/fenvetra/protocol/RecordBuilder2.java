/*
 * Builds ControllerPolicy messages from seven fields: four longs and three nested PageList
 * messages, each guarded by its own bit in presenceBits. A nested field lives either as a plain
 * PageList or, once its field builder exists, inside a SingleFieldBuilder. Getters, setters,
 * merges and clears check which of the two currently holds it. mergeFromRecord copies only fields
 * the source reports as present, and it merges nested messages into a non-default value already
 * set. buildPartial writes all seven values and a copy of the bits into a new ControllerPolicy;
 * stream parsing and clone both go through mergeFromRecord.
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
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;
import com.fenvetra.ee.rest.controller.RepeatedItemsBuilder;

import java.io.IOException;

public final class RecordBuilder2 extends GeneratedMessage.Builder<RecordBuilder2>
        implements RecordOrBuilder4 {

    /**
     * Start time, bit 0x1. It is read through getStart and written to the record with
     * setStartTime.
     */
    private long startTime;
    /**
     * Plain form of the first nested list, bit 0x2. It is set to null once startLocationBuilder
     * exists, so read it only while that builder is null.
     */
    private PageList startLocation;
    /**
     * Created lazily by startLocationFieldBuilder. Once non-null, it alone holds the first nested
     * list.
     */
    private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> startLocationBuilder;
    /**
     * Second nested list, bit 0x4. It follows the same ownership rule as startLocation, paired
     * with endLocationBuilder.
     */
    private PageList endLocation;
    private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> endLocationBuilder;
    /**
     * Bit 0x8. It is exposed through getEnd and written to the record with setWindowSize.
     */
    private long duration;
    /**
     * Bit 0x10. It is exposed through getOwner and written to the record with setOffset.
     */
    private long sampleCount;
    /**
     * Third nested list, bit 0x20. Its ownership is shared with originBuilder as for
     * startLocation.
     */
    private PageList origin;
    private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> originBuilder;
    /**
     * Bit 0x40. It is exposed through getDeadline and written to the record with setPageSize.
     */
    private long offset;
    // one bit per field, set when that field has a value
    private int presenceBits;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getControllerPolicyDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getControllerPolicyFieldAccessorTable().ensureFieldAccessorsInitialized(ControllerPolicy.class,
                RecordBuilder2.class);
    }

    { startLocation = PageList.getDefaultInstance(); }
    { endLocation = PageList.getDefaultInstance(); }
    { origin = PageList.getDefaultInstance(); }

    private RecordBuilder2() {
        maybeForceBuilderInitialization();
    }

    private RecordBuilder2(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When field builders are forced, all three SingleFieldBuilders are created at once, which
     * also nulls the three plain fields.
     */
    private void maybeForceBuilderInitialization() {
        if (ControllerPolicy.useFieldBuilders()) {
            startLocationFieldBuilder();
            endLocationFieldBuilder();
            originFieldBuilder();
        }
    }

    private static RecordBuilder2 create() {
        return new RecordBuilder2();
    }

    @Override
    public RecordBuilder2 clear() {
        int flag = AgentState.branchFlag;
        super.clear();
        this.startTime = 0L;
        this.presenceBits = (this.presenceBits & (~ 0x1));
        if (this.startLocationBuilder == null) {
            startLocation = PageList.getDefaultInstance();
            if (flag != 0) {
                startLocationBuilder.clear();
            }
        } else {
            startLocationBuilder.clear();
        }
        presenceBits &= (~0x2);
        if (this.endLocationBuilder == null) {
            this.endLocation = PageList.getDefaultInstance();
            if (flag != 0) {
                endLocationBuilder.clear();
            }
        } else {
            endLocationBuilder.clear();
        }
        presenceBits &= (~ 0x4);
        this.duration = 0;
        presenceBits &= (~ 0x8);
        this.sampleCount = 0;
        presenceBits &= (~ 0x10);
        if (originBuilder == null) {
            origin = PageList.getDefaultInstance();
            if (flag != 0) {
                originBuilder.clear();
            }
        } else {
            originBuilder.clear();
        }
        presenceBits = (this.presenceBits & (~ 0x20));
        this.offset = 0;
        presenceBits = (this.presenceBits & (~ 0x40));
        return this;
    }

    @Override
    public RecordBuilder2 clone() {
        // Snapshot copy: only fields whose bits are set, plus unknown fields, reach the new
        // builder.
        return create().mergeFromRecord(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getControllerPolicyDescriptor();
    }

    @Override
    public ControllerPolicy getDefaultInstanceForType() {
        return ControllerPolicy.getDefaultInstance();
    }

    @Override
    public ControllerPolicy build() {
        ControllerPolicy record = buildPartial();
        if (!record.isInitialized()) {
            throw newUninitializedMessageException(record);
        }
        return record;
    }

    @Override
    public ControllerPolicy buildPartial() {
        ControllerPolicy record = new ControllerPolicy(this, null);
        int flag = AgentState.branchFlag;
        int i = 0;
        int j = this.presenceBits;
        if ((j & 0x1) == 1) {
            i |= 0x1;
        }
        ControllerPolicy.setStartTime(record, this.startTime);
        if ((j & 0x2) == 2) {
            i |= 0x2;
        }
        if (this.startLocationBuilder == null) {
            ControllerPolicy.setFirst(record, startLocation);
            if (flag != 0) {
                ControllerPolicy.setFirst(record, startLocationBuilder.build());
            }
        } else {
            ControllerPolicy.setFirst(record, startLocationBuilder.build());
        }
        if ((j & 0x4) == 4) {
            i |= 0x4;
        }
        if (this.endLocationBuilder == null) {
            ControllerPolicy.setSecond(record, endLocation);
            if (flag != 0) {
                ControllerPolicy.setSecond(record, endLocationBuilder.build());
            }
        } else {
            ControllerPolicy.setSecond(record, endLocationBuilder.build());
        }
        if ((j & 0x8) == 8) {
            i |= 0x8;
        }
        ControllerPolicy.setWindowSize(record, this.duration);
        if ((j & 0x10) == 16) {
            i |= 0x10;
        }
        ControllerPolicy.setOffset(record, this.sampleCount);
        if ((j & 0x20) == 32) {
            i |= 0x20;
        }
        if (this.originBuilder == null) {
            ControllerPolicy.setThird(record, origin);
            if (flag != 0) {
                ControllerPolicy.setThird(record, originBuilder.build());
            }
        } else {
            ControllerPolicy.setThird(record, originBuilder.build());
        }
        if ((j & 0x40) == 64) {
            i |= 0x40;
        }
        // offset goes to setPageSize and sampleCount to setOffset, exactly as the calls above pair
        // them.
        ControllerPolicy.setPageSize(record, this.offset);
        ControllerPolicy.setBitField(record, i);
        onBuilt();
        return record;
    }

    @Override
    public RecordBuilder2 mergeFrom(Message message) {
        if ((message instanceof ControllerPolicy)) {
            return mergeFromRecord((ControllerPolicy) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public RecordBuilder2 mergeFromRecord(ControllerPolicy record) {
        // An identity match with the default instance skips the merge entirely, unknown fields
        // included.
        if (record == ControllerPolicy.getDefaultInstance()) {
            return this;
        }
        // Long fields are overwritten through their setters, while nested fields go through merge
        // methods so existing content is combined rather than replaced.
        if (record.hasStart()) {
            setStartTime(record.getStart());
        }
        if (record.hasCreated()) {
            mergeStartLocation(record.getCreated());
        }
        if (record.hasUpdated()) {
            mergeEndLocation(record.getUpdated());
        }
        if (record.hasEnd()) {
            setDuration(record.getEnd());
        }
        if (record.hasOwner()) {
            setSampleCount(record.getOwner());
        }
        if (record.hasMeta()) {
            mergeOrigin(record.getMeta());
        }
        if (record.hasDeadline()) {
            setOffset(record.getDeadline());
        }
        mergeUnknownFields(record.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public RecordBuilder2 mergeFrom(CodedInputStream stream,
                                            ExtensionRegistryLite registry) throws IOException {
        ControllerPolicy record = null;
        // A parse error still merges the partly read message in the finally block before the
        // exception is rethrown.
        try {
            record = (ControllerPolicy) 
                    ControllerPolicy.PARSER.parsePartialFrom(stream, registry);
        } catch (InvalidProtocolBufferException e) {
            record = (ControllerPolicy) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (record != null) {
                mergeFromRecord(record);
            }
        }
        return this;
    }

    
    public boolean hasStart() {
        return ((this.presenceBits & 0x1) == 1);
    }

    public long getStart() {
        return this.startTime;
    }

    /**
     * Sets bit 0x1 even for 0, so hasStart stays true after an explicit zero.
     */
    public RecordBuilder2 setStartTime(long value) {
        this.presenceBits |= 0x1;
        startTime = value;
        onChanged();
        return this;
    }

    public RecordBuilder2 clearStartTime() {
        this.presenceBits = (this.presenceBits & (~ 0x1));
        startTime = 0L;
        onChanged();
        return this;
    }

    public boolean hasCreated() {
        return ((this.presenceBits & 0x2) == 2);
    }

    /**
     * Returns the field builder's current message when one exists, otherwise the plain value,
     * which is the default instance if never set.
     */
    public PageList getCreated() {
        if (startLocationBuilder == null) {
            return this.startLocation;
        }
        return (PageList) this.startLocationBuilder.getMessage();
    }

    /**
     * Null is rejected only on the plain-value path. Bit 0x2 is set after the value is stored.
     */
    public RecordBuilder2 setStartLocation(PageList value) {
        int flag = AgentState.branchFlag;
        if (startLocationBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            startLocation = value;
            onChanged();
            if (flag != 0) {
                startLocationBuilder.setMessage(value);
            }
        } else {
            startLocationBuilder.setMessage(value);
        }
        this.presenceBits |= 0x2;
        return this;
    }

    /**
     * Stores the result of builderForValue.build() taken at call time.
     */
    public RecordBuilder2 setStartLocation(RepeatedItemsBuilder builderForValue) {
        int flag = AgentState.branchFlag;
        if (startLocationBuilder == null) {
            startLocation = builderForValue.build();
            onChanged();
            if (flag != 0) {
                startLocationBuilder.setMessage(builderForValue.build());
            }
        } else {
            startLocationBuilder.setMessage(builderForValue.build());
        }
        this.presenceBits |= 0x2;
        return this;
    }

    /**
     * Combines only when bit 0x2 is set and the current value is not the default instance;
     * otherwise value simply replaces it. On a fresh builder, the first merge stores value itself.
     * A second merge builds newBuilderFrom(existing).mergeOther(value).buildPartial().
     */
    public RecordBuilder2 mergeStartLocation(PageList value) {
        int flag = AgentState.branchFlag;
        if (startLocationBuilder == null) {
            if (((this.presenceBits & 0x2) == 2)
                    && (this.startLocation != PageList.getDefaultInstance())) {
                startLocation = 
                        PageList.newBuilderFrom(startLocation).mergeOther(value).buildPartial();
                if (flag != 0) {
                    startLocation = value;
                }
            } else {
                startLocation = value;
            }
            onChanged();
            if (flag != 0) {
                startLocationBuilder.mergeFrom(value);
            }
        } else {
            startLocationBuilder.mergeFrom(value);
        }
        presenceBits |= 0x2;
        return this;
    }

    /**
     * Resets to the default instance, or clears the field builder if one exists, then drops bit
     * 0x2.
     */
    public RecordBuilder2 clearStartLocation() {
        int flag = AgentState.branchFlag;
        if (startLocationBuilder == null) {
            startLocation = PageList.getDefaultInstance();
            onChanged();
            if (flag != 0) {
                startLocationBuilder.clear();
            }
        } else {
            startLocationBuilder.clear();
        }
        this.presenceBits = (this.presenceBits & (~ 0x2));
        return this;
    }

    /**
     * Sets bit 0x2 and moves the field into builder form before handing out the nested builder. As
     * a result, the field counts as present even if the caller never edits it.
     */
    public RepeatedItemsBuilder getStartLocationBuilder() {
        this.presenceBits |= 0x2;
        onChanged();
        return (RepeatedItemsBuilder) startLocationFieldBuilder().getBuilder();
    }

    /**
     * Returns the live builder view when a field builder exists, so callers see edits made through
     * getStartLocationBuilder.
     */
    public ItemListOrBuilder getCreatedOrBuilder() {
        if (startLocationBuilder != null) {
            return (ItemListOrBuilder) startLocationBuilder.getMessageOrBuilder();
        }
        return startLocation;
    }

    /**
     * Hands the current plain value, this builder's parent for children and its clean state to a
     * new SingleFieldBuilder. It then nulls startLocation, so only the builder holds the value
     * from then on.
     */
    private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> startLocationFieldBuilder() {
        if (startLocationBuilder == null) {
            startLocationBuilder = 
                    new SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder>(startLocation,
                            getParentForChildren(), isClean());
            startLocation = null;
        }
        return startLocationBuilder;
    }

    public boolean hasUpdated() {
        return ((presenceBits & 0x4) == 4);
    }

    /**
     * Same two-form lookup as getCreated, for the second nested list.
     */
    public PageList getUpdated() {
        if (endLocationBuilder == null) {
            return endLocation;
        }
        return (PageList) endLocationBuilder.getMessage();
    }

    /**
     * Same rules as setStartLocation, using bit 0x4.
     */
    public RecordBuilder2 setEndLocation(PageList value) {
        int flag = AgentState.branchFlag;
        if (endLocationBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            endLocation = value;
            onChanged();
            if (flag != 0) {
                this.endLocationBuilder.setMessage(value);
            }
        } else {
            endLocationBuilder.setMessage(value);
        }
        presenceBits |= 0x4;
        return this;
    }

    public RecordBuilder2 setEndLocation(RepeatedItemsBuilder builderForValue) {
        int flag = AgentState.branchFlag;
        if (endLocationBuilder == null) {
            endLocation = builderForValue.build();
            onChanged();
            if (flag != 0) {
                endLocationBuilder.setMessage(builderForValue.build());
            }
        } else {
            endLocationBuilder.setMessage(builderForValue.build());
        }
        presenceBits |= 0x4;
        return this;
    }

    /**
     * Same merge rule as mergeStartLocation, guarded by bit 0x4.
     */
    public RecordBuilder2 mergeEndLocation(PageList value) {
        int flag = AgentState.branchFlag;
        if (endLocationBuilder == null) {
            if (((this.presenceBits & 0x4) == 4)
                    && (this.endLocation != PageList.getDefaultInstance())) {
                endLocation = 
                        PageList.newBuilderFrom(endLocation).mergeOther(value).buildPartial();
                if (flag != 0) {
                    endLocation = value;
                }
            } else {
                endLocation = value;
            }
            onChanged();
            if (flag != 0) {
                endLocationBuilder.mergeFrom(value);
            }
        } else {
            endLocationBuilder.mergeFrom(value);
        }
        presenceBits |= 0x4;
        return this;
    }

    public RecordBuilder2 clearEndLocation() {
        int flag = AgentState.branchFlag;
        if (endLocationBuilder == null) {
            endLocation = PageList.getDefaultInstance();
            onChanged();
            if (flag != 0) {
                endLocationBuilder.clear();
            }
        } else {
            endLocationBuilder.clear();
        }
        presenceBits &= (~0x4);
        return this;
    }

    /**
     * Marks bit 0x4 present and switches endLocation to builder form before returning the nested
     * builder.
     */
    public RepeatedItemsBuilder getEndLocationBuilder() {
        presenceBits |= 0x4;
        onChanged();
        return (RepeatedItemsBuilder) endLocationFieldBuilder().getBuilder();
    }

    public ItemListOrBuilder getUpdatedOrBuilder() {
        if (endLocationBuilder != null) {
            return (ItemListOrBuilder) endLocationBuilder.getMessageOrBuilder();
        }
        return endLocation;
    }

    /**
     * After the first call, endLocation is null and endLocationBuilder owns the value.
     */
    private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> endLocationFieldBuilder() {
        if (endLocationBuilder == null) {
            endLocationBuilder = 
                    new SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder>(endLocation,
                            getParentForChildren(), isClean());
            endLocation = null;
        }
        return endLocationBuilder;
    }

    public boolean hasEnd() {
        return ((this.presenceBits & 0x8) == 8);
    }

    public long getEnd() {
        return this.duration;
    }

    /**
     * Sets bit 0x8 for any value, zero included.
     */
    public RecordBuilder2 setDuration(long value) {
        presenceBits |= 0x8;
        duration = value;
        onChanged();
        return this;
    }

    /**
     * Drops bit 0x8 and restores 0, so a later buildPartial writes 0 with the bit unset.
     */
    public RecordBuilder2 clearDuration() {
        presenceBits = (this.presenceBits & (~0x8));
        duration = 0L;
        onChanged();
        return this;
    }

    public boolean hasOwner() {
        return ((this.presenceBits & 0x10) == 16);
    }

    public long getOwner() {
        return this.sampleCount;
    }

    /**
     * Sets bit 0x10; the value lands in the record through setOffset.
     */
    public RecordBuilder2 setSampleCount(long value) {
        presenceBits |= 0x10;
        sampleCount = value;
        onChanged();
        return this;
    }

    public RecordBuilder2 clearSampleCount() {
        this.presenceBits = (this.presenceBits & (~ 0x10));
        sampleCount = 0L;
        onChanged();
        return this;
    }

    public boolean hasMeta() {
        return ((this.presenceBits & 0x20) == 32);
    }

    /**
     * Same two-form lookup as getCreated, for the third nested list.
     */
    public PageList getMeta() {
        if (originBuilder == null) {
            return origin;
        }
        return (PageList) originBuilder.getMessage();
    }

    public RecordBuilder2 setOrigin(PageList value) {
        int flag = AgentState.branchFlag;
        if (originBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            origin = value;
            onChanged();
            if (flag != 0) {
                originBuilder.setMessage(value);
            }
        } else {
            originBuilder.setMessage(value);
        }
        presenceBits |= 0x20;
        return this;
    }

    public RecordBuilder2 setOrigin(RepeatedItemsBuilder builderForValue) {
        int flag = AgentState.branchFlag;
        if (originBuilder == null) {
            origin = builderForValue.build();
            onChanged();
            if (flag != 0) {
                originBuilder.setMessage(builderForValue.build());
            }
        } else {
            originBuilder.setMessage(builderForValue.build());
        }
        presenceBits |= 0x20;
        return this;
    }

    /**
     * Same merge rule as mergeStartLocation, guarded by bit 0x20.
     */
    public RecordBuilder2 mergeOrigin(PageList value) {
        int flag = AgentState.branchFlag;
        if (originBuilder == null) {
            if (((this.presenceBits & 0x20) == 32)
                    && (origin != PageList.getDefaultInstance())) {
                origin = 
                        PageList.newBuilderFrom(origin).mergeOther(value).buildPartial();
                if (flag != 0) {
                    origin = value;
                }
            } else {
                origin = value;
            }
            onChanged();
            if (flag != 0) {
                originBuilder.mergeFrom(value);
            }
        } else {
            originBuilder.mergeFrom(value);
        }
        presenceBits |= 0x20;
        return this;
    }

    public RecordBuilder2 clearOrigin() {
        int flag = AgentState.branchFlag;
        if (originBuilder == null) {
            origin = PageList.getDefaultInstance();
            onChanged();
            if (flag != 0) {
                originBuilder.clear();
            }
        } else {
            originBuilder.clear();
        }
        presenceBits = (this.presenceBits & (~0x20));
        return this;
    }

    /**
     * Marks bit 0x20 present and switches origin to builder form, bypassing the plain-value paths
     * from then on.
     */
    public RepeatedItemsBuilder getOriginBuilder() {
        presenceBits |= 0x20;
        onChanged();
        return (RepeatedItemsBuilder) originFieldBuilder().getBuilder();
    }

    public ItemListOrBuilder getMetaOrBuilder() {
        if (originBuilder != null) {
            return (ItemListOrBuilder) originBuilder.getMessageOrBuilder();
        }
        return origin;
    }

    /**
     * Passes origin to the new SingleFieldBuilder, then nulls origin so only originBuilder holds
     * the value.
     */
    private SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder> originFieldBuilder() {
        if (originBuilder == null) {
            originBuilder = 
                    new SingleFieldBuilder<PageList, RepeatedItemsBuilder, ItemListOrBuilder>(origin,
                            getParentForChildren(), isClean());
            origin = null;
        }
        return originBuilder;
    }

    public boolean hasDeadline() {
        return ((this.presenceBits & 0x40) == 64);
    }

    public long getDeadline() {
        return this.offset;
    }

    /**
     * Sets bit 0x40; the value lands in the record through setPageSize.
     */
    public RecordBuilder2 setOffset(long value) {
        presenceBits |= 0x40;
        offset = value;
        onChanged();
        return this;
    }

    public RecordBuilder2 clearOffset() {
        presenceBits = (this.presenceBits & (~0x40));
        offset = 0L;
        onChanged();
        return this;
    }

    static RecordBuilder2 newBuilder() {
        return create();
    }

    /**
     * Package-visible constructor that forwards the parent to the private constructor; the marker
     * only selects this overload.
     */
    RecordBuilder2(Object parent, BuilderMarker access) {
        this(parent);
    }
}
