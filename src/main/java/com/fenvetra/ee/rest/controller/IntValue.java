/*
 * Immutable protobuf message carrying one optional 32-bit int in field 1, its presence recorded in
 * bit 0 of presenceBits. It is filled either by the private stream constructor, which PARSER and
 * the static parse methods reach, or from a builder whose unknown fields it adopts. On output the
 * int is written as a varint only when present, followed by the unknown fields kept from parsing,
 * and the total size is cached after the first computation. A shared default instance with value 0
 * and no presence bit serves getDefaultInstance and getDefaultInstanceForType.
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
import com.google.protobuf.Descriptors.Descriptor;

public final class IntValue extends GeneratedMessage implements IntValueOrBuilder {
   /**
    * Set up in the static block; presenceBits is 0, so hasValue is false on it.
    */
   private static final IntValue DEFAULT_INSTANCE;
   /**
    * Keeps fields with unhandled tags so writeTo can output them unchanged.
    */
   private final UnknownFieldSet unknownFields;
   /**
    * Backs every static parse overload and getParserForType.
    */
   public static Parser<IntValue> PARSER = new IntValueParser();
   /**
    * Bit 0 means value was set; other bits are unused here.
    */
   private int presenceBits;
   public static final int VALUE_FIELD_NUMBER = 1;
   private int value;
   private byte memoizedIsInitialized = -1;
   /**
    * -1 until the first getSerializedSize call; never reset afterwards in this class.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      DEFAULT_INSTANCE = new IntValue(true);
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Takes the builder's unknown fields only; value and presenceBits stay at Java defaults unless
    * set through the static setters.
    */
   private IntValue(Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * The flag argument is unused; this path only builds the default instance with empty unknown
    * fields.
    */
   private IntValue(boolean test) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static IntValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public IntValue getSharedDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private IntValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // Evaluated once; while false, the do-while keeps reading until done is set.
      boolean flag = AgentState.branchFlag != 0;
      this.initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         // Reads tags until the end of input or a field that cannot be kept
         do {
            if (done) {
               return;
            }
            int tag = input.readTag();
            readValue: {
               switch(tag) {
               // Tag 0 is returned at end of input; done causes the next pass to return.
               case 0:
                  done = true;
                  if (flag) {
                     break;
                  }
                  continue;
               // 8 = (1 << 3) | 0, field 1 with the varint wire type, so readInt32 decodes a
               // varint.
               case 8:
                  break readValue;
               default:
                  break;
               }
               // A false result, as for an end-group tag, finishes parsing; true means the field
               // was skipped or stored.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }
               done = true;
               if (!flag) {
                  continue;
               }
            }
            // Later occurrences of field 1 replace earlier ones; a value of 0 still sets the
            // presence bit.
            this.presenceBits |= 1;
            this.value = input.readInt32();
         } while(!flag);
      } catch (InvalidProtocolBufferException e) {
         // Sends the partly parsed message along with the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Any other IOException becomes an InvalidProtocolBufferException carrying the partial
         // message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Always runs, so even a message thrown on error ends up with the unknown fields
         // collected so far.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getDescriptor() {
      return ControllerProto2.getExtraMessage5Descriptor();
   }

   /**
    * Binds the accessor table to this class and IntMessageBuilder on first use; later calls return
    * it as is.
    */
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ControllerProto2.getExtraMessage5AccessorTable().ensureFieldAccessorsInitialized(IntValue.class, IntMessageBuilder.class);
   }

   public Parser<IntValue> getParserForType() {
      return PARSER;
   }

   /**
    * Distinguishes an explicit 0 from an absent field.
    */
   public boolean hasValue() {
      return (this.presenceBits & 1) == 1;
   }

   public int getValue() {
      return this.value;
   }

   private void initFields() {
      this.value = 0;
   }

   /**
    * Always true because nothing is required; the byte only caches that answer.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Calling getSerializedSize first just primes the cache. Presence alone decides whether field 1
    * is written, so 0 is written too.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if ((this.presenceBits & 1) == 1) {
         output.writeInt32(1, this.value);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Example: value 150 encodes as a 2-byte varint, so 1 tag byte + 2 = 3; a negative int is
    * sign-extended to 10 bytes, giving 11. The first result is cached, so fields must be final
    * before this runs.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.value);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialization is left to GeneratedMessage's replacement object.
    */
   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Each parse overload passes straight to PARSER with its own input type and optional registry.
    */
   public static IntValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (IntValue)PARSER.parseFrom(data);
   }

   public static IntValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (IntValue)PARSER.parseFrom(data, extensionRegistry);
   }

   public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (IntValue)PARSER.parseFrom(data);
   }

   public static IntValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (IntValue)PARSER.parseFrom(data, extensionRegistry);
   }

   public static IntValue parseFrom(InputStream input) throws IOException {
      return (IntValue)PARSER.parseFrom(input);
   }

   public static IntValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (IntValue)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, so messages can be stored back to back.
    */
   public static IntValue parseDelimitedFrom(InputStream input) throws IOException {
      return (IntValue)PARSER.parseDelimitedFrom(input);
   }

   public static IntValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (IntValue)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static IntValue parseFrom(CodedInputStream input) throws IOException {
      return (IntValue)PARSER.parseFrom(input);
   }

   public static IntValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (IntValue)PARSER.parseFrom(input, extensionRegistry);
   }

   public static IntMessageBuilder newBuilder() {
      return IntMessageBuilder.createBuilder();
   }

   public IntMessageBuilder newBuilderInstance() {
      return newBuilder();
   }

   /**
    * Builds from scratch and merges copyFrom's content into it.
    */
   public static IntMessageBuilder newBuilderFrom(IntValue copyFrom) {
      return newBuilder().mergeFromIntMessage(copyFrom);
   }

   public IntMessageBuilder toBuilderInstance() {
      return newBuilderFrom(this);
   }

   protected IntMessageBuilder createBuilder(BuilderParent parent) {
      return new IntMessageBuilder(parent, null);
   }

   @Override
   protected Message.Builder newBuilderForType(BuilderParent parent) {
      return this.createBuilder(parent);
   }

   /**
    * These overrides defer to the typed methods above so there is one builder path.
    */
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
      return getSharedDefaultInstance();
   }

   /**
    * Overload for the parser; marker serves only to pick it.
    */
   IntValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ControllerDescriptorAssigner marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Lets package classes read the inherited alwaysUseFieldBuilders flag.
    */
   static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   /**
    * Delegates to the builder constructor; marker is unused.
    */
   IntValue(Builder builder, ControllerDescriptorAssigner marker) {
      this(builder);
   }

   /**
    * Writes the private value and returns it; presenceBits and the cached size are not changed.
    */
   static int setValue(IntValue bank, int value) {
      return bank.value = value;
   }

   /**
    * Replaces the whole presence word; 1 means present, 0 absent.
    */
   static int setPresenceBits(IntValue bank, int bits) {
      return bank.presenceBits = bits;
   }
}
