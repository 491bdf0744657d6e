/*
 * Assembles TraceRecord messages from three fields: a long timestamp, one StatusReport held as
 * detail, and a repeated list of SessionConfig entries, following the protobuf generated-builder
 * pattern. bits carries presence flags 1 for the timestamp and 2 for detail, plus flag 4, which
 * marks items as this builder's own modifiable list. detail and items each live either in a plain
 * field or, after getDetailFieldBuilder or getItemsFieldBuilder runs, in a SingleFieldBuilder or
 * RepeatedFieldBuilder that takes the value over and sets the plain field to null. buildPartial
 * copies the presence flags into the message and freezes the list so later edits copy it. Merges
 * from another message or from a parsed stream go through mergeFromRecord.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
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

/**
 * Mutable side of TraceRecord; the read methods come from TraceRecordOrBuilder, so the builder can
 * be read like a built message.
 */
public final class TimedRecordBuilder extends GeneratedMessage.Builder<TimedRecordBuilder> implements TraceRecordOrBuilder
{

    /**
     * Flag 1 means a timestamp is set, 2 means detail is set, 4 means items is a private
     * modifiable copy; the masks -2, -3 and -5 clear one flag each, e.g. 7 & -3 = 5.
     */
    private int bits;
    /**
     * Only meaningful when flag 1 is set; clearing resets it to 0.
     */
    private long timestamp;
    /**
     * Holds the default instance until set and becomes null once detailBuilder takes over.
     */
    private StatusReport detail;
    /**
     * Made lazily by getDetailFieldBuilder; while non-null it is the only store of detail.
     */
    private SingleFieldBuilder<StatusReport, SingleMessageBuilder, SingleMessageOrBuilder> detailBuilder;
    /**
     * Starts as the shared immutable empty list and becomes null once itemsBuilder owns the
     * entries.
     */
    private List<SessionConfig> items;
    /**
     * Made lazily by getItemsFieldBuilder; while non-null it is the only store of the entries.
     */
    private RepeatedFieldBuilder<SessionConfig, SettingsBuilder4, SessionConfigOrBuilder> itemsBuilder;

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
    {
        return ProtoDescriptors4.getTraceRecordDescriptor();
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ProtoDescriptors4.getTraceRecordFieldAccessorTable().ensureFieldAccessorsInitialized(TraceRecord.class, TimedRecordBuilder.class);
    }


    static TimedRecordBuilder create2()
    {
        return create();
    }

    private TimedRecordBuilder()
    {
        // detail starts as the default instance, not null, so getDetail has a message to return
        // before anything is set.
        detail = StatusReport.getDefaultInstance();
        items = Collections.emptyList();
        initFields();
    }

    private TimedRecordBuilder(Object builderparent)
    {
        super(BuilderParents.parent(builderparent));
        detail = StatusReport.getDefaultInstance();
        items = Collections.emptyList();
        initFields();
    }

    private void initFields()
    {
        // When the message class asks for field builders up front, both detail and items switch to
        // builder mode during construction.
        if(TraceRecord.isAlwaysUseFieldBuilders())
        {
            getDetailFieldBuilder();
            getItemsFieldBuilder();
        }
    }

    private static TimedRecordBuilder create()
    {
        return new TimedRecordBuilder();
    }

    @Override
    public TimedRecordBuilder clear()
    {
        int i = AgentState.controlFlag;
        super.clear();
        // Resets the timestamp and its presence flag together, so hasTimestamp turns false.
        timestamp = 0L;
        bits = bits & -2;
        if(detailBuilder == null)
        {
            detail = StatusReport.getDefaultInstance();
            if(i != 0)
                detailBuilder.clear();
        } else
        {
            detailBuilder.clear();
        }
        // Flag 2 is cleared outside the branch, so detail reads as unset whichever store held it.
        bits = bits & -3;
        if(itemsBuilder == null)
        {
            items = Collections.emptyList();
            // Dropping flag 4 makes the next add copy the shared empty list instead of writing
            // into it.
            bits = bits & -5;
            if(i == 0)
                return this;
        }
        itemsBuilder.clear();
        return this;
    }

