/*
 * Collects six repeated message lists and turns them into an immutable CompositeMessage, using the
 * protobuf generated-builder pattern. Each list lives in one of two places. One is a plain
 * java.util.List guarded by one bit of bitField. The other is a RepeatedFieldBuilder, used once a
 * nested builder is requested or CompositeMessage.usesFieldBuilders() is true. Every accessor
 * first checks which of the two is active. Writers copy a shared list into a private ArrayList
 * before changing it, buildPartial freezes the lists and hands them to the result, and
 * mergeMessage or the stream mergeFrom append another message's elements field by field.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for CompositeMessage. It also implements TraceDataOrBuilder, so code can read the partly
 * built lists through the same read interface the message offers. No locking guards the lists or
 * bitField, so one instance should be driven from one thread at a time.
 */
public final class ServiceSnapshotBuilder extends GeneratedMessage.Builder<ServiceSnapshotBuilder>
        implements TraceDataOrBuilder {
    /**
     * One ownership bit per list: 1 items, 2 kinds, 4 tags, 8 rules, 16 tokens, 32 patches. A set
     * bit means the list is a private ArrayList this builder may write into. A clear bit means the
     * list may be shared (the empty singleton, a list taken from another message, or one frozen by
     * buildPartial), so the next write must copy it first. Bits are cleared with the complement;
     * for example, -5 equals ~4 and drops only the tags bit.
     */
    private int bitField;
    /**
     * Plain-list form of the first repeated field, read back through the frames getters. It is
     * meaningful only while itemsBuilder is null and becomes null when getItemsFieldBuilder hands
     * its contents over. It starts as the shared immutable empty list, so bit 1 starts clear.
     */
    private List<PairedMessage> items = Collections.emptyList();
    /**
     * Nested-builder form of the items field; when non-null it is the only holder of the elements.
     */
    private RepeatedFieldBuilder<PairedMessage, ValueBuilder, SegmentOrBuilder> itemsBuilder;
    /**
     * Second repeated field (threads getters, bit 2), following the same list-or-builder rule as
     * items.
     */
    private List<IdListMessage> kinds = Collections.emptyList();
    private RepeatedFieldBuilder<IdListMessage, IdListBuilder, SampleListOrBuilder> kindsBuilder;
    /**
     * Third repeated field (locations getters, bit 4).
     */
    private List<TimedMessage> tags = Collections.emptyList();
    private RepeatedFieldBuilder<TimedMessage, ProbeBuilder, TimingOrBuilder> tagsBuilder;
    /**
     * Fourth repeated field (mappings getters, bit 8).
     */
    private List<IdMessage> rules = Collections.emptyList();
    private RepeatedFieldBuilder<IdMessage, StampedValueBuilder, TimedValueOrBuilder> rulesBuilder;
    /**
     * Fifth repeated field (strings getters, bit 16).
     */
    private List<IdListMessage2> tokens = Collections.emptyList();
    private RepeatedFieldBuilder<IdListMessage2, SampleBatchBuilder, SampleSeriesOrBuilder> tokensBuilder;
    /**
     * Sixth repeated field (functions getters, bit 32).
     */
    private List<Report> patches = Collections.emptyList();
    private RepeatedFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3> patchesBuilder;

    /**
     * Static descriptor lookup delegated to ProtoDescriptors4; getDescriptorForType returns the
     * same descriptor for an instance.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getCompositeMessageDescriptor();
    }

    /**
     * Reflection table that maps descriptor fields to the accessors of CompositeMessage and this
     * builder. ensureFieldAccessorsInitialized binds them before the table is returned, so
     * reflective get and set by field descriptor work on this builder.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getCompositeMessageFieldAccessorTable().ensureFieldAccessorsInitialized(CompositeMessage.class, ServiceSnapshotBuilder.class);
    }

    /**
     * Parentless builder, reachable only through create and newBuilder because the constructor is
     * private.
     */
    private ServiceSnapshotBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Builder nested under a parent. The converted parent is kept by the GeneratedMessage.Builder
     * superclass, which is where onChanged reports changes upward.
     */
    private ServiceSnapshotBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * When usesFieldBuilders() is true, all six RepeatedFieldBuilders are created at construction,
     * which nulls every plain list. Otherwise each builder is created lazily, the first time a
     * nested-builder accessor for its field is called.
     */
    private void maybeForceBuilderInitialization() {
        if (CompositeMessage.usesFieldBuilders()) {
            getItemsFieldBuilder();
            getKindsFieldBuilder();
            getTagsFieldBuilder();
            getRulesFieldBuilder();
            getTokensFieldBuilder();
            getPatchesFieldBuilder();
        }
    }

    /**
     * Factory shared by clone and newBuilder.
     */
    private static ServiceSnapshotBuilder create() {
        return new ServiceSnapshotBuilder();
    }

    @Override
    public ServiceSnapshotBuilder clear() {
        int flag = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        super.clear();
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -2;
            if (flag != 0) {
                this.itemsBuilder.clear();
            }
        } else {
            this.itemsBuilder.clear();
        }
        if (this.kindsBuilder == null) {
            this.kinds = Collections.emptyList();
            this.bitField &= -3;
            if (flag != 0) {
                this.kindsBuilder.clear();
            }
        } else {
            this.kindsBuilder.clear();
        }
        if (this.tagsBuilder == null) {
            this.tags = Collections.emptyList();
            this.bitField &= -5;
            if (flag != 0) {
                this.tagsBuilder.clear();
            }
        } else {
            this.tagsBuilder.clear();
        }
        if (this.rulesBuilder == null) {
            this.rules = Collections.emptyList();
            this.bitField &= -9;
            if (flag != 0) {
                this.rulesBuilder.clear();
            }
        } else {
            this.rulesBuilder.clear();
        }
        if (this.tokensBuilder == null) {
            this.tokens = Collections.emptyList();
            this.bitField &= -17;
            if (flag != 0) {
                this.tokensBuilder.clear();
            }
        } else {
            this.tokensBuilder.clear();
        }
        if (this.patchesBuilder == null) {
            this.patches = Collections.emptyList();
            this.bitField &= -33;
            if (flag == 0) {
                return this;
            }
        }
        this.patchesBuilder.clear();
        return this;
    }

    @Override
    public ServiceSnapshotBuilder clone() {
        // Copies by building a partial message and merging it into a fresh builder. buildPartial
        // freezes this builder's owned lists and clears their bits. Both builders may then refer
        // to the same unmodifiable lists, and this is sound because each one copies before its
        // next write.
        return create().mergeMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getCompositeMessageDescriptor();
    }

    @Override
    public CompositeMessage getDefaultInstanceForType() {
        return CompositeMessage.getDefaultInstance();
    }

    @Override
    public CompositeMessage build() {
        // Builds without checks, then rejects the result if CompositeMessage reports it is not
        // initialized, throwing the exception the superclass creates from that message.
        CompositeMessage result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public CompositeMessage buildPartial() {
        int flag = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        // The message is constructed with this builder, then the six lists are installed through
        // CompositeMessage's static setters in field order.
        CompositeMessage result = new CompositeMessage(this, null);
        int from_bitField = this.bitField;
        // List form: an owned list is wrapped read-only before hand-over and its bit is cleared.
        // The message and the builder may then share one list object, but any later builder write
        // copies it first instead of altering the built message. Example: bitField 5 (items and
        // tags owned) ends as 0 after this method.
        if (this.itemsBuilder == null) {
            if ((this.bitField & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -2;
            }
            CompositeMessage.setFramesList(result, this.items);
            if (flag != 0) {
                CompositeMessage.setFramesList(result, this.itemsBuilder.build());
            }
        } else {
            // Builder form: the RepeatedFieldBuilder assembles the list from its stored messages
            // and any live nested builders.
            CompositeMessage.setFramesList(result, this.itemsBuilder.build());
        }
        if (this.kindsBuilder == null) {
            if ((this.bitField & 2) == 2) {
                this.kinds = Collections.unmodifiableList(this.kinds);
                this.bitField &= -3;
            }
            CompositeMessage.setThreadsList(result, this.kinds);
            if (flag != 0) {
                CompositeMessage.setThreadsList(result, this.kindsBuilder.build());
            }
        } else {
            CompositeMessage.setThreadsList(result, this.kindsBuilder.build());
        }
        if (this.tagsBuilder == null) {
            if ((this.bitField & 4) == 4) {
                this.tags = Collections.unmodifiableList(this.tags);
                this.bitField &= -5;
            }
            CompositeMessage.setLocationsList(result, this.tags);
            if (flag != 0) {
                CompositeMessage.setLocationsList(result, this.tagsBuilder.build());
            }
        } else {
            CompositeMessage.setLocationsList(result, this.tagsBuilder.build());
        }
        if (this.rulesBuilder == null) {
            if ((this.bitField & 8) == 8) {
                this.rules = Collections.unmodifiableList(this.rules);
                this.bitField &= -9;
            }
            CompositeMessage.setMappingsList(result, this.rules);
            if (flag != 0) {
                CompositeMessage.setMappingsList(result, this.rulesBuilder.build());
            }
        } else {
            CompositeMessage.setMappingsList(result, this.rulesBuilder.build());
        }
        if (this.tokensBuilder == null) {
            if ((this.bitField & 16) == 16) {
                this.tokens = Collections.unmodifiableList(this.tokens);
                this.bitField &= -17;
            }
            CompositeMessage.setStringsList(result, this.tokens);
            if (flag != 0) {
                CompositeMessage.setStringsList(result, this.tokensBuilder.build());
            }
        } else {
            CompositeMessage.setStringsList(result, this.tokensBuilder.build());
        }
        if (this.patchesBuilder == null) {
            if ((this.bitField & 32) == 32) {
                this.patches = Collections.unmodifiableList(this.patches);
                this.bitField &= -33;
            }
            CompositeMessage.setFunctionsList(result, this.patches);
            if (flag != 0) {
                CompositeMessage.setFunctionsList(result, this.patchesBuilder.build());
            }
        } else {
            CompositeMessage.setFunctionsList(result, this.patchesBuilder.build());
        }
        // Tells the superclass that a message was produced from this builder's current state.
        onBuilt();
        return result;
    }

    @Override
    public ServiceSnapshotBuilder mergeFrom(Message other) {
        if (other instanceof CompositeMessage) {
            return mergeMessage((CompositeMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Appends every element of other's six lists to this builder's lists in field order, then
     * merges other's unknown fields. Nothing is replaced: merging a message with two items into a
     * builder holding three leaves five. The default instance is skipped outright because all of
     * its lists are empty.
     */
    public ServiceSnapshotBuilder mergeMessage(CompositeMessage other) {
        int flag = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (other == CompositeMessage.getDefaultInstance()) {
            return this;
        }
        mergeItems:
        {
            // List form: nothing happens if other's list is empty. If this list is empty, other's
            // list is adopted without copying and bit 1 is cleared, because that list belongs to
            // the message. Otherwise the list is made owned and other's elements are appended.
            // onChanged fires only when something was added.
            if (this.itemsBuilder == null) {
                if (CompositeMessage.readFramesList(other).isEmpty()) {
                    break mergeItems;
                }
                if (this.items.isEmpty()) {
                    this.items = CompositeMessage.readFramesList(other);
                    this.bitField &= -2;
                    if (flag != 0) {
                        ensureItemsIsMutable();
                    }
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(CompositeMessage.readFramesList(other));
                }
                onChanged();
                if (flag == 0) {
                    break mergeItems;
                }
            }
            // Builder form: an empty builder is disposed and the field falls back to other's list
            // with bit 1 cleared. A new builder is then built over that list only if
            // usesFieldBuilders() is true. A non-empty builder instead appends other's elements
            // through addAllMessages.
            if (!CompositeMessage.readFramesList(other).isEmpty()) {
                if (this.itemsBuilder.isEmpty()) {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = CompositeMessage.readFramesList(other);
                    this.bitField &= -2;
                    this.itemsBuilder = CompositeMessage.usesFieldBuilders() ? getItemsFieldBuilder() : null;
                } else {
                    this.itemsBuilder.addAllMessages(CompositeMessage.readFramesList(other));
                }
            }
        }
        // Threads of other go into kinds, with the same steps as the items block, using bit 2
        // (clear mask -3).
        mergeKinds:
        {
            if (this.kindsBuilder == null) {
                if (CompositeMessage.readThreadsList(other).isEmpty()) {
                    break mergeKinds;
                }
                if (this.kinds.isEmpty()) {
                    this.kinds = CompositeMessage.readThreadsList(other);
                    this.bitField &= -3;
                    if (flag != 0) {
                        ensureKindsIsMutable();
                    }
                } else {
                    ensureKindsIsMutable();
                    this.kinds.addAll(CompositeMessage.readThreadsList(other));
                }
                onChanged();
                if (flag == 0) {
                    break mergeKinds;
                }
            }
            if (!CompositeMessage.readThreadsList(other).isEmpty()) {
                // Disposing the empty kinds builder before adopting other's list avoids keeping
                // two holders for the field.
                if (this.kindsBuilder.isEmpty()) {
                    this.kindsBuilder.dispose();
                    this.kindsBuilder = null;
                    this.kinds = CompositeMessage.readThreadsList(other);
                    this.bitField &= -3;
                    this.kindsBuilder = CompositeMessage.usesFieldBuilders() ? getKindsFieldBuilder() : null;
                } else {
                    this.kindsBuilder.addAllMessages(CompositeMessage.readThreadsList(other));
                }
            }
        }
        // Locations of other go into tags, using bit 4 (clear mask -5).
        mergeTags:
        {
            if (this.tagsBuilder == null) {
                if (CompositeMessage.readLocationsList(other).isEmpty()) {
                    break mergeTags;
                }
                if (this.tags.isEmpty()) {
                    this.tags = CompositeMessage.readLocationsList(other);
                    this.bitField &= -5;
                    if (flag != 0) {
                        ensureTagsIsMutable();
                    }
                } else {
                    ensureTagsIsMutable();
                    this.tags.addAll(CompositeMessage.readLocationsList(other));
                }
                onChanged();
                if (flag == 0) {
                    break mergeTags;
                }
            }
            if (!CompositeMessage.readLocationsList(other).isEmpty()) {
                if (this.tagsBuilder.isEmpty()) {
                    this.tagsBuilder.dispose();
                    this.tagsBuilder = null;
                    this.tags = CompositeMessage.readLocationsList(other);
                    this.bitField &= -5;
                    this.tagsBuilder = CompositeMessage.usesFieldBuilders() ? getTagsFieldBuilder() : null;
                } else {
                    this.tagsBuilder.addAllMessages(CompositeMessage.readLocationsList(other));
                }
            }
        }
        // Mappings of other go into rules, using bit 8 (clear mask -9).
        mergeRules:
        {
            if (this.rulesBuilder == null) {
                if (CompositeMessage.readMappingsList(other).isEmpty()) {
                    break mergeRules;
                }
                if (this.rules.isEmpty()) {
                    this.rules = CompositeMessage.readMappingsList(other);
                    this.bitField &= -9;
                    if (flag != 0) {
                        ensureRulesIsMutable();
                    }
                } else {
                    ensureRulesIsMutable();
                    this.rules.addAll(CompositeMessage.readMappingsList(other));
                }
                onChanged();
                if (flag == 0) {
                    break mergeRules;
                }
            }
            if (!CompositeMessage.readMappingsList(other).isEmpty()) {
                if (this.rulesBuilder.isEmpty()) {
                    this.rulesBuilder.dispose();
                    this.rulesBuilder = null;
                    this.rules = CompositeMessage.readMappingsList(other);
                    this.bitField &= -9;
                    this.rulesBuilder = CompositeMessage.usesFieldBuilders() ? getRulesFieldBuilder() : null;
                } else {
                    this.rulesBuilder.addAllMessages(CompositeMessage.readMappingsList(other));
                }
            }
        }
        // Strings of other go into tokens, using bit 16 (clear mask -17).
        mergeTokens:
        {
            if (this.tokensBuilder == null) {
                if (CompositeMessage.readStringsList(other).isEmpty()) {
                    break mergeTokens;
                }
                if (this.tokens.isEmpty()) {
                    this.tokens = CompositeMessage.readStringsList(other);
                    this.bitField &= -17;
                    if (flag != 0) {
                        ensureTokensIsMutable();
                    }
                } else {
                    ensureTokensIsMutable();
                    this.tokens.addAll(CompositeMessage.readStringsList(other));
                }
                onChanged();
                if (flag == 0) {
                    break mergeTokens;
                }
            }
            if (!CompositeMessage.readStringsList(other).isEmpty()) {
                if (this.tokensBuilder.isEmpty()) {
                    this.tokensBuilder.dispose();
                    this.tokensBuilder = null;
                    this.tokens = CompositeMessage.readStringsList(other);
                    this.bitField &= -17;
                    this.tokensBuilder = CompositeMessage.usesFieldBuilders() ? getTokensFieldBuilder() : null;
                } else {
                    this.tokensBuilder.addAllMessages(CompositeMessage.readStringsList(other));
                }
            }
        }
        // The patches field (bit 32, mask -33) is last and has no labelled block. Each of its
        // early returns therefore calls mergeUnknownFields itself, so unknown fields are merged on
        // every exit path.
        if (this.patchesBuilder == null) {
            if (CompositeMessage.readFunctionsList(other).isEmpty()) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            if (this.patches.isEmpty()) {
                this.patches = CompositeMessage.readFunctionsList(other);
                this.bitField &= -33;
                if (flag != 0) {
                    ensurePatchesIsMutable();
                }
            } else {
                ensurePatchesIsMutable();
                this.patches.addAll(CompositeMessage.readFunctionsList(other));
            }
            onChanged();
            if (flag == 0) {
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }
        if (!CompositeMessage.readFunctionsList(other).isEmpty()) {
            if (this.patchesBuilder.isEmpty()) {
                this.patchesBuilder.dispose();
                this.patchesBuilder = null;
                this.patches = CompositeMessage.readFunctionsList(other);
                this.bitField &= -33;
                this.patchesBuilder = CompositeMessage.usesFieldBuilders() ? getPatchesFieldBuilder() : null;
            } else {
                this.patchesBuilder.addAllMessages(CompositeMessage.readFunctionsList(other));
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Always reports true; the builder itself runs no required-field check.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ServiceSnapshotBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        CompositeMessage parsedMessage = null;
        try {
            try {
                // On a protobuf parse error, the partly read message is taken from the exception
                // and the exception is rethrown. The finally block still merges that partial
                // message, so elements read before the bad bytes land in this builder while the
                // caller sees the error. For any other IOException, parsedMessage stays null and
                // nothing is merged.
                parsedMessage = (CompositeMessage) CompositeMessage.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CompositeMessage) e.getUnfinishedMessage();
                throw e;
            }
        } finally {
            if (parsedMessage != null) {
                mergeMessage(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Copy-on-write guard for items. When bit 1 is clear, the list is copied into a new ArrayList
     * and bit 1 is set, so later calls write in place. Example: after buildPartial, the first
     * addItem copies the list once and the second does not. It is called only while itemsBuilder
     * is null, because items is null in builder form.
     */
    private void ensureItemsIsMutable() {
        if ((this.bitField & 1) != 1) {
            this.items = new ArrayList(this.items);
            this.bitField |= 1;
        }
    }

    /**
     * Read side of items. List form returns a read-only view, so callers cannot write past the
     * ownership bit.
     */
    public List<PairedMessage> getFramesList() {
        if (this.itemsBuilder == null) {
            return Collections.unmodifiableList(this.items);
        }
        return this.itemsBuilder.getMessageList();
    }

    /**
     * Size of whichever representation is currently active.
     */
    public int getFramesCount() {
        if (this.itemsBuilder == null) {
            return this.items.size();
        }
        return this.itemsBuilder.getCount();
    }

    /**
     * In list form, an index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
     */
    public PairedMessage getFrames(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return this.itemsBuilder.getMessage(index);
    }

    /**
     * Replaces the element at index, which must be below getFramesCount(). Null is rejected before
     * the list is copied, so a rejected call leaves bit 1 and the list unchanged.
     */
    public ServiceSnapshotBuilder setItem(int index, PairedMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.items.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Builder overload: builderForValue is built at call time and only the resulting immutable
     * message is stored, so later edits to that builder do not reach this list.
     */
    public ServiceSnapshotBuilder setItem(int index, ValueBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends at the end. The ownership check runs first, so the element never lands in a list
     * that a built message still uses.
     */
    public ServiceSnapshotBuilder addItem(PairedMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.items.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(value);
        return this;
    }

    /**
     * Inserts at index and shifts later elements right; as with List.add(int, E), index may equal
     * the count, which appends.
     */
    public ServiceSnapshotBuilder addItem(int index, PairedMessage value) {
        if (this.itemsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            this.items.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, value);
        return this;
    }

    /**
     * Appends the message built from builderForValue at the time of the call.
     */
    public ServiceSnapshotBuilder addItem(ValueBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(builderForValue.build());
        return this;
    }

    /**
     * Same as the indexed insert, with the element built from builderForValue first.
     */
    public ServiceSnapshotBuilder addItem(int index, ValueBuilder builderForValue) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends every element of values in iteration order using the inherited addAll helper, then
     * notifies once for the whole batch.
     */
    public ServiceSnapshotBuilder addAllItems(Iterable<? extends PairedMessage> values) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            addAll(values, this.items);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * List form makes no copy. The field is pointed at the shared empty list and bit 1 is cleared,
     * so a list already handed to a built message is left untouched.
     */
    public ServiceSnapshotBuilder clearItems() {
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
            this.bitField &= -2;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.clear();
        return this;
    }

    /**
     * Removes the element at index and shifts later ones left. Ownership is taken first, so a call
     * that then fails on a bad index may already have replaced a shared list with a private copy.
     */
    public ServiceSnapshotBuilder removeItem(int index) {
        if (this.itemsBuilder == null) {
            ensureItemsIsMutable();
            this.items.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.itemsBuilder.remove(index);
        return this;
    }

    /**
     * Returns a live nested builder for an existing element. Calling it switches the field to
     * builder form for good, and edits made through the returned builder appear in the next
     * buildPartial.
     */
    public ValueBuilder getItemBuilder(int index) {
        return getItemsFieldBuilder().getBuilder(index);
    }

    /**
     * Read-only view of one element: in builder form it is the stored message or the live nested
     * builder, whichever the RepeatedFieldBuilder holds.
     */
    public SegmentOrBuilder getItemOrBuilder(int index) {
        if (this.itemsBuilder == null) {
            return this.items.get(index);
        }
        return this.itemsBuilder.getMessageOrBuilder(index);
    }

    /**
     * Builder form is checked first here, so the view reflects live nested builders when they
     * exist.
     */
    public List<? extends SegmentOrBuilder> getItemOrBuilderList() {
        if (this.itemsBuilder != null) {
            return this.itemsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.items);
    }

    /**
     * Appends a new element that starts as PairedMessage's default instance and returns its
     * builder for in-place editing; this forces builder form.
     */
    public ValueBuilder addItemBuilder() {
        return getItemsFieldBuilder().addBuilder(PairedMessage.getDefaultInstance());
    }

    public ValueBuilder addItemBuilder(int index) {
        return getItemsFieldBuilder().addBuilder(index, PairedMessage.getDefaultInstance());
    }

    /**
     * Every nested builder for the field, in order; asking for them forces builder form.
     */
    public List<ValueBuilder> getItemBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }

    /**
     * Lazily moves items into a RepeatedFieldBuilder. Bit 1 tells the builder whether it already
     * owns the list or must copy before writing. getParentForChildren lets nested edits reach this
     * builder, and isClean passes the current clean state. items is then nulled, which is why
     * every accessor tests itemsBuilder first. Only mergeMessage's empty-builder path can return
     * the field to list form.
     */
    private RepeatedFieldBuilder<PairedMessage, ValueBuilder, SegmentOrBuilder> getItemsFieldBuilder() {
        if (this.itemsBuilder == null) {
            this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 1) == 1, getParentForChildren(), isClean());
            this.items = null;
        }
        return this.itemsBuilder;
    }

    /**
     * Bit 2 guard for kinds, with the same copy-once rule as items. Example: bitField 1 becomes 3
     * after the first copy.
     */
    private void ensureKindsIsMutable() {
        if ((this.bitField & 2) != 2) {
            this.kinds = new ArrayList(this.kinds);
            this.bitField |= 2;
        }
    }

    /**
     * Read side of kinds; list form is wrapped read-only.
     */
    public List<IdListMessage> getThreadsList() {
        if (this.kindsBuilder == null) {
            return Collections.unmodifiableList(this.kinds);
        }
        return this.kindsBuilder.getMessageList();
    }

    public int getThreadsCount() {
        if (this.kindsBuilder == null) {
            return this.kinds.size();
        }
        return this.kindsBuilder.getCount();
    }

    public IdListMessage getThreads(int index) {
        if (this.kindsBuilder == null) {
            return this.kinds.get(index);
        }
        return this.kindsBuilder.getMessage(index);
    }

    /**
     * The null check comes before the copy, so a rejected call does not set bit 2.
     */
    public ServiceSnapshotBuilder setKind(int index, IdListMessage value) {
        if (this.kindsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureKindsIsMutable();
            this.kinds.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.kindsBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Stores builderForValue.build(), a snapshot taken now.
     */
    public ServiceSnapshotBuilder setKind(int index, IdListBuilder builderForValue) {
        if (this.kindsBuilder == null) {
            ensureKindsIsMutable();
            this.kinds.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.kindsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends one thread entry after making kinds owned.
     */
    public ServiceSnapshotBuilder addKind(IdListMessage value) {
        if (this.kindsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureKindsIsMutable();
            this.kinds.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.kindsBuilder.addMessage(value);
        return this;
    }

    /**
     * index must be between 0 and getThreadsCount() inclusive; 0 prepends.
     */
    public ServiceSnapshotBuilder addKind(int index, IdListMessage value) {
        if (this.kindsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureKindsIsMutable();
            this.kinds.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.kindsBuilder.addMessage(index, value);
        return this;
    }

    public ServiceSnapshotBuilder addKind(IdListBuilder builderForValue) {
        if (this.kindsBuilder == null) {
            ensureKindsIsMutable();
            this.kinds.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.kindsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ServiceSnapshotBuilder addKind(int index, IdListBuilder builderForValue) {
        if (this.kindsBuilder == null) {
            ensureKindsIsMutable();
            this.kinds.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.kindsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Bulk append into kinds with a single change notification.
     */
    public ServiceSnapshotBuilder addAllKinds(Iterable<? extends IdListMessage> values) {
        if (this.kindsBuilder == null) {
            ensureKindsIsMutable();
            addAll(values, this.kinds);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.kindsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Drops the kinds list by pointing at the shared empty list; it does not clear a list a built
     * message may hold.
     */
    public ServiceSnapshotBuilder clearKinds() {
        if (this.kindsBuilder == null) {
            this.kinds = Collections.emptyList();
            this.bitField &= -3;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.kindsBuilder.clear();
        return this;
    }

    /**
     * Takes ownership first and then removes, shifting later entries left by one.
     */
    public ServiceSnapshotBuilder removeKind(int index) {
        if (this.kindsBuilder == null) {
            ensureKindsIsMutable();
            this.kinds.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.kindsBuilder.remove(index);
        return this;
    }

    /**
     * Forces kinds into builder form and returns the live builder at index.
     */
    public IdListBuilder getKindBuilder(int index) {
        return getKindsFieldBuilder().getBuilder(index);
    }

    public SampleListOrBuilder getThreadsOrBuilder(int index) {
        if (this.kindsBuilder == null) {
            return this.kinds.get(index);
        }
        return this.kindsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends SampleListOrBuilder> getThreadsOrBuilderList() {
        if (this.kindsBuilder != null) {
            return this.kindsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.kinds);
    }

    /**
     * Appends a default IdListMessage and returns its builder; forces builder form.
     */
    public IdListBuilder addKindBuilder() {
        return getKindsFieldBuilder().addBuilder(IdListMessage.getDefaultInstance());
    }

    public IdListBuilder addKindBuilder(int index) {
        return getKindsFieldBuilder().addBuilder(index, IdListMessage.getDefaultInstance());
    }

    public List<IdListBuilder> getKindBuilderList() {
        return getKindsFieldBuilder().getBuilderList();
    }

    /**
     * Same hand-over as for items, using bit 2. Afterwards kinds is null and kindsBuilder is the
     * only holder.
     */
    private RepeatedFieldBuilder<IdListMessage, IdListBuilder, SampleListOrBuilder> getKindsFieldBuilder() {
        if (this.kindsBuilder == null) {
            this.kindsBuilder = new RepeatedFieldBuilder(this.kinds, (this.bitField & 2) == 2, getParentForChildren(), isClean());
            this.kinds = null;
        }
        return this.kindsBuilder;
    }

    /**
     * Bit 4 guard for tags. Example: with bitField 3, the first tag write makes it 7.
     */
    private void ensureTagsIsMutable() {
        if ((this.bitField & 4) != 4) {
            this.tags = new ArrayList(this.tags);
            this.bitField |= 4;
        }
    }

    /**
     * Read side of tags.
     */
    public List<TimedMessage> getLocationsList() {
        if (this.tagsBuilder == null) {
            return Collections.unmodifiableList(this.tags);
        }
        return this.tagsBuilder.getMessageList();
    }

    public int getLocationsCount() {
        if (this.tagsBuilder == null) {
            return this.tags.size();
        }
        return this.tagsBuilder.getCount();
    }

    /**
     * Out-of-range index throws from the list in list form.
     */
    public TimedMessage getLocations(int index) {
        if (this.tagsBuilder == null) {
            return this.tags.get(index);
        }
        return this.tagsBuilder.getMessage(index);
    }

    /**
     * Null is refused before tags is copied.
     */
    public ServiceSnapshotBuilder setTag(int index, TimedMessage value) {
        if (this.tagsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTagsIsMutable();
            this.tags.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tagsBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Builds the ProbeBuilder now and stores the immutable result.
     */
    public ServiceSnapshotBuilder setTag(int index, ProbeBuilder builderForValue) {
        if (this.tagsBuilder == null) {
            ensureTagsIsMutable();
            this.tags.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tagsBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends after the bit 4 ownership check.
     */
    public ServiceSnapshotBuilder addTag(TimedMessage value) {
        if (this.tagsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTagsIsMutable();
            this.tags.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tagsBuilder.addMessage(value);
        return this;
    }

    /**
     * index ranges from 0 to getLocationsCount() inclusive.
     */
    public ServiceSnapshotBuilder addTag(int index, TimedMessage value) {
        if (this.tagsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTagsIsMutable();
            this.tags.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tagsBuilder.addMessage(index, value);
        return this;
    }

    public ServiceSnapshotBuilder addTag(ProbeBuilder builderForValue) {
        if (this.tagsBuilder == null) {
            ensureTagsIsMutable();
            this.tags.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tagsBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ServiceSnapshotBuilder addTag(int index, ProbeBuilder builderForValue) {
        if (this.tagsBuilder == null) {
            ensureTagsIsMutable();
            this.tags.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tagsBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Adds every value in iteration order, notifying once.
     */
    public ServiceSnapshotBuilder addAllTags(Iterable<? extends TimedMessage> values) {
        if (this.tagsBuilder == null) {
            ensureTagsIsMutable();
            addAll(values, this.tags);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tagsBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Resets tags to the shared empty list and clears bit 4 without copying.
     */
    public ServiceSnapshotBuilder clearTags() {
        if (this.tagsBuilder == null) {
            this.tags = Collections.emptyList();
            this.bitField &= -5;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tagsBuilder.clear();
        return this;
    }

    /**
     * Copies a shared tags list before removing from it.
     */
    public ServiceSnapshotBuilder removeTag(int index) {
        if (this.tagsBuilder == null) {
            ensureTagsIsMutable();
            this.tags.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tagsBuilder.remove(index);
        return this;
    }

    /**
     * Live nested builder for an existing tag; switches tags to builder form.
     */
    public ProbeBuilder getTagBuilder(int index) {
        return getTagsFieldBuilder().getBuilder(index);
    }

    public TimingOrBuilder getLocationsOrBuilder(int index) {
        if (this.tagsBuilder == null) {
            return this.tags.get(index);
        }
        return this.tagsBuilder.getMessageOrBuilder(index);
    }

    public List<? extends TimingOrBuilder> getLocationsOrBuilderList() {
        if (this.tagsBuilder != null) {
            return this.tagsBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.tags);
    }

    /**
     * Appends a default TimedMessage and returns its live builder.
     */
    public ProbeBuilder addTagBuilder() {
        return getTagsFieldBuilder().addBuilder(TimedMessage.getDefaultInstance());
    }

    public ProbeBuilder addTagBuilder(int index) {
        return getTagsFieldBuilder().addBuilder(index, TimedMessage.getDefaultInstance());
    }

    public List<ProbeBuilder> getTagBuilderList() {
        return getTagsFieldBuilder().getBuilderList();
    }

    /**
     * Moves tags into a RepeatedFieldBuilder, passing bit 4 as the ownership flag, then nulls
     * tags.
     */
    private RepeatedFieldBuilder<TimedMessage, ProbeBuilder, TimingOrBuilder> getTagsFieldBuilder() {
        if (this.tagsBuilder == null) {
            this.tagsBuilder = new RepeatedFieldBuilder(this.tags, (this.bitField & 4) == 4, getParentForChildren(), isClean());
            this.tags = null;
        }
        return this.tagsBuilder;
    }

    /**
     * Bit 8 guard for rules. Example: bitField 7 becomes 15 after the first copy.
     */
    private void ensureRulesIsMutable() {
        if ((this.bitField & 8) != 8) {
            this.rules = new ArrayList(this.rules);
            this.bitField |= 8;
        }
    }

    /**
     * Read side of rules.
     */
    public List<IdMessage> getMappingsList() {
        if (this.rulesBuilder == null) {
            return Collections.unmodifiableList(this.rules);
        }
        return this.rulesBuilder.getMessageList();
    }

    public int getMappingsCount() {
        if (this.rulesBuilder == null) {
            return this.rules.size();
        }
        return this.rulesBuilder.getCount();
    }

    public IdMessage getMappings(int index) {
        if (this.rulesBuilder == null) {
            return this.rules.get(index);
        }
        return this.rulesBuilder.getMessage(index);
    }

    /**
     * Null is refused before rules is copied.
     */
    public ServiceSnapshotBuilder setRule(int index, IdMessage value) {
        if (this.rulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRulesIsMutable();
            this.rules.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Stores a snapshot built from builderForValue.
     */
    public ServiceSnapshotBuilder setRule(int index, StampedValueBuilder builderForValue) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends after taking ownership of rules.
     */
    public ServiceSnapshotBuilder addRule(IdMessage value) {
        if (this.rulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRulesIsMutable();
            this.rules.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(value);
        return this;
    }

    /**
     * index ranges from 0 to getMappingsCount() inclusive.
     */
    public ServiceSnapshotBuilder addRule(int index, IdMessage value) {
        if (this.rulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRulesIsMutable();
            this.rules.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(index, value);
        return this;
    }

    public ServiceSnapshotBuilder addRule(StampedValueBuilder builderForValue) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ServiceSnapshotBuilder addRule(int index, StampedValueBuilder builderForValue) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Bulk append into rules with a single notification.
     */
    public ServiceSnapshotBuilder addAllRules(Iterable<? extends IdMessage> values) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            addAll(values, this.rules);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Resets rules to the shared empty list and clears bit 8.
     */
    public ServiceSnapshotBuilder clearRules() {
        if (this.rulesBuilder == null) {
            this.rules = Collections.emptyList();
            this.bitField &= -9;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.clear();
        return this;
    }

    /**
     * Removes after making rules owned.
     */
    public ServiceSnapshotBuilder removeRule(int index) {
        if (this.rulesBuilder == null) {
            ensureRulesIsMutable();
            this.rules.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.rulesBuilder.remove(index);
        return this;
    }

    /**
     * Live builder for an existing rule; forces builder form.
     */
    public StampedValueBuilder getRuleBuilder(int index) {
        return getRulesFieldBuilder().getBuilder(index);
    }

    public TimedValueOrBuilder getMappingsOrBuilder(int index) {
        if (this.rulesBuilder == null) {
            return this.rules.get(index);
        }
        return this.rulesBuilder.getMessageOrBuilder(index);
    }

    public List<? extends TimedValueOrBuilder> getMappingsOrBuilderList() {
        if (this.rulesBuilder != null) {
            return this.rulesBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.rules);
    }

    /**
     * Appends a default IdMessage and returns its builder.
     */
    public StampedValueBuilder addRuleBuilder() {
        return getRulesFieldBuilder().addBuilder(IdMessage.getDefaultInstance());
    }

    public StampedValueBuilder addRuleBuilder(int index) {
        return getRulesFieldBuilder().addBuilder(index, IdMessage.getDefaultInstance());
    }

    public List<StampedValueBuilder> getRuleBuilderList() {
        return getRulesFieldBuilder().getBuilderList();
    }

    /**
     * Moves rules into builder form, using bit 8 for ownership, then nulls rules.
     */
    private RepeatedFieldBuilder<IdMessage, StampedValueBuilder, TimedValueOrBuilder> getRulesFieldBuilder() {
        if (this.rulesBuilder == null) {
            this.rulesBuilder = new RepeatedFieldBuilder(this.rules, (this.bitField & 8) == 8, getParentForChildren(), isClean());
            this.rules = null;
        }
        return this.rulesBuilder;
    }

    /**
     * Bit 16 guard for tokens. Example: bitField 15 becomes 31 after the first copy.
     */
    private void ensureTokensIsMutable() {
        if ((this.bitField & 16) != 16) {
            this.tokens = new ArrayList(this.tokens);
            this.bitField |= 16;
        }
    }

    /**
     * Read side of tokens.
     */
    public List<IdListMessage2> getStringsList() {
        if (this.tokensBuilder == null) {
            return Collections.unmodifiableList(this.tokens);
        }
        return this.tokensBuilder.getMessageList();
    }

    public int getStringsCount() {
        if (this.tokensBuilder == null) {
            return this.tokens.size();
        }
        return this.tokensBuilder.getCount();
    }

    public IdListMessage2 getStrings(int index) {
        if (this.tokensBuilder == null) {
            return this.tokens.get(index);
        }
        return this.tokensBuilder.getMessage(index);
    }

    /**
     * Null is refused before tokens is copied.
     */
    public ServiceSnapshotBuilder setToken(int index, IdListMessage2 value) {
        if (this.tokensBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTokensIsMutable();
            this.tokens.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tokensBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Stores a snapshot built from builderForValue.
     */
    public ServiceSnapshotBuilder setToken(int index, SampleBatchBuilder builderForValue) {
        if (this.tokensBuilder == null) {
            ensureTokensIsMutable();
            this.tokens.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tokensBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends after the bit 16 ownership check.
     */
    public ServiceSnapshotBuilder addToken(IdListMessage2 value) {
        if (this.tokensBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTokensIsMutable();
            this.tokens.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tokensBuilder.addMessage(value);
        return this;
    }

    /**
     * index ranges from 0 to getStringsCount() inclusive.
     */
    public ServiceSnapshotBuilder addToken(int index, IdListMessage2 value) {
        if (this.tokensBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTokensIsMutable();
            this.tokens.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tokensBuilder.addMessage(index, value);
        return this;
    }

    public ServiceSnapshotBuilder addToken(SampleBatchBuilder builderForValue) {
        if (this.tokensBuilder == null) {
            ensureTokensIsMutable();
            this.tokens.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tokensBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ServiceSnapshotBuilder addToken(int index, SampleBatchBuilder builderForValue) {
        if (this.tokensBuilder == null) {
            ensureTokensIsMutable();
            this.tokens.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tokensBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Bulk append into tokens with a single notification.
     */
    public ServiceSnapshotBuilder addAllTokens(Iterable<? extends IdListMessage2> values) {
        if (this.tokensBuilder == null) {
            ensureTokensIsMutable();
            addAll(values, this.tokens);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tokensBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Resets tokens to the shared empty list and clears bit 16.
     */
    public ServiceSnapshotBuilder clearTokens() {
        if (this.tokensBuilder == null) {
            this.tokens = Collections.emptyList();
            this.bitField &= -17;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tokensBuilder.clear();
        return this;
    }

    /**
     * Removes after making tokens owned.
     */
    public ServiceSnapshotBuilder removeToken(int index) {
        if (this.tokensBuilder == null) {
            ensureTokensIsMutable();
            this.tokens.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.tokensBuilder.remove(index);
        return this;
    }

    /**
     * Live builder for an existing token; forces builder form.
     */
    public SampleBatchBuilder getTokenBuilder(int index) {
        return getTokensFieldBuilder().getBuilder(index);
    }

    public SampleSeriesOrBuilder getStringsOrBuilder(int index) {
        if (this.tokensBuilder == null) {
            return this.tokens.get(index);
        }
        return this.tokensBuilder.getMessageOrBuilder(index);
    }

    public List<? extends SampleSeriesOrBuilder> getStringsOrBuilderList() {
        if (this.tokensBuilder != null) {
            return this.tokensBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.tokens);
    }

    /**
     * Appends a default IdListMessage2 and returns its builder.
     */
    public SampleBatchBuilder addTokenBuilder() {
        return getTokensFieldBuilder().addBuilder(IdListMessage2.getDefaultInstance());
    }

    public SampleBatchBuilder addTokenBuilder(int index) {
        return getTokensFieldBuilder().addBuilder(index, IdListMessage2.getDefaultInstance());
    }

    public List<SampleBatchBuilder> getTokenBuilderList() {
        return getTokensFieldBuilder().getBuilderList();
    }

    /**
     * Moves tokens into builder form, using bit 16 for ownership, then nulls tokens.
     */
    private RepeatedFieldBuilder<IdListMessage2, SampleBatchBuilder, SampleSeriesOrBuilder> getTokensFieldBuilder() {
        if (this.tokensBuilder == null) {
            this.tokensBuilder = new RepeatedFieldBuilder(this.tokens, (this.bitField & 16) == 16, getParentForChildren(), isClean());
            this.tokens = null;
        }
        return this.tokensBuilder;
    }

    /**
     * Bit 32 guard for patches. Example: bitField 31 becomes 63 after the first copy, with all six
     * lists owned.
     */
    private void ensurePatchesIsMutable() {
        if ((this.bitField & 32) != 32) {
            this.patches = new ArrayList(this.patches);
            this.bitField |= 32;
        }
    }

    /**
     * Read side of patches.
     */
    public List<Report> getFunctionsList() {
        if (this.patchesBuilder == null) {
            return Collections.unmodifiableList(this.patches);
        }
        return this.patchesBuilder.getMessageList();
    }

    public int getFunctionsCount() {
        if (this.patchesBuilder == null) {
            return this.patches.size();
        }
        return this.patchesBuilder.getCount();
    }

    public Report getFunctions(int index) {
        if (this.patchesBuilder == null) {
            return this.patches.get(index);
        }
        return this.patchesBuilder.getMessage(index);
    }

    /**
     * Null is refused before patches is copied.
     */
    public ServiceSnapshotBuilder setPatch(int index, Report value) {
        if (this.patchesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePatchesIsMutable();
            this.patches.set(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.patchesBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Stores a snapshot built from builderForValue.
     */
    public ServiceSnapshotBuilder setPatch(int index, RecordBuilder3 builderForValue) {
        if (this.patchesBuilder == null) {
            ensurePatchesIsMutable();
            this.patches.set(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.patchesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends after the bit 32 ownership check.
     */
    public ServiceSnapshotBuilder addPatch(Report value) {
        if (this.patchesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePatchesIsMutable();
            this.patches.add(value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.patchesBuilder.addMessage(value);
        return this;
    }

    /**
     * index ranges from 0 to getFunctionsCount() inclusive.
     */
    public ServiceSnapshotBuilder addPatch(int index, Report value) {
        if (this.patchesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePatchesIsMutable();
            this.patches.add(index, value);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.patchesBuilder.addMessage(index, value);
        return this;
    }

    public ServiceSnapshotBuilder addPatch(RecordBuilder3 builderForValue) {
        if (this.patchesBuilder == null) {
            ensurePatchesIsMutable();
            this.patches.add(builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.patchesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public ServiceSnapshotBuilder addPatch(int index, RecordBuilder3 builderForValue) {
        if (this.patchesBuilder == null) {
            ensurePatchesIsMutable();
            this.patches.add(index, builderForValue.build());
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.patchesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Bulk append into patches with a single notification.
     */
    public ServiceSnapshotBuilder addAllPatches(Iterable<? extends Report> values) {
        if (this.patchesBuilder == null) {
            ensurePatchesIsMutable();
            addAll(values, this.patches);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.patchesBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Resets patches to the shared empty list and clears bit 32.
     */
    public ServiceSnapshotBuilder clearPatches() {
        if (this.patchesBuilder == null) {
            this.patches = Collections.emptyList();
            this.bitField &= -33;
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.patchesBuilder.clear();
        return this;
    }

    /**
     * Removes after making patches owned.
     */
    public ServiceSnapshotBuilder removePatch(int index) {
        if (this.patchesBuilder == null) {
            ensurePatchesIsMutable();
            this.patches.remove(index);
            onChanged();
            if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                return this;
            }
        }
        this.patchesBuilder.remove(index);
        return this;
    }

    /**
     * Live builder for an existing patch; forces builder form.
     */
    public RecordBuilder3 getPatchBuilder(int index) {
        return getPatchesFieldBuilder().getBuilder(index);
    }

    public SessionOrBuilder3 getFunctionsOrBuilder(int index) {
        if (this.patchesBuilder == null) {
            return this.patches.get(index);
        }
        return this.patchesBuilder.getMessageOrBuilder(index);
    }

    public List<? extends SessionOrBuilder3> getFunctionsOrBuilderList() {
        if (this.patchesBuilder != null) {
            return this.patchesBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.patches);
    }

    /**
     * Appends a default Report and returns its builder.
     */
    public RecordBuilder3 addPatchBuilder() {
        return getPatchesFieldBuilder().addBuilder(Report.getDefaultInstance());
    }

    public RecordBuilder3 addPatchBuilder(int index) {
        return getPatchesFieldBuilder().addBuilder(index, Report.getDefaultInstance());
    }

    public List<RecordBuilder3> getPatchBuilderList() {
        return getPatchesFieldBuilder().getBuilderList();
    }

    /**
     * Moves patches into builder form, using bit 32 for ownership, then nulls patches.
     */
    private RepeatedFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3> getPatchesFieldBuilder() {
        if (this.patchesBuilder == null) {
            this.patchesBuilder = new RepeatedFieldBuilder(this.patches, (this.bitField & 32) == 32, getParentForChildren(), isClean());
            this.patches = null;
        }
        return this.patchesBuilder;
    }

    /**
     * Package-level entry point that returns a fresh parentless builder.
     */
    static ServiceSnapshotBuilder newBuilder() {
        return create();
    }

    /**
     * Package-private constructor for builders nested under a parent; marker only selects this
     * overload and is otherwise unused.
     */
    ServiceSnapshotBuilder(Object parent, BuilderMarker marker) {
        this(parent);
    }
}
