/*
 * Holds an immutable protocol buffer message and converts it to and from the wire format. The
 * message has an embedded ServiceInfo, three booleans, two strings, a 32-bit count and a repeated
 * list of NameValuePair entries. PARSER and the static parseFrom methods reach the private stream
 * constructor, which reads tagged fields and records each singular field's presence as a bit in
 * bitField0. writeTo and getSerializedSize emit only the fields whose bit is set, then any unknown
 * fields kept from parsing. New instances are built through RequestInfoBuilder, while the
 * package-level static setters write fields and presence bits directly.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionInfo2 extends GeneratedMessage implements HeaderOrBuilder {
   /**
    * Shared instance with every field at its default and no presence bits set, created once in the
    * static block.
    */
   private static final SessionInfo2 defaultInstance;
   private final UnknownFieldSet unknownFields;
   public static Parser<SessionInfo2> PARSER = new SessionInfo2Parser();
   /**
    * One presence bit per singular field: 1 info, 2 active, 4 verbose, 8 name, 16 label, 32 count,
    * 64 flagged. The attributes list has no bit; its presence is simply its size.
    */
   private int bitField0;
   public static final int INFO_FIELD_NUMBER = 2;
   private ServiceInfo info;
   public static final int ACTIVE_FIELD_NUMBER = 3;
   private boolean active;
   public static final int VERBOSE_FIELD_NUMBER = 4;
   private boolean verbose;
   public static final int NAME_FIELD_NUMBER = 5;
   /**
    * Holds either a String or a ByteString; getName and getNameBytes swap it between the two forms
    * and keep whichever was asked for last.
    */
   private Object name;
   public static final int LABEL_FIELD_NUMBER = 6;
   private Object label;
   public static final int COUNT_FIELD_NUMBER = 7;
   private int count;
   public static final int ATTRIBUTES_FIELD_NUMBER = 8;
   /**
    * Stays Collections.emptyList() until parsing meets an entry, and is wrapped unmodifiable once
    * parsing finishes.
    */
   private List<Common$NameValuePair> attributes;
   public static final int FLAGGED_FIELD_NUMBER = 9;
   private boolean flagged;
   /**
    * A value of -1 means not yet computed and 1 means true; no other value is ever stored here.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * A value of -1 means not yet computed; once set, later calls return it without reading the
    * fields again.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;

   static {
      // The noInit constructor skips field setup, so initFields supplies the defaults; bitField0
      // stays 0, so every has method reports false.
      defaultInstance = new SessionInfo2(true);
      defaultInstance.initFields();
   }

   /**
    * Copies only the builder's unknown fields and does not call initFields, so info, name, label
    * and attributes stay null until set through the static setters.
    */
   private SessionInfo2(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   private SessionInfo2(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static SessionInfo2 getDefaultInstance() {
      return defaultInstance;
   }

   public SessionInfo2 getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * initFields runs first, so any field absent from the input reads as its default. mutableBits
    * records whether attributes has been replaced by a growable list, since the default empty list
    * cannot be added to.
    */
   private SessionInfo2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      int flag = AgentState.flowFlag;
      this.initFields();
      int mutableBits = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if (done) {
               return;
            }

            // A tag packs the field number and wire type as number << 3 | type, and readTag
            // returns 0 at the end of input.
            int tag = input.readTag();
            // While the flag is set, each case falls through into the following reads.
            switch(tag) {
            case 0:
               done = true;
               if (flag == 0) {
                  continue;
               }
            // Unrecognised tags are kept in unknownFieldsBuilder so they are written out again. A
            // false result from parseUnknownField means an end-group tag was read, and that ends
            // this message.
            default:
               if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  continue;
               }

               done = true;
               if (flag == 0) {
                  continue;
               }
            // Tag 18 is 2 << 3 | 2, meaning field 2, length-delimited. When info was already seen,
            // the new copy is merged into the earlier one, so repeated occurrences combine rather
            // than replace.
            case 18:
               TraceInfoBuilder2 infoBuilder = null;
               if ((this.bitField0 & 1) == 1) {
                  infoBuilder = this.info.newBuilderFromThis();
               }

               this.info = (ServiceInfo)input.readMessage(ServiceInfo.PARSER, extensionRegistry);
               if (infoBuilder != null) {
                  infoBuilder.mergeInfo(this.info);
                  this.info = infoBuilder.buildPartial();
               }

               this.bitField0 |= 1;
               if (flag == 0) {
                  continue;
               }
            // Tag 24 is 3 << 3 | 0, a varint holding the boolean.
            case 24:
               this.bitField0 |= 2;
               this.active = input.readBool();
               if (flag == 0) {
                  continue;
               }
            case 32:
               this.bitField0 |= 4;
               this.verbose = input.readBool();
               if (flag == 0) {
                  continue;
               }
            // Tag 42 is 5 << 3 | 2; the raw bytes are kept and only decoded when getName is
            // called.
            case 42:
               this.bitField0 |= 8;
               this.name = input.readBytes();
               if (flag == 0) {
                  continue;
               }
            case 50:
               this.bitField0 |= 16;
               this.label = input.readBytes();
               if (flag == 0) {
                  continue;
               }
            // Tag 56 is 7 << 3 | 0, a varint int32.
            case 56:
               this.bitField0 |= 32;
               this.count = input.readInt32();
               if (flag == 0) {
                  continue;
               }
            // Tag 66 is 8 << 3 | 2, one NameValuePair per occurrence. Bit 64 here belongs to
            // mutableBits and is unrelated to flagged's bit 64 in bitField0.
            case 66:
               if ((mutableBits & 64) != 64) {
                  this.attributes = new ArrayList<>();
                  mutableBits |= 64;
               }

               this.attributes.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
               if (flag == 0) {
                  continue;
               }
            // Tag 72 is 9 << 3 | 0, a varint boolean.
            case 72:
               this.bitField0 |= 64;
               this.flagged = input.readBool();
            }
         } while (flag == 0);
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached, so a caller catching the exception can still
         // read the fields parsed before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O errors are wrapped, so the constructor only ever throws
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success, on return and on failure, so even an unfinished message carries a
         // read-only list and its unknown fields.
         if ((mutableBits & 64) == 64) {
            this.attributes = Collections.unmodifiableList(this.attributes);
         }

         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getSessionInfo2Descriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Pairs this class with RequestInfoBuilder for reflection-based field access through the
      // descriptor.
      return ProtoDescriptors2.getSessionInfo2FieldAccessorTable().ensureFieldAccessorsInitialized(SessionInfo2.class, RequestInfoBuilder.class);
   }

   public Parser<SessionInfo2> getParserForType() {
      return PARSER;
   }

   public boolean hasInfo() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * Returns ServiceInfo's default instance when the field is absent; use hasInfo to tell absent
    * from empty.
    */
   public ServiceInfo getInfo() {
      return this.info;
   }

   public AttributesOrBuilder getInfoOrBuilder() {
      return this.info;
   }

   public boolean hasActive() {
      return (this.bitField0 & 2) == 2;
   }

   public boolean getActive() {
      return this.active;
   }

   public boolean hasVerbose() {
      return (this.bitField0 & 4) == 4;
   }

   public boolean getVerbose() {
      return this.verbose;
   }

   public boolean hasName() {
      return (this.bitField0 & 8) == 8;
   }

   /**
    * Decodes lazily and caches the String only when the bytes are valid UTF-8. Invalid bytes stay
    * raw, so they re-serialize unchanged, but each call decodes them again. A value that is
    * neither String nor ByteString fails the cast.
    */
   public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.name = value;
         }

         return value;
      }
   }

   /**
    * Stores the encoded ByteString in place of the String, so a following getName decodes again.
    */
   public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.name = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasLabel() {
      return (this.bitField0 & 16) == 16;
   }

   /**
    * Same lazy decoding and caching rule as getName.
    */
   public String getLabel() {
      Object ref = this.label;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.label = value;
         }

         return value;
      }
   }

   /**
    * Same swap between forms as getNameBytes.
    */
   public ByteString getLabelBytes() {
      Object ref = this.label;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.label = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasCount() {
      return (this.bitField0 & 32) == 32;
   }

   public int getCount() {
      return this.count;
   }

   /**
    * Returns the stored list itself; after parsing it is unmodifiable, so callers cannot add to
    * it.
    */
   public List<Common$NameValuePair> getAttributesList() {
      return this.attributes;
   }

   public List<? extends Common$NameValuePairOrBuilder> getAttributesOrBuilderList() {
      return this.attributes;
   }

   public int getAttributesCount() {
      return this.attributes.size();
   }

   public Common$NameValuePair getAttributes(int index) {
      return this.attributes.get(index);
   }

   public Common$NameValuePairOrBuilder getAttributesOrBuilder(int index) {
      return this.attributes.get(index);
   }

   public boolean hasFlagged() {
      return (this.bitField0 & 64) == 64;
   }

   public boolean getFlagged() {
      return this.flagged;
   }

   /**
    * Proto defaults: empty strings are stored as String, and the list is the shared immutable
    * empty list.
    */
   private void initFields() {
      this.info = ServiceInfo.getDefaultInstance();
      this.active = false;
      this.verbose = false;
      this.name = "";
      this.label = "";
      this.count = 0;
      this.attributes = Collections.emptyList();
      this.flagged = false;
   }

   /**
    * No field is required, so the first call stores 1 and every call returns true.
    */
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized != -1) {
         return initialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Calling getSerializedSize first fills the size cache of this message and, through
    * computeMessageSize, of its nested messages, whose length prefixes writeMessage needs. Fields
    * are then written in field-number order, 2 through 9.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      int flag = AgentState.flowFlag;
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeMessage(2, this.info);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeBool(3, this.active);
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeBool(4, this.verbose);
      }

      if ((this.bitField0 & 8) == 8) {
         output.writeBytes(5, this.getNameBytes());
      }

      if ((this.bitField0 & 16) == 16) {
         output.writeBytes(6, this.getLabelBytes());
      }

      if ((this.bitField0 & 32) == 32) {
         output.writeInt32(7, this.count);
      }

      // Each entry is written with its own field-8 tag; an empty list writes nothing.
      for(int index = 0; index < this.attributes.size(); ++index) {
         output.writeMessage(8, this.attributes.get(index));
         if (flag != 0) {
            break;
         }
      }

      if ((this.bitField0 & 64) == 64) {
         output.writeBool(9, this.flagged);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Adds tag, length and value sizes for every present field. For example, with only active set
    * to true, computeBoolSize(3, true) gives 1 tag byte plus 1 value byte, so 2 is cached and
    * returned.
    */
   public int getSerializedSize() {
      int flag = AgentState.flowFlag;
      int cached = this.memoizedSerializedSize;
      if (cached != -1) {
         return cached;
      } else {
         int size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(2, this.info);
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(3, this.active);
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(4, this.verbose);
         }

         if ((this.bitField0 & 8) == 8) {
            // getNameBytes converts a String name to bytes here and stores that form.
            size += CodedOutputStream.computeBytesSize(5, this.getNameBytes());
         }

         if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(6, this.getLabelBytes());
         }

         if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(7, this.count);
         }

         for(int index = 0; index < this.attributes.size(); ++index) {
            size += CodedOutputStream.computeMessageSize(8, this.attributes.get(index));
            if (flag != 0) {
               break;
            }
         }

         if ((this.bitField0 & 64) == 64) {
            size += CodedOutputStream.computeBoolSize(9, this.flagged);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Java serialization calls this hook; it delegates to GeneratedMessage.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * The parseFrom overloads all delegate to PARSER and differ only in input type and whether an
    * extension registry is given.
    */
   public static SessionInfo2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (SessionInfo2)PARSER.parseFrom(data);
   }

   public static SessionInfo2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SessionInfo2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SessionInfo2)PARSER.parseFrom(data);
   }

   public static SessionInfo2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SessionInfo2)PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionInfo2 parseFrom(InputStream input) throws IOException {
      return (SessionInfo2)PARSER.parseFrom(input);
   }

   public static SessionInfo2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SessionInfo2)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes, so several messages can be
    * read from one stream; returns null at end of stream.
    */
   public static SessionInfo2 parseDelimitedFrom(InputStream input) throws IOException {
      return (SessionInfo2)PARSER.parseDelimitedFrom(input);
   }

   public static SessionInfo2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SessionInfo2)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static SessionInfo2 parseFrom(CodedInputStream input) throws IOException {
      return (SessionInfo2)PARSER.parseFrom(input);
   }

   public static SessionInfo2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SessionInfo2)PARSER.parseFrom(input, extensionRegistry);
   }

   public static RequestInfoBuilder newBuilder() {
      return RequestInfoBuilder.newBuilder();
   }

   public RequestInfoBuilder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Copies every field of the prototype into a fresh builder via mergeFromData; toBuilder does
    * the same for this instance.
    */
   public static RequestInfoBuilder newBuilder(SessionInfo2 prototype) {
      return newBuilder().mergeFromData(prototype);
   }

   public RequestInfoBuilder toBuilder() {
      return newBuilder(this);
   }

   /**
    * Creates a builder bound to a parent builder, for use when this message is edited as part of
    * an enclosing builder.
    */
   protected RequestInfoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new RequestInfoBuilder(parent, (BuilderMarker)null);
   }

   /**
    * Gives package code access to the private parsing constructor; the marker argument only
    * selects this overload.
    */
   SessionInfo2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this((CodedInputStream)input, extensionRegistry);
   }

   /**
    * Both this method and shouldUseFieldBuilders return the inherited GeneratedMessage flag.
    */
   static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   SessionInfo2(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   // Static field accessors for package-level access.
   static ServiceInfo setInfo(SessionInfo2 message, ServiceInfo value) {
      // The has methods read only bitField0, so a value stored here counts as present only after
      // setBitField0 sets the matching bit. None of these setters resets the cached size.
      return message.info = value;
   }

   static boolean setActive(SessionInfo2 message, boolean value) {
      return message.active = value;
   }

   static boolean setVerbose(SessionInfo2 message, boolean value) {
      return message.verbose = value;
   }

   /**
    * Accepts any Object, but getName and getNameBytes cast it to String or ByteString, so any
    * other type fails there.
    */
   static Object setName(SessionInfo2 message, Object value) {
      return message.name = value;
   }

   static Object setLabel(SessionInfo2 message, Object value) {
      return message.label = value;
   }

   static int setCount(SessionInfo2 message, int value) {
      return message.count = value;
   }

   /**
    * writeTo, getSerializedSize and getAttributesCount all call size(), so the list stored here
    * must not be null.
    */
   static List setAttributes(SessionInfo2 message, List value) {
      return message.attributes = value;
   }

   static boolean setFlagged(SessionInfo2 message, boolean value) {
      return message.flagged = value;
   }

   /**
    * Replaces every presence bit at once; for example, 8 | 32 = 40 marks only name and count as
    * present.
    */
   static int setBitField0(SessionInfo2 message, int value) {
      return message.bitField0 = value;
   }

   /**
    * Returns the stored form without conversion, which may be a String or a ByteString.
    */
   static Object getRawName(SessionInfo2 message) {
      return message.name;
   }

   static Object getRawLabel(SessionInfo2 message) {
      return message.label;
   }

   static List getRawAttributes(SessionInfo2 message) {
      return message.attributes;
   }

   static boolean shouldUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }
}