    @Override
    public TimedRecordBuilder clone()
    {
        // The snapshot carries the timestamp and detail along with its presence flags, and its
        // frozen list is adopted by the new builder without a copy.
        return create().mergeFromRecord(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType()
    {
        return ProtoDescriptors4.getTraceRecordDescriptor();
    }

    @Override
    public TraceRecord getDefaultInstanceForType()
    {
        return TraceRecord.getDefaultInstance();
    }

    @Override
    public TraceRecord build()
    {
        TraceRecord traceRecord = buildPartial();
        // Unlike buildPartial, build refuses a message that reports itself uninitialized, through
        // the base class's exception factory.
        if(!traceRecord.isInitialized())
            throw newUninitializedMessageException(traceRecord);
        else
            return traceRecord;
    }

    @Override
    public TraceRecord buildPartial()
    {
        int i = AgentState.controlFlag;
        TraceRecord traceRecord = new TraceRecord(this, null);
        // Only flags 1 and 2 pass to the message in k; flag 4 concerns the builder's own list,
        // e.g. bits 7 gives k 3 and bits 4 gives k 0.
        int j = bits;
        int k = 0;
        if((j & 1) == 1)
            k |= 1;
        // The timestamp is copied whether or not it was set; k alone tells the message whether it
        // is present.
        TraceRecord.setTimestamp(traceRecord, timestamp);
        if((j & 2) == 2)
            k |= 2;
        if(detailBuilder == null)
        {
            // The stored StatusReport is shared with the message as it is.
            TraceRecord.setHeader(traceRecord, detail);
            if(i != 0)
                TraceRecord.setHeader(traceRecord, (StatusReport)detailBuilder.build());
        } else
        {
            TraceRecord.setHeader(traceRecord, (StatusReport)detailBuilder.build());
        }
        if(itemsBuilder == null)
        {
            // Freezing the owned list and clearing flag 4 lets the message share it without a
            // copy; the next change to the builder copies it first.
            if((bits & 4) == 4)
            {
                items = Collections.unmodifiableList(items);
                bits = bits & -5;
            }
            TraceRecord.setSpans(traceRecord, items);
            if(i != 0)
                TraceRecord.setSpans(traceRecord, itemsBuilder.build());
        } else
        {
            // In builder mode the field builder produces the list, building any open child
            // builders.
            TraceRecord.setSpans(traceRecord, itemsBuilder.build());
        }
        // The presence flags are written last, after all field values are in place.
        TraceRecord.setBitField(traceRecord, k);
        onBuilt();
        return traceRecord;
    }

    @Override
    public TimedRecordBuilder mergeFrom(Message message)
    {
        // A TraceRecord takes the typed merge path; any other message falls back to the base
        // class's field-by-field merge.
        if(message instanceof TraceRecord)
            return mergeFromRecord((TraceRecord)message);
        else
            super.mergeFrom(message);
        return this;
    }

    public TimedRecordBuilder mergeFromRecord(TraceRecord traceRecord)
    {
        int i = AgentState.controlFlag;
        // The default instance holds nothing to merge, so the builder is returned unchanged.
        if(traceRecord == TraceRecord.getDefaultInstance())
            return this;
        // Only a timestamp the source reports as present overwrites this one, and setTimestamp
        // also raises flag 1.
        if(traceRecord.hasTimestamp())
            setTimestamp(traceRecord.getTimestamp());
        // detail is combined with the incoming one rather than replaced; see mergeDetail.
        if(traceRecord.hasHeader())
            mergeDetail(traceRecord.getHeader());
        if(itemsBuilder == null)
        {
            // With no entries to append, only the unknown fields are carried over.
            if(TraceRecord.spansOf(traceRecord).isEmpty())
            {
                mergeUnknownFields(traceRecord.getUnknownFields());
                return this;
            }
            // An empty builder adopts the incoming list as it is and clears flag 4, so it is
            // copied only if changed later.
            if(items.isEmpty())
            {
                items = TraceRecord.spansOf(traceRecord);
                bits = bits & -5;
                if(i != 0)
                {
                    ensureItemsIsMutable();
                }
            } else
            {
                // Otherwise the own list is made private and the incoming entries follow the
                // existing ones in order.
                ensureItemsIsMutable();
                items.addAll(TraceRecord.spansOf(traceRecord));
            }
            onChanged();
            if(i == 0)
            {
                mergeUnknownFields(traceRecord.getUnknownFields());
                return this;
            }
        }
        // In builder mode an empty field builder is discarded and the incoming list adopted as the
        // plain store, with a builder made again only if the message class asks for one; a
        // non-empty builder appends the messages.
        if(!TraceRecord.spansOf(traceRecord).isEmpty())
            if(itemsBuilder.isEmpty())
            {
                itemsBuilder.dispose();
                itemsBuilder = null;
                items = TraceRecord.spansOf(traceRecord);
                bits = bits & -5;
                itemsBuilder = TraceRecord.isAlwaysUseFieldBuilders() ? getItemsFieldBuilder() : null;
            } else
            {
                itemsBuilder.addAllMessages(TraceRecord.spansOf(traceRecord));
            }
        mergeUnknownFields(traceRecord.getUnknownFields());
        return this;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public TimedRecordBuilder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
        throws IOException
    {
        TraceRecord traceRecord = null;
        try
        {
            // parsePartialFrom reads without checking initialization, so a message lacking fields
            // still merges here.
            traceRecord = (TraceRecord)TraceRecord.PARSER.parsePartialFrom(codedinputstream, extensionregistrylite);
        }
        catch(InvalidProtocolBufferException invalidprotocolbufferexception)
        {
            // getUnfinishedMessage gives the message read up to the error, or null, which the
            // finally block checks before merging.
            traceRecord = (TraceRecord)invalidprotocolbufferexception.getUnfinishedMessage();
            throw invalidprotocolbufferexception;
        }
        finally
        {
            // whatever was parsed is merged, even when parsing failed
            if(traceRecord != null)
                mergeFromRecord(traceRecord);
        }
        return this;
    }

    public boolean hasTimestamp()
    {
        return (bits & 1) == 1;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public TimedRecordBuilder setTimestamp(long timestamp)
    {
        // Flag 1 is raised even for 0, so an explicit zero is told apart from an unset timestamp.
        bits = bits | 1;
        this.timestamp = timestamp;
        onChanged();
        return this;
    }

    public TimedRecordBuilder clearTimestamp()
    {
        // Clearing drops the flag and restores 0, matching a never-set timestamp.
        bits = bits & -2;
        timestamp = 0L;
        onChanged();
        return this;
    }

    public boolean hasDetail()
    {
        return (bits & 2) == 2;
    }

    public StatusReport getDetail()
    {
        // Reads whichever store is active; in builder mode the field builder returns its current
        // message.
        if(detailBuilder == null)
            return detail;
        else
            return (StatusReport)detailBuilder.getMessage();
    }

    public TimedRecordBuilder setDetail(StatusReport statusreport)
    {
        if(detailBuilder == null)
        {
            // The null check comes before storing, so a rejected call leaves detail and flag 2
            // unchanged.
            if(statusreport == null)
                throw new NullPointerException();
            detail = statusreport;
            onChanged();
            if(AgentState.controlFlag != 0)
                detailBuilder.setMessage(statusreport);
        } else
        {
            detailBuilder.setMessage(statusreport);
        }
        // Flag 2 is raised only after the value is stored, so a thrown null check leaves detail
        // unset.
        bits = bits | 2;
        return this;
    }

    public TimedRecordBuilder setDetail(SingleMessageBuilder singlemessagebuilder)
    {
        if(detailBuilder == null)
        {
            // The builder is built at call time, so later edits to that builder are not seen here.
            detail = singlemessagebuilder.build();
            onChanged();
            if(AgentState.controlFlag != 0)
                detailBuilder.setMessage(singlemessagebuilder.build());
        } else
        {
            detailBuilder.setMessage(singlemessagebuilder.build());
        }
        bits = bits | 2;
        return this;
    }

    public TimedRecordBuilder mergeDetail(StatusReport statusreport)
    {
        int i = AgentState.controlFlag;
        if(detailBuilder == null)
        {
            // An existing non-default detail is merged field by field through a new StatusReport
            // builder, following protobuf merge rules; an unset or default detail is simply
            // replaced, e.g. on a new builder mergeDetail(x) stores x itself.
            if((bits & 2) == 2 && detail != StatusReport.getDefaultInstance())
            {
                detail = StatusReport.newBuilder(detail).mergeFrom(statusreport).buildPartial();
                if(i != 0)
                    detail = statusreport;
            } else
            {
                detail = statusreport;
            }
            onChanged();
            if(i != 0)
                detailBuilder.mergeFrom(statusreport);
        } else
        {
            detailBuilder.mergeFrom(statusreport);
        }
        bits = bits | 2;
        return this;
    }

    public TimedRecordBuilder clearDetail()
    {
        if(detailBuilder == null)
        {
            // Restores the default instance instead of null, so getDetail still returns a message.
            detail = StatusReport.getDefaultInstance();
            onChanged();
            if(AgentState.controlFlag != 0)
                detailBuilder.clear();
        } else
        {
            detailBuilder.clear();
        }
        bits = bits & -3;
        return this;
    }

    public SingleMessageBuilder getDetailBuilder()
    {
        // Flag 2 is raised before the builder is handed out, so detail counts as present even if
        // the caller changes nothing.
        bits = bits | 2;
        onChanged();
        return (SingleMessageBuilder)getDetailFieldBuilder().getBuilder();
    }

    public SingleMessageOrBuilder getDetailOrBuilder()
    {
        // Builder mode returns the live builder view, so reads see edits made through
        // getDetailBuilder.
        if(detailBuilder != null)
            return detailBuilder.getMessageOrBuilder();
        else
            return detail;
    }

    private SingleFieldBuilder<StatusReport, SingleMessageBuilder, SingleMessageOrBuilder> getDetailFieldBuilder()
    {
        if(detailBuilder == null)
        {
            // The field builder starts from the current detail and reports child edits through the
            // parent for children; detail is nulled so plain-mode code cannot read a stale value.
            detailBuilder = new SingleFieldBuilder(detail, getParentForChildren(), isClean());
            detail = null;
        }
        return detailBuilder;
    }

    private void ensureItemsIsMutable()
    {
        // Copies at most once per ownership: after adopting a shared list the first change copies
        // it and raises flag 4, and later changes write in place.
        if((bits & 4) != 4)
        {
            items = new ArrayList(items);
            bits = bits | 4;
        }
    }

    public List<SessionConfig> getItemsList()
    {
        // Wrapped so callers cannot change the builder's list without onChanged being called.
        if(itemsBuilder == null)
            return Collections.unmodifiableList(items);
        else
            return itemsBuilder.getMessageList();
    }

    public int getItemsCount()
    {
        if(itemsBuilder == null)
            return items.size();
        else
            return itemsBuilder.getCount();
    }

    public SessionConfig getItems(int i)
    {
        if(itemsBuilder == null)
            return (SessionConfig)items.get(i);
        else
            return (SessionConfig)itemsBuilder.getMessage(i);
    }

    public TimedRecordBuilder setItems(int i, SessionConfig sessionconfig)
    {
        if(itemsBuilder == null)
        {
            // The null check comes before the copy, so a rejected call leaves the list untouched.
            if(sessionconfig == null)
                throw new NullPointerException();
            ensureItemsIsMutable();
            items.set(i, sessionconfig);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        itemsBuilder.setMessage(i, sessionconfig);
        return this;
    }

    public TimedRecordBuilder setItems(int i, SettingsBuilder4 settingsbuilder4)
    {
        if(itemsBuilder == null)
        {
            ensureItemsIsMutable();
            // The builder is built at call time, so later edits to it are not seen here.
            items.set(i, settingsbuilder4.build());
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        itemsBuilder.setMessage(i, settingsbuilder4.build());
        return this;
    }

    public TimedRecordBuilder addItems(SessionConfig sessionconfig)
    {
        if(itemsBuilder == null)
        {
            if(sessionconfig == null)
                throw new NullPointerException();
            ensureItemsIsMutable();
            items.add(sessionconfig);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        itemsBuilder.addMessage(sessionconfig);
        return this;
    }

    public TimedRecordBuilder addItems(int i, SessionConfig sessionconfig)
    {
        if(itemsBuilder == null)
        {
            if(sessionconfig == null)
                throw new NullPointerException();
            ensureItemsIsMutable();
            items.add(i, sessionconfig);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        itemsBuilder.addMessage(i, sessionconfig);
        return this;
    }

    public TimedRecordBuilder addItems(SettingsBuilder4 settingsbuilder4)
    {
        if(itemsBuilder == null)
        {
            ensureItemsIsMutable();
            items.add(settingsbuilder4.build());
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        itemsBuilder.addMessage(settingsbuilder4.build());
        return this;
    }

    public TimedRecordBuilder addItems(int i, SettingsBuilder4 settingsbuilder4)
    {
        if(itemsBuilder == null)
        {
            ensureItemsIsMutable();
            items.add(i, settingsbuilder4.build());
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        itemsBuilder.addMessage(i, settingsbuilder4.build());
        return this;
    }

    public TimedRecordBuilder addAllItems(Iterable<? extends SessionConfig> iterable)
    {
        if(itemsBuilder == null)
        {
            ensureItemsIsMutable();
            // Elements are appended in iteration order after the list has been made private.
            com.google.protobuf.GeneratedMessage.Builder.addAll(iterable, items);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        itemsBuilder.addAllMessages(iterable);
        return this;
    }

    public TimedRecordBuilder clearItems()
    {
        if(itemsBuilder == null)
        {
            // Dropping the list and flag 4 returns to the shared empty list without copying.
            items = Collections.emptyList();
            bits = bits & -5;
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        itemsBuilder.clear();
        return this;
    }

    public TimedRecordBuilder removeItems(int i)
    {
        if(itemsBuilder == null)
        {
            ensureItemsIsMutable();
            items.remove(i);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        itemsBuilder.remove(i);
        return this;
    }

    public SettingsBuilder4 getItemsBuilder(int i)
    {
        // Switches the list to builder mode for good; edits through the returned builder show up
        // in the next build.
        return (SettingsBuilder4)getItemsFieldBuilder().getBuilder(i);
    }

    public SessionConfigOrBuilder getItemsOrBuilder(int i)
    {
        if(itemsBuilder == null)
            return (SessionConfigOrBuilder)items.get(i);
        else
            return (SessionConfigOrBuilder)itemsBuilder.getMessageOrBuilder(i);
    }

    public List<? extends SessionConfigOrBuilder> getItemsOrBuilderList()
    {
        if(itemsBuilder != null)
            return itemsBuilder.getMessageOrBuilderList();
        else
            return Collections.unmodifiableList(items);
    }

    public SettingsBuilder4 addItemsBuilder()
    {
        // Appends an entry that starts as the default SessionConfig and returns its builder for
        // editing in place.
        return (SettingsBuilder4)getItemsFieldBuilder().addBuilder(SessionConfig.getDefaultInstance());
    }

    public SettingsBuilder4 addItemsBuilder(int i)
    {
        return (SettingsBuilder4)getItemsFieldBuilder().addBuilder(i, SessionConfig.getDefaultInstance());
    }

    public List<SettingsBuilder4> getItemsBuilderList()
    {
        return getItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<SessionConfig, SettingsBuilder4, SessionConfigOrBuilder> getItemsFieldBuilder()
    {
        if(itemsBuilder == null)
        {
            // Flag 4 tells the field builder whether it may change the list in place or must copy
            // it; items is nulled so plain-mode code cannot read a stale list.
            itemsBuilder = new RepeatedFieldBuilder(items, (bits & 4) == 4, getParentForChildren(), isClean());
            items = null;
        }
        return itemsBuilder;
    }

    TimedRecordBuilder(Object builderparent, BuilderMarker accessor)
    {
        // Package constructor that attaches a builder parent; the marker argument only selects
        // this overload.
        this(builderparent);
    }

}
