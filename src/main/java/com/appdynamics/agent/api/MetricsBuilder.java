/*
 * Builds SnapshotBatch messages holding two repeated fields: entries (SnapshotEntry, with
 * MetricBuilder element builders) and items (CounterBatch, with TraceBuilder element builders).
 * Each field lives in one of two forms. One is a plain list (metrics or events) whose bit in
 * bitField marks it as an ArrayList this builder owns. The other is a RepeatedFieldBuilder that
 * get*FieldBuilder creates on demand, moving the list into it and setting the list field to null.
 * Every accessor checks which form is active. Most mutators read AgentState.flag: when it is zero
 * they return after the list update, and any other value lets control continue to the
 * field-builder call.
 */
package com.appdynamics.agent.api;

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

public final class MetricsBuilder extends GeneratedMessage.Builder<MetricsBuilder>
    implements ReportOrBuilder
{
    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getFrameDescriptor();
    }

    /**
     * Binds the reflective accessor table to SnapshotBatch and this builder class before returning
     * it.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getFrameAccessorTable().ensureFieldAccessorsInitialized(SnapshotBatch.class, MetricsBuilder.class);
    }
    
    private MetricsBuilder() {
        maybeForceBuilderInitialization();
    }

    private MetricsBuilder(Object parent)
    {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When SnapshotBatch.alwaysUseFieldBuilders() is true, both repeated fields switch to
     * field-builder form at construction rather than on the first element-builder request.
     */
    private void maybeForceBuilderInitialization() {
        if (SnapshotBatch.alwaysUseFieldBuilders()) {
            getMetricsFieldBuilder();
            getEventsFieldBuilder();
        }
    }

    private static MetricsBuilder create() {
        return new MetricsBuilder();
    }

    @Override
    public MetricsBuilder clear() {
        int flag = AgentState.flag;
        
        super.clear();
        
        if (this.metricsFieldBuilder == null) {
            this.metrics = Collections.emptyList();
            this.bitField &= -2;
            if(flag != 0) this.metricsFieldBuilder.clear();
        }else {
            this.metricsFieldBuilder.clear();
        }

        if (this.eventsFieldBuilder == null) {
            this.events = Collections.emptyList();
            this.bitField &= -3;
            if (flag == 0) return this;
        }
        this.eventsFieldBuilder.clear();

        return this;
    }

    @Override
    public MetricsBuilder clone() {
        // Copies this builder by building a partial batch and merging it into a fresh builder.
        return create().mergeMetrics(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ApiDescriptors.getFrameDescriptor();
    }

    @Override
    public SnapshotBatch getDefaultInstanceForType() {
        return SnapshotBatch.getDefaultInstance();
    }

    @Override
    public SnapshotBatch build() {
        // This builder's isInitialized always returns true, but the check uses the built batch's
        // own isInitialized.
        SnapshotBatch result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public SnapshotBatch buildPartial()
    {
        // In list form, a list still marked as owned is wrapped unmodifiable and its bit is
        // cleared, so the message and the builder share one read-only list. For example, after two
        // addMetrics calls bit 0x1 is 1. buildPartial then wraps that two-element ArrayList and
        // clears the bit, and a third addMetrics copies it into a new ArrayList before appending.
        int flag = AgentState.flag;
        
        SnapshotBatch result = new SnapshotBatch(this, null);
        int from_bitField = this.bitField;
        
        if (this.metricsFieldBuilder == null) {
            if ((this.bitField & 0x1) == 1)
            {
                this.metrics = Collections.unmodifiableList(this.metrics);
                this.bitField &= -2;
            }
            SnapshotBatch.setEntries(result, this.metrics);
            if(flag != 0) SnapshotBatch.setEntries(result, this.metricsFieldBuilder.build());
        }
        else {
            // In builder form the field builder produces the entry list handed to the message.
            SnapshotBatch.setEntries(result, this.metricsFieldBuilder.build());
        }

        if (this.eventsFieldBuilder == null) {
            if ((this.bitField & 0x2) == 2)
            {
                this.events = Collections.unmodifiableList(this.events);
                this.bitField &= -3;
            }
            SnapshotBatch.setItems(result, this.events);
          if(flag != 0) SnapshotBatch.setItems(result, this.eventsFieldBuilder.build());
        }
        else {
            SnapshotBatch.setItems(result, this.eventsFieldBuilder.build());
        }
        
        onBuilt();
        return result;
    }

    @Override
    public MetricsBuilder mergeFrom(Message other) {
        // A SnapshotBatch takes the typed merge path; any other message uses the superclass's
        // reflective merge.
        if ((other instanceof SnapshotBatch)) {
            return mergeMetrics((SnapshotBatch)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public MetricsBuilder mergeMetrics(SnapshotBatch other)
    {
        int flag = AgentState.flag;
        
        // Merging the shared default instance changes nothing, so it is caught by identity first.
        if (other == SnapshotBatch.getDefaultInstance()) {
            return this;
        }
        
        // The labeled block lets the list path leave the entries merge with break, which skips the
        // field-builder branch below when the flag is zero.
        mergeEntries: {
            if (this.metricsFieldBuilder == null) {
                if (!SnapshotBatch.getEntries(other).isEmpty())
                {
                    // An empty local list simply adopts the source's list, with bit 0x1 cleared
                    // because that list is not owned here; a later write copies it. A non-empty
                    // local list is made owned and then appended to. For example, local [a] merged
                    // with source [b, c] gives [a, b, c].
                    if (this.metrics.isEmpty()) {
                        this.metrics = SnapshotBatch.getEntries(other);
                        this.bitField &= -2;
                        
                        if(flag != 0) {
                            ensureMetricsIsMutable();
                        }
                    }else {
                        ensureMetricsIsMutable();
                        this.metrics.addAll(SnapshotBatch.getEntries(other));
                    }
                    
                    onChanged();

                    if(flag == 0) break mergeEntries;
                }
               
            }

            // Builder form: an empty field builder is disposed and the source list is adopted as a
            // plain list. A new field builder is recreated only when
            // alwaysUseFieldBuildersForEntries() is true. A non-empty field builder instead
            // appends the source messages.
            if (!SnapshotBatch.getEntries(other).isEmpty())
            {
                if (this.metricsFieldBuilder.isEmpty()) {
                    this.metricsFieldBuilder.dispose();
                    this.metricsFieldBuilder = null;
                    this.metrics = SnapshotBatch.getEntries(other);
                    this.bitField &= -2;
                    this.metricsFieldBuilder = (SnapshotBatch.alwaysUseFieldBuildersForEntries() ? getMetricsFieldBuilder() : null);
                    
                }
                else {
                    this.metricsFieldBuilder.addAllMessages(SnapshotBatch.getEntries(other));
                }
            }
        }
        
        // Items follow the same adopt-or-append rule as entries, using bit 0x2. When items were
        // merged with a zero flag, the method merges unknown fields and returns here, skipping the
        // builder-form block below.
        if (this.eventsFieldBuilder == null) {
            if (!SnapshotBatch.getItems(other).isEmpty())
            {
                if (this.events.isEmpty()) {
                    this.events = SnapshotBatch.getItems(other);
                    this.bitField &= -3;
                    
                    if(flag != 0) {
                        ensureEventsIsMutable();
                    }
                    
                }
                else {
                    ensureEventsIsMutable();
                    this.events.addAll(SnapshotBatch.getItems(other));
                }
                
                onChanged();
                
                if(flag == 0) {
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }
           
        }
        
        // Builder form for items: an empty field builder is discarded and the source list adopted,
        // otherwise the source messages are appended.
        if (!SnapshotBatch.getItems(other).isEmpty())
        {
            if (this.eventsFieldBuilder.isEmpty()) {
                this.eventsFieldBuilder.dispose();
                this.eventsFieldBuilder = null;
                this.events = SnapshotBatch.getItems(other);
                this.bitField &= -3;
                this.eventsFieldBuilder = (SnapshotBatch.alwaysUseFieldBuildersForItems() ? getEventsFieldBuilder() : null);
                
            }
            else {
                this.eventsFieldBuilder.addAllMessages(SnapshotBatch.getItems(other));
            }
        }
        
        // Unknown fields of the source are kept so they survive into the next build.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public MetricsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
        SnapshotBatch parsedMessage = null;
        try {
            parsedMessage = (SnapshotBatch)SnapshotBatch.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SnapshotBatch)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeMetrics(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Plain-list form of entries. It is the shared empty list until the first write and null after
     * getMetricsFieldBuilder hands it over. Bit 0x1 is set only while it refers to an ArrayList
     * this builder owns.
     */
    private List<SnapshotEntry> metrics = Collections.emptyList();
    /**
     * Non-null once entries are in builder form. From then on the list accessors and mutators go
     * through it.
     */
    private RepeatedFieldBuilder<SnapshotEntry, MetricBuilder, MetricOrBuilder> metricsFieldBuilder;

    /**
     * Copy-on-write: the first write after adopting a shared or unmodifiable list copies it into a
     * new ArrayList and sets bit 0x1, so later writes modify that copy directly.
     */
    private void ensureMetricsIsMutable() {
        if ((this.bitField & 0x1) != 1) {
            this.metrics = new ArrayList(this.metrics);
            this.bitField |= 1;
        }
    }

    /**
     * List form returns an unmodifiable view, so callers cannot change entries without going
     * through the mutators and onChanged.
     */
    public List<SnapshotEntry> getSegmentsList() {
        if (this.metricsFieldBuilder == null) {
            return Collections.unmodifiableList(this.metrics);
        }
        return this.metricsFieldBuilder.getMessageList();
    }

    public int getSegmentsCount()
    {
        if (this.metricsFieldBuilder == null) {
            return this.metrics.size();
        }
        return this.metricsFieldBuilder.getCount();
    }

    public SnapshotEntry getSegments(int index)
    {
        if (this.metricsFieldBuilder == null) {
            return this.metrics.get(index);
        }
        return (SnapshotEntry)this.metricsFieldBuilder.getMessage(index);
    }

    /**
     * In list form, null is rejected before the copy-on-write step. With a zero flag the method
     * returns after the list update; any other value continues to the field builder's setMessage.
     */
    public MetricsBuilder setMetrics(int index, SnapshotEntry value)
    {
        int flag = AgentState.flag;
        
        if (this.metricsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetricsIsMutable();
            this.metrics.set(index, value);
            onChanged();
            
            if(flag == 0) return this;
        }
       
        this.metricsFieldBuilder.setMessage(index, value);
        
        return this;
    }

    /**
     * The MetricBuilder is built at call time, so later changes to it do not reach the stored
     * entry. Its build throws if the built entry reports itself uninitialized.
     */
    public MetricsBuilder setMetrics(int index, MetricBuilder builderForValue)
    {
        int flag = AgentState.flag;
        
        if (this.metricsFieldBuilder == null) {
            ensureMetricsIsMutable();
            this.metrics.set(index, builderForValue.build());
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.metricsFieldBuilder.setMessage(index, builderForValue.build());
        
        return this;
    }

    /**
     * Appends at the end after the null check; the flag decides whether control continues to the
     * field builder as in setMetrics.
     */
    public MetricsBuilder addMetrics(SnapshotEntry value)
    {
        int flag = AgentState.flag;

        if (this.metricsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetricsIsMutable();
            this.metrics.add(value);
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.metricsFieldBuilder.addMessage(value);
        
        return this;
    }

    /**
     * Inserts at index and shifts later entries right. ArrayList.add accepts positions 0 through
     * size and throws IndexOutOfBoundsException outside that range.
     */
    public MetricsBuilder addMetrics(int index, SnapshotEntry value)
    {
        int flag = AgentState.flag;
        
        if (this.metricsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetricsIsMutable();
            this.metrics.add(index, value);
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.metricsFieldBuilder.addMessage(index, value);
        
        return this;
    }

    /**
     * Builds the given MetricBuilder now and appends the resulting entry.
     */
    public MetricsBuilder addMetrics(MetricBuilder builderForValue)
    {
        int flag = AgentState.flag;
        
        if (this.metricsFieldBuilder == null) {
            ensureMetricsIsMutable();
            this.metrics.add(builderForValue.build());
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.metricsFieldBuilder.addMessage(builderForValue.build());
        
        return this;
    }

    /**
     * Builds the given MetricBuilder now and inserts the entry at index, shifting later entries
     * right.
     */
    public MetricsBuilder addMetrics(int index, MetricBuilder builderForValue)
    {
        int flag = AgentState.flag;
        
        if (this.metricsFieldBuilder == null) {
            ensureMetricsIsMutable();
            this.metrics.add(index, builderForValue.build());
            onChanged();
            
            if(flag == 0) return this;
        }
        
        
        this.metricsFieldBuilder.addMessage(index, builderForValue.build());
        
        return this;
    }

    /**
     * GeneratedMessage.Builder.addAll copies the iterable into the list only after
     * ensureMetricsIsMutable has made it owned.
     */
    public MetricsBuilder addAllMetrics(Iterable<? extends SnapshotEntry> values)
    {
        int flag = AgentState.flag;
        
        if (this.metricsFieldBuilder == null) {
            ensureMetricsIsMutable();
            GeneratedMessage.Builder.addAll(values, this.metrics);
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.metricsFieldBuilder.addAllMessages(values);
        
        return this;
    }

    /**
     * List form swaps in the shared empty list and clears bit 0x1 instead of clearing the
     * ArrayList in place. This works whether the current list is owned, adopted from a merge or
     * wrapped by buildPartial.
     */
    public MetricsBuilder clearMetrics()
    {
        int flag = AgentState.flag;
       
        if (this.metricsFieldBuilder == null) {
            this.metrics = Collections.emptyList();
            this.bitField &= -2;
            onChanged();
            
            if(flag == 0) return this;
        }
        this.metricsFieldBuilder.clear();
        
        return this;
    }

    /**
     * Removal also goes through copy-on-write first, so a list shared with a built message is
     * never modified.
     */
    public MetricsBuilder removeMetrics(int index)
    {
        int flag = AgentState.flag;
        
        if (this.metricsFieldBuilder == null) {
            ensureMetricsIsMutable();
            this.metrics.remove(index);
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.metricsFieldBuilder.remove(index);
        
        return this;
    }

    /**
     * Asking for an element builder switches entries to builder form through
     * getMetricsFieldBuilder. Only the empty-builder case in mergeMetrics switches back.
     */
    public MetricBuilder getMetricsBuilder(int index)
    {
        return (MetricBuilder)getMetricsFieldBuilder().getBuilder(index);
    }

    /**
     * List form returns the stored message itself, which already serves as a MetricOrBuilder view.
     */
    public MetricOrBuilder getSegmentsOrBuilder(int index)
    {
        if (this.metricsFieldBuilder == null) {
            return this.metrics.get(index);
        }
        return (MetricOrBuilder)this.metricsFieldBuilder.getMessageOrBuilder(index);
    }

    public List<? extends MetricOrBuilder> getSegmentsOrBuilderList() { if (this.metricsFieldBuilder != null) {
            return this.metricsFieldBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.metrics);
    }

    /**
     * Switches to builder form, then adds a default SnapshotEntry and returns the builder for that
     * new element.
     */
    public MetricBuilder addMetricsBuilder() {
        return (MetricBuilder)getMetricsFieldBuilder().addBuilder(SnapshotEntry.getDefaultInstance());
    }

    public MetricBuilder addMetricsBuilder(int index)
    {
        return (MetricBuilder)getMetricsFieldBuilder().addBuilder(index, SnapshotEntry.getDefaultInstance());
    }

    public List<MetricBuilder> getMetricsBuilderList()
    {
        return getMetricsFieldBuilder().getBuilderList();
    }

    /**
     * Converts list form to builder form on first call. The current list, whether it is owned (bit
     * 0x1), the parent for children and isClean() go to the RepeatedFieldBuilder. metrics is then
     * set to null, so only the field builder holds the entries.
     */
    private RepeatedFieldBuilder<SnapshotEntry, MetricBuilder, MetricOrBuilder> getMetricsFieldBuilder() {
        if (this.metricsFieldBuilder == null) {
            this.metricsFieldBuilder = new RepeatedFieldBuilder(this.metrics, (this.bitField & 0x1) == 1, getParentForChildren(), isClean());

            this.metrics = null;
        }

        return this.metricsFieldBuilder;
    }

    /**
     * Plain-list form of items, managed like metrics but owned while bit 0x2 is set.
     */
    private List<CounterBatch> events = Collections.emptyList();
    private RepeatedFieldBuilder<CounterBatch, TraceBuilder, TimerOrBuilder> eventsFieldBuilder;

    /**
     * Copy-on-write for items: copies into a new ArrayList and sets bit 0x2 on the first write
     * after adopting a list.
     */
    private void ensureEventsIsMutable() {
        if ((this.bitField & 0x2) != 2) {
            this.events = new ArrayList(this.events);
            this.bitField |= 2;
        }
    }

    /**
     * List form returns an unmodifiable view; builder form returns the field builder's message
     * list.
     */
    public List<CounterBatch> getTimersList()
    {
        if (this.eventsFieldBuilder == null) {
            return Collections.unmodifiableList(this.events);
        }
        return this.eventsFieldBuilder.getMessageList();
    }

    public int getTimersCount()
    {
        if (this.eventsFieldBuilder == null) {
            return this.events.size();
        }
        return this.eventsFieldBuilder.getCount();
    }

    public CounterBatch getTimers(int index)
    {
        if (this.eventsFieldBuilder == null) {
            return this.events.get(index);
        }
        
        return (CounterBatch) this.eventsFieldBuilder.getMessage(index);
    }

    /**
     * Null is rejected in list form before the copy. A zero flag returns after the list update,
     * and any other value continues to eventsFieldBuilder.setMessage.
     */
    public MetricsBuilder setEvents(int index, CounterBatch value)
    {
        int flag = AgentState.flag;

        if (this.eventsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.events.set(index, value);
            onChanged();
            
            if(flag == 0) return this;
        }
       
        
        this.eventsFieldBuilder.setMessage(index, value);
        
        return this;
    }

    /**
     * The TraceBuilder is built at call time, so later changes to it do not reach the stored item.
     */
    public MetricsBuilder setEvents(int index, TraceBuilder builderForValue)
    {
        int flag = AgentState.flag;
        
        if (this.eventsFieldBuilder == null) {
            ensureEventsIsMutable();
            this.events.set(index, builderForValue.build());
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.eventsFieldBuilder.setMessage(index, builderForValue.build());
        
        return this;
    }

    /**
     * Appends an item after the null check, following the same flag rule as the other mutators.
     */
    public MetricsBuilder addEvents(CounterBatch value)
    {
        int flag = AgentState.flag;

        if (this.eventsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.events.add(value);
            onChanged();
            
            if(flag == 0) return this;
        }
       
        this.eventsFieldBuilder.addMessage(value);
        
        return this;
    }

    /**
     * Inserts at index, which must lie in 0 through size in list form, and shifts later items
     * right.
     */
    public MetricsBuilder addEvents(int index, CounterBatch value)
    {
        int flag = AgentState.flag;
        
        if (this.eventsFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.events.add(index, value);
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.eventsFieldBuilder.addMessage(index, value);
        
        return this;
    }

    public MetricsBuilder addEvents(TraceBuilder builderForValue)
    {
        int flag = AgentState.flag;

        if (this.eventsFieldBuilder == null) {
            ensureEventsIsMutable();
            this.events.add(builderForValue.build());
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.eventsFieldBuilder.addMessage(builderForValue.build());
        
        return this;
    }

    public MetricsBuilder addEvents(int index, TraceBuilder builderForValue)
    {
        int flag = AgentState.flag;
        
        if (this.eventsFieldBuilder == null) {
            ensureEventsIsMutable();
            this.events.add(index, builderForValue.build());
            onChanged();
            
            if(flag == 0) return this;
        }
        
        this.eventsFieldBuilder.addMessage(index, builderForValue.build());
        
        return this;
    }

    /**
     * Appends all values into an owned copy of the list via GeneratedMessage.Builder.addAll.
     */
    public MetricsBuilder addAllEvents(Iterable<? extends CounterBatch> values)
    {
        int flag = AgentState.flag;
        
        if (this.eventsFieldBuilder == null) {
            ensureEventsIsMutable();
            GeneratedMessage.Builder.addAll(values, this.events);
            onChanged();
            
            if(flag == 0) return this;
        }
       
        this.eventsFieldBuilder.addAllMessages(values);
        
        return this;
    }

    /**
     * Resets to the shared empty list and clears bit 0x2 rather than mutating a list that may be
     * shared.
     */
    public MetricsBuilder clearEvents()
    {
        int flag = AgentState.flag;
        
        if (this.eventsFieldBuilder == null) {
            this.events = Collections.emptyList();
            this.bitField &= -3;
            onChanged();
           
            if(flag == 0) return this;
        }
        
        this.eventsFieldBuilder.clear();
        
        return this;
    }

    /**
     * Removal makes the list owned first, so a list shared with a built message stays untouched.
     */
    public MetricsBuilder removeEvents(int index)
    {
        int flag = AgentState.flag;
        
        if (this.eventsFieldBuilder == null) {
            ensureEventsIsMutable();
            this.events.remove(index);
            onChanged();
            
            if(flag == 0) return this;
        }
       
        this.eventsFieldBuilder.remove(index);
        
        return this;
    }

    /**
     * Switches items to builder form and returns the element builder at index.
     */
    public TraceBuilder getEventsBuilder(int index)
    {
        return (TraceBuilder)getEventsFieldBuilder().getBuilder(index);
    }

    public TimerOrBuilder getTimersOrBuilder(int index)
    {
        if (this.eventsFieldBuilder == null) {
            return this.events.get(index);
        }
        
        return (TimerOrBuilder)this.eventsFieldBuilder.getMessageOrBuilder(index);
    }

    public List<? extends TimerOrBuilder> getTimersOrBuilderList()
    {
        if (this.eventsFieldBuilder != null) {
            return this.eventsFieldBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.events);
    }

    /**
     * Switches to builder form, then adds a default CounterBatch and returns its builder.
     */
    public TraceBuilder addEventsBuilder() {
        return (TraceBuilder)getEventsFieldBuilder().addBuilder(CounterBatch.getDefaultInstance());
    }

    public TraceBuilder addEventsBuilder(int index)
    {
        return (TraceBuilder)getEventsFieldBuilder().addBuilder(index, CounterBatch.getDefaultInstance());
    }

    public List<TraceBuilder> getEventsBuilderList()
    {
        return getEventsFieldBuilder().getBuilderList();
    }

    /**
     * Converts items to builder form on first call, passing the list and its ownership bit 0x2,
     * then nulls events so only the field builder holds the items.
     */
    private RepeatedFieldBuilder<CounterBatch, TraceBuilder, TimerOrBuilder> getEventsFieldBuilder()
    {
        if (this.eventsFieldBuilder == null) {
            this.eventsFieldBuilder = new RepeatedFieldBuilder(this.events, (this.bitField & 0x2) == 2, getParentForChildren(), isClean());

            this.events = null;
        }

        return this.eventsFieldBuilder;
    }

    /**
     * Bit 0x1 marks metrics and bit 0x2 marks events as an ArrayList owned by this builder. Here
     * the bits track list ownership, not field presence.
     */
    private int bitField;

    static MetricsBuilder newBuilder()
    {
        return create();
    }

    /**
     * Package-private constructor that takes a parent and an AccessMarker and delegates to the
     * private parent constructor.
     */
    MetricsBuilder(Object parent, AccessMarker marker)
    {
        this(parent);
    }
}
