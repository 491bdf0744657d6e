/*
 * Holds a protobuf message with a required enum in field 1 (type) and a repeated unsigned 64-bit
 * list in field 2 (ids). Bytes are decoded by the private parsing constructor that PARSER reaches,
 * and built instances come from TierAffectedEntitiesBuilder, which writes fields straight in
 * through the static assign methods. The parsing constructor reads ids in both unpacked and packed
 * form, while writeTo always emits them unpacked. Unknown enum numbers and unrecognised fields go
 * into unknownFields so they are written back out unchanged. isInitialized and getSerializedSize
 * cache their answers, which is only sound because an instance never changes once built.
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

public final class TierAffectedEntityFilter extends GeneratedMessage implements AffectedEntitiesOrBuilder {
   private static final TierAffectedEntityFilter defaultInstance;
   private final UnknownFieldSet unknownFields;
   /**
    * Every static parseFrom and parseDelimitedFrom overload goes through this parser.
    */
   public static Parser<TierAffectedEntityFilter> PARSER = new BatchParser();
   /**
    * Bit 1 set means field 1 (type) was present; hasType and both serialisers test it.
    */
   private int bitField;
   public static final int TYPE_FIELD_NUMBER = 1;
   private RestAPI.TierAffectedEntities.TierAffectedEntityType type;
   public static final int IDS_FIELD_NUMBER = 2;
   private List<Long> ids;
   /**
    * -1 means not yet computed, 0 means missing required field, 1 means valid.
    */
   private byte memoizedIsInitialized;
   /**
    * -1 until getSerializedSize first runs, then the cached byte count.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   private TierAffectedEntityFilter(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Called only by the static block to build the default instance, with empty unknown fields.
    */
   private TierAffectedEntityFilter(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static TierAffectedEntityFilter getDefaultInstance() {
      return defaultInstance;
   }

   public TierAffectedEntityFilter getDefaultInstanceTyped() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until end of input (tag 0) or an end-group tag, filling type, ids and the
    * unknown-field set as it goes.
    */
   private TierAffectedEntityFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // Every case below returns to the loop only while this flag is zero, so parsing depends on
      // its value.
      int flowFlag = AgentState.flowFlag;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Starts from defaults, so a stream without field 1 leaves type at ALL with hasType false.
      this.initFields();
      // Bit 2 records that ids now points to a fresh mutable ArrayList rather than the shared
      // empty list from initFields.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(true) {
            if (done) {
               return;
            }

            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               if (flowFlag == 0) {
                  continue;
               }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
            case 8:
               int rawValue = input.readEnum();
               RestAPI.TierAffectedEntities.TierAffectedEntityType value = RestAPI.TierAffectedEntities.TierAffectedEntityType.valueOf(rawValue);
               // A number with no matching constant is kept as a raw varint under field 1, and
               // type and bit 1 stay unset.
               if (value == null) {
                  unknownFields.mergeVarintField(1, rawValue);
                  if (flowFlag == 0) {
                     continue;
                  }
               }

               this.bitField |= 1;
               this.type = value;
               if (flowFlag == 0) {
                  continue;
               }
            // Tag 16 is field 2 as a single unpacked varint.
            case 16:
               if ((mutable_bitField0_ & 2) != 2) {
                  this.ids = new ArrayList();
                  mutable_bitField0_ |= 2;
               }

               this.ids.add(input.readUInt64());
               if (flowFlag == 0) {
                  continue;
               }
            // Tag 18 is field 2 packed: a length prefix, then back-to-back varints read until that
            // limit is used up.
            case 18:
               int limit = input.pushLimit(input.readRawVarint32());
               // An empty packed block creates no list, so ids keeps the immutable empty default.
               if ((mutable_bitField0_ & 2) != 2 && input.getBytesUntilLimit() > 0) {
                  this.ids = new ArrayList();
                  mutable_bitField0_ |= 2;
               }

               while(input.getBytesUntilLimit() > 0) {
                  this.ids.add(input.readUInt64());
                  if (flowFlag != 0) {
                     break;
                  }
               }

               // Restores the outer limit so tags after the packed block are read normally.
               input.popLimit(limit);
               if (flowFlag == 0) {
                  continue;
               }
            default:
               // Returns false on an end-group tag, which ends the message.
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                  if (flowFlag == 0) {
                     continue;
                  }
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so callers can inspect what was read before the
         // error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on normal return too, so a parsed ids list is always wrapped read-only before the
         // message is seen.
         if ((mutable_bitField0_ & 2) == 2) {
            this.ids = Collections.unmodifiableList(this.ids);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptor getDescriptor() {
      return ProtoDescriptors.getDescriptor36();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.getAccessorTable36().ensureFieldAccessorsInitialized(TierAffectedEntityFilter.class, TierAffectedEntitiesBuilder.class);
   }

   public Parser<TierAffectedEntityFilter> getParserForType() {
      return PARSER;
   }

   public boolean hasType() {
      return (this.bitField & 1) == 1;
   }

   public RestAPI.TierAffectedEntities.TierAffectedEntityType getType() {
      return this.type;
   }

   public List<Long> getIdsList() {
      return this.ids;
   }

   public int getIdsCount() {
      return this.ids.size();
   }

   public long getIds(int index) {
      return (Long)this.ids.get(index);
   }

   /**
    * Defaults shared by the default instance and the parsing constructor.
    */
   private void initFields() {
      this.type = RestAPI.TierAffectedEntities.TierAffectedEntityType.ALL;
      this.ids = Collections.emptyList();
   }

   /**
    * Type is the only required field, so the result depends solely on hasType; ids may be empty.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else if (!this.hasType()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      int flowFlag = AgentState.flowFlag;
      // Fills the cached size before any bytes are written.
      this.getSerializedSize();
      if ((this.bitField & 1) == 1) {
         // The enum goes out by number, not by ordinal.
         output.writeEnum(1, this.type.getNumber());
      }

      int i = 0;

      // Each id becomes its own tag-16 record, never a packed block.
      while(i < this.ids.size()) {
         output.writeUInt64(2, (Long)this.ids.get(i));
         ++i;
         if (flowFlag != 0) {
            break;
         }
      }

      // Unknown fields, including unrecognised enum numbers, are appended last.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int flowFlag = AgentState.flowFlag;
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.type.getNumber());
         }

         int dataSize = 0;

         int i;
         // Sums only the varint bodies; tag bytes are added once below.
         for(i = 0; i < this.ids.size(); ++i) {
            dataSize += CodedOutputStream.computeUInt64SizeNoTag((Long)this.ids.get(i));
            if (flowFlag != 0) {
               break;
            }
         }

         // Each tag 16 fits in one byte, so one byte per id is added; for ids [1, 300] the bodies
         // take 1 + 2 = 3 bytes, plus 2 tag bytes, giving 5.
         size = size + dataSize + 1 * this.getIdsList().size();
         size += this.getUnknownFields().getSerializedSize();
         // Safe to cache because the fields do not change after construction.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialisation is delegated to GeneratedMessage, which substitutes a serialisable form.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * The ByteString, byte array, stream and CodedInputStream overloads differ only in input type
    * and optional extension registry.
    */
   public static TierAffectedEntityFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (TierAffectedEntityFilter)PARSER.parseFrom(data);
   }

   public static TierAffectedEntityFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TierAffectedEntityFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TierAffectedEntityFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TierAffectedEntityFilter)PARSER.parseFrom(data);
   }

   public static TierAffectedEntityFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TierAffectedEntityFilter)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TierAffectedEntityFilter parseFrom(InputStream input) throws IOException {
      return (TierAffectedEntityFilter)PARSER.parseFrom(input);
   }

   public static TierAffectedEntityFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TierAffectedEntityFilter)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, so several messages can share one stream.
    */
   public static TierAffectedEntityFilter parseDelimitedFrom(InputStream input) throws IOException {
      return (TierAffectedEntityFilter)PARSER.parseDelimitedFrom(input);
   }

   public static TierAffectedEntityFilter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TierAffectedEntityFilter)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static TierAffectedEntityFilter parseFrom(CodedInputStream input) throws IOException {
      return (TierAffectedEntityFilter)PARSER.parseFrom(input);
   }

   public static TierAffectedEntityFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TierAffectedEntityFilter)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Builders start from the defaults set in initFields.
    */
   public static TierAffectedEntitiesBuilder newBuilder() {
      return TierAffectedEntitiesBuilder.create();
   }

   public TierAffectedEntitiesBuilder createBuilder() {
      return newBuilder();
   }

   public static TierAffectedEntitiesBuilder newBuilder(TierAffectedEntityFilter prototype) {
      // Copies type, ids and unknown fields of the prototype into a fresh builder.
      return newBuilder().mergeFromEntities(prototype);
   }

   public TierAffectedEntitiesBuilder createBuilderFromThis() {
      return newBuilder(this);
   }

   /**
    * Used when this message is nested, so the builder can notify its parent of changes.
    */
   protected TierAffectedEntitiesBuilder newBuilder(BuilderParent parent) {
      return new TierAffectedEntitiesBuilder(parent, (BuilderTag)null);
   }

   protected com.google.protobuf.Message.Builder newBuilderForType(BuilderParent parent) {
      return this.newBuilder(parent);
   }

   public com.google.protobuf.Message.Builder toBuilder() {
      return this.createBuilderFromThis();
   }

   public com.google.protobuf.Message.Builder newBuilderForType() {
      return this.createBuilder();
   }

   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceTyped();
   }

   /**
    * The BuilderTag argument is ignored; it only gives PARSER a package-visible route to the
    * private constructor.
    */
   TierAffectedEntityFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   // Package-level accessors used by the parser and the builder.
   static boolean useFieldBuilders() {
      // Flag inherited from GeneratedMessage that makes builders create nested field builders
      // eagerly.
      return alwaysUseFieldBuilders;
   }

   /**
    * Lets TierAffectedEntitiesBuilder build an instance from its own state.
    */
   TierAffectedEntityFilter(com.google.protobuf.GeneratedMessage.Builder builder, BuilderTag tag) {
      this(builder);
   }

   static RestAPI.TierAffectedEntities.TierAffectedEntityType assignType(TierAffectedEntityFilter filter, RestAPI.TierAffectedEntities.TierAffectedEntityType type) {
      // Sets the field without touching bitField; the builder must also call assignBitField so
      // hasType reflects it.
      return filter.type = type;
   }

   static List assignIds(TierAffectedEntityFilter filter, List ids) {
      // Stores the given list as is, so the builder decides whether it is read-only.
      return filter.ids = ids;
   }

   static int assignBitField(TierAffectedEntityFilter filter, int bitField) {
      // Bit 1 is the only bit read by this class.
      return filter.bitField = bitField;
   }

   /**
    * Lets the builder read the current list, for example when merging from a prototype.
    */
   static List accessIds(TierAffectedEntityFilter filter) {
      return filter.ids;
   }

   static {
      // Built once at class load and returned by both getDefaultInstance methods.
      defaultInstance = new TierAffectedEntityFilter(true);
      defaultInstance.initFields();
   }
}
