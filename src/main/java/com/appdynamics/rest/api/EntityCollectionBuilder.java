/*
 * Builds EntityCollection messages that hold three repeated message fields: ApiMessage entities
 * (read through the Headers accessors), LabeledStringsMessage items (read through the Groups
 * accessors) and KeyValueMessage elements (read through the Endpoints accessors). Each field is
 * stored either in a plain list or in a protobuf RepeatedFieldBuilder, which replaces the list
 * once a nested builder is requested, and every mutator checks which mode is active first. Bits of
 * bitField0 record whether each plain list is this builder's own mutable copy, so a shared or
 * unmodifiable list is copied on its first write. buildPartial hands the current lists to a new
 * EntityCollection, while mergeFromEntities and the stream mergeFrom append another message's
 * contents.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntityCollectionBuilder
        extends GeneratedMessage.Builder<EntityCollectionBuilder>
        implements IdentifierContainerOrBuilder {
    /**
     * Ownership flags, one per field. Value 1 means entityList is this builder's own mutable
     * ArrayList, value 2 means the same for itemList, and value 4 for elementList. Clearing a bit,
     * for example 7 & 0xFFFFFFFD = 5, forces the next write to that list to copy it first.
     */
    private int bitField0;

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor8();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable8().ensureFieldAccessorsInitialized(EntityCollection.class, EntityCollectionBuilder.class);
    }

    /**
     * Parentless constructor used by create(); initFields may move all three fields straight into
     * builder mode.
     */
    private EntityCollectionBuilder() {
        initFields();
    }

    /**
     * Child-builder constructor: the base builder receives the parent produced by
     * BuilderParents.parent(p), which is the parent this builder reports its changes to.
     */
    private EntityCollectionBuilder(
            Object p) {
        super(BuilderParents.parent(p));
        initFields();
    }

    // The tag argument only selects this package-visible constructor.
    EntityCollectionBuilder(Object paramBuilderParent, BuilderTag paramBuilderTag) {
        this(paramBuilderParent);
    }

    private void initFields() {
        // When EntityCollection.shouldUseEntityBuilders() is true, all three fields start in
        // builder mode. The getters are called only for their side effect of creating the
        // RepeatedFieldBuilder and nulling the plain list.
        if (EntityCollection.shouldUseEntityBuilders()) {
            getEntityBuilderFieldList();
            getItemBuilderFieldList();
            getElementBuilderFieldList();
        }
    }

    private static EntityCollectionBuilder create() {
        return new EntityCollectionBuilder();
    }

    /**
     * Empties all three fields in whichever mode each one is in. In list mode it also drops the
     * ownership bit, because the shared empty list must be copied before any later add.
     */
    @Override
    public EntityCollectionBuilder clear() {
        super.clear();
        if (this.entityFieldBuilder == null) {
            this.entityList = Collections.emptyList();
            this.bitField0 = (this.bitField0 & 0xFFFFFFFE);
        } else {
            this.entityFieldBuilder.clear();
        }
        if (this.itemFieldBuilder == null) {
            this.itemList = Collections.emptyList();
            this.bitField0 = (this.bitField0 & 0xFFFFFFFD);
        } else {
            this.itemFieldBuilder.clear();
        }
        if (this.elementFieldBuilder == null) {
            this.elementList = Collections.emptyList();
            this.bitField0 = (this.bitField0 & 0xFFFFFFFB);
        } else {
            this.elementFieldBuilder.clear();
        }
        return this;
    }

    @Override
    public EntityCollectionBuilder clone() {
        // Copies through a built snapshot: buildPartial fixes the current lists as unmodifiable,
        // and a new builder still in list mode adopts them by reference until its first write
        // copies them.
        return create().mergeFromEntities(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor8();
    }

    @Override
    public EntityCollection getDefaultInstanceForType() {
        return EntityCollection.getDefaultInstance();
    }

    @Override
    public EntityCollection build() {
        EntityCollection result = buildPartial();
        // buildPartial skips validation; this step rejects the result when the result's own
        // isInitialized check fails, throwing the exception made by the base builder.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public EntityCollection buildPartial() {
        EntityCollection result = new EntityCollection(this, null);
        int from_bitField0_ = this.bitField0;
        if (this.entityFieldBuilder == null) {
            // In list mode the list is wrapped as unmodifiable and the ownership bit is cleared,
            // so the message and this builder share one list that neither can change, and the
            // builder's next write copies it. Example: with bitField0 = 3 after adds to entities
            // and items, this step leaves 2.
            if ((this.bitField0 & 1) == 1) {
                this.entityList = Collections.unmodifiableList(this.entityList);
                this.bitField0 = (this.bitField0 & 0xFFFFFFFE);
            }
            EntityCollection.setEntities(result, this.entityList);
        } else {
            // In builder mode, RepeatedFieldBuilder.build() produces the message list from the
            // stored messages and the live child builders.
            EntityCollection.setEntities(result, this.entityFieldBuilder.build());
        }
        if (this.itemFieldBuilder == null) {
            if ((this.bitField0 & 2) == 2) {
                this.itemList = Collections.unmodifiableList(this.itemList);
                this.bitField0 = (this.bitField0 & 0xFFFFFFFD);
            }
            EntityCollection.setGroups(result, this.itemList);
        } else {
            EntityCollection.setGroups(result, this.itemFieldBuilder.build());
        }
        if (this.elementFieldBuilder == null) {
            if ((this.bitField0 & 4) == 4) {
                this.elementList = Collections.unmodifiableList(this.elementList);
                this.bitField0 = (this.bitField0 & 0xFFFFFFFB);
            }
            EntityCollection.setRecords(result, this.elementList);
        } else {
            EntityCollection.setRecords(result, this.elementFieldBuilder.build());
        }
        onBuilt();
        return result;
    }

    @Override
    public EntityCollectionBuilder mergeFrom(Message other) {
        // Only same-type messages take the typed path; any other Message falls back to the base
        // class merge, which copies fields by descriptor.
        if ((other instanceof EntityCollection)) {
            return mergeFromEntities((EntityCollection) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public EntityCollectionBuilder mergeFromEntities(EntityCollection other) {
        // Merging the shared default instance changes nothing, not even unknown fields.
        if (other == EntityCollection.getDefaultInstance()) {
            return this;
        }
        if (this.entityFieldBuilder == null) {
            if (!EntityCollection.getEntitiesField(other).isEmpty()) {
                // If this builder's list is empty, it adopts the other message's list by reference
                // and clears the ownership bit, so nothing is copied unless this builder later
                // writes to it. A non-empty list is made private and appended to. Example: 2 own
                // entities plus 3 from other give 5 in a private ArrayList.
                if (this.entityList.isEmpty()) {
                    this.entityList = EntityCollection.getEntitiesField(other);
                    this.bitField0 = (this.bitField0 & 0xFFFFFFFE);
                } else {
                    ensureEntityListIsMutable();
                    this.entityList.addAll(EntityCollection.getEntitiesField(other));
                }
                onChanged();
            }
        } else if (!EntityCollection.getEntitiesField(other).isEmpty()) {
            // An empty field builder is disposed of, and the field drops back to list mode so it
            // can adopt the other list without copying. The field builder is recreated only when
            // EntityCollection.shouldUseGroupBuilders() returns true.
            if (this.entityFieldBuilder.isEmpty()) {
                this.entityFieldBuilder.dispose();
                this.entityFieldBuilder = null;
                this.entityList = EntityCollection.getEntitiesField(other);
                this.bitField0 = (this.bitField0 & 0xFFFFFFFE);
                this.entityFieldBuilder = (EntityCollection.shouldUseGroupBuilders() ? getEntityBuilderFieldList() : null);
            } else {
                this.entityFieldBuilder.addAllMessages(EntityCollection.getEntitiesField(other));
            }
        }
        if (this.itemFieldBuilder == null) {
            // Same merge rules as the entity field, using bit 2 for the item list.
            if (!EntityCollection.getGroupsField(other).isEmpty()) {
                if (this.itemList.isEmpty()) {
                    this.itemList = EntityCollection.getGroupsField(other);
                    this.bitField0 = (this.bitField0 & 0xFFFFFFFD);
                } else {
                    ensureItemListIsMutable();
                    this.itemList.addAll(EntityCollection.getGroupsField(other));
                }
                onChanged();
            }
        } else if (!EntityCollection.getGroupsField(other).isEmpty()) {
            // As with entities, an empty item field builder is replaced by the other list; it
            // comes back only when EntityCollection.shouldUseRecordBuilders() returns true.
            if (this.itemFieldBuilder.isEmpty()) {
                this.itemFieldBuilder.dispose();
                this.itemFieldBuilder = null;
                this.itemList = EntityCollection.getGroupsField(other);
                this.bitField0 = (this.bitField0 & 0xFFFFFFFD);
                this.itemFieldBuilder = (EntityCollection.shouldUseRecordBuilders() ? getItemBuilderFieldList() : null);
            } else {
                this.itemFieldBuilder.addAllMessages(EntityCollection.getGroupsField(other));
            }
        }
        if (this.elementFieldBuilder == null) {
            // Same merge rules again, using bit 4 for the element list.
            if (!EntityCollection.getRecordsField(other).isEmpty()) {
                if (this.elementList.isEmpty()) {
                    this.elementList = EntityCollection.getRecordsField(other);
                    this.bitField0 = (this.bitField0 & 0xFFFFFFFB);
                } else {
                    ensureElementListIsMutable();
                    this.elementList.addAll(EntityCollection.getRecordsField(other));
                }
                onChanged();
            }
        } else if (!EntityCollection.getRecordsField(other).isEmpty()) {
            // An empty element field builder is swapped for the other list and recreated only when
            // EntityCollection.shouldUseBuilders() returns true.
            if (this.elementFieldBuilder.isEmpty()) {
                this.elementFieldBuilder.dispose();
                this.elementFieldBuilder = null;
                this.elementList = EntityCollection.getRecordsField(other);
                this.bitField0 = (this.bitField0 & 0xFFFFFFFB);
                this.elementFieldBuilder = (EntityCollection.shouldUseBuilders() ? getElementBuilderFieldList() : null);
            } else {
                this.elementFieldBuilder.addAllMessages(EntityCollection.getRecordsField(other));
            }
        }
        // Unknown fields of the other message are merged last, after all three repeated fields.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Walks the three fields in either mode and returns false at the first nested message whose
     * own isInitialized is false. Empty fields pass, so a builder with no entries counts as
     * initialized.
     */
    public final boolean isInitialized() {
        for (int i = 0; i < getHeadersCount(); i++) {
            if (!getHeaders(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < getGroupsCount(); i++) {
            if (!getGroups(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < getEndpointsCount(); i++) {
            if (!getEndpoints(i).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public EntityCollectionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        EntityCollection parsedMessage = null;
        try {
            // parsePartialFrom accepts a message with missing required fields; build() checks them
            // later.
            parsedMessage = (EntityCollection) EntityCollection.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error, whatever was read before the failure is still merged by the
            // finally block, and then the exception propagates. Any other IOException leaves
            // parsedMessage null, so nothing is merged.
            parsedMessage = (EntityCollection) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromEntities(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Entity storage in list mode. It is null while entityFieldBuilder exists, so only one of the
     * two holds the entities at any time.
     */
    private List<ApiMessage> entityList = Collections.emptyList();
    /**
     * Entity storage in builder mode, created lazily by getEntityBuilderFieldList.
     */
    private RepeatedFieldBuilder<ApiMessage, ConfigMessageBuilder, ApiMessageOrBuilder> entityFieldBuilder;

    private void ensureEntityListIsMutable() {
        // Copy-on-write: a list without bit 1 may be the empty singleton, an unmodifiable wrapper
        // or another message's list. It is copied into a fresh ArrayList before the first write
        // and then marked as owned.
        if ((this.bitField0 & 0x1) != 1) {
            this.entityList = new ArrayList(this.entityList);
            this.bitField0 |= 1;
        }
    }

    /**
     * Reads never copy: list mode returns an unmodifiable view, and builder mode returns the field
     * builder's message list.
     */
    public List<ApiMessage> getHeadersList() {
        if (this.entityFieldBuilder == null) {
            return Collections.unmodifiableList(this.entityList);
        }
        return this.entityFieldBuilder.getMessageList();
    }

    public int getHeadersCount() {
        if (this.entityFieldBuilder == null) {
            return this.entityList.size();
        }
        return this.entityFieldBuilder.getCount();
    }

    public ApiMessage getHeaders(int index) {
        if (this.entityFieldBuilder == null) {
            return this.entityList.get(index);
        }
        return (ApiMessage) this.entityFieldBuilder.getMessage(index);
    }

    public EntityCollectionBuilder setEntity(int index, ApiMessage value) {
        if (this.entityFieldBuilder == null) {
            // Null is rejected here in list mode; in builder mode the check is left to
            // RepeatedFieldBuilder.setMessage.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntityListIsMutable();
            this.entityList.set(index, value);
            onChanged();
        } else {
            this.entityFieldBuilder.setMessage(index, value);
        }
        return this;
    }

    /**
     * Only a snapshot built at call time is stored, so later edits to builderForValue do not reach
     * this field.
     */
    public EntityCollectionBuilder setEntityBuilder(int index, ConfigMessageBuilder builderForValue) {
        if (this.entityFieldBuilder == null) {
            ensureEntityListIsMutable();
            this.entityList.set(index, builderForValue.build());
            onChanged();
        } else {
            this.entityFieldBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    public EntityCollectionBuilder addEntity(ApiMessage value) {
        if (this.entityFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntityListIsMutable();
            this.entityList.add(value);
            onChanged();
        } else {
            this.entityFieldBuilder.addMessage(value);
        }
        return this;
    }

    /**
     * The insert shifts later entries right; an index equal to the current count appends.
     */
    public EntityCollectionBuilder insertEntity(int index, ApiMessage value) {
        if (this.entityFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntityListIsMutable();
            this.entityList.add(index, value);
            onChanged();
        } else {
            this.entityFieldBuilder.addMessage(index, value);
        }
        return this;
    }

    public EntityCollectionBuilder addEntityBuilder(ConfigMessageBuilder builderForValue) {
        if (this.entityFieldBuilder == null) {
            ensureEntityListIsMutable();
            this.entityList.add(builderForValue.build());
            onChanged();
        } else {
            this.entityFieldBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    public EntityCollectionBuilder insertEntityBuilder(int index, ConfigMessageBuilder builderForValue) {
        if (this.entityFieldBuilder == null) {
            ensureEntityListIsMutable();
            this.entityList.add(index, builderForValue.build());
            onChanged();
        } else {
            this.entityFieldBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    public EntityCollectionBuilder addAllEntities(Iterable<? extends ApiMessage> values) {
        if (this.entityFieldBuilder == null) {
            ensureEntityListIsMutable();
            // Appends every element of values in iteration order, after the list has been made
            // private.
            GeneratedMessage.Builder.addAll(values, this.entityList);
            onChanged();
        } else {
            this.entityFieldBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * List mode resets to the shared empty list rather than clearing in place, because the current
     * list may be shared with a built message. The bit is dropped so the next add copies.
     */
    public EntityCollectionBuilder clearEntities() {
        if (this.entityFieldBuilder == null) {
            this.entityList = Collections.emptyList();
            this.bitField0 = (this.bitField0 & 0xFFFFFFFE);
            onChanged();
        } else {
            this.entityFieldBuilder.clear();
        }
        return this;
    }

    /**
     * Removing also needs an owned list, since after buildPartial the current one is unmodifiable.
     */
    public EntityCollectionBuilder removeEntity(int index) {
        if (this.entityFieldBuilder == null) {
            ensureEntityListIsMutable();
            this.entityList.remove(index);
            onChanged();
        } else {
            this.entityFieldBuilder.remove(index);
        }
        return this;
    }

    /**
     * Requesting a nested builder switches the entity field to builder mode. Only
     * mergeFromEntities into an empty field builder switches it back.
     */
    public ConfigMessageBuilder getEntityBuilder(int index) {
        return (ConfigMessageBuilder) getEntityBuilderFieldList().getBuilder(index);
    }

    /**
     * Returns the stored message in list mode. In builder mode it returns whichever of message or
     * live builder RepeatedFieldBuilder holds at that index.
     */
    public ApiMessageOrBuilder getHeadersOrBuilder(int index) {
        if (this.entityFieldBuilder == null) {
            return this.entityList.get(index);
        }
        return (ApiMessageOrBuilder) this.entityFieldBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ApiMessageOrBuilder> getHeadersOrBuilderList() {
        if (this.entityFieldBuilder != null) {
            return this.entityFieldBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.entityList);
    }

    /**
     * Appends a child builder seeded from ApiMessage's default instance and returns it. Edits made
     * through it appear in this builder's entity field without further calls.
     */
    public ConfigMessageBuilder addEntityBuilderDefault() {
        return (ConfigMessageBuilder) getEntityBuilderFieldList()
                .addBuilder(ApiMessage.getDefaultInstance());
    }

    /**
     * Same as addEntityBuilderDefault, but the new builder is inserted at index and later entries
     * shift right.
     */
    public ConfigMessageBuilder addEntityBuilderAt(int index) {
        return (ConfigMessageBuilder) getEntityBuilderFieldList()
                .addBuilder(index, ApiMessage.getDefaultInstance());
    }

    public List<ConfigMessageBuilder> getEntityBuilderList() {
        return getEntityBuilderFieldList().getBuilderList();
    }

    private RepeatedFieldBuilder<ApiMessage, ConfigMessageBuilder, ApiMessageOrBuilder> getEntityBuilderFieldList() {
        if (this.entityFieldBuilder == null) {
            // The mutability flag tells RepeatedFieldBuilder whether it may write into entityList
            // directly or must copy it first. getParentForChildren links child builders back to
            // this builder, and isClean passes on whether changes still need reporting.
            this.entityFieldBuilder = new RepeatedFieldBuilder<>(this.entityList, (this.bitField0 & 0x1) == 1, getParentForChildren(), isClean());

            // Dropping the list reference makes the field builder the only holder, so every
            // accessor now takes the builder branch.
            this.entityList = null;
        }
        return this.entityFieldBuilder;
    }

    /**
     * Item storage, read through the Groups accessors. It uses the same two-mode scheme as
     * entities and is tracked by bit 2.
     */
    private List<LabeledStringsMessage> itemList = Collections.emptyList();
    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> itemFieldBuilder;

    private void ensureItemListIsMutable() {
        // Same copy-on-write step as for entities, keyed on bit 2 of bitField0.
        if ((this.bitField0 & 0x2) != 2) {
            this.itemList = new ArrayList(this.itemList);
            this.bitField0 |= 2;
        }
    }

    public List<LabeledStringsMessage> getGroupsList() {
        if (this.itemFieldBuilder == null) {
            return Collections.unmodifiableList(this.itemList);
        }
        return this.itemFieldBuilder.getMessageList();
    }

    public int getGroupsCount() {
        if (this.itemFieldBuilder == null) {
            return this.itemList.size();
        }
        return this.itemFieldBuilder.getCount();
    }

    public LabeledStringsMessage getGroups(int index) {
        if (this.itemFieldBuilder == null) {
            return this.itemList.get(index);
        }
        return (LabeledStringsMessage) this.itemFieldBuilder.getMessage(index);
    }

    /**
     * Item setters mirror the entity setters: null is rejected in list mode, a private copy is
     * made first, and onChanged runs after the write.
     */
    public EntityCollectionBuilder setItem(int index, LabeledStringsMessage value) {
        if (this.itemFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemListIsMutable();
            this.itemList.set(index, value);
            onChanged();
        } else {
            this.itemFieldBuilder.setMessage(index, value);
        }
        return this;
    }

    public EntityCollectionBuilder setItemBuilder(int index, ResourceDescriptorBuilder builderForValue) {
        if (this.itemFieldBuilder == null) {
            ensureItemListIsMutable();
            this.itemList.set(index, builderForValue.build());
            onChanged();
        } else {
            this.itemFieldBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    public EntityCollectionBuilder addItem(LabeledStringsMessage value) {
        if (this.itemFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemListIsMutable();
            this.itemList.add(value);
            onChanged();
        } else {
            this.itemFieldBuilder.addMessage(value);
        }
        return this;
    }

    public EntityCollectionBuilder insertItem(int index, LabeledStringsMessage value) {
        if (this.itemFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemListIsMutable();
            this.itemList.add(index, value);
            onChanged();
        } else {
            this.itemFieldBuilder.addMessage(index, value);
        }
        return this;
    }

    public EntityCollectionBuilder addItemBuilder(ResourceDescriptorBuilder builderForValue) {
        if (this.itemFieldBuilder == null) {
            ensureItemListIsMutable();
            this.itemList.add(builderForValue.build());
            onChanged();
        } else {
            this.itemFieldBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    public EntityCollectionBuilder insertItemBuilder(int index, ResourceDescriptorBuilder builderForValue) {
        if (this.itemFieldBuilder == null) {
            ensureItemListIsMutable();
            this.itemList.add(index, builderForValue.build());
            onChanged();
        } else {
            this.itemFieldBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    public EntityCollectionBuilder addAllItems(Iterable<? extends LabeledStringsMessage> values) {
        if (this.itemFieldBuilder == null) {
            ensureItemListIsMutable();
            GeneratedMessage.Builder.addAll(values, this.itemList);
            onChanged();
        } else {
            this.itemFieldBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * Resetting instead of clearing in place leaves any list shared with a built message intact;
     * bit 2 is dropped so the next add copies.
     */
    public EntityCollectionBuilder clearItems() {
        if (this.itemFieldBuilder == null) {
            this.itemList = Collections.emptyList();
            this.bitField0 = (this.bitField0 & 0xFFFFFFFD);
            onChanged();
        } else {
            this.itemFieldBuilder.clear();
        }
        return this;
    }

    public EntityCollectionBuilder removeItem(int index) {
        if (this.itemFieldBuilder == null) {
            ensureItemListIsMutable();
            this.itemList.remove(index);
            onChanged();
        } else {
            this.itemFieldBuilder.remove(index);
        }
        return this;
    }

    /**
     * Switches the item field to builder mode and returns the live ResourceDescriptorBuilder at
     * index.
     */
    public ResourceDescriptorBuilder getItemBuilder(int index) {
        return (ResourceDescriptorBuilder) getItemBuilderFieldList().getBuilder(index);
    }

    public ResourceDescriptorOrBuilder getGroupsOrBuilder(int index) {
        if (this.itemFieldBuilder == null) {
            return this.itemList.get(index);
        }
        return (ResourceDescriptorOrBuilder) this.itemFieldBuilder.getMessageOrBuilder(index);
    }

    public List<? extends ResourceDescriptorOrBuilder> getGroupsOrBuilderList() {
        if (this.itemFieldBuilder != null) {
            return this.itemFieldBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.itemList);
    }

    public ResourceDescriptorBuilder addItemBuilderDefault() {
        return (ResourceDescriptorBuilder) getItemBuilderFieldList().addBuilder(LabeledStringsMessage.getDefaultInstance());
    }

    public ResourceDescriptorBuilder addItemBuilderAt(int index) {
        return (ResourceDescriptorBuilder) getItemBuilderFieldList()
                .addBuilder(index, LabeledStringsMessage.getDefaultInstance());
    }

    public List<ResourceDescriptorBuilder> getItemBuilderList() {
        return getItemBuilderFieldList().getBuilderList();
    }

    private RepeatedFieldBuilder<LabeledStringsMessage, ResourceDescriptorBuilder, ResourceDescriptorOrBuilder> getItemBuilderFieldList() {
        if (this.itemFieldBuilder == null) {
            // Same handover as for entities, passing whether itemList is owned (bit 2).
            this.itemFieldBuilder = new RepeatedFieldBuilder<>(this.itemList, (this.bitField0 & 0x2) == 2, getParentForChildren(), isClean());

            this.itemList = null;
        }
        return this.itemFieldBuilder;
    }

    /**
     * Element storage, read through the Endpoints accessors and tracked by bit 4 in list mode;
     * elementFieldBuilder replaces it in builder mode.
     */
    private List<KeyValueMessage> elementList = Collections.emptyList();
    private RepeatedFieldBuilder<KeyValueMessage,
            TextPairBuilder,
            KeyValueMessageOrBuilder> elementFieldBuilder;

    private void ensureElementListIsMutable() {
        // Copy-on-write for elements, keyed on bit 4. After this runs, bitField0 always has 4 set;
        // for example, 3 becomes 7.
        if ((this.bitField0 & 0x4) != 4) {
            this.elementList = new ArrayList(this.elementList);
            this.bitField0 |= 4;
        }
    }

    public List<KeyValueMessage> getEndpointsList() {
        if (this.elementFieldBuilder == null) {
            return Collections.unmodifiableList(this.elementList);
        }
        return this.elementFieldBuilder.getMessageList();
    }

    public int getEndpointsCount() {
        if (this.elementFieldBuilder == null) {
            return this.elementList.size();
        }
        return this.elementFieldBuilder.getCount();
    }

    public KeyValueMessage getEndpoints(int index) {
        if (this.elementFieldBuilder == null) {
            return this.elementList.get(index);
        }
        return (KeyValueMessage) this.elementFieldBuilder.getMessage(index);
    }

    /**
     * Element setters follow the same null check, copy-first and onChanged order as the other two
     * fields.
     */
    public EntityCollectionBuilder setElement(int index, KeyValueMessage value) {
        if (this.elementFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureElementListIsMutable();
            this.elementList.set(index, value);
            onChanged();
        } else {
            this.elementFieldBuilder.setMessage(index, value);
        }
        return this;
    }

    public EntityCollectionBuilder setElementBuilder(int index, TextPairBuilder builderForValue) {
        if (this.elementFieldBuilder == null) {
            ensureElementListIsMutable();
            this.elementList.set(index, builderForValue.build());
            onChanged();
        } else {
            this.elementFieldBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    public EntityCollectionBuilder addElement(KeyValueMessage value) {
        if (this.elementFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureElementListIsMutable();
            this.elementList.add(value);
            onChanged();
        } else {
            this.elementFieldBuilder.addMessage(value);
        }
        return this;
    }

    public EntityCollectionBuilder insertElement(int index, KeyValueMessage value) {
        if (this.elementFieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureElementListIsMutable();
            this.elementList.add(index, value);
            onChanged();
        } else {
            this.elementFieldBuilder.addMessage(index, value);
        }
        return this;
    }

    public EntityCollectionBuilder addElementBuilder(TextPairBuilder builderForValue) {
        if (this.elementFieldBuilder == null) {
            ensureElementListIsMutable();
            this.elementList.add(builderForValue.build());
            onChanged();
        } else {
            this.elementFieldBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    public EntityCollectionBuilder insertElementBuilder(int index, TextPairBuilder builderForValue) {
        if (this.elementFieldBuilder == null) {
            ensureElementListIsMutable();
            this.elementList.add(index, builderForValue.build());
            onChanged();
        } else {
            this.elementFieldBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * Makes the element list private before appending, since it may be another message's list
     * adopted during a merge.
     */
    public EntityCollectionBuilder addAllElements(Iterable<? extends KeyValueMessage> values) {
        if (this.elementFieldBuilder == null) {
            ensureElementListIsMutable();
            GeneratedMessage.Builder.addAll(values, this.elementList);
            onChanged();
        } else {
            this.elementFieldBuilder.addAllMessages(values);
        }
        return this;
    }

    /**
     * Resets to the shared empty list and drops bit 4, so a list held by a built message is not
     * emptied.
     */
    public EntityCollectionBuilder clearElements() {
        if (this.elementFieldBuilder == null) {
            this.elementList = Collections.emptyList();
            this.bitField0 = (this.bitField0 & 0xFFFFFFFB);
            onChanged();
        } else {
            this.elementFieldBuilder.clear();
        }
        return this;
    }

    public EntityCollectionBuilder removeElement(int index) {
        if (this.elementFieldBuilder == null) {
            ensureElementListIsMutable();
            this.elementList.remove(index);
            onChanged();
        } else {
            this.elementFieldBuilder.remove(index);
        }
        return this;
    }

    /**
     * Forces builder mode for elements and returns the live TextPairBuilder, whose edits reach
     * this builder's element field directly.
     */
    public TextPairBuilder getElementBuilder(int index) {
        return (TextPairBuilder) getElementBuilderFieldList().getBuilder(index);
    }

    public KeyValueMessageOrBuilder getEndpointsOrBuilder(int index) {
        if (this.elementFieldBuilder == null) {
            return this.elementList.get(index);
        }
        return (KeyValueMessageOrBuilder) this.elementFieldBuilder.getMessageOrBuilder(index);
    }

    public List<? extends KeyValueMessageOrBuilder> getEndpointsOrBuilderList() {
        if (this.elementFieldBuilder != null) {
            return this.elementFieldBuilder.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.elementList);
    }

    /**
     * Inserts a default-seeded element builder at index; an index equal to the count appends.
     */
    public TextPairBuilder addElementBuilderAt(int index) {
        return (TextPairBuilder) getElementBuilderFieldList()
                .addBuilder(index, KeyValueMessage.getDefaultInstance());
    }

    public TextPairBuilder addElementBuilderDefault() {
        return (TextPairBuilder) getElementBuilderFieldList()
                .addBuilder(KeyValueMessage.getDefaultInstance());
    }

    public List<TextPairBuilder> getElementBuilderList() {
        return getElementBuilderFieldList().getBuilderList();
    }

    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getElementBuilderFieldList() {
        if (this.elementFieldBuilder == null) {
            // Hands elementList and its ownership bit (4) to the new field builder, then nulls the
            // list so only the builder holds the elements.
            this.elementFieldBuilder = new RepeatedFieldBuilder<>(this.elementList, (this.bitField0 & 0x4) == 4, getParentForChildren(), isClean());

            this.elementList = null;
        }
        return this.elementFieldBuilder;
    }

    // Package-visible access to the private factory.
    static EntityCollectionBuilder createBuilder() {
        // Each call yields a fresh parentless builder; initFields decides whether its fields start
        // in builder mode.
        return create();
    }
}
