/*
 * Immutable protobuf message carrying one optional 64-bit integer, field 1. A presence bit lets an
 * explicit zero be told apart from an absent value. The stream constructor stores the value and
 * sets bit 1 of bitField0_. getSerializedSize and writeTo test the same bit, so an unset value
 * adds no bytes. Parsing goes through PARSER from the static parseFrom overloads. Builders come
 * from LongMessageBuilder, and the package-level setValue and setBitField0 hooks let builder code
 * fill both fields directly.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class LongValueMessage extends GeneratedMessage implements LongValueMessageOrBuilder {
   private static final LongValueMessage defaultInstance;
   private final UnknownFieldSet unknownFields;
   public static Parser<LongValueMessage> PARSER = new LongValueParser();
   /**
    * Bit 1 marks value as present. hasValue, getSerializedSize and writeTo all test it.
    */
   private int bitField0_;
   public static final int valueFieldNumber = 1;
   /**
    * Holds 0 while the field is absent.
    */
   private long value;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      // The no-init constructor leaves value at the JVM default, and initFields sets it to 0
      // explicitly.
      defaultInstance = new LongValueMessage(true);
      defaultInstance.initFields();
   }

   private LongValueMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Reads until the end of input, or until parseUnknownField returns false. Repeated field-1
    * entries overwrite each other, so the last one wins.
    */
   private LongValueMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      boolean loopBreak = AgentState.loopBreak;
      this.initFields();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if(done) {
               return;
            }

            int tag = input.readTag();
            // leaving readValue reads the value field (tag 8)
            readValue: {
               switch(tag) {
               case 0:
                  done = true;
                  if(loopBreak) {
                     break;
                  }
                  continue;
               case 8:
                  break readValue;
               default:
                  break;
               }

               // Unrecognized tags are kept in unknownFields so they can be written back out. A
               // false result ends parsing.
               if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }
               done = true;
               if(!loopBreak) {
                  continue;
               }
            }

            // The bit is set before the read, so if readInt64 throws, the unfinished message still
            // reports the field as present.
            this.bitField0_ |= 1;
            this.value = input.readInt64();
         } while(!loopBreak);
      } catch (InvalidProtocolBufferException e) {
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // unknownFields is final, so it is assigned here on every exit path, including the return
         // inside the loop.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   private LongValueMessage(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static LongValueMessage getDefaultInstance() {
      return defaultInstance;
   }

   public LongValueMessage getDefaultInstanceRef() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ControllerProto2.getExtraMessage2Descriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ControllerProto2.getExtraMessage2AccessorTable().ensureFieldAccessorsInitialized(LongValueMessage.class, LongMessageBuilder.class);
   }

   public Parser<LongValueMessage> getParserForType() {
      return PARSER;
   }

   public boolean hasValue() {
      return (this.bitField0_ & 1) == 1;
   }

   public long getValue() {
      return this.value;
   }

   private void initFields() {
      // Resets only the value. bitField0_ stays clear, so hasValue is false on the default
      // instance.
      this.value = 0L;
   }

   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         // There are no required fields, so the first call caches 1 and every call reports true.
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Called only for its side effect of filling memoizedSerializedSize before writing.
      this.getSerializedSize();
      if((this.bitField0_ & 1) == 1) {
         // Written only when present, as tag 8 followed by a varint.
         output.writeInt64(1, this.value);
      }

      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0_ & 1) == 1) {
            // computeInt64Size includes the one-byte tag. Value 1 gives 2 bytes, value 300 gives
            // 3, and any negative value gives 11.
            size += CodedOutputStream.computeInt64Size(1, this.value);
         }

         size += this.getUnknownFields().getSerializedSize();
         // Cached from the first call on, so neither field should change afterwards.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static LongValueMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (LongValueMessage)PARSER.parseFrom(data);
   }

   public static LongValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (LongValueMessage)PARSER.parseFrom(data, extensionRegistry);
   }

   public static LongValueMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (LongValueMessage)PARSER.parseFrom(data);
   }

   public static LongValueMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (LongValueMessage)PARSER.parseFrom(data, extensionRegistry);
   }

   public static LongValueMessage parseFrom(InputStream input) throws IOException {
      return (LongValueMessage)PARSER.parseFrom(input);
   }

   public static LongValueMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (LongValueMessage)PARSER.parseFrom(input, extensionRegistry);
   }

   public static LongValueMessage parseDelimitedFrom(InputStream input) throws IOException {
      return (LongValueMessage)PARSER.parseDelimitedFrom(input);
   }

   public static LongValueMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (LongValueMessage)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static LongValueMessage parseFrom(CodedInputStream input) throws IOException {
      return (LongValueMessage)PARSER.parseFrom(input);
   }

   public static LongValueMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (LongValueMessage)PARSER.parseFrom(input, extensionRegistry);
   }

   public static LongMessageBuilder newBuilder() {
      return LongMessageBuilder.createBuilder();
   }

   public LongMessageBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static LongMessageBuilder newBuilder(LongValueMessage prototype) {
      return newBuilder().mergeFromLongMessage(prototype);
   }

   public LongMessageBuilder toBuilderInstance() {
      return newBuilder(this);
   }

   protected LongMessageBuilder newBuilderWithParent(BuilderParent parent) {
      LongMessageBuilder builder = new LongMessageBuilder(parent, null);
      return builder;
   }

   @Override
   protected Message.Builder newBuilderForType(BuilderParent parent) {
      return this.newBuilderWithParent(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.toBuilderInstance();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.newBuilderInstance();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceRef();
   }

   LongValueMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ControllerDescriptorAssigner assigner) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean usesFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   LongValueMessage(GeneratedMessage.Builder builder, ControllerDescriptorAssigner assigner) {
      this(builder);
   }

   /**
    * Sets the value without touching bitField0_. setBitField0 must also set bit 1, or hasValue
    * stays false and the value is not written.
    */
   static long setValue(LongValueMessage message, long value) {
      return message.value = value;
   }

   /**
    * Overwrites the whole presence mask and returns it.
    */
   static int setBitField0(LongValueMessage message, int bitField0) {
      return message.bitField0_ = bitField0;
   }

}
