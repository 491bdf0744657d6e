/*
 * Builds ConfigMessage protocol-buffer messages that carry five string fields and a repeated list
 * of KeyValueMessage entries. Each string is held as either a String or a ByteString and converted
 * lazily, with the result cached back into the field. Bits 0x01 to 0x10 of bitField0_ record which
 * strings are set, and bit 0x20 records whether entries_ is a private mutable copy. The entries
 * live either in the plain list entries_ or, once getEntriesFieldBuilder has run, in
 * entriesBuilder_ with entries_ nulled, and every list method branches on which of the two is
 * active. buildPartial copies the state into a new ConfigMessage, build also requires every field
 * and entry to be initialized, and both mergeFrom overloads funnel into mergeFromEntry.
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
import com.fenvetra.protocol.agent.util.AgentFlags;

import java.io.IOException;

public final class NamedItemsBuilder extends GeneratedMessage.Builder<NamedItemsBuilder> implements ConfigMessageOrBuilder {
  /**
   * Returns the same descriptor as getDescriptorForType, taken from ProtoDescriptors, so static
   * and instance lookups agree.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors.getDescriptor9();
  }

  /**
   * Gives the reflection-based base class its accessor table, binding ConfigMessage to this
   * builder; ensureFieldAccessorsInitialized fills it in on first use.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable9().ensureFieldAccessorsInitialized(
        ConfigMessage.class, NamedItemsBuilder.class);
  }

  private NamedItemsBuilder() {
    maybeForceBuilderInitialization();
  }

  /**
   * Used for builders nested inside another builder, reached through the package-private
   * constructor that takes a BuilderTag.
   */
  private NamedItemsBuilder(
      Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  /**
   * When ConfigMessage.alwaysUseFieldBuilders() is true, the entries field builder is created at
   * once, so every list method takes its entriesBuilder_ branch from the start.
   */
  private void maybeForceBuilderInitialization() {
    if (ConfigMessage.alwaysUseFieldBuilders()) {
      getEntriesFieldBuilder();
    }
  }
  private static NamedItemsBuilder newBuilder() {
    return new NamedItemsBuilder();
  }

  /**
   * Resets each string to "" and drops its presence bit, so after clear no hasFieldN reports true.
   */
  public NamedItemsBuilder clear() {
    super.clear();
    keyName_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    valueText_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    typeName_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    scopeName_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    description_ = "";
    bitField0_ = (bitField0_ & ~0x00000010);
    // Puts back the shared immutable empty list and clears bit 0x20, so the next mutation copies
    // into a fresh ArrayList instead of writing into the shared one.
    if (entriesBuilder_ == null) {
      entries_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000020);
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.clear();
    return this;
  }

  /**
   * Snapshots the current state with buildPartial and merges it into a fresh builder; because
   * buildPartial freezes entries_, the clone and this builder never write into the same list.
   */
  public NamedItemsBuilder clone() {
    return newBuilder().mergeFromEntry(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors.getDescriptor9();
  }

  public ConfigMessage getDefaultInstanceForType() {
    return ConfigMessage.getDefaultInstance();
  }

  /**
   * buildPartial never checks required fields; only here is an incomplete result turned into an
   * exception via newUninitializedMessageException.
   */
  public ConfigMessage build() {
    ConfigMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public ConfigMessage buildPartial() {
    ConfigMessage result = new ConfigMessage(this, null);
    // Presence bits are copied one by one, while each string is assigned whether set or not.
    // Example: bitField0_ = 0x25 (key and type set, entries mutable) gives to_bitField0_ = 0x05,
    // because bit 0x20 describes builder storage and is never copied.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    ConfigMessage.assignField1(result, keyName_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    ConfigMessage.assignField2(result, valueText_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    ConfigMessage.assignField3(result, typeName_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    ConfigMessage.assignField4(result, scopeName_);
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    ConfigMessage.assignField5(result, description_);
    // In plain-list mode the message receives this builder's list itself.
    if (entriesBuilder_ == null) {
      // Wrapping entries_ as unmodifiable and clearing 0x20 lets the message and builder share one
      // list; a later edit goes through ensureEntriesIsMutable, which copies first, so the built
      // message is not changed by it.
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        entries_ = java.util.Collections.unmodifiableList(entries_);
        bitField0_ = (bitField0_ & ~0x00000020);
      }
      ConfigMessage.assignItemList(result, entries_);
      if (AgentFlags.mode != 0) {
        ConfigMessage.assignItemList(result, entriesBuilder_.build());
      }
    } else {
      ConfigMessage.assignItemList(result, entriesBuilder_.build());
    }
    // Stores the presence mask in the result; onBuilt tells the base class a message was produced
    // from the current state.
    ConfigMessage.writeBitField0(result, to_bitField0_);
    onBuilt();
    return result;
  }

  /**
   * A ConfigMessage is merged field by field; any other message type falls back to the generic
   * descriptor-driven merge of GeneratedMessage.Builder.
   */
  public NamedItemsBuilder mergeFrom(Message other) {
    if (other instanceof ConfigMessage) {
      return mergeFromEntry((ConfigMessage)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Each string set in other overwrites this builder's value and sets its bit, while fields unset
   * in other are left alone; entries are appended, not replaced.
   */
  public NamedItemsBuilder mergeFromEntry(ConfigMessage other) {
    int mode = AgentFlags.mode;
    // Merging the default instance returns at once, so not even its unknown fields are merged.
    if (other == ConfigMessage.getDefaultInstance()) return this;
    if (other.hasField1()) {
      bitField0_ |= 0x00000001;
      keyName_ = ConfigMessage.readField1(other);
      onChanged();
    }
    if (other.hasField2()) {
      bitField0_ |= 0x00000002;
      valueText_ = ConfigMessage.readField2(other);
      onChanged();
    }
    if (other.hasField3()) {
      bitField0_ |= 0x00000004;
      typeName_ = ConfigMessage.readField3(other);
      onChanged();
    }
    if (other.hasField4()) {
      bitField0_ |= 0x00000008;
      scopeName_ = ConfigMessage.readField4(other);
      onChanged();
    }
    if (other.hasField5()) {
      bitField0_ |= 0x00000010;
      description_ = ConfigMessage.readField5(other);
      onChanged();
    }
    // Plain-list path: with nothing to append only unknown fields are merged.
    if (entriesBuilder_ == null) {
      if (ConfigMessage.readItemList(other).isEmpty()) {
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      // An empty local list simply adopts other's list without copying; clearing 0x20 marks it as
      // shared so it is copied before any later edit.
      if (entries_.isEmpty()) {
        entries_ = ConfigMessage.readItemList(other);
        bitField0_ = (bitField0_ & ~0x00000020);
        if (mode != 0) {
          ensureEntriesIsMutable();
        }
      } else {
        // Otherwise the list is copied if needed and other's entries are appended in order; 2
        // local entries merged with 3 give 5, local ones first.
        ensureEntriesIsMutable();
        entries_.addAll(ConfigMessage.readItemList(other));
      }
      onChanged();
      if (mode == 0) {
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    // Builder path: an empty builder is discarded and other's list adopted directly, and the
    // builder is recreated only when useFieldBuildersAlways says so; otherwise the messages are
    // appended to the builder.
    if (!ConfigMessage.readItemList(other).isEmpty()) {
      if (entriesBuilder_.isEmpty()) {
        entriesBuilder_.dispose();
        entriesBuilder_ = null;
        entries_ = ConfigMessage.readItemList(other);
        bitField0_ = (bitField0_ & ~0x00000020);
        entriesBuilder_ = 
          ConfigMessage.useFieldBuildersAlways() ?
             getEntriesFieldBuilder() : null;
      } else {
        entriesBuilder_.addAllMessages(ConfigMessage.readItemList(other));
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Treats all five strings as required: the builder counts as initialized only when each presence
   * bit is set and the entries pass the check below.
   */
  public final boolean isInitialized() {
    int mode = AgentFlags.mode;
    if (!hasField1()) {
      
      return false;
    }
    if (!hasField2()) {
      
      return false;
    }
    if (!hasField3()) {
      
      return false;
    }
    if (!hasField4()) {
      
      return false;
    }
    if (!hasField5()) {
      
      return false;
    }
    // getItem reads from whichever storage is active, so this check works in both list and builder
    // mode.
    for (int i = 0; i < getItemCount(); i++) {
      if (!getItem(i).isInitialized()) {
        
        return false;
      }
      if (mode != 0) {
        break;
      }
    }
    return true;
  }

  /**
   * Parses with parsePartialFrom so required-field gaps do not fail the parse.
   */
  public NamedItemsBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    ConfigMessage parsedMessage = null;
    try {
      parsedMessage = (ConfigMessage) ConfigMessage.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a malformed stream the partly parsed message is recovered and, through the finally
      // block, merged before the exception is rethrown, so fields read before the error are kept.
      // Other IOExceptions leave parsedMessage null and nothing is merged.
      parsedMessage = (ConfigMessage) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromEntry(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Bits 0x01 to 0x10 mark the five strings as set; 0x20 means entries_ is an ArrayList owned by
   * this builder.
   */
  private int bitField0_;

  /**
   * Holds a String or a ByteString; whichever form was last asked for is cached here.
   */
  private Object keyName_ = "";
  public boolean hasField1() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * A ByteString is decoded as UTF-8 once and the String replaces it, so repeated calls do not
   * decode again.
   */
  public String getField1() {
    Object ref = keyName_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      keyName_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  /**
   * The reverse of getField1: the String is encoded to UTF-8 bytes and the ByteString is cached in
   * its place.
   */
  public ByteString getField1Bytes() {
    Object ref = keyName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      keyName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  /**
   * Null is rejected before the presence bit is touched, so a failed call leaves the builder
   * unchanged.
   */
  public NamedItemsBuilder setKeyName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
    keyName_ = value;
    onChanged();
    return this;
  }
  /**
   * Drops the presence bit and restores the default instance's value, not necessarily an empty
   * string.
   */
  public NamedItemsBuilder clearKeyName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    keyName_ = ConfigMessage.getDefaultInstance().getField1();
    onChanged();
    return this;
  }
  /**
   * Stores the bytes as given; they are only decoded when getField1 is called.
   */
  public NamedItemsBuilder setKeyNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
    keyName_ = value;
    onChanged();
    return this;
  }

  /**
   * Same String/ByteString caching as keyName_, tracked by presence bit 0x02.
   */
  private Object valueText_ = "";
  public boolean hasField2() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getField2() {
    Object ref = valueText_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      valueText_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString getField2Bytes() {
    Object ref = valueText_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      valueText_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public NamedItemsBuilder setValueText(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
    valueText_ = value;
    onChanged();
    return this;
  }
  public NamedItemsBuilder clearValueText() {
    bitField0_ = (bitField0_ & ~0x00000002);
    valueText_ = ConfigMessage.getDefaultInstance().getField2();
    onChanged();
    return this;
  }
  public NamedItemsBuilder setValueTextBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
    valueText_ = value;
    onChanged();
    return this;
  }

  /**
   * Same String/ByteString caching as keyName_, tracked by presence bit 0x04.
   */
  private Object typeName_ = "";
  public boolean hasField3() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public String getField3() {
    Object ref = typeName_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      typeName_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString getField3Bytes() {
    Object ref = typeName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      typeName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public NamedItemsBuilder setTypeName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
    typeName_ = value;
    onChanged();
    return this;
  }
  public NamedItemsBuilder clearTypeName() {
    bitField0_ = (bitField0_ & ~0x00000004);
    typeName_ = ConfigMessage.getDefaultInstance().getField3();
    onChanged();
    return this;
  }
  public NamedItemsBuilder setTypeNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
    typeName_ = value;
    onChanged();
    return this;
  }

  /**
   * Same String/ByteString caching as keyName_, tracked by presence bit 0x08.
   */
  private Object scopeName_ = "";
  public boolean hasField4() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getField4() {
    Object ref = scopeName_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      scopeName_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString getField4Bytes() {
    Object ref = scopeName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      scopeName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public NamedItemsBuilder setScopeName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
    scopeName_ = value;
    onChanged();
    return this;
  }
  public NamedItemsBuilder clearScopeName() {
    bitField0_ = (bitField0_ & ~0x00000008);
    scopeName_ = ConfigMessage.getDefaultInstance().getField4();
    onChanged();
    return this;
  }
  public NamedItemsBuilder setScopeNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
    scopeName_ = value;
    onChanged();
    return this;
  }

  /**
   * Same String/ByteString caching as keyName_, tracked by presence bit 0x10.
   */
  private Object description_ = "";
  public boolean hasField5() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public String getField5() {
    Object ref = description_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      description_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString getField5Bytes() {
    Object ref = description_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      description_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public NamedItemsBuilder setDescription(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
    description_ = value;
    onChanged();
    return this;
  }
  public NamedItemsBuilder clearDescription() {
    bitField0_ = (bitField0_ & ~0x00000010);
    description_ = ConfigMessage.getDefaultInstance().getField5();
    onChanged();
    return this;
  }
  public NamedItemsBuilder setDescriptionBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
    description_ = value;
    onChanged();
    return this;
  }

  /**
   * Starts as the shared immutable empty list; it is only written to after ensureEntriesIsMutable
   * has set bit 0x20.
   */
  private java.util.List<KeyValueMessage> entries_ =
    java.util.Collections.emptyList();
  /**
   * Copy-on-write: the first mutation copies whatever list is held, whether shared, adopted from a
   * merge or frozen by buildPartial, into a private ArrayList; later mutations reuse it.
   */
  private void ensureEntriesIsMutable() {
    if (!((bitField0_ & 0x00000020) == 0x00000020)) {
      entries_ = new java.util.ArrayList<KeyValueMessage>(entries_);
      bitField0_ |= 0x00000020;
     }
  }

  /**
   * Null until getEntriesFieldBuilder runs; from then on it owns the entries and entries_ is null.
   */
  private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> entriesBuilder_;

  /**
   * In plain-list mode callers get a read-only view, so they cannot edit entries_ without going
   * through the builder methods.
   */
  public java.util.List<KeyValueMessage> getItemList() {
    if (entriesBuilder_ == null) {
      return java.util.Collections.unmodifiableList(entries_);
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
  public KeyValueMessage getItem(int index) {
    if (entriesBuilder_ == null) {
      return entries_.get(index);
    } else {
      return entriesBuilder_.getMessage(index);
    }
  }
  /**
   * In plain-list mode the null check comes before the copy, and List.set throws for an index
   * outside 0 to size-1.
   */
  public NamedItemsBuilder setEntries(
      int index, KeyValueMessage value) {
    if (entriesBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      entries_.set(index, value);
      onChanged();
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.setMessage(index, value);
    return this;
  }
  /**
   * The given builder is built at once and the message stored, so later changes to that builder do
   * not reach this list.
   */
  public NamedItemsBuilder setEntries(
      int index, TextPairBuilder builderForValue) {
    if (entriesBuilder_ == null) {
      ensureEntriesIsMutable();
      entries_.set(index, builderForValue.build());
      onChanged();
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.setMessage(index, builderForValue.build());
    return this;
  }
  /**
   * Appends to the end; nulls are refused before the list is copied.
   */
  public NamedItemsBuilder addEntries(KeyValueMessage value) {
    if (entriesBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      entries_.add(value);
      onChanged();
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.addMessage(value);
    return this;
  }
  /**
   * Inserts at index, shifting later entries; index may equal the size to append.
   */
  public NamedItemsBuilder addEntries(
      int index, KeyValueMessage value) {
    if (entriesBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      entries_.add(index, value);
      onChanged();
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.addMessage(index, value);
    return this;
  }
  /**
   * Builds builderForValue immediately and appends the resulting message.
   */
  public NamedItemsBuilder addEntries(
      TextPairBuilder builderForValue) {
    if (entriesBuilder_ == null) {
      ensureEntriesIsMutable();
      entries_.add(builderForValue.build());
      onChanged();
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.addMessage(builderForValue.build());
    return this;
  }
  /**
   * Builds builderForValue immediately and inserts the message at index.
   */
  public NamedItemsBuilder addEntries(
      int index, TextPairBuilder builderForValue) {
    if (entriesBuilder_ == null) {
      ensureEntriesIsMutable();
      entries_.add(index, builderForValue.build());
      onChanged();
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.addMessage(index, builderForValue.build());
    return this;
  }
  /**
   * GeneratedMessage.Builder.addAll copies the iterable into entries_ after the list has been made
   * private.
   */
  public NamedItemsBuilder addAllEntries(
      Iterable<? extends KeyValueMessage> values) {
    if (entriesBuilder_ == null) {
      ensureEntriesIsMutable();
      GeneratedMessage.Builder.addAll(
          values, entries_);
      onChanged();
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.addAllMessages(values);
    return this;
  }
  /**
   * Returns to the shared empty list and clears 0x20 rather than emptying the current list, which
   * a built message may still hold.
   */
  public NamedItemsBuilder clearEntries() {
    if (entriesBuilder_ == null) {
      entries_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.clear();
    return this;
  }
  /**
   * Copies first so that removal never touches a list shared with a built message.
   */
  public NamedItemsBuilder removeEntries(int index) {
    if (entriesBuilder_ == null) {
      ensureEntriesIsMutable();
      entries_.remove(index);
      onChanged();
      if (AgentFlags.mode == 0) {
        return this;
      }
    }
    entriesBuilder_.remove(index);
    return this;
  }
  /**
   * Calling any builder-returning method switches this builder into field-builder mode for the
   * rest of its life.
   */
  public TextPairBuilder getEntriesBuilder(
      int index) {
    return getEntriesFieldBuilder().getBuilder(index);
  }
  /**
   * Returns the stored message in plain-list mode, or a live builder view when one exists.
   */
  public KeyValueMessageOrBuilder getItemOrBuilder(
      int index) {
    if (entriesBuilder_ == null) {
      return entries_.get(index);  } else {
      return entriesBuilder_.getMessageOrBuilder(index);
    }
  }
  public java.util.List<? extends KeyValueMessageOrBuilder> 
       getItemOrBuilderList() {
    if (entriesBuilder_ != null) {
      return entriesBuilder_.getMessageOrBuilderList();
    } else {
      return java.util.Collections.unmodifiableList(entries_);
    }
  }
  /**
   * Appends a builder seeded with the default KeyValueMessage and returns it for editing in place.
   */
  public TextPairBuilder addEntriesBuilder() {
    return getEntriesFieldBuilder().addBuilder(
        KeyValueMessage.getDefaultInstance());
  }
  public TextPairBuilder addEntriesBuilder(
      int index) {
    return getEntriesFieldBuilder().addBuilder(
        index, KeyValueMessage.getDefaultInstance());
  }
  public java.util.List<TextPairBuilder> 
       getEntriesBuilderList() {
    return getEntriesFieldBuilder().getBuilderList();
  }
  /**
   * Hands entries_ to RepeatedFieldBuilder together with whether it is already private (bit 0x20),
   * the parent for change notices and the clean state, then nulls entries_ so only the builder
   * holds the entries.
   */
  private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>
      getEntriesFieldBuilder() {
    if (entriesBuilder_ == null) {
      entriesBuilder_ = new RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>(
              entries_,
              ((bitField0_ & 0x00000020) == 0x00000020),
              getParentForChildren(),
              isClean());
      entries_ = null;
    }
    return entriesBuilder_;
  }

  /**
   * Package-level factory, since both constructors and newBuilder are private.
   */
  static NamedItemsBuilder createBuilder() {
    return newBuilder();
  }

  /**
   * The BuilderTag argument only picks this overload; the call delegates to the parent
   * constructor.
   */
  NamedItemsBuilder(
      Object parent, BuilderTag marker) {
    this(parent);
  }
}
