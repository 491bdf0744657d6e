/*
 * Builds SnapshotMessage2 protobuf messages, holding one nested message (settings, stored in the
 * message as its header), two repeated message lists (rules as entries, filters as links), four
 * scalars and two strings. Each message field lives either as a plain value or list, or, once a
 * builder-returning accessor or initFields asks for it, inside a lazily created field builder,
 * after which the plain field is nulled and every access takes the builder branch. Presence and
 * list ownership share the bits mask, which buildPartial translates into the message's own bit
 * layout. mergeConfig does the merging for clone, mergeFrom(Message) and stream parsing.
 */
package com.fenvetra.protocol;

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

public final class ConfigBuilder4 extends GeneratedMessage.Builder<ConfigBuilder4> implements ConfigOrBuilder3 {
    /**
     * Bit 1 marks settings as present, bits 2 and 4 mark the rules and filters lists as private
     * mutable copies, and bits 8, 16, 32, 64, 128 and 256 mark enabled, strict, trace, level, name
     * and label as present.
     */
    private int bits;
    /**
     * Holds the value only until getSettingsFieldBuilder moves it into settingsBuilder, which sets
     * this field to null.
     */
    private TaggedValue settings = TaggedValue.obtainDefaultInstance();
    private SingleFieldBuilder<TaggedValue, FrameBuilder, ConfigRuleOrBuilder> settingsBuilder;
    /**
     * Starts as the shared immutable empty list, and it may also be a list taken by reference from
     * a merged or built message, so it must be copied (bit 2 clear) before any write.
     */
    private List<NodeInfo2> rules = Collections.emptyList();
    private RepeatedFieldBuilder<NodeInfo2, RecordBuilder7, ConfigOrBuilder2> rulesBuilder;
    /**
     * Follows the same copy-on-write rule as rules, tracked by bit 4 instead of bit 2.
     */
    private List<TaggedNameValues> filters = Collections.emptyList();
    private RepeatedFieldBuilder<TaggedNameValues, PropertyBundleBuilder, NamedValueOrBuilder> filtersBuilder;
    private boolean enabled;
    private boolean strict;
    private boolean trace;
    private int level;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes convert between the two on
     * demand and cache the result here.
     */
    private Object name = "";
    /**
     * Uses the same String-or-ByteString caching as name, and is copied into the message's
     * description.
     */
    private Object label = "";

    public static final Descriptors.Descriptor descriptor() {
        return ProtoDescriptors2.getSnapshotMessageDescriptor();
    }

    /**
     * The accessor table binds reflective field access on SnapshotMessage2 to this builder class,
     * so generic descriptor-based code can read and write these fields.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getSnapshotMessageAccessorTable().ensureFieldAccessorsInitialized(
                SnapshotMessage2.class, ConfigBuilder4.class);
    }

    private ConfigBuilder4() {
        initFields();
    }

    private ConfigBuilder4(Object parent) {
        super(BuilderParents.parent(parent));
        initFields();
    }

    /**
     * When shouldUseFieldBuilders is true, all three field builders are created at once, so the
     * plain settings, rules and filters fields are null from construction on; otherwise they stay
     * in plain form until a builder accessor is called.
     */
    private void initFields() {
        if (SnapshotMessage2.shouldUseFieldBuilders()) {
            getSettingsFieldBuilder();
            getRulesFieldBuilder();
            getFiltersFieldBuilder();
        }
    }

    private static ConfigBuilder4 create() {
        return new ConfigBuilder4();
    }

