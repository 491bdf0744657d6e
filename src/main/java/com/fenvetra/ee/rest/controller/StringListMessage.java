/*
 * Immutable protobuf message holding a repeated string field numbered 2. The strings are stored in
 * a LazyStringList, so each element can stay as raw bytes and become a String only when asked for.
 * The stream constructor appends each field-2 payload as a ByteString and then wraps the list as
 * unmodifiable. getSerializedSize and writeTo read elements back as ByteStrings, so parsed bytes
 * are written out unchanged. Parsing enters through PARSER and the static parseFrom overloads,
 * StringListBuilder supplies builders, and setValuesField and getValuesField give builder code
 * direct access to the list.
 */
package com.fenvetra.ee.rest.controller;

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
import java.util.List;

public final class StringListMessage extends GeneratedMessage implements StringListMessageOrBuilder {
   private static final StringListMessage defaultInstance;
   private final UnknownFieldSet unknownFields;
   public static Parser<StringListMessage> PARSER = new StringListParser();
   public static final int valuesFieldNumber = 2;
   /**
    * Starts as the shared LazyStringArrayList.EMPTY. It becomes an unmodifiable wrapper after a
    * parse that saw strings, or is whatever setValuesField assigned.
    */
   private LazyStringList values;
   private byte memoizedIsInitialized = -1;
   /**
    * -1 until getSerializedSize first runs, then the cached byte count.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      defaultInstance = new StringListMessage(true);
      defaultInstance.initFields();
   }

   private StringListMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Reads until the end of input, or until parseUnknownField returns false. Each field-2 entry is
    * appended as its raw bytes, and conversion to a String waits until getValues asks for it.
    */
   private StringListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      boolean loopBreak = AgentState.loopBreak;
      this.initFields();
      // Bit 1 records that the shared empty list has been replaced by a fresh one that accepts
      // appends.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if(done) {
               // Returning from inside the try still runs the finally block, which wraps the list
               // and records unknown fields.
               return;
            }

            int tag = input.readTag();
            // leaving readValue reads one string (tag 18)
            readValue: {
               switch(tag) {
               // readTag returns 0 at the end of input.
               case 0:
                  done = true;
                  if(loopBreak) {
                     break;
                  }
                  continue;
               case 18:
                  break readValue;
               default:
                  break;
               }

               // Unrecognized tags are kept in unknownFields. A false result ends parsing.
               if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }
               done = true;
               if(!loopBreak) {
                  continue;
               }
            }

            if((mutable_bitField0_ & 1) != 1) {
               this.values = new LazyStringArrayList();
               mutable_bitField0_ |= 1;
            }

            this.values.add(input.readBytes());
         } while(!loopBreak);
      } catch (InvalidProtocolBufferException e) {
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         if((mutable_bitField0_ & 1) == 1) {
            // The list is wrapped only if this parse allocated it, so a message with no strings
            // keeps the shared empty list.
            this.values = new UnmodifiableLazyStringList(this.values);
         }

         // unknownFields is final, so it is assigned here on every exit path.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   private StringListMessage(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static StringListMessage getDefaultInstance() {
      return defaultInstance;
   }

   public StringListMessage getDefaultInstanceRef() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ControllerProto2.getExtraMessage7Descriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ControllerProto2.getExtraMessage7AccessorTable().ensureFieldAccessorsInitialized(StringListMessage.class, StringListBuilder.class);
   }

   public Parser<StringListMessage> getParserForType() {
      return PARSER;
   }

   public List<String> getValuesList() {
      // Returns the stored list itself rather than a copy. After parsing, it is unmodifiable.
      return this.values;
   }

   public int getValuesCount() {
      return this.values.size();
   }

   public String getValues(int index) {
      // LazyStringArrayList decodes the stored bytes into a String on first access.
      return (String)this.values.get(index);
   }

   public ByteString getValuesBytes(int index) {
      // Returns the element as bytes without building a String.
      return this.values.getByteString(index);
   }

   private void initFields() {
      this.values = LazyStringArrayList.EMPTY;
   }

   /**
    * There are no required fields, so this always reports true after caching 1.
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
      this.getSerializedSize();

      int i = 0;
      while(i < this.values.size()) {
         // Each string is written as tag 18, a length varint, and then its bytes.
         output.writeBytes(2, this.values.getByteString(i));
         ++i;
         if(loopBreak) {
            break;
         }
      }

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
            // Counts the length prefix plus the bytes, without the tag.
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.values.getByteString(i));
            ++i;
            if(loopBreak) {
               break;
            }
         }

         // Adds one tag byte per element. Example: "ab" and "" give (1 + 2) + (1 + 0) data bytes
         // plus 2 tag bytes, 6 bytes before unknown fields.
         size = size + dataSize + 1 * this.getValuesList().size() + this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static StringListMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (StringListMessage)PARSER.parseFrom(data);
   }

   public static StringListMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StringListMessage)PARSER.parseFrom(data, extensionRegistry);
   }

   public static StringListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (StringListMessage)PARSER.parseFrom(data);
   }

   public static StringListMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StringListMessage)PARSER.parseFrom(data, extensionRegistry);
   }

   public static StringListMessage parseFrom(InputStream input) throws IOException {
      return (StringListMessage)PARSER.parseFrom(input);
   }

   public static StringListMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (StringListMessage)PARSER.parseFrom(input, extensionRegistry);
   }

   public static StringListMessage parseDelimitedFrom(InputStream input) throws IOException {
      return (StringListMessage)PARSER.parseDelimitedFrom(input);
   }

   public static StringListMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (StringListMessage)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static StringListMessage parseFrom(CodedInputStream input) throws IOException {
      return (StringListMessage)PARSER.parseFrom(input);
   }

   public static StringListMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (StringListMessage)PARSER.parseFrom(input, extensionRegistry);
   }

   public static StringListBuilder newBuilder() {
      return StringListBuilder.newBuilder();
   }

   public StringListBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static StringListBuilder newBuilder(StringListMessage prototype) {
      // Starts a fresh builder and copies the prototype's strings into it.
      return newBuilder().mergeStringListMessage(prototype);
   }

   public StringListBuilder toBuilderInstance() {
      return newBuilder(this);
   }

   protected StringListBuilder newBuilderWithParent(BuilderParent parent) {
      StringListBuilder builder = new StringListBuilder(parent, null);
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

   StringListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ControllerDescriptorAssigner assigner) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean usesFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   StringListMessage(GeneratedMessage.Builder builder, ControllerDescriptorAssigner assigner) {
      this(builder);
   }

   /**
    * Assigns the list as given, without wrapping it, and returns it. It does not reset
    * memoizedSerializedSize, so it must run before the size is first computed.
    */
   static LazyStringList setValuesField(StringListMessage message, LazyStringList values) {
      return message.values = values;
   }

   static LazyStringList getValuesField(StringListMessage message) {
      return message.values;
   }

}
