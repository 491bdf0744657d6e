/*
 * Mutable builder that assembles NamedRecord messages from three string fields and a repeated list
 * of StringPairMessage entries. Setters and merges record which strings are present in bitField0_
 * and call onChanged. buildPartial copies each field into a new NamedRecord through its static
 * setters, and build also checks that every required field and nested entry is set. Strings are
 * held as either String or ByteString and are converted lazily in whichever direction is read. The
 * entity list starts as a plain list shared copy-on-write, and moves into a RepeatedFieldBuilder
 * once nested builders are requested or NamedRecord asks for field builders.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Builder for NamedRecord; entities live either in entities_ or in entitiesBuilder_, never
 * both, so every list method branches on entitiesBuilder_ being null.
 */
public final class EntityGroupBuilder extends
	  GeneratedMessage.Builder<EntityGroupBuilder>
	  implements NamedRecordOrBuilder {
	/**
	 * Returns the same descriptor as getDescriptorForType.
	 */
	public static final Descriptors.Descriptor getDescriptor() {
	    return ProtoDescriptors.getDescriptor16();
	  }

	  /**
	   * Reflection accessor table that binds NamedRecord's fields to this builder's accessors, set
	   * up on first use.
	   */
	  protected FieldAccessorTable internalGetFieldAccessorTable() {
	    return ProtoDescriptors.getAccessorTable16()
	        .ensureFieldAccessorsInitialized(
	            NamedRecord.class, EntityGroupBuilder.class);
	  }

	  private EntityGroupBuilder() {
	    maybeForceBuilderInitialization();
	  }

	  /**
	   * Builder attached to a parent; the given object is wrapped by BuilderParents.parent before
	   * it is handed to the superclass.
	   */
	  private EntityGroupBuilder(
	      Object parent) {
	    super(BuilderParents.parent(parent));
	    maybeForceBuilderInitialization();
	  }
	  /**
	   * Creates the nested builder up front only when NamedRecord asks for field builders on
	   * init; otherwise it is created lazily on first builder access.
	   */
	  private void maybeForceBuilderInitialization() {
	    if (NamedRecord.shouldAlwaysUseFieldBuilders()) {
	      getEntitiesFieldBuilder();
	    }
	  }
	  private static EntityGroupBuilder create() {
	    return new EntityGroupBuilder();
	  }

	  /**
	   * Resets the strings to the empty string and clears their presence bits. In builder mode the
	   * nested builder is emptied but kept, so entitiesBuilder_ stays non-null afterwards.
	   */
	  public EntityGroupBuilder clear() {
	    super.clear();
	    entityId_ = "";
	    bitField0_ = (bitField0_ & ~0x00000001);
	    entityType_ = "";
	    bitField0_ = (bitField0_ & ~0x00000002);
	    entityName_ = "";
	    bitField0_ = (bitField0_ & ~0x00000004);
	    if (entitiesBuilder_ == null) {
	      entities_ = java.util.Collections.emptyList();
	      bitField0_ = (bitField0_ & ~0x00000008);
	    } else {
	      entitiesBuilder_.clear();
	    }
	    return this;
	  }

	  /**
	   * Copies through a built snapshot. buildPartial freezes the entity list, and the fresh
	   * builder adopts that same unmodifiable list because it starts empty, so both builders share
	   * it until one of them mutates and copies.
	   */
	  public EntityGroupBuilder clone() {
	    return create().mergeFrom(buildPartial());
	  }

	  public Descriptors.Descriptor getDescriptorForType() {
	    return ProtoDescriptors.getDescriptor16();
	  }

	  public NamedRecord getDefaultInstanceForType() {
	    return NamedRecord.getDefaultInstance();
	  }

	  /**
	   * buildPartial has already run before the check, so its list freezing takes effect even when
	   * this throws for a missing name, value, label or uninitialized entry.
	   */
	  public NamedRecord build() {
	    NamedRecord result = buildPartial();
	    if (!result.isInitialized()) {
	      throw newUninitializedMessageException(result);
	    }
	    return result;
	  }

	  public NamedRecord buildPartial() {
	    NamedRecord result = new NamedRecord(this, null);
	    int from_bitField0_ = bitField0_;
	    int to_bitField0_ = 0;
	    // Only the three string presence bits carry over to the message, because bit 8 is
	    // builder-side ownership state. Example: with bitField0_ 0b1011, to_bitField0_ becomes
	    // 0b0011.
	    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
	      to_bitField0_ |= 0x00000001;
	    }
	    // Values are copied even when their bit is clear, so an unset field still passes its
	    // stored value along; only to_bitField0_ decides whether the message reports it as
	    // present.
	    NamedRecord.setName(result, entityId_);
	    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
	      to_bitField0_ |= 0x00000002;
	    }
	    NamedRecord.setValue(result, entityType_);
	    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
	      to_bitField0_ |= 0x00000004;
	    }
	    NamedRecord.setLabel(result, entityName_);
	    if (entitiesBuilder_ == null) {
	      // Wrapping the list as unmodifiable and dropping bit 8 hands the same list to the
	      // message while forcing the builder to copy it before its next mutation, so later edits
	      // here cannot change an already built record.
	      if (((bitField0_ & 0x00000008) == 0x00000008)) {
	        entities_ = java.util.Collections.unmodifiableList(entities_);
	        bitField0_ = (bitField0_ & ~0x00000008);
	      }
	      NamedRecord.setItems(result, entities_);
	    } else {
	      NamedRecord.setItems(result, entitiesBuilder_.build());
	    }
	    NamedRecord.setBitField(result, to_bitField0_);
	    onBuilt();
	    return result;
	  }

	  /**
	   * Any other message type falls back to the superclass's descriptor-driven merge.
	   */
	  public EntityGroupBuilder mergeFrom(Message other) {
	    if (other instanceof NamedRecord) {
	      return mergeFrom((NamedRecord)other);
	    } else {
	      super.mergeFrom(other);
	      return this;
	    }
	  }

	  public EntityGroupBuilder mergeFrom(NamedRecord other) {
	    // Merging the shared default instance changes nothing, so it returns at once. The check is
	    // by identity, so an equal but distinct empty message still goes through every branch.
	    if (other == NamedRecord.getDefaultInstance()) return this;
	    // Each present string overwrites the builder's value and sets its bit. Absent ones leave
	    // the builder untouched, so a merge never clears a field.
	    if (other.hasName()) {
	      bitField0_ |= 0x00000001;
	      entityId_ = NamedRecord.getNameField(other);
	      onChanged();
	    }
	    if (other.hasValue()) {
	      bitField0_ |= 0x00000002;
	      entityType_ = NamedRecord.getValueField(other);
	      onChanged();
	    }
	    if (other.hasLabel()) {
	      bitField0_ |= 0x00000004;
	      entityName_ = NamedRecord.getLabelField(other);
	      onChanged();
	    }
	    if (entitiesBuilder_ == null) {
	      if (!NamedRecord.getItemsField(other).isEmpty()) {
	        // When this builder has no entries, it adopts the other message's list directly and
	        // clears bit 8, so the first later add or remove copies it first. Otherwise the
	        // entries are appended. Example: 2 local plus 3 incoming entries gives 5, with the
	        // local ones first.
	        if (entities_.isEmpty()) {
	          entities_ = NamedRecord.getItemsField(other);
	          bitField0_ = (bitField0_ & ~0x00000008);
	        } else {
	          ensureEntitiesIsMutable();
	          entities_.addAll(NamedRecord.getItemsField(other));
	        }
	        onChanged();
	      }
	    } else {
	      if (!NamedRecord.getItemsField(other).isEmpty()) {
	        // An empty nested builder is discarded and the incoming list is adopted as in list
	        // mode. The nested builder is recreated at once only when NamedRecord always uses
	        // field builders; otherwise it stays null until requested.
	        if (entitiesBuilder_.isEmpty()) {
	          entitiesBuilder_.dispose();
	          entitiesBuilder_ = null;
	          entities_ = NamedRecord.getItemsField(other);
	          bitField0_ = (bitField0_ & ~0x00000008);
	          entitiesBuilder_ = 
	            NamedRecord.alwaysUseFieldBuildersEnabled() ? getEntitiesFieldBuilder() : null;
	        } else {
	          entitiesBuilder_.addAllMessages(NamedRecord.getItemsField(other));
	        }
	      }
	    }
	    this.mergeUnknownFields(other.getUnknownFields());
	    return this;
	  }

	  /**
	   * Requires all three strings to be marked present and every entry to pass its own
	   * isInitialized check, with getItems reading whichever storage is active. Example: name and
	   * value set but label unset returns false, and build() then throws.
	   */
	  public final boolean isInitialized() {
	    if (!hasName()) {
	      return false;
	    }
	    if (!hasValue()) {
	      return false;
	    }
	    if (!hasLabel()) {
	      return false;
	    }
	    for (int i = 0; i < getItemsCount(); i++) {
	      if (!getItems(i).isInitialized()) {
	        return false;
	      }
	    }
	    return true;
	  }

	  public EntityGroupBuilder mergeFrom(
	      CodedInputStream input,
	      ExtensionRegistryLite extensionRegistry)
	      throws IOException {
	    // If parsing fails partway, the partly parsed message taken from the exception is still
	    // merged in the finally block before the exception propagates, so fields read before the
	    // error stay in this builder.
	    NamedRecord parsedMessage = null;
	    try {
	      parsedMessage = NamedRecord.PARSER.parsePartialFrom(input, extensionRegistry);
	    } catch (InvalidProtocolBufferException e) {
	      parsedMessage = (NamedRecord) e.getUnfinishedMessage();
	      throw e;
	    } finally {
	      if (parsedMessage != null) {
	        mergeFrom(parsedMessage);
	      }
	    }
	    return this;
	  }
	  // Bits 1, 2 and 4 mark entityId, entityType and entityName as set;
	  // bit 8 marks entities_ as a private mutable copy.
	  private int bitField0_;

	  /**
	   * Backs hasName and getName and is copied into the message with NamedRecord.setName; it
	   * holds either a String or a ByteString.
	   */
	  private Object entityId_ = "";
	  public boolean hasName() {
	    return ((bitField0_ & 0x00000001) == 0x00000001);
	  }
	  /**
	   * Decodes a stored ByteString as UTF-8 once and caches the String in the field, so later
	   * calls skip decoding; getNameBytes does the reverse conversion and caching.
	   */
	  public String getName() {
	    Object ref = entityId_;
	    if (!(ref instanceof String)) {
	      String s = ((ByteString) ref).toStringUtf8();
	      entityId_ = s;
	      return s;
	    } else {
	      return (String) ref;
	    }
	  }
	  public ByteString
	      getNameBytes() {
	    Object ref = entityId_;
	    if (ref instanceof String) {
	      ByteString b = 
	          ByteString.copyFromUtf8((String) ref);
	      entityId_ = b;
	      return b;
	    } else {
	      return (ByteString) ref;
	    }
	  }
	  /**
	   * Both overloads reject null with NullPointerException before touching the bit, so a failed
	   * call leaves the field and its presence bit unchanged.
	   */
	  public EntityGroupBuilder setEntityId(
	      String value) {
	    if (value == null) {
	    throw new NullPointerException();
	  }
	  bitField0_ |= 0x00000001;
	    entityId_ = value;
	    onChanged();
	    return this;
	  }
	  public EntityGroupBuilder clearEntityId() {
	    bitField0_ = (bitField0_ & ~0x00000001);
	    // Restores the default instance's name rather than the empty string used by clear(), and
	    // clears the presence bit.
	    entityId_ = NamedRecord.getDefaultInstance().getName();
	    onChanged();
	    return this;
	  }
	  public EntityGroupBuilder setEntityId(
	      ByteString value) {
	    if (value == null) {
	    throw new NullPointerException();
	  }
	  bitField0_ |= 0x00000001;
	    entityId_ = value;
	    onChanged();
	    return this;
	  }

	  /**
	   * Backs hasValue and getValue, is copied with NamedRecord.setValue, and uses the same
	   * String/ByteString caching as entityId_.
	   */
	  private Object entityType_ = "";
	  public boolean hasValue() {
	    return ((bitField0_ & 0x00000002) == 0x00000002);
	  }
	  public String getValue() {
	    Object ref = entityType_;
	    if (!(ref instanceof String)) {
	      String s = ((ByteString) ref).toStringUtf8();
	      entityType_ = s;
	      return s;
	    } else {
	      return (String) ref;
	    }
	  }
	  public ByteString
	      getValueBytes() {
	    Object ref = entityType_;
	    if (ref instanceof String) {
	      ByteString b = 
	          ByteString.copyFromUtf8((String) ref);
	      entityType_ = b;
	      return b;
	    } else {
	      return (ByteString) ref;
	    }
	  }
	  public EntityGroupBuilder setEntityType(
	      String value) {
	    if (value == null) {
	    throw new NullPointerException();
	  }
	  bitField0_ |= 0x00000002;
	    entityType_ = value;
	    onChanged();
	    return this;
	  }
	  public EntityGroupBuilder clearEntityType() {
	    bitField0_ = (bitField0_ & ~0x00000002);
	    entityType_ = NamedRecord.getDefaultInstance().getValue();
	    onChanged();
	    return this;
	  }
	  public EntityGroupBuilder setEntityType(
	      ByteString value) {
	    if (value == null) {
	    throw new NullPointerException();
	  }
	  bitField0_ |= 0x00000002;
	    entityType_ = value;
	    onChanged();
	    return this;
	  }

	  /**
	   * Backs hasLabel and getLabel, is copied with NamedRecord.setLabel, and uses the same
	   * String/ByteString caching as entityId_.
	   */
	  private Object entityName_ = "";
	  public boolean hasLabel() {
	    return ((bitField0_ & 0x00000004) == 0x00000004);
	  }
	  public String getLabel() {
	    Object ref = entityName_;
	    if (!(ref instanceof String)) {
	      String s = ((ByteString) ref).toStringUtf8();
	      entityName_ = s;
	      return s;
	    } else {
	      return (String) ref;
	    }
	  }
	  public ByteString
	      getLabelBytes() {
	    Object ref = entityName_;
	    if (ref instanceof String) {
	      ByteString b = 
	          ByteString.copyFromUtf8((String) ref);
	      entityName_ = b;
	      return b;
	    } else {
	      return (ByteString) ref;
	    }
	  }
	  public EntityGroupBuilder setEntityName(
	      String value) {
	    if (value == null) {
	    throw new NullPointerException();
	  }
	  bitField0_ |= 0x00000004;
	    entityName_ = value;
	    onChanged();
	    return this;
	  }
	  public EntityGroupBuilder clearEntityName() {
	    bitField0_ = (bitField0_ & ~0x00000004);
	    entityName_ = NamedRecord.getDefaultInstance().getLabel();
	    onChanged();
	    return this;
	  }
	  public EntityGroupBuilder setEntityName(
	      ByteString value) {
	    if (value == null) {
	    throw new NullPointerException();
	  }
	  bitField0_ |= 0x00000004;
	    entityName_ = value;
	    onChanged();
	    return this;
	  }

	  /**
	   * List-mode storage. It starts as the shared immutable empty list and is null once
	   * getEntitiesFieldBuilder has taken over.
	   */
	  private java.util.List<com.appdynamics.rest.api.StringPairMessage> entities_ =
	    java.util.Collections.emptyList();
	  /**
	   * Copy-on-write guard. While bit 8 is clear the list may be shared or unmodifiable, so it is
	   * copied into a fresh ArrayList and the bit is set; later calls then mutate that copy in
	   * place. Every list-mode mutator that edits in place calls this first.
	   */
	  private void ensureEntitiesIsMutable() {
	    if (!((bitField0_ & 0x00000008) == 0x00000008)) {
	      entities_ = new java.util.ArrayList<com.appdynamics.rest.api.StringPairMessage>(entities_);
	      bitField0_ |= 0x00000008;
	     }
	  }

	  /**
	   * Nested-builder storage for entries. It stays null until first requested, after which it
	   * owns the list and entities_ is null.
	   */
	  private RepeatedFieldBuilder<
	      com.appdynamics.rest.api.StringPairMessage, com.appdynamics.rest.api.KeyValueBuilder, com.appdynamics.rest.api.ItemOrBuilder> entitiesBuilder_;

	  /**
	   * In list mode callers get an unmodifiable view, so they cannot edit the list without going
	   * through ensureEntitiesIsMutable.
	   */
	  public java.util.List<com.appdynamics.rest.api.StringPairMessage> getItemsList() {
	    if (entitiesBuilder_ == null) {
	      return java.util.Collections.unmodifiableList(entities_);
	    } else {
	      return entitiesBuilder_.getMessageList();
	    }
	  }
	  public int getItemsCount() {
	    if (entitiesBuilder_ == null) {
	      return entities_.size();
	    } else {
	      return entitiesBuilder_.getCount();
	    }
	  }
	  public com.appdynamics.rest.api.StringPairMessage getItems(int index) {
	    if (entitiesBuilder_ == null) {
	      return entities_.get(index);
	    } else {
	      return entitiesBuilder_.getMessage(index);
	    }
	  }
	  /**
	   * Replaces the entry at index. In list mode null is rejected before the list is copied, and
	   * an index outside the list throws IndexOutOfBoundsException from ArrayList.set.
	   */
	  public EntityGroupBuilder setEntity(
	      int index, com.appdynamics.rest.api.StringPairMessage value) {
	    if (entitiesBuilder_ == null) {
	      if (value == null) {
	        throw new NullPointerException();
	      }
	      ensureEntitiesIsMutable();
	      entities_.set(index, value);
	      onChanged();
	    } else {
	      entitiesBuilder_.setMessage(index, value);
	    }
	    return this;
	  }
	  /**
	   * Stores the result of builderForValue.build() rather than the builder, so later edits to
	   * that builder do not reach this list.
	   */
	  public EntityGroupBuilder setEntity(
	      int index, com.appdynamics.rest.api.KeyValueBuilder builderForValue) {
	    if (entitiesBuilder_ == null) {
	      ensureEntitiesIsMutable();
	      entities_.set(index, builderForValue.build());
	      onChanged();
	    } else {
	      entitiesBuilder_.setMessage(index, builderForValue.build());
	    }
	    return this;
	  }
	  public EntityGroupBuilder addEntity(com.appdynamics.rest.api.StringPairMessage value) {
	    if (entitiesBuilder_ == null) {
	      if (value == null) {
	        throw new NullPointerException();
	      }
	      ensureEntitiesIsMutable();
	      entities_.add(value);
	      onChanged();
	    } else {
	      entitiesBuilder_.addMessage(value);
	    }
	    return this;
	  }
	  public EntityGroupBuilder addEntity(
	      int index, com.appdynamics.rest.api.StringPairMessage value) {
	    if (entitiesBuilder_ == null) {
	      if (value == null) {
	        throw new NullPointerException();
	      }
	      ensureEntitiesIsMutable();
	      entities_.add(index, value);
	      onChanged();
	    } else {
	      entitiesBuilder_.addMessage(index, value);
	    }
	    return this;
	  }
	  public EntityGroupBuilder addEntity(
	      com.appdynamics.rest.api.KeyValueBuilder builderForValue) {
	    if (entitiesBuilder_ == null) {
	      ensureEntitiesIsMutable();
	      entities_.add(builderForValue.build());
	      onChanged();
	    } else {
	      entitiesBuilder_.addMessage(builderForValue.build());
	    }
	    return this;
	  }
	  public EntityGroupBuilder addEntity(
	      int index, com.appdynamics.rest.api.KeyValueBuilder builderForValue) {
	    if (entitiesBuilder_ == null) {
	      ensureEntitiesIsMutable();
	      entities_.add(index, builderForValue.build());
	      onChanged();
	    } else {
	      entitiesBuilder_.addMessage(index, builderForValue.build());
	    }
	    return this;
	  }
	  /**
	   * In list mode the values are appended in iteration order onto the builder's own mutable
	   * copy through the superclass helper.
	   */
	  public EntityGroupBuilder addAllEntities(
	      Iterable<? extends com.appdynamics.rest.api.StringPairMessage> values) {
	    if (entitiesBuilder_ == null) {
	      ensureEntitiesIsMutable();
	      super.addAll(values, entities_);
	      onChanged();
	    } else {
	      entitiesBuilder_.addAllMessages(values);
	    }
	    return this;
	  }
	  /**
	   * In list mode the list is replaced with the shared empty list and bit 8 is cleared, instead
	   * of copying the list and emptying it.
	   */
	  public EntityGroupBuilder clearEntities() {
	    if (entitiesBuilder_ == null) {
	      entities_ = java.util.Collections.emptyList();
	      bitField0_ = (bitField0_ & ~0x00000008);
	      onChanged();
	    } else {
	      entitiesBuilder_.clear();
	    }
	    return this;
	  }
	  /**
	   * In list mode the list is copied first if shared, so removing an entry never alters a built
	   * message's list.
	   */
	  public EntityGroupBuilder removeEntity(int index) {
	    if (entitiesBuilder_ == null) {
	      ensureEntitiesIsMutable();
	      entities_.remove(index);
	      onChanged();
	    } else {
	      entitiesBuilder_.remove(index);
	    }
	    return this;
	  }
	  /**
	   * Asking for a nested builder switches storage to the RepeatedFieldBuilder, unless a later
	   * merge into an empty builder discards it. Edits made through the returned builder show up
	   * in the next build.
	   */
	  public com.appdynamics.rest.api.KeyValueBuilder getEntityBuilder(
	      int index) {
	    return getEntitiesFieldBuilder().getBuilder(index);
	  }
	  public com.appdynamics.rest.api.ItemOrBuilder getItemsOrBuilder(
	      int index) {
	    if (entitiesBuilder_ == null) {
	      return entities_.get(index);  } else {
	      return entitiesBuilder_.getMessageOrBuilder(index);
	    }
	  }
	  public java.util.List<? extends com.appdynamics.rest.api.ItemOrBuilder> 
	       getItemsOrBuilderList() {
	    if (entitiesBuilder_ != null) {
	      return entitiesBuilder_.getMessageOrBuilderList();
	    } else {
	      return java.util.Collections.unmodifiableList(entities_);
	    }
	  }
	  /**
	   * Appends a new entry started from StringPairMessage's default instance and returns its
	   * builder for filling in; this also switches to nested-builder storage.
	   */
	  public com.appdynamics.rest.api.KeyValueBuilder addEntityBuilder() {
	    return getEntitiesFieldBuilder().addBuilder(
	        com.appdynamics.rest.api.StringPairMessage.getDefaultInstance());
	  }
	  public com.appdynamics.rest.api.KeyValueBuilder addEntityBuilder(
	      int index) {
	    return getEntitiesFieldBuilder().addBuilder(
	        index, com.appdynamics.rest.api.StringPairMessage.getDefaultInstance());
	  }
	  public java.util.List<com.appdynamics.rest.api.KeyValueBuilder> 
	       getEntityBuilderList() {
	    return getEntitiesFieldBuilder().getBuilderList();
	  }
	  /**
	   * Creates the nested builder from the current list. It passes bit 8 so the builder knows
	   * whether it already owns a mutable copy, and also passes the parent for change notification
	   * and the current clean state.
	   */
	  private RepeatedFieldBuilder<
	      com.appdynamics.rest.api.StringPairMessage, com.appdynamics.rest.api.KeyValueBuilder, com.appdynamics.rest.api.ItemOrBuilder> 
	      getEntitiesFieldBuilder() {
	    if (entitiesBuilder_ == null) {
	      entitiesBuilder_ = new RepeatedFieldBuilder<
	          com.appdynamics.rest.api.StringPairMessage, com.appdynamics.rest.api.KeyValueBuilder, com.appdynamics.rest.api.ItemOrBuilder>(
	              entities_,
	              ((bitField0_ & 0x00000008) == 0x00000008),
	              getParentForChildren(),
	              isClean());
	      // entities_ is nulled so nothing can read or edit the list behind the nested builder's
	      // back, and every list method then takes its builder branch.
	      entities_ = null;
	    }
	    return entitiesBuilder_;
	  }

	  /**
	   * Package-level factory that returns a fresh, parentless builder through create().
	   */
	  static EntityGroupBuilder createBuilder() {
	    return create();
	  }

	  /**
	   * The tag argument is ignored; it only selects this parent-taking constructor.
	   */
	  EntityGroupBuilder(Object parent, BuilderTag tag) {
	    this(parent);
	  }
	}
