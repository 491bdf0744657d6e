/*
 * Builds EntryList messages that hold one repeated field of NameValueSet entries. The list lives
 * in one of two places: items, a plain List, or, once getItemsFieldBuilder has run, itemsBuilder,
 * a RepeatedFieldBuilder that then owns the entries while items is nulled. Accessors and mutators
 * pick the holder by testing itemsBuilder for null. Bit value 1 of bitField0_ means items is this
 * builder's own mutable ArrayList, so ensureItemsIsMutable copies only once before the first
 * in-place change. buildPartial hands the list to the new EntryList and drops that bit, and
 * mergeFromResponse, used by both merge paths, appends the other message's entries.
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

public final class ScheduleListBuilder extends GeneratedMessage.Builder<ScheduleListBuilder> implements ItemGroupOrBuilder {
   /**
    * Bit value 1 marks items as this builder's own ArrayList; while it is clear, items may be the
    * shared empty list or a list taken from another message or a built result.
    */
   private int bitField0_;
   /**
    * Starts as the immutable empty list; the first add replaces it with a copy through
    * ensureItemsIsMutable.
    */
   private List<NameValueSet> items = Collections.emptyList();
   private RepeatedFieldBuilder<NameValueSet, DetailsInfoBuilder, NameValueSetOrBuilder> itemsBuilder;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors4.getEntryListDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors4.getEntryListAccessorTable().ensureFieldAccessorsInitialized(EntryList.class, ScheduleListBuilder.class);
   }

   private ScheduleListBuilder() {
      this.maybeForceBuilderInitialization();
   }

   private ScheduleListBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.maybeForceBuilderInitialization();
   }

   /**
    * When EntryList.useFieldBuilders() is true, the repeated field builder is created at
    * construction, so items is never the active holder.
    */
   private void maybeForceBuilderInitialization() {
      if (EntryList.useFieldBuilders()) {
         this.getItemsFieldBuilder();
      }

   }

    static ScheduleListBuilder create() {
      return new ScheduleListBuilder();
   }

   @Override
   public ScheduleListBuilder clear() {
      super.clear();
      if (this.itemsBuilder == null) {
         this.items = Collections.emptyList();
         // The empty list is immutable and not owned, so the ownership bit is dropped together
         // with the old list.
         this.bitField0_ &= -2;
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.clear();
      return this;
   }

   @Override
   public ScheduleListBuilder clone() {
      // Copies by building a partial message and merging it into a fresh builder; that merge takes
      // the entry list as is rather than copying each entry.
      return create().mergeFromResponse(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors4.getEntryListDescriptor();
   }

   @Override
   public EntryList getDefaultInstanceForType() {
      return EntryList.getDefaultInstance();
   }

   @Override
   public EntryList build() {
      EntryList result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public EntryList buildPartial() {
      EntryList result = new EntryList(this, null);
      int from_bitField0_ = this.bitField0_;
      if (this.itemsBuilder == null) {
         // An owned list is wrapped unmodifiable and the ownership bit is cleared, so the built
         // message and this builder share the list and the next edit copies it first. Example: add
         // one entry, build, then add another: the second add copies the one-entry list, and the
         // built message keeps one entry.
         if ((this.bitField0_ & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0_ &= -2;
         }

         EntryList.setEntries(result, this.items);
         if (AgentState.controlFlag != 0) {
            EntryList.setEntries(result, this.itemsBuilder.build());
         }
      } else {
         EntryList.setEntries(result, this.itemsBuilder.build());
      }

      this.onBuilt();
      return result;
   }

   @Override
   public ScheduleListBuilder mergeFrom(Message other) {
      if (other instanceof EntryList) {
         return this.mergeFromResponse((EntryList)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public ScheduleListBuilder mergeFromResponse(EntryList other) {
      int flag = AgentState.controlFlag;
      // Identity check against the default instance: merging an empty message returns at once
      // without touching items or unknown fields.
      if (other == EntryList.getDefaultInstance()) {
         return this;
      } else {
         if (this.itemsBuilder == null) {
            // Plain-list path: if this list is empty, other's list is adopted without copying and
            // the bit is cleared because the list is not owned; otherwise the list is made mutable
            // and other's entries are appended after the existing ones.
            if (!EntryList.getEntriesField(other).isEmpty()) {
               if (this.items.isEmpty()) {
                  this.items = EntryList.getEntriesField(other);
                  this.bitField0_ &= -2;
                  if (flag != 0) {
                     this.ensureItemsIsMutable();
                  }
               } else {
                  this.ensureItemsIsMutable();
                  this.items.addAll(EntryList.getEntriesField(other));
               }

               this.onChanged();
               if (flag == 0) {
                  this.mergeUnknownFields(other.getUnknownFields());
                  return this;
               }
            }
         }

         // Builder path: an empty builder is disposed and other's list adopted, and a new builder
         // is made only when EntryList.shouldUseFieldBuilders() is true; a non-empty builder
         // appends the entries.
         if (!EntryList.getEntriesField(other).isEmpty()) {
            if (this.itemsBuilder.isEmpty()) {
               this.itemsBuilder.dispose();
               this.itemsBuilder = null;
               this.items = EntryList.getEntriesField(other);
               this.bitField0_ &= -2;
               this.itemsBuilder = EntryList.shouldUseFieldBuilders() ? this.getItemsFieldBuilder() : null;
            } else {
               this.itemsBuilder.addAllMessages(EntryList.getEntriesField(other));
            }
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   @Override
   public ScheduleListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      EntryList parsedMessage = null;

      try {
         parsedMessage = (EntryList)EntryList.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // On a parse error, the entries read so far are still merged by the finally block before
         // the exception propagates.
         parsedMessage = (EntryList)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeFromResponse(parsedMessage);
         }

      }

      return this;
   }

   /**
    * Copy-on-write: copies into a new ArrayList only while the bit is clear, then sets it, so
    * later calls do nothing until a build or clear drops the bit again.
    */
   private void ensureItemsIsMutable() {
      if ((this.bitField0_ & 1) != 1) {
         this.items = new ArrayList<>(this.items);
         this.bitField0_ |= 1;
      }

   }

   public List<NameValueSet> getItemsList() {
      // The plain-list view is wrapped unmodifiable so callers cannot change items without going
      // through ensureItemsIsMutable.
      return this.itemsBuilder == null ? Collections.unmodifiableList(this.items) : this.itemsBuilder.getMessageList();
   }

   public int getItemsCount() {
      return this.itemsBuilder == null ? this.items.size() : this.itemsBuilder.getCount();
   }

   public NameValueSet getItems(int index) {
      return this.itemsBuilder == null ? this.items.get(index) : (NameValueSet)this.itemsBuilder.getMessage(index);
   }

   /**
    * Replaces an existing entry; on the plain-list path an index outside 0 to size-1 makes
    * List.set throw IndexOutOfBoundsException.
    */
   public ScheduleListBuilder setItem(int index, NameValueSet value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.set(index, value);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, value);
      return this;
   }

   public ScheduleListBuilder setItem(int index, DetailsInfoBuilder builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.set(index, builderForValue.build());
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends at the end; the indexed overloads below insert instead, shifting later entries up by
    * one, and there index may equal the current size.
    */
   public ScheduleListBuilder addItem(NameValueSet value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.add(value);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(value);
      return this;
   }

   public ScheduleListBuilder addItem(int index, NameValueSet value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.add(index, value);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, value);
      return this;
   }

   public ScheduleListBuilder addItem(DetailsInfoBuilder builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.add(builderForValue.build());
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(builderForValue.build());
      return this;
   }

   public ScheduleListBuilder addItem(int index, DetailsInfoBuilder builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.add(index, builderForValue.build());
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends every element of values in iteration order after the existing entries.
    */
   public ScheduleListBuilder addAllItems(Iterable<? extends NameValueSet> values) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         GeneratedMessage.Builder.addAll(values, this.items);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.addAllMessages(values);
      return this;
   }

   public ScheduleListBuilder clearItems() {
      if (this.itemsBuilder == null) {
         // Resets to the shared empty list and clears the ownership bit, since that list must
         // never be modified.
         this.items = Collections.emptyList();
         this.bitField0_ &= -2;
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.clear();
      return this;
   }

   /**
    * Removes the entry at index and shifts later entries down by one, so the count drops by one.
    */
   public ScheduleListBuilder removeItem(int index) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.remove(index);
         this.onChanged();
         if (AgentState.controlFlag == 0) {
            return this;
         }
      }

      this.itemsBuilder.remove(index);
      return this;
   }

   /**
    * Asking for an element's builder permanently switches the whole field to itemsBuilder.
    */
   public DetailsInfoBuilder getItemBuilder(int index) {
      return (DetailsInfoBuilder)this.getItemsFieldBuilder().getBuilder(index);
   }

   public NameValueSetOrBuilder getItemsOrBuilder(int index) {
      return this.itemsBuilder == null ? this.items.get(index) : (NameValueSetOrBuilder)this.itemsBuilder.getMessageOrBuilder(index);
   }

   public List<? extends NameValueSetOrBuilder> getItemsOrBuilderList() {
      return this.itemsBuilder != null ? this.itemsBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.items);
   }

   /**
    * Appends a default NameValueSet and returns its builder, so edits made through it show up in
    * this list.
    */
   public DetailsInfoBuilder addItemBuilder() {
      return (DetailsInfoBuilder)this.getItemsFieldBuilder().addBuilder(NameValueSet.obtainDefaultInstance());
   }

   public DetailsInfoBuilder addItemBuilder(int index) {
      return (DetailsInfoBuilder)this.getItemsFieldBuilder().addBuilder(index, NameValueSet.obtainDefaultInstance());
   }

   public List<DetailsInfoBuilder> getItemBuilderList() {
      return this.getItemsFieldBuilder().getBuilderList();
   }

   private RepeatedFieldBuilder<NameValueSet, DetailsInfoBuilder, NameValueSetOrBuilder> getItemsFieldBuilder() {
      if (this.itemsBuilder == null) {
         // Passes the ownership bit so that the RepeatedFieldBuilder knows whether it may change
         // items in place or must copy it first; items is then nulled so that only the builder
         // holds the entries.
         this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
         this.items = null;
      }

      return this.itemsBuilder;
   }

   // Package-level factory for a new builder.
   static ScheduleListBuilder newBuilderInstance() {
      return create();
   }

   // Package-level constructor; the marker argument is not used.
   ScheduleListBuilder(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
