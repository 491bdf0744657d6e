/*
 * Holds an immutable protocol buffer message with an optional nested Report header and an optional
 * 64-bit timestamp, each tracked by one bit of bitField so that presence is known apart from the
 * value. Instances come from parsing through PARSER and the parseFrom overloads, or from a
 * ProbeBuilder builder. The static package-level setters let code in the same package fill in the
 * fields and the mask directly. Serialization writes only the fields whose bit is set, in
 * field-number order, followed by any unknown fields kept from parsing.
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

public final class TimedMessage extends GeneratedMessage implements TimingOrBuilder {
   /**
    * Presence mask where bit 1 is the header and bit 2 the timestamp. For example, 2 means only
    * the timestamp was set, so getHeader returns the Report default.
    */
   private int bitField;
   public static final int HEADER_FIELD_NUMBER = 1;
   private Report header_;
   public static final int TIMESTAMP_FIELD_NUMBER = 2;
   private long timestamp_;
   /**
    * Holds fields this class does not recognize, so they are written back out unchanged.
    */
   private final UnknownFieldSet unknownFields;
   private byte memoizedIsInitialized;
   /**
    * Stays -1 until getSerializedSize first runs and is cached after that, which relies on the
    * message not changing once built.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;
   private static final TimedMessage defaultInstance;
   public static Parser<TimedMessage> PARSER = new TimedMessageParser();

   /**
    * Only the builder's unknown fields are taken here, so header_, timestamp_ and bitField hold
    * whatever the static setters below assign to them.
    */
   private TimedMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * The argument is ignored and header_ stays null until the static block calls initFields.
    */
   private TimedMessage(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static TimedMessage getDefaultInstance() {
      return defaultInstance;
   }

   public TimedMessage defaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tag and value pairs in a loop. Tag 10 is field 1 with the length-delimited wire type,
    * (1<<3)|2, and tag 16 is field 2 as a varint, (2<<3)|0.
    */
   private TimedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      int controlFlag = AgentState.controlFlag;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Sets defaults first, so a missing timestamp reads as 0 and a missing header reads as the
      // Report default rather than null.
      this.initFields();
      boolean done = false;
      // Unknown tags collect here and become this.unknownFields in the finally block, even on
      // failure.
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         while(!done) {
            int tag = input.readTag();
            // a non-zero control flag lets each handler fall through to the next one and ends parsing after one pass
            switch(tag) {
            // Tag 0 means the input is exhausted.
            case 0:
               done = true;
               if (controlFlag == 0) {
                  break;
               }
            default:
               // A false result marks an end-group tag, which ends this message too.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  break;
               }

               done = true;
               if (controlFlag == 0) {
                  break;
               }
            case 10:
               RecordBuilder3 subBuilder = null;
               // A second header occurrence is merged over the first rather than replacing it, by
               // copying the earlier value into a builder.
               if ((this.bitField & 1) == 1) {
                  subBuilder = this.header_.toReportBuilder();
               }

               this.header_ = input.readMessage(Report.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFromRecord(this.header_);
                  this.header_ = subBuilder.buildPartial();
               }

               this.bitField |= 1;
               if (controlFlag == 0) {
                  break;
               }
            case 16:
               this.bitField |= 2;
               this.timestamp_ = input.readInt64();
            }

            if (controlFlag != 0) {
               break;
            }
         }

      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so callers can see what was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Rewraps plain I/O errors so callers only ever see InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, keeping the unknown fields read so far.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors4.getTimedMessageDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the reflection accessors for the descriptor's fields to this class and ProbeBuilder
      // on first use.
      return ProtoDescriptors4.getTimedMessageFieldAccessorTable().ensureFieldAccessorsInitialized(TimedMessage.class, ProbeBuilder.class);
   }

   public Parser<TimedMessage> getParserForType() {
      return PARSER;
   }

   public boolean hasHeader() {
      return (this.bitField & 1) == 1;
   }

   public Report getHeader() {
      return this.header_;
   }

   public SessionOrBuilder3 getHeaderOrBuilder() {
      return this.header_;
   }

   public boolean hasTimestamp() {
      return (this.bitField & 2) == 2;
   }

   public long getTimestamp() {
      return this.timestamp_;
   }

   private void initFields() {
      this.header_ = Report.getDefaultInstance();
      this.timestamp_ = 0L;
   }

   /**
    * Every path returns true: the first call caches 1 and later calls read that cache.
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

   public void writeTo(CodedOutputStream output) throws IOException {
      // Called first so the header's size is cached before writeMessage writes its length prefix.
      this.getSerializedSize();
      if ((this.bitField & 1) == 1) {
         output.writeMessage(1, this.header_);
      }

      if ((this.bitField & 2) == 2) {
         output.writeInt64(2, this.timestamp_);
      }

      // Unknown fields go last, after the known fields.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.header_);
         }

         if ((this.bitField & 2) == 2) {
            // Adds one tag byte plus the varint length of the value. For example, 300 needs 9 bits
            // and so takes 2 bytes, giving 3 in total, while any negative value takes 10 varint
            // bytes.
            size += CodedOutputStream.computeInt64Size(2, this.timestamp_);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Delegates to GeneratedMessage, so Java serialization writes the protobuf byte form.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * This and the overloads below all delegate to PARSER and differ only in the input source and
    * whether an extension registry is passed.
    */
   public static TimedMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (TimedMessage)PARSER.parseFrom(data);
   }

   public static TimedMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TimedMessage)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TimedMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TimedMessage)PARSER.parseFrom(data);
   }

   public static TimedMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TimedMessage)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TimedMessage parseFrom(InputStream input) throws IOException {
      return (TimedMessage)PARSER.parseFrom(input);
   }

   public static TimedMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TimedMessage)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, so several messages can follow one another on one stream.
    */
   public static TimedMessage parseDelimitedFrom(InputStream input) throws IOException {
      return (TimedMessage)PARSER.parseDelimitedFrom(input);
   }

   public static TimedMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TimedMessage)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static TimedMessage parseFrom(CodedInputStream input) throws IOException {
      return (TimedMessage)PARSER.parseFrom(input);
   }

   public static TimedMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TimedMessage)PARSER.parseFrom(input, extensionRegistry);
   }

   public static ProbeBuilder newBuilder() {
      return ProbeBuilder.newBuilderInstance();
   }

   public ProbeBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static ProbeBuilder newBuilder(TimedMessage prototype) {
      // Returns a new builder preloaded from prototype through mergeProbe.
      return newBuilder().mergeProbe(prototype);
   }

   public ProbeBuilder createBuilder() {
      return newBuilder(this);
   }

   protected ProbeBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
      // Creates a builder tied to a parent builder, for use when this message is edited as part of
      // an enclosing builder.
      return new ProbeBuilder(parent, null);
   }

   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return this.newBuilderWithParent(parent);
   }

   public Message.Builder toBuilder() {
      return this.createBuilder();
   }

   public Message.Builder newBuilderForType() {
      return this.newBuilderInstance();
   }

   public Message getDefaultInstanceForType() {
      return this.defaultInstanceForType();
   }

   /**
    * Gives package code access to the private stream constructor; the marker is not read.
    */
   TimedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   /**
    * Gives package code access to the private builder constructor; the marker is not read.
    */
   TimedMessage(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   /**
    * These setters bypass bitField. Callers must also update the mask through setBitField, or
    * has...() keeps reporting the field absent and writeTo skips it.
    */
   static Report setHeader(TimedMessage message, Report value) {
      return message.header_ = value;
   }

   static long setTimestamp(TimedMessage message, long value) {
      return message.timestamp_ = value;
   }

   static int setBitField(TimedMessage message, int value) {
      return message.bitField = value;
   }

   static {
      // Built without parsing and then given default values. Its bitField stays 0, so both
      // has...() methods return false and it serializes to zero bytes.
      defaultInstance = new TimedMessage(true);
      defaultInstance.initFields();
   }
}
