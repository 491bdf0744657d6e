/*
 * Builds Sample messages with three fields: a timestamp with presence (bit 0x1), a single Sample2
 * detail (bit 0x2) and a repeated list of ItemsWithTimestampMessage. The detail is held either as
 * a plain value or in a SingleFieldBuilder. The items are held either as a plain list, where bit
 * 0x4 marks a mutable copy, or in a RepeatedFieldBuilder. Both field builders are created lazily,
 * or eagerly when Sample.useFieldBuilders() is true; after that the plain field is null and
 * accessors use the builder. Most mutators read AgentState.branchFlag: zero returns after the
 * plain path, while non-zero continues into the builder call. isInitialized requires the timestamp
 * to be set.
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
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<RecordBuilder>
        implements
        SampleOrBuilder
{
    /**
     * Returns the descriptor that ApiDescriptors supplies as its fifth message, matching
     * getDescriptorForType.
     */
    public static final Descriptors.Descriptor getDescriptor()
    {
        return ApiDescriptors.getFifthMessageDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        // Binds reflective accessors for Sample and this builder, with initialization on first
        // use.
        return ApiDescriptors.getFifthMessageAccessorTable().ensureFieldAccessorsInitialized(Sample.class, RecordBuilder.class);
    }

    private RecordBuilder()
    {
        maybeForceBuilderInitialization();
    }

    /**
     * Nested form: BuilderParents.parent adapts the parent for the base builder, so edits notify
     * it.
     */
    private RecordBuilder(Object parent)
    {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * Eager creation of both field builders, so detail_ and items_ are null from construction on.
     */
    private void maybeForceBuilderInitialization()
    {
        if (Sample.useFieldBuilders())
        {
            getDetailFieldBuilder();
            getItemsFieldBuilder();
        }
    }

    private static RecordBuilder createBuilder()
    {
        return new RecordBuilder();
    }

    @Override
    public RecordBuilder clear()
    {
        // a non-zero branch flag makes the plain-field paths fall through to the field builders
        int equivL=AgentState.branchFlag;
        super.clear();
        // The timestamp returns to 0 and loses presence, so hasTimestamp is false until it is set
        // again.
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        // Plain form resets detail to the default instance; a non-zero branchFlag also calls clear
        // on the field builder.
        if (detailBuilder_ == null)
        {
            detail_ = Sample2.getDefaultInstance();
            if (equivL!=0) detailBuilder_.clear();
        }
        else detailBuilder_.clear();
        // Detail presence is dropped in both forms.
        bitField0_ = (bitField0_ & ~0x00000002);
        if (itemsBuilder_ == null)
        {
            items_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            // A zero branchFlag returns after resetting the plain list; otherwise the items field
            // builder is cleared.
            if (equivL==0) return this;
        }
        itemsBuilder_.clear();
        return this;
    }

    @Override
    public RecordBuilder clone()
    {
        // Copies through a partial build merged into a fresh builder, so the copy does not share
        // field builders with this one.
        return createBuilder().mergeRecord(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType()
    {
        return ApiDescriptors.getFifthMessageDescriptor();
    }

    @Override
    public Sample getDefaultInstanceForType()
    {
        return Sample.getDefaultInstance();
    }

    @Override
    public Sample build()
    {
        // Rejects a result that lacks its required parts, such as an unset timestamp, with the
        // exception from newUninitializedMessageException.
        Sample result = buildPartial();
        if (!result.isInitialized())
        {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Sample buildPartial()
    {
        int equivL=AgentState.branchFlag;
        Sample result = new Sample(this, null);
        int fromParcel = bitField0_;
        int toWire = 0;
        // toWire collects only the presence bits the message keeps: 0x1 for the timestamp and 0x2
        // for the detail. Bit 0x4 is the builder's own mutability flag and never reaches the
        // message. For example, bitField0_ = 0x7 gives toWire = 0x3.
        if (((fromParcel & 0x00000001) == 0x00000001))
        {
            toWire |= 0x00000001;
        }
        // The timestamp value is copied whether or not it is present; presence travels only in
        // toWire.
        Sample.setTimestamp(result,timestamp_);
        if (((fromParcel & 0x00000002) == 0x00000002))
        {
            toWire |= 0x00000002;
        }
        if (detailBuilder_ == null)
        {
            Sample.setSummary(result,detail_);
            // A non-zero branchFlag sets the summary a second time from the detail field builder.
            if (equivL!=0) Sample.setSummary(result,detailBuilder_.build());
        }
        else
            Sample.setSummary(result,detailBuilder_.build());
        if (itemsBuilder_ == null)
        {
            // Freezes the owned items list and clears bit 0x4, so message and builder share it
            // read-only until the next edit copies it.
            if (((bitField0_ & 0x00000004) == 0x00000004))
            {
                items_ = Collections.unmodifiableList(items_);
                bitField0_ = (bitField0_ & ~0x00000004);
            }
            Sample.setItems(result,items_);
            if (equivL!=0) Sample.setItems(result,itemsBuilder_.build());
        }
        else
            Sample.setItems(result,itemsBuilder_.build());
        // The presence bits are applied after all fields are set, giving the message its
        // has-checks.
        Sample.setBits(result,toWire);
        onBuilt();
        return result;
    }

    @Override
    public RecordBuilder mergeFrom(Message dispatch)
    {
        // A Sample goes to the typed mergeRecord; other messages use the base class's reflective
        // merge.
        if (dispatch instanceof Sample) return this.mergeRecord((Sample)dispatch);
        super.mergeFrom(dispatch);
        return this;
    }

    /**
     * Merges field by field: a present timestamp overwrites the local one, a present detail is
     * combined through mergeDetail, the items are appended and unknown fields are merged. The
     * default instance is skipped by identity.
     */
    public RecordBuilder mergeRecord(Sample other)
    {
        int equivL=AgentState.branchFlag;
        if (other == Sample.getDefaultInstance()) return this;
        if (other.hasTimestamp()) setTimestamp(other.getTimestamp());
        if (other.hasLabel()) mergeDetail(other.getSample());
        if (itemsBuilder_ == null)
        {
            // No incoming items means only unknown fields remain to merge.
            if (Sample.itemsOf(other).isEmpty()) return this.mergeUnknownFields(other.getUnknownFields());
            // An empty local list adopts other's list without copying. For example, local [] with
            // other [b, c] gives [b, c], shared until the next edit.
            if (items_.isEmpty())
            {
                items_ = Sample.itemsOf(other);
                bitField0_=(bitField0_ & ~0x00000004);
                if (equivL!=0){ ensureItemsIsMutable(); items_.addAll(Sample.itemsOf(other));}
            }
            else
            {
                // Copy-on-write, then append: local [a] with other [b, c] gives [a, b, c].
                ensureItemsIsMutable();
                items_.addAll(Sample.itemsOf(other));
            }

            this.onChanged();
            // A zero branchFlag ends the plain-list merge here; otherwise control continues into
            // the field-builder branch.
            if (equivL==0) return this.mergeUnknownFields(other.getUnknownFields());
        }
        if (!Sample.itemsOf(other).isEmpty())
        {
            // An empty items builder is disposed, other's list is adopted, and the builder is
            // recreated only when Sample.shouldUseFieldBuilders() is true.
            if (itemsBuilder_.isEmpty())
            {
                itemsBuilder_.dispose();
                itemsBuilder_ = null;
                items_ = Sample.itemsOf(other);
                bitField0_=(bitField0_ & ~0x00000004);
                itemsBuilder_ =  Sample.shouldUseFieldBuilders() ? getItemsFieldBuilder() : null;
            }
            else
                itemsBuilder_.addAllMessages(Sample.itemsOf(other));
        }
        return this.mergeUnknownFields(other.getUnknownFields());
    }

    /**
     * Returns false when the timestamp is unset, when a present detail is not initialized, or when
     * any item is not initialized; a non-zero branchFlag checks only the first item. For example,
     * a builder holding only items and no timestamp returns false.
     */
    @Override
    public final boolean isInitialized()
    {
        int equivL=AgentState.branchFlag;
        if (!hasTimestamp()) return false;
        if (hasLabel()) if (!getSample().isInitialized())
            return false;
        for (int i = 0; i < getItemsCount(); i++) {
        if (!getItem(i).isInitialized())
            return false;
             if(equivL!=0) break;
        }
        return true;
    }

    /**
     * Parses a full Sample and merges it. If parsing fails, the part read so far is merged in the
     * finally block before the exception is rethrown.
     */
    @Override
    public RecordBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite ext) throws IOException
    {
        Sample ctx = null;
        try
        {
            ctx = (Sample) Sample.PARSER.parsePartialFrom(codedInputStream, ext);
        } catch (InvalidProtocolBufferException e) {
            ctx = (Sample) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (ctx != null)
                mergeRecord(ctx);
        }
        return this;
    }

    /**
     * Bit 0x1 means the timestamp is set, 0x2 means the detail is set, and 0x4 means items_ is a
     * mutable list owned by this builder.
     */
    private int bitField0_;

    private long timestamp_;

    public boolean hasTimestamp()
    {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getTimestamp()
    {
        return timestamp_;
    }

    /**
     * Sets presence even for 0, so an explicit zero timestamp is told apart from an unset one.
     */
    public RecordBuilder setTimestamp(long value)
    {
        bitField0_ |= 0x00000001;
        timestamp_ = value;
        this.onChanged();
        return this;
    }

    /**
     * Drops presence and resets the value to 0; onChanged notifies any parent builder.
     */
    public RecordBuilder clearTimestamp()
    {
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0L;
        this.onChanged();
        return this;
    }

    /**
     * Plain detail storage; null once getDetailFieldBuilder has moved it into detailBuilder_.
     */
    private Sample2 detail_ = Sample2.getDefaultInstance();

    private SingleFieldBuilder<Sample2, RequestBuilder, ItemSampleOrBuilder>
            detailBuilder_;

    /**
     * Reports detail presence from bit 0x2, in either storage form.
     */
    public boolean hasLabel()
    {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Returns the detail message from whichever form currently holds it.
     */
    public Sample2 getSample()
    {
        if (detailBuilder_ == null)
        {
            return detail_;
        }
        else
        {
            return detailBuilder_.getMessage();
        }
    }

    /**
     * Plain form rejects null with NullPointerException; a non-zero branchFlag also pushes the
     * value into the field builder. Bit 0x2 is set in both forms.
     */
    public RecordBuilder setDetail(Sample2 value)
    {
        if (detailBuilder_ == null)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            detail_ = value;
            this.onChanged();
            int equivL=AgentState.branchFlag;
            if(equivL!=0) detailBuilder_.setMessage(value);
        }
        else
        {
            detailBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * The value is built immediately, so later edits to builderForValue do not change this record.
     */
    public RecordBuilder setDetail(RequestBuilder builderForValue)
    {
        if (detailBuilder_ == null)
        {
            detail_ = builderForValue.build();
            this.onChanged();
            int equivL=AgentState.branchFlag;
            if(equivL!=0) detailBuilder_.setMessage(builderForValue.build());
        }
        else
        {
            detailBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * If a non-default detail is already present, a Sample2 builder starts from it,
     * mergeRequest(value) is applied and a partial build becomes the new detail; otherwise value
     * replaces it. Bit 0x2 is set either way.
     */
    public RecordBuilder mergeDetail(Sample2 value)
    {
        int equivL=AgentState.branchFlag;
        if (detailBuilder_ == null)
        {
            if (((bitField0_ & 0x00000002) == 0x00000002)
                    && detail_ != Sample2.getDefaultInstance())
            {
                detail_ = Sample2.newBuilder(detail_).mergeRequest(value).buildPartial();
                // With a non-zero branchFlag the merged result is replaced by value itself.
                if(equivL!=0) detail_=value;
            }
            else
            {
                detail_ = value;
            }
            this.onChanged();
            if(equivL!=0) detailBuilder_.mergeFrom(value);
        }
        else
        {
            detailBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * Resets the detail to the default instance in either form and clears bit 0x2.
     */
    public RecordBuilder clearDetail()
    {
        if (detailBuilder_ == null)
        {
            detail_ = Sample2.getDefaultInstance();
            this.onChanged();
            int equivL=AgentState.branchFlag;
            if (equivL!=0) detailBuilder_.clear();
        }
        else
        {
            detailBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * Marks the detail present and moves it into field-builder form before returning the builder,
     * so edits made through it show up in the next build.
     */
    public RequestBuilder getDetailBuilder()
    {
        bitField0_ |= 0x00000002;
        this.onChanged();
        return (RequestBuilder) getDetailFieldBuilder().getBuilder();
    }

    /**
     * Read-only view of the detail, served by the field builder when one exists.
     */
    public ItemSampleOrBuilder getLabel()
    {
        if(detailBuilder_ != null)
            return detailBuilder_.getMessageOrBuilder();
        return detail_;
    }

    private SingleFieldBuilder<
            Sample2,
            RequestBuilder,
            ItemSampleOrBuilder>
    getDetailFieldBuilder()
    {
        // The current detail_ is handed to a new SingleFieldBuilder together with the parent and
        // isClean(), then nulled so that only the builder holds it.
        if (detailBuilder_ == null)
        {
            detailBuilder_ =
                    new SingleFieldBuilder<
                            Sample2,
                            RequestBuilder,
                            ItemSampleOrBuilder>(
                            detail_,
                            getParentForChildren(),
                            isClean());
            detail_ = null;
        }
        return detailBuilder_;
    }

    /**
     * Plain items storage; it starts as the shared empty list and becomes null once itemsBuilder_
     * exists.
     */
    private List<ItemsWithTimestampMessage> items_ =
           Collections.<ItemsWithTimestampMessage>emptyList();

    /**
     * Copy-on-write: only the first edit after adopting or freezing a list copies it and sets bit
     * 0x4.
     */
    private void ensureItemsIsMutable()
    {
        if (!((bitField0_ & 0x00000004) == 0x00000004))
        {
            items_ = new ArrayList<ItemsWithTimestampMessage>(items_);
            bitField0_ |= 0x00000004;
        }
    }

    /**
     * Created lazily; once non-null it owns the items and every accessor routes through it.
     */
    private RepeatedFieldBuilder<ItemsWithTimestampMessage,SnapshotBuilder,DeployerResultListOrBuilder>
            itemsBuilder_;

    public List<ItemsWithTimestampMessage> getItems()
    {
        if (itemsBuilder_ == null)
        {
            return Collections.unmodifiableList(items_);
        }
        else
        {
            return itemsBuilder_.getMessageList();
        }
    }

    public int getItemsCount()
    {
        if (itemsBuilder_ == null)
        {
            return items_.size();
        }
        else
        {
            return itemsBuilder_.getCount();
        }
    }

    /**
     * An out-of-range index throws from the underlying List or field builder.
     */
    public ItemsWithTimestampMessage getItem(int index)
    {
        if (itemsBuilder_ == null)
        {
            return items_.get(index);
        }
        else
        {
            return itemsBuilder_.getMessage(index);
        }
    }

    /**
     * Replaces the item at index; plain form rejects null, and a zero branchFlag returns before
     * the builder call.
     */
    public RecordBuilder setItems(int index,ItemsWithTimestampMessage value)
    {
        int equivL=AgentState.branchFlag;
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.set(index, value);
            this.onChanged();
            if (equivL==0) return this;
        }
        itemsBuilder_.setMessage(index, value);
         return this;
    }

    public RecordBuilder setItems(int index, SnapshotBuilder builderForValue)
    {
        int equivL=AgentState.branchFlag;
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.set(index, builderForValue.build());
            this.onChanged();
            if (equivL==0) return this;
        }
      itemsBuilder_.setMessage(index, builderForValue.build());
       return this;
    }

    /**
     * Appends an item, rejecting null in plain form and notifying any parent through onChanged.
     */
    public RecordBuilder addItems(ItemsWithTimestampMessage value)
    {
        int giveL=AgentState.branchFlag;
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.add(value);
            this.onChanged();
            if (giveL==0)  return this;
        }
        itemsBuilder_.addMessage(value);
        return this;
    }

    /**
     * Inserts at index, which may range from 0 through the current count, and shifts later items
     * up by one.
     */
    public RecordBuilder addItems(int index, ItemsWithTimestampMessage value)
    {
        int equivL=AgentState.branchFlag;
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.add(index, value);
            this.onChanged();
            if (equivL==0) return this;
        }
        itemsBuilder_.addMessage(index, value);
        return this;
    }

    public RecordBuilder addItems(SnapshotBuilder builderForValue)
    {
          int equivL=AgentState.branchFlag;
          if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.add(builderForValue.build());
            this.onChanged();
            if (equivL==0) return this;
        }
        itemsBuilder_.addMessage(builderForValue.build());
        return this;
    }

    public RecordBuilder addItems(int index, SnapshotBuilder builderForValue)
    {
        int equivL=AgentState.branchFlag;
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.add(index, builderForValue.build());
            this.onChanged();
            if (equivL==0) return this;
        }
        itemsBuilder_.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * The base builder's addAll helper appends values into the now-mutable items_.
     */
    public RecordBuilder addAllItems(Iterable<? extends ItemsWithTimestampMessage> values)
    {
        int equivL=AgentState.branchFlag;
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            super.addAll(values, items_);
            this.onChanged();
            if (equivL==0)  return this;
        }
        itemsBuilder_.addAllMessages(values);
        return this;
    }

    /**
     * Plain form resets to the shared empty list without copying and drops bit 0x4.
     */
    public RecordBuilder clearItems()
    {
       int gravity=AgentState.branchFlag;
        if (itemsBuilder_ == null) {
            items_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            this.onChanged();
            if (gravity==0) return this;
        }
        itemsBuilder_.clear();
        return this;
    }

    /**
     * Removes the item at index, copying a shared list first, and shifts later items down by one.
     */
    public RecordBuilder removeItems(int index)
    {
        int gravity=AgentState.branchFlag;
        if (itemsBuilder_ == null) {
            ensureItemsIsMutable();
            items_.remove(index);
            this.onChanged();
            if (gravity==0) return this;
        }
        itemsBuilder_.remove(index);

        return this;
    }

    /**
     * Switches items to field-builder form and returns an editable builder for the item at index.
     */
    public SnapshotBuilder getItemsBuilder(int index)
    {
        return
             getItemsFieldBuilder().getBuilder(index);
    }

    public DeployerResultListOrBuilder getItemOrBuilder(int index)
    {
        if (itemsBuilder_ == null)
        {
            return  items_.get(index);
        }
        else
        {
            return itemsBuilder_.getMessageOrBuilder(index);
        }
    }

    public List<? extends DeployerResultListOrBuilder>
            getItemsOrBuilderList()
    {
        if (itemsBuilder_ != null) return itemsBuilder_.getMessageOrBuilderList();
        return Collections.unmodifiableList(items_);
    }

    /**
     * Appends a default item and returns its builder, switching items to field-builder form.
     */
    public SnapshotBuilder addItemsBuilder()
    {
        return getItemsFieldBuilder().addBuilder(ItemsWithTimestampMessage.getDefaultInstance());
    }

    public SnapshotBuilder addItemsBuilder(int index)
    {
        return getItemsFieldBuilder() .addBuilder(index,ItemsWithTimestampMessage.getDefaultInstance());
    }

    public List<SnapshotBuilder> getItemsBuilderList()
    {
        return getItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<
            ItemsWithTimestampMessage,
            SnapshotBuilder,
            DeployerResultListOrBuilder>
    getItemsFieldBuilder()
    {
        // The list and its mutability bit go to a new RepeatedFieldBuilder, along with the parent
        // and isClean(); items_ is nulled so that only one form holds data.
        if (itemsBuilder_ == null)
        {
            itemsBuilder_ =
                    new RepeatedFieldBuilder<ItemsWithTimestampMessage,SnapshotBuilder,DeployerResultListOrBuilder>
                            (items_,((bitField0_ & 0x00000004) == 0x00000004),getParentForChildren(),isClean());
            items_ = null;
        }
        return itemsBuilder_;
    }

    /**
     * Package-level factory for a standalone builder.
     */
    static RecordBuilder newBuilderInstance()
    {
        return createBuilder();
    }

    /**
     * Package-level nested-builder constructor; the BuilderAccess argument only selects this
     * overload.
     */
    RecordBuilder(Object parent,BuilderAccess unused)
    {
        this(parent);
    }
}
