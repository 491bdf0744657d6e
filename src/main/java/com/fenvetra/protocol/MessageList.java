/*
 * Defines an immutable protobuf message that holds one repeated field, number 2, of Config
 * messages. The parsing constructor appends each Config read from the input to a private ArrayList
 * and freezes it as an unmodifiable list once reading ends. The public getters use "Events" names,
 * but all of them read this same list. writeTo and getSerializedSize walk the list in order, and
 * the builder MessageListBuilder3 sets the list through the static package-level accessors.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageList extends GeneratedMessage implements EventListOrBuilder2 {
   
   /**
    * Shared empty message whose list is Collections.emptyList.
    */
   private static final MessageList DEFAULT_INSTANCE;
   
   /**
    * Unrecognised fields kept from parsing; they are written after the list.
    */
   private final UnknownFieldSet unknownFields;
   public static Parser<MessageList> PARSER = new MessageListParser();
   public static final int MESSAGES_FIELD_NUMBER = 2;
   /**
    * Holds either the shared empty list or an unmodifiable list built by the parser; callers
    * cannot add to it.
    */
   private List<Config> messages;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;


   private MessageList(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static MessageList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public MessageList defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Parses the repeated Config field; other field numbers go into unknownFields.
    */
   private MessageList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // The read loop and the writing loops below continue only while this flag is zero.
      int flag = AgentState.branchFlag;
      this.initFields();
      // Bit 1 is set once a private ArrayList has replaced the shared empty list, so elements are
      // never added to Collections.emptyList.
      byte mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         // reads fields until the end of the input
         do {
            if(done) {
               break;
            }
            int tag = input.readTag();
            readMessage: {
               switch(tag) {
               // Tag 0 means the end of input.
               case 0:
                  done = true;
                  if(flag != 0) {
                     break;
                  }
                  continue;
               // Tag 18 is (2 << 3) | 2, which is field 2 with wire type 2 (length-delimited).
               case 18:
                  break readMessage;
               default:
                  break;
               }
               // Stores an unknown tag; a false result stops parsing.
               if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }
               done = true;
               if(flag == 0) {
                  continue;
               }
            }
            // The list is created lazily on the first element, so a message with no entries keeps
            // the shared empty list.
            if((mutable_bitField0_ & 1) != 1) {
               this.messages = new ArrayList();
               mutable_bitField0_ |= 1;
            }

            // Each occurrence of field 2 adds one element, so input order is kept and duplicates
            // are all retained.
            this.messages.add(input.readMessage(Config.PARSER, extensionRegistry));
         } while(flag == 0);
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message travels with the exception.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Freezes the list even when parsing fails, so any partial message handed out cannot be
         // changed.
         if((mutable_bitField0_ & 1) == 1) {
            this.messages = Collections.unmodifiableList(this.messages);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getMessageDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors2.getMessageAccessorTable().ensureFieldAccessorsInitialized(MessageList.class, MessageListBuilder3.class);
   }

   @Override
   public Parser<MessageList> getParserForType() {
      return PARSER;
   }

   @Override
   public List<Config> getEventsList() {
      return this.messages;
   }

   @Override
   public List<? extends ConfigOrBuilder4> getEventsOrBuilderList() {
      return this.messages;
   }

   /**
    * Zero when no field 2 was present, because the default is an empty list.
    */
   @Override
   public int getEventsCount() {
      return this.messages.size();
   }

   /**
    * Throws IndexOutOfBoundsException when the index is outside 0 to count-1.
    */
   @Override
   public Config getEvents(int index) {
      return (Config)this.messages.get(index);
   }

   @Override
   public ConfigOrBuilder4 getEventsOrBuilder(int index) {
      return (ConfigOrBuilder4)this.messages.get(index);
   }

   private void initFields() {
      this.messages = Collections.emptyList();
   }

   /**
    * No element is checked here, so the method caches 1 and always returns true.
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
      int flag = AgentState.branchFlag;
      // Computes the sizes first, so nested messages cache theirs before their length prefixes are
      // written.
      this.getSerializedSize();
      int i = 0;

      // Writes each element as its own field-2 entry, in list order.
      while(i < this.messages.size()) {
         output.writeMessage(2, (Message)this.messages.get(i++));
         if(flag != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      int flag = AgentState.branchFlag;
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         int i = 0;

         while(i < this.messages.size()) {
            // Each element adds its tag, length varint and body: two Configs of 3 and 4 bytes give
            // (1+1+3) + (1+1+4) = 11.
            size += CodedOutputStream.computeMessageSize(2, (Message)this.messages.get(i++));
            if(flag != 0) {
               break;
            }
         }

         size += this.getUnknownFields().getSerializedSize();
         // Cached because neither the list nor the unknown fields change after construction.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * The parse overloads all delegate to PARSER and cast the result.
    */
   public static MessageList parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (MessageList)PARSER.parseFrom(data);
   }

   public static MessageList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (MessageList)PARSER.parseFrom(data, extensionRegistry);
   }

   public static MessageList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (MessageList)PARSER.parseFrom(data);
   }

   public static MessageList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (MessageList)PARSER.parseFrom(data, extensionRegistry);
   }

   public static MessageList parseFrom(InputStream input) throws IOException {
      return (MessageList)PARSER.parseFrom(input);
   }

   public static MessageList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (MessageList)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then one message of exactly that length.
    */
   public static MessageList parseDelimitedFrom(InputStream input) throws IOException {
      return (MessageList)PARSER.parseDelimitedFrom(input);
   }

   public static MessageList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (MessageList)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static MessageList parseFrom(CodedInputStream input) throws IOException {
      return (MessageList)PARSER.parseFrom(input);
   }

   public static MessageList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (MessageList)PARSER.parseFrom(input, extensionRegistry);
   }

   public static MessageListBuilder3 newBuilder() {
      return MessageListBuilder3.create2();
   }

   public MessageListBuilder3 createBuilder() {
      return newBuilder();
   }

   public static MessageListBuilder3 newBuilder(MessageList prototype) {
      // Starts a builder that already holds prototype's elements.
      return newBuilder().mergeOther(prototype);
   }

   public MessageListBuilder3 builderForThis() {
      return newBuilder(this);
   }

   /**
    * Builder attached to a parent, which it notifies when it changes.
    */
   protected MessageListBuilder3 newBuilder(GeneratedMessage.BuilderParent parent) {
      return new MessageListBuilder3(parent, (BuilderMarker)null);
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
    * Package-level constructor used by the builder; the marker only selects this overload.
    */
   MessageList(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   MessageList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Lets the builder install its list directly; the builder decides whether that list is still
    * mutable.
    */
   static List setMessages(MessageList message, List messages) {
      return message.messages = messages;
   }

   /**
    * Gives the builder the current list, for example to copy from when merging.
    */
   static List getMessagesList(MessageList message) {
      return message.messages;
   }

   static boolean isAlwaysUsingFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   /**
    * Takes unknown fields from the builder; the list itself arrives through setMessages.
    */
   private MessageList(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Returns the same library flag as isAlwaysUsingFieldBuilders.
    */
   static boolean alwaysUsesFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   static {
      // Creates the empty instance without parsing and sets its list to the shared empty list.
      DEFAULT_INSTANCE = new MessageList(true);
      DEFAULT_INSTANCE.initFields();
   }
}
