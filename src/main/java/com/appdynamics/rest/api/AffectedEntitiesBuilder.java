/*
 * Builds EntityRef messages that hold a required enum type and a repeated list of long ids, using
 * the protobuf generated-builder pattern. bitField0_ tracks two things: bit 0x1 records that type
 * was set, and bit 0x2 records that ids_ is a mutable ArrayList owned by this builder rather than
 * a shared or read-only list. Setters and merges write into the fields and call onChanged.
 * buildPartial copies the fields into a new EntityRef through its static setters and freezes the
 * id list, so any later edit here first copies it. build also rejects a result whose type was
 * never set.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.fenvetra.protocol.agent.util.ExecutionRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class AffectedEntitiesBuilder extends
        GeneratedMessage.Builder<AffectedEntitiesBuilder> implements MachineAffectedEntitiesOrBuilder {
    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor34();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable34()
                .ensureFieldAccessorsInitialized(EntityRef.class,
                        AffectedEntitiesBuilder.class);
    }

    private AffectedEntitiesBuilder() {
        maybeInitBuilders();
    }

    private AffectedEntitiesBuilder(Object parent) {
        super(BuilderParents.parent(parent));
        maybeInitBuilders();
    }

    private void maybeInitBuilders() {
        // Neither field needs a nested field builder, so this check starts no extra work.
        if (EntityRef.alwaysUseFieldBuilders()) {
        }
    }

    private static AffectedEntitiesBuilder create() {
        return new AffectedEntitiesBuilder();
    }

    @Override
    public AffectedEntitiesBuilder clear() {
        super.clear();
        type_ = RestAPI.MachineAffectedEntities.MachineAffectedEntityType.SPECITIC;
        bitField0_ = (bitField0_ & ~0x00000001);
        ids_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    @Override
    public AffectedEntitiesBuilder clone() {
        return create().mergeOther(buildPartial());
    }

    @Override
    public Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor34();
    }

    @Override
    public EntityRef getDefaultInstanceForType() {
        return EntityRef.getDefaultInstance();
    }

    @Override
    public EntityRef build() {
        // buildPartial runs before the check, so its freezing of ids_ happens even when this
        // throws.
        EntityRef result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public EntityRef buildPartial() {
        EntityRef result = new EntityRef(this, null);
        // Only the type presence bit reaches the message. Bit 0x2 is ownership state for this
        // builder alone and is never copied into to_bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // type_ is copied even when unset, so a message built without a type holds SPECITIC while
        // hasType reports false.
        EntityRef.setTypeField(result, type_);
        // Wrapping the list and clearing the ownership bit hands the same list to the message. A
        // later addId here goes through ensureIdsMutable and copies first, so the built message
        // never sees that edit.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            ids_ = Collections.unmodifiableList(ids_);
            bitField0_ = (bitField0_ & ~0x00000002);
        }
        EntityRef.setIdsField(result, ids_);
        EntityRef.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public AffectedEntitiesBuilder mergeFrom(Message other) {
        if (other instanceof EntityRef) {
            return mergeOther((EntityRef) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * The default instance is skipped by identity. type is overwritten only when other has it set,
     * and ids are appended: a builder holding [1, 2] merged with [3] ends up with [1, 2, 3].
     */
    public AffectedEntitiesBuilder mergeOther(EntityRef other) {
        if (other == EntityRef.getDefaultInstance())
            return this;
        if (other.hasType()) {
            setType(other.getType());
        }
        if (!EntityRef.getIdsField(other).isEmpty()) {
            // With no ids of its own, the builder adopts the other message's list without copying
            // and marks it not owned, so the next edit copies it instead of changing the source
            // message.
            if (ids_.isEmpty()) {
                ids_ = EntityRef.getIdsField(other);
                bitField0_ = (bitField0_ & ~0x00000002);
                if (ExecutionRegistry.mode != 0) {
                    ensureIdsMutable();
                }
            } else {
                ensureIdsMutable();
                ids_.addAll(EntityRef.getIdsField(other));
            }
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        if (!hasType()) {

            return false;
        }
        return true;
    }

    @Override
    public AffectedEntitiesBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // When parsing fails partway, the finally block still merges the unfinished message before
        // the exception propagates, so any fields read before the error stay in this builder.
        EntityRef parsedMessage = null;
        try {
            parsedMessage = EntityRef.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (EntityRef) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeOther(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Bit 0x1 means type is set; bit 0x2 means ids_ is a private mutable ArrayList.
     */
    private int bitField0_;

    private RestAPI.MachineAffectedEntities.MachineAffectedEntityType type_ = RestAPI.MachineAffectedEntities.MachineAffectedEntityType.SPECITIC;

    public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public RestAPI.MachineAffectedEntities.MachineAffectedEntityType getType() {
        return type_;
    }

    public AffectedEntitiesBuilder setType(RestAPI.MachineAffectedEntities.MachineAffectedEntityType value) {
        // Null is rejected. Any value, even SPECITIC, marks type as present.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
    }

    public AffectedEntitiesBuilder clearType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = RestAPI.MachineAffectedEntities.MachineAffectedEntityType.SPECITIC;
        onChanged();
        return this;
    }

    private List<Long> ids_ = Collections.emptyList();

    /**
     * Copy-on-write: the first edit after adopting or freezing a list copies it into a fresh
     * ArrayList and sets bit 0x2, and later calls reuse that copy.
     */
    private void ensureIdsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
            ids_ = new ArrayList<Long>(ids_);
            bitField0_ |= 0x00000002;
        }
    }

    public List<Long> getIdsList() {
        // Returns a read-only view of the current list, not a copy.
        return Collections.unmodifiableList(ids_);
    }

    public int getIdsCount() {
        return ids_.size();
    }

    public long getIds(int index) {
        // Unboxes the stored Long; an index outside 0 to count minus 1 throws
        // IndexOutOfBoundsException.
        return ids_.get(index);
    }

    public AffectedEntitiesBuilder setId(int index, long value) {
        // Replaces an existing entry only; it never grows the list.
        ensureIdsMutable();
        ids_.set(index, value);
        onChanged();
        return this;
    }

    public AffectedEntitiesBuilder addId(long value) {
        ensureIdsMutable();
        ids_.add(value);
        onChanged();
        return this;
    }

    public AffectedEntitiesBuilder addAllIds(Iterable<? extends Long> values) {
        ensureIdsMutable();
        GeneratedMessage.Builder.addAll(values, ids_);
        onChanged();
        return this;
    }

    public AffectedEntitiesBuilder clearIds() {
        // Drops back to the shared empty list instead of emptying the owned one, and clears the
        // ownership bit to match.
        ids_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
    }

    static AffectedEntitiesBuilder newInstance() {
        return AffectedEntitiesBuilder.create();
    }

    AffectedEntitiesBuilder(Object parent, BuilderTag tag) {
        // Passes the parent to the superclass through BuilderParents.parent, as the private
        // constructor does.
        this(parent);
    }

}
