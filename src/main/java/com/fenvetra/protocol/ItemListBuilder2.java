/*
 * Builds an ItemBatch protobuf message that holds two repeated ReportMessage fields, kept here as
 * items and extras. Each field is held either as a plain list or as a RepeatedFieldBuilder; the
 * builder form takes over the list and nulls it, and every accessor first checks which form is
 * active. bitField0 records whether each plain list is a private ArrayList copy, so the first
 * write copies the list and buildPartial freezes it before handing it to the message. Stream
 * parsing goes through ItemBatch.PARSER and then mergeFrom(ItemBatch), which adopts or appends the
 * other message's lists. The getRules* and getRuleOrBuilder* accessors read items, while getItems*
 * and getItemOrBuilder* read extras.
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
import java.util.Collections;
import java.util.List;

public final class ItemListBuilder2
  extends GeneratedMessage.Builder<ItemListBuilder2>
  implements RuleListOrBuilder3
{
  // bit 0x1: items is a private mutable copy, bit 0x2: extras is a private mutable copy
  private int bitField0;
  /**
   * Starts as the shared immutable empty list, so the first write must copy it. It becomes null
   * once getItemsFieldBuilder hands it to itemsBuilder.
   */
  private List<ReportMessage> items = Collections.emptyList();
  /**
   * Null until a nested builder is requested or field builders are forced; while it is non-null it
   * is the only holder of the items field.
   */
  private RepeatedFieldBuilder<ReportMessage, SnapshotBuilder2, PropertyListOrBuilder2> itemsBuilder;
  /**
   * Same scheme as items, but for the secondary list that ItemBatch.setSecondaryItems receives,
   * guarded by bit 0x2.
   */
  private List<ReportMessage> extras = Collections.emptyList();
  private RepeatedFieldBuilder<ReportMessage, SnapshotBuilder2, PropertyListOrBuilder2> extrasBuilder;
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors4.getItemBatchDescriptor();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoDescriptors4.getItemBatchFieldAccessorTable().ensureFieldAccessorsInitialized(ItemBatch.class, ItemListBuilder2.class);
  }
  
  private ItemListBuilder2()
  {
    maybeForceBuilderInitialization();
  }
  
  private ItemListBuilder2(Object parent)
  {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  
  /**
   * When ItemBatch.shouldUseFieldBuilders() is true, both RepeatedFieldBuilders are created up
   * front, so neither field is ever held as a plain list.
   */
  private void maybeForceBuilderInitialization()
  {
    if (ItemBatch.shouldUseFieldBuilders())
    {
      getItemsFieldBuilder();
      getExtrasFieldBuilder();
    }
  }
  
  private static ItemListBuilder2 create()
  {
    return new ItemListBuilder2();
  }
  
  /**
   * Each field is reset to the shared empty list with its copy bit cleared, or its existing field
   * builder is emptied. An existing builder is kept, so later accessors still go through it.
   */
  public ItemListBuilder2 clear()
  {
    int flag = AgentState.flowFlag;
    super.clear();
    if (this.itemsBuilder == null)
    {
      this.items = Collections.emptyList();
      this.bitField0 &= 0xFFFFFFFE;
      if (flag != 0) {
        this.itemsBuilder.clear();
      }
    }
    else
    {
      this.itemsBuilder.clear();
    }
    if (this.extrasBuilder == null)
    {
      this.extras = Collections.emptyList();
      this.bitField0 &= 0xFFFFFFFD;
      if (flag == 0) {
        return this;
      }
    }
    this.extrasBuilder.clear();
    return this;
  }
  
  /**
   * Copies by building a partial message and merging it into a fresh builder. The clone adopts the
   * frozen lists and only makes its own ArrayList on its first write, so changes to one builder
   * never reach the other.
   */
  public ItemListBuilder2 clone()
  {
    return create().mergeFrom(buildPartial());
  }
  
  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors4.getItemBatchDescriptor();
  }
  
  public ItemBatch getDefaultInstanceForType()
  {
    return ItemBatch.getDefaultInstance();
  }
  
  /**
   * Unlike buildPartial, this throws if the built message reports itself uninitialized.
   */
  public ItemBatch build()
  {
    ItemBatch result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  
  /**
   * Hands each field to a new ItemBatch, either as a frozen list or as the field builder's built
   * list.
   */
  public ItemBatch buildPartial()
  {
    int flag = AgentState.flowFlag;
    ItemBatch result = new ItemBatch(this, null);
    int fromBitField0 = this.bitField0;
    if (this.itemsBuilder == null)
    {
      // A private copy is wrapped as unmodifiable and its bit 0x1 is cleared. The message now
      // shares that list, so the next mutation here goes through ensureItemsIsMutable and copies
      // it instead of changing the built message.
      if ((this.bitField0 & 0x1) == 1)
      {
        this.items = Collections.unmodifiableList(this.items);
        this.bitField0 &= 0xFFFFFFFE;
      }
      ItemBatch.setItems(result, this.items);
      if (flag != 0) {
        ItemBatch.setItems(result, this.itemsBuilder.build());
      }
    }
    else
    {
      ItemBatch.setItems(result, this.itemsBuilder.build());
    }
    if (this.extrasBuilder == null)
    {
      if ((this.bitField0 & 0x2) == 2)
      {
        this.extras = Collections.unmodifiableList(this.extras);
        this.bitField0 &= 0xFFFFFFFD;
      }
      ItemBatch.setSecondaryItems(result, this.extras);
      if (flag != 0) {
        ItemBatch.setSecondaryItems(result, this.extrasBuilder.build());
      }
    }
    else
    {
      ItemBatch.setSecondaryItems(result, this.extrasBuilder.build());
    }
    onBuilt();
    return result;
  }
  
  public ItemListBuilder2 mergeFrom(Message other)
  {
    if ((other instanceof ItemBatch)) {
      return mergeFrom((ItemBatch)other);
    }
    super.mergeFrom(other);
    return this;
  }
  
  /**
   * The default instance is skipped outright. For each field, an empty incoming list changes
   * nothing. An empty local list adopts the other message's list by reference, with its copy bit
   * cleared. A non-empty local list is copied, then appended to. For example, local items [a]
   * merged with [b, c] gives a new ArrayList [a, b, c], with bit 0x1 set.
   */
  public ItemListBuilder2 mergeFrom(ItemBatch other)
  {
    int flag = AgentState.flowFlag;
    if (other == ItemBatch.getDefaultInstance()) {
      return this;
    }
    // The labeled block lets the items step end early and still fall through to the extras step.
    mergeItems:
    {
      if (this.itemsBuilder == null)
      {
        if (ItemBatch.getItemsList(other).isEmpty()) {
          break mergeItems;
        }
        if (this.items.isEmpty())
        {
          this.items = ItemBatch.getItemsList(other);
          this.bitField0 &= 0xFFFFFFFE;
          if (flag != 0)
          {
            ensureItemsIsMutable();
          }
        }
        else
        {
          ensureItemsIsMutable();
          this.items.addAll(ItemBatch.getItemsList(other));
        }
        onChanged();
        if (flag == 0) {
          break mergeItems;
        }
      }
      if (!ItemBatch.getItemsList(other).isEmpty())
      {
        // An empty field builder is disposed and replaced by the incoming list, which avoids
        // wrapping each message. A new builder is attached again only if
        // shouldUseFieldBuildersForItems() is true.
        if (this.itemsBuilder.isEmpty())
        {
          this.itemsBuilder.dispose();
          this.itemsBuilder = null;
          this.items = ItemBatch.getItemsList(other);
          this.bitField0 &= 0xFFFFFFFE;
          this.itemsBuilder = (ItemBatch.shouldUseFieldBuildersForItems() ? getItemsFieldBuilder() : null);
        }
        else
        {
          this.itemsBuilder.addAllMessages(ItemBatch.getItemsList(other));
        }
      }
    }
    if (this.extrasBuilder == null)
    {
      if (ItemBatch.getSecondaryItemsList(other).isEmpty())
      {
        // Unknown fields from the other message are merged on every exit path after the
        // default-instance check.
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      if (this.extras.isEmpty())
      {
        this.extras = ItemBatch.getSecondaryItemsList(other);
        this.bitField0 &= 0xFFFFFFFD;
        if (flag != 0)
        {
          ensureExtrasIsMutable();
        }
      }
      else
      {
        ensureExtrasIsMutable();
        this.extras.addAll(ItemBatch.getSecondaryItemsList(other));
      }
      onChanged();
      if (flag == 0)
      {
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }
    if (!ItemBatch.getSecondaryItemsList(other).isEmpty())
    {
      if (this.extrasBuilder.isEmpty())
      {
        this.extrasBuilder.dispose();
        this.extrasBuilder = null;
        this.extras = ItemBatch.getSecondaryItemsList(other);
        this.bitField0 &= 0xFFFFFFFD;
        this.extrasBuilder = (ItemBatch.shouldUseFieldBuildersForSecondaryItems() ? getExtrasFieldBuilder() : null);
      }
      else
      {
        this.extrasBuilder.addAllMessages(ItemBatch.getSecondaryItemsList(other));
      }
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  /**
   * The finally block merges whatever was parsed, even when parsing fails. Fields read before an
   * InvalidProtocolBufferException are therefore kept, and the exception still propagates. Any
   * other IOException leaves parsedMessage null, so nothing is merged.
   */
  public ItemListBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    ItemBatch parsedMessage = null;
    try
    {
      parsedMessage = (ItemBatch)ItemBatch.PARSER.parsePartialFrom(input, extensionRegistry);
      return this;
    }
    catch (InvalidProtocolBufferException e)
    {
      parsedMessage = (ItemBatch)e.getUnfinishedMessage();
      throw e;
    }
    finally
    {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
  }
  
  /**
   * Copy-on-write guard: it replaces the shared or frozen list with a new ArrayList only once,
   * until buildPartial, clear or clearItems resets bit 0x1.
   */
  private void ensureItemsIsMutable()
  {
    if ((this.bitField0 & 0x1) != 1)
    {
      this.items = new ArrayList(this.items);
      this.bitField0 |= 0x1;
    }
  }
  
  /**
   * Read-only view of items in either form. In list form the view wraps the live list, so it
   * reflects later writes until the next copy.
   */
  public List<ReportMessage> getRulesList()
  {
    if (this.itemsBuilder == null) {
      return Collections.unmodifiableList(this.items);
    }
    return this.itemsBuilder.getMessageList();
  }
  
  public int getRulesCount()
  {
    if (this.itemsBuilder == null) {
      return this.items.size();
    }
    return this.itemsBuilder.getCount();
  }
  
  public ReportMessage getRules(int index)
  {
    if (this.itemsBuilder == null) {
      return (ReportMessage)this.items.get(index);
    }
    return (ReportMessage)this.itemsBuilder.getMessage(index);
  }
  
  /**
   * In list form a null value throws NullPointerException before anything changes. The list is
   * made private before set, so a bad index throws IndexOutOfBoundsException from ArrayList rather
   * than an unsupported-operation error from the empty list.
   */
  public ItemListBuilder2 setItems(int index, ReportMessage value)
  {
    if (this.itemsBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.set(index, value);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, value);
    return this;
  }
  
  /**
   * The builder is built immediately, so later edits to builderForValue do not change the stored
   * item.
   */
  public ItemListBuilder2 setItems(int index, SnapshotBuilder2 builderForValue)
  {
    if (this.itemsBuilder == null)
    {
      ensureItemsIsMutable();
      this.items.set(index, builderForValue.build());
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, builderForValue.build());
    return this;
  }
  
  public ItemListBuilder2 addItems(ReportMessage value)
  {
    if (this.itemsBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.add(value);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(value);
    return this;
  }
  
  public ItemListBuilder2 addItems(int index, ReportMessage value)
  {
    if (this.itemsBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      this.items.add(index, value);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, value);
    return this;
  }
  
  public ItemListBuilder2 addItems(SnapshotBuilder2 builderForValue)
  {
    if (this.itemsBuilder == null)
    {
      ensureItemsIsMutable();
      this.items.add(builderForValue.build());
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(builderForValue.build());
    return this;
  }
  
  public ItemListBuilder2 addItems(int index, SnapshotBuilder2 builderForValue)
  {
    if (this.itemsBuilder == null)
    {
      ensureItemsIsMutable();
      this.items.add(index, builderForValue.build());
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, builderForValue.build());
    return this;
  }
  
  public ItemListBuilder2 addAllItems(Iterable<? extends ReportMessage> values)
  {
    if (this.itemsBuilder == null)
    {
      ensureItemsIsMutable();
      GeneratedMessage.Builder.addAll(values, this.items);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.itemsBuilder.addAllMessages(values);
    return this;
  }
  
  /**
   * Swaps in the shared empty list instead of clearing, so no copy is made and a list already held
   * by a built message is left untouched.
   */
  public ItemListBuilder2 clearItems()
  {
    if (this.itemsBuilder == null)
    {
      this.items = Collections.emptyList();
      this.bitField0 &= 0xFFFFFFFE;
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.itemsBuilder.clear();
    return this;
  }
  
  public ItemListBuilder2 removeItems(int index)
  {
    if (this.itemsBuilder == null)
    {
      ensureItemsIsMutable();
      this.items.remove(index);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.itemsBuilder.remove(index);
    return this;
  }
  
  /**
   * Calling this switches items to builder form for the rest of this builder's life. Edits through
   * the returned builder appear in the next build.
   */
  public SnapshotBuilder2 getItemsBuilder(int index)
  {
    return (SnapshotBuilder2)getItemsFieldBuilder().getBuilder(index);
  }
  
  public PropertyListOrBuilder2 getRuleOrBuilder(int index)
  {
    if (this.itemsBuilder == null) {
      return (PropertyListOrBuilder2)this.items.get(index);
    }
    return (PropertyListOrBuilder2)this.itemsBuilder.getMessageOrBuilder(index);
  }
  
  public List<? extends PropertyListOrBuilder2> getRuleOrBuilderList()
  {
    if (this.itemsBuilder != null) {
      return this.itemsBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.items);
  }
  
  /**
   * Appends a default ReportMessage and returns its builder. The new element exists in the field
   * even if the caller never edits it.
   */
  public SnapshotBuilder2 addItemsBuilder()
  {
    return (SnapshotBuilder2)getItemsFieldBuilder().addBuilder(ReportMessage.getDefaultInstance());
  }
  
  public SnapshotBuilder2 addItemsBuilder(int index)
  {
    return (SnapshotBuilder2)getItemsFieldBuilder().addBuilder(index, ReportMessage.getDefaultInstance());
  }
  
  public List<SnapshotBuilder2> getItemsBuilderList()
  {
    return getItemsFieldBuilder().getBuilderList();
  }
  
  /**
   * Passes along whether the list is already a private copy, so the RepeatedFieldBuilder knows
   * whether it may mutate it. The parent from getParentForChildren lets nested edits mark this
   * builder changed. items is nulled because the field builder now owns the data.
   */
  private RepeatedFieldBuilder<ReportMessage, SnapshotBuilder2, PropertyListOrBuilder2> getItemsFieldBuilder()
  {
    if (this.itemsBuilder == null)
    {
      this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField0 & 0x1) == 1, getParentForChildren(), isClean());
      this.items = null;
    }
    return this.itemsBuilder;
  }
  
  /**
   * Same copy-on-write rule as ensureItemsIsMutable, using bit 0x2 for extras.
   */
  private void ensureExtrasIsMutable()
  {
    if ((this.bitField0 & 0x2) != 2)
    {
      this.extras = new ArrayList(this.extras);
      this.bitField0 |= 0x2;
    }
  }
  
  /**
   * Reads extras, not items, despite the accessor name.
   */
  public List<ReportMessage> getItemsList()
  {
    if (this.extrasBuilder == null) {
      return Collections.unmodifiableList(this.extras);
    }
    return this.extrasBuilder.getMessageList();
  }
  
  public int getItemsCount()
  {
    if (this.extrasBuilder == null) {
      return this.extras.size();
    }
    return this.extrasBuilder.getCount();
  }
  
  public ReportMessage getItems(int index)
  {
    if (this.extrasBuilder == null) {
      return (ReportMessage)this.extras.get(index);
    }
    return (ReportMessage)this.extrasBuilder.getMessage(index);
  }
  
  /**
   * Mirrors setItems for extras: null is rejected in list form, and the list is copied before set.
   */
  public ItemListBuilder2 setExtras(int index, ReportMessage value)
  {
    if (this.extrasBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExtrasIsMutable();
      this.extras.set(index, value);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.extrasBuilder.setMessage(index, value);
    return this;
  }
  
  public ItemListBuilder2 setExtras(int index, SnapshotBuilder2 builderForValue)
  {
    if (this.extrasBuilder == null)
    {
      ensureExtrasIsMutable();
      this.extras.set(index, builderForValue.build());
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.extrasBuilder.setMessage(index, builderForValue.build());
    return this;
  }
  
  public ItemListBuilder2 addExtras(ReportMessage value)
  {
    if (this.extrasBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExtrasIsMutable();
      this.extras.add(value);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.extrasBuilder.addMessage(value);
    return this;
  }
  
  public ItemListBuilder2 addExtras(int index, ReportMessage value)
  {
    if (this.extrasBuilder == null)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExtrasIsMutable();
      this.extras.add(index, value);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.extrasBuilder.addMessage(index, value);
    return this;
  }
  
  public ItemListBuilder2 addExtras(SnapshotBuilder2 builderForValue)
  {
    if (this.extrasBuilder == null)
    {
      ensureExtrasIsMutable();
      this.extras.add(builderForValue.build());
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.extrasBuilder.addMessage(builderForValue.build());
    return this;
  }
  
  public ItemListBuilder2 addExtras(int index, SnapshotBuilder2 builderForValue)
  {
    if (this.extrasBuilder == null)
    {
      ensureExtrasIsMutable();
      this.extras.add(index, builderForValue.build());
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.extrasBuilder.addMessage(index, builderForValue.build());
    return this;
  }
  
  public ItemListBuilder2 addAllExtras(Iterable<? extends ReportMessage> values)
  {
    if (this.extrasBuilder == null)
    {
      ensureExtrasIsMutable();
      GeneratedMessage.Builder.addAll(values, this.extras);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.extrasBuilder.addAllMessages(values);
    return this;
  }
  
  /**
   * Swaps in the shared empty list and clears bit 0x2, so a list already handed to a built message
   * stays untouched.
   */
  public ItemListBuilder2 clearExtras()
  {
    if (this.extrasBuilder == null)
    {
      this.extras = Collections.emptyList();
      this.bitField0 &= 0xFFFFFFFD;
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.extrasBuilder.clear();
    return this;
  }
  
  public ItemListBuilder2 removeExtras(int index)
  {
    if (this.extrasBuilder == null)
    {
      ensureExtrasIsMutable();
      this.extras.remove(index);
      onChanged();
      if (AgentState.flowFlag == 0) {
        return this;
      }
    }
    this.extrasBuilder.remove(index);
    return this;
  }
  
  public SnapshotBuilder2 getExtrasBuilder(int index)
  {
    return (SnapshotBuilder2)getExtrasFieldBuilder().getBuilder(index);
  }
  
  public PropertyListOrBuilder2 getItemOrBuilder(int index)
  {
    if (this.extrasBuilder == null) {
      return (PropertyListOrBuilder2)this.extras.get(index);
    }
    return (PropertyListOrBuilder2)this.extrasBuilder.getMessageOrBuilder(index);
  }
  
  public List<? extends PropertyListOrBuilder2> getItemOrBuilderList()
  {
    if (this.extrasBuilder != null) {
      return this.extrasBuilder.getMessageOrBuilderList();
    }
    return Collections.unmodifiableList(this.extras);
  }
  
  public SnapshotBuilder2 addExtrasBuilder()
  {
    return (SnapshotBuilder2)getExtrasFieldBuilder().addBuilder(ReportMessage.getDefaultInstance());
  }
  
  public SnapshotBuilder2 addExtrasBuilder(int index)
  {
    return (SnapshotBuilder2)getExtrasFieldBuilder().addBuilder(index, ReportMessage.getDefaultInstance());
  }
  
  public List<SnapshotBuilder2> getExtrasBuilderList()
  {
    return getExtrasFieldBuilder().getBuilderList();
  }
  
  /**
   * Converts extras to builder form once and nulls the plain list. Every extras accessor then
   * routes through extrasBuilder.
   */
  private RepeatedFieldBuilder<ReportMessage, SnapshotBuilder2, PropertyListOrBuilder2> getExtrasFieldBuilder()
  {
    if (this.extrasBuilder == null)
    {
      this.extrasBuilder = new RepeatedFieldBuilder(this.extras, (this.bitField0 & 0x2) == 2, getParentForChildren(), isClean());
      this.extras = null;
    }
    return this.extrasBuilder;
  }
  
  static ItemListBuilder2 newBuilder()
  {
    return create();
  }
  
  /**
   * The parent is wrapped by BuilderParents.parent before it reaches the superclass; access is not
   * read.
   */
  ItemListBuilder2(Object parent, BuilderMarker access)
  {
    this(parent);
  }
}
