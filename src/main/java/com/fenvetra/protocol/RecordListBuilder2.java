/*
 * Collects a repeated list of NameList messages and turns it into SpanList messages, following the
 * protobuf generated-builder pattern. The entries live either in the plain list entries, where bit
 * 1 of bits marks a private ArrayList this builder may change, or, once getEntriesFieldBuilder has
 * run, in a RepeatedFieldBuilder that takes them over and leaves entries null. The list accessors
 * and mutators check entriesBuilder first to pick the current store. buildPartial hands the plain
 * list to the message and freezes it, so the next change copies it first. Merges from another
 * message or a parsed stream go through addEntries(SpanList).
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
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
 * Mutable side of SpanList; the read methods come from ItemListOrBuilder, so the builder can be
 * read like a built message.
 */
public final class RecordListBuilder2 extends GeneratedMessage.Builder<RecordListBuilder2> implements ItemListOrBuilder
{

    /**
     * Bit value 1 means entries is this builder's own modifiable copy; the mask -2 keeps every
     * other bit and clears it, e.g. 3 & -2 = 2.
     */
    private int bits;
    /**
     * Starts as the shared immutable empty list and becomes null once the field builder owns the
     * entries.
     */
    private List<NameList> entries;
    /**
     * Made lazily by getEntriesFieldBuilder; while non-null it is the only store of the entries.
     */
    private RepeatedFieldBuilder<NameList, NamedListBuilder, NamedEntriesOrBuilder> entriesBuilder;

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
    {
        return ProtoDescriptors2.getSpanListDescriptor();
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        // The accessor table is bound to the message and builder classes on first use, so
        // reflective get and set calls reach this builder's methods.
        return ProtoDescriptors2.getSpanListFieldAccessorTable().ensureFieldAccessorsInitialized(SpanList.class, RecordListBuilder2.class);
    }


    static RecordListBuilder2 create2()
    {
        // Package-level factory that delegates to the private no-parent constructor.
        return create();
    }

    private RecordListBuilder2()
    {
        entries = Collections.emptyList();
        initFields();
    }

    private RecordListBuilder2(Object builderparent)
    {
        super(BuilderParents.parent(builderparent));
        entries = Collections.emptyList();
        initFields();
    }

    private void initFields()
    {
        // When the message class asks for field builders up front, the list switches to builder
        // mode during construction and entries is null from then on.
        if(SpanList.isAlwaysUseFieldBuilders())
            getEntriesFieldBuilder();
    }

    private static RecordListBuilder2 create()
    {
        return new RecordListBuilder2();
    }

