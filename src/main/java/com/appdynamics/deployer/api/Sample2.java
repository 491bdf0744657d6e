/*
 * Represents a protobuf message with a required int64 timestamp as field 1, an optional
 * DeployerMessage as field 2 held in label, and an optional Label as field 3 held in value. Bits
 * 1, 2 and 4 of bitField0 record which fields are present, and writeTo and getSerializedSize use
 * the same bits to decide what to emit. During parsing, a repeated occurrence of either submessage
 * is merged into the earlier one through its builder rather than replacing it. The accessors are
 * named by role rather than by field: getSource returns field 2 and getLabel returns field 3.
 */
package com.appdynamics.deployer.api;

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

public final class Sample2 extends GeneratedMessage implements ItemSampleOrBuilder {
   private static final long serialVersionUID = 0L;
   public static Parser<Sample2> PARSER = new DetailParser();
   private static final Sample2 DEFAULT_INSTANCE;
   private final UnknownFieldSet unknownFields;
   /**
    * Presence mask: bit 1 for the timestamp, bit 2 for field 2 and bit 4 for field 3.
    */
   private int bitField0;
   public static final int TIMESTAMP_FIELD_NUMBER = 1;
   private long timestamp;
   public static final int LABEL_FIELD_NUMBER = 2;
   /**
    * Field 2, read through hasSource, getSource and getSourceOrBuilder despite the field's name.
    */
   private DeployerMessage label;
   public static final int VALUE_FIELD_NUMBER = 3;
   /**
    * Field 3, read through hasLabel, getLabel and getLabelOrBuilder.
    */
   private Label value;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;

