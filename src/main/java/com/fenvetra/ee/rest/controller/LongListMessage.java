/*
 * Immutable protobuf message holding a repeated 64-bit integer field numbered 2, with parsing,
 * size computation and serialization written out by hand on top of GeneratedMessage. Bytes come in
 * through the static parseFrom overloads, which all delegate to PARSER. The stream constructor
 * fills values from single or packed entries and then freezes the list. Output goes through
 * writeTo, which calls getSerializedSize first so the memoized size is set before any bytes are
 * written. Builders come from LongListMessageBuilder, and the package-level setValuesField and
 * getValuesField hooks give builder code direct access to the list.
 */
package com.fenvetra.ee.rest.controller;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Changes are made by copying into a LongListMessageBuilder through toBuilder or
 * newBuilder(prototype), not by mutating an instance.
 */
public final class LongListMessage extends GeneratedMessage implements LongListMessageOrBuilder {
   /**
    * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType.
    */
   private static final LongListMessage defaultInstance;
   private final UnknownFieldSet unknownFields;
   /**
    * Shared by every parseFrom overload and returned from getParserForType.
    */
   public static Parser<LongListMessage> PARSER = new LongListParser();
   public static final int valuesFieldNumber = 2;
   /**
    * Holds the field-2 values in wire order. It starts as the shared empty list from initFields,
    * becomes an unmodifiable ArrayList after a parse that saw values, or is whatever
    * setValuesField assigned.
    */
   private List<Long> values;
   /**
    * -1 means not yet computed and 1 means initialized.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 until getSerializedSize first runs, then the cached byte count. The list must not change
    * after that or the cached size goes stale.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      // The no-init constructor leaves values null, so initFields must run before the default
      // instance is read.
      defaultInstance = new LongListMessage(true);
      defaultInstance.initFields();
   }

   /**
    * This constructor does not set values, which stays null until setValuesField assigns it.
    */
   private LongListMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Reads tags until the end of input, or until parseUnknownField returns false. Field 2 is
    * accepted both as one varint per tag and as packed runs, and values are appended in the order
    * they arrive.
    */
   private LongListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      boolean loopBreak = AgentState.loopBreak;
      this.initFields();
      // Bit 1 records that values was replaced by a fresh ArrayList. The shared empty list from
      // initFields rejects add, so it must be swapped out before the first append.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if(done) {
               // Returning from inside the try still runs the finally block, which freezes the
               // list and records unknown fields.
               return;
            }

            int tag = input.readTag();
            // leaving readSingle reads one value (tag 16), leaving readPacked a packed run (tag 18)
            readPacked: {
               readSingle: {
                  switch(tag) {
                  // readTag returns 0 at the end of input.
                  case 0:
                     done = true;
                     if(loopBreak) {
                        break;
                     }
                     continue;
                  case 16:
                     break readSingle;
                  case 18:
                     break readPacked;
                  default:
                     break;
                  }

                  // Unrecognized tags are kept in unknownFields so they can be written back out. A
                  // false result ends parsing.
                  if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     continue;
                  }
                  done = true;
                  if(!loopBreak) {
                     continue;
                  }
               }

               if((mutable_bitField0_ & 1) != 1) {
                  this.values = new ArrayList<Long>();
                  mutable_bitField0_ |= 1;
               }

               this.values.add(Long.valueOf(input.readInt64()));
               if(!loopBreak) {
                  continue;
               }
            }

            // A packed run is a varint byte length followed by varints. pushLimit caps reading at
            // that length so the inner loop stops at the run's end, and popLimit restores the
            // outer limit. Example: tag 18 followed by bytes 03 01 02 05 gives length 3 and
            // appends 1, 2 and 5.
            int length = input.pushLimit(input.readRawVarint32());
            // A run of length 0 allocates nothing, so values can remain the shared empty list.
            if((mutable_bitField0_ & 1) != 1 && input.getBytesUntilLimit() > 0) {
               this.values = new ArrayList<Long>();
               mutable_bitField0_ |= 1;
            }

            while(input.getBytesUntilLimit() > 0) {
               this.values.add(Long.valueOf(input.readInt64()));
               if(loopBreak) {
                  break;
               }
            }

            input.popLimit(length);
         } while(!loopBreak);

      } catch (InvalidProtocolBufferException e) {
         // Attaching the partly filled message lets callers see what was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O failures are rewrapped so the constructor only throws
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // This runs on success and on failure. The list is frozen only if this parse allocated
         // it, and the final unknownFields field is assigned on every exit path.
         if((mutable_bitField0_ & 1) == 1) {
            this.values = Collections.unmodifiableList(this.values);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   /**
    * Used by the static block for the default instance. It leaves values null until initFields
    * runs.
    */
   private LongListMessage(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static LongListMessage getDefaultInstance() {
      return defaultInstance;
   }

   public LongListMessage getDefaultInstanceRef() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ControllerProto2.getExtraMessage6Descriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the reflection accessors for this class and its builder the first time they are
      // needed.
      return ControllerProto2.getExtraMessage6AccessorTable().ensureFieldAccessorsInitialized(LongListMessage.class, LongListMessageBuilder.class);
   }

   public Parser<LongListMessage> getParserForType() {
      return PARSER;
   }

   public List<Long> getValuesList() {
      // Returns the stored list itself rather than a copy. After parsing, that list is
      // unmodifiable.
      return this.values;
   }

   public int getValuesCount() {
      return this.values.size();
   }

   public long getValues(int index) {
      // Unboxes the element. Throws IndexOutOfBoundsException for an index outside 0 to count
      // minus 1.
      return ((Long)this.values.get(index)).longValue();
   }

   private void initFields() {
      this.values = Collections.emptyList();
   }

   /**
    * There are no required fields, so the first call caches 1 and every call reports true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      boolean loopBreak = AgentState.loopBreak;
      // Called only for its side effect of filling memoizedSerializedSize before writing.
      this.getSerializedSize();
      int i = 0;

      while(i < this.values.size()) {
         // Each value is written unpacked as tag 16 plus a varint, so writeTo does not emit the
         // packed form even though the parser accepts it.
         output.writeInt64(2, ((Long)this.values.get(i)).longValue());
         ++i;
         if(loopBreak) {
            break;
         }
      }

      // Unknown fields go out after the known ones, so data kept during parsing is preserved.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      boolean loopBreak = AgentState.loopBreak;
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         int dataSize = 0;
         int i = 0;

         while(i < this.values.size()) {
            // The varint length of each value ranges from 1 to 10 bytes, and any negative value
            // takes 10.
            dataSize += CodedOutputStream.computeInt64SizeNoTag(((Long)this.values.get(i)).longValue());
            ++i;
            if(loopBreak) {
               break;
            }
         }

         // Adds one tag byte per element, matching the tag 16 that writeTo uses. Example: values 1
         // and 300 give 1 + 2 data bytes plus 2 tag bytes, 5 bytes before unknown fields.
         size = size + dataSize + 1 * this.getValuesList().size() + this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      // Java serialization is handed to GeneratedMessage's replacement object.
      return super.writeReplace();
   }

   public static LongListMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (LongListMessage)PARSER.parseFrom(data);
   }

   public static LongListMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (LongListMessage)PARSER.parseFrom(data, extensionRegistry);
   }

   public static LongListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (LongListMessage)PARSER.parseFrom(data);
   }

   public static LongListMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (LongListMessage)PARSER.parseFrom(data, extensionRegistry);
   }

   public static LongListMessage parseFrom(InputStream input) throws IOException {
      return (LongListMessage)PARSER.parseFrom(input);
   }

   public static LongListMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (LongListMessage)PARSER.parseFrom(input, extensionRegistry);
   }

   public static LongListMessage parseDelimitedFrom(InputStream input) throws IOException {
      return (LongListMessage)PARSER.parseDelimitedFrom(input);
   }

   public static LongListMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (LongListMessage)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static LongListMessage parseFrom(CodedInputStream input) throws IOException {
      return (LongListMessage)PARSER.parseFrom(input);
   }

   public static LongListMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (LongListMessage)PARSER.parseFrom(input, extensionRegistry);
   }

   public static LongListMessageBuilder newBuilder() {
      return LongListMessageBuilder.createBuilder();
   }

   public LongListMessageBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static LongListMessageBuilder newBuilder(LongListMessage prototype) {
      // Starts a fresh builder and copies the prototype's values into it.
      return newBuilder().mergeFromLongListMessage(prototype);
   }

   public LongListMessageBuilder toBuilderInstance() {
      return newBuilder(this);
   }

   protected LongListMessageBuilder newBuilderWithParent(BuilderParent parent) {
      LongListMessageBuilder builder = new LongListMessageBuilder(parent, null);
      return builder;
   }

   @Override
   protected Message.Builder newBuilderForType(BuilderParent parent) {
      return this.newBuilderWithParent(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.toBuilderInstance();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.newBuilderInstance();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceRef();
   }

   /**
    * Package-level entry point that forwards to the private stream constructor.
    */
   LongListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ControllerDescriptorAssigner assigner) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean usesFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   LongListMessage(GeneratedMessage.Builder builder, ControllerDescriptorAssigner assigner) {
      this(builder);
   }

   /**
    * Assigns the list as given, without wrapping it, and returns it. It does not reset
    * memoizedSerializedSize, so it must run before the size is first computed.
    */
   static List setValuesField(LongListMessage message, List values) {
      return message.values = values;
   }

   static List getValuesField(LongListMessage message) {
      return message.values;
   }

}
