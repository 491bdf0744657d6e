/*
 * Collects the fields of a ProtoRecord protobuf message and turns them into ProtoRecord instances:
 * two strings, one LabeledMessage, a list of longs, one AffectedEntityInfo and a list of
 * LabeledStringsMessage. Each nested message and the item list is held either as a plain value or,
 * once a nested builder is asked for, by a SingleFieldBuilder or RepeatedFieldBuilder that takes
 * it over. The accessors for those fields check which holder is live. bitField0_ is state shared
 * by all methods: it records which optional fields are present and whether each list is a private
 * copy this builder may change in place. Data enters through setters, mergeOther or stream
 * parsing, is checked by isInitialized and leaves through buildPartial, which freezes the lists
 * before handing them to the message.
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
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Implements ConfigMessageOrBuilder2, so the read accessors work on the builder itself; every
 * setter, adder and clearer returns this for chaining.
 */
public final class DataMessageBuilder extends GeneratedMessage.Builder<DataMessageBuilder> implements ConfigMessageOrBuilder2 {
    /**
     * Presence and ownership bits. Bits 1 (name), 2 (description), 4 (options) and 16 (summary)
     * mark fields that are set. Bits 8 and 32 mark that ids and items hold a private ArrayList
     * this builder may modify in place. The clear masks are complements, so -5 equals ~4 and drops
     * only the options bit.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString. getName and getNameBytes convert between the two on
     * demand and cache the converted form here, so code reading this field directly must expect
     * either type.
     */
    private Object name = "";
    private Object description = "";
    /**
     * Live only while optionsBuilder is null. getOptionsFieldBuilder moves the value into the
     * field builder and sets this field to null, after which it must not be read directly.
     */
    private LabeledMessage options = LabeledMessage.getDefaultInstance();
    private SingleFieldBuilder<LabeledMessage, NameCountBuilder, Details> optionsBuilder;
    /**
     * Starts as the shared immutable empty list and may later be a list borrowed from another
     * record or a built message, so every write goes through ensureIdsIsMutable first.
     */
    private List<Long> ids = Collections.emptyList();
    private AffectedEntityInfo summary = AffectedEntityInfo.getDefaultInstance();
    private SingleFieldBuilder<AffectedEntityInfo, AffectedEntityInfoBuilder, EntityCollectionOrBuilder> summaryBuilder;
    /**
     * Follows the same sharing rules as ids, guarded by bit 32, and is set to null once
     * itemsBuilder takes over.
     */
    private List<LabeledStringsMessage> items = Collections.emptyList();
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> itemsBuilder;
    static DataMessageBuilder create() {
        return newInstance();
    }
    /**
     * Static descriptor taken from ProtoDescriptors.getDescriptor39; getDescriptorForType returns
     * the same one.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor39();
    }

    /**
     * Binds the reflective accessors for ProtoRecord and this builder class to descriptor table
     * 39; the superclass's reflective field access depends on this table.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable39().ensureFieldAccessorsInitialized(ProtoRecord.class, DataMessageBuilder.class);
    }

    private DataMessageBuilder() {
        this.maybeForceBuilderInitialization();
    }

    /**
     * The argument goes through BuilderParents.parent before reaching the superclass constructor,
     * which keeps it as the parent that onChanged notifies while this builder is clean.
     */
    private DataMessageBuilder(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        this.maybeForceBuilderInitialization();
    }

    /**
     * When ProtoRecord.shouldUseFieldBuilders() is true, all three nested fields switch to
     * field-builder mode up front, so later calls take the builder branches instead of the
     * plain-field ones.
     */
    private void maybeForceBuilderInitialization() {
        if(ProtoRecord.shouldUseFieldBuilders()) {
            this.getOptionsFieldBuilder();
            this.getSummaryFieldBuilder();
            this.getItemsFieldBuilder();
        }
    }

    private static DataMessageBuilder newInstance() {
        return new DataMessageBuilder();
    }

