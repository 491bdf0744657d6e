/*
 * Gathers the fields of an EntityConfig protobuf message, five string fields, one boolean and a
 * repeated list of KeyValueMessage entries, and turns them into EntityConfig instances through
 * build or buildPartial. Each scalar has a presence bit in bits (1 through 32) that its setter or
 * a merge sets and its clear method drops, and buildPartial carries those bits into the message.
 * The entries live either in the plain items list, copied on first write, or, once
 * getItemsFieldBuilder has run, in a RepeatedFieldBuilder; while that builder exists items is null
 * and the entries methods go through the builder. Incoming messages reach the builder through
 * mergeRecord, called directly or by mergeFrom and clone.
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
import com.fenvetra.protocol.agent.util.ControlFlag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements EntityConfigOrBuilder so callers can read a partly built config through the same
 * getters as a finished message; getters follow the message field names while setters use this
 * builder's own names, so setLabel writes the field that getName reads.
 */
public final class RecordBuilder2 extends GeneratedMessage.Builder<RecordBuilder2> implements EntityConfigOrBuilder {
    // Presence bits of the fields; bit 64 marks that items is a private, mutable list.
    private int bits;
    /**
     * Each string field holds either a String or a ByteString; the paired getters convert on
     * demand and cache the form last asked for, so the stored type can change between calls.
     */
    private Object label = "";
    private Object source = "";
    private boolean enabled;
    private Object region = "";
    private Object owner = "";
    private Object tag = "";
    /**
     * Starts as the shared immutable empty list; ensureItemsIsMutable swaps in a private ArrayList
     * before any in-place edit, and the field is null whenever itemsBuilder exists.
     */
    private List<KeyValueMessage> items = Collections.emptyList();
    /**
     * Created lazily by getItemsFieldBuilder; once non-null it holds the entries and the entries
     * accessors delegate to it.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> itemsBuilder;

    /**
     * The static and instance descriptor accessors both return ProtoDescriptors.getDescriptor27(),
     * so they agree.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor27();
    }

    /**
     * Binds the accessor table to EntityConfig and this builder class before use; the reflective
     * path taken by super.mergeFrom(Message) relies on it.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable27().ensureFieldAccessorsInitialized(EntityConfig.class, RecordBuilder2.class);
    }

    /**
     * Private, so instances come from create or newBuilder; both constructors run the eager
     * field-builder check.
     */
    private RecordBuilder2() {
        maybeForceBuilderInitialization();
    }

    /**
     * Used when this builder is nested under another; BuilderParents.parent turns the given object
     * into the superclass's builder parent, which protobuf notifies from onChanged.
     */
    private RecordBuilder2(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        maybeForceBuilderInitialization();
    }

    /**
     * When EntityConfig.shouldUseFieldBuilders() is true the entries move into
     * RepeatedFieldBuilder mode at construction, so items is null from the start.
     */
    private void maybeForceBuilderInitialization() {
        if (EntityConfig.shouldUseFieldBuilders()) {
            getItemsFieldBuilder();
        }
    }

    private static RecordBuilder2 create() {
        return new RecordBuilder2();
    }

