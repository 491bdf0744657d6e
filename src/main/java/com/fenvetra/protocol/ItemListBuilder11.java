/*
 * A protobuf message builder for ItemList, whose only field is a repeated list of Record values.
 * The records sit in one of two stores: the plain list items, where bit 0 of bitField says whether
 * this builder owns a private mutable copy, or a RepeatedFieldBuilder, which getItemsFieldBuilder
 * creates on first need and which then replaces items for good. Every mutator edits whichever
 * store is active. buildPartial freezes the plain list and hands it to a new ItemList. mergeList
 * and the stream parser append another list's records and merge its unknown fields.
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

public final class ItemListBuilder11 extends GeneratedMessage.Builder<ItemListBuilder11> implements MetricListOrBuilder {
      /**
       * Bit 0 set means items is an ArrayList this builder may write to directly. Clear means the
       * list may be shared with a built message, another ItemList or the empty-list constant, so
       * it must be copied before any write.
       */
      private int bitField;
      /**
       * Holds the records only while itemsBuilder is null. getItemsFieldBuilder sets it to null
       * once the records move into the field builder.
       */
      private List<Record> items = Collections.emptyList();
      /**
       * Null until nested builders are requested or ItemList.usesFieldBuilders() forces one at
       * construction. Once created it holds all records, and every getter and mutator delegates to
       * it.
       */
      private RepeatedFieldBuilder<Record, RecordBuilder9, RecordOrBuilder> itemsBuilder;
      public static final Descriptors.Descriptor getDescriptor() {
            return ProtoDescriptors3.getMessageDescriptor3();
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoDescriptors3.getAccessorTable3().ensureFieldAccessorsInitialized(ItemList.class, ItemListBuilder11.class);
      }

      private ItemListBuilder11() {
            this.maybeForceBuilderInitialization();
      }

      private ItemListBuilder11(Object parent) {
            super(BuilderParents.parent(parent));
            this.maybeForceBuilderInitialization();
      }

      /**
       * Switching to the field builder here, rather than on first use, means the plain-list paths
       * below are skipped for the builder's whole life.
       */
      private void maybeForceBuilderInitialization() {
            if (ItemList.usesFieldBuilders()) {
                  this.getItemsFieldBuilder();
            }

      }

      private static ItemListBuilder11 create() {
            return new ItemListBuilder11();
      }

      public ItemListBuilder11 clear() {
            super.clear();
            if (this.itemsBuilder == null) {
                  this.items = Collections.emptyList();
                  // -2 is every bit set except bit 0, so this clears only the ownership flag. For
                  // example, bitField 1 becomes 1 & -2 = 0.
                  this.bitField &= -2;
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            // In field-builder mode the records are cleared inside the field builder, and items
            // stays null.
            this.itemsBuilder.clear();
            return this;
      }

      public ItemListBuilder11 clone() {
            // Snapshots this builder through buildPartial and merges the result into a fresh
            // builder. This also freezes this builder's list, so its next edit copies first.
            return create().mergeList(this.buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
            return ProtoDescriptors3.getMessageDescriptor3();
      }

      public ItemList getDefaultInstanceForType() {
            return ItemList.getDefaultInstance();
      }

      /**
       * Builds without checking field presence first, then rejects the result only if
       * ItemList.isInitialized reports false.
       */
      public ItemList build() {
            ItemList result = this.buildPartial();
            if (!result.isInitialized()) {
                  throw newUninitializedMessageException(result);
            } else {
                  return result;
            }
      }

      public ItemList buildPartial() {
            ItemList result = new ItemList(this, null);
            int from_bitField = this.bitField;
            if (this.itemsBuilder == null) {
                  // Before building, the owned list is wrapped read-only and the ownership bit is
                  // cleared. The new message and this builder then share the same storage, and the
                  // builder's next edit goes through ensureItemsIsMutable and copies, leaving the
                  // built message unchanged.
                  if ((this.bitField & 1) == 1) {
                        this.items = Collections.unmodifiableList(this.items);
                        this.bitField &= -2;
                  }

                  ItemList.setItems(result, this.items);
                  if (AgentState.flowFlag == 0) {
                        this.onBuilt();
                        return result;
                  }
            }

            // In field-builder mode, the field builder produces the list of built records itself.
            ItemList.setItems(result, this.itemsBuilder.build());
            this.onBuilt();
            return result;
      }

      /**
       * Only another ItemList takes the fast path. Any other message type falls back to the
       * reflective merge in GeneratedMessage.Builder.
       */
      public ItemListBuilder11 mergeFrom(Message other) {
            if (other instanceof ItemList) {
                  return this.mergeList((ItemList)other);
            } else {
                  super.mergeFrom(other);
                  return this;
            }
      }

      /**
       * Appends other's records after this builder's own and then merges its unknown fields.
       * Merging the default instance changes nothing.
       */
      public ItemListBuilder11 mergeList(ItemList other) {
            int k = AgentState.flowFlag;
            if (other == ItemList.getDefaultInstance()) {
                  return this;
            } else {
                  if (this.itemsBuilder == null) {
                        // With no records to append, only the unknown fields are carried over.
                        if (ItemList.getItems(other).isEmpty()) {
                              this.mergeUnknownFields(other.getUnknownFields());
                              return this;
                        }

                        if (this.items.isEmpty()) {
                              // With an empty list of its own, the builder adopts other's list
                              // instead of copying it. Clearing the bit makes the first later edit
                              // copy it, so other is never modified.
                              this.items = ItemList.getItems(other);
                              this.bitField &= -2;
                              if (k != 0) {
                                    this.ensureItemsIsMutable();
                              }
                        } else {
                              // Records already exist here, so the builder takes ownership first
                              // and then appends, keeping its own records ahead of other's.
                              this.ensureItemsIsMutable();
                              this.items.addAll(ItemList.getItems(other));
                        }

                        this.onChanged();
                        if (k == 0) {
                              this.mergeUnknownFields(other.getUnknownFields());
                              return this;
                        }
                  }

                  if (!ItemList.getItems(other).isEmpty()) {
                        // An empty field builder is discarded and other's list is adopted as the
                        // plain store. A new field builder is created only if
                        // ItemList.usesFieldBuildersAlt() says so.
                        if (!this.itemsBuilder.isEmpty()) {
                              this.itemsBuilder.addAllMessages(ItemList.getItems(other));
                        } else {
                              this.itemsBuilder.dispose();
                              this.itemsBuilder = null;
                              this.items = ItemList.getItems(other);
                              this.bitField &= -2;
                              this.itemsBuilder = ItemList.usesFieldBuildersAlt() ? this.getItemsFieldBuilder() : null;
                        }
                  }

                  this.mergeUnknownFields(other.getUnknownFields());
                  return this;
            }
      }

      public final boolean isInitialized() {
            return true;
      }

      /**
       * Parses a whole ItemList from the stream and merges it as one unit, rather than field by
       * field.
       */
      public ItemListBuilder11 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ItemList parsedMessage = null;

            try {
                  parsedMessage = (ItemList)ItemList.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                  // Even when parsing fails, whatever was read before the error is merged in the
                  // finally block, and only then is the exception rethrown.
                  parsedMessage = (ItemList)e.getUnfinishedMessage();
                  throw e;
            } finally {
                  if (parsedMessage != null) {
                        this.mergeList(parsedMessage);
                  }

            }

            return this;
      }

      /**
       * Copy-on-write. If the bit is clear, the current contents are copied into a new ArrayList
       * and the bit is set, so later calls skip the copy. For example, after buildPartial clears
       * the bit, one addItem copies the list once, and a second addItem writes in place.
       */
      private void ensureItemsIsMutable() {
            if ((this.bitField & 1) != 1) {
                  this.items = new ArrayList(this.items);
                  this.bitField |= 1;
            }

      }

      /**
       * In plain-list mode the caller gets a read-only view, so the records can only change
       * through this builder's mutators.
       */
      public List<Record> getMetricsList() {
            return this.itemsBuilder == null ? Collections.unmodifiableList(this.items) : this.itemsBuilder.getMessageList();
      }

      public int getMetricsCount() {
            return this.itemsBuilder == null ? this.items.size() : this.itemsBuilder.getCount();
      }

      public Record getMetrics(int index) {
            return this.itemsBuilder == null ? (Record)this.items.get(index) : (Record)this.itemsBuilder.getMessage(index);
      }

      /**
       * Replaces an existing position. ArrayList.set throws for an index outside 0 to size minus
       * 1, and a null value is rejected before the list is touched.
       */
      public ItemListBuilder11 setItem(int index, Record value) {
            if (this.itemsBuilder == null) {
                  if (value == null) {
                        throw new NullPointerException();
                  }

                  this.ensureItemsIsMutable();
                  this.items.set(index, value);
                  this.onChanged();
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            this.itemsBuilder.setMessage(index, value);
            return this;
      }

      /**
       * Stores the record built from builderForValue at that moment. Later changes to that builder
       * do not reach this list.
       */
      public ItemListBuilder11 setItem(int index, RecordBuilder9 builderForValue) {
            if (this.itemsBuilder == null) {
                  this.ensureItemsIsMutable();
                  this.items.set(index, builderForValue.build());
                  this.onChanged();
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            this.itemsBuilder.setMessage(index, builderForValue.build());
            return this;
      }

      /**
       * Appends to the end after making sure the list is owned, and onChanged notifies any parent
       * builder.
       */
      public ItemListBuilder11 addItem(Record value) {
            if (this.itemsBuilder == null) {
                  if (value == null) {
                        throw new NullPointerException();
                  }

                  this.ensureItemsIsMutable();
                  this.items.add(value);
                  this.onChanged();
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            this.itemsBuilder.addMessage(value);
            return this;
      }

      /**
       * Inserts at index and shifts later records up. The index may equal the size, which appends.
       */
      public ItemListBuilder11 addItem(int index, Record value) {
            if (this.itemsBuilder == null) {
                  if (value == null) {
                        throw new NullPointerException();
                  }

                  this.ensureItemsIsMutable();
                  this.items.add(index, value);
                  this.onChanged();
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            this.itemsBuilder.addMessage(index, value);
            return this;
      }

      public ItemListBuilder11 addItem(RecordBuilder9 builderForValue) {
            if (this.itemsBuilder == null) {
                  this.ensureItemsIsMutable();
                  this.items.add(builderForValue.build());
                  this.onChanged();
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            this.itemsBuilder.addMessage(builderForValue.build());
            return this;
      }

      public ItemListBuilder11 addItem(int index, RecordBuilder9 builderForValue) {
            if (this.itemsBuilder == null) {
                  this.ensureItemsIsMutable();
                  this.items.add(index, builderForValue.build());
                  this.onChanged();
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            this.itemsBuilder.addMessage(index, builderForValue.build());
            return this;
      }

      /**
       * Takes ownership once, then appends every element of values in iteration order.
       */
      public ItemListBuilder11 addAllItems(Iterable<? extends Record> values) {
            if (this.itemsBuilder == null) {
                  this.ensureItemsIsMutable();
                  GeneratedMessage.Builder.addAll(values, this.items);
                  this.onChanged();
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            this.itemsBuilder.addAllMessages(values);
            return this;
      }

      /**
       * Swaps in the shared empty list instead of clearing in place, so a list already handed to a
       * built message stays intact. The cleared bit forces a copy on the next add.
       */
      public ItemListBuilder11 clearItems() {
            if (this.itemsBuilder == null) {
                  this.items = Collections.emptyList();
                  this.bitField &= -2;
                  this.onChanged();
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            this.itemsBuilder.clear();
            return this;
      }

      /**
       * Removes one position and shifts later records down. An out-of-range index makes
       * ArrayList.remove throw.
       */
      public ItemListBuilder11 removeItem(int index) {
            if (this.itemsBuilder == null) {
                  this.ensureItemsIsMutable();
                  this.items.remove(index);
                  this.onChanged();
                  if (AgentState.flowFlag == 0) {
                        return this;
                  }
            }

            this.itemsBuilder.remove(index);
            return this;
      }

      /**
       * Asking for a nested builder switches the whole field to field-builder mode for the rest of
       * this builder's life.
       */
      public RecordBuilder9 getItemBuilder(int index) {
            return (RecordBuilder9)this.getItemsFieldBuilder().getBuilder(index);
      }

      public RecordOrBuilder getMetricsOrBuilder(int index) {
            return this.itemsBuilder == null ? (RecordOrBuilder)this.items.get(index) : (RecordOrBuilder)this.itemsBuilder.getMessageOrBuilder(index);
      }

      public List<? extends RecordOrBuilder> getMetricsOrBuilderList() {
            return this.itemsBuilder != null ? this.itemsBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.items);
      }

      /**
       * Appends a default Record and returns its builder, so the caller can fill it in place.
       */
      public RecordBuilder9 addItemBuilder() {
            return (RecordBuilder9)this.getItemsFieldBuilder().addBuilder(Record.getDefaultInstance());
      }

      public RecordBuilder9 addItemBuilder(int index) {
            return (RecordBuilder9)this.getItemsFieldBuilder().addBuilder(index, Record.getDefaultInstance());
      }

      public List<RecordBuilder9> getItemBuilderList() {
            return this.getItemsFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilder<Record, RecordBuilder9, RecordOrBuilder> getItemsFieldBuilder() {
            if (this.itemsBuilder == null) {
                  // Passes the ownership bit so the field builder knows whether it may use items
                  // directly or must copy it first, along with the parent to notify and the
                  // builder's current clean state.
                  this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 1) == 1, this.getParentForChildren(), this.isClean());
                  // Nulling items leaves the field builder as the only store of records.
                  this.items = null;
            }

            return this.itemsBuilder;
      }

      static ItemListBuilder11 newBuilder() {
            return create();
      }

      /**
       * The marker parameter only separates this constructor's signature. It delegates to the
       * parent-taking constructor.
       */
      ItemListBuilder11(Object parent, BuilderMarker marker) {
            this(parent);
      }

}
