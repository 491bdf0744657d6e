/*
 * Collects the fields of a CallRecord message: four string fields, a flag, two integers and a
 * repeated list of LabeledStringsMessage entries. Each of the seven scalar fields has a presence
 * bit in bitField, set by setters and merges and cleared by clear methods; isInitialized demands
 * all seven plus initialized entries. The entry list lives in one of two forms: a plain list,
 * copied on first edit and frozen by buildPartial, or a RepeatedFieldBuilder created by
 * getItemsFieldBuilder, after which the plain list field is null and entry methods route through
 * the builder. buildPartial copies values and presence bits into the message, and mergeRecord
 * overlays another message's present fields and appends its entries.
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

public final class RecordBuilder3 extends GeneratedMessage.Builder<RecordBuilder3> implements CallRecordOrBuilder {

    /**
     * Each string field holds either a String or a ByteString; the getters convert on demand and
     * store the converted form back, so repeated reads of the same form are cheap.
     */
    private Object label = "";

    private Object detail = "";

    private Object source = "";

    private Object target = "";

    private boolean enabled;

    private int count;

    private int duration;

    /**
     * Plain entry list, used only while itemsBuilder is null; it may be the shared empty list or a
     * list borrowed from a message until bit 0x80 says it is a private ArrayList.
     */
    private List<LabeledStringsMessage> items = Collections.emptyList();

    /**
     * Once created this owns the entries and items is set to null; only mergeRecord discards it
     * again.
     */
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> itemsBuilder;

    // Presence bits of the seven scalar fields (1..0x40); 0x80 marks the items list as a private mutable copy.
    private int bitField;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor18();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable18().ensureFieldAccessorsInitialized(CallRecord.class, RecordBuilder3.class);
    }

    private RecordBuilder3() {
        initFields();
    }

    /**
     * Builder nested under a parent, which is passed through BuilderParents.parent to the
     * superclass.
     */
    private RecordBuilder3(Object parent) {
        super(BuilderParents.parent(parent));
        initFields();
    }

    /**
     * When CallRecord.shouldUseFieldBuilders() is true the entries start in builder form right
     * away instead of as a plain list.
     */
    private void initFields() {
        if (CallRecord.shouldUseFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }

    private static RecordBuilder3 create() {
        return new RecordBuilder3();
    }

    /**
     * Restores every scalar to its default and clears bits 1 to 0x40 one by one; -17 is ~16, so a
     * bitField of 0xFF becomes 0xEF after that step. Entries are reset to the empty list in list
     * form or by clearing the field builder.
     */
    public RecordBuilder3 clear() {
        super.clear();
        this.label = "";
        this.bitField &= -2;
        this.detail = "";
        this.bitField &= -3;
        this.source = "";
        this.bitField &= -5;
        this.target = "";
        this.bitField &= -9;
        this.enabled = false;
        this.bitField &= -17;
        this.count = 0;
        this.bitField &= -33;
        this.duration = 0;
        this.bitField &= -65;
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -129;
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Builds a partial message and merges it into a fresh builder; buildPartial also freezes this
     * builder's plain entry list, so the two share it until one of them edits.
     */
    public RecordBuilder3 clone() {
        return create().mergeRecord(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor18();
    }

    public CallRecord getDefaultInstanceForType() {
        return CallRecord.getDefaultInstance();
    }

    /**
     * Throws the exception from newUninitializedMessageException when the built message reports a
     * missing required field or entry.
     */
    public CallRecord build() {
        CallRecord result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    /**
     * Skips the required-field check; values are copied even when their presence bit is clear, and
     * only the bits tell the message which fields were set.
     */
    public CallRecord buildPartial() {
        CallRecord result = new CallRecord(this, (BuilderTag) null);
        int from_bitField = this.bitField;
        // Only bits 1 to 0x40 are carried over; the 0x80 ownership bit stays with the builder. For
        // example a bitField of 0x85 yields 0x05 in the message.
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        CallRecord.setLabel(result, this.label);
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        CallRecord.setDetail(result, this.detail);
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        CallRecord.setSource(result, this.source);
        if ((from_bitField & 8) == 8) {
            to_bitField |= 8;
        }
        CallRecord.setTarget(result, this.target);
        if ((from_bitField & 16) == 16) {
            to_bitField |= 16;
        }
        CallRecord.setEnabled(result, this.enabled);
        if ((from_bitField & 32) == 32) {
            to_bitField |= 32;
        }
        CallRecord.setCount(result, this.count);
        if ((from_bitField & 64) == 64) {
            to_bitField |= 64;
        }
        CallRecord.setDuration(result, this.duration);
        // In list form a private list is wrapped read-only and bit 0x80 cleared before the message
        // receives it, so a later edit here copies instead of changing the built message's
        // entries.
        if (this.itemsBuilder == null) {
            if ((this.bitField & 128) == 128) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -129;
            }
            CallRecord.setEntries(result, this.items);
            if (AgentState.counter == 0) {
                CallRecord.setBitField0(result, to_bitField);
                onBuilt();
                return result;
            }
        }
        // In builder form the RepeatedFieldBuilder produces the message's entry list.
        CallRecord.setEntries(result, this.itemsBuilder.build());
        CallRecord.setBitField0(result, to_bitField);
        onBuilt();
        return result;
    }

    /**
     * CallRecord instances take the typed merge; other messages use the superclass's reflective
     * merge.
     */
    public RecordBuilder3 mergeFrom(Message other) {
        if (other instanceof CallRecord) {
            return mergeRecord((CallRecord) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Overlays every field present in other onto this builder, then appends other's entries and
     * merges its unknown fields; fields absent in other leave this builder's values alone.
     */
    public RecordBuilder3 mergeRecord(CallRecord other) {
        int counter = AgentState.counter;
        // Merging the default instance changes nothing, so it returns before any field or
        // onChanged call.
        if (other == CallRecord.getDefaultInstance()) {
            return this;
        }
        // String fields copy the stored raw value, String or ByteString, without converting it;
        // the flag and integers below go through their setters, which also set the presence bits.
        if (other.hasLabel()) {
            this.bitField |= 1;
            this.label = CallRecord.getLabelField(other);
            onChanged();
        }
        if (other.hasDetail()) {
            this.bitField |= 2;
            this.detail = CallRecord.getDetailField(other);
            onChanged();
        }
        if (other.hasSource()) {
            this.bitField |= 4;
            this.source = CallRecord.getSourceField(other);
            onChanged();
        }
        if (other.hasTarget()) {
            this.bitField |= 8;
            this.target = CallRecord.getTargetField(other);
            onChanged();
        }
        if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasDuration()) {
            setDuration(other.getDuration());
        }
        // In list form, with nothing to append, only unknown fields are merged.
        if (this.itemsBuilder == null) {
            if (CallRecord.getEntriesField(other).isEmpty()) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            // An empty own list adopts other's list itself and clears bit 0x80, so it is copied
            // before any later edit; otherwise the own list is made private and other's entries
            // follow its own: [a] plus [b] gives [a, b].
            if (this.items.isEmpty()) {
                this.items = CallRecord.getEntriesField(other);
                this.bitField &= -129;
                if (counter != 0) {
                    ensureItemsMutable();
                }
            } else {
                ensureItemsMutable();
                this.items.addAll(CallRecord.getEntriesField(other));
            }
            onChanged();
            if (counter == 0) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        // In builder form an empty builder is disposed and replaced by other's list, with a new
        // builder made only when shouldAlwaysUseFieldBuilders() says so; a non-empty builder
        // appends other's messages.
        if (!CallRecord.getEntriesField(other).isEmpty()) {
            if (this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.dispose();
                this.itemsBuilder = null;
                this.items = CallRecord.getEntriesField(other);
                this.bitField &= -129;
                this.itemsBuilder = CallRecord.shouldAlwaysUseFieldBuilders() ? getItemsFieldBuilder() : null;
            } else {
                this.itemsBuilder.addAllMessages(CallRecord.getEntriesField(other));
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * False as soon as any of the seven presence bits is clear; with AgentState.counter at zero
     * every entry must also report itself initialized, and an empty entry list passes.
     */
    public final boolean isInitialized() {
        int counter = AgentState.counter;
        if (!hasLabel()) {
            return false;
        }
        if (!hasDetail()) {
            return false;
        }
        if (!hasSource()) {
            return false;
        }
        if (!hasTarget()) {
            return false;
        }
        if (!hasEnabled()) {
            return false;
        }
        if (!hasCount()) {
            return false;
        }
        if (!hasDuration()) {
            return false;
        }
        for (int index = 0; index < getEntriesCount(); index++) {
            if (!getEntries(index).isInitialized()) {
                return false;
            }
            if (counter != 0) {
                return true;
            }
        }
        return true;
    }

    /**
     * Parses one CallRecord and merges it in; on a parse error the partly read message is still
     * merged by the finally block before the exception is rethrown.
     */
    public RecordBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        CallRecord parsedMessage = null;
        try {
            parsedMessage = (CallRecord) CallRecord.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CallRecord) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeRecord(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasLabel() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Decodes a ByteString value as UTF-8 and caches the String in place of the bytes; getDetail,
     * getSource and getTarget follow the same scheme.
     */
    public String getLabel() {
        Object ref = this.label;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.label = s;
        return s;
    }

    /**
     * Encodes a String value as UTF-8 and caches the ByteString, the mirror of getLabel;
     * alternating calls switch the cached form each time.
     */
    public ByteString getLabelBytes() {
        Object ref = this.label;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.label = b;
        return b;
    }

    public RecordBuilder3 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.label = value;
        onChanged();
        return this;
    }

    /**
     * Clears bit 1 and restores the default message's label rather than a literal empty string.
     */
    public RecordBuilder3 clearLabel() {
        this.bitField &= -2;
        this.label = CallRecord.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes without checking them as UTF-8; they are decoded only when getLabel is
     * called.
     */
    public RecordBuilder3 setLabelBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.label = value;
        onChanged();
        return this;
    }

    public boolean hasDetail() {
        return (this.bitField & 2) == 2;
    }

    public String getDetail() {
        Object ref = this.detail;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.detail = s;
        return s;
    }

    public ByteString getDetailBytes() {
        Object ref = this.detail;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.detail = b;
        return b;
    }

    public RecordBuilder3 setDetail(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.detail = value;
        onChanged();
        return this;
    }

    public RecordBuilder3 clearDetail() {
        this.bitField &= -3;
        this.detail = CallRecord.getDefaultInstance().getDetail();
        onChanged();
        return this;
    }

    public RecordBuilder3 setDetailBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        this.detail = value;
        onChanged();
        return this;
    }

    public boolean hasSource() {
        return (this.bitField & 4) == 4;
    }

    public String getSource() {
        Object ref = this.source;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.source = s;
        return s;
    }

    public ByteString getSourceBytes() {
        Object ref = this.source;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.source = b;
        return b;
    }

    public RecordBuilder3 setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 4;
        this.source = value;
        onChanged();
        return this;
    }

    public RecordBuilder3 clearSource() {
        this.bitField &= -5;
        this.source = CallRecord.getDefaultInstance().getSource();
        onChanged();
        return this;
    }

    public RecordBuilder3 setSourceBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 4;
        this.source = value;
        onChanged();
        return this;
    }

    public boolean hasTarget() {
        return (this.bitField & 8) == 8;
    }

    public String getTarget() {
        Object ref = this.target;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.target = s;
        return s;
    }

    public ByteString getTargetBytes() {
        Object ref = this.target;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.target = b;
        return b;
    }

    public RecordBuilder3 setTarget(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 8;
        this.target = value;
        onChanged();
        return this;
    }

    public RecordBuilder3 clearTarget() {
        this.bitField &= -9;
        this.target = CallRecord.getDefaultInstance().getTarget();
        onChanged();
        return this;
    }

    public RecordBuilder3 setTargetBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 8;
        this.target = value;
        onChanged();
        return this;
    }

    public boolean hasEnabled() {
        return (this.bitField & 16) == 16;
    }

    /**
     * Returns the stored value whether or not hasEnabled() is true; clearing leaves it false.
     */
    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Setting false still marks the field present, which isInitialized requires.
     */
    public RecordBuilder3 setEnabled(boolean value) {
        this.bitField |= 16;
        this.enabled = value;
        onChanged();
        return this;
    }

    public RecordBuilder3 clearEnabled() {
        this.bitField &= -17;
        this.enabled = false;
        onChanged();
        return this;
    }

    public boolean hasCount() {
        return (this.bitField & 32) == 32;
    }

    public int getCount() {
        return this.count;
    }

    public RecordBuilder3 setCount(int value) {
        this.bitField |= 32;
        this.count = value;
        onChanged();
        return this;
    }

    public RecordBuilder3 clearCount() {
        this.bitField &= -33;
        this.count = 0;
        onChanged();
        return this;
    }

    public boolean hasDuration() {
        return (this.bitField & 64) == 64;
    }

    public int getDuration() {
        return this.duration;
    }

    public RecordBuilder3 setDuration(int value) {
        this.bitField |= 64;
        this.duration = value;
        onChanged();
        return this;
    }

    public RecordBuilder3 clearDuration() {
        this.bitField &= -65;
        this.duration = 0;
        onChanged();
        return this;
    }

    /**
     * Replaces the plain list by a private ArrayList copy once and sets bit 0x80; callers reach it
     * only in list form, where items is non-null.
     */
    private void ensureItemsMutable() {
        if ((this.bitField & 128) != 128) {
            this.items = new ArrayList<>(this.items);
            this.bitField |= 128;
        }
    }

    /**
     * Read-only live view in list form; in builder form the builder's message list is returned.
     */
    public List<LabeledStringsMessage> getEntriesList() {
        if (this.itemsBuilder == null) {
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder.getMessageList();
    }

    public int getEntriesCount() {
        if (this.itemsBuilder == null) {
            return this.items.size();
        }
        return this.itemsBuilder.getCount();
    }

    public LabeledStringsMessage getEntries(int index) {
        if (this.itemsBuilder == null) {
            return (LabeledStringsMessage) this.items.get(index);
        }
        return (LabeledStringsMessage) this.itemsBuilder.getMessage(index);
    }

    /**
     * In list form null is rejected before the copy, so a failed call leaves the list untouched,
     * and the index must already exist.
     */
    public RecordBuilder3 setItems(int index, LabeledStringsMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.set(index, value);
            onChanged();
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Stores the message built from builderForValue at call time; later changes to that builder
     * are not reflected here.
     */
    public RecordBuilder3 setItemsBuilder(int index, ResourceDescriptorBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.set(index, builderForValue.build());
            onChanged();
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public RecordBuilder3 addItems(LabeledStringsMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.add(value);
            onChanged();
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(value);
        return this;
    }

    /**
     * Inserts at index and shifts later entries up: inserting x at 1 into [a, b] gives [a, x, b].
     */
    public RecordBuilder3 addItemsAt(int index, LabeledStringsMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            this.items.add(index, value);
            onChanged();
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, value);
        return this;
    }

    public RecordBuilder3 addItemsBuilder(ResourceDescriptorBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.add(builderForValue.build());
            onChanged();
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public RecordBuilder3 addItemsBuilderAt(int index, ResourceDescriptorBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.add(index, builderForValue.build());
            onChanged();
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Makes the list private even for empty values, then appends the elements in iteration order
     * through the protobuf helper.
     */
    public RecordBuilder3 addAllItems(Iterable<? extends LabeledStringsMessage> values) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            GeneratedMessage.Builder.addAll(values, this.items);
            onChanged();
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * In list form goes back to the shared empty list and clears bit 0x80 so the next add copies
     * instead of writing into it.
     */
    public RecordBuilder3 clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -129;
            onChanged();
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Removes the entry at index and shifts later ones down: removing 0 from [a, b] leaves [b].
     */
    public RecordBuilder3 removeItems(int index) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.remove(index);
            onChanged();
            if (AgentState.counter == 0) {
                return this;
            }
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    /**
     * Switches entries to builder form for good and returns an editable builder for the existing
     * entry at index.
     */
    public ResourceDescriptorBuilder getItemsBuilder(int index) {
        return (ResourceDescriptorBuilder) getItemsFieldBuilder().getBuilder(index);
    }

    /**
     * In list form the stored message itself serves as the read view.
     */
    public ResourceDescriptorOrBuilder getEntriesOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return (ResourceDescriptorOrBuilder) this.items.get(index);
        }
        return (ResourceDescriptorOrBuilder) this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ResourceDescriptorOrBuilder> getEntriesOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a builder seeded from the default LabeledStringsMessage, switching to builder form
     * first if needed.
     */
    public ResourceDescriptorBuilder addItemsBuilderLast() {
        return (ResourceDescriptorBuilder) getItemsFieldBuilder().addBuilder(LabeledStringsMessage.getDefaultInstance());
    }

    public ResourceDescriptorBuilder addItemsBuilderAt(int index) {
        return (ResourceDescriptorBuilder) getItemsFieldBuilder().addBuilder(index, LabeledStringsMessage.getDefaultInstance());
    }

    public List<ResourceDescriptorBuilder> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Converts from list form to builder form on the first call and returns the same builder
     * afterwards.
     */
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            // The second argument tells RepeatedFieldBuilder whether items is a private copy it
            // may change in place; a borrowed or shared list is copied by the builder before any
            // change.
            this.itemsBuilder = new RepeatedFieldBuilder<>(this.items, (this.bitField & 128) == 128, getParentForChildren(), isClean());
            // Nulling items leaves the builder as sole owner of the entries; entry methods test
            // itemsBuilder before reading items.
            this.items = null;
        }
        return this.itemsBuilder;
    }

    /**
     * Package-level entry point for a standalone builder with no parent.
     */
    static RecordBuilder3 newBuilder() {
        return create();
    }

    /**
     * The BuilderTag argument is ignored; it only selects this constructor, which delegates to the
     * parent-taking one.
     */
    RecordBuilder3(Object parent, BuilderTag tag) {
        this(parent);
    }
}
