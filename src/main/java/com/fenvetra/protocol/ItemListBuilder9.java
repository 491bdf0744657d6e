/*
 * Builds MetricBatch values that carry an optional long timestamp and a repeated list of
 * EnvelopeMessage items. Items live either in items_, where bit 0x2 records whether the list is
 * privately owned and writable, or in a RepeatedFieldBuilder once getItemsFieldBuilder runs and
 * nulls items_. Every item accessor and mutator therefore branches on itemsBuilder, writing to the
 * list with copy-on-write in one mode and delegating to the repeated builder in the other. The
 * switch to the repeated builder is one-way: asking for any element builder moves the list into it
 * for good. Parsing and message merging both route through mergeFromValue.
 */
package com.fenvetra.protocol;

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
import java.util.List;

public final class ItemListBuilder9 extends
    GeneratedMessage.Builder<ItemListBuilder9> implements TimedEventsOrBuilder {

  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors2.getMetricBatchDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors2.getMetricBatchFieldAccessorTable()
        .ensureFieldAccessorsInitialized(MetricBatch.class, ItemListBuilder9.class);
  }

  private ItemListBuilder9() {
    maybeForceBuilderInitialization();
  }

  private ItemListBuilder9(
      Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    // When the message class asks for field builders up front, the items start inside itemsBuilder
    // and items_ is null from construction.
    if (MetricBatch.usesFieldBuilders()) {
      getItemsFieldBuilder();
    }
  }
  private static ItemListBuilder9 create() {
    return new ItemListBuilder9();
  }
  @Override
  public ItemListBuilder9 clear() {
    super.clear();
    // After the reset hasTime is false and getTimestamp returns 0.
    timestamp_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000001);
    // In list mode the items go back to the shared empty list; in field-builder mode the repeated
    // builder is cleared and kept.
    if (itemsBuilder == null) {
      items_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.clear();
    return this;
  }
  @Override
  public ItemListBuilder9 clone() {
    return create().mergeFromValue(buildPartial());
  }
  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors2.getMetricBatchDescriptor();
  }
  @Override
  public MetricBatch getDefaultInstanceForType() {
    return MetricBatch.getDefaultInstance();
  }
  @Override
  public MetricBatch build() {
    MetricBatch result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  @Override
  public MetricBatch buildPartial() {
    MetricBatch result = new MetricBatch(this, null);
    // Only the timestamp presence bit reaches the message, since bit 0x2 is builder mutability
    // state; for example 0x2 gives to_bitField0_ 0.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    // The timestamp is always copied, so an unset timestamp reaches the message as 0 with its
    // presence bit clear.
    MetricBatch.setTimestamp(result, timestamp_);
    if (itemsBuilder == null) {
      // The message gets a read-only view, and clearing bit 0x2 makes the next list write copy,
      // keeping the built message unchanged.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        items_ = java.util.Collections.unmodifiableList(items_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      MetricBatch.setItems(result, items_);
      if (AgentState.flag != 0) {
        MetricBatch.setItems(result, itemsBuilder.build());
      }
    } else {
      // In field-builder mode the repeated builder produces the item list.
      MetricBatch.setItems(result, itemsBuilder.build());
    }
    MetricBatch.setBitField(result, to_bitField0_);
    onBuilt();
    return result;
  }
  @Override
  public ItemListBuilder9 mergeFrom(Message other) {
    if (other instanceof MetricBatch) {
      return mergeFromValue((MetricBatch)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }
  public ItemListBuilder9 mergeFromValue(MetricBatch other) {
    int flag = AgentState.flag;
    // Merging the shared default instance changes nothing, so it returns by identity.
    if (other == MetricBatch.getDefaultInstance()) return this;
    // Timestamps overwrite rather than combine, and only when other has one set.
    if (other.hasTime()) {
      setTimestamp(other.getTimestamp());
    }
    if (itemsBuilder == null) {
      // With nothing to add in list mode, only the unknown fields are merged.
      if (MetricBatch.getItemsOf(other).isEmpty()) {
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      // An empty list adopts other's list by reference without copying; a non-empty one is copied
      // once and appended to, e.g. [a] merged with [b, c] gives [a, b, c].
      if (items_.isEmpty()) {
        items_ = MetricBatch.getItemsOf(other);
        bitField0_ = (bitField0_ & ~0x00000002);
        if (flag != 0) {
          ensureItemsMutable();
        }
      } else {
        ensureItemsMutable();
        items_.addAll(MetricBatch.getItemsOf(other));
      }
      onChanged();
      if (flag == 0) {
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    // An empty repeated builder is disposed and replaced by other's list directly, and a field
    // builder is recreated only if the message class requires one; a non-empty builder appends
    // every message. For example, an empty builder merged with three items ends holding other's
    // list uncopied.
    if (!MetricBatch.getItemsOf(other).isEmpty()) {
      if (itemsBuilder.isEmpty()) {
        itemsBuilder.dispose();
        itemsBuilder = null;
        items_ = MetricBatch.getItemsOf(other);
        bitField0_ = (bitField0_ & ~0x00000002);
        itemsBuilder = 
          MetricBatch.usesFieldBuilders() ?
             getItemsFieldBuilder() : null;
      } else {
        itemsBuilder.addAllMessages(MetricBatch.getItemsOf(other));
      }
    }
    // Unknown fields from other are merged last so data outside this schema is carried through.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  public final boolean isInitialized() {
    return true;
  }
  @Override
  public ItemListBuilder9 mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    MetricBatch parsedMessage = null;
    try {
      // If parsing fails, the finally block still merges the partly read message before the
      // exception propagates, so the builder may hold part of the input.
      parsedMessage = (MetricBatch) MetricBatch.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (MetricBatch) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromValue(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Bit 0x1 is timestamp presence; bit 0x2 means items_ is a private mutable list.
   */
  private int bitField0_;
  private long timestamp_ ;
  public boolean hasTime() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public long getTimestamp() {
    return timestamp_;
  }
  /**
   * Presence is set even for 0, so an explicit 0 differs from an unset timestamp.
   */
  public ItemListBuilder9 setTimestamp(long value) {
    bitField0_ |= 0x00000001;
    timestamp_ = value;
    onChanged();
    return this;
  }
  public ItemListBuilder9 clearTimestamp() {
    bitField0_ = (bitField0_ & ~0x00000001);
    timestamp_ = 0L;
    onChanged();
    return this;
  }

  private List<EnvelopeMessage> items_ = java.util.Collections.emptyList();
  /**
   * Copy-on-write: the first write after adopting or freezing a list copies it into an ArrayList
   * and marks it owned.
   */
  private void ensureItemsMutable() {
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      items_ = new ArrayList<EnvelopeMessage>(items_);
      bitField0_ |= 0x00000002;
     }
  }
  /**
   * While this is non-null it holds the items and items_ is null.
   */
  private RepeatedFieldBuilder<EnvelopeMessage, ProfileBuilder2, RootOrBuilder> itemsBuilder;
  /**
   * List mode returns a read-only view of items_; builder mode returns the repeated builder's
   * message list.
   */
  public List<EnvelopeMessage> getEventsList() {
    if (itemsBuilder == null) {
      return java.util.Collections.unmodifiableList(items_);
    } else {
      return itemsBuilder.getMessageList();
    }
  }
  public int getEventCount() {
    if (itemsBuilder == null) {
      return items_.size();
    } else {
      return itemsBuilder.getCount();
    }
  }
  /**
   * Out-of-range indexes throw from the underlying list in list mode.
   */
  public EnvelopeMessage getEvents(int index) {
    if (itemsBuilder == null) {
      return items_.get(index);
    } else {
      return itemsBuilder.getMessage(index);
    }
  }
  public ItemListBuilder9 setItem(
      int index, EnvelopeMessage value) {
    // The null check guards only the list path; in builder mode the value goes straight to the
    // repeated builder.
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      items_.set(index, value);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.setMessage(index, value);
    return this;
  }
  /**
   * The given builder is built once into a snapshot, so later edits to it are not seen.
   */
  public ItemListBuilder9 setItemFromBuilder(
      int index, ProfileBuilder2 builderForValue) {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      items_.set(index, builderForValue.build());
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.setMessage(index, builderForValue.build());
    return this;
  }
  public ItemListBuilder9 addItem(EnvelopeMessage value) {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      items_.add(value);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addMessage(value);
    return this;
  }
  /**
   * Inserting shifts later items right; index may range from 0 to the current count.
   */
  public ItemListBuilder9 addItemAt(
      int index, EnvelopeMessage value) 
  {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsMutable();
      items_.add(index, value);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addMessage(index, value);
    return this;
  }
  public ItemListBuilder9 addItemFromBuilder(
      ProfileBuilder2 builderForValue) {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      items_.add(builderForValue.build());
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addMessage(builderForValue.build());
    return this;
  }
  public ItemListBuilder9 addItemFromBuilderAt(
      int index, ProfileBuilder2 builderForValue) 
  {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      items_.add(index, builderForValue.build());
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addMessage(index, builderForValue.build());
    return this;
  }
  public ItemListBuilder9 addAllItems(
      Iterable<? extends EnvelopeMessage> values) {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      // The base class helper appends each value to the now-owned list.
      super.addAll(values, items_);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.addAllMessages(values);
    return this;
  }
  public ItemListBuilder9 clearItems() {
    if (itemsBuilder == null) {
      items_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.clear();
    return this;
  }
  /**
   * Removing shifts later items left, so indexes held by callers move.
   */
  public ItemListBuilder9 removeItem(int index) {
    if (itemsBuilder == null) {
      ensureItemsMutable();
      items_.remove(index);
      onChanged();
      if (AgentState.flag == 0) {
        return this;
      }
    }
    itemsBuilder.remove(index);
    return this;
  }
  /**
   * Asking for an element builder moves the list into itemsBuilder for good; from then on items_
   * is null.
   */
  public ProfileBuilder2 getItemBuilder(
      int index) {
    return getItemsFieldBuilder().getBuilder(index);
  }
  public RootOrBuilder getEventsOrBuilder(
      int index) {
    if (itemsBuilder == null) {
      return items_.get(index);  } else {
      return itemsBuilder.getMessageOrBuilder(index);
    }
  }
  public List<? extends RootOrBuilder> 
       getEventsOrBuilderList() {
    if (itemsBuilder != null) {
      return itemsBuilder.getMessageOrBuilderList();
    } else {
      return java.util.Collections.unmodifiableList(items_);
    }
  }
  /**
   * A default EnvelopeMessage is appended and its builder returned, so edits to it show in later
   * builds.
   */
  public ProfileBuilder2 addItemBuilder() {
    return getItemsFieldBuilder().addBuilder(
        EnvelopeMessage.getDefaultInstance());
  }
  public ProfileBuilder2 addItemBuilderAt(
      int index) {
    return getItemsFieldBuilder().addBuilder(
        index, EnvelopeMessage.getDefaultInstance());
  }
  public List<ProfileBuilder2> 
       getItemBuilderList() {
    return getItemsFieldBuilder().getBuilderList();
  }
  private RepeatedFieldBuilder<
      EnvelopeMessage, ProfileBuilder2, RootOrBuilder>
      getItemsFieldBuilder() {
    // The repeated builder receives the list together with whether it is already owned (bit 0x2),
    // which tells it whether it may write to it in place or must copy first.
    if (itemsBuilder == null) {
      itemsBuilder = new RepeatedFieldBuilder<
          EnvelopeMessage, ProfileBuilder2, RootOrBuilder>(
              items_,
              ((bitField0_ & 0x00000002) == 0x00000002),
              getParentForChildren(),
              isClean());
      // items_ is nulled so the repeated builder is the only holder of the items.
      items_ = null;
    }
    return itemsBuilder;
  }

  static ItemListBuilder9 newBuilder() {
    return create();
  }

  /**
   * The marker argument only selects this overload over the private parent constructor.
   */
  ItemListBuilder9(Object parent, BuilderMarker marker) {
    this(parent);
  }
  
}
