/*
 * Defines an immutable protobuf message holding three optional sub-messages: field 1 is a
 * ChunkList, field 2 is a ListResponse and field 3 is a TransactionList. The parsing constructor
 * reads tagged fields from a CodedInputStream and records which fields it saw in bitField0.
 * writeTo and getSerializedSize consult the same bits, so only fields that were present are
 * written or counted. Builders of type TripleFieldBuilder create instances through the
 * package-level constructor and static setters. Parsing is done through the shared PARSER by the
 * static parseFrom methods.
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

public final class CompositeMessage2 extends GeneratedMessage implements CompositeMessageOrBuilder {
   
   /**
    * Shared empty message, built once in the static block; getDefaultInstance and
    * getDefaultInstanceForType both return it.
    */
   private static final CompositeMessage2 DEFAULT_INSTANCE;
   
   /**
    * Fields with numbers other than 1 to 3 that were kept during parsing; they are written back
    * out after the known fields.
    */
   private final UnknownFieldSet unknownFields;
   
   public static Parser<CompositeMessage2> PARSER = new CompositeMessage2Parser();
   /**
    * Presence bits: 1 marks first, 2 marks second and 4 marks third. A field whose bit is clear
    * still holds its default instance.
    */
   private int bitField0;
   public static final int FIRST_FIELD_NUMBER = 1;
   private ChunkList first;
   public static final int SECOND_FIELD_NUMBER = 2;
   private ListResponse second;
   public static final int THIRD_FIELD_NUMBER = 3;
   private TransactionList third;
   /**
    * Cached result of isInitialized: -1 means not yet computed and 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Cached byte size; -1 means it has not been computed yet.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   /**
    * Used only for DEFAULT_INSTANCE; the sub-message fields stay null until the static block calls
    * initFields.
    */
   private CompositeMessage2(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static CompositeMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public CompositeMessage2 defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Parses one message from input, collecting unrecognised fields into a local builder that
    * becomes unknownFields in the finally block.
    */
   private CompositeMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // The loop below repeats only while this flag is zero; the notes that follow describe that
      // path.
      int flag = AgentState.branchFlag;
      // Fills all three fields with default instances first, so fields absent from the input never
      // read as null.
      this.initFields();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         // reads fields until the end of the input, merging repeated sub-messages
         do {
            if(done) {
               break;
            }
            // A tag is the field number shifted left by three bits, joined with a 3-bit wire type.
            int tag = input.readTag();
            readThird: {
               readSecond: {
                  readFirst: {
                     switch(tag) {
                     // Tag 0 means the input is exhausted, so the loop stops.
                     case 0:
                        done = true;
                        if(flag != 0) {
                           break;
                        }
                        continue;
                     // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2
                     // (length-delimited): for example (1 << 3) | 2 = 10.
                     case 10:
                        break readFirst;
                     case 18:
                        break readSecond;
                     case 26:
                        break readThird;
                     default:
                        break;
                     }
                     // Any other tag is stored as an unknown field; a false result ends parsing.
                     if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                     }
                     done = true;
                     if(flag == 0) {
                        continue;
                     }
                  }
                  // If field 1 already appeared earlier, the earlier value becomes a builder, the
                  // newly read value is merged into it and the merged result replaces the field,
                  // so repeated occurrences combine instead of overwriting.
                  ItemListBuilder7 subBuilder = null;
                  if((this.bitField0 & 1) == 1) {
                     subBuilder = this.first.builderFromThis();
                  }

                  this.first = (ChunkList)input.readMessage(ChunkList.PARSER, extensionRegistry);
                  if(subBuilder != null) {
                     subBuilder.mergeEntries(this.first);
                     this.first = subBuilder.buildPartial();
                  }

                  // Marks field 1 present for hasFirst, writeTo and getSerializedSize.
                  this.bitField0 |= 1;
                  if(flag == 0) {
                     continue;
                  }
               }
               // Field 2 follows the same merge-on-repeat rule, through toBuilder and
               // mergeItemList.
               ItemListBuilder10 subBuilder3 = null;
               if((this.bitField0 & 2) == 2) {
                  subBuilder3 = this.second.toBuilder();
               }

               this.second = (ListResponse)input.readMessage(ListResponse.PARSER, extensionRegistry);
               if(subBuilder3 != null) {
                  subBuilder3.mergeItemList(this.second);
                  this.second = subBuilder3.buildPartial();
               }

               this.bitField0 |= 2;
               if(flag == 0) {
                  continue;
               }
            }
            // Field 3 follows the same merge-on-repeat rule, through toBuilderInstance and
            // mergeList.
            ItemListBuilder8 subBuilder2 = null;
            if((this.bitField0 & 4) == 4) {
               subBuilder2 = this.third.toBuilderInstance();
            }

            this.third = (TransactionList)input.readMessage(TransactionList.PARSER, extensionRegistry);
            if(subBuilder2 != null) {
               subBuilder2.mergeList(this.third);
               this.third = subBuilder2.buildPartial();
            }

            this.bitField0 |= 4;
         } while(flag == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message to the exception so callers can inspect what was
         // read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are wrapped as InvalidProtocolBufferException carrying the same
         // partial message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so unknownFields is always built and extensions are
         // frozen even when an exception propagates.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors3.getMessageDescriptor12();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Reflection table, bound lazily to this class and its builder type on first use.
      return ProtoDescriptors3.getAccessorTable12().ensureFieldAccessorsInitialized(CompositeMessage2.class, TripleFieldBuilder.class);
   }

   @Override
   public Parser<CompositeMessage2> getParserForType() {
      return PARSER;
   }

   @Override
   public boolean hasFirst() {
      // Presence comes only from the bit; getFirst returns a default instance when this is false.
      return (this.bitField0 & 1) == 1;
   }

   @Override
   public ChunkList getFirst() {
      return this.first;
   }

   /**
    * Returns the same object as getFirst; a built message also serves as its own read-only view.
    */
   @Override
   public BatchOrBuilder getFirstOrBuilder() {
      return this.first;
   }

   @Override
   public boolean hasSecond() {
      return (this.bitField0 & 2) == 2;
   }

   @Override
   public ListResponse getSecond() {
      return this.second;
   }

   @Override
   public EventListOrBuilder getSecondOrBuilder() {
      return this.second;
   }

   @Override
   public boolean hasThird() {
      return (this.bitField0 & 4) == 4;
   }

   @Override
   public TransactionList getThird() {
      return this.third;
   }

   @Override
   public RuleListOrBuilder getThirdOrBuilder() {
      return this.third;
   }

   private void initFields() {
      this.first = ChunkList.getDefaultInstance();
      this.second = ListResponse.getDefaultInstance();
      this.third = TransactionList.getDefaultInstance();
   }

   /**
    * No field is checked here, so the first call caches 1 and every call returns true.
    */
   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Called first so that each nested message caches its size before writeMessage writes the
      // length prefixes.
      this.getSerializedSize();
      if((this.bitField0 & 1) == 1) {
         output.writeMessage(1, (Message)this.first);
      }

      if((this.bitField0 & 2) == 2) {
         output.writeMessage(2, (Message)this.second);
      }

      if((this.bitField0 & 4) == 4) {
         output.writeMessage(3, (Message)this.third);
      }

      // Unknown fields go after fields 1 to 3, so they are preserved when a message is re-encoded.
      this.getUnknownFields().writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0 & 1) == 1) {
            // computeMessageSize counts the tag, the length varint and the body: a 5-byte
            // ChunkList adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(1, (Message)this.first);
         }

         if((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, (Message)this.second);
         }

         if((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, (Message)this.third);
         }

         size += this.getUnknownFields().getSerializedSize();
         // Caching is safe because the fields do not change after construction.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Each parseFrom overload hands its input to PARSER and casts the result back to this type.
    */
   public static CompositeMessage2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CompositeMessage2)PARSER.parseFrom(data);
   }

   public static CompositeMessage2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CompositeMessage2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static CompositeMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (CompositeMessage2)PARSER.parseFrom(data);
   }

   public static CompositeMessage2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CompositeMessage2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static CompositeMessage2 parseFrom(InputStream input) throws IOException {
      return (CompositeMessage2)PARSER.parseFrom(input);
   }

   public static CompositeMessage2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CompositeMessage2)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes as one message.
    */
   public static CompositeMessage2 parseDelimitedFrom(InputStream input) throws IOException {
      return (CompositeMessage2)PARSER.parseDelimitedFrom(input);
   }

   public static CompositeMessage2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CompositeMessage2)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static CompositeMessage2 parseFrom(CodedInputStream input) throws IOException {
      return (CompositeMessage2)PARSER.parseFrom(input);
   }

   public static CompositeMessage2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CompositeMessage2)PARSER.parseFrom(input, extensionRegistry);
   }

   public static TripleFieldBuilder newBuilder() {
      return TripleFieldBuilder.create2();
   }

   public TripleFieldBuilder createBuilder() {
      return newBuilder();
   }

   public static TripleFieldBuilder newBuilder(CompositeMessage2 prototype) {
      // Copies prototype's present fields into a fresh builder.
      return newBuilder().mergeOther(prototype);
   }

   public TripleFieldBuilder builderForThis() {
      return newBuilder(this);
   }

   /**
    * Builder attached to a parent, so that changes to it notify the enclosing builder.
    */
   protected TripleFieldBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
      return new TripleFieldBuilder(parent, (BuilderMarker)null);
   }

   @Override
   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return this.newBuilder(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.builderForThis();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.createBuilder();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.defaultInstance();
   }

   /**
    * Package-level entry point for builders; the marker argument only selects this overload.
    */
   CompositeMessage2(GeneratedMessage.Builder builder, BuilderMarker context) {
      this(builder);
   }

   CompositeMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker context) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Static setters give builders direct write access to the fields; each returns the value it
    * assigned.
    */
   static ChunkList setFirst(CompositeMessage2 message, ChunkList first) {
      return message.first = first;
   }

   static ListResponse setSecond(CompositeMessage2 message, ListResponse second) {
      return message.second = second;
   }

   static TransactionList setThird(CompositeMessage2 message, TransactionList third) {
      return message.third = third;
   }

   /**
    * The builder must set these bits to match the fields it filled, otherwise hasFirst and
    * serialization ignore them.
    */
   static int setBitField0(CompositeMessage2 message, int bitField0) {
      return message.bitField0 = bitField0;
   }

   static boolean isAlwaysUsingFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   /**
    * Copies unknown fields from the builder; the field values themselves arrive through the static
    * setters.
    */
   private CompositeMessage2(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   static {
      // Builds the empty instance without parsing, then gives it default sub-messages.
      DEFAULT_INSTANCE = new CompositeMessage2(true);
      DEFAULT_INSTANCE.initFields();
   }

}
