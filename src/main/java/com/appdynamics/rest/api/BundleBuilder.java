/*
 * Builds Bundle protobuf messages made of three repeated message fields: items (ProtoRecord),
 * entries (LabeledStringsMessage) and records (KeyValueMessage). Each field lives either as a
 * plain list or, once a nested builder is asked for, as a RepeatedFieldBuilder; when the builder
 * is created the list is set to null, and every accessor checks which form is live. Bits of
 * bitField record whether each list is a private ArrayList: writes copy the list first through
 * ensure*IsMutable, and buildPartial makes it unmodifiable and clears the bit, so a built Bundle
 * and later edits never share a writable list. Data comes in through add/set calls or mergeFrom (a
 * Bundle, any Message, or a CodedInputStream) and leaves through build or buildPartial.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.fenvetra.protocol.agent.util.FlowFlags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements BundleOrBuilder2, so callers can read a half-built bundle with the same getters they
 * use on a built message.
 */
public final class BundleBuilder extends GeneratedMessage.Builder<BundleBuilder> implements BundleOrBuilder2 {
    /**
     * Ownership flags: bit 1 is items, bit 2 is entries, bit 4 is records, and a set bit means
     * that list is an ArrayList this builder may mutate. The masks -2, -3 and -5 used below are
     * ~1, ~2 and ~4 and clear one bit each.
     */
    private int bitField;
    /**
     * Starts as the shared immutable empty list and becomes null for good once itemsBuilder takes
     * over the field.
     */
    private List<ProtoRecord> items = Collections.emptyList();
    /**
     * Null until getItemsFieldBuilder runs; while non-null it alone holds the items, and items is
     * null.
     */
    private RepeatedFieldBuilder<ProtoRecord, DataMessageBuilder, ConfigMessageOrBuilder2> itemsBuilder;
    private List<LabeledStringsMessage> entries = Collections.emptyList();
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> entriesBuilder;
    private List<KeyValueMessage> records = Collections.emptyList();
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> recordsBuilder;

    /**
     * Same descriptor that getDescriptorForType returns.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor40();
    }

    /**
     * Reflection accessors binding the Bundle fields to this builder class;
     * ensureFieldAccessorsInitialized fills the shared table in on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable40().ensureFieldAccessorsInitialized(Bundle.class, BundleBuilder.class);
    }

    /**
     * Private, so outside code gets instances through newBuilderInstance or the tagged package
     * constructor at the end.
     */
    private BundleBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * The parent goes through BuilderParents.parent before reaching the base builder constructor.
     */
    private BundleBuilder(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        maybeForceBuilderInitialization();
    }

    /**
     * When Bundle.isAlwaysUseFieldBuilders is true, all three fields switch to builder form right
     * away, so the list branches in the methods below are not taken for that builder.
     */
    private void maybeForceBuilderInitialization() {
        if (Bundle.isAlwaysUseFieldBuilders()) {
            getItemsFieldBuilder();
            getEntriesFieldBuilder();
            getRecordsFieldBuilder();
        }
    }

    private static BundleBuilder create() {
        return new BundleBuilder();
    }

