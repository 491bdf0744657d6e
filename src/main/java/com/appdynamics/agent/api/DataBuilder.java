/*
 * Builds MachineSnapshotPolicy messages through the protobuf GeneratedMessage builder machinery.
 * The message has one nested SnapshotBatch field plus a boolean, an int and a bytes field, and
 * each has a has/get/set/clear group. presenceBits records which fields were set: 1 for the nested
 * message, 2 for the boolean, 4 for the int and 8 for the bytes. The nested message lives either
 * as a plain value in config or, once ensureConfigBuilder runs, inside configBuilder, and each
 * accessor checks which of the two holds it. buildPartial copies the fields and presence bits into
 * a new message, while mergeOther and the stream mergeFrom feed messages back in field by field.
 */
package com.appdynamics.agent.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class DataBuilder extends GeneratedMessage.Builder<DataBuilder>
        implements MetricOrBuilder2
{
    // Bit set recording which fields have been explicitly set.
    private int presenceBits;
    /**
     * Holds the nested message only while configBuilder is null; ensureConfigBuilder sets it to
     * null when it hands the value to the field builder, so read the field through getKey or
     * getKeyOrBuilder.
     */
    private SnapshotBatch        config;
    /**
     * Created lazily by ensureConfigBuilder, or at construction when alwaysUseFieldBuilders is on;
     * no method here sets it back to null, so after creation it is the only holder of the nested
     * message.
     */
    private SingleFieldBuilder<SnapshotBatch, MetricsBuilder, ReportOrBuilder> configBuilder;
    private boolean              enabled;
    /**
     * Zero here means unset only when bit 4 of presenceBits is clear, because setCount(0) stores
     * the same value with the bit set.
     */
    private int                  count;
    /**
     * Starts as ByteString.EMPTY rather than null, and setData rejects null.
     */
    private ByteString           data;

    /**
     * Fields start at their defaults with presenceBits zero, so every has method answers false
     * until a setter or merge runs.
     */
    private DataBuilder()
    {
        this.config = SnapshotBatch.getDefaultInstance();
        this.data = ByteString.EMPTY;

        maybeForceBuilderInitialization();
    }

    private DataBuilder(Object parent)
    {
        // The parent argument goes through BuilderParents.parent before reaching the base builder;
        // the fields are then initialised exactly as in the parentless constructor.
        super(BuilderParents.parent(parent));

        this.config = SnapshotBatch.getDefaultInstance();
        this.data = ByteString.EMPTY;

        maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ApiDescriptors.getEntryDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ApiDescriptors.getEntryAccessorTable().ensureFieldAccessorsInitialized(MachineSnapshotPolicy.class,
                                                                                      DataBuilder.class);
    }

    /**
     * When the message class asks for field builders up front, the nested field moves into
     * configBuilder now instead of on the first getConfigBuilder call.
     */
    private void maybeForceBuilderInitialization()
    {
        if (MachineSnapshotPolicy.alwaysUseFieldBuilders())
            ensureConfigBuilder();
    }

    private static DataBuilder create()
    {
        return new DataBuilder();
    }

    public DataBuilder clear()
    {
        super.clear();
        // Once configBuilder exists it is cleared in place and kept, so the field is still reached
        // through it afterwards.
        if (this.configBuilder == null) {
            this.config = SnapshotBatch.getDefaultInstance();
            if (AgentState.mode != 0)
                this.configBuilder.clear();
        }
        else {
            this.configBuilder.clear();
        }

        // -2, -3, -5 and -9 are the complements of 1, 2, 4 and 8, so each mask clears one presence
        // bit and keeps the rest.
        this.presenceBits &= -2;
        this.enabled = false;
        this.presenceBits &= -3;
        this.count = 0;
        this.presenceBits &= -5;
        this.data = ByteString.EMPTY;
        this.presenceBits &= -9;
        return this;
    }

    public DataBuilder clone()
    {
        // Copies by building a partial message and merging it into a new parentless builder;
        // mergeOther skips any field whose presence bit is clear.
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
        return ApiDescriptors.getEntryDescriptor();
    }

    public MachineSnapshotPolicy getDefaultInstanceForType()
    {
        return MachineSnapshotPolicy.getDefaultInstance();
    }

    public MachineSnapshotPolicy build()
    {
        // Same as buildPartial, but throws the uninitialized-message exception when the result
        // reports itself uninitialized.
        MachineSnapshotPolicy result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public MachineSnapshotPolicy buildPartial()
    {
        MachineSnapshotPolicy result = new MachineSnapshotPolicy(this, null);

        // The builder and message bit layouts match, so each bit passes straight through; for
        // example presenceBits 0b1001 (config and data set) gives to_bitField 9.
        int from_bitField = this.presenceBits;
        int to_bitField = 0;
        if ((from_bitField & 0x1) == 1) to_bitField |= 1;

        if (this.configBuilder == null) {
            MachineSnapshotPolicy.setCondition(result, this.config);
            if (AgentState.mode != 0)
                MachineSnapshotPolicy.setCondition(result, (SnapshotBatch)this.configBuilder.build());
        }
        else {
            MachineSnapshotPolicy.setCondition(result, (SnapshotBatch)this.configBuilder.build());
        }

        if ((from_bitField & 0x2) == 2) to_bitField |= 2;

        // Scalars are copied whether or not their bit is set, so presence travels only in the bit
        // field stored below; an unset count still arrives as 0 with bit 4 clear.
        MachineSnapshotPolicy.setEnabled(result, this.enabled);

        if ((from_bitField & 0x4) == 4) to_bitField |= 4;

        MachineSnapshotPolicy.setType(result, this.count);

        if ((from_bitField & 0x8) == 8) to_bitField |= 8;

        MachineSnapshotPolicy.setPayload(result, this.data);

        MachineSnapshotPolicy.setBitField0(result, to_bitField);
        onBuilt();
        return result;
    }

    public DataBuilder mergeFrom(Message other)
    {
        // Messages of the same type take the field-by-field path; any other type falls back to the
        // descriptor-driven merge in the base class.
        if ((other instanceof MachineSnapshotPolicy)) {
            return mergeOther((MachineSnapshotPolicy)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public DataBuilder mergeOther(MachineSnapshotPolicy other)
    {
        // Merging the shared default instance does nothing. Otherwise the nested message is merged
        // recursively, while the three scalar fields are overwritten, each only when the source
        // marks it present.
        if (other == MachineSnapshotPolicy.getDefaultInstance()) return this;
        if (other.hasKey())
            mergeConfig(other.getKey());
        if (other.hasActive()) {
            setEnabled(other.getActive());
        }
        if (other.hasRank()) {
            setCount(other.getRank());
        }
        if (other.hasTagged()) {
            setData(other.getTagBytes());
        }
        // Unknown fields from the source are kept, so data with no accessor here survives the
        // merge.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized()
    {
        // No field is checked here, so this builder reports itself ready in any state.
        return true;
    }

    public DataBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // On a parse failure, the part read before the error is still merged by the finally block
        // and the exception is then rethrown, so a caller that catches it keeps those partly read
        // fields.
        MachineSnapshotPolicy parsedMessage = null;
        try {
            parsedMessage = (MachineSnapshotPolicy)MachineSnapshotPolicy.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (MachineSnapshotPolicy)e.getUnfinishedMessage();
            throw e; } finally {
            if (parsedMessage != null) mergeOther(parsedMessage);
        }
        return this;
    }

    public boolean hasKey()
    {
        return (this.presenceBits & 0x1) == 1;
    }

    public SnapshotBatch getKey()
    {
        // Reads from whichever holder owns the nested message; after ensureConfigBuilder config is
        // null, so the builder's current message is returned.
        if (this.configBuilder == null) {
            return this.config;
        }
        return (SnapshotBatch)this.configBuilder.getMessage();
    }

    /**
     * Replaces rather than merges the nested message and sets bit 1; a null value throws while
     * configBuilder is null.
     */
    public DataBuilder setConfig(SnapshotBatch value)
    {
        if (this.configBuilder == null) {
            if (value == null)
                throw new NullPointerException();
            this.config = value;
            onChanged();
            if (AgentState.mode != 0)
                this.configBuilder.setMessage(value);
        }
        else {
            this.configBuilder.setMessage(value);
        }

        this.presenceBits |= 1;
        return this;
    }

    /**
     * The supplied builder is built at once, so later edits to it do not reach this builder.
     */
    public DataBuilder setConfigFromBuilder(MetricsBuilder builderForValue)
    {
        if (this.configBuilder == null) {
            this.config = builderForValue.build();
            onChanged();
            if (AgentState.mode != 0)
                this.configBuilder.setMessage(builderForValue.build());
        }
        else {
            this.configBuilder.setMessage(builderForValue.build());
        }

        this.presenceBits |= 1;
        return this;
    }

    /**
     * If the field is already present with a non-default value, the stored message and value are
     * combined through a SnapshotBatch builder; otherwise value becomes the field as is. Bit 1 is
     * set in both cases.
     */
    public DataBuilder mergeConfig(SnapshotBatch value)
    {
        int maxTime = AgentState.mode;

        if (this.configBuilder == null) {
            if (((this.presenceBits & 0x1) == 1) && (this.config != SnapshotBatch.getDefaultInstance())) {
                this.config = SnapshotBatch.newBuilderFrom(this.config).mergeMetrics(value).buildPartial();
                if (maxTime != 0)
                    this.config = value;
            }
            else {
                this.config = value;
            }
            onChanged();
            if (maxTime != 0)
                this.configBuilder.mergeFrom(value);
        }
        else {
            this.configBuilder.mergeFrom(value);
        }

        this.presenceBits |= 1;
        return this;
    }

    /**
     * Resets only the nested message and bit 1, leaving the three scalar fields and their bits
     * untouched.
     */
    public DataBuilder clearConfig()
    {
        if (this.configBuilder == null) {
            this.config = SnapshotBatch.getDefaultInstance();
            onChanged();
            if (AgentState.mode != 0)
                this.configBuilder.clear();
        }
        else {
            this.configBuilder.clear();
        }

        this.presenceBits &= -2;
        return this;
    }

    /**
     * Sets bit 1 before any edit, so hasKey is true even if the caller never changes the returned
     * builder; it also forces the switch to configBuilder.
     */
    public MetricsBuilder getConfigBuilder()
    {
        this.presenceBits |= 1;
        onChanged();
        return (MetricsBuilder)ensureConfigBuilder().getBuilder();
    }

    /**
     * Returns the builder-backed view when one exists, so reads see edits made through
     * getConfigBuilder without building.
     */
    public ReportOrBuilder getKeyOrBuilder()
    {
        if (this.configBuilder != null) {
            return (ReportOrBuilder)this.configBuilder.getMessageOrBuilder();
        }
        return this.config;
    }

    /**
     * Seeds the field builder with the current config, this builder's child parent and its clean
     * flag, then nulls config so the value has a single owner.
     */
    private SingleFieldBuilder<SnapshotBatch, MetricsBuilder, ReportOrBuilder> ensureConfigBuilder()
    {
        if (this.configBuilder == null) {
            this.configBuilder = new SingleFieldBuilder(this.config, getParentForChildren(), isClean());

            this.config = null;
        }
        return this.configBuilder;
    }

    public boolean hasActive()
    {
        return (this.presenceBits & 0x2) == 2;
    }

    public boolean getActive()
    {
        return this.enabled;
    }

    /**
     * Setting false still sets bit 2, so an explicit false differs from an unset field.
     */
    public DataBuilder setEnabled(boolean value)
    {
        this.presenceBits |= 2;
        this.enabled = value;
        onChanged();
        return this;
    }

    public DataBuilder clearEnabled()
    {
        this.presenceBits &= -3;
        this.enabled = false;
        onChanged();
        return this;
    }

    public boolean hasRank()
    {
        return (this.presenceBits & 0x4) == 4;
    }

    public int getRank()
    {
        return this.count;
    }

    public DataBuilder setCount(int value)
    {
        this.presenceBits |= 4;
        this.count = value;
        onChanged();
        return this;
    }

    /**
     * Clears bit 4 (-5 is the complement of 4) and puts the value back to zero.
     */
    public DataBuilder clearCount()
    {
        this.presenceBits &= -5;
        this.count = 0;
        onChanged();
        return this;
    }

    public boolean hasTagged()
    {
        return (this.presenceBits & 0x8) == 8;
    }

    public ByteString getTagBytes()
    {
        return this.data;
    }

    /**
     * Null is rejected before any state changes, so a failed call leaves the presence bits as they
     * were.
     */
    public DataBuilder setData(ByteString value)
    {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 8;
        this.data = value;
        onChanged();
        return this;
    }

    public DataBuilder clearData()
    {
        this.presenceBits &= -9;
        // The reset value is taken from the message default instance's bytes field.
        this.data = MachineSnapshotPolicy.getDefaultInstance().getTagBytes();

        onChanged();
        return this;
    }

    static DataBuilder createBuilder()
    {
        // Package-level entry that returns a builder with no parent.
        return create();
    }

    /**
     * The second argument only gives this constructor a distinct signature; all work is done by
     * the one-argument constructor.
     */
    DataBuilder(Object parent, FieldBuilderMarker access)
    {
        this(parent);
    }
}
