/*
 * Mutable builder for a message holding a required type, which defaults to ALL, and a repeated
 * list of long ids. bitField0 tracks two facts: bit 1 records that a type was set, and bit 2
 * records that entries is a private ArrayList this builder may change. The list is copied on
 * write, so a list adopted from another message or handed to a built message is never changed in
 * place. buildPartial hands the current list over and clears bit 2, so the next edit copies the
 * list again.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.appdynamics.rest.api.RestAPI.TierAffectedEntities.TierAffectedEntityType;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessage.Builder;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class TierAffectedEntitiesBuilder extends Builder<TierAffectedEntitiesBuilder> implements AffectedEntitiesOrBuilder {
   /**
    * Bit 1 means a type was set; bit 2 means entries is a builder-owned mutable list.
    */
   private int bitField0;
   private TierAffectedEntityType type;
   private List<Long> entries;

   public static final Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor36();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable36().ensureFieldAccessorsInitialized(TierAffectedEntityFilter.class, TierAffectedEntitiesBuilder.class);
   }

   private TierAffectedEntitiesBuilder() {
      // These defaults match what clearType and clearEntries restore.
      this.type = TierAffectedEntityType.ALL;
      this.entries = Collections.emptyList();
      this.maybeForceBuilders();
   }

   private TierAffectedEntitiesBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.type = TierAffectedEntityType.ALL;
      this.entries = Collections.emptyList();
      this.maybeForceBuilders();
   }

   private void maybeForceBuilders() {
      if (TierAffectedEntityFilter.useFieldBuilders()) {
         ;
      }

   }

   private static TierAffectedEntitiesBuilder newBuilderInstance() {
      return new TierAffectedEntitiesBuilder();
   }

   public TierAffectedEntitiesBuilder clear() {
      super.clear();
      this.type = TierAffectedEntityType.ALL;
      // -2 is all ones except bit 1, so this clears only the type bit, and -3 below clears only
      // the ownership bit, e.g. 3 & -2 = 2, then 2 & -3 = 0.
      this.bitField0 &= -2;
      this.entries = Collections.emptyList();
      this.bitField0 &= -3;
      return this;
   }

   public TierAffectedEntitiesBuilder clone() {
      return newBuilderInstance().mergeFromEntities(this.buildPartial());
   }

   public Descriptor getDescriptorForType() {
      return ProtoDescriptors.getDescriptor36();
   }

   public TierAffectedEntityFilter getDefaultInstanceForType() {
      return TierAffectedEntityFilter.getDefaultInstance();
   }

   public TierAffectedEntityFilter build() {
      TierAffectedEntityFilter result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Only the type presence bit is carried into the message, because bit 2 is builder bookkeeping.
    * The type is assigned even when unset, so the message then holds ALL with its presence bit
    * clear.
    */
   public TierAffectedEntityFilter buildPartial() {
      TierAffectedEntityFilter result = new TierAffectedEntityFilter(this, (BuilderTag)null);
      int fromBits = this.bitField0;
      int toBits = 0;
      if ((fromBits & 1) == 1) {
         toBits |= 1;
      }

      TierAffectedEntityFilter.assignType(result, this.type);
      // The list is now shared with the built message, so it is frozen and ownership is dropped;
      // later edits here copy it instead of altering that message.
      if ((this.bitField0 & 2) == 2) {
         this.entries = Collections.unmodifiableList(this.entries);
         this.bitField0 &= -3;
      }

      TierAffectedEntityFilter.assignIds(result, this.entries);
      TierAffectedEntityFilter.assignBitField(result, toBits);
      this.onBuilt();
      return result;
   }

   public TierAffectedEntitiesBuilder mergeFrom(Message other) {
      if (other instanceof TierAffectedEntityFilter) {
         return this.mergeFromEntities((TierAffectedEntityFilter)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   /**
    * The type is overwritten only when the other message has one. Ids are appended: if ours is
    * empty, the other list is adopted without copying and ownership stays cleared; otherwise ours
    * is made mutable first, e.g. [5] merged with [7, 8] gives [5, 7, 8].
    */
   public TierAffectedEntitiesBuilder mergeFromEntities(TierAffectedEntityFilter other) {
      if (other == TierAffectedEntityFilter.getDefaultInstance()) {
         return this;
      }

      if (other.hasType()) {
         this.setType(other.getType());
      }

      if (!TierAffectedEntityFilter.accessIds(other).isEmpty()) {
         if (this.entries.isEmpty()) {
            this.entries = TierAffectedEntityFilter.accessIds(other);
            this.bitField0 &= -3;
            if (AgentState.controlFlag != 0) {
               this.ensureEntriesMutable();
            }
         } else {
            this.ensureEntriesMutable();
            this.entries.addAll(TierAffectedEntityFilter.accessIds(other));
         }

         this.onChanged();
      }

      this.mergeUnknownFields(other.getUnknownFields());
      return this;
   }

   /**
    * Only the type is required; an empty id list still passes.
    */
   public final boolean isInitialized() {
      if (!this.hasType()) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * If parsing fails, the partial message carried by the exception is still merged in the finally
    * block before the error is rethrown.
    */
   public TierAffectedEntitiesBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      TierAffectedEntityFilter parsed = null;

      try {
         parsed = (TierAffectedEntityFilter)TierAffectedEntityFilter.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsed = (TierAffectedEntityFilter)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsed != null) {
            this.mergeFromEntities(parsed);
         }

      }

      return this;
   }

   public boolean hasType() {
      return (this.bitField0 & 1) == 1;
   }

   public TierAffectedEntityType getType() {
      return this.type;
   }

   /**
    * Null is rejected before any field changes, so the builder's state stays as it was.
    */
   public TierAffectedEntitiesBuilder setType(TierAffectedEntityType value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 1;
         this.type = value;
         this.onChanged();
         return this;
      }
   }

   public TierAffectedEntitiesBuilder clearType() {
      this.bitField0 &= -2;
      this.type = TierAffectedEntityType.ALL;
      this.onChanged();
      return this;
   }

   /**
    * Copy-on-write: the first edit after construction, adoption or a build copies the current list
    * into a new ArrayList and takes ownership, and later edits reuse that list.
    */
   private void ensureEntriesMutable() {
      if ((this.bitField0 & 2) != 2) {
         this.entries = new ArrayList(this.entries);
         this.bitField0 |= 2;
      }

   }

   /**
    * Returns a read-only view, so callers cannot change the builder's list through it.
    */
   public List<Long> getIdsList() {
      return Collections.unmodifiableList(this.entries);
   }

   public int getIdsCount() {
      return this.entries.size();
   }

   public long getIds(int index) {
      return this.entries.get(index).longValue();
   }

   /**
    * The index must lie within the current list, or ArrayList.set throws
    * IndexOutOfBoundsException; the value is boxed to Long.
    */
   public TierAffectedEntitiesBuilder setEntries(int index, long value) {
      this.ensureEntriesMutable();
      this.entries.set(index, value);
      this.onChanged();
      return this;
   }

   public TierAffectedEntitiesBuilder addEntries(long value) {
      this.ensureEntriesMutable();
      this.entries.add(value);
      this.onChanged();
      return this;
   }

   /**
    * Takes ownership of the list, then appends every value in iteration order.
    */
   public TierAffectedEntitiesBuilder addAllEntries(Iterable<? extends Long> values) {
      this.ensureEntriesMutable();
      addAll(values, this.entries);
      this.onChanged();
      return this;
   }

   /**
    * Falls back to the shared empty list and drops ownership, so the next add copies it again.
    */
   public TierAffectedEntitiesBuilder clearEntries() {
      this.entries = Collections.emptyList();
      this.bitField0 &= -3;
      this.onChanged();
      return this;
   }

   static TierAffectedEntitiesBuilder create() {
      return newBuilderInstance();
   }

   /**
    * Package-level constructor; the tag argument only sets this signature apart.
    */
   TierAffectedEntitiesBuilder(Object parent, BuilderTag tag) {
      this(parent);
   }
}
