/*
 * Defines an immutable protocol buffer message with six fields: four embedded messages (header,
 * payload, meta, extra), one string (label) and one boolean (flagged). Presence of each field is
 * tracked as one bit in bitField. The static parseFrom methods hand input to PARSER, and the
 * stream constructor decodes tags into fields. writeTo and getSerializedSize walk the same
 * presence bits in field-number order and then append unknown fields. The package-private static
 * setters let code in the same package assign an instance's fields and presence bits directly.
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

public final class RecordEnvelope extends GeneratedMessage implements SettingsOrBuilder {
   /**
    * Shared instance with every field at its default and no presence bits set.
    * obtainDefaultInstance, getDefaultInstanceShared and getDefaultInstanceForType all return it.
    */
   private static final RecordEnvelope defaultInstance;
   /**
    * Holds wire fields whose tags this class does not handle, so writeTo can emit them again and a
    * parse-then-write round trip keeps them.
    */
   private final UnknownFieldSet unknownFields;
   public static Parser<RecordEnvelope> PARSER = new StackTraceParser();
   /**
    * Presence bits: 1 header, 2 label, 4 payload, 8 meta, 16 extra, 32 flagged. A field counts as
    * set only when its bit is on, whatever value the field holds.
    */
   private int bitField;
   public static final int headerFieldNumber = 1;
   private ServerInfo header;
   public static final int labelFieldNumber = 2;
   /**
    * Holds either a String or the raw ByteString read from the wire. getName and getNameBytes
    * convert lazily and cache the converted form back here.
    */
   private Object label;
   public static final int payloadFieldNumber = 3;
   private ValueMessage payload;
   public static final int metaFieldNumber = 4;
   private SessionInfo meta;
   public static final int extraFieldNumber = 5;
   private EnvelopeDetailsMessage extra;
   public static final int flaggedFieldNumber = 6;
   private boolean flagged;
   /**
    * -1 means not yet computed, 1 means true, 0 means false.
    */
   private byte memoizedIsInitialized;
   /**
    * -1 until getSerializedSize first runs, then the cached byte count.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   static {
      // The no-init constructor leaves every field unset, so initFields must run next to give the
      // shared instance its default values.
      defaultInstance = new RecordEnvelope(true);
      defaultInstance.initFields();
   }

   private RecordEnvelope(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * The flag is not read; this constructor builds the default instance without a builder and with
    * an empty unknown-field set.
    */
   private RecordEnvelope(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static RecordEnvelope obtainDefaultInstance() {
      return defaultInstance;
   }

   public RecordEnvelope getDefaultInstanceShared() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private RecordEnvelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // Read once per parse; the loop below repeats only while this value is zero.
      int debugFlag = AgentState.debugFlag;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Starts every field at its default, so fields absent from the input read as defaults rather
      // than null.
      this.initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;
         // Each labeled block, when broken out of, leads to the code that reads the matching field.
         do {
            if (done) {
               break;
            }
            // A tag is the field number shifted left three bits, ORed with the wire type. For
            // example, field 1 as length-delimited gives 1<<3|2 = 10, and field 6 as varint gives
            // 6<<3|0 = 48.
            int tag = input.readTag();
            readFlagged: {
               readExtra: {
                  readMeta: {
                     readPayload: {
                        readLabel: {
                           readHeader: {
                              switch (tag) {
                                 // readTag returns 0 at end of input, which ends the loop.
                                 case 0:
                                    done = true;
                                    if (debugFlag != 0) {
                                       break;
                                    }
                                    continue;
                                 case 10:
                                    break readHeader;
                                 case 18:
                                    break readLabel;
                                 case 26:
                                    break readPayload;
                                 case 34:
                                    break readMeta;
                                 case 42:
                                    break readExtra;
                                 case 48:
                                    break readFlagged;
                                 default:
                                    break;
                              }
                              // Unrecognised tags are stored in unknownFieldsBuilder. A false
                              // return, given on an end-group tag, stops parsing.
                              if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                 continue;
                              }
                              done = true;
                              if (debugFlag == 0) {
                                 continue;
                              }
                           }
                           RecordMessageBuilder headerBuilder = null;
                           // If header already appeared earlier in the same input, the new
                           // occurrence is merged into the earlier value rather than replacing it,
                           // as protobuf requires for embedded messages.
                           if ((this.bitField & 1) == 1) {
                              headerBuilder = this.header.toBuilder();
                           }

                           this.header = (ServerInfo)input.readMessage(ServerInfo.PARSER, extensionRegistry);
                           if (headerBuilder != null) {
                              headerBuilder.mergeFromCounter(this.header);
                              this.header = headerBuilder.buildPartial();
                           }

                           this.bitField |= 1;
                           if (debugFlag == 0) {
                              continue;
                           }
                        }
                        this.bitField |= 2;
                        // Kept as raw bytes; UTF-8 decoding is deferred until getName is called.
                        this.label = input.readBytes();
                        if (debugFlag == 0) {
                           continue;
                        }
                     }
                     NodeInfoBuilder payloadBuilder = null;
                     // A repeated payload field merges into the earlier value, in the same way as
                     // header.
                     if ((this.bitField & 4) == 4) {
                        payloadBuilder = this.payload.toBuilder();
                     }

                     this.payload = (ValueMessage)input.readMessage(ValueMessage.PARSER, extensionRegistry);
                     if (payloadBuilder != null) {
                        payloadBuilder.mergeFromNodeInfo(this.payload);
                        this.payload = payloadBuilder.buildPartial();
                     }

                     this.bitField |= 4;
                     if (debugFlag == 0) {
                        continue;
                     }
                  }
                  TelemetryBatchBuilder metaBuilder = null;
                  // A repeated meta field merges into the earlier value.
                  if ((this.bitField & 8) == 8) {
                     metaBuilder = this.meta.createBuilderFrom();
                  }

                  this.meta = (SessionInfo)input.readMessage(SessionInfo.PARSER, extensionRegistry);
                  if (metaBuilder != null) {
                     metaBuilder.mergeFromBatch(this.meta);
                     this.meta = metaBuilder.buildPartial();
                  }

                  this.bitField |= 8;
                  if (debugFlag == 0) {
                     continue;
                  }
               }
               SettingsBuilder6 extraBuilder = null;
               // A repeated extra field merges into the earlier value.
               if ((this.bitField & 16) == 16) {
                  extraBuilder = this.extra.toBuilderInstance();
               }

               this.extra = (EnvelopeDetailsMessage)input.readMessage(EnvelopeDetailsMessage.PARSER, extensionRegistry);
               if (extraBuilder != null) {
                  extraBuilder.mergeSettings(this.extra);
                  this.extra = extraBuilder.buildPartial();
               }

               this.bitField |= 16;
               if (debugFlag == 0) {
                  continue;
               }
            }
            this.bitField |= 32;
            // For this scalar, a later occurrence simply overwrites the earlier one.
            this.flagged = input.readBool();
         } while (debugFlag == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message, so callers can see what was read before the
         // failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O errors are rewrapped, so callers only ever see InvalidProtocolBufferException
         // from this constructor.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, so even an unfinished message carries the unknown
         // fields read so far.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors4.getRecordEnvelopeDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the descriptor to reflective accessors for this class and ProfileBuilder3;
      // ensureFieldAccessorsInitialized sets them up on first use.
      return ProtoDescriptors4.getRecordEnvelopeAccessorTable().ensureFieldAccessorsInitialized(RecordEnvelope.class, ProfileBuilder3.class);
   }

   public Parser<RecordEnvelope> getParserForType() {
      return PARSER;
   }

   public boolean hasHeader() {
      return (this.bitField & 1) == 1;
   }

   public ServerInfo getHeader() {
      return this.header;
   }

   /**
    * Returns the same header object as getHeader, typed as CounterOrBuilder.
    */
   public CounterOrBuilder getConfig() {
      return this.header;
   }

   /**
    * Tests bit 2, which is the presence of label, not of header.
    */
   public boolean hasConfig() {
      return (this.bitField & 2) == 2;
   }

   /**
    * If the stored bytes are valid UTF-8, the decoded String is cached so later calls skip
    * decoding. Invalid bytes are decoded on every call and left in place, so getNameBytes still
    * returns the original bytes.
    */
   public String getName() {
      Object ref = this.label;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String text = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.label = text;
         }

         return text;
      }
   }

   /**
    * Encodes a cached String once and stores the result, so getSerializedSize and writeTo reuse
    * the same ByteString.
    */
   public ByteString getNameBytes() {
      Object ref = this.label;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.label = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Tests bit 4, the presence of payload.
    */
   public boolean hasTimeout() {
      return (this.bitField & 4) == 4;
   }

   public ValueMessage getTimeout() {
      return this.payload;
   }

   /**
    * Returns the same payload object as getTimeout, typed as NodeInfoOrBuilder.
    */
   public NodeInfoOrBuilder getLimit() {
      return this.payload;
   }

   /**
    * Tests bit 8, the presence of meta.
    */
   public boolean hasLimit() {
      return (this.bitField & 8) == 8;
   }

   public SessionInfo getFilter() {
      return this.meta;
   }

   /**
    * Returns the same meta object as getFilter, typed as ExtendedConfigOrBuilder.
    */
   public ExtendedConfigOrBuilder getSort() {
      return this.meta;
   }

   /**
    * Tests bit 16, the presence of extra.
    */
   public boolean hasSort() {
      return (this.bitField & 16) == 16;
   }

   public EnvelopeDetailsMessage getScope() {
      return this.extra;
   }

   public PropertyOrBuilder getMode() {
      return this.extra;
   }

   /**
    * Tests bit 32, the presence of flagged.
    */
   public boolean hasMode() {
      return (this.bitField & 32) == 32;
   }

   /**
    * Returns the flagged value itself, which is false both when unset and when explicitly set to
    * false; hasMode tells the two apart.
    */
   public boolean hasEnabled() {
      return this.flagged;
   }

   /**
    * Proto default values, used both by the stream constructor and by the shared default instance.
    */
   private void initFields() {
      this.header = ServerInfo.getDefaultInstance();
      this.label = "";
      this.payload = ValueMessage.getDefaultInstance();
      this.meta = SessionInfo.getDefaultInstance();
      this.extra = EnvelopeDetailsMessage.getDefaultInstance();
      this.flagged = false;
   }

   /**
    * No field is checked, so the first call caches 1 and every call returns true.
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

   public void writeTo(CodedOutputStream output) throws IOException {
      // Called for its side effect of memoizing this message's size before writing begins.
      this.getSerializedSize();
      // Only fields whose presence bit is on are written, in ascending field-number order,
      // matching the order getSerializedSize counts them.
      if ((this.bitField & 1) == 1) {
         output.writeMessage(1, this.header);
      }

      if ((this.bitField & 2) == 2) {
         output.writeBytes(2, this.getNameBytes());
      }

      if ((this.bitField & 4) == 4) {
         output.writeMessage(3, this.payload);
      }

      if ((this.bitField & 8) == 8) {
         output.writeMessage(4, this.meta);
      }

      if ((this.bitField & 16) == 16) {
         output.writeMessage(5, this.extra);
      }

      if ((this.bitField & 32) == 32) {
         output.writeBool(6, this.flagged);
      }

      // Unknown fields go last, so bytes this class did not recognise survive re-serialization.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * Sums tag, length prefix and value bytes for each present field. For example, with only
    * flagged set, the result is 1 tag byte plus 1 value byte = 2. The cache is never reset, so the
    * size stays correct only while the fields are not changed after the first call.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.header);
         }

         if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getNameBytes());
         }

         if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.payload);
         }

         if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.meta);
         }

         if ((this.bitField & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(5, this.extra);
         }

         if ((this.bitField & 32) == 32) {
            size += CodedOutputStream.computeBoolSize(6, this.flagged);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      // Defers to GeneratedMessage's replacement object for Java serialization.
      return super.writeReplace();
   }

   /**
    * Every parseFrom and parseDelimitedFrom overload delegates to PARSER and casts the result. The
    * delimited forms expect a varint length before the message bytes.
    */
   public static RecordEnvelope parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (RecordEnvelope)PARSER.parseFrom(data);
   }

   public static RecordEnvelope parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RecordEnvelope)PARSER.parseFrom(data, extensionRegistry);
   }

   public static RecordEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (RecordEnvelope)PARSER.parseFrom(data);
   }

   public static RecordEnvelope parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RecordEnvelope)PARSER.parseFrom(data, extensionRegistry);
   }

   public static RecordEnvelope parseFrom(InputStream input) throws IOException {
      return (RecordEnvelope)PARSER.parseFrom(input);
   }

   public static RecordEnvelope parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RecordEnvelope)PARSER.parseFrom(input, extensionRegistry);
   }

   public static RecordEnvelope parseDelimitedFrom(InputStream input) throws IOException {
      return (RecordEnvelope)PARSER.parseDelimitedFrom(input);
   }

   public static RecordEnvelope parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RecordEnvelope)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static RecordEnvelope parseFrom(CodedInputStream input) throws IOException {
      return (RecordEnvelope)PARSER.parseFrom(input);
   }

   public static RecordEnvelope parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RecordEnvelope)PARSER.parseFrom(input, extensionRegistry);
   }

   public static ProfileBuilder3 newBuilder() {
      return ProfileBuilder3.create();
   }

   public ProfileBuilder3 newBuilderInstance() {
      return newBuilder();
   }

   /**
    * Returns a fresh builder with the prototype's fields merged in, which toBuilderImpl uses to
    * copy this message.
    */
   public static ProfileBuilder3 newBuilder(RecordEnvelope prototype) {
      return newBuilder().mergeProfile(prototype);
   }

   public ProfileBuilder3 toBuilderImpl() {
      return newBuilder(this);
   }

   /**
    * Creates a builder attached to a parent builder, for use when this message is nested inside
    * another.
    */
   protected ProfileBuilder3 createBuilder(GeneratedMessage.BuilderParent parent) {
      return new ProfileBuilder3(parent);
   }

   @Override
   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return this.createBuilder(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.toBuilderImpl();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.newBuilderInstance();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceShared();
   }

   /**
    * Package-private entry point to the stream constructor; the marker only selects this overload.
    */
   RecordEnvelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Exposes GeneratedMessage's alwaysUseFieldBuilders flag to the package.
    */
   static boolean useFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   RecordEnvelope(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   /**
    * The static setters assign a field directly, touching neither bitField nor the memoized size.
    * A caller that sets a field must therefore also set its presence bit through setBitField.
    */
   static ServerInfo setHeader(RecordEnvelope message, ServerInfo value) {
      return message.header = value;
   }

   static Object setLabel(RecordEnvelope message, Object value) {
      return message.label = value;
   }

   static ValueMessage setPayload(RecordEnvelope message, ValueMessage value) {
      return message.payload = value;
   }

   static SessionInfo setMeta(RecordEnvelope message, SessionInfo value) {
      return message.meta = value;
   }

   static EnvelopeDetailsMessage setExtra(RecordEnvelope message, EnvelopeDetailsMessage value) {
      return message.extra = value;
   }

   static boolean setFlagged(RecordEnvelope message, boolean value) {
      return message.flagged = value;
   }

   /**
    * Replaces all presence bits at once rather than OR-ing in new ones.
    */
   static int setBitField(RecordEnvelope message, int value) {
      return message.bitField = value;
   }

   /**
    * Returns label as stored, either a String or a ByteString, without conversion or caching.
    */
   static Object getLabelRaw(RecordEnvelope message) {
      return message.label;
   }
}
