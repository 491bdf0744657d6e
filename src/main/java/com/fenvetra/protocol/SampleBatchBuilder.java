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

public final class SampleBatchBuilder extends GeneratedMessage.Builder<SampleBatchBuilder> implements SampleSeriesOrBuilder {

    private int bitField;
    private Report header;
    /**
     * Exactly one of header and headerBuilder is in use: once the field builder exists, header is
     * null and every read or write goes through headerBuilder.
     */
    private SingleFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3> headerBuilder;
    /**
     * Bit 0x2 set means sampleIds is a private ArrayList owned by this builder; when clear, the
     * list may be shared with a built message or be the immutable empty list, and must be copied
     * before any change.
     */
    private List<Long> sampleIds;
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getIdListMessage2Descriptor();
    }
    
    @Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getIdListMessage2FieldAccessorTable().ensureFieldAccessorsInitialized(IdListMessage2.class, SampleBatchBuilder.class);
    }
    
    private SampleBatchBuilder() {
        this.header = Report.getDefaultInstance();
        this.sampleIds = Collections.emptyList();
        this.initFields();
    }
    
    private SampleBatchBuilder(final Object parent) {
        super(BuilderParents.parent(parent));
        this.header = Report.getDefaultInstance();
        this.sampleIds = Collections.emptyList();
        this.initFields();
    }
    
    private void initFields() {
        if (IdListMessage2.alwaysUseFieldBuilders()) {
            this.getHeaderFieldBuilder();
        }
    }
    
     static SampleBatchBuilder create() {
        return new SampleBatchBuilder();
    }
    
    @Override
	public SampleBatchBuilder clear() {
        super.clear();
        if (this.headerBuilder == null) {
            this.header = Report.getDefaultInstance();
            final int flag = AgentState.branchFlag;
            if (flag != 0) {
                this.headerBuilder.clear();
            }
        }
        else {
            this.headerBuilder.clear();
        }
        // Clears the header presence bit (0x1); the mask on the next but one line clears the ids
        // mutability bit (0x2).
        this.bitField &= 0xFFFFFFFE;
        this.sampleIds = Collections.emptyList();
        this.bitField &= 0xFFFFFFFD;
        return this;
    }
    
    @Override
	public SampleBatchBuilder clone() {
        // Cloning goes through a built copy, so the clone shares no mutable list or field builder
        // with this builder.
        return create().mergeFrom(this.buildPartial());
    }
    
    @Override
	public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getIdListMessage2Descriptor();
    }
    
    @Override
	public IdListMessage2 getDefaultInstanceForType() {
        return IdListMessage2.getDefaultInstance();
    }
    
    @Override
	public IdListMessage2 build() {
        final IdListMessage2 result = this.buildPartial();
        // Throws only when isInitialized is false; no field here is required, so build and
        // buildPartial yield the same result.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }
    
    @Override
	public IdListMessage2 buildPartial() {
        final IdListMessage2 result = new IdListMessage2(this, null);
        int toBitField = 0;
        if ((this.bitField & 0x1) == 0x1) {
            toBitField |= 0x1;
        }
        if (this.headerBuilder == null) {
            IdListMessage2.setHeader(result, this.header);
            final int flag = AgentState.branchFlag;
            if (flag != 0) {
                IdListMessage2.setHeader(result, this.headerBuilder.build());
            }
        }
        else {
            IdListMessage2.setHeader(result, this.headerBuilder.build());
        }
        if ((this.bitField & 0x2) == 0x2) {
            // The list is wrapped read-only and bit 0x2 is cleared, so the message and this
            // builder can share it; the next change in the builder copies it first.
            this.sampleIds = Collections.unmodifiableList(this.sampleIds);
            this.bitField &= 0xFFFFFFFD;
        }
        IdListMessage2.setIds(result, this.sampleIds);
        IdListMessage2.setBitField(result, toBitField);
        this.onBuilt();
        return result;
    }
    
    @Override
	public SampleBatchBuilder mergeFrom(final Message other) {
        if (other instanceof IdListMessage2) {
            return this.mergeFrom((IdListMessage2)other);
        }
        super.mergeFrom(other);
        return this;
    }
    
    public SampleBatchBuilder mergeFrom(final IdListMessage2 other) {
        // Merging the default instance is a no-op, which skips the work for the common empty case.
        if (other == IdListMessage2.getDefaultInstance()) {
            return this;
        }
        if (other.hasTimestamp()) {
            this.mergeHeader(other.getTimestamp());
        }
        if (!IdListMessage2.getIds(other).isEmpty()) {
            if (this.sampleIds.isEmpty()) {
                // When this builder holds no ids, the other message's immutable list is shared as
                // is, with no copy, and bit 0x2 stays clear so a later add makes a copy first.
                this.sampleIds = IdListMessage2.getIds(other);
                this.bitField &= 0xFFFFFFFD;
                final int flag = AgentState.branchFlag;
                if (flag != 0) {
                    this.ensureSampleIdsIsMutable();
                }
            }
            else {
                this.ensureSampleIdsIsMutable();
                this.sampleIds.addAll(IdListMessage2.getIds(other));
            }
            this.onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }
    
    @Override
	public final boolean isInitialized() {
        return true;
    }
    
    @Override
	public SampleBatchBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        IdListMessage2 parsedMessage = null;
        try {
            parsedMessage = IdListMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
            // On a parse error the fields read before the failure are still merged by the finally
            // block, and then the error is rethrown.
            parsedMessage = (IdListMessage2)e.getUnfinishedMessage();
            throw e;
        }
        finally {
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
        return this;
    }
    
    @Override
	public boolean hasTimestamp() {
        return (this.bitField & 0x1) == 0x1;
    }
    
    @Override
	public Report getTimestamp() {
        if (this.headerBuilder == null) {
            return this.header;
        }
        return this.headerBuilder.getMessage();
    }
    
    public SampleBatchBuilder setHeader(final Report value) {
        if (this.headerBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.header = value;
            this.onChanged();
            final int flag = AgentState.branchFlag;
            if (flag != 0) {
                this.headerBuilder.setMessage(value);
            }
        }
        else {
            this.headerBuilder.setMessage(value);
        }
        this.bitField |= 0x1;
        return this;
    }
    
    public SampleBatchBuilder setHeader(final RecordBuilder3 builderForValue) {
        if (this.headerBuilder == null) {
            this.header = builderForValue.build();
            this.onChanged();
            final int flag = AgentState.branchFlag;
            if (flag != 0) {
                this.headerBuilder.setMessage(builderForValue.build());
            }
        }
        else {
            this.headerBuilder.setMessage(builderForValue.build());
        }
        this.bitField |= 0x1;
        return this;
    }
    
    public SampleBatchBuilder mergeHeader(final Report value) {
        final int flag = AgentState.branchFlag;
        if (this.headerBuilder == null) {
            // Merging into an unset or default header just takes the new value, since a field-wise
            // merge into defaults would give the same result.
            if ((this.bitField & 0x1) == 0x1 && this.header != Report.getDefaultInstance()) {
                this.header = Report.newBuilder(this.header).mergeFrom(value).buildPartial();
                if (flag != 0) {
                    this.header = value;
                }
            }
            else {
                this.header = value;
            }
            this.onChanged();
            if (flag != 0) {
                this.headerBuilder.mergeFrom(value);
            }
        }
        else {
            this.headerBuilder.mergeFrom(value);
        }
        this.bitField |= 0x1;
        return this;
    }
    
    public SampleBatchBuilder clearHeader() {
        if (this.headerBuilder == null) {
            this.header = Report.getDefaultInstance();
            this.onChanged();
            final int flag = AgentState.branchFlag;
            if (flag != 0) {
                this.headerBuilder.clear();
            }
        }
        else {
            this.headerBuilder.clear();
        }
        this.bitField &= 0xFFFFFFFE;
        return this;
    }
    
    public RecordBuilder3 getHeaderBuilder() {
        this.bitField |= 0x1;
        // Asking for the nested builder marks the header as present, even if the caller never
        // changes it.
        this.onChanged();
        return this.getHeaderFieldBuilder().getBuilder();
    }
    
    public SessionOrBuilder3 getSeriesKind() {
        if (this.headerBuilder != null) {
            return this.headerBuilder.getMessageOrBuilder();
        }
        return this.header;
    }
    
    private SingleFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3> getHeaderFieldBuilder() {
        if (this.headerBuilder == null) {
            // The field builder takes over the current header value and is told whether this
            // builder is clean, so changes made to the nested builder are reported to the parent.
            this.headerBuilder = new SingleFieldBuilder<>(this.header, this.getParentForChildren(), this.isClean());
            this.header = null;
        }
        return this.headerBuilder;
    }
    
    private void ensureSampleIdsIsMutable() {
        if ((this.bitField & 0x2) != 0x2) {
            // The copy keeps the current contents; for example two ids shared with a built message
            // become a new two-item ArrayList that may now be changed.
            this.sampleIds = new ArrayList<Long>(this.sampleIds);
            this.bitField |= 0x2;
        }
    }
    
    public List<Long> getValuesList() {
        // Callers get a read-only view, so they cannot change the ids without going through the
        // builder's methods, which copy the list first.
        return Collections.unmodifiableList(this.sampleIds);
    }
    
    public int getValuesCount() {
        return this.sampleIds.size();
    }
    
    public long getValues(final int index) {
        return this.sampleIds.get(index).longValue();
    }
    
    public SampleBatchBuilder setSampleIds(final int index, final long value) {
        this.ensureSampleIdsIsMutable();
        this.sampleIds.set(index, value);
        this.onChanged();
        return this;
    }
    
    public SampleBatchBuilder addSampleIds(final long value) {
        this.ensureSampleIdsIsMutable();
        this.sampleIds.add(value);
        this.onChanged();
        return this;
    }
    
    public SampleBatchBuilder addAllSampleIds(final Iterable<? extends Long> values) {
        this.ensureSampleIdsIsMutable();
        addAll(values, this.sampleIds);
        this.onChanged();
        return this;
    }
    
    public SampleBatchBuilder clearSampleIds() {
        this.sampleIds = Collections.emptyList();
        this.bitField &= 0xFFFFFFFD;
        this.onChanged();
        return this;
    }
    
    static SampleBatchBuilder create2() {
        return create();
    }
    
    SampleBatchBuilder(final Object parent, final BuilderMarker unused) {
        this(parent);
    }
}
