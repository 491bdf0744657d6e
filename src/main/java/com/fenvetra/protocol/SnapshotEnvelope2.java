/*
 * Reads and writes a protocol-buffer message with one optional nested message field (number 1) of
 * type TraceBundle. The private parsing constructor starts from the defaults set by initFields and
 * records that field 1 is present in bit 0 of bitField. It merges repeated occurrences of field 1
 * into the earlier value and keeps unrecognised tags in an UnknownFieldSet. getSerializedSize
 * caches the byte count, and writeTo calls it before emitting bytes. Static factories hand out
 * RuleConfigBuilder instances, and the package-level static setters write the header and the
 * presence mask directly.
 */
package com.fenvetra.protocol;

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

public final class SnapshotEnvelope2 extends GeneratedMessage implements StatusOrBuilder3 {
   private static final SnapshotEnvelope2 defaultInstance;
   private final UnknownFieldSet unknownFields;
   public static Parser<SnapshotEnvelope2> PARSER = new SnapshotEnvelopeParser();
   private int bitField;
   public static final int HEADER_FIELD_NUMBER = 1;
   private TraceBundle header;
   /**
    * Cache for isInitialized: -1 means not yet computed and 1 means true; this message has no
    * required fields, so only 1 is ever stored.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Cached wire size, -1 until getSerializedSize first runs; nothing shown resets it, so the
    * static setters below must be applied before the first size or write call, or the cached count
    * will not match the fields.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      // Built through the no-init constructor, so its unknown fields are the shared empty set;
      // initFields then gives it a default TraceBundle header rather than null.
      defaultInstance = new SnapshotEnvelope2(true);
      defaultInstance.initFields();
   }

   private SnapshotEnvelope2(GeneratedMessage.Builder<?> builder) {
      super((GeneratedMessage.Builder)builder);
      // Unknown fields come from the builder, so fields the builder could not map survive into the
      // built message.
      this.unknownFields = builder.getUnknownFields();
   }
   private SnapshotEnvelope2(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static SnapshotEnvelope2 getDefaultInstance() {
      return defaultInstance;
   }

   public SnapshotEnvelope2 asDefaultInstance() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }
   private SnapshotEnvelope2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {

      // Read once; when it is zero, every case below ends with its own break and the loop keeps
      // reading tags until done is set.
      int controlFlag = AgentState.controlFlag;
      // Defaults are set before any tag is read, so a stream without field 1 leaves header as the
      // TraceBundle default and bit 0 clear.
      this.initFields();
      int mutable_bitField = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(!done) {
            // readTag returns 0 at the end of the input, which selects case 0 and stops the loop.
            int tag = input.readTag();
            // a nonzero control flag lets each branch fall through into the next one
            switch(tag) {
            case 0:
               done = true;
               if (controlFlag == 0) {
                  break;
               }
            default:
               // parseUnknownField stores unrecognised fields in the unknown-field builder and
               // returns false only on an end-group tag, which also ends parsing.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  break;
               }
               done = true;
               if (controlFlag == 0) {
                  break;
               }
            // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10, a length-delimited nested
            // message.
            case 10:
               ConfigBuilder6 subBuilder = null;
               // If field 1 has already appeared, the new occurrence is merged into the earlier
               // one instead of replacing it, following the protobuf rule for repeated singular
               // message fields.
               if ((this.bitField & 1) == 1) {
                  subBuilder = this.header.toBuilderInstance();
               }

               this.header = (TraceBundle)input.readMessage(TraceBundle.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFromMessage(this.header);
                  this.header = subBuilder.buildPartial();
               }

               this.bitField |= 1;
            }

            if (controlFlag != 0) {
               break;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached so a caller can inspect what was read before the
         // failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O errors are wrapped, so the constructor only ever throws
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on failure too, so an unfinished message attached to the exception still has its
         // unknown fields set.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors3.getMessageDescriptor11();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Reflective field access pairs this class with RuleConfigBuilder; the table is initialised
      // on first use.
      return ProtoDescriptors3.getAccessorTable11().ensureFieldAccessorsInitialized(SnapshotEnvelope2.class, RuleConfigBuilder.class);
   }

   public Parser<SnapshotEnvelope2> getParserForType() {
      return PARSER;
   }

   public boolean hasHeader() {
      return (this.bitField & 1) == 1;
   }

   /**
    * Never null: when field 1 is absent this returns the TraceBundle default set by initFields, so
    * callers must check hasHeader to tell an absent header from an empty one.
    */
   public TraceBundle getHeader() {
      return this.header;
   }

