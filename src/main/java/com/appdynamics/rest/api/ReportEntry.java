/*
 * Holds an immutable protobuf message with two optional string fields (1 and 2) and three repeated
 * nested-message fields (3, 4 and 5), plus unrecognised fields kept for output. The static parse
 * methods forward to PARSER, and the stream constructor records string fields as raw bytes with
 * presence bits in bitField. The getters later convert each string between String and ByteString
 * on demand and cache the converted form in the same field. isInitialized requires field 1 and
 * valid nested elements. writeTo and getSerializedSize emit only present strings, then the lists
 * in number order, and both validity and size are cached per instance.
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

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Descriptors.Descriptor;

public final class ReportEntry extends GeneratedMessage implements ServiceOrBuilder {
   /**
    * Shared empty message; its fields stay null until the static block at the end runs initFields.
    */
   private static final ReportEntry DEFAULT_INSTANCE = new ReportEntry(true);
   /**
    * Every static parse method and getParserForType go through this parser instance.
    */
   public static Parser<ReportEntry> PARSER = new DetailParser();
   /**
    * Presence bits for the string fields: 1 for field 1 (name) and 2 for field 2 (description).
    * hasName, hasHost, writeTo and getSerializedSize test these bits, while the lists need none
    * because an empty list is treated as absent.
    */
   private int bitField;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Stores either a String or a ByteString; getName and getNameBytes swap the stored form on
    * demand. It starts as the empty string.
    */
   private Object name;
   public static final int DESCRIPTION_FIELD_NUMBER = 2;
   /**
    * Field 2, stored in the same dual String/ByteString form and read through getHost and
    * getHostBytes.
    */
   private Object description;
   public static final int ITEMS_FIELD_NUMBER = 3;
   /**
    * Field 3, holding ReportDefinition elements; it becomes an unmodifiable list once parsing adds
    * an element.
    */
   private List<ReportDefinition> items;
   public static final int GROUPS_FIELD_NUMBER = 4;
   private List<LabeledStringsMessage> groups;
   public static final int ENTRIES_FIELD_NUMBER = 5;
   private List<KeyValueMessage> entries;
   private final UnknownFieldSet unknownFields;
   /**
    * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Cache for getSerializedSize, where -1 means not yet computed; no method here resets it.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   private ReportEntry(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   private ReportEntry(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static ReportEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public ReportEntry getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until tag 0 or until parseUnknownField returns false. Tags 10 and 18 are fields 1
    * and 2 as length-delimited bytes. Tags 26, 34 and 42 ((3<<3)|2, (4<<3)|2 and (5<<3)|2) are the
    * three message lists. Every other tag is kept in unknownFieldsBuilder.
    */
   private ReportEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      int loopFlag = AgentState.loopFlag;
      // Defaults mean an absent string reads as empty and an absent list reads as an empty list.
      this.initFields();
      // Bits 4, 8 and 16 track items, groups and entries; the string fields use bitField for
      // presence instead.
      int mutableBits = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               if (loopFlag == 0) {
                  continue;
               }
            default:
               if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  continue;
               }

               done = true;
               if (loopFlag == 0) {
                  continue;
               }
            case 10:
               // Presence is marked before the read. A repeated tag 10 overwrites the earlier
               // value, so the last occurrence wins.
               this.bitField |= 1;
               // Stored as raw bytes; UTF-8 is not checked until getName is called.
               this.name = input.readBytes();
               if (loopFlag == 0) {
                  continue;
               }
            case 18:
               this.bitField |= 2;
               this.description = input.readBytes();
               if (loopFlag == 0) {
                  continue;
               }
            case 26:
               // On the first field-3 element, the shared immutable empty list is replaced with a
               // growable one.
               if ((mutableBits & 4) != 4) {
                  this.items = new ArrayList<>();
                  mutableBits |= 4;
               }

               // Parses one length-prefixed ReportDefinition; each occurrence of tag 26 appends
               // one element.
               this.items.add(input.readMessage(ReportDefinition.PARSER, extensionRegistry));
               if (loopFlag == 0) {
                  continue;
               }
            case 34:
               if ((mutableBits & 8) != 8) {
                  this.groups = new ArrayList<>();
                  mutableBits |= 8;
               }

               this.groups.add(input.readMessage(LabeledStringsMessage.PARSER, extensionRegistry));
               if (loopFlag == 0) {
                  continue;
               }
            case 42:
               if ((mutableBits & 16) != 16) {
                  this.entries = new ArrayList<>();
                  mutableBits |= 16;
               }

               this.entries.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
            }
         } while (!done && loopFlag == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly built message to the exception for callers to inspect.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // I/O errors are rewrapped as the protobuf exception type, again carrying the partial
         // message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so only the lists that parsing allocated are
         // wrapped as unmodifiable views.
         if ((mutableBits & 4) == 4) {
            this.items = Collections.unmodifiableList(this.items);
         }

         if ((mutableBits & 8) == 8) {
            this.groups = Collections.unmodifiableList(this.groups);
         }

         if ((mutableBits & 16) == 16) {
            this.entries = Collections.unmodifiableList(this.entries);
         }

         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getBatchDescriptor() {
      return ProtoDescriptors.getDescriptor24();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds reflective field access from descriptor table 24 to this class and
      // IdentifierBuilder.
      return ProtoDescriptors.getAccessorTable24().ensureFieldAccessorsInitialized(ReportEntry.class, IdentifierBuilder.class);
   }

   public Parser<ReportEntry> getParserForType() {
      return PARSER;
   }

   public boolean hasName() {
      // True once field 1 has been parsed, even if its bytes have zero length.
      return (this.bitField & 1) == 1;
   }

   /**
    * Decodes lazily. A stored ByteString is converted with toStringUtf8, and the String replaces
    * it only when the bytes are valid UTF-8, so invalid input is decoded again on every call and
    * the original bytes stay stored for re-serialization. When the field is unset, the value from
    * initFields is returned.
    */
   public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.name = value;
         }

         return value;
      }
   }

   /**
    * The reverse conversion: a stored String is encoded as UTF-8 and the ByteString is cached in
    * its place. Alternating getName and getNameBytes calls therefore flip the stored form each
    * time.
    */
   public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.name = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasHost() {
      return (this.bitField & 2) == 2;
   }

   /**
    * Reads field 2 with the same lazy decoding and caching rule as getName.
    */
   public String getHost() {
      Object ref = this.description;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.description = value;
         }

         return value;
      }
   }

   /**
    * Encodes field 2 and caches the ByteString, matching getNameBytes.
    */
   public ByteString getHostBytes() {
      Object ref = this.description;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.description = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Field-3 list; the OrBuilder variants return the same list and elements as EventInfoOrBuilder.
    */
   public List<ReportDefinition> getRoutesList() {
      return this.items;
   }

   public List<? extends EventInfoOrBuilder> getRoutesOrBuilderList() {
      return this.items;
   }

   public int getRoutesCount() {
      return this.items.size();
   }

   public ReportDefinition getRoutes(int index) {
      return this.items.get(index);
   }

   public EventInfoOrBuilder getRoutesOrBuilder(int index) {
      return this.items.get(index);
   }

   /**
    * Field-4 list, also exposed as ResourceDescriptorOrBuilder elements.
    */
   public List<LabeledStringsMessage> getTagsList() {
      return this.groups;
   }

   public List<? extends ResourceDescriptorOrBuilder> getTagsOrBuilderList() {
      return this.groups;
   }

   public int getTagsCount() {
      return this.groups.size();
   }

   public LabeledStringsMessage getTags(int index) {
      return this.groups.get(index);
   }

   public ResourceDescriptorOrBuilder getTagsOrBuilder(int index) {
      return this.groups.get(index);
   }

   /**
    * Field-5 list of KeyValueMessage elements; the OrBuilder variants return the same objects.
    */
   public List<KeyValueMessage> getEndpointsList() {
      return this.entries;
   }

   public List<? extends KeyValueMessageOrBuilder> getEndpointsOrBuilderList() {
      return this.entries;
   }

   public int getEndpointsCount() {
      return this.entries.size();
   }

   public KeyValueMessage getEndpoints(int index) {
      return this.entries.get(index);
   }

   public KeyValueMessageOrBuilder getEndpointsOrBuilder(int index) {
      return this.entries.get(index);
   }

   private void initFields() {
      // These defaults apply only to reads; presence comes from bitField, which stays 0 here.
      this.name = "";
      this.description = "";
      this.items = Collections.emptyList();
      this.groups = Collections.emptyList();
      this.entries = Collections.emptyList();
   }

   /**
    * Field 1 is required. Without its presence bit, the method caches 0 and returns false before
    * checking any nested element. Otherwise every element of fields 3, 4 and 5 must be
    * initialized. For example, if the name is present and one field-4 element reports false, the
    * result is false and is cached as 0.
    */
   public final boolean isInitialized() {
      int loopFlag = AgentState.loopFlag;
      byte memoized = this.memoizedIsInitialized;
      if (memoized != -1) {
         boolean result;
         if (memoized == 1) {
            result = true;
         } else {
            result = false;
         }

         return result;
      } else if (!this.hasName()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         int index = 0;

         while(index < this.getRoutesCount()) {
            if (!this.getRoutes(index).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         index = 0;

         while(index < this.getTagsCount()) {
            if (!this.getTags(index).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         index = 0;

         while(index < this.getEndpointsCount()) {
            if (!this.getEndpoints(index).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes the present string fields first, then fields 3, 4 and 5, then the unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      int loopFlag = AgentState.loopFlag;
      // The result is ignored; the call fills memoizedSerializedSize before any bytes are written.
      this.getSerializedSize();
      // The presence bit decides this, not the length, so a present but zero-length name still
      // writes tag 10 with a zero length.
      if ((this.bitField & 1) == 1) {
         output.writeBytes(1, this.getNameBytes());
      }

      if ((this.bitField & 2) == 2) {
         output.writeBytes(2, this.getHostBytes());
      }

      int index = 0;

      while(index < this.items.size()) {
         output.writeMessage(3, this.items.get(index));
         ++index;
         if (loopFlag != 0) {
            break;
         }
      }

      index = 0;

      while(index < this.groups.size()) {
         output.writeMessage(4, this.groups.get(index));
         ++index;
         if (loopFlag != 0) {
            break;
         }
      }

      index = 0;

      while(index < this.entries.size()) {
         output.writeMessage(5, this.entries.get(index));
         ++index;
         if (loopFlag != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Adds up the present string fields, every list element and the unknown fields, then caches the
    * total. computeBytesSize counts tag, length varint and bytes, so a 5-byte name adds 1 + 1 + 5
    * = 7. A field-3 element of 20 bytes adds 1 + 1 + 20 = 22.
    */
   public int getSerializedSize() {
      int loopFlag = AgentState.loopFlag;
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            // getNameBytes may switch the stored name from String to ByteString as a side effect.
            size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
         }

         if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getHostBytes());
         }

         int index = 0;

         while(index < this.items.size()) {
            size += CodedOutputStream.computeMessageSize(3, this.items.get(index));
            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         index = 0;

         while(index < this.groups.size()) {
            size += CodedOutputStream.computeMessageSize(4, this.groups.get(index));
            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         index = 0;

         while(index < this.entries.size()) {
            size += CodedOutputStream.computeMessageSize(5, this.entries.get(index));
            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   protected Object writeReplace() throws ObjectStreamException {
      // Delegates to GeneratedMessage, so Java serialization writes a replacement object.
      return super.writeReplace();
   }

   public static ReportEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
      // Each parseFrom overload forwards to PARSER and casts the result; malformed input raises
      // InvalidProtocolBufferException.
      return (ReportEntry)PARSER.parseFrom(data);
   }

   public static ReportEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportEntry)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ReportEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ReportEntry)PARSER.parseFrom(data);
   }

   public static ReportEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportEntry)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ReportEntry parseFrom(InputStream input) throws IOException {
      return (ReportEntry)PARSER.parseFrom(input);
   }

   public static ReportEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReportEntry)PARSER.parseFrom(input, extensionRegistry);
   }

   public static ReportEntry parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix first and then that many bytes, so several messages can share
      // one stream.
      return (ReportEntry)PARSER.parseDelimitedFrom(input);
   }

   public static ReportEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReportEntry)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static ReportEntry parseFrom(CodedInputStream input) throws IOException {
      return (ReportEntry)PARSER.parseFrom(input);
   }

   public static ReportEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReportEntry)PARSER.parseFrom(input, extensionRegistry);
   }

   public static IdentifierBuilder newBuilder() {
      return IdentifierBuilder.create();
   }

   public IdentifierBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static IdentifierBuilder newBuilderFrom(ReportEntry prototype) {
      // Starts a fresh builder and absorbs the prototype's fields; toBuilderInstance uses this to
      // copy the current message.
      return newBuilder().absorb(prototype);
   }

   public IdentifierBuilder toBuilderInstance() {
      return newBuilderFrom(this);
   }

   protected IdentifierBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
      // Creates a builder tied to the given parent builder.
      return new IdentifierBuilder(parent, null);
   }

   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return this.newBuilderWithParent(parent);
   }

   public Message.Builder toBuilder() {
      return this.toBuilderInstance();
   }

   public Message.Builder newBuilderForType() {
      return this.newBuilderInstance();
   }

   ReportEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
      // Package-visible route to the private stream constructor; the tag argument only selects
      // this overload.
      this(input, extensionRegistry);
   }

   static boolean shouldUseFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   ReportEntry(GeneratedMessage.Builder builder, BuilderTag tag) {
      // Package-visible route to the private builder constructor.
      this(builder);
   }

   // Package-level accessors for the private fields.
   static Object setName(ReportEntry message, Object value) {
      // Accepts either a String or a ByteString, as the getters expect, and returns the assigned
      // value; neither cache is reset.
      return message.name = value;
   }

   static Object setDescription(ReportEntry message, Object value) {
      return message.description = value;
   }

   static List setItems(ReportEntry message, List value) {
      return message.items = value;
   }

   static List setGroups(ReportEntry message, List value) {
      return message.groups = value;
   }

   static List setEntries(ReportEntry message, List value) {
      return message.entries = value;
   }

   static int setBitField(ReportEntry message, int value) {
      // Replaces all presence bits at once. A value without bit 1 makes hasName false and drops
      // the name from writeTo and getSerializedSize.
      return message.bitField = value;
   }

   static Object getNameOf(ReportEntry message) {
      // Returns whichever form, String or ByteString, is currently stored.
      return message.name;
   }

   static Object getDescriptionOf(ReportEntry message) {
      return message.description;
   }

   static List getItemsOf(ReportEntry message) {
      return message.items;
   }

   static boolean shouldUseItemFieldBuilders() {
      // Each shouldUse...FieldBuilders method returns the same GeneratedMessage-wide flag
      // unchanged.
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   static List getGroupsOf(ReportEntry message) {
      return message.groups;
   }

   static boolean shouldUseGroupFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   static List getEntriesOf(ReportEntry message) {
      return message.entries;
   }

   static boolean shouldUseEntryFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   static {
      // Runs after DEFAULT_INSTANCE and PARSER are created and sets the default instance's strings
      // and lists; before this line they are null.
      DEFAULT_INSTANCE.initFields();
   }
}
