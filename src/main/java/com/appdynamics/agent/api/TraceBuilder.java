/*
 * Builds CounterBatch messages from a name, three long fields and a repeated list of CounterEntry
 * items. Scalar setters record presence in bitField0_ (0x1 name, 0x2 start_, 0x4 end_, 0x8
 * total_), while bit 0x10 marks that the plain items list is a private ArrayList this builder may
 * change. Items live either in that plain list or, once getItemsFieldBuilder has run, in a
 * RepeatedFieldBuilder that takes over while the list is set to null; list access branches on
 * whether itemsBuilder_ exists. Merges go through mergeOther, and buildPartial hands the current
 * list or field-builder contents to a new CounterBatch.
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffer builder for {@link CounterBatch} messages.
 */
public final class TraceBuilder extends GeneratedMessage.Builder<TraceBuilder> implements TimerOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getIndexDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getIndexAccessorTable().ensureFieldAccessorsInitialized(CounterBatch.class, TraceBuilder.class);
    }

    private TraceBuilder() {
        initFields();
    }

    private TraceBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        initFields();
    }

    private void initFields() {
        // The RepeatedFieldBuilder is created here only when the message class asks for field
        // builders up front; otherwise items stay in the plain list until a method needs
        // sub-builders.
        if (CounterBatch.isAlwaysUseFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }

    private static TraceBuilder create() {
        return new TraceBuilder();
    }

    @Override
    public TraceBuilder clear() {
        super.clear();
        name_ = "";
        // The masks ~1, ~2, ~4 and ~8 clear the presence bits of name, start_, end_ and total_ in
        // turn.
        bitField0_ = (bitField0_ & ~1);
        start_ = 0L;
        bitField0_ = (bitField0_ & ~2);
        end_ = 0L;
        bitField0_ = (bitField0_ & ~4);
        total_ = 0L;
        bitField0_ = (bitField0_ & ~8);
        // In plain-list mode the list goes back to the shared immutable empty list and bit 0x10 is
        // cleared, so the next edit has to copy it first.
        if (this.itemsBuilder_ == null) {
            this.items = Collections.emptyList();
            this.bitField0_ = (this.bitField0_ & 0xFFFFFFEF);
            if (AgentState.flag == 0) {
                return this;
            }
        }
        // In field-builder mode the RepeatedFieldBuilder empties itself and stays in place.
        this.itemsBuilder_.clear();
        return this;
    }

    @Override
    public TraceBuilder clone() {
        // Snapshots the state into a message and merges it into a fresh builder without a parent.
        return create().mergeOther(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ApiDescriptors.getIndexDescriptor();
    }

    @Override
    public CounterBatch getDefaultInstanceForType() {
        return CounterBatch.getDefaultInstance();
    }

    @Override
    public CounterBatch build() {
        CounterBatch result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public CounterBatch buildPartial() {
        CounterBatch result = new CounterBatch(this, null);
        // Only bits 0x1 to 0x8 are rebuilt; bit 0x10 is builder-side bookkeeping and never reaches
        // the message. Values go across whether set or not: start_ to setTimestamp, end_ to
        // setDuration and total_ to setCount.
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
            to_bitField0_ |= 1;
        }
        CounterBatch.setName(result, this.name_);
        if ((from_bitField0_ & 0x2) == 2) {
            to_bitField0_ |= 2;
        }
        CounterBatch.setTimestamp(result, this.start_);
        if ((from_bitField0_ & 0x4) == 4) {
            to_bitField0_ |= 4;
        }
        CounterBatch.setDuration(result, this.end_);
        if ((from_bitField0_ & 0x8) == 8) {
            to_bitField0_ |= 8;
        }
        CounterBatch.setCount(result, this.total_);
        if (this.itemsBuilder_ == null) {
            // An owned list is wrapped unmodifiable and ownership is dropped, so the message and
            // the builder share it, and the next edit through ensureItemsMutable copies it instead
            // of changing the built message.
            if ((this.bitField0_ & 0x10) == 16) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFEF);
            }
            CounterBatch.setEntries(result, this.items);
            if (AgentState.flag != 0) {
                CounterBatch.setEntries(result, this.itemsBuilder_.build());
            }
        } else {
            // In field-builder mode the RepeatedFieldBuilder builds each entry and returns the
            // resulting list.
            CounterBatch.setEntries(result, this.itemsBuilder_.build());
        }
        CounterBatch.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public TraceBuilder mergeFrom(Message other) {
        // Same-type messages take the field-by-field merge; any other message uses the base
        // class's descriptor-driven merge.
        if ((other instanceof CounterBatch)) {
            return mergeOther((CounterBatch)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public TraceBuilder mergeOther(CounterBatch other) {
        // AgentState.flag is read once so every branch below sees the same value.
        int flag = AgentState.flag;
        // Identity check with the shared default instance, which has nothing to merge.
        if (other == CounterBatch.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            this.bitField0_ |= 1;
            // The raw String or ByteString is copied without conversion.
            this.name_ = CounterBatch.getNameObject(other);
            onChanged();
        }
        if (other.hasStart()) {
            setStart(other.getStart());
        }
        if (other.hasEnd()) {
            setEnd(other.getEnd());
        }
        // hasDuration and getDuration read bit 0x8 and total_, so the source's total is copied
        // through setTotal.
        if (other.hasDuration()) {
            setTotal(other.getDuration());
        }
        // Plain-list mode: with no items yet, this builder adopts the source's list itself with
        // bit 0x10 cleared, deferring any copy to the first edit; otherwise it takes ownership of
        // its list and appends. Example: 2 entries here and 3 in the source leave an owned list of
        // 5.
        if (this.itemsBuilder_ == null) {
            if (!CounterBatch.getEntriesRaw(other).isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = CounterBatch.getEntriesRaw(other);
                    this.bitField0_ = (this.bitField0_ & 0xFFFFFFEF);
                    if (flag != 0) {
                        ensureItemsMutable();
                    }
                } else {
                    ensureItemsMutable();
                    this.items.addAll(CounterBatch.getEntriesRaw(other));
                }
                onChanged();
                // When AgentState.flag is zero the merge ends here, after merging the source's
                // unknown fields.
                if (flag == 0) {
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }
        }
        // Field-builder mode: an empty field builder is disposed and replaced by the source's list
        // as is, with a new field builder only when CounterBatch.isAlwaysUseFieldBuildersFlag()
        // asks for one; a non-empty one appends the source entries.
        if (!CounterBatch.getEntriesRaw(other).isEmpty()) {
            if (this.itemsBuilder_.isEmpty()) {
                this.itemsBuilder_.dispose();
                this.itemsBuilder_ = null;
                this.items = CounterBatch.getEntriesRaw(other);
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFEF);
                this.itemsBuilder_ = (CounterBatch.isAlwaysUseFieldBuildersFlag() ? getItemsFieldBuilder() : null);
            } else {
                this.itemsBuilder_.addAllMessages(CounterBatch.getEntriesRaw(other));
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public TraceBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        CounterBatch parsedMessage = null;
        try {
            // If parsing fails, the finally block merges the partly read message before the
            // exception propagates, keeping the fields read so far.
            parsedMessage = (CounterBatch) CounterBatch.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CounterBatch) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Presence bits 0x1 to 0x8 for the four scalar fields, plus 0x10 meaning items is an ArrayList
     * owned by this builder.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString; each getter converts to its own form and caches it back, so
     * repeated calls convert once.
     */
    private Object name_ = "";

    public boolean hasName() {
        return (this.bitField0_ & 0x1) == 1;
    }

    public String getName() {
        Object ref = this.name_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.name_ = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getNameBytes() {
        Object ref = this.name_;
        if ((ref instanceof String)) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public TraceBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.name_ = value;
        onChanged();
        return this;
    }

    public TraceBuilder clearName() {
        this.bitField0_ &= -2;
        this.name_ = CounterBatch.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public TraceBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.name_ = value;
        onChanged();
        return this;
    }

    /**
     * Bit 0x2; buildPartial passes it to setTimestamp.
     */
    private long start_;

    public boolean hasStart() {
        return (this.bitField0_ & 0x2) == 2;
    }

    public long getStart() {
        return this.start_;
    }

    public TraceBuilder setStart(long value) {
        this.bitField0_ |= 2;
        this.start_ = value;
        onChanged();
        return this;
    }

    public TraceBuilder clearStart() {
        this.bitField0_ &= -3;
        this.start_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Bit 0x4; buildPartial passes it to setDuration.
     */
    private long end_;

    public boolean hasEnd() {
        return (this.bitField0_ & 0x4) == 4;
    }

    public long getEnd() {
        return this.end_;
    }

    public TraceBuilder setEnd(long value) {
        this.bitField0_ |= 4;
        this.end_ = value;
        onChanged();
        return this;
    }

    public TraceBuilder clearEnd() {
        this.bitField0_ &= -5;
        this.end_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Bit 0x8; read through hasDuration and getDuration, written through setTotal, and passed to
     * setCount by buildPartial.
     */
    private long total_;

    public boolean hasDuration() {
        return (this.bitField0_ & 0x8) == 8;
    }

    public long getDuration() {
        return this.total_;
    }

    public TraceBuilder setTotal(long value) {
        this.bitField0_ |= 8;
        this.total_ = value;
        onChanged();
        return this;
    }

    public TraceBuilder clearTotal() {
        this.bitField0_ &= -9;
        this.total_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Plain-list storage, starting as the shared immutable empty list; set to null once
     * itemsBuilder_ exists.
     */
    private List<CounterEntry> items = Collections.emptyList();
    /**
     * When non-null, holds every item and the plain list is no longer used.
     */
    private RepeatedFieldBuilder<CounterEntry, EntryBuilder, CounterEntryOrBuilder> itemsBuilder_;

    private void ensureItemsMutable() {
        // Copy-on-write: the first edit after adopting a shared or empty list copies it into a new
        // ArrayList and sets bit 0x10, and later edits see the bit and change it in place.
        // Example: after mergeOther adopts a 3-entry list, addItem copies those 3 and appends a
        // fourth.
        if ((this.bitField0_ & 0x10) != 16) {
            this.items = new ArrayList<>(this.items);
            this.bitField0_ |= 16;
        }
    }

    public List<CounterEntry> getSamplesList() {
        if (this.itemsBuilder_ == null) {
            // An unmodifiable view, so callers cannot change the list outside the ownership
            // bookkeeping.
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder_.getMessageList();
    }

    public int getSamplesCount() {
        if (this.itemsBuilder_ == null) {
            return this.items.size();
        }
        return this.itemsBuilder_.getCount();
    }

    public CounterEntry getSamples(int index) {
        if (this.itemsBuilder_ == null) {
            return this.items.get(index);
        }
        return (CounterEntry) this.itemsBuilder_.getMessage(index);
    }

    /**
     * In plain-list mode a null value is rejected before the list is touched; index must lie in 0
     * to getSamplesCount()-1 or the list's set throws.
     */
    public TraceBuilder setItem(int index, CounterEntry value) {
        if (this.itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.set(index, value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder_.setMessage(index, value);
        return this;
    }

    public TraceBuilder setItem(int index, EntryBuilder builderForValue) {
        if (this.itemsBuilder_ == null) {
            ensureItemsMutable();
            // The sub-builder is built at once, so later edits to builderForValue do not reach
            // this list.
            this.items.set(index, builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder_.setMessage(index, builderForValue.build());
        return this;
    }

    public TraceBuilder addItem(CounterEntry value) {
        if (this.itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.add(value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder_.addMessage(value);
        return this;
    }

    /**
     * index may range from 0 up to the current count inclusive; the count itself appends at the
     * end.
     */
    public TraceBuilder addItem(int index, CounterEntry value) {
        if (this.itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.add(index, value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder_.addMessage(index, value);
        return this;
    }

    public TraceBuilder addItem(EntryBuilder builderForValue) {
        if (this.itemsBuilder_ == null) {
            ensureItemsMutable();
            this.items.add(builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder_.addMessage(builderForValue.build());
        return this;
    }

    public TraceBuilder addItem(int index, EntryBuilder builderForValue) {
        if (this.itemsBuilder_ == null) {
            ensureItemsMutable();
            this.items.add(index, builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder_.addMessage(index, builderForValue.build());
        return this;
    }

    public TraceBuilder addAllItems(Iterable<? extends CounterEntry> values) {
        if (this.itemsBuilder_ == null) {
            ensureItemsMutable();
            // Copies the values into the owned list that ensureItemsMutable has just prepared.
            GeneratedMessage.Builder.addAll(values, this.items);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder_.addAllMessages(values);
        return this;
    }

    public TraceBuilder clearItems() {
        if (this.itemsBuilder_ == null) {
            // Drops the list for the shared empty one and clears ownership, so no copy is made
            // until the next edit.
            this.items = Collections.emptyList();
            this.bitField0_ = (this.bitField0_ & 0xFFFFFFEF);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder_.clear();
        return this;
    }

    public TraceBuilder removeItem(int index) {
        if (this.itemsBuilder_ == null) {
            ensureItemsMutable();
            this.items.remove(index);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder_.remove(index);
        return this;
    }

    public EntryBuilder getItemBuilder(int index) {
        // Forces field-builder mode for good, so the returned sub-builder edits the entry in place
        // and its changes appear in the next build.
        return (EntryBuilder) getItemsFieldBuilder().getBuilder(index);
    }

    public CounterEntryOrBuilder getSamplesOrBuilder(int index) {
        if (this.itemsBuilder_ == null) {
            return this.items.get(index);
        }
        return (CounterEntryOrBuilder) this.itemsBuilder_.getMessageOrBuilder(index);
    }

    public List<? extends CounterEntryOrBuilder> getSamplesOrBuilderList() {
        if (this.itemsBuilder_ != null) {
            return this.itemsBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a default CounterEntry and returns its sub-builder, switching to field-builder mode
     * if needed.
     */
    public EntryBuilder addItemBuilder() {
        return
                (EntryBuilder) getItemsFieldBuilder().addBuilder(CounterEntry.getDefaultInstance());
    }

    public EntryBuilder addItemBuilder(int index) {
        return
                (EntryBuilder) getItemsFieldBuilder().addBuilder(index, CounterEntry.getDefaultInstance());
    }

    public List<EntryBuilder> getItemBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<CounterEntry, EntryBuilder, CounterEntryOrBuilder> getItemsFieldBuilder() {
        if (this.itemsBuilder_ == null) {
            // Hands over the current list together with whether this builder owns it (bit 0x10),
            // so the field builder knows if it may change the list or must copy it; the plain list
            // is then nulled so later access goes through itemsBuilder_.
            this.itemsBuilder_ = new RepeatedFieldBuilder(this.items, (this.bitField0_ & 0x10) == 16, getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder_;
    }

    static TraceBuilder createBuilder() {
        return create();
    }

    /**
     * Package-visible route to the private parent constructor; the marker is not used.
     */
    TraceBuilder(Object parent, AccessMarker marker) {
        this(parent);
    }
}
