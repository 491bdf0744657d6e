/*
 * Immutable protocol buffer message with two text fields, a nested LabeledMessage, a list of
 * 64-bit ids, a nested AffectedEntityInfo and a list of LabeledStringsMessage values. An instance
 * comes either from a builder or from the stream constructor. The stream constructor reads tags
 * until the input ends and records in bitField0 which singular fields appeared; the has-methods
 * test the same bits. Text fields are stored as either String or ByteString and change form lazily
 * in the getters. isInitialized and getSerializedSize cache their results, and writeTo computes
 * the size before it emits the fields in number order, followed by unknown fields.
 */
package com.appdynamics.rest.api;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoRecord extends GeneratedMessage implements ConfigMessageOrBuilder2 {
   /**
    * Presence bits for singular fields: 1 is name (field 1), 2 is description (field 2), 4 is
    * origin (field 3) and 8 is owner (field 5). The two lists have no bit.
    */
   private int bitField0;
   /**
    * Holds either a String or a ByteString; getName and getNameBytes replace it with whichever
    * form they produce, and secondText follows the same rule.
    */
   private Object firstText;
   private Object secondText;
   private LabeledMessage firstMessage;
   /**
    * The stream constructor leaves this as either an unmodifiable list or the empty list from
    * initFields.
    */
   private List<Long> longValues;
   private AffectedEntityInfo secondMessage;
   private List<LabeledStringsMessage> messageList;
   private final UnknownFieldSet unknownFields;
   public static Parser<ProtoRecord> PARSER = new ProtoRecordParser();
   public static final int FIRST_TEXT_FIELD_NUMBER = 1;
   public static final int SECOND_TEXT_FIELD_NUMBER = 2;
   public static final int FIRST_MESSAGE_FIELD_NUMBER = 3;
   public static final int LONG_VALUES_FIELD_NUMBER = 4;
   public static final int SECOND_MESSAGE_FIELD_NUMBER = 5;
   public static final int MESSAGE_LIST_FIELD_NUMBER = 6;
   /**
    * -1 means not yet computed, 0 means false and 1 means true.
    */
   private byte memoizedIsInitialized;
   /**
    * -1 until getSerializedSize first runs; after that the stored byte count is returned.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;
   private static final ProtoRecord DEFAULT_INSTANCE;

   /**
    * Only the unknown fields come from the builder here; field values are not assigned in this
    * constructor.
    */
   private ProtoRecord(final GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Called only by the static initializer; the flag is not read, and initFields fills the fields
    * afterwards.
    */
   private ProtoRecord(final boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static ProtoRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the shared DEFAULT_INSTANCE itself, the same object that getDefaultInstance returns.
    */
   public ProtoRecord getDefaultInstanceCopy() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Each tag is the field number shifted left by 3 bits plus the wire type. For example, 10 =
    * 1<<3|2 is length-delimited field 1, and tag 0 means the end of input.
    */
   private ProtoRecord(final CodedInputStream stream, final ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      super();
      int loopGuard = com.fenvetra.protocol.agent.util.AgentState.loopGuard;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults go in before reading, so any field missing from the input still has a non-null
      // value.
      this.initFields();
      // bits 8 and 32 mark the repeated lists created while parsing
      int mutableBits = 0;
      // Gathers fields whose tags match no case below, so writeTo can emit them again.
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while (!done) {
            int tag = stream.readTag();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.bitField0 |= 1;
                  // Kept as raw bytes; decoding to UTF-8 is deferred until getName.
                  this.firstText = stream.readBytes();
                  break;
               case 18:
                  this.bitField0 |= 2;
                  this.secondText = stream.readBytes();
                  break;
               case 26: {
                  NameCountBuilder firstMessageBuilder = null;
                  // A repeated occurrence of field 3 is merged into the earlier value instead of
                  // replacing it, so two partial copies on the wire combine into one message.
                  if ((this.bitField0 & 4) == 4) {
                     firstMessageBuilder = this.firstMessage.toBuilder();
                  }
                  this.firstMessage = (LabeledMessage) stream.readMessage(LabeledMessage.PARSER, lite);
                  if (firstMessageBuilder != null) {
                     firstMessageBuilder.mergeFromLabeledMessage(this.firstMessage);
                     this.firstMessage = firstMessageBuilder.buildPartial();
                  }
                  this.bitField0 |= 4;
                  break;
               }
               // Unpacked form of field 4 (wire type 0), with one varint per tag. The list is
               // created on first use because initFields leaves an immutable empty list in place.
               case 32:
                  if ((mutableBits & 8) != 8) {
                     this.longValues = new ArrayList<>();
                     mutableBits |= 8;
                  }
                  this.longValues.add(Long.valueOf(stream.readInt64()));
                  break;
               case 34: {
                  // Packed form of field 4 (34 = 4<<3|2): a length prefix followed by varints.
                  // pushLimit confines reading to that length, and popLimit restores the outer
                  // limit.
                  int limit = stream.pushLimit(stream.readRawVarint32());
                  // The list is created only for a non-empty block; with length 0 the loop below
                  // never runs, so the empty default list is never added to.
                  if ((mutableBits & 8) != 8 && stream.getBytesUntilLimit() > 0) {
                     this.longValues = new ArrayList<>();
                     mutableBits |= 8;
                  }
                  while (stream.getBytesUntilLimit() > 0) {
                     this.longValues.add(Long.valueOf(stream.readInt64()));
                     if (loopGuard != 0) {
                        break;
                     }
                  }
                  stream.popLimit(limit);
                  break;
               }
               case 42: {
                  AffectedEntityInfoBuilder secondMessageBuilder = null;
                  // Same merge rule as field 3, using bit 8 for field 5.
                  if ((this.bitField0 & 8) == 8) {
                     secondMessageBuilder = this.secondMessage.toBuilderCopy();
                  }
                  this.secondMessage = (AffectedEntityInfo) stream.readMessage(AffectedEntityInfo.PARSER, lite);
                  if (secondMessageBuilder != null) {
                     secondMessageBuilder.mergeInfo(this.secondMessage);
                     this.secondMessage = secondMessageBuilder.buildPartial();
                  }
                  this.bitField0 |= 8;
                  break;
               }
               case 50:
                  // Each tag-50 record appends one element, keeping the order from the wire.
                  if ((mutableBits & 32) != 32) {
                     this.messageList = new ArrayList<>();
                     mutableBits |= 32;
                  }
                  this.messageList.add(stream.readMessage(LabeledStringsMessage.PARSER, lite));
                  break;
               default:
                  // parseUnknownField returns false on an end-group tag, which ends this message.
                  if (!this.parseUnknownField(stream, unknownFieldsBuilder, lite, tag)) {
                     done = true;
                  }
                  break;
            }

            if (loopGuard != 0) {
               break;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly parsed message to the exception.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Any other I/O failure is rethrown as InvalidProtocolBufferException with the same
         // message text.
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // This also runs after an exception, so even a partly parsed message ends with
         // unmodifiable lists. Lists not created during parsing are already the immutable
         // defaults.
         if ((mutableBits & 8) == 8) {
            this.longValues = Collections.unmodifiableList(this.longValues);
         }

         if ((mutableBits & 32) == 32) {
            this.messageList = Collections.unmodifiableList(this.messageList);
         }

         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor39();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Reflective field access is keyed to this class and DataMessageBuilder;
      // ensureFieldAccessorsInitialized prepares the table on first use.
      return ProtoDescriptors.getAccessorTable39().ensureFieldAccessorsInitialized(ProtoRecord.class, DataMessageBuilder.class);
   }

   public Parser<ProtoRecord> getParserForType() {
      return PARSER;
   }

   public boolean hasName() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * Decodes the bytes on demand and caches the String only when they are valid UTF-8. Invalid
    * input keeps its original bytes for getNameBytes and writeTo.
    */
   public String getName() {
      Object value = this.firstText;
      if (value instanceof String) {
         return (String) value;
      }
      ByteString bytes = (ByteString) value;
      String text = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
         this.firstText = text;
      }
      return text;
   }

   /**
    * Encodes a stored String once and caches the ByteString, so repeated serialization reuses it.
    * A later getName decodes it again.
    */
   public ByteString getNameBytes() {
      Object value = this.firstText;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String) value);
         this.firstText = bytes;
         return bytes;
      }
      return (ByteString) value;
   }

   public boolean hasDescription() {
      return (this.bitField0 & 2) == 2;
   }

   /**
    * Same lazy decoding as getName, applied to field 2.
    */
   public String getDescription() {
      Object value = this.secondText;
      if (value instanceof String) {
         return (String) value;
      }
      ByteString bytes = (ByteString) value;
      String text = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
         this.secondText = text;
      }
      return text;
   }

   /**
    * Same caching as getNameBytes, applied to field 2.
    */
   public ByteString getDescriptionBytes() {
      Object value = this.secondText;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String) value);
         this.secondText = bytes;
         return bytes;
      }
      return (ByteString) value;
   }

   public boolean hasOrigin() {
      return (this.bitField0 & 4) == 4;
   }

   public LabeledMessage getOrigin() {
      return this.firstMessage;
   }

   /**
    * Returns the same object as getOrigin, typed as Details.
    */
   public Details getDetails() {
      return this.firstMessage;
   }

   /**
    * Returns the stored list itself, which is unmodifiable after parsing.
    */
   public List<Long> getIdsList() {
      return this.longValues;
   }

   public int getIdsCount() {
      return this.longValues.size();
   }

   /**
    * List.get throws IndexOutOfBoundsException for an index outside 0 to getIdsCount()-1.
    */
   public long getIds(int index) {
      return this.longValues.get(index).longValue();
   }

   public boolean hasOwner() {
      return (this.bitField0 & 8) == 8;
   }

   public AffectedEntityInfo getOwner() {
      return this.secondMessage;
   }

   public EntityCollectionOrBuilder getOwnerOrBuilder() {
      // Returns the same object as getOwner.
      return this.secondMessage;
   }

   public List<LabeledStringsMessage> getItemsList() {
      return this.messageList;
   }

   public List<? extends ResourceDescriptorOrBuilder> getItemsOrBuilderList() {
      return this.messageList;
   }

   public int getItemsCount() {
      return this.messageList.size();
   }

   public LabeledStringsMessage getItem(final int index) {
      return this.messageList.get(index);
   }

   public ResourceDescriptorOrBuilder getItemOrBuilder(final int index) {
      return this.messageList.get(index);
   }

   /**
    * Sets empty strings, the nested types' default instances and empty immutable lists. bitField0
    * is not touched, so the has-methods are unaffected.
    */
   private void initFields() {
      this.firstText = "";
      this.secondText = "";
      this.firstMessage = LabeledMessage.getDefaultInstance();
      this.longValues = Collections.emptyList();
      this.secondMessage = AffectedEntityInfo.getDefaultInstance();
      this.messageList = Collections.emptyList();
   }

   public final boolean isInitialized() {
      int loopGuard = com.fenvetra.protocol.agent.util.AgentState.loopGuard;
      // After the first call the stored answer is returned without checking again.
      byte initialized = this.memoizedIsInitialized;
      if (initialized != -1) {
         return initialized == 1;
      }
      // Fields 2, 3 and 5 must be present; field 1 and the ids are not checked.
      if (!this.hasDescription()) {
         this.memoizedIsInitialized = 0;
         return false;
      }
      if (!this.hasOrigin()) {
         this.memoizedIsInitialized = 0;
         return false;
      }
      if (!this.hasOwner()) {
         this.memoizedIsInitialized = 0;
         return false;
      }
      // The owner message and each item must also report that they are initialized.
      if (!this.getOwner().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      }
      int index = 0;
      while (index < this.getItemsCount()) {
         if (!this.getItem(index).isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         index++;
         if (loopGuard != 0) {
            break;
         }
      }
      this.memoizedIsInitialized = 1;
      return true;
   }

   public void writeTo(final CodedOutputStream output) throws IOException {
      int loopGuard = com.fenvetra.protocol.agent.util.AgentState.loopGuard;
      // Computes and caches the sizes of this message and, through computeMessageSize, of its
      // nested messages. writeMessage can then emit length prefixes from the cached values.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeBytes(1, this.getNameBytes());
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeBytes(2, this.getDescriptionBytes());
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeMessage(3, this.firstMessage);
      }

      // Ids are written unpacked, each with its own tag 32, which matches the one tag byte per id
      // counted in getSerializedSize.
      int index = 0;
      while (index < this.longValues.size()) {
         output.writeInt64(4, this.longValues.get(index).longValue());
         index++;
         if (loopGuard != 0) {
            break;
         }
      }

      if ((this.bitField0 & 8) == 8) {
         output.writeMessage(5, this.secondMessage);
      }

      int itemIndex = 0;
      while (itemIndex < this.messageList.size()) {
         output.writeMessage(6, this.messageList.get(itemIndex));
         itemIndex++;
         if (loopGuard != 0) {
            break;
         }
      }

      // Unknown fields kept from parsing are written after all known fields.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int loopGuard = com.fenvetra.protocol.agent.util.AgentState.loopGuard;
      // Once stored, this value is returned as is; the fields are read only on the first call.
      int cached = this.memoizedSerializedSize;
      if (cached != -1) {
         return cached;
      }
      int size = 0;
      if ((this.bitField0 & 1) == 1) {
         // computeBytesSize counts the tag, the length prefix and the bytes. getNameBytes also
         // caches the encoded form for writeTo.
         size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
      }

      if ((this.bitField0 & 2) == 2) {
         size += CodedOutputStream.computeBytesSize(2, this.getDescriptionBytes());
      }

      if ((this.bitField0 & 4) == 4) {
         size += CodedOutputStream.computeMessageSize(3, this.firstMessage);
      }

      int longValuesSize = 0;
      int index = 0;
      while (index < this.longValues.size()) {
         longValuesSize += CodedOutputStream.computeInt64SizeNoTag(this.longValues.get(index).longValue());
         index++;
         if (loopGuard != 0) {
            break;
         }
      }

      // Adds one tag byte per id, since tag 32 fits in one byte. For ids [1, 300], the varints
      // take 1 and 2 bytes, so 3, plus 2 tag bytes, gives 5.
      int total = size + longValuesSize + 1 * this.getIdsList().size();
      if ((this.bitField0 & 8) == 8) {
         total += CodedOutputStream.computeMessageSize(5, this.secondMessage);
      }

      int itemIndex = 0;
      while (itemIndex < this.messageList.size()) {
         total += CodedOutputStream.computeMessageSize(6, this.messageList.get(itemIndex));
         itemIndex++;
         if (loopGuard != 0) {
            break;
         }
      }

      // Unknown fields count toward the total because writeTo emits them too.
      int result = total + this.getUnknownFields().getSerializedSize();
      this.memoizedSerializedSize = result;
      return result;
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      // Java serialization uses the replacement object supplied by GeneratedMessage.
      return super.writeReplace();
   }

   /**
    * Each parseFrom overload delegates to PARSER; the variants with an extension registry pass it
    * on for extension lookup.
    */
   public static ProtoRecord parseFrom(final ByteString data) throws InvalidProtocolBufferException {
      return (ProtoRecord)PARSER.parseFrom(data);
   }

   public static ProtoRecord parseFrom(final ByteString data, final ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return (ProtoRecord)PARSER.parseFrom(data, lite);
   }

   public static ProtoRecord parseFrom(final byte[] data) throws InvalidProtocolBufferException {
      return (ProtoRecord)PARSER.parseFrom(data);
   }

   public static ProtoRecord parseFrom(final byte[] data, final ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return (ProtoRecord)PARSER.parseFrom(data, lite);
   }

   public static ProtoRecord parseFrom(final InputStream input) throws IOException {
      return (ProtoRecord)PARSER.parseFrom(input);
   }

   public static ProtoRecord parseFrom(final InputStream input, final ExtensionRegistryLite lite) throws IOException {
      return (ProtoRecord)PARSER.parseFrom(input, lite);
   }

   /**
    * Reads a varint length prefix before the message, so several messages can follow one another
    * in a single stream.
    */
   public static ProtoRecord parseDelimitedFrom(final InputStream input) throws IOException {
      return (ProtoRecord)PARSER.parseDelimitedFrom(input);
   }

   public static ProtoRecord parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite lite) throws IOException {
      return (ProtoRecord)PARSER.parseDelimitedFrom(input, lite);
   }

   public static ProtoRecord parseFrom(final CodedInputStream input) throws IOException {
      return (ProtoRecord)PARSER.parseFrom(input);
   }

   public static ProtoRecord parseFrom(final CodedInputStream input, final ExtensionRegistryLite lite) throws IOException {
      return (ProtoRecord)PARSER.parseFrom(input, lite);
   }

   public static DataMessageBuilder newBuilder() {
      // Each call returns a new builder from DataMessageBuilder.create.
      return DataMessageBuilder.create();
   }

   public DataMessageBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static DataMessageBuilder newBuilderFrom(final ProtoRecord prototype) {
      // Copies the prototype's fields into a new builder through mergeOther.
      return newBuilder().mergeOther(prototype);
   }

   public DataMessageBuilder newBuilderFromThis() {
      return newBuilderFrom(this);
   }

   protected DataMessageBuilder newBuilderWithParent(final GeneratedMessage.BuilderParent parent) {
      // Creates a builder linked to the given parent; GeneratedMessage reaches this through
      // newBuilderForType(parent) below.
      return new DataMessageBuilder(parent, null);
   }

   @Override
   protected Message.Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
      return this.newBuilderWithParent(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.newBuilderFromThis();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.newBuilderInstance();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceCopy();
   }

   ProtoRecord(CodedInputStream stream, ExtensionRegistryLite lite, BuilderTag tag) throws InvalidProtocolBufferException {
      // The BuilderTag argument is ignored; it only gives package code a distinct constructor
      // signature.
      this(stream, lite);
   }

   static boolean shouldUseFieldBuilders() {
      // Returns GeneratedMessage's alwaysUseFieldBuilders flag, the same value
      // isAlwaysUseFieldBuilders gives.
      return alwaysUseFieldBuilders;
   }

   ProtoRecord(GeneratedMessage.Builder builder, BuilderTag tag) {
      this(builder);
   }

   // Package-level field accessors.
   static Object setFirstText(ProtoRecord record, Object value) {
      // Stores the value directly and returns it without changing bitField0. writeTo and the
      // has-methods ignore fields 1, 2, 3 and 5 unless their bit is set through setBitField0.
      record.firstText = value;
      return value;
   }

   static Object setSecondText(ProtoRecord record, Object value) {
      record.secondText = value;
      return value;
   }

   static LabeledMessage setFirstMessage(ProtoRecord record, LabeledMessage value) {
      record.firstMessage = value;
      return value;
   }

   static List setLongValues(ProtoRecord record, List value) {
      // Stored exactly as given; writeTo and getSerializedSize process every element whatever
      // bitField0 holds.
      record.longValues = value;
      return value;
   }

   static AffectedEntityInfo setSecondMessage(ProtoRecord record, AffectedEntityInfo value) {
      record.secondMessage = value;
      return value;
   }

   static List setMessageList(ProtoRecord record, List value) {
      record.messageList = value;
      return value;
   }

   static int setBitField0(ProtoRecord record, int value) {
      // Replaces the whole mask, so callers must pass the combined bits of every present field.
      record.bitField0 = value;
      return value;
   }

   static Object getFirstTextRaw(ProtoRecord record) {
      // Returns the stored form, either String or ByteString, without converting it.
      return record.firstText;
   }

   static Object getSecondTextRaw(ProtoRecord record) {
      return record.secondText;
   }

   static List getLongValuesRaw(ProtoRecord record) {
      return record.longValues;
   }

   static List getMessageListRaw(ProtoRecord record) {
      return record.messageList;
   }

   static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   static {
      // All presence bits stay zero, so every has-method returns false on the default instance.
      DEFAULT_INSTANCE = new ProtoRecord(true);
      DEFAULT_INSTANCE.initFields();
   }
}
