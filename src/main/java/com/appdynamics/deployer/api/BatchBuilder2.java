/*
 * Builds ItemList messages whose one field is a repeated list of NamedItemsMessage entries, in the
 * protobuf generated-builder style. The field lives in one of two forms. While itemsBuilder is
 * null it is a plain list in items. Once a nested builder is requested, getItemsFieldBuilder moves
 * the list into a RepeatedFieldBuilder and nulls items, so every accessor checks itemsBuilder
 * first. Bit 1 of bitField0 marks items as a private mutable copy, which lets built messages and
 * merged messages share a list until the next edit copies it. Parsing, cloning and typed merging
 * all go through mergeBatch.
 */
package com.appdynamics.deployer.api;

import com.fenvetra.protocol.BuilderParents;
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
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class BatchBuilder2 extends GeneratedMessage.Builder<BatchBuilder2> implements ItemListOrBuilder {
   /**
    * Only the lowest bit is used: set when items is a private ArrayList that may be changed in
    * place, clear when the list may be shared with a message or be immutable.
    */
   private int bitField0;
   /**
    * Starts as the shared immutable empty list with bit 1 clear, so the first add goes through
    * ensureItemsIsMutable and gets a real ArrayList.
    */
   private List<NamedItemsMessage> items = Collections.emptyList();
   /**
    * Once non-null, this holds the field and items is null, so the plain list must not be read.
    */
   private RepeatedFieldBuilder<NamedItemsMessage, ItemListBuilder, TextContainerOrBuilder> itemsBuilder;

   public static final Descriptor getDescriptor() {
      return ApiDescriptors.getFirstMessageDescriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ApiDescriptors.getFirstMessageAccessorTable().ensureFieldAccessorsInitialized(ItemList.class, BatchBuilder2.class);
   }

   private BatchBuilder2() {
      this.maybeForceBuilders();
   }

   private BatchBuilder2(Object parent) {
      super(BuilderParents.parent(parent));
      this.maybeForceBuilders();
   }

   /**
    * When ItemList.alwaysUseFieldBuilders() is true, the field builder is created at construction
    * and the plain-list form is skipped entirely.
    */
   private void maybeForceBuilders() {
      if(ItemList.alwaysUseFieldBuilders()) {
         this.getItemsFieldBuilder();
      }

   }

   private static BatchBuilder2 create() {
      return new BatchBuilder2();
   }

   @Override
   public BatchBuilder2 clear() {
      super.clear();
      if(this.itemsBuilder == null) {
         this.items = Collections.emptyList();
         // -2 is ~1, so this clears only the mutability bit, marking the shared empty list as one
         // that must be copied before any edit.
         this.bitField0 &= -2;
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.clear();
      return this;
   }

   @Override
   public BatchBuilder2 clone() {
      // Snapshots through buildPartial and merges into a fresh builder; in the plain-list form the
      // clone adopts the built list and copies it only on its own first edit.
      return create().mergeBatch(this.buildPartial());
   }

   public Descriptor getDescriptorForType() {
      return ApiDescriptors.getFirstMessageDescriptor();
   }

   @Override
   public ItemList getDefaultInstanceForType() {
      return ItemList.getDefaultInstance();
   }

   @Override
   public ItemList build() {
      ItemList result = this.buildPartial();
      // Any entry whose required fields are missing makes build throw; buildPartial returns the
      // same message without this check.
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public ItemList buildPartial() {
      ItemList result = new ItemList(this, (BuilderAccess)null);
      int from_bitField0_ = this.bitField0;
      if(this.itemsBuilder == null) {
         if((this.bitField0 & 1) == 1) {
            // Freezing the list and clearing bit 1 means this builder's next edit copies it, so
            // the message being returned never sees later changes.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -2;
         }

         ItemList.setItems(result, this.items);
         if(AgentState.flag != 0) {
            ItemList.setItems(result, this.itemsBuilder.build());
         }
      } else {
         // The RepeatedFieldBuilder turns each nested builder into a message and returns the
         // resulting list.
         ItemList.setItems(result, this.itemsBuilder.build());
      }

      // Marks the builder clean so that a later change is reported again to a parent builder.
      this.onBuilt();
      return result;
   }

   @Override
   public BatchBuilder2 mergeFrom(Message other) {
      // ItemList takes the typed path; any other message falls back to the superclass's
      // descriptor-driven merge.
      return other instanceof ItemList?this.mergeBatch((ItemList)other):super.mergeFrom(other);
   }

   public BatchBuilder2 mergeBatch(ItemList other) {
      int t = AgentState.flag;
      // Identity check: merging the default instance changes nothing, not even unknown fields.
      if(other == ItemList.getDefaultInstance()) {
         return this;
      } else {
         if(this.itemsBuilder == null) {
            if(!ItemList.getItemsRaw(other).isEmpty()) {
               // With no entries of our own, other's list is adopted without copying and bit 1
               // cleared. For example, merging a 3-entry message into an empty builder copies
               // nothing, and a later addItems then copies all 3 into a new ArrayList before
               // appending the fourth.
               if(this.items.isEmpty()) {
                  this.items = ItemList.getItemsRaw(other);
                  this.bitField0 &= -2;
                  if(t != 0) {
                     this.ensureItemsIsMutable();
                  }
               } else {
                  // Otherwise our entries are copied if needed and other's entries are appended
                  // after them, keeping their order.
                  this.ensureItemsIsMutable();
                  this.items.addAll(ItemList.getItemsRaw(other));
               }

               this.onChanged();
               if(t == 0) {
                  this.mergeUnknownFields(other.getUnknownFields());
                  return this;
               }
            }
         }

         if(!ItemList.getItemsRaw(other).isEmpty()) {
            // An empty field builder is thrown away so other's list can be adopted as a plain
            // list. A new field builder is created only if alwaysUseFieldBuildersForItems()
            // requires it.
            if(this.itemsBuilder.isEmpty()) {
               this.itemsBuilder.dispose();
               this.itemsBuilder = null;
               this.items = ItemList.getItemsRaw(other);
               this.bitField0 &= -2;
               this.itemsBuilder = ItemList.alwaysUseFieldBuildersForItems()?this.getItemsFieldBuilder():null;
            } else {
               // Other's entries are appended after the existing nested builders.
               this.itemsBuilder.addAllMessages(ItemList.getItemsRaw(other));
            }
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      int t = AgentState.flag;

      // Checks entries in order and returns false on the first one that is not initialized; an
      // empty list counts as initialized.
      for(int i = 0; i < this.getItemsCount(); ++i) {
         if(!this.getItems(i).isInitialized()) {
            return false;
         }

         if(t != 0) {
            break;
         }
      }

      return true;
   }

   @Override
   public BatchBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // The finally block merges whatever was decoded before the exception propagates, including
      // the unfinished message carried by InvalidProtocolBufferException. A truncated stream
      // therefore still leaves its decoded entries in this builder.
      ItemList parsedMessage = null;

      try {
         parsedMessage = (ItemList)ItemList.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (ItemList)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsedMessage != null) {
            this.mergeBatch(parsedMessage);
         }

      }

      return this;
   }

   /**
    * Copy-on-write: the list is copied only when bit 1 is clear, so repeated edits after the first
    * reuse the same ArrayList.
    */
   private void ensureItemsIsMutable() {
      if((this.bitField0 & 1) != 1) {
         this.items = new ArrayList<>(this.items);
         this.bitField0 |= 1;
      }

   }

   public List<NamedItemsMessage> getItemsList() {
      // The plain form is returned as a read-only view, so callers cannot change the builder's
      // list behind its back.
      return this.itemsBuilder == null?Collections.unmodifiableList(this.items):this.itemsBuilder.getMessageList();
   }

   public int getItemsCount() {
      return this.itemsBuilder == null?this.items.size():this.itemsBuilder.getCount();
   }

   public NamedItemsMessage getItems(int index) {
      return this.itemsBuilder == null?(NamedItemsMessage)this.items.get(index):(NamedItemsMessage)this.itemsBuilder.getMessage(index);
   }

   public BatchBuilder2 setItems(int index, NamedItemsMessage value) {
      if(this.itemsBuilder == null) {
         // Null entries are refused before the list is copied or touched.
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.set(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, value);
      return this;
   }

   public BatchBuilder2 setItemsBuilder(int index, ItemListBuilder builderForValue) {
      if(this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         // builderForValue.build() throws if the nested message is missing required fields, and
         // nothing is stored in that case.
         this.items.set(index, builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   public BatchBuilder2 addItems(NamedItemsMessage value) {
      if(this.itemsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.add(value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(value);
      return this;
   }

   public BatchBuilder2 addItems(int index, NamedItemsMessage value) {
      if(this.itemsBuilder == null) {
         if(value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.add(index, value);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, value);
      return this;
   }

   public BatchBuilder2 addItemsBuilder(ItemListBuilder builderForValue) {
      if(this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.add(builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(builderForValue.build());
      return this;
   }

   public BatchBuilder2 addItemsBuilder(int index, ItemListBuilder builderForValue) {
      if(this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.add(index, builderForValue.build());
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   public BatchBuilder2 addAllItems(Iterable<? extends NamedItemsMessage> values) {
      if(this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         // Copies first, then appends every element of values through the inherited addAll helper.
         addAll(values, this.items);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addAllMessages(values);
      return this;
   }

   public BatchBuilder2 clearItems() {
      if(this.itemsBuilder == null) {
         // Resets to the shared empty list rather than clearing in place, since the current list
         // may be shared with a built message.
         this.items = Collections.emptyList();
         this.bitField0 &= -2;
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.clear();
      return this;
   }

   public BatchBuilder2 removeItems(int index) {
      if(this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         // An index outside 0 to size-1 makes the list throw IndexOutOfBoundsException.
         this.items.remove(index);
         this.onChanged();
         if(AgentState.flag == 0) {
            return this;
         }
      }

      this.itemsBuilder.remove(index);
      return this;
   }

   public ItemListBuilder getItemsBuilder(int index) {
      // Requesting a nested builder switches the field to builder form for the rest of this
      // builder's life; edits to the returned builder appear in the next build.
      return (ItemListBuilder)this.getItemsFieldBuilder().getBuilder(index);
   }

   public TextContainerOrBuilder getItemsOrBuilder(int index) {
      return this.itemsBuilder == null?(TextContainerOrBuilder)this.items.get(index):(TextContainerOrBuilder)this.itemsBuilder.getMessageOrBuilder(index);
   }

   public List<? extends TextContainerOrBuilder> getItemsOrBuilderList() {
      return this.itemsBuilder != null?this.itemsBuilder.getMessageOrBuilderList():Collections.unmodifiableList(this.items);
   }

   public ItemListBuilder addItemsBuilder() {
      // Appends a new entry started from NamedItemsMessage's default instance and returns its
      // builder for in-place editing.
      return (ItemListBuilder)this.getItemsFieldBuilder().addBuilder(NamedItemsMessage.getDefaultInstance());
   }

   public ItemListBuilder addItemsBuilder(int index) {
      return (ItemListBuilder)this.getItemsFieldBuilder().addBuilder(index, NamedItemsMessage.getDefaultInstance());
   }

   public List<ItemListBuilder> getItemsBuilderList() {
      return this.getItemsFieldBuilder().getBuilderList();
   }

   private RepeatedFieldBuilder<NamedItemsMessage, ItemListBuilder, TextContainerOrBuilder> getItemsFieldBuilder() {
      if(this.itemsBuilder == null) {
         // The list is handed over together with whether it is already a private copy (bit 1), so
         // the RepeatedFieldBuilder knows whether it must copy before changing it. isClean tells
         // it whether changes need reporting to a parent, and nulling items leaves a single owner
         // of the data.
         this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField0 & 1) == 1, this.getParentForChildren(), this.isClean());
         this.items = null;
      }

      return this.itemsBuilder;
   }

   static BatchBuilder2 newInstance() {
      return create();
   }

   /**
    * The access argument is not read; it only gives this package-visible constructor its own
    * signature.
    */
   BatchBuilder2(Object parent, BuilderAccess access) {
      this(parent);
   }
}
