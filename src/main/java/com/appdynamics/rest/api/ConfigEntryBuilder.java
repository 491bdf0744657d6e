/*
 * Collects the fields of a ServiceInfo message and turns them into one through build or
 * buildPartial: four strings and a repeated list of KeyValueMessage entries. Each string is held
 * as either a String or a ByteString and is converted lazily when read, with one bit per string in
 * bitField0 recording whether it was set. While entriesBuilder is null the entries live in a plain
 * copy-on-write list; once it is non-null, the list methods go through that RepeatedFieldBuilder
 * instead. mergeEntry, which the parsing mergeFrom also feeds, copies only the fields that are
 * present in the source message.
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
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class ConfigEntryBuilder extends GeneratedMessage.Builder<ConfigEntryBuilder> implements ConfigEntryOwner {

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark that name, description, path and label were set. Bit 0x10
     * marks that entries is a private ArrayList that this builder may change in place.
     */
    private int bitField0;
    /**
     * Holds a String or a ByteString, and the getters swap it to whichever form was last asked
     * for. The same holds for description, path and label.
     */
    private Object name = "";
    private Object description = "";
    private Object path = "";
    private Object label = "";
    /**
     * Starts as the shared empty list. While bit 0x10 is clear it may be shared with a built or
     * merged message, so it must be copied before any change.
     */
    private List<KeyValueMessage> entries = Collections.emptyList();
    /**
     * Null until getEntriesFieldBuilder creates it; from then on entries is null and the list
     * methods use this builder.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> entriesBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor26();
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable26().ensureFieldAccessorsInitialized(ServiceInfo.class, ConfigEntryBuilder.class);
    }


    private ConfigEntryBuilder() {
        maybeForceBuilderInitialization();
    }

    private ConfigEntryBuilder(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        maybeForceBuilderInitialization();
    }

    /**
     * When ServiceInfo.shouldUseFieldBuilders is true, the entries builder is created during
     * construction, so later list calls take the builder branch.
     */
    private void maybeForceBuilderInitialization() {
        if (ServiceInfo.shouldUseFieldBuilders()) {
            getEntriesFieldBuilder();
        }
    }

    private static ConfigEntryBuilder newBuilderInstance() {
        return new ConfigEntryBuilder();
    }

    @Override
    public ConfigEntryBuilder clear() {
        super.clear();
        name = "";
        bitField0 = (bitField0 & ~ 0x1);
        description = "";
        bitField0 = (bitField0 & ~ 0x2);
        path = "";
        bitField0 = (bitField0 & ~ 0x4);
        label = "";
        bitField0 = (bitField0 & ~ 0x8);
        if (entriesBuilder == null) {
            entries = Collections.emptyList();
            bitField0 = (bitField0 & ~ 0x10);
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.clear();
        return this;
    }

    @Override
    public ConfigEntryBuilder clone() {
        // Copies by building a partial ServiceInfo from the current state and merging it into a
        // fresh builder, so missing required fields do not make the copy fail.
        return newBuilderInstance().mergeEntry(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor26();
    }

    @Override
    public ServiceInfo getDefaultInstanceForType() {
        return ServiceInfo.defaultInstance();
    }

    @Override
    public ServiceInfo build() {
        // Unlike buildPartial, this throws an uninitialized-message exception when the built
        // ServiceInfo does not report itself initialized.
        ServiceInfo getResult = buildPartial();
        if (!(getResult.isInitialized())) {
            throw newUninitializedMessageException(getResult);
        }
        return getResult;
    }

    @Override
    public ServiceInfo buildPartial() {
        // Copies all four strings whether or not they were set, but carries over only their
        // presence bits. That lets the message tell an explicitly set empty string from an unset
        // one.
        ServiceInfo getResult = new ServiceInfo(this, null);
        int getFrom_bitField0_ = bitField0;
        int getTo_bitField0_ = 0;
        if (((getFrom_bitField0_ & 0x1) == 0x1)) {
            getTo_bitField0_ |= 0x1;
        }
        ServiceInfo.setTitle(getResult, name);
        if (((getFrom_bitField0_ & 0x2) == 0x2)) {
            getTo_bitField0_ |= 0x2;
        }
        ServiceInfo.setSummary(getResult, description);
        if (((getFrom_bitField0_ & 0x4) == 0x4)) {
            getTo_bitField0_ |= 0x4;
        }
        ServiceInfo.setOwnerId(getResult, path);
        if (((getFrom_bitField0_ & 0x8) == 0x8)) {
            getTo_bitField0_ |= 0x8;
        }
        ServiceInfo.setRegion(getResult, label);
        if (entriesBuilder == null) {
            // Freezing the list and clearing 0x10 hands the list to the message, and the next edit
            // on this builder copies it through ensureEntriesIsMutable. For example, addEntries,
            // then buildPartial, then addEntries leaves the first message with one entry and the
            // builder with two.
            if (((bitField0 & 0x10) == 0x10)) {
                entries = Collections.unmodifiableList(entries);
                bitField0 = (bitField0 & ~ 0x10);
            }
            ServiceInfo.setItems(getResult, entries);
            if (AgentState.instrumentationState != 0) {
                ServiceInfo.setItems(getResult, entriesBuilder.build());
            }
        } else {
            ServiceInfo.setItems(getResult, entriesBuilder.build());
        }
        // Only bits 0x1 to 0x8 reach the message; bit 0x10 describes this builder's own list and
        // is never copied.
        ServiceInfo.setBitField(getResult, getTo_bitField0_);
        onBuilt();
        return getResult;
    }

    @Override
    public ConfigEntryBuilder mergeFrom(Message other) {
        if ((other instanceof ServiceInfo)) {
            return mergeEntry((ServiceInfo)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Merging the default instance does nothing. Each string set in other overwrites this
     * builder's value and sets its bit, while strings unset in other leave ours unchanged.
     * Incoming entries are appended after ours, and other's unknown fields are merged last.
     */
    public ConfigEntryBuilder mergeEntry(ServiceInfo other) {
        int state = AgentState.instrumentationState;

        if ((other == ServiceInfo.defaultInstance())) {
            return this;
        }

        if (other.hasTitle()) {
            bitField0 = (bitField0 | 0x1);
            name = ServiceInfo.getTitle(other);
            onChanged();
        }

        if (other.hasSummary()) {
            bitField0 = (bitField0 | 0x2);
            description = ServiceInfo.getSummary(other);
            onChanged();
        }

        if (other.hasOwnerId()) {
            bitField0 = (bitField0 | 0x4);
            path = ServiceInfo.getOwnerId(other);
            onChanged();
        }

        if (other.hasRegion()) {
            bitField0 = (bitField0 | 0x8);
            label = ServiceInfo.getRegion(other);
            onChanged();
        }

        if (entriesBuilder == null) {
            // With no incoming entries there is nothing to append, so only the unknown fields are
            // merged.
            if (ServiceInfo.getItems(other).isEmpty()) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            // When ours is empty, other's list is adopted without copying, and clearing 0x10 marks
            // it as shared so any later edit copies it first. With a non-zero instrumentationState
            // it is copied at once.
            if (entries.isEmpty()) {
                entries = ServiceInfo.getItems(other);
                bitField0 = (bitField0 & ~ 0x10);
                if (state != 0) {
                    ensureEntriesIsMutable();
                }
            } else {
                // Otherwise the list is made private and appended to; for example, two entries
                // here plus three in other gives five, with ours first.
                ensureEntriesIsMutable();
                entries.addAll(ServiceInfo.getItems(other));
            }
            onChanged();
            if (state == 0) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!(ServiceInfo.getItems(other).isEmpty())) {
            // An empty entries builder is discarded and other's list adopted, just as in the list
            // form. A new builder is made only when ServiceInfo.fieldBuildersEnabled is true;
            // otherwise the list form is used from then on.
            if (entriesBuilder.isEmpty()) {
                entriesBuilder.dispose();
                entriesBuilder = null;
                entries = ServiceInfo.getItems(other);
                bitField0 = (bitField0 & ~ 0x10);
                entriesBuilder = (ServiceInfo.fieldBuildersEnabled() ? getEntriesFieldBuilder() : null);
            } else {
                entriesBuilder.addAllMessages(ServiceInfo.getItems(other));
            }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Requires summary, owner id and region to be set (title is not checked) and each entry to
     * report itself initialized. With a non-zero instrumentationState the loop stops after the
     * first entry.
     */
    public final boolean isInitialized() {
        int state = AgentState.instrumentationState;
        if (!(hasSummary())) {
            return false;
        }
        if (!(hasOwnerId())) {
            return false;
        }
        if (!(hasRegion())) {
            return false;
        }
        for (int i = 0; (i < getItemsCount()); i++) {
            if (!(getItems(i).isInitialized())) {
                return false;
            }
            if (state != 0) {
                break;
            }
        }
        return true;
    }

    @Override
    public ConfigEntryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ServiceInfo parsedMessage = null;
        try {
            parsedMessage = ServiceInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException ex) {
            parsedMessage = (ServiceInfo)ex.getUnfinishedMessage();
            throw ex;
        } finally {
            if (parsedMessage != null) {
                mergeEntry(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasTitle() {
        return ((bitField0 & 0x1) == 0x1);
    }

    /**
     * Decodes a ByteString value as UTF-8 and stores the String back, so repeated calls decode
     * only once. Any value that is not a String is cast to ByteString.
     */
    public String getTitle() {
        Object ref = name;
        if (!(ref instanceof String)) {
            String initial_str = ((ByteString)ref).toStringUtf8();
            name = initial_str;
            return initial_str;
        } else {
            return (String)ref;
        }
    }

    /**
     * The reverse of getTitle: encodes a String value as UTF-8 and caches the ByteString, so
     * alternating between the two getters re-converts each time.
     */
    public ByteString getTitleBytes() {
        Object ref = name;
        if ((ref instanceof String)) {
            ByteString hb = ByteString.copyFromUtf8((String)ref);
            name = hb;
            return hb;
        } else {
            return ((ByteString)ref);
        }
    }

    /**
     * Rejects null, stores the value and sets bit 0x1. onChanged lets the library notify any
     * parent builder.
     */
    public ConfigEntryBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();

        }
        bitField0 = (bitField0 | 0x1);
        name = value;

        onChanged();
        return this;
    }

    /**
     * Clears bit 0x1 and restores the default instance's title, so hasTitle is false again and
     * getTitle returns that default.
     */
    public ConfigEntryBuilder clearName() {
        bitField0 = (bitField0 & ~ 0x1);
        name = ServiceInfo.defaultInstance().getTitle();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given; no UTF-8 check happens here, and decoding waits for getTitle.
     */
    public ConfigEntryBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();

        }
        bitField0 = (bitField0 | 0x1);
        name = value;

        onChanged();
        return this;
    }

    /**
     * Same pattern as the title accessors, using bit 0x2 and the description field. Note that
     * setDescription and clearDescription change what getSummary returns.
     */
    public boolean hasSummary() {
        return ((bitField0 & 0x2) == 0x2);
    }

    public String getSummary() {
        Object ref = description;
        if (!(ref instanceof String)) {
            String initial_str = ((ByteString)ref).toStringUtf8();
            description = initial_str;
            return initial_str;
        } else {
            return (String)ref;
        }
    }

    public ByteString getSummaryBytes() {
        Object ref = description;
        if ((ref instanceof String)) {
            ByteString hb = ByteString.copyFromUtf8((String)ref);
            description = hb;
            return hb;
        } else {
            return ((ByteString)ref);
        }
    }

    public ConfigEntryBuilder setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();

        }
        bitField0 = (bitField0 | 0x2);
        description = value;

        onChanged();
        return this;
    }

    public ConfigEntryBuilder clearDescription() {
        bitField0 = (bitField0 & ~ 0x2);
        description = ServiceInfo.defaultInstance().getSummary();
        onChanged();
        return this;
    }

    public ConfigEntryBuilder setDescription(ByteString value) {
        if (value == null) {
            throw new NullPointerException();

        }
        bitField0 = (bitField0 | 0x2);
        description = value;

        onChanged();
        return this;
    }

    /**
     * Same pattern using bit 0x4 and the path field; setPath and clearPath change what getOwnerId
     * returns.
     */
    public boolean hasOwnerId() {
        return ((bitField0 & 0x4) == 0x4);
    }

    public String getOwnerId() {
        Object ref = path;
        if (!(ref instanceof String)) {
            String initial_str = ((ByteString)ref).toStringUtf8();
            path = initial_str;
            return initial_str;
        } else {
            return (String)ref;
        }
    }

    public ByteString getOwnerIdBytes() {
        Object ref = path;
        if ((ref instanceof String)) {
            ByteString hb = ByteString.copyFromUtf8((String)ref);
            path = hb;
            return hb;
        } else {
            return ((ByteString)ref);
        }
    }

    public ConfigEntryBuilder setPath(String value) {
        if (value == null) {
            throw new NullPointerException();

        }
        bitField0 = (bitField0 | 0x4);
        path = value;

        onChanged();
        return this;
    }

    public ConfigEntryBuilder clearPath() {
        bitField0 = (bitField0 & ~ 0x4);
        path = ServiceInfo.defaultInstance().getOwnerId();
        onChanged();
        return this;
    }

    public ConfigEntryBuilder setPath(ByteString value) {
        if (value == null) {
            throw new NullPointerException();

        }
        bitField0 = (bitField0 | 0x4);
        path = value;

        onChanged();
        return this;
    }

    /**
     * Same pattern using bit 0x8 and the label field; setLabel and clearLabel change what
     * getRegion returns.
     */
    public boolean hasRegion() {
        return ((bitField0 & 0x8) == 0x8);
    }

    public String getRegion() {
        Object ref = label;
        if (!(ref instanceof String)) {
            String initial_str = ((ByteString)ref).toStringUtf8();
            label = initial_str;
            return initial_str;
        } else {
            return (String)ref;
        }
    }

    public ByteString getRegionBytes() {
        Object ref = label;
        if ((ref instanceof String)) {
            ByteString hb = ByteString.copyFromUtf8((String)ref);
            label = hb;
            return hb;
        } else {
            return ((ByteString)ref);
        }
    }

    public ConfigEntryBuilder setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();

        }
        bitField0 = (bitField0 | 0x8);
        label = value;

        onChanged();
        return this;
    }

    public ConfigEntryBuilder clearLabel() {
        bitField0 = (bitField0 & ~ 0x8);
        label = ServiceInfo.defaultInstance().getRegion();
        onChanged();
        return this;
    }

    public ConfigEntryBuilder setLabel(ByteString value) {
        if (value == null) {
            throw new NullPointerException();

        }
        bitField0 = (bitField0 | 0x8);
        label = value;

        onChanged();
        return this;
    }

    /**
     * Copy-on-write step. With 0x10 clear, the list may be the shared empty list, an unmodifiable
     * list from buildPartial or another message's list, so it is copied into a new ArrayList and
     * 0x10 is set. Later calls do nothing until the bit is cleared again.
     */
    private void ensureEntriesIsMutable() {
        if (!((bitField0 & 0x10) == 0x10)) {
            entries = new ArrayList<KeyValueMessage>(entries);
            bitField0 = (bitField0 | 0x10);
        }
    }

    /**
     * Returns a read-only view in list form; in builder form it returns the builder's message
     * list.
     */
    public List<KeyValueMessage> getItemsList() {
        if (entriesBuilder == null) {
            return Collections.unmodifiableList(entries);
        } else {
            return entriesBuilder.getMessageList();
        }
    }

    public int getItemsCount() {
        if (entriesBuilder == null) {
            return entries.size();
        } else {
            return entriesBuilder.getCount();
        }
    }

    public KeyValueMessage getItems(int index) {
        if (entriesBuilder == null) {
            return entries.get(index);
        } else {
            return entriesBuilder.getMessage(index);
        }
    }

    /**
     * Replaces the entry at index; in list form the value is null-checked and written into a
     * private copy. The same two-branch shape, with its instrumentationState check, repeats in
     * each list mutator below.
     */
    public ConfigEntryBuilder setEntries(int index, KeyValueMessage value) {
        if (entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();

            }
            ensureEntriesIsMutable();
            entries.set(index, value);
            onChanged();
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Builds builderForValue at call time, so later changes to that builder are not reflected in
     * this entry.
     */
    public ConfigEntryBuilder setEntries(int index, TextPairBuilder builderForValue) {
        if (entriesBuilder == null) {
            ensureEntriesIsMutable();
            entries.set(index, builderForValue.build());
            onChanged();
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public ConfigEntryBuilder addEntries(KeyValueMessage value) {
        if (entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();

            }
            ensureEntriesIsMutable();
            entries.add(value);
            onChanged();
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.addMessage(value);
        return this;
    }

    /**
     * Inserts at index and shifts later entries right; in list form, an index equal to the count
     * appends.
     */
    public ConfigEntryBuilder addEntries(int index, KeyValueMessage value) {
        if (entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();

            }
            ensureEntriesIsMutable();
            entries.add(index, value);
            onChanged();
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.addMessage(index, value);
        return this;
    }

    public ConfigEntryBuilder addEntries(TextPairBuilder builderForValue) {
        if (entriesBuilder == null) {
            ensureEntriesIsMutable();
            entries.add(builderForValue.build());
            onChanged();
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ConfigEntryBuilder addEntries(int index, TextPairBuilder builderForValue) {
        if (entriesBuilder == null) {
            ensureEntriesIsMutable();
            entries.add(index, builderForValue.build());
            onChanged();
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends each element of values in iteration order through the library helper
     * GeneratedMessage.Builder.addAll.
     */
    public ConfigEntryBuilder addAllEntries(Iterable<? extends KeyValueMessage> values) {
        if (entriesBuilder == null) {
            ensureEntriesIsMutable();
            GeneratedMessage.Builder.addAll(values, entries);
            onChanged();
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.addAllMessages(values);
        return this;
    }

    public ConfigEntryBuilder clearEntries() {
        // Rather than emptying the old list, which may be shared with a built message, this swaps
        // in the shared empty list and clears 0x10.
        if (entriesBuilder == null) {
            entries = Collections.emptyList();
            bitField0 = (bitField0 & ~ 0x10);
            onChanged();
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.clear();
        return this;
    }

    public ConfigEntryBuilder removeEntries(int index) {
        if (entriesBuilder == null) {
            // Copies first when the list is shared, so removing an entry never alters a built
            // message's entries.
            ensureEntriesIsMutable();
            entries.remove(index);
            onChanged();
            if (AgentState.instrumentationState == 0) {
                return this;
            }
        }
        entriesBuilder.remove(index);
        return this;
    }

    /**
     * Switches to builder form if needed and returns an editable builder for the entry at index,
     * whose edits appear in later builds.
     */
    public TextPairBuilder getEntriesBuilder(int index) {
        return (TextPairBuilder)getEntriesFieldBuilder().getBuilder(index);
    }

    public KeyValueMessageOrBuilder getItemsOrBuilder(int index) {
        if (entriesBuilder == null) {
            return entries.get(index);
        } else {
            return entriesBuilder.getMessageOrBuilder(index);
        }
    }

    public List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList() {
        if (entriesBuilder != null) {
            return entriesBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(entries);
        }
    }

    /**
     * Appends a default KeyValueMessage, which already counts as an entry, and returns its builder
     * for the caller to fill in.
     */
    public TextPairBuilder addEntriesBuilder() {
        return (TextPairBuilder)getEntriesFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
    }

    public TextPairBuilder addEntriesBuilder(int index) {
        return (TextPairBuilder)getEntriesFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
    }

    /**
     * Forces builder form and returns builders for every entry.
     */
    public List<TextPairBuilder> getEntriesBuilderList() {
        return getEntriesFieldBuilder().getBuilderList();
    }

    /**
     * Moves the entries into a RepeatedFieldBuilder, passing bit 0x10 so it knows whether the list
     * is a private copy it may change. Setting entries to null afterwards means no method reads
     * the stale list.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getEntriesFieldBuilder() {
        if (entriesBuilder == null) {
            entriesBuilder = new RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>(entries,((bitField0 & 0x10) == 0x10),getParentForChildren(),isClean());

            entries = null;
        }
        return entriesBuilder;
    }

    static ConfigEntryBuilder newBuilder() {
        return newBuilderInstance();
    }

    /**
     * Creates a builder under a parent by delegating to the parent-taking constructor.
     */
    ConfigEntryBuilder(Object builderParent, BuilderTag builderTag) {
        this(builderParent);
    }
}
