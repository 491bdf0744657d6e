package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for ConfigurationRules. Each repeated message field lives either in a plain list or in a
 * RepeatedFieldBuilder, never both. Once the builder exists, the list field is null and every
 * access goes through the builder.
 */
public final class PayloadBuilder extends GeneratedMessage.Builder<PayloadBuilder> implements TransactionDefinitionOrBuilder {
    /**
     * Bits 1, 2, 4, 8, 16 and 256, 1024 mean this builder owns a private, mutable copy of names,
     * aliases, entries, items, records, rules and overrides. When a bit is clear, the list may be
     * shared or immutable and must be copied before it is written. Bits 32, 64, 128, 512 and 2048
     * through 16384 record which scalar fields were explicitly set.
     */
    private int bitField;
    private LazyStringList names;
    private LazyStringList aliases;
    private List<ProfileRecord> entries;
    private RepeatedFieldBuilder<ProfileRecord, ProtoMessageBuilder, SettingsOrBuilder5> entriesBuilder;
    private List<RecordEntry> items;
    private RepeatedFieldBuilder<RecordEntry, SettingBuilder, ConfigOrBuilder6> itemsBuilder;
    private List<EntryInfo> records;
    private RepeatedFieldBuilder<EntryInfo, MultiFieldMessageBuilder, TextFieldOrBuilder> recordsBuilder;
    private boolean enabled;
    private boolean verbose;
    private boolean active;
    private List<Detail> rules;
    private RepeatedFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> rulesBuilder;
    private boolean strict;
    private List<Detail> overrides;
    private RepeatedFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> overridesBuilder;
    private int timeout;
    private int retries;
    private boolean cached;
    private boolean trusted;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors5.getConfigurationRulesDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors5.getConfigurationRulesFieldAccessorTable().ensureFieldAccessorsInitialized(ConfigurationRules.class, PayloadBuilder.class);
    }

    private PayloadBuilder() {
        // Starts with shared empty lists and every ownership bit clear, so the first write copies
        // the list instead of mutating a shared instance.
        this.names = LazyStringArrayList.EMPTY;
        this.aliases = LazyStringArrayList.EMPTY;
        this.entries = Collections.emptyList();
        this.items = Collections.emptyList();
        this.records = Collections.emptyList();
        this.rules = Collections.emptyList();
        this.overrides = Collections.emptyList();
        // When ConfigurationRules.shouldUseFieldBuilders() is true, all five repeated fields switch to
        // nested builders up front.
        maybeForceBuilderInitialization();
    }

    private PayloadBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.names = LazyStringArrayList.EMPTY;
        this.aliases = LazyStringArrayList.EMPTY;
        this.entries = Collections.emptyList();
        this.items = Collections.emptyList();
        this.records = Collections.emptyList();
        this.rules = Collections.emptyList();
        this.overrides = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (ConfigurationRules.shouldUseFieldBuilders()) {
            getEntriesFieldBuilder();
            getItemsFieldBuilder();
            getRecordsFieldBuilder();
            getRulesFieldBuilder();
            getOverridesFieldBuilder();
        }
    }

    private static PayloadBuilder create() {
        return new PayloadBuilder();
    }

    @Override
    public PayloadBuilder clear() {
        // Every branch guarded by i != 0 is skipped when AgentState.flag is zero.
        int i = com.fenvetra.protocol.agent.util.AgentState.flag;
        super.clear();
        this.names = LazyStringArrayList.EMPTY;
        // -2 is ~1. Each "&= -N" below clears one bit, where N - 1 is that field's bit. For
        // example, -16385 clears bit 16384.
        this.bitField &= -2;
        this.aliases = LazyStringArrayList.EMPTY;
        this.bitField &= -3;
        // With no nested builder, the list is reset to the shared empty list and its ownership bit
        // is dropped. With a nested builder, the builder is emptied instead, and it stays the
        // holder of the field.
        if (this.entriesBuilder == null) {
            this.entries = Collections.emptyList();
            this.bitField &= -5;
            if (i != 0) {
                this.entriesBuilder.clear();
            }
        } else {
            this.entriesBuilder.clear();
        }
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -9;
            if (i != 0) {
                this.itemsBuilder.clear();
            }
        } else {
            this.itemsBuilder.clear();
        }
        if (this.recordsBuilder == null) {
            this.records = Collections.emptyList();
            this.bitField &= -17;
            if (i != 0) {
                this.recordsBuilder.clear();
            }
        } else {
            this.recordsBuilder.clear();
        }
        this.enabled = false;
        this.bitField &= -33;
        this.verbose = false;
        this.bitField &= -65;
        this.active = false;
        this.bitField &= -129;
        if (this.rulesBuilder == null) {
            this.rules = Collections.emptyList();
            this.bitField &= -257;
            if (i != 0) {
                this.rulesBuilder.clear();
            }
        } else {
            this.rulesBuilder.clear();
        }
        this.strict = false;
        this.bitField &= -513;
        if (this.overridesBuilder == null) {
            this.overrides = Collections.emptyList();
            this.bitField &= -1025;
            if (i != 0) {
                this.overridesBuilder.clear();
            }
        } else {
            this.overridesBuilder.clear();
        }
        this.timeout = 0;
        this.bitField &= -2049;
        this.retries = 0;
        this.bitField &= -4097;
        this.cached = false;
        this.bitField &= -8193;
        this.trusted = false;
        this.bitField &= -16385;
        return this;
    }

    @Override
    public PayloadBuilder clone() {
        // Copies through an immutable snapshot. The clone adopts the snapshot's lists without
        // copying, and copies them only on its first write.
        return create().mergeFromValue(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors5.getConfigurationRulesDescriptor();
    }

    @Override
    public ConfigurationRules getDefaultInstanceForType() {
        return ConfigurationRules.getDefaultInstance();
    }

    @Override
    public ConfigurationRules build() {
        ConfigurationRules result = buildPartial();
        // isInitialized() always returns true for this builder, so in practice build() behaves
        // like buildPartial().
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public ConfigurationRules buildPartial() {
        int i = com.fenvetra.protocol.agent.util.AgentState.flag;
        ConfigurationRules result = new ConfigurationRules(this, null);
        // Scalar presence is read from this snapshot, taken before the list bits below are
        // cleared.
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Freezing the owned list and clearing its bit lets the message share the list without
        // copying. A later write on this builder copies it again through ensureNamesIsMutable().
        if ((this.bitField & 1) == 1) {
            this.names = new UnmodifiableLazyStringList(this.names);
            this.bitField &= -2;
        }
        ConfigurationRules.setNames(result, this.names);
        if ((this.bitField & 2) == 2) {
            this.aliases = new UnmodifiableLazyStringList(this.aliases);
            this.bitField &= -3;
        }
        ConfigurationRules.setAliases(result, this.aliases);
        if (this.entriesBuilder == null) {
            if ((this.bitField & 4) == 4) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.bitField &= -5;
            }
            ConfigurationRules.setEntries(result, this.entries);
            if (i != 0) {
                ConfigurationRules.setEntries(result, this.entriesBuilder.build());
            }
        } else {
            // With a nested builder in use, the builder produces the immutable list itself.
            ConfigurationRules.setEntries(result, this.entriesBuilder.build());
        }
        if (this.itemsBuilder == null) {
            if ((this.bitField & 8) == 8) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -9;
            }
            ConfigurationRules.setItems(result, this.items);
            if (i != 0) {
                ConfigurationRules.setItems(result, this.itemsBuilder.build());
            }
        } else {
            ConfigurationRules.setItems(result, this.itemsBuilder.build());
        }
        if (this.recordsBuilder == null) {
            if ((this.bitField & 16) == 16) {
                this.records = Collections.unmodifiableList(this.records);
                this.bitField &= -17;
            }
            ConfigurationRules.setRecords(result, this.records);
            if (i != 0) {
                ConfigurationRules.setRecords(result, this.recordsBuilder.build());
            }
        } else {
            ConfigurationRules.setRecords(result, this.recordsBuilder.build());
        }
        // The message packs scalar presence into its own bits: 32→1, 64→2, 128→4, 512→8, 2048→16,
        // 4096→32, 8192→64, 16384→128. For example, if only enabled and timeout were set,
        // from_bitField is 32|2048 and to_bitField is 1|16 = 17. List ownership bits are not
        // carried over.
        if ((from_bitField & 32) == 32) {
            to_bitField = 0 | 1;
        }
        ConfigurationRules.setEnabled(result, this.enabled);
        if ((from_bitField & 64) == 64) {
            to_bitField |= 2;
        }
        ConfigurationRules.setVerbose(result, this.verbose);
        if ((from_bitField & 128) == 128) {
            to_bitField |= 4;
        }
        ConfigurationRules.setActive(result, this.active);
        if (this.rulesBuilder == null) {
            if ((this.bitField & 256) == 256) {
                this.rules = Collections.unmodifiableList(this.rules);
                this.bitField &= -257;
            }
            ConfigurationRules.setRules(result, this.rules);
            if (i != 0) {
                ConfigurationRules.setRules(result, this.rulesBuilder.build());
            }
        } else {
            ConfigurationRules.setRules(result, this.rulesBuilder.build());
        }
        if ((from_bitField & 512) == 512) {
            to_bitField |= 8;
        }
        ConfigurationRules.setStrict(result, this.strict);
        if (this.overridesBuilder == null) {
            if ((this.bitField & 1024) == 1024) {
                this.overrides = Collections.unmodifiableList(this.overrides);
                this.bitField &= -1025;
            }
            ConfigurationRules.setOverrides(result, this.overrides);
            if (i != 0) {
                ConfigurationRules.setOverrides(result, this.overridesBuilder.build());
            }
        } else {
            ConfigurationRules.setOverrides(result, this.overridesBuilder.build());
        }
        if ((from_bitField & 2048) == 2048) {
            to_bitField |= 16;
        }
        ConfigurationRules.setTimeout(result, this.timeout);
        if ((from_bitField & 4096) == 4096) {
            to_bitField |= 32;
        }
        ConfigurationRules.setRetries(result, this.retries);
        if ((from_bitField & 8192) == 8192) {
            to_bitField |= 64;
        }
        ConfigurationRules.setCached(result, this.cached);
        if ((from_bitField & 16384) == 16384) {
            to_bitField |= 128;
        }
        ConfigurationRules.setTrusted(result, this.trusted);
        ConfigurationRules.setBitField0(result, to_bitField);
        // Lets the parent know this builder is clean again, so later changes are reported through
        // onChanged().
        onBuilt();
        return result;
    }

    @Override
    public PayloadBuilder mergeFrom(Message other) {
        // A ConfigurationRules instance takes the typed field-by-field path. Any other message
        // falls back to the reflective merge in the superclass.
        if (other instanceof ConfigurationRules) {
            return mergeFromValue((ConfigurationRules) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public PayloadBuilder mergeFromValue(ConfigurationRules other) {
        int i = com.fenvetra.protocol.agent.util.AgentState.flag;
        // Merging the default instance changes nothing, so the method returns early without
        // calling onChanged().
        if (other == ConfigurationRules.getDefaultInstance()) {
            return this;
        }
        // Repeated fields are appended, never replaced, and an empty source list leaves this
        // builder's list as it is.
        if (!ConfigurationRules.getNamesRaw(other).isEmpty()) {
            // If this list is empty, the source's immutable list is adopted as-is, and its
            // ownership bit is cleared so the next write copies it first.
            if (this.names.isEmpty()) {
                this.names = ConfigurationRules.getNamesRaw(other);
                this.bitField &= -2;
                if (i != 0) {
                    ensureNamesIsMutable();
                }
            } else {
                ensureNamesIsMutable();
                this.names.addAll(ConfigurationRules.getNamesRaw(other));
            }
            onChanged();
        }
        if (!ConfigurationRules.getAliasesRaw(other).isEmpty()) {
            if (this.aliases.isEmpty()) {
                this.aliases = ConfigurationRules.getAliasesRaw(other);
                this.bitField &= -3;
                if (i != 0) {
                    ensureAliasesIsMutable();
                }
            } else {
                ensureAliasesIsMutable();
                this.aliases.addAll(ConfigurationRules.getAliasesRaw(other));
            }
            onChanged();
        }
        if (this.entriesBuilder == null) {
            if (!ConfigurationRules.getEntriesRaw(other).isEmpty()) {
                if (this.entries.isEmpty()) {
                    this.entries = ConfigurationRules.getEntriesRaw(other);
                    this.bitField &= -5;
                    if (i != 0) {
                        ensureEntriesIsMutable();
                    }
                } else {
                    ensureEntriesIsMutable();
                    this.entries.addAll(ConfigurationRules.getEntriesRaw(other));
                }
                onChanged();
            }
        }
        // Path for when a nested builder holds the field.
        if ((this.entriesBuilder != null || i != 0) && !ConfigurationRules.getEntriesRaw(other).isEmpty()) {
            // If the nested builder holds nothing, it is discarded and the source list is adopted
            // directly. A new builder is created again only if useEntriesFieldBuilder() says so;
            // otherwise the field goes back to the plain list.
            if (this.entriesBuilder.isEmpty()) {
                this.entriesBuilder.dispose();
                this.entriesBuilder = null;
                this.entries = ConfigurationRules.getEntriesRaw(other);
                this.bitField &= -5;
                this.entriesBuilder = ConfigurationRules.shouldUseFieldBuilders() ? getEntriesFieldBuilder() : null;
            } else {
                this.entriesBuilder.addAllMessages(ConfigurationRules.getEntriesRaw(other));
            }
        }
        if (this.itemsBuilder == null) {
            if (!ConfigurationRules.getItemsRaw(other).isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = ConfigurationRules.getItemsRaw(other);
                    this.bitField &= -9;
                    if (i != 0) {
                        ensureItemsIsMutable();
                    }
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(ConfigurationRules.getItemsRaw(other));
                }
                onChanged();
            }
        }
        if ((this.itemsBuilder != null || i != 0) && !ConfigurationRules.getItemsRaw(other).isEmpty()) {
            if (this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.dispose();
                this.itemsBuilder = null;
                this.items = ConfigurationRules.getItemsRaw(other);
                this.bitField &= -9;
                this.itemsBuilder = ConfigurationRules.shouldUseFieldBuilders() ? getItemsFieldBuilder() : null;
            } else {
                this.itemsBuilder.addAllMessages(ConfigurationRules.getItemsRaw(other));
            }
        }
        if (this.recordsBuilder == null) {
            if (!ConfigurationRules.getRecordsRaw(other).isEmpty()) {
                if (this.records.isEmpty()) {
                    this.records = ConfigurationRules.getRecordsRaw(other);
                    this.bitField &= -17;
                    if (i != 0) {
                        ensureRecordsIsMutable();
                    }
                } else {
                    ensureRecordsIsMutable();
                    this.records.addAll(ConfigurationRules.getRecordsRaw(other));
                }
                onChanged();
            }
        }
        if ((this.recordsBuilder != null || i != 0) && !ConfigurationRules.getRecordsRaw(other).isEmpty()) {
            if (this.recordsBuilder.isEmpty()) {
                this.recordsBuilder.dispose();
                this.recordsBuilder = null;
                this.records = ConfigurationRules.getRecordsRaw(other);
                this.bitField &= -17;
                this.recordsBuilder = ConfigurationRules.shouldUseFieldBuilders() ? getRecordsFieldBuilder() : null;
            } else {
                this.recordsBuilder.addAllMessages(ConfigurationRules.getRecordsRaw(other));
            }
        }
        // Scalars are copied only when present in the source, so an unset source field never
        // overwrites a value set here. The source's has-method checks presence, and its paired
        // getter (hasMode, hasPriority and so on) supplies the value.
        if (other.hasEnabled()) {
            setEnabled(other.hasMode());
        }
        if (other.hasScope()) {
            setVerbose(other.hasPriority());
        }
        if (other.hasLabel()) {
            setActive(other.hasDescription());
        }
        if (this.rulesBuilder == null) {
            if (!ConfigurationRules.getRulesRaw(other).isEmpty()) {
                if (this.rules.isEmpty()) {
                    this.rules = ConfigurationRules.getRulesRaw(other);
                    this.bitField &= -257;
                    if (i != 0) {
                        ensureRulesIsMutable();
                    }
                } else {
                    ensureRulesIsMutable();
                    this.rules.addAll(ConfigurationRules.getRulesRaw(other));
                }
                onChanged();
            }
        }
        if ((this.rulesBuilder != null || i != 0) && !ConfigurationRules.getRulesRaw(other).isEmpty()) {
            if (this.rulesBuilder.isEmpty()) {
                this.rulesBuilder.dispose();
                this.rulesBuilder = null;
                this.rules = ConfigurationRules.getRulesRaw(other);
                this.bitField &= -257;
                this.rulesBuilder = ConfigurationRules.shouldUseFieldBuilders() ? getRulesFieldBuilder() : null;
            } else {
                this.rulesBuilder.addAllMessages(ConfigurationRules.getRulesRaw(other));
            }
        }
        if (other.hasTimeout()) {
            setStrict(other.hasRetry());
        }
        if (this.overridesBuilder == null) {
            if (!ConfigurationRules.getOverridesRaw(other).isEmpty()) {
                if (this.overrides.isEmpty()) {
                    this.overrides = ConfigurationRules.getOverridesRaw(other);
                    this.bitField &= -1025;
                    if (i != 0) {
                        ensureOverridesIsMutable();
                    }
                } else {
                    ensureOverridesIsMutable();
                    this.overrides.addAll(ConfigurationRules.getOverridesRaw(other));
                }
                onChanged();
            }
        }
        if ((this.overridesBuilder != null || i != 0) && !ConfigurationRules.getOverridesRaw(other).isEmpty()) {
            if (this.overridesBuilder.isEmpty()) {
                this.overridesBuilder.dispose();
                this.overridesBuilder = null;
                this.overrides = ConfigurationRules.getOverridesRaw(other);
                this.bitField &= -1025;
                this.overridesBuilder = ConfigurationRules.shouldUseFieldBuilders() ? getOverridesFieldBuilder() : null;
            } else {
                this.overridesBuilder.addAllMessages(ConfigurationRules.getOverridesRaw(other));
            }
        }
        // The int fields follow the same rule. Source presence comes from hasActive and hasWeight,
        // and the values from getWeight and getOrder.
        if (other.hasActive()) {
            setTimeout(other.getWeight());
        }
        if (other.hasWeight()) {
            setRetries(other.getOrder());
        }
        if (other.hasOrder()) {
            setCached(other.hasOwner());
        }
        if (other.hasVersion()) {
            setTrusted(other.hasCreated());
        }
        // Unknown fields from the source are merged too, so data from unrecognized tags is kept.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        // There are no required fields to check, so any state counts as initialized.
        return true;
    }

    @Override
    public PayloadBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ConfigurationRules parsedMessage = null;
        try {
            // Parses into a fresh message and merges it, instead of writing fields in place.
            parsedMessage = (ConfigurationRules) ConfigurationRules.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error, whatever was read before the failure is still merged, in the
            // finally block, and then the exception is rethrown. The builder can therefore hold
            // partial data after a throw.
            parsedMessage = (ConfigurationRules) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromValue(parsedMessage);
            }
        }
        return this;
    }

    private void ensureNamesIsMutable() {
        // Copy-on-write: the list is copied once, and the bit then marks the copy as owned, so
        // later calls do nothing.
        if ((this.bitField & 1) != 1) {
            this.names = new LazyStringArrayList(this.names);
            this.bitField |= 1;
        }
    }

    public List<String> getNamesList() {
        // A read-only view over the live list, so later changes to the builder show through it.
        return Collections.unmodifiableList(this.names);
    }

    public int getNamesCount() {
        return this.names.size();
    }

    public String getNames(int index) {
        return (String) this.names.get(index);
    }

    public com.google.protobuf.ByteString getNamesBytes(int index) {
        // Returns the element as a ByteString, so a value added through addNamesBytes can be read
        // without decoding it.
        return this.names.getByteString(index);
    }

    public PayloadBuilder setNames(int index, String value) {
        // Null elements are rejected before the list is copied or changed, so a rejected call
        // leaves the builder untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNamesIsMutable();
        this.names.set(index, value);
        onChanged();
        return this;
    }

    public PayloadBuilder addNames(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNamesIsMutable();
        this.names.add(value);
        onChanged();
        return this;
    }

    public PayloadBuilder addAllNames(Iterable<String> values) {
        ensureNamesIsMutable();
        // Elements are appended to the owned copy. Null handling for the iterable is left to the
        // superclass helper.
        GeneratedMessage.Builder.addAll(values, this.names);
        onChanged();
        return this;
    }

    public PayloadBuilder clearNames() {
        // Goes back to the shared empty list instead of clearing in place, because the current
        // list may be shared with a built message.
        this.names = LazyStringArrayList.EMPTY;
        this.bitField &= -2;
        onChanged();
        return this;
    }

    public PayloadBuilder addNamesBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNamesIsMutable();
        // Stores the raw bytes. They are converted to a String only when read through getNames.
        this.names.add(value);
        onChanged();
        return this;
    }

    private void ensureAliasesIsMutable() {
        // Same copy-on-write rule as names, using bit 2.
        if ((this.bitField & 2) != 2) {
            this.aliases = new LazyStringArrayList(this.aliases);
            this.bitField |= 2;
        }
    }

    /**
     * Reads the aliases list.
     */
    public List<String> getValuesList() {
        return Collections.unmodifiableList(this.aliases);
    }

    public int getValuesCount() {
        return this.aliases.size();
    }

    public String getValues(int index) {
        return (String) this.aliases.get(index);
    }

    public com.google.protobuf.ByteString getValuesBytes(int index) {
        return this.aliases.getByteString(index);
    }

    public PayloadBuilder setAliases(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAliasesIsMutable();
        this.aliases.set(index, value);
        onChanged();
        return this;
    }

    public PayloadBuilder addAliases(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAliasesIsMutable();
        this.aliases.add(value);
        onChanged();
        return this;
    }

    public PayloadBuilder addAllAliases(Iterable<String> values) {
        ensureAliasesIsMutable();
        GeneratedMessage.Builder.addAll(values, this.aliases);
        onChanged();
        return this;
    }

    public PayloadBuilder clearAliases() {
        this.aliases = LazyStringArrayList.EMPTY;
        this.bitField &= -3;
        onChanged();
        return this;
    }

    public PayloadBuilder addAliasesBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAliasesIsMutable();
        this.aliases.add(value);
        onChanged();
        return this;
    }

    private void ensureEntriesIsMutable() {
        // Copy-on-write for entries, using bit 4. Used only while no nested builder exists.
        if ((this.bitField & 4) != 4) {
            this.entries = new ArrayList(this.entries);
            this.bitField |= 4;
        }
    }

    public List<ProfileRecord> getRulesList() {
        // Reads come from whichever holder currently owns entries: the plain list or the nested
        // builder.
        if (this.entriesBuilder == null) {
            return Collections.unmodifiableList(this.entries);
        }
        return this.entriesBuilder.getMessageList();
    }

    public int getRulesCount() {
        if (this.entriesBuilder == null) {
            return this.entries.size();
        }
        return this.entriesBuilder.getCount();
    }

    public ProfileRecord getRules(int index) {
        if (this.entriesBuilder == null) {
            return (ProfileRecord) this.entries.get(index);
        }
        return (ProfileRecord) this.entriesBuilder.getMessage(index);
    }

    /**
     * While no nested builder exists, null is rejected here before the list is touched.
     */
    public PayloadBuilder setEntries(int index, ProfileRecord value) {
        if (this.entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            this.entries.set(index, value);
            onChanged();
            // When AgentState.flag is zero, the call ends after updating the plain list.
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        // From here on, the nested builder holds the field and handles the change.
        this.entriesBuilder.setMessage(index, value);
        return this;
    }

    public PayloadBuilder setEntriesBuilder(int index, ProtoMessageBuilder builderForValue) {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            // The given builder is built right away, so later changes to it do not reach this
            // list.
            this.entries.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addEntries(ProfileRecord value) {
        if (this.entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            this.entries.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addMessage(value);
        return this;
    }

    public PayloadBuilder addEntriesAt(int index, ProfileRecord value) {
        if (this.entriesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            this.entries.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addMessage(index, value);
        return this;
    }

    public PayloadBuilder addEntriesBuilder(ProtoMessageBuilder builderForValue) {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            this.entries.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public PayloadBuilder addEntriesBuilderAt(int index, ProtoMessageBuilder builderForValue) {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            this.entries.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addAllEntries(Iterable<? extends ProfileRecord> values) {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            GeneratedMessage.Builder.addAll(values, this.entries);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.addAllMessages(values);
        return this;
    }

    public PayloadBuilder clearEntries() {
        if (this.entriesBuilder == null) {
            // Resets to the shared empty list and drops ownership, as clear() does.
            this.entries = Collections.emptyList();
            this.bitField &= -5;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.clear();
        return this;
    }

    public PayloadBuilder removeEntries(int index) {
        if (this.entriesBuilder == null) {
            ensureEntriesIsMutable();
            this.entries.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.entriesBuilder.remove(index);
        return this;
    }

    public ProtoMessageBuilder getEntriesBuilder(int index) {
        // Asking for an element builder forces the switch to a RepeatedFieldBuilder, permanently
        // for this builder instance.
        return (ProtoMessageBuilder) getEntriesFieldBuilder().getBuilder(index);
    }

    public SettingsOrBuilder5 getRuleOrBuilder(int index) {
        if (this.entriesBuilder == null) {
            return (SettingsOrBuilder5) this.entries.get(index);
        }
        return (SettingsOrBuilder5) this.entriesBuilder.getMessageOrBuilder(index);
    }

    public List<? extends SettingsOrBuilder5> getRuleOrBuilderList() {
        if (this.entriesBuilder != null) {
            return this.entriesBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.entries);
    }

    public ProtoMessageBuilder addEntriesBuilderNew() {
        // Appends a default element and returns its builder. Edits made through that builder show
        // up in later builds.
        return (ProtoMessageBuilder) getEntriesFieldBuilder().addBuilder(ProfileRecord.getDefaultMessage());
    }

    public ProtoMessageBuilder addEntriesBuilderNewAt(int index) {
        return (ProtoMessageBuilder) getEntriesFieldBuilder().addBuilder(index, ProfileRecord.getDefaultMessage());
    }

    public List<ProtoMessageBuilder> getEntriesBuilderList() {
        return getEntriesFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<ProfileRecord, ProtoMessageBuilder, SettingsOrBuilder5> getEntriesFieldBuilder() {
        if (this.entriesBuilder == null) {
            // Hands the current list and its ownership bit to the nested builder. The builder
            // copies the list only if it is not owned. Nulling the field enforces the rule that
            // only one holder is live.
            this.entriesBuilder = new RepeatedFieldBuilder(this.entries, (this.bitField & 4) == 4, getParentForChildren(), isClean());
            this.entries = null;
        }
        return this.entriesBuilder;
    }

    private void ensureItemsIsMutable() {
        if ((this.bitField & 8) != 8) {
            // Copy-on-write for items, using bit 8.
            this.items = new ArrayList(this.items);
            this.bitField |= 8;
        }
    }

    public List<RecordEntry> getMatchesList() {
        if (this.itemsBuilder == null) {
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder.getMessageList();
    }

    public int getMatchesCount() {
        if (this.itemsBuilder == null) {
            return this.items.size();
        }
        return this.itemsBuilder.getCount();
    }

    public RecordEntry getMatches(int index) {
        if (this.itemsBuilder == null) {
            return (RecordEntry) this.items.get(index);
        }
        return (RecordEntry) this.itemsBuilder.getMessage(index);
    }

    public PayloadBuilder setItems(int index, RecordEntry value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.items.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, value);
        return this;
    }

    public PayloadBuilder setItemsBuilder(int index, SettingBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addItems(RecordEntry value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.items.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(value);
        return this;
    }

    public PayloadBuilder addItemsAt(int index, RecordEntry value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.items.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, value);
        return this;
    }

    public PayloadBuilder addItemsBuilder(SettingBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public PayloadBuilder addItemsBuilderAt(int index, SettingBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addAllItems(Iterable<? extends RecordEntry> values) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            GeneratedMessage.Builder.addAll(values, this.items);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addAllMessages(values);
        return this;
    }

    public PayloadBuilder clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -9;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    public PayloadBuilder removeItems(int index) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    public SettingBuilder getItemsBuilder(int index) {
        return (SettingBuilder) getItemsFieldBuilder().getBuilder(index);
    }

    public ConfigOrBuilder6 getMatchOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return (ConfigOrBuilder6) this.items.get(index);
        }
        return (ConfigOrBuilder6) this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ConfigOrBuilder6> getMatchOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    public SettingBuilder addItemsBuilderNew() {
        return (SettingBuilder) getItemsFieldBuilder().addBuilder(RecordEntry.getDefaultInstance());
    }

    public SettingBuilder addItemsBuilderNewAt(int index) {
        return (SettingBuilder) getItemsFieldBuilder().addBuilder(index, RecordEntry.getDefaultInstance());
    }

    public List<SettingBuilder> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<RecordEntry, SettingBuilder, ConfigOrBuilder6> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            // Same hand-off as for entries: the list and bit 8 go to the nested builder, and the
            // field is nulled.
            this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 8) == 8, getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    private void ensureRecordsIsMutable() {
        // Copy-on-write for records, using bit 16.
        if ((this.bitField & 16) != 16) {
            this.records = new ArrayList(this.records);
            this.bitField |= 16;
        }
    }

    public List<EntryInfo> getFiltersList() {
        if (this.recordsBuilder == null) {
            return Collections.unmodifiableList(this.records);
        }
        return this.recordsBuilder.getMessageList();
    }

    public int getFiltersCount() {
        if (this.recordsBuilder == null) {
            return this.records.size();
        }
        return this.recordsBuilder.getCount();
    }

    public EntryInfo getFilters(int index) {
        if (this.recordsBuilder == null) {
            return (EntryInfo) this.records.get(index);
        }
        return (EntryInfo) this.recordsBuilder.getMessage(index);
    }

    public PayloadBuilder setRecords(int index, EntryInfo value) {
        if (this.recordsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordsIsMutable();
            this.records.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.recordsBuilder.setMessage(index, value);
        return this;
    }

    public PayloadBuilder setRecordsBuilder(int index, MultiFieldMessageBuilder builderForValue) {
        if (this.recordsBuilder == null) {
            ensureRecordsIsMutable();
            this.records.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.recordsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addRecords(EntryInfo value) {
        if (this.recordsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordsIsMutable();
            this.records.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.recordsBuilder.addMessage(value);
        return this;
    }

    public PayloadBuilder addRecordsAt(int index, EntryInfo value) {
        if (this.recordsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordsIsMutable();
            this.records.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.recordsBuilder.addMessage(index, value);
        return this;
    }

    public PayloadBuilder addRecordsBuilder(MultiFieldMessageBuilder builderForValue) {
        if (this.recordsBuilder == null) {
            ensureRecordsIsMutable();
            this.records.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.recordsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public PayloadBuilder addRecordsBuilderAt(int index, MultiFieldMessageBuilder builderForValue) {
        if (this.recordsBuilder == null) {
            ensureRecordsIsMutable();
            this.records.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.recordsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addAllRecords(Iterable<? extends EntryInfo> values) {
        if (this.recordsBuilder == null) {
            ensureRecordsIsMutable();
            GeneratedMessage.Builder.addAll(values, this.records);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.recordsBuilder.addAllMessages(values);
        return this;
    }

    public PayloadBuilder clearRecords() {
        if (this.recordsBuilder == null) {
            this.records = Collections.emptyList();
            this.bitField &= -17;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.recordsBuilder.clear();
        return this;
    }

    public PayloadBuilder removeRecords(int index) {
        if (this.recordsBuilder == null) {
            ensureRecordsIsMutable();
            this.records.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.recordsBuilder.remove(index);
        return this;
    }

    public MultiFieldMessageBuilder getRecordsBuilder(int index) {
        return (MultiFieldMessageBuilder) getRecordsFieldBuilder().getBuilder(index);
    }

    public TextFieldOrBuilder getFilterOrBuilder(int index) {
        if (this.recordsBuilder == null) {
            return (TextFieldOrBuilder) this.records.get(index);
        }
        return (TextFieldOrBuilder) this.recordsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends TextFieldOrBuilder> getFilterOrBuilderList() {
        if (this.recordsBuilder != null) {
            return this.recordsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.records);
    }

    public MultiFieldMessageBuilder addRecordsBuilderNew() {
        return (MultiFieldMessageBuilder) getRecordsFieldBuilder().addBuilder(EntryInfo.defaultInstance());
    }

    public MultiFieldMessageBuilder addRecordsBuilderNewAt(int index) {
        return (MultiFieldMessageBuilder) getRecordsFieldBuilder().addBuilder(index, EntryInfo.defaultInstance());
    }

    public List<MultiFieldMessageBuilder> getRecordsBuilderList() {
        return getRecordsFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<EntryInfo, MultiFieldMessageBuilder, TextFieldOrBuilder> getRecordsFieldBuilder() {
        if (this.recordsBuilder == null) {
            // Same hand-off as for entries, using bit 16.
            this.recordsBuilder = new RepeatedFieldBuilder(this.records, (this.bitField & 16) == 16, getParentForChildren(), isClean());
            this.records = null;
        }
        return this.recordsBuilder;
    }

    public boolean hasEnabled() {
        // Presence of enabled is bit 32. hasMode returns its value.
        return (this.bitField & 32) == 32;
    }

    public boolean hasMode() {
        return this.enabled;
    }

    public PayloadBuilder setEnabled(boolean value) {
        // Setting marks the field present even when the value is false, so a merge from this
        // builder will copy it.
        this.bitField |= 32;
        this.enabled = value;
        onChanged();
        return this;
    }

    public PayloadBuilder clearEnabled() {
        // Clears presence and restores the default, false.
        this.bitField &= -33;
        this.enabled = false;
        onChanged();
        return this;
    }

    public boolean hasScope() {
        // Presence of verbose is bit 64. hasPriority returns its value.
        return (this.bitField & 64) == 64;
    }

    public boolean hasPriority() {
        return this.verbose;
    }

    public PayloadBuilder setVerbose(boolean value) {
        this.bitField |= 64;
        this.verbose = value;
        onChanged();
        return this;
    }

    public PayloadBuilder clearVerbose() {
        this.bitField &= -65;
        this.verbose = false;
        onChanged();
        return this;
    }

    public boolean hasLabel() {
        // Presence of active is bit 128. hasDescription returns its value.
        return (this.bitField & 128) == 128;
    }

    public boolean hasDescription() {
        return this.active;
    }

    public PayloadBuilder setActive(boolean value) {
        this.bitField |= 128;
        this.active = value;
        onChanged();
        return this;
    }

    public PayloadBuilder clearActive() {
        this.bitField &= -129;
        this.active = false;
        onChanged();
        return this;
    }

    private void ensureRulesIsMutable() {
        // Copy-on-write for rules, using bit 256.
        if ((this.bitField & 256) != 256) {
            this.rules = new ArrayList(this.rules);
            this.bitField |= 256;
        }
    }

    public List<Detail> getTagsList() {
        if (this.rulesBuilder == null) {
            return Collections.unmodifiableList(this.rules);
        }
        return this.rulesBuilder.getMessageList();
    }

    public int getTagsCount() {
        if (this.rulesBuilder == null) {
            return this.rules.size();
        }
        return this.rulesBuilder.getCount();
    }

    public Detail getTags(int index) {
        if (this.rulesBuilder == null) {
            return (Detail) this.rules.get(index);
        }
        return (Detail) this.rulesBuilder.getMessage(index);
    }

    public PayloadBuilder setRules(int index, Detail value) {
        if (this.rulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRulesIsMutable();
            this.rules.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.rulesBuilder.setMessage(index, value);
        return this;
    }

    public PayloadBuilder setRulesBuilder(int index, AgentConfigBuilder2 builderForValue) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.rulesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addRules(Detail value) {
        if (this.rulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRulesIsMutable();
            this.rules.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(value);
        return this;
    }

    public PayloadBuilder addRulesAt(int index, Detail value) {
        if (this.rulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRulesIsMutable();
            this.rules.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(index, value);
        return this;
    }

    public PayloadBuilder addRulesBuilder(AgentConfigBuilder2 builderForValue) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public PayloadBuilder addRulesBuilderAt(int index, AgentConfigBuilder2 builderForValue) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addAllRules(Iterable<? extends Detail> values) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            GeneratedMessage.Builder.addAll(values, this.rules);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addAllMessages(values);
        return this;
    }

    public PayloadBuilder clearRules() {
        if (this.rulesBuilder == null) {
            this.rules = Collections.emptyList();
            this.bitField &= -257;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.rulesBuilder.clear();
        return this;
    }

    public PayloadBuilder removeRules(int index) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.rulesBuilder.remove(index);
        return this;
    }

    public AgentConfigBuilder2 getRulesBuilder(int index) {
        return (AgentConfigBuilder2) getRulesFieldBuilder().getBuilder(index);
    }

    public DetailOrBuilder getExtensions(int index) {
        if (this.rulesBuilder == null) {
            return (DetailOrBuilder) this.rules.get(index);
        }
        return (DetailOrBuilder) this.rulesBuilder.getMessageOrBuilder(index);
    }

    public List<? extends DetailOrBuilder> getExtensionsList() {
        if (this.rulesBuilder != null) {
            return this.rulesBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.rules);
    }

    public AgentConfigBuilder2 addRulesBuilderNew() {
        return (AgentConfigBuilder2) getRulesFieldBuilder().addBuilder(Detail.getDefaultInstance());
    }

    public AgentConfigBuilder2 addRulesBuilderNewAt(int index) {
        return (AgentConfigBuilder2) getRulesFieldBuilder().addBuilder(index, Detail.getDefaultInstance());
    }

    public List<AgentConfigBuilder2> getRulesBuilderList() {
        return getRulesFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> getRulesFieldBuilder() {
        if (this.rulesBuilder == null) {
            // Same hand-off as for entries, using bit 256.
            this.rulesBuilder = new RepeatedFieldBuilder(this.rules, (this.bitField & 256) == 256, getParentForChildren(), isClean());
            this.rules = null;
        }
        return this.rulesBuilder;
    }

    public boolean hasTimeout() {
        // Presence of strict is bit 512. hasRetry returns its value.
        return (this.bitField & 512) == 512;
    }

    public boolean hasRetry() {
        return this.strict;
    }

    public PayloadBuilder setStrict(boolean value) {
        this.bitField |= 512;
        this.strict = value;
        onChanged();
        return this;
    }

    public PayloadBuilder clearStrict() {
        this.bitField &= -513;
        this.strict = false;
        onChanged();
        return this;
    }

    private void ensureOverridesIsMutable() {
        // Copy-on-write for overrides, using bit 1024. Overrides and rules hold the same element
        // type, but each has its own list and bit.
        if ((this.bitField & 1024) != 1024) {
            this.overrides = new ArrayList(this.overrides);
            this.bitField |= 1024;
        }
    }

    public List<Detail> getLimitsList() {
        if (this.overridesBuilder == null) {
            return Collections.unmodifiableList(this.overrides);
        }
        return this.overridesBuilder.getMessageList();
    }

    public int getLimitsCount() {
        if (this.overridesBuilder == null) {
            return this.overrides.size();
        }
        return this.overridesBuilder.getCount();
    }

    public Detail getLimits(int index) {
        if (this.overridesBuilder == null) {
            return (Detail) this.overrides.get(index);
        }
        return (Detail) this.overridesBuilder.getMessage(index);
    }

    public PayloadBuilder setOverrides(int index, Detail value) {
        if (this.overridesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOverridesIsMutable();
            this.overrides.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.overridesBuilder.setMessage(index, value);
        return this;
    }

    public PayloadBuilder setOverridesBuilder(int index, AgentConfigBuilder2 builderForValue) {
        if (this.overridesBuilder == null) {
            ensureOverridesIsMutable();
            this.overrides.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.overridesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addOverrides(Detail value) {
        if (this.overridesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOverridesIsMutable();
            this.overrides.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.overridesBuilder.addMessage(value);
        return this;
    }

    public PayloadBuilder addOverridesAt(int index, Detail value) {
        if (this.overridesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOverridesIsMutable();
            this.overrides.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.overridesBuilder.addMessage(index, value);
        return this;
    }

    public PayloadBuilder addOverridesBuilder(AgentConfigBuilder2 builderForValue) {
        if (this.overridesBuilder == null) {
            ensureOverridesIsMutable();
            this.overrides.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.overridesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public PayloadBuilder addOverridesBuilderAt(int index, AgentConfigBuilder2 builderForValue) {
        if (this.overridesBuilder == null) {
            ensureOverridesIsMutable();
            this.overrides.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.overridesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    public PayloadBuilder addAllOverrides(Iterable<? extends Detail> values) {
        if (this.overridesBuilder == null) {
            ensureOverridesIsMutable();
            GeneratedMessage.Builder.addAll(values, this.overrides);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.overridesBuilder.addAllMessages(values);
        return this;
    }

    public PayloadBuilder clearOverrides() {
        if (this.overridesBuilder == null) {
            this.overrides = Collections.emptyList();
            this.bitField &= -1025;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.overridesBuilder.clear();
        return this;
    }

    public PayloadBuilder removeOverrides(int index) {
        if (this.overridesBuilder == null) {
            ensureOverridesIsMutable();
            this.overrides.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.flag == 0) {
                return this;
            }
        }
        this.overridesBuilder.remove(index);
        return this;
    }

    public AgentConfigBuilder2 getOverridesBuilder(int index) {
        return (AgentConfigBuilder2) getOverridesFieldBuilder().getBuilder(index);
    }

    public DetailOrBuilder getOption(int index) {
        if (this.overridesBuilder == null) {
            return (DetailOrBuilder) this.overrides.get(index);
        }
        return (DetailOrBuilder) this.overridesBuilder.getMessageOrBuilder(index);
    }

    public List<? extends DetailOrBuilder> getOptionsList() {
        if (this.overridesBuilder != null) {
            return this.overridesBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.overrides);
    }

    public AgentConfigBuilder2 addOverridesBuilderNew() {
        return (AgentConfigBuilder2) getOverridesFieldBuilder().addBuilder(Detail.getDefaultInstance());
    }

    public AgentConfigBuilder2 addOverridesBuilderNewAt(int index) {
        return (AgentConfigBuilder2) getOverridesFieldBuilder().addBuilder(index, Detail.getDefaultInstance());
    }

    public List<AgentConfigBuilder2> getOverridesBuilderList() {
        return getOverridesFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<Detail, AgentConfigBuilder2, DetailOrBuilder> getOverridesFieldBuilder() {
        if (this.overridesBuilder == null) {
            // Same hand-off as for entries, using bit 1024.
            this.overridesBuilder = new RepeatedFieldBuilder(this.overrides, (this.bitField & 1024) == 1024, getParentForChildren(), isClean());
            this.overrides = null;
        }
        return this.overridesBuilder;
    }

    public boolean hasActive() {
        // Presence of timeout is bit 2048. getWeight returns its value, and clearTimeout resets it
        // to 0.
        return (this.bitField & 2048) == 2048;
    }

    public int getWeight() {
        return this.timeout;
    }

    public PayloadBuilder setTimeout(int value) {
        this.bitField |= 2048;
        this.timeout = value;
        onChanged();
        return this;
    }

    public PayloadBuilder clearTimeout() {
        this.bitField &= -2049;
        this.timeout = 0;
        onChanged();
        return this;
    }

    public boolean hasWeight() {
        // Presence of retries is bit 4096. getOrder returns its value.
        return (this.bitField & 4096) == 4096;
    }

    public int getOrder() {
        return this.retries;
    }

    public PayloadBuilder setRetries(int value) {
        this.bitField |= 4096;
        this.retries = value;
        onChanged();
        return this;
    }

    public PayloadBuilder clearRetries() {
        this.bitField &= -4097;
        this.retries = 0;
        onChanged();
        return this;
    }

    public boolean hasOrder() {
        // Presence of cached is bit 8192. hasOwner returns its value.
        return (this.bitField & 8192) == 8192;
    }

    public boolean hasOwner() {
        return this.cached;
    }

    public PayloadBuilder setCached(boolean value) {
        this.bitField |= 8192;
        this.cached = value;
        onChanged();
        return this;
    }

    public PayloadBuilder clearCached() {
        this.bitField &= -8193;
        this.cached = false;
        onChanged();
        return this;
    }

    public boolean hasVersion() {
        // Presence of trusted is bit 16384. hasVersion checks it, and hasCreated returns the
        // value.
        return (this.bitField & 16384) == 16384;
    }

    public boolean hasCreated() {
        return this.trusted;
    }

    public PayloadBuilder setTrusted(boolean value) {
        this.bitField |= 16384;
        this.trusted = value;
        onChanged();
        return this;
    }

    public PayloadBuilder clearTrusted() {
        this.bitField &= -16385;
        this.trusted = false;
        onChanged();
        return this;
    }

    static PayloadBuilder newBuilder() {
        return create();
    }

    /**
     * Constructor for a nested builder. The parent is told about changes through onChanged(), and
     * the second argument is unused.
     */
    PayloadBuilder(Object parent, BuilderMarker unused) {
        this(parent);
    }
}
