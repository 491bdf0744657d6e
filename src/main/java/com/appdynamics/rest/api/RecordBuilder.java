/*
 * Accumulates the values of a ConfigSnapshot protobuf message: two strings, two TraceRecord
 * sub-messages, an EntityList sub-message and a repeated list of KeyValueMessage entries. It turns
 * them into snapshots through build or buildPartial. One int, bitField, records which fields are
 * present (bits 1, 2, 4, 8 and 16) and uses bit 32 to mark the item list as this builder's own
 * mutable copy. Each message field is held as a plain message until a nested builder is requested.
 * From then on it lives in a SingleFieldBuilder or RepeatedFieldBuilder, the plain field is
 * nulled, and every getter and setter routes through that builder. Values arrive through the
 * setters, through absorb from another ConfigSnapshot, or through mergeFrom on a CodedInputStream,
 * which parses and then absorbs.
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
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder extends GeneratedMessage.Builder<RecordBuilder> implements RecordOrBuilder {
   /**
    * Presence and ownership flags: 1 label, 2 comment, 4 primary, 8 secondary, 16 tertiary, and 32
    * meaning items is a private ArrayList that may be changed in place. Clearing uses masks such
    * as -5, which is ~4 in two's complement, so only that one bit drops.
    */
   private int bitField;
   /**
    * Holds either a String or a ByteString; the accessors convert between the two on demand and
    * cache the result here.
    */
   private Object label = "";
   private Object comment = "";
   private TraceRecord primary;
   /**
    * Null until getPrimaryFieldBuilder runs; once it is set, primary is null and this builder owns
    * the value.
    */
   private SingleFieldBuilder<TraceRecord, AddressBuilder, TraceRecordOrBuilder> primaryBuilder;
   private TraceRecord secondary;
   private SingleFieldBuilder<TraceRecord, AddressBuilder, TraceRecordOrBuilder> secondaryBuilder;
   private EntityList tertiary;
   private SingleFieldBuilder<EntityList, ResultBuilder, com.appdynamics.rest.api.DualListMessageOrBuilder> tertiaryBuilder;
   /**
    * Starts as a shared empty list; bit 32 tells whether it may be mutated directly or must be
    * copied first.
    */
   private List<KeyValueMessage> items;
   private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> itemsBuilder;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor12();
   }

   /**
    * Binds the descriptor's field accessors to ConfigSnapshot and this builder class so reflective
    * get/set calls resolve to the methods here.
    */
   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable12().ensureFieldAccessorsInitialized(ConfigSnapshot.class, RecordBuilder.class);
   }

   /**
    * Starts each sub-message at its default instance and the items at an empty list, so getters
    * return defaults rather than null before anything is set.
    */
   private RecordBuilder() {
      this.primary = TraceRecord.getDefaultInstance();
      this.secondary = TraceRecord.getDefaultInstance();
      this.tertiary = EntityList.getDefaultInstance();
      this.items = Collections.emptyList();
      this.initFieldBuilders();
   }

   /**
    * Passes the parent, wrapped by BuilderParents.parent, to the superclass so changes in this
    * nested builder are reported upward; the field setup matches the no-arg constructor.
    */
   private RecordBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.primary = TraceRecord.getDefaultInstance();
      this.secondary = TraceRecord.getDefaultInstance();
      this.tertiary = EntityList.getDefaultInstance();
      this.items = Collections.emptyList();
      this.initFieldBuilders();
   }

   /**
    * When ConfigSnapshot.isAlwaysUseFieldBuilders() is true, all four nested field builders are
    * created eagerly instead of on first request.
    */
   private void initFieldBuilders() {
      if (ConfigSnapshot.isAlwaysUseFieldBuilders()) {
         this.getPrimaryFieldBuilder();
         this.getSecondaryFieldBuilder();
         this.getTertiaryFieldBuilder();
         this.getItemsFieldBuilder();
      }

   }

   private static RecordBuilder create() {
      return new RecordBuilder();
   }

   /**
    * Returns every field to its default and drops its presence bit, keeping any nested field
    * builders but clearing their contents.
    */
   @Override
   public RecordBuilder clear() {
      int mode = AgentState.mode;
      super.clear();
      this.label = "";
      this.bitField &= -2;
      this.comment = "";
      this.bitField &= -3;
      if (this.primaryBuilder == null) {
         this.primary = TraceRecord.getDefaultInstance();
         if (mode != 0) {
            this.primaryBuilder.clear();
         }
      } else {
         this.primaryBuilder.clear();
      }

      this.bitField &= -5;
      if (this.secondaryBuilder == null) {
         this.secondary = TraceRecord.getDefaultInstance();
         if (mode != 0) {
            this.secondaryBuilder.clear();
         }
      } else {
         this.secondaryBuilder.clear();
      }

      this.bitField &= -9;
      if (this.tertiaryBuilder == null) {
         this.tertiary = EntityList.getDefaultInstance();
         if (mode != 0) {
            this.tertiaryBuilder.clear();
         }
      } else {
         this.tertiaryBuilder.clear();
      }

      this.bitField &= -17;
      // Without a repeated builder the items go back to the shared empty list with bit 32 cleared,
      // so the next add makes a fresh copy rather than touching a list a built message may hold.
      if (this.itemsBuilder == null) {
         this.items = Collections.emptyList();
         this.bitField &= -33;
         if (mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.clear();
      return this;
   }

   /**
    * Copies by building a partial snapshot of the current state and absorbing it into a new
    * builder; missing required fields do not stop the copy.
    */
   @Override
   public RecordBuilder clone() {
      return create().absorb(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors.getDescriptor12();
   }

   @Override
   public ConfigSnapshot getDefaultInstanceForType() {
      return ConfigSnapshot.getDefaultInstance();
   }

   /**
    * Fails when isInitialized would be false; for example a builder with only the label set has no
    * comment (bit 2), so this throws instead of returning.
    */
   @Override
   public ConfigSnapshot build() {
      ConfigSnapshot result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Builds a snapshot without checking required fields, copying the presence bits and the current
    * value of each field.
    */
   @Override
   public ConfigSnapshot buildPartial() {
      int mode = AgentState.mode;
      ConfigSnapshot result = new ConfigSnapshot(this, null);
      // Only bits 1 to 16 are carried into the message; bit 32 describes this builder's list and
      // stays local.
      int from_bitField = this.bitField;
      int to_bitField = 0;
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      // The raw label reference, String or ByteString, is handed over unconverted; the message's
      // own presence bits decide whether it counts as set.
      ConfigSnapshot.setTitle(result, this.label);
      if ((from_bitField & 2) == 2) {
         to_bitField |= 2;
      }

      ConfigSnapshot.setSummary(result, this.comment);
      if ((from_bitField & 4) == 4) {
         to_bitField |= 4;
      }

      // With no nested builder the stored message is used directly; otherwise the nested builder
      // builds it.
      if (this.primaryBuilder == null) {
         ConfigSnapshot.setHeader(result, this.primary);
         if (mode != 0) {
            ConfigSnapshot.setHeader(result, (TraceRecord)this.primaryBuilder.build());
         }
      } else {
         ConfigSnapshot.setHeader(result, (TraceRecord)this.primaryBuilder.build());
      }

      if ((from_bitField & 8) == 8) {
         to_bitField |= 8;
      }

      if (this.secondaryBuilder == null) {
         ConfigSnapshot.setFooter(result, this.secondary);
         if (mode != 0) {
            ConfigSnapshot.setFooter(result, (TraceRecord)this.secondaryBuilder.build());
         }
      } else {
         ConfigSnapshot.setFooter(result, (TraceRecord)this.secondaryBuilder.build());
      }

      if ((from_bitField & 16) == 16) {
         to_bitField |= 16;
      }

      if (this.tertiaryBuilder == null) {
         ConfigSnapshot.setStatus(result, this.tertiary);
         if (mode != 0) {
            ConfigSnapshot.setStatus(result, (EntityList)this.tertiaryBuilder.build());
         }
      } else {
         ConfigSnapshot.setStatus(result, (EntityList)this.tertiaryBuilder.build());
      }

      // If the builder owns a mutable list, it is wrapped as unmodifiable and bit 32 is cleared.
      // The snapshot and the builder then share that list, and any later change here goes through
      // ensureItemsMutable, which copies it first, so the built message never sees it change.
      if (this.itemsBuilder == null) {
         if ((this.bitField & 32) == 32) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -33;
         }

         ConfigSnapshot.setItems(result, this.items);
         if (mode != 0) {
            ConfigSnapshot.setItems(result, this.itemsBuilder.build());
         }
      } else {
         ConfigSnapshot.setItems(result, this.itemsBuilder.build());
      }

      // Writes the collected presence bits in one step after all values are set.
      ConfigSnapshot.setPresenceBits(result, to_bitField);
      // Tells the superclass the state has been built so change tracking can reset.
      this.onBuilt();
      return result;
   }

   /**
    * A ConfigSnapshot goes to the typed absorb; any other message type falls back to the
    * superclass's descriptor-driven merge.
    */
   @Override
   public RecordBuilder mergeFrom(Message other) {
      if (other instanceof ConfigSnapshot) {
         return this.absorb((ConfigSnapshot)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   /**
    * Merges another snapshot into this builder: set strings overwrite, set sub-messages are merged
    * field by field, items are appended and unknown fields are merged.
    */
   public RecordBuilder absorb(ConfigSnapshot other) {
      int mode = AgentState.mode;
      // Identity check against the default instance; merging it would change nothing.
      if (other == ConfigSnapshot.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasLabel()) {
            this.bitField |= 1;
            // Takes the other message's stored reference directly, so a String or ByteString stays
            // in whatever form it is in.
            this.label = ConfigSnapshot.getTitleRef(other);
            this.onChanged();
         }

         if (other.hasSource()) {
            this.bitField |= 2;
            this.comment = ConfigSnapshot.getSummaryRef(other);
            this.onChanged();
         }

         if (other.hasEnabled()) {
            this.mergePrimary(other.getPrimary());
         }

         if (other.hasBackup()) {
            this.mergeSecondary(other.getBackup());
         }

         if (other.hasDetail()) {
            this.mergeTertiary(other.getDetail());
         }

         if (this.itemsBuilder == null) {
            // Nothing to append, so only unknown fields remain to merge before returning.
            if (ConfigSnapshot.getItemsField(other).isEmpty()) {
               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }

            // When this list is empty, the other message's list is shared rather than copied, and
            // bit 32 is cleared so the first later change copies it instead of altering the shared
            // list.
            if (this.items.isEmpty()) {
               this.items = ConfigSnapshot.getItemsField(other);
               this.bitField &= -33;
               if (mode != 0) {
                  this.ensureItemsMutable();
               }
            } else {
               // Otherwise the own list is made private first, then the other entries are appended
               // after the current ones; for example two local items plus three incoming give
               // five, in that order.
               this.ensureItemsMutable();
               this.items.addAll(ConfigSnapshot.getItemsField(other));
            }

            this.onChanged();
            if (mode == 0) {
               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         if (!ConfigSnapshot.getItemsField(other).isEmpty()) {
            // An empty repeated builder is disposed and replaced by the other message's list,
            // re-creating the field builder only when ConfigSnapshot.useFieldBuilders() is true.
            if (this.itemsBuilder.isEmpty()) {
               this.itemsBuilder.dispose();
               this.itemsBuilder = null;
               this.items = ConfigSnapshot.getItemsField(other);
               this.bitField &= -33;
               this.itemsBuilder = ConfigSnapshot.useFieldBuilders() ? this.getItemsFieldBuilder() : null;
            } else {
               // A non-empty repeated builder keeps its entries and appends the incoming messages.
               this.itemsBuilder.addAllMessages(ConfigSnapshot.getItemsField(other));
            }
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * Requires the comment (bit 2) and all three sub-messages to be present, and each sub-message
    * and item to report itself initialized; the label is not required.
    */
   public final boolean isInitialized() {
      int mode = AgentState.mode;
      int i;
      if (!this.hasSource()) {
         return false;
      } else if (!this.hasEnabled()) {
         return false;
      } else if (!this.hasBackup()) {
         return false;
      } else if (!this.hasDetail()) {
         return false;
      } else if (!this.getPrimary().isInitialized()) {
         return false;
      } else if (!this.getBackup().isInitialized()) {
         return false;
      } else if (!this.getDetail().isInitialized()) {
         return false;
      } else {
         i = 0;

         while(i < this.getItemsCount()) {
            if (!this.getItems(i).isInitialized()) {
               return false;
            }

            ++i;
            if (mode != 0) {
               break;
            }
         }

         return true;
      }
   }

   /**
    * Parses a ConfigSnapshot from the stream and merges it here; on a parse error the partially
    * read message is merged in the finally block before the exception reaches the caller.
    */
   @Override
   public RecordBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      ConfigSnapshot parsedMessage = null;

      try {
         parsedMessage = (ConfigSnapshot)ConfigSnapshot.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // Keeps whatever fields were decoded before the error so they are still absorbed, then
         // rethrows the original exception.
         parsedMessage = (ConfigSnapshot)e.getUnfinishedMessage();
         throw e;
      } finally {
         // The parsed message may be null when parsing failed before any result existed; then
         // nothing is merged.
         if (parsedMessage != null) {
            this.absorb(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasLabel() {
      return (this.bitField & 1) == 1;
   }

   /**
    * Converts a ByteString to a String once and caches it, so repeated reads after parsing skip
    * the UTF-8 decode.
    */
   public String getLabel() {
      Object ref = this.label;
      if (!(ref instanceof String)) {
         String s = ((ByteString)ref).toStringUtf8();
         this.label = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * The reverse of getLabel: encodes a String as UTF-8 once and caches the ByteString for later
    * serialization.
    */
   public ByteString getLabelBytes() {
      Object ref = this.label;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.label = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Rejects null with a NullPointerException; otherwise marks bit 1 and reports the change to any
    * parent.
    */
   public RecordBuilder setLabel(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Restores the default instance's label and clears bit 1, so hasLabel becomes false.
    */
   public RecordBuilder clearLabel() {
      this.bitField &= -2;
      this.label = ConfigSnapshot.getDefaultInstance().getLabel();
      this.onChanged();
      return this;
   }

   public RecordBuilder setLabel(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasSource() {
      return (this.bitField & 2) == 2;
   }

   /**
    * Same lazy String caching as getLabel, applied to the comment field.
    */
   public String getSource() {
      Object ref = this.comment;
      if (!(ref instanceof String)) {
         String s = ((ByteString)ref).toStringUtf8();
         this.comment = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * Same lazy ByteString caching as getLabelBytes, applied to the comment field.
    */
   public ByteString getSourceBytes() {
      Object ref = this.comment;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.comment = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Rejects null; otherwise stores the value and sets bit 2, which isInitialized requires.
    */
   public RecordBuilder setComment(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.comment = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Restores the default instance's comment and clears bit 2, after which build fails until it is
    * set again.
    */
   public RecordBuilder clearComment() {
      this.bitField &= -3;
      this.comment = ConfigSnapshot.getDefaultInstance().getSource();
      this.onChanged();
      return this;
   }

   public RecordBuilder setComment(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.comment = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasEnabled() {
      return (this.bitField & 4) == 4;
   }

   /**
    * Reads from the nested builder when one exists, otherwise from the stored message.
    */
   public TraceRecord getPrimary() {
      return this.primaryBuilder == null ? this.primary : (TraceRecord)this.primaryBuilder.getMessage();
   }

   /**
    * Replaces the primary record outright rather than merging, and sets bit 4.
    */
   public RecordBuilder setPrimary(TraceRecord value) {
      if (this.primaryBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.primary = value;
         this.onChanged();
         if (AgentState.mode != 0) {
            this.primaryBuilder.setMessage(value);
         }
      } else {
         this.primaryBuilder.setMessage(value);
      }

      this.bitField |= 4;
      return this;
   }

   /**
    * Stores the result of building the given builder, so later changes to that builder do not
    * reach this field.
    */
   public RecordBuilder setPrimary(AddressBuilder builder) {
      if (this.primaryBuilder == null) {
         this.primary = builder.build();
         this.onChanged();
         if (AgentState.mode != 0) {
            this.primaryBuilder.setMessage(builder.build());
         }
      } else {
         this.primaryBuilder.setMessage(builder.build());
      }

      this.bitField |= 4;
      return this;
   }

   /**
    * Merges into the primary record and sets bit 4.
    */
   public RecordBuilder mergePrimary(TraceRecord value) {
      int mode = AgentState.mode;
      if (this.primaryBuilder == null) {
         // An existing non-default value is combined field by field through a temporary builder;
         // an unset or default value is simply replaced by the incoming one.
         if ((this.bitField & 4) == 4 && this.primary != TraceRecord.getDefaultInstance()) {
            this.primary = TraceRecord.newBuilderFrom(this.primary).mergeMessage(value).buildPartial();
            if (mode != 0) {
               this.primary = value;
            }
         } else {
            this.primary = value;
         }

         this.onChanged();
         if (mode != 0) {
            this.primaryBuilder.mergeFrom(value);
         }
      } else {
         this.primaryBuilder.mergeFrom(value);
      }

      this.bitField |= 4;
      return this;
   }

   /**
    * Resets the primary record to its default instance and clears bit 4.
    */
   public RecordBuilder clearPrimary() {
      if (this.primaryBuilder == null) {
         this.primary = TraceRecord.getDefaultInstance();
         this.onChanged();
         if (AgentState.mode != 0) {
            this.primaryBuilder.clear();
         }
      } else {
         this.primaryBuilder.clear();
      }

      this.bitField &= -5;
      return this;
   }

   /**
    * Marks the field present before returning the nested builder, since edits through it bypass
    * the setters; just asking for it makes hasEnabled true.
    */
   public AddressBuilder getPrimaryBuilder() {
      this.bitField |= 4;
      this.onChanged();
      return (AddressBuilder)this.getPrimaryFieldBuilder().getBuilder();
   }

   /**
    * Returns a read-only view that avoids building when a nested builder is active.
    */
   public TraceRecordOrBuilder getPrimaryOrBuilder() {
      return this.primaryBuilder != null ? (TraceRecordOrBuilder)this.primaryBuilder.getMessageOrBuilder() : this.primary;
   }

   // Switches the field over to a nested builder on first use.
   private SingleFieldBuilder<TraceRecord, AddressBuilder, TraceRecordOrBuilder> getPrimaryFieldBuilder() {
      // The new builder takes the current value and reports changes to this builder's parent;
      // after the switch the plain field is nulled so only one copy of the value exists.
      if (this.primaryBuilder == null) {
         this.primaryBuilder = new SingleFieldBuilder(this.primary, this.getParentForChildren(), this.isClean());
         this.primary = null;
      }

      return this.primaryBuilder;
   }

   public boolean hasBackup() {
      return (this.bitField & 8) == 8;
   }

   /**
    * Reads the secondary record from its nested builder when present, else from the stored
    * message.
    */
   public TraceRecord getBackup() {
      return this.secondaryBuilder == null ? this.secondary : (TraceRecord)this.secondaryBuilder.getMessage();
   }

   /**
    * Replaces the secondary record and sets bit 8; null is rejected when no nested builder exists.
    */
   public RecordBuilder setSecondary(TraceRecord value) {
      if (this.secondaryBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.secondary = value;
         this.onChanged();
         if (AgentState.mode != 0) {
            this.secondaryBuilder.setMessage(value);
         }
      } else {
         this.secondaryBuilder.setMessage(value);
      }

      this.bitField |= 8;
      return this;
   }

   /**
    * Builds the given builder once and stores the result, then sets bit 8.
    */
   public RecordBuilder setSecondary(AddressBuilder builder) {
      if (this.secondaryBuilder == null) {
         this.secondary = builder.build();
         this.onChanged();
         if (AgentState.mode != 0) {
            this.secondaryBuilder.setMessage(builder.build());
         }
      } else {
         this.secondaryBuilder.setMessage(builder.build());
      }

      this.bitField |= 8;
      return this;
   }

   /**
    * Merges into the secondary record, combining with an existing non-default value or replacing
    * an unset one, then sets bit 8.
    */
   public RecordBuilder mergeSecondary(TraceRecord value) {
      int mode = AgentState.mode;
      if (this.secondaryBuilder == null) {
         if ((this.bitField & 8) == 8 && this.secondary != TraceRecord.getDefaultInstance()) {
            this.secondary = TraceRecord.newBuilderFrom(this.secondary).mergeMessage(value).buildPartial();
            if (mode != 0) {
               this.secondary = value;
            }
         } else {
            this.secondary = value;
         }

         this.onChanged();
         if (mode != 0) {
            this.secondaryBuilder.mergeFrom(value);
         }
      } else {
         this.secondaryBuilder.mergeFrom(value);
      }

      this.bitField |= 8;
      return this;
   }

   /**
    * Resets the secondary record to its default and clears bit 8.
    */
   public RecordBuilder clearSecondary() {
      if (this.secondaryBuilder == null) {
         this.secondary = TraceRecord.getDefaultInstance();
         this.onChanged();
         if (AgentState.mode != 0) {
            this.secondaryBuilder.clear();
         }
      } else {
         this.secondaryBuilder.clear();
      }

      this.bitField &= -9;
      return this;
   }

   /**
    * Sets bit 8 and reports a change before handing out the nested builder for in-place edits.
    */
   public AddressBuilder getSecondaryBuilder() {
      this.bitField |= 8;
      this.onChanged();
      return (AddressBuilder)this.getSecondaryFieldBuilder().getBuilder();
   }

   /**
    * Returns the secondary value or its live builder view without forcing a build.
    */
   public TraceRecordOrBuilder getBackupOrBuilder() {
      return this.secondaryBuilder != null ? (TraceRecordOrBuilder)this.secondaryBuilder.getMessageOrBuilder() : this.secondary;
   }

   private SingleFieldBuilder<TraceRecord, AddressBuilder, TraceRecordOrBuilder> getSecondaryFieldBuilder() {
      // On first use, moves the secondary value into a SingleFieldBuilder tied to this builder's
      // parent and nulls the plain field.
      if (this.secondaryBuilder == null) {
         this.secondaryBuilder = new SingleFieldBuilder(this.secondary, this.getParentForChildren(), this.isClean());
         this.secondary = null;
      }

      return this.secondaryBuilder;
   }

   public boolean hasDetail() {
      return (this.bitField & 16) == 16;
   }

   /**
    * Reads the tertiary list from its nested builder when present, else from the stored message.
    */
   public EntityList getDetail() {
      return this.tertiaryBuilder == null ? this.tertiary : (EntityList)this.tertiaryBuilder.getMessage();
   }

   /**
    * Replaces the tertiary list and sets bit 16; null is rejected when no nested builder exists.
    */
   public RecordBuilder setTertiary(EntityList value) {
      if (this.tertiaryBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.tertiary = value;
         this.onChanged();
         if (AgentState.mode != 0) {
            this.tertiaryBuilder.setMessage(value);
         }
      } else {
         this.tertiaryBuilder.setMessage(value);
      }

      this.bitField |= 16;
      return this;
   }

   /**
    * Stores the built result of the given builder and sets bit 16.
    */
   public RecordBuilder setTertiary(ResultBuilder builder) {
      if (this.tertiaryBuilder == null) {
         this.tertiary = builder.build();
         this.onChanged();
         if (AgentState.mode != 0) {
            this.tertiaryBuilder.setMessage(builder.build());
         }
      } else {
         this.tertiaryBuilder.setMessage(builder.build());
      }

      this.bitField |= 16;
      return this;
   }

   /**
    * Merges into the tertiary list and sets bit 16.
    */
   public RecordBuilder mergeTertiary(EntityList value) {
      int mode = AgentState.mode;
      if (this.tertiaryBuilder == null) {
         // Only an existing non-default value is merged through EntityList.newBuilder and
         // mergeResult; otherwise the incoming value replaces it.
         if ((this.bitField & 16) == 16 && this.tertiary != EntityList.getDefaultInstance()) {
            this.tertiary = EntityList.newBuilder(this.tertiary).mergeResult(value).buildPartial();
            if (mode != 0) {
               this.tertiary = value;
            }
         } else {
            this.tertiary = value;
         }

         this.onChanged();
         if (mode != 0) {
            this.tertiaryBuilder.mergeFrom(value);
         }
      } else {
         this.tertiaryBuilder.mergeFrom(value);
      }

      this.bitField |= 16;
      return this;
   }

   /**
    * Resets the tertiary list to its default and clears bit 16.
    */
   public RecordBuilder clearTertiary() {
      if (this.tertiaryBuilder == null) {
         this.tertiary = EntityList.getDefaultInstance();
         this.onChanged();
         if (AgentState.mode != 0) {
            this.tertiaryBuilder.clear();
         }
      } else {
         this.tertiaryBuilder.clear();
      }

      this.bitField &= -17;
      return this;
   }

   /**
    * Sets bit 16 and reports a change before returning the nested builder.
    */
   public ResultBuilder getTertiaryBuilder() {
      this.bitField |= 16;
      this.onChanged();
      return (ResultBuilder)this.getTertiaryFieldBuilder().getBuilder();
   }

   /**
    * Read-only view of the tertiary value, taken from the nested builder when one is active.
    */
   public DualListMessageOrBuilder getExtra() {
      return this.tertiaryBuilder != null ? (DualListMessageOrBuilder)this.tertiaryBuilder.getMessageOrBuilder() : this.tertiary;
   }

   private SingleFieldBuilder<EntityList, ResultBuilder, com.appdynamics.rest.api.DualListMessageOrBuilder> getTertiaryFieldBuilder() {
      // On first use, moves the tertiary value into a SingleFieldBuilder and nulls the plain
      // field.
      if (this.tertiaryBuilder == null) {
         this.tertiaryBuilder = new SingleFieldBuilder(this.tertiary, this.getParentForChildren(), this.isClean());
         this.tertiary = null;
      }

      return this.tertiaryBuilder;
   }

   // Copies the item list before the first change, since it may be shared or unmodifiable.
   private void ensureItemsMutable() {
      // Once bit 32 is set, further calls do nothing, so a run of edits copies the list at most
      // once.
      if ((this.bitField & 32) != 32) {
         this.items = new ArrayList<>(this.items);
         this.bitField |= 32;
      }

   }

   /**
    * Returns an unmodifiable view when the plain list is in use, so callers cannot edit it without
    * going through the setters.
    */
   public List<KeyValueMessage> getItemsList() {
      return this.itemsBuilder == null ? Collections.unmodifiableList(this.items) : this.itemsBuilder.getMessageList();
   }

   /**
    * Counts from whichever store is active, the plain list or the repeated builder.
    */
   public int getItemsCount() {
      return this.itemsBuilder == null ? this.items.size() : this.itemsBuilder.getCount();
   }

   /**
    * Index bounds are checked by the underlying list or builder.
    */
   public KeyValueMessage getItems(int index) {
      return this.itemsBuilder == null ? this.items.get(index) : (KeyValueMessage)this.itemsBuilder.getMessage(index);
   }

   /**
    * Replaces the entry at index after making the list private; null is rejected on this path.
    */
   public RecordBuilder setItems(int index, KeyValueMessage value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsMutable();
         this.items.set(index, value);
         this.onChanged();
         if (AgentState.mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, value);
      return this;
   }

   /**
    * Builds the given builder and stores the result at index.
    */
   public RecordBuilder setItems(int index, TextPairBuilder builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsMutable();
         this.items.set(index, builderForValue.build());
         this.onChanged();
         if (AgentState.mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.setMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends one item after copy-on-write; null is rejected.
    */
   public RecordBuilder addItems(KeyValueMessage value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsMutable();
         this.items.add(value);
         this.onChanged();
         if (AgentState.mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(value);
      return this;
   }

   /**
    * Inserts at index, shifting later items; an index equal to the count appends.
    */
   public RecordBuilder addItems(int index, KeyValueMessage value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsMutable();
         this.items.add(index, value);
         this.onChanged();
         if (AgentState.mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, value);
      return this;
   }

   /**
    * Appends the built result of the given builder.
    */
   public RecordBuilder addItems(TextPairBuilder builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsMutable();
         this.items.add(builderForValue.build());
         this.onChanged();
         if (AgentState.mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(builderForValue.build());
      return this;
   }

   /**
    * Inserts the built result of the given builder at index.
    */
   public RecordBuilder addItems(int index, TextPairBuilder builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsMutable();
         this.items.add(index, builderForValue.build());
         this.onChanged();
         if (AgentState.mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.addMessage(index, builderForValue.build());
      return this;
   }

   /**
    * Appends each value in iteration order through GeneratedMessage.Builder.addAll after making
    * the list private.
    */
   public RecordBuilder addAllItems(Iterable<? extends KeyValueMessage> values) {
      if (this.itemsBuilder == null) {
         this.ensureItemsMutable();
         GeneratedMessage.Builder.addAll(values, this.items);
         this.onChanged();
         if (AgentState.mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.addAllMessages(values);
      return this;
   }

   /**
    * Swaps in the shared empty list and clears bit 32 rather than emptying in place, since the old
    * list may be shared with a built snapshot.
    */
   public RecordBuilder clearItems() {
      if (this.itemsBuilder == null) {
         this.items = Collections.emptyList();
         this.bitField &= -33;
         this.onChanged();
         if (AgentState.mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.clear();
      return this;
   }

   /**
    * Removes the item at index after copy-on-write; later items shift down by one.
    */
   public RecordBuilder removeItems(int index) {
      if (this.itemsBuilder == null) {
         this.ensureItemsMutable();
         this.items.remove(index);
         this.onChanged();
         if (AgentState.mode == 0) {
            return this;
         }
      }

      this.itemsBuilder.remove(index);
      return this;
   }

   /**
    * Forces the switch to the repeated field builder and returns the editable builder for the
    * existing item at index.
    */
   public TextPairBuilder getItemsBuilder(int index) {
      return (TextPairBuilder)this.getItemsFieldBuilder().getBuilder(index);
   }

   /**
    * Read-only view of one item, taken from the plain list or from the repeated builder.
    */
   public KeyValueMessageOrBuilder getItemsOrBuilder(int index) {
      return this.itemsBuilder == null ? this.items.get(index) : (KeyValueMessageOrBuilder)this.itemsBuilder.getMessageOrBuilder(index);
   }

   /**
    * Returns an unmodifiable view of the plain list, or the repeated builder's live views when one
    * exists.
    */
   public List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList() {
      if (this.itemsBuilder != null) {
         return this.itemsBuilder.getMessageOrBuilderList();
      } else {
         return Collections.unmodifiableList(this.items);
      }
   }

   /**
    * Forces the repeated field builder, appends a default item and returns its builder for
    * in-place editing.
    */
   public TextPairBuilder addItemsBuilder() {
      return (TextPairBuilder)this.getItemsFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
   }

   /**
    * Like addItemsBuilder(), but inserts the new default item at index.
    */
   public TextPairBuilder addItemsBuilder(int index) {
      return (TextPairBuilder)this.getItemsFieldBuilder().addBuilder(index, KeyValueMessage.getDefaultInstance());
   }

   /**
    * Forces the repeated field builder and returns builders for all current items.
    */
   public List<TextPairBuilder> getItemsBuilderList() {
      return this.getItemsFieldBuilder().getBuilderList();
   }

   private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getItemsFieldBuilder() {
      if (this.itemsBuilder == null) {
         // The bit-32 flag tells the repeated builder whether it may mutate the list it receives
         // or must copy it first; the plain list is then nulled.
         this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 32) == 32, this.getParentForChildren(), this.isClean());
         this.items = null;
      }

      return this.itemsBuilder;
   }

   /**
    * Package-level entry point that returns a fresh builder with default fields.
    */
   static RecordBuilder createInstance() {
      return create();
   }

   /**
    * The tag argument is ignored; this only selects the parented constructor.
    */
   RecordBuilder(Object parent, BuilderTag tag) {
      this(parent);
   }
}
