/*
 * Holds an immutable protobuf message with three repeated nested-message fields, numbered 1, 2 and
 * 3, and keeps any unrecognised fields so they can be written out again. Bytes come in through the
 * static parseFrom and parseDelimitedFrom methods, which forward to PARSER, and the
 * package-visible constructor taking a BuilderTag opens the private stream constructor, which
 * fills the lists and then freezes them. Callers read the lists through the accessors. writeTo and
 * getSerializedSize emit the same three fields in number order, followed by the unknown fields.
 * isInitialized and getSerializedSize cache their results in per-instance fields, and the
 * package-level static setters assign the private lists directly.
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

public final class ReportBatch extends GeneratedMessage implements ConfigEntryOrBuilder {
   /**
    * Shared empty message returned by both default-instance getters; it is built with the
    * constructor that sets no fields, so its lists stay null until the static block at the end
    * calls initFields.
    */
   private static final ReportBatch DEFAULT_INSTANCE = new ReportBatch(true);
   /**
    * Every static parse method and getParserForType go through this parser instance.
    */
   public static Parser<ReportBatch> PARSER = new ItemListParser();
   public static final int ITEMS_FIELD_NUMBER = 1;
   /**
    * Field 1, holding ConfigMessage elements; it starts as the shared empty list and becomes an
    * unmodifiable list once parsing adds an element.
    */
   private List<ConfigMessage> items;
   public static final int GROUPS_FIELD_NUMBER = 2;
   private List<LabeledStringsMessage> groups;
   public static final int ENTRIES_FIELD_NUMBER = 3;
   private List<KeyValueMessage> entries;
   /**
    * Fields read from the wire whose tags matched no case; writeTo emits them again after the
    * known fields.
    */
   private final UnknownFieldSet unknownFields;
   /**
    * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Cache for getSerializedSize, where -1 means not yet computed; no method here resets it, so
    * the value stands for the fields as they were at the first call.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   /**
    * Takes the unknown fields from the builder; the three list fields are not assigned in this
    * constructor.
    */
   private ReportBatch(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used for DEFAULT_INSTANCE; the lists stay null here until the static initializer runs
    * initFields.
    */
   private ReportBatch(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static ReportBatch getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public ReportBatch getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is the
    * field number shifted left three bits ORed with wire type 2 (length-delimited): 10 = (1<<3)|2
    * is field 1, 18 is field 2, 26 is field 3. Every other tag goes to unknownFieldsBuilder.
    */
   private ReportBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      int loopFlag = AgentState.loopFlag;
      // Starts every list as the shared empty list, so a field absent from the input reads as
      // empty rather than null.
      this.initFields();
      // Bits 1, 2 and 4 record which of items, groups and entries has been swapped for a fresh
      // ArrayList. This way each list is allocated once, and the finally block wraps only those
      // lists.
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
               // On the first field-1 element, the shared immutable empty list is replaced with a
               // growable one.
               if ((mutableBits & 1) != 1) {
                  this.items = new ArrayList<>();
                  mutableBits |= 1;
               }

               // Parses one length-prefixed ConfigMessage. A repeated field arrives as one tag per
               // element, so three elements mean tag 10 appears three times.
               this.items.add(input.readMessage(ConfigMessage.PARSER, extensionRegistry));
               if (loopFlag == 0) {
                  continue;
               }
            case 18:
               if ((mutableBits & 2) != 2) {
                  this.groups = new ArrayList<>();
                  mutableBits |= 2;
               }

               this.groups.add(input.readMessage(LabeledStringsMessage.PARSER, extensionRegistry));
               if (loopFlag == 0) {
                  continue;
               }
            case 26:
               if ((mutableBits & 4) != 4) {
                  this.entries = new ArrayList<>();
                  mutableBits |= 4;
               }

               this.entries.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
            }
         } while (!done && loopFlag == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly built message so that callers can see what was read before the
         // failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O errors are rewrapped so that callers see one protobuf exception type, again
         // carrying the partial message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so even a partially parsed message exposes its
         // lists only as unmodifiable views.
         if ((mutableBits & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
         }

         if ((mutableBits & 2) == 2) {
            this.groups = Collections.unmodifiableList(this.groups);
         }

         if ((mutableBits & 4) == 4) {
            this.entries = Collections.unmodifiableList(this.entries);
         }

         // Freezes the collected unknown fields; with no unknown tags this is an empty set.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getBatchDescriptor() {
      return ProtoDescriptors.getDescriptor10();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds reflective field access from descriptor table 10 to this class and ListsBuilder.
      return ProtoDescriptors.getAccessorTable10().ensureFieldAccessorsInitialized(ReportBatch.class, ListsBuilder.class);
   }

   public Parser<ReportBatch> getParserForType() {
      return PARSER;
   }

   /**
    * Returns the field-1 list itself; getSettingsList returns the same list under a wider element
    * type.
    */
   public List<ConfigMessage> getRulesList() {
      return this.items;
   }

   public List<? extends ConfigMessageOrBuilder> getSettingsList() {
      return this.items;
   }

   public int getRulesCount() {
      return this.items.size();
   }

   public ConfigMessage getRules(int index) {
      // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
      return this.items.get(index);
   }

   public ConfigMessageOrBuilder getSettings(int index) {
      return this.items.get(index);
   }

   public List<LabeledStringsMessage> getTargetsList() {
      // Field-2 list; getFiltersList and getFilters expose the same list and elements as
      // ResourceDescriptorOrBuilder.
      return this.groups;
   }

   public List<? extends ResourceDescriptorOrBuilder> getFiltersList() {
      return this.groups;
   }

   public int getTargetsCount() {
      return this.groups.size();
   }

   public LabeledStringsMessage getTargets(int index) {
      return this.groups.get(index);
   }

   public ResourceDescriptorOrBuilder getFilters(int index) {
      return this.groups.get(index);
   }

   public List<KeyValueMessage> getGroupsList() {
      // Field-3 list; the OrBuilder variants return the same list and the same elements.
      return this.entries;
   }

   public List<? extends KeyValueMessageOrBuilder> getGroupOrBuilderList() {
      return this.entries;
   }

   public int getGroupsCount() {
      return this.entries.size();
   }

   public KeyValueMessage getGroups(int index) {
      return this.entries.get(index);
   }

   public KeyValueMessageOrBuilder getGroupOrBuilder(int index) {
      return this.entries.get(index);
   }

   private void initFields() {
      // Collections.emptyList is the value a field reads as when it never appeared on the wire.
      this.items = Collections.emptyList();
      this.groups = Collections.emptyList();
      this.entries = Collections.emptyList();
   }

   /**
    * The message counts as initialized when every nested element in all three lists is
    * initialized; it has no required fields of its own. The first element that fails sets the
    * cache to 0 and returns false at once. Otherwise the cache becomes 1, so with all lists empty
    * the result is true.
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
      } else {
         int index = 0;

         while(index < this.getRulesCount()) {
            if (!this.getRules(index).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         index = 0;

         while(index < this.getTargetsCount()) {
            if (!this.getTargets(index).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         index = 0;

         while(index < this.getGroupsCount()) {
            if (!this.getGroups(index).isInitialized()) {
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
    * Writes fields 1, 2 and 3 in that order, each element as tag, length and body, then the
    * unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      int loopFlag = AgentState.loopFlag;
      // The result is ignored; the call fills memoizedSerializedSize before any bytes are written.
      this.getSerializedSize();
      int index = 0;

      while(index < this.items.size()) {
         output.writeMessage(1, this.items.get(index));
         ++index;
         if (loopFlag != 0) {
            break;
         }
      }

      index = 0;

      while(index < this.groups.size()) {
         output.writeMessage(2, this.groups.get(index));
         ++index;
         if (loopFlag != 0) {
            break;
         }
      }

      index = 0;

      while(index < this.entries.size()) {
         output.writeMessage(3, this.entries.get(index));
         ++index;
         if (loopFlag != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Sums the encoded size of every element plus the unknown fields, then caches the total.
    * computeMessageSize counts the tag, the length varint and the body, so a field-1 element of 10
    * bytes adds 1 + 1 + 10 = 12. Empty lists add 0, so the default instance sizes to 0 when it has
    * no unknown fields.
    */
   public int getSerializedSize() {
      int loopFlag = AgentState.loopFlag;
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         int index = 0;

         while(index < this.items.size()) {
            size += CodedOutputStream.computeMessageSize(1, this.items.get(index));
            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         index = 0;

         while(index < this.groups.size()) {
            size += CodedOutputStream.computeMessageSize(2, this.groups.get(index));
            ++index;
            if (loopFlag != 0) {
               break;
            }
         }

         index = 0;

         while(index < this.entries.size()) {
            size += CodedOutputStream.computeMessageSize(3, this.entries.get(index));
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
      // Delegates to GeneratedMessage, so Java serialization writes a replacement object in place
      // of these fields.
      return super.writeReplace();
   }

   public static ReportBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
      // Each parseFrom overload forwards to PARSER and casts the result; malformed input raises
      // InvalidProtocolBufferException.
      return (ReportBatch)PARSER.parseFrom(data);
   }

   public static ReportBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportBatch)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ReportBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ReportBatch)PARSER.parseFrom(data);
   }

   public static ReportBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportBatch)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ReportBatch parseFrom(InputStream input) throws IOException {
      return (ReportBatch)PARSER.parseFrom(input);
   }

   public static ReportBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReportBatch)PARSER.parseFrom(input, extensionRegistry);
   }

   public static ReportBatch parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix first and then that many bytes, which lets several messages
      // share one stream.
      return (ReportBatch)PARSER.parseDelimitedFrom(input);
   }

   public static ReportBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReportBatch)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static ReportBatch parseFrom(CodedInputStream input) throws IOException {
      return (ReportBatch)PARSER.parseFrom(input);
   }

   public static ReportBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReportBatch)PARSER.parseFrom(input, extensionRegistry);
   }

   public static ListsBuilder newBuilder() {
      return ListsBuilder.newBuilderInstance();
   }

   public ListsBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static ListsBuilder newBuilderFrom(ReportBatch prototype) {
      // Starts a fresh builder and merges the prototype's fields into it; toBuilderInstance uses
      // this to copy the current message.
      return newBuilder().mergeLists(prototype);
   }

   public ListsBuilder toBuilderInstance() {
      return newBuilderFrom(this);
   }

   protected ListsBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
      // Creates a builder tied to the given parent builder.
      return new ListsBuilder(parent, null);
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

   ReportBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
      // Package-visible route to the private stream constructor; the tag argument only selects
      // this overload.
      this(input, extensionRegistry);
   }

   static boolean shouldUseFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   ReportBatch(GeneratedMessage.Builder builder, BuilderTag tag) {
      // Package-visible route to the private builder constructor.
      this(builder);
   }

   // Package-level accessors for the private fields.
   static List setItems(ReportBatch message, List value) {
      // Assigns the field directly and returns the assigned value; neither memoizedSerializedSize
      // nor memoizedIsInitialized is reset.
      return message.items = value;
   }

   static List setGroups(ReportBatch message, List value) {
      return message.groups = value;
   }

   static List setEntries(ReportBatch message, List value) {
      return message.entries = value;
   }

   static List getItemsOf(ReportBatch message) {
      return message.items;
   }

   static boolean shouldUseItemFieldBuilders() {
      // Each shouldUse...FieldBuilders method returns the same GeneratedMessage-wide flag
      // unchanged.
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   static List getGroupsOf(ReportBatch message) {
      return message.groups;
   }

   static boolean shouldUseGroupFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   static List getEntriesOf(ReportBatch message) {
      return message.entries;
   }

   static boolean shouldUseEntryFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
   }

   static {
      // Runs after DEFAULT_INSTANCE and PARSER are created and gives the default instance its
      // empty lists; before this line its list fields are null.
      DEFAULT_INSTANCE.initFields();
   }
}
