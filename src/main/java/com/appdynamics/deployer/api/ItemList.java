/*
 * Represents a protobuf message whose only field, number 1, is a repeated list of
 * NamedItemsMessage entries. The parsing constructor reads tags from a CodedInputStream, appends
 * each field-1 submessage to a list it creates lazily, keeps unrecognised tags in an unknown-field
 * set, and freezes the list when it finishes. Serialisation calls getSerializedSize before writing
 * so that sizes are memoised, then writes every item as field 1 followed by the unknown fields.
 * All static parseFrom overloads delegate to PARSER, and BatchBuilder2 reaches the private list
 * through the package-level setItems and getItemsRaw.
 */
package com.appdynamics.deployer.api;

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

public final class ItemList extends GeneratedMessage implements ItemListOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * All static parseFrom and parseDelimitedFrom overloads route through this parser, so assigning
    * another parser here changes parsing for every caller.
    */
   public static Parser<ItemList> PARSER = new BatchParser2();
   /**
    * Created in the static block with an empty list, and returned by getDefaultInstance,
    * getDefaultInstanceCopy and getDefaultInstanceForType.
    */
   private static final ItemList DEFAULT_INSTANCE;
   private final UnknownFieldSet unknownFields;
   public static final int ITEMS_FIELD_NUMBER = 1;
   /**
    * After parsing, this is either the shared empty list from initFields or an unmodifiable
    * wrapper around the entries that were read.
    */
   private List<NamedItemsMessage> items;
   /**
    * Tri-state cache: -1 means not yet computed, 0 means false and 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; the first computed size is reused afterwards, so the message must
    * not change once it has been measured.
    */
   private int memoizedSerializedSize = -1;

   private ItemList(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used only for DEFAULT_INSTANCE; items stays null here until the static block calls
    * initFields.
    */
   private ItemList(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static ItemList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public ItemList getDefaultInstanceCopy() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // The guard is read once. When it is zero the loop keeps reading tags until the end of input
      // or an unknown field that cannot be parsed; when it is nonzero the do-while makes a single
      // pass.
      int loopGuard = AgentState.loopGuard;
      this.initFields();
      // Bit 1 records that this message has its own ArrayList, so the first tag-10 entry replaces
      // the shared empty list and later entries only append.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if (done) {
               return;
            }

            // readTag returns 0 at the end of input, which case 0 treats as done; tag 10 is field
            // 1 with wire type 2 (1 << 3 | 2).
            int tag = input.readTag();
            // while the guard flag is set, each case falls through into the next one
            switch(tag) {
            case 0:
               done = true;
               if (loopGuard == 0) {
                  continue;
               }
            default:
               // parseUnknownField saves the field into unknownFields and returns true; a false
               // result, as for an end-group tag, stops parsing.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }

               done = true;
               if (loopGuard == 0) {
                  continue;
               }
            case 10:
               // For example, three tag-10 entries in the stream allocate the list once and add
               // three elements.
               if ((mutable_bitField0_ & 1) != 1) {
                  this.items = new ArrayList<>();
                  mutable_bitField0_ |= 1;
               }

               this.items.add(input.readMessage(NamedItemsMessage.PARSER, extensionRegistry));
            }
         } while(loopGuard == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaching the partly built message lets a caller inspect what was read before the
         // error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are wrapped so that callers only ever receive
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so even the unfinished message holds a read-only
         // list; with no items read, the empty list from initFields stays in place.
         if ((mutable_bitField0_ & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getDescriptor() {
      return ApiDescriptors.getFirstMessageDescriptor();
   }

   /**
    * Binds reflection accessors to this class and BatchBuilder2; the table initialises itself on
    * first use.
    */
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ApiDescriptors.getFirstMessageAccessorTable().ensureFieldAccessorsInitialized(ItemList.class, BatchBuilder2.class);
   }

   public Parser<ItemList> getParserForType() {
      return PARSER;
   }

   public List<NamedItemsMessage> getItemsList() {
      return this.items;
   }

   /**
    * Returns the same list as getItemsList, typed as the read-only OrBuilder view.
    */
   public List<? extends TextContainerOrBuilder> getItemsOrBuilderList() {
      return this.items;
   }

   /**
    * Returns 0 for the default instance or for an input with no field 1, because initFields
    * installs an empty list.
    */
   public int getItemsCount() {
      return this.items.size();
   }

   /**
    * List.get throws IndexOutOfBoundsException for an index outside 0 to getItemsCount() - 1.
    */
   public NamedItemsMessage getItems(int index) {
      return this.items.get(index);
   }

   public TextContainerOrBuilder getItemsOrBuilder(int index) {
      return this.items.get(index);
   }

   private void initFields() {
      this.items = Collections.emptyList();
   }

   /**
    * The result is true only when each item it checks reports itself initialised, and it is cached
    * in memoizedIsInitialized; an empty list yields true, and with a nonzero guard only the first
    * item is checked.
    */
   public final boolean isInitialized() {
      int loopGuard = AgentState.loopGuard;
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         for(int i = 0; i < this.getItemsCount(); ++i) {
            if (!this.getItems(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }

            if (loopGuard != 0) {
               break;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      int loopGuard = AgentState.loopGuard;
      // Computing the size first memoises the nested sizes that writeMessage uses as length
      // prefixes.
      this.getSerializedSize();

      for(int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(1, this.items.get(i));
         if (loopGuard != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Each item adds its tag, a length varint and its body; for example, an item with a 5-byte body
    * adds 1 + 1 + 5 = 7 bytes, and the unknown fields are added on top.
    */
   public int getSerializedSize() {
      int loopGuard = AgentState.loopGuard;
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         for(int i = 0; i < this.items.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, this.items.get(i));
            if (loopGuard != 0) {
               break;
            }
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Delegates to GeneratedMessage, so Java serialisation uses the protobuf form rather than the
    * object fields.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static ItemList parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ItemList)PARSER.parseFrom(data);
   }

   public static ItemList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ItemList)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ItemList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ItemList)PARSER.parseFrom(data);
   }

   public static ItemList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ItemList)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ItemList parseFrom(InputStream input) throws IOException {
      return (ItemList)PARSER.parseFrom(input);
   }

   public static ItemList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ItemList)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix before the message, so several messages can be read one after
    * another from the same stream.
    */
   public static ItemList parseDelimitedFrom(InputStream input) throws IOException {
      return (ItemList)PARSER.parseDelimitedFrom(input);
   }

   public static ItemList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ItemList)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static ItemList parseFrom(CodedInputStream input) throws IOException {
      return (ItemList)PARSER.parseFrom(input);
   }

   public static ItemList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ItemList)PARSER.parseFrom(input, extensionRegistry);
   }

   public static BatchBuilder2 newBuilder() {
      return BatchBuilder2.newInstance();
   }

   public BatchBuilder2 newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from an empty builder and copies the prototype's fields into it through mergeBatch.
    */
   public static BatchBuilder2 newBuilder(ItemList prototype) {
      return newBuilder().mergeBatch(prototype);
   }

   public BatchBuilder2 toBuilder() {
      return newBuilder(this);
   }

   /**
    * The builder is tied to a parent so that edits to a nested builder can notify the enclosing
    * one.
    */
   protected BatchBuilder2 newBuilderForType(BuilderParent parent) {
      BatchBuilder2 builder = new BatchBuilder2(parent, (BuilderAccess)null);
      return builder;
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceCopy();
   }

   static {
      // initFields must run after construction because the boolean constructor leaves items unset.
      DEFAULT_INSTANCE = new ItemList(true);
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Package-level bridge that lets same-package code such as the parser reach the private parsing
    * constructor.
    */
   ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderAccess access) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean alwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   ItemList(GeneratedMessage.Builder builder, BuilderAccess access) {
      this(builder);
   }

   /**
    * Lets the builder install its list directly into a message under construction; it returns the
    * list it was given.
    */
   static List setItems(ItemList message, List items) {
      message.items = items;
      return items;
   }

   /**
    * Returns the field itself without copying, for use when merging in the builder.
    */
   static List getItemsRaw(ItemList message) {
      return message.items;
   }

   static boolean alwaysUseFieldBuildersForItems() {
      return alwaysUseFieldBuilders;
   }
}
