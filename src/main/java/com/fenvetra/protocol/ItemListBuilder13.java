package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.List;

/**
 * Builder for SessionRecord. Bit 0x1 of bitField0_ is the presence of version, exposed as
 * timestamp. Bits 0x2 and 0x4 do not mean presence: they record that items and entries are private
 * mutable ArrayLists this builder may write to. A repeated field is stored either in its plain
 * list or in its RepeatedFieldBuilder, never both at once.
 */
public final class ItemListBuilder13 extends
    com.google.protobuf.GeneratedMessage.Builder<com.fenvetra.protocol.ItemListBuilder13>
                                                                                          implements
                                                                                          com.fenvetra.protocol.StatsOrBuilder {
  public static final Descriptors.Descriptor
      getDescriptor() {
    return com.fenvetra.protocol.ProtoDescriptors4.getSessionRecordDescriptor();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return com.fenvetra.protocol.ProtoDescriptors4.getSessionRecordAccessor()
        .ensureFieldAccessorsInitialized(com.fenvetra.protocol.SessionRecord.class,
                                         com.fenvetra.protocol.ItemListBuilder13.class);
  }

  private ItemListBuilder13() {
    maybeForceBuilderInitialization();
  }

  private ItemListBuilder13(
                            Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }

  @Override
  public ItemListBuilder13 clear() {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    super.clear();
    version = 0L;
    bitField0_ = (bitField0_ & ~0x00000001);
    if (itemsBuilder == null) {
      items = java.util.Collections.emptyList();
      // The list bit is cleared together with the reset so the shared empty list is never written.
      bitField0_ = (bitField0_ & ~0x00000002);
      if (mode != 0) itemsBuilder.clear();
    } else {
      itemsBuilder.clear();
    }
    if (entriesBuilder == null) {
      entries = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      if (mode != 0) entriesBuilder.clear();
    } else {
      entriesBuilder.clear();
    }
    return this;
  }

  @Override
  public ItemListBuilder13 clone() {
    // Copies through a built snapshot. Lists are shared until either side writes, at which point
    // copy on write separates them.
    return newInstance().mergeOther(buildPartial());
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return com.fenvetra.protocol.ProtoDescriptors4.getSessionRecordDescriptor();
  }

  @Override
  public SessionRecord getDefaultInstanceForType() {
    return SessionRecord.getDefaultInstance();
  }

  @Override
  public SessionRecord build() {
    SessionRecord result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public SessionRecord buildPartial() {
    // Unlike version, the list bits are not copied into the result. SessionRecord receives only
    // the version presence bit.
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    SessionRecord result = new SessionRecord(this, null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    // version is always copied, and 0 stands in when unset (to_bitField0_ tells which).
    SessionRecord.setValue(result, version);
    if (itemsBuilder == null) {
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Wraps the list as unmodifiable and drops the mutable bit, so the built message and this
        // builder can share it. The next edit through the builder copies it first and leaves the
        // message unchanged.
        items = java.util.Collections.unmodifiableList(items);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      SessionRecord.setItems(result, items);
      if (mode != 0) SessionRecord.setItems(result, itemsBuilder.build());
    } else {
      SessionRecord.setItems(result, itemsBuilder.build());
    }
    if (entriesBuilder == null) {
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        entries = java.util.Collections.unmodifiableList(entries);
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      SessionRecord.setEntries(result, entries);
      if (mode != 0) SessionRecord.setEntries(result, entriesBuilder.build());
    } else {
      SessionRecord.setEntries(result, entriesBuilder.build());
    }
    SessionRecord.setBitField(result, to_bitField0_);
    onBuilt();
    return result;
  }

  @Override
  public ItemListBuilder13 mergeFrom(Message other) {
    if (other instanceof SessionRecord) {
      return mergeOther((SessionRecord) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public ItemListBuilder13 mergeOther(SessionRecord other) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (other == SessionRecord.getDefaultInstance()) {
      return this;
    }
    if (other.hasTimestamp()) {
      setVersion(other.getTimestamp());
    }
    mergeItems: {
      if (itemsBuilder == null) {
        // An empty incoming list leaves items, its bit and the change state untouched.
        if (SessionRecord.getItems(other).isEmpty()) {
          break mergeItems;
        }
        if (items.isEmpty()) {
          // Adopts the other message's list without copying. Clearing bit 0x2 guarantees that any
          // later add or set copies first and never writes into the other message's list.
          items = SessionRecord.getItems(other);
          bitField0_ = (bitField0_ & ~0x00000002);
          if (mode != 0) {
            ensureItemsIsMutable();
          }
        } else {
          ensureItemsIsMutable();
          items.addAll(SessionRecord.getItems(other));
        }
        onChanged();
        // Only a non-zero mode continues into the field builder branch.
        if (mode == 0) {
          break mergeItems;
        }
      }
      if (!SessionRecord.getItems(other).isEmpty()) {
        // If the field builder holds no elements, it is discarded and the incoming list is adopted
        // directly, which avoids wrapping each element in a builder.
        if (itemsBuilder.isEmpty()) {
          itemsBuilder.dispose();
          itemsBuilder = null;
          items = SessionRecord.getItems(other);
          bitField0_ = (bitField0_ & ~0x00000002);
          // The field builder is recreated only when the message class asks for field builders.
          // Otherwise itemsBuilder stays null and the plain list path applies again.
          itemsBuilder =
              SessionRecord.useFieldBuildersForItems() ? getItemsFieldBuilder() : null;
        } else {
          itemsBuilder.addAllMessages(SessionRecord.getItems(other));
        }
      }
    }
    mergeEntries: {
      // Same merge rules as items, using bit 0x4 and entriesBuilder.
      if (entriesBuilder == null) {
        if (SessionRecord.getEntries(other).isEmpty()) {
          break mergeEntries;
        }
        if (entries.isEmpty()) {
          entries = SessionRecord.getEntries(other);
          bitField0_ = (bitField0_ & ~0x00000004);
          if (mode != 0) {
            ensureEntriesIsMutable();
          }
        } else {
          ensureEntriesIsMutable();
          entries.addAll(SessionRecord.getEntries(other));
        }
        onChanged();
        // Only a non-zero mode continues into the field builder branch.
        if (mode == 0) {
          break mergeEntries;
        }
      }
      if (!SessionRecord.getEntries(other).isEmpty()) {
        // Empty field builder: discard it and adopt the incoming entries as for items.
        if (entriesBuilder.isEmpty()) {
          entriesBuilder.dispose();
          entriesBuilder = null;
          entries = SessionRecord.getEntries(other);
          bitField0_ = (bitField0_ & ~0x00000004);
          entriesBuilder =
              SessionRecord.useFieldBuildersForEntries() ? getEntriesFieldBuilder() : null;
        } else {
          entriesBuilder.addAllMessages(SessionRecord.getEntries(other));
        }
      }
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // Always true: no required fields are checked here.
    return true;
  }

  @Override
  public ItemListBuilder13 mergeFrom(
                                     com.google.protobuf.CodedInputStream input,
                                     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                                                                                 throws IOException {
    SessionRecord parsedMessage = null;
    try {
      // Parsing failures still merge the partial message in finally before the exception
      // propagates.
      parsedMessage = SessionRecord.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      parsedMessage = (SessionRecord) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeOther(parsedMessage);
      }
    }
    return this;
  }

  private int bitField0_;

  /**
   * Backs the timestamp accessors. setVersion and clearVersion also maintain bit 0x1.
   */
  private long version;

  @Override
  public boolean hasTimestamp() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  @Override
  public long getTimestamp() {
    return version;
  }

  public ItemListBuilder13 setVersion(long value) {
    bitField0_ |= 0x00000001;
    version = value;
    onChanged();
    return this;
  }

  public ItemListBuilder13 clearVersion() {
    bitField0_ = (bitField0_ & ~0x00000001);
    version = 0L;
    onChanged();
    return this;
  }

  private java.util.List<com.fenvetra.protocol.ConfigMessage3> items = java.util.Collections
      .emptyList();

  /**
   * Copy on write. Without the bit, items may be the immutable empty list or a list shared with
   * another message (see mergeOther). It is copied into a new ArrayList once, and the bit records
   * that the copy is now owned.
   */
  private void ensureItemsIsMutable() {
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      items = new java.util.ArrayList<com.fenvetra.protocol.ConfigMessage3>(
                                                                               items);
      bitField0_ |= 0x00000002;
    }
  }

  private com.google.protobuf.RepeatedFieldBuilder<
      com.fenvetra.protocol.ConfigMessage3, com.fenvetra.protocol.ConfigBuilder7, com.fenvetra.protocol.ResourceOrBuilder> itemsBuilder;

  /**
   * Read-only view of the list current at the time of the call. After a later copy on write
   * replaces items, the view no longer tracks the builder.
   */
  public List<com.fenvetra.protocol.ConfigMessage3> getSamplesList() {
    if (itemsBuilder == null) {
      return java.util.Collections.unmodifiableList(items);
    } else {
      return itemsBuilder.getMessageList();
    }
  }

  public int getSamplesCount() {
    if (itemsBuilder == null) {
      return items.size();
    } else {
      return itemsBuilder.getCount();
    }
  }

  public com.fenvetra.protocol.ConfigMessage3 getSamples(int index) {
    if (itemsBuilder == null) {
      // Index rules are those of List.get: out of range throws IndexOutOfBoundsException.
      return items.get(index);
    } else {
      return itemsBuilder.getMessage(index);
    }
  }

  public ItemListBuilder13 setItems(
                                    int index, com.fenvetra.protocol.ConfigMessage3 value) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Must copy before set. Writing straight into an adopted or empty list would change another
      // message or throw UnsupportedOperationException.
      ensureItemsIsMutable();
      items.set(index, value);
      onChanged();
      if (mode != 0) itemsBuilder.setMessage(index, value);
    } else {
      itemsBuilder.setMessage(index, value);
    }
    return this;
  }

  public ItemListBuilder13 setItems(
                                    int index, com.fenvetra.protocol.ConfigBuilder7 builderForValue) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      // The element builder is built at call time, so later edits to builderForValue do not reach
      // this list.
      items.set(index, builderForValue.build());
      onChanged();
      if (mode != 0) itemsBuilder.setMessage(index, builderForValue.build());
    } else {
      itemsBuilder.setMessage(index, builderForValue.build());
    }
    return this;
  }

  public ItemListBuilder13 addItems(com.fenvetra.protocol.ConfigMessage3 value) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items.add(value);
      onChanged();
      if (mode != 0) itemsBuilder.addMessage(value);
    } else {
      itemsBuilder.addMessage(value);
    }
    return this;
  }

  public ItemListBuilder13 addItems(
                                    int index, com.fenvetra.protocol.ConfigMessage3 value) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items.add(index, value);
      onChanged();
      if (mode != 0) itemsBuilder.addMessage(index, value);
    } else {
      itemsBuilder.addMessage(index, value);
    }
    return this;
  }

  public ItemListBuilder13 addItems(
                                    com.fenvetra.protocol.ConfigBuilder7 builderForValue) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items.add(builderForValue.build());
      onChanged();
      if (mode != 0) itemsBuilder.addMessage(builderForValue.build());
    } else {
      itemsBuilder.addMessage(builderForValue.build());
    }
    return this;
  }

  public ItemListBuilder13 addItems(
                                    int index, com.fenvetra.protocol.ConfigBuilder7 builderForValue) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items.add(index, builderForValue.build());
      onChanged();
      if (mode != 0) itemsBuilder.addMessage(index, builderForValue.build());
    } else {
      itemsBuilder.addMessage(index, builderForValue.build());
    }
    return this;
  }

  public ItemListBuilder13 addAllItems(
                                  Iterable<? extends com.fenvetra.protocol.ConfigMessage3> values) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      // Appends all of values to the copy now owned by this builder.
      addAll(values, items);
      onChanged();
      if (mode != 0) itemsBuilder.addAllMessages(values);
    } else {
      itemsBuilder.addAllMessages(values);
    }
    return this;
  }

  public ItemListBuilder13 clearItems() {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (itemsBuilder == null) {
      // Returns to the shared empty list and drops ownership, so the next add copies.
      items = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      if (mode != 0) itemsBuilder.clear();
    } else {
      itemsBuilder.clear();
    }
    return this;
  }

  public ItemListBuilder13 removeItems(int index) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      // Index rules are those of List.remove.
      items.remove(index);
      onChanged();
      if (mode != 0) itemsBuilder.remove(index);
    } else {
      itemsBuilder.remove(index);
    }
    return this;
  }

  public com.fenvetra.protocol.ConfigBuilder7 getItemsBuilder(
                                                                 int index) {
    // Switches items to the field builder permanently. From then on every item access goes through
    // itemsBuilder.
    return getItemsFieldBuilder().getBuilder(index);
  }

  public com.fenvetra.protocol.ResourceOrBuilder getSampleOrBuilder(
                                                                      int index) {
    if (itemsBuilder == null) {
      return items.get(index);
    } else {
      return itemsBuilder.getMessageOrBuilder(index);
    }
  }

  public java.util.List<? extends com.fenvetra.protocol.ResourceOrBuilder> getSampleOrBuilderList() {
    if (itemsBuilder != null) {
      return itemsBuilder.getMessageOrBuilderList();
    } else {
      return java.util.Collections.unmodifiableList(items);
    }
  }

  public com.fenvetra.protocol.ConfigBuilder7 addItemsBuilder() {
    // Appends a default element and returns its builder. This also switches items to field builder
    // storage.
    return getItemsFieldBuilder().addBuilder(
                                             com.fenvetra.protocol.ConfigMessage3
                                                 .getDefaultInstance());
  }

  public com.fenvetra.protocol.ConfigBuilder7 addItemsBuilder(
                                                                 int index) {
    return getItemsFieldBuilder().addBuilder(
                                             index, com.fenvetra.protocol.ConfigMessage3
                                                 .getDefaultInstance());
  }

  public java.util.List<com.fenvetra.protocol.ConfigBuilder7> getItemsBuilderList() {
    return getItemsFieldBuilder().getBuilderList();
  }

  /**
   * The field builder takes over items together with the mutable flag, so it knows whether it may
   * change that list in place. After this, items is null and all item access goes through
   * itemsBuilder.
   */
  private com.google.protobuf.RepeatedFieldBuilder<
      com.fenvetra.protocol.ConfigMessage3, com.fenvetra.protocol.ConfigBuilder7, com.fenvetra.protocol.ResourceOrBuilder> getItemsFieldBuilder() {
    if (itemsBuilder == null) {
      itemsBuilder = new com.google.protobuf.RepeatedFieldBuilder<
          com.fenvetra.protocol.ConfigMessage3, com.fenvetra.protocol.ConfigBuilder7, com.fenvetra.protocol.ResourceOrBuilder>(
                                                                                                                                        items,
                                                                                                                                        ((bitField0_ & 0x00000002) == 0x00000002),
                                                                                                                                        getParentForChildren(),
                                                                                                                                        isClean());
      items = null;
    }
    return itemsBuilder;
  }

  private java.util.List<com.fenvetra.protocol.SnapshotMessage2> entries = java.util.Collections
      .emptyList();

  private void ensureEntriesIsMutable() {
    // Copy on write for entries, with the same reasons as ensureItemsIsMutable.
    if (!((bitField0_ & 0x00000004) == 0x00000004)) {
      entries =
          new java.util.ArrayList<com.fenvetra.protocol.SnapshotMessage2>(
                                                                             entries);
      bitField0_ |= 0x00000004;
    }
  }

  private com.google.protobuf.RepeatedFieldBuilder<
      com.fenvetra.protocol.SnapshotMessage2, com.fenvetra.protocol.ConfigBuilder4, com.fenvetra.protocol.ConfigOrBuilder3> entriesBuilder;

  public List<com.fenvetra.protocol.SnapshotMessage2> getLabelsList() {
    if (entriesBuilder == null) {
      return java.util.Collections.unmodifiableList(entries);
    } else {
      return entriesBuilder.getMessageList();
    }
  }

  public int getLabelsCount() {
    if (entriesBuilder == null) {
      return entries.size();
    } else {
      return entriesBuilder.getCount();
    }
  }

  public com.fenvetra.protocol.SnapshotMessage2 getLabels(int index) {
    if (entriesBuilder == null) {
      return entries.get(index);
    } else {
      return entriesBuilder.getMessage(index);
    }
  }

  public ItemListBuilder13 setEntries(
                                      int index, com.fenvetra.protocol.SnapshotMessage2 value) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (entriesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      entries.set(index, value);
      onChanged();
      if (mode != 0) entriesBuilder.setMessage(index, value);
    } else {
      entriesBuilder.setMessage(index, value);
    }
    return this;
  }

  public ItemListBuilder13 setEntries(
                                      int index, com.fenvetra.protocol.ConfigBuilder4 builderForValue) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (entriesBuilder == null) {
      ensureEntriesIsMutable();
      entries.set(index, builderForValue.build());
      onChanged();
      if (mode != 0) entriesBuilder.setMessage(index, builderForValue.build());
    } else {
      entriesBuilder.setMessage(index, builderForValue.build());
    }
    return this;
  }

  public ItemListBuilder13 addEntries(com.fenvetra.protocol.SnapshotMessage2 value) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (entriesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      entries.add(value);
      onChanged();
      if (mode != 0) entriesBuilder.addMessage(value);
    } else {
      entriesBuilder.addMessage(value);
    }
    return this;
  }

  public ItemListBuilder13 addEntries(
                                      int index, com.fenvetra.protocol.SnapshotMessage2 value) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (entriesBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEntriesIsMutable();
      entries.add(index, value);
      onChanged();
      if (mode != 0) entriesBuilder.addMessage(index, value);
    } else {
      entriesBuilder.addMessage(index, value);
    }
    return this;
  }

  public ItemListBuilder13 addEntries(
                                      com.fenvetra.protocol.ConfigBuilder4 builderForValue) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (entriesBuilder == null) {
      ensureEntriesIsMutable();
      entries.add(builderForValue.build());
      onChanged();
      if (mode != 0) entriesBuilder.addMessage(builderForValue.build());
    } else {
      entriesBuilder.addMessage(builderForValue.build());
    }
    return this;
  }

  public ItemListBuilder13 addEntries(
                                      int index, com.fenvetra.protocol.ConfigBuilder4 builderForValue) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (entriesBuilder == null) {
      ensureEntriesIsMutable();
      entries.add(index, builderForValue.build());
      onChanged();
      if (mode != 0) entriesBuilder.addMessage(index, builderForValue.build());
    } else {
      entriesBuilder.addMessage(index, builderForValue.build());
    }
    return this;
  }

  public ItemListBuilder13 addAllEntries(
                                    Iterable<? extends com.fenvetra.protocol.SnapshotMessage2> values) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (entriesBuilder == null) {
      ensureEntriesIsMutable();
      addAll(values, entries);
      onChanged();
      if (mode != 0) entriesBuilder.addAllMessages(values);
    } else {
      entriesBuilder.addAllMessages(values);
    }
    return this;
  }

  public ItemListBuilder13 clearEntries() {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (entriesBuilder == null) {
      // Shared empty list again, and the next write copies.
      entries = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      if (mode != 0) entriesBuilder.clear();
    } else {
      entriesBuilder.clear();
    }
    return this;
  }

  public ItemListBuilder13 removeEntries(int index) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (entriesBuilder == null) {
      ensureEntriesIsMutable();
      entries.remove(index);
      onChanged();
      if (mode != 0) entriesBuilder.remove(index);
    } else {
      entriesBuilder.remove(index);
    }
    return this;
  }

  public com.fenvetra.protocol.ConfigBuilder4 getEntriesBuilder(
                                                                   int index) {
    // Like getItemsBuilder, this moves entries to field builder storage.
    return getEntriesFieldBuilder().getBuilder(index);
  }

  public com.fenvetra.protocol.ConfigOrBuilder3 getLabelOrBuilder(
                                                                      int index) {
    if (entriesBuilder == null) {
      return entries.get(index);
    } else {
      return entriesBuilder.getMessageOrBuilder(index);
    }
  }

  public java.util.List<? extends com.fenvetra.protocol.ConfigOrBuilder3> getLabelOrBuilderList() {
    if (entriesBuilder != null) {
      return entriesBuilder.getMessageOrBuilderList();
    } else {
      return java.util.Collections.unmodifiableList(entries);
    }
  }

  public com.fenvetra.protocol.ConfigBuilder4 addEntriesBuilder() {
    return getEntriesFieldBuilder().addBuilder(
                                               com.fenvetra.protocol.SnapshotMessage2
                                                   .getDefaultInstance());
  }

  public com.fenvetra.protocol.ConfigBuilder4 addEntriesBuilder(
                                                                   int index) {
    return getEntriesFieldBuilder().addBuilder(
                                               index, com.fenvetra.protocol.SnapshotMessage2
                                                   .getDefaultInstance());
  }

  public java.util.List<com.fenvetra.protocol.ConfigBuilder4> getEntriesBuilderList() {
    return getEntriesFieldBuilder().getBuilderList();
  }

  /**
   * Same handover for entries. The mutable flag comes from bit 0x4, and entries is null afterward.
   */
  private com.google.protobuf.RepeatedFieldBuilder<
      com.fenvetra.protocol.SnapshotMessage2, com.fenvetra.protocol.ConfigBuilder4, com.fenvetra.protocol.ConfigOrBuilder3> getEntriesFieldBuilder() {
    if (entriesBuilder == null) {
      entriesBuilder = new com.google.protobuf.RepeatedFieldBuilder<
          com.fenvetra.protocol.SnapshotMessage2, com.fenvetra.protocol.ConfigBuilder4, com.fenvetra.protocol.ConfigOrBuilder3>(
                                                                                                                                          entries,
                                                                                                                                          ((bitField0_ & 0x00000004) == 0x00000004),
                                                                                                                                          getParentForChildren(),
                                                                                                                                          isClean());
      entries = null;
    }
    return entriesBuilder;
  }

  private static ItemListBuilder13 newInstance() {
    return new ItemListBuilder13();
  }

  /**
   * When the message class asks for field builders, both field builders are created at
   * construction, so items and entries start out null.
   */
  private void maybeForceBuilderInitialization() {
    if (SessionRecord.useFieldBuilders()) {
      getItemsFieldBuilder();
      getEntriesFieldBuilder();
    }
  }

  static ItemListBuilder13 createBuilder() {
    return newInstance();
  }

  // The marker argument is unused; it only selects this package-visible constructor.
  ItemListBuilder13(Object parent, BuilderMarker marker) {
    this(parent);
  }
}
