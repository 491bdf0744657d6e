/*
 * Builds PageSummary protobuf messages that carry an optional long id and a repeated list of
 * BatchEnvelope items. Bit 0x1 of messageFlags records whether the id is set, and bit 0x2 records
 * that the builder owns a private mutable copy of the items list. Items live in a plain list until
 * getItemsFieldBuilder moves them into a RepeatedFieldBuilder, after which every item accessor
 * uses that builder. buildPartial passes only the id-presence bit to the message and shares a
 * frozen items list, and mergeFromList copies the source's id when present and appends or takes
 * over its items.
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

public final class RecordListBuilder extends GeneratedMessage.Builder<RecordListBuilder> implements SpanGroupOrBuilder {
  /**
   * Bit 0x1 is id presence and bit 0x2 is items ownership; the ownership bit never reaches a built
   * message.
   */
  private int messageFlags;
  /**
   * Stays 0 while unset; hasLongValue, not this value, tells unset apart from an explicit 0.
   */
  private long longValue;
  private List<BatchEnvelope> items = Collections.emptyList();
  private RepeatedFieldBuilder<BatchEnvelope, ReportBuilder, RecordOrBuilder5> itemsBuilder;

  public static final Descriptors.Descriptor getRecordListDescriptor() {
    return ProtoDescriptors4.getPageSummaryDescriptor();
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors4.getPageSummaryFieldAccessorTable()
        .ensureFieldAccessorsInitialized(PageSummary.class, RecordListBuilder.class);
  }

  private RecordListBuilder() {
    this.maybeForceBuilderInitialization();
  }

  private RecordListBuilder(Object builderParent) {
    super(BuilderParents.parent(builderParent));
    this.maybeForceBuilderInitialization();
  }

  private void maybeForceBuilderInitialization() {
    if (PageSummary.shouldUseFieldBuilders()) {
      this.getItemsFieldBuilder();
    }
  }

  private static RecordListBuilder newBuilderInstance() {
    return new RecordListBuilder();
  }

  @Override
  public RecordListBuilder clear() {
    super.clear();
    this.longValue = 0L;
    // Clears only the id-presence bit; for example, flags 3 become 2.
    this.messageFlags = (-2 & this.messageFlags);
    if (this.itemsBuilder == null) {
      this.items = java.util.Collections.emptyList();
      // x & (-3 & x) equals x & ~2, so this clears only the items ownership bit.
      this.messageFlags &= (-3 & this.messageFlags);
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.clear();
    return this;
  }

  @Override
  public RecordListBuilder clone() {
    return newBuilderInstance().mergeFromList(this.buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors4.getPageSummaryDescriptor();
  }

  @Override
  public PageSummary getDefaultInstanceForType() {
    return PageSummary.getDefaultInstance();
  }

  @Override
  public PageSummary build() {
    PageSummary result = this.buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public PageSummary buildPartial() {
    PageSummary result = new PageSummary(this, null);
    // Only the presence bit is carried into the message's bitfield: flags 3 (id set, items owned)
    // give 1, and flags 2 give 0.
    int from_bitField0_ = this.messageFlags;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 1) == 1) {
      to_bitField0_ |= 1;
    }

    // The id is always copied, and without the presence bit the message treats the stored 0 as
    // unset.
    PageSummary.setId(result, this.longValue);
    if (this.itemsBuilder == null) {
      // Freezes the owned list and disowns it so the message keeps it unchanged; the builder's
      // next write copies first.
      if ((this.messageFlags & 2) == 2) {
        this.items = Collections.unmodifiableList(this.items);
        this.messageFlags &= (-3 & this.messageFlags);
      }
      PageSummary.setItems(result, this.items);
      if (AgentState.debugEnabled != 0) {
        PageSummary.setItems(result, this.itemsBuilder.build());
      }
    } else {
      PageSummary.setItems(result, this.itemsBuilder.build());
    }

    PageSummary.setBitField0(result, to_bitField0_);
    this.onBuilt();
    return result;
  }

  @Override
  public RecordListBuilder mergeFrom(Message other) {
    if (other instanceof PageSummary) {
      return (this.mergeFromList((PageSummary) other));
    }
    super.mergeFrom(other);
    return this;
  }

  /**
   * The default instance is skipped by identity, and the id is overwritten only when the source
   * has one, so a source without an id leaves this builder's id as it is.
   */
  public RecordListBuilder mergeFromList(PageSummary other) {
    int debugEnabled = AgentState.debugEnabled;
    if (other == PageSummary.getDefaultInstance()) {
      return this;
    }
    if (other.hasLongValue()) {
      this.setLongValue(other.getLongValue());
    }
    if (this.itemsBuilder == null) {
      if (!PageSummary.getItemsField(other).isEmpty()) {
        // When this builder has no items, it takes over the source's list without copying and
        // marks it not owned; otherwise it copies its own list, if needed, and appends.
        if (this.items.isEmpty()) {
          this.items = PageSummary.getItemsField(other);
          this.messageFlags &= (-3 & this.messageFlags);
          if (debugEnabled != 0) {
            this.ensureItemsMutable();
          }
        } else {
          this.ensureItemsMutable();
          this.items.addAll(PageSummary.getItemsField(other));
        }
        this.onChanged();
        // In list mode the merge ends here once unknown fields are merged.
        if (debugEnabled == 0) {
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }
      }
    }
    if (!PageSummary.getItemsField(other).isEmpty()) {
      // An empty field builder is disposed and the source list taken over, and a new field builder
      // is created only if PageSummary.isUsingFieldBuilders() is true.
      if (this.itemsBuilder.isEmpty()) {
        this.itemsBuilder.dispose();
        this.itemsBuilder = null;
        this.items = PageSummary.getItemsField(other);
        this.messageFlags = (-3 & this.messageFlags);
        this.itemsBuilder =
            PageSummary.isUsingFieldBuilders() ? this.getItemsFieldBuilder() : null;
      } else {
        this.itemsBuilder.addAllMessages(PageSummary.getItemsField(other));
        // Appends in field-builder mode and returns with the same unknown-field merge as the
        // common exit below.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
    }

    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public RecordListBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    PageSummary parsedMessage = null;
    try {
      // On a parse error the unfinished message is merged in the finally block before the
      // exception propagates, keeping the fields read so far.
      parsedMessage =
          (PageSummary) PageSummary.parser.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (PageSummary) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        this.mergeFromList(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Reads the presence bit, which setLongValue sets and clearLongValue clears.
   */
  public boolean hasLongValue() {
    return (this.messageFlags & 0x1) == 1;
  }

  public long getLongValue() {
    return this.longValue;
  }

  /**
   * Sets the presence bit along with the value, so setLongValue(0) still makes hasLongValue return
   * true.
   */
  public RecordListBuilder setLongValue(long value) {
    this.messageFlags |= 1;
    this.longValue = value;
    this.onChanged();
    return this;
  }

  public RecordListBuilder clearLongValue() {
    // Equivalent to clearing bit 0x1 alone; the value goes back to 0.
    this.messageFlags &= (-2 & this.messageFlags);
    this.longValue = 0L;
    this.onChanged();
    return this;
  }

  /**
   * Copy-on-write guard: items are copied once into an owned ArrayList, and later calls do nothing
   * while bit 0x2 stays set.
   */
  private void ensureItemsMutable() {
    if ((this.messageFlags & 2) != 2) {
      this.items = new ArrayList<BatchEnvelope>(
          this.items);
      this.messageFlags |= 2;
    }
  }

  public List<BatchEnvelope> getItemList() {
    if (this.itemsBuilder == null) {
      // Read-only view, so item changes must go through the methods that call onChanged.
      return Collections.unmodifiableList(this.items);
    } else {
      return this.itemsBuilder.getMessageList();
    }
  }

  public int getItemCount() {
    if (this.itemsBuilder == null) {
      return this.items.size();
    } else {
      return this.itemsBuilder.getCount();
    }
  }

  public BatchEnvelope getItem(int index) {
    if (this.itemsBuilder == null) {
      return this.items.get(index);
    } else {
      return this.itemsBuilder.getMessage(index);
    }
  }

  /**
   * Replaces the item at index, which must lie in 0..size-1; in list mode null is rejected before
   * any copy is made.
   */
  public RecordListBuilder setItem(int index, BatchEnvelope value) {
    if (this.itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.ensureItemsMutable();
      this.items.set(index, value);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, value);
    return this;
  }

  /**
   * The nested builder is built at call time, so later edits to itemBuilder are not seen here.
   */
  public RecordListBuilder setItemFromBuilder(int index,
      ReportBuilder itemBuilder) {
    if (this.itemsBuilder == null) {
      this.ensureItemsMutable();
      this.items.set(index, itemBuilder.build());
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.setMessage(index, itemBuilder.build());
    return this;
  }

  public RecordListBuilder addItem(BatchEnvelope value) {
    if (this.itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.ensureItemsMutable();
      this.items.add(value);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(value);
    return this;
  }

  /**
   * The index may equal the size, which appends; later items shift up by one.
   */
  public RecordListBuilder insertItem(int index, BatchEnvelope value) {
    if (this.itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.ensureItemsMutable();
      this.items.add(index, value);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, value);
    return this;
  }

  public RecordListBuilder addItemFromBuilder(ReportBuilder itemBuilder) {
    if (this.itemsBuilder == null) {
      this.ensureItemsMutable();
      this.items.add(itemBuilder.build());
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(itemBuilder.build());
    return this;
  }

  public RecordListBuilder insertItemFromBuilder(int index,
      ReportBuilder itemBuilder) {
    if (this.itemsBuilder == null) {
      this.ensureItemsMutable();
      this.items.add(index, itemBuilder.build());
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.addMessage(index, itemBuilder.build());
    return this;
  }

  /**
   * Appends the values in iteration order after the existing items.
   */
  public RecordListBuilder addAllItems(
      Iterable<? extends BatchEnvelope> values) {
    if (this.itemsBuilder == null) {
      this.ensureItemsMutable();
      addAll(values, this.items);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.addAllMessages(values);
    return this;
  }

  /**
   * Swaps in the shared empty list rather than clearing in place, because the old list may back a
   * built PageSummary.
   */
  public RecordListBuilder clearItems() {
    if (this.itemsBuilder == null) {
      this.items = java.util.Collections.emptyList();
      this.messageFlags &= (-3 & this.messageFlags);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.clear();
    return this;
  }

  /**
   * Copies the list first if it is shared, so removing an item never changes a message that was
   * already built.
   */
  public RecordListBuilder removeItem(int index) {
    if (this.itemsBuilder == null) {
      this.ensureItemsMutable();
      this.items.remove(index);
      this.onChanged();
      if (AgentState.debugEnabled == 0) {
        return this;
      }
    }
    this.itemsBuilder.remove(index);
    return this;
  }

  /**
   * Switches items to field-builder storage for good and returns the live nested builder for
   * index.
   */
  public ReportBuilder getItemBuilder(int index) {
    return this.getItemsFieldBuilder().getBuilder(index);
  }

  public RecordOrBuilder5 getItemOrBuilder(int index) {
    if (this.itemsBuilder == null) {
      return this.items.get(index);
    } else {
      return this.itemsBuilder.getMessageOrBuilder(index);
    }
  }

  public List<? extends RecordOrBuilder5> getItemOrBuilderList() {
    if (this.itemsBuilder != null) {
      return this.itemsBuilder.getMessageOrBuilderList();
    } else {
      return Collections.unmodifiableList(this.items);
    }
  }

  /**
   * Appends a default BatchEnvelope and returns its nested builder, whose edits appear in the next
   * build.
   */
  public ReportBuilder addItemBuilder() {
    return this.getItemsFieldBuilder().addBuilder(
        BatchEnvelope.getDefaultInstance());
  }

  public ReportBuilder insertItemBuilder(int index) {
    return this.getItemsFieldBuilder().addBuilder(index,
        BatchEnvelope.getDefaultInstance());
  }

  public List<ReportBuilder> getItemBuilderList() {
    return this.getItemsFieldBuilder().getBuilderList();
  }

  private RepeatedFieldBuilder<BatchEnvelope, ReportBuilder,
      RecordOrBuilder5> getItemsFieldBuilder() {
    if (this.itemsBuilder == null) {
      // Passes the ownership bit so RepeatedFieldBuilder knows whether it must copy before
      // mutating; items is then nulled so no stale list is read.
      this.itemsBuilder = new RepeatedFieldBuilder<>(this.items,
          (this.messageFlags & 2) == 2, this.getParentForChildren(),
          this.isClean());
      this.items = null;
    }
    return this.itemsBuilder;
  }

  static RecordListBuilder createBuilder() {
    return new RecordListBuilder();
  }

  /* synthetic */ RecordListBuilder(Object parent,
      BuilderMarker marker) {
    // The marker argument only gives this constructor a distinct signature; it delegates to the
    // parent-taking constructor.
    this(parent);
  }
}
