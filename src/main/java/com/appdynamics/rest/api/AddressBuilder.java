/*
 * Mutable builder for TraceRecord protocol buffer messages: it collects a name string, three ints
 * read back as sequence, flags and level, a message string, and a repeated list of KeyValueMessage
 * entries, then produces a TraceRecord through buildPartial or the validating build. The int bits
 * records which scalar fields were explicitly set, using masks 0x1 through 0x10, and bit 0x20
 * marks that the plain entries list is a private mutable copy. Entries live either in that plain
 * list or, once getEntriesFieldBuilder has run, in a RepeatedFieldBuilder that takes the list over
 * and nulls the plain field. Each entries accessor either checks entriesBuilder to pick the live
 * form or forces the switch. String fields are held as Object so they can be a String or a
 * ByteString, converted lazily by the getters. Mutators call onChanged so a parent builder learns
 * of edits.
 */
package com.appdynamics.rest.api;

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

public final class AddressBuilder extends GeneratedMessage.Builder<AddressBuilder> implements TraceRecordOrBuilder
{
    /**
     * Presence bits: 0x1 name, 0x2 sequence, 0x4 flags, 0x8 level, 0x10 message; 0x20 means
     * entries is an owned ArrayList rather than a shared or immutable list.
     */
    private int bits;
    private Object name;
    /**
     * Backs getSequence and setLevel, not getLevel.
     */
    private int level;
    /**
     * Backs getFlags and setLimit.
     */
    private int limit;
    /**
     * Backs getLevel and setMode.
     */
    private int mode;
    private Object label;
    /**
     * Used only while entriesBuilder is null; getEntriesFieldBuilder sets it to null when it hands
     * the list to the field builder.
     */
    private List<KeyValueMessage> entries;
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> entriesBuilder;

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ProtoDescriptors.getDescriptor11();
    }


    /**
     * Reflection-based field access goes through this table, bound to both TraceRecord and this
     * builder class.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable11().ensureFieldAccessorsInitialized(TraceRecord.class, AddressBuilder.class);
    }


    /**
     * Defaults start with empty strings and the shared immutable empty list, so nothing is
     * allocated until the first entry is added.
     */
    private AddressBuilder()
    {
        this.name = "";
        this.label = "";
        this.entries = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    /**
     * The parent is wrapped by BuilderParents and passed to the superclass so nested edits can
     * propagate upward through onChanged.
     */
    private AddressBuilder(Object parent) {
        super(BuilderParents.parent(parent));

        this.name = "";
        this.label = "";
        this.entries = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    /**
     * When TraceRecord reports field builders always on, the entries field builder is created
     * eagerly instead of on first nested-builder access.
     */
    private void maybeForceBuilderInitialization() {
        if (TraceRecord.fieldBuildersAlwaysOn())
            getEntriesFieldBuilder();
    }

    private static AddressBuilder create()
    {
        return new AddressBuilder();
    }


    public AddressBuilder clear()
    {
        super.clear();
        this.name = "";
        // Each mask is the complement of one presence bit: -2 is ~0x1, so for bits 0x1F this
        // leaves 0x1E and drops only the name bit.
        this.bits &= -2;
        this.level = 0;
        this.bits &= -3;
        this.limit = 0;
        this.bits &= -5;
        this.mode = 0;
        this.bits &= -9;
        this.label = "";
        this.bits &= -17;
        // Without a field builder the list is reset to the empty list and 0x20 is cleared, so the
        // next add must copy it again.
        if (this.entriesBuilder == null) {
            this.entries = Collections.emptyList();
            this.bits &= -33;
            // a non-zero AgentState.flag falls through to the field builder
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.clear();
        return this;
    }


    public AddressBuilder clone()
    {
        // Builds a possibly uninitialized snapshot and merges it into a fresh builder, so missing
        // required fields do not make cloning fail.
        return create().mergeMessage(buildPartial());
    }


    public Descriptors.Descriptor getDescriptorForType()
    {
        return ProtoDescriptors.getDescriptor11();
    }


    public TraceRecord getDefaultInstanceForType()
    {
        return TraceRecord.getDefaultInstance();
    }


    /**
     * Same as buildPartial, but refuses a result lacking the required name or holding an
     * uninitialized entry.
     */
    public TraceRecord build()
    {
        TraceRecord result = buildPartial();

        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }


    public TraceRecord buildPartial()
    {
        // The message is constructed from this builder and then filled through TraceRecord's
        // static assign methods.
        TraceRecord result = new TraceRecord(this, null);

        int from_bitField0_ = this.bits;

        // Only the five scalar presence bits are copied; 0x20 is builder bookkeeping. For bits
        // 0x25 the message gets 0x05: name and flags set.
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
            to_bitField0_ |= 1;
        }
        // Values are copied even when unset, so an unset field carries its default value but no
        // presence bit.
        TraceRecord.assignName(result, this.name);
        if ((from_bitField0_ & 0x2) == 2) {
            to_bitField0_ |= 2;
        }
        TraceRecord.assignSequence(result, this.level);
        if ((from_bitField0_ & 0x4) == 4) {
            to_bitField0_ |= 4;
        }
        TraceRecord.assignFlags(result, this.limit);
        if ((from_bitField0_ & 0x8) == 8) {
            to_bitField0_ |= 8;
        }
        TraceRecord.assignLevel(result, this.mode);
        if ((from_bitField0_ & 0x10) == 16) {
            to_bitField0_ |= 16;
        }
        TraceRecord.assignMessage(result, this.label);
        if (this.entriesBuilder == null) {
            if ((this.bits & 0x20) == 32) {
                // The list is frozen and shared with the message without copying; clearing 0x20
                // makes any later edit in this builder copy it first instead of changing the built
                // message.
                this.entries = Collections.unmodifiableList(this.entries);
                this.bits &= -33;
            }
            TraceRecord.assignEntries(result, this.entries);
            if (AgentState.flag != 0) {
                TraceRecord.assignEntries(result, this.entriesBuilder.build());
            }
        }
        else {
            TraceRecord.assignEntries(result, this.entriesBuilder.build());
        }
        TraceRecord.assignBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }


    public AddressBuilder mergeFrom(Message other)
    {
        // A TraceRecord is merged field by field; other message types fall back to the generic
        // reflective merge.
        if ((other instanceof TraceRecord)) {
            return mergeMessage((TraceRecord)other);
        }
        super.mergeFrom(other);
        return this;
    }


    /**
     * Copies each field that other has set, appends other's entries after this builder's, and
     * merges unknown fields last.
     */
    public AddressBuilder mergeMessage(TraceRecord other) {
        int flag = AgentState.flag;
        // An identity check against the default instance: merging it changes nothing, so it
        // returns at once.
        if (other == TraceRecord.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            this.bits |= 1;
            // The raw stored object is copied, so a ByteString stays undecoded until getName is
            // called.
            this.name = TraceRecord.nameField(other);
            onChanged();
        }
        if (other.hasSequence()) {
            // The int fields go through setters, which set their presence bits and call onChanged.
            setLevel(other.getSequence());
        }
        if (other.hasFlags()) {
            setLimit(other.getFlags());
        }
        if (other.hasLevel()) {
            setMode(other.getLevel());
        }
        if (other.hasMessage()) {
            this.bits |= 16;
            this.label = TraceRecord.messageField(other);
            onChanged();
        }
        if (this.entriesBuilder == null) {
            if (TraceRecord.entriesField(other).isEmpty()) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            // When this builder has no entries, other's list is adopted as is and 0x20 is cleared,
            // so the list is copied only if it is later changed.
            if (this.entries.isEmpty()) {
                this.entries = TraceRecord.entriesField(other);
                this.bits &= -33;
                if (flag != 0) {
                    ensureEntriesIsMutable();
                }
            }
            else {
                // Otherwise the current list is made private and other's entries are appended in
                // order.
                ensureEntriesIsMutable();
                this.entries.addAll(TraceRecord.entriesField(other));
            }
            onChanged();
            if (flag == 0) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!TraceRecord.entriesField(other).isEmpty()) {
            // An empty field builder is discarded and other's list adopted directly, with a new
            // field builder only when TraceRecord enables field builders.
            if (this.entriesBuilder.isEmpty()) {
                this.entriesBuilder.dispose();
                this.entriesBuilder = null;
                this.entries = TraceRecord.entriesField(other);
                this.bits &= -33;
                this.entriesBuilder = (TraceRecord.fieldBuildersEnabled() ? getEntriesFieldBuilder() : null);
            }
            else
            {
                // A non-empty field builder keeps its entries and gets other's appended.
                this.entriesBuilder.addAllMessages(TraceRecord.entriesField(other));
            }
        }

        mergeUnknownFields(other.getUnknownFields());
        return this;
    }


    /**
     * The name must be set and each entry, checked in index order, must report itself initialized;
     * the first failure returns false.
     */
    public final boolean isInitialized()
    {
        int flag = AgentState.flag;
        if (!hasName()) {
            return false;
        }
        int index = 0;
        while (index < getEntriesCount()) {
            if (!getEntries(index).isInitialized()) {
                return false;
            }
            index++;
            if (flag != 0) {
                break;
            }
        }
        return true;
    }

    public AddressBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        TraceRecord parsedMessage = null;
        try {
            // Parsing is partial, so required fields are not checked here.
            parsedMessage = (TraceRecord)TraceRecord.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error the partly read message is kept so the finally block merges
            // whatever was read before the exception is rethrown.
            parsedMessage = (TraceRecord)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeMessage(parsedMessage);
            }
        }
        return this;
    }


    public boolean hasName()
    {
        return (this.bits & 0x1) == 1;
    }


    /**
     * A ByteString name is decoded as UTF-8 once and the String replaces it, so later calls skip
     * the decoding.
     */
    public String getName()
    {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.name = s;
            return s;
        }
        return (String)ref;
    }


    /**
     * The reverse of getName: a String is encoded to UTF-8 and the ByteString cached in its place.
     */
    public ByteString getNameBytes()
    {
        Object ref = this.name;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name = b;
            return b;
        }
        return (ByteString)ref;
    }


    public AddressBuilder setName(String value)
    {
        // A null name is rejected before any state changes, so the presence bit stays as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 1;
        this.name = value;
        onChanged();
        return this;
    }


    public AddressBuilder clearName() {
        this.bits &= -2;
        // Resets to the default instance's name as well as clearing bit 0x1, so getName returns
        // the default rather than the old value.
        this.name = TraceRecord.getDefaultInstance().getName();
        onChanged();
        return this;
    }


    public AddressBuilder setName(ByteString value)
    {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 1;
        this.name = value;
        onChanged();
        return this;
    }


    /**
     * Reports bit 0x2, the bit set by setLevel.
     */
    public boolean hasSequence()
    {
        return (this.bits & 0x2) == 2;
    }


    public int getSequence()
    {
        return this.level;
    }


    /**
     * Sets the value returned by getSequence and marks bit 0x2.
     */
    public AddressBuilder setLevel(int value)
    {
        this.bits |= 2;
        this.level = value;
        onChanged();
        return this;
    }


    public AddressBuilder clearLevel() {
        this.bits &= -3;
        this.level = 0;
        onChanged();
        return this;
    }


    public boolean hasFlags()
    {
        return (this.bits & 0x4) == 4;
    }


    public int getFlags()
    {
        return this.limit;
    }


    /**
     * Sets the value returned by getFlags and marks bit 0x4.
     */
    public AddressBuilder setLimit(int value)
    {
        this.bits |= 4;
        this.limit = value;
        onChanged();
        return this;
    }


    public AddressBuilder clearLimit() {
        this.bits &= -5;
        this.limit = 0;
        onChanged();
        return this;
    }


    public boolean hasLevel()
    {
        return (this.bits & 0x8) == 8;
    }


    public int getLevel()
    {
        return this.mode;
    }


    /**
     * Sets the value returned by getLevel and marks bit 0x8.
     */
    public AddressBuilder setMode(int value)
    {
        this.bits |= 8;
        this.mode = value;
        onChanged();
        return this;
    }


    public AddressBuilder clearMode() {
        this.bits &= -9;
        this.mode = 0;
        onChanged();
        return this;
    }


    public boolean hasMessage()
    {
        return (this.bits & 0x10) == 16;
    }


    /**
     * Same lazy ByteString-to-String caching as getName, applied to the message field.
     */
    public String getMessage()
    {
        Object ref = this.label;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.label = s;
            return s;
        }
        return (String)ref;
    }


    public ByteString getMessageBytes()
    {
        Object ref = this.label;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.label = b;
            return b;
        }
        return (ByteString)ref;
    }


    /**
     * Sets the value returned by getMessage and marks bit 0x10.
     */
    public AddressBuilder setLabel(String value)
    {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 16;
        this.label = value;
        onChanged();
        return this;
    }


    public AddressBuilder clearLabel() {
        this.bits &= -17;
        // Restores the default instance's message and clears bit 0x10.
        this.label = TraceRecord.getDefaultInstance().getMessage();
        onChanged();
        return this;
    }


    public AddressBuilder setLabel(ByteString value)
    {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 16;
        this.label = value;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write: a shared or immutable list, marked by bit 0x20 being clear, is copied into a
     * new ArrayList before its first change; once 0x20 is set, later edits reuse that copy.
     */
    private void ensureEntriesIsMutable() {
        if ((this.bits & 0x20) != 32) {
            this.entries = new ArrayList<>(this.entries);
            this.bits |= 32;
        }
    }

    /**
     * In list mode the caller gets a read-only view, so changes must go through the builder
     * methods.
     */
    public List<KeyValueMessage> getEntriesList()
    {
        if (this.entriesBuilder == null) {
            return Collections.unmodifiableList(this.entries);
        }
        return this.entriesBuilder.getMessageList();
    }


    public int getEntriesCount()
    {
        if (this.entriesBuilder == null) {
            return this.entries.size();
        }
        return this.entriesBuilder.getCount();
    }


    public KeyValueMessage getEntries(int index)
    {
        if (this.entriesBuilder == null) {
            return (KeyValueMessage)this.entries.get(index);
        }
        return (KeyValueMessage)this.entriesBuilder.getMessage(index);
    }


    /**
     * In list mode a null value throws NullPointerException before the list is touched; index
     * errors come from the list.
     */
    public AddressBuilder setEntry(int index, KeyValueMessage value)
    {
        if (this.entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            this.entries.set(index, value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.setMessage(index, value);
        return this;
    }


    public AddressBuilder setEntry(int index, TextPairBuilder builderForValue)
    {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            // builderForValue is built at call time, so later changes to that builder are not seen
            // here.
            this.entries.set(index, builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.setMessage(index, builderForValue.build());
        return this;
    }


    /**
     * Appends at the end; the index overloads below insert and shift later entries right.
     */
    public AddressBuilder addEntry(KeyValueMessage value)
    {
        if (this.entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            this.entries.add(value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addMessage(value);
        return this;
    }


    public AddressBuilder addEntry(int index, KeyValueMessage value)
    {
        if (this.entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            this.entries.add(index, value);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addMessage(index, value);
        return this;
    }


    public AddressBuilder addEntry(TextPairBuilder builderForValue)
    {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            this.entries.add(builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addMessage(builderForValue.build());
        return this;
    }


    public AddressBuilder addEntry(int index, TextPairBuilder builderForValue)
    {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            this.entries.add(index, builderForValue.build());
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addMessage(index, builderForValue.build());
        return this;
    }


    /**
     * The bulk add goes through GeneratedMessage.Builder.addAll into the private copy made by
     * ensureEntriesIsMutable.
     */
    public AddressBuilder addAllEntries(Iterable<? extends KeyValueMessage> values)
    {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            GeneratedMessage.Builder.addAll(values, this.entries);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addAllMessages(values);
        return this;
    }


    public AddressBuilder clearEntries()
    {
        if (this.entriesBuilder == null) {
            // Reset to the shared empty list with 0x20 cleared, so nothing is allocated until the
            // next add.
            this.entries = Collections.emptyList();
            this.bits &= -33;
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.clear();
        return this;
    }


    public AddressBuilder removeEntry(int index)
    {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            this.entries.remove(index);
            onChanged();
            if (AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.remove(index);
        return this;
    }


    /**
     * Forces the switch to the field builder, since only it can hand out live nested builders for
     * entries.
     */
    public TextPairBuilder getEntryBuilder(int index)
    {
        return (TextPairBuilder)getEntriesFieldBuilder().getBuilder(index);
    }


    public KeyValueMessageOrBuilder getEntriesOrBuilder(int index)
    {
        // In list mode the stored messages serve as read-only views.
        if (this.entriesBuilder == null) {
            return (KeyValueMessageOrBuilder)this.entries.get(index);
        }
        return (KeyValueMessageOrBuilder)this.entriesBuilder.getMessageOrBuilder(index);
    }


    public List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList()
    {
        if (this.entriesBuilder != null) {
            return this.entriesBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.entries);
    }


    /**
     * Appends a default KeyValueMessage and returns its builder; edits to it reach this builder
     * through the field builder.
     */
    public TextPairBuilder addEntryBuilder()
    {
        return (TextPairBuilder)getEntriesFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
    }


    public TextPairBuilder addEntryBuilder(int index)
    {
        return (TextPairBuilder)getEntriesFieldBuilder().addBuilder(
                index, KeyValueMessage.getDefaultInstance());
    }


    public List<TextPairBuilder> getEntryBuilderList()
    {
        return getEntriesFieldBuilder().getBuilderList();
    }

    /**
     * Creates the field builder on first use from the current list, telling it through bit 0x20
     * whether the list is already an owned mutable copy; the plain list is then nulled, so it must
     * not be read again.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getEntriesFieldBuilder()
    {
        if (this.entriesBuilder == null) {
            this.entriesBuilder = new RepeatedFieldBuilder(this.entries, (this.bits & 0x20) == 32, getParentForChildren(), isClean());
            this.entries = null;
        }
        return this.entriesBuilder;
    }

    /**
     * Package-level factory for a builder with no parent.
     */
    static AddressBuilder newBuilderInstance()
    {
        return create();
    }

    /**
     * The tag only selects this overload; construction is the same as the parent constructor.
     */
    AddressBuilder(Object parent, BuilderTag tag) {
        this(parent);
    }
}
