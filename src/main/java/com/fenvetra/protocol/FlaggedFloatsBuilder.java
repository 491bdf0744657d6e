/*
 * Collects a boolean and a list of floats and builds FlaggedFloatsMessage instances from them. Bit
 * 1 of bitField records that the boolean was set, and bit 2 records that codes is a private
 * ArrayList this builder may change. Without bit 2 the list may be shared with a message, so each
 * list mutator calls ensureCodesMutable to copy before writing. buildPartial and
 * mergeFromFlaggedFloats can both leave the list shared and clear bit 2.
 */
package com.fenvetra.protocol;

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

public final class FlaggedFloatsBuilder extends GeneratedMessage.Builder<FlaggedFloatsBuilder> implements FloatSamplesOrBuilder {

   /**
    * Bit 1: enabled was set. Bit 2: codes is owned and mutable. Only bit 1 is passed to built
    * messages.
    */
   private int bitField;
   private boolean enabled;
   /**
    * Starts as the shared immutable empty list and may be the same list a built or merged message
    * holds while bit 2 is clear.
    */
   private List<Float> codes;


   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getFlaggedFloatsDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getFlaggedFloatsFieldAccessorTable().ensureFieldAccessorsInitialized(FlaggedFloatsMessage.class, FlaggedFloatsBuilder.class);
   }

   private FlaggedFloatsBuilder() {
      this.codes = Collections.emptyList();
      this.maybeInitFields();
   }

   private FlaggedFloatsBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.codes = Collections.emptyList();
      this.maybeInitFields();
   }

   private void maybeInitFields() {
      if(FlaggedFloatsMessage.shouldAlwaysUseFieldBuilders()) {
         ;
      }

   }

    static FlaggedFloatsBuilder create() {
      return new FlaggedFloatsBuilder();
   }

   /**
    * -2 clears bit 1 and -3 clears bit 2; for example, bitField 3 becomes 2 and then 0. Once
    * ownership is dropped, the next add copies into a fresh ArrayList.
    */
   public FlaggedFloatsBuilder clear() {
      super.clear();
      this.enabled = false;
      this.bitField &= -2;
      this.codes = Collections.emptyList();
      this.bitField &= -3;
      return this;
   }

   /**
    * Copies by building a partial message and merging it into a new builder; both builders then
    * share the frozen list with bit 2 clear.
    */
   public FlaggedFloatsBuilder clone() {
      return create().mergeFromFlaggedFloats(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors.getFlaggedFloatsDescriptor();
   }

   public FlaggedFloatsMessage getDefaultInstanceForType() {
      return FlaggedFloatsMessage.getDefaultInstance();
   }

   public FlaggedFloatsMessage build() {
      FlaggedFloatsMessage result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Only bit 1 goes into the message's presence mask; enabled is copied even when unset, and it
    * is then false.
    */
   public FlaggedFloatsMessage buildPartial() {
      FlaggedFloatsMessage result = new FlaggedFloatsMessage(this, null);
      int from_bitField0_ = this.bitField;
      int to_bitField0_ = 0;
      if((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      FlaggedFloatsMessage.setFlag(result, this.enabled);
      if((this.bitField & 2) == 2) {
         // Freezes the list and gives up ownership, so the message keeps a read-only list and this
         // builder copies before its next change.
         this.codes = Collections.unmodifiableList(this.codes);
         this.bitField &= -3;
      }

      FlaggedFloatsMessage.setValues(result, this.codes);
      FlaggedFloatsMessage.setBitField(result, to_bitField0_);
      this.onBuilt();
      return result;
   }

   /**
    * Messages of other types fall back to the base class's generic field merge.
    */
   public FlaggedFloatsBuilder mergeFrom(Message other) {
      if(other instanceof FlaggedFloatsMessage) {
         return this.mergeFromFlaggedFloats((FlaggedFloatsMessage)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public FlaggedFloatsBuilder mergeFromFlaggedFloats(FlaggedFloatsMessage other) {
      // Merging the default instance changes nothing; the check is by identity.
      if(other == FlaggedFloatsMessage.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasScale()) {
            this.setEnabled(other.hasOffset());
         }

         if(!FlaggedFloatsMessage.getValuesRaw(other).isEmpty()) {
            // An empty builder list takes the other list without copying and drops ownership.
            // Otherwise the values are appended, e.g. [1.0] merged with [2.0, 3.0] gives [1.0,
            // 2.0, 3.0].
            if(this.codes.isEmpty()) {
               this.codes = FlaggedFloatsMessage.getValuesRaw(other);
               this.bitField &= -3;
               if(AgentState.controlFlag != 0) {
                  this.ensureCodesMutable();
               }
            } else {
               this.ensureCodesMutable();
               this.codes.addAll(FlaggedFloatsMessage.getValuesRaw(other));
            }

            this.onChanged();
         }

         // Unknown fields are merged too, so they survive the next build.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   /**
    * No field is required, so build never rejects a result on this builder's account.
    */
   public final boolean isInitialized() {
      return true;
   }

   /**
    * Whatever was parsed before an error is still merged in the finally block before the exception
    * propagates, so the builder may hold a partial result after a failure.
    */
   public FlaggedFloatsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      FlaggedFloatsMessage parsedMessage = null;

      try {
         parsedMessage = (FlaggedFloatsMessage)FlaggedFloatsMessage.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (FlaggedFloatsMessage)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsedMessage != null) {
            this.mergeFromFlaggedFloats(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasScale() {
      return (this.bitField & 1) == 1;
   }

   public boolean hasOffset() {
      return this.enabled;
   }

   public FlaggedFloatsBuilder setEnabled(boolean value) {
      this.bitField |= 1;
      this.enabled = value;
      this.onChanged();
      return this;
   }

   public FlaggedFloatsBuilder clearEnabled() {
      this.bitField &= -2;
      this.enabled = false;
      this.onChanged();
      return this;
   }

   /**
    * Copies at most once while ownership is held; repeated calls with bit 2 set do nothing.
    */
   private void ensureCodesMutable() {
      if((this.bitField & 2) != 2) {
         this.codes = new ArrayList(this.codes);
         this.bitField |= 2;
      }

   }

   /**
    * Returns a read-only view over the current list; after a copy replaces that list, the view no
    * longer reflects this builder's changes.
    */
   public List<Float> getSamplesList() {
      return Collections.unmodifiableList(this.codes);
   }

   public int getSamplesCount() {
      return this.codes.size();
   }

   public float getSamples(int index) {
      return ((Float)this.codes.get(index)).floatValue();
   }

   /**
    * The index must be within 0 to getSamplesCount()-1, otherwise ArrayList.set throws
    * IndexOutOfBoundsException after the copy.
    */
   public FlaggedFloatsBuilder setCodes(int index, float value) {
      this.ensureCodesMutable();
      this.codes.set(index, Float.valueOf(value));
      this.onChanged();
      return this;
   }

   public FlaggedFloatsBuilder addCodes(float value) {
      this.ensureCodesMutable();
      this.codes.add(Float.valueOf(value));
      this.onChanged();
      return this;
   }

   /**
    * Appends every value from the iterable to the owned list, keeping their order.
    */
   public FlaggedFloatsBuilder addAllCodes(Iterable<? extends Float> values) {
      this.ensureCodesMutable();
      GeneratedMessage.Builder.addAll(values, this.codes);
      this.onChanged();
      return this;
   }

   public FlaggedFloatsBuilder clearCodes() {
      this.codes = Collections.emptyList();
      this.bitField &= -3;
      this.onChanged();
      return this;
   }

   static FlaggedFloatsBuilder newBuilder() {
      return create();
   }

   /**
    * The BuilderMarker argument only gives this package-visible constructor its own signature.
    */
   FlaggedFloatsBuilder(Object parent, BuilderMarker access) {
      this(parent);
   }
}
