/*
 * Immutable protobuf message holding one optional double in field 1, with its presence tracked by
 * bit 0 of presenceBits. Values come either from the wire, through the private stream constructor
 * reached by PARSER and the static parse methods, or from a builder whose unknown fields are taken
 * over. Serialization writes the double only when its presence bit is set, then appends any
 * unknown fields kept while parsing, and caches the byte count in memoizedSerializedSize. One
 * shared default instance, with value 0.0 and no presence bit, backs getDefaultInstance and
 * getDefaultInstanceForType.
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

public final class DoubleValue extends GeneratedMessage implements DoubleValueOrBuilder {
   /**
    * Built once in the static block; its presenceBits stays 0, so hasValue is false on it.
    */
   private static final DoubleValue DEFAULT_INSTANCE;
   /**
    * Fields read with tags this class does not handle, kept so writeTo can emit them again.
    */
   private final UnknownFieldSet unknownFields;
   /**
    * Shared by every static parseFrom and parseDelimitedFrom overload and returned by
    * getParserForType.
    */
   public static Parser<DoubleValue> PARSER = new DoubleMessageParser();
   /**
    * Bit 0 records that value was set; no other bit is read in this class.
    */
   private int presenceBits;
   public static final int VALUE_FIELD_NUMBER = 1;
   private double value;
   /**
    * -1 means not computed yet; isInitialized stores 1 on its first call.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 until getSerializedSize first runs, then holds that count; nothing in this class resets
    * it.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      DEFAULT_INSTANCE = new DoubleValue(true);
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Takes only the builder's unknown fields; value and presenceBits keep their Java defaults
    * unless written through the static setters at the end of the class.
    */
   private DoubleValue(Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * The boolean is not read; this constructor only gives the default instance an empty
    * unknown-field set.
    */
   private DoubleValue(boolean test) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static DoubleValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public DoubleValue getSharedDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private DoubleValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // flag is read once per parse; while it is false the do-while below keeps looping until done
      // is set.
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
               // Tag 0 means readTag reached the end of input; done makes the next pass return.
               case 0:
                  done = true;
                  if (flag) {
                     break;
                  }
                  continue;
               // 9 = (1 << 3) | 1, field 1 with the fixed 64-bit wire type, so readDouble below
               // consumes the next eight bytes.
               case 9:
                  break readValue;
               default:
                  break;
               }
               // True when the field was skipped or stored in unknownFields; false, as for an
               // end-group tag, stops the loop.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }
               done = true;
               if (!flag) {
                  continue;
               }
            }
            // A repeated field 1 overwrites value, so the last occurrence wins; an explicit 0.0
            // still sets the bit.
            this.presenceBits |= 1;
            this.value = input.readDouble();
         } while(!flag);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so callers can see what was read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are rewrapped so callers only ever receive
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so an unfinished message attached above also carries
         // the unknown fields read so far.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getDescriptor() {
      return ControllerProto2.getExtraMessage1Descriptor();
   }

   /**
    * ensureFieldAccessorsInitialized binds the table to this class and DoubleMessageBuilder on
    * first use and returns the same table afterwards.
    */
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ControllerProto2.getExtraMessage1AccessorTable().ensureFieldAccessorsInitialized(DoubleValue.class, DoubleMessageBuilder.class);
   }

   public Parser<DoubleValue > getParserForType() {
      return PARSER;
   }

   /**
    * Separates an explicit 0.0 from an absent value, which getValue alone cannot do.
    */
   public boolean hasValue() {
      return (this.presenceBits & 1) == 1;
   }

   public double getValue() {
      return this.value;
   }

   private void initFields() {
      this.value = 0.0D;
   }

   /**
    * The message has no required fields, so the answer is always true; the byte cache only spares
    * repeat work.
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
    * getSerializedSize runs first only to fill the size cache; its result is unused here.
    * Presence, not the value, decides whether field 1 is written.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if ((this.presenceBits & 1) == 1) {
         output.writeDouble(1, this.value);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Example: value present and no unknown fields gives computeDoubleSize = 1 tag byte + 8 data
    * bytes = 9. The count is cached on the first call, so fields must be final before anything
    * asks for the size.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            size += CodedOutputStream.computeDoubleSize(1, this.value);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialization goes through GeneratedMessage's replacement object rather than these
    * fields.
    */
   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Every parse overload delegates to PARSER, differing only in input type and whether an
    * extension registry is passed.
    */
   public static DoubleValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (DoubleValue)PARSER.parseFrom(data);
   }

   public static DoubleValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DoubleValue)PARSER.parseFrom(data, extensionRegistry);
   }

   public static DoubleValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (DoubleValue)PARSER.parseFrom(data);
   }

   public static DoubleValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (DoubleValue)PARSER.parseFrom(data, extensionRegistry);
   }

   public static DoubleValue parseFrom(InputStream input) throws IOException {
      return (DoubleValue)PARSER.parseFrom(input);
   }

   public static DoubleValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (DoubleValue)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix before the message, so several messages can follow one another
    * in a stream.
    */
   public static DoubleValue parseDelimitedFrom(InputStream input) throws IOException {
      return (DoubleValue)PARSER.parseDelimitedFrom(input);
   }

   public static DoubleValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (DoubleValue)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static DoubleValue parseFrom(CodedInputStream input) throws IOException {
      return (DoubleValue)PARSER.parseFrom(input);
   }

   public static DoubleValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (DoubleValue)PARSER.parseFrom(input, extensionRegistry);
   }

   public static DoubleMessageBuilder newBuilder() {
      return DoubleMessageBuilder.createBuilder();
   }

   public DoubleMessageBuilder newBuilderInstance() {
      return newBuilder();
   }

   /**
    * Starts from an empty builder and merges copyFrom into it.
    */
   public static DoubleMessageBuilder newBuilderFrom(DoubleValue copyFrom) {
      return newBuilder().mergeFromDoubleMessage(copyFrom);
   }

   public DoubleMessageBuilder toBuilderInstance() {
      return newBuilderFrom(this);
   }

   protected DoubleMessageBuilder createBuilder(BuilderParent parent) {
      return new DoubleMessageBuilder(parent, null);
   }

   @Override
   protected Message.Builder newBuilderForType(BuilderParent parent) {
      return this.createBuilder(parent);
   }

   /**
    * These Message overrides forward to the typed methods above, so builder behaviour is defined
    * in one place.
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
    * Package-level entry for the parser; marker is not read and only selects this overload.
    */
   DoubleValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ControllerDescriptorAssigner marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Exposes the inherited alwaysUseFieldBuilders flag to other classes in the package.
    */
   static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   /**
    * Same forwarding as the stream overload; marker is ignored.
    */
   DoubleValue(Builder builder, ControllerDescriptorAssigner marker) {
      this(builder);
   }

   /**
    * Writes the private value and returns it; presenceBits and the size cache are left untouched.
    */
   static double setValue(DoubleValue bank, double value) {
      return bank.value = value;
   }

   /**
    * Replaces all presence bits at once: 1 makes hasValue true, 0 makes it false.
    */
   static int setPresenceBits(DoubleValue bank, int bits) {
      return bank.presenceBits = bits;
   }
}
