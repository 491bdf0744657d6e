/*
 * Builds MachineSnapshotPolicyConfig messages, whose two fields are both nested messages: a
 * MachineSnapshot tracked by bit 1 of presenceBits and a MachineSnapshotPolicy tracked by bit 2.
 * Each field is held either as a plain value or, after its ensure method runs, inside a
 * SingleFieldBuilder, and every accessor checks which holder is live. The body field's builder
 * type is DataBuilder, so getBodyBuilder returns a DataBuilder whose edits flow back through
 * bodyBuilder. buildPartial gathers both fields into a new message, while mergeOther and the
 * stream mergeFrom merge incoming messages field by field, recursing into each nested message.
 */
package com.appdynamics.agent.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class EnvelopeBuilder extends GeneratedMessage.Builder<EnvelopeBuilder>
        implements SnapshotEnvelopeOrBuilder
{
    // Bit set recording which fields have been explicitly set.
    private int presenceBits;
    /**
     * Holds the header only while headerBuilder is null; ensureHeaderBuilder nulls it on handover,
     * so read it through getHeader or getInfo.
     */
    private MachineSnapshot              header;
    /**
     * Created lazily by ensureHeaderBuilder or at construction; no method here resets it to null,
     * so once made it owns the header.
     */
    private SingleFieldBuilder<MachineSnapshot, SnapshotPolicyBuilder, SnapshotInfoOrBuilder> headerBuilder;
    /**
     * Holds the body only while bodyBuilder is null; ensureBodyBuilder nulls it on handover, so
     * read it through getSummary or getSource.
     */
    private MachineSnapshotPolicy        body;
    /**
     * Its builder type is DataBuilder, so getBodyBuilder hands out a DataBuilder tied to this
     * builder as parent.
     */
    private SingleFieldBuilder<MachineSnapshotPolicy, DataBuilder, MetricOrBuilder2> bodyBuilder;

    /**
     * Both fields start as their default instances with presenceBits zero, so hasHeader and
     * hasInfo answer false at first.
     */
    private EnvelopeBuilder()
    {
        this.header = MachineSnapshot.getDefaultInstance();
        this.body = MachineSnapshotPolicy.getDefaultInstance();

        maybeForceBuilderInitialization();
    }

    private EnvelopeBuilder(Object parent)
    {
        // The parent argument goes through BuilderParents.parent before reaching the base builder;
        // the fields then start exactly as in the parentless constructor.
        super(BuilderParents.parent(parent));

        this.header = MachineSnapshot.getDefaultInstance();
        this.body = MachineSnapshotPolicy.getDefaultInstance();

        maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ApiDescriptors.getSegmentDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ApiDescriptors.getSegmentAccessorTable().ensureFieldAccessorsInitialized(MachineSnapshotPolicyConfig.class,
                                                                                       EnvelopeBuilder.class);
    }

    /**
     * When the message class asks for field builders up front, both fields switch over together,
     * header first.
     */
    private void maybeForceBuilderInitialization()
    {
        if (MachineSnapshotPolicyConfig.alwaysUseFieldBuilders()) {
            ensureHeaderBuilder();
            ensureBodyBuilder();
        }
    }

    private static EnvelopeBuilder create()
    {
        return new EnvelopeBuilder();
    }

    /**
     * The mode value is read once and shared by both field branches below.
     */
    public EnvelopeBuilder clear()
    {
        int maxTime = AgentState.mode;
        super.clear();
        // An existing field builder is cleared in place and kept, so the field is still reached
        // through it.
        if (this.headerBuilder == null) {
            this.header = MachineSnapshot.getDefaultInstance();
            if (maxTime != 0)
                this.headerBuilder.clear();
        }
        else {
            this.headerBuilder.clear();
        }
        // -2 and -3 are the complements of 1 and 2, so these masks clear the header bit and then
        // the body bit.
        this.presenceBits &= -2;
        if (this.bodyBuilder == null) {
            this.body = MachineSnapshotPolicy.getDefaultInstance();
            if (maxTime != 0)
                this.bodyBuilder.clear();
        }
        else {
            this.bodyBuilder.clear();
        }
        this.presenceBits &= -3;
        return this;
    }

    public EnvelopeBuilder clone()
    {
        // Copies by building a partial message and merging it into a new parentless builder;
        // fields with a clear bit are skipped by mergeOther.
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
        return ApiDescriptors.getSegmentDescriptor();
    }

    public MachineSnapshotPolicyConfig getDefaultInstanceForType()
    {
        return MachineSnapshotPolicyConfig.getDefaultInstance();
    }

    public MachineSnapshotPolicyConfig build()
    {
        // Same as buildPartial, but throws the uninitialized-message exception when the result
        // reports itself uninitialized.
        MachineSnapshotPolicyConfig result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public MachineSnapshotPolicyConfig buildPartial()
    {
        int maxTime = AgentState.mode;
        MachineSnapshotPolicyConfig result = new MachineSnapshotPolicyConfig(this, null);
        // Only bits 1 and 2 exist here and they pass straight through; for example presenceBits 2
        // (only body set) gives to_bitField 2.
        int from_bitField = this.presenceBits;
        int to_bitField = 0;
        if ((from_bitField & 0x1) == 1) to_bitField |= 1;

        if (this.headerBuilder == null) {
            // The header is written to the result even when bit 1 is clear, as its current or
            // default value; presence is carried only by the bit field.
            MachineSnapshotPolicyConfig.setTarget(result, this.header);
            if (maxTime != 0)
                MachineSnapshotPolicyConfig.setTarget(result, (MachineSnapshot)this.headerBuilder.build());
        }
        else {
            // With a field builder live, its build() supplies the value, so edits made through
            // getHeaderBuilder show up in the result.
            MachineSnapshotPolicyConfig.setTarget(result, (MachineSnapshot)this.headerBuilder.build());
        }

        if ((from_bitField & 0x2) == 2) to_bitField |= 2;

        if (this.bodyBuilder == null) {
            MachineSnapshotPolicyConfig.setPolicy(result, this.body);
            if (maxTime != 0)
                MachineSnapshotPolicyConfig.setPolicy(result, (MachineSnapshotPolicy)this.bodyBuilder.build());
        }
        else {
            // Likewise for the body: edits made through the DataBuilder from getBodyBuilder are
            // built here.
            MachineSnapshotPolicyConfig.setPolicy(result, (MachineSnapshotPolicy)this.bodyBuilder.build());
        }

        MachineSnapshotPolicyConfig.setBitField0(result, to_bitField);
        // onBuilt runs after the bit field is stored, letting the base builder record that a
        // message was produced.
        onBuilt();
        return result;
    }

    public EnvelopeBuilder mergeFrom(Message other)
    {
        // Messages of the same type take the field-by-field path; any other type falls back to the
        // descriptor-driven merge in the base class.
        if ((other instanceof MachineSnapshotPolicyConfig)) {
            return mergeOther((MachineSnapshotPolicyConfig)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public EnvelopeBuilder mergeOther(MachineSnapshotPolicyConfig other)
    {
        // Merging the shared default instance does nothing. Both fields are merged rather than
        // replaced, and each only when the source marks it present; the body is guarded by the
        // source's hasInfo check.
        if (other == MachineSnapshotPolicyConfig.getDefaultInstance()) return this;
        if (other.hasHeader())
            mergeHeader(other.getHeader());
        if (other.hasInfo()) {
            mergeBody(other.getSummary());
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

    public EnvelopeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // On a parse failure, the part read before the error is still merged by the finally block
        // and the exception is then rethrown, so a caller that catches it keeps those partly read
        // fields.
        MachineSnapshotPolicyConfig parsedMessage = null;
        try {
            parsedMessage = (MachineSnapshotPolicyConfig)MachineSnapshotPolicyConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (MachineSnapshotPolicyConfig)e.getUnfinishedMessage();
            throw e; } finally {
            if (parsedMessage != null) mergeOther(parsedMessage);
        }
        return this;
    }

    public boolean hasHeader()
    {
        return (this.presenceBits & 0x1) == 1;
    }

    public MachineSnapshot getHeader()
    {
        // Reads from whichever holder owns the header; after ensureHeaderBuilder the builder's
        // current message is returned.
        if (this.headerBuilder == null) {
            return this.header;
        }
        return (MachineSnapshot)this.headerBuilder.getMessage();
    }

    /**
     * Replaces rather than merges the header and sets bit 1; a null value throws while
     * headerBuilder is null.
     */
    public EnvelopeBuilder setHeader(MachineSnapshot value)
    {
        if (this.headerBuilder == null) {
            if (value == null)
                throw new NullPointerException();
            this.header = value;
            onChanged();
            if (AgentState.mode != 0)
                this.headerBuilder.setMessage(value);
        }
        else {
            this.headerBuilder.setMessage(value);
        }

        this.presenceBits |= 1;
        return this;
    }

    /**
     * The supplied builder is built at once, so later edits to it do not reach this builder.
     */
    public EnvelopeBuilder setHeaderFromBuilder(SnapshotPolicyBuilder builderForValue)
    {
        if (this.headerBuilder == null) {
            this.header = builderForValue.build();
            onChanged();
            if (AgentState.mode != 0)
                this.headerBuilder.setMessage(builderForValue.build());
        }
        else {
            this.headerBuilder.setMessage(builderForValue.build());
        }

        this.presenceBits |= 1;
        return this;
    }

    /**
     * If the header is already present and not the default instance, the two are combined through
     * a MachineSnapshot builder's mergeSnapshotPolicy; otherwise value becomes the header as is.
     * Bit 1 is set either way.
     */
    public EnvelopeBuilder mergeHeader(MachineSnapshot value)
    {
        int maxTime = AgentState.mode;

        if (this.headerBuilder == null) {
            if (((this.presenceBits & 0x1) == 1) && (this.header != MachineSnapshot.getDefaultInstance())) {
                this.header = MachineSnapshot.newBuilder(this.header).mergeSnapshotPolicy(value).buildPartial();
                if (maxTime != 0)
                    this.header = value;
            }
            else {
                this.header = value;
            }
            onChanged();
            if (maxTime != 0)
                this.headerBuilder.mergeFrom(value);
        }
        else {
            this.headerBuilder.mergeFrom(value);
        }

        this.presenceBits |= 1;
        return this;
    }

    /**
     * Resets only the header and bit 1; the body and its bit are untouched.
     */
    public EnvelopeBuilder clearHeader()
    {
        if (this.headerBuilder == null) {
            this.header = MachineSnapshot.getDefaultInstance();
            onChanged();
            if (AgentState.mode != 0)
                this.headerBuilder.clear();
        }
        else {
            this.headerBuilder.clear();
        }

        this.presenceBits &= -2;
        return this;
    }

    /**
     * Sets bit 1 before any edit, so hasHeader is true even if the returned builder is never
     * changed; it also forces the switch to headerBuilder.
     */
    public SnapshotPolicyBuilder getHeaderBuilder()
    {
        this.presenceBits |= 1;
        onChanged();
        return (SnapshotPolicyBuilder)ensureHeaderBuilder().getBuilder();
    }

    /**
     * Returns a view of the header, not the body: hasInfo reports bit 2, but getInfo reads header
     * or headerBuilder.
     */
    public SnapshotInfoOrBuilder getInfo()
    {
        if (this.headerBuilder != null) {
            return (SnapshotInfoOrBuilder)this.headerBuilder.getMessageOrBuilder();
        }
        return this.header;
    }

    /**
     * Seeds the field builder with the current header, this builder's child parent and its clean
     * flag, then nulls header so the value has one owner.
     */
    private SingleFieldBuilder<MachineSnapshot, SnapshotPolicyBuilder, SnapshotInfoOrBuilder> ensureHeaderBuilder()
    {
        if (this.headerBuilder == null) {
            this.headerBuilder = new SingleFieldBuilder(this.header, getParentForChildren(), isClean());

            this.header = null;
        }
        return this.headerBuilder;
    }

    /**
     * Bit 2 is the body field, the one getSummary and getSource read.
     */
    public boolean hasInfo()
    {
        return (this.presenceBits & 0x2) == 2;
    }

    /**
     * Reads from whichever holder owns the body; after ensureBodyBuilder the builder's current
     * message is returned.
     */
    public MachineSnapshotPolicy getSummary()
    {
        if (this.bodyBuilder == null) {
            return this.body;
        }
        return (MachineSnapshotPolicy)this.bodyBuilder.getMessage();
    }

    /**
     * Replaces rather than merges the body and sets bit 2; a null value throws while bodyBuilder
     * is null.
     */
    public EnvelopeBuilder setBody(MachineSnapshotPolicy value)
    {
        if (this.bodyBuilder == null) {
            if (value == null)
                throw new NullPointerException();
            this.body = value;
            onChanged();
            if (AgentState.mode != 0)
                this.bodyBuilder.setMessage(value);
        }
        else {
            this.bodyBuilder.setMessage(value);
        }

        this.presenceBits |= 2;
        return this;
    }

    /**
     * The DataBuilder is built at once, so later edits to it do not reach this builder.
     */
    public EnvelopeBuilder setBodyFromBuilder(DataBuilder builderForValue)
    {
        if (this.bodyBuilder == null) {
            this.body = builderForValue.build();
            onChanged();
            if (AgentState.mode != 0)
                this.bodyBuilder.setMessage(builderForValue.build());
        }
        else {
            this.bodyBuilder.setMessage(builderForValue.build());
        }

        this.presenceBits |= 2;
        return this;
    }

    /**
     * If the body is already present and not the default instance, the stored body and value are
     * combined with mergeOther through a MachineSnapshotPolicy builder, so present scalars in
     * value overwrite and nested data merges. Otherwise value becomes the body as is.
     */
    public EnvelopeBuilder mergeBody(MachineSnapshotPolicy value)
    {
        int maxTime = AgentState.mode;

        if (this.bodyBuilder == null) {
            if (((this.presenceBits & 0x2) == 2) && (this.body != MachineSnapshotPolicy.getDefaultInstance())) {
                this.body = MachineSnapshotPolicy.newBuilder(this.body).mergeOther(value).buildPartial();
                if (maxTime != 0)
                    this.body = value;
            }
            else {
                this.body = value;
            }
            onChanged();
            if (maxTime != 0)
                this.bodyBuilder.mergeFrom(value);
        }
        else {
            this.bodyBuilder.mergeFrom(value);
        }

        this.presenceBits |= 2;
        return this;
    }

    /**
     * Resets only the body and bit 2; the header and its bit are untouched.
     */
    public EnvelopeBuilder clearBody()
    {
        if (this.bodyBuilder == null) {
            this.body = MachineSnapshotPolicy.getDefaultInstance();
            onChanged();
            if (AgentState.mode != 0)
                this.bodyBuilder.clear();
        }
        else {
            this.bodyBuilder.clear();
        }

        this.presenceBits &= -3;
        return this;
    }

    /**
     * Sets bit 2 before any edit and forces the switch to bodyBuilder, so the returned
     * DataBuilder's later edits are picked up by buildPartial.
     */
    public DataBuilder getBodyBuilder()
    {
        this.presenceBits |= 2;
        onChanged();
        return (DataBuilder)ensureBodyBuilder().getBuilder();
    }

    /**
     * Returns the builder-backed body view when one exists, so reads see edits made through
     * getBodyBuilder without building.
     */
    public MetricOrBuilder2 getSource()
    {
        if (this.bodyBuilder != null) {
            return (MetricOrBuilder2)this.bodyBuilder.getMessageOrBuilder();
        }
        return this.body;
    }

    /**
     * Seeds the field builder with the current body, this builder's child parent and its clean
     * flag, then nulls body so the value has one owner.
     */
    private SingleFieldBuilder<MachineSnapshotPolicy, DataBuilder, MetricOrBuilder2> ensureBodyBuilder()
    {
        if (this.bodyBuilder == null) {
            this.bodyBuilder = new SingleFieldBuilder(this.body, getParentForChildren(), isClean());

            this.body = null;
        }
        return this.bodyBuilder;
    }

    static EnvelopeBuilder createBuilder()
    {
        // Package-level entry that returns a builder with no parent.
        return create();
    }

    /**
     * The second argument only gives this constructor a distinct signature; all work is done by
     * the one-argument constructor.
     */
    EnvelopeBuilder(Object parent, FieldBuilderMarker access)
    {
        this(parent);
    }
}