   private Sample2(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   private Sample2(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static Sample2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public Sample2 getDefaultInstanceCopy() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private Sample2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // With the guard at zero each case returns to read the next tag; tag 0 or an unparseable
      // unknown field ends the loop.
      int loopGuard = AgentState.loopGuard;
      this.initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if (done) {
               return;
            }

            int tag = input.readTag();
            // while the guard flag is set, each case falls through into the next one
            switch(tag) {
            case 0:
               done = true;
               if (loopGuard == 0) {
                  continue;
               }
            default:
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }

               done = true;
               if (loopGuard == 0) {
                  continue;
               }
            // Tag 8 is field 1 as a varint; a later occurrence overwrites the earlier timestamp.
            case 8:
               this.bitField0 |= 1;
               this.timestamp = input.readInt64();
               if (loopGuard == 0) {
                  continue;
               }
            case 18:
               ArtifactBuilder labelBuilder = null;
               // If field 2 has already been seen, the new occurrence is merged into it. For
               // example, a first copy setting one subfield and a second setting another produces
               // a message with both, and the second wins where both set the same singular
               // subfield.
               if ((this.bitField0 & 2) == 2) {
                  labelBuilder = this.label.toBuilder();
               }

               this.label = (DeployerMessage)input.readMessage(DeployerMessage.PARSER, extensionRegistry);
               if (labelBuilder != null) {
                  labelBuilder.mergeFrom(this.label);
                  this.label = labelBuilder.buildPartial();
               }

               // The bit is set only after the merge, so the check above sees earlier occurrences
               // only.
               this.bitField0 |= 2;
               if (loopGuard == 0) {
                  continue;
               }
            case 26:
               LabelBuilder valueBuilder = null;
               // Field 3 uses the same merge-on-repeat rule, applied through
               // LabelBuilder.mergeLabel.
               if ((this.bitField0 & 4) == 4) {
                  valueBuilder = this.value.toBuilder();
               }

               this.value = (Label)input.readMessage(Label.PARSER, extensionRegistry);
               if (valueBuilder != null) {
                  valueBuilder.mergeLabel(this.value);
                  this.value = valueBuilder.buildPartial();
               }

               this.bitField0 |= 4;
            }
         } while(loopGuard == 0);
      } catch (InvalidProtocolBufferException e) {
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs after an error as well, so the unfinished message keeps the unknown fields read so
         // far.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getDescriptor() {
      return ApiDescriptors.getSeventhMessageDescriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ApiDescriptors.getSeventhMessageAccessorTable().ensureFieldAccessorsInitialized(Sample2.class, RequestBuilder.class);
   }

   public Parser<Sample2> getParserForType() {
      return PARSER;
   }

   public boolean hasTimestamp() {
      return (this.bitField0 & 1) == 1;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public boolean hasSource() {
      return (this.bitField0 & 2) == 2;
   }

   public DeployerMessage getSource() {
      return this.label;
   }

   public DeployerMessageOrBuilder getSourceOrBuilder() {
      return this.label;
   }

   public boolean hasLabel() {
      return (this.bitField0 & 4) == 4;
   }

   public Label getLabel() {
      return this.value;
   }

   public LabelOrBuilder getLabelOrBuilder() {
      return this.value;
   }

   /**
    * The submessages start as shared default instances, so a default or freshly parsed message
    * returns those instead of null when a field is absent.
    */
   private void initFields() {
      this.timestamp = 0L;
      this.label = DeployerMessage.getDefaultInstance();
      this.value = Label.getDefaultInstance();
   }

   /**
    * Only a missing timestamp makes this false; the nested messages are not checked. For example,
    * a message carrying only field 3 reports false, and that result is cached.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else if (!this.hasTimestamp()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Fields are written in number order, 1, 2 and then 3, each only when its presence bit is set,
    * followed by the unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeInt64(1, this.timestamp);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeMessage(2, this.label);
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeMessage(3, this.value);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * For example, a timestamp of 1 costs 1 tag byte plus 1 varint byte, 2 in total, while any
    * negative int64 costs 10 varint bytes plus the tag, 11 in total.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeInt64Size(1, this.timestamp);
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.label);
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.value);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static Sample2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Sample2)PARSER.parseFrom(data);
   }

   public static Sample2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Sample2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Sample2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Sample2)PARSER.parseFrom(data);
   }

   public static Sample2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Sample2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Sample2 parseFrom(InputStream input) throws IOException {
      return (Sample2)PARSER.parseFrom(input);
   }

   public static Sample2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Sample2)PARSER.parseFrom(input, extensionRegistry);
   }

   public static Sample2 parseDelimitedFrom(InputStream input) throws IOException {
      return (Sample2)PARSER.parseDelimitedFrom(input);
   }

   public static Sample2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Sample2)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static Sample2 parseFrom(CodedInputStream input) throws IOException {
      return (Sample2)PARSER.parseFrom(input);
   }

   public static Sample2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Sample2)PARSER.parseFrom(input, extensionRegistry);
   }

   public static RequestBuilder newBuilder() {
      return RequestBuilder.newInstance();
   }

   public RequestBuilder newBuilderForType() {
      return newBuilder();
   }

   public static RequestBuilder newBuilder(Sample2 prototype) {
      // Copies the prototype into a fresh builder through mergeRequest.
      return newBuilder().mergeRequest(prototype);
   }

   public RequestBuilder toBuilder() {
      return newBuilder(this);
   }

   protected RequestBuilder newBuilderForType(BuilderParent parent) {
      RequestBuilder builder = new RequestBuilder(parent, (BuilderAccess)null);
      return builder;
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceCopy();
   }

   static {
      // initFields installs the default timestamp and the default submessages, which the boolean
      // constructor leaves unset.
      DEFAULT_INSTANCE = new Sample2(true);
      DEFAULT_INSTANCE.initFields();
   }

   Sample2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderAccess access) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean alwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   Sample2(GeneratedMessage.Builder builder, BuilderAccess access) {
      this(builder);
   }

   /**
    * This and the following static setters let RequestBuilder write private fields directly; none
    * of them touches the presence bits, so setBitField0 must be called as well.
    */
   static long setTimestamp(Sample2 message, long timestamp) {
      message.timestamp = timestamp;
      return timestamp;
   }

   static DeployerMessage setLabel(Sample2 message, DeployerMessage label) {
      message.label = label;
      return label;
   }

   static Label setValue(Sample2 message, Label value) {
      message.value = value;
      return value;
   }

   /**
    * Replaces the whole presence mask, which decides what writeTo and getSerializedSize emit.
    */
   static int setBitField0(Sample2 message, int bitField0) {
      message.bitField0 = bitField0;
      return bitField0;
   }
}
