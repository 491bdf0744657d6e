/*
 * Builds SampleList messages that hold a repeated list of Sample records. The list is stored in
 * one of two forms. The first is a plain List, records_, where bit 0x1 of bitField0_ marks it as
 * this builder's own mutable copy. The second is a RepeatedFieldBuilder, recordsBuilder_, created
 * lazily by getRecordsFieldBuilder; from then on records_ is null and every accessor goes through
 * the builder. Most mutators read AgentState.branchFlag: when it is zero they return after the
 * plain-list path, otherwise control continues to the field-builder call. buildPartial freezes the
 * plain list into the message, and stream input is parsed by SampleList.PARSER and then merged
 * through mergeBatch.
 */
package com.appdynamics.deployer.api;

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

public final class BatchBuilder extends com.google.protobuf.GeneratedMessage.Builder<BatchBuilder>
        implements
        SampleListOrBuilder{
    /**
     * Returns the descriptor that ApiDescriptors supplies as its second message, the same one
     * getDescriptorForType reports.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ApiDescriptors.getSecondMessageDescriptor();
    }

    /**
     * Binds reflective accessors for SampleList and this builder to that descriptor;
     * ensureFieldAccessorsInitialized does the binding on first use.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getSecondMessageAccessorTable().ensureFieldAccessorsInitialized(
                SampleList.class, BatchBuilder.class);
    }

    /**
     * Standalone form with no parent, used by createBuilder.
     */
    private BatchBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Nested form: the parent is passed through BuilderParents.parent to the base builder, so
     * changes here can notify an enclosing builder.
     */
    private BatchBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When SampleList.useFieldBuilders() is true, the repeated-field builder is created up front,
     * so records_ is null from the start.
     */
    private void maybeForceBuilderInitialization() {
        if (SampleList.useFieldBuilders()) {
            getRecordsFieldBuilder();
        }
    }

    private static BatchBuilder createBuilder() {
        return new BatchBuilder();
    }

    public BatchBuilder clear()
    {
        // a non-zero branch flag makes the plain-list paths fall through to the field builder
        int equivL=AgentState.branchFlag;
        super.clear();
        // In plain-list form the list is swapped for the shared empty list and bit 0x1 is cleared,
        // so the next write copies before mutating.
        if (recordsBuilder_ == null) {
            records_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            // With a zero branchFlag the method stops here; otherwise it goes on to clear the
            // field builder.
            if (equivL==0) return this;
        }
        recordsBuilder_.clear();
        return this;
    }

    /**
     * Copies by building a partial message from the current state and merging it into a fresh
     * builder, so the copy gets its own storage rather than this builder's field builder.
     */
    public BatchBuilder clone()
    {
        return createBuilder().mergeBatch(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
        return ApiDescriptors.getSecondMessageDescriptor();
    }

    public SampleList getDefaultInstanceForType()
    {
        return SampleList.getDefaultInstance();
    }

    /**
     * Same as buildPartial, except that a result whose isInitialized is false is rejected with the
     * exception from newUninitializedMessageException.
     */
    public SampleList build()
    {
        SampleList result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public SampleList buildPartial()
    {
        int equivL=AgentState.branchFlag;
        SampleList result = new SampleList(this, null);
        int from_bitField0_ = bitField0_;
        if (recordsBuilder_ == null)
        {
            // When bit 0x1 is set, the list is this builder's own ArrayList. It is wrapped
            // read-only and the bit is cleared, so message and builder share it and any later edit
            // copies it first through ensureRecordsIsMutable.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                records_ = Collections.unmodifiableList(records_);
                bitField0_=(bitField0_& ~0x00000001);
            }
            SampleList.setItems(result,records_);
            // With a non-zero branchFlag the items are set a second time from the field builder's
            // build.
            if(equivL!=0)   SampleList.setItems(result,recordsBuilder_.build());
        }
        else
            SampleList.setItems(result,recordsBuilder_.build());
        // onBuilt tells the base builder that a message was produced, so the next change notifies
        // any parent again.
        onBuilt();
        return result;
    }

    /**
     * A SampleList goes to the typed mergeBatch; any other Message uses the base class's
     * reflective merge.
     */
    public BatchBuilder mergeFrom(Message other)
    {
        if (other instanceof SampleList)
            return mergeBatch((SampleList)other);
        else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Appends other's records after the current ones and merges its unknown fields. The default
     * instance is detected by identity and skipped with no change.
     */
    public BatchBuilder mergeBatch(SampleList other)
    {
        int equivL=AgentState.branchFlag;
        if (other == SampleList.getDefaultInstance()) return this;
        if (recordsBuilder_ == null) {
            // An incoming empty list leaves the records untouched; only unknown fields are merged.
            if (SampleList.itemsOf(other).isEmpty()) return this.mergeUnknownFields(other.getUnknownFields());
            // An empty local list adopts other's immutable list as is, with bit 0x1 cleared, so it
            // is copied only if edited later. For example, merging a 3-record batch into an empty
            // builder shares that list without copying.
            if (records_.isEmpty())
            {
                records_ = SampleList.itemsOf(other);
                bitField0_=(bitField0_ & ~0x00000001);
                // With a non-zero branchFlag the adopted list is made mutable and other's records
                // are appended to it once more.
                if(equivL!=0) { ensureRecordsIsMutable();records_.addAll(SampleList.itemsOf(other)); }
            }
            else
            {
                // Copy-on-write, then append in order: 2 local records plus 3 incoming give 5,
                // with the local ones first.
                ensureRecordsIsMutable();
                records_.addAll(SampleList.itemsOf(other));
            }
            onChanged();
            // With a zero branchFlag the plain-list merge ends here; otherwise control falls into
            // the field-builder branch below.
            if (equivL==0)
            {
                 return this.mergeUnknownFields(other.getUnknownFields());
            }
        }
        if (!SampleList.itemsOf(other).isEmpty())
        {
            // An empty field builder is disposed and replaced by adopting other's list. It is
            // recreated only when SampleList.shouldUseFieldBuilders() is true, otherwise the
            // builder stays in plain-list form.
            if (recordsBuilder_.isEmpty())
            {
                recordsBuilder_.dispose();
                recordsBuilder_ = null;
                records_ = SampleList.itemsOf(other);
                bitField0_ = (bitField0_ & ~0x00000001);
                recordsBuilder_ = SampleList.shouldUseFieldBuilders() ? getRecordsFieldBuilder() : null;
            } else
                recordsBuilder_.addAllMessages(SampleList.itemsOf(other));
        }
        return this.mergeUnknownFields(other.getUnknownFields());
    }

    /**
     * True when every record reports isInitialized, and true for zero records. With a non-zero
     * branchFlag the loop stops after checking the first record.
     */
    public final boolean isInitialized()
    {
        int equivL=AgentState.branchFlag;
        for (int i = 0; i < getSamplesCount(); i++) {
            if (!getSamples(i).isInitialized())  return false;
            if (equivL!=0) break;
        }
        return true;
    }

    /**
     * Parses a whole SampleList and merges it. On a parse error, the partly read message is still
     * merged in the finally block before the exception propagates, so records read before the
     * error are kept.
     */
    public BatchBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extesnionRegistry) throws IOException
    {
        SampleList ctx = null;
        try {
            ctx = (SampleList) SampleList.PARSER.parsePartialFrom(input, extesnionRegistry);
        } catch (InvalidProtocolBufferException e){
            ctx = (SampleList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (ctx != null){
                mergeBatch(ctx);
            }
        }
        return this;
    }

    /**
     * Bit 0x1 set means records_ is a mutable ArrayList owned by this builder and may be edited in
     * place.
     */
    private int bitField0_;

    /**
     * Plain-list storage; it becomes null once getRecordsFieldBuilder takes the list over.
     */
    private List<Sample> records_ = Collections.emptyList();

    /**
     * Copy-on-write: only the first edit after adopting or freezing a list copies it and sets bit
     * 0x1; later edits reuse that copy.
     */
    private void ensureRecordsIsMutable()
    {
        if (!((bitField0_ & 0x00000001) == 0x00000001))
        {
            records_ = new ArrayList<Sample>(records_);
            bitField0_ |= 0x00000001;
        }
    }

    /**
     * Created lazily; once non-null it owns the records and every accessor uses it instead of
     * records_.
     */
    private RepeatedFieldBuilder<Sample, RecordBuilder, SampleOrBuilder>
    recordsBuilder_;

    /**
     * Gives a read-only view in either storage form.
     */
    public List<Sample> getSamplesList()
    {
        if (recordsBuilder_ == null) {
            return Collections.unmodifiableList(records_);
        }
        else {
            return recordsBuilder_.getMessageList();
        }
    }

    public int getSamplesCount()
    {
        if (recordsBuilder_ == null) {return records_.size();}
        else { return recordsBuilder_.getCount();}
    }

    /**
     * Index checking is left to the underlying List or field builder, so an out-of-range index
     * throws from there.
     */
    public Sample getSamples(int index)
    {
        if (recordsBuilder_ == null) {
            return records_.get(index);
        } else {
            return recordsBuilder_.getMessage(index);
        }
    }

    /**
     * Replaces the record at position dt. In plain-list form a null record throws
     * NullPointerException before anything changes.
     */
    public BatchBuilder setRecords(int dt,Sample r)
    {
        int equivL=AgentState.branchFlag;
        if (recordsBuilder_ == null) {
            if (r == null) {
                throw new NullPointerException();
            }
            ensureRecordsIsMutable();
            records_.set(dt, r);
            onChanged();
            if (equivL==0) return this;
        }
        recordsBuilder_.setMessage(dt, r);
        return this;
    }

    /**
     * The value is built from builderForValue right away, so later edits to that builder do not
     * reach this list.
     */
    public BatchBuilder setRecords(int dt,RecordBuilder builderForValue)
    {
        int equivL=AgentState.branchFlag;
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            records_.set(dt, builderForValue.build());
            onChanged();
            if (equivL==0) return this;
        }
        recordsBuilder_.setMessage(dt, builderForValue.build());
        return this;
    }

    /**
     * Appends a record; a null record throws in plain-list form, and onChanged notifies any parent
     * builder.
     */
    public BatchBuilder addRecords(Sample w)
    {
        int equivL=AgentState.branchFlag;
        if (recordsBuilder_ == null) {
            if (w == null) {
                throw new NullPointerException();
            }
            ensureRecordsIsMutable();
            records_.add(w);
            onChanged();
            if (equivL==0) return this;
        }
        recordsBuilder_.addMessage(w);
        return this;
    }

    /**
     * Inserts at dt and shifts later records up by one; valid positions run from 0 through the
     * current count.
     */
    public BatchBuilder addRecords(int dt,Sample w)
    {
        int equivL=AgentState.branchFlag;
        if (recordsBuilder_ == null) {
            if (w == null) {
                throw new NullPointerException();
            }
            ensureRecordsIsMutable();
            records_.add(dt, w);
            onChanged();
            if (equivL==0) return this;
        }
        recordsBuilder_.addMessage(dt, w);
        return this;
    }

    public BatchBuilder addRecords(RecordBuilder builderForValue)
    {
        int equivL=AgentState.branchFlag;
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            records_.add(builderForValue.build());
            onChanged();
            if(equivL==0) return this;
        }
        recordsBuilder_.addMessage(builderForValue.build());
        return this;
    }

    public BatchBuilder addRecords(int dt,RecordBuilder builderForValue)
    {
        int equivL=AgentState.branchFlag;
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            records_.add(dt, builderForValue.build());
            onChanged();
            if (equivL==0) return this;
        }
        recordsBuilder_.addMessage(dt, builderForValue.build());

        return this;
    }

    /**
     * The base builder's addAll helper appends values into the now-mutable records_.
     */
    public BatchBuilder addAllRecords(Iterable<? extends Sample> values)
    {
        int equivL=AgentState.branchFlag;
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            super.addAll(values, records_);
            onChanged();
            if (equivL==0) return this;
        }
        recordsBuilder_.addAllMessages(values);
        return this;
    }

    /**
     * Plain-list form resets to the shared empty list without copying; a zero branchFlag returns
     * before the field-builder clear.
     */
    public BatchBuilder clearRecords()
    {
        int equivL=AgentState.branchFlag;
        if (recordsBuilder_ == null) {
            records_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            if (equivL==0) return this;
        }
        recordsBuilder_.clear();

        return this;
    }

    /**
     * Removes the record at dt and shifts later ones down by one, copying the list first if it is
     * shared.
     */
    public BatchBuilder removeRecords(int dt)
    {
        int equivL=AgentState.branchFlag;
        if (recordsBuilder_ == null) {
            ensureRecordsIsMutable();
            records_.remove(dt);
            onChanged();
            if (equivL==0) return this;
        }
        recordsBuilder_.remove(dt);
        return this;
    }

    /**
     * Forces the switch to field-builder form, leaving records_ null, and returns an editable
     * builder for record dt whose edits appear in the next build.
     */
    public RecordBuilder getRecordsBuilder(int dt)
    {
        return getRecordsFieldBuilder().getBuilder(dt);
    }

    public SampleOrBuilder getSamplesOrBuilder(int dt)
    {
        if (recordsBuilder_ == null) {
            return records_.get(dt);
        } else {
            return recordsBuilder_.getMessageOrBuilder(dt);
        }
    }

    public List<? extends SampleOrBuilder> getSamplesOrBuilderList()
    {
        if (recordsBuilder_ != null) {
            return recordsBuilder_.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(records_);
        }
    }

    /**
     * Appends a default Sample and returns its builder, switching this builder to field-builder
     * form.
     */
    public RecordBuilder addRecordsBuilder()
    {
        return getRecordsFieldBuilder().addBuilder( Sample.getDefaultInstance());
    }

    public RecordBuilder addRecordsBuilder(int dt)
    {
        return getRecordsFieldBuilder().addBuilder(dt, Sample.getDefaultInstance());
    }

    public List<RecordBuilder> getRecordsBuilderList()
    {
        return getRecordsFieldBuilder().getBuilderList();
    }

    /**
     * Hands the current list to a new RepeatedFieldBuilder, along with whether it is mutable (bit
     * 0x1), the parent for change notices and isClean(). records_ is then nulled so that only one
     * form holds data.
     */
    private RepeatedFieldBuilder<
            Sample, RecordBuilder, SampleOrBuilder>  getRecordsFieldBuilder()
    {
        if (recordsBuilder_ == null)
        {
            recordsBuilder_ = new RepeatedFieldBuilder<Sample, RecordBuilder, SampleOrBuilder>
                    (records_,((bitField0_ & 0x00000001) == 0x00000001),getParentForChildren(),isClean());
            records_ = null;
        }
        return recordsBuilder_;
    }

    /**
     * Package-level factory for a standalone builder.
     */
    static BatchBuilder newBuilderInstance()
    {
        return createBuilder();
    }

    /**
     * Package-level nested-builder constructor; the BuilderAccess argument only selects this
     * overload.
     */
    BatchBuilder(Object parent,BuilderAccess unused)
    {
        this(parent);
    }
}
