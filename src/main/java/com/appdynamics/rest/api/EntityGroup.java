/*
 * Immutable protobuf message with an optional name (field 1), a repeated list of KeyValueMessage
 * items (field 2) and a repeated list of StringPairMessage children (field 3). Instances come from
 * the stream-parsing constructor, which the static parseFrom methods reach through PARSER, from a
 * ConfigurationBuilder through the builder constructor, or as the shared default instance. The
 * public accessors are named differently from the fields: getEntries* read items and getTags* read
 * children. The serialized size and the initialization check are each computed once and cached,
 * and writeTo computes the size before it writes anything.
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
import com.fenvetra.protocol.agent.util.Headers;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntityGroup extends GeneratedMessage implements NamedGroupOrBuilder {
   /**
    * Shared empty message, built without parsing and filled by initFields, so its name is the
    * empty string and both lists are empty.
    */
   private static final EntityGroup DEFAULT_INSTANCE;
   /**
    * Tags this class does not recognise are kept here so that writeTo and getSerializedSize emit
    * them again after the known fields.
    */
   private final UnknownFieldSet unknownFields;
   /**
    * Parser behind every static parseFrom and parseDelimitedFrom overload and getParserForType.
    */
   public static Parser<EntityGroup> PARSER = new PayloadParser();
   /**
    * Presence bits: only bit value 1 is used, marking that the name was set, and it drives
    * hasName, writeTo and getSerializedSize.
    */
   private int bitField;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Holds either a String or the raw ByteString read from the wire; getName and getNameBytes
    * convert it and cache the converted form here.
    */
   private Object name;
   public static final int ITEMS_FIELD_NUMBER = 2;
   private List<KeyValueMessage> items;
   public static final int CHILDREN_FIELD_NUMBER = 3;
   private List<StringPairMessage> children;
   /**
    * Cached isInitialized result: -1 means not yet computed, 0 means false and 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Cached getSerializedSize result; -1 means not yet computed.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      DEFAULT_INSTANCE = new EntityGroup(true);
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Takes the builder's unknown field set; the superclass constructor handles the rest of the
    * builder state.
    */
   private EntityGroup(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * The boolean is not read; this private constructor is used only for DEFAULT_INSTANCE, with
    * empty unknown fields, and initFields then sets the field defaults.
    */
   private EntityGroup(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static EntityGroup getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public EntityGroup getDefaultInstanceTyped() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until readTag returns 0 at end of input or an unknown field cannot be parsed. A
    * tag is (field number << 3) | wire type, so 10, 18 and 26 are fields 1, 2 and 3 as
    * length-delimited values (wire type 2); for example 2 << 3 | 2 = 18. Any other tag goes to the
    * unknown field set.
    */
   private EntityGroup(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      super();
      int flag = Headers.flag;
      // Defaults are set first so fields absent from the input read as an empty name and empty
      // lists.
      this.initFields();
      boolean done = false;
      // Bit value 2 marks that items has been replaced by a private ArrayList, bit value 4 the
      // same for children; the bits drive both the lazy allocation and the freeze in the finally
      // block.
      int mutableBits = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         do {
            int tag = input.readTag();
            // Cases only fall through into each other when Headers.flag is non-zero.
            switch(tag) {
            case 0:
               done = true;
               if(flag == 0) {
                  continue;
               }
            default:
               // Unrecognised tags are stored in unknownFieldsBuilder; a false return ends the
               // loop.
               if(this.parseUnknownField(input, unknownFieldsBuilder, registry, tag)) {
                  continue;
               }

               done = true;
               if(flag == 0) {
                  continue;
               }
            case 10:
               // Setting the presence bit makes hasName true and makes writeTo emit field 1, even
               // when the name is an empty string.
               this.bitField |= 1;
               this.name = input.readBytes();
               if(flag == 0) {
                  continue;
               }
            case 18:
               // The first item swaps the immutable empty list from initFields for a new
               // ArrayList, since adding to Collections.emptyList would throw.
               if((mutableBits & 2) != 2) {
                  this.items = new ArrayList<>();
                  mutableBits |= 2;
               }

               this.items.add(input.readMessage(KeyValueMessage.PARSER, registry));
               if(flag == 0) {
                  continue;
               }
            case 26:
               // Same lazy allocation for children, tracked by bit value 4.
               if((mutableBits & 4) != 4) {
                  this.children = new ArrayList<>();
                  mutableBits |= 4;
               }

               this.children.add(input.readMessage(StringPairMessage.PARSER, registry));
            }
         } while(!done && flag == 0);

      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached so a caller can recover what was read before the
         // error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are rewrapped as InvalidProtocolBufferException with the partial
         // message attached.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so the finished message and any partial one
         // attached to an exception expose only unmodifiable lists and a built unknown field set.
         if((mutableBits & 2) == 2) {
            this.items = Collections.unmodifiableList(this.items);
         }

         if((mutableBits & 4) == 4) {
            this.children = Collections.unmodifiableList(this.children);
         }

         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor44();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // The ProtoDescriptors reflection table pairs this class with ConfigurationBuilder;
      // ensureFieldAccessorsInitialized sets up the accessors on first use.
      return ProtoDescriptors.getAccessorTable44().ensureFieldAccessorsInitialized(EntityGroup.class, ConfigurationBuilder.class);
   }

   public Parser<EntityGroup> getParserForType() {
      return PARSER;
   }

   public boolean hasName() {
      return (this.bitField & 1) == 1;
   }

   /**
    * Decodes the bytes as UTF-8 and caches the String in place of the bytes only when they are
    * valid UTF-8, so invalid input keeps its original bytes for re-serialization and is decoded
    * again on each call.
    */
   public String getName() {
      Object value = this.name;
      if(value instanceof String) {
         return (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         String text = bytes.toStringUtf8();
         if(bytes.isValidUtf8()) {
            this.name = text;
         }

         return text;
      }
   }

   /**
    * Encodes a String name once and caches the ByteString, so writeTo and getSerializedSize, which
    * both call this, reuse the same encoding.
    */
   public ByteString getNameBytes() {
      Object value = this.name;
      if(value instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)value);
         this.name = bytes;
         return bytes;
      } else {
         return (ByteString)value;
      }
   }

   /**
    * After parsing this is either the empty list from initFields or an unmodifiable list of the
    * field 2 items.
    */
   public List<KeyValueMessage> getEntriesList() {
      return this.items;
   }

   public List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList() {
      return this.items;
   }

   public int getEntriesCount() {
      return this.items.size();
   }

   public KeyValueMessage getEntries(int index) {
      return this.items.get(index);
   }

   public KeyValueMessageOrBuilder getEntriesOrBuilder(int index) {
      return this.items.get(index);
   }

   /**
    * Children from field 3, exposed under the Tags names, in the same empty or unmodifiable form
    * as items after parsing.
    */
   public List<StringPairMessage> getTagsList() {
      return this.children;
   }

   public List<? extends ItemOrBuilder> getTagsOrBuilderList() {
      return this.children;
   }

   public int getTagsCount() {
      return this.children.size();
   }

   public StringPairMessage getTags(int index) {
      return this.children.get(index);
   }

   public ItemOrBuilder getTagsOrBuilder(int index) {
      return this.children.get(index);
   }

   /**
    * Defaults for absent fields: an empty name and immutable empty lists, kept until parsing
    * replaces them.
    */
   private void initFields() {
      this.name = "";
      this.items = Collections.emptyList();
      this.children = Collections.emptyList();
   }

   /**
    * Computed once and cached. While Headers.flag is zero it walks every item and then every
    * child, and the first nested message that is not initialized records 0 and returns false; with
    * no items and no children the result is true.
    */
   public final boolean isInitialized() {
      int flag = Headers.flag;
      byte initialized = this.memoizedIsInitialized;
      if(initialized != -1) {
         return initialized == 1;
      } else {
         int index = 0;

         while(index < this.getEntriesCount()) {
            if(!this.getEntries(index).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            ++index;
            if(flag != 0) {
               break;
            }
         }

         int tagIndex = 0;

         while(tagIndex < this.getTagsCount()) {
            if(!this.getTags(tagIndex).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            ++tagIndex;
            if(flag != 0) {
               break;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes the name only when its presence bit is set, then each item as field 2 and each child
    * as field 3, then the unknown fields; this order and these conditions must match
    * getSerializedSize.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      int flag = Headers.flag;
      // Computes and caches this message's size, and through computeMessageSize the sizes of its
      // nested messages, before any bytes are written.
      this.getSerializedSize();
      if((this.bitField & 1) == 1) {
         output.writeBytes(1, this.getNameBytes());
      }

      int index = 0;

      while(index < this.items.size()) {
         output.writeMessage(2, this.items.get(index));
         ++index;
         if(flag != 0) {
            break;
         }
      }

      int childIndex = 0;

      while(childIndex < this.children.size()) {
         output.writeMessage(3, this.children.get(childIndex));
         ++childIndex;
         if(flag != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Sums tag, length and payload bytes for each present field plus the unknown fields and caches
    * the total. For example a message with only the name "ab" costs computeBytesSize(1, 2 bytes) =
    * 1 tag byte + 1 length byte + 2 = 4 bytes.
    */
   public int getSerializedSize() {
      int flag = Headers.flag;
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
         }

         int index = 0;

         while(index < this.items.size()) {
            size += CodedOutputStream.computeMessageSize(2, this.items.get(index));
            ++index;
            if(flag != 0) {
               break;
            }
         }

         int childIndex = 0;

         while(childIndex < this.children.size()) {
            size += CodedOutputStream.computeMessageSize(3, this.children.get(childIndex));
            ++childIndex;
            if(flag != 0) {
               break;
            }
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialization goes through GeneratedMessage's replacement object rather than this
    * class's own fields.
    */
   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static EntityGroup parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (EntityGroup)PARSER.parseFrom(data);
   }

   public static EntityGroup parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (EntityGroup)PARSER.parseFrom(data, registry);
   }

   public static EntityGroup parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (EntityGroup)PARSER.parseFrom(data);
   }

   public static EntityGroup parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (EntityGroup)PARSER.parseFrom(data, registry);
   }

   public static EntityGroup parseFrom(InputStream input) throws IOException {
      return (EntityGroup)PARSER.parseFrom(input);
   }

   public static EntityGroup parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
      return (EntityGroup)PARSER.parseFrom(input, registry);
   }

   /**
    * Reads a varint length prefix and then that many bytes, so several messages can follow one
    * another on one stream.
    */
   public static EntityGroup parseDelimitedFrom(InputStream input) throws IOException {
      return (EntityGroup)PARSER.parseDelimitedFrom(input);
   }

   public static EntityGroup parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
      return (EntityGroup)PARSER.parseDelimitedFrom(input, registry);
   }

   public static EntityGroup parseFrom(CodedInputStream input) throws IOException {
      return (EntityGroup)PARSER.parseFrom(input);
   }

   public static EntityGroup parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      return (EntityGroup)PARSER.parseFrom(input, registry);
   }

   /**
    * Returns a fresh, empty ConfigurationBuilder for this message type.
    */
   public static ConfigurationBuilder newBuilder() {
      return ConfigurationBuilder.newBuilder();
   }

   public ConfigurationBuilder newBuilderInstance() {
      return newBuilder();
   }

   /**
    * Starts from an empty builder and merges the prototype's fields into it.
    */
   public static ConfigurationBuilder newBuilder(EntityGroup prototype) {
      return newBuilder().mergeFromConfiguration(prototype);
   }

   public ConfigurationBuilder toBuilderInstance() {
      return newBuilder(this);
   }

   /**
    * Attaches the new builder to the given parent so that its edits can be reported to an
    * enclosing builder.
    */
   protected ConfigurationBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
      return new ConfigurationBuilder(parent, (BuilderTag)null);
   }

   @Override
   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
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
      return this.getDefaultInstanceTyped();
   }

   /**
    * Package entry point used by parsers; the tag argument is ignored and only gives the
    * constructor a distinct signature.
    */
   EntityGroup(CodedInputStream input, ExtensionRegistryLite registry, BuilderTag tag) throws InvalidProtocolBufferException {
      this(input, registry);
   }

   /**
    * Exposes GeneratedMessage's alwaysUseFieldBuilders flag to this package.
    */
   static boolean forceFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   /**
    * Package entry point for building from a builder; the tag argument is ignored.
    */
   EntityGroup(GeneratedMessage.Builder builder, BuilderTag tag) {
      this(builder);
   }

   /**
    * These static setters and getters read and write the private fields directly without touching
    * the presence bits, so setNameField alone does not make hasName true; setBitField has to set
    * bit value 1 for that.
    */
   static Object setNameField(EntityGroup message, Object value) {
      message.name = value;
      return value;
   }

   static List setItemsField(EntityGroup message, List value) {
      message.items = value;
      return value;
   }

   static List setChildrenField(EntityGroup message, List value) {
      message.children = value;
      return value;
   }

   static int setBitField(EntityGroup message, int value) {
      message.bitField = value;
      return value;
   }

   static Object getNameField(EntityGroup message) {
      return message.name;
   }

   static List getItemsField(EntityGroup message) {
      return message.items;
   }

   /**
    * Reports the same alwaysUseFieldBuilders flag, for the items and children field builders.
    */
   static boolean forceItemsFieldBuilder() {
      return alwaysUseFieldBuilders;
   }

   static List getChildrenField(EntityGroup message) {
      return message.children;
   }

   static boolean forceChildrenFieldBuilder() {
      return alwaysUseFieldBuilders;
   }
}
