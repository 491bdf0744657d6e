/*
 * Holds a parsed, read-only record of four strings, a boolean and three repeated message lists,
 * and converts it to and from the protocol buffer wire format. The stream constructor reads tagged
 * fields into the fields and a presence bit mask. writeTo and getSerializedSize write back the
 * present scalars, the list elements and the kept unknown fields. Strings are stored as either
 * String or ByteString and converted on demand, with the converted form cached in the same field.
 * The static setters and getters at the end let a builder fill a new instance. isInitialized and
 * getSerializedSize memoize their answers, so fields must not change once either has run.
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

public final class ReportDefinition extends GeneratedMessage implements EventInfoOrBuilder {

   /**
    * Shared empty instance built without parsing; initFields gives it empty strings and lists, and
    * its bit mask stays 0.
    */
   private static final ReportDefinition defaultInstance;
   private final UnknownFieldSet unknownFields;
   /**
    * Presence bits for the scalar fields: 1 title, 2 description, 4 source, 8 owner, 16 enabled.
    * The lists have no bit; an empty list is simply written as nothing.
    */
   private int bitField0;
   public static final int TITLE_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString; the string getters replace it with whichever form they
    * last produced. The same holds for description, source and owner.
    */
   private Object title;
   public static final int DESCRIPTION_FIELD_NUMBER = 2;
   private Object description;
   public static final int SOURCE_FIELD_NUMBER = 3;
   private Object source;
   public static final int OWNER_FIELD_NUMBER = 4;
   private Object owner;
   public static final int ENABLED_FIELD_NUMBER = 5;
   private boolean enabled;
   public static final int FILTERS_FIELD_NUMBER = 6;
   private List<EntityConfig> filters;
   public static final int COLUMNS_FIELD_NUMBER = 7;
   private List<ServiceInfo> columns;
   public static final int METRICS_FIELD_NUMBER = 8;
   private List<KeyValueMessage> metrics;
   /**
    * -1 means not yet computed; 0 and 1 cache a false or true answer from isInitialized.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; getSerializedSize fills it on first call.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;
   public static Parser<ReportDefinition> PARSER = new ReportDefinitionParser();

   static {
      defaultInstance = new ReportDefinition(true);
      defaultInstance.initFields();
   }

   private ReportDefinition(GeneratedMessage.Builder<?> builder) { super(builder); this.unknownFields = builder.getUnknownFields(); }
   /**
    * The flag only selects this signature; unknown fields start empty and the static block runs
    * initFields afterwards.
    */
   private ReportDefinition(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
   public static ReportDefinition getDefaultInstance() { return defaultInstance; }
   public ReportDefinition getDefaultInstanceTyped() { return defaultInstance; }
   public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

   private ReportDefinition(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      int mode = AgentState.mode;
      this.initFields();
      // Marks which lists were swapped for a fresh ArrayList during this parse (32 filters, 64
      // columns, 128 metrics), apart from bitField0, so the finally block wraps only those.
      int mutableBitField0 = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;
         do {
            if(done) {
               return;
            }
            // A tag packs field number and wire type as number*8 + type: 10 is field 1
            // length-delimited (1*8+2), 40 is field 5 varint (5*8+0), 66 is field 8 (8*8+2). Tag 0
            // means the input has ended.
            int tag = input.readTag();
            // the cases fall through only when the agent mode is non-zero
            switch(tag) {
            case 0:
               done = true;
               if(mode == 0) {
                  continue;
               }
            default:
               // An unrecognised tag is stored in unknownFieldsBuilder; a false return means an
               // end-group tag, which ends the message.
               if(this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  continue;
               }
               done = true;
               if(mode == 0) {
                  continue;
               }
            case 10:
               this.bitField0 |= 1;
               // The raw bytes are kept undecoded; UTF-8 decoding waits for the first string
               // getter call.
               this.title = input.readBytes();
               if(mode == 0) {
                  continue;
               }
            case 18:
               this.bitField0 |= 2;
               this.description = input.readBytes();
               if(mode == 0) {
                  continue;
               }
            case 26:
               this.bitField0 |= 4;
               this.source = input.readBytes();
               if(mode == 0) {
                  continue;
               }
            case 34:
               this.bitField0 |= 8;
               this.owner = input.readBytes();
               if(mode == 0) {
                  continue;
               }
            case 40:
               this.bitField0 |= 16;
               this.enabled = input.readBool();
               if(mode == 0) {
                  continue;
               }
            case 50:
               // The list starts as the shared empty list from initFields, so the first element of
               // each repeated field replaces it with a new ArrayList before adding.
               if((mutableBitField0 & 32) != 32) {
                  this.filters = new ArrayList();
                  mutableBitField0 |= 32;
               }

               this.filters.add(input.readMessage(EntityConfig.PARSER, extensionRegistry));
               if(mode == 0) {
                  continue;
               }
            case 58:
               if((mutableBitField0 & 64) != 64) {
                  this.columns = new ArrayList();
                  mutableBitField0 |= 64;
               }

               this.columns.add(input.readMessage(ServiceInfo.PARSER, extensionRegistry));
               if(mode == 0) {
                  continue;
               }
            case 66:
               if((mutableBitField0 & 128) != 128) {
                  this.metrics = new ArrayList();
                  mutableBitField0 |= 128;
               }

               this.metrics.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
            }
         } while(mode == 0);
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached to the exception, so callers can still reach what
         // was read.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are wrapped the same way, so the constructor only throws
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so even the unfinished message handed out with an
         // exception has read-only lists and its unknown fields set.
         if((mutableBitField0 & 32) == 32) {
            this.filters = Collections.unmodifiableList(this.filters);
         }

         if((mutableBitField0 & 64) == 64) {
            this.columns = Collections.unmodifiableList(this.columns);
         }

         if((mutableBitField0 & 128) == 128) {
            this.metrics = Collections.unmodifiableList(this.metrics);
         }

         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor25();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable25().ensureFieldAccessorsInitialized(ReportDefinition.class, ReportBuilder.class);
   }

   public Parser<ReportDefinition> getParserForType() {
      return PARSER;
   }

   public boolean hasName() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * Decodes on each call until the bytes prove valid UTF-8; only then is the String cached.
    * Invalid bytes are kept as bytes, so writeTo sends them back unchanged.
    */
   public String getName() {
      Object ref = this.title;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.title = s;
         }

         return s;
      }
   }

   /**
    * Encoding caches the ByteString in place of the String, so the field switches form to match
    * whichever accessor ran last.
    */
   public ByteString getNameBytes() {
      Object ref = this.title;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.title = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasType() {
      return (this.bitField0 & 2) == 2;
   }

   /**
    * Decodes field 2, held in description, the same way as getName.
    */
   public String getType() {
      Object ref = this.description;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.description = s;
         }

         return s;
      }
   }

   public ByteString getTypeBytes() {
      Object ref = this.description;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.description = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasOwner() {
      return (this.bitField0 & 4) == 4;
   }

   /**
    * Decodes field 3, held in source, although its presence check is hasOwner (bit 4).
    */
   public String getOwner() {
      Object ref = this.source;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.source = s;
         }

         return s;
      }
   }

   public ByteString getOwnerBytes() {
      Object ref = this.source;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.source = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasHost() {
      return (this.bitField0 & 8) == 8;
   }

   /**
    * Decodes field 4, held in owner, guarded by bit 8.
    */
   public String getHost() {
      Object ref = this.owner;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.owner = s;
         }

         return s;
      }
   }

   public ByteString getHostBytes() {
      Object ref = this.owner;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.owner = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasEnabled() {
      return (this.bitField0 & 16) == 16;
   }

   /**
    * Returns the stored value of field 5; it is false both when unset and when set to false, so
    * hasEnabled tells the two apart.
    */
   public boolean hasActive() {
      return this.enabled;
   }

   /**
    * Returns the stored list itself; after parsing it is read-only or the shared empty list from
    * initFields.
    */
   public List<EntityConfig> getEntriesList() {
      return this.filters;
   }

   /**
    * Same list as getEntriesList, typed through the OrBuilder interface.
    */
   public List<? extends EntityConfigOrBuilder> getTagsList() {
      return this.filters;
   }

   public int getEntriesCount() {
      return this.filters.size();
   }

   public EntityConfig getEntries(int index) {
      return (EntityConfig)this.filters.get(index);
   }

   public EntityConfigOrBuilder getTags(int index) {
      return (EntityConfigOrBuilder)this.filters.get(index);
   }

   public List<ServiceInfo> getSpansList() {
      return this.columns;
   }

   public List<? extends ConfigEntryOwner> getLinksList() {
      return this.columns;
   }

   public int getSpansCount() {
      return this.columns.size();
   }

   public ServiceInfo getSpans(int index) {
      return (ServiceInfo)this.columns.get(index);
   }

   public ConfigEntryOwner getLinks(int index) {
      return (ConfigEntryOwner)this.columns.get(index);
   }

   public List<KeyValueMessage> getMetricsList() {
      return this.metrics;
   }

   public List<? extends KeyValueMessageOrBuilder> getAttributesList() {
      return this.metrics;
   }

   public int getMetricsCount() {
      return this.metrics.size();
   }

   public KeyValueMessage getMetrics(int index) {
      return (KeyValueMessage)this.metrics.get(index);
   }

   public KeyValueMessageOrBuilder getAttributes(int index) {
      return (KeyValueMessageOrBuilder)this.metrics.get(index);
   }

   /**
    * Gives every field a non-null default before parsing and for the default instance, so getters
    * and size loops never see null on those paths.
    */
   private void initFields() {
      this.title = "";
      this.description = "";
      this.source = "";
      this.owner = "";
      this.enabled = false;
      this.filters = Collections.emptyList();
      this.columns = Collections.emptyList();
      this.metrics = Collections.emptyList();
   }

   /**
    * Requires the bits of title (1), description (2), owner (8) and enabled (16); source (bit 4)
    * is not checked. Every element of the three lists must then be initialized too. The answer is
    * cached in memoizedIsInitialized.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      int mode = AgentState.mode;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else if(!this.hasName()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else if(!this.hasType()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else if(!this.hasHost()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else if(!this.hasEnabled()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else {
         // With mode zero each loop checks every element of its list before the next list starts;
         // the first uninitialized element caches false and returns.
         int i = 0;

         while(true) {
            if(i < this.getEntriesCount()) {
               if(this.getEntries(i).isInitialized()) {
                  ++i;
                  if(mode == 0) {
                     continue;
                  }
               } else {
                  this.memoizedIsInitialized = (byte)0;
                  return false;
               }
            }

            i = 0;

            while(true) {
               if(i < this.getSpansCount()) {
                  if(this.getSpans(i).isInitialized()) {
                     ++i;
                     if(mode == 0) {
                        continue;
                     }
                  } else {
                     this.memoizedIsInitialized = (byte)0;
                     return false;
                  }
               }

               i = 0;

               while(i < this.getMetricsCount()) {
                  if(this.getMetrics(i).isInitialized()) {
                     ++i;
                     if(mode == 0) {
                        continue;
                     }

                     this.memoizedIsInitialized = (byte)1;
                     return true;
                  }

                  this.memoizedIsInitialized = (byte)0;
                  return false;
               }

               this.memoizedIsInitialized = (byte)1;
               return true;
            }
         }
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Called first so this message's and nested messages' sizes are computed and memoized before
      // the length-prefixed writes below.
      this.getSerializedSize();
      int mode = AgentState.mode;
      // Only fields with a presence bit are written, so an explicitly set default such as enabled
      // false with bit 16 still goes out, while unset fields cost nothing.
      if((this.bitField0 & 1) == 1) {
         output.writeBytes(1, this.getNameBytes());
      }

      if((this.bitField0 & 2) == 2) {
         output.writeBytes(2, this.getTypeBytes());
      }

      if((this.bitField0 & 4) == 4) {
         output.writeBytes(3, this.getOwnerBytes());
      }

      if((this.bitField0 & 8) == 8) {
         output.writeBytes(4, this.getHostBytes());
      }

      if((this.bitField0 & 16) == 16) {
         output.writeBool(5, this.enabled);
      }

      int i = 0;
      // With mode zero every element is written in list order as field 6, each with its own length
      // prefix, so a reader rebuilds the same order.
      while(i < this.filters.size()) {
         output.writeMessage(6, (Message)this.filters.get(i));
         ++i;
         if(mode != 0) {
            break;
         }
      }

      i = 0;
      while(i < this.columns.size()) {
         output.writeMessage(7, (Message)this.columns.get(i));
         ++i;
         if(mode != 0) {
            break;
         }
      }

      i = 0;
      while(i < this.metrics.size()) {
         output.writeMessage(8, (Message)this.metrics.get(i));
         ++i;
         if(mode != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      // The cache stays valid because the message does not change after construction; the first
      // call adds up each field's tag plus payload. Example: computeBoolSize(5, x) is 2 bytes, one
      // for tag 40 and one for the value.
      int size = this.memoizedSerializedSize;
      int mode = AgentState.mode;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
         }

         if((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getTypeBytes());
         }

         if((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.getOwnerBytes());
         }

         if((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, this.getHostBytes());
         }

         if((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeBoolSize(5, this.enabled);
         }

         int i = 0;
         while(i < this.filters.size()) {
            size += CodedOutputStream.computeMessageSize(6, (Message)this.filters.get(i));
            ++i;
            if(mode != 0) {
               break;
            }
         }

         i = 0;
         while(i < this.columns.size()) {
            size += CodedOutputStream.computeMessageSize(7, (Message)this.columns.get(i));
            ++i;
            if(mode != 0) {
               break;
            }
         }

         i = 0;
         while(i < this.metrics.size()) {
            size += CodedOutputStream.computeMessageSize(8, (Message)this.metrics.get(i));
            ++i;
            if(mode != 0) {
               break;
            }
         }

         // Unknown fields kept from parsing are counted, so the size matches what writeTo emits.
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException { return super.writeReplace(); }

   /**
    * Each overload delegates to PARSER; parseFrom checks the result with isInitialized, so a
    * message missing a required field is rejected.
    */
   public static ReportDefinition parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ReportDefinition)PARSER.parseFrom(data);
   }

   public static ReportDefinition parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportDefinition)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ReportDefinition parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ReportDefinition)PARSER.parseFrom(data);
   }

   public static ReportDefinition parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ReportDefinition)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ReportDefinition parseFrom(InputStream input) throws IOException {
      return (ReportDefinition)PARSER.parseFrom(input);
   }

   public static ReportDefinition parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReportDefinition)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * The delimited form reads a varint length before the message, so several messages can be read
    * one after another from one stream.
    */
   public static ReportDefinition parseDelimitedFrom(InputStream input) throws IOException {
      return (ReportDefinition)PARSER.parseDelimitedFrom(input);
   }

   public static ReportDefinition parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReportDefinition)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static ReportDefinition parseFrom(CodedInputStream input) throws IOException {
      return (ReportDefinition)PARSER.parseFrom(input);
   }

   public static ReportDefinition parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ReportDefinition)PARSER.parseFrom(input, extensionRegistry);
   }

   public static ReportBuilder newBuilder() {
      return ReportBuilder.createBuilder();
   }

   public ReportBuilder newBuilderTyped() {
      return newBuilder();
   }

   /**
    * Starts a builder already holding a copy of the prototype's fields.
    */
   public static ReportBuilder newBuilder(ReportDefinition prototype) {
      return newBuilder().mergeMessage(prototype);
   }

   public ReportBuilder toBuilderTyped() {
      return newBuilder(this);
   }

   /**
    * Builder attached to a parent, so its changes are reported to that parent.
    */
   protected ReportBuilder newBuilder(BuilderParent parent) {
      return new ReportBuilder(parent, (BuilderTag)null);
   }

   @Override
   protected Message.Builder newBuilderForType(BuilderParent parent) {
      return this.newBuilder(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.toBuilderTyped();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.newBuilderTyped();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceTyped();
   }

   /**
    * The BuilderTag argument only selects this signature; parsing happens in the private
    * constructor.
    */
   ReportDefinition(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean usesFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   ReportDefinition(GeneratedMessage.Builder builder, BuilderTag marker) {
      this(builder);
   }

   /**
    * These static setters write fields directly and leave bitField0 alone, so a value stored here
    * counts as absent until setBitField0 marks it.
    */
   static Object setTitle(ReportDefinition message, Object value) {
      return message.title = value;
   }

   static Object setDescription(ReportDefinition message, Object value) {
      return message.description = value;
   }

   static Object setSource(ReportDefinition message, Object value) {
      return message.source = value;
   }

   static Object setOwner(ReportDefinition message, Object value) {
      return message.owner = value;
   }

   static boolean setEnabled(ReportDefinition message, boolean value) {
      return message.enabled = value;
   }

   /**
    * The list is stored as given, not copied, and nothing here makes it read-only.
    */
   static List setFilters(ReportDefinition message, List value) {
      return message.filters = value;
   }

   static List setColumns(ReportDefinition message, List value) {
      return message.columns = value;
   }

   static List setMetrics(ReportDefinition message, List value) {
      return message.metrics = value;
   }

   /**
    * Replaces the whole presence mask; callers pass the bits of every field meant to be present.
    */
   static int setBitField0(ReportDefinition message, int value) {
      return message.bitField0 = value;
   }

   /**
    * Returns the raw String or ByteString without conversion, so the caller sees whichever form is
    * currently cached.
    */
   static Object getTitleRef(ReportDefinition message) {
      return message.title;
   }

   static Object getDescriptionRef(ReportDefinition message) {
      return message.description;
   }

   static Object getSourceRef(ReportDefinition message) {
      return message.source;
   }

   static Object getOwnerRef(ReportDefinition message) {
      return message.owner;
   }

   static List getFilters(ReportDefinition message) {
      return message.filters;
   }

   static boolean usesFieldBuildersForFilters() {
      return alwaysUseFieldBuilders;
   }

   static List getColumns(ReportDefinition message) {
      return message.columns;
   }

   static boolean usesFieldBuildersForColumns() {
      return alwaysUseFieldBuilders;
   }

   static List getMetrics(ReportDefinition message) {
      return message.metrics;
   }

   static boolean usesFieldBuildersForMetrics() {
      return alwaysUseFieldBuilders;
   }

}