    /**
     * Resets every field and clears its presence bit; a field builder that already exists is
     * cleared in place rather than dropped, so any child builders handed out earlier remain
     * attached to it.
     */
    @Override
    public ConfigBuilder4 clear() {
        int guardFlag = AgentState.guardFlag;
        super.clear();
        if (this.settingsBuilder == null) {
            this.settings = TaggedValue.obtainDefaultInstance();
            if (guardFlag != 0) {
                this.settingsBuilder.clear();
            }
        } else {
            this.settingsBuilder.clear();
        }
        // -2 is ~1, so only the settings bit is cleared; for example 0b1011 & -2 gives 0b1010.
        this.bits &= -2;
        if (this.rulesBuilder == null) {
            this.rules = Collections.emptyList();
            // Clearing bit 2 records that rules now points at the shared empty list, so the next
            // mutation copies it before writing.
            this.bits &= -3;
            if (guardFlag != 0) {
                this.rulesBuilder.clear();
            }
        } else {
            this.rulesBuilder.clear();
        }
        if (this.filtersBuilder == null) {
            this.filters = Collections.emptyList();
            this.bits &= -5;
            if (guardFlag != 0) {
                this.filtersBuilder.clear();
            }
        } else {
            this.filtersBuilder.clear();
        }
        this.enabled = false;
        // Each negative mask is the complement of one presence bit: -9 clears 8, -17 clears 16,
        // and so on up to -257 clearing 256.
        this.bits &= -9;
        this.strict = false;
        this.bits &= -17;
        this.trace = false;
        this.bits &= -33;
        this.level = 0;
        this.bits &= -65;
        this.name = "";
        this.bits &= -129;
        this.label = "";
        this.bits &= -257;
        return this;
    }

