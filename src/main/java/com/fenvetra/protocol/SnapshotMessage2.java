/*
 * Reads and writes a protocol-buffer message with nine fields: an optional nested header (1),
 * repeated entries (2) and links (3), three flags (4–6), an int32 priority (7) and two text fields
 * (8, 9) kept as either String or raw ByteString. The private parsing constructor fills these
 * fields from a CodedInputStream and records each singular field's presence in bitField bits 1, 2,
 * 4, 8, 16, 32 and 64. Repeated fields grow in ArrayLists that are frozen once parsing ends. The
 * text getters decode or encode lazily and cache the converted form. getSerializedSize caches the
 * wire size, and writeTo calls it before emitting fields in field-number order.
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

public final class SnapshotMessage2 extends GeneratedMessage implements ConfigOrBuilder3 {
   private static final SnapshotMessage2 defaultInstance;
   private final UnknownFieldSet unknownFields;
   public static Parser<SnapshotMessage2> PARSER = new ReportParser();
   private int bitField;
   public static final int HEADER_FIELD_NUMBER = 1;
   private TaggedValue header;
   public static final int ENTRIES_FIELD_NUMBER = 2;
   /**
    * Never null: starts as the shared immutable empty list and, after parsing, is either that list
    * or an unmodifiable wrapper.
    */
   private List<NodeInfo2> entries;
   public static final int LINKS_FIELD_NUMBER = 3;
   private List<TaggedNameValues> links;
   public static final int ACTIVE_FIELD_NUMBER = 4;
   private boolean active;
   public static final int COMPLETE_FIELD_NUMBER = 5;
   private boolean complete;
   public static final int SAMPLED_FIELD_NUMBER = 6;
   private boolean sampled;
   public static final int PRIORITY_FIELD_NUMBER = 7;
   private int priority;
   public static final int NAME_FIELD_NUMBER = 8;
   /**
    * Holds a String or a ByteString; the getters switch between the two forms and cache whichever
    * one they produce.
    */
   private Object name;
   public static final int DESCRIPTION_FIELD_NUMBER = 9;
   private Object description;
   private byte memoizedIsInitialized = -1;
   /**
    * Cached wire size, -1 until the first getSerializedSize; the static setters must be applied
    * before that call because nothing shown clears the cache.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      defaultInstance = new SnapshotMessage2(true);
      defaultInstance.initFields();
   }

   private SnapshotMessage2(GeneratedMessage.Builder<?> builder) {
      super((GeneratedMessage.Builder)builder);
      this.unknownFields = builder.getUnknownFields();
   }
   private SnapshotMessage2(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static SnapshotMessage2 getDefaultInstance() {
      return defaultInstance;
   }

   public SnapshotMessage2 asDefaultInstance() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }
   private SnapshotMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      int controlFlag = AgentState.controlFlag;
      this.initFields();
      // Tracks which repeated lists have been replaced by a growable ArrayList during this parse:
      // bit 2 is entries, bit 4 is links.
      int mutable_bitField = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(!done) {
            // A zero tag means end of input and ends the loop through case 0.
            int tag = input.readTag();
            // a nonzero control flag lets each branch fall through into the next one
            switch(tag) {
            case 0:
               done = true;
               if (controlFlag == 0) {
                  break;
               }
            default:
               // Unrecognised fields are kept in the unknown-field builder; a false return means
               // an end-group tag and finishes parsing.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  break;
               }
               done = true;
               if (controlFlag == 0) {
                  break;
               }
            // Tag 10 is field 1 with wire type 2; a second occurrence is merged into the header
            // already read rather than replacing it.
            case 10:
               FrameBuilder subBuilder = null;
               if ((this.bitField & 1) == 1) {
                  subBuilder = this.header.createBuilderFrom();
               }

               this.header = (TaggedValue)input.readMessage(TaggedValue.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.header);
                  this.header = subBuilder.buildPartial();
               }

               this.bitField |= 1;
               if (controlFlag == 0) {
                  break;
               }
            // Tag 18 is (2 << 3) | 2: one length-delimited NodeInfo2 per occurrence, appended in
            // stream order.
            case 18:
               // The first entry swaps the shared empty list for a new ArrayList; the bit keeps
               // later entries appending to that same list instead of starting over.
               if ((mutable_bitField & 2) != 2) {
                  this.entries = new ArrayList();
                  mutable_bitField |= 2;
               }

               this.entries.add(input.readMessage(NodeInfo2.PARSER, extensionRegistry));
               if (controlFlag == 0) {
                  break;
               }
            // Tag 26 is (3 << 3) | 2, a TaggedNameValues element; links grow the same way as
            // entries, guarded by bit 4.
            case 26:
               if ((mutable_bitField & 4) != 4) {
                  this.links = new ArrayList();
                  mutable_bitField |= 4;
               }

               this.links.add(input.readMessage(TaggedNameValues.PARSER, extensionRegistry));
               if (controlFlag == 0) {
                  break;
               }
            // Tags 32, 40 and 48 are fields 4, 5 and 6 with wire type 0 (varint); a later
            // occurrence of the same tag overwrites the earlier value.
            case 32:
               this.bitField |= 2;
               this.active = input.readBool();
               if (controlFlag == 0) {
                  break;
               }
            case 40:
               this.bitField |= 4;
               this.complete = input.readBool();
               if (controlFlag == 0) {
                  break;
               }
            case 48:
               this.bitField |= 8;
               this.sampled = input.readBool();
               if (controlFlag == 0) {
                  break;
               }
            // Tag 56 is field 7 as a varint, read as a signed 32-bit value.
            case 56:
               this.bitField |= 16;
               this.priority = input.readInt32();
               if (controlFlag == 0) {
                  break;
               }
            // Tags 66 and 74 are fields 8 and 9, length-delimited; the raw bytes are kept, and
            // UTF-8 decoding waits until getName or getDescription is called.
            case 66:
               this.bitField |= 32;
               this.name = input.readBytes();
               if (controlFlag == 0) {
                  break;
               }
            case 74:
               this.bitField |= 64;
               this.description = input.readBytes();
            }

            if (controlFlag != 0) {
               break;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Freezing happens in finally, so even an unfinished message attached to an exception
         // exposes read-only lists; a list that was never created is still the immutable empty
         // list and needs no wrapping.
         if ((mutable_bitField & 2) == 2) {
            this.entries = Collections.unmodifiableList(this.entries);
         }

         if ((mutable_bitField & 4) == 4) {
            this.links = Collections.unmodifiableList(this.links);
         }

         // Built on success or failure, so an unfinished message carries the unknown fields read
         // so far.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getSnapshotMessageDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Reflective field access pairs this class with ConfigBuilder4; the table is initialised on
      // first use.
      return ProtoDescriptors2.getSnapshotMessageAccessorTable().ensureFieldAccessorsInitialized(SnapshotMessage2.class, ConfigBuilder4.class);
   }

   public Parser<SnapshotMessage2> getParserForType() {
      return PARSER;
   }

   public boolean hasHeader() {
      return (this.bitField & 1) == 1;
   }

   public TaggedValue getHeader() {
      // Returns the TaggedValue default rather than null when field 1 is absent; hasHeader tells
      // the two cases apart.
      return this.header;
   }

   public ConfigRuleOrBuilder getHeaderOrBuilder() {
      return this.header;
   }

   public List<NodeInfo2> getEntriesList() {
      return this.entries;
   }

   /**
    * Returns the same list as getEntriesList, typed by its read-only interface.
    */
   public List<? extends ConfigOrBuilder2> getEntriesOrBuilderList() {
      return this.entries;
   }

   public int getEntriesCount() {
      // Works on a default message too, because entries always holds at least the empty list;
      // getEntries and getEntriesOrBuilder throw for an index outside 0 to count - 1.
      return this.entries.size();
   }

   public NodeInfo2 getEntries(int index) {
      return this.entries.get(index);
   }

   public ConfigOrBuilder2 getEntriesOrBuilder(int index) {
      return this.entries.get(index);
   }

   public List<TaggedNameValues> getLinksList() {
      return this.links;
   }

   public List<? extends NamedValueOrBuilder> getLinksOrBuilderList() {
      return this.links;
   }

   public int getLinksCount() {
      return this.links.size();
   }

   public TaggedNameValues getLinks(int index) {
      return this.links.get(index);
   }

   public NamedValueOrBuilder getLinksOrBuilder(int index) {
      return this.links.get(index);
   }

   public boolean hasActive() {
      return (this.bitField & 2) == 2;
   }

   public boolean isActive() {
      // Returns false when field 4 was never set; hasActive separates an explicit false from
      // absence, and the same holds for complete and sampled.
      return this.active;
   }

   public boolean hasComplete() {
      return (this.bitField & 4) == 4;
   }

   public boolean isComplete() {
      return this.complete;
   }

   public boolean hasSampled() {
      return (this.bitField & 8) == 8;
   }

   public boolean isSampled() {
      return this.sampled;
   }

   public boolean hasPriority() {
      return (this.bitField & 16) == 16;
   }

   public int getPriority() {
      // Returns 0 when the field is absent, the same as an explicit zero; hasPriority tells them
      // apart.
      return this.priority;
   }

   public boolean hasName() {
      return (this.bitField & 32) == 32;
   }

   public String getName() {
      // The first call after parsing finds a ByteString and decodes it.
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         // The decoded String is cached only when the bytes are valid UTF-8. For invalid bytes,
         // toStringUtf8 substitutes replacement characters on each call and the original bytes
         // stay in place, so getNameBytes and writeTo still emit them unchanged.
         if (bs.isValidUtf8()) {
            this.name = s;
         }

         return s;
      }
   }

   public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         // Encoding replaces the String with the ByteString, so later size and write calls reuse
         // the bytes; the field can flip back to String on the next getName.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasDescription() {
      return (this.bitField & 64) == 64;
   }

   public String getDescription() {
      Object ref = this.description;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.description = s;
         }

         return s;
      }
   }

   /**
    * Same caching scheme as getNameBytes: the field keeps whichever form was produced last.
    */
   public ByteString getDescriptionBytes() {
      Object ref = this.description;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.description = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Defaults shared by the default instance and the start of parsing: immutable empty lists,
    * false flags, zero priority and empty strings, with every presence bit clear.
    */
   private void initFields() {
      this.header = TaggedValue.obtainDefaultInstance();
      this.entries = Collections.emptyList();
      this.links = Collections.emptyList();
      this.active = false;
      this.complete = false;
      this.sampled = false;
      this.priority = 0;
      this.name = "";
      this.description = "";
   }

   /**
    * No field is required, so the first call caches 1 and every call returns true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      int controlFlag = AgentState.controlFlag;
      // Computing the size first caches the nested message sizes needed for their length prefixes.
      this.getSerializedSize();
      if ((this.bitField & 1) == 1) {
         output.writeMessage(1, this.header);
      }

      // Repeated message fields are written one tag per element, in list order: each entry gets
      // its own tag 18 and each link its own tag 26.
      for(int i = 0; i < this.entries.size(); ++i) {
         output.writeMessage(2, this.entries.get(i));
         if (controlFlag != 0) {
            break;
         }
      }

      for(int i = 0; i < this.links.size(); ++i) {
         output.writeMessage(3, this.links.get(i));
         if (controlFlag != 0) {
            break;
         }
      }

      // Singular fields are written only when their presence bit is set, so an explicit false or
      // zero is emitted while an unset field is not.
      if ((this.bitField & 2) == 2) {
         output.writeBool(4, this.active);
      }

      if ((this.bitField & 4) == 4) {
         output.writeBool(5, this.complete);
      }

      if ((this.bitField & 8) == 8) {
         output.writeBool(6, this.sampled);
      }

      if ((this.bitField & 16) == 16) {
         output.writeInt32(7, this.priority);
      }

      if ((this.bitField & 32) == 32) {
         // Written through getNameBytes, which may convert the String form and cache it as a
         // ByteString.
         output.writeBytes(8, this.getNameBytes());
      }

      if ((this.bitField & 64) == 64) {
         output.writeBytes(9, this.getDescriptionBytes());
      }

      // Unknown fields are appended after all known ones, preserving bytes kept from parsing.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int controlFlag = AgentState.controlFlag;
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.header);
         }

         for(int i = 0; i < this.entries.size(); ++i) {
            // Each element adds its own tag and length prefix; for example, two entries of 5 bytes
            // each add 2 × (1 + 1 + 5) = 14.
            size += CodedOutputStream.computeMessageSize(2, this.entries.get(i));
            if (controlFlag != 0) {
               break;
            }
         }

         for(int i = 0; i < this.links.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(3, this.links.get(i));
            if (controlFlag != 0) {
               break;
            }
         }

         if ((this.bitField & 2) == 2) {
            // Each bool field costs 2 bytes: one tag byte, since fields 4 to 6 fit in one, and one
            // value byte.
            size += CodedOutputStream.computeBoolSize(4, this.active);
         }

         if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(5, this.complete);
         }

         if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeBoolSize(6, this.sampled);
         }

         if ((this.bitField & 16) == 16) {
            // The int32 size depends on the value: priority 7 takes 1 tag byte plus 1 value byte =
            // 2, while a negative priority is sign-extended to a 10-byte varint, giving 11.
            size += CodedOutputStream.computeInt32Size(7, this.priority);
         }

         if ((this.bitField & 32) == 32) {
            // Uses the byte form so the String is encoded at most once; the size is tag + varint
            // length + UTF-8 byte count, so "abc" gives 1 + 1 + 3 = 5.
            size += CodedOutputStream.computeBytesSize(8, this.getNameBytes());
         }

         if ((this.bitField & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(9, this.getDescriptionBytes());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   protected Object writeReplace() throws ObjectStreamException {
      // Java serialization goes through the replacement object that the superclass returns.
      return super.writeReplace();
   }

   /**
    * Every parse overload delegates to PARSER; the delimited forms expect a varint length prefix
    * first.
    */
   public static SnapshotMessage2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (SnapshotMessage2)PARSER.parseFrom(data);
   }

   public static SnapshotMessage2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotMessage2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static SnapshotMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SnapshotMessage2)PARSER.parseFrom(data);
   }

   public static SnapshotMessage2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotMessage2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static SnapshotMessage2 parseFrom(InputStream input) throws IOException {
      return (SnapshotMessage2)PARSER.parseFrom(input);
   }

   public static SnapshotMessage2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotMessage2)PARSER.parseFrom(input, extensionRegistry);
   }

   public static SnapshotMessage2 parseDelimitedFrom(InputStream input) throws IOException {
      return (SnapshotMessage2)PARSER.parseDelimitedFrom(input);
   }

   public static SnapshotMessage2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotMessage2)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static SnapshotMessage2 parseFrom(CodedInputStream input) throws IOException {
      return (SnapshotMessage2)PARSER.parseFrom(input);
   }

   public static SnapshotMessage2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotMessage2)PARSER.parseFrom(input, extensionRegistry);
   }

   public static ConfigBuilder4 newBuilder() {
      return ConfigBuilder4.newBuilder();
   }

   public ConfigBuilder4 createBuilder() {
      return newBuilder();
   }

   public static ConfigBuilder4 newBuilderFrom(SnapshotMessage2 prototype) {
      // Copy by merge: a new ConfigBuilder4 takes every set field of the prototype.
      return newBuilder().mergeConfig(prototype);
   }

   public ConfigBuilder4 toBuilderCopy() {
      return newBuilderFrom(this);
   }

   protected ConfigBuilder4 newBuilderWithParent(BuilderParent parent) {
      return new ConfigBuilder4(parent, null);
   }

   @Override
   protected Message.Builder newBuilderForType(BuilderParent parent) {
      return this.newBuilderWithParent(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.toBuilderCopy();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.createBuilder();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.asDefaultInstance();
   }

   /**
    * The marker argument only separates this package-visible overload from the private parsing
    * constructor.
    */
   SnapshotMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker unused) throws InvalidProtocolBufferException
   {
      this(input, extensionRegistry);
   }
   static boolean shouldUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }
   SnapshotMessage2(GeneratedMessage.Builder builder, BuilderMarker unused)
   {
      this(builder);
   }
   /**
    * Direct field writes that leave bitField untouched. For the singular fields, callers must also
    * set the matching presence bit through setBitField (header 1, active 2, complete 4, sampled 8,
    * priority 16, name 32, description 64), or writeTo and getSerializedSize skip the value.
    */
   static TaggedValue setHeader(SnapshotMessage2 message, TaggedValue value)
   {
      message.header = value;
      return value;
   }
   /**
    * The list is stored as given and must not be null, because getEntriesCount, writeTo and
    * getSerializedSize call size() on it; repeated fields need no presence bit.
    */
   static List setEntries(SnapshotMessage2 message, List value)
   {
      message.entries = value;
      return value;
   }
   static List setLinks(SnapshotMessage2 message, List value)
   {
      message.links = value;
      return value;
   }
   static boolean setActive(SnapshotMessage2 message, boolean value)
   {
      message.active = value;
      return value;
   }
   static boolean setComplete(SnapshotMessage2 message, boolean value)
   {
      message.complete = value;
      return value;
   }
   static boolean setSampled(SnapshotMessage2 message, boolean value)
   {
      message.sampled = value;
      return value;
   }
   static int setPriority(SnapshotMessage2 message, int value)
   {
      message.priority = value;
      return value;
   }
   /**
    * Accepts only a String or a ByteString; any other type makes the casts in getName and
    * getNameBytes fail.
    */
   static Object setName(SnapshotMessage2 message, Object value)
   {
      message.name = value;
      return value;
   }
   static Object setDescription(SnapshotMessage2 message, Object value)
   {
      message.description = value;
      return value;
   }
   /**
    * Replaces the whole presence mask, so the value must include the bit of every singular field
    * that should stay set.
    */
   static int setBitField(SnapshotMessage2 message, int value)
   {
      message.bitField = value;
      return value;
   }

   /**
    * Returns the list field itself, not a copy; after parsing it is unmodifiable.
    */
   static List getEntriesForBuilder(SnapshotMessage2 message) {
      return message.entries;
   }

   static boolean shouldUseEntryBuilders()
   {
      return alwaysUseFieldBuilders;
   }

   static List getLinksForBuilder(SnapshotMessage2 message)
   {
      return message.links;
   }

   static boolean shouldUseLinkBuilders()
   {
      return alwaysUseFieldBuilders;
   }

   /**
    * Returns the stored form, String or ByteString, without converting or caching anything.
    */
   static Object getNameRaw(SnapshotMessage2 message)
   {
      return message.name;
   }

   static Object getDescriptionRaw(SnapshotMessage2 message)
   {
      return message.description;
   }
}
