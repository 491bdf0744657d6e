/*
 * Accumulates two repeated message lists, one of ServiceInfoMessage and one of KeyValueMessage,
 * and turns them into a ServiceEntries message. Each list is held in one of two modes. The first
 * is a plain java List guarded by a bit in bitField0_ that records whether this builder owns a
 * private mutable copy. The second is a RepeatedFieldBuilder, created the first time a nested
 * builder is requested, which from then on replaces the list. Most accessors and mutators check
 * which mode is active and forward to it. buildPartial hands the current lists to the message and
 * gives up ownership, so the next edit copies before writing, while mergeFrom appends another
 * message's lists or adopts them outright when this side is empty.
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

/**
 * Builder for {@link ServiceEntries}, which holds two repeated message lists.
 */
public final class DualListMessageBuilder extends GeneratedMessage.Builder<DualListMessageBuilder>
    implements EntityListsOrBuilder {
  /**
   * Returns the descriptor for the message type; getDescriptorForType below returns the same
   * object.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors.getDescriptor15();
  }

  /**
   * Binds reflective field access to ServiceEntries and this builder class; the protobuf base
   * class uses this table for generic get and set by field descriptor.
   */
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable15()
        .ensureFieldAccessorsInitialized(
            ServiceEntries.class, DualListMessageBuilder.class);
  }

  /**
   * Builder with no parent, reached through create and newInstance.
   */
  private DualListMessageBuilder() {
    maybeForceBuilderInitialization();
  }

  /**
   * Nested builder: the value derived from parent is handed to the protobuf base class as this
   * builder's parent, which onChanged notifies.
   */
  private DualListMessageBuilder(
      Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When ServiceEntries reports that field builders must always be used, both
   * RepeatedFieldBuilders are created at construction instead of on first request.
   */
  private void maybeForceBuilderInitialization() {
    if (ServiceEntries.isAlwaysUseFieldBuildersA()) {
      getFirstItemsFieldBuilder();
      getSecondItemsFieldBuilder();
    }
  }

  private static DualListMessageBuilder create() {
    return new DualListMessageBuilder();
  }

  /**
   * In plain mode each list is swapped for the shared empty list and its ownership bit dropped, so
   * the next write copies into a fresh ArrayList; in field-builder mode the RepeatedFieldBuilder
   * is emptied and stays active.
   */
  public DualListMessageBuilder clear() {
    super.clear();
    if (firstItemsBuilder_ == null) {
      firstItems_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
    } else {
      firstItemsBuilder_.clear();
    }
    if (secondItemsBuilder_ == null) {
      secondItems_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
    } else {
      secondItemsBuilder_.clear();
    }
    return this;
  }

  /**
   * Copies by building a partial message and merging it into a fresh builder; because buildPartial
   * drops ownership, this builder and the clone share the same unmodifiable lists until either
   * side writes and copies.
   */
  public DualListMessageBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor
      getDescriptorForType() {
    return ProtoDescriptors.getDescriptor15();
  }

  public ServiceEntries getDefaultInstanceForType() {
    return ServiceEntries.getDefaultInstance();
  }

  /**
   * Same result as buildPartial, but throws the base class's uninitialized-message exception when
   * the built message reports itself uninitialized.
   */
  public ServiceEntries build() {
    ServiceEntries result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * In plain mode an owned list is wrapped unmodifiable and its ownership bit cleared, so later
   * edits to this builder copy first instead of changing the message; for example bitField0_ 0x3
   * becomes 0x0, with both lists now shared with result. In field-builder mode the
   * RepeatedFieldBuilder builds the list itself.
   */
  public ServiceEntries buildPartial() {
    ServiceEntries result = new ServiceEntries(this, null);
    int from_bitField0_ = bitField0_;
    if (firstItemsBuilder_ == null) {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        firstItems_ = Collections.unmodifiableList(firstItems_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      ServiceEntries.setEntriesOf(result, firstItems_);
    } else {
      ServiceEntries.setEntriesOf(result, firstItemsBuilder_.build());
    }
    if (secondItemsBuilder_ == null) {
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        secondItems_ = Collections.unmodifiableList(secondItems_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      ServiceEntries.setGroupsOf(result, secondItems_);
    } else {
      ServiceEntries.setGroupsOf(result, secondItemsBuilder_.build());
    }
    // Marks the builder clean in the protobuf base class, so the next change notifies the parent
    // again.
    onBuilt();
    return result;
  }

  /**
   * A ServiceEntries goes to the typed merge; any other message type goes to the reflective merge
   * of the protobuf base class.
   */
  public DualListMessageBuilder mergeFrom(Message other) {
    if (other instanceof ServiceEntries) {
      return mergeFrom((ServiceEntries)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public DualListMessageBuilder mergeFrom(ServiceEntries other) {
    // The default instance carries nothing to merge, so this identity check skips all work.
    if (other == ServiceEntries.getDefaultInstance()) return this;
    if (firstItemsBuilder_ == null) {
      if (!ServiceEntries.getEntriesOf(other).isEmpty()) {
        // When this list is empty, other's list is adopted by reference and the ownership bit
        // stays clear so a later write copies it; otherwise the list is made private and other's
        // elements appended. Example: 0 local items and 3 in other gives 3 items sharing other's
        // list.
        if (firstItems_.isEmpty()) {
          firstItems_ = ServiceEntries.getEntriesOf(other);
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureFirstItemsMutable();
          firstItems_.addAll(ServiceEntries.getEntriesOf(other));
        }
        onChanged();
      }
    } else {
      if (!ServiceEntries.getEntriesOf(other).isEmpty()) {
        // An empty field builder is disposed and the field returns to plain mode holding other's
        // list by reference; a field builder with elements instead appends other's elements.
        if (firstItemsBuilder_.isEmpty()) {
          firstItemsBuilder_.dispose();
          firstItemsBuilder_ = null;
          firstItems_ = ServiceEntries.getEntriesOf(other);
          bitField0_ = (bitField0_ & ~0x00000001);
          // The field builder is recreated only when ServiceEntries requires field builders;
          // otherwise the list stays in plain mode.
          firstItemsBuilder_ = 
            ServiceEntries.isAlwaysUseFieldBuildersB() ?
               getFirstItemsFieldBuilder() : null;
        } else {
          firstItemsBuilder_.addAllMessages(ServiceEntries.getEntriesOf(other));
        }
      }
    }
    if (secondItemsBuilder_ == null) {
      if (!ServiceEntries.getGroupsOf(other).isEmpty()) {
        if (secondItems_.isEmpty()) {
          secondItems_ = ServiceEntries.getGroupsOf(other);
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureSecondItemsMutable();
          secondItems_.addAll(ServiceEntries.getGroupsOf(other));
        }
        onChanged();
      }
    } else {
      if (!ServiceEntries.getGroupsOf(other).isEmpty()) {
        if (secondItemsBuilder_.isEmpty()) {
          secondItemsBuilder_.dispose();
          secondItemsBuilder_ = null;
          secondItems_ = ServiceEntries.getGroupsOf(other);
          bitField0_ = (bitField0_ & ~0x00000002);
          secondItemsBuilder_ = 
            ServiceEntries.isAlwaysUseFieldBuildersC() ?
               getSecondItemsFieldBuilder() : null;
        } else {
          secondItemsBuilder_.addAllMessages(ServiceEntries.getGroupsOf(other));
        }
      }
    }
    // Unknown fields from other are merged as well, so fields this type does not declare survive
    // the merge.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Checks every element of the first list, then every element of the second, returning false at
   * the first uninitialized one; with both lists empty the result is true.
   */
  public final boolean isInitialized() {
    for (int i = 0; i < getItemCount(); i++) {
      if (!getItem(i).isInitialized()) {
        
        return false;
      }
    }
    for (int i = 0; i < getRefCount(); i++) {
      if (!getRef(i).isInitialized()) {
        
        return false;
      }
    }
    return true;
  }

  public DualListMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    ServiceEntries parsedMessage = null;
    try {
      parsedMessage = (ServiceEntries) ServiceEntries.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error the partly read message is taken from the exception, and the finally
      // block still merges it before the exception propagates, so fields read before the failure
      // remain in this builder.
      parsedMessage = (ServiceEntries) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Bit 0x1 set means firstItems_ is a private mutable ArrayList owned by this builder, and bit
   * 0x2 means the same for secondItems_; a clear bit means the list may be shared (the empty list
   * or one taken from a message) and must be copied before any write.
   */
  private int bitField0_;

  
  /**
   * Plain-mode storage for the first list; set to null once firstItemsBuilder_ exists.
   */
  private java.util.List<com.appdynamics.rest.api.ServiceInfoMessage> firstItems_ =
    Collections.emptyList();
  /**
   * Copies the list into a new ArrayList and sets bit 0x1 the first time a write needs it; later
   * calls see the bit and do nothing, so repeated adds share one copy.
   */
  private void ensureFirstItemsMutable() {
    if (!((bitField0_ & 0x00000001) == 0x00000001)) {
      firstItems_ = new ArrayList<com.appdynamics.rest.api.ServiceInfoMessage>(firstItems_);
      bitField0_ |= 0x00000001;
     }
  }

  /**
   * Field-builder mode for the first list; while non-null it holds the elements and firstItems_ is
   * not used.
   */
  private RepeatedFieldBuilder<
      com.appdynamics.rest.api.ServiceInfoMessage, com.appdynamics.rest.api.PropertyMessageBuilder, com.appdynamics.rest.api.EntityItemOrBuilder> firstItemsBuilder_;

  
  /**
   * In plain mode the returned view is unmodifiable, so callers cannot change the builder through
   * it.
   */
  public java.util.List<com.appdynamics.rest.api.ServiceInfoMessage> getItemList() {
    if (firstItemsBuilder_ == null) {
      return Collections.unmodifiableList(firstItems_);
    } else {
      return firstItemsBuilder_.getMessageList();
    }
  }

  
  public int getItemCount() {
    if (firstItemsBuilder_ == null) {
      return firstItems_.size();
    } else {
      return firstItemsBuilder_.getCount();
    }
  }

  
  public com.appdynamics.rest.api.ServiceInfoMessage getItem(int index) {
    if (firstItemsBuilder_ == null) {
      return firstItems_.get(index);
    } else {
      return firstItemsBuilder_.getMessage(index);
    }
  }

  
  /**
   * Replaces the element at index; a null value is rejected before the list is copied, and an
   * index out of range fails in the list.
   */
  public DualListMessageBuilder setFirstItem(
      int index, com.appdynamics.rest.api.ServiceInfoMessage value) {
    if (firstItemsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureFirstItemsMutable();
      firstItems_.set(index, value);
      onChanged();
    } else {
      firstItemsBuilder_.setMessage(index, value);
    }
    return this;
  }

  
  /**
   * builderForValue is built at call time and the resulting message stored, so later changes to
   * that builder are not reflected here.
   */
  public DualListMessageBuilder setFirstItem(
      int index, com.appdynamics.rest.api.PropertyMessageBuilder builderForValue) {
    if (firstItemsBuilder_ == null) {
      ensureFirstItemsMutable();
      firstItems_.set(index, builderForValue.build());
      onChanged();
    } else {
      firstItemsBuilder_.setMessage(index, builderForValue.build());
    }
    return this;
  }

  
  public DualListMessageBuilder addFirstItem(com.appdynamics.rest.api.ServiceInfoMessage value) {
    if (firstItemsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureFirstItemsMutable();
      firstItems_.add(value);
      onChanged();
    } else {
      firstItemsBuilder_.addMessage(value);
    }
    return this;
  }

  
  public DualListMessageBuilder addFirstItem(
      int index, com.appdynamics.rest.api.ServiceInfoMessage value) {
    if (firstItemsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureFirstItemsMutable();
      firstItems_.add(index, value);
      onChanged();
    } else {
      firstItemsBuilder_.addMessage(index, value);
    }
    return this;
  }

  
  public DualListMessageBuilder addFirstItem(
      com.appdynamics.rest.api.PropertyMessageBuilder builderForValue) {
    if (firstItemsBuilder_ == null) {
      ensureFirstItemsMutable();
      firstItems_.add(builderForValue.build());
      onChanged();
    } else {
      firstItemsBuilder_.addMessage(builderForValue.build());
    }
    return this;
  }

  
  public DualListMessageBuilder addFirstItem(
      int index, com.appdynamics.rest.api.PropertyMessageBuilder builderForValue) {
    if (firstItemsBuilder_ == null) {
      ensureFirstItemsMutable();
      firstItems_.add(index, builderForValue.build());
      onChanged();
    } else {
      firstItemsBuilder_.addMessage(index, builderForValue.build());
    }
    return this;
  }

  
  /**
   * Makes the list private, appends each element of values through the base class's addAll helper,
   * then signals one change for the whole batch.
   */
  public DualListMessageBuilder addAllFirstItems(
      Iterable<? extends com.appdynamics.rest.api.ServiceInfoMessage> values) {
    if (firstItemsBuilder_ == null) {
      ensureFirstItemsMutable();
      super.addAll(values, firstItems_);
      onChanged();
    } else {
      firstItemsBuilder_.addAllMessages(values);
    }
    return this;
  }

  
  /**
   * Plain mode returns to the shared empty list and drops ownership instead of clearing in place,
   * since the current list may be shared with a built message.
   */
  public DualListMessageBuilder clearFirstItems() {
    if (firstItemsBuilder_ == null) {
      firstItems_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
    } else {
      firstItemsBuilder_.clear();
    }
    return this;
  }

  
  /**
   * Even removal copies first, because the current list may be shared with a built message; an
   * index out of range fails in the list.
   */
  public DualListMessageBuilder removeFirstItem(int index) {
    if (firstItemsBuilder_ == null) {
      ensureFirstItemsMutable();
      firstItems_.remove(index);
      onChanged();
    } else {
      firstItemsBuilder_.remove(index);
    }
    return this;
  }

  
  /**
   * Switches the first list to field-builder mode for good, and the returned builder edits the
   * element at index in place.
   */
  public com.appdynamics.rest.api.PropertyMessageBuilder getFirstItemBuilder(
      int index) {
    return getFirstItemsFieldBuilder().getBuilder(index);
  }

  
  /**
   * Returns the stored message in plain mode or the field builder's message-or-builder otherwise,
   * without switching modes.
   */
  public com.appdynamics.rest.api.EntityItemOrBuilder getItemOrBuilder(
      int index) {
    if (firstItemsBuilder_ == null) {
      return firstItems_.get(index);  } else {
      return firstItemsBuilder_.getMessageOrBuilder(index);
    }
  }

  
  public java.util.List<? extends com.appdynamics.rest.api.EntityItemOrBuilder> 
       getItemOrBuilderList() {
    if (firstItemsBuilder_ != null) {
      return firstItemsBuilder_.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(firstItems_);
    }
  }

  
  /**
   * Appends an element starting from the default ServiceInfoMessage and returns its builder; like
   * getFirstItemBuilder this switches to field-builder mode.
   */
  public com.appdynamics.rest.api.PropertyMessageBuilder addFirstItemBuilder() {
    return getFirstItemsFieldBuilder().addBuilder(
        com.appdynamics.rest.api.ServiceInfoMessage.getDefaultInstance());
  }

  
  public com.appdynamics.rest.api.PropertyMessageBuilder addFirstItemBuilder(
      int index) {
    return getFirstItemsFieldBuilder().addBuilder(
        index, com.appdynamics.rest.api.ServiceInfoMessage.getDefaultInstance());
  }

  
  public java.util.List<com.appdynamics.rest.api.PropertyMessageBuilder>
       getFirstItemBuilderList() {
    return getFirstItemsFieldBuilder().getBuilderList();
  }
  /**
   * Creates the RepeatedFieldBuilder on first use from the current list, telling it through bit
   * 0x1 whether that list is already owned, with this builder as parent for change notification
   * and the current clean state.
   */
  private RepeatedFieldBuilder<
      com.appdynamics.rest.api.ServiceInfoMessage, com.appdynamics.rest.api.PropertyMessageBuilder, com.appdynamics.rest.api.EntityItemOrBuilder> 
      getFirstItemsFieldBuilder() {
    if (firstItemsBuilder_ == null) {
      firstItemsBuilder_ = new RepeatedFieldBuilder<
          com.appdynamics.rest.api.ServiceInfoMessage, com.appdynamics.rest.api.PropertyMessageBuilder, com.appdynamics.rest.api.EntityItemOrBuilder>(
              firstItems_,
              ((bitField0_ & 0x00000001) == 0x00000001),
              getParentForChildren(),
              isClean());
      // After the handoff the field builder holds the elements, so the plain list is dropped.
      firstItems_ = null;
    }
    return firstItemsBuilder_;
  }

  
  /**
   * Plain-mode storage for the second list, guarded by bit 0x2 and following the same ownership
   * and handoff rules as firstItems_.
   */
  private java.util.List<com.appdynamics.rest.api.KeyValueMessage> secondItems_ =
    Collections.emptyList();
  private void ensureSecondItemsMutable() {
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      secondItems_ = new ArrayList<com.appdynamics.rest.api.KeyValueMessage>(secondItems_);
      bitField0_ |= 0x00000002;
     }
  }

  private RepeatedFieldBuilder<
      com.appdynamics.rest.api.KeyValueMessage, com.appdynamics.rest.api.TextPairBuilder, com.appdynamics.rest.api.KeyValueMessageOrBuilder> secondItemsBuilder_;

  
  /**
   * The second list's accessors and mutators mirror those of the first list, switching on
   * secondItemsBuilder_ and copying through ensureSecondItemsMutable.
   */
  public java.util.List<com.appdynamics.rest.api.KeyValueMessage> getRefList() {
    if (secondItemsBuilder_ == null) {
      return Collections.unmodifiableList(secondItems_);
    } else {
      return secondItemsBuilder_.getMessageList();
    }
  }

  
  public int getRefCount() {
    if (secondItemsBuilder_ == null) {
      return secondItems_.size();
    } else {
      return secondItemsBuilder_.getCount();
    }
  }

  
  public com.appdynamics.rest.api.KeyValueMessage getRef(int index) {
    if (secondItemsBuilder_ == null) {
      return secondItems_.get(index);
    } else {
      return secondItemsBuilder_.getMessage(index);
    }
  }

  
  public DualListMessageBuilder setSecondItem(
      int index, com.appdynamics.rest.api.KeyValueMessage value) {
    if (secondItemsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSecondItemsMutable();
      secondItems_.set(index, value);
      onChanged();
    } else {
      secondItemsBuilder_.setMessage(index, value);
    }
    return this;
  }

  
  public DualListMessageBuilder setSecondItem(
      int index, com.appdynamics.rest.api.TextPairBuilder builderForValue) {
    if (secondItemsBuilder_ == null) {
      ensureSecondItemsMutable();
      secondItems_.set(index, builderForValue.build());
      onChanged();
    } else {
      secondItemsBuilder_.setMessage(index, builderForValue.build());
    }
    return this;
  }

  
  public DualListMessageBuilder addSecondItem(com.appdynamics.rest.api.KeyValueMessage value) {
    if (secondItemsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSecondItemsMutable();
      secondItems_.add(value);
      onChanged();
    } else {
      secondItemsBuilder_.addMessage(value);
    }
    return this;
  }

  
  public DualListMessageBuilder addSecondItem(
      int index, com.appdynamics.rest.api.KeyValueMessage value) {
    if (secondItemsBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureSecondItemsMutable();
      secondItems_.add(index, value);
      onChanged();
    } else {
      secondItemsBuilder_.addMessage(index, value);
    }
    return this;
  }

  
  /**
   * Like its first-list counterpart, the builder is built at call time and only the resulting
   * message is kept.
   */
  public DualListMessageBuilder addSecondItem(
      com.appdynamics.rest.api.TextPairBuilder builderForValue) {
    if (secondItemsBuilder_ == null) {
      ensureSecondItemsMutable();
      secondItems_.add(builderForValue.build());
      onChanged();
    } else {
      secondItemsBuilder_.addMessage(builderForValue.build());
    }
    return this;
  }

  
  public DualListMessageBuilder addSecondItem(
      int index, com.appdynamics.rest.api.TextPairBuilder builderForValue) {
    if (secondItemsBuilder_ == null) {
      ensureSecondItemsMutable();
      secondItems_.add(index, builderForValue.build());
      onChanged();
    } else {
      secondItemsBuilder_.addMessage(index, builderForValue.build());
    }
    return this;
  }

  
  /**
   * Copies the second list if needed, appends every element of values and signals one change for
   * the batch.
   */
  public DualListMessageBuilder addAllSecondItems(
      Iterable<? extends com.appdynamics.rest.api.KeyValueMessage> values) {
    if (secondItemsBuilder_ == null) {
      ensureSecondItemsMutable();
      super.addAll(values, secondItems_);
      onChanged();
    } else {
      secondItemsBuilder_.addAllMessages(values);
    }
    return this;
  }

  
  /**
   * Plain mode drops ownership and returns to the shared empty list, leaving any list already
   * handed to a message untouched.
   */
  public DualListMessageBuilder clearSecondItems() {
    if (secondItemsBuilder_ == null) {
      secondItems_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
    } else {
      secondItemsBuilder_.clear();
    }
    return this;
  }

  
  public DualListMessageBuilder removeSecondItem(int index) {
    if (secondItemsBuilder_ == null) {
      ensureSecondItemsMutable();
      secondItems_.remove(index);
      onChanged();
    } else {
      secondItemsBuilder_.remove(index);
    }
    return this;
  }

  
  /**
   * Forces the second list into field-builder mode; the returned builder edits the element at
   * index in place.
   */
  public com.appdynamics.rest.api.TextPairBuilder getSecondItemBuilder(
      int index) {
    return getSecondItemsFieldBuilder().getBuilder(index);
  }

  
  public com.appdynamics.rest.api.KeyValueMessageOrBuilder getRefOrBuilder(
      int index) {
    if (secondItemsBuilder_ == null) {
      return secondItems_.get(index);  } else {
      return secondItemsBuilder_.getMessageOrBuilder(index);
    }
  }

  
  public java.util.List<? extends com.appdynamics.rest.api.KeyValueMessageOrBuilder> 
       getRefOrBuilderList() {
    if (secondItemsBuilder_ != null) {
      return secondItemsBuilder_.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(secondItems_);
    }
  }

  
  public com.appdynamics.rest.api.TextPairBuilder addSecondItemBuilder() {
    return getSecondItemsFieldBuilder().addBuilder(
        com.appdynamics.rest.api.KeyValueMessage.getDefaultInstance());
  }

  
  public com.appdynamics.rest.api.TextPairBuilder addSecondItemBuilder(
      int index) {
    return getSecondItemsFieldBuilder().addBuilder(
        index, com.appdynamics.rest.api.KeyValueMessage.getDefaultInstance());
  }

  
  public java.util.List<com.appdynamics.rest.api.TextPairBuilder>
       getSecondItemBuilderList() {
    return getSecondItemsFieldBuilder().getBuilderList();
  }
  /**
   * Lazily creates the second list's RepeatedFieldBuilder, passing bit 0x2 as the ownership flag,
   * then drops secondItems_.
   */
  private RepeatedFieldBuilder<
      com.appdynamics.rest.api.KeyValueMessage, com.appdynamics.rest.api.TextPairBuilder, com.appdynamics.rest.api.KeyValueMessageOrBuilder> 
      getSecondItemsFieldBuilder() {
    if (secondItemsBuilder_ == null) {
      secondItemsBuilder_ = new RepeatedFieldBuilder<
          com.appdynamics.rest.api.KeyValueMessage, com.appdynamics.rest.api.TextPairBuilder, com.appdynamics.rest.api.KeyValueMessageOrBuilder>(
              secondItems_,
              ((bitField0_ & 0x00000002) == 0x00000002),
              getParentForChildren(),
              isClean());
      secondItems_ = null;
    }
    return secondItemsBuilder_;
  }

  /**
   * Package-level entry point for a builder without a parent.
   */
  static DualListMessageBuilder newInstance() {
    return create();
  }

  /**
   * The marker only selects this overload; construction is the same as the private parent
   * constructor.
   */
  DualListMessageBuilder(Object parent, BuilderTag marker) {
    this(parent);
  }
}
