/*
 * Immutable protobuf message with six optional scalar fields (five strings and one boolean) plus a
 * repeated list of key/value messages. The stream constructor fills the fields tag by tag, records
 * in presenceBits which optional ones arrived, and keeps unrecognized fields so they are written
 * out again. Each string field holds either a String or a ByteString and switches lazily to
 * whichever form a caller asks for. The required-field check and the serialized size are computed
 * once and memoized. Static package-level accessors let same-package code read and assign the raw
 * fields directly.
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

public final class EntityConfig extends GeneratedMessage implements EntityConfigOrBuilder {
   /**
    * Shared empty message returned by getDefaultInstance; it is built once in the static block
    * with default field values and no presence bits set.
    */
   private static final EntityConfig defaultInstance;
   private final UnknownFieldSet unknownFields;
   /**
    * Used by every static parseFrom and parseDelimitedFrom overload and returned by
    * getParserForType.
    */
   public static Parser<EntityConfig> PARSER = new EntityConfigParser();
   /**
    * One bit per optional field: 1 name, 2 title, 4 enabled, 8 description, 16 label, 32 key. The
    * entries list has no bit; it is judged by its size.
    */
   private int presenceBits;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString, and the getters convert it and cache the other form;
    * title, description, label and key work the same way.
    */
   private Object name;
   public static final int TITLE_FIELD_NUMBER = 2;
   private Object title;
   public static final int ENABLED_FIELD_NUMBER = 3;
   private boolean enabled;
   public static final int DESCRIPTION_FIELD_NUMBER = 4;
   private Object description;
   public static final int LABEL_FIELD_NUMBER = 5;
   private Object label;
   public static final int KEY_FIELD_NUMBER = 6;
   private Object key;
   public static final int ENTRIES_FIELD_NUMBER = 7;
   private List<KeyValueMessage> entries;
   /**
    * -1 means not yet checked, 0 means the check failed, 1 means it passed.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Stays -1 until getSerializedSize first computes the size.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      // The noInit constructor sets only the empty unknown-field set, so initFields must follow to
      // give the strings and the list their defaults instead of null.
      defaultInstance = new EntityConfig(true);
      defaultInstance.initFields();
   }

   /**
    * Used when building from a builder; only the builder's unknown fields are taken here, and
    * initFields is not called.
    */
   private EntityConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   private EntityConfig(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static EntityConfig getDefaultInstance() {
      return defaultInstance;
   }

   public EntityConfig getDefaultInstanceTyped() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until end of input or an end-group tag. Each known tag is the field number shifted
    * left three bits, joined with the wire type: 24 = (3 << 3) | 0 is field 3 as a varint bool,
    * and 58 = (7 << 3) | 2 is a length-delimited entries message.
    */
   private EntityConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      int controlFlag = AgentState.controlFlag;
      // Defaults come first, so fields missing from the input read as empty strings, false and an
      // empty list.
      this.initFields();
      // Records whether entries is a private ArrayList yet, because the default empty list cannot
      // be added to.
      boolean entriesMutable = false;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;
         // With the control flag at zero every case continues, so each pass of the loop handles
         // exactly one tag until done is set.
         do {
            if (done) {
               return;
            }
            int tag = input.readTag();
            // a case only falls through into the next one when the control flag is set
            switch(tag) {
            // readTag returns 0 at end of input, which ends parsing normally.
            case 0:
               done = true;
               if (controlFlag == 0) {
                  continue;
               }
            default:
               // An unrecognized tag is kept in the unknown-field set so writeTo can emit it
               // again; a false result means an end-group tag, which also stops parsing.
               if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  continue;
               }
               done = true;
               if (controlFlag == 0) {
                  continue;
               }
            case 10:
               this.presenceBits |= 1;
               // Stored as raw bytes; getName decodes them on first use.
               this.name = input.readBytes();
               if (controlFlag == 0) {
                  continue;
               }
            case 18:
               this.presenceBits |= 2;
               this.title = input.readBytes();
               if (controlFlag == 0) {
                  continue;
               }
            case 24:
               this.presenceBits |= 4;
               this.enabled = input.readBool();
               if (controlFlag == 0) {
                  continue;
               }
            case 34:
               this.presenceBits |= 8;
               this.description = input.readBytes();
               if (controlFlag == 0) {
                  continue;
               }
            case 42:
               this.presenceBits |= 16;
               this.label = input.readBytes();
               if (controlFlag == 0) {
                  continue;
               }
            case 50:
               this.presenceBits |= 32;
               this.key = input.readBytes();
               if (controlFlag == 0) {
                  continue;
               }
            // Repeated field: each occurrence appends one parsed KeyValueMessage, so two tag-58
            // records give a two-element list.
            case 58:
               if (!entriesMutable) {
                  this.entries = new ArrayList();
                  entriesMutable = true;
               }

               this.entries.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
            }
         } while (controlFlag == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so a caller merging from the stream can keep what
         // was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Any other I/O failure is rewrapped as the protobuf exception type and also carries the
         // partial message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs after success and failure alike, so the entries list is unmodifiable once parsed
         // and the unknown fields are always set.
         if (entriesMutable) {
            this.entries = Collections.unmodifiableList(this.entries);
         }

         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor27();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable27().ensureFieldAccessorsInitialized(EntityConfig.class, RecordBuilder2.class);
   }

   public Parser<EntityConfig> getParserForType() {
      return PARSER;
   }

   /**
    * Presence is a bit test, not a value test: a name read from input as an empty string still
    * reports true.
    */
   public boolean hasName() {
      return (this.presenceBits & 1) == 1;
   }

   /**
    * Decodes the stored bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
    * Invalid bytes are decoded again on each call, and the original bytes stay in place for
    * re-serialization.
    */
   public String getName() {
      Object value = this.name;
      if (value instanceof String) {
         return (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.name = text;
         }

         return text;
      }
   }

   /**
    * The inverse of getName: it encodes a stored String once and replaces it with the ByteString,
    * so writeTo and getSerializedSize do not encode it again.
    */
   public ByteString getNameBytes() {
      Object value = this.name;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.name = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   public boolean hasTitle() {
      return (this.presenceBits & 2) == 2;
   }

   public String getTitle() {
      Object value = this.title;
      if (value instanceof String) {
         return (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.title = text;
         }

         return text;
      }
   }

   public ByteString getTitleBytes() {
      Object value = this.title;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.title = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   public boolean hasEnabled() {
      return (this.presenceBits & 4) == 4;
   }

   /**
    * Returns false when the field is absent; use hasEnabled to tell absent apart from false.
    */
   public boolean getEnabled() {
      return this.enabled;
   }

   public boolean hasDescription() {
      return (this.presenceBits & 8) == 8;
   }

   public String getDescription() {
      Object value = this.description;
      if (value instanceof String) {
         return (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.description = text;
         }

         return text;
      }
   }

   public ByteString getDescriptionBytes() {
      Object value = this.description;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.description = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   public boolean hasLabel() {
      return (this.presenceBits & 16) == 16;
   }

   public String getLabel() {
      Object value = this.label;
      if (value instanceof String) {
         return (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.label = text;
         }

         return text;
      }
   }

   public ByteString getLabelBytes() {
      Object value = this.label;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.label = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   public boolean hasKey() {
      return (this.presenceBits & 32) == 32;
   }

   public String getKey() {
      Object value = this.key;
      if (value instanceof String) {
         return (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.key = text;
         }

         return text;
      }
   }

   public ByteString getKeyBytes() {
      Object value = this.key;
      if (value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.key = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   /**
    * Returns the stored list itself. After parsing with entries it is unmodifiable; otherwise it
    * is the immutable empty list or whatever list was assigned through setEntries.
    */
   public List<KeyValueMessage> getEntriesList() {
      return this.entries;
   }

   public List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList() {
      return this.entries;
   }

   public int getEntriesCount() {
      return this.entries.size();
   }

   /**
    * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
    */
   public KeyValueMessage getEntries(int index) {
      return this.entries.get(index);
   }

   public KeyValueMessageOrBuilder getEntriesOrBuilder(int index) {
      return this.entries.get(index);
   }

   /**
    * Sets every field to its protobuf default but leaves presenceBits untouched.
    */
   private void initFields() {
      this.name = "";
      this.title = "";
      this.enabled = false;
      this.description = "";
      this.label = "";
      this.key = "";
      this.entries = Collections.emptyList();
   }

   /**
    * Title, enabled and description must be present, and every entry must itself be initialized;
    * name, label and key are optional. The verdict is stored so later calls return it at once,
    * e.g. a message with title and description but no enabled value fails the second check and
    * stores 0.
    */
   public final boolean isInitialized() {
      int controlFlag = AgentState.controlFlag;
      byte initialized = this.memoizedIsInitialized;
      if (initialized != -1) {
         return initialized == 1;
      } else if (!this.hasTitle()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasEnabled()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasDescription()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         for(int i = 0; i < this.getEntriesCount(); ++i) {
            if (!this.getEntries(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            if (controlFlag != 0) {
               break;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Fields are written in field-number order, each only when its presence bit is set, then the
    * entries, then any preserved unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      int controlFlag = AgentState.controlFlag;
      // Computes and memoizes sizes first, because writeMessage prefixes each entry with its
      // length.
      this.getSerializedSize();
      if ((this.presenceBits & 1) == 1) {
         output.writeBytes(1, this.getNameBytes());
      }

      if ((this.presenceBits & 2) == 2) {
         output.writeBytes(2, this.getTitleBytes());
      }

      if ((this.presenceBits & 4) == 4) {
         output.writeBool(3, this.enabled);
      }

      if ((this.presenceBits & 8) == 8) {
         output.writeBytes(4, this.getDescriptionBytes());
      }

      if ((this.presenceBits & 16) == 16) {
         output.writeBytes(5, this.getLabelBytes());
      }

      if ((this.presenceBits & 32) == 32) {
         output.writeBytes(6, this.getKeyBytes());
      }

      int i = 0;

      while(i < this.entries.size()) {
         output.writeMessage(7, this.entries.get(i));
         ++i;
         if (controlFlag != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Mirrors writeTo field for field so the total matches the bytes written. Each field counts its
    * tag, length prefix and payload, e.g. a three-byte name adds 1 + 1 + 3 = 5.
    */
   public int getSerializedSize() {
      int controlFlag = AgentState.controlFlag;
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, this.getNameBytes());
         }

         if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getTitleBytes());
         }

         if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(3, this.enabled);
         }

         if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, this.getDescriptionBytes());
         }

         if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, this.getLabelBytes());
         }

         if ((this.presenceBits & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(6, this.getKeyBytes());
         }

         for(int i = 0; i < this.entries.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(7, this.entries.get(i));
            if (controlFlag != 0) {
               break;
            }
         }

         size += this.getUnknownFields().getSerializedSize();
         // Cached so later calls, including the one at the start of writeTo, skip the recount.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * The parseFrom overloads delegate to PARSER, which throws when required fields are missing
    * instead of returning a partial message.
    */
   public static EntityConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (EntityConfig)PARSER.parseFrom(data);
   }

   public static EntityConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (EntityConfig)PARSER.parseFrom(data, extensionRegistry);
   }

   public static EntityConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (EntityConfig)PARSER.parseFrom(data);
   }

   public static EntityConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (EntityConfig)PARSER.parseFrom(data, extensionRegistry);
   }

   public static EntityConfig parseFrom(InputStream input) throws IOException {
      return (EntityConfig)PARSER.parseFrom(input);
   }

   public static EntityConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (EntityConfig)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, so several messages can be read one after another from
    * one stream; returns null if the stream is already at its end.
    */
   public static EntityConfig parseDelimitedFrom(InputStream input) throws IOException {
      return (EntityConfig)PARSER.parseDelimitedFrom(input);
   }

   public static EntityConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (EntityConfig)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static EntityConfig parseFrom(CodedInputStream input) throws IOException {
      return (EntityConfig)PARSER.parseFrom(input);
   }

   public static EntityConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (EntityConfig)PARSER.parseFrom(input, extensionRegistry);
   }

   public static RecordBuilder2 newBuilder() {
      return RecordBuilder2.newBuilder();
   }

   public RecordBuilder2 newBuilderTyped() {
      return newBuilder();
   }

   /**
    * Returns a new builder pre-filled by merging the prototype's fields into it.
    */
   public static RecordBuilder2 newBuilderFrom(EntityConfig prototype) {
      return newBuilder().mergeRecord(prototype);
   }

   public RecordBuilder2 toBuilderTyped() {
      return newBuilderFrom(this);
   }

   /**
    * Creates a builder tied to a parent builder, for editing this message as a nested field.
    */
   protected RecordBuilder2 newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
      return new RecordBuilder2(parent, (BuilderTag)null);
   }

   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return this.newBuilderWithParent(parent);
   }

   public Message.Builder toBuilder() {
      return this.toBuilderTyped();
   }

   public Message.Builder newBuilderForType() {
      return this.newBuilderTyped();
   }

   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceTyped();
   }

   /**
    * Package-level entry point to the parsing constructor; the tag argument only sets this
    * signature apart.
    */
   EntityConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean shouldUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   /**
    * Package-level entry point to the builder constructor; the tag argument is ignored.
    */
   EntityConfig(GeneratedMessage.Builder builder, BuilderTag tag) {
      this(builder);
   }

   /**
    * These raw setters assign a field without touching presenceBits, which must be set separately
    * through setPresenceBits, and return the value they assigned.
    */
   static Object setName(EntityConfig config, Object value) {
      return config.name = value;
   }

   static Object setTitle(EntityConfig config, Object value) {
      return config.title = value;
   }

   static boolean setEnabled(EntityConfig config, boolean value) {
      return config.enabled = value;
   }

   static Object setDescription(EntityConfig config, Object value) {
      return config.description = value;
   }

   static Object setLabel(EntityConfig config, Object value) {
      return config.label = value;
   }

   static Object setKey(EntityConfig config, Object value) {
      return config.key = value;
   }

   static List setEntries(EntityConfig config, List value) {
      return config.entries = value;
   }

   /**
    * Replaces the whole bit set, so the caller must pass every bit it wants kept.
    */
   static int setPresenceBits(EntityConfig config, int value) {
      return config.presenceBits = value;
   }

   /**
    * These raw getters return the stored String or ByteString as it is, with no conversion or
    * caching.
    */
   static Object getNameObject(EntityConfig config) {
      return config.name;
   }

   static Object getTitleObject(EntityConfig config) {
      return config.title;
   }

   static Object getDescriptionObject(EntityConfig config) {
      return config.description;
   }

   static Object getLabelObject(EntityConfig config) {
      return config.label;
   }

   static Object getKeyObject(EntityConfig config) {
      return config.key;
   }

   static List getEntriesField(EntityConfig config) {
      return config.entries;
   }

   static boolean isUsingFieldBuilders() {
      return alwaysUseFieldBuilders;
   }
}
