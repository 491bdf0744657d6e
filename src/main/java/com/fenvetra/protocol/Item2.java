/*
 * Holds one protobuf message with a 64-bit number (field 2), a boolean (field 3) and seven string
 * fields (fields 4 to 10), and converts it to and from the protobuf wire format. Parsing goes
 * through PARSER or the private stream constructor, which reads tags until tag 0, sets one
 * presence bit in bitField0 for each known field it sees and keeps unrecognized fields in
 * unknownFields. Each string field is stored as either a String or a ByteString and is converted
 * lazily on access, with the converted form cached back into the field. writeTo and
 * getSerializedSize emit only fields whose presence bit is set, in ascending field-number order,
 * followed by the unknown fields. The package-private static setters and ref getters at the bottom
 * expose the raw fields to other code in the package.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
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

public final class Item2 extends GeneratedMessage implements ItemOrBuilder2 {
   /**
    * Shared instance with every field at its default and no presence bits set; getDefaultInstance
    * and defaultInstanceForType both return it.
    */
   private static final Item2 DEFAULT_INSTANCE;
   private final UnknownFieldSet unknownFields;
   public static Parser<Item2> PARSER = new Item2Parser();
   /**
    * Presence mask, one bit per field: 1 number, 2 enabled, 4 label, 8 title, 16 url, 32 summary,
    * 64 owner, 128 type, 256 status.
    */
   private int bitField0;
   public static final int NUMBER_FIELD_NUMBER = 2;
   private long number;
   public static final int ENABLED_FIELD_NUMBER = 3;
   private boolean enabled;
   public static final int LABEL_FIELD_NUMBER = 4;
   /**
    * Each string field holds either a String or a ByteString; the getters below cast to one of
    * these, so no other type may be stored here.
    */
   private Object label;
   public static final int TITLE_FIELD_NUMBER = 5;
   private Object title;
   public static final int URL_FIELD_NUMBER = 6;
   private Object url;
   public static final int SUMMARY_FIELD_NUMBER = 10;
   private Object summary;
   public static final int OWNER_FIELD_NUMBER = 7;
   private Object owner;
   public static final int TYPE_FIELD_NUMBER = 8;
   private Object type;
   public static final int STATUS_FIELD_NUMBER = 9;
   private Object status;
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Cache for getSerializedSize: -1 means not yet computed.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      // Built through the no-init constructor, so unknownFields is empty; initFields then fills
      // defaults, and bitField0 stays 0, so every has method returns false.
      DEFAULT_INSTANCE = new Item2(true);
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Adopts the builder's unknown fields; the other field values are not copied in this
    * constructor.
    */
   private Item2(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   private Item2(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static Item2 getDefaultInstance() {
      return com.fenvetra.protocol.Item2.DEFAULT_INSTANCE;
   }

   public com.fenvetra.protocol.Item2 defaultInstanceForType() {
      return com.fenvetra.protocol.Item2.DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Fills the message by reading tags from the stream until the end of input, and is reached from
    * outside through the package-private overload with the BuilderMarker parameter.
    */
   private Item2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Read once at the start, so the branching below stays fixed for the whole message; with 0,
      // each case handles one tag and then loops back to read the next.
      int flowFlag = AgentState.flowFlag;
      // Defaults are set first, so fields missing from the input read as 0, false or "".
      this.initFields();
      com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;
         do {
            if (done) {
               return;
            }

            int tag = input.readTag();
            // With a non-zero flow flag the cases fall through into each other.
            switch(tag) {
            // readTag returns 0 at the end of input; done makes the next pass of the loop return.
            case 0:
               done = true;
               if (flowFlag == 0) {
                  continue;
               }
            default:
               // parseUnknownField stores unrecognized fields in the local builder and returns
               // false on an end-group tag, which stops parsing.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }
               done = true;
               if (flowFlag == 0) {
                  continue;
               }
            // A tag is the field number shifted left three bits, combined with the wire type: 16
            // is 2<<3|0 (varint) for number, and 34 is 4<<3|2 (length-delimited) for label.
            case 16:
               this.bitField0 |= 1;
               this.number = input.readInt64();
               if (flowFlag == 0) {
                  continue;
               }
            case 24:
               this.bitField0 |= 2;
               this.enabled = input.readBool();
               if (flowFlag == 0) {
                  continue;
               }
            case 34:
               this.bitField0 |= 4;
               // Raw bytes are kept here; checking and decoding them as UTF-8 waits until getLabel
               // is called.
               this.label = input.readBytes();
               if (flowFlag == 0) {
                  continue;
               }
            case 42:
               this.bitField0 |= 8;
               this.title = input.readBytes();
               if (flowFlag == 0) {
                  continue;
               }
            case 50:
               this.bitField0 |= 16;
               this.url = input.readBytes();
               if (flowFlag == 0) {
                  continue;
               }
            // Owner, field 7, takes bit 64 because bit 32 belongs to summary, field 10 (tag 82 is
            // 10<<3|2), so bit order does not follow field order.
            case 58:
               this.bitField0 |= 64;
               this.owner = input.readBytes();
               if (flowFlag == 0) {
                  continue;
               }
            case 66:
               this.bitField0 |= 128;
               this.type = input.readBytes();
               if (flowFlag == 0) {
                  continue;
               }
            case 74:
               this.bitField0 |= 256;
               this.status = input.readBytes();
               if (flowFlag == 0) {
                  continue;
               }
            case 82:
               this.bitField0 |= 32;
               this.summary = input.readBytes();
            }
         } while (flowFlag == 0);
      } catch (InvalidProtocolBufferException var13) {
         // Attaches the partly filled message so a caller can see what was read before the error.
         throw var13.setUnfinishedMessage(this);
      } catch (IOException var14) {
         // Other I/O failures are wrapped in InvalidProtocolBufferException carrying the same
         // message text.
         throw (new InvalidProtocolBufferException(var14.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so unknown fields gathered before an error stay on the
         // partial message.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors4.getItem2Descriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      // The accessor table is bound to this class and to NodeDetailsBuilder, which serves as the
      // builder class for reflective field access.
      return ProtoDescriptors4.getItem2FieldAccessorTable().ensureFieldAccessorsInitialized(com.fenvetra.protocol.Item2.class, NodeDetailsBuilder.class);
   }

   public Parser<Item2> getParserForType() {
      return PARSER;
   }

   public boolean hasNumber() {
      // Tests bit 1 only; a number explicitly parsed as 0 still reports true, while the default 0
      // reports false.
      return (this.bitField0 & 1) == 1;
   }

   public long getNumber() {
      return this.number;
   }

   public boolean hasEnabled() {
      return (this.bitField0 & 2) == 2;
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   public boolean hasLabel() {
      return (this.bitField0 & 4) == 4;
   }

   /**
    * If the field holds valid UTF-8 bytes, the first call decodes them and replaces the field with
    * the String, and later calls return that String directly. Invalid bytes are decoded again on
    * every call and left in place, so getLabelBytes still returns the original bytes.
    */
   public String getLabel() {
      Object ref = this.label;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.label = s;
         }

         return s;
      }
   }

   /**
    * The reverse of getLabel: a String is encoded once and cached as a ByteString, so writeTo and
    * getSerializedSize reuse those bytes instead of encoding again.
    */
   public com.google.protobuf.ByteString getLabelBytes() {
      Object ref = this.label;
      if(ref instanceof String) {
         com.google.protobuf.ByteString b = ByteString.copyFromUtf8((String)ref);
         this.label = b;
         return b;
      } else {
         return (com.google.protobuf.ByteString)ref;
      }
   }

   public boolean hasTitle() {
      return (this.bitField0 & 8) == 8;
   }

   /**
    * Same lazy decode-and-cache scheme as getLabel, applied to the title field.
    */
   public String getTitle() {
      Object ref = this.title;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.title = s;
         }

         return s;
      }
   }

   public com.google.protobuf.ByteString getTitleBytes() {
      Object ref = this.title;
      if(ref instanceof String) {
         com.google.protobuf.ByteString b = ByteString.copyFromUtf8((String)ref);
         this.title = b;
         return b;
      } else {
         return (com.google.protobuf.ByteString)ref;
      }
   }

   public boolean hasUrl() {
      return (this.bitField0 & 16) == 16;
   }

   public String getUrl() {
      Object ref = this.url;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.url = s;
         }

         return s;
      }
   }

   public com.google.protobuf.ByteString getUrlBytes() {
      Object ref = this.url;
      if(ref instanceof String) {
         com.google.protobuf.ByteString b = ByteString.copyFromUtf8((String)ref);
         this.url = b;
         return b;
      } else {
         return (com.google.protobuf.ByteString)ref;
      }
   }

   /**
    * Summary is field 10 but uses presence bit 32, between url (16) and owner (64).
    */
   public boolean hasSummary() {
      return (this.bitField0 & 32) == 32;
   }

   public String getSummary() {
      Object ref = this.summary;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.summary = s;
         }

         return s;
      }
   }

   public com.google.protobuf.ByteString getSummaryBytes() {
      Object ref = this.summary;
      if(ref instanceof String) {
         com.google.protobuf.ByteString b = ByteString.copyFromUtf8((String)ref);
         this.summary = b;
         return b;
      } else {
         return (com.google.protobuf.ByteString)ref;
      }
   }

   /**
    * Owner is field 7 and uses presence bit 64.
    */
   public boolean hasOwner() {
      return (this.bitField0 & 64) == 64;
   }

   public String getOwner() {
      Object ref = this.owner;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.owner = s;
         }

         return s;
      }
   }

   public com.google.protobuf.ByteString getOwnerBytes() {
      Object ref = this.owner;
      if(ref instanceof String) {
         com.google.protobuf.ByteString b = ByteString.copyFromUtf8((String)ref);
         this.owner = b;
         return b;
      } else {
         return (com.google.protobuf.ByteString)ref;
      }
   }

   public boolean hasType() {
      return (this.bitField0 & 128) == 128;
   }

   public String getType() {
      Object ref = this.type;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.type = s;
         }

         return s;
      }
   }

   public com.google.protobuf.ByteString getTypeBytes() {
      Object ref = this.type;
      if(ref instanceof String) {
         com.google.protobuf.ByteString b = ByteString.copyFromUtf8((String)ref);
         this.type = b;
         return b;
      } else {
         return (com.google.protobuf.ByteString)ref;
      }
   }

   public boolean hasStatus() {
      return (this.bitField0 & 256) == 256;
   }

   public String getStatus() {
      Object ref = this.status;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.status = s;
         }

         return s;
      }
   }

   public com.google.protobuf.ByteString getStatusBytes() {
      Object ref = this.status;
      if(ref instanceof String) {
         com.google.protobuf.ByteString b = ByteString.copyFromUtf8((String)ref);
         this.status = b;
         return b;
      } else {
         return (com.google.protobuf.ByteString)ref;
      }
   }

   /**
    * Every string starts as "", so getters on unset fields return "" rather than null; only the
    * has methods tell an absent field from an explicit empty one.
    */
   private void initFields() {
      this.number = 0L;
      this.enabled = false;
      this.label = "";
      this.title = "";
      this.url = "";
      this.summary = "";
      this.owner = "";
      this.type = "";
      this.status = "";
   }

   /**
    * No fields are checked, so the first call stores 1 and every call returns true.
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

   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size before any bytes are written; the returned value is not used
      // here.
      this.getSerializedSize();
      if((this.bitField0 & 1) == 1) {
         output.writeInt64(2, this.number);
      }

      if((this.bitField0 & 2) == 2) {
         output.writeBool(3, this.enabled);
      }

      if((this.bitField0 & 4) == 4) {
         output.writeBytes(4, this.getLabelBytes());
      }

      if((this.bitField0 & 8) == 8) {
         output.writeBytes(5, this.getTitleBytes());
      }

      if((this.bitField0 & 16) == 16) {
         output.writeBytes(6, this.getUrlBytes());
      }

      // Fields are written in field-number order 2 through 10, so summary (bit 32, field 10) is
      // written after status, not after url.
      if((this.bitField0 & 64) == 64) {
         output.writeBytes(7, this.getOwnerBytes());
      }

      if((this.bitField0 & 128) == 128) {
         output.writeBytes(8, this.getTypeBytes());
      }

      if((this.bitField0 & 256) == 256) {
         output.writeBytes(9, this.getStatusBytes());
      }

      // Summary is written last among the known fields, just before the unknown fields.
      if((this.bitField0 & 32) == 32) {
         output.writeBytes(10, this.getSummaryBytes());
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Computed once and cached. The static setters below do not reset memoizedSerializedSize, so a
    * size cached before such a write keeps its old value. Example: with only number = 5 set,
    * computeInt64Size(2, 5) is one tag byte plus one varint byte, giving 2, plus the size of any
    * unknown fields.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeInt64Size(2, this.number);
         }

         if((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(3, this.enabled);
         }

         if((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(4, this.getLabelBytes());
         }

         if((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(5, this.getTitleBytes());
         }

         if((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(6, this.getUrlBytes());
         }

         if((this.bitField0 & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(7, this.getOwnerBytes());
         }

         if((this.bitField0 & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(8, this.getTypeBytes());
         }

         if((this.bitField0 & 256) == 256) {
            size += CodedOutputStream.computeBytesSize(9, this.getStatusBytes());
         }

         if((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(10, this.getSummaryBytes());
         }

         // Unknown fields kept from parsing count toward the size, matching what writeTo emits
         // after the known fields.
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialization is left to the base class's replacement object.
    */
   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Each parseFrom and parseDelimitedFrom overload delegates to PARSER with the same arguments;
    * the delimited forms first read a varint length prefix and then parse that many bytes.
    */
   public static com.fenvetra.protocol.Item2 parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
      return (com.fenvetra.protocol.Item2)PARSER.parseFrom(data);
   }

   public static com.fenvetra.protocol.Item2 parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (com.fenvetra.protocol.Item2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static com.fenvetra.protocol.Item2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (com.fenvetra.protocol.Item2)PARSER.parseFrom(data);
   }

   public static com.fenvetra.protocol.Item2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (com.fenvetra.protocol.Item2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static com.fenvetra.protocol.Item2 parseFrom(InputStream input) throws IOException {
      return (com.fenvetra.protocol.Item2)PARSER.parseFrom(input);
   }

   public static com.fenvetra.protocol.Item2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (com.fenvetra.protocol.Item2)PARSER.parseFrom(input, extensionRegistry);
   }

   public static com.fenvetra.protocol.Item2 parseDelimitedFrom(InputStream input) throws IOException {
      return (com.fenvetra.protocol.Item2)PARSER.parseDelimitedFrom(input);
   }

   public static com.fenvetra.protocol.Item2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (com.fenvetra.protocol.Item2)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static com.fenvetra.protocol.Item2 parseFrom(CodedInputStream input) throws IOException {
      return (com.fenvetra.protocol.Item2)PARSER.parseFrom(input);
   }

   public static com.fenvetra.protocol.Item2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (com.fenvetra.protocol.Item2)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Returns an empty builder; newBuilderFrom and copyToBuilder start from one of these and merge
    * a prototype into it.
    */
   public static NodeDetailsBuilder newBuilderInstance() {
      return NodeDetailsBuilder.newBuilder();
   }

   public NodeDetailsBuilder createBuilder() {
      return newBuilderInstance();
   }

   public static NodeDetailsBuilder newBuilderFrom(com.fenvetra.protocol.Item2 prototype) {
      return newBuilderInstance().mergeFrom(prototype);
   }

   public NodeDetailsBuilder copyToBuilder() {
      return newBuilderFrom(this);
   }

   /**
    * Creates a builder attached to a parent builder, with a null marker that only selects the
    * constructor overload.
    */
   protected NodeDetailsBuilder newBuilderWithParent(BuilderParent parent) {
      return new NodeDetailsBuilder(parent, (BuilderMarker)null);
   }

   @Override
   protected Message.Builder newBuilderForType(BuilderParent parent) {
      return this.newBuilderWithParent(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.copyToBuilder();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.createBuilder();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.defaultInstanceForType();
   }

   /**
    * The unused BuilderMarker parameter only gives this constructor a distinct signature that
    * package code can call, while the two-argument constructor stays private.
    */
   Item2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker unused) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Exposes the protected alwaysUseFieldBuilders flag inherited from GeneratedMessage to other
    * code in the package.
    */
   static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   Item2(GeneratedMessage.Builder builder, BuilderMarker unused) {
      this(builder);
   }

   /**
    * Each static setter writes one raw field and returns the value it wrote; none of them touch
    * bitField0, so presence must be set separately through setBitField0.
    */
   static long setNumber(Item2 message, long number) {
      message.number = number;
      return number;
   }

   static boolean setEnabled(Item2 message, boolean enabled) {
      message.enabled = enabled;
      return enabled;
   }

   /**
    * The value must be a String or a ByteString, because getLabel and getLabelBytes cast to one or
    * the other.
    */
   static Object setLabel(Item2 message, Object label) {
      message.label = label;
      return label;
   }

   static Object setTitle(Item2 message, Object title) {
      message.title = title;
      return title;
   }

   static Object setUrl(Item2 message, Object url) {
      message.url = url;
      return url;
   }

   static Object setSummary(Item2 message, Object summary) {
      message.summary = summary;
      return summary;
   }

   static Object setOwner(Item2 message, Object owner) {
      message.owner = owner;
      return owner;
   }

   static Object setType(Item2 message, Object type) {
      message.type = type;
      return type;
   }

   static Object setStatus(Item2 message, Object status) {
      message.status = status;
      return status;
   }

   /**
    * Replaces the whole mask rather than OR-ing in bits; for example, 5 marks number (1) and label
    * (4) as present and clears every other field.
    */
   static int setBitField0(Item2 message, int bitField0) {
      message.bitField0 = bitField0;
      return bitField0;
   }

   /**
    * Returns the stored form as is, String or ByteString, without the conversion or caching that
    * getLabel and getLabelBytes perform.
    */
   static Object getLabelRef(Item2 message) {
      return message.label;
   }

   static Object getTitleRef(Item2 message) {
      return message.title;
   }

   static Object getUrlRef(Item2 message) {
      return message.url;
   }

   static Object getSummaryRef(Item2 message) {
      return message.summary;
   }

   static Object getOwnerRef(Item2 message) {
      return message.owner;
   }

   static Object getTypeRef(Item2 message) {
      return message.type;
   }

   static Object getStatusRef(Item2 message) {
      return message.status;
   }

}