   public ConfigMessageOrBuilder3 getHeaderOrBuilder() {
      return this.header;
   }

   private void initFields() {
      this.header = TraceBundle.defaultInstance();
   }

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
    * Computing the size first fills the cached sizes that the length-prefixed nested write relies
    * on.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if ((this.bitField & 1) == 1) {
         output.writeMessage(1, this.header);
      }

      // Unknown fields are written last, so bytes kept from parsing are written back unchanged.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            // computeMessageSize counts the tag, the varint length prefix and the nested message
            // bytes.
            size += CodedOutputStream.computeMessageSize(1, this.header);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialization goes through the replacement object that the superclass returns, not
    * through these fields.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Every parseFrom and parseDelimitedFrom overload delegates to PARSER; the delimited forms read
    * a varint length prefix before the message.
    */
   public static SnapshotEnvelope2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (SnapshotEnvelope2)PARSER.parseFrom(data);
   }

   public static SnapshotEnvelope2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotEnvelope2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static SnapshotEnvelope2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SnapshotEnvelope2)PARSER.parseFrom(data);
   }

   public static SnapshotEnvelope2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotEnvelope2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static SnapshotEnvelope2 parseFrom(InputStream input) throws IOException {
      return (SnapshotEnvelope2)PARSER.parseFrom(input);
   }

   public static SnapshotEnvelope2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotEnvelope2)PARSER.parseFrom(input, extensionRegistry);
   }

   public static SnapshotEnvelope2 parseDelimitedFrom(InputStream input) throws IOException {
      return (SnapshotEnvelope2)PARSER.parseDelimitedFrom(input);
   }

   public static SnapshotEnvelope2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotEnvelope2)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static SnapshotEnvelope2 parseFrom(CodedInputStream input) throws IOException {
      return (SnapshotEnvelope2)PARSER.parseFrom(input);
   }

   public static SnapshotEnvelope2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotEnvelope2)PARSER.parseFrom(input, extensionRegistry);
   }

   public static RuleConfigBuilder newBuilder() {
      return RuleConfigBuilder.newBuilderInstance();
   }

   public RuleConfigBuilder createBuilder() {
      return newBuilder();
   }

   public static RuleConfigBuilder newBuilderFrom(SnapshotEnvelope2 prototype) {
      // Copy by merge: a fresh builder takes every field set in the prototype.
      return newBuilder().mergeFromConfig(prototype);
   }

   public RuleConfigBuilder toBuilderCopy() {
      return newBuilderFrom(this);
   }

   protected RuleConfigBuilder newBuilderWithParent(BuilderParent parent) {
      return new RuleConfigBuilder(parent, null);
   }

   @Override
   protected Message.Builder newBuilderForType(BuilderParent parent) {
      return this.newBuilderWithParent(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.toBuilderCopy();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.createBuilder();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.asDefaultInstance();
   }

   /**
    * The marker argument only separates this package-visible overload from the private parsing
    * constructor it forwards to.
    */
   SnapshotEnvelope2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker context) throws InvalidProtocolBufferException
   {
      this(input, extensionRegistry);
   }
   static boolean shouldUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }
   SnapshotEnvelope2(GeneratedMessage.Builder builder, BuilderMarker context)
   {
      this(builder);
   }
   /**
    * Writes the field directly and leaves bitField untouched; pair it with setBitField setting bit
    * 0, or hasHeader, writeTo and getSerializedSize ignore the value.
    */
   static TraceBundle setHeader(SnapshotEnvelope2 message, TraceBundle value)
   {
      message.header = value;
      return value;
   }
   /**
    * Replaces the whole presence mask; bit 0 marks the header as set.
    */
   static int setBitField(SnapshotEnvelope2 message, int value)
   {
      message.bitField = value;
      return value;
   }
}
