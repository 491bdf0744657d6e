/*
 * A protobuf message made of three repeated sub-message lists: field 1 holds ServiceEntry items,
 * field 2 holds LabeledStringsMessage groups and field 3 holds KeyValueMessage records. Decoding
 * happens in the stream constructor, which reads tags and appends each nested message to its list.
 * Tags it does not recognise are kept as unknown fields, and the lists are wrapped as unmodifiable
 * at the end. Encoding writes the lists in field order and then the unknown fields, with the size
 * and the initialization result cached in fields. Builders come from EntityListBuilder, and static
 * package-level helpers let other classes read or replace the list fields.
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

public final class ContainerMessage extends GeneratedMessage implements DetailsOrBuilder {
      private final UnknownFieldSet unknownFields;
      /**
       * PARSER is public and not final; getParserForType and every parseFrom and
       * parseDelimitedFrom overload go through it.
       */
      public static Parser<ContainerMessage> PARSER = new ResponseParser2();
      public static final int ITEMS_FIELD_NUMBER = 1;
      private List<ServiceEntry> items;
      public static final int GROUPS_FIELD_NUMBER = 2;
      private List<LabeledStringsMessage> groups;
      public static final int RECORDS_FIELD_NUMBER = 3;
      private List<KeyValueMessage> records;
      /**
       * Holds -1 while not yet computed, 0 once some nested element has been found uninitialized,
       * and 1 once all were checked; isInitialized sets it.
       */
      private byte memoizedIsInitialized;
      /**
       * Stays -1 until getSerializedSize first runs; later calls, including the one in writeTo,
       * return the cached total.
       */
      private int memoizedSerializedSize;
      private static final long serialVersionUID = 0L;
      private static final ContainerMessage defaultInstance;

      /**
       * Does not call initFields, so the list fields stay null until something assigns them, for
       * example setItems.
       */
      private ContainerMessage(GeneratedMessage.Builder<?> builder)
      {
         super(builder);
         memoizedIsInitialized = -1;
         memoizedSerializedSize = -1;
         unknownFields = builder.getUnknownFields();
      }

      /**
       * The flag is ignored; the lists start out null here as well, which is why the static block
       * calls initFields right after this.
       */
      private ContainerMessage(boolean noInit)
      {
         memoizedIsInitialized = -1;
         memoizedSerializedSize = -1;
         unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static ContainerMessage getDefaultInstance()
      {
         return defaultInstance;
      }

      public ContainerMessage getDefaultInstanceTyped() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields()
      {
         return unknownFields;
      }
      /**
       * Reads fields from the stream until an end tag or a failed unknown-field parse, appending
       * each nested message to the list for its field number.
       */
      private ContainerMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         int flowFlag = AgentState.flowFlag;
         memoizedIsInitialized = -1;
         memoizedSerializedSize = -1;
         initFields();
         // Bit 1 marks that items has its own ArrayList, bit 2 marks groups and bit 4 marks
         // records.
         int mutable_bitField0_ = 0;
         // This local builder shadows the final field of the same name; the finally block builds
         // it into that field.
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         try {
            boolean done = false;
            do {
               if (done) {
                  return;
               }
               // A tag is the field number shifted left by three and combined with the wire type,
               // so 10, 18 and 26 are fields 1, 2 and 3 with length-delimited wire type 2, and 0
               // marks the end of input.
               int tag = input.readTag();
               // breaking out of a labelled block jumps to the reader of that field
               parseRecords: {
                  parseGroups: {
                     parseItems: {
                        switch (tag) {
                           case 0:
                              done = true;
                              if (flowFlag != 0) {
                                 break;
                              }
                              continue;
                           case 10:
                              break parseItems;
                           case 18:
                              break parseGroups;
                           case 26:
                              break parseRecords;
                           default:
                              break;
                        }
                        // Any other tag is stored in unknownFields and the loop goes on; a false
                        // return ends parsing.
                        if (parseUnknownField(input, unknownFields,
                              extensionRegistry, tag)) {
                           continue;
                        }
                        done = true;
                        if (flowFlag == 0) {
                           continue;
                        }
                     }
                     // The first element of a field replaces the shared empty list from initFields
                     // with a fresh ArrayList; for example, two tag-10 fields give an items list
                     // of two entries in stream order.
                     if ((mutable_bitField0_ & 0x1) != 1) {
                        items = new ArrayList<ServiceEntry>();
                        mutable_bitField0_ |= 1;
                     }
                     items.add(input.readMessage(ServiceEntry.PARSER, extensionRegistry));
                     if (flowFlag == 0) {
                        continue;
                     }
                  }
                  if ((mutable_bitField0_ & 0x2) != 2) {
                     groups = new ArrayList<LabeledStringsMessage>();
                     mutable_bitField0_ |= 2;
                  }
                  groups.add(input.readMessage(LabeledStringsMessage.PARSER, extensionRegistry));
                  if (flowFlag == 0) {
                     continue;
                  }
               }
               if ((mutable_bitField0_ & 0x4) != 4) {
                  records = new ArrayList<KeyValueMessage>();
                  mutable_bitField0_ |= 4;
               }
               records.add(input.readMessage(KeyValueMessage.PARSER, extensionRegistry));
            } while (flowFlag == 0);
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message to the exception so callers can see what was read
            // before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Any other I/O failure is rethrown as InvalidProtocolBufferException with the partial
            // message attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
         } finally {
            // Runs on both success and failure; only lists this parse created are wrapped, and the
            // rest keep the shared empty lists.
            if ((mutable_bitField0_ & 0x1) == 1) {
                  items = Collections.unmodifiableList(items);
            }
            if ((mutable_bitField0_ & 0x2) == 2) {
                  groups = Collections.unmodifiableList(groups);
            }
            if ((mutable_bitField0_ & 0x4) == 4) {
                  records = Collections.unmodifiableList(records);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ProtoDescriptors.getDescriptor22();
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
         // Binds reflective field access for this message type to EntityListBuilder.
         return ProtoDescriptors.getAccessorTable22().ensureFieldAccessorsInitialized(ContainerMessage.class, EntityListBuilder.class);
      }
      public Parser<ContainerMessage> getParserForType() {
         return PARSER;
      }

      public List<ServiceEntry> getFirstList() { return items; }

      /**
       * Returns the same list object as getFirstList, seen through the OrBuilder interface.
       */
      public List<? extends EntityDefinitionOrBuilder> getSecondOrBuilderList() { return items; }

      public int getFirstCount() { return items.size(); }

      /**
       * An index outside 0 to getFirstCount() minus 1 throws IndexOutOfBoundsException from
       * List.get.
       */
      public ServiceEntry getFirst(int index) { return items.get(index); }

      public EntityDefinitionOrBuilder getSecondOrBuilder(int index) { return items.get(index); }

      public List<LabeledStringsMessage> getThirdList() { return groups; }

      public List<? extends ResourceDescriptorOrBuilder> getFourthOrBuilderList() { return groups; }

      public int getThirdCount() { return groups.size(); }

      public LabeledStringsMessage getThird(int index) { return groups.get(index); }

      public ResourceDescriptorOrBuilder getFourthOrBuilder(int index) { return groups.get(index); }

      public List<KeyValueMessage> getFifthList() { return records; }

      public List<? extends KeyValueMessageOrBuilder> getSixthOrBuilderList() { return records; }

      public int getFifthCount() { return records.size(); }

      public KeyValueMessage getFifth(int index) { return records.get(index); }

      public KeyValueMessageOrBuilder getSixthOrBuilder(int index) { return records.get(index); }

      /**
       * Sets all three lists to shared empty lists; the parser swaps in a new list only when a
       * field first appears.
       */
      private void initFields() {
         items = Collections.emptyList();
         groups = Collections.emptyList();
         records = Collections.emptyList();
      }

      /**
       * The message counts as initialized only if every nested element is. For example, if the
       * second groups entry is not initialized, the method caches 0 and returns false, and later
       * calls return that cached answer without looping.
       */
      public final boolean isInitialized() {
         int flowFlag = AgentState.flowFlag;
         byte isInitialized = memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         }

         for (int i = 0; i < getFirstCount(); ++i) {
            if (!getFirst(i).isInitialized()) {
               memoizedIsInitialized = 0;
               return false;
            }
            if (flowFlag != 0) break;
         }
         for (int i = 0; i < getThirdCount(); ++i) {
            if (!getThird(i).isInitialized()) {
               memoizedIsInitialized = 0;
               return false;
            }
            if (flowFlag != 0) break;
         }
         for (int i = 0; i < getFifthCount(); ++i) {
            if (!getFifth(i).isInitialized()) {
               memoizedIsInitialized = 0;
               return false;
            }
            if (flowFlag != 0) break;
         }

         memoizedIsInitialized = 1;
         return true;
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         int flowFlag = AgentState.flowFlag;
         // Computes and caches the total and nested sizes first, so the length prefixes the
         // message writes need are already known.
         getSerializedSize();
         // Each element is written with its field tag and length prefix, fields in order 1, 2, 3,
         // followed by the unknown fields kept from parsing.
         for (int i = 0; i < items.size(); ++i) {
            output.writeMessage(1, items.get(i));
            if (flowFlag != 0) break;
         }
         for (int i = 0; i < groups.size(); ++i) {
            output.writeMessage(2, groups.get(i));
            if (flowFlag != 0) break;
         }
         for (int i = 0; i < records.size(); ++i) {
            output.writeMessage(3, records.get(i));
            if (flowFlag != 0) break;
         }
         getUnknownFields().writeTo(output);
      }

      /**
       * Adds up tag, length prefix and body for every element, plus the unknown fields. For
       * example, one item whose body is 5 bytes adds 1 tag byte, 1 length byte and 5 body bytes,
       * giving 7.
       */
      public int getSerializedSize() {
         int flowFlag = AgentState.flowFlag;
         int size = memoizedSerializedSize;
         if (size != -1) {
            return size;
         }
         size = 0;
         for (int i = 0; i < items.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, items.get(i));
            if (flowFlag != 0) break;
         }
         for (int i = 0; i < groups.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(2, groups.get(i));
            if (flowFlag != 0) break;
         }
         for (int i = 0; i < records.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(3, records.get(i));
            if (flowFlag != 0) break;
         }
         size += getUnknownFields().getSerializedSize();
         // The cached total assumes the lists are not replaced after the first call.
         memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected Object writeReplace() throws ObjectStreamException {
         // Uses the serialized form that GeneratedMessage provides for Java serialization.
         return super.writeReplace();
      }

      /**
       * All parseFrom overloads hand the input and optional extension registry to PARSER and cast
       * its result.
       */
      public static ContainerMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (ContainerMessage)PARSER.parseFrom(data);
      }

      public static ContainerMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
         return (ContainerMessage)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ContainerMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (ContainerMessage)PARSER.parseFrom(data);
      }

      public static ContainerMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
      {
         return (ContainerMessage)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ContainerMessage parseFrom(InputStream input) throws IOException {
         return (ContainerMessage)PARSER.parseFrom(input);
      }

      public static ContainerMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
         return (ContainerMessage)PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix before the message body, so several messages can share one
       * stream.
       */
      public static ContainerMessage parseDelimitedFrom(InputStream input) throws IOException {
         return (ContainerMessage)PARSER.parseDelimitedFrom(input);
      }

      public static ContainerMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
         return (ContainerMessage)PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static ContainerMessage parseFrom(CodedInputStream input) throws IOException
      {
         return (ContainerMessage)PARSER.parseFrom(input);
      }

      public static ContainerMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
      {
         return (ContainerMessage)PARSER.parseFrom(input, extensionRegistry);
      }

      public static EntityListBuilder newBuilder() {
         return EntityListBuilder.newBuilder();
      }

      public EntityListBuilder newBuilderInstance() {
         return newBuilder();
      }
      public static EntityListBuilder newBuilder(ContainerMessage prototype) {
         // Makes a fresh builder and merges the prototype's fields into it through
         // mergeEntityList.
         return newBuilder().mergeEntityList(prototype);
      }

      public EntityListBuilder toTypedBuilder() { return newBuilder(this); }

      protected EntityListBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent)
      {
         // Creates a builder tied to a parent builder, with null as its second argument.
         return new EntityListBuilder(parent, null);
      }

      @Override
      protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         return newBuilderWithParent(parent);
      }

      @Override
      public Message.Builder toBuilder() {
         return toTypedBuilder();
      }

      @Override
      public Message.Builder newBuilderForType() {
         return newBuilderInstance();
      }

      @Override
      public Message getDefaultInstanceForType() {
         return getDefaultInstanceTyped();
      }

      /**
       * The marker only gives this constructor a distinct signature; it delegates to the stream
       * parser.
       */
      ContainerMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag marker) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      static boolean shouldForceFieldBuilders() {
         return alwaysUseFieldBuilders;
      }

      /**
       * The marker only gives this constructor a distinct signature; it delegates to the builder
       * constructor.
       */
      ContainerMessage(GeneratedMessage.Builder builder, BuilderTag marker) {
         this(builder);
      }

      /**
       * Stores the given list as it is, with no copy or unmodifiable wrapper, and returns it.
       */
      static List setItems(ContainerMessage message, List items) {
         message.items = items;
         return items;
      }

      static List setGroups(ContainerMessage message, List groups) {
         message.groups = groups;
         return groups;
      }

      static List setRecords(ContainerMessage message, List records) {
         message.records = records;
         return records;
      }

      static List getItems(ContainerMessage message) {
         return message.items;
      }

      /**
       * This helper and the two below all return GeneratedMessage's alwaysUseFieldBuilders flag.
       */
      static boolean useItemsFieldBuilder() {
         return alwaysUseFieldBuilders;
      }

      static List getGroups(ContainerMessage message) {
         return message.groups;
      }

      static boolean useGroupsFieldBuilder() {
         return alwaysUseFieldBuilders;
      }

      static List getRecords(ContainerMessage message) {
         return message.records;
      }

      static boolean useRecordsFieldBuilder() {
         return alwaysUseFieldBuilders;
      }

      static {
         // The default instance has three empty lists and no unknown fields, so its serialized
         // size is 0.
         defaultInstance = new ContainerMessage(true);
         defaultInstance.initFields();
      }
}
