/*
 * Builds ConfigMessage protobuf messages from a nested ConfigFlags header, a repeated list of
 * NamedPair entries, three booleans, three string lists and one string. A single bit field records
 * which scalar and nested fields are present and which lists this builder owns as mutable copies.
 * The header and entries each live in a plain field until a field builder is requested, and every
 * accessor checks which form is active. buildPartial converts builder bits to message bits and
 * freezes lists it hands over. mergeConfig folds another message in, and the stream mergeFrom
 * parses one and then merges it.
 */
package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.util.ArrayList;
import java.util.Collections;

public final class ConfigBuilder2 extends
        GeneratedMessage.Builder<com.fenvetra.protocol.ConfigBuilder2> implements
        SnapshotOrBuilder {
    /**
     * Builder-side bits: 0x1 header present, 0x2 entries_ is our own mutable list, 0x4/0x8/0x10
     * the three booleans present, 0x20/0x40/0x80 labels_/tags_/values_ are our own mutable lists,
     * 0x100 details present. The list bits mean ownership, not presence.
     */
    private int bitField0_;
    /**
     * Read only while headerBuilder_ is null; getHeaderFieldBuilder moves the value into the
     * builder and nulls this field.
     */
    private ConfigFlags header_ = ConfigFlags.getDefaultInstance();
    private SingleFieldBuilder<
            ConfigFlags, SettingsBuilder5, ConfigFlagsOrBuilder> headerBuilder_;
    /**
     * Starts as the shared immutable empty list, so any mutation must first go through
     * ensureEntriesIsMutable. Like header_, it is nulled once entriesBuilder_ takes over.
     */
    private java.util.List<NamedPair> entries_ =
            java.util.Collections.emptyList();
    private RepeatedFieldBuilder<
            NamedPair, NamePairBuilder, EntryOrBuilder> entriesBuilder_;
    /**
     * Values of the three booleans; their presence is tracked separately by bits 0x4, 0x8 and
     * 0x10, so false can mean either unset or explicitly false.
     */
    private boolean end_;
    private boolean count_;
    private boolean target_;
    /**
     * All three start as the shared EMPTY list and may later point at a list shared with a built
     * or merged message. Bits 0x20, 0x40 and 0x80 say when they are private copies that can be
     * changed in place.
     */
    private LazyStringList labels_ = LazyStringArrayList.EMPTY;
    private LazyStringList tags_ = LazyStringArrayList.EMPTY;
    private LazyStringList values_ = LazyStringArrayList.EMPTY;
    /**
     * Holds either a String or a ByteString; getDetails and getDetailsBytes convert on demand and
     * cache the converted form back here.
     */
    private Object details_ = "";

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors2.getConfigMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to the accessor methods of ConfigMessage and this builder,
        // initializing them on first use, so reflective get/set by field descriptor works.
        return ProtoDescriptors2.getConfigMessageAccessorTable()
                .ensureFieldAccessorsInitialized(
                        ConfigMessage.class, com.fenvetra.protocol.ConfigBuilder2.class);
    }

    private ConfigBuilder2() {
        maybeForceBuilderInitialization();
    }

    private ConfigBuilder2(
            Object parent) {
        // Passing the parent wrapper to the superclass lets onChanged calls in this builder notify
        // the enclosing builder that owns this message as a nested field.
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        // When the message class asks for field builders on init, both nested field builders are
        // created eagerly, so header_ and entries_ become null from the start.
        if (com.fenvetra.protocol.ConfigMessage.useFieldBuildersOnInit()) {
            getHeaderFieldBuilder();
            getEntriesFieldBuilder();
        }
    }

    private static com.fenvetra.protocol.ConfigBuilder2 create() {
        return new com.fenvetra.protocol.ConfigBuilder2();
    }

    @Override
    public com.fenvetra.protocol.ConfigBuilder2 clear() {
        // The extra builder calls below run only when the agent branch flag is set.
        int n = AgentState.branchFlag;
        // Each field is reset to its default and its bit cleared. Existing field builders are
        // cleared in place rather than dropped, keeping their parent links.
        super.clear();
        if (headerBuilder_ == null) {
            header_ = ConfigFlags.getDefaultInstance();
            if (n != 0) {
                headerBuilder_.clear();
            }
        } else {
            headerBuilder_.clear();
        }
        // Bit 0x1 is cleared in both branches, so hasHeader reports false after clear even when a
        // header builder still exists.
        bitField0_ = (bitField0_ & ~0x00000001);
        if (entriesBuilder_ == null) {
            entries_ = java.util.Collections.emptyList();
            // Clearing 0x2 marks the shared empty list as not ours, so the next add copies it
            // instead of mutating the shared instance.
            bitField0_ = (bitField0_ & ~0x00000002);
            if (n != 0) {
                entriesBuilder_.clear();
            }
        } else {
            entriesBuilder_.clear();
        }
        end_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        count_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        target_ = false;
        bitField0_ = (bitField0_ & ~0x00000010);
        labels_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        values_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        details_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    @Override
    public com.fenvetra.protocol.ConfigBuilder2 clone() {
        // Copies by building a partial message from the current state and merging it into a fresh
        // builder, so the clone shares no mutable lists with this one.
        return create().mergeConfig(buildPartial());
    }

    public Descriptors.Descriptor
    getDescriptorForType() {
        return ProtoDescriptors2.getConfigMessageDescriptor();
    }

    @Override
    public ConfigMessage getDefaultInstanceForType() {
        return ConfigMessage.getDefaultInstance();
    }

    @Override
    public ConfigMessage build() {
        // buildPartial runs first and may freeze lists; the exception is thrown only after that,
        // when the built message reports missing required content.
        com.fenvetra.protocol.ConfigMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public com.fenvetra.protocol.ConfigMessage buildPartial() {
        int n = AgentState.branchFlag;
        com.fenvetra.protocol.ConfigMessage result = new com.fenvetra.protocol.ConfigMessage(this, null);
        // The message uses a compact bit layout. For example, builder bits 0x105 (header, first
        // boolean, details) become 0x1 | 0x2 | 0x10 = 0x13 in the message.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        if (headerBuilder_ == null) {
            // The header value is set even when bit 0x1 is clear, in which case it is the default
            // instance.
            ConfigMessage.setHeader(result, header_);
            if (n != 0) {
                ConfigMessage.setHeader(result, headerBuilder_.build());
            }
        } else {
            ConfigMessage.setHeader(result, headerBuilder_.build());
        }
        if (entriesBuilder_ == null) {
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // The list is wrapped read-only and the ownership bit is cleared, so the message
                // and builder share it. A later builder edit copies it first and leaves the built
                // message unchanged.
                entries_ = java.util.Collections.unmodifiableList(entries_);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            ConfigMessage.setEntries(result, entries_);
            if (n != 0) {
                ConfigMessage.setEntries(result, entriesBuilder_.build());
            }
        } else {
            ConfigMessage.setEntries(result, entriesBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000002;
        }
        // Boolean values are copied regardless of presence. The message relies on to_bitField0_ to
        // tell an unset field from an explicit false.
        ConfigMessage.setEnabled(result, end_);
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000004;
        }
        ConfigMessage.setDebug(result, count_);
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000008;
        }
        ConfigMessage.setStrict(result, target_);
        // Same freeze-and-share step as for entries, using the lazy string list's own read-only
        // wrapper.
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            labels_ = new com.google.protobuf.UnmodifiableLazyStringList(labels_);
            bitField0_ = (bitField0_ & ~0x00000020);
        }
        ConfigMessage.setNames(result, labels_);
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            tags_ = new com.google.protobuf.UnmodifiableLazyStringList(tags_);
            bitField0_ = (bitField0_ & ~0x00000040);
        }
        ConfigMessage.setScoring(result, tags_);
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            values_ = new com.google.protobuf.UnmodifiableLazyStringList(values_);
            bitField0_ = (bitField0_ & ~0x00000080);
        }
        ConfigMessage.setMarkers(result, values_);
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000010;
        }
        ConfigMessage.setComment(result, details_);
        // The bit field is set last, after every presence bit has been translated.
        ConfigMessage.setBitField(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public com.fenvetra.protocol.ConfigBuilder2 mergeFrom(com.google.protobuf.Message other) {
        // A ConfigMessage takes the typed merge path; any other message type goes to the
        // superclass's descriptor-driven merge.
        if (other instanceof ConfigMessage) {
            return mergeConfig((ConfigMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public com.fenvetra.protocol.ConfigBuilder2 mergeConfig(com.fenvetra.protocol.ConfigMessage other) {
        int n = AgentState.branchFlag;
        // Identity comparison with the default instance skips all work, since that message carries
        // nothing to merge.
        if (other == ConfigMessage.getDefaultInstance()) return this;
        if (other.hasHeader()) {
            // Resolves to the ConfigFlags overload, so the header is merged field by field rather
            // than replaced.
            mergeConfig(other.getHeader());
        }
        if (entriesBuilder_ == null) {
            if (!com.fenvetra.protocol.ConfigMessage.entriesOf(other).isEmpty()) {
                // When our list is empty, the other message's list is adopted as is and marked not
                // owned, avoiding a copy. Otherwise the list is made ours and the other's entries
                // are appended after the existing ones.
                if (entries_.isEmpty()) {
                    entries_ = ConfigMessage.entriesOf(other);
                    bitField0_ = (bitField0_ & ~0x00000002);
                    if (n != 0) {
                        ensureEntriesIsMutable();
                    }
                } else {
                    ensureEntriesIsMutable();
                    entries_.addAll(ConfigMessage.entriesOf(other));
                }
                onChanged();
            }
        }
        if (entriesBuilder_ != null || n != 0) {
            if (!com.fenvetra.protocol.ConfigMessage.entriesOf(other).isEmpty()) {
                // An empty field builder is disposed and replaced by the other message's list
                // directly. The builder is recreated only when eager field builders are requested.
                if (entriesBuilder_.isEmpty()) {
                    entriesBuilder_.dispose();
                    entriesBuilder_ = null;
                    entries_ = ConfigMessage.entriesOf(other);
                    bitField0_ = (bitField0_ & ~0x00000002);
                    entriesBuilder_ =
                            com.fenvetra.protocol.ConfigMessage.useFieldBuildersOnInit() ?
                                    getEntriesFieldBuilder() : null;
                } else {
                    entriesBuilder_.addAllMessages(ConfigMessage.entriesOf(other));
                }
            }
        }
        if (other.hasStart()) {
            // Each boolean is copied only when present in the other message, so an absent field
            // never overwrites a value already set here.
            setEnabled(other.hasEnd());
        }
        // Presence of the second boolean is bit 0x8 (hasDuration), while hasCount returns the
        // value itself; the value is taken through hasCount.
        if (other.hasDuration()) {
            setVisible(other.hasCount());
        }
        if (other.hasSource()) {
            setLocked(other.hasTarget());
        }
        if (!com.fenvetra.protocol.ConfigMessage.namesOf(other).isEmpty()) {
            // Same adopt-or-append rule as entries: an empty local list takes the other's list
            // unowned, and a non-empty one is copied and extended.
            if (labels_.isEmpty()) {
                labels_ = ConfigMessage.namesOf(other);
                bitField0_ = (bitField0_ & ~0x00000020);
                if (n != 0) {
                    ensureLabelsIsMutable();
                }
            } else {
                ensureLabelsIsMutable();
                labels_.addAll(ConfigMessage.namesOf(other));
            }
            onChanged();
        }
        if (!com.fenvetra.protocol.ConfigMessage.scoringOf(other).isEmpty()) {
            if (tags_.isEmpty()) {
                tags_ = ConfigMessage.scoringOf(other);
                bitField0_ = (bitField0_ & ~0x00000040);
                if (n != 0) {
                    ensureTagsIsMutable();
                }
            } else {
                ensureTagsIsMutable();
                tags_.addAll(ConfigMessage.scoringOf(other));
            }
            onChanged();
        }
        if (!com.fenvetra.protocol.ConfigMessage.markersOf(other).isEmpty()) {
            if (values_.isEmpty()) {
                values_ = ConfigMessage.markersOf(other);
                bitField0_ = (bitField0_ & ~0x00000080);
                if (n != 0) {
                    ensureValuesIsMutable();
                }
            } else {
                ensureValuesIsMutable();
                values_.addAll(ConfigMessage.markersOf(other));
            }
            onChanged();
        }
        if (other.hasDetails()) {
            // Details are replaced, not concatenated, and only when present in the other message.
            bitField0_ |= 0x00000100;
            details_ = ConfigMessage.commentOf(other);
            onChanged();
        }
        // Unknown fields from the other message are merged last, keeping fields this schema does
        // not define.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        // The builder itself never blocks building; build() checks the built message instead.
        return true;
    }

    @Override
    public com.fenvetra.protocol.ConfigBuilder2 mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        com.fenvetra.protocol.ConfigMessage parsedMessage = null;
        try {
            parsedMessage = ConfigMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // On a parse error the partly parsed message is kept, and the finally block merges it
            // before the exception propagates. Fields read before the error therefore still land
            // in this builder.
            parsedMessage = (com.fenvetra.protocol.ConfigMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeConfig(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns the current header from whichever storage is active; with a field builder this is
     * its built message.
     */
    public ConfigFlags getHeader() {
        if (headerBuilder_ == null) {
            return header_;
        } else {
            return headerBuilder_.getMessage();
        }
    }

    public com.fenvetra.protocol.ConfigBuilder2 setConfig(ConfigFlags value) {
        int n = AgentState.branchFlag;
        if (headerBuilder_ == null) {
            // A null value is rejected only on the plain-field path; with a field builder the
            // check is left to SingleFieldBuilder.
            if (value == null) {
                throw new NullPointerException();
            }
            header_ = value;
            onChanged();
            if (n != 0) {
                headerBuilder_.setMessage(value);
            }
        } else {
            headerBuilder_.setMessage(value);
        }
        // Presence is set after the value, in both storage modes.
        bitField0_ |= 0x00000001;
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 setConfigBuilder(
            SettingsBuilder5 builderForValue) {
        int n = AgentState.branchFlag;
        if (headerBuilder_ == null) {
            // The passed builder is built at call time, so later changes to it are not reflected
            // here.
            header_ = builderForValue.build();
            onChanged();
            if (n != 0) {
                headerBuilder_.setMessage(builderForValue.build());
            }
        } else {
            headerBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 mergeConfig(ConfigFlags value) {
        int n = AgentState.branchFlag;
        if (headerBuilder_ == null) {
            // A present, non-default header is merged field by field via a new ConfigFlags
            // builder. An absent or default one is simply replaced by the incoming value.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    header_ != ConfigFlags.getDefaultInstance()) {
                header_ =
                        ConfigFlags.newBuilder(header_).mergeOther(value).buildPartial();
                if (n != 0) {
                    header_ = value;
                }
            } else {
                header_ = value;
            }
            onChanged();
            if (n != 0) {
                headerBuilder_.mergeFrom(value);
            }
        } else {
            headerBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 clearConfig() {
        int n = AgentState.branchFlag;
        if (headerBuilder_ == null) {
            header_ = ConfigFlags.getDefaultInstance();
            onChanged();
            if (n != 0) {
                headerBuilder_.clear();
            }
        } else {
            headerBuilder_.clear();
        }
        // Only the presence bit is cleared; an existing header field builder is kept and emptied.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public SettingsBuilder5 getConfigBuilder() {
        // Marks the header present before handing out the nested builder, so hasHeader is true
        // even if the caller changes nothing. It also switches the header permanently to
        // field-builder storage.
        bitField0_ |= 0x00000001;
        onChanged();
        return getHeaderFieldBuilder().getBuilder();
    }

    public ConfigFlagsOrBuilder getHeaderOrBuilder() {
        // Prefers the field builder's view, which may be a live nested builder rather than a built
        // message.
        if (headerBuilder_ != null) {
            return headerBuilder_.getMessageOrBuilder();
        } else {
            return header_;
        }
    }

    private SingleFieldBuilder<
            ConfigFlags, SettingsBuilder5, ConfigFlagsOrBuilder>
    getHeaderFieldBuilder() {
        if (headerBuilder_ == null) {
            // The builder starts from the current header_ value and takes over ownership. isClean
            // tells it whether change notifications are already pending.
            headerBuilder_ = new SingleFieldBuilder<
                    ConfigFlags, SettingsBuilder5, ConfigFlagsOrBuilder>(
                    header_,
                    getParentForChildren(),
                    isClean());
            // Nulling header_ ensures no stale copy is read; every accessor now checks
            // headerBuilder_ first.
            header_ = null;
        }
        return headerBuilder_;
    }

    private void ensureEntriesIsMutable() {
        // Copy-on-write: the first mutation after adopting a shared or frozen list copies it into
        // a new ArrayList and marks it owned. Later mutations reuse that copy.
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
            entries_ = new ArrayList<>(entries_);
            bitField0_ |= 0x00000002;
        }
    }

    public java.util.List<NamedPair> getEntriesList() {
        if (entriesBuilder_ == null) {
            // Returns a read-only view, so callers cannot bypass the ownership bit.
            return Collections.unmodifiableList(entries_);
        } else {
            return entriesBuilder_.getMessageList();
        }
    }

    public int getEntriesCount() {
        if (entriesBuilder_ == null) {
            return entries_.size();
        } else {
            return entriesBuilder_.getCount();
        }
    }

    public NamedPair getEntries(int index) {
        if (entriesBuilder_ == null) {
            // Indexes the active storage; an index outside 0..count-1 makes the underlying list or
            // builder throw.
            return entries_.get(index);
        } else {
            return entriesBuilder_.getMessage(index);
        }
    }

    public com.fenvetra.protocol.ConfigBuilder2 setItems(
            int index, NamedPair value) {
        int n = AgentState.branchFlag;
        if (entriesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The list is made private before the in-place set, so a list shared with a built
            // message is never altered.
            ensureEntriesIsMutable();
            entries_.set(index, value);
            onChanged();
            if (n != 0) {
                entriesBuilder_.setMessage(index, value);
            }
        } else {
            entriesBuilder_.setMessage(index, value);
        }
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 setItems(
            int index, NamePairBuilder builderForValue) {
        int n = AgentState.branchFlag;
        if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            // The value builder is built immediately and its result stored; it is not tracked
            // afterwards.
            entries_.set(index, builderForValue.build());
            onChanged();
            if (n != 0) {
                entriesBuilder_.setMessage(index, builderForValue.build());
            }
        } else {
            entriesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addItems(NamedPair value) {
        int n = AgentState.branchFlag;
        if (entriesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            // Each mutation ends with onChanged so a parent builder learns of the change.
            entries_.add(value);
            onChanged();
            if (n != 0) {
                entriesBuilder_.addMessage(value);
            }
        } else {
            entriesBuilder_.addMessage(value);
        }
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addItems(
            int index, NamedPair value) {
        int n = AgentState.branchFlag;
        if (entriesBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            // Inserts at the given position, shifting later entries one place right; index may
            // equal the current count to append.
            entries_.add(index, value);
            onChanged();
            if (n != 0) {
                entriesBuilder_.addMessage(index, value);
            }
        } else {
            entriesBuilder_.addMessage(index, value);
        }
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addItems(
            NamePairBuilder builderForValue) {
        int n = AgentState.branchFlag;
        if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            entries_.add(builderForValue.build());
            onChanged();
            if (n != 0) {
                entriesBuilder_.addMessage(builderForValue.build());
            }
        } else {
            entriesBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addItems(
            int index, NamePairBuilder builderForValue) {
        int n = AgentState.branchFlag;
        if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            entries_.add(index, builderForValue.build());
            onChanged();
            if (n != 0) {
                entriesBuilder_.addMessage(index, builderForValue.build());
            }
        } else {
            entriesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addAllItems(
            Iterable<? extends NamedPair> values) {
        int n = AgentState.branchFlag;
        if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            // Appends each element of the iterable in order to the owned list.
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, entries_);
            onChanged();
            if (n != 0) {
                entriesBuilder_.addAllMessages(values);
            }
        } else {
            entriesBuilder_.addAllMessages(values);
        }
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 clearItems() {
        int n = AgentState.branchFlag;
        if (entriesBuilder_ == null) {
            // Resetting to the shared empty list and clearing 0x2 avoids allocating; the next add
            // copies it.
            entries_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            if (n != 0) {
                entriesBuilder_.clear();
            }
        } else {
            entriesBuilder_.clear();
        }
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 removeItems(int index) {
        int n = AgentState.branchFlag;
        if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            // The list is made private before removal, so earlier built messages keep their
            // entries.
            entries_.remove(index);
            onChanged();
            if (n != 0) {
                entriesBuilder_.remove(index);
            }
        } else {
            entriesBuilder_.remove(index);
        }
        return this;
    }

    public NamePairBuilder getItemsBuilder(
            int index) {
        // Switches entries to field-builder storage permanently and returns a live nested builder
        // whose edits appear in the next build.
        return getEntriesFieldBuilder().getBuilder(index);
    }

    public EntryOrBuilder getEntriesOrBuilder(
            int index) {
        if (entriesBuilder_ == null) {
            // In plain-list mode each entry is its own OrBuilder view.
            return entries_.get(index);
        } else {
            return entriesBuilder_.getMessageOrBuilder(index);
        }
    }

    public java.util.List<? extends EntryOrBuilder>
    getEntriesOrBuilderList() {
        if (entriesBuilder_ != null) {
            return entriesBuilder_.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(entries_);
        }
    }

    public NamePairBuilder addItemsBuilder() {
        // Appends a default NamedPair and returns its builder for the caller to fill in.
        return getEntriesFieldBuilder().addBuilder(
                NamedPair.getDefaultInstance());
    }

    public NamePairBuilder addItemsBuilder(
            int index) {
        return getEntriesFieldBuilder().addBuilder(
                index, NamedPair.getDefaultInstance());
    }

    public java.util.List<NamePairBuilder>
    getItemsBuilderList() {
        return getEntriesFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<
            NamedPair, NamePairBuilder, EntryOrBuilder>
    getEntriesFieldBuilder() {
        if (entriesBuilder_ == null) {
            // The ownership bit is passed along so the field builder knows whether it may mutate
            // entries_ in place or must copy first.
            entriesBuilder_ = new RepeatedFieldBuilder<
                    NamedPair, NamePairBuilder, EntryOrBuilder>(
                    entries_,
                    ((bitField0_ & 0x00000002) == 0x00000002),
                    getParentForChildren(),
                    isClean());
            // From here on entries_ is null and every entries accessor goes through
            // entriesBuilder_.
            entries_ = null;
        }
        return entriesBuilder_;
    }

    public boolean hasStart() {
        // Presence of the first boolean; hasEnd returns its value, so the two must be read
        // together.
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean hasEnd() {
        return end_;
    }

    public com.fenvetra.protocol.ConfigBuilder2 setEnabled(boolean value) {
        // Setting a value always marks it present, even for false.
        bitField0_ |= 0x00000004;
        end_ = value;
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 clearEnabled() {
        // Clearing drops presence and resets the value to false.
        bitField0_ = (bitField0_ & ~0x00000004);
        end_ = false;
        onChanged();
        return this;
    }

    public boolean hasDuration() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean hasCount() {
        return count_;
    }

    public com.fenvetra.protocol.ConfigBuilder2 setVisible(boolean value) {
        bitField0_ |= 0x00000008;
        count_ = value;
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 clearVisible() {
        bitField0_ = (bitField0_ & ~0x00000008);
        count_ = false;
        onChanged();
        return this;
    }

    public boolean hasSource() {
        // Presence bit for the third boolean, whose value hasTarget returns.
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public boolean hasTarget() {
        return target_;
    }

    public com.fenvetra.protocol.ConfigBuilder2 setLocked(boolean value) {
        bitField0_ |= 0x00000010;
        target_ = value;
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 clearLocked() {
        bitField0_ = (bitField0_ & ~0x00000010);
        target_ = false;
        onChanged();
        return this;
    }

    private void ensureLabelsIsMutable() {
        // Copy-on-write for labels_: a shared or frozen list is copied into a new
        // LazyStringArrayList the first time it is changed.
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
            labels_ = new com.google.protobuf.LazyStringArrayList(labels_);
            bitField0_ |= 0x00000020;
        }
    }

    public java.util.List<String>
    getLabelsList() {
        // A read-only view over the current list object; a later copy-on-write replaces that
        // object and leaves this view on the old one.
        return Collections.unmodifiableList(labels_);
    }

    public int getLabelsCount() {
        return labels_.size();
    }

    public String getLabels(int index) {
        return labels_.get(index);
    }

    public com.google.protobuf.ByteString
    getLabelsBytes(int index) {
        // Returns the element at that index as bytes, converting from the String form if needed.
        return labels_.getByteString(index);
    }

    public com.fenvetra.protocol.ConfigBuilder2 setIncludes(
            int index, String value) {
        // Nulls are rejected before the copy-on-write step, so a failed call leaves the list
        // untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLabelsIsMutable();
        labels_.set(index, value);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addIncludes(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLabelsIsMutable();
        labels_.add(value);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addAllIncludes(
            Iterable<String> values) {
        ensureLabelsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, labels_);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 clearIncludes() {
        // Resets to the shared EMPTY list and clears ownership rather than emptying the current
        // list, which might be shared with a built message.
        labels_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addIncludesBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLabelsIsMutable();
        // Stores raw bytes; the lazy list decodes them on first String access.
        labels_.add(value);
        onChanged();
        return this;
    }

    private void ensureTagsIsMutable() {
        // Copy-on-write for tags_, with ownership tracked by bit 0x40.
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
            tags_ = new com.google.protobuf.LazyStringArrayList(tags_);
            bitField0_ |= 0x00000040;
        }
    }

    public java.util.List<String>
    getTagsList() {
        return Collections.unmodifiableList(tags_);
    }

    public int getTagsCount() {
        return tags_.size();
    }

    public String getTags(int index) {
        return tags_.get(index);
    }

    public com.google.protobuf.ByteString
    getTagsBytes(int index) {
        return tags_.getByteString(index);
    }

    public com.fenvetra.protocol.ConfigBuilder2 setExcludes(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.set(index, value);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addExcludes(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addAllExcludes(
            Iterable<String> values) {
        ensureTagsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, tags_);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 clearExcludes() {
        // Same reset-to-shared-empty rule as clearIncludes, for tags_.
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addExcludesBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
    }

    private void ensureValuesIsMutable() {
        // Copy-on-write for values_, with ownership tracked by bit 0x80.
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
            values_ = new com.google.protobuf.LazyStringArrayList(values_);
            bitField0_ |= 0x00000080;
        }
    }

    public java.util.List<String>
    getValuesList() {
        return Collections.unmodifiableList(values_);
    }

    public int getValuesCount() {
        return values_.size();
    }

    public String getValues(int index) {
        return values_.get(index);
    }

    public com.google.protobuf.ByteString
    getValuesBytes(int index) {
        return values_.getByteString(index);
    }

    public com.fenvetra.protocol.ConfigBuilder2 setIgnores(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values_.set(index, value);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addIgnores(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values_.add(value);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addAllIgnores(
            Iterable<String> values) {
        ensureValuesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, values_);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 clearIgnores() {
        // Same reset-to-shared-empty rule, for values_.
        values_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 addIgnoresBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values_.add(value);
        onChanged();
        return this;
    }

    public boolean hasDetails() {
        // Presence bit 0x100 is independent of the stored value, so an explicitly set empty string
        // still counts as present.
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public String getDetails() {
        Object ref = details_;
        // A ByteString is decoded as UTF-8 and cached back as a String so later calls skip the
        // decode.
        if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref)
                    .toStringUtf8();
            details_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getDetailsBytes() {
        Object ref = details_;
        if (ref instanceof String) {
            // Encodes the String as UTF-8 and caches the ByteString, so the field flips between
            // forms depending on which getter ran last.
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            details_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public com.fenvetra.protocol.ConfigBuilder2 setLabel(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        details_ = value;
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 clearLabel() {
        bitField0_ = (bitField0_ & ~0x00000100);
        // The reset value is taken from the default message instance rather than a literal.
        details_ = ConfigMessage.getDefaultInstance().getDetails();
        onChanged();
        return this;
    }

    public com.fenvetra.protocol.ConfigBuilder2 setLabelBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        // Raw bytes are stored without decoding; getDetails decodes them on first read.
        details_ = value;
        onChanged();
        return this;
    }

    static com.fenvetra.protocol.ConfigBuilder2 newBuilder() {
        // Package-level entry point; every new builder goes through the no-parent constructor.
        return create();
    }

    // The marker argument is ignored; it only selects this constructor.
    ConfigBuilder2(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
