/*
 * Accumulates the fields of a ConfigMessage2 and turns them into an immutable message through
 * buildPartial and build; the fields are a header, a settings envelope, two lists of SessionInfo
 * entries, an optional primary SessionInfo and two booleans. Each message-typed field is held
 * either as a plain value or, once first requested, as a lazily created nested protobuf field
 * builder; from then on the plain field is null and every accessor reads through the builder. A
 * single int, bitField, records which optional fields are set and whether each list is a private
 * mutable copy, and buildPartial remaps those presence bits into the message's own layout. Merging
 * from another ConfigMessage2, from a stream or from a generic Message all funnel into
 * mergeProfile, which merges nested messages, appends lists and overwrites booleans that the other
 * message marks as set.
 */
package com.fenvetra.protocol;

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

public final class ProfileBuilder4 extends GeneratedMessage.Builder<ProfileBuilder4>
        implements RuleListOrBuilder2 {

    /**
     * Static descriptor lookup; getDescriptorForType resolves the same message descriptor from
     * ProtoDescriptors4.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getMessageDescriptor();
    }

    /**
     * Returns the reflection accessor table that the generated-message base class uses for field
     * access by descriptor; ensureFieldAccessorsInitialized binds it to ConfigMessage2 and this
     * builder class the first time it is requested.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getConfigMessage2FieldAccessorTable().ensureFieldAccessorsInitialized(ConfigMessage2.class, ProfileBuilder4.class);
    }

    /**
     * Starts every message field at its type's default instance and both lists at the shared empty
     * list, so getters never return null before a setter runs; the lists are only copied when
     * first mutated.
     */
    private ProfileBuilder4() {
        this.header = Header.getDefaultInstance();
        this.settings = RecordEnvelope.obtainDefaultInstance();
        this.items = Collections.emptyList();
        this.extraItems = Collections.emptyList();
        this.primary = SessionInfo.getDefaultInstance();
        initFields();
    }

    /**
     * Same defaults as the no-argument constructor, but registers a parent with the base class so
     * changes made here can be reported upward when this builder is nested inside another one.
     */
    private ProfileBuilder4(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        this.header = Header.getDefaultInstance();
        this.settings = RecordEnvelope.obtainDefaultInstance();
        this.items = Collections.emptyList();
        this.extraItems = Collections.emptyList();
        this.primary = SessionInfo.getDefaultInstance();
        initFields();
    }

    /**
     * When ConfigMessage2 asks for field builders, creates all five nested builders up front; each
     * getter moves the current default value into its builder and nulls the plain field, so every
     * accessor and mutator then takes the builder branch.
     */
    private void initFields() {
        if (ConfigMessage2.usesFieldBuilders()) {
            getHeaderFieldBuilder();
            getSettingsFieldBuilder();
            getItemsFieldBuilder();
            getExtraItemsFieldBuilder();
            getPrimaryFieldBuilder();
        }
    }

    /**
     * Private factory shared by clone and newInstance.
     */
    private static ProfileBuilder4 create() {
        return new ProfileBuilder4();
    }

    /**
     * Resets every field to its default and clears its presence bit; message fields are reset in
     * whichever form they currently hold, so an existing nested builder is cleared in place rather
     * than discarded.
     */
    public ProfileBuilder4 clear() {
        int CHECK_FLAG = AgentState.CHECK_FLAG;
        super.clear();
        if (this.headerBuilder == null) {
            this.header = Header.getDefaultInstance();
            if (CHECK_FLAG != 0) {
                this.headerBuilder.clear();
            }
        } else {
            this.headerBuilder.clear();
        }
        // -2 is ~1 and clears only the header presence bit; the masks below follow the same
        // pattern (-3 clears 2, -5 clears 4, and so on up to -65 clearing 64).
        this.bitField &= -2;
        if (this.settingsBuilder == null) {
            this.settings = RecordEnvelope.obtainDefaultInstance();
            if (CHECK_FLAG != 0) {
                this.settingsBuilder.clear();
            }
        } else {
            this.settingsBuilder.clear();
        }
        this.bitField &= -3;
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            // Dropping bit 4 marks the shared empty list as not owned, so the next add copies it
            // into a fresh ArrayList through ensureItemsMutable.
            this.bitField &= -5;
            if (CHECK_FLAG != 0) {
                this.itemsBuilder.clear();
            }
        } else {
            this.itemsBuilder.clear();
        }
        if (this.extraItemsBuilder == null) {
            this.extraItems = Collections.emptyList();
            this.bitField &= -9;
            if (CHECK_FLAG != 0) {
                this.extraItemsBuilder.clear();
            }
        } else {
            this.extraItemsBuilder.clear();
        }
        // enabled and visible have no builder form, so each is simply reset to false together with
        // its presence bit.
        this.enabled = false;
        this.bitField &= -17;
        if (this.primaryBuilder == null) {
            this.primary = SessionInfo.getDefaultInstance();
            if (CHECK_FLAG != 0) {
                this.primaryBuilder.clear();
            }
        } else {
            this.primaryBuilder.clear();
        }
        this.bitField &= -33;
        this.visible = false;
        this.bitField &= -65;
        return this;
    }

    /**
     * Takes a partial snapshot, which may include unset or uninitialized fields, and merges it
     * into a new builder; because buildPartial clears the list ownership bits and the merge adopts
     * the frozen lists with those bits clear, each builder copies a list before changing it.
     */
    public ProfileBuilder4 clone() {
        return create().mergeProfile(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getMessageDescriptor();
    }

    public ConfigMessage2 getDefaultInstanceForType() {
        return ConfigMessage2.getDefaultInstance();
    }

    /**
     * Unlike buildPartial, refuses to return a message that reports itself uninitialized and
     * throws the base class's uninitialized-message exception instead.
     */
    public ConfigMessage2 build() {
        ConfigMessage2 result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    /**
     * Copies each field into a new ConfigMessage2, taking it from the nested builder when one
     * exists and from the plain field otherwise, then stores the remapped presence bits.
     */
    public ConfigMessage2 buildPartial() {
        int CHECK_FLAG = AgentState.CHECK_FLAG;
        ConfigMessage2 result = new ConfigMessage2(this, null);
        // from_bitField uses the builder layout (1 header, 2 settings, 4 and 8 list ownership, 16
        // enabled, 32 primary, 64 visible), while to_bitField packs only the five presence bits
        // into 1, 2, 4, 8 and 16; for example builder bits 115 (1+2+16+32+64) become 31.
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Header presence keeps the same position, 1, in both layouts.
        if ((from_bitField & 1) == 1) {
            to_bitField = 0 | 1;
        }
        if (this.headerBuilder == null) {
            ConfigMessage2.assignSelector(result, this.header);
            if (CHECK_FLAG != 0) {
                ConfigMessage2.assignSelector(result, this.headerBuilder.build());
            }
        } else {
            ConfigMessage2.assignSelector(result, this.headerBuilder.build());
        }
        // Settings presence also keeps its position, 2.
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        if (this.settingsBuilder == null) {
            ConfigMessage2.assignOwner(result, this.settings);
            if (CHECK_FLAG != 0) {
                ConfigMessage2.assignOwner(result, this.settingsBuilder.build());
            }
        } else {
            ConfigMessage2.assignOwner(result, this.settingsBuilder.build());
        }
        if (this.itemsBuilder == null) {
            // Before the list is handed to the message, it is wrapped read-only and bit 4 is
            // cleared, so a later edit on this builder copies first instead of changing the list
            // the built message now holds.
            if ((this.bitField & 4) == 4) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -5;
            }
            ConfigMessage2.assignItems(result, this.items);
            if (CHECK_FLAG != 0) {
                ConfigMessage2.assignItems(result, this.itemsBuilder.build());
            }
        } else {
            ConfigMessage2.assignItems(result, this.itemsBuilder.build());
        }
        if (this.extraItemsBuilder == null) {
            if ((this.bitField & 8) == 8) {
                this.extraItems = Collections.unmodifiableList(this.extraItems);
                this.bitField &= -9;
            }
            ConfigMessage2.assignExtras(result, this.extraItems);
            if (CHECK_FLAG != 0) {
                ConfigMessage2.assignExtras(result, this.extraItemsBuilder.build());
            }
        } else {
            ConfigMessage2.assignExtras(result, this.extraItemsBuilder.build());
        }
        // The enabled bit moves down from 16 to 4 because the list ownership bits at 4 and 8 have
        // no counterpart in the message.
        if ((from_bitField & 16) == 16) {
            to_bitField |= 4;
        }
        // Booleans are copied whether or not they were set; only the presence bit says whether
        // they count.
        ConfigMessage2.assignEnabled(result, this.enabled);
        if ((from_bitField & 32) == 32) {
            to_bitField |= 8;
        }
        if (this.primaryBuilder == null) {
            ConfigMessage2.assignFallback(result, this.primary);
            if (CHECK_FLAG != 0) {
                ConfigMessage2.assignFallback(result, this.primaryBuilder.build());
            }
        } else {
            ConfigMessage2.assignFallback(result, this.primaryBuilder.build());
        }
        // Visible presence moves from 64 to 16, the last of the five packed bits.
        if ((from_bitField & 64) == 64) {
            to_bitField |= 16;
        }
        ConfigMessage2.assignActive(result, this.visible);
        // Presence bits are written last, after every field value has been assigned.
        ConfigMessage2.assignPresenceBits(result, to_bitField);
        // Lets the generated-message base class record that a message has been produced from this
        // builder.
        onBuilt();
        return result;
    }

    /**
     * Merges other into this builder: header, settings and primary are merged field by field, both
     * lists get other's entries appended, and enabled and visible are overwritten only when other
     * marks them set; unknown fields are merged last.
     */
    public ProfileBuilder4 mergeProfile(ConfigMessage2 other) {
        int CHECK_FLAG = AgentState.CHECK_FLAG;
        // An identity check against the default instance; merging it would change nothing, so the
        // method returns at once.
        if (other == ConfigMessage2.getDefaultInstance()) {
            return this;
        }
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        if (other.hasFooter()) {
            mergeSettings(other.getBody());
        }
        if (this.itemsBuilder == null) {
            if (!ConfigMessage2.itemsOf(other).isEmpty()) {
                // When the local list is empty, adopts other's list object directly instead of
                // copying it; bit 4 is cleared so the adopted list is copied before any later
                // mutation here.
                if (this.items.isEmpty()) {
                    this.items = ConfigMessage2.itemsOf(other);
                    this.bitField &= -5;
                    if (CHECK_FLAG != 0) {
                        ensureItemsMutable();
                    }
                } else {
                    // Otherwise the local list becomes a private ArrayList first and other's
                    // entries are appended after the existing ones; for example, 2 local entries
                    // plus 3 from other leaves 5, local ones first.
                    ensureItemsMutable();
                    this.items.addAll(ConfigMessage2.itemsOf(other));
                }
                onChanged();
            }
        }
        // With a nested list builder in place, other's entries go through it instead of the plain
        // list.
        if ((this.itemsBuilder != null || CHECK_FLAG != 0) && !ConfigMessage2.itemsOf(other).isEmpty()) {
            // An empty nested builder is disposed and other's list is adopted without per-element
            // copying; a new nested builder is created afterwards only if
            // ConfigMessage2.usesItemFieldBuilders() asks for one, otherwise the plain-list path
            // is used from then on.
            if (this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.dispose();
                this.itemsBuilder = null;
                this.items = ConfigMessage2.itemsOf(other);
                this.bitField &= -5;
                this.itemsBuilder = ConfigMessage2.usesItemFieldBuilders() ? getItemsFieldBuilder() : null;
            } else {
                this.itemsBuilder.addAllMessages(ConfigMessage2.itemsOf(other));
            }
        }
        // extraItems follows the same adopt-or-append rules as items, with bit 8 as its ownership
        // flag.
        if (this.extraItemsBuilder == null) {
            if (!ConfigMessage2.extrasOf(other).isEmpty()) {
                if (this.extraItems.isEmpty()) {
                    this.extraItems = ConfigMessage2.extrasOf(other);
                    this.bitField &= -9;
                    if (CHECK_FLAG != 0) {
                        ensureExtraItemsMutable();
                    }
                } else {
                    ensureExtraItemsMutable();
                    this.extraItems.addAll(ConfigMessage2.extrasOf(other));
                }
                onChanged();
            }
        }
        // Builder-path counterpart for extraItems, gated by
        // ConfigMessage2.usesFieldBuilders().
        if ((this.extraItemsBuilder != null || CHECK_FLAG != 0) && !ConfigMessage2.extrasOf(other).isEmpty()) {
            if (this.extraItemsBuilder.isEmpty()) {
                this.extraItemsBuilder.dispose();
                this.extraItemsBuilder = null;
                this.extraItems = ConfigMessage2.extrasOf(other);
                this.bitField &= -9;
                this.extraItemsBuilder = ConfigMessage2.usesFieldBuilders() ? getExtraItemsFieldBuilder() : null;
            } else {
                this.extraItemsBuilder.addAllMessages(ConfigMessage2.extrasOf(other));
            }
        }
        // enabled is overwritten, not combined: when other marks it set, its value replaces this
        // builder's value even when that value is false.
        if (other.hasSummary()) {
            setEnabled(other.hasDetail());
        }
        // The primary entry is merged field by field through mergePrimary rather than replaced.
        if (other.hasOwner()) {
            mergePrimary(other.getOwner());
        }
        if (other.hasState()) {
            setVisible(other.hasLabel());
        }
        // Fields that other carried but this schema does not know are kept by merging them into
        // this builder's unknown fields.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Always true, so this builder itself never reports missing required fields.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a ConfigMessage2 from the stream and merges it in. If parsing fails with
     * InvalidProtocolBufferException, the partly read message carried by the exception is still
     * merged in the finally block before the exception propagates, so fields read before the error
     * are kept; any other IOException leaves parsedMessage null and nothing is merged.
     */
    public ProfileBuilder4 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ConfigMessage2 parsedMessage = null;
        try {
            parsedMessage = ConfigMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ConfigMessage2) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeProfile(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Uses the typed merge for ConfigMessage2 and otherwise falls back to the base class's
     * descriptor-driven merge.
     */
    public ProfileBuilder4 mergeFrom(Message other) {
        if (other instanceof ConfigMessage2) {
            return mergeProfile((ConfigMessage2) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Builder-side flags: bit 1 header set, 2 settings set, 4 items is a private mutable list, 8
     * extraItems is a private mutable list, 16 enabled set, 32 primary set, 64 visible set.
     */
    private int bitField;
    /**
     * Plain header value; it is null once headerBuilder exists, and every header accessor checks
     * headerBuilder first.
     */
    private Header header;
    private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> headerBuilder;
    private RecordEnvelope settings;
    private SingleFieldBuilder<RecordEnvelope, ProfileBuilder3, SettingsOrBuilder> settingsBuilder;
    /**
     * Holds either a list shared with a message or the empty default, or, when bit 4 is set, an
     * ArrayList owned by this builder; it is null once itemsBuilder exists.
     */
    private List<SessionInfo> items;
    private RepeatedFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> itemsBuilder;
    private List<SessionInfo> extraItems;
    private RepeatedFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> extraItemsBuilder;
    private boolean enabled;
    private SessionInfo primary;
    private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> primaryBuilder;
    private boolean visible;

    /**
     * Presence comes from bit 1, not from comparing with the default, so a header explicitly set
     * to the default instance still counts as present.
     */
    public boolean hasHeader() {
        return (this.bitField & 1) == 1;
    }

    public Header getHeader() {
        if (this.headerBuilder == null) {
            return this.header;
        }
        return (Header) this.headerBuilder.getMessage();
    }

    /**
     * A null value is rejected here only on the plain path; with a nested builder, null handling
     * is left to SingleFieldBuilder.setMessage.
     */
    public ProfileBuilder4 setHeader(Header value) {
        if (this.headerBuilder != null) {
            this.headerBuilder.setMessage(value);
        } else if (value != null) {
            this.header = value;
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.headerBuilder.setMessage(value);
            }
        } else {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        return this;
    }

    /**
     * Builds the given builder immediately and stores the result, so later edits to
     * builderForValue do not reach this field.
     */
    public ProfileBuilder4 setHeader(TimedValueBuilder builderForValue) {
        if (this.headerBuilder != null) {
            this.headerBuilder.setMessage(builderForValue.build());
        } else {
            this.header = builderForValue.build();
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.headerBuilder.setMessage(builderForValue.build());
            }
        }
        this.bitField |= 1;
        return this;
    }

    /**
     * Without a nested builder, a header that is unset or still the default instance is replaced
     * outright by value; otherwise the current header is copied into a new builder, value is
     * merged over it and a partial build is stored, so fields set in value win and fields set only
     * in the current header survive.
     */
    public ProfileBuilder4 mergeHeader(Header value) {
        int CHECK_FLAG = AgentState.CHECK_FLAG;
        if (this.headerBuilder == null) {
            // The default-instance test uses identity (==), not equals.
            if ((this.bitField & 1) != 1 || this.header == Header.getDefaultInstance()) {
                this.header = value;
            } else {
                this.header = Header.newBuilder(this.header).mergeFrom(value).buildPartial();
                if (CHECK_FLAG != 0) {
                    this.header = value;
                }
            }
            onChanged();
            if (CHECK_FLAG != 0) {
                this.headerBuilder.mergeFrom(value);
            }
        } else {
            this.headerBuilder.mergeFrom(value);
        }
        this.bitField |= 1;
        return this;
    }

    /**
     * Resets to the default instance and clears bit 1, so hasHeader becomes false.
     */
    public ProfileBuilder4 clearHeader() {
        if (this.headerBuilder == null) {
            this.header = Header.getDefaultInstance();
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.headerBuilder.clear();
            }
        } else {
            this.headerBuilder.clear();
        }
        this.bitField &= -2;
        return this;
    }

    /**
     * Sets the presence bit before handing out the nested builder, because the caller may edit the
     * header through it without calling any setter here; the header therefore counts as set even
     * if the returned builder is never touched.
     */
    public TimedValueBuilder getHeaderBuilder() {
        this.bitField |= 1;
        onChanged();
        return (TimedValueBuilder) getHeaderFieldBuilder().getBuilder();
    }

    /**
     * Returns the header rather than a separate field, as a read-only view that is the live nested
     * builder when one exists.
     */
    public SessionOrBuilder getFooter() {
        if (this.headerBuilder != null) {
            return (SessionOrBuilder) this.headerBuilder.getMessageOrBuilder();
        }
        return this.header;
    }

    /**
     * Moves the current header into a new SingleFieldBuilder and nulls the plain field, so the two
     * forms never hold separate values; the nested builder gets this builder as its parent and its
     * current clean state.
     */
    private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> getHeaderFieldBuilder() {
        if (this.headerBuilder == null) {
            this.headerBuilder = new SingleFieldBuilder<>(this.header, getParentForChildren(), isClean());
            this.header = null;
        }
        return this.headerBuilder;
    }

    /**
     * Reports the settings presence bit, 2.
     */
    public boolean hasFooter() {
        return (this.bitField & 2) == 2;
    }

    /**
     * Settings accessors mirror the header ones, using bit 2 and
     * RecordEnvelope.obtainDefaultInstance as the default.
     */
    public RecordEnvelope getBody() {
        if (this.settingsBuilder == null) {
            return this.settings;
        }
        return (RecordEnvelope) this.settingsBuilder.getMessage();
    }

    public ProfileBuilder4 setSettings(RecordEnvelope value) {
        if (this.settingsBuilder != null) {
            this.settingsBuilder.setMessage(value);
        } else if (value != null) {
            this.settings = value;
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.settingsBuilder.setMessage(value);
            }
        } else {
            throw new NullPointerException();
        }
        this.bitField |= 2;
        return this;
    }

    public ProfileBuilder4 setSettings(ProfileBuilder3 builderForValue) {
        if (this.settingsBuilder != null) {
            this.settingsBuilder.setMessage(builderForValue.build());
        } else {
            this.settings = builderForValue.build();
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.settingsBuilder.setMessage(builderForValue.build());
            }
        }
        this.bitField |= 2;
        return this;
    }

    /**
     * Same replace-or-merge rule as mergeHeader: an unset or default settings value is replaced;
     * otherwise the current envelope is copied into a builder, value is merged over it and a
     * partial build is stored.
     */
    public ProfileBuilder4 mergeSettings(RecordEnvelope value) {
        int CHECK_FLAG = AgentState.CHECK_FLAG;
        if (this.settingsBuilder == null) {
            if ((this.bitField & 2) != 2 || this.settings == RecordEnvelope.obtainDefaultInstance()) {
                this.settings = value;
            } else {
                this.settings = RecordEnvelope.newBuilder(this.settings).mergeFrom(value).buildPartial();
                if (CHECK_FLAG != 0) {
                    this.settings = value;
                }
            }
            onChanged();
            if (CHECK_FLAG != 0) {
                this.settingsBuilder.mergeFrom(value);
            }
        } else {
            this.settingsBuilder.mergeFrom(value);
        }
        this.bitField |= 2;
        return this;
    }

    public ProfileBuilder4 clearSettings() {
        if (this.settingsBuilder == null) {
            this.settings = RecordEnvelope.obtainDefaultInstance();
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.settingsBuilder.clear();
            }
        } else {
            this.settingsBuilder.clear();
        }
        this.bitField &= -3;
        return this;
    }

    /**
     * As with getHeaderBuilder, marks settings present before returning the editable nested
     * builder.
     */
    public ProfileBuilder3 getSettingsBuilder() {
        this.bitField |= 2;
        onChanged();
        return (ProfileBuilder3) getSettingsFieldBuilder().getBuilder();
    }

    /**
     * Returns the settings envelope, as the live nested builder when one exists.
     */
    public SettingsOrBuilder getTrailer() {
        if (this.settingsBuilder != null) {
            return (SettingsOrBuilder) this.settingsBuilder.getMessageOrBuilder();
        }
        return this.settings;
    }

    private SingleFieldBuilder<RecordEnvelope, ProfileBuilder3, SettingsOrBuilder> getSettingsFieldBuilder() {
        if (this.settingsBuilder == null) {
            this.settingsBuilder = new SingleFieldBuilder<>(this.settings, getParentForChildren(), isClean());
            this.settings = null;
        }
        return this.settingsBuilder;
    }

    /**
     * Copy-on-write guard: while bit 4 is clear the list may be the shared empty list, an adopted
     * message list or a read-only wrapper, so it is copied into a fresh ArrayList and bit 4 is
     * set; once set, further calls do nothing.
     */
    private void ensureItemsMutable() {
        if ((this.bitField & 4) != 4) {
            this.items = new ArrayList<>(this.items);
            this.bitField |= 4;
        }
    }

    /**
     * Returns a read-only view over the current list, not a copy.
     */
    public List<SessionInfo> getItemList() {
        if (this.itemsBuilder == null) {
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder.getMessageList();
    }

    public int getItemCount() {
        if (this.itemsBuilder == null) {
            return this.items.size();
        }
        return this.itemsBuilder.getCount();
    }

    public SessionInfo getItem(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return (SessionInfo) this.itemsBuilder.getMessage(index);
    }

    /**
     * The index must lie within the current size, or the list throws IndexOutOfBoundsException;
     * ensureItemsMutable has already made its copy by then.
     */
    public ProfileBuilder4 setItems(int index, SessionInfo value) {
        if (this.itemsBuilder != null) {
            this.itemsBuilder.setMessage(index, value);
        } else if (value != null) {
            ensureItemsMutable();
            this.items.set(index, value);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.itemsBuilder.setMessage(index, value);
            }
        } else {
            throw new NullPointerException();
        }
        return this;
    }

    public ProfileBuilder4 setItems(int index, TelemetryBatchBuilder builderForValue) {
        if (this.itemsBuilder != null) {
            this.itemsBuilder.setMessage(index, builderForValue.build());
        } else {
            ensureItemsMutable();
            // builderForValue is built before insertion, so the stored entry is a snapshot that
            // later builder edits do not change.
            this.items.set(index, builderForValue.build());
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.itemsBuilder.setMessage(index, builderForValue.build());
            }
        }
        return this;
    }

    /**
     * Null is rejected on the plain path, and the private copy is made before the add, so a list
     * shared with a built message is never altered.
     */
    public ProfileBuilder4 addItems(SessionInfo value) {
        if (this.itemsBuilder != null) {
            this.itemsBuilder.addMessage(value);
        } else if (value != null) {
            ensureItemsMutable();
            this.items.add(value);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.itemsBuilder.addMessage(value);
            }
        } else {
            throw new NullPointerException();
        }
        return this;
    }

    /**
     * Inserts at index and shifts later entries right; an index equal to the size appends.
     */
    public ProfileBuilder4 addItems(int index, SessionInfo value) {
        if (this.itemsBuilder != null) {
            this.itemsBuilder.addMessage(index, value);
        } else if (value != null) {
            ensureItemsMutable();
            this.items.add(index, value);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.itemsBuilder.addMessage(index, value);
            }
        } else {
            throw new NullPointerException();
        }
        return this;
    }

    public ProfileBuilder4 addItems(TelemetryBatchBuilder builderForValue) {
        if (this.itemsBuilder != null) {
            this.itemsBuilder.addMessage(builderForValue.build());
        } else {
            ensureItemsMutable();
            this.items.add(builderForValue.build());
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.itemsBuilder.addMessage(builderForValue.build());
            }
        }
        return this;
    }

    public ProfileBuilder4 addItems(int index, TelemetryBatchBuilder builderForValue) {
        if (this.itemsBuilder != null) {
            this.itemsBuilder.addMessage(index, builderForValue.build());
        } else {
            ensureItemsMutable();
            this.items.add(index, builderForValue.build());
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.itemsBuilder.addMessage(index, builderForValue.build());
            }
        }
        return this;
    }

    /**
     * Takes ownership of the list, then appends every element of values through the
     * generated-message base-class helper.
     */
    public ProfileBuilder4 addAllItems(Iterable<? extends SessionInfo> values) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            GeneratedMessage.Builder.addAll(values, this.items);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.itemsBuilder.addAllMessages(values);
            }
        } else {
            this.itemsBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * Restores the shared empty list and clears bit 4, so the next add copies it again.
     */
    public ProfileBuilder4 clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -5;
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.itemsBuilder.clear();
            }
        } else {
            this.itemsBuilder.clear();
        }
        return this;
    }

    /**
     * Removes the entry at index and shifts later entries left.
     */
    public ProfileBuilder4 removeItems(int index) {
        if (this.itemsBuilder == null) {
            ensureItemsMutable();
            this.items.remove(index);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.itemsBuilder.remove(index);
            }
        } else {
            this.itemsBuilder.remove(index);
        }
        return this;
    }

    /**
     * Forces the switch to a nested list builder, after which the plain list is no longer used.
     */
    public TelemetryBatchBuilder getItemsBuilder(int index) {
        return (TelemetryBatchBuilder) getItemsFieldBuilder().getBuilder(index);
    }

    public ExtendedConfigOrBuilder getItemOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return (ExtendedConfigOrBuilder) this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ExtendedConfigOrBuilder> getItemOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a new entry that starts from the SessionInfo default instance and returns its
     * builder, so the caller can fill it in place.
     */
    public TelemetryBatchBuilder addItemsBuilder() {
        return (TelemetryBatchBuilder) getItemsFieldBuilder().addBuilder(SessionInfo.getDefaultInstance());
    }

    public TelemetryBatchBuilder addItemsBuilder(int index) {
        return (TelemetryBatchBuilder) getItemsFieldBuilder().addBuilder(index, SessionInfo.getDefaultInstance());
    }

    public List<TelemetryBatchBuilder> getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Hands the current list to a new RepeatedFieldBuilder, telling it through the bit 4 test
     * whether it already owns the list or must copy before editing, then nulls the plain field.
     */
    private RepeatedFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilder<>(this.items, (this.bitField & 4) == 4, getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    /**
     * Same copy-on-write guard as ensureItemsMutable, tracked by bit 8 for extraItems.
     */
    private void ensureExtraItemsMutable() {
        if ((this.bitField & 8) != 8) {
            this.extraItems = new ArrayList<>(this.extraItems);
            this.bitField |= 8;
        }
    }

    /**
     * The extraItems accessors and mutators mirror the items ones, with bit 8 as the ownership
     * flag.
     */
    public List<SessionInfo> getExtraList() {
        if (this.extraItemsBuilder == null) {
            return Collections.unmodifiableList(this.extraItems);
        }
        return this.extraItemsBuilder.getMessageList();
    }

    public int getExtraCount() {
        if (this.extraItemsBuilder == null) {
            return this.extraItems.size();
        }
        return this.extraItemsBuilder.getCount();
    }

    public SessionInfo getExtra(int index) {
        if (this.extraItemsBuilder == null) {
            return this.extraItems.get(index);
        }
        return (SessionInfo) this.extraItemsBuilder.getMessage(index);
    }

    public ProfileBuilder4 setExtraItems(int index, SessionInfo value) {
        if (this.extraItemsBuilder != null) {
            this.extraItemsBuilder.setMessage(index, value);
        } else if (value != null) {
            ensureExtraItemsMutable();
            this.extraItems.set(index, value);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.extraItemsBuilder.setMessage(index, value);
            }
        } else {
            throw new NullPointerException();
        }
        return this;
    }

    public ProfileBuilder4 setExtraItems(int index, TelemetryBatchBuilder builderForValue) {
        if (this.extraItemsBuilder != null) {
            this.extraItemsBuilder.setMessage(index, builderForValue.build());
        } else {
            ensureExtraItemsMutable();
            this.extraItems.set(index, builderForValue.build());
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.extraItemsBuilder.setMessage(index, builderForValue.build());
            }
        }
        return this;
    }

    public ProfileBuilder4 addExtraItems(SessionInfo value) {
        if (this.extraItemsBuilder != null) {
            this.extraItemsBuilder.addMessage(value);
        } else if (value != null) {
            ensureExtraItemsMutable();
            this.extraItems.add(value);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.extraItemsBuilder.addMessage(value);
            }
        } else {
            throw new NullPointerException();
        }
        return this;
    }

    public ProfileBuilder4 addExtraItems(int index, SessionInfo value) {
        if (this.extraItemsBuilder != null) {
            this.extraItemsBuilder.addMessage(index, value);
        } else if (value != null) {
            ensureExtraItemsMutable();
            this.extraItems.add(index, value);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.extraItemsBuilder.addMessage(index, value);
            }
        } else {
            throw new NullPointerException();
        }
        return this;
    }

    public ProfileBuilder4 addExtraItems(TelemetryBatchBuilder builderForValue) {
        if (this.extraItemsBuilder != null) {
            this.extraItemsBuilder.addMessage(builderForValue.build());
        } else {
            ensureExtraItemsMutable();
            this.extraItems.add(builderForValue.build());
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.extraItemsBuilder.addMessage(builderForValue.build());
            }
        }
        return this;
    }

    public ProfileBuilder4 addExtraItems(int index, TelemetryBatchBuilder builderForValue) {
        if (this.extraItemsBuilder != null) {
            this.extraItemsBuilder.addMessage(index, builderForValue.build());
        } else {
            ensureExtraItemsMutable();
            this.extraItems.add(index, builderForValue.build());
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.extraItemsBuilder.addMessage(index, builderForValue.build());
            }
        }
        return this;
    }

    public ProfileBuilder4 addAllExtraItems(Iterable<? extends SessionInfo> values) {
        if (this.extraItemsBuilder == null) {
            ensureExtraItemsMutable();
            GeneratedMessage.Builder.addAll(values, this.extraItems);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.extraItemsBuilder.addAllMessages(values);
            }
        } else {
            this.extraItemsBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * Restores the shared empty list and clears bit 8.
     */
    public ProfileBuilder4 clearExtraItems() {
        if (this.extraItemsBuilder == null) {
            this.extraItems = Collections.emptyList();
            this.bitField &= -9;
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.extraItemsBuilder.clear();
            }
        } else {
            this.extraItemsBuilder.clear();
        }
        return this;
    }

    public ProfileBuilder4 removeExtraItems(int index) {
        if (this.extraItemsBuilder == null) {
            ensureExtraItemsMutable();
            this.extraItems.remove(index);
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.extraItemsBuilder.remove(index);
            }
        } else {
            this.extraItemsBuilder.remove(index);
        }
        return this;
    }

    public TelemetryBatchBuilder getExtraItemsBuilder(int index) {
        return (TelemetryBatchBuilder) getExtraItemsFieldBuilder().getBuilder(index);
    }

    public ExtendedConfigOrBuilder getExtraOrBuilder(int index) {
        if (this.extraItemsBuilder == null) {
            return this.extraItems.get(index);
        }
        return (ExtendedConfigOrBuilder) this.extraItemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ExtendedConfigOrBuilder> getExtraOrBuilderList() {
        if (this.extraItemsBuilder != null) {
            return this.extraItemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.extraItems);
    }

    public TelemetryBatchBuilder addExtraItemsBuilder() {
        return (TelemetryBatchBuilder) getExtraItemsFieldBuilder().addBuilder(SessionInfo.getDefaultInstance());
    }

    public TelemetryBatchBuilder addExtraItemsBuilder(int index) {
        return (TelemetryBatchBuilder) getExtraItemsFieldBuilder().addBuilder(index, SessionInfo.getDefaultInstance());
    }

    public List<TelemetryBatchBuilder> getExtraItemsBuilderList() {
        return getExtraItemsFieldBuilder().getBuilderList();
    }

    /**
     * Creates the nested builder for extraItems from the current list, passing bit 8 as its
     * ownership flag.
     */
    private RepeatedFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> getExtraItemsFieldBuilder() {
        if (this.extraItemsBuilder == null) {
            this.extraItemsBuilder = new RepeatedFieldBuilder<>(this.extraItems, (this.bitField & 8) == 8, getParentForChildren(), isClean());
            this.extraItems = null;
        }
        return this.extraItemsBuilder;
    }

    /**
     * Presence of enabled is bit 16; hasDetail returns the stored value itself, which is false
     * when unset.
     */
    public boolean hasSummary() {
        return (this.bitField & 16) == 16;
    }

    public boolean hasDetail() {
        return this.enabled;
    }

    /**
     * Sets the presence bit as well as the value, so setting false still counts as set.
     */
    public ProfileBuilder4 setEnabled(boolean value) {
        this.bitField |= 16;
        this.enabled = value;
        onChanged();
        return this;
    }

    /**
     * Clears both the value and bit 16.
     */
    public ProfileBuilder4 clearEnabled() {
        this.bitField &= -17;
        this.enabled = false;
        onChanged();
        return this;
    }

    public boolean hasOwner() {
        return (this.bitField & 32) == 32;
    }

    /**
     * Primary accessors follow the header pattern, with bit 32 and SessionInfo.getDefaultInstance
     * as the default.
     */
    public SessionInfo getOwner() {
        if (this.primaryBuilder == null) {
            return this.primary;
        }
        return (SessionInfo) this.primaryBuilder.getMessage();
    }

    public ProfileBuilder4 setPrimary(SessionInfo value) {
        if (this.primaryBuilder != null) {
            this.primaryBuilder.setMessage(value);
        } else if (value != null) {
            this.primary = value;
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.primaryBuilder.setMessage(value);
            }
        } else {
            throw new NullPointerException();
        }
        this.bitField |= 32;
        return this;
    }

    public ProfileBuilder4 setPrimary(TelemetryBatchBuilder builderForValue) {
        if (this.primaryBuilder != null) {
            this.primaryBuilder.setMessage(builderForValue.build());
        } else {
            this.primary = builderForValue.build();
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.primaryBuilder.setMessage(builderForValue.build());
            }
        }
        this.bitField |= 32;
        return this;
    }

    /**
     * Same replace-or-merge rule as mergeHeader, combining through
     * SessionInfo.newBuilderFromSession when a non-default primary is already set.
     */
    public ProfileBuilder4 mergePrimary(SessionInfo value) {
        int CHECK_FLAG = AgentState.CHECK_FLAG;
        if (this.primaryBuilder == null) {
            if ((this.bitField & 32) != 32 || this.primary == SessionInfo.getDefaultInstance()) {
                this.primary = value;
            } else {
                this.primary = SessionInfo.newBuilderFromSession(this.primary).mergeFrom(value).buildPartial();
                if (CHECK_FLAG != 0) {
                    this.primary = value;
                }
            }
            onChanged();
            if (CHECK_FLAG != 0) {
                this.primaryBuilder.mergeFrom(value);
            }
        } else {
            this.primaryBuilder.mergeFrom(value);
        }
        this.bitField |= 32;
        return this;
    }

    public ProfileBuilder4 clearPrimary() {
        if (this.primaryBuilder == null) {
            this.primary = SessionInfo.getDefaultInstance();
            onChanged();
            if (AgentState.CHECK_FLAG != 0) {
                this.primaryBuilder.clear();
            }
        } else {
            this.primaryBuilder.clear();
        }
        this.bitField &= -33;
        return this;
    }

    /**
     * Marks primary present before returning its editable nested builder.
     */
    public TelemetryBatchBuilder getPrimaryBuilder() {
        this.bitField |= 32;
        onChanged();
        return (TelemetryBatchBuilder) getPrimaryFieldBuilder().getBuilder();
    }

    public ExtendedConfigOrBuilder getOwnerOrBuilder() {
        if (this.primaryBuilder != null) {
            return (ExtendedConfigOrBuilder) this.primaryBuilder.getMessageOrBuilder();
        }
        return this.primary;
    }

    private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> getPrimaryFieldBuilder() {
        if (this.primaryBuilder == null) {
            this.primaryBuilder = new SingleFieldBuilder<>(this.primary, getParentForChildren(), isClean());
            this.primary = null;
        }
        return this.primaryBuilder;
    }

    /**
     * visible uses bit 64; as with enabled, setVisible(false) still makes hasState true.
     */
    public boolean hasState() {
        return (this.bitField & 64) == 64;
    }

    public boolean hasLabel() {
        return this.visible;
    }

    public ProfileBuilder4 setVisible(boolean value) {
        this.bitField |= 64;
        this.visible = value;
        onChanged();
        return this;
    }

    public ProfileBuilder4 clearVisible() {
        this.bitField &= -65;
        this.visible = false;
        onChanged();
        return this;
    }

    /**
     * Package-level entry point for obtaining a fresh builder.
     */
    static ProfileBuilder4 newInstance() {
        return create();
    }

    /**
     * Delegates to the parent-taking constructor; the marker argument only selects this overload.
     */
    ProfileBuilder4(Object builderParent, BuilderMarker access) {
        this(builderParent);
    }
}
