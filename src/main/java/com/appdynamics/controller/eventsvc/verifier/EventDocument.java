/*
 * Holds one event record as an immutable protocol buffer message with fifteen fields: strings, an
 * enum, numbers, booleans, a nested StringPair message and three repeated string lists. The stream
 * constructor decodes bytes. It records each singular field it reads as a bit in bitField0_,
 * freezes the lists it built, and keeps unrecognized fields so they can be written again.
 * getSerializedSize and writeTo walk the same present fields in field-number order, and the size
 * is memoized. String fields are stored as either String or ByteString and converted lazily by
 * their getters, while static package-level accessors set raw fields and the presence mask
 * directly.
 */
package com.appdynamics.controller.eventsvc.verifier;

import com.appdynamics.controller.eventsvc.verifier.DTO.DocType;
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
import com.google.protobuf.Descriptors.Descriptor;

public final class EventDocument extends GeneratedMessage implements CriteriaOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Fields this class does not recognize, taken from the input or the builder; writeTo emits them
    * after the known fields and getSerializedSize counts them.
    */
   private final UnknownFieldSet unknownFields;
   /**
    * Presence mask for singular fields: 1 name, 2 description, 4 source, 8 docType, 16 category,
    * 32 priority, 64 metadata, 128 timestamp, 256 flagged, 512 summary, 1024 enabled, 2048
    * sequence. Repeated lists have no bit here, and a field whose bit is clear is neither written
    * nor counted in the size, whatever value it holds.
    */
   private int bitField0_;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a UTF-8 ByteString; the getters switch between the two forms and
    * keep whichever was last produced. Description, source, category and summary work the same
    * way.
    */
   private Object name;
   public static final int DESCRIPTION_FIELD_NUMBER = 2;
   private Object description;
   public static final int SOURCE_FIELD_NUMBER = 3;
   private Object source;
   public static final int DOC_TYPE_FIELD_NUMBER = 4;
   private DTO.DocType docType;
   public static final int CATEGORY_FIELD_NUMBER = 5;
   private Object category;
   public static final int PRIORITY_FIELD_NUMBER = 6;
   private int priority;
   public static final int METADATA_FIELD_NUMBER = 7;
   private StringPair metadata;
   public static final int TIMESTAMP_FIELD_NUMBER = 8;
   private long timestamp;
   public static final int TAGS_FIELD_NUMBER = 9;
   /**
    * Starts as the shared empty list; parsing swaps in a fresh list for the first element and
    * wraps it unmodifiable at the end.
    */
   private LazyStringList tags;
   public static final int FLAGGED_FIELD_NUMBER = 10;
   private boolean flagged;
   public static final int LABELS_FIELD_NUMBER = 11;
   private LazyStringList labels;
   public static final int ATTACHMENTS_FIELD_NUMBER = 12;
   private LazyStringList attachments;
   public static final int SUMMARY_FIELD_NUMBER = 13;
   private Object summary;
   public static final int ENABLED_FIELD_NUMBER = 14;
   private boolean enabled;
   public static final int SEQUENCE_FIELD_NUMBER = 15;
   private long sequence;
   /**
    * Cache for isInitialized: -1 not yet checked, 0 a required field is missing, 1 complete.
    */
   private byte memoizedIsInitialized;
   /**
    * Byte count cached by getSerializedSize; -1 until it is first computed.
    */
   private int memoizedSerializedSize;
   public static Parser<EventDocument> PARSER = new DifferenceReportParser();
   /**
    * Built without field values; the static block near the end of the class gives it its defaults,
    * and it runs after this field and PARSER have been assigned.
    */
   private static final EventDocument DEFAULT_INSTANCE = new EventDocument(true);

   /**
    * Copies only the builder's unknown fields; every field value and bitField0_ keep Java defaults
    * (null, 0, false) until assigned afterwards, for example through the static set methods below.
    */
   private EventDocument(GeneratedMessage.Builder<?> builder) {
      super((GeneratedMessage.Builder)builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Called only for DEFAULT_INSTANCE; initFields in the static block supplies its field values.
    */
   private EventDocument(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static EventDocument getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public EventDocument getDefaultInstanceValue() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tag/value pairs until tag 0 (end of input) or until parseUnknownField declines a tag,
    * such as an end-group tag. A tag is the field number shifted left three bits, ORed with the
    * wire type: 10 is field 1 length-delimited, and 32 is field 4 as a varint. Fields start at the
    * initFields defaults, and a singular field that appears twice keeps its last value.
    */
   private EventDocument(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Read once, so the whole parse follows a single setting.
      int mode = AgentState.mode;
      this.initFields();
      // Local flags for repeated lists that received a fresh mutable list during this parse: 256
      // tags, 1024 labels, 2048 attachments. These are separate from the bits in bitField0_.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if (done) {
               // Returning inside the try still runs the finally block, which freezes the lists
               // and builds the unknown fields.
               return;
            }

            int tag = input.readTag();
            // when mode is non-zero, each case falls through into the next one and the loop ends after one pass
            switch(tag) {
            case 0:
               done = true;
               if (mode == 0) {
                  break;
               }
            default:
               // A false result means parsing should stop at this tag; done ends the loop on the
               // next pass.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  break;
               }

               done = true;
               if (mode == 0) {
                  break;
               }
            case 10:
               this.bitField0_ |= 1;
               this.name = input.readBytes();
               if (mode == 0) {
                  break;
               }
            case 18:
               this.bitField0_ |= 2;
               this.description = input.readBytes();
               if (mode == 0) {
                  break;
               }
            case 26:
               this.bitField0_ |= 4;
               this.source = input.readBytes();
               if (mode == 0) {
                  break;
               }
            case 32:
               // A number DocType does not define is kept as unknown field 4 instead of being
               // dropped, so it survives re-serialization, and hasDocType stays false.
               int rawValue = input.readEnum();
               DocType value = DocType.valueOf(rawValue);
               if (value == null) {
                  unknownFields.mergeVarintField(4, rawValue);
                  if (mode == 0) {
                     break;
                  }
               }

               this.bitField0_ |= 8;
               this.docType = value;
               if (mode == 0) {
                  break;
               }
            case 42:
               this.bitField0_ |= 16;
               this.category = input.readBytes();
               if (mode == 0) {
                  break;
               }
            case 48:
               this.bitField0_ |= 32;
               this.priority = input.readInt32();
               if (mode == 0) {
                  break;
               }
            case 58:
               // A second metadata occurrence is merged into the first one instead of replacing
               // it, as protobuf does for embedded messages; the merged result is built partially,
               // without a required-field check.
               CredentialsBuilder subBuilder = null;
               if ((this.bitField0_ & 64) == 64) {
                  subBuilder = this.metadata.toBuilderTyped();
               }

               this.metadata = (StringPair)input.readMessage(StringPair.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeCredentials(this.metadata);
                  this.metadata = subBuilder.buildPartial();
               }

               this.bitField0_ |= 64;
               if (mode == 0) {
                  break;
               }
            case 64:
               this.bitField0_ |= 128;
               this.timestamp = input.readInt64();
               if (mode == 0) {
                  break;
               }
            case 74:
               // On the first tags element, the shared empty default is replaced by a new list
               // before anything is added; the later checks for labels and attachments do the
               // same.
               if ((mutable_bitField0_ & 256) != 256) {
                  this.tags = new LazyStringArrayList();
                  mutable_bitField0_ |= 256;
               }

               this.tags.add(input.readBytes());
               if (mode == 0) {
                  break;
               }
            case 80:
               this.bitField0_ |= 256;
               this.flagged = input.readBool();
               if (mode == 0) {
                  break;
               }
            case 90:
               if ((mutable_bitField0_ & 1024) != 1024) {
                  this.labels = new LazyStringArrayList();
                  mutable_bitField0_ |= 1024;
               }

               this.labels.add(input.readBytes());
               if (mode == 0) {
                  break;
               }
            case 98:
               if ((mutable_bitField0_ & 2048) != 2048) {
                  this.attachments = new LazyStringArrayList();
                  mutable_bitField0_ |= 2048;
               }

               this.attachments.add(input.readBytes());
               if (mode == 0) {
                  break;
               }
            case 106:
               this.bitField0_ |= 512;
               this.summary = input.readBytes();
               if (mode == 0) {
                  break;
               }
            case 112:
               this.bitField0_ |= 1024;
               this.enabled = input.readBool();
               if (mode == 0) {
                  break;
               }
            case 120:
               this.bitField0_ |= 2048;
               this.sequence = input.readInt64();
            }
         } while(mode == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so callers can see what was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are rethrown as InvalidProtocolBufferException, carrying the same
         // partial message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike. A list is wrapped only if this parse created it,
         // so the shared empty default is left as it is.
         if ((mutable_bitField0_ & 256) == 256) {
            this.tags = new UnmodifiableLazyStringList(this.tags);
         }

         if ((mutable_bitField0_ & 1024) == 1024) {
            this.labels = new UnmodifiableLazyStringList(this.labels);
         }

         if ((mutable_bitField0_ & 2048) == 2048) {
            this.attachments = new UnmodifiableLazyStringList(this.attachments);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptor getDescriptor() {
      return VerifierProto.getSecondDescriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      // Reflection accessors for this type come from VerifierProto's table and are bound to this
      // class and EventMessageBuilder.
      return VerifierProto.getSecondAccessorTable().ensureFieldAccessorsInitialized(EventDocument.class, EventMessageBuilder.class);
   }

   public Parser<EventDocument> getParserForType() {
      return PARSER;
   }

   public boolean hasName() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * Decodes stored bytes on demand. The String is cached only when the bytes are valid UTF-8, so
    * invalid input is decoded again on every call and its original bytes are kept for
    * serialization.
    */
   public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.name = s;
         }

         return s;
      }
   }

   /**
    * Encodes a cached String to UTF-8 and stores the ByteString in its place, so writeTo and
    * getSerializedSize reuse those bytes.
    */
   public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasDescription() {
      return (this.bitField0_ & 2) == 2;
   }

   /**
    * Same lazy decoding as getName, applied to the description field.
    */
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

   public boolean hasSource() {
      return (this.bitField0_ & 4) == 4;
   }

   public String getSource() {
      Object ref = this.source;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.source = s;
         }

         return s;
      }
   }

   public ByteString getSourceBytes() {
      Object ref = this.source;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.source = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasDocType() {
      return (this.bitField0_ & 8) == 8;
   }

   /**
    * Returns DocType.event when absent, because initFields sets that value; hasDocType tells an
    * absent value from an explicit one.
    */
   public DocType getDocType() {
      return this.docType;
   }

   public boolean hasCategory() {
      return (this.bitField0_ & 16) == 16;
   }

   public String getCategory() {
      Object ref = this.category;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.category = s;
         }

         return s;
      }
   }

   public ByteString getCategoryBytes() {
      Object ref = this.category;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.category = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasPriority() {
      return (this.bitField0_ & 32) == 32;
   }

   public int getPriority() {
      return this.priority;
   }

   public boolean hasMetadata() {
      return (this.bitField0_ & 64) == 64;
   }

   /**
    * Not null after parsing or on the default instance: an absent value is StringPair's default
    * instance, so check hasMetadata for presence.
    */
   public StringPair getMetadata() {
      return this.metadata;
   }

   public CredentialsOrBuilder getMetadataOrBuilder() {
      return this.metadata;
   }

   public boolean hasTimestamp() {
      return (this.bitField0_ & 128) == 128;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   /**
    * Returns the stored list itself, which is unmodifiable after parsing; if the parse read no
    * tags, it is the shared empty list.
    */
   public List<String> getTagsList() {
      return this.tags;
   }

   public int getTagsCount() {
      return this.tags.size();
   }

   /**
    * The cast relies on LazyStringList.get returning a String, decoding stored bytes when needed;
    * an out-of-range index throws.
    */
   public String getTags(int index) {
      return (String)this.tags.get(index);
   }

   public ByteString getTagsBytes(int index) {
      return this.tags.getByteString(index);
   }

   public boolean hasFlagged() {
      return (this.bitField0_ & 256) == 256;
   }

   public boolean getFlagged() {
      return this.flagged;
   }

   public List<String> getLabelsList() {
      return this.labels;
   }

   public int getLabelsCount() {
      return this.labels.size();
   }

   public String getLabels(int index) {
      return (String)this.labels.get(index);
   }

   public ByteString getLabelsBytes(int index) {
      return this.labels.getByteString(index);
   }

   public List<String> getAttachmentsList() {
      return this.attachments;
   }

   public int getAttachmentsCount() {
      return this.attachments.size();
   }

   public String getAttachments(int index) {
      return (String)this.attachments.get(index);
   }

   public ByteString getAttachmentsBytes(int index) {
      return this.attachments.getByteString(index);
   }

   public boolean hasSummary() {
      return (this.bitField0_ & 512) == 512;
   }

   public String getSummary() {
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

   public ByteString getSummaryBytes() {
      Object ref = this.summary;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.summary = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasEnabled() {
      return (this.bitField0_ & 1024) == 1024;
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   public boolean hasSequence() {
      return (this.bitField0_ & 2048) == 2048;
   }

   public long getSequence() {
      return this.sequence;
   }

   /**
    * Sets protobuf default values so that absent fields read as these. bitField0_ is not touched,
    * so the has-methods stay false.
    */
   private void initFields() {
      this.name = "";
      this.description = "";
      this.source = "";
      this.docType = DocType.event;
      this.category = "";
      this.priority = 0;
      this.metadata = StringPair.getDefaultInstance();
      this.timestamp = 0L;
      this.tags = LazyStringArrayList.EMPTY;
      this.flagged = false;
      this.labels = LazyStringArrayList.EMPTY;
      this.attachments = LazyStringArrayList.EMPTY;
      this.summary = "";
      this.enabled = false;
      this.sequence = 0L;
   }

   /**
    * Required: name, description, source, docType, category, priority, metadata, timestamp and
    * summary. Flagged, enabled, sequence and the three lists are optional. The metadata message
    * must itself report initialized, and the result is memoized on the first call.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else if (!this.hasName()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasDescription()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasSource()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasDocType()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasCategory()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasPriority()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasMetadata()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasTimestamp()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasSummary()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.getMetadata().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes in field-number order. Each repeated element is written as its own tagged entry, and
    * unknown fields come last.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      int mode = AgentState.mode;
      // Computes and memoizes the sizes before any bytes are written; the returned value is not
      // used here.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.getNameBytes());
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeBytes(2, this.getDescriptionBytes());
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeBytes(3, this.getSourceBytes());
      }

      if ((this.bitField0_ & 8) == 8) {
         // Writes the enum's wire number, not its Java ordinal.
         output.writeEnum(4, this.docType.getNumber());
      }

      if ((this.bitField0_ & 16) == 16) {
         output.writeBytes(5, this.getCategoryBytes());
      }

      if ((this.bitField0_ & 32) == 32) {
         output.writeInt32(6, this.priority);
      }

      if ((this.bitField0_ & 64) == 64) {
         output.writeMessage(7, this.metadata);
      }

      if ((this.bitField0_ & 128) == 128) {
         output.writeInt64(8, this.timestamp);
      }

      int i;
      for(i = 0; i < this.tags.size(); ++i) {
         output.writeBytes(9, this.tags.getByteString(i));
         if (mode != 0) {
            break;
         }
      }

      if ((this.bitField0_ & 256) == 256) {
         output.writeBool(10, this.flagged);
      }

      for(i = 0; i < this.labels.size(); ++i) {
         output.writeBytes(11, this.labels.getByteString(i));
         if (mode != 0) {
            break;
         }
      }

      for(i = 0; i < this.attachments.size(); ++i) {
         output.writeBytes(12, this.attachments.getByteString(i));
         if (mode != 0) {
            break;
         }
      }

      if ((this.bitField0_ & 512) == 512) {
         output.writeBytes(13, this.getSummaryBytes());
      }

      if ((this.bitField0_ & 1024) == 1024) {
         output.writeBool(14, this.enabled);
      }

      if ((this.bitField0_ & 2048) == 2048) {
         output.writeInt64(15, this.sequence);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Adds each present field's tag, length prefix and payload. For example, a name of "abc" costs
    * 1 tag byte + 1 length byte + 3 data bytes = 5.
    */
   public int getSerializedSize() {
      int mode = AgentState.mode;
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getDescriptionBytes());
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.getSourceBytes());
         }

         if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeEnumSize(4, this.docType.getNumber());
         }

         if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, this.getCategoryBytes());
         }

         if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(6, this.priority);
         }

         if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeMessageSize(7, this.metadata);
         }

         if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeInt64Size(8, this.timestamp);
         }

         int dataSize = 0;

         for(int i = 0; i < this.tags.size(); ++i) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(i));
            if (mode != 0) {
               break;
            }
         }

         size += dataSize;
         // Each tags element also needs its tag, 74 for field 9, which fits in one varint byte.
         // For example, tags ["ab","c"] give data sizes 3 + 2 = 5, plus 2 tag bytes = 7.
         size += 1 * this.getTagsList().size();
         if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeBoolSize(10, this.flagged);
         }

         dataSize = 0;

         int i;
         for(i = 0; i < this.labels.size(); ++i) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.labels.getByteString(i));
            if (mode != 0) {
               break;
            }
         }

         size += dataSize;
         // The labels tag is 90 (field 11, length-delimited), also a single byte per element.
         size += 1 * this.getLabelsList().size();
         dataSize = 0;

         for(i = 0; i < this.attachments.size(); ++i) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.attachments.getByteString(i));
            if (mode != 0) {
               break;
            }
         }

         size += dataSize;
         // The attachments tag is 98 (field 12, length-delimited), again one byte per element.
         size += 1 * this.getAttachmentsList().size();
         if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeBytesSize(13, this.getSummaryBytes());
         }

         if ((this.bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeBoolSize(14, this.enabled);
         }

         if ((this.bitField0_ & 2048) == 2048) {
            size += CodedOutputStream.computeInt64Size(15, this.sequence);
         }

         // Unknown fields kept from parsing count toward the size, which keeps it matching what
         // writeTo emits.
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      // Java serialization is handed to GeneratedMessage's replacement form instead of writing
      // this object's fields directly.
      return super.writeReplace();
   }

   /**
    * Each parseFrom overload delegates to PARSER; malformed input surfaces as
    * InvalidProtocolBufferException.
    */
   public static EventDocument parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (EventDocument)PARSER.parseFrom(data);
   }

   public static EventDocument parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (EventDocument)PARSER.parseFrom(data, extensionRegistry);
   }

   public static EventDocument parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (EventDocument)PARSER.parseFrom(data);
   }

   public static EventDocument parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (EventDocument)PARSER.parseFrom(data, extensionRegistry);
   }

   public static EventDocument parseFrom(InputStream input) throws IOException {
      return (EventDocument)PARSER.parseFrom(input);
   }

   public static EventDocument parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (EventDocument)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then that many bytes, so several messages can sit back to
    * back in one stream.
    */
   public static EventDocument parseDelimitedFrom(InputStream input) throws IOException {
      return (EventDocument)PARSER.parseDelimitedFrom(input);
   }

   public static EventDocument parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (EventDocument)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static EventDocument parseFrom(CodedInputStream input) throws IOException {
      return (EventDocument)PARSER.parseFrom(input);
   }

   public static EventDocument parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (EventDocument)PARSER.parseFrom(input, extensionRegistry);
   }

   public static EventMessageBuilder newBuilder() {
      return EventMessageBuilder.createBuilder();
   }

   public EventMessageBuilder newBuilderForType2() {
      return newBuilder();
   }

   /**
    * Starts an empty builder and merges the prototype's fields into it.
    */
   public static EventMessageBuilder newBuilder(EventDocument prototype) {
      return newBuilder().mergeEvent(prototype);
   }

   public EventMessageBuilder createBuilderFromThis() {
      return newBuilder(this);
   }

   /**
    * Creates a builder tied to a parent, for when this message is edited as part of another
    * message's builder.
    */
   protected EventMessageBuilder newBuilder(BuilderParent parent) {
      EventMessageBuilder builder = new EventMessageBuilder(parent, null);
      return builder;
   }

   @Override
   protected Message.Builder newBuilderForType(BuilderParent parent) {
      return this.newBuilder(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.createBuilderFromThis();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.newBuilderForType2();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceValue();
   }

   static {
      // Runs after PARSER and DEFAULT_INSTANCE are assigned, so the default instance receives its
      // empty values here.
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Package-private route to the private stream constructor; the marker argument only selects
    * this overload.
    */
   EventDocument(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Exposes GeneratedMessage's alwaysUseFieldBuilders flag.
    */
   static boolean shouldUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   EventDocument(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   /**
    * Raw package-level write that does not touch bitField0_. has-methods, writeTo and
    * getSerializedSize only see the value once setBitField0 sets its bit too.
    */
   static Object setName(EventDocument message, Object value) {
      return message.name = value;
   }

   static Object setDescription(EventDocument message, Object value) {
      return message.description = value;
   }

   static Object setSource(EventDocument message, Object value) {
      return message.source = value;
   }

   static DocType setDocType(EventDocument message, DocType value) {
      return message.docType = value;
   }

   static Object setCategory(EventDocument message, Object value) {
      return message.category = value;
   }

   static int setPriority(EventDocument message, int value) {
      return message.priority = value;
   }

   static StringPair setMetadata(EventDocument message, StringPair value) {
      return message.metadata = value;
   }

   static long setTimestamp(EventDocument message, long value) {
      return message.timestamp = value;
   }

   static LazyStringList setTags(EventDocument message, LazyStringList value) {
      return message.tags = value;
   }

   static boolean setFlagged(EventDocument message, boolean value) {
      return message.flagged = value;
   }

   static LazyStringList setLabels(EventDocument message, LazyStringList value) {
      return message.labels = value;
   }

   static LazyStringList setAttachments(EventDocument message, LazyStringList value) {
      return message.attachments = value;
   }

   static Object setSummary(EventDocument message, Object value) {
      return message.summary = value;
   }

   static boolean setEnabled(EventDocument message, boolean value) {
      return message.enabled = value;
   }

   static long setSequence(EventDocument message, long value) {
      return message.sequence = value;
   }

   /**
    * Replaces the whole presence mask; the bit for each field is listed at the bitField0_ field.
    */
   static int setBitField0(EventDocument message, int value) {
      return message.bitField0_ = value;
   }

   /**
    * Returns the raw stored Object, which may be either a String or a ByteString.
    */
   static Object getName(EventDocument message) {
      return message.name;
   }

   static Object getDescription(EventDocument message) {
      return message.description;
   }

   static Object getSource(EventDocument message) {
      return message.source;
   }

   static Object getCategory(EventDocument message) {
      return message.category;
   }

   /**
    * Returns the list as stored, without copying or wrapping it.
    */
   static LazyStringList getTags(EventDocument message) {
      return message.tags;
   }

   static LazyStringList getLabels(EventDocument message) {
      return message.labels;
   }

   static LazyStringList getAttachments(EventDocument message) {
      return message.attachments;
   }

   static Object getSummary(EventDocument message) {
      return message.summary;
   }
}
