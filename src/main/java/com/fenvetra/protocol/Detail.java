/*
 * Holds an immutable protobuf message with four string fields (label, source, message, detail), a
 * boolean enabled, a repeated string tags and a repeated int32 codes, and converts it to and from
 * the wire format. Parsing runs through the private stream constructor, which fills the fields,
 * sets presence bits in bitField0_ and freezes the lists. writeTo and getSerializedSize read the
 * same presence bits, so only singular fields that were set are written. Each string field holds
 * either a String or a ByteString, and its accessors swap the cached form on demand. Code outside
 * the class reaches the private fields through the package-level static setters and raw getters at
 * the end.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Detail extends GeneratedMessage implements DetailOrBuilder {

   /**
    * Shared empty instance built once in the static block; getDefaultInstance, getDefault and
    * getDefaultInstanceForType all return this same object.
    */
   private static final Detail defaultInstance;
   private final UnknownFieldSet unknownFields;
   /**
    * Parser behind every static parseFrom and parseDelimitedFrom method and getParserForType.
    */
   public static Parser<Detail> PARSER = new HandleParser();
   /**
    * Presence bits for the singular fields: 1 label, 2 source, 4 enabled, 8 message, 16 detail;
    * tags and codes have no bit here.
    */
   private int bitField0_;
   public static final int LABEL_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a ByteString; getLabel and getLabelBytes replace it with the form
    * last requested, and source, message and detail work the same way.
    */
   private Object label;
   public static final int SOURCE_FIELD_NUMBER = 3;
   private Object source;
   public static final int ENABLED_FIELD_NUMBER = 4;
   private boolean enabled;
   public static final int TAGS_FIELD_NUMBER = 5;
   private LazyStringList tags;
   public static final int MESSAGE_FIELD_NUMBER = 7;
   private Object message;
   public static final int DETAIL_FIELD_NUMBER = 8;
   private Object detail;
   public static final int CODES_FIELD_NUMBER = 9;
   private List<Integer> codes;
   /**
    * -1 means not yet computed and 1 means initialized; only isInitialized writes it.
    */
   private byte memoizedIsInitialized;
   /**
    * -1 until getSerializedSize first computes the total; nothing in this class resets it
    * afterwards.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;


   /**
    * Does not call initFields, so the fields keep Java defaults (null, false, 0) until assigned
    * through the static setters below; only the unknown fields come from the builder.
    */
   private Detail(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Called only from the static block, which runs initFields right after, so the default instance
    * gets proper empty values.
    */
   private Detail(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static Detail getDefaultInstance() {
      return defaultInstance;
   }

   public Detail getDefault() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags one at a time until readTag returns 0 or parseUnknownField declines a tag, and
    * stores each value under its field. For example, the bytes 0x20 0x01 give tag 32 (field 4,
    * varint), so enabled becomes true and bit 4 is set.
    */
   private Detail(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      int flag = AgentState.controlFlag;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults must be in place first so that fields missing from the input read as empty
      // instead of null.
      this.initFields();
      // Local flags for lists created during this parse, 8 for tags and 64 for codes; the finally
      // block uses them to freeze lists, and they are separate from the presence bits.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean e = false;

         do {
            if(e) {
               break;
            }

            // A tag is the field number shifted left three bits plus the wire type: 18 is field 2
            // length-delimited, 32 is field 4 varint, 72 is field 9 varint, 74 is field 9
            // length-delimited.
            int tag = input.readTag();
            int length;
            switch(tag) {
            // Tag 0 marks the end of the input and stops the loop.
            case 0:
               e = true;
               if(flag == 0) {
                  continue;
               }
            default:
               // Fields this class does not know are kept in unknownFields so they are written
               // back out; a false result ends parsing.
               if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }

               e = true;
               if(flag == 0) {
                  continue;
               }
            // Bytes are kept as they arrive; UTF-8 decoding waits until getLabel is called.
            case 18:
               this.bitField0_ |= 1;
               this.label = input.readBytes();
               if(flag == 0) {
                  continue;
               }
            case 26:
               this.bitField0_ |= 2;
               this.source = input.readBytes();
               if(flag == 0) {
                  continue;
               }
            case 32:
               this.bitField0_ |= 4;
               this.enabled = input.readBool();
               if(flag == 0) {
                  continue;
               }
            case 42:
               // The first tags element swaps the shared empty list from initFields for a new
               // list; later elements append to it.
               if((mutable_bitField0_ & 8) != 8) {
                  this.tags = new LazyStringArrayList();
                  mutable_bitField0_ |= 8;
               }

               this.tags.add(input.readBytes());
               if(flag == 0) {
                  continue;
               }
            case 58:
               this.bitField0_ |= 8;
               this.message = input.readBytes();
               if(flag == 0) {
                  continue;
               }
            case 66:
               this.bitField0_ |= 16;
               this.detail = input.readBytes();
               if(flag == 0) {
                  continue;
               }
            case 72:
               if((mutable_bitField0_ & 64) != 64) {
                  this.codes = new ArrayList();
                  mutable_bitField0_ |= 64;
               }

               this.codes.add(Integer.valueOf(input.readInt32()));
               if(flag == 0) {
                  continue;
               }
            case 74:
               // packed encoding of the codes field
               length = input.pushLimit(input.readRawVarint32());
               // The list is created only when the block has bytes, so an empty packed block
               // leaves codes as the empty default.
               if((mutable_bitField0_ & 64) != 64 && input.getBytesUntilLimit() > 0) {
                  this.codes = new ArrayList();
                  mutable_bitField0_ |= 64;
               }

               while(input.getBytesUntilLimit() > 0) {
                  this.codes.add(Integer.valueOf(input.readInt32()));
                  if(flag != 0) {
                     break;
                  }
               }

               // Restores the enclosing limit so reading resumes after the packed block.
               input.popLimit(length);
            }
         } while(flag == 0);
      } catch (InvalidProtocolBufferException ex) {
         // The partly filled message travels with the exception so callers can recover what was
         // read.
         throw ex.setUnfinishedMessage(this);
      } catch (IOException ex) {
         // Other I/O failures are wrapped the same way, so callers only handle
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(ex.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so even an unfinished message has read-only lists and a
         // built unknown field set.
         if((mutable_bitField0_ & 8) == 8) {
            this.tags = new UnmodifiableLazyStringList(this.tags);
         }

         if((mutable_bitField0_ & 64) == 64) {
            this.codes = Collections.unmodifiableList(this.codes);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getDetailDescriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors2.getDetailFieldAccessorTable().ensureFieldAccessorsInitialized(Detail.class, AgentConfigBuilder2.class);
   }

   public Parser<Detail> getParserForType() {
      return PARSER;
   }

   public boolean hasLabel() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid UTF-8;
    * invalid bytes are decoded again on each call, so getLabelBytes still returns the original
    * bytes.
    */
   public String getLabel() {
      Object ref = this.label;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.label = s;
         }

         return s;
      }
   }

   /**
    * Encodes a cached String once and stores the ByteString back, so repeated serialization does
    * not re-encode.
    */
   public ByteString getLabelBytes() {
      Object ref = this.label;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.label = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasSource() {
      return (this.bitField0_ & 2) == 2;
   }

   public String getSource() {
      Object ref = this.source;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.source = s;
         }

         return s;
      }
   }

   public ByteString getSourceBytes() {
      Object ref = this.source;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.source = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasEnabled() {
      return (this.bitField0_ & 4) == 4;
   }

   /**
    * Returns false when the field is absent; only hasEnabled tells absence apart from an explicit
    * false.
    */
   public boolean getEnabled() {
      return this.enabled;
   }

   /**
    * Returns the stored list itself, which is unmodifiable after parsing; otherwise it is whatever
    * list setTags assigned.
    */
   public List<String> getTagsList() {
      return this.tags;
   }

   public int getTagsCount() {
      return this.tags.size();
   }

   public String getTags(int index) {
      return (String)this.tags.get(index);
   }

   /**
    * Gives one tag's raw bytes without decoding; writeTo and getSerializedSize use the same call.
    */
   public ByteString getTagsBytes(int index) {
      return this.tags.getByteString(index);
   }

   public boolean hasMessage() {
      return (this.bitField0_ & 8) == 8;
   }

   public String getMessage() {
      Object ref = this.message;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.message = s;
         }

         return s;
      }
   }

   public ByteString getMessageBytes() {
      Object ref = this.message;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.message = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasDetail() {
      return (this.bitField0_ & 16) == 16;
   }

   public String getDetail() {
      Object ref = this.detail;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.detail = s;
         }

         return s;
      }
   }

   public ByteString getDetailBytes() {
      Object ref = this.detail;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.detail = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public List<Integer> getCodesList() {
      return this.codes;
   }

   public int getCodesCount() {
      return this.codes.size();
   }

   /**
    * Unboxes one element; an index outside 0 to getCodesCount()-1 throws from the list.
    */
   public int getCodes(int index) {
      return ((Integer)this.codes.get(index)).intValue();
   }

   /**
    * Sets the protobuf defaults: empty strings, false, and shared immutable empty lists that the
    * parser replaces when the first element arrives.
    */
   private void initFields() {
      this.label = "";
      this.source = "";
      this.enabled = false;
      this.tags = LazyStringArrayList.EMPTY;
      this.message = "";
      this.detail = "";
      this.codes = Collections.emptyList();
   }

   /**
    * No field is required, so the check always passes and memoizes 1.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes fields in ascending field number, then the unknown fields. Singular fields are written
    * only when their presence bit is set, and codes is written unpacked as one tag 72 per value.
    * The size is computed first so it is cached; writeTo does not use the result.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      int flag = AgentState.controlFlag;
      this.getSerializedSize();
      int i;
      if((this.bitField0_ & 1) == 1) {
         output.writeBytes(2, this.getLabelBytes());
      }

      if((this.bitField0_ & 2) == 2) {
         output.writeBytes(3, this.getSourceBytes());
      }

      if((this.bitField0_ & 4) == 4) {
         output.writeBool(4, this.enabled);
      }

      // Tags have no presence bit; an empty list writes nothing.
      for(i = 0; i < this.tags.size(); ++i) {
         output.writeBytes(5, this.tags.getByteString(i));
         if(flag != 0) {
            break;
         }
      }

      if((this.bitField0_ & 8) == 8) {
         output.writeBytes(7, this.getMessageBytes());
      }

      if((this.bitField0_ & 16) == 16) {
         output.writeBytes(8, this.getDetailBytes());
      }

      for(i = 0; i < this.codes.size(); ++i) {
         output.writeInt32(9, ((Integer)this.codes.get(i)).intValue());
         if(flag != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Sums the tag, length and payload bytes for exactly the fields writeTo emits, so the cached
    * total matches the bytes written.
    */
   public int getSerializedSize() {
      int flag = AgentState.controlFlag;
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(2, this.getLabelBytes());
         }

         int i;
         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(3, this.getSourceBytes());
         }

         if((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(4, this.enabled);
         }

         i = 0;

         for(int i1 = 0; i1 < this.tags.size(); ++i1) {
            i += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(i1));
            if(flag != 0) {
               break;
            }
         }

         size += i;
         // Field 5 with wire type 2 has tag 42, which takes one byte per element. For example,
         // tags ["ab"] give 1 length byte + 2 data bytes + 1 tag byte = 4.
         size += 1 * this.getTagsList().size();
         if((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(7, this.getMessageBytes());
         }

         if((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(8, this.getDetailBytes());
         }

         i = 0;

         for(int i2 = 0; i2 < this.codes.size(); ++i2) {
            i += CodedOutputStream.computeInt32SizeNoTag(((Integer)this.codes.get(i2)).intValue());
            if(flag != 0) {
               break;
            }
         }

         size += i;
         // Tag 72 also takes one byte per element. For example, codes [5, -1] give 1 + 10 data
         // bytes (a negative int32 takes ten varint bytes) + 2 tag bytes = 13.
         size += 1 * this.getCodesList().size();
         // Unknown fields count toward the size because writeTo writes them back.
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialization goes through the replacement object that GeneratedMessage supplies.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Malformed input makes each of these overloads throw InvalidProtocolBufferException from
    * PARSER.
    */
   public static Detail parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Detail)PARSER.parseFrom(data);
   }

   public static Detail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Detail)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Detail)PARSER.parseFrom(data);
   }

   public static Detail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Detail)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Detail parseFrom(InputStream input) throws IOException {
      return (Detail)PARSER.parseFrom(input);
   }

   public static Detail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Detail)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then one message of that length, so several messages can
    * share one stream.
    */
   public static Detail parseDelimitedFrom(InputStream input) throws IOException {
      return (Detail)PARSER.parseDelimitedFrom(input);
   }

   public static Detail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Detail)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static Detail parseFrom(CodedInputStream input) throws IOException {
      return (Detail)PARSER.parseFrom(input);
   }

   public static Detail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Detail)PARSER.parseFrom(input, extensionRegistry);
   }

   public static AgentConfigBuilder2 newBuilder() {
      return AgentConfigBuilder2.newBuilder();
   }

   public AgentConfigBuilder2 newDetailBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from an empty builder and merges the prototype's fields into it.
    */
   public static AgentConfigBuilder2 newBuilder(Detail prototype) {
      return newBuilder().mergeFromAgentConfig(prototype);
   }

   public AgentConfigBuilder2 toDetailBuilder() {
      return newBuilder(this);
   }

   protected AgentConfigBuilder2 newBuilder(GeneratedMessage.BuilderParent parent) {
      return new AgentConfigBuilder2(parent, null);
   }

   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return this.newBuilder(parent);
   }

   public Message.Builder toBuilder() {
      return this.toDetailBuilder();
   }

   public Message.Builder newBuilderForType() {
      return this.newDetailBuilderForType();
   }

   public Message getDefaultInstanceForType() {
      return this.getDefault();
   }

   /**
    * The BuilderMarker argument only gives this package-visible constructor its own signature.
    */
   Detail(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker access) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean shouldAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   Detail(GeneratedMessage.Builder builder, BuilderMarker access) {
      this(builder);
   }

   /**
    * These setters write private fields directly and leave bitField0_ unchanged, so presence bits
    * have to be set separately with setBitField.
    */
   static Object setLabel(Detail message, Object label) {
      message.label = label;
      return label;
   }

   static Object setSource(Detail message, Object source) {
      message.source = source;
      return source;
   }

   static boolean setEnabled(Detail message, boolean enabled) {
      message.enabled = enabled;
      return enabled;
   }

   static LazyStringList setTags(Detail message, LazyStringList tags) {
      message.tags = tags;
      return tags;
   }

   static Object setMessage(Detail message, Object value) {
      message.message = value;
      return value;
   }

   static Object setDetail(Detail message, Object detail) {
      message.detail = detail;
      return detail;
   }

   static List setCodes(Detail message, List codes) {
      message.codes = codes;
      return codes;
   }

   /**
    * Replaces the whole presence mask, so the value passed must include every bit to keep.
    */
   static int setBitField(Detail message, int bitField0_) {
      message.bitField0_ = bitField0_;
      return bitField0_;
   }

   /**
    * Returns the stored object as it is, with no String or ByteString conversion.
    */
   static Object getLabelRaw(Detail message) {
      return message.label;
   }

   static Object getSourceRaw(Detail message) {
      return message.source;
   }

   static LazyStringList getTagsRaw(Detail message) {
      return message.tags;
   }

   static Object getMessageRaw(Detail message) {
      return message.message;
   }

   static Object getDetailRaw(Detail message) {
      return message.detail;
   }

   static List getCodesRaw(Detail message) {
      return message.codes;
   }

   static {
      // Filled with default values after construction, so it reads as an empty message with no
      // presence bits set.
      defaultInstance = new Detail(true);
      defaultInstance.initFields();
   }
}
