/*
 * Accumulates three repeated message fields and builds ContainerMessage instances from them,
 * following the protobuf generated-builder pattern. Each field is held either as a plain list or,
 * after any nested-builder access, as a RepeatedFieldBuilder, and every accessor checks which form
 * is active before it reads or writes. bitField0_ records, per field, whether the plain list is a
 * private ArrayList this builder may mutate. When that bit is clear the list may be shared with a
 * built or merged message, so ensure...IsMutable copies it before the first write. buildPartial
 * hands the current lists to the new message and clears the bits, while mergeEntityList and the
 * mergeFrom overloads fold existing messages in.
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
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntityListBuilder extends GeneratedMessage.Builder<EntityListBuilder> implements DetailsOrBuilder {
    /**
     * Ownership bits for the plain lists: value 1 for btAffectedEntities, 2 for
     * nodeAffectedEntities, 4 for matchRules. A set bit means the list is a private ArrayList that
     * may be changed in place; a clear bit means it must be copied first.
     */
    private int bitField0_;
    /**
     * Starts as the shared immutable empty list with its ownership bit clear, so the first add
     * copies it into a new ArrayList instead of writing into Collections.emptyList().
     */
    private List<ServiceEntry> btAffectedEntities = Collections.emptyList();
    /**
     * Null until getBtAffectedEntitiesFieldBuilder runs; once created it takes over the elements
     * and the plain list above is set to null, so accessors test this field to pick the active
     * storage.
     */
    private RepeatedFieldBuilder<ServiceEntry, EntityFilterBuilder, EntityDefinitionOrBuilder> btAffectedEntitiesBuilder;
    /**
     * Same list-or-field-builder pairing as btAffectedEntities, tracked by ownership bit value 2.
     */
    private List<LabeledStringsMessage> nodeAffectedEntities = Collections.emptyList();
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> nodeAffectedEntitiesBuilder;
    /**
     * Same list-or-field-builder pairing as btAffectedEntities, tracked by ownership bit value 4.
     */
    private List<KeyValueMessage> matchRules = Collections.emptyList();
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> matchRulesBuilder;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor22();
    }

    /**
     * Binds the reflection accessor table to ContainerMessage and this builder class, so generic
     * protobuf field access by descriptor works on both.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable22().ensureFieldAccessorsInitialized(ContainerMessage.class, EntityListBuilder.class);
    }

    private EntityListBuilder() {
        this.maybeForceBuilderInitialization();
    }

    private EntityListBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        this.maybeForceBuilderInitialization();
    }

    /**
     * When ContainerMessage.shouldForceFieldBuilders() is true, all three fields switch to
     * RepeatedFieldBuilder storage at construction, so the lazy creation in the get...FieldBuilder
     * methods has already happened.
     */
    private void maybeForceBuilderInitialization() {
        if (ContainerMessage.shouldForceFieldBuilders()) {
            this.getBtAffectedEntitiesFieldBuilder();
            this.getNodeAffectedEntitiesFieldBuilder();
            this.getMatchRulesFieldBuilder();
        }

    }

    private static EntityListBuilder create() {
        return new EntityListBuilder();
    }

    /**
     * Resets each field in whichever form is active: the plain list goes back to the shared empty
     * list with its ownership bit cleared, while an existing field builder is cleared in place and
     * kept.
     */
    @Override
    public EntityListBuilder clear() {
        int a = AgentState.flag;
        super.clear();
        if (this.btAffectedEntitiesBuilder == null) {
            this.btAffectedEntities = Collections.emptyList();
            // -2 has every bit set except value 1, so this clears only the btAffectedEntities
            // ownership bit; for example 7 & -2 gives 6.
            this.bitField0_ &= -2;
            if (a != 0) {
                this.btAffectedEntitiesBuilder.clear();
            }
        } else {
            this.btAffectedEntitiesBuilder.clear();
        }

        if (this.nodeAffectedEntitiesBuilder == null) {
            this.nodeAffectedEntities = Collections.emptyList();
            // -3 clears only bit value 2; for example 7 & -3 gives 5.
            this.bitField0_ &= -3;
            if (a != 0) {
                this.nodeAffectedEntitiesBuilder.clear();
            }
        } else {
            this.nodeAffectedEntitiesBuilder.clear();
        }

        if (this.matchRulesBuilder == null) {
            this.matchRules = Collections.emptyList();
            // -5 clears only bit value 4; for example 7 & -5 gives 3.
            this.bitField0_ &= -5;
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.clear();
        return this;
    }

    /**
     * Copies by building a partial message and merging it into a fresh builder. mergeEntityList
     * sees empty lists there and adopts the built message's lists with their ownership bits clear,
     * so the clone copies a list only when it first writes to it.
     */
    @Override
    public EntityListBuilder clone() {
        return create().mergeEntityList(this.buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor22();
    }

    @Override
    public ContainerMessage getDefaultInstanceForType() {
        return ContainerMessage.getDefaultInstance();
    }

    /**
     * Unlike buildPartial, refuses to return a message whose isInitialized() is false and throws
     * the uninitialized-message exception built from that result instead.
     */
    @Override
    public ContainerMessage build() {
        ContainerMessage result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    /**
     * Produces a message without checking initialization. Plain lists are wrapped unmodifiable and
     * their ownership bits cleared, so the message and this builder share the list; any later
     * write through the builder then goes through ensure...IsMutable and copies it, leaving the
     * message unchanged.
     */
    @Override
    public ContainerMessage buildPartial() {
        int a = AgentState.flag;
        ContainerMessage result = new ContainerMessage(this, null);
        int from_bitField0_ = this.bitField0_;
        if (this.btAffectedEntitiesBuilder == null) {
            // Only an owned ArrayList needs wrapping; with the bit clear the list is already
            // shared or immutable, for example the initial empty list or one adopted during a
            // merge.
            if ((this.bitField0_ & 1) == 1) {
                this.btAffectedEntities = Collections.unmodifiableList(this.btAffectedEntities);
                this.bitField0_ &= -2;
            }

            ContainerMessage.setItems(result, this.btAffectedEntities);
            if (a != 0) {
                ContainerMessage.setItems(result, this.btAffectedEntitiesBuilder.build());
            }
        } else {
            // In field-builder form the builder's own build() supplies the element list for the
            // message.
            ContainerMessage.setItems(result, this.btAffectedEntitiesBuilder.build());
        }

        if (this.nodeAffectedEntitiesBuilder == null) {
            if ((this.bitField0_ & 2) == 2) {
                this.nodeAffectedEntities = Collections.unmodifiableList(this.nodeAffectedEntities);
                this.bitField0_ &= -3;
            }

            ContainerMessage.setGroups(result, this.nodeAffectedEntities);
            if (a != 0) {
                ContainerMessage.setGroups(result, this.nodeAffectedEntitiesBuilder.build());
            }
        } else {
            ContainerMessage.setGroups(result, this.nodeAffectedEntitiesBuilder.build());
        }

        if (this.matchRulesBuilder == null) {
            if ((this.bitField0_ & 4) == 4) {
                this.matchRules = Collections.unmodifiableList(this.matchRules);
                this.bitField0_ &= -5;
            }

            ContainerMessage.setRecords(result, this.matchRules);
            if (a != 0) {
                ContainerMessage.setRecords(result, this.matchRulesBuilder.build());
            }
        } else {
            ContainerMessage.setRecords(result, this.matchRulesBuilder.build());
        }

        // Tells the base builder that a message was produced from the current state, which the
        // protobuf builder machinery uses when tracking changes for parent builders.
        this.onBuilt();
        return result;
    }

    /**
     * Takes the typed merge path for ContainerMessage arguments and leaves any other message type
     * to the generic descriptor-based merge in the superclass.
     */
    @Override
    public EntityListBuilder mergeFrom(Message other) {
        if (other instanceof ContainerMessage) {
            return this.mergeEntityList((ContainerMessage)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Appends each of other's three lists to the matching field, then merges its unknown fields.
     * In list form an empty own list simply adopts other's list unowned, with no copy; otherwise
     * the list is copied if needed and extended. In field-builder form an empty builder is
     * disposed and replaced by other's list, and a non-empty one appends other's messages.
     */
    public EntityListBuilder mergeEntityList(ContainerMessage other) {
        int a = AgentState.flag;
        // Merging the default instance adds nothing, so it returns early and skips even the
        // unknown-field merge.
        if (other == ContainerMessage.getDefaultInstance()) {
            return this;
        }

        mergeBtAffected:
        {
            if (this.btAffectedEntitiesBuilder == null) {
                if (ContainerMessage.getItems(other).isEmpty()) {
                    break mergeBtAffected;
                }
                // With nothing local, other's list is taken by reference and marked unowned; the
                // next write to this field copies it, so other's list is never changed here.
                if (this.btAffectedEntities.isEmpty()) {
                    this.btAffectedEntities = ContainerMessage.getItems(other);
                    this.bitField0_ &= -2;
                    if (a != 0) {
                        this.ensureBtAffectedEntitiesIsMutable();
                    }
                } else {
                    // Both sides have elements: take private ownership first, then append, so the
                    // result keeps local elements ahead of other's. For example, local [x] merged
                    // with other [y, z] gives [x, y, z].
                    this.ensureBtAffectedEntitiesIsMutable();
                    this.btAffectedEntities.addAll(ContainerMessage.getItems(other));
                }

                this.onChanged();
                if (a == 0) {
                    break mergeBtAffected;
                }
            }

            if (!ContainerMessage.getItems(other).isEmpty()) {
                // An empty field builder is dropped and other's list adopted by reference. A new
                // field builder is then made from that list only if
                // ContainerMessage.useItemsFieldBuilder() says so; otherwise the field stays in
                // plain-list form.
                if (this.btAffectedEntitiesBuilder.isEmpty()) {
                    this.btAffectedEntitiesBuilder.dispose();
                    this.btAffectedEntitiesBuilder = null;
                    this.btAffectedEntities = ContainerMessage.getItems(other);
                    this.bitField0_ &= -2;
                    this.btAffectedEntitiesBuilder = ContainerMessage.useItemsFieldBuilder() ? this.getBtAffectedEntitiesFieldBuilder() : null;
                } else {
                    this.btAffectedEntitiesBuilder.addAllMessages(ContainerMessage.getItems(other));
                }
            }
        }

        mergeNodeAffected:
        {
            if (this.nodeAffectedEntitiesBuilder == null) {
                if (ContainerMessage.getGroups(other).isEmpty()) {
                    break mergeNodeAffected;
                }
                // Same adopt-or-append rule as for btAffectedEntities, using ownership bit value
                // 2.
                if (this.nodeAffectedEntities.isEmpty()) {
                    this.nodeAffectedEntities = ContainerMessage.getGroups(other);
                    this.bitField0_ &= -3;
                    if (a != 0) {
                        this.ensureNodeAffectedEntitiesIsMutable();
                    }
                } else {
                    this.ensureNodeAffectedEntitiesIsMutable();
                    this.nodeAffectedEntities.addAll(ContainerMessage.getGroups(other));
                }

                this.onChanged();
                if (a == 0) {
                    break mergeNodeAffected;
                }
            }

            if (!ContainerMessage.getGroups(other).isEmpty()) {
                // Same dispose-and-adopt step as for btAffectedEntities, with
                // ContainerMessage.useGroupsFieldBuilder() deciding whether a field builder is
                // recreated.
                if (this.nodeAffectedEntitiesBuilder.isEmpty()) {
                    this.nodeAffectedEntitiesBuilder.dispose();
                    this.nodeAffectedEntitiesBuilder = null;
                    this.nodeAffectedEntities = ContainerMessage.getGroups(other);
                    this.bitField0_ &= -3;
                    this.nodeAffectedEntitiesBuilder = ContainerMessage.useGroupsFieldBuilder() ? this.getNodeAffectedEntitiesFieldBuilder() : null;
                } else {
                    this.nodeAffectedEntitiesBuilder.addAllMessages(ContainerMessage.getGroups(other));
                }
            }
        }

        if (this.matchRulesBuilder == null) {
            // When other has no records, the unknown fields are still merged before returning, so
            // that step is not lost on this early exit.
            if (ContainerMessage.getRecords(other).isEmpty()) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            // Same adopt-or-append rule as the other two fields, using ownership bit value 4.
            if (this.matchRules.isEmpty()) {
                this.matchRules = ContainerMessage.getRecords(other);
                this.bitField0_ &= -5;
                if (a != 0) {
                    this.ensureMatchRulesIsMutable();
                }
            } else {
                this.ensureMatchRulesIsMutable();
                this.matchRules.addAll(ContainerMessage.getRecords(other));
            }

            this.onChanged();
            if (a == 0) {
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
        }

        if (!ContainerMessage.getRecords(other).isEmpty()) {
            // Same dispose-and-adopt step as above, with ContainerMessage.useRecordsFieldBuilder()
            // deciding whether a field builder is recreated.
            if (this.matchRulesBuilder.isEmpty()) {
                this.matchRulesBuilder.dispose();
                this.matchRulesBuilder = null;
                this.matchRules = ContainerMessage.getRecords(other);
                this.bitField0_ &= -5;
                this.matchRulesBuilder = ContainerMessage.useRecordsFieldBuilder() ? this.getMatchRulesFieldBuilder() : null;
            } else {
                this.matchRulesBuilder.addAllMessages(ContainerMessage.getRecords(other));
            }
        }

        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Reports false as soon as any element in the three lists, checked in field order, is not
     * initialized; a builder whose three lists are all empty reports true.
     */
    public final boolean isInitialized() {
        int i = AgentState.flag;

        for(int i1 = 0; i1 < this.getFirstCount(); ++i1) {
            if (!this.getFirst(i1).isInitialized()) {
                return false;
            }

            if (i != 0) {
                break;
            }
        }

        for(int i2 = 0; i2 < this.getThirdCount(); ++i2) {
            if (!this.getThird(i2).isInitialized()) {
                return false;
            }

            if (i != 0) {
                break;
            }
        }

        for(int i3 = 0; i3 < this.getFifthCount(); ++i3) {
            if (!this.getFifth(i3).isInitialized()) {
                return false;
            }

            if (i != 0) {
                break;
            }
        }

        return true;
    }

    /**
     * Parses a whole ContainerMessage from the stream and merges it in. If parsing fails, the
     * partly read message carried by the exception is still merged in the finally block before the
     * exception propagates, so the builder keeps whatever was decoded.
     */
    @Override
    public EntityListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ContainerMessage parsedMessage = null;

        try {
            parsedMessage = (ContainerMessage)ContainerMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The unfinished message is taken from the exception so the finally block can merge
            // it, and the exception is then rethrown to the caller.
            parsedMessage = (ContainerMessage)e.getUnfinishedMessage();
            throw e;
        } finally {
            // parsedMessage stays null only when nothing could be recovered, for example when the
            // failure was not an InvalidProtocolBufferException; in that case the builder is left
            // as it was.
            if (parsedMessage != null) {
                this.mergeEntityList(parsedMessage);
            }

        }

        return this;
    }

    /**
     * Copy-on-write guard: if the list is not owned (bit value 1 clear), it is copied into a new
     * ArrayList and the bit set, so shared or immutable lists are never written to.
     */
    private void ensureBtAffectedEntitiesIsMutable() {
        if ((this.bitField0_ & 1) != 1) {
            this.btAffectedEntities = new ArrayList<>(this.btAffectedEntities);
            this.bitField0_ |= 1;
        }

    }

    /**
     * Returns a read-only view in list form or the field builder's message list, so callers cannot
     * change the builder's storage through the result.
     */
    public List<ServiceEntry> getFirstList() {
        return this.btAffectedEntitiesBuilder == null ? Collections.unmodifiableList(this.btAffectedEntities) : this.btAffectedEntitiesBuilder.getMessageList();
    }

    /**
     * Counts in whichever storage form is active; isInitialized relies on this to bound its loop.
     */
    public int getFirstCount() {
        return this.btAffectedEntitiesBuilder == null ? this.btAffectedEntities.size() : this.btAffectedEntitiesBuilder.getCount();
    }

    public ServiceEntry getFirst(int index) {
        return this.btAffectedEntitiesBuilder == null ? (ServiceEntry)this.btAffectedEntities.get(index) : (ServiceEntry)this.btAffectedEntitiesBuilder.getMessage(index);
    }

    /**
     * Replaces the element at index; the index must already exist, because List.set does not grow
     * the list.
     */
    public EntityListBuilder setBtAffectedEntities(int index, ServiceEntry value) {
        int a = AgentState.flag;
        if (this.btAffectedEntitiesBuilder == null) {
            // The list path rejects null explicitly, because an ArrayList would otherwise accept
            // it and produce a message with a null element.
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureBtAffectedEntitiesIsMutable();
            this.btAffectedEntities.set(index, value);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.btAffectedEntitiesBuilder.setMessage(index, value);
        return this;
    }

    /**
     * Stores a snapshot made by builderForValue.build(), so later changes to that builder do not
     * reach this list.
     */
    public EntityListBuilder setBtAffectedEntities(int index, EntityFilterBuilder builderForValue) {
        int a = AgentState.flag;
        if (this.btAffectedEntitiesBuilder == null) {
            this.ensureBtAffectedEntitiesIsMutable();
            this.btAffectedEntities.set(index, builderForValue.build());
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.btAffectedEntitiesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Appends after ownership is ensured and calls onChanged so a parent builder, if there is one,
     * learns of the change.
     */
    public EntityListBuilder addBtAffectedEntities(ServiceEntry value) {
        int a = AgentState.flag;
        if (this.btAffectedEntitiesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureBtAffectedEntitiesIsMutable();
            this.btAffectedEntities.add(value);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.btAffectedEntitiesBuilder.addMessage(value);
        return this;
    }

    /**
     * Inserts at index and shifts later elements right; index may equal the current count to
     * append.
     */
    public EntityListBuilder addBtAffectedEntities(int index, ServiceEntry value) {
        int a = AgentState.flag;
        if (this.btAffectedEntitiesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureBtAffectedEntitiesIsMutable();
            this.btAffectedEntities.add(index, value);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.btAffectedEntitiesBuilder.addMessage(index, value);
        return this;
    }

    public EntityListBuilder addBtAffectedEntities(EntityFilterBuilder builderForValue) {
        int a = AgentState.flag;
        if (this.btAffectedEntitiesBuilder == null) {
            this.ensureBtAffectedEntitiesIsMutable();
            this.btAffectedEntities.add(builderForValue.build());
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.btAffectedEntitiesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public EntityListBuilder addBtAffectedEntities(int index, EntityFilterBuilder builderForValue) {
        int a = AgentState.flag;
        if (this.btAffectedEntitiesBuilder == null) {
            this.ensureBtAffectedEntitiesIsMutable();
            this.btAffectedEntities.add(index, builderForValue.build());
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.btAffectedEntitiesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Uses the inherited addAll helper to copy every value of the iterable into the owned list in
     * iteration order.
     */
    public EntityListBuilder addAllBtAffectedEntities(Iterable<? extends ServiceEntry> values) {
        int a = AgentState.flag;
        if (this.btAffectedEntitiesBuilder == null) {
            this.ensureBtAffectedEntitiesIsMutable();
            addAll(values, this.btAffectedEntities);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.btAffectedEntitiesBuilder.addAllMessages(values);
        return this;
    }

    /**
     * Drops the elements by going back to the shared empty list and clearing the ownership bit, so
     * nothing is copied until the next add.
     */
    public EntityListBuilder clearBtAffectedEntities() {
        int a = AgentState.flag;
        if (this.btAffectedEntitiesBuilder == null) {
            this.btAffectedEntities = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.btAffectedEntitiesBuilder.clear();
        return this;
    }

    /**
     * Removes by position after ensuring ownership, so a list shared with a built message keeps
     * its elements.
     */
    public EntityListBuilder removeBtAffectedEntities(int index) {
        int a = AgentState.flag;
        if (this.btAffectedEntitiesBuilder == null) {
            this.ensureBtAffectedEntitiesIsMutable();
            this.btAffectedEntities.remove(index);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.btAffectedEntitiesBuilder.remove(index);
        return this;
    }

    /**
     * Calling this switches the field to field-builder form for good, until a merge or similar
     * step replaces it; the returned nested builder edits the element in place.
     */
    public EntityFilterBuilder getBtAffectedEntitiesBuilder(int index) {
        return (EntityFilterBuilder)this.getBtAffectedEntitiesFieldBuilder().getBuilder(index);
    }

    /**
     * Returns the stored message in list form, or from the field builder an element that may be a
     * live nested builder, without forcing the switch to field-builder form.
     */
    public EntityDefinitionOrBuilder getSecondOrBuilder(int index) {
        return this.btAffectedEntitiesBuilder == null ? (EntityDefinitionOrBuilder)this.btAffectedEntities.get(index) : (EntityDefinitionOrBuilder)this.btAffectedEntitiesBuilder.getMessageOrBuilder(index);
    }

    public List<? extends EntityDefinitionOrBuilder> getSecondOrBuilderList() {
        return this.btAffectedEntitiesBuilder != null ? this.btAffectedEntitiesBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.btAffectedEntities);
    }

    /**
     * Adds a default ServiceEntry and returns its nested builder; this also forces field-builder
     * form.
     */
    public EntityFilterBuilder addBtAffectedEntitiesBuilder() {
        return (EntityFilterBuilder)this.getBtAffectedEntitiesFieldBuilder().addBuilder(ServiceEntry.defaultInstance());
    }

    public EntityFilterBuilder addBtAffectedEntitiesBuilder(int index) {
        return (EntityFilterBuilder)this.getBtAffectedEntitiesFieldBuilder().addBuilder(index, ServiceEntry.defaultInstance());
    }

    public List<EntityFilterBuilder> getBtAffectedEntitiesBuilderList() {
        return this.getBtAffectedEntitiesFieldBuilder().getBuilderList();
    }

    /**
     * Converts lazily: the first call wraps the current list, with its ownership bit saying
     * whether the field builder may reuse it, and attaches the parent-for-children and clean state
     * so nested edits propagate upward.
     */
    private RepeatedFieldBuilder<ServiceEntry, EntityFilterBuilder, EntityDefinitionOrBuilder> getBtAffectedEntitiesFieldBuilder() {
        if (this.btAffectedEntitiesBuilder == null) {
            this.btAffectedEntitiesBuilder = new RepeatedFieldBuilder(this.btAffectedEntities, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
            // The plain list is dropped so the field builder is the only holder of the elements;
            // every accessor then takes its builder branch.
            this.btAffectedEntities = null;
        }

        return this.btAffectedEntitiesBuilder;
    }

    /**
     * Copy-on-write guard for nodeAffectedEntities, using ownership bit value 2.
     */
    private void ensureNodeAffectedEntitiesIsMutable() {
        if ((this.bitField0_ & 2) != 2) {
            this.nodeAffectedEntities = new ArrayList<>(this.nodeAffectedEntities);
            this.bitField0_ |= 2;
        }

    }

    public List<LabeledStringsMessage> getThirdList() {
        return this.nodeAffectedEntitiesBuilder == null ? Collections.unmodifiableList(this.nodeAffectedEntities) : this.nodeAffectedEntitiesBuilder.getMessageList();
    }

    public int getThirdCount() {
        return this.nodeAffectedEntitiesBuilder == null ? this.nodeAffectedEntities.size() : this.nodeAffectedEntitiesBuilder.getCount();
    }

    public LabeledStringsMessage getThird(int index) {
        return this.nodeAffectedEntitiesBuilder == null ? (LabeledStringsMessage)this.nodeAffectedEntities.get(index) : (LabeledStringsMessage)this.nodeAffectedEntitiesBuilder.getMessage(index);
    }

    /**
     * Same set, add, remove and clear pattern as btAffectedEntities, applied to
     * nodeAffectedEntities with ownership bit value 2.
     */
    public EntityListBuilder setNodeAffectedEntities(int index, LabeledStringsMessage value) {
        int a = AgentState.flag;
        if (this.nodeAffectedEntitiesBuilder == null) {
            // Null is rejected on the list path for the same reason as in setBtAffectedEntities.
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureNodeAffectedEntitiesIsMutable();
            this.nodeAffectedEntities.set(index, value);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.nodeAffectedEntitiesBuilder.setMessage(index, value);
        return this;
    }

    public EntityListBuilder setNodeAffectedEntities(int index, ResourceDescriptorBuilder builderForValue) {
        int a = AgentState.flag;
        if (this.nodeAffectedEntitiesBuilder == null) {
            this.ensureNodeAffectedEntitiesIsMutable();
            this.nodeAffectedEntities.set(index, builderForValue.build());
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.nodeAffectedEntitiesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public EntityListBuilder addNodeAffectedEntities(LabeledStringsMessage value) {
        int a = AgentState.flag;
        if (this.nodeAffectedEntitiesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureNodeAffectedEntitiesIsMutable();
            this.nodeAffectedEntities.add(value);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.nodeAffectedEntitiesBuilder.addMessage(value);
        return this;
    }

    public EntityListBuilder addNodeAffectedEntities(int index, LabeledStringsMessage value) {
        int a = AgentState.flag;
        if (this.nodeAffectedEntitiesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureNodeAffectedEntitiesIsMutable();
            this.nodeAffectedEntities.add(index, value);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.nodeAffectedEntitiesBuilder.addMessage(index, value);
        return this;
    }

    public EntityListBuilder addNodeAffectedEntities(ResourceDescriptorBuilder builderForValue) {
        int a = AgentState.flag;
        if (this.nodeAffectedEntitiesBuilder == null) {
            this.ensureNodeAffectedEntitiesIsMutable();
            this.nodeAffectedEntities.add(builderForValue.build());
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.nodeAffectedEntitiesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public EntityListBuilder addNodeAffectedEntities(int index, ResourceDescriptorBuilder builderForValue) {
        int a = AgentState.flag;
        if (this.nodeAffectedEntitiesBuilder == null) {
            this.ensureNodeAffectedEntitiesIsMutable();
            this.nodeAffectedEntities.add(index, builderForValue.build());
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.nodeAffectedEntitiesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    public EntityListBuilder addAllNodeAffectedEntities(Iterable<? extends LabeledStringsMessage> values) {
        int a = AgentState.flag;
        if (this.nodeAffectedEntitiesBuilder == null) {
            this.ensureNodeAffectedEntitiesIsMutable();
            addAll(values, this.nodeAffectedEntities);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.nodeAffectedEntitiesBuilder.addAllMessages(values);
        return this;
    }

    public EntityListBuilder clearNodeAffectedEntities() {
        int a = AgentState.flag;
        if (this.nodeAffectedEntitiesBuilder == null) {
            this.nodeAffectedEntities = Collections.emptyList();
            this.bitField0_ &= -3;
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.nodeAffectedEntitiesBuilder.clear();
        return this;
    }

    public EntityListBuilder removeNodeAffectedEntities(int index) {
        int a = AgentState.flag;
        if (this.nodeAffectedEntitiesBuilder == null) {
            this.ensureNodeAffectedEntitiesIsMutable();
            this.nodeAffectedEntities.remove(index);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.nodeAffectedEntitiesBuilder.remove(index);
        return this;
    }

    /**
     * Forces nodeAffectedEntities into field-builder form and returns the live nested builder at
     * index.
     */
    public ResourceDescriptorBuilder getNodeAffectedEntitiesBuilder(int index) {
        return (ResourceDescriptorBuilder)this.getNodeAffectedEntitiesFieldBuilder().getBuilder(index);
    }

    public ResourceDescriptorOrBuilder getFourthOrBuilder(int index) {
        return this.nodeAffectedEntitiesBuilder == null ? (ResourceDescriptorOrBuilder)this.nodeAffectedEntities.get(index) : (ResourceDescriptorOrBuilder)this.nodeAffectedEntitiesBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ResourceDescriptorOrBuilder> getFourthOrBuilderList() {
        return this.nodeAffectedEntitiesBuilder != null ? this.nodeAffectedEntitiesBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.nodeAffectedEntities);
    }

    public ResourceDescriptorBuilder addNodeAffectedEntitiesBuilder() {
        return (ResourceDescriptorBuilder)this.getNodeAffectedEntitiesFieldBuilder().addBuilder(LabeledStringsMessage.getDefaultInstance());
    }

    public ResourceDescriptorBuilder addNodeAffectedEntitiesBuilder(int index) {
        return (ResourceDescriptorBuilder)this.getNodeAffectedEntitiesFieldBuilder().addBuilder(index, LabeledStringsMessage.getDefaultInstance());
    }

    public List<ResourceDescriptorBuilder> getNodeAffectedEntitiesBuilderList() {
        return this.getNodeAffectedEntitiesFieldBuilder().getBuilderList();
    }

    /**
     * Lazy conversion of nodeAffectedEntities to field-builder form; the plain list is nulled
     * afterwards.
     */
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> getNodeAffectedEntitiesFieldBuilder() {
        if (this.nodeAffectedEntitiesBuilder == null) {
            this.nodeAffectedEntitiesBuilder = new RepeatedFieldBuilder(this.nodeAffectedEntities, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
            this.nodeAffectedEntities = null;
        }

        return this.nodeAffectedEntitiesBuilder;
    }

    /**
     * Copy-on-write guard for matchRules, using ownership bit value 4.
     */
    private void ensureMatchRulesIsMutable() {
        if ((this.bitField0_ & 4) != 4) {
            this.matchRules = new ArrayList<>(this.matchRules);
            this.bitField0_ |= 4;
        }

    }

    public List<KeyValueMessage> getFifthList() {
        return this.matchRulesBuilder == null ? Collections.unmodifiableList(this.matchRules) : this.matchRulesBuilder.getMessageList();
    }

    public int getFifthCount() {
        return this.matchRulesBuilder == null ? this.matchRules.size() : this.matchRulesBuilder.getCount();
    }

    public KeyValueMessage getFifth(int index) {
        return this.matchRulesBuilder == null ? (KeyValueMessage)this.matchRules.get(index) : (KeyValueMessage)this.matchRulesBuilder.getMessage(index);
    }

    /**
     * Same set, add, remove and clear pattern as the other two fields, applied to matchRules with
     * ownership bit value 4.
     */
    public EntityListBuilder setMatchRules(int index, KeyValueMessage value) {
        int a = AgentState.flag;
        if (this.matchRulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureMatchRulesIsMutable();
            this.matchRules.set(index, value);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.setMessage(index, value);
        return this;
    }

    public EntityListBuilder setMatchRules(int index, TextPairBuilder builderForValue) {
        int a = AgentState.flag;
        if (this.matchRulesBuilder == null) {
            this.ensureMatchRulesIsMutable();
            this.matchRules.set(index, builderForValue.build());
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.setMessage(index, builderForValue.build());
        return this;
    }

    public EntityListBuilder addMatchRules(KeyValueMessage value) {
        int a = AgentState.flag;
        if (this.matchRulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureMatchRulesIsMutable();
            this.matchRules.add(value);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.addMessage(value);
        return this;
    }

    public EntityListBuilder addMatchRules(int index, KeyValueMessage value) {
        int a = AgentState.flag;
        if (this.matchRulesBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.ensureMatchRulesIsMutable();
            this.matchRules.add(index, value);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.addMessage(index, value);
        return this;
    }

    public EntityListBuilder addMatchRules(TextPairBuilder builderForValue) {
        int a = AgentState.flag;
        if (this.matchRulesBuilder == null) {
            this.ensureMatchRulesIsMutable();
            this.matchRules.add(builderForValue.build());
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.addMessage(builderForValue.build());
        return this;
    }

    public EntityListBuilder addMatchRules(int index, TextPairBuilder builderForValue) {
        int a = AgentState.flag;
        if (this.matchRulesBuilder == null) {
            this.ensureMatchRulesIsMutable();
            this.matchRules.add(index, builderForValue.build());
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.addMessage(index, builderForValue.build());
        return this;
    }

    /**
     * Bulk append for matchRules, copying the iterable's values in order after ensuring ownership.
     */
    public EntityListBuilder addAllMatchRules(Iterable<? extends KeyValueMessage> values) {
        int a = AgentState.flag;
        if (this.matchRulesBuilder == null) {
            this.ensureMatchRulesIsMutable();
            addAll(values, this.matchRules);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.addAllMessages(values);
        return this;
    }

    public EntityListBuilder clearMatchRules() {
        int a = AgentState.flag;
        if (this.matchRulesBuilder == null) {
            this.matchRules = Collections.emptyList();
            this.bitField0_ &= -5;
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.clear();
        return this;
    }

    public EntityListBuilder removeMatchRules(int index) {
        int a = AgentState.flag;
        if (this.matchRulesBuilder == null) {
            this.ensureMatchRulesIsMutable();
            this.matchRules.remove(index);
            this.onChanged();
            if (a == 0) {
                return this;
            }
        }

        this.matchRulesBuilder.remove(index);
        return this;
    }

    /**
     * Forces matchRules into field-builder form and returns the live nested builder at index.
     */
    public TextPairBuilder getMatchRulesBuilder(int index) {
        return (TextPairBuilder)this.getMatchRulesFieldBuilder().getBuilder(index);
    }

    public KeyValueMessageOrBuilder getSixthOrBuilder(int index) {
        return this.matchRulesBuilder == null ? (KeyValueMessageOrBuilder)this.matchRules.get(index) : (KeyValueMessageOrBuilder)this.matchRulesBuilder.getMessageOrBuilder(index);
    }

    public List<? extends KeyValueMessageOrBuilder> getSixthOrBuilderList() {
        return this.matchRulesBuilder != null ? this.matchRulesBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.matchRules);
    }

    public TextPairBuilder addMatchRulesBuilder() {
        return (TextPairBuilder)this.getMatchRulesFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
    }

    public TextPairBuilder addMatchRulesBuilder(int index) {
        return (TextPairBuilder)this.getMatchRulesFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
    }

    public List<TextPairBuilder> getMatchRulesBuilderList() {
        return this.getMatchRulesFieldBuilder().getBuilderList();
    }

    /**
     * Lazy conversion of matchRules to field-builder form; the plain list is nulled afterwards.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getMatchRulesFieldBuilder() {
        if (this.matchRulesBuilder == null) {
            this.matchRulesBuilder = new RepeatedFieldBuilder(this.matchRules, (this.bitField0_ & 4) == 4, this.getParentForChildren(), this.isClean());
            this.matchRules = null;
        }

        return this.matchRulesBuilder;
    }

    /**
     * Creates a builder with no parent, so nested changes are not reported anywhere.
     */
    static EntityListBuilder newBuilder() {
        return create();
    }

    /**
     * The tag is only used to select this overload; the builder is attached to the given parent as
     * in the private parent constructor.
     */
    EntityListBuilder(Object parent, BuilderTag tag) {
        this(parent);
    }
}
