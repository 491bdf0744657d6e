/*
 * Assembles ConfigMessage3 protobuf messages from two nested message fields, one repeated message
 * list, a string and three booleans. Each message field lives either as a plain value or, once its
 * nested field builder is created, only inside that SingleFieldBuilder or RepeatedFieldBuilder,
 * and every accessor checks which form is active. Presence is tracked in bitField0, and
 * buildPartial remaps those bits into the message's own layout. Parsing, clone and
 * mergeFrom(Message) all funnel into mergeOther, which folds one message into this builder.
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

public final class ConfigBuilder7
extends GeneratedMessage.Builder<ConfigBuilder7>
implements ResourceOrBuilder {
    /**
     * Bit 1 marks the header present, 2 the limits, 8 enabled, 0x10 name, 0x20 verbose and 0x40
     * strict; bit 4 is not presence but says the items list is this builder's own mutable copy.
     */
    private int bitField0;
    /**
     * Holds the header only while configBuilder is null; internalGetConfigFieldBuilder moves it
     * into the builder and nulls this field, so from then on only the builder holds the value.
     */
    private Header config = Header.getDefaultInstance();
    private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> configBuilder;
    private SnapshotMessage limits = SnapshotMessage.getDefaultInstance();
    private SingleFieldBuilder<SnapshotMessage, ConfigSetBuilder, RuleMessageOrBuilder> limitsBuilder;
    /**
     * Starts as the shared immutable empty list; with bit 4 clear it must be copied by
     * ensureItemsIsMutable before any in-place change.
     */
    private List<TransactionInfo> items = Collections.emptyList();
    private RepeatedFieldBuilder<TransactionInfo, ConfigBuilder3, ItemOrBuilder> itemsBuilder;
    private boolean enabled;
    /**
     * Holds either a String or a ByteString; getLabel and getLabelBytes convert between the two
     * and cache the result here.
     */
    private Object name = "";
    private boolean verbose;
    private boolean strict;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getConfigDescriptor();
    }

    /**
     * Supplies the reflection table pairing ConfigMessage3 with this builder class, used by the
     * generic protobuf reflective accessors.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getConfigFieldAccessorTable().ensureFieldAccessorsInitialized(ConfigMessage3.class, ConfigBuilder7.class);
    }

    private ConfigBuilder7() {
        this.maybeForceBuilderInitialization();
    }

    /**
     * The parent is adapted by BuilderParents, so a builder nested inside another message's
     * builder reports its changes upward through onChanged.
     */
    private ConfigBuilder7(Object parent) {
        super(BuilderParents.parent(parent));
        this.maybeForceBuilderInitialization();
    }

    /**
     * When alwaysUseFieldBuilders is on, all three nested field builders are created up front,
     * moving the plain values into them.
     */
    private void maybeForceBuilderInitialization() {
        if (ConfigMessage3.alwaysUseFieldBuilders()) {
            this.internalGetConfigFieldBuilder();
            this.internalGetLimitsFieldBuilder();
            this.internalGetItemsFieldBuilder();
        }
    }

    private static ConfigBuilder7 create() {
        return new ConfigBuilder7();
    }

    /**
     * Resets every field to its default and clears its presence bit; an existing nested builder is
     * cleared in place rather than dropped, so builders handed out earlier stay attached.
     */
    @Override
    public ConfigBuilder7 clear() {
        int n = AgentState.mode;
        super.clear();
        if (this.configBuilder == null) {
            this.config = Header.getDefaultInstance();
            if (n != 0) {
                this.configBuilder.clear();
            }
        } else {
            this.configBuilder.clear();
        }
        // The mask 0xFFFFFFFE clears only bit 1; each later mask likewise clears the single bit of
        // the field just reset.
        this.bitField0 &= 0xFFFFFFFE;
        if (this.limitsBuilder == null) {
            this.limits = SnapshotMessage.getDefaultInstance();
            if (n != 0) {
                this.limitsBuilder.clear();
            }
        } else {
            this.limitsBuilder.clear();
        }
        this.bitField0 &= 0xFFFFFFFD;
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            // Dropping bit 4 along with the list means the next edit copies the shared empty list
            // instead of writing into it.
            this.bitField0 &= 0xFFFFFFFB;
            if (n != 0) {
                this.itemsBuilder.clear();
            }
        } else {
            this.itemsBuilder.clear();
        }
        this.enabled = false;
        this.bitField0 &= 0xFFFFFFF7;
        this.name = "";
        this.bitField0 &= 0xFFFFFFEF;
        this.verbose = false;
        this.bitField0 &= 0xFFFFFFDF;
        this.strict = false;
        this.bitField0 &= 0xFFFFFFBF;
        return this;
    }

    /**
     * Goes through a partial snapshot, so the copy is filled by mergeOther and does not share this
     * builder's mutable list or nested builders.
     */
    @Override
    public ConfigBuilder7 clone() {
        return ConfigBuilder7.create().mergeOther(this.buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getConfigDescriptor();
    }

    @Override
    public ConfigMessage3 getDefaultInstanceForType() {
        return ConfigMessage3.getDefaultInstance();
    }

    /**
     * The builder's own isInitialized always returns true; the check here calls the built
     * message's isInitialized, which is what can throw.
     */
    @Override
    public ConfigMessage3 build() {
        ConfigMessage3 result = this.buildPartial();
        if (!result.isInitialized()) {
            throw ConfigBuilder7.newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies each field into a new message and translates presence bits. Builder bit 4 has no
     * counterpart in the message, so the scalar bits shift down: 8 becomes 4, 0x10 becomes 8, 0x20
     * becomes 0x10, 0x40 becomes 0x20. For example builder bits 0x1D (header, mutable list,
     * enabled, name) become 0x0D.
     */
    @Override
    public ConfigMessage3 buildPartial() {
        int n = AgentState.mode;
        ConfigMessage3 result = new ConfigMessage3(this, null);
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }
        if (this.configBuilder == null) {
            ConfigMessage3.setHeader(result, this.config);
            if (n != 0) {
                ConfigMessage3.setHeader(result, (Header)this.configBuilder.build());
            }
        } else {
            ConfigMessage3.setHeader(result, (Header)this.configBuilder.build());
        }
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        if (this.limitsBuilder == null) {
            ConfigMessage3.setSettings(result, this.limits);
            if (n != 0) {
                ConfigMessage3.setSettings(result, (SnapshotMessage)this.limitsBuilder.build());
            }
        } else {
            ConfigMessage3.setSettings(result, (SnapshotMessage)this.limitsBuilder.build());
        }
        // Without a list builder, the mutable list is frozen and handed to the message; clearing
        // bit 4 makes any later builder edit copy first, leaving the built message's list
        // untouched.
        if (this.itemsBuilder == null) {
            if ((this.bitField0 & 4) == 4) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= 0xFFFFFFFB;
            }
            ConfigMessage3.setItems(result, this.items);
            if (n != 0) {
                ConfigMessage3.setItems(result, this.itemsBuilder.build());
            }
        } else {
            ConfigMessage3.setItems(result, this.itemsBuilder.build());
        }
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 4;
        }
        ConfigMessage3.setEnabled(result, this.enabled);
        if ((from_bitField0_ & 0x10) == 16) {
            to_bitField0_ |= 8;
        }
        ConfigMessage3.setName(result, this.name);
        if ((from_bitField0_ & 0x20) == 32) {
            to_bitField0_ |= 0x10;
        }
        ConfigMessage3.setFlagged(result, this.verbose);
        if ((from_bitField0_ & 0x40) == 64) {
            to_bitField0_ |= 0x20;
        }
        ConfigMessage3.setActive(result, this.strict);
        // The translated presence bits are stored last, after every field value has been assigned.
        ConfigMessage3.setBitField(result, to_bitField0_);
        this.onBuilt();
        return result;
    }

    /**
     * A ConfigMessage3 takes the field-by-field path; any other Message type falls back to the
     * superclass's generic reflective merge.
     */
    @Override
    public ConfigBuilder7 mergeFrom(Message other) {
        if (other instanceof ConfigMessage3) {
            return this.mergeOther((ConfigMessage3)other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Merges other into this builder: nested messages are merged field by field, list items are
     * appended, and each scalar is overwritten only when other marks it present. The default
     * instance is skipped because it carries nothing to merge.
     */
    public ConfigBuilder7 mergeOther(ConfigMessage3 other) {
        int n = AgentState.mode;
        if (other == ConfigMessage3.getDefaultInstance()) {
            return this;
        }
        if (other.hasHeader()) {
            this.mergeConfig(other.getHeader());
        }
        if (other.hasTarget()) {
            this.mergeLimits(other.getSource());
        }
        // With no list builder, an empty local list simply adopts other's list with bit 4 cleared,
        // so it is shared until the next edit copies it; a non-empty local list is copied and
        // extended instead. An empty list in other skips the whole block.
        itemsMerge: {
            listMerge: {
                if (this.itemsBuilder != null) break listMerge;
                if (ConfigMessage3.getItems(other).isEmpty()) break itemsMerge;
                if (this.items.isEmpty()) {
                    this.items = ConfigMessage3.getItems(other);
                    this.bitField0 &= 0xFFFFFFFB;
                    if (n != 0) {
                        this.ensureItemsIsMutable();
                    }
                } else {
                    this.ensureItemsIsMutable();
                    this.items.addAll(ConfigMessage3.getItems(other));
                }
                this.onChanged();
                if (n == 0) break itemsMerge;
            }
            // When a list builder exists but is empty, it is disposed and replaced by other's
            // list, and rebuilt only under alwaysUseFieldBuilders; otherwise other's items are
            // appended to the builder.
            if (!ConfigMessage3.getItems(other).isEmpty()) {
                if (this.itemsBuilder.isEmpty()) {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = ConfigMessage3.getItems(other);
                    this.bitField0 &= 0xFFFFFFFB;
                    this.itemsBuilder = ConfigMessage3.alwaysUseFieldBuilders() ? this.internalGetItemsFieldBuilder() : null;
                } else {
                    this.itemsBuilder.addAllMessages(ConfigMessage3.getItems(other));
                }
            }
        }
        if (other.hasLabel()) {
            this.setEnabled(other.hasFlag());
        }
        // The raw stored name, String or ByteString, is copied without conversion.
        if (other.hasMode()) {
            this.bitField0 |= 0x10;
            this.name = ConfigMessage3.getName(other);
            this.onChanged();
        }
        if (other.hasTimeout()) {
            // hasRetry and hasCompressed return the stored boolean values, not presence; presence
            // is checked through hasTimeout and hasSecure.
            this.setVerbose(other.hasRetry());
        }
        if (other.hasSecure()) {
            this.setStrict(other.hasCompressed());
        }
        // Unknown fields from other are kept, so data this schema does not describe survives the
        // merge.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Always true, since this builder defines no required-field checks of its own.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * On a parse error the partially decoded message is still merged in the finally block before
     * the exception propagates, so fields read before the error remain in this builder.
     */
    @Override
    public ConfigBuilder7 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ConfigMessage3 parsedMessage = null;
        try {
            parsedMessage = (ConfigMessage3)ConfigMessage3.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
            parsedMessage = (ConfigMessage3)e.getUnfinishedMessage();
            throw e;
        }
        finally {
            if (parsedMessage != null) {
                this.mergeOther(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Presence of the header comes from bit 1 alone, not from whether the stored message differs
     * from the default.
     */
    public boolean hasHeader() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * Reads from the builder once one exists, because config has been nulled at that point.
     */
    public Header getHeader() {
        if (this.configBuilder == null) {
            return this.config;
        }
        return (Header)this.configBuilder.getMessage();
    }

    /**
     * Null is rejected only on the plain-value path; with a builder, the value goes straight to
     * setMessage.
     */
    public ConfigBuilder7 setConfig(Header value) {
        if (this.configBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.config = value;
            this.onChanged();
            if (AgentState.mode != 0) {
                this.configBuilder.setMessage(value);
            }
        } else {
            this.configBuilder.setMessage(value);
        }
        this.bitField0 |= 1;
        return this;
    }

    /**
     * The passed builder is built at call time, so later changes to it do not reach this field.
     */
    public ConfigBuilder7 setConfig(TimedValueBuilder builderForValue) {
        if (this.configBuilder == null) {
            this.config = builderForValue.build();
            this.onChanged();
            if (AgentState.mode != 0) {
                this.configBuilder.setMessage(builderForValue.build());
            }
        } else {
            this.configBuilder.setMessage(builderForValue.build());
        }
        this.bitField0 |= 1;
        return this;
    }

    /**
     * A field-wise merge happens only when the header is already present and not the default
     * instance; otherwise value simply replaces it, which gives the same result as merging into a
     * default.
     */
    public ConfigBuilder7 mergeConfig(Header value) {
        int n = AgentState.mode;
        if (this.configBuilder == null) {
            if ((this.bitField0 & 1) == 1 && this.config != Header.getDefaultInstance()) {
                this.config = Header.newBuilder(this.config).mergeFromMessage(value).buildPartial();
                if (n != 0) {
                    this.config = value;
                }
            } else {
                this.config = value;
            }
            this.onChanged();
            if (n != 0) {
                this.configBuilder.mergeFrom(value);
            }
        } else {
            this.configBuilder.mergeFrom(value);
        }
        this.bitField0 |= 1;
        return this;
    }

    /**
     * Resets the header to its default and clears bit 1.
     */
    public ConfigBuilder7 clearConfig() {
        if (this.configBuilder == null) {
            this.config = Header.getDefaultInstance();
            this.onChanged();
            if (AgentState.mode != 0) {
                this.configBuilder.clear();
            }
        } else {
            this.configBuilder.clear();
        }
        this.bitField0 &= 0xFFFFFFFE;
        return this;
    }

    /**
     * Marks the header present and switches the field to builder form for good; edits through the
     * returned builder show up in this builder and notify it.
     */
    public TimedValueBuilder getConfigBuilder() {
        this.bitField0 |= 1;
        this.onChanged();
        return (TimedValueBuilder)this.internalGetConfigFieldBuilder().getBuilder();
    }

    /**
     * Returns the live builder view when one exists, otherwise the stored message.
     */
    public SessionOrBuilder getTarget() {
        if (this.configBuilder != null) {
            return (SessionOrBuilder)this.configBuilder.getMessageOrBuilder();
        }
        return this.config;
    }

    /**
     * Created lazily with the current value, the parent for change notification and the clean
     * flag; config is nulled so only one holder of the value remains.
     */
    private SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder> internalGetConfigFieldBuilder() {
        if (this.configBuilder == null) {
            this.configBuilder = new SingleFieldBuilder<Header, TimedValueBuilder, SessionOrBuilder>(this.config, this.getParentForChildren(), this.isClean());
            this.config = null;
        }
        return this.configBuilder;
    }

    /**
     * Reports presence of the limits field (bit 2), despite the name.
     */
    public boolean hasTarget() {
        return (this.bitField0 & 2) == 2;
    }

    /**
     * Like getHeader, reads from the builder once limitsBuilder exists.
     */
    public SnapshotMessage getSource() {
        if (this.limitsBuilder == null) {
            return this.limits;
        }
        return (SnapshotMessage)this.limitsBuilder.getMessage();
    }

    public ConfigBuilder7 setLimits(SnapshotMessage value) {
        if (this.limitsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.limits = value;
            this.onChanged();
            if (AgentState.mode != 0) {
                this.limitsBuilder.setMessage(value);
            }
        } else {
            this.limitsBuilder.setMessage(value);
        }
        this.bitField0 |= 2;
        return this;
    }

    public ConfigBuilder7 setLimits(ConfigSetBuilder builderForValue) {
        if (this.limitsBuilder == null) {
            this.limits = builderForValue.build();
            this.onChanged();
            if (AgentState.mode != 0) {
                this.limitsBuilder.setMessage(builderForValue.build());
            }
        } else {
            this.limitsBuilder.setMessage(builderForValue.build());
        }
        this.bitField0 |= 2;
        return this;
    }

    /**
     * Same rule as mergeConfig: merge field-wise only into a present, non-default value, otherwise
     * replace.
     */
    public ConfigBuilder7 mergeLimits(SnapshotMessage value) {
        int n = AgentState.mode;
        if (this.limitsBuilder == null) {
            if ((this.bitField0 & 2) == 2 && this.limits != SnapshotMessage.getDefaultInstance()) {
                this.limits = SnapshotMessage.newBuilder(this.limits).mergeFromMessage(value).buildPartial();
                if (n != 0) {
                    this.limits = value;
                }
            } else {
                this.limits = value;
            }
            this.onChanged();
            if (n != 0) {
                this.limitsBuilder.mergeFrom(value);
            }
        } else {
            this.limitsBuilder.mergeFrom(value);
        }
        this.bitField0 |= 2;
        return this;
    }

    /**
     * Resets the limits to their default and clears bit 2.
     */
    public ConfigBuilder7 clearLimits() {
        if (this.limitsBuilder == null) {
            this.limits = SnapshotMessage.getDefaultInstance();
            this.onChanged();
            if (AgentState.mode != 0) {
                this.limitsBuilder.clear();
            }
        } else {
            this.limitsBuilder.clear();
        }
        this.bitField0 &= 0xFFFFFFFD;
        return this;
    }

    /**
     * Marks limits present and moves the field into builder form, like getConfigBuilder.
     */
    public ConfigSetBuilder getLimitsBuilder() {
        this.bitField0 |= 2;
        this.onChanged();
        return (ConfigSetBuilder)this.internalGetLimitsFieldBuilder().getBuilder();
    }

    public RuleMessageOrBuilder getOptions() {
        if (this.limitsBuilder != null) {
            return (RuleMessageOrBuilder)this.limitsBuilder.getMessageOrBuilder();
        }
        return this.limits;
    }

    /**
     * Moves limits into a new SingleFieldBuilder and nulls the plain field, mirroring the header
     * case.
     */
    private SingleFieldBuilder<SnapshotMessage, ConfigSetBuilder, RuleMessageOrBuilder> internalGetLimitsFieldBuilder() {
        if (this.limitsBuilder == null) {
            this.limitsBuilder = new SingleFieldBuilder<SnapshotMessage, ConfigSetBuilder, RuleMessageOrBuilder>(this.limits, this.getParentForChildren(), this.isClean());
            this.limits = null;
        }
        return this.limitsBuilder;
    }

    /**
     * Copy-on-write: the list is copied into a fresh ArrayList only while bit 4 is clear, so
     * repeated edits copy once until buildPartial or a merge shares the list again.
     */
    private void ensureItemsIsMutable() {
        if ((this.bitField0 & 4) != 4) {
            this.items = new ArrayList<TransactionInfo>(this.items);
            this.bitField0 |= 4;
        }
    }

    /**
     * Without a builder, callers get a read-only wrapper, so the list can only change through this
     * builder's methods.
     */
    public List<TransactionInfo> getEntriesList() {
        if (this.itemsBuilder == null) {
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder.getMessageList();
    }

    /**
     * The count comes from whichever representation is active.
     */
    public int getEntryCount() {
        if (this.itemsBuilder == null) {
            return this.items.size();
        }
        return this.itemsBuilder.getCount();
    }

    public TransactionInfo getEntries(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return (TransactionInfo)this.itemsBuilder.getMessage(index);
    }

    /**
     * An index outside the list makes List.set throw before onChanged runs.
     */
    public ConfigBuilder7 setItems(int index, TransactionInfo value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.ensureItemsIsMutable();
            this.items.set(index, value);
            this.onChanged();
            if (AgentState.mode == 0) return this;
        }
        this.itemsBuilder.setMessage(index, value);
        return this;
    }

    public ConfigBuilder7 setItems(int index, ConfigBuilder3 builderForValue) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
            this.onChanged();
            if (AgentState.mode == 0) return this;
        }
        this.itemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Null elements are rejected on the plain-list path; the list is copied first if still shared.
     */
    public ConfigBuilder7 addItems(TransactionInfo value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.ensureItemsIsMutable();
            this.items.add(value);
            this.onChanged();
            if (AgentState.mode == 0) return this;
        }
        this.itemsBuilder.addMessage(value);
        return this;
    }

    public ConfigBuilder7 addItems(int index, TransactionInfo value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.ensureItemsIsMutable();
            this.items.add(index, value);
            this.onChanged();
            if (AgentState.mode == 0) return this;
        }
        this.itemsBuilder.addMessage(index, value);
        return this;
    }

    public ConfigBuilder7 addItems(ConfigBuilder3 builderForValue) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.add(builderForValue.build());
            this.onChanged();
            if (AgentState.mode == 0) return this;
        }
        this.itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ConfigBuilder7 addItems(int index, ConfigBuilder3 builderForValue) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
            this.onChanged();
            if (AgentState.mode == 0) return this;
        }
        this.itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends every element of values through the library helper after ensuring a private copy.
     */
    public ConfigBuilder7 addAllItems(Iterable<? extends TransactionInfo> values) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            GeneratedMessage.Builder.addAll(values, this.items);
            this.onChanged();
            if (AgentState.mode == 0) return this;
        }
        this.itemsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Restores the shared empty list and clears bit 4, so the next add copies rather than mutating
     * the shared instance.
     */
    public ConfigBuilder7 clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField0 &= 0xFFFFFFFB;
            this.onChanged();
            if (AgentState.mode == 0) return this;
        }
        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Removal also copies the list first when it is still shared, so a built message's list is not
     * changed.
     */
    public ConfigBuilder7 removeItems(int index) {
        if (this.itemsBuilder == null) {
            this.ensureItemsIsMutable();
            this.items.remove(index);
            this.onChanged();
            if (AgentState.mode == 0) return this;
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    /**
     * Moves the list into builder form and returns the element builder at index, whose edits flow
     * back into this list.
     */
    public ConfigBuilder3 getItemsBuilder(int index) {
        return (ConfigBuilder3)this.internalGetItemsFieldBuilder().getBuilder(index);
    }

    /**
     * Without a list builder, the stored element itself serves as its own read view.
     */
    public ItemOrBuilder getEntriesOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return (ItemOrBuilder)this.itemsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ItemOrBuilder> getEntriesOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a default TransactionInfo and returns its builder for filling in.
     */
    public ConfigBuilder3 addItemsBuilder() {
        return (ConfigBuilder3)this.internalGetItemsFieldBuilder().addBuilder(TransactionInfo.getDefaultInstance());
    }

    public ConfigBuilder3 addItemsBuilder(int index) {
        return (ConfigBuilder3)this.internalGetItemsFieldBuilder().addBuilder(index, TransactionInfo.getDefaultInstance());
    }

    /**
     * Switches to builder form and returns builders for every element.
     */
    public List<ConfigBuilder3> getItemsBuilderList() {
        return this.internalGetItemsFieldBuilder().getBuilderList();
    }

    /**
     * Bit 4 is passed along so the RepeatedFieldBuilder knows whether it owns the list and may
     * modify it or must copy it first; items is then nulled, leaving the builder as sole holder.
     */
    private RepeatedFieldBuilder<TransactionInfo, ConfigBuilder3, ItemOrBuilder> internalGetItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilder<TransactionInfo, ConfigBuilder3, ItemOrBuilder>(this.items, (this.bitField0 & 4) == 4, this.getParentForChildren(), this.isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    /**
     * Presence of the enabled flag (bit 8); hasFlag below returns its value.
     */
    public boolean hasLabel() {
        return (this.bitField0 & 8) == 8;
    }

    public boolean hasFlag() {
        return this.enabled;
    }

    /**
     * Sets bit 8 even when value is false, so an explicit false is distinguishable from unset.
     */
    public ConfigBuilder7 setEnabled(boolean value) {
        this.bitField0 |= 8;
        this.enabled = value;
        this.onChanged();
        return this;
    }

    public ConfigBuilder7 clearEnabled() {
        this.bitField0 &= 0xFFFFFFF7;
        this.enabled = false;
        this.onChanged();
        return this;
    }

    /**
     * Presence of the name (bit 0x10).
     */
    public boolean hasMode() {
        return (this.bitField0 & 0x10) == 16;
    }

    /**
     * Decodes a stored ByteString as UTF-8 and caches the String, so later calls return it
     * directly.
     */
    public String getLabel() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.name = s;
            return s;
        }
        return (String)ref;
    }

    /**
     * Encodes a stored String as UTF-8 and caches the ByteString; a later getLabel decodes it
     * again.
     */
    public ByteString getLabelBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name = b;
            return b;
        }
        return (ByteString)ref;
    }

    public ConfigBuilder7 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 0x10;
        this.name = value;
        this.onChanged();
        return this;
    }

    /**
     * The reset value is taken from the message default instance's label rather than written here.
     */
    public ConfigBuilder7 clearName() {
        this.bitField0 &= 0xFFFFFFEF;
        this.name = ConfigMessage3.getDefaultInstance().getLabel();
        this.onChanged();
        return this;
    }

    public ConfigBuilder7 setNameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 0x10;
        this.name = value;
        this.onChanged();
        return this;
    }

    /**
     * Presence of the verbose flag (bit 0x20); hasRetry returns its value.
     */
    public boolean hasTimeout() {
        return (this.bitField0 & 0x20) == 32;
    }

    public boolean hasRetry() {
        return this.verbose;
    }

    /**
     * Marks verbose present even for false, like setEnabled.
     */
    public ConfigBuilder7 setVerbose(boolean value) {
        this.bitField0 |= 0x20;
        this.verbose = value;
        this.onChanged();
        return this;
    }

    public ConfigBuilder7 clearVerbose() {
        this.bitField0 &= 0xFFFFFFDF;
        this.verbose = false;
        this.onChanged();
        return this;
    }

    /**
     * Presence of the strict flag (bit 0x40); hasCompressed returns its value.
     */
    public boolean hasSecure() {
        return (this.bitField0 & 0x40) == 64;
    }

    public boolean hasCompressed() {
        return this.strict;
    }

    /**
     * Marks strict present even for false.
     */
    public ConfigBuilder7 setStrict(boolean value) {
        this.bitField0 |= 0x40;
        this.strict = value;
        this.onChanged();
        return this;
    }

    public ConfigBuilder7 clearStrict() {
        this.bitField0 &= 0xFFFFFFBF;
        this.strict = false;
        this.onChanged();
        return this;
    }

    /**
     * Package-level factory returning a fresh builder with no parent.
     */
    static ConfigBuilder7 newInstance() {
        return ConfigBuilder7.create();
    }

    /**
     * The marker argument only selects this overload; construction is delegated to the parent
     * constructor.
     */
    ConfigBuilder7(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