    @Override
    public RecordListBuilder2 clear()
    {
        super.clear();
        if(entriesBuilder == null)
        {
            entries = Collections.emptyList();
            // Dropping bit 1 makes the next add copy the shared empty list instead of writing into
            // it.
            bits = bits & -2;
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.clear();
        return this;
    }

    @Override
    public RecordListBuilder2 clone()
    {
        // The snapshot's list is frozen by buildPartial, so the new builder adopts it without
        // copying and copies only on its first change.
        return create().addEntries(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType()
    {
        return ProtoDescriptors2.getSpanListDescriptor();
    }

    @Override
    public SpanList getDefaultInstanceForType()
    {
        return SpanList.getDefaultInstance();
    }

    @Override
    public SpanList build()
    {
        SpanList spanlist = buildPartial();
        // Unlike buildPartial, build refuses a message that reports itself uninitialized, through
        // the base class's exception factory.
        if(!spanlist.isInitialized())
            throw newUninitializedMessageException(spanlist);
        else
            return spanlist;
    }

    @Override
    public SpanList buildPartial()
    {
        SpanList spanlist = new SpanList(this, null);
        int i = bits;
        if(entriesBuilder == null)
        {
            // Freezing the owned list and clearing bit 1 lets the message share it without a copy;
            // any later change goes through ensureEntriesIsMutable, which copies first, so the
            // built message keeps its contents.
            if((bits & 1) == 1)
            {
                entries = Collections.unmodifiableList(entries);
                bits = bits & -2;
            }
            SpanList.setEntries(spanlist, entries);
            if(AgentState.controlFlag != 0)
                SpanList.setEntries(spanlist, entriesBuilder.build());
        } else
        {
            // In builder mode the field builder produces the list, building any open child
            // builders.
            SpanList.setEntries(spanlist, entriesBuilder.build());
        }
        onBuilt();
        return spanlist;
    }

    @Override
    public RecordListBuilder2 mergeFrom(Message message)
    {
        // A SpanList takes the typed merge path; any other message falls back to the base class's
        // field-by-field merge.
        if(message instanceof SpanList)
            return addEntries((SpanList)message);
        else
            super.mergeFrom(message);
        return this;
    }

    public RecordListBuilder2 addEntries(SpanList spanlist)
    {
        int i = AgentState.controlFlag;
        // The default instance has no entries or unknown fields, so nothing needs merging.
        if(spanlist == SpanList.getDefaultInstance())
            return this;
        if(entriesBuilder == null)
        {
            // With no entries to append, only the unknown fields are carried over.
            if(SpanList.entriesOf(spanlist).isEmpty())
            {
                mergeUnknownFields(spanlist.getUnknownFields());
                return this;
            }
            // An empty builder adopts the incoming list as it is and clears bit 1, so it is copied
            // only if changed later; e.g. merging a message with 3 entries into an empty builder
            // gives getItemsCount() 3 with no copy.
            if(entries.isEmpty())
            {
                entries = SpanList.entriesOf(spanlist);
                bits = bits & -2;
                if(i != 0)
                {
                    ensureEntriesIsMutable();
                }
            } else
            {
                // Otherwise the own list is made private and the incoming entries are appended
                // after the existing ones, keeping their order.
                ensureEntriesIsMutable();
                entries.addAll(SpanList.entriesOf(spanlist));
            }
            onChanged();
            if(i == 0)
            {
                mergeUnknownFields(spanlist.getUnknownFields());
                return this;
            }
        }
        // In builder mode an empty field builder is discarded and the incoming list adopted as the
        // plain store, with a builder made again only if the message class asks for one; a
        // non-empty builder appends the messages.
        if(!SpanList.entriesOf(spanlist).isEmpty())
            if(entriesBuilder.isEmpty())
            {
                entriesBuilder.dispose();
                entriesBuilder = null;
                entries = SpanList.entriesOf(spanlist);
                bits = bits & -2;
                entriesBuilder = SpanList.isAlwaysUseFieldBuilders() ? getEntriesFieldBuilder() : null;
            } else
            {
                entriesBuilder.addAllMessages(SpanList.entriesOf(spanlist));
            }
        mergeUnknownFields(spanlist.getUnknownFields());
        return this;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public RecordListBuilder2 mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
        throws IOException
    {
        SpanList spanlist = null;
        try
        {
            // parsePartialFrom reads without checking initialization, so a message lacking fields
            // still merges here.
            spanlist = (SpanList)SpanList.PARSER.parsePartialFrom(codedinputstream, extensionregistrylite);
        }
        catch(InvalidProtocolBufferException invalidprotocolbufferexception)
        {
            // getUnfinishedMessage gives the message read up to the error, or null, which the
            // finally block checks before merging.
            spanlist = (SpanList)invalidprotocolbufferexception.getUnfinishedMessage();
            throw invalidprotocolbufferexception;
        }
        finally
        {
            // whatever was parsed is merged, even when parsing failed
            if(spanlist != null)
                addEntries(spanlist);
        }
        return this;
    }

    private void ensureEntriesIsMutable()
    {
        // Copies at most once per ownership: after adopting a shared list the first change copies
        // it and sets bit 1, and later changes write in place.
        if((bits & 1) != 1)
        {
            entries = new ArrayList(entries);
            bits = bits | 1;
        }
    }

    public List<NameList> getItemsList()
    {
        // Wrapped so callers cannot change the builder's list without onChanged being called.
        if(entriesBuilder == null)
            return Collections.unmodifiableList(entries);
        else
            return entriesBuilder.getMessageList();
    }

    public int getItemsCount()
    {
        if(entriesBuilder == null)
            return entries.size();
        else
            return entriesBuilder.getCount();
    }

    public NameList getItems(int i)
    {
        if(entriesBuilder == null)
            return (NameList)entries.get(i);
        else
            return (NameList)entriesBuilder.getMessage(i);
    }

    public RecordListBuilder2 setEntries(int i, NameList namelist)
    {
        if(entriesBuilder == null)
        {
            // The null check comes before the copy, so a rejected call leaves the list untouched.
            if(namelist == null)
                throw new NullPointerException();
            ensureEntriesIsMutable();
            entries.set(i, namelist);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.setMessage(i, namelist);
        return this;
    }

    public RecordListBuilder2 setEntries(int i, NamedListBuilder namedlistbuilder)
    {
        if(entriesBuilder == null)
        {
            ensureEntriesIsMutable();
            // The builder is built at call time, so later edits to that builder are not seen here.
            entries.set(i, namedlistbuilder.build());
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.setMessage(i, namedlistbuilder.build());
        return this;
    }

    public RecordListBuilder2 addEntries(NameList namelist)
    {
        if(entriesBuilder == null)
        {
            if(namelist == null)
                throw new NullPointerException();
            ensureEntriesIsMutable();
            entries.add(namelist);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.addMessage(namelist);
        return this;
    }

    public RecordListBuilder2 addEntries(int i, NameList namelist)
    {
        if(entriesBuilder == null)
        {
            if(namelist == null)
                throw new NullPointerException();
            ensureEntriesIsMutable();
            entries.add(i, namelist);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.addMessage(i, namelist);
        return this;
    }

    public RecordListBuilder2 addEntries(NamedListBuilder namedlistbuilder)
    {
        if(entriesBuilder == null)
        {
            ensureEntriesIsMutable();
            entries.add(namedlistbuilder.build());
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.addMessage(namedlistbuilder.build());
        return this;
    }

    public RecordListBuilder2 addEntries(int i, NamedListBuilder namedlistbuilder)
    {
        if(entriesBuilder == null)
        {
            ensureEntriesIsMutable();
            entries.add(i, namedlistbuilder.build());
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.addMessage(i, namedlistbuilder.build());
        return this;
    }

    public RecordListBuilder2 addAllEntries(Iterable<? extends NameList> iterable)
    {
        if(entriesBuilder == null)
        {
            ensureEntriesIsMutable();
            // Elements are appended in iteration order after the list has been made private.
            com.google.protobuf.GeneratedMessage.Builder.addAll(iterable, entries);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.addAllMessages(iterable);
        return this;
    }

    public RecordListBuilder2 clearEntries()
    {
        if(entriesBuilder == null)
        {
            // Dropping the list and bit 1 returns to the shared empty list without copying.
            entries = Collections.emptyList();
            bits = bits & -2;
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.clear();
        return this;
    }

    public RecordListBuilder2 removeEntries(int i)
    {
        if(entriesBuilder == null)
        {
            ensureEntriesIsMutable();
            entries.remove(i);
            onChanged();
            if(AgentState.controlFlag == 0)
                return this;
        }
        entriesBuilder.remove(i);
        return this;
    }

    public NamedListBuilder getEntriesBuilder(int i)
    {
        // Switches the field to builder mode for good; edits made through the returned builder
        // show up in the next build.
        return (NamedListBuilder)getEntriesFieldBuilder().getBuilder(i);
    }

    public NamedEntriesOrBuilder getItemsOrBuilder(int i)
    {
        if(entriesBuilder == null)
            return (NamedEntriesOrBuilder)entries.get(i);
        else
            return (NamedEntriesOrBuilder)entriesBuilder.getMessageOrBuilder(i);
    }

    public List<? extends NamedEntriesOrBuilder> getItemsOrBuilderList()
    {
        if(entriesBuilder != null)
            return entriesBuilder.getMessageOrBuilderList();
        else
            return Collections.unmodifiableList(entries);
    }

    public NamedListBuilder addEntriesBuilder()
    {
        // Appends an entry that starts as the default NameList and returns its builder for editing
        // in place.
        return (NamedListBuilder)getEntriesFieldBuilder().addBuilder(NameList.getDefaultInstance());
    }

    public NamedListBuilder addEntriesBuilder(int i)
    {
        return (NamedListBuilder)getEntriesFieldBuilder().addBuilder(i, NameList.getDefaultInstance());
    }

    public List<NamedListBuilder> getEntriesBuilderList()
    {
        return getEntriesFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<NameList, NamedListBuilder, NamedEntriesOrBuilder> getEntriesFieldBuilder()
    {
        if(entriesBuilder == null)
        {
            // Bit 1 tells the field builder whether it may change the list in place or must copy
            // it; the parent for children and the clean state let child edits mark this builder
            // changed. entries is nulled so plain-mode code cannot read a stale list.
            entriesBuilder = new RepeatedFieldBuilder(entries, (bits & 1) == 1, getParentForChildren(), isClean());
            entries = null;
        }
        return entriesBuilder;
    }

    RecordListBuilder2(Object builderparent, BuilderMarker accessor)
    {
        // Package constructor that attaches a builder parent; the marker argument only selects
        // this overload.
        this(builderparent);
    }

}