    /**
     * Each mask is the complement of one presence bit: -2 is ~1, -3 is ~2, up to -65 for bit 64,
     * so bits & -5 turns 7 into 3 and keeps the other bits; every value returns to its default
     * alongside its bit.
     */
    @Override
    public RecordBuilder2 clear() {
        super.clear();
        label = "";
        this.bits &= -2;
        source = "";
        this.bits &= -3;
        enabled = false;
        this.bits &= -5;
        region = "";
        this.bits &= -9;
        owner = "";
        this.bits &= -17;
        tag = "";
        this.bits &= -33;
        // Without a field builder the list is reset to the shared empty one and bit 64 dropped, so
        // the next edit copies it rather than writing into an immutable list.
        if (this.itemsBuilder == null) {
            items = Collections.emptyList();
            this.bits &= -65;
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        // In builder mode the RepeatedFieldBuilder empties itself.
        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Snapshots through buildPartial and merges the snapshot into a fresh builder; mergeRecord
     * copies only scalars whose presence bit is set, and the buildPartial call also freezes this
     * builder's list and clears its bit 64.
     */
    @Override
    public RecordBuilder2 clone() {
        return create().mergeRecord(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor27();
    }

    @Override
    public EntityConfig getDefaultInstanceForType() {
        return EntityConfig.getDefaultInstance();
    }

    /**
     * Throws the library's uninitialized-message exception when the built message reports
     * isInitialized false; buildPartial skips this check.
     */
    @Override
    public EntityConfig build() {
        EntityConfig tree = buildPartial();
        if (tree.isInitialized()) {
            return tree;
        }
        throw newUninitializedMessageException(tree);
    }

    /**
     * Copies every value into the new message whether set or not, but passes on only presence bits
     * 1 to 32, since bit 64 is builder bookkeeping; for example bits 69 (64+4+1) yields
     * to_bitField 5, bits 1 and 4.
     */
    @Override
    public EntityConfig buildPartial() {
        EntityConfig result = new EntityConfig(this, null);
        int from_bitField = this.bits;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        EntityConfig.setName(result, this.label);
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        EntityConfig.setTitle(result, this.source);
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        EntityConfig.setEnabled(result, this.enabled);
        if ((from_bitField & 8) == 8) {
            to_bitField |= 8;
        }
        EntityConfig.setDescription(result, this.region);
        if ((from_bitField & 16) == 16) {
            to_bitField |= 16;
        }
        EntityConfig.setLabel(result, this.owner);
        if ((from_bitField & 32) == 32) {
            to_bitField |= 32;
        }
        EntityConfig.setKey(result, this.tag);
        // Without a field builder the list is wrapped unmodifiable and bit 64 cleared, so message
        // and builder share it and any later builder edit copies it first through
        // ensureItemsIsMutable.
        if (this.itemsBuilder == null) {
            if ((this.bits & 64) == 64) {
                this.items = Collections.unmodifiableList(this.items);
                this.bits &= -65;
            }
            EntityConfig.setEntries(result, this.items);
            if (ControlFlag.value != 0) {
                EntityConfig.setEntries(result, this.itemsBuilder.build());
            }
        } else {
            // In builder mode the RepeatedFieldBuilder builds the message list.
            EntityConfig.setEntries(result, this.itemsBuilder.build());
        }
        EntityConfig.setPresenceBits(result, to_bitField);
        onBuilt();
        return result;
    }

    /**
     * Same-type messages go through mergeRecord; any other Message is merged field by field by the
     * reflective superclass code using the accessor table.
     */
    @Override
    public RecordBuilder2 mergeFrom(Message other) {
        if (other instanceof EntityConfig) {
            return mergeRecord((EntityConfig) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Merging the default instance does nothing, checked by identity. Scalars are copied only when
     * set in other, overwriting this builder's values, and the stored String or ByteString object
     * is taken as is. Entries from other are appended after the existing ones and unknown fields
     * are merged last.
     */
    public RecordBuilder2 mergeRecord(EntityConfig other) {
        int flag = ControlFlag.value;
        if (other != EntityConfig.getDefaultInstance()) {
            if (other.hasName()) {
                this.bits |= 1;
                this.label = EntityConfig.getNameObject(other);
                onChanged();
            }
            if (other.hasTitle()) {
                this.bits |= 2;
                this.source = EntityConfig.getTitleObject(other);
                onChanged();
            }
            // enabled goes through setEnabled, which sets bit 4 and calls onChanged like the
            // inline copies around it.
            if (other.hasEnabled()) {
                setEnabled(other.getEnabled());
            }
            if (other.hasDescription()) {
                this.bits |= 8;
                this.region = EntityConfig.getDescriptionObject(other);
                onChanged();
            }
            if (other.hasLabel()) {
                this.bits |= 16;
                this.owner = EntityConfig.getLabelObject(other);
                onChanged();
            }
            if (other.hasKey()) {
                this.bits |= 32;
                this.tag = EntityConfig.getKeyObject(other);
                onChanged();
            }
            // List mode: if other has no entries, only its unknown fields are merged.
            if (this.itemsBuilder == null) {
                if (EntityConfig.getEntriesField(other).isEmpty()) {
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
                // With no entries of its own the builder adopts other's list directly and drops
                // bit 64 so that list is copied before any later edit; otherwise it copies its own
                // list and appends, so 2 entries plus other's 3 gives 5 in order.
                if (this.items.isEmpty()) {
                    this.items = EntityConfig.getEntriesField(other);
                    this.bits &= -65;
                    if (flag != 0) {
                        ensureItemsIsMutable();
                    }
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(EntityConfig.getEntriesField(other));
                }
                onChanged();
                if (flag == 0) {
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }
            // Builder mode: an empty builder is discarded and replaced by other's list, with a new
            // builder made over it only if EntityConfig.isUsingFieldBuilders() is true; otherwise
            // other's messages are appended to the builder.
            if (!EntityConfig.getEntriesField(other).isEmpty()) {
                if (this.itemsBuilder.isEmpty()) {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = EntityConfig.getEntriesField(other);
                    this.bits &= -65;
                    this.itemsBuilder = EntityConfig.isUsingFieldBuilders() ? getItemsFieldBuilder() : null;
                } else {
                    this.itemsBuilder.addAllMessages(EntityConfig.getEntriesField(other));
                }
            }
            mergeUnknownFields(other.getUnknownFields());
            return this;
        }
        return this;
    }

    /**
     * Requires presence bits 2, 4 and 8 (title, enabled, description); name, label and key may
     * stay unset. An entry that reports not initialized makes the whole builder fail.
     */
    public final boolean isInitialized() {
        int flag = ControlFlag.value;
        if (!hasTitle()) {
            return false;
        }
        if (!hasEnabled()) {
            return false;
        }
        if (!hasDescription()) {
            return false;
        }
        for (int i = 0; i < getEntriesCount(); i++) {
            if (!getEntries(i).isInitialized()) {
                return false;
            }
            if (flag != 0) {
                return true;
            }
        }
        return true;
    }

    /**
     * Parses a whole EntityConfig from the stream and merges it in the finally block before
     * returning. If parsing fails, the partly read message carried by the exception is still
     * merged before the exception propagates, so fields read so far are kept.
     */
    @Override
    public RecordBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        EntityConfig parsedMessage = null;
        try {
            try {
                parsedMessage = EntityConfig.PARSER.parsePartialFrom(input, extensionRegistry);
                return this;
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (EntityConfig) e.getUnfinishedMessage();
                throw e;
            }
        } finally {
            if (parsedMessage != null) {
                mergeRecord(parsedMessage);
            }
        }
    }

    public boolean hasName() {
        return (this.bits & 1) == 1;
    }

    /**
     * A stored ByteString is decoded as UTF-8 and the String cached in its place; the other string
     * getters below follow the same pattern.
     */
    public String getName() {
        Object ref = this.label;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.label = s;
            return s;
        }
        return (String) ref;
    }

    /**
     * The reverse conversion: a String is encoded to UTF-8 and the ByteString cached, so
     * alternating getName and getNameBytes calls convert every time.
     */
    public ByteString getNameBytes() {
        Object ref = this.label;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.label = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Writes the field getName reads and sets bit 1; null is rejected with NullPointerException
     * before anything changes.
     */
    public RecordBuilder2 setLabel(String value) {
        if (value != null) {
            this.bits |= 1;
            this.label = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Restores the default instance's name and clears bit 1 so hasName reports false.
     */
    public RecordBuilder2 clearLabel() {
        this.bits &= -2;
        this.label = EntityConfig.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given; they are decoded only when getName is called.
     */
    public RecordBuilder2 setLabel(ByteString value) {
        if (value != null) {
            this.bits |= 1;
            this.label = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bits & 2) == 2;
    }

    public String getTitle() {
        Object ref = this.source;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.source = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getTitleBytes() {
        Object ref = this.source;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.source = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Writes the field read by getTitle and getTitleBytes and sets bit 2, which isInitialized
     * requires.
     */
    public RecordBuilder2 setSource(String value) {
        if (value != null) {
            this.bits |= 2;
            this.source = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Clearing bit 2 makes isInitialized and build fail until a source is set again.
     */
    public RecordBuilder2 clearSource() {
        this.bits &= -3;
        this.source = EntityConfig.getDefaultInstance().getTitle();
        onChanged();
        return this;
    }

    public RecordBuilder2 setSource(ByteString value) {
        if (value != null) {
            this.bits |= 2;
            this.source = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasEnabled() {
        return (this.bits & 4) == 4;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Sets bit 4 even for false, so an explicit false counts as present; only clearEnabled or
     * clear unset it.
     */
    public RecordBuilder2 setEnabled(boolean value) {
        this.bits |= 4;
        this.enabled = value;
        onChanged();
        return this;
    }

    public RecordBuilder2 clearEnabled() {
        this.bits &= -5;
        this.enabled = false;
        onChanged();
        return this;
    }

    public boolean hasDescription() {
        return (this.bits & 8) == 8;
    }

    public String getDescription() {
        Object ref = this.region;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.region = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getDescriptionBytes() {
        Object ref = this.region;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.region = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Writes the field read by getDescription; bit 8 is the third presence bit isInitialized
     * requires.
     */
    public RecordBuilder2 setRegion(String value) {
        if (value != null) {
            this.bits |= 8;
            this.region = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    public RecordBuilder2 clearRegion() {
        this.bits &= -9;
        this.region = EntityConfig.getDefaultInstance().getDescription();
        onChanged();
        return this;
    }

    public RecordBuilder2 setRegion(ByteString value) {
        if (value != null) {
            this.bits |= 8;
            this.region = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Reports bit 16, which setOwner sets; it is separate from bit 1 set by setLabel.
     */
    public boolean hasLabel() {
        return (this.bits & 16) == 16;
    }

    public String getLabel() {
        Object ref = this.owner;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.owner = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getLabelBytes() {
        Object ref = this.owner;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.owner = b;
            return b;
        }
        return (ByteString) ref;
    }

    public RecordBuilder2 setOwner(String value) {
        if (value != null) {
            this.bits |= 16;
            this.owner = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    public RecordBuilder2 clearOwner() {
        this.bits &= -17;
        this.owner = EntityConfig.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    public RecordBuilder2 setOwner(ByteString value) {
        if (value != null) {
            this.bits |= 16;
            this.owner = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Reports bit 32, which setTag sets.
     */
    public boolean hasKey() {
        return (this.bits & 32) == 32;
    }

    public String getKey() {
        Object ref = this.tag;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.tag = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getKeyBytes() {
        Object ref = this.tag;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.tag = b;
            return b;
        }
        return (ByteString) ref;
    }

    public RecordBuilder2 setTag(String value) {
        if (value != null) {
            this.bits |= 32;
            this.tag = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    public RecordBuilder2 clearTag() {
        this.bits &= -33;
        this.tag = EntityConfig.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public RecordBuilder2 setTag(ByteString value) {
        if (value != null) {
            this.bits |= 32;
            this.tag = value;
            onChanged();
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Copy-on-write guard: the first edit after the list was shared (the empty default, a list
     * adopted in a merge or one frozen by buildPartial) copies it into a new ArrayList and sets
     * bit 64; later edits reuse that copy.
     */
    private void ensureItemsIsMutable() {
        if ((this.bits & 64) != 64) {
            this.items = new ArrayList<>(this.items);
            this.bits |= 64;
        }
    }

    /**
     * Returns a read-only view in list mode, so callers cannot edit entries through it.
     */
    public List<KeyValueMessage> getEntriesList() {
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

    /**
     * An index outside 0 to count-1 throws from the underlying list or builder.
     */
    public KeyValueMessage getEntries(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return this.itemsBuilder.getMessage(index);
    }

    /**
     * Replaces an existing entry; a null message is rejected before the list is copied.
     */
    public RecordBuilder2 setItems(int index, KeyValueMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.items.set(index, value);
            onChanged();
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, value);
        return this;
    }

    /**
     * builderForValue is built at once, so later changes to it do not reach the stored entry.
     */
    public RecordBuilder2 setItems(int index, TextPairBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
            onChanged();
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends at the end; the indexed overloads insert and shift later entries right, accepting an
     * index up to the current count.
     */
    public RecordBuilder2 addItems(KeyValueMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.items.add(value);
            onChanged();
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(value);
        return this;
    }

    public RecordBuilder2 addItems(int index, KeyValueMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.items.add(index, value);
            onChanged();
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, value);
        return this;
    }

    public RecordBuilder2 addItems(TextPairBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.add(builderForValue.build());
            onChanged();
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public RecordBuilder2 addItems(int index, TextPairBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
            onChanged();
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends in iteration order through the protobuf helper after making the list private.
     */
    public RecordBuilder2 addAllItems(Iterable<? extends KeyValueMessage> values) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            GeneratedMessage.Builder.addAll(values, this.items);
            onChanged();
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        this.itemsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Swaps in the shared empty list instead of emptying the current one, which a built message
     * may share.
     */
    public RecordBuilder2 clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bits &= -65;
            onChanged();
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Removes the entry and shifts later ones left; the list is copied first so a shared list is
     * left intact.
     */
    public RecordBuilder2 removeItems(int index) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.remove(index);
            onChanged();
            if (ControlFlag.value == 0) {
                return this;
            }
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    /**
     * Switches to builder mode if needed and returns an editable builder for an existing entry;
     * edits to it show up in the next buildPartial.
     */
    public TextPairBuilder getItemsBuilder(int index) {
        return getItemsFieldBuilder().getBuilder(index);
    }

    public KeyValueMessageOrBuilder getEntriesOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return this.itemsBuilder.getMessageOrBuilder(index);
    }

    /**
     * In builder mode returns the field builder's views, otherwise a read-only view of the stored
     * messages.
     */
    public List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a new entry starting from KeyValueMessage's default instance and returns its builder
     * for in-place editing.
     */
    public TextPairBuilder addItemsBuilder() {
        return getItemsFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
    }

    public TextPairBuilder addItemsBuilder(int index) {
        return getItemsFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
    }

    public List<TextPairBuilder> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Hands the current list to a new RepeatedFieldBuilder together with bit 64, which tells it
     * whether the list is already private, plus the parent and clean state for change
     * notification; items is then nulled so the stale list is not read.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilder<>(this.items, (this.bits & 64) == 64, getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    /**
     * Package-private factory, same as create.
     */
    static RecordBuilder2 newBuilder() {
        return create();
    }

    /**
     * The marker argument only selects this overload and is otherwise unused.
     */
    RecordBuilder2(Object builderParent, BuilderTag marker) {
        this(builderParent);
    }
}
