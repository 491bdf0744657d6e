/*
 * Represents a protobuf message with a single optional string field, number 1, kept as either a
 * String or a ByteString and converted lazily in whichever direction a caller needs, with the
 * converted form cached. Bit 1 of bitField0 records presence, and writeTo and getSerializedSize
 * emit the name only while that bit is set, so an empty name that was explicitly set is still
 * written. Parsing stores the raw bytes, and the unknown fields are carried through to the output
 * unchanged. LabelBuilder reads and writes the private state through setName, setBitField0 and
 * getNameRaw.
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

public final class Label extends GeneratedMessage implements LabelOrBuilder {
   private static final long serialVersionUID = 0L;
   public static Parser<Label> PARSER = new LabelParser();
   private static final Label DEFAULT_INSTANCE;
   private final UnknownFieldSet unknownFields;
   /**
    * Presence mask; bit value 1 means the name was set, either by parsing or through setBitField0.
    */
   private int bitField0;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString; getName and getNameBytes each cast to the other type,
    * so no other type may be stored here.
    */
   private Object name;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;

   private Label(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   private Label(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static Label getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public Label getDefaultInstanceCopy() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private Label(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // With the guard at zero the loop reads tags until the end of input; tag 10 (field 1, wire
      // type 2) stores the raw bytes and leaves UTF-8 decoding to getName.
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
            case 10:
               // If tag 10 appears more than once, each occurrence overwrites the previous name,
               // so the last one wins.
               this.bitField0 |= 1;
               this.name = input.readBytes();
            }
         } while(loopGuard == 0);
      } catch (InvalidProtocolBufferException e) {
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs even after an error, so the unfinished message still carries the unknown fields
         // read up to that point.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getDescriptor() {
      return ApiDescriptors.getNinthMessageDescriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ApiDescriptors.getNinthMessageAccessorTable().ensureFieldAccessorsInitialized(Label.class, LabelBuilder.class);
   }

   public Parser<Label> getParserForType() {
      return PARSER;
   }

   public boolean hasName() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * Decodes the ByteString and caches the String only when the bytes are valid UTF-8; invalid
    * bytes are decoded again, with replacement characters, on each call, while getNameBytes keeps
    * returning the original bytes.
    */
   public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.name = s;
         }

         return s;
      }
   }

   /**
    * Encodes the String as UTF-8 once and caches the ByteString, which writeTo and
    * getSerializedSize then reuse.
    */
   public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   private void initFields() {
      // The empty-string default leaves bitField0 untouched, so hasName stays false.
      this.name = "";
   }

   /**
    * The message has no required fields, so this method returns true every time and only fills in
    * the cache on the first call.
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
      // Called for its side effect of filling memoizedSerializedSize before any bytes are written.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeBytes(1, this.getNameBytes());
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * For example, the name "abc" takes 1 tag byte, 1 length byte and 3 data bytes, 5 in total,
    * plus the unknown fields; the result is cached after the first call.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static Label parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Label)PARSER.parseFrom(data);
   }

   public static Label parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Label)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Label parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Label)PARSER.parseFrom(data);
   }

   public static Label parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Label)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Label parseFrom(InputStream input) throws IOException {
      return (Label)PARSER.parseFrom(input);
   }

   public static Label parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Label)PARSER.parseFrom(input, extensionRegistry);
   }

   public static Label parseDelimitedFrom(InputStream input) throws IOException {
      return (Label)PARSER.parseDelimitedFrom(input);
   }

   public static Label parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Label)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static Label parseFrom(CodedInputStream input) throws IOException {
      return (Label)PARSER.parseFrom(input);
   }

   public static Label parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Label)PARSER.parseFrom(input, extensionRegistry);
   }

   public static LabelBuilder newBuilder() {
      return LabelBuilder.newInstance();
   }

   public LabelBuilder newBuilderForType() {
      return newBuilder();
   }

   public static LabelBuilder newBuilder(Label prototype) {
      // Copies the prototype into a fresh builder through mergeLabel.
      return newBuilder().mergeLabel(prototype);
   }

   public LabelBuilder toBuilder() {
      return newBuilder(this);
   }

   protected LabelBuilder newBuilderForType(BuilderParent parent) {
      LabelBuilder builder = new LabelBuilder(parent, (BuilderAccess)null);
      return builder;
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceCopy();
   }

   static {
      // initFields runs here because the boolean constructor leaves name null.
      DEFAULT_INSTANCE = new Label(true);
      DEFAULT_INSTANCE.initFields();
   }

   Label(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderAccess access) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean alwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   Label(GeneratedMessage.Builder builder, BuilderAccess access) {
      this(builder);
   }

   /**
    * Stores the value without any check, so the caller must pass a String or a ByteString for the
    * getters' casts to succeed.
    */
   static Object setName(Label message, Object name) {
      message.name = name;
      return name;
   }

   /**
    * Replaces the whole presence mask rather than OR-ing bits into it.
    */
   static int setBitField0(Label message, int bitField0) {
      message.bitField0 = bitField0;
      return bitField0;
   }

   static Object getNameRaw(Label message) {
      return message.name;
   }
}
