/*
 * Holds an immutable protocol buffer message with an optional nested Record header and three
 * optional boolean flags, each tracked by its own bit of bitField so that an absent field can be
 * told apart from one set to false or to its default. Instances come from parsing through PARSER
 * and the parseFrom overloads, or from a SettingsBuilder5 builder. The static package-level
 * setters let code in the same package fill in the fields and the mask directly. writeTo and
 * getSerializedSize handle only the fields whose bit is set, in field-number order, followed by
 * any unknown fields kept from parsing.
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

public final class ConfigFlags extends GeneratedMessage implements ConfigFlagsOrBuilder {
   /**
    * Presence mask where 1 is the header, 2 the first flag, 4 the second flag and 8 the third
    * flag. For example, a value of 5 means the header and the second flag are present, so
    * hasFirstFlag and hasThirdFlag return false.
    */
   private int bitField;
   public static final int HEADER_FIELD_NUMBER = 1;
   private Record header_;
   public static final int FIRST_FLAG_FIELD_NUMBER = 2;
   private boolean firstFlag_;
   public static final int SECOND_FLAG_FIELD_NUMBER = 3;
   private boolean secondFlag_;
   public static final int THIRD_FLAG_FIELD_NUMBER = 4;
   private boolean thirdFlag_;
   /**
    * Holds fields whose tags this class does not handle, so they are written back out unchanged
    * after the known fields.
    */
   private final UnknownFieldSet unknownFields;
   private byte memoizedIsInitialized;
   /**
    * Stays -1 until getSerializedSize first runs and is cached after that, which relies on the
    * message not changing once it is constructed.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;
   private static final ConfigFlags defaultInstance;
   public static Parser<ConfigFlags> PARSER = new ConfigFlagsParser();

   /**
    * Only the builder's unknown fields are taken here, so header_, the flags and bitField hold
    * whatever the static setters below assign to them.
    */
   private ConfigFlags(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * The noInit argument is ignored and header_ stays null until the static block calls
    * initFields.
    */
   private ConfigFlags(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static ConfigFlags getDefaultInstance() {
      return defaultInstance;
   }

   public ConfigFlags defaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tag and value pairs in a loop. Each tag is the field number shifted left three bits
    * plus the wire type, so field 1 as a length-delimited message is (1<<3)|2 = 10, and the
    * boolean fields 2, 3 and 4 as varints are 16, 24 and 32.
    */
   private ConfigFlags(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      int controlFlag = AgentState.controlFlag;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults must be in place before reading, so fields missing from the input still return
      // false, and the header returns the Record default rather than null.
      this.initFields();
      boolean done = false;
      // Unknown tags collect here and become this.unknownFields in the finally block, even when
      // parsing fails.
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
               // Stores an unrecognized field in the unknown set. A false result marks an
               // end-group tag, which also ends this message.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  break;
               }

               done = true;
               if (controlFlag == 0) {
                  break;
               }
            case 10:
               RecordBuilder9 subBuilder = null;
               // A repeated header field is merged into the earlier one rather than replacing it:
               // the old value is copied into a builder and the new value is merged over it.
               if ((this.bitField & 1) == 1) {
                  subBuilder = this.header_.toBuilderCopy();
               }

               this.header_ = input.readMessage(Record.PARSER, extensionRegistry);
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
               this.firstFlag_ = input.readBool();
               if (controlFlag == 0) {
                  break;
               }
            case 24:
               this.bitField |= 4;
               this.secondFlag_ = input.readBool();
               if (controlFlag == 0) {
                  break;
               }
            case 32:
               this.bitField |= 8;
               this.thirdFlag_ = input.readBool();
            }

            if (controlFlag != 0) {
               break;
            }
         }

      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so callers can inspect what was read before the
         // error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Rewraps plain I/O errors so callers only ever see InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, so the unknown fields read so far are always kept.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getConfigFlagsDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the reflection accessors for the descriptor's fields to this class and its builder
      // class on first use.
      return ProtoDescriptors2.getConfigFlagsFieldAccessorTable().ensureFieldAccessorsInitialized(ConfigFlags.class, SettingsBuilder5.class);
   }

   public Parser<ConfigFlags> getParserForType() {
      return PARSER;
   }

   public boolean hasHeader() {
      return (this.bitField & 1) == 1;
   }

   public Record getHeader() {
      return this.header_;
   }

   public RecordOrBuilder getHeaderOrBuilder() {
      return this.header_;
   }

   public boolean hasFirstFlag() {
      return (this.bitField & 2) == 2;
   }

   public boolean getFirstFlag() {
      return this.firstFlag_;
   }

   public boolean hasSecondFlag() {
      return (this.bitField & 4) == 4;
   }

   public boolean getSecondFlag() {
      return this.secondFlag_;
   }

   public boolean hasThirdFlag() {
      return (this.bitField & 8) == 8;
   }

   public boolean getThirdFlag() {
      return this.thirdFlag_;
   }

   private void initFields() {
      this.header_ = Record.getDefaultInstance();
      this.firstFlag_ = false;
      this.secondFlag_ = false;
      this.thirdFlag_ = false;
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
      // Called first so that the nested header's size is computed and cached before writeMessage
      // needs its length prefix.
      this.getSerializedSize();
      if ((this.bitField & 1) == 1) {
         output.writeMessage(1, this.header_);
      }

      if ((this.bitField & 2) == 2) {
         output.writeBool(2, this.firstFlag_);
      }

      if ((this.bitField & 4) == 4) {
         output.writeBool(3, this.secondFlag_);
      }

      if ((this.bitField & 8) == 8) {
         output.writeBool(4, this.thirdFlag_);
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
            // Adds the tag, the length prefix and the header's own size. Each boolean below adds 2
            // bytes, one for its single-byte tag and one for its value, so a message with only the
            // three flags set comes to 6 bytes.
            size += CodedOutputStream.computeMessageSize(1, this.header_);
         }

         if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(2, this.firstFlag_);
         }

         if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(3, this.secondFlag_);
         }

         if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeBoolSize(4, this.thirdFlag_);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Delegates to GeneratedMessage, so Java serialization writes the message in its protobuf byte
    * form.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * This and the overloads below all delegate to PARSER and differ only in the input source and
    * whether an extension registry is passed.
    */
   public static ConfigFlags parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ConfigFlags)PARSER.parseFrom(data);
   }

   public static ConfigFlags parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ConfigFlags)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ConfigFlags parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ConfigFlags)PARSER.parseFrom(data);
   }

   public static ConfigFlags parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ConfigFlags)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ConfigFlags parseFrom(InputStream input) throws IOException {
      return (ConfigFlags)PARSER.parseFrom(input);
   }

   public static ConfigFlags parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ConfigFlags)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, so several messages can follow one another on one stream.
    */
   public static ConfigFlags parseDelimitedFrom(InputStream input) throws IOException {
      return (ConfigFlags)PARSER.parseDelimitedFrom(input);
   }

   public static ConfigFlags parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ConfigFlags)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static ConfigFlags parseFrom(CodedInputStream input) throws IOException {
      return (ConfigFlags)PARSER.parseFrom(input);
   }

   public static ConfigFlags parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ConfigFlags)PARSER.parseFrom(input, extensionRegistry);
   }

   public static SettingsBuilder5 newBuilder() {
      return SettingsBuilder5.createBuilder();
   }

   public SettingsBuilder5 newBuilderInstance() {
      return newBuilder();
   }

   public static SettingsBuilder5 newBuilder(ConfigFlags prototype) {
      // Returns a new builder preloaded from prototype through mergeOther.
      return newBuilder().mergeOther(prototype);
   }

   public SettingsBuilder5 createBuilder() {
      return newBuilder(this);
   }

   protected SettingsBuilder5 newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
      // Creates a builder tied to a parent builder, for use when this message is edited as part of
      // an enclosing builder.
      return new SettingsBuilder5(parent, null);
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
    * Gives package code access to the private stream constructor; the marker is not read and only
    * selects this overload.
    */
   ConfigFlags(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   /**
    * Gives package code access to the private builder constructor; the marker is not read.
    */
   ConfigFlags(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   /**
    * These setters write fields without touching bitField. A caller must also update the mask
    * through setBitField, or has...() keeps reporting the field absent and writeTo skips it.
    */
   static Record setHeader(ConfigFlags message, Record value) {
      return message.header_ = value;
   }

   static boolean setFirstFlag(ConfigFlags message, boolean value) {
      return message.firstFlag_ = value;
   }

   static boolean setSecondFlag(ConfigFlags message, boolean value) {
      return message.secondFlag_ = value;
   }

   static boolean setThirdFlag(ConfigFlags message, boolean value) {
      return message.thirdFlag_ = value;
   }

   static int setBitField(ConfigFlags message, int value) {
      return message.bitField = value;
   }

   static {
      // Built without parsing and then given default values. Its bitField stays 0, so every
      // has...() returns false and it serializes to zero bytes.
      defaultInstance = new ConfigFlags(true);
      defaultInstance.initFields();
   }
}
