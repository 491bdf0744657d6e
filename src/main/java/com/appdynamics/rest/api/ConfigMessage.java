/*
 * Holds an immutable protobuf message with five string fields (numbers 1 to 5) and a repeated list
 * of KeyValueMessage entries (field 6). Data enters by parsing a CodedInputStream in the private
 * constructor, from a builder plus the static assign helpers, or as the shared default instance.
 * Each string field is kept as either a ByteString or a String, and the getters swap the form
 * lazily. A presence bit word drives hasFieldN, isInitialized, getSerializedSize and writeTo. The
 * size and initialization results are cached in memo fields, so all field writes have to happen
 * before those are first computed.
 */
package com.appdynamics.rest.api;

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

import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends
        GeneratedMessage
   implements ConfigMessageOrBuilder {
   /**
    * Copies only the unknown fields; initFields is not called here, so the five fields and the
    * list stay null and presenceBits stays zero until they are set through the static assign
    * helpers.
    */
   private ConfigMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
   
      unknownFields = builder.getUnknownFields();
   }
   /**
    * Called only from the static initializer, which then runs initFields so the default instance
    * has empty strings and an empty list.
    */
   private ConfigMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
   
   /**
    * Has no presence bits set, so isInitialized returns false for it and writeTo emits only its
    * unknown fields, which are empty.
    */
   private static final ConfigMessage DEFAULT_INSTANCE;
   public static ConfigMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
   
   public ConfigMessage getDefaultInstanceTyped() {
      return DEFAULT_INSTANCE;
   }
   
   private final UnknownFieldSet unknownFields;
   @java.lang.Override
   public final UnknownFieldSet
   getUnknownFields() {
      return this.unknownFields;
   }
   /**
    * Reads tags until input ends or a tag closes a group, filling fields and setting presence bits
    * as each known tag arrives; unrecognised tags go into unknownFields.
    */
   private ConfigMessage(
           CodedInputStream input,
           ExtensionRegistryLite extensionRegistry)
           throws InvalidProtocolBufferException {
      // Read once per parse; when zero, every case continues the do-while so the next tag is read,
      // and with any other value the do-while ends after a single pass.
      final int DEFAULT_CHECK = AgentState.loopGuard;
      initFields();
      // Bit 32 here records only that this parse created its own mutable items list; it is
      // separate from presenceBits.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
         boolean done = false;
         do {
            if (done) {
               break;
            }
            // A tag is the field number shifted left by three, ORed with wire type 2 for
            // length-delimited values, so 10, 18, 26, 34, 42 and 50 are fields 1 to 6 (for example
            // 2 << 3 | 2 = 18).
            int tag = input.readTag();
            // A non-zero guard lets each case fall through into the next one.
            switch (tag) {
               // readTag returns 0 at end of input, which ends parsing.
               case 0:
                  done = true;
                  if (DEFAULT_CHECK == 0)
                     continue;
               default: {
                  // Returns false only for an end-group tag, which also stops parsing.
                  if (parseUnknownField(input,
                          unknownFields,
                          extensionRegistry, tag)) {
                     continue;
                  }
                  done = true;
                  if (DEFAULT_CHECK == 0)
                     continue;
               }
               case 10: {
                  // A repeated occurrence of field 1 overwrites the earlier value while the bit
                  // stays set, so the last value read wins.
                  presenceBits |= 1;
                  // Stored as raw bytes; getField1 decodes them to a String on first use.
                  field1 = input.readBytes();
                  if (DEFAULT_CHECK == 0)
                     continue;
               }
               case 18: {
                  presenceBits |= 2;
                  field2 = input.readBytes();
                  if (DEFAULT_CHECK == 0)
                     continue;
               }
               case 26: {
                  presenceBits |= 4;
                  field3 = input.readBytes();
                  if (DEFAULT_CHECK == 0)
                     continue;
               }
               case 34: {
                  presenceBits |= 8;
                  field4 = input.readBytes();
                  if (DEFAULT_CHECK == 0)
                     continue;
               }
               case 42: {
                  presenceBits |= 16;
                  field5 = input.readBytes();
                  if (DEFAULT_CHECK == 0)
                     continue;
               }
               case 50: {
                  // The first field-6 entry replaces the shared empty list with a new ArrayList,
                  // and later entries are appended; three entries give one list of size 3, with
                  // bit 32 set once.
                  if (!((mutable_bitField0_ & 32) == 32)) {
                     items = new ArrayList<>();
                     mutable_bitField0_ = (mutable_bitField0_ | 32);
                  }
                  items.add(
                          input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
               }
            }
         } while (DEFAULT_CHECK == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so callers can see what was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
         // Wraps other I/O failures, so this constructor throws only
         // InvalidProtocolBufferException.
         throw new InvalidProtocolBufferException(
                 e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure; only a list this parse created is wrapped, because
         // the empty list set by initFields is already immutable.
         if (((mutable_bitField0_ & 32) == 32)) {
            items = Collections.unmodifiableList(items);
         }
         // Unknown fields gathered so far are kept even when parsing failed.
         this.unknownFields = unknownFields.build();
         makeExtensionsImmutable();
      }
   }
   
   public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor9();
   }
   
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable9()
              .ensureFieldAccessorsInitialized(ConfigMessage.class,
                      NamedItemsBuilder.class);
   }
   
   /**
    * Public and not final; every static parseFrom and parseDelimitedFrom method reads this field,
    * so replacing it changes all of them.
    */
   public static Parser<ConfigMessage> PARSER = new RequestParser2();
   @java.lang.Override
   public Parser<ConfigMessage> getParserForType() {
      return PARSER;
   }
   
   /**
    * Bits 1, 2, 4, 8 and 16 mark fields 1 to 5 as present; field 6 has no bit, and its presence is
    * the size of items.
    */
   private int presenceBits;
   public static final int FIELD1_NUMBER = 1;
   /**
    * Holds a String or a ByteString; each getter may replace it with the other form.
    */
   private Object field1;
   public boolean hasField1() {
      return ((presenceBits & 1)
              == 1);
   }
   /**
    * A ByteString is decoded as UTF-8, and the String is cached only when the bytes are valid
    * UTF-8, so invalid bytes are decoded again on every call and keep their original bytes for
    * getField1Bytes.
    */
   public String getField1() {
      Object ref = field1;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs =
                 (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            field1 = s;
         }
         return s;
      }
   }
   public ByteString
   getField1Bytes() {
      Object ref = field1;
      if (ref instanceof String) {
         ByteString b =
                 ByteString.copyFromUtf8(
                         (String) ref);
         field1 = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }
   public static final int FIELD2_NUMBER = 2;
   private Object field2;
   /**
    * Bit 2 marks field 2.
    */
   public boolean hasField2() {
      return ((presenceBits & 2)
              == 2);
   }
   /**
    * Same lazy decoding and UTF-8 caching rule as getField1.
    */
   public String getField2() {
      Object ref = field2;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs =
                 (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            field2 = s;
         }
         return s;
      }
   }
   public ByteString
   getField2Bytes() {
      Object ref = field2;
      if (ref instanceof String) {
         ByteString b =
                 ByteString.copyFromUtf8(
                         (String) ref);
         field2 = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }
   public static final int FIELD3_NUMBER = 3;
   private Object field3;
   /**
    * Bit 4 marks field 3.
    */
   public boolean hasField3() {
      return ((presenceBits & 4)
              == 4);
   }
   /**
    * Same lazy decoding and UTF-8 caching rule as getField1.
    */
   public String getField3() {
      Object ref = field3;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs =
                 (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            field3 = s;
         }
         return s;
      }
   }
   public ByteString
   getField3Bytes() {
      Object ref = field3;
      if (ref instanceof String) {
         ByteString b =
                 ByteString.copyFromUtf8(
                         (String) ref);
         field3 = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }
   public static final int FIELD4_NUMBER = 4;
   private Object field4;
   /**
    * Bit 8 marks field 4.
    */
   public boolean hasField4() {
      return ((presenceBits & 8)
              == 8);
   }
   /**
    * Same lazy decoding and UTF-8 caching rule as getField1.
    */
   public String getField4() {
      Object ref = field4;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs =
                 (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            field4 = s;
         }
         return s;
      }
   }
   public ByteString
   getField4Bytes() {
      Object ref = field4;
      if (ref instanceof String) {
         ByteString b =
                 ByteString.copyFromUtf8(
                         (String) ref);
         field4 = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }
   public static final int FIELD5_NUMBER = 5;
   private Object field5;
   /**
    * Bit 16 marks field 5.
    */
   public boolean hasField5() {
      return ((presenceBits & 16)
              == 16);
   }
   /**
    * Same lazy decoding and UTF-8 caching rule as getField1.
    */
   public String getField5() {
      Object ref = field5;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs =
                 (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            field5 = s;
         }
         return s;
      }
   }
   public ByteString
   getField5Bytes() {
      Object ref = field5;
      if (ref instanceof String) {
         ByteString b =
                 ByteString.copyFromUtf8(
                         (String) ref);
         field5 = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }
   public static final int FIELD6_NUMBER = 6;
   private List<KeyValueMessage> items;
   /**
    * Returns the stored list itself; after parsing it is unmodifiable or the shared empty list,
    * and after assignItemList it is whatever list was passed.
    */
   public List<KeyValueMessage> getItemList() {
      return items;
   }
   public List<? extends KeyValueMessageOrBuilder>
   getItemOrBuilderList() {
      return items;
   }
   public int getItemCount() {
      return items.size();
   }
   /**
    * Throws IndexOutOfBoundsException for any index outside 0 to getItemCount() - 1.
    */
   public KeyValueMessage getItem(int index) {
      return items.get(index);
   }
   public KeyValueMessageOrBuilder getItemOrBuilder(
           int index) {
      return items.get(index);
   }
   
   /**
    * Sets protobuf defaults without touching presenceBits, so the hasFieldN methods stay false
    * until a value is parsed or the bits are assigned.
    */
   private void initFields() {
      field1 = "";
      field2 = "";
      field3 = "";
      field4 = "";
      field5 = "";
      items = Collections.emptyList();
   }
   /**
    * -1 means not yet computed, 0 false, 1 true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * All five string fields are required, and each item must itself be initialized; the first
    * failure is cached as false, and a full pass is cached as true.
    */
   public final boolean isInitialized() {
      final int DEFAULT_CHECK = AgentState.loopGuard;
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1)
         return isInitialized == 1;
      
      if (!hasField1()) {
         memoizedIsInitialized = 0;
         return false;
      }
      if (!hasField2()) {
         memoizedIsInitialized = 0;
         return false;
      }
      if (!hasField3()) {
         memoizedIsInitialized = 0;
         return false;
      }
      if (!hasField4()) {
         memoizedIsInitialized = 0;
         return false;
      }
      if (!hasField5()) {
         memoizedIsInitialized = 0;
         return false;
      }
      for (int i = 0; i < getItemCount(); i++) {
         if (!getItem(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
         }
         // With a non-zero guard the loop exits after checking only the first item.
         if (DEFAULT_CHECK != 0)
            break;
      }
      memoizedIsInitialized = 1;
      return true;
   }
   
   /**
    * Writes only the fields whose presence bit is set, in field-number order 1 to 6, then the
    * unknown fields.
    */
   public void writeTo(CodedOutputStream output)
           throws java.io.IOException {
      final int DEFAULT_CHECK = AgentState.loopGuard;
      // Computes and caches the size before any bytes are written.
      getSerializedSize();
      if (((presenceBits & 1)
              == 1)) {
         output.writeBytes(1, getField1Bytes());
      }
      if (((presenceBits & 2)
              == 2)) {
         output.writeBytes(2, getField2Bytes());
      }
      if (((presenceBits & 4)
              == 4)) {
         output.writeBytes(3, getField3Bytes());
      }
      if (((presenceBits & 8)
              == 8)) {
         output.writeBytes(4, getField4Bytes());
      }
      if (((presenceBits & 16)
              == 16)) {
         output.writeBytes(5, getField5Bytes());
      }
      {
         int i = 0;
         // When the guard is zero every item is written as field 6; otherwise the do-while stops
         // after the first item.
         do {
            if (i >= items.size())
               break;
            output.writeMessage(6, items.get(i));
            ++i;
         } while (DEFAULT_CHECK == 0);
      }
      // Unknown fields kept from parsing are written back after the known fields.
      getUnknownFields().writeTo(output);
   }
   
   /**
    * -1 means the size has not been computed yet.
    */
   private int memoizedSerializedSize = -1;
   /**
    * Adds the tag, the length prefix and the payload of each present field; field 1 holding "abc"
    * adds 1 + 1 + 3 = 5 bytes. The total is cached, so later changes through the assign helpers do
    * not alter it.
    */
   public int getSerializedSize() {
      final int DEFAULT_CHECK = AgentState.loopGuard;
      int size = memoizedSerializedSize;
      if (size != -1)
         return size;
      
      size = 0;
      if (((presenceBits & 1)
              == 1)) {
         size += CodedOutputStream
                 .computeBytesSize(1, getField1Bytes());
      }
      if (((presenceBits & 2)
              == 2)) {
         size += CodedOutputStream
                 .computeBytesSize(2, getField2Bytes());
      }
      if (((presenceBits & 4)
              == 4)) {
         size += CodedOutputStream
                 .computeBytesSize(3, getField3Bytes());
      }
      if (((presenceBits & 8)
              == 8)) {
         size += CodedOutputStream
                 .computeBytesSize(4, getField4Bytes());
      }
      if (((presenceBits & 16)
              == 16)) {
         size += CodedOutputStream
                 .computeBytesSize(5, getField5Bytes());
      }
      {
         int i = 0;
         // Follows the same guard rule as the write loop, so the size matches what writeTo emits.
         do {
            if (i >= items.size())
               break;
            size += CodedOutputStream
                    .computeMessageSize(6, items.get(i));
            ++i;
         } while (DEFAULT_CHECK == 0);
      }
      // Unknown fields count toward the total, matching writeTo.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
   }
   
   private static final long serialVersionUID = 0L;
   /**
    * Delegates to GeneratedMessage, which replaces this object with its serialized form for Java
    * serialization.
    */
   @java.lang.Override
   protected Object writeReplace()
           throws ObjectStreamException {
      return super.writeReplace();
   }
   
   /**
    * Each parse overload hands its arguments unchanged to PARSER.
    */
   public static ConfigMessage parseFrom(ByteString data)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }
   public static ConfigMessage parseFrom(
           ByteString data,
           ExtensionRegistryLite extensionRegistry)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }
   public static ConfigMessage parseFrom(byte[] data)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }
   public static ConfigMessage parseFrom(
           byte[] data,
           ExtensionRegistryLite extensionRegistry)
           throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }
   public static ConfigMessage parseFrom(InputStream input)
           throws java.io.IOException {
      return PARSER.parseFrom(input);
   }
   public static ConfigMessage parseFrom(
           InputStream input,
           ExtensionRegistryLite extensionRegistry)
           throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }
   /**
    * Reads a varint length prefix first, then parses exactly that many bytes as one message.
    */
   public static ConfigMessage parseDelimitedFrom(InputStream input)
           throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
   }
   public static ConfigMessage parseDelimitedFrom(
           InputStream input,
           ExtensionRegistryLite extensionRegistry)
           throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }
   public static ConfigMessage parseFrom(
           CodedInputStream input)
           throws java.io.IOException {
      return PARSER.parseFrom(input);
   }
   public static ConfigMessage parseFrom(
           CodedInputStream input,
           ExtensionRegistryLite extensionRegistry)
           throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }
   
   public static NamedItemsBuilder newBuilder() {
      return NamedItemsBuilder.createBuilder();
   }
   public NamedItemsBuilder newBuilderTyped() {
      return newBuilder();
   }
   /**
    * Starts an empty builder and merges every set field of prototype into it.
    */
   public static NamedItemsBuilder newBuilderFrom(
           ConfigMessage prototype) {
      return newBuilder().mergeFromEntry(prototype);
   }
   public NamedItemsBuilder toBuilderTyped() {
      return newBuilderFrom(this);
   }
   
   /**
    * Creates a builder attached to a parent builder; the second constructor argument is passed as
    * null.
    */
   protected NamedItemsBuilder newBuilderWithParent(
           GeneratedMessage.BuilderParent parent) {
      NamedItemsBuilder builder = new NamedItemsBuilder(parent, null);
      return builder;
   }
   
   static {
      // Built without a builder or input, then given default field values.
      DEFAULT_INSTANCE = new ConfigMessage(true);
      DEFAULT_INSTANCE.initFields();
   }
   
   
   /**
    * The untyped Message and Message.Builder overrides all forward to the typed methods above.
    */
   @java.lang.Override protected Message.Builder newBuilderForType(
           BuilderParent parent) {
      return newBuilderWithParent(parent);
   }
   
   @Override
   public Message.Builder toBuilder() {
      return toBuilderTyped();
   }
   
   @Override
   public Message.Builder newBuilderForType() {
      return newBuilderTyped();
   }
   
   @Override
   public Message getDefaultInstanceForType() {
      return getDefaultInstanceTyped();
   }
   
   /**
    * These setters write private fields directly and do not reset memoizedSerializedSize or
    * memoizedIsInitialized, so they must run before either is first computed.
    */
   static /* synthetic */ Object assignField1(ConfigMessage value, Object v) {
      return value.field1 = v;
   }
   
   /**
    * Replaces the whole presence word; passing 3 marks fields 1 and 2 present and clears fields 3
    * to 5.
    */
   static int writeBitField0(ConfigMessage value, int bits) {
      return value.presenceBits = bits;
   }
   
   static /* synthetic */ List assignItemList(ConfigMessage value, List v) {
      return value.items = v;
   }
   
   /**
    * Returns the raw stored object, which may be a String or a ByteString depending on which
    * getter ran last.
    */
   static /* synthetic */ Object readField1(ConfigMessage config) {
      return config.field1;
   }
   
   static /* synthetic */ Object assignField2(ConfigMessage value, Object v) {
      return value.field2 = v;
   }
   
   static /* synthetic */ Object assignField3(ConfigMessage value, Object v) {
      return value.field3 = v;
   }
   
   static /* synthetic */ Object assignField4(ConfigMessage value, Object v) {
      return value.field4 = v;
   }
   
   static /* synthetic */ Object assignField5(ConfigMessage value, Object v) {
      return value.field5 = v;
   }
   
   static /* synthetic */ Object readField2(ConfigMessage config) {
      return config.field2;
   }
   
   static /* synthetic */ Object readField3(ConfigMessage config) {
      return config.field3;
   }
   
   static /* synthetic */ Object readField4(ConfigMessage config) {
      return config.field4;
   }
   
   static /* synthetic */ Object readField5(ConfigMessage config) {
      return config.field5;
   }
   
   static /* synthetic */ List readItemList(ConfigMessage config) {
      return config.items;
   }
   
   /**
    * Both helpers return the same GeneratedMessage flag.
    */
   static /* synthetic */ boolean alwaysUseFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }
   
   static /* synthetic */ boolean useFieldBuildersAlways() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }
   
   static /* synthetic */ int assignPresenceBits(ConfigMessage is, int v) {
      return is.presenceBits = v;
   }
   
   /**
    * The BuilderTag argument is ignored and only gives this package-level constructor a distinct
    * signature.
    */
   ConfigMessage(GeneratedMessage.Builder builder, BuilderTag builderTag) {
      this(builder);
   }
   
   /**
    * Delegates to the parsing constructor; the BuilderTag only separates the signature.
    */
   ConfigMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag builderTag) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }
}
