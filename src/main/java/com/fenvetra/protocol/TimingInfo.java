/*
 * Holds an immutable protocol buffer message with a 64-bit timestamp and two strings, id and tag,
 * and converts it to and from the wire format. PARSER and the static parseFrom methods reach the
 * private stream constructor, which reads each tagged field and marks it present in bitField0.
 * writeTo and getSerializedSize emit only the fields whose bit is set, followed by unknown fields
 * kept from parsing. New instances are built through MetricBuilder, while the package-level static
 * setters write fields and presence bits directly.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class TimingInfo extends GeneratedMessage implements EntryOrBuilder6 {
   private static final TimingInfo defaultInstance;
   private final UnknownFieldSet unknownFields;
   public static Parser<TimingInfo> PARSER = new TimingInfoParser();
   /**
    * Presence bits: 1 timestamp, 2 id, 4 tag. The has methods read only these bits, not the field
    * values.
    */
   private int bitField0;
   public static final int TIMESTAMP_FIELD_NUMBER = 2;
   private long timestamp;
   public static final int ID_FIELD_NUMBER = 3;
   /**
    * Holds a String or a ByteString; the id accessors swap between the two forms and keep the last
    * one asked for. The tag field below works the same way.
    */
   private Object id;
   public static final int TAG_FIELD_NUMBER = 4;
   private Object tag;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      // initFields supplies the defaults, and bitField0 stays 0, so every has method on the shared
      // instance reports false.
      defaultInstance = new TimingInfo(true);
      defaultInstance.initFields();
   }

   /**
    * Copies only the builder's unknown fields and skips initFields, so id and tag stay null until
    * set through the static setters.
    */
   private TimingInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   private TimingInfo(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static TimingInfo getDefaultInstance() {
      return defaultInstance;
   }

   public TimingInfo getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * initFields runs first, so any field missing from the input keeps its default: 0 for timestamp
    * and an empty String for id and tag.
    */
   private TimingInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      int flag = AgentState.flowFlag;
      this.initFields();
      int mutableBits = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if (done) {
               return;
            }

            // readTag returns 0 at end of input; any other tag is field number << 3 | wire type.
            int tagNumber = input.readTag();
            // While the flag is set, each case falls through into the following reads.
            switch(tagNumber) {
            case 0:
               done = true;
               if (flag == 0) {
                  continue;
               }
            // Unknown tags are kept for re-serialization; a false result means an end-group tag,
            // which ends this message.
            default:
               if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tagNumber)) {
                  continue;
               }

               done = true;
               if (flag == 0) {
                  continue;
               }
            // Tag 16 is 2 << 3 | 0, a varint int64; a timestamp of 1 arrives as the bytes 0x10
            // 0x01.
            case 16:
               this.bitField0 |= 1;
               this.timestamp = input.readInt64();
               if (flag == 0) {
                  continue;
               }
            // Tag 26 is 3 << 3 | 2, length-delimited; the bytes are decoded only when getId is
            // called.
            case 26:
               this.bitField0 |= 2;
               this.id = input.readBytes();
               if (flag == 0) {
                  continue;
               }
            // Tag 34 is 4 << 3 | 2, stored as raw bytes like id.
            case 34:
               this.bitField0 |= 4;
               this.tag = input.readBytes();
            }
         } while (flag == 0);
      } catch (InvalidProtocolBufferException e) {
         // The partly parsed message travels with the exception, so fields read before the error
         // stay available.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O errors are wrapped, so callers only see InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on every exit path, so even an unfinished message keeps the unknown fields read so
         // far.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getTimingInfoDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Pairs this class with MetricBuilder for reflection-based access through the descriptor.
      return ProtoDescriptors2.getTimingInfoFieldAccessorTable().ensureFieldAccessorsInitialized(TimingInfo.class, MetricBuilder.class);
   }

   public Parser<TimingInfo> getParserForType() {
      return PARSER;
   }

   public boolean hasTimestamp() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * Returns 0 when absent; hasTimestamp tells an explicit zero apart from a missing value.
    */
   public long getTimestamp() {
      return this.timestamp;
   }

   public boolean hasId() {
      return (this.bitField0 & 2) == 2;
   }

   /**
    * Decodes lazily and caches the String only when the bytes are valid UTF-8, so invalid bytes
    * stay raw and re-serialize unchanged, though each call decodes them again.
    */
   public String getId() {
      Object ref = this.id;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.id = value;
         }

         return value;
      }
   }

   /**
    * Stores the encoded ByteString in place of a String, so a following getId decodes again.
    */
   public ByteString getIdBytes() {
      Object ref = this.id;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.id = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasTag() {
      return (this.bitField0 & 4) == 4;
   }

   /**
    * Same lazy decoding and caching rule as getId.
    */
   public String getTag() {
      Object ref = this.tag;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.tag = value;
         }

         return value;
      }
   }

   /**
    * Same swap between forms as getIdBytes.
    */
   public ByteString getTagBytes() {
      Object ref = this.tag;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.tag = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   private void initFields() {
      this.timestamp = 0L;
      this.id = "";
      this.tag = "";
   }

   /**
    * No field is required, so the first call memoizes 1 and every call returns true.
    */
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized != -1) {
         return initialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * getSerializedSize runs first so the size cache is filled before writing. Fields then go out
    * in field-number order, followed by unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeInt64(2, this.timestamp);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeBytes(3, this.getIdBytes());
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeBytes(4, this.getTagBytes());
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * For example, with timestamp 1 and id "ab" present, computeInt64Size(2, 1) gives 2 bytes and
    * computeBytesSize(3, "ab") gives 1 tag + 1 length + 2 data = 4, so 6 is cached.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeInt64Size(2, this.timestamp);
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(3, this.getIdBytes());
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(4, this.getTagBytes());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialization hook; it delegates to GeneratedMessage.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Every parseFrom overload delegates to PARSER, differing only in input type and whether an
    * extension registry is given.
    */
   public static TimingInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (TimingInfo)PARSER.parseFrom(data);
   }

   public static TimingInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TimingInfo)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TimingInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TimingInfo)PARSER.parseFrom(data);
   }

   public static TimingInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TimingInfo)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TimingInfo parseFrom(InputStream input) throws IOException {
      return (TimingInfo)PARSER.parseFrom(input);
   }

   public static TimingInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TimingInfo)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes, allowing several messages per
    * stream; returns null at end of stream.
    */
   public static TimingInfo parseDelimitedFrom(InputStream input) throws IOException {
      return (TimingInfo)PARSER.parseDelimitedFrom(input);
   }

   public static TimingInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TimingInfo)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static TimingInfo parseFrom(CodedInputStream input) throws IOException {
      return (TimingInfo)PARSER.parseFrom(input);
   }

   public static TimingInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TimingInfo)PARSER.parseFrom(input, extensionRegistry);
   }

   public static MetricBuilder newBuilder() {
      return MetricBuilder.newBuilderInstance();
   }

   public MetricBuilder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Copies every field of the prototype into a fresh builder via mergeMetric; toBuilder applies
    * this to the current instance.
    */
   public static MetricBuilder newBuilder(TimingInfo prototype) {
      return newBuilder().mergeMetric(prototype);
   }

   public MetricBuilder toBuilder() {
      return newBuilder(this);
   }

   /**
    * Creates a builder bound to a parent builder, for editing this message inside an enclosing
    * builder.
    */
   protected MetricBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new MetricBuilder(parent, (BuilderMarker)null);
   }

   /**
    * Gives package code access to the private parsing constructor; the marker argument only
    * selects this overload.
    */
   TimingInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   TimingInfo(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   // Static field accessors for package-level access.
   static long setTimestamp(TimingInfo message, long value) {
      return message.timestamp = value;
   }

   /**
    * getId casts anything that is not a String to ByteString, so only those two types may be
    * stored.
    */
   static Object setId(TimingInfo message, Object value) {
      return message.id = value;
   }

   static Object setTag(TimingInfo message, Object value) {
      return message.tag = value;
   }

   /**
    * Replaces every presence bit at once; for example, 1 | 4 = 5 marks timestamp and tag present
    * and id absent.
    */
   static int setBitField0(TimingInfo message, int value) {
      return message.bitField0 = value;
   }

   /**
    * Returns the stored form without conversion, which may be a String or a ByteString.
    */
   static Object getRawId(TimingInfo message) {
      return message.id;
   }

   static Object getRawTag(TimingInfo message) {
      return message.tag;
   }
}
