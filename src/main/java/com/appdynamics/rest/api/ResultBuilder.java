package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for EntityList: flag (field 1), rank (field 2), index (field 3), all required, and
 * repeated KeyValueMessage items (field 4). Bits 0x1, 0x2 and 0x4 of bitField mark the three
 * scalars as set; bit 0x8 means items is a private list this builder may change in place.
 */
public final class ResultBuilder extends GeneratedMessage.Builder<ResultBuilder> implements DualListMessageOrBuilder {
    private int bitField;
    private boolean flag;
    private int rank;
    private int index;
    private List<KeyValueMessage> items = Collections.emptyList();

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor14();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable14().ensureFieldAccessorsInitialized(EntityList.class, ResultBuilder.class);
    }

    private ResultBuilder() {
    }

    private ResultBuilder(final Object parent) {
        super(BuilderParents.parent(parent));
    }

    static ResultBuilder newBuilderInstance() {
        return new ResultBuilder();
    }

    public ResultBuilder clear() {
        super.clear();
        this.flag = false;
        this.rank = 0;
        this.index = 0;
        this.items = Collections.emptyList();
        this.bitField = 0;
        return this;
    }

    public ResultBuilder clone() {
        return newBuilderInstance().mergeResult(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor14();
    }

    public EntityList getDefaultInstanceForType() {
        return EntityList.getDefaultInstance();
    }

    public EntityList build() {
        final EntityList result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Values are copied whether set or not; only the presence bits decide what the message reports
     * as set. The items list is frozen and shared with the message, so a later change here copies
     * it first.
     */
    public EntityList buildPartial() {
        final EntityList result = new EntityList(this, null);
        EntityList.setFlag(result, this.flag);
        EntityList.setRank(result, this.rank);
        EntityList.setIndex(result, this.index);
        if ((this.bitField & 0x8) == 0x8) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= ~0x8;
        }
        EntityList.setItems(result, this.items);
        EntityList.setBitField(result, this.bitField & 0x7);
        onBuilt();
        return result;
    }

    public ResultBuilder mergeFrom(final Message other) {
        if (other instanceof EntityList) {
            return mergeResult((EntityList) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Scalars set in other overwrite this builder's values; items from other are appended.
     */
    public ResultBuilder mergeResult(final EntityList other) {
        if (other == EntityList.getDefaultInstance()) {
            return this;
        }
        if (other.isEnabled()) {
            setFlag(other.isComplete());
        }
        if (other.isValid()) {
            setRank(other.getSize());
        }
        if (other.hasSize()) {
            setIndex(other.getLimit());
        }
        if (!EntityList.getItems(other).isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = EntityList.getItems(other);
                this.bitField &= ~0x8;
            } else {
                ensureItemsMutable();
                this.items.addAll(EntityList.getItems(other));
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * All three scalars must be set and every item must be initialized.
     */
    public final boolean isInitialized() {
        if (!isEnabled() || !isValid() || !hasSize()) {
            return false;
        }
        for (int i = 0; i < getOtherItemsCount(); i++) {
            if (!getOtherItems(i).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /**
     * On a parse error, the fields read before it are still merged before the exception is
     * rethrown.
     */
    public ResultBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        EntityList parsedMessage = null;
        try {
            parsedMessage = EntityList.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (EntityList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeResult(parsedMessage);
            }
        }
        return this;
    }

    public boolean isEnabled() {
        return (this.bitField & 0x1) == 0x1;
    }

    public boolean isComplete() {
        return this.flag;
    }

    public ResultBuilder setFlag(final boolean value) {
        this.bitField |= 0x1;
        this.flag = value;
        onChanged();
        return this;
    }

    public boolean isValid() {
        return (this.bitField & 0x2) == 0x2;
    }

    public int getSize() {
        return this.rank;
    }

    public ResultBuilder setRank(final int value) {
        this.bitField |= 0x2;
        this.rank = value;
        onChanged();
        return this;
    }

    public boolean hasSize() {
        return (this.bitField & 0x4) == 0x4;
    }

    public int getLimit() {
        return this.index;
    }

    public ResultBuilder setIndex(final int value) {
        this.bitField |= 0x4;
        this.index = value;
        onChanged();
        return this;
    }

    private void ensureItemsMutable() {
        if ((this.bitField & 0x8) != 0x8) {
            this.items = new ArrayList<KeyValueMessage>(this.items);
            this.bitField |= 0x8;
        }
    }

    public List<KeyValueMessage> getOtherItemsList() {
        return Collections.unmodifiableList(this.items);
    }

    public List<? extends KeyValueMessageOrBuilder> getOtherItemsOrBuilderList() {
        return Collections.unmodifiableList(this.items);
    }

    public int getOtherItemsCount() {
        return this.items.size();
    }

    public KeyValueMessage getOtherItems(final int i) {
        return this.items.get(i);
    }

    public KeyValueMessageOrBuilder getOtherItemsOrBuilder(final int i) {
        return this.items.get(i);
    }

    public ResultBuilder addOtherItems(final KeyValueMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsMutable();
        this.items.add(value);
        onChanged();
        return this;
    }

    ResultBuilder(final Object parent, final BuilderTag tag) {
        this(parent);
    }
}
