/*
 * Accumulates a name string and a repeated list of StringPairMessage entries and turns them into a
 * NamedItems message. bitField0_ holds two unrelated flags: 0x1 records that a name has been set,
 * and 0x2 records that entries_ is a private mutable list owned by this builder. The entries are
 * kept either as a plain List, copied before its first write, or in a RepeatedFieldBuilder,
 * created when a nested builder is requested, which then replaces the list. buildPartial copies
 * only the name flag into the message and gives up ownership of the list, and isInitialized
 * requires a name and every entry to be initialized.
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
import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for {@link NamedItems}: a required name plus a repeated list of entries.
 */
public final class NamedListMessageBuilder extends GeneratedMessage.Builder<NamedListMessageBuilder>
    implements ListingOrBuilder {
  /**
   * Returns the descriptor for the message type; getDescriptorForType returns the same object.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors.getDescriptor6();
  }

  /**
   * Binds reflective field access to NamedItems and this builder class for the protobuf base
   * class.
   */
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable6()
        .ensureFieldAccessorsInitialized(
            NamedItems.class, NamedListMessageBuilder.class);
  }

  private NamedListMessageBuilder() {
    maybeForceBuilderInitialization();
  }

  private NamedListMessageBuilder(
      Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When NamedItems reports that field builders must always be used, the entries field builder is
   * created at construction.
   */
  private void maybeForceBuilderInitialization() {
    if (NamedItems.isAlwaysUseFieldBuildersA()) {
      getEntriesFieldBuilder();
    }
  }

  private static NamedListMessageBuilder create() {
    return new NamedListMessageBuilder();
  }

  /**
   * Resets the name to the empty string and clears its has-bit; entries return to the shared empty
   * list without ownership, or the field builder is emptied.
   */
  public NamedListMessageBuilder clear() {
    super.clear();
    name_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    if (entriesBuilder_ == null) {
      entries_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
    } else {
      entriesBuilder_.clear();
    }
    return this;
  }

  /**
   * Builds a partial message and merges it into a fresh builder; both then share the unmodifiable
   * entries list until one writes and copies.
   */
  public NamedListMessageBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor
      getDescriptorForType() {
    return ProtoDescriptors.getDescriptor6();
  }

  public NamedItems getDefaultInstanceForType() {
    return NamedItems.getDefaultInstance();
  }

  /**
   * Throws when the built message reports itself uninitialized, for example when no name was set.
   */
  public NamedItems build() {
    NamedItems result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies the name has-bit into the message's own bit field at the same position while the
   * ownership bit 0x2 is not carried over. Example: bitField0_ 0x3 gives the message bits 0x1 and
   * leaves this builder at 0x1, its entries now wrapped unmodifiable and shared with result.
   */
  public NamedItems buildPartial() {
    NamedItems result = new NamedItems(this, null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    NamedItems.setNameOf(result, name_);
    if (entriesBuilder_ == null) {
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        entries_ = Collections.unmodifiableList(entries_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      NamedItems.setItemsOf(result, entries_);
    } else {
      NamedItems.setItemsOf(result, entriesBuilder_.build());
    }
    // The message's bit field is set last, after both fields have been handed over.
    NamedItems.setBitFieldOf(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public NamedListMessageBuilder mergeFrom(Message other) {
    if (other instanceof NamedItems) {
      return mergeFrom((NamedItems)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Appends other's entries and merges its unknown fields.
   */
  public NamedListMessageBuilder mergeFrom(NamedItems other) {
    // The default instance carries nothing to merge, so this identity check skips all work.
    if (other == NamedItems.getDefaultInstance()) return this;
    // A set name in other overwrites this builder's name; an unset one leaves it alone.
    if (other.hasName()) {
      bitField0_ |= 0x00000001;
      name_ = NamedItems.getNameOf(other);
      onChanged();
    }
    if (entriesBuilder_ == null) {
      if (!NamedItems.getItemsOf(other).isEmpty()) {
        // An empty local list adopts other's list by reference with ownership cleared; otherwise
        // the list is copied once and other's entries appended.
        if (entries_.isEmpty()) {
          entries_ = NamedItems.getItemsOf(other);
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureEntriesMutable();
          entries_.addAll(NamedItems.getItemsOf(other));
        }
        onChanged();
      }
    } else {
      if (!NamedItems.getItemsOf(other).isEmpty()) {
        // An empty field builder is disposed and the field returns to plain mode with other's
        // list; it is recreated only when NamedItems requires field builders.
        if (entriesBuilder_.isEmpty()) {
          entriesBuilder_.dispose();
          entriesBuilder_ = null;
          entries_ = NamedItems.getItemsOf(other);
          bitField0_ = (bitField0_ & ~0x00000002);
          entriesBuilder_ = 
            NamedItems.isAlwaysUseFieldBuildersB() ?
               getEntriesFieldBuilder() : null;
        } else {
          entriesBuilder_.addAllMessages(NamedItems.getItemsOf(other));
        }
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Fails first on a missing name, then on the first uninitialized entry; an empty entry list with
   * a name set is initialized.
   */
  public final boolean isInitialized() {
    if (!hasName()) {
      
      return false;
    }
    for (int i = 0; i < getItemCount(); i++) {
      if (!getItem(i).isInitialized()) {
        
        return false;
      }
    }
    return true;
  }

  public NamedListMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    NamedItems parsedMessage = null;
    try {
      parsedMessage = (NamedItems) NamedItems.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error the partly read message is merged in the finally block before the
      // exception propagates, so the fields read before the failure are kept.
      parsedMessage = (NamedItems) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Bit 0x1 marks the name as set; bit 0x2 marks entries_ as a private mutable list that may be
   * written without copying.
   */
  private int bitField0_;

  
  /**
   * Holds either a String or a ByteString; each getter converts to the form it returns and caches
   * that form here.
   */
  private Object name_ = "";
  
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  
  /**
   * A ByteString is decoded as UTF-8 once and the String cached, so later calls return it
   * directly.
   */
  public String getName() {
    Object ref = name_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      name_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  
  /**
   * A String is encoded as UTF-8 once and the ByteString cached, so later calls return it
   * directly.
   */
  public ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  /**
   * Null is rejected before any state changes; otherwise the name is stored and marked set.
   */
  public NamedListMessageBuilder setName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
    name_ = value;
    onChanged();
    return this;
  }
  
  /**
   * Clears the has-bit and restores the default instance's name, so hasName turns false and
   * isInitialized fails until a name is set again.
   */
  public NamedListMessageBuilder clearName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = NamedItems.getDefaultInstance().getName();
    onChanged();
    return this;
  }
  
  /**
   * Stores the bytes as given; they are decoded only when getName is called.
   */
  public NamedListMessageBuilder setName(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
    name_ = value;
    onChanged();
    return this;
  }

  
  /**
   * Plain-mode storage for the entries; set to null once entriesBuilder_ exists.
   */
  private java.util.List<com.appdynamics.rest.api.StringPairMessage> entries_ =
    Collections.emptyList();
  /**
   * Copies the list into a new ArrayList and sets bit 0x2 on the first write; later calls do
   * nothing, so repeated adds share one copy.
   */
  private void ensureEntriesMutable() {
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      entries_ = new ArrayList<com.appdynamics.rest.api.StringPairMessage>(entries_);
      bitField0_ |= 0x00000002;
     }
  }

  /**
   * Field-builder mode for the entries; while non-null it holds the elements and entries_ is not
   * used.
   */
  private RepeatedFieldBuilder<
      com.appdynamics.rest.api.StringPairMessage, com.appdynamics.rest.api.KeyValueBuilder, com.appdynamics.rest.api.ItemOrBuilder> entriesBuilder_;

  
  /**
   * In plain mode the returned view is unmodifiable, so callers cannot change the builder through
   * it.
   */
  public java.util.List<com.appdynamics.rest.api.StringPairMessage> getItemList() {
    if (entriesBuilder_ == null) {
      return Collections.unmodifiableList(entries_);
    } else {
      return entriesBuilder_.getMessageList();
    }
  }

  
  public int getItemCount() {
    if (entriesBuilder_ == null) {
      return entries_.size();
    } else {
      return entriesBuilder_.getCount();
    }
  }

  
  public com.appdynamics.rest.api.StringPairMessage getItem(int index) {
    if (entriesBuilder_ == null) {
      return entries_.get(index);
    } else {
      return entriesBuilder_.getMessage(index);
    }
  }

  
  /**
   * Rejects null before copying the list; an index out of range fails in the list.
   */
  public NamedListMessageBuilder setEntry(
      int index, com.appdynamics.rest.api.StringPairMessage value) {
    if (entriesBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesMutable();
      entries_.set(index, value);
      onChanged();
    } else {
      entriesBuilder_.setMessage(index, value);
    }
    return this;
  }

  
  /**
   * builderForValue is built at call time and only the resulting message is stored.
   */
  public NamedListMessageBuilder setEntry(
      int index, com.appdynamics.rest.api.KeyValueBuilder builderForValue) {
    if (entriesBuilder_ == null) {
      ensureEntriesMutable();
      entries_.set(index, builderForValue.build());
      onChanged();
    } else {
      entriesBuilder_.setMessage(index, builderForValue.build());
    }
    return this;
  }

  
  public NamedListMessageBuilder addEntry(com.appdynamics.rest.api.StringPairMessage value) {
    if (entriesBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesMutable();
      entries_.add(value);
      onChanged();
    } else {
      entriesBuilder_.addMessage(value);
    }
    return this;
  }

  
  public NamedListMessageBuilder addEntry(
      int index, com.appdynamics.rest.api.StringPairMessage value) {
    if (entriesBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesMutable();
      entries_.add(index, value);
      onChanged();
    } else {
      entriesBuilder_.addMessage(index, value);
    }
    return this;
  }

  
  public NamedListMessageBuilder addEntry(
      com.appdynamics.rest.api.KeyValueBuilder builderForValue) {
    if (entriesBuilder_ == null) {
      ensureEntriesMutable();
      entries_.add(builderForValue.build());
      onChanged();
    } else {
      entriesBuilder_.addMessage(builderForValue.build());
    }
    return this;
  }

  
  public NamedListMessageBuilder addEntry(
      int index, com.appdynamics.rest.api.KeyValueBuilder builderForValue) {
    if (entriesBuilder_ == null) {
      ensureEntriesMutable();
      entries_.add(index, builderForValue.build());
      onChanged();
    } else {
      entriesBuilder_.addMessage(index, builderForValue.build());
    }
    return this;
  }

  
  /**
   * Copies the list if needed, appends each element of values through the base class's addAll
   * helper, and signals one change for the batch.
   */
  public NamedListMessageBuilder addAllEntries(
      Iterable<? extends com.appdynamics.rest.api.StringPairMessage> values) {
    if (entriesBuilder_ == null) {
      ensureEntriesMutable();
      super.addAll(values, entries_);
      onChanged();
    } else {
      entriesBuilder_.addAllMessages(values);
    }
    return this;
  }

  
  /**
   * Plain mode returns to the shared empty list and drops ownership instead of clearing in place,
   * since the list may be shared with a built message.
   */
  public NamedListMessageBuilder clearEntries() {
    if (entriesBuilder_ == null) {
      entries_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
    } else {
      entriesBuilder_.clear();
    }
    return this;
  }

  
  /**
   * Copies before removing because the list may be shared with a built message.
   */
  public NamedListMessageBuilder removeEntry(int index) {
    if (entriesBuilder_ == null) {
      ensureEntriesMutable();
      entries_.remove(index);
      onChanged();
    } else {
      entriesBuilder_.remove(index);
    }
    return this;
  }

  
  /**
   * Switches the entries to field-builder mode for good; the returned builder edits the entry at
   * index in place.
   */
  public com.appdynamics.rest.api.KeyValueBuilder getEntryBuilder(
      int index) {
    return getEntriesFieldBuilder().getBuilder(index);
  }

  
  /**
   * Reads without switching modes: the stored message in plain mode, the field builder's view
   * otherwise.
   */
  public com.appdynamics.rest.api.ItemOrBuilder getItemOrBuilder(
      int index) {
    if (entriesBuilder_ == null) {
      return entries_.get(index);  } else {
      return entriesBuilder_.getMessageOrBuilder(index);
    }
  }

  
  public java.util.List<? extends com.appdynamics.rest.api.ItemOrBuilder> 
       getItemOrBuilderList() {
    if (entriesBuilder_ != null) {
      return entriesBuilder_.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(entries_);
    }
  }

  
  /**
   * Appends an entry starting from the default StringPairMessage and returns its builder,
   * switching to field-builder mode.
   */
  public com.appdynamics.rest.api.KeyValueBuilder addEntryBuilder() {
    return getEntriesFieldBuilder().addBuilder(
        com.appdynamics.rest.api.StringPairMessage.getDefaultInstance());
  }

  
  public com.appdynamics.rest.api.KeyValueBuilder addEntryBuilder(
      int index) {
    return getEntriesFieldBuilder().addBuilder(
        index, com.appdynamics.rest.api.StringPairMessage.getDefaultInstance());
  }

  
  public java.util.List<com.appdynamics.rest.api.KeyValueBuilder>
       getEntryBuilderList() {
    return getEntriesFieldBuilder().getBuilderList();
  }
  /**
   * Creates the RepeatedFieldBuilder on first use from the current list, passing bit 0x2 as the
   * ownership flag, this builder as parent and the current clean state.
   */
  private RepeatedFieldBuilder<
      com.appdynamics.rest.api.StringPairMessage, com.appdynamics.rest.api.KeyValueBuilder, com.appdynamics.rest.api.ItemOrBuilder> 
      getEntriesFieldBuilder() {
    if (entriesBuilder_ == null) {
      entriesBuilder_ = new RepeatedFieldBuilder<
          com.appdynamics.rest.api.StringPairMessage, com.appdynamics.rest.api.KeyValueBuilder, com.appdynamics.rest.api.ItemOrBuilder>(
              entries_,
              ((bitField0_ & 0x00000002) == 0x00000002),
              getParentForChildren(),
              isClean());
      // The field builder now holds the entries, so the plain list is dropped.
      entries_ = null;
    }
    return entriesBuilder_;
  }

  /**
   * Package-level entry point for a builder without a parent.
   */
  static NamedListMessageBuilder newInstance() {
    return create();
  }

  /**
   * The marker only selects this overload; construction is the same as the private parent
   * constructor.
   */
  NamedListMessageBuilder(Object parent, BuilderTag marker) {
    this(parent);
  }
}
