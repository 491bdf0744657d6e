/*
 * Holds a start time and an end time as 64-bit integers in a protocol buffer message and converts
 * it to and from the wire format. The stream constructor reads fields 1 and 2 as varints and marks
 * each one it sees in bitField0. getSerializedSize and writeTo emit only the marked fields, then
 * any unknown fields kept from parsing. isInitialized reports false unless both times are present.
 * Parsing goes through PARSER and building through TimeRangeBuilder, while package-level static
 * setters write the fields and the presence mask directly.
 */
package com.appdynamics.push.notification.api;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class SessionTimes extends GeneratedMessage implements PushNotificationItemOrBuilder {

   /**
    * Shared parser; its parsePartialFrom calls the stream constructor, and every static parse
    * method delegates to it.
    */
   public static Parser<SessionTimes> PARSER = new SessionTimesParser();
   private static final SessionTimes defaultInstance;
   public static final int START_TIME_FIELD_NUMBER = 1;
   /**
    * Unrecognized fields seen during parsing, written back after the known fields.
    */
   private final UnknownFieldSet unknownFields;

   static {
      defaultInstance = new SessionTimes(true);
      // The noInit constructor sets no values, so defaults are applied here; with no presence
      // bits, the default instance fails isInitialized.
      defaultInstance.initFields();
   }

   SessionTimes(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Both times start at 0, so an absent field reads as 0 while its bit stays clear.
      initFields();
      UnknownFieldSet.Builder unknownFields1 = UnknownFieldSet.newBuilder();
      try {
         boolean done = false;
         while (!done) {
            // Tag 8 is (1 << 3) | 0, field 1 as a varint, and 16 is field 2 as a varint; 0 means
            // end of input and any other tag falls to default.
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               default: {
                  // Unmatched tags are stored; a false return, given for an end-group tag, ends
                  // the loop.
                  if (!parseUnknownField(input, unknownFields1, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               }
               case 8:
                  bitField0 |= 0x00000001;
                  // readInt64 reads a varint, so a negative time takes 10 bytes on the wire.
                  startTime = input.readInt64();
                  break;
               case 16:
                  bitField0 |= 0x00000002;
                  endTime = input.readInt64();
                  break;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partial message travels with the exception; the finally block still fills in
         // unknownFields before the exception reaches the caller.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Wraps plain I/O failures in the same exception type, with the partial message attached.
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         this.unknownFields = unknownFields1.build();
         makeExtensionsImmutable();
      }
   }

SessionTimes(final GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

/**
 * Default-instance constructor: leaves the times unset and uses the empty unknown field set.
 */
private SessionTimes(final boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return PushNotificationApiProto.getNestedDescriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      // Links reflective field access for the nested descriptor to this class and
      // TimeRangeBuilder.
      return PushNotificationApiProto.getNestedAccessorTable().ensureFieldAccessorsInitialized(SessionTimes.class, TimeRangeBuilder.class);
   }

   public static SessionTimes getDefaultInstance() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
   }

   public Parser<SessionTimes> getParserForType() {
      return PARSER;
   }

/**
 * Bit 0x1 marks startTime present and 0x2 endTime; tested by the has methods, isInitialized,
 * writeTo and getSerializedSize.
 */
private int bitField0;
private long startTime;

   public boolean hasStartTime() {
      return (bitField0 & 0x00000001) == 0x00000001;
   }

   public long getStartTime() {
      return startTime;
   }

public static final int END_TIME_FIELD_NUMBER = 2;
private long endTime;

   public boolean hasEndTime() {
      return (bitField0 & 0x00000002) == 0x00000002;
   }

   public long getEndTime() {
      return endTime;
   }

   private void initFields() {
      startTime = 0L;
      endTime = 0L;
   }

private byte memoizedIsInitialized = -1;

   /**
    * Both times must be present; the answer is cached as 1 or 0 in memoizedIsInitialized on the
    * first call and is never recomputed.
    */
   public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      }

      if (!hasStartTime()) {
         memoizedIsInitialized = 0;
         return false;
      }
      if (!hasEndTime()) {
         memoizedIsInitialized = 0;
         return false;
      }
      memoizedIsInitialized = 1;
      return true;
   }

   public void writeTo(final CodedOutputStream output) throws IOException {
      // Fills the size memo before writing; the value itself is unused.
      getSerializedSize();
      if ((bitField0 & 0x00000001) == 0x00000001) {
         output.writeInt64(1, startTime);
      }
      if ((bitField0 & 0x00000002) == 0x00000002) {
         output.writeInt64(2, endTime);
      }
      getUnknownFields().writeTo(output);
   }

/**
 * -1 until the first getSerializedSize call, which fixes the size for this instance.
 */
private int memoizedSerializedSize = -1;

   public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
         return size;
      }

      size = 0;
      // Each term is one tag byte plus the varint; startTime 1000 adds 1 + 2 = 3 bytes, while
      // endTime -1 adds 1 + 10 = 11.
      if ((bitField0 & 0x00000001) == 0x00000001) {
         size += CodedOutputStream
               .computeInt64Size(1, startTime);
      }
      if ((bitField0 & 0x00000002) == 0x00000002) {
         size += CodedOutputStream
               .computeInt64Size(2, endTime);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
   }

private static final long serialVersionUID = 0L;

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static SessionTimes parseFrom(final ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionTimes parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionTimes parseFrom(final byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionTimes parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionTimes parseFrom(final InputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public static SessionTimes parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix, then that many bytes; returns null when the stream is already
    * at its end.
    */
   public static SessionTimes parseDelimitedFrom(final InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static SessionTimes parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static SessionTimes parseFrom(final CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public static SessionTimes parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public TimeRangeBuilder createBuilder() {
      return newBuilder();
   }

   public static TimeRangeBuilder newBuilder() {
      return TimeRangeBuilder.create();
   }

   public TimeRangeBuilder newBuilderFromThis() {
      return newBuilder(this);
   }

   /**
    * Copies an existing message into a new builder by merging it.
    */
   public static TimeRangeBuilder newBuilder(final SessionTimes prototype) {
      return newBuilder().mergeTimeRange(prototype);
   }

   /**
    * Builder tied to a parent for use as a nested message; the second argument is null.
    */
   protected TimeRangeBuilder newBuilder(final BuilderParent parent) {
      return new TimeRangeBuilder(parent, null);
   }

   @Override
   protected Message.Builder newBuilderForType(final BuilderParent parent) {
      return newBuilder(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return newBuilderFromThis();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return createBuilder();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return getDefaultInstanceRef();
   }

   public SessionTimes getDefaultInstanceRef() {
      return defaultInstance;
   }

   static boolean useFieldBuildersDefault() {
      return alwaysUseFieldBuilders;
   }

   /**
    * Writes the value directly without touching bitField0, so setBitField0 must also mark it for
    * the value to be serialized or to pass isInitialized.
    */
   static long setStartTime(final SessionTimes message, final long value) {
      return message.startTime = value;
   }

   static long setEndTime(final SessionTimes message, final long value) {
      return message.endTime = value;
   }

   /**
    * Replaces the whole mask; 0x3 marks both times present, which isInitialized requires.
    */
   static int setBitField0(final SessionTimes message, final int value) {
      return message.bitField0 = value;
   }
}
