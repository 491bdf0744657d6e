/*
 * Builds Label messages that hold one optional string field. The value field holds either a String
 * or a ByteString: getName and getNameBytes convert on demand and write the converted form back,
 * so each conversion happens once until the value is replaced. Bit 1 of bitField0 records whether
 * the field was set; buildPartial copies that bit to the message and hasName reports it. Parsing,
 * cloning and typed merging go through mergeLabel, which overwrites the value only when the other
 * message has it set.
 */
package com.appdynamics.deployer.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class LabelBuilder extends GeneratedMessage.Builder<LabelBuilder> implements LabelOrBuilder {
   private int bitField0;
   /**
    * Holds a String or a ByteString; starts as the empty string with the presence bit clear, so an
    * untouched builder reports hasName false and getName "".
    */
   private Object value = "";

   public static final Descriptor getDescriptor() {
      return ApiDescriptors.getNinthMessageDescriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ApiDescriptors.getNinthMessageAccessorTable().ensureFieldAccessorsInitialized(Label.class, LabelBuilder.class);
   }

   private LabelBuilder() {
      this.maybeForceBuilders();
   }

   private LabelBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.maybeForceBuilders();
   }

   private void maybeForceBuilders() {
      // Label has no message-typed fields, so there is no field builder to create even when forced
      // builders are requested.
      if(Label.alwaysUseFieldBuilders()) {
         ;
      }

   }

   private static LabelBuilder create() {
      return new LabelBuilder();
   }

   @Override
   public LabelBuilder clear() {
      super.clear();
      // Resets the value to "" and clears the presence bit (-2 is ~1).
      this.value = "";
      this.bitField0 &= -2;
      return this;
   }

   @Override
   public LabelBuilder clone() {
      return create().mergeLabel(this.buildPartial());
   }

   public Descriptor getDescriptorForType() {
      return ApiDescriptors.getNinthMessageDescriptor();
   }

   @Override
   public Label getDefaultInstanceForType() {
      return Label.getDefaultInstance();
   }

   @Override
   public Label build() {
      Label result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public Label buildPartial() {
      Label result = new Label(this, (BuilderAccess)null);
      int from_bitField0_ = this.bitField0;
      // Only the presence bit is carried over. The value is passed in whichever form it currently
      // has, so an unset field builds as "" with hasName false.
      int to_bitField0_ = 0;
      if((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      Label.setName(result, this.value);
      Label.setBitField0(result, to_bitField0_);
      this.onBuilt();
      return result;
   }

   @Override
   public LabelBuilder mergeFrom(Message other) {
      return other instanceof Label?this.mergeLabel((Label)other):super.mergeFrom(other);
   }

   public LabelBuilder mergeLabel(Label other) {
      // Identity check: merging the default instance changes nothing, not even unknown fields.
      if(other == Label.getDefaultInstance()) {
         return this;
      } else {
         // Only a set name overwrites ours. For example, merging a Label without a name into a
         // builder holding "a" leaves "a", while one with name "b" replaces it and sets the
         // presence bit.
         if(other.hasName()) {
            this.bitField0 |= 1;
            // The raw String or ByteString is taken as is, with no conversion at merge time.
            this.value = Label.getNameRaw(other);
            this.onChanged();
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      // Label has no required fields, so a builder is always initialized whatever it holds.
      return true;
   }

   @Override
   public LabelBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      Label parsedMessage = null;

      // Whatever was decoded, including the unfinished message of an
      // InvalidProtocolBufferException, is merged in the finally block before the exception
      // leaves.
      try {
         parsedMessage = (Label)Label.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (Label)e.getUnfinishedMessage();
         throw e;
      } finally {
         if(parsedMessage != null) {
            this.mergeLabel(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasName() {
      return (this.bitField0 & 1) == 1;
   }

   public String getName() {
      Object ref = this.value;
      // The bytes are decoded as UTF-8 and the String is cached, so later getName calls skip the
      // decoding.
      if(!(ref instanceof String)) {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.value = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   public ByteString getNameBytes() {
      Object ref = this.value;
      if(ref instanceof String) {
         // The String is encoded to UTF-8 once and the ByteString is cached, so later byte
         // requests return the same object.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.value = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public LabelBuilder setValue(String value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 1;
         this.value = value;
         this.onChanged();
         return this;
      }
   }

   public LabelBuilder clearValue() {
      this.bitField0 &= -2;
      // Resets to the default instance's name, and the presence bit is cleared, so hasName is
      // false again.
      this.value = Label.getDefaultInstance().getName();
      this.onChanged();
      return this;
   }

   public LabelBuilder setValueBytes(ByteString value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 1;
         // The bytes are stored as given and are not checked for valid UTF-8 here.
         this.value = value;
         this.onChanged();
         return this;
      }
   }

   static LabelBuilder newInstance() {
      return create();
   }

   LabelBuilder(Object parent, BuilderAccess access) {
      this(parent);
   }
}
