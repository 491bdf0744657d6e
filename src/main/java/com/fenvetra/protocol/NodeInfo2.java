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

/**
 * Protobuf message with an optional config message (field 1), name string (field 2) and details
 * message (field 3); presence of each is tracked in bitField0 bits 1, 2 and 4.
 */
public final class NodeInfo2 extends GeneratedMessage implements ConfigOrBuilder2 {
   private final UnknownFieldSet unknownFields;
   public static final int CONFIG_FIELD_NUMBER = 1;
   private ServerInfo config;
   public static final int NAME_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a ByteString; the accessors swap between the two forms and cache the
    * result here.
    */
   private Object name;
   public static final int DETAILS_FIELD_NUMBER = 3;
   private Detail details;
   /**
    * Tri-state cache: -1 not yet computed, 1 initialized, 0 not initialized.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means the size has not been computed yet; set once and then reused, which relies on the
    * message not changing after construction.
    */
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;
   private int bitField0;
   public static Parser<NodeInfo2> PARSER = new MethodInvocationParser();
   private static final NodeInfo2 DEFAULT_INSTANCE;

   private NodeInfo2(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
   }

   /**
    * Used only to build DEFAULT_INSTANCE; fields stay unset until the static block calls
    * initFields.
    */
   private NodeInfo2(boolean noInit) {
      unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static NodeInfo2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public NodeInfo2 getDefaultInstanceValue() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
   }

   /**
    * Parses fields from the stream until tag 0 or an unparseable unknown field; a repeated message
    * field is merged into the earlier value rather than replacing it.
    */
   private NodeInfo2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      super();
      int kh = AgentState.flowGuard ? 1 : 0;
      // Defaults must be in place before parsing so that absent fields read as empty values
      // instead of null.
      initFields();
      com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if (done) {
               return;
            }

            int tag = input.readTag();
            // a non-zero flow guard makes each case fall through into the next one
            switch(tag) {
               case 0:
                  done = true;
                  if (kh == 0) {
                     continue;
                  }
               default:
                  // Returns false for an end-group tag, which ends parsing of this message just
                  // like tag 0.
                  if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     continue;
                  }

                  done = true;
                  if (kh == 0) {
                     continue;
                  }
               // Tag 10 is field 1 with wire type 2 (1 << 3 | 2).
               case 10: {
                  RecordMessageBuilder configBuilder = null;
                  // A second occurrence of field 1 merges into the value already read, following
                  // protobuf merge rules for embedded messages.
                  if ((bitField0 & 1) == 1) {
                     configBuilder = config.toBuilder();
                  }

                  config = input.readMessage(ServerInfo.PARSER, extensionRegistry);
                  if (configBuilder != null) {
                     configBuilder.mergeFromCounter(config);
                     config = configBuilder.buildPartial();
                  }

                  bitField0 |= 1;
                  if (kh == 0) {
                     continue;
                  }
               }
               // Stores the raw bytes; UTF-8 decoding is deferred to getName.
               case 18:
                  bitField0 |= 2;
                  name = input.readBytes();
                  if (kh == 0) {
                     continue;
                  }
               // Tag 26 is field 3 with wire type 2 (3 << 3 | 2).
               case 26: {
                  AgentConfigBuilder2 detailsBuilder = null;
                  if ((bitField0 & 4) == 4) {
                     detailsBuilder = details.toDetailBuilder();
                  }

                  details = input.readMessage(Detail.PARSER, extensionRegistry);
                  if (detailsBuilder != null) {
                     detailsBuilder.mergeFromAgentConfig(details);
                     details = detailsBuilder.buildPartial();
                  }

                  bitField0 |= 4;
               }
            }
         } while (kh == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly parsed message so callers can inspect what was read before the
         // failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, so the unknown fields gathered so far are always kept
         // on this instance.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getNodeInfo2Descriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors2.getNodeInfo2FieldAccessorTable().ensureFieldAccessorsInitialized(NodeInfo2.class, RecordBuilder7.class);
   }

   public Parser<NodeInfo2> getParserForType() {
      return PARSER;
   }

   public boolean hasSettings() {
      return (bitField0 & 1) == 1;
   }

   public ServerInfo getSettings() {
      return config;
   }

   public CounterOrBuilder getSettingsOrBuilder() {
      return config;
   }

   public boolean hasName() {
      return (bitField0 & 2) == 2;
   }

   /**
    * Decodes the bytes lazily and caches the String only when the bytes are valid UTF-8; invalid
    * bytes are decoded again on every call so getNameBytes still returns the original bytes.
    */
   public String getName() {
      Object ref = name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            name = s;
         }

         return s;
      }
   }

   /**
    * Caches the encoded form in place of the String, so later serialization does not encode it
    * again.
    */
   public ByteString getNameBytes() {
      Object ref = name;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         name = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasDetails() {
      return (bitField0 & 4) == 4;
   }

   public Detail getDetails() {
      return details;
   }

   public DetailOrBuilder getDetailsOrBuilder() {
      return details;
   }

   private void initFields() {
      config = ServerInfo.getDefaultInstance();
      name = "";
      details = Detail.getDefaultInstance();
   }

   /**
    * The message has no required fields, so it always reports initialized; the result is still
    * memoized.
    */
   public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and memoizes sizes first, which nested message writes depend on for their length
      // prefixes.
      getSerializedSize();
      if ((bitField0 & 1) == 1) {
         output.writeMessage(1, config);
      }

      if ((bitField0 & 2) == 2) {
         // Goes through getNameBytes so a String value is encoded once and the bytes are cached.
         output.writeBytes(2, getNameBytes());
      }

      if ((bitField0 & 4) == 4) {
         output.writeMessage(3, details);
      }

      getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((bitField0 & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, config);
         }

         if ((bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
         }

         if ((bitField0 & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, details);
         }

         size += getUnknownFields().getSerializedSize();
         memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static NodeInfo2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static NodeInfo2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static NodeInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static NodeInfo2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static NodeInfo2 parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public static NodeInfo2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static NodeInfo2 parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static NodeInfo2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static NodeInfo2 parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public static NodeInfo2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static RecordBuilder7 newBuilder() {
      return RecordBuilder7.newInstance();
   }

   public RecordBuilder7 newBuilderInstance() {
      return newBuilder();
   }

   public static RecordBuilder7 newBuilderFromNode(NodeInfo2 original) {
      return newBuilder().mergeFrom(original);
   }

   public RecordBuilder7 createBuilderFrom() {
      return newBuilderFromNode(this);
   }

   protected RecordBuilder7 createBuilder(GeneratedMessage.BuilderParent parent) {
      return new RecordBuilder7(parent, null);
   }

   @Override
   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return createBuilder(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return createBuilderFrom();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return newBuilderInstance();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return getDefaultInstanceValue();
   }

   NodeInfo2(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean shouldUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   NodeInfo2(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   /**
    * Static setters let the builder in this package write the private fields directly when it
    * builds a message.
    */
   static ServerInfo setConfig(NodeInfo2 message, ServerInfo value) {
      return message.config = value;
   }

   static Object setName(NodeInfo2 message, Object value) {
      return message.name = value;
   }

   static Detail setDetails(NodeInfo2 message, Detail value) {
      return message.details = value;
   }

   static int setBitField0(NodeInfo2 message, int value) {
      return message.bitField0 = value;
   }

   static Object getNameRaw(NodeInfo2 message) {
      return message.name;
   }

   static {
      // The default instance has no fields set (bitField0 is 0) but holds empty defaults so
      // getters never return null.
      DEFAULT_INSTANCE = new NodeInfo2(true);
      DEFAULT_INSTANCE.initFields();
   }
}