    @Override
    public BundleBuilder clear() {
        int mode = FlowFlags.mode;
        super.clear();
        // List form goes back to the shared empty list and loses its ownership bit, so the next
        // write copies it again; a field in builder form is cleared in place and the builder is
        // kept.
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -2;
            if (mode != 0) {
                this.itemsBuilder.clear();
            }
        } else {
            this.itemsBuilder.clear();
        }
        if (this.entriesBuilder == null) {
            this.entries = Collections.emptyList();
            this.bitField &= -3;
            if (mode != 0) {
                this.entriesBuilder.clear();
            }
        } else {
            this.entriesBuilder.clear();
        }
        if (this.recordsBuilder == null) {
            this.records = Collections.emptyList();
            this.bitField &= -5;
            if (mode == 0) return this;
        }
        this.recordsBuilder.clear();
        return this;
    }

    @Override
    public BundleBuilder clone() {
        // Copies by building a partial message and merging it into a new builder; the copy starts
        // out sharing the built, unmodifiable lists and copies them on its first write.
        return BundleBuilder.create().mergeFromBundle(this.buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor40();
    }

    @Override
    public Bundle getDefaultInstanceForType() {
        return Bundle.getDefault();
    }

    @Override
    public Bundle build() {
        // buildPartial is used so that the isInitialized check below can name the exact message;
        // build throws through the base builder's uninitialized-message exception when a nested
        // message lacks required fields.
        Bundle bundle = this.buildPartial();
        if (!bundle.isInitialized()) {
            throw BundleBuilder.newUninitializedMessageException(bundle);
        }
        return bundle;
    }

    @Override
    public Bundle buildPartial() {
        int mode = FlowFlags.mode;
        Bundle bundle = new Bundle(this, null);
        int fromBitField = this.bitField;
        if (this.itemsBuilder == null) {
            // An owned list is wrapped unmodifiable and its bit cleared, so the Bundle can keep
            // it. Example: addItem sets bit 1; buildPartial wraps the list and clears the bit; a
            // later addItem has ensureItemsIsMutable make a new ArrayList, so the built Bundle's
            // list does not change.
            if ((this.bitField & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -2;
            }
            Bundle.setEntries(bundle, this.items);
            if (mode != 0) {
                Bundle.setEntries(bundle, this.itemsBuilder.build());
            }
        } else {
            Bundle.setEntries(bundle, this.itemsBuilder.build());
        }
        if (this.entriesBuilder == null) {
            if ((this.bitField & 2) == 2) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.bitField &= -3;
            }
            Bundle.setGroups(bundle, this.entries);
            if (mode != 0) {
                Bundle.setGroups(bundle, this.entriesBuilder.build());
            }
        } else {
            Bundle.setGroups(bundle, this.entriesBuilder.build());
        }
        if (this.recordsBuilder == null) {
            if ((this.bitField & 4) == 4) {
                this.records = Collections.unmodifiableList(this.records);
                this.bitField &= -5;
            }
            Bundle.setLinks(bundle, this.records);
            if (mode != 0) {
                Bundle.setLinks(bundle, this.recordsBuilder.build());
            }
        } else {
            Bundle.setLinks(bundle, this.recordsBuilder.build());
        }
        this.onBuilt();
        return bundle;
    }

    @Override
    public BundleBuilder mergeFrom(Message message2) {
        if (message2 instanceof Bundle) {
            return this.mergeFromBundle((Bundle)message2);
        }
        super.mergeFrom(message2);
        return this;
    }

    /**
     * Appends the other bundle's three fields to this builder's, then merges its unknown fields.
     * Merging the default instance does nothing, and an empty field in the other bundle leaves the
     * matching field here as it is.
     */
    public BundleBuilder mergeFromBundle(Bundle bundle) {
        int mode = FlowFlags.mode;
        if (bundle == Bundle.getDefault()) return this;
        mergeItems: {
            if (this.itemsBuilder == null) {
                if (Bundle.getEntriesField(bundle).isEmpty()) {
                    break mergeItems;
                }
                // With nothing here yet, the other bundle's list is taken by reference instead of
                // copied; the bit is cleared so the first later write copies it and leaves the
                // other bundle untouched.
                if (this.items.isEmpty()) {
                    this.items = Bundle.getEntriesField(bundle);
                    this.bitField &= -2;
                    if (mode != 0) {
                        this.ensureItemsIsMutable();
                    }
                } else {
                    // Items already present: take ownership (copy if needed) and append, keeping
                    // the existing elements first.
                    this.ensureItemsIsMutable();
                    this.items.addAll(Bundle.getEntriesField(bundle));
                }
                this.onChanged();
                if (mode == 0) {
                    break mergeItems;
                }
            }
            if (!Bundle.getEntriesField(bundle).isEmpty()) {
                // An empty field builder is disposed and replaced by the other bundle's list, and
                // is only created again if isAlwaysUseFieldBuildersForBuilder is true; otherwise
                // the field drops back to list form.
                if (this.itemsBuilder.isEmpty()) {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = Bundle.getEntriesField(bundle);
                    this.bitField &= -2;
                    this.itemsBuilder = Bundle.isAlwaysUseFieldBuildersForBuilder() ? this.getItemsFieldBuilder() : null;
                } else {
                    // The field builder keeps its live child builders and appends the new messages
                    // after them.
                    this.itemsBuilder.addAllMessages(Bundle.getEntriesField(bundle));
                }
            }
        }
        mergeEntries: {
            if (this.entriesBuilder == null) {
                if (Bundle.getGroupsField(bundle).isEmpty()) {
                    break mergeEntries;
                }
                // Same reference-sharing rule as for items: take the list as it is and clear bit 2
                // so that a later write copies it.
                if (this.entries.isEmpty()) {
                    this.entries = Bundle.getGroupsField(bundle);
                    this.bitField &= -3;
                    if (mode != 0) {
                        this.ensureEntriesIsMutable();
                    }
                } else {
                    this.ensureEntriesIsMutable();
                    this.entries.addAll(Bundle.getGroupsField(bundle));
                }
                this.onChanged();
                if (mode == 0) {
                    break mergeEntries;
                }
            }
            if (!Bundle.getGroupsField(bundle).isEmpty()) {
                // Empty entries builder: same replacement as for items, rebuilt only when
                // isAlwaysUseFieldBuildersForOuter is true.
                if (this.entriesBuilder.isEmpty()) {
                    this.entriesBuilder.dispose();
                    this.entriesBuilder = null;
                    this.entries = Bundle.getGroupsField(bundle);
                    this.bitField &= -3;
                    this.entriesBuilder = Bundle.isAlwaysUseFieldBuildersForOuter() ? this.getEntriesFieldBuilder() : null;
                } else {
                    this.entriesBuilder.addAllMessages(Bundle.getGroupsField(bundle));
                }
            }
        }
        if (this.recordsBuilder == null) {
            if (Bundle.getLinksField(bundle).isEmpty()) {
                // Records is the last field, so returning here still merges the unknown fields.
                return this.mergeUnknownFields(bundle.getUnknownFields());
            }
            // Same reference-sharing rule for records, using bit 4.
            if (this.records.isEmpty()) {
                this.records = Bundle.getLinksField(bundle);
                this.bitField &= -5;
                if (mode != 0) {
                    this.ensureRecordsIsMutable();
                }
            } else {
                this.ensureRecordsIsMutable();
                this.records.addAll(Bundle.getLinksField(bundle));
            }
            this.onChanged();
            if (mode == 0) return this.mergeUnknownFields(bundle.getUnknownFields());
        }
        if (!Bundle.getLinksField(bundle).isEmpty()) {
            if (this.recordsBuilder.isEmpty()) {
                this.recordsBuilder.dispose();
                this.recordsBuilder = null;
                this.records = Bundle.getLinksField(bundle);
                this.bitField &= -5;
                // Builder form comes back only when isAlwaysUseFieldBuildersForNested is true.
                this.recordsBuilder = Bundle.isAlwaysUseFieldBuildersForNested() ? this.getRecordsFieldBuilder() : null;
            } else {
                this.recordsBuilder.addAllMessages(Bundle.getLinksField(bundle));
            }
        }
        return this.mergeUnknownFields(bundle.getUnknownFields());
    }

    /**
     * Checks the nested messages of items, entries and records in that order and returns false at
     * the first one that is not initialized; empty fields count as initialized.
     */
    public final boolean isInitialized() {
        int mode = FlowFlags.mode;
        int itemIndex = 0;
        while (itemIndex < this.getItemCount()) {
            if (!this.getItem(itemIndex).isInitialized()) {
                return false;
            }
            ++itemIndex;
            if (mode != 0) break;
        }
        int entryIndex = 0;
        while (entryIndex < this.getEntryCount()) {
            if (!this.getEntry(entryIndex).isInitialized()) {
                return false;
            }
            ++entryIndex;
            if (mode != 0) break;
        }
        int recordIndex = 0;
        while (recordIndex < this.getRecordCount()) {
            if (!this.getRecord(recordIndex).isInitialized()) {
                return false;
            }
            ++recordIndex;
            if (mode != 0) break;
        }
        return true;
    }

    @Override
    public BundleBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        Bundle bundle = null;
        try {
            bundle = (Bundle)Bundle.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            bundle = (Bundle)invalidProtocolBufferException.getUnfinishedMessage();
            throw invalidProtocolBufferException;
        }
        finally {
            if (bundle != null) {
                this.mergeFromBundle(bundle);
            }
        }
        return this;
    }

    /**
     * Precondition: items is in list form. A set bit 1 means the list is already a private copy;
     * otherwise it is copied once into a new ArrayList, so shared or unmodifiable lists are never
     * written.
     */
    private void ensureItemsIsMutable() {
        if ((this.bitField & 1) == 1) return;
        this.items = new ArrayList<ProtoRecord>(this.items);
        this.bitField |= 1;
    }

    /**
     * Read-only view in list form; in builder form the builder's message list is returned.
     */
    public List<ProtoRecord> getItemList() {
        if (this.itemsBuilder == null) return Collections.unmodifiableList(this.items);
        return this.itemsBuilder.getMessageList();
    }

    public int getItemCount() {
        if (this.itemsBuilder != null) return this.itemsBuilder.getCount();
        return this.items.size();
    }

    public ProtoRecord getItem(int index) {
        if (this.itemsBuilder != null) return (ProtoRecord)this.itemsBuilder.getMessage(index);
        return this.items.get(index);
    }

    /**
     * In list form a null record is rejected before the list is copied; an index outside 0..size-1
     * makes List.set throw.
     */
    public BundleBuilder setItem(int index, ProtoRecord protoRecord) {
        if (this.itemsBuilder == null) {
            if (protoRecord == null) {
                throw new NullPointerException();
            }
            this.ensureItemsIsMutable();
            this.items.set(index, protoRecord);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.itemsBuilder.setMessage(index, protoRecord);
        return this;
    }

    /**
     * The given builder is built at call time, so later changes to it do not reach this bundle.
     */
    public BundleBuilder setItem(int index, DataMessageBuilder dataMessageBuilder) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.set(index, dataMessageBuilder.build());
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.itemsBuilder.setMessage(index, dataMessageBuilder.build());
        return this;
    }

    /**
     * Appends after the current last item; null is rejected before ownership is taken.
     */
    public BundleBuilder addItem(ProtoRecord protoRecord) {
        if (this.itemsBuilder == null) {
            if (protoRecord == null) {
                throw new NullPointerException();
            }
            this.ensureItemsIsMutable();
            this.items.add(protoRecord);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.itemsBuilder.addMessage(protoRecord);
        return this;
    }

    /**
     * Inserts at index and shifts the later items up by one; index may equal the size.
     */
    public BundleBuilder addItem(int index, ProtoRecord protoRecord) {
        if (this.itemsBuilder == null) {
            if (protoRecord == null) {
                throw new NullPointerException();
            }
            this.ensureItemsIsMutable();
            this.items.add(index, protoRecord);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.itemsBuilder.addMessage(index, protoRecord);
        return this;
    }

    public BundleBuilder addItem(DataMessageBuilder dataMessageBuilder) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.add(dataMessageBuilder.build());
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.itemsBuilder.addMessage(dataMessageBuilder.build());
        return this;
    }

    public BundleBuilder addItem(int index, DataMessageBuilder dataMessageBuilder) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.add(index, dataMessageBuilder.build());
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.itemsBuilder.addMessage(index, dataMessageBuilder.build());
        return this;
    }

    /**
     * Takes ownership first, then appends each element of the iterable through the base builder's
     * addAll helper.
     */
    public BundleBuilder addAllItems(Iterable<? extends ProtoRecord> iterable) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            GeneratedMessage.Builder.addAll(iterable, this.items);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.itemsBuilder.addAllMessages(iterable);
        return this;
    }

    /**
     * Swaps in a new empty list rather than clearing the old one, so a list still held by a built
     * Bundle keeps its contents.
     */
    public BundleBuilder clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -2;
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Copies the list first if it is not owned, so removing never changes a list a built Bundle
     * holds.
     */
    public BundleBuilder removeItem(int index) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.remove(index);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    /**
     * Switches items to builder form for good and returns the live builder at index; edits to it
     * show up in this bundle.
     */
    public DataMessageBuilder getItemBuilder(int index) {
        return (DataMessageBuilder)this.getItemsFieldBuilder().getBuilder(index);
    }

    /**
     * Lets callers read an element without forcing builder form: the live builder if there is one,
     * otherwise the stored message.
     */
    public ConfigMessageOrBuilder2 getItemOrBuilder(int index) {
        if (this.itemsBuilder != null) return (ConfigMessageOrBuilder2)this.itemsBuilder.getMessageOrBuilder(index);
        return this.items.get(index);
    }

    public List<? extends ConfigMessageOrBuilder2> getItemOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a default ProtoRecord and returns its builder, so the caller fills the new item in
     * place.
     */
    public DataMessageBuilder addItemBuilder() {
        return (DataMessageBuilder)this.getItemsFieldBuilder().addBuilder(ProtoRecord.getDefaultInstance());
    }

    public DataMessageBuilder addItemBuilder(int index) {
        return (DataMessageBuilder)this.getItemsFieldBuilder().addBuilder(index, ProtoRecord.getDefaultInstance());
    }

    public List<DataMessageBuilder> getItemBuilderList() {
        return this.getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Creates the builder once, handing over the current list and whether it is owned (bit 1),
     * plus the parent and isClean state; items is then set to null so all later access goes
     * through the builder.
     */
    private RepeatedFieldBuilder<ProtoRecord, DataMessageBuilder, ConfigMessageOrBuilder2> getItemsFieldBuilder() {
        if (this.itemsBuilder != null) return this.itemsBuilder;
        this.itemsBuilder = new RepeatedFieldBuilder<ProtoRecord, DataMessageBuilder, ConfigMessageOrBuilder2>(this.items, (this.bitField & 1) == 1, this.getParentForChildren(), this.isClean());
        this.items = null;
        return this.itemsBuilder;
    }

    /**
     * Entries counterpart of ensureItemsIsMutable, using bit 2.
     */
    private void ensureEntriesIsMutable() {
        if ((this.bitField & 2) == 2) return;
        this.entries = new ArrayList<LabeledStringsMessage>(this.entries);
        this.bitField |= 2;
    }

    public List<LabeledStringsMessage> getEntryList() {
        if (this.entriesBuilder == null) return Collections.unmodifiableList(this.entries);
        return this.entriesBuilder.getMessageList();
    }

    public int getEntryCount() {
        if (this.entriesBuilder != null) return this.entriesBuilder.getCount();
        return this.entries.size();
    }

    public LabeledStringsMessage getEntry(int index) {
        if (this.entriesBuilder != null) return (LabeledStringsMessage)this.entriesBuilder.getMessage(index);
        return this.entries.get(index);
    }

    /**
     * Same rules as setItem: null rejected in list form, and an out-of-range index throws.
     */
    public BundleBuilder setEntry(int index, LabeledStringsMessage labeledStringsMessage) {
        if (this.entriesBuilder == null) {
            if (labeledStringsMessage == null) {
                throw new NullPointerException();
            }
            this.ensureEntriesIsMutable();
            this.entries.set(index, labeledStringsMessage);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.entriesBuilder.setMessage(index, labeledStringsMessage);
        return this;
    }

    /**
     * The given builder is built now; later edits to it are not seen.
     */
    public BundleBuilder setEntry(int index, ResourceDescriptorBuilder resourceDescriptorBuilder) {
        if (this.entriesBuilder == null) {
            this.ensureEntriesIsMutable();
            this.entries.set(index, resourceDescriptorBuilder.build());
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.entriesBuilder.setMessage(index, resourceDescriptorBuilder.build());
        return this;
    }

    public BundleBuilder addEntry(LabeledStringsMessage labeledStringsMessage) {
        if (this.entriesBuilder == null) {
            if (labeledStringsMessage == null) {
                throw new NullPointerException();
            }
            this.ensureEntriesIsMutable();
            this.entries.add(labeledStringsMessage);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.entriesBuilder.addMessage(labeledStringsMessage);
        return this;
    }

    /**
     * Inserts at index and shifts the later entries up; index may equal the size.
     */
    public BundleBuilder addEntry(int index, LabeledStringsMessage labeledStringsMessage) {
        if (this.entriesBuilder == null) {
            if (labeledStringsMessage == null) {
                throw new NullPointerException();
            }
            this.ensureEntriesIsMutable();
            this.entries.add(index, labeledStringsMessage);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.entriesBuilder.addMessage(index, labeledStringsMessage);
        return this;
    }

    public BundleBuilder addEntry(ResourceDescriptorBuilder resourceDescriptorBuilder) {
        if (this.entriesBuilder == null) {
            this.ensureEntriesIsMutable();
            this.entries.add(resourceDescriptorBuilder.build());
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.entriesBuilder.addMessage(resourceDescriptorBuilder.build());
        return this;
    }

    public BundleBuilder addEntry(int index, ResourceDescriptorBuilder resourceDescriptorBuilder) {
        if (this.entriesBuilder == null) {
            this.ensureEntriesIsMutable();
            this.entries.add(index, resourceDescriptorBuilder.build());
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.entriesBuilder.addMessage(index, resourceDescriptorBuilder.build());
        return this;
    }

    /**
     * Takes ownership of the entries list, then appends everything from the iterable.
     */
    public BundleBuilder addAllEntries(Iterable<? extends LabeledStringsMessage> iterable) {
        if (this.entriesBuilder == null) {
            this.ensureEntriesIsMutable();
            GeneratedMessage.Builder.addAll(iterable, this.entries);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.entriesBuilder.addAllMessages(iterable);
        return this;
    }

    /**
     * Replaces the list instead of clearing it, so a built Bundle's entries stay intact.
     */
    public BundleBuilder clearEntries() {
        if (this.entriesBuilder == null) {
            this.entries = Collections.emptyList();
            this.bitField &= -3;
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.entriesBuilder.clear();
        return this;
    }

    public BundleBuilder removeEntry(int index) {
        if (this.entriesBuilder == null) {
            this.ensureEntriesIsMutable();
            this.entries.remove(index);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.entriesBuilder.remove(index);
        return this;
    }

    /**
     * Forces entries into builder form and returns the live child builder at index.
     */
    public ResourceDescriptorBuilder getEntryBuilder(int index) {
        return (ResourceDescriptorBuilder)this.getEntriesFieldBuilder().getBuilder(index);
    }

    public ResourceDescriptorOrBuilder getEntryOrBuilder(int index) {
        if (this.entriesBuilder != null) return (ResourceDescriptorOrBuilder)this.entriesBuilder.getMessageOrBuilder(index);
        return this.entries.get(index);
    }

    public List<? extends ResourceDescriptorOrBuilder> getEntryOrBuilderList() {
        if (this.entriesBuilder != null) {
            return this.entriesBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.entries);
    }

    /**
     * Appends a default LabeledStringsMessage and returns its builder for editing in place.
     */
    public ResourceDescriptorBuilder addEntryBuilder() {
        return (ResourceDescriptorBuilder)this.getEntriesFieldBuilder().addBuilder(LabeledStringsMessage.getDefaultInstance());
    }

    public ResourceDescriptorBuilder addEntryBuilder(int index) {
        return (ResourceDescriptorBuilder)this.getEntriesFieldBuilder().addBuilder(index, LabeledStringsMessage.getDefaultInstance());
    }

    public List<ResourceDescriptorBuilder> getEntryBuilderList() {
        return this.getEntriesFieldBuilder().getBuilderList();
    }

    /**
     * Moves the entries list and its ownership bit 2 into a new field builder and sets the list to
     * null.
     */
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> getEntriesFieldBuilder() {
        if (this.entriesBuilder != null) return this.entriesBuilder;
        this.entriesBuilder = new RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder>(this.entries, (this.bitField & 2) == 2, this.getParentForChildren(), this.isClean());
        this.entries = null;
        return this.entriesBuilder;
    }

    /**
     * Records counterpart of ensureItemsIsMutable, using bit 4.
     */
    private void ensureRecordsIsMutable() {
        if ((this.bitField & 4) == 4) return;
        this.records = new ArrayList<KeyValueMessage>(this.records);
        this.bitField |= 4;
    }

    public List<KeyValueMessage> getRecordList() {
        if (this.recordsBuilder == null) return Collections.unmodifiableList(this.records);
        return this.recordsBuilder.getMessageList();
    }

    public int getRecordCount() {
        if (this.recordsBuilder != null) return this.recordsBuilder.getCount();
        return this.records.size();
    }

    public KeyValueMessage getRecord(int index) {
        if (this.recordsBuilder != null) return (KeyValueMessage)this.recordsBuilder.getMessage(index);
        return this.records.get(index);
    }

    /**
     * Null rejected in list form; the index must already exist.
     */
    public BundleBuilder setRecord(int index, KeyValueMessage keyValueMessage) {
        if (this.recordsBuilder == null) {
            if (keyValueMessage == null) {
                throw new NullPointerException();
            }
            this.ensureRecordsIsMutable();
            this.records.set(index, keyValueMessage);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.recordsBuilder.setMessage(index, keyValueMessage);
        return this;
    }

    /**
     * Builds the given TextPairBuilder at call time.
     */
    public BundleBuilder setRecord(int index, TextPairBuilder textPairBuilder) {
        if (this.recordsBuilder == null) {
            this.ensureRecordsIsMutable();
            this.records.set(index, textPairBuilder.build());
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.recordsBuilder.setMessage(index, textPairBuilder.build());
        return this;
    }

    public BundleBuilder addRecord(KeyValueMessage keyValueMessage) {
        if (this.recordsBuilder == null) {
            if (keyValueMessage == null) {
                throw new NullPointerException();
            }
            this.ensureRecordsIsMutable();
            this.records.add(keyValueMessage);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.recordsBuilder.addMessage(keyValueMessage);
        return this;
    }

    /**
     * Inserts at index and shifts the later records up; index may equal the size.
     */
    public BundleBuilder addRecord(int index, KeyValueMessage keyValueMessage) {
        if (this.recordsBuilder == null) {
            if (keyValueMessage == null) {
                throw new NullPointerException();
            }
            this.ensureRecordsIsMutable();
            this.records.add(index, keyValueMessage);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.recordsBuilder.addMessage(index, keyValueMessage);
        return this;
    }

    public BundleBuilder addRecord(TextPairBuilder textPairBuilder) {
        if (this.recordsBuilder == null) {
            this.ensureRecordsIsMutable();
            this.records.add(textPairBuilder.build());
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.recordsBuilder.addMessage(textPairBuilder.build());
        return this;
    }

    public BundleBuilder addRecord(int index, TextPairBuilder textPairBuilder) {
        if (this.recordsBuilder == null) {
            this.ensureRecordsIsMutable();
            this.records.add(index, textPairBuilder.build());
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.recordsBuilder.addMessage(index, textPairBuilder.build());
        return this;
    }

    /**
     * Takes ownership of the records list, then appends everything from the iterable.
     */
    public BundleBuilder addAllRecords(Iterable<? extends KeyValueMessage> iterable) {
        if (this.recordsBuilder == null) {
            this.ensureRecordsIsMutable();
            GeneratedMessage.Builder.addAll(iterable, this.records);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.recordsBuilder.addAllMessages(iterable);
        return this;
    }

    /**
     * Replaces rather than empties the list, so lists shared with a built Bundle keep their
     * contents.
     */
    public BundleBuilder clearRecords() {
        if (this.recordsBuilder == null) {
            this.records = Collections.emptyList();
            this.bitField &= -5;
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.recordsBuilder.clear();
        return this;
    }

    /**
     * Copies the list first if needed, so a shared list is never shortened.
     */
    public BundleBuilder removeRecord(int index) {
        if (this.recordsBuilder == null) {
            this.ensureRecordsIsMutable();
            this.records.remove(index);
            this.onChanged();
            if (FlowFlags.mode == 0) return this;
        }
        this.recordsBuilder.remove(index);
        return this;
    }

    /**
     * Forces records into builder form and returns the live child builder at index.
     */
    public TextPairBuilder getRecordBuilder(int index) {
        return (TextPairBuilder)this.getRecordsFieldBuilder().getBuilder(index);
    }

    public KeyValueMessageOrBuilder getRecordOrBuilder(int index) {
        if (this.recordsBuilder != null) return (KeyValueMessageOrBuilder)this.recordsBuilder.getMessageOrBuilder(index);
        return this.records.get(index);
    }

    public List<? extends KeyValueMessageOrBuilder> getRecordOrBuilderList() {
        if (this.recordsBuilder != null) {
            return this.recordsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.records);
    }

    /**
     * Appends a default KeyValueMessage and returns its builder for editing in place.
     */
    public TextPairBuilder addRecordBuilder() {
        return (TextPairBuilder)this.getRecordsFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
    }

    public TextPairBuilder addRecordBuilder(int index) {
        return (TextPairBuilder)this.getRecordsFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
    }

    public List<TextPairBuilder> getRecordBuilderList() {
        return this.getRecordsFieldBuilder().getBuilderList();
    }

    /**
     * Moves the records list and its ownership bit 4 into a new field builder and sets records to
     * null.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getRecordsFieldBuilder() {
        if (this.recordsBuilder != null) return this.recordsBuilder;
        this.recordsBuilder = new RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>(this.records, (this.bitField & 4) == 4, this.getParentForChildren(), this.isClean());
        this.records = null;
        return this.recordsBuilder;
    }

    /**
     * Package entry point for a new, empty builder.
     */
    static BundleBuilder newBuilderInstance() {
        return BundleBuilder.create();
    }

    /**
     * The BuilderTag argument only picks this overload; the parent goes to the private
     * constructor.
     */
    BundleBuilder(Object builderParent, BuilderTag builderTag) {
        this(builderParent);
    }
}
