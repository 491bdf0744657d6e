/*
 * Holds a protobuf message with two string fields (numbers 1 and 2), three nested message fields
 * (3 to 5) and a repeated nested message field (6), and converts it to and from the wire format.
 * The private stream constructor reads tags in a loop, records in presenceBits which singular
 * fields arrived, and keeps unrecognised fields in unknownFields; the static parseFrom methods
 * delegate to PARSER. getSerializedSize and writeTo walk the same presence bits in field-number
 * order, and isInitialized checks the required fields. Both memoize their results, so fields are
 * expected not to change once construction ends; package-level static setters let builders fill
 * the fields.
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

public final class ConfigSnapshot extends GeneratedMessage implements RecordOrBuilder {
   /**
    * Built with the constructor that skips initFields, so its fields stay null until the static
    * block at the end of the class calls initFields.
    */
   private static final ConfigSnapshot defaultInstance = new ConfigSnapshot(true);
   private final UnknownFieldSet unknownFields;
   /**
    * Bit 1 marks title, 2 summary, 4 header, 8 footer and 16 status; the repeated items field has
    * no bit.
    */
   private int presenceBits;
   public static final int TITLE_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString, and the accessors swap between the two forms and cache
    * the result; summary works the same way.
    */
   private Object title;
   public static final int SUMMARY_FIELD_NUMBER = 2;
   private Object summary;
   public static final int HEADER_FIELD_NUMBER = 3;
   private TraceRecord header;
   public static final int FOOTER_FIELD_NUMBER = 4;
   private TraceRecord footer;
   public static final int STATUS_FIELD_NUMBER = 5;
   private EntityList status;
   public static final int ITEMS_FIELD_NUMBER = 6;
   private List<KeyValueMessage> items;
   /**
    * -1 means not yet computed, 0 means a required field is missing, 1 means complete.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means the size has not been computed; any other value is returned as is.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   public static Parser<ConfigSnapshot> PARSER = new KcParser();

   /**
    * Takes only the unknown fields from the builder; the builder sets the other fields through the
    * static setters near the end of the class.
    */
   private ConfigSnapshot(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   private ConfigSnapshot(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static ConfigSnapshot getDefaultInstance() {
      return defaultInstance;
   }

   public ConfigSnapshot getDefaultInstanceTyped() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tag by tag until end of input or an end-group tag, filling fields as they arrive; on
    * any failure the partly filled message is attached to the exception.
    */
   private ConfigSnapshot(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      int mutable_bitField0_ = AgentState.controlFlag;
      // Runs before reading so that fields absent from the input keep their default values instead
      // of null.
      this.initFields();
      // Bit 32 records that items has been swapped from the shared empty list to a private
      // ArrayList.
      int mutable_bitField0_1 = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(!done) {
            // A tag is the field number shifted left three bits OR the wire type, so field 1 with
            // length-delimited type 2 gives 1<<3|2 = 10, and fields 2 to 6 give 18, 26, 34, 42 and
            // 50.
            int tag = input.readTag();
            // cases fall through into the next one only when the control flag is set
            switch(tag) {
               // readTag returns 0 when the input is exhausted, which ends the loop.
               case 0:
                  done = true;
                  if (mutable_bitField0_ == 0) {
                     continue;
                  }
               default:
                  // parseUnknownField stores the field in the unknownFields builder and returns
                  // false only for an end-group tag, which stops the parse.
                  if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     continue;
                  }

                  done = true;
                  if (mutable_bitField0_ == 0) {
                     continue;
                  }
               case 10:
                  this.presenceBits |= 1;
                  this.title = input.readBytes();
                  if (mutable_bitField0_ == 0) {
                     continue;
                  }
               case 18:
                  this.presenceBits |= 2;
                  this.summary = input.readBytes();
                  if (mutable_bitField0_ == 0) {
                     continue;
                  }
               // If field 3 occurs more than once, the earlier value is copied into a builder and
               // the new one merged into it, so later occurrences overwrite only the fields they
               // set; fields 4 and 5 follow the same pattern.
               case 26: {
                  AddressBuilder subBuilder = null;
                  if ((this.presenceBits & 4) == 4) {
                     subBuilder = this.header.createBuilderCopy();
                  }

                  this.header = (TraceRecord)input.readMessage(TraceRecord.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeMessage(this.header);
                     this.header = subBuilder.buildPartial();
                  }

                  this.presenceBits |= 4;
                  if (mutable_bitField0_ == 0) {
                     continue;
                  }
               }
               case 34: {
                  AddressBuilder subBuilder = null;
                  if ((this.presenceBits & 8) == 8) {
                     subBuilder = this.footer.createBuilderCopy();
                  }

                  this.footer = (TraceRecord)input.readMessage(TraceRecord.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeMessage(this.footer);
                     this.footer = subBuilder.buildPartial();
                  }

                  this.presenceBits |= 8;
                  if (mutable_bitField0_ == 0) {
                     continue;
                  }
               }
               case 42: {
                  ResultBuilder subBuilder = null;
                  if ((this.presenceBits & 16) == 16) {
                     subBuilder = this.status.toTypedBuilder();
                  }

                  this.status = (EntityList)input.readMessage(EntityList.parser, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeResult(this.status);
                     this.status = subBuilder.buildPartial();
                  }

                  this.presenceBits |= 16;
                  if (mutable_bitField0_ == 0) {
                     continue;
                  }
               }
               case 50:
                  // The first element for field 6 replaces the immutable empty list from
                  // initFields with an ArrayList; every later element is appended to it.
                  if ((mutable_bitField0_1 & 32) != 32) {
                     this.items = new ArrayList<>();
                     mutable_bitField0_1 |= 32;
                  }

                  this.items.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
            }

            if (mutable_bitField0_ != 0) {
               break;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaching this lets callers of the parser retrieve whatever was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O errors are rewrapped so that the constructor only ever throws
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so the list handed out by getItemsList cannot be
         // modified by callers.
         if ((mutable_bitField0_1 & 32) == 32) {
            this.items = Collections.unmodifiableList(this.items);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor12();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable12().ensureFieldAccessorsInitialized(ConfigSnapshot.class, RecordBuilder.class);
   }

   public Parser<ConfigSnapshot> getParserForType() {
      return PARSER;
   }

   public boolean hasLabel() {
      return (this.presenceBits & 1) == 1;
   }

   /**
    * Decodes the stored ByteString on first call and caches the String only when the bytes are
    * valid UTF-8, so invalid input is decoded again on every call.
    */
   public String getLabel() {
      Object ref = this.title;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.title = s;
         }

         return s;
      }
   }

   /**
    * Encodes a cached String once and keeps the ByteString, which writeTo and getSerializedSize
    * then reuse.
    */
   public ByteString getLabelBytes() {
      Object ref = this.title;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.title = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasSource() {
      return (this.presenceBits & 2) == 2;
   }

   public String getSource() {
      Object ref = this.summary;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.summary = s;
         }

         return s;
      }
   }

   public ByteString getSourceBytes() {
      Object ref = this.summary;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.summary = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Reports bit 4, the presence of the header field returned by getPrimary.
    */
   public boolean hasEnabled() {
      return (this.presenceBits & 4) == 4;
   }

   public TraceRecord getPrimary() {
      return this.header;
   }

   public TraceRecordOrBuilder getPrimaryOrBuilder() {
      return this.header;
   }

   public boolean hasBackup() {
      return (this.presenceBits & 8) == 8;
   }

   public TraceRecord getBackup() {
      return this.footer;
   }

   public TraceRecordOrBuilder getBackupOrBuilder() {
      return this.footer;
   }

   public boolean hasDetail() {
      return (this.presenceBits & 16) == 16;
   }

   public EntityList getDetail() {
      return this.status;
   }

   /**
    * Returns the same status object as getDetail, typed as a read-only view.
    */
   public DualListMessageOrBuilder getExtra() {
      return this.status;
   }

   public List<KeyValueMessage> getItemsList() {
      return this.items;
   }

   public List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList() {
      return this.items;
   }

   public int getItemsCount() {
      return this.items.size();
   }

   public KeyValueMessage getItems(int index) {
      return this.items.get(index);
   }

   public KeyValueMessageOrBuilder getItemsOrBuilder(int index) {
      return this.items.get(index);
   }

   /**
    * Sets the defaults that unset fields report: empty strings, the nested types' default
    * instances and an empty item list.
    */
   private void initFields() {
      this.title = "";
      this.summary = "";
      this.header = TraceRecord.getDefaultInstance();
      this.footer = TraceRecord.getDefaultInstance();
      this.status = EntityList.getDefaultInstance();
      this.items = Collections.emptyList();
   }

   /**
    * Requires summary, header, footer and status to be present, and requires the nested header,
    * footer, status and each item to report themselves initialized; title is optional. The verdict
    * is cached in memoizedIsInitialized.
    */
   public final boolean isInitialized() {
      int mutable_bitField0_ = AgentState.controlFlag;
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else if (!this.hasSource()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasEnabled()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasBackup()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasDetail()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.getPrimary().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.getBackup().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.getDetail().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         for(int i = 0; i < this.getItemsCount(); ++i) {
            if (!this.getItems(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            if (mutable_bitField0_ != 0) {
               break;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Emits the present fields in ascending field-number order, then the items, then the unknown
    * fields; this is the same order and content that getSerializedSize sums.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      int mutable_bitField0_ = AgentState.controlFlag;
      // Computes and caches the size before any bytes are written; the return value itself is not
      // used here.
      this.getSerializedSize();
      if ((this.presenceBits & 1) == 1) {
         output.writeBytes(1, this.getLabelBytes());
      }

      if ((this.presenceBits & 2) == 2) {
         output.writeBytes(2, this.getSourceBytes());
      }

      if ((this.presenceBits & 4) == 4) {
         output.writeMessage(3, this.header);
      }

      if ((this.presenceBits & 8) == 8) {
         output.writeMessage(4, this.footer);
      }

      if ((this.presenceBits & 16) == 16) {
         output.writeMessage(5, this.status);
      }

      // Each element goes out as its own length-delimited field 6 entry, so a list of three items
      // yields three tags of 50.
      for(int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(6, this.items.get(i));
         if (mutable_bitField0_ != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Sums tag, length prefix and payload for each present field; for example a title of "ab" adds
    * computeBytesSize(1, ...) = 1 tag byte + 1 length byte + 2 bytes = 4.
    */
   public int getSerializedSize() {
      int mutable_bitField0_ = AgentState.controlFlag;
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getLabelBytes());
         }

         if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getSourceBytes());
         }

         if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.header);
         }

         if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.footer);
         }

         if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(5, this.status);
         }

         for(int i = 0; i < this.items.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(6, this.items.get(i));
            if (mutable_bitField0_ != 0) {
               break;
            }
         }

         // Unknown fields kept from parsing are counted so that re-serializing reproduces them.
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * All parseFrom overloads delegate to PARSER; the overloads that take a registry pass it on for
    * extension lookup.
    */
   public static ConfigSnapshot parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ConfigSnapshot)PARSER.parseFrom(data);
   }

   public static ConfigSnapshot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ConfigSnapshot)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ConfigSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ConfigSnapshot)PARSER.parseFrom(data);
   }

   public static ConfigSnapshot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ConfigSnapshot)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ConfigSnapshot parseFrom(InputStream input) throws IOException {
      return (ConfigSnapshot)PARSER.parseFrom(input);
   }

   public static ConfigSnapshot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ConfigSnapshot)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Expects a varint length prefix before the message bytes, as produced by writing delimited
    * messages.
    */
   public static ConfigSnapshot parseDelimitedFrom(InputStream input) throws IOException {
      return (ConfigSnapshot)PARSER.parseDelimitedFrom(input);
   }

   public static ConfigSnapshot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ConfigSnapshot)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static ConfigSnapshot parseFrom(CodedInputStream input) throws IOException {
      return (ConfigSnapshot)PARSER.parseFrom(input);
   }

   public static ConfigSnapshot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ConfigSnapshot)PARSER.parseFrom(input, extensionRegistry);
   }

   public static RecordBuilder newBuilder() {
      return RecordBuilder.createInstance();
   }

   public RecordBuilder newBuilderTyped() {
      return newBuilder();
   }

   /**
    * Starts from an empty builder and copies the prototype's fields into it via absorb.
    */
   public static RecordBuilder newBuilder(ConfigSnapshot prototype) {
      return newBuilder().absorb(prototype);
   }

   public RecordBuilder toBuilderTyped() {
      return newBuilder(this);
   }

   /**
    * The parent lets a nested builder notify the enclosing builder when it changes.
    */
   protected RecordBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
      return new RecordBuilder(parent, null);
   }

   @Override
   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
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
    * The BuilderTag parameter only selects this overload; parsing is done by the private stream
    * constructor.
    */
   ConfigSnapshot(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   ConfigSnapshot(GeneratedMessage.Builder builder, BuilderTag tag) {
      this(builder);
   }

   /**
    * These package-level setters write fields directly; writeTo and getSerializedSize emit a
    * singular field only when its bit is set, so a value assigned without setPresenceBits is left
    * out of the wire form.
    */
   static Object setTitle(ConfigSnapshot message, Object value) {
      return message.title = value;
   }

   static Object setSummary(ConfigSnapshot message, Object value) {
      return message.summary = value;
   }

   static TraceRecord setHeader(ConfigSnapshot message, TraceRecord value) {
      return message.header = value;
   }

   static TraceRecord setFooter(ConfigSnapshot message, TraceRecord value) {
      return message.footer = value;
   }

   static EntityList setStatus(ConfigSnapshot message, EntityList value) {
      return message.status = value;
   }

   static List setItems(ConfigSnapshot message, List value) {
      return message.items = value;
   }

   static int setPresenceBits(ConfigSnapshot message, int value) {
      return message.presenceBits = value;
   }

   /**
    * Returns the stored reference without conversion, so callers receive either a String or a
    * ByteString.
    */
   static Object getTitleRef(ConfigSnapshot message) {
      return message.title;
   }

   static Object getSummaryRef(ConfigSnapshot message) {
      return message.summary;
   }

   static List getItemsField(ConfigSnapshot message) {
      return message.items;
   }

   static boolean useFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   static {
      // Runs after defaultInstance is constructed, because static initializers execute in textual
      // order, giving the shared default instance its empty field values.
      defaultInstance.initFields();
   }
}
