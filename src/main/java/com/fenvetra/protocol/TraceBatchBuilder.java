/*
 * Builds SnapshotBatch messages that hold one optional long, set with setTimestamp and read with
 * getId, and three repeated message fields: spans of ConfigMessage, metrics of MetricReport and
 * events of SessionEnvelope. Each repeated field lives either as a plain list or, once any call
 * asks for nested builders, as a RepeatedFieldBuilder, and the plain list reference is nulled at
 * that moment, so the list accessors first check which form is active. bitField records whether
 * the long is present and whether each plain list is a private copy this builder may change in
 * place. buildPartial freezes the plain lists into unmodifiable views that it shares with the new
 * message and drops their ownership bits, so the next edit copies first. mergeBatch, which both
 * mergeFrom overloads use, folds another batch in by overwriting the long when it is set and
 * appending every list.
 */
package com.fenvetra.protocol;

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
 * Mutable counterpart of SnapshotBatch; through RecordListOrBuilder, callers can read the same
 * fields from either the builder or a built message.
 */
public final class TraceBatchBuilder extends GeneratedMessage.Builder<TraceBatchBuilder> implements RecordListOrBuilder {
    /**
     * Plain-list form of the spans field. It starts as the shared immutable empty list, may be the
     * very list a built message also holds, and is null while firstListBuilder is active.
     */
    private List<ConfigMessage> firstList;
    /**
     * Created lazily by getFirstListFieldBuilder; once non-null it alone holds the spans elements
     * until clear-style paths or mergeBatch replace it.
     */
    private RepeatedFieldBuilder<ConfigMessage, ConfigBuilder2, SnapshotOrBuilder> firstListBuilder;
    private List<MetricReport> secondList;
    private RepeatedFieldBuilder<MetricReport, ListingBuilder, StatusOrBuilder2> secondListBuilder;
    private List<SessionEnvelope> thirdList;
    private RepeatedFieldBuilder<SessionEnvelope, RequestInfoBuilder2, ReportOrBuilder> thirdListBuilder;
    /**
     * Bit 0x1 marks the long as set; 0x2, 0x4 and 0x8 mark firstList, secondList and thirdList as
     * private ArrayLists that may be mutated in place. Example: a fresh builder after setTimestamp
     * and one addFirstList holds 0x1 | 0x2 = 0x3.
     */
    private int bitField;
    /**
     * Backing value for getId and setTimestamp; it is 0 whenever bit 0x1 is clear, because clear
     * and clearTimestamp zero it together with the bit.
     */
    private long timestamp;
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getSnapshotBatchDescriptor();
    }
    
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors for SnapshotBatch and
        // this builder class, which the generic Message field APIs on the base class rely on.
        return ProtoDescriptors4.getSnapshotBatchAccessorTable().ensureFieldAccessorsInitialized(SnapshotBatch.class, TraceBatchBuilder.class);
    }
    
    private TraceBatchBuilder() {
        // Starting from the shared empty list means nothing is allocated until the first write,
        // which copies through ensureFirstListIsMutable.
        this.firstList = Collections.emptyList();
        this.secondList = Collections.emptyList();
        this.thirdList = Collections.emptyList();
        this.initFieldBuilders();
    }
    
    private TraceBatchBuilder(final Object builderParent) {
        // The parent object is adapted by BuilderParents.parent and passed to the base builder;
        // onChanged calls in this class report edits through that base machinery.
        super(BuilderParents.parent(builderParent));
        this.firstList = Collections.emptyList();
        this.secondList = Collections.emptyList();
        this.thirdList = Collections.emptyList();
        this.initFieldBuilders();
    }
    
    private void initFieldBuilders() {
        // When the message class asks for field builders up front, all three RepeatedFieldBuilders
        // are created here, which moves each plain list into its builder and nulls the list.
        if (SnapshotBatch.alwaysUseFieldBuilders()) {
            this.getFirstListFieldBuilder();
            this.getSecondListFieldBuilder();
            this.getThirdListFieldBuilder();
        }
    }
    
    private static TraceBatchBuilder create() {
        return new TraceBatchBuilder();
    }
    
    @Override
    public TraceBatchBuilder clear() {
        // Resets the builder to the empty message: timestamp and its presence bit go first, then
        // each repeated field is reset in whichever form it currently has.
        final int flag = AgentState.flag;
        super.clear();
        this.timestamp = 0L;
        // 0xFFFFFFFE clears only bit 0x1, leaving the three list-ownership bits for the steps
        // below.
        this.bitField &= 0xFFFFFFFE;
        // Each repeated field is held either as a plain list or, once requested, as a field builder.
        if (this.firstListBuilder == null) {
            // Going back to the shared empty list also requires dropping ownership bit 0x2, since
            // that list is immutable and the next add must copy it first.
            this.firstList = Collections.emptyList();
            this.bitField &= 0xFFFFFFFD;
            if (flag != 0) {
                this.firstListBuilder.clear();
            }
        }
        else {
            // In builder form the existing RepeatedFieldBuilder object is kept and only emptied,
            // so the field stays in builder form after clear.
            this.firstListBuilder.clear();
        }
        if (this.secondListBuilder == null) {
            this.secondList = Collections.emptyList();
            this.bitField &= 0xFFFFFFFB;
            if (flag != 0) {
                this.secondListBuilder.clear();
            }
        }
        else {
            this.secondListBuilder.clear();
        }
        if (this.thirdListBuilder == null) {
            this.thirdList = Collections.emptyList();
            this.bitField &= 0xFFFFFFF7;
            if (flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.clear();
        return this;
    }
    
    @Override
    public TraceBatchBuilder clone() {
        // Copies by building a partial message and merging it into a fresh builder; element
        // messages are shared, list storage is not, and buildPartial also freezes this builder's
        // plain lists as a side effect.
        return create().mergeBatch(this.buildPartial());
    }
    
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getSnapshotBatchDescriptor();
    }
    
    @Override
    public SnapshotBatch getDefaultInstanceForType() {
        return SnapshotBatch.getDefaultInstance();
    }
    
    @Override
    public SnapshotBatch build() {
        // Differs from buildPartial only in checking the produced message and throwing the base
        // class's uninitialized-message exception when that check fails.
        final SnapshotBatch buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw newUninitializedMessageException(buildPartial);
        }
        return buildPartial;
    }
    
    @Override
    public SnapshotBatch buildPartial() {
        final int flag = AgentState.flag;
        final SnapshotBatch batch = new SnapshotBatch(this, null);
        // Collects presence bits for the message; only 0x1 is carried over, so the builder's
        // list-ownership bits never reach the message.
        int n = 0;
        if ((this.bitField & 0x1) == 0x1) {
            n = 0x0 | 0x1;
        }
        // Copied even when unset; the value is then 0, and the message tells the cases apart
        // through the bit field set below.
        SnapshotBatch.setTimestamp(batch, this.timestamp);
        if (this.firstListBuilder == null) {
            // Wrap the private ArrayList in an unmodifiable view and drop ownership: the message
            // and builder now share that storage, so the next builder write must copy rather than
            // mutate what the message already holds.
            if ((this.bitField & 0x2) == 0x2) {
                this.firstList = Collections.unmodifiableList(this.firstList);
                this.bitField &= 0xFFFFFFFD;
            }
            SnapshotBatch.setSpans(batch, this.firstList);
            if (flag != 0) {
                SnapshotBatch.setSpans(batch, this.firstListBuilder.build());
            }
        }
        else {
            // In builder form the RepeatedFieldBuilder produces the element list, building any
            // nested builders it holds.
            SnapshotBatch.setSpans(batch, this.firstListBuilder.build());
        }
        if (this.secondListBuilder == null) {
            // Same freeze-and-release step as for the spans list, using ownership bit 0x4 for the
            // metrics list.
            if ((this.bitField & 0x4) == 0x4) {
                this.secondList = Collections.unmodifiableList(this.secondList);
                this.bitField &= 0xFFFFFFFB;
            }
            SnapshotBatch.setMetrics(batch, this.secondList);
            if (flag != 0) {
                SnapshotBatch.setMetrics(batch, this.secondListBuilder.build());
            }
        }
        else {
            SnapshotBatch.setMetrics(batch, this.secondListBuilder.build());
        }
        if (this.thirdListBuilder == null) {
            // Same freeze-and-release step for the events list, using ownership bit 0x8.
            if ((this.bitField & 0x8) == 0x8) {
                this.thirdList = Collections.unmodifiableList(this.thirdList);
                this.bitField &= 0xFFFFFFF7;
            }
            SnapshotBatch.setEvents(batch, this.thirdList);
            if (flag != 0) {
                SnapshotBatch.setEvents(batch, this.thirdListBuilder.build());
            }
        }
        else {
            SnapshotBatch.setEvents(batch, this.thirdListBuilder.build());
        }
        SnapshotBatch.setBitField(batch, n);
        // Marks the builder as built on the base class before returning the message.
        this.onBuilt();
        return batch;
    }
    
    @Override
    public TraceBatchBuilder mergeFrom(final Message message) {
        // A SnapshotBatch goes through the typed merge; any other Message type falls back to the
        // reflective merge of the base class.
        if (message instanceof SnapshotBatch) {
            return this.mergeBatch((SnapshotBatch)message);
        }
        super.mergeFrom(message);
        return this;
    }
    
    public TraceBatchBuilder mergeBatch(final SnapshotBatch snapshotBatch) {
        final int flag = AgentState.flag;
        // Merging the default instance changes nothing, so it returns before even its unknown
        // fields are merged.
        if (snapshotBatch == SnapshotBatch.getDefaultInstance()) {
            return this;
        }
        // Only a set id overwrites; merging a batch without one keeps the current value. Example:
        // builder holds 5, incoming id unset, result stays 5; incoming id 9, result becomes 9.
        if (snapshotBatch.hasId()) {
            this.setTimestamp(snapshotBatch.getId());
        }
        mergeFirstList: {
            if (this.firstListBuilder == null) {
                // Nothing to append for spans, so control skips to the metrics merge.
                if (SnapshotBatch.getSpans(snapshotBatch).isEmpty()) {
                    break mergeFirstList;
                }
                // When the local list is empty, the incoming immutable list is adopted by
                // reference with no copy, and bit 0x2 is cleared so any later local write copies
                // it first.
                if (this.firstList.isEmpty()) {
                    this.firstList = SnapshotBatch.getSpans(snapshotBatch);
                    this.bitField &= 0xFFFFFFFD;
                    if (flag != 0) {
                        this.ensureFirstListIsMutable();
                    }
                }
                else {
                    // Otherwise copy into a private list and append, keeping order: local [a] plus
                    // incoming [b, c] gives [a, b, c].
                    this.ensureFirstListIsMutable();
                    this.firstList.addAll(SnapshotBatch.getSpans(snapshotBatch));
                }
                this.onChanged();
                if (flag == 0) {
                    break mergeFirstList;
                }
            }
            if (!SnapshotBatch.getSpans(snapshotBatch).isEmpty()) {
                // An empty field builder is disposed and replaced by the incoming list, reusing
                // that list without copying; the builder is recreated at once only when the
                // message class uses field builders.
                if (this.firstListBuilder.isEmpty()) {
                    this.firstListBuilder.dispose();
                    this.firstListBuilder = null;
                    this.firstList = SnapshotBatch.getSpans(snapshotBatch);
                    this.bitField &= 0xFFFFFFFD;
                    this.firstListBuilder = (SnapshotBatch.usesFieldBuilders() ? this.getFirstListFieldBuilder() : null);
                }
                else {
                    // A non-empty field builder takes the incoming messages appended after its
                    // current elements.
                    this.firstListBuilder.addAllMessages(SnapshotBatch.getSpans(snapshotBatch));
                }
            }
        }
        mergeSecondList: {
            if (this.secondListBuilder == null) {
                // No metrics to append, so control skips to the events merge.
                if (SnapshotBatch.getMetrics(snapshotBatch).isEmpty()) {
                    break mergeSecondList;
                }
                // Same adopt-or-append rule as for spans, using ownership bit 0x4.
                if (this.secondList.isEmpty()) {
                    this.secondList = SnapshotBatch.getMetrics(snapshotBatch);
                    this.bitField &= 0xFFFFFFFB;
                    if (flag != 0) {
                        this.ensureSecondListIsMutable();
                    }
                }
                else {
                    this.ensureSecondListIsMutable();
                    this.secondList.addAll(SnapshotBatch.getMetrics(snapshotBatch));
                }
                this.onChanged();
                if (flag == 0) {
                    break mergeSecondList;
                }
            }
            if (!SnapshotBatch.getMetrics(snapshotBatch).isEmpty()) {
                // Same dispose-and-adopt or append rule as for spans, applied to the metrics field
                // builder.
                if (this.secondListBuilder.isEmpty()) {
                    this.secondListBuilder.dispose();
                    this.secondListBuilder = null;
                    this.secondList = SnapshotBatch.getMetrics(snapshotBatch);
                    this.bitField &= 0xFFFFFFFB;
                    this.secondListBuilder = (SnapshotBatch.usesFieldBuilders() ? this.getSecondListFieldBuilder() : null);
                }
                else {
                    this.secondListBuilder.addAllMessages(SnapshotBatch.getMetrics(snapshotBatch));
                }
            }
        }
        if (this.thirdListBuilder == null) {
            if (SnapshotBatch.getEvents(snapshotBatch).isEmpty()) {
                // Each return path merges the incoming unknown fields last, so fields this schema
                // does not know are kept in the next build.
                this.mergeUnknownFields(snapshotBatch.getUnknownFields());
                return this;
            }
            // Same adopt-or-append rule for events, using ownership bit 0x8.
            if (this.thirdList.isEmpty()) {
                this.thirdList = SnapshotBatch.getEvents(snapshotBatch);
                this.bitField &= 0xFFFFFFF7;
                if (flag != 0) {
                    this.ensureThirdListIsMutable();
                }
            }
            else {
                this.ensureThirdListIsMutable();
                this.thirdList.addAll(SnapshotBatch.getEvents(snapshotBatch));
            }
            this.onChanged();
            if (flag == 0) {
                this.mergeUnknownFields(snapshotBatch.getUnknownFields());
                return this;
            }
        }
        if (!SnapshotBatch.getEvents(snapshotBatch).isEmpty()) {
            // Same dispose-and-adopt or append rule, applied to the events field builder.
            if (this.thirdListBuilder.isEmpty()) {
                this.thirdListBuilder.dispose();
                this.thirdListBuilder = null;
                this.thirdList = SnapshotBatch.getEvents(snapshotBatch);
                this.bitField &= 0xFFFFFFF7;
                this.thirdListBuilder = (SnapshotBatch.usesFieldBuilders() ? this.getThirdListFieldBuilder() : null);
            }
            else {
                this.thirdListBuilder.addAllMessages(SnapshotBatch.getEvents(snapshotBatch));
            }
        }
        this.mergeUnknownFields(snapshotBatch.getUnknownFields());
        return this;
    }
    
    /**
     * The builder always reports itself complete; build still checks the message that buildPartial
     * produces.
     */
    public final boolean isInitialized() {
        return true;
    }
    
    @Override
    public TraceBatchBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        SnapshotBatch snapshotBatch = null;
        try {
            // A successful parse is merged in the finally block below, after the return value is
            // already fixed.
            snapshotBatch = (SnapshotBatch)SnapshotBatch.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            return this;
        }
        catch (InvalidProtocolBufferException ex) {
            // On a parse error the partly parsed message, if the exception carries one, is still
            // merged before the exception propagates, so fields read before the bad input stay in
            // the builder.
            snapshotBatch = (SnapshotBatch)ex.getUnfinishedMessage();
            throw ex;
        }
        finally {
            // The null check covers an exception that carries no unfinished message.
            if (snapshotBatch != null) {
                this.mergeBatch(snapshotBatch);
            }
        }
    }
    
    public boolean hasId() {
        // Presence comes from bit 0x1 alone, so a value explicitly set to 0 still reports true.
        return (this.bitField & 0x1) == 0x1;
    }
    
    public long getId() {
        return this.timestamp;
    }
    
    public TraceBatchBuilder setTimestamp(final long timestamp) {
        // Setting the bit before storing the value makes setTimestamp(0) count as present, unlike
        // clearTimestamp, which stores 0 with the bit off.
        this.bitField |= 0x1;
        this.timestamp = timestamp;
        // onChanged reports the edit through the base builder, as every mutator here does after
        // changing state.
        this.onChanged();
        return this;
    }
    
    public TraceBatchBuilder clearTimestamp() {
        this.bitField &= 0xFFFFFFFE;
        this.timestamp = 0L;
        this.onChanged();
        return this;
    }
    
    private void ensureFirstListIsMutable() {
        // Copy-on-write: the first write after construction, buildPartial or adopting a merged
        // list copies once into an ArrayList; later writes reuse the copy while bit 0x2 stays set.
        if ((this.bitField & 0x2) != 0x2) {
            this.firstList = new ArrayList<ConfigMessage>(this.firstList);
            this.bitField |= 0x2;
        }
    }
    
    public List<ConfigMessage> getItemsList() {
        if (this.firstListBuilder == null) {
            // In list form callers get an unmodifiable view, so every change has to go through
            // this builder's mutators and their copy step.
            return Collections.unmodifiableList(this.firstList);
        }
        return this.firstListBuilder.getMessageList();
    }
    
    public int getItemsCount() {
        if (this.firstListBuilder == null) {
            return this.firstList.size();
        }
        return this.firstListBuilder.getCount();
    }
    
    public ConfigMessage getItems(final int n) {
        if (this.firstListBuilder == null) {
            // Reads the plain list directly; an index outside 0 to size - 1 fails with the list's
            // index exception.
            return this.firstList.get(n);
        }
        return (ConfigMessage)this.firstListBuilder.getMessage(n);
    }
    
    public TraceBatchBuilder setFirstList(final int n, final ConfigMessage message) {
        if (this.firstListBuilder == null) {
            // The explicit null check guards the plain-list form, which would otherwise store
            // null.
            if (message == null) {
                throw new NullPointerException();
            }
            this.ensureFirstListIsMutable();
            this.firstList.set(n, message);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.firstListBuilder.setMessage(n, message);
        return this;
    }
    
    public TraceBatchBuilder setFirstList(final int n, final ConfigBuilder2 configBuilder2) {
        if (this.firstListBuilder == null) {
            this.ensureFirstListIsMutable();
            // Stores the message built from the passed builder, not the builder itself, so later
            // changes to configBuilder2 are not seen here.
            this.firstList.set(n, configBuilder2.build());
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.firstListBuilder.setMessage(n, configBuilder2.build());
        return this;
    }
    
    public TraceBatchBuilder addFirstList(final ConfigMessage message) {
        if (this.firstListBuilder == null) {
            if (message == null) {
                throw new NullPointerException();
            }
            this.ensureFirstListIsMutable();
            this.firstList.add(message);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.firstListBuilder.addMessage(message);
        return this;
    }
    
    public TraceBatchBuilder addFirstList(final int n, final ConfigMessage message) {
        if (this.firstListBuilder == null) {
            if (message == null) {
                throw new NullPointerException();
            }
            this.ensureFirstListIsMutable();
            // Inserts at n, shifting later elements; n may range from 0 to the current size.
            this.firstList.add(n, message);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.firstListBuilder.addMessage(n, message);
        return this;
    }
    
    public TraceBatchBuilder addFirstList(final ConfigBuilder2 configBuilder2) {
        if (this.firstListBuilder == null) {
            this.ensureFirstListIsMutable();
            this.firstList.add(configBuilder2.build());
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.firstListBuilder.addMessage(configBuilder2.build());
        return this;
    }
    
    public TraceBatchBuilder addFirstList(final int n, final ConfigBuilder2 configBuilder2) {
        if (this.firstListBuilder == null) {
            this.ensureFirstListIsMutable();
            this.firstList.add(n, configBuilder2.build());
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.firstListBuilder.addMessage(n, configBuilder2.build());
        return this;
    }
    
    public TraceBatchBuilder addAllFirstList(final Iterable<? extends ConfigMessage> iterable) {
        if (this.firstListBuilder == null) {
            this.ensureFirstListIsMutable();
            // Appends every element of the iterable after copying the list to a private one.
            GeneratedMessage.Builder.addAll(iterable, this.firstList);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.firstListBuilder.addAllMessages(iterable);
        return this;
    }
    
    public TraceBatchBuilder clearFirstList() {
        if (this.firstListBuilder == null) {
            // Resets to the shared empty list rather than emptying the private copy, so bit 0x2
            // must be cleared with it.
            this.firstList = Collections.emptyList();
            this.bitField &= 0xFFFFFFFD;
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.firstListBuilder.clear();
        return this;
    }
    
    public TraceBatchBuilder removeFirstList(final int n) {
        if (this.firstListBuilder == null) {
            this.ensureFirstListIsMutable();
            // Removes the element at n and shifts later ones left, after making sure the list is a
            // private copy.
            this.firstList.remove(n);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.firstListBuilder.remove(n);
        return this;
    }
    
    public ConfigBuilder2 getFirstListBuilder(final int n) {
        // Asking for a nested builder switches the field to builder form for good; from then on
        // firstList is null and the builder holds the elements.
        return (ConfigBuilder2)this.getFirstListFieldBuilder().getBuilder(n);
    }
    
    public SnapshotOrBuilder getExtras(final int n) {
        if (this.firstListBuilder == null) {
            // In list form the stored message is returned; in builder form the result may be a
            // live nested builder, so it can change while held.
            return this.firstList.get(n);
        }
        return (SnapshotOrBuilder)this.firstListBuilder.getMessageOrBuilder(n);
    }
    
    public List<? extends SnapshotOrBuilder> getExtrasList() {
        if (this.firstListBuilder != null) {
            return this.firstListBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.firstList);
    }
    
    public ConfigBuilder2 addFirstListBuilder() {
        // Appends a default ConfigMessage and returns its builder; edits made through it show up
        // in the next build.
        return (ConfigBuilder2)this.getFirstListFieldBuilder().addBuilder(ConfigMessage.getDefaultInstance());
    }
    
    public ConfigBuilder2 addFirstListBuilder(final int n) {
        return (ConfigBuilder2)this.getFirstListFieldBuilder().addBuilder(n, ConfigMessage.getDefaultInstance());
    }
    
    public List<ConfigBuilder2> getFirstListBuilderList() {
        return this.getFirstListFieldBuilder().getBuilderList();
    }
    
    private RepeatedFieldBuilder<ConfigMessage, ConfigBuilder2, SnapshotOrBuilder> getFirstListFieldBuilder() {
        if (this.firstListBuilder == null) {
            // The current list moves into the builder along with a flag telling whether this
            // builder owns it, plus the parent for child change notices and the current clean
            // state from isClean.
            this.firstListBuilder = new RepeatedFieldBuilder<ConfigMessage, ConfigBuilder2, SnapshotOrBuilder>(this.firstList, (this.bitField & 0x2) == 0x2, this.getParentForChildren(), this.isClean());
            // The plain list is dropped so the builder is the only holder of the elements.
            this.firstList = null;
        }
        return this.firstListBuilder;
    }
    
    private void ensureSecondListIsMutable() {
        // Same copy-on-write rule as for spans, tracked by bit 0x4 for the metrics list.
        if ((this.bitField & 0x4) != 0x4) {
            this.secondList = new ArrayList<MetricReport>(this.secondList);
            this.bitField |= 0x4;
        }
    }
    
    public List<MetricReport> getEntriesList() {
        if (this.secondListBuilder == null) {
            // Read-only view of the metrics list in list form; in builder form the field builder
            // supplies the message list.
            return Collections.unmodifiableList(this.secondList);
        }
        return this.secondListBuilder.getMessageList();
    }
    
    public int getEntriesCount() {
        if (this.secondListBuilder == null) {
            return this.secondList.size();
        }
        return this.secondListBuilder.getCount();
    }
    
    public MetricReport getEntries(final int n) {
        if (this.secondListBuilder == null) {
            return this.secondList.get(n);
        }
        return (MetricReport)this.secondListBuilder.getMessage(n);
    }
    
    public TraceBatchBuilder setSecondList(final int n, final MetricReport message) {
        if (this.secondListBuilder == null) {
            // Explicit null guard for the list form, as with the spans setters.
            if (message == null) {
                throw new NullPointerException();
            }
            this.ensureSecondListIsMutable();
            this.secondList.set(n, message);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.secondListBuilder.setMessage(n, message);
        return this;
    }
    
    public TraceBatchBuilder setSecondList(final int n, final ListingBuilder listingBuilder) {
        if (this.secondListBuilder == null) {
            this.ensureSecondListIsMutable();
            // Stores the built MetricReport, not the listingBuilder itself.
            this.secondList.set(n, listingBuilder.build());
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.secondListBuilder.setMessage(n, listingBuilder.build());
        return this;
    }
    
    public TraceBatchBuilder addSecondList(final MetricReport message) {
        if (this.secondListBuilder == null) {
            if (message == null) {
                throw new NullPointerException();
            }
            this.ensureSecondListIsMutable();
            this.secondList.add(message);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.secondListBuilder.addMessage(message);
        return this;
    }
    
    public TraceBatchBuilder addSecondList(final int n, final MetricReport message) {
        if (this.secondListBuilder == null) {
            if (message == null) {
                throw new NullPointerException();
            }
            this.ensureSecondListIsMutable();
            this.secondList.add(n, message);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.secondListBuilder.addMessage(n, message);
        return this;
    }
    
    public TraceBatchBuilder addSecondList(final ListingBuilder listingBuilder) {
        if (this.secondListBuilder == null) {
            this.ensureSecondListIsMutable();
            this.secondList.add(listingBuilder.build());
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.secondListBuilder.addMessage(listingBuilder.build());
        return this;
    }
    
    public TraceBatchBuilder addSecondList(final int n, final ListingBuilder listingBuilder) {
        if (this.secondListBuilder == null) {
            this.ensureSecondListIsMutable();
            this.secondList.add(n, listingBuilder.build());
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.secondListBuilder.addMessage(n, listingBuilder.build());
        return this;
    }
    
    public TraceBatchBuilder addAllSecondList(final Iterable<? extends MetricReport> iterable) {
        if (this.secondListBuilder == null) {
            this.ensureSecondListIsMutable();
            // Appends every element of the iterable to the private metrics copy.
            GeneratedMessage.Builder.addAll(iterable, this.secondList);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.secondListBuilder.addAllMessages(iterable);
        return this;
    }
    
    public TraceBatchBuilder clearSecondList() {
        if (this.secondListBuilder == null) {
            // Back to the shared empty list, so ownership bit 0x4 is cleared with it.
            this.secondList = Collections.emptyList();
            this.bitField &= 0xFFFFFFFB;
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.secondListBuilder.clear();
        return this;
    }
    
    public TraceBatchBuilder removeSecondList(final int n) {
        if (this.secondListBuilder == null) {
            this.ensureSecondListIsMutable();
            this.secondList.remove(n);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.secondListBuilder.remove(n);
        return this;
    }
    
    public ListingBuilder getSecondListBuilder(final int n) {
        // Switches the metrics field to builder form for good and returns the nested builder at
        // index n.
        return (ListingBuilder)this.getSecondListFieldBuilder().getBuilder(n);
    }
    
    public StatusOrBuilder2 getTags(final int n) {
        if (this.secondListBuilder == null) {
            // List form returns the stored message; builder form may return a live nested builder.
            return this.secondList.get(n);
        }
        return (StatusOrBuilder2)this.secondListBuilder.getMessageOrBuilder(n);
    }
    
    public List<? extends StatusOrBuilder2> getTagsList() {
        if (this.secondListBuilder != null) {
            return this.secondListBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.secondList);
    }
    
    public ListingBuilder addSecondListBuilder() {
        // Appends a default MetricReport and returns its builder, which writes through to the
        // field.
        return (ListingBuilder)this.getSecondListFieldBuilder().addBuilder(MetricReport.getDefaultInstance());
    }
    
    public ListingBuilder addSecondListBuilder(final int n) {
        return (ListingBuilder)this.getSecondListFieldBuilder().addBuilder(n, MetricReport.getDefaultInstance());
    }
    
    public List<ListingBuilder> getSecondListBuilderList() {
        return this.getSecondListFieldBuilder().getBuilderList();
    }
    
    private RepeatedFieldBuilder<MetricReport, ListingBuilder, StatusOrBuilder2> getSecondListFieldBuilder() {
        if (this.secondListBuilder == null) {
            // Moves secondList into a new field builder, passing bit 0x4 as ownership, then nulls
            // the plain list.
            this.secondListBuilder = new RepeatedFieldBuilder<MetricReport, ListingBuilder, StatusOrBuilder2>(this.secondList, (this.bitField & 0x4) == 0x4, this.getParentForChildren(), this.isClean());
            this.secondList = null;
        }
        return this.secondListBuilder;
    }
    
    private void ensureThirdListIsMutable() {
        // Same copy-on-write rule for the events list, tracked by bit 0x8.
        if ((this.bitField & 0x8) != 0x8) {
            this.thirdList = new ArrayList<SessionEnvelope>(this.thirdList);
            this.bitField |= 0x8;
        }
    }
    
    /**
     * Despite the name, reads the events list held in thirdList, giving a read-only view in list
     * form.
     */
    public List<SessionEnvelope> getFirstListOrBuilderList() {
        if (this.thirdListBuilder == null) {
            return Collections.unmodifiableList(this.thirdList);
        }
        return this.thirdListBuilder.getMessageList();
    }
    
    /**
     * Counts the events list held in thirdList, in either form.
     */
    public int getRulesCount() {
        if (this.thirdListBuilder == null) {
            return this.thirdList.size();
        }
        return this.thirdListBuilder.getCount();
    }
    
    public SessionEnvelope getRules(final int n) {
        if (this.thirdListBuilder == null) {
            return this.thirdList.get(n);
        }
        return (SessionEnvelope)this.thirdListBuilder.getMessage(n);
    }
    
    public TraceBatchBuilder setThirdList(final int n, final SessionEnvelope message) {
        if (this.thirdListBuilder == null) {
            // Explicit null guard for the events list form.
            if (message == null) {
                throw new NullPointerException();
            }
            this.ensureThirdListIsMutable();
            this.thirdList.set(n, message);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.setMessage(n, message);
        return this;
    }
    
    public TraceBatchBuilder setThirdList(final int n, final RequestInfoBuilder2 requestInfoBuilder2) {
        if (this.thirdListBuilder == null) {
            this.ensureThirdListIsMutable();
            // Stores the built SessionEnvelope, not requestInfoBuilder2 itself.
            this.thirdList.set(n, requestInfoBuilder2.build());
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.setMessage(n, requestInfoBuilder2.build());
        return this;
    }
    
    public TraceBatchBuilder addThirdList(final SessionEnvelope message) {
        if (this.thirdListBuilder == null) {
            if (message == null) {
                throw new NullPointerException();
            }
            this.ensureThirdListIsMutable();
            this.thirdList.add(message);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.addMessage(message);
        return this;
    }
    
    public TraceBatchBuilder addThirdList(final int n, final SessionEnvelope message) {
        if (this.thirdListBuilder == null) {
            if (message == null) {
                throw new NullPointerException();
            }
            this.ensureThirdListIsMutable();
            this.thirdList.add(n, message);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.addMessage(n, message);
        return this;
    }
    
    public TraceBatchBuilder addThirdList(final RequestInfoBuilder2 requestInfoBuilder2) {
        if (this.thirdListBuilder == null) {
            this.ensureThirdListIsMutable();
            this.thirdList.add(requestInfoBuilder2.build());
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.addMessage(requestInfoBuilder2.build());
        return this;
    }
    
    public TraceBatchBuilder addThirdList(final int n, final RequestInfoBuilder2 requestInfoBuilder2) {
        if (this.thirdListBuilder == null) {
            this.ensureThirdListIsMutable();
            this.thirdList.add(n, requestInfoBuilder2.build());
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.addMessage(n, requestInfoBuilder2.build());
        return this;
    }
    
    public TraceBatchBuilder addAllThirdList(final Iterable<? extends SessionEnvelope> iterable) {
        if (this.thirdListBuilder == null) {
            this.ensureThirdListIsMutable();
            // Appends every element of the iterable to the private events copy.
            GeneratedMessage.Builder.addAll(iterable, this.thirdList);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.addAllMessages(iterable);
        return this;
    }
    
    public TraceBatchBuilder clearThirdList() {
        if (this.thirdListBuilder == null) {
            // Back to the shared empty list, so ownership bit 0x8 is cleared with it.
            this.thirdList = Collections.emptyList();
            this.bitField &= 0xFFFFFFF7;
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.clear();
        return this;
    }
    
    public TraceBatchBuilder removeThirdList(final int n) {
        if (this.thirdListBuilder == null) {
            this.ensureThirdListIsMutable();
            this.thirdList.remove(n);
            this.onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.thirdListBuilder.remove(n);
        return this;
    }
    
    public RequestInfoBuilder2 getThirdListBuilder(final int n) {
        // Switches the events field to builder form for good and returns the nested builder at n.
        return (RequestInfoBuilder2)this.getThirdListFieldBuilder().getBuilder(n);
    }
    
    public ReportOrBuilder getRulesOrBuilder(final int n) {
        if (this.thirdListBuilder == null) {
            // List form returns the stored SessionEnvelope; builder form may return a live nested
            // builder.
            return this.thirdList.get(n);
        }
        return (ReportOrBuilder)this.thirdListBuilder.getMessageOrBuilder(n);
    }
    
    public List<? extends ReportOrBuilder> getOptionsList() {
        if (this.thirdListBuilder != null) {
            return this.thirdListBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.thirdList);
    }
    
    public RequestInfoBuilder2 addThirdListBuilder() {
        // Appends a default SessionEnvelope and returns its builder, which writes through to the
        // field.
        return (RequestInfoBuilder2)this.getThirdListFieldBuilder().addBuilder(SessionEnvelope.getDefaultInstance());
    }
    
    public RequestInfoBuilder2 addThirdListBuilder(final int n) {
        return (RequestInfoBuilder2)this.getThirdListFieldBuilder().addBuilder(n, SessionEnvelope.getDefaultInstance());
    }
    
    public List<RequestInfoBuilder2> getThirdListBuilderList() {
        return this.getThirdListFieldBuilder().getBuilderList();
    }
    
    private RepeatedFieldBuilder<SessionEnvelope, RequestInfoBuilder2, ReportOrBuilder> getThirdListFieldBuilder() {
        if (this.thirdListBuilder == null) {
            // Moves thirdList into a new field builder, passing bit 0x8 as ownership, then nulls
            // the plain list.
            this.thirdListBuilder = new RepeatedFieldBuilder<SessionEnvelope, RequestInfoBuilder2, ReportOrBuilder>(this.thirdList, (this.bitField & 0x8) == 0x8, this.getParentForChildren(), this.isClean());
            this.thirdList = null;
        }
        return this.thirdListBuilder;
    }
    
    /**
     * Package-level factory for a builder with no parent.
     */
    static TraceBatchBuilder newBuilder() {
        return create();
    }
    
    /**
     * The marker argument is not read; it only separates this constructor's signature from the
     * private one it delegates to.
     */
    TraceBatchBuilder(final Object builderParent, final BuilderMarker marker) {
        this(builderParent);
    }
}