    @Override
    public ConfigBuilder4 clone() {
        // The copy passes through buildPartial, so any list frozen there is then shared by
        // reference between this builder and the clone until either one copies it on its next
        // write.
        return create().mergeConfig(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getSnapshotMessageDescriptor();
    }

    @Override
    public SnapshotMessage2 getDefaultInstanceForType() {
        return SnapshotMessage2.getDefaultInstance();
    }

    @Override
    public SnapshotMessage2 build() {
        // The check uses the built message's isInitialized, not the builder's own, which always
        // returns true.
        SnapshotMessage2 result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public SnapshotMessage2 buildPartial() {
        int guardFlag = AgentState.guardFlag;
        SnapshotMessage2 result = new SnapshotMessage2(this, null);
        // This snapshot is taken before the list bits 2 and 4 are cleared below, and it is what
        // the scalar and string presence bits are read from.
        int from_bitField = this.bits;
        // The list fields have no presence bit in the message, so later bits shift down.
        int to_bitField = 0;
        // Worked example: bits = 1 | 8 | 128 (settings, enabled, name present) maps to 1 | 2 | 32
        // = 35 in the message.
        if ((this.bits & 1) == 1) {
            to_bitField = 0 | 1;
        }
        if (this.settingsBuilder == null) {
            SnapshotMessage2.setHeader(result, this.settings);
            if (guardFlag != 0) {
                SnapshotMessage2.setHeader(result, (TaggedValue) this.settingsBuilder.build());
            }
        } else {
            SnapshotMessage2.setHeader(result, (TaggedValue) this.settingsBuilder.build());
        }
        if (this.rulesBuilder == null) {
            // Wrapping the list as read-only and dropping bit 2 lets the built message and this
            // builder share the same list; any later edit through ensureRulesIsMutable copies it
            // first, so the built message never changes.
            if ((this.bits & 2) == 2) {
                this.rules = Collections.unmodifiableList(this.rules);
                this.bits &= -3;
            }
            SnapshotMessage2.setEntries(result, this.rules);
            if (guardFlag != 0) {
                SnapshotMessage2.setEntries(result, this.rulesBuilder.build());
            }
        } else {
            SnapshotMessage2.setEntries(result, this.rulesBuilder.build());
        }
        if (this.filtersBuilder == null) {
            // Freezes filters with the same share-then-copy scheme as rules, using bit 4.
            if ((this.bits & 4) == 4) {
                this.filters = Collections.unmodifiableList(this.filters);
                this.bits &= -5;
            }
            SnapshotMessage2.setLinks(result, this.filters);
            if (guardFlag != 0) {
                SnapshotMessage2.setLinks(result, this.filtersBuilder.build());
            }
        } else {
            SnapshotMessage2.setLinks(result, this.filtersBuilder.build());
        }
        // Message bit 2 stands for enabled; the value itself is copied whatever the bit, and an
        // unset field just carries its default.
        if ((from_bitField & 8) == 8) {
            to_bitField |= 2;
        }
        SnapshotMessage2.setActive(result, this.enabled);
        if ((from_bitField & 16) == 16) {
            to_bitField |= 4;
        }
        SnapshotMessage2.setComplete(result, this.strict);
        if ((from_bitField & 32) == 32) {
            to_bitField |= 8;
        }
        SnapshotMessage2.setSampled(result, this.trace);
        if ((from_bitField & 64) == 64) {
            to_bitField |= 16;
        }
        SnapshotMessage2.setPriority(result, this.level);
        if ((from_bitField & 128) == 128) {
            to_bitField |= 32;
        }
        // The raw Object is passed through, so a String or ByteString reaches the message without
        // conversion.
        SnapshotMessage2.setName(result, this.name);
        if ((from_bitField & 256) == 256) {
            to_bitField |= 64;
        }
        SnapshotMessage2.setDescription(result, this.label);
        // The bit mask is written after all field values, and only bits derived from the
        // from_bitField snapshot and the settings check are set.
        SnapshotMessage2.setBitField(result, to_bitField);
        // Lets the base builder record that its current state has been built.
        onBuilt();
        return result;
    }

    @Override
    public ConfigBuilder4 mergeFrom(Message other) {
        // A same-type message takes the typed merge; any other message falls back to the base
        // class's descriptor-driven merge.
        if (other instanceof SnapshotMessage2) {
            return mergeConfig((SnapshotMessage2) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Merge rules: a present header is merged field by field into settings, repeated lists are
     * appended after the existing elements, scalars and strings are overwritten only when present
     * in other, and unknown fields are merged last.
     */
    public ConfigBuilder4 mergeConfig(SnapshotMessage2 other) {
        int guardFlag = AgentState.guardFlag;
        // The identity test against the default instance makes merging an untouched default a
        // no-op.
        if (other == SnapshotMessage2.getDefaultInstance()) {
            return this;
        }
        if (other.hasHeader()) {
            mergeSettings(other.getHeader());
        }
        mergeRules: {
            if (this.rulesBuilder == null) {
                // If other has no entries, the rules list and its bit stay as they are.
                if (SnapshotMessage2.getEntriesForBuilder(other).isEmpty()) {
                    break mergeRules;
                }
                // An empty local list adopts other's list by reference with bit 2 cleared, so the
                // first later write copies it instead of writing into other's list.
                if (this.rules.isEmpty()) {
                    this.rules = SnapshotMessage2.getEntriesForBuilder(other);
                    this.bits &= -3;
                    if (guardFlag != 0) {
                        ensureRulesIsMutable();
                    }
                } else {
                    // Copy first, then append; for example 2 local rules merged with 3 from other
                    // give 5, with the local ones first.
                    ensureRulesIsMutable();
                    this.rules.addAll(SnapshotMessage2.getEntriesForBuilder(other));
                }
                onChanged();
                if (guardFlag == 0) {
                    break mergeRules;
                }
            }
            // In builder mode, an empty field builder is disposed and replaced by other's list,
            // then recreated around it only when shouldUseFieldBuilders; a non-empty one gets
            // other's messages appended.
            if (!SnapshotMessage2.getEntriesForBuilder(other).isEmpty()) {
                if (this.rulesBuilder.isEmpty()) {
                    this.rulesBuilder.dispose();
                    this.rulesBuilder = null;
                    this.rules = SnapshotMessage2.getEntriesForBuilder(other);
                    this.bits &= -3;
                    this.rulesBuilder = SnapshotMessage2.shouldUseFieldBuilders() ? getRulesFieldBuilder() : null;
                } else {
                    this.rulesBuilder.addAllMessages(SnapshotMessage2.getEntriesForBuilder(other));
                }
            }
        }
        // Filters merge with the same steps as rules, using bit 4 and links from other.
        mergeFilters: {
            if (this.filtersBuilder == null) {
                if (SnapshotMessage2.getLinksForBuilder(other).isEmpty()) {
                    break mergeFilters;
                }
                if (this.filters.isEmpty()) {
                    this.filters = SnapshotMessage2.getLinksForBuilder(other);
                    this.bits &= -5;
                    if (guardFlag != 0) {
                        ensureFiltersIsMutable();
                    }
                } else {
                    ensureFiltersIsMutable();
                    this.filters.addAll(SnapshotMessage2.getLinksForBuilder(other));
                }
                onChanged();
                if (guardFlag == 0) {
                    break mergeFilters;
                }
            }
            if (!SnapshotMessage2.getLinksForBuilder(other).isEmpty()) {
                if (this.filtersBuilder.isEmpty()) {
                    this.filtersBuilder.dispose();
                    this.filtersBuilder = null;
                    this.filters = SnapshotMessage2.getLinksForBuilder(other);
                    this.bits &= -5;
                    this.filtersBuilder = SnapshotMessage2.shouldUseFieldBuilders() ? getFiltersFieldBuilder() : null;
                } else {
                    this.filtersBuilder.addAllMessages(SnapshotMessage2.getLinksForBuilder(other));
                }
            }
        }
        // The setters are used so that each copied scalar also sets its presence bit and calls
        // onChanged.
        if (other.hasActive()) {
            setEnabled(other.isActive());
        }
        if (other.hasComplete()) {
            setStrict(other.isComplete());
        }
        if (other.hasSampled()) {
            setTrace(other.isSampled());
        }
        if (other.hasPriority()) {
            setLevel(other.getPriority());
        }
        if (other.hasName()) {
            // The raw String or ByteString is copied without UTF-8 conversion, and the presence
            // bit is set directly because no setter is called.
            this.bits |= 128;
            this.name = SnapshotMessage2.getNameRaw(other);
            onChanged();
        }
        if (other.hasDescription()) {
            this.bits |= 256;
            this.label = SnapshotMessage2.getDescriptionRaw(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * No field is checked here, so the builder always reports itself initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a partial message and merges it; a parse failure still merges whatever was read, via
     * the finally block, before the exception is rethrown, so the builder can hold partial data
     * after the call fails.
     */
    @Override
    public ConfigBuilder4 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        SnapshotMessage2 parsedMessage = null;
        try {
            parsedMessage = (SnapshotMessage2) SnapshotMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The unfinished message can be null, and the finally block tests for that before
            // merging.
            parsedMessage = (SnapshotMessage2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeConfig(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasSettings() {
        return (this.bits & 1) == 1;
    }

    /**
     * With settings never set, this returns the default instance stored at construction or by
     * clear.
     */
    public TaggedValue getSettings() {
        if (this.settingsBuilder == null) {
            return this.settings;
        }
        return (TaggedValue) this.settingsBuilder.getMessage();
    }

    /**
     * In plain mode a null value is rejected before anything changes; the presence bit is set only
     * after the value is stored.
     */
    public ConfigBuilder4 setSettings(TaggedValue value) {
        if (this.settingsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.settings = value;
            onChanged();
            if (AgentState.guardFlag != 0) {
                this.settingsBuilder.setMessage(value);
            }
        } else {
            this.settingsBuilder.setMessage(value);
        }
        this.bits |= 1;
        return this;
    }

    /**
     * The value is built at call time, so later edits to builderForValue do not reach this field.
     */
    public ConfigBuilder4 setSettingsFromBuilder(FrameBuilder builderForValue) {
        if (this.settingsBuilder == null) {
            this.settings = builderForValue.build();
            onChanged();
            if (AgentState.guardFlag != 0) {
                this.settingsBuilder.setMessage(builderForValue.build());
            }
        } else {
            this.settingsBuilder.setMessage(builderForValue.build());
        }
        this.bits |= 1;
        return this;
    }

    /**
     * When settings is already present and not the default instance, value's set fields are laid
     * over a copy of the current settings; otherwise value simply replaces it, which avoids
     * copying an unset field.
     */
    public ConfigBuilder4 mergeSettings(TaggedValue value) {
        int guardFlag = AgentState.guardFlag;
        if (this.settingsBuilder == null) {
            if ((this.bits & 1) == 1 && this.settings != TaggedValue.obtainDefaultInstance()) {
                // buildPartial is used so that the merged result is not rejected for missing
                // fields.
                this.settings = TaggedValue.newBuilder(this.settings).mergeFrom(value).buildPartial();
                if (guardFlag != 0) {
                    this.settings = value;
                }
            } else {
                this.settings = value;
            }
            onChanged();
            if (guardFlag != 0) {
                this.settingsBuilder.mergeFrom(value);
            }
        } else {
            this.settingsBuilder.mergeFrom(value);
        }
        this.bits |= 1;
        return this;
    }

    /**
     * Resets to the default instance and clears bit 1; in builder mode the field builder is
     * cleared and kept.
     */
    public ConfigBuilder4 clearSettings() {
        if (this.settingsBuilder == null) {
            this.settings = TaggedValue.obtainDefaultInstance();
            onChanged();
            if (AgentState.guardFlag != 0) {
                this.settingsBuilder.clear();
            }
        } else {
            this.settingsBuilder.clear();
        }
        this.bits &= -2;
        return this;
    }

    /**
     * The presence bit is set before handing out the builder, because the caller will edit
     * settings through it; the field stays in builder mode from here on.
     */
    public FrameBuilder getSettingsBuilder() {
        this.bits |= 1;
        onChanged();
        return (FrameBuilder) getSettingsFieldBuilder().getBuilder();
    }

    /**
     * Gives a read-only view without forcing builder mode, unlike getSettingsBuilder.
     */
    public ConfigRuleOrBuilder getSettingsOrBuilder() {
        if (this.settingsBuilder != null) {
            return (ConfigRuleOrBuilder) this.settingsBuilder.getMessageOrBuilder();
        }
        return this.settings;
    }

    /**
     * Moves the current settings value into a new SingleFieldBuilder and nulls the plain field, so
     * every settings method afterwards takes its builder branch.
     */
    private SingleFieldBuilder<TaggedValue, FrameBuilder, ConfigRuleOrBuilder> getSettingsFieldBuilder() {
        if (this.settingsBuilder == null) {
            this.settingsBuilder = new SingleFieldBuilder<>(this.settings, getParentForChildren(), isClean());
            this.settings = null;
        }
        return this.settingsBuilder;
    }

    /**
     * Copy-on-write: the first write after a merge, build or clear copies the list into a new
     * ArrayList and sets bit 2, and later writes reuse that copy; for example two addRules calls
     * after buildPartial copy the list once.
     */
    private void ensureRulesIsMutable() {
        if ((this.bits & 2) != 2) {
            this.rules = new ArrayList<>(this.rules);
            this.bits |= 2;
        }
    }

    /**
     * In plain mode this is a read-only view over the current list object; after
     * ensureRulesIsMutable swaps in a copy, an older view no longer follows changes.
     */
    public List<NodeInfo2> getRulesList() {
        if (this.rulesBuilder == null) {
            return Collections.unmodifiableList(this.rules);
        }
        return this.rulesBuilder.getMessageList();
    }

    public int getRulesCount() {
        if (this.rulesBuilder == null) {
            return this.rules.size();
        }
        return this.rulesBuilder.getCount();
    }

    /**
     * The index must lie in 0 to count - 1, and the list or field builder throws for anything
     * else.
     */
    public NodeInfo2 getRules(int index) {
        if (this.rulesBuilder == null) {
            return this.rules.get(index);
        }
        return (NodeInfo2) this.rulesBuilder.getMessage(index);
    }

    /**
     * Replaces an existing element, so the index must already be in range; null is rejected in
     * plain mode before the list is copied.
     */
    public ConfigBuilder4 setRules(int index, NodeInfo2 value) {
        if (this.rulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRulesIsMutable();
            this.rules.set(index, value);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.setMessage(index, value);
        return this;
    }

    /**
     * The element is built at call time, and later edits to builderForValue are not seen.
     */
    public ConfigBuilder4 setRulesFromBuilder(int index, RecordBuilder7 builderForValue) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.set(index, builderForValue.build());
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends at the end, copying the list first if it is still shared.
     */
    public ConfigBuilder4 addRules(NodeInfo2 value) {
        if (this.rulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRulesIsMutable();
            this.rules.add(value);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(value);
        return this;
    }

    /**
     * Inserts at an index from 0 to count, shifting later elements up by one.
     */
    public ConfigBuilder4 addRulesAt(int index, NodeInfo2 value) {
        if (this.rulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRulesIsMutable();
            this.rules.add(index, value);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(index, value);
        return this;
    }

    public ConfigBuilder4 addRulesFromBuilder(RecordBuilder7 builderForValue) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.add(builderForValue.build());
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ConfigBuilder4 addRulesFromBuilderAt(int index, RecordBuilder7 builderForValue) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.add(index, builderForValue.build());
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends the values in iteration order after the existing rules.
     */
    public ConfigBuilder4 addAllRules(Iterable<? extends NodeInfo2> values) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            GeneratedMessage.Builder.addAll(values, this.rules);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Points back to the shared empty list instead of clearing it in place, so a list shared with
     * a built message stays intact.
     */
    public ConfigBuilder4 clearRules() {
        if (this.rulesBuilder == null) {
            this.rules = Collections.emptyList();
            this.bits &= -3;
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.clear();
        return this;
    }

    /**
     * Removes one element and shifts later ones down; the list is copied first if still shared.
     */
    public ConfigBuilder4 removeRules(int index) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.remove(index);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.remove(index);
        return this;
    }

    /**
     * Forces builder mode; the returned builder edits the element at index in place.
     */
    public RecordBuilder7 getRulesBuilder(int index) {
        return (RecordBuilder7) getRulesFieldBuilder().getBuilder(index);
    }

    /**
     * Reads without switching to builder mode.
     */
    public ConfigOrBuilder2 getRulesOrBuilder(int index) {
        if (this.rulesBuilder == null) {
            return this.rules.get(index);
        }
        return (ConfigOrBuilder2) this.rulesBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ConfigOrBuilder2> getRulesOrBuilderList() {
        if (this.rulesBuilder != null) {
            return this.rulesBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.rules);
    }

    /**
     * Appends a default NodeInfo2 and returns its builder, so the new element is filled in through
     * that builder.
     */
    public RecordBuilder7 addRulesBuilder() {
        return (RecordBuilder7) getRulesFieldBuilder().addBuilder(NodeInfo2.getDefaultInstance());
    }

    public RecordBuilder7 addRulesBuilderAt(int index) {
        return (RecordBuilder7) getRulesFieldBuilder().addBuilder(index, NodeInfo2.getDefaultInstance());
    }

    /**
     * Forces builder mode and returns the element builders in list order.
     */
    public List<RecordBuilder7> getRulesBuilderList() {
        return getRulesFieldBuilder().getBuilderList();
    }

    /**
     * Bit 2 tells RepeatedFieldBuilder whether the list is already a private mutable copy or must
     * be copied before its first change; the plain list is then nulled.
     */
    private RepeatedFieldBuilder<NodeInfo2, RecordBuilder7, ConfigOrBuilder2> getRulesFieldBuilder() {
        if (this.rulesBuilder == null) {
            this.rulesBuilder = new RepeatedFieldBuilder<>(this.rules, (this.bits & 2) == 2, getParentForChildren(), isClean());
            this.rules = null;
        }
        return this.rulesBuilder;
    }

    /**
     * Copy-on-write for filters under bit 4, with the same steps as ensureRulesIsMutable.
     */
    private void ensureFiltersIsMutable() {
        if ((this.bits & 4) != 4) {
            this.filters = new ArrayList<>(this.filters);
            this.bits |= 4;
        }
    }

    /**
     * Read-only view with the same limits as getRulesList.
     */
    public List<TaggedNameValues> getFiltersList() {
        if (this.filtersBuilder == null) {
            return Collections.unmodifiableList(this.filters);
        }
        return this.filtersBuilder.getMessageList();
    }

    public int getFiltersCount() {
        if (this.filtersBuilder == null) {
            return this.filters.size();
        }
        return this.filtersBuilder.getCount();
    }

    public TaggedNameValues getFilters(int index) {
        if (this.filtersBuilder == null) {
            return this.filters.get(index);
        }
        return (TaggedNameValues) this.filtersBuilder.getMessage(index);
    }

    /**
     * Replaces an existing filter; the index must be in 0 to count - 1, and null is rejected in
     * plain mode.
     */
    public ConfigBuilder4 setFilters(int index, TaggedNameValues value) {
        if (this.filtersBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFiltersIsMutable();
            this.filters.set(index, value);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.filtersBuilder.setMessage(index, value);
        return this;
    }

    public ConfigBuilder4 setFiltersFromBuilder(int index, PropertyBundleBuilder builderForValue) {
        if (this.filtersBuilder == null) {
            ensureFiltersIsMutable();
            this.filters.set(index, builderForValue.build());
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.filtersBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public ConfigBuilder4 addFilters(TaggedNameValues value) {
        if (this.filtersBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFiltersIsMutable();
            this.filters.add(value);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.filtersBuilder.addMessage(value);
        return this;
    }

    /**
     * Insert position runs from 0 to count, and later filters shift up by one.
     */
    public ConfigBuilder4 addFiltersAt(int index, TaggedNameValues value) {
        if (this.filtersBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFiltersIsMutable();
            this.filters.add(index, value);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.filtersBuilder.addMessage(index, value);
        return this;
    }

    public ConfigBuilder4 addFiltersFromBuilder(PropertyBundleBuilder builderForValue) {
        if (this.filtersBuilder == null) {
            ensureFiltersIsMutable();
            this.filters.add(builderForValue.build());
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.filtersBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ConfigBuilder4 addFiltersFromBuilderAt(int index, PropertyBundleBuilder builderForValue) {
        if (this.filtersBuilder == null) {
            ensureFiltersIsMutable();
            this.filters.add(index, builderForValue.build());
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.filtersBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends the values in iteration order, after copying a shared list.
     */
    public ConfigBuilder4 addAllFilters(Iterable<? extends TaggedNameValues> values) {
        if (this.filtersBuilder == null) {
            ensureFiltersIsMutable();
            GeneratedMessage.Builder.addAll(values, this.filters);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.filtersBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Resets to the shared empty list and clears bit 4, leaving any list shared with a built
     * message untouched.
     */
    public ConfigBuilder4 clearFilters() {
        if (this.filtersBuilder == null) {
            this.filters = Collections.emptyList();
            this.bits &= -5;
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.filtersBuilder.clear();
        return this;
    }

    /**
     * Removes and shifts later filters down, copying a shared list first.
     */
    public ConfigBuilder4 removeFilters(int index) {
        if (this.filtersBuilder == null) {
            ensureFiltersIsMutable();
            this.filters.remove(index);
            onChanged();
            if (AgentState.guardFlag == 0) {
                return this;
            }
        }
        this.filtersBuilder.remove(index);
        return this;
    }

    public PropertyBundleBuilder getFiltersBuilder(int index) {
        return (PropertyBundleBuilder) getFiltersFieldBuilder().getBuilder(index);
    }

    public NamedValueOrBuilder getFiltersOrBuilder(int index) {
        if (this.filtersBuilder == null) {
            return this.filters.get(index);
        }
        return (NamedValueOrBuilder) this.filtersBuilder.getMessageOrBuilder(index);
    }

    public List<? extends NamedValueOrBuilder> getFiltersOrBuilderList() {
        if (this.filtersBuilder != null) {
            return this.filtersBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.filters);
    }

    /**
     * Appends a default TaggedNameValues and returns the builder used to fill it in.
     */
    public PropertyBundleBuilder addFiltersBuilder() {
        return (PropertyBundleBuilder) getFiltersFieldBuilder().addBuilder(TaggedNameValues.getDefaultInstance());
    }

    public PropertyBundleBuilder addFiltersBuilderAt(int index) {
        return (PropertyBundleBuilder) getFiltersFieldBuilder().addBuilder(index, TaggedNameValues.getDefaultInstance());
    }

    public List<PropertyBundleBuilder> getFiltersBuilderList() {
        return getFiltersFieldBuilder().getBuilderList();
    }

    /**
     * Passes bit 4 as the list-is-mutable flag, then nulls the plain list so only the field
     * builder holds filters.
     */
    private RepeatedFieldBuilder<TaggedNameValues, PropertyBundleBuilder, NamedValueOrBuilder> getFiltersFieldBuilder() {
        if (this.filtersBuilder == null) {
            this.filtersBuilder = new RepeatedFieldBuilder<>(this.filters, (this.bits & 4) == 4, getParentForChildren(), isClean());
            this.filters = null;
        }
        return this.filtersBuilder;
    }

    /**
     * Bit 8 alone decides presence; an explicit false still counts as set.
     */
    public boolean hasEnabled() {
        return (this.bits & 8) == 8;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public ConfigBuilder4 setEnabled(boolean value) {
        this.bits |= 8;
        this.enabled = value;
        onChanged();
        return this;
    }

    /**
     * The value returns to false together with clearing bit 8, so getEnabled after a clear matches
     * the default.
     */
    public ConfigBuilder4 clearEnabled() {
        this.bits &= -9;
        this.enabled = false;
        onChanged();
        return this;
    }

    public boolean hasStrict() {
        return (this.bits & 16) == 16;
    }

    public boolean getStrict() {
        return this.strict;
    }

    /**
     * Sets bit 16 even when the value equals the default false.
     */
    public ConfigBuilder4 setStrict(boolean value) {
        this.bits |= 16;
        this.strict = value;
        onChanged();
        return this;
    }

    public ConfigBuilder4 clearStrict() {
        this.bits &= -17;
        this.strict = false;
        onChanged();
        return this;
    }

    public boolean hasTrace() {
        return (this.bits & 32) == 32;
    }

    public boolean getTrace() {
        return this.trace;
    }

    /**
     * Presence for trace is bit 32, which buildPartial maps to message bit 8.
     */
    public ConfigBuilder4 setTrace(boolean value) {
        this.bits |= 32;
        this.trace = value;
        onChanged();
        return this;
    }

    public ConfigBuilder4 clearTrace() {
        this.bits &= -33;
        this.trace = false;
        onChanged();
        return this;
    }

    public boolean hasLevel() {
        return (this.bits & 64) == 64;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Presence for level is bit 64; any int is accepted, 0 included, and still counts as set.
     */
    public ConfigBuilder4 setLevel(int value) {
        this.bits |= 64;
        this.level = value;
        onChanged();
        return this;
    }

    /**
     * Resets to 0 and clears bit 64 together.
     */
    public ConfigBuilder4 clearLevel() {
        this.bits &= -65;
        this.level = 0;
        onChanged();
        return this;
    }

    public boolean hasName() {
        return (this.bits & 128) == 128;
    }

    /**
     * A ByteString is decoded as UTF-8 and the String is cached back into name; for example bytes
     * 0x61 0x62 become "ab" and later calls return that String directly.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.name = s;
        return s;
    }

    /**
     * The reverse conversion: a String is encoded to UTF-8 once and the ByteString is cached, so
     * alternating calls keep converting back and forth.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name = b;
        return b;
    }

    /**
     * Null is rejected before the presence bit or value changes.
     */
    public ConfigBuilder4 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 128;
        this.name = value;
        onChanged();
        return this;
    }

    /**
     * The default comes from the default message's getName rather than a literal.
     */
    public ConfigBuilder4 clearName() {
        this.bits &= -129;
        this.name = SnapshotMessage2.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    /**
     * The bytes are stored as given, and decoding happens only when getName is called.
     */
    public ConfigBuilder4 setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 128;
        this.name = value;
        onChanged();
        return this;
    }

    public boolean hasLabel() {
        return (this.bits & 256) == 256;
    }

    /**
     * Decodes and caches label the same way getName does.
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

    public ByteString getLabelBytes() {
        Object ref = this.label;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.label = b;
        return b;
    }

    /**
     * Null is rejected before bit 256 or the value changes.
     */
    public ConfigBuilder4 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 256;
        this.label = value;
        onChanged();
        return this;
    }

    public ConfigBuilder4 clearLabel() {
        this.bits &= -257;
        // The default is read from the default message's description, the field label is copied
        // into by buildPartial.
        this.label = SnapshotMessage2.getDefaultInstance().getDescription();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes as given under bit 256, and conversion to String is left to getLabel.
     */
    public ConfigBuilder4 setLabelBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bits |= 256;
        this.label = value;
        onChanged();
        return this;
    }

    /**
     * Package-private entry point returning a builder with all fields unset.
     */
    static ConfigBuilder4 newBuilder() {
        return create();
    }

    /**
     * Passes builderParent on to the parent-taking constructor; tag only selects this overload.
     */
    ConfigBuilder4(Object builderParent, BuilderMarker tag) {
        this(builderParent);
    }
}