    /**
     * Resets every field to its default and drops the matching bit. Nested fields are reset in
     * whichever holder is live, so a builder that has already switched to field builders stays in
     * that mode.
     */
    public DataMessageBuilder clear() {
        super.clear();
        this.name = "";
        // -2 is ~1, clearing only the name bit; -3 below clears only the description bit.
        this.bitField0_ &= -2;
        this.description = "";
        this.bitField0_ &= -3;
        if (this.optionsBuilder == null) {
            this.options = LabeledMessage.getDefaultInstance();
            if (AgentState.t != 0) {
                this.optionsBuilder.clear();
            }
        } else {
            this.optionsBuilder.clear();
        }

        this.bitField0_ &= -5;
        // Going back to the shared empty list means bit 8 must be cleared too, so the next add
        // copies it instead of writing to the immutable list.
        this.ids = Collections.emptyList();
        this.bitField0_ &= -9;
        if (this.summaryBuilder == null) {
            this.summary = AffectedEntityInfo.getDefaultInstance();
            if (AgentState.t != 0) {
                this.summaryBuilder.clear();
            }
        } else {
            this.summaryBuilder.clear();
        }

        this.bitField0_ &= -17;
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField0_ &= -33;
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Builds a partial message from the current state and merges it into a new builder, so
     * required-field checks are skipped. Because buildPartial freezes the lists and clears both
     * ownership bits, each builder copies before writing and neither can change a list the other
     * sees.
     */
    public DataMessageBuilder clone() {
        return newInstance().mergeOther(this.buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor39();
    }

    public ProtoRecord getDefaultInstanceForType() {
        return ProtoRecord.getDefaultInstance();
    }

    /**
     * Same as buildPartial, but throws the exception made by newUninitializedMessageException when
     * the result's isInitialized reports false; the partial result is not returned in that case.
     */
    public ProtoRecord build() {
        ProtoRecord result = this.buildPartial();
        if(!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    /**
     * Copies the current values into a new ProtoRecord and translates the presence bits. Builder
     * bits 1, 2 and 4 keep their positions, bit 16 becomes message bit 8, and the ownership bits 8
     * and 32 are dropped. For example, builder bits 31 (all four fields set plus a private ids
     * list) give message bits 1|2|4|8 = 15.
     */
    public ProtoRecord buildPartial() {
        ProtoRecord result = new ProtoRecord(this, (BuilderTag)null);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }

        // The string is passed as stored, whether String or ByteString, whatever its presence bit
        // says.
        ProtoRecord.setFirstText(result, this.name);
        if((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }

        ProtoRecord.setSecondText(result, this.description);
        if((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }

        // Uses the plain value, or builds one from the field builder when that holder is live.
        if(this.optionsBuilder == null) {
            ProtoRecord.setFirstMessage(result, this.options);
            if (AgentState.t != 0) {
                ProtoRecord.setFirstMessage(result, (LabeledMessage) this.optionsBuilder.build());
            }
        } else {
            ProtoRecord.setFirstMessage(result, (LabeledMessage)this.optionsBuilder.build());
        }

        // The message gets this same list object, so it is wrapped as unmodifiable and bit 8 is
        // cleared. The next write through this builder then copies the list instead of changing
        // the one the built message now holds.
        if((this.bitField0_ & 8) == 8) {
            this.ids = Collections.unmodifiableList(this.ids);
            this.bitField0_ &= -9;
        }

        ProtoRecord.setLongValues(result, this.ids);
        if((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 8;
        }

        if(this.summaryBuilder == null) {
            ProtoRecord.setSecondMessage(result, this.summary);
            if (AgentState.t != 0) {
                ProtoRecord.setSecondMessage(result, (AffectedEntityInfo) this.summaryBuilder.build());
            }
        } else {
            ProtoRecord.setSecondMessage(result, (AffectedEntityInfo)this.summaryBuilder.build());
        }

        // Items are frozen the same way while no RepeatedFieldBuilder exists; otherwise the field
        // builder produces the list.
        if (this.itemsBuilder == null) {
            if ((this.bitField0_ & 32) == 32) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0_ &= -33;
            }

            ProtoRecord.setMessageList(result, this.items);
            if (AgentState.t != 0) {
                ProtoRecord.setMessageList(result, this.itemsBuilder.build());
            }
        } else {
            ProtoRecord.setMessageList(result, this.itemsBuilder.build());
        }

        ProtoRecord.setBitField0(result, to_bitField0_);
        // onBuilt marks the builder clean, so the next change notifies the parent again.
        this.onBuilt();
        return result;
    }

    /**
     * ProtoRecord goes to the typed merge; any other message falls back to the superclass's
     * descriptor-driven merge.
     */
    public DataMessageBuilder mergeFrom(Message other) {
        return other instanceof ProtoRecord?this.mergeOther((ProtoRecord)other):super.mergeFrom(other);
    }

    /**
     * Merges another record into this one. Present strings overwrite, present nested messages
     * merge field by field through mergeOptions and mergeSummary, lists are appended, and unknown
     * fields are merged last. Merging the default instance returns at once with nothing changed
     * and no onChanged call.
     */
    public DataMessageBuilder mergeOther(ProtoRecord other) {
        if(other == ProtoRecord.getDefaultInstance()) {
            return this;
        } else {
            if(other.hasName()) {
                this.bitField0_ |= 1;
                // The raw accessor hands over the stored object, so a ByteString stays unconverted
                // until getName is called.
                this.name = ProtoRecord.getFirstTextRaw(other);
                this.onChanged();
            }

            if(other.hasDescription()) {
                this.bitField0_ |= 2;
                this.description = ProtoRecord.getSecondTextRaw(other);
                this.onChanged();
            }

            if(other.hasOrigin()) {
                this.mergeOptions(other.getOrigin());
            }

            // An empty incoming list changes nothing and fires no onChanged.
            if(!ProtoRecord.getLongValuesRaw(other).isEmpty()) {
                // When this list is empty, the other record's list is borrowed, not copied, and
                // bit 8 is cleared so a later write copies it first. For example, merging [5, 7]
                // into an empty builder shares that list, and a following addIds(9) builds a new
                // ArrayList [5, 7, 9].
                if(this.ids.isEmpty()) {
                    this.ids = ProtoRecord.getLongValuesRaw(other);
                    this.bitField0_ &= -9;
                    if (AgentState.t != 0) {
                        this.ensureIdsIsMutable();
                    }
                } else {
                    // Both lists have content here: a private copy is ensured and the incoming
                    // values are appended with duplicates kept, so [1] merged with [1, 2] gives
                    // [1, 1, 2].
                    this.ensureIdsIsMutable();
                    this.ids.addAll(ProtoRecord.getLongValuesRaw(other));
                }

                this.onChanged();
            }

            if(other.hasOwner()) {
                this.mergeSummary(other.getOwner());
            }

            // Plain-list path for items, with the same borrow-or-append rules as ids guarded by
            // bit 32. If the incoming list is empty, only the unknown fields remain to merge.
            if(this.itemsBuilder == null) {
                if(ProtoRecord.getMessageListRaw(other).isEmpty()) {
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }

                if(this.items.isEmpty()) {
                    this.items = ProtoRecord.getMessageListRaw(other);
                    this.bitField0_ &= -33;
                    if (AgentState.t != 0) {
                        this.ensureItemsIsMutable();
                    }
                } else {
                    this.ensureItemsIsMutable();
                    this.items.addAll(ProtoRecord.getMessageListRaw(other));
                }

                this.onChanged();
                if (AgentState.t == 0) {
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            // Field-builder path. An empty field builder is disposed of and replaced by the
            // borrowed list, and is recreated only when ProtoRecord.isAlwaysUseFieldBuilders() is
            // true. A non-empty field builder gets the incoming messages appended.
            if (!ProtoRecord.getMessageListRaw(other).isEmpty()) {
                if (this.itemsBuilder.isEmpty()) {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = ProtoRecord.getMessageListRaw(other);
                    this.bitField0_ &= -33;
                    this.itemsBuilder = ProtoRecord.isAlwaysUseFieldBuilders() ? this.getItemsFieldBuilder() : null;
                } else {
                    this.itemsBuilder.addAllMessages(ProtoRecord.getMessageListRaw(other));
                }
            }

            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }
    }

    /**
     * Description, origin and owner must be set and owner must itself be initialized; name and the
     * ids list are optional. The loop returns false on an item that is not initialized, and an
     * empty item list passes.
     */
    public final boolean isInitialized() {
        if(!this.hasDescription()) {
            return false;
        } else if(!this.hasOrigin()) {
            return false;
        } else if(!this.hasOwner()) {
            return false;
        } else if(!this.getOwner().isInitialized()) {
            return false;
        } else {
            int i = 0;


            for (; i < this.getItemsCount(); ++i) {
                if (!this.getItem(i).isInitialized()) {
                    return false;
                }

                if (AgentState.t != 0) {
                    break;
                }
            }

            return true;
        }
    }

    /**
     * Parses one ProtoRecord from the stream and merges it. If parsing fails, the partly read
     * message taken from the exception is still merged by the finally block before the exception
     * propagates, so fields read before the error stay in this builder.
     */
    public DataMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        ProtoRecord parsedMsg = null;

        try {
            parsedMsg = (ProtoRecord)ProtoRecord.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException ex) {
            parsedMsg = (ProtoRecord)ex.getUnfinishedMessage();
            throw ex;
        } finally {
            if(parsedMsg != null) {
                this.mergeOther(parsedMsg);
            }

        }

        return this;
    }

    /**
     * The bit is set by setName, setNameBytes and mergeOther and cleared by clear and clearName; a
     * name set to the default value still counts as present.
     */
    public boolean hasName() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Decodes a stored ByteString as UTF-8 and caches the String in its place, so repeated calls
     * decode only once.
     */
    public String getName() {
        Object ref = this.name;
        if(!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.name = s;
            return s;
        } else {
            return (String)ref;
        }
    }

    /**
     * Reverse of getName: encodes a stored String as UTF-8 and caches the ByteString, so the field
     * holds bytes until getName runs again.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Null throws NullPointerException before any state changes; otherwise the method sets bit 1
     * and calls onChanged.
     */
    public DataMessageBuilder setName(String value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 1;
            this.name = value;
            this.onChanged();
            return this;
        }
    }

    /**
     * Restores the default instance's name and drops bit 1, so hasName becomes false while getName
     * still returns a value.
     */
    public DataMessageBuilder clearName() {
        this.bitField0_ &= -2;
        this.name = ProtoRecord.getDefaultInstance().getName();
        this.onChanged();
        return this;
    }

    /**
     * Stores the bytes as given; conversion to text waits until getName.
     */
    public DataMessageBuilder setNameBytes(ByteString value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 1;
            this.name = value;
            this.onChanged();
            return this;
        }
    }

    /**
     * Description follows the same rules as name, using bit 2; isInitialized also requires it.
     */
    public boolean hasDescription() {
        return (this.bitField0_ & 2) == 2;
    }

    public String getDescription() {
        Object ref = this.description;
        if(!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.description = s;
            return s;
        } else {
            return (String)ref;
        }
    }

    public ByteString getDescriptionBytes() {
        Object ref = this.description;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.description = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public DataMessageBuilder setDescription(String value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 2;
            this.description = value;
            this.onChanged();
            return this;
        }
    }

    public DataMessageBuilder clearDescription() {
        this.bitField0_ &= -3;
        this.description = ProtoRecord.getDefaultInstance().getDescription();
        this.onChanged();
        return this;
    }

    public DataMessageBuilder setDescriptionBytes(ByteString value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.bitField0_ |= 2;
            this.description = value;
            this.onChanged();
            return this;
        }
    }

    /**
     * hasOrigin and getOrigin report the options field, bit 4; getOrigin reads whichever holder is
     * live.
     */
    public boolean hasOrigin() {
        return (this.bitField0_ & 4) == 4;
    }

    public LabeledMessage getOrigin() {
        return this.optionsBuilder == null?this.options:(LabeledMessage)this.optionsBuilder.getMessage();
    }


    /**
     * Replaces options outright and sets bit 4. With no field builder, null is rejected before
     * anything changes; otherwise the value goes to the field builder's setMessage.
     */
    public DataMessageBuilder setOptions(LabeledMessage value) {
        if (this.optionsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.options = value;
            this.onChanged();
            if (AgentState.t != 0) {
                this.optionsBuilder.setMessage(value);
            }
        } else {
            this.optionsBuilder.setMessage(value);
        }

        this.bitField0_ |= 4;
        return this;
    }

    /**
     * Stores the message built from builderForValue at the time of the call, then sets bit 4.
     */
    public DataMessageBuilder setOptions(NameCountBuilder builderForValue) {
        if(this.optionsBuilder == null) {
            this.options = builderForValue.build();
            this.onChanged();
            if (AgentState.t != 0) {
                this.optionsBuilder.setMessage(builderForValue.build());
            }
        } else {
            this.optionsBuilder.setMessage(builderForValue.build());
        }

        this.bitField0_ |= 4;
        return this;
    }

    /**
     * A field-wise merge through a new LabeledMessage builder happens only when bit 4 is set and
     * the current value is not the default instance; otherwise value simply replaces it. For
     * example, with no options set yet, mergeOptions(x) gives the same result as setOptions(x).
     */
    public DataMessageBuilder mergeOptions(LabeledMessage value) {
        if (this.optionsBuilder == null) {
            if ((this.bitField0_ & 4) == 4 && this.options != LabeledMessage.getDefaultInstance()) {
                this.options = LabeledMessage.newBuilder(this.options).mergeFromLabeledMessage(value).buildPartial();
                if (AgentState.t != 0) {
                    this.options = value;
                }
            } else {
                this.options = value;
            }

            this.onChanged();
            if (AgentState.t != 0) {
                this.optionsBuilder.mergeFrom(value);
            }
        } else {
            this.optionsBuilder.mergeFrom(value);
        }

        this.bitField0_ |= 4;
        return this;
    }

    /**
     * Resets options to the default instance in whichever holder is live and drops bit 4.
     */
    public DataMessageBuilder clearOptions() {
        if (this.optionsBuilder == null) {
            this.options = LabeledMessage.getDefaultInstance();
            this.onChanged();
            if (AgentState.t != 0) {
                this.optionsBuilder.clear();
            }
        } else {
            this.optionsBuilder.clear();
        }

        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Marks options present and switches to field-builder mode, returning a builder whose edits
     * reach this record. Bit 4 is set even if the caller never edits the result.
     */
    public NameCountBuilder getOptionsBuilder() {
        this.bitField0_ |= 4;
        this.onChanged();
        return (NameCountBuilder)this.getOptionsFieldBuilder().getBuilder();
    }

    /**
     * Returns a read view without building anything: the field builder's message-or-builder once
     * it exists, otherwise the stored message.
     */
    public Details getDetails() {
        return this.optionsBuilder != null?(Details)this.optionsBuilder.getMessageOrBuilder():this.options;
    }

    /**
     * Switches options to field-builder mode on first use. The current value seeds a
     * SingleFieldBuilder with this builder as parent, and options is nulled so only one holder
     * stays live. Later calls return the same instance.
     */
    private SingleFieldBuilder<LabeledMessage, NameCountBuilder, Details> getOptionsFieldBuilder() {
        if(this.optionsBuilder == null) {
            this.optionsBuilder = new SingleFieldBuilder(this.options, this.getParentForChildren(), this.isClean());
            this.options = null;
        }

        return this.optionsBuilder;
    }

    /**
     * Copy-on-write. When bit 8 is clear the list may be shared or immutable, so it is copied into
     * a new ArrayList and bit 8 is set; when the bit is already set, nothing happens.
     */
    private void ensureIdsIsMutable() {
        if((this.bitField0_ & 8) != 8) {
            this.ids = new ArrayList(this.ids);
            this.bitField0_ |= 8;
        }

    }

    /**
     * Read-only view over the current list object; it does not follow a later copy made by
     * ensureIdsIsMutable.
     */
    public List<Long> getIdsList() {
        return Collections.unmodifiableList(this.ids);
    }

    public int getIdsCount() {
        return this.ids.size();
    }

    /**
     * Unboxes the stored Long; an index outside 0 to count-1 throws from List.get.
     */
    public long getIds(int index) {
        return ((Long)this.ids.get(index)).longValue();
    }

    /**
     * The copy is made before set, so an out-of-range index still leaves this builder owning a
     * private list.
     */
    public DataMessageBuilder setIds(int index, long value) {
        this.ensureIdsIsMutable();
        this.ids.set(index, Long.valueOf(value));
        this.onChanged();
        return this;
    }

    public DataMessageBuilder addIds(long value) {
        this.ensureIdsIsMutable();
        this.ids.add(Long.valueOf(value));
        this.onChanged();
        return this;
    }

    /**
     * Ensures a private list, then appends through GeneratedMessage.Builder.addAll.
     */
    public DataMessageBuilder addAllIds(Iterable<? extends Long> values) {
        this.ensureIdsIsMutable();
        GeneratedMessage.Builder.addAll(values, this.ids);
        this.onChanged();
        return this;
    }

    /**
     * Drops any private copy by going back to the shared empty list and clearing bit 8.
     */
    public DataMessageBuilder clearIds() {
        this.ids = Collections.emptyList();
        this.bitField0_ &= -9;
        this.onChanged();
        return this;
    }

    /**
     * hasOwner and getOwner report the summary field, bit 16; getOwner reads whichever holder is
     * live, and isInitialized requires it to be set and initialized.
     */
    public boolean hasOwner() {
        return (this.bitField0_ & 16) == 16;
    }

    public AffectedEntityInfo getOwner() {
        return this.summaryBuilder == null?this.summary:(AffectedEntityInfo)this.summaryBuilder.getMessage();
    }

    /**
     * Same rules as setOptions, applied to summary and bit 16.
     */
    public DataMessageBuilder setSummary(AffectedEntityInfo value) {
        if(this.summaryBuilder == null) {
            if(value == null) {
                throw new NullPointerException();
            }

            this.summary = value;
            this.onChanged();
            if (AgentState.t != 0) {
                this.summaryBuilder.setMessage(value);
            }
        } else {
            this.summaryBuilder.setMessage(value);
        }

        this.bitField0_ |= 16;
        return this;
    }

    public DataMessageBuilder setSummary(AffectedEntityInfoBuilder builderForValue) {
        if(this.summaryBuilder == null) {
            this.summary = builderForValue.build();
            this.onChanged();
            if (AgentState.t != 0) {
                this.summaryBuilder.setMessage(builderForValue.build());
            }
        } else {
            this.summaryBuilder.setMessage(builderForValue.build());
        }

        this.bitField0_ |= 16;
        return this;
    }

    /**
     * A field-wise merge through AffectedEntityInfo.newBuilder happens only when bit 16 is set and
     * the current summary is not the default instance; otherwise value replaces it. On an empty
     * builder, mergeSummary(x) gives the same result as setSummary(x).
     */
    public DataMessageBuilder mergeSummary(AffectedEntityInfo value) {
        if(this.summaryBuilder == null) {
            if((this.bitField0_ & 16) == 16 && this.summary != AffectedEntityInfo.getDefaultInstance()) {
                this.summary = AffectedEntityInfo.newBuilder(this.summary).mergeInfo(value).buildPartial();
                if (AgentState.t != 0) {
                    this.summary = value;
                }
            } else {
                this.summary = value;
            }

            this.onChanged();
            if (AgentState.t != 0) {
                this.summaryBuilder.mergeFrom(value);
            }
        } else {
            this.summaryBuilder.mergeFrom(value);
        }

        this.bitField0_ |= 16;
        return this;
    }

    /**
     * Resets summary to the default instance in whichever holder is live and drops bit 16.
     */
    public DataMessageBuilder clearSummary() {
        if (this.summaryBuilder == null) {
            this.summary = AffectedEntityInfo.getDefaultInstance();
            this.onChanged();
            if (AgentState.t != 0) {
                this.summaryBuilder.clear();
            }
        } else {
            this.summaryBuilder.clear();
        }

        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Marks summary present and switches it to field-builder mode, returning a builder whose edits
     * reach this record.
     */
    public AffectedEntityInfoBuilder getSummaryBuilder() {
        this.bitField0_ |= 16;
        this.onChanged();
        return (AffectedEntityInfoBuilder)this.getSummaryFieldBuilder().getBuilder();
    }

    public EntityCollectionOrBuilder getOwnerOrBuilder() {
        return this.summaryBuilder != null?(EntityCollectionOrBuilder)this.summaryBuilder.getMessageOrBuilder():this.summary;
    }

    /**
     * Moves summary into a SingleFieldBuilder on first use and nulls the plain field, the same as
     * getOptionsFieldBuilder does for options.
     */
    private SingleFieldBuilder<AffectedEntityInfo, AffectedEntityInfoBuilder, EntityCollectionOrBuilder> getSummaryFieldBuilder() {
        if(this.summaryBuilder == null) {
            this.summaryBuilder = new SingleFieldBuilder(this.summary, this.getParentForChildren(), this.isClean());
            this.summary = null;
        }

        return this.summaryBuilder;
    }

    /**
     * Copy-on-write for items, guarded by bit 32; it is reached only while itemsBuilder is null.
     */
    private void ensureItemsIsMutable() {
        if((this.bitField0_ & 32) != 32) {
            this.items = new ArrayList(this.items);
            this.bitField0_ |= 32;
        }

    }

    /**
     * Returns an unmodifiable view of the plain list, or the field builder's message list once
     * that holder is live.
     */
    public List<LabeledStringsMessage> getItemsList() {
        return this.itemsBuilder == null?Collections.unmodifiableList(this.items):this.itemsBuilder.getMessageList();
    }

    public int getItemsCount() {
        return this.itemsBuilder == null?this.items.size():this.itemsBuilder.getCount();
    }

    public LabeledStringsMessage getItem(int index) {
        return this.itemsBuilder == null?this.items.get(index):(LabeledStringsMessage)this.itemsBuilder.getMessage(index);
    }

    /**
     * Null is rejected only on the plain-list path, where a private copy is ensured first; with a
     * field builder, the value goes straight to setMessage.
     */
    public DataMessageBuilder setItems(int index, LabeledStringsMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureItemsIsMutable();
            this.items.set(index, value);
            this.onChanged();
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.setMessage(index, value);
        return this;
    }

    public DataMessageBuilder setItems(int index, ResourceDescriptorBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
            this.onChanged();
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends to the end; the plain-list path rejects null and copies the list first if it is
     * shared.
     */
    public DataMessageBuilder addItems(LabeledStringsMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureItemsIsMutable();
            this.items.add(value);
            this.onChanged();
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(value);
        return this;
    }

    /**
     * Inserts at index and shifts later items right; an index above the current count throws from
     * List.add.
     */
    public DataMessageBuilder addItems(int index, LabeledStringsMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureItemsIsMutable();
            this.items.add(index, value);
            this.onChanged();
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(index, value);
        return this;
    }

    /**
     * Builds the message from builderForValue at call time and appends that result.
     */
    public DataMessageBuilder addItems(ResourceDescriptorBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.add(builderForValue.build());
            this.onChanged();
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public DataMessageBuilder addItems(int index, ResourceDescriptorBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
            this.onChanged();
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends all values, through the plain list or the field builder depending on which holder is
     * live.
     */
    public DataMessageBuilder addAllItems(Iterable<? extends LabeledStringsMessage> values) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            GeneratedMessage.Builder.addAll(values, this.items);
            this.onChanged();
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Returns to the shared empty list and clears bit 32, or clears the field builder when it is
     * live.
     */
    public DataMessageBuilder clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField0_ &= -33;
            this.onChanged();
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Removes the item at index and shifts later items left, copying a shared list first.
     */
    public DataMessageBuilder removeItems(int index) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.remove(index);
            this.onChanged();
            if (AgentState.t == 0) {
                return this;
            }
        }

        this.itemsBuilder.remove(index);
        return this;
    }

    /**
     * Switches items to field-builder mode and returns the builder for an existing index, whose
     * edits reach this record.
     */
    public ResourceDescriptorBuilder getItemsBuilder(int index) {
        return (ResourceDescriptorBuilder)this.getItemsFieldBuilder().getBuilder(index);
    }

    public ResourceDescriptorOrBuilder getItemOrBuilder(int index) {
        return (ResourceDescriptorOrBuilder)(this.itemsBuilder == null?this.items.get(index):(ResourceDescriptorOrBuilder)this.itemsBuilder.getMessageOrBuilder(index));
    }

    public List<? extends ResourceDescriptorOrBuilder> getItemsOrBuilderList() {
        return this.itemsBuilder != null?this.itemsBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a default LabeledStringsMessage and returns its builder for the caller to fill in.
     */
    public ResourceDescriptorBuilder addItemsBuilder() {
        return (ResourceDescriptorBuilder)this.getItemsFieldBuilder().addBuilder(LabeledStringsMessage.getDefaultInstance());
    }

    public ResourceDescriptorBuilder addItemsBuilder(int index) {
        return (ResourceDescriptorBuilder)this.getItemsFieldBuilder().addBuilder(index, LabeledStringsMessage.getDefaultInstance());
    }

    public List<ResourceDescriptorBuilder> getItemsBuilderList() {
        return this.getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Moves items into a RepeatedFieldBuilder on first use. Bit 32 tells it whether the list is
     * private and can be changed in place or must be copied before writing. items is then nulled
     * so only the field builder holds the list.
     */
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> getItemsFieldBuilder() {
        if(this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField0_ & 32) == 32, this.getParentForChildren(), this.isClean());
            this.items = null;
        }

        return this.itemsBuilder;
    }

    /**
     * Package-visible constructor; the tag only selects this overload and is otherwise unused.
     */
    DataMessageBuilder(Object builderParent, BuilderTag tag) {
        this(builderParent);
    }
}
