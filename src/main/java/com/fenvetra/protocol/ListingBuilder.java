/*
 * Builds MetricReport messages from two singular message fields and one repeated list: primary
 * (ConfigFlags), secondary (SessionInfo) and items (TransactionInfo). Each field is held either as
 * a plain value or, once a nested builder is asked for, inside a SingleFieldBuilder or
 * RepeatedFieldBuilder. Moving a field into a builder nulls the plain field, and every accessor
 * checks which form is live. bitField0 records presence of primary (0x1) and secondary (0x2), and
 * 0x4 marks items as a private mutable copy. buildPartial turns this state into a message and
 * freezes the list, while the mergeFrom overloads fold in a message or parsed stream through the
 * merge helpers.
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

/**
 * Builder for {@link MetricReport} messages.
 */
public final class ListingBuilder
        extends GeneratedMessage.Builder<ListingBuilder>
        implements StatusOrBuilder2 {

    /**
     * Returns the same descriptor that getDescriptorForType gives for an instance.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors2.getMetricReportDescriptor();
    }

    /**
     * Binds the reflective field accessors to MetricReport and this builder;
     * ensureFieldAccessorsInitialized prepares them on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.getMetricReportFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        MetricReport.class, ListingBuilder.class);
    }

    /**
     * Constructor for a top-level builder with no parent to notify.
     */
    private ListingBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Constructor for a builder nested in a parent; the parent is adapted by BuilderParents.parent
     * so that onChanged calls here reach it.
     */
    private ListingBuilder(
            Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When MetricReport.usesFieldBuilders() is true, all three fields are moved into their nested
     * builders at once, so every later call takes the builder branch.
     */
    private void maybeForceBuilderInitialization() {
        if (MetricReport.usesFieldBuilders()) {
            getPrimaryFieldBuilder();
            getSecondaryFieldBuilder();
            getItemsFieldBuilder();
        }
    }

    private static ListingBuilder create() {
        return new ListingBuilder();
    }

    /**
     * Resets all three fields and their bits. A field already held in a nested builder is cleared
     * in place rather than replaced, so that builder stays linked to this one.
     */
    @Override
    public ListingBuilder clear() {
        int b = AgentState.FLAG;
        super.clear();
        if (primaryBuilder_ == null) {
            primary = ConfigFlags.getDefaultInstance();
            if (b != 0)
                primaryBuilder_.clear();
        } else {
            primaryBuilder_.clear();
        }
        // Dropping bit 0x1 makes hasStatus false, and buildPartial leaves primary unmarked.
        bitField0 = (bitField0 & ~0x00000001);
        if (secondaryBuilder_ == null) {
            secondary = SessionInfo.getDefaultInstance();
            if (b != 0)
                secondaryBuilder_.clear();
        } else {
            secondaryBuilder_.clear();
        }
        bitField0 = (bitField0 & ~0x00000002);
        // Going back to the shared empty list also clears 0x4, so the next write copies the list
        // before changing it.
        if (itemsBuilder_ == null) {
            items = Collections.emptyList();
            bitField0 = (bitField0 & ~0x00000004);
            if (b == 0) {
                return this;
            }
        }
        itemsBuilder_.clear();
        return this;
    }

    /**
     * Snapshots the current state with buildPartial and merges it into a fresh builder, so the
     * copy holds no list or nested builder of this one.
     */
    @Override
    public ListingBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors2.getMetricReportDescriptor();
    }

    @Override
    public MetricReport getDefaultInstanceForType() {
        return MetricReport.getDefaultInstance();
    }

    /**
     * Same as buildPartial, but throws if the result reports itself uninitialized; isInitialized
     * in this builder always returns true.
     */
    @Override
    public MetricReport build() {
        MetricReport result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Builder bits are translated to message bits. 0x1 and 0x2 keep their positions, and 0x4 is
     * not copied because it tracks list ownership, not presence. For example, bitField0 0x7 gives
     * to_bitField0_ 0x3.
     */
    @Override
    public MetricReport buildPartial() {
        int b = AgentState.FLAG;
        MetricReport result = new MetricReport(this, null);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        if (primaryBuilder_ == null) {
            MetricReport.setMetadata(result, primary);
            if (b != 0)
                MetricReport.setMetadata(result, primaryBuilder_.build());
        } else {
            MetricReport.setMetadata(result, primaryBuilder_.build());
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        if (secondaryBuilder_ == null) {
            MetricReport.setSettings(result, secondary);
            if (b != 0)
                MetricReport.setSettings(result, secondaryBuilder_.build());
        } else {
            MetricReport.setSettings(result, secondaryBuilder_.build());
        }
        // A plain list that this builder owns is wrapped as unmodifiable and 0x4 is cleared.
        // Builder and message then share it, and the next write copies it first instead of
        // changing the built message.
        if (itemsBuilder_ == null) {
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                items = Collections.unmodifiableList(items);
                bitField0 = (bitField0 & ~0x00000004);
            }
            MetricReport.setEntries(result, items);
            if (b != 0)
                MetricReport.setEntries(result, itemsBuilder_.build());
        } else {
            MetricReport.setEntries(result, itemsBuilder_.build());
        }
        // onBuilt runs after the result is complete so the base builder can note that a message
        // was produced.
        MetricReport.setBitField(result, to_bitField0_);
        onBuilt();
        return result;
    }

    /**
     * A MetricReport takes the typed merge below; any other Message goes through the base class's
     * descriptor-based merge.
     */
    @Override
    public ListingBuilder mergeFrom(Message other) {
        if (other instanceof MetricReport) {
            return mergeFrom((MetricReport) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Merges the singular fields only when other marks them present, and appends other's entries
     * after this builder's. Unknown fields are merged on each path that returns.
     */
    public ListingBuilder mergeFrom(MetricReport other) {
        int b = AgentState.FLAG;
        // Identity check: merging the shared default instance changes nothing, so it returns
        // early.
        if (other == MetricReport.getDefaultInstance()) return this;
        if (other.hasStatus()) {
            mergePrimary(other.getStatus());
        }
        if (other.hasDetails()) {
            mergeSecondary(other.getLocation());
        }
        // Plain-list path. If other has no entries, only unknown fields are merged. An empty local
        // list adopts other's list by reference with 0x4 clear, so the first write copies it.
        // Otherwise the list is copied and appended to: local [a] plus other [b, c] gives [a, b,
        // c].
        if (itemsBuilder_ == null) {
            if (MetricReport.getEntriesOf(other).isEmpty()) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            if (items.isEmpty()) {
                items = MetricReport.getEntriesOf(other);
                bitField0 = (bitField0 & ~0x00000004);
                if (b != 0) {
                    ensureItemsMutable();
                }
            } else {
                ensureItemsMutable();
                items.addAll(MetricReport.getEntriesOf(other));
            }
            onChanged();
            if (b == 0) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        // Builder path. An empty builder is disposed and replaced by other's list by reference,
        // and it is recreated only when MetricReport.usesFieldBuildersOnly() is true. A non-empty
        // builder appends other's messages after its own.
        if (!MetricReport.getEntriesOf(other).isEmpty()) {
            if (itemsBuilder_.isEmpty()) {
                itemsBuilder_.dispose();
                itemsBuilder_ = null;
                items = MetricReport.getEntriesOf(other);
                bitField0 = (bitField0 & ~0x00000004);
                itemsBuilder_ =
                        MetricReport.usesFieldBuildersOnly()
                                ? getItemsFieldBuilder() : null;
            } else {
                itemsBuilder_.addAllMessages(MetricReport.getEntriesOf(other));
            }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * No field of this message is required, so build never throws for missing fields.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a whole MetricReport from the stream and then merges it.
     */
    @Override
    public ListingBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        MetricReport parsedMessage = null;
        try {
            parsedMessage = MetricReport.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error the partly read message is kept, and the finally block merges it
            // before the exception propagates. Fields read before the error therefore still land
            // in this builder; for other IOExceptions parsedMessage stays null and nothing is
            // merged.
            parsedMessage = (MetricReport) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit 0x1 means primary is set and 0x2 means secondary is set. Bit 0x4 means items is an
     * ArrayList owned by this builder.
     */
    private int bitField0;

    /**
     * Live only while primaryBuilder_ is null; getPrimaryFieldBuilder moves the value into the
     * builder and sets this to null.
     */
    private ConfigFlags primary = ConfigFlags.getDefaultInstance();
    private SingleFieldBuilder<
            ConfigFlags, SettingsBuilder5, ConfigFlagsOrBuilder> primaryBuilder_;

    /**
     * Reports presence of primary (bit 0x1), not merely a non-default value.
     */
    public boolean hasStatus() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * Returns primary from whichever form holds it, built from the nested builder if one exists.
     */
    public ConfigFlags getStatus() {
        if (primaryBuilder_ == null) {
            return primary;
        } else {
            return primaryBuilder_.getMessage();
        }
    }

    /**
     * Null is rejected on the plain path before anything changes. Either branch sets bit 0x1.
     */
    public ListingBuilder setPrimary(ConfigFlags value) {
        if (primaryBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            primary = value;
            onChanged();
            if (AgentState.FLAG != 0)
                primaryBuilder_.setMessage(value);
        } else {
            primaryBuilder_.setMessage(value);
        }
        bitField0 |= 0x00000001;
        return this;
    }

    /**
     * builderForValue is built at call time, so later edits to that builder are not seen here.
     */
    public ListingBuilder setPrimary(
            SettingsBuilder5 builderForValue) {
        if (primaryBuilder_ == null) {
            primary = builderForValue.build();
            onChanged();
            if (AgentState.FLAG != 0)
                primaryBuilder_.setMessage(builderForValue.build());
        } else {
            primaryBuilder_.setMessage(builderForValue.build());
        }
        bitField0 |= 0x00000001;
        return this;
    }

    /**
     * A true field merge happens only when primary is present and not the shared default instance.
     * Otherwise value simply replaces it, which gives the same result as merging into an empty
     * message.
     */
    public ListingBuilder mergePrimary(ConfigFlags value) {
        int b = AgentState.FLAG;
        if (primaryBuilder_ == null) {
            if (((bitField0 & 0x00000001) == 0x00000001) &&
                    primary != ConfigFlags.getDefaultInstance()) {
                primary =
                        ConfigFlags.newBuilder(primary).mergeFrom(value).buildPartial();
                if (b != 0)
                    primary = value;
            } else {
                primary = value;
            }
            onChanged();
            if (b != 0)
                primaryBuilder_.mergeFrom(value);
        } else {
            primaryBuilder_.mergeFrom(value);
        }
        bitField0 |= 0x00000001;
        return this;
    }

    /**
     * Resets primary to its default and drops bit 0x1. A live nested builder is cleared rather
     * than discarded.
     */
    public ListingBuilder clearPrimary() {
        if (primaryBuilder_ == null) {
            primary = ConfigFlags.getDefaultInstance();
            onChanged();
            if (AgentState.FLAG != 0)
                primaryBuilder_.clear();
        } else {
            primaryBuilder_.clear();
        }
        bitField0 = (bitField0 & ~0x00000001);
        return this;
    }

    /**
     * Marks primary present and moves the field into builder form for good; edits made on the
     * returned builder change this builder.
     */
    public SettingsBuilder5 getPrimaryBuilder() {
        bitField0 |= 0x00000001;
        onChanged();
        return getPrimaryFieldBuilder().getBuilder();
    }

    /**
     * Returns primary as a read-only view from whichever form currently holds it.
     */
    public ConfigFlagsOrBuilder getDetails() {
        if (primaryBuilder_ != null) {
            return primaryBuilder_.getMessageOrBuilder();
        } else {
            return primary;
        }
    }

    /**
     * Creates the nested builder on first call, seeded with the current primary and this builder
     * as parent. Nulling primary afterwards keeps the value in only one place.
     */
    private SingleFieldBuilder<
            ConfigFlags, SettingsBuilder5, ConfigFlagsOrBuilder>
    getPrimaryFieldBuilder() {
        if (primaryBuilder_ == null) {
            primaryBuilder_ = new SingleFieldBuilder<ConfigFlags, SettingsBuilder5, ConfigFlagsOrBuilder>(
                    primary, getParentForChildren(), isClean());
            primary = null;
        }
        return primaryBuilder_;
    }

    /**
     * Same plain/builder split as primary, tracked by bit 0x2.
     */
    private SessionInfo secondary =
            SessionInfo.getDefaultInstance();
    private SingleFieldBuilder<
            SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> secondaryBuilder_;

    /**
     * Reports presence of secondary (bit 0x2).
     */
    public boolean hasDetails() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    /**
     * Returns secondary from whichever form holds it.
     */
    public SessionInfo getLocation() {
        if (secondaryBuilder_ == null) {
            return secondary;
        } else {
            return secondaryBuilder_.getMessage();
        }
    }

    /**
     * Null is rejected on the plain path. Either branch sets bit 0x2.
     */
    public ListingBuilder setSecondary(SessionInfo value) {
        if (secondaryBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            secondary = value;
            onChanged();
            if (AgentState.FLAG != 0)
                secondaryBuilder_.setMessage(value);
        } else {
            secondaryBuilder_.setMessage(value);
        }
        bitField0 |= 0x00000002;
        return this;
    }

    /**
     * builderForValue is built immediately, so its later changes are not reflected here.
     */
    public ListingBuilder setSecondary(
            TelemetryBatchBuilder builderForValue) {
        if (secondaryBuilder_ == null) {
            secondary = builderForValue.build();
            onChanged();
            if (AgentState.FLAG != 0)
                secondaryBuilder_.setMessage(builderForValue.build());
        } else {
            secondaryBuilder_.setMessage(builderForValue.build());
        }
        bitField0 |= 0x00000002;
        return this;
    }

    /**
     * Merges field by field only when secondary is already present and not the default instance;
     * otherwise value replaces it.
     */
    public ListingBuilder mergeSecondary(SessionInfo value) {
        int b = AgentState.FLAG;
        if (secondaryBuilder_ == null) {
            if (((bitField0 & 0x00000002) == 0x00000002) &&
                    secondary !=
                            SessionInfo.getDefaultInstance()) {
                secondary =
                        SessionInfo.newBuilderFromSession(secondary).mergeFrom(value).buildPartial();
                if (b != 0)
                    secondary = value;
            } else {
                secondary = value;
            }
            onChanged();
            if (b != 0)
                secondaryBuilder_.mergeFrom(value);
        } else {
            secondaryBuilder_.mergeFrom(value);
        }
        bitField0 |= 0x00000002;
        return this;
    }

    /**
     * Resets secondary and drops bit 0x2.
     */
    public ListingBuilder clearSecondary() {
        if (secondaryBuilder_ == null) {
            secondary = SessionInfo.getDefaultInstance();
            onChanged();
            if (AgentState.FLAG != 0)
                secondaryBuilder_.clear();
        } else {
            secondaryBuilder_.clear();
        }
        bitField0 = (bitField0 & ~0x00000002);
        return this;
    }

    /**
     * Marks secondary present and switches it permanently to builder form.
     */
    public TelemetryBatchBuilder getSecondaryBuilder() {
        bitField0 |= 0x00000002;
        onChanged();
        return getSecondaryFieldBuilder().getBuilder();
    }

    /**
     * Read-only view of secondary from the live form.
     */
    public ExtendedConfigOrBuilder getRange() {
        if (secondaryBuilder_ != null) {
            return secondaryBuilder_.getMessageOrBuilder();
        } else {
            return secondary;
        }
    }

    /**
     * Lazily creates the secondary builder from the current value and nulls the plain field.
     */
    private SingleFieldBuilder<
            SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder>
    getSecondaryFieldBuilder() {
        if (secondaryBuilder_ == null) {
            secondaryBuilder_ = new SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder>(
                    secondary, getParentForChildren(), isClean());
            secondary = null;
        }
        return secondaryBuilder_;
    }

    /**
     * Until 0x4 is set this may be the shared empty list or another message's list, so it must not
     * be changed in place.
     */
    private List<TransactionInfo> items = Collections.emptyList();

    /**
     * Copy-on-write step called before every in-place change: copies into a new ArrayList once and
     * sets 0x4, so later calls do nothing.
     */
    private void ensureItemsMutable() {
        if (((bitField0 & 0x00000004) != 0x00000004)) {
            items = new ArrayList<TransactionInfo>(items);
            bitField0 |= 0x00000004;
        }
    }

    /**
     * Once created, this holds the entries and items is null.
     */
    private RepeatedFieldBuilder<
            TransactionInfo, ConfigBuilder3, ItemOrBuilder> itemsBuilder_;

    /**
     * Returns a read-only view on the plain path, so callers cannot change the builder's list
     * through it.
     */
    public List<TransactionInfo> getEntriesList() {
        if (itemsBuilder_ == null) {
            return Collections.unmodifiableList(items);
        } else {
            return itemsBuilder_.getMessageList();
        }
    }

    public int getEntryCount() {
        if (itemsBuilder_ == null) {
            return items.size();
        } else {
            return itemsBuilder_.getCount();
        }
    }

    /**
     * An index outside 0 to count-1 throws from the underlying list or builder.
     */
    public TransactionInfo getEntries(int index) {
        if (itemsBuilder_ == null) {
            return items.get(index);
        } else {
            return itemsBuilder_.getMessage(index);
        }
    }

    /**
     * Replaces the entry at index after making the list private. A null value is rejected on the
     * plain path.
     */
    public ListingBuilder setItem(
            int index, TransactionInfo value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            items.set(index, value);
            onChanged();
            if (AgentState.FLAG != 0)
                itemsBuilder_.setMessage(index, value);
        } else {
            itemsBuilder_.setMessage(index, value);
        }
        return this;
    }

    /**
     * Builds builderForValue once and stores the result at index.
     */
    public ListingBuilder setItemFromBuilder(
            int index, ConfigBuilder3 builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsMutable();
            items.set(index, builderForValue.build());
            onChanged();
            if (AgentState.FLAG != 0)
                itemsBuilder_.setMessage(index, builderForValue.build());
        } else {
            itemsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Appends after making the list private; null is rejected first, so the list is unchanged on
     * that error.
     */
    public ListingBuilder addItem(TransactionInfo value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            items.add(value);
            onChanged();
            if (AgentState.FLAG != 0)
                itemsBuilder_.addMessage(value);
        } else {
            itemsBuilder_.addMessage(value);
        }
        return this;
    }

    /**
     * Inserts at index and shifts later entries up by one; index may equal the current count to
     * append.
     */
    public ListingBuilder insertItem(
            int index, TransactionInfo value) {
        if (itemsBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsMutable();
            items.add(index, value);
            onChanged();
            if (AgentState.FLAG != 0)
                itemsBuilder_.addMessage(index, value);
        } else {
            itemsBuilder_.addMessage(index, value);
        }
        return this;
    }

    /**
     * Appends a message built from builderForValue at call time.
     */
    public ListingBuilder addItemFromBuilder(
            ConfigBuilder3 builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsMutable();
            items.add(builderForValue.build());
            onChanged();
            if (AgentState.FLAG != 0)
                itemsBuilder_.addMessage(builderForValue.build());
        } else {
            itemsBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }

    /**
     * Inserts a message built from builderForValue at index.
     */
    public ListingBuilder insertItemFromBuilder(
            int index, ConfigBuilder3 builderForValue) {
        if (itemsBuilder_ == null) {
            ensureItemsMutable();
            items.add(index, builderForValue.build());
            onChanged();
            if (AgentState.FLAG != 0)
                itemsBuilder_.addMessage(index, builderForValue.build());
        } else {
            itemsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Appends every element of values in iteration order after making the list private.
     */
    public ListingBuilder addAllItems(
            Iterable<? extends TransactionInfo> values) {
        if (itemsBuilder_ == null) {
            ensureItemsMutable();
            GeneratedMessage.Builder.addAll(
                    values, items);
            onChanged();
            if (AgentState.FLAG != 0)
                itemsBuilder_.addAllMessages(values);
        } else {
            itemsBuilder_.addAllMessages(values);
        }
        return this;
    }

    /**
     * Returns the plain list to the shared empty list and clears 0x4, so no copy is made until the
     * next write.
     */
    public ListingBuilder clearItems() {
        if (itemsBuilder_ == null) {
            items = Collections.emptyList();
            bitField0 = (bitField0 & ~0x00000004);
            onChanged();
            if (AgentState.FLAG != 0)
                itemsBuilder_.clear();
        } else {
            itemsBuilder_.clear();
        }
        return this;
    }

    /**
     * Removes the entry at index and shifts later entries down.
     */
    public ListingBuilder removeItem(int index) {
        if (itemsBuilder_ == null) {
            ensureItemsMutable();
            items.remove(index);
            onChanged();
            if (AgentState.FLAG != 0)
                itemsBuilder_.remove(index);
        } else {
            itemsBuilder_.remove(index);
        }
        return this;
    }

    /**
     * Forces the list into builder form and returns the live builder for one entry.
     */
    public ConfigBuilder3 getItemBuilder(
            int index) {
        return getItemsFieldBuilder().getBuilder(index);
    }

    public ItemOrBuilder getEntriesOrBuilder(
            int index) {
        if (itemsBuilder_ == null) {
            return items.get(index);
        } else {
            return itemsBuilder_.getMessageOrBuilder(index);
        }
    }

    /**
     * Read-only list of entries or entry builders, depending on the current form.
     */
    public List<? extends ItemOrBuilder>
    getEntriesOrBuilderList() {
        if (itemsBuilder_ != null) {
            return itemsBuilder_.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(items);
        }
    }

    /**
     * Appends a default TransactionInfo and returns its builder for filling in.
     */
    public ConfigBuilder3 addItemBuilder() {
        return getItemsFieldBuilder().addBuilder(
                TransactionInfo.getDefaultInstance());
    }

    /**
     * Inserts a default TransactionInfo at index and returns its builder.
     */
    public ConfigBuilder3 addItemBuilderAt(
            int index) {
        return getItemsFieldBuilder().addBuilder(
                index, TransactionInfo.getDefaultInstance());
    }

    /**
     * Returns the builders for all entries, forcing builder form first.
     */
    public List<ConfigBuilder3>
    getItemBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Passes the current list along with whether it is privately owned (0x4), so the repeated
     * builder knows if it may change it in place. items is nulled once the builder holds the
     * entries.
     */
    private RepeatedFieldBuilder<
            TransactionInfo, ConfigBuilder3, ItemOrBuilder>
    getItemsFieldBuilder() {
        if (itemsBuilder_ == null) {
            itemsBuilder_ = new RepeatedFieldBuilder<TransactionInfo, ConfigBuilder3, ItemOrBuilder>(
                    items,
                    ((bitField0 & 0x00000004) == 0x00000004),
                    getParentForChildren(),
                    isClean());
            items = null;
        }
        return itemsBuilder_;
    }

    static ListingBuilder newInstance() {
        return create();
    }

    /**
     * The marker only selects this overload; construction goes through the parent constructor.
     */
    ListingBuilder(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
