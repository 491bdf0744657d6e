package com.fenvetra.protocol;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf message with config (1), name (2), host (3), label (4), repeated tags strings (5) and
 * repeated items messages (6); singular presence uses bitField0 bits 1, 2, 4 and 8.
 */
public final class SessionInfo extends GeneratedMessage implements ExtendedConfigOrBuilder {
   private final UnknownFieldSet unknownFields;
   public static final int CONFIG_FIELD_NUMBER = 1;
   private ServerInfo config;
   public static final int NAME_FIELD_NUMBER = 2;
   private Object name;
   public static final int HOST_FIELD_NUMBER = 3;
   /**
    * Exposed by the getTitle accessors even though the field is named host; it is wire field 3.
    */
   private Object host;
   public static final int LABEL_FIELD_NUMBER = 4;
   private Object label;
   public static final int TAGS_FIELD_NUMBER = 5;
   /**
    * Starts as the shared empty list and is replaced by a private mutable list the first time tag
    * 42 is seen.
    */
   private LazyStringList tags;
   public static final int ITEMS_FIELD_NUMBER = 6;
   private List<ComponentConfig> items;
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private static final long serialVersionUID = 0L;
   private int bitField0;
   public static Parser<SessionInfo> PARSER = new ThreadDumpParser();
   private static final SessionInfo DEFAULT_INSTANCE;

   private SessionInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
   }

   private SessionInfo(boolean noInit) {
      unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static SessionInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public SessionInfo getDefaultInstanceValue() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
   }

   private SessionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      super();
      int kh = AgentState.flowGuard ? 1 : 0;
      initFields();
      // Tracks which repeated lists were replaced by fresh mutable lists during this parse (16 for
      // tags, 32 for items), so the shared empty defaults are never changed and only new lists are
      // wrapped.
      int mutable_bitField0_ = 0;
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
                  if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     continue;
                  }

                  done = true;
                  if (kh == 0) {
                     continue;
                  }
               // Tag 10 is field 1 with wire type 2; a repeat merges into the earlier config
               // instead of replacing it.
               case 10: {
                  RecordMessageBuilder configBuilder = null;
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
               case 18:
                  bitField0 |= 2;
                  name = input.readBytes();
                  if (kh == 0) {
                     continue;
                  }
               case 26:
                  bitField0 |= 4;
                  host = input.readBytes();
                  if (kh == 0) {
                     continue;
                  }
               case 34:
                  bitField0 |= 8;
                  label = input.readBytes();
                  if (kh == 0) {
                     continue;
                  }
               // Tag 42 is field 5 with wire type 2; each occurrence adds one tag.
               case 42:
                  // Allocates on first sight only; adding to LazyStringArrayList.EMPTY directly
                  // would change the shared empty default.
                  if ((mutable_bitField0_ & 16) != 16) {
                     tags = new LazyStringArrayList();
                     mutable_bitField0_ |= 16;
                  }

                  tags.add(input.readBytes());
                  if (kh == 0) {
                     continue;
                  }
               // Tag 50 is field 6 with wire type 2; each occurrence adds one item.
               case 50:
                  if ((mutable_bitField0_ & 32) != 32) {
                     items = new ArrayList();
                     mutable_bitField0_ |= 32;
                  }

                  items.add(input.readMessage(ComponentConfig.PARSER, extensionRegistry));
            }
         } while (kh == 0);
      } catch (InvalidProtocolBufferException e) {
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Freezes only lists built during this parse, making the finished message's repeated
         // fields read-only even when parsing fails part-way.
         if ((mutable_bitField0_ & 16) == 16) {
            tags = new UnmodifiableLazyStringList(tags);
         }

         if ((mutable_bitField0_ & 32) == 32) {
            items = Collections.unmodifiableList(items);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getSessionInfoDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors2.getSessionInfoFieldAccessorTable().ensureFieldAccessorsInitialized(SessionInfo.class, TelemetryBatchBuilder.class);
   }

   public Parser<SessionInfo> getParserForType() {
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
    * Caches the decoded String only for valid UTF-8 so that getNameBytes can still return the
    * original bytes.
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

   public boolean hasTitle() {
      return (bitField0 & 4) == 4;
   }

   /**
    * Reads the host field (wire field 3) with the same lazy String/ByteString caching as getName.
    */
   public String getTitle() {
      Object ref = host;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            host = s;
         }

         return s;
      }
   }

   public ByteString getTitleBytes() {
      Object ref = host;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         host = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasLabel() {
      return (bitField0 & 8) == 8;
   }

   public String getLabel() {
      Object ref = label;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            label = s;
         }

         return s;
      }
   }

   public ByteString getLabelBytes() {
      Object ref = label;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         label = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Returns the internal list; it is read-only after parsing or the shared empty default, so
    * callers cannot change the message through it.
    */
   public List<String> getTagsList() {
      return tags;
   }

   public int getTagsCount() {
      return tags.size();
   }

   /**
    * Casts the list element, which returns the decoded String form of the tag.
    */
   public String getTag(int index) {
      return (String)tags.get(index);
   }

   public ByteString getTagBytes(int index) {
      return tags.getByteString(index);
   }

   public List<ComponentConfig> getItemsList() {
      return items;
   }

   public List<? extends ComponentConfigOrBuilder> getItemOrBuilderList() {
      return items;
   }

   public int getItemsCount() {
      return items.size();
   }

   public ComponentConfig getItem(int index) {
      return items.get(index);
   }

   public ComponentConfigOrBuilder getItemOrBuilder(int index) {
      return items.get(index);
   }

   private void initFields() {
      config = ServerInfo.getDefaultInstance();
      name = "";
      host = "";
      label = "";
      // Shared empty defaults; the parse constructor replaces them before adding anything.
      tags = LazyStringArrayList.EMPTY;
      items = Collections.emptyList();
   }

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
      int kh = AgentState.flowGuard ? 1 : 0;
      // Computes and memoizes sizes first so nested message writes have their length prefixes
      // ready.
      getSerializedSize();
      if ((bitField0 & 1) == 1) {
         output.writeMessage(1, config);
      }

      if ((bitField0 & 2) == 2) {
         output.writeBytes(2, getNameBytes());
      }

      if ((bitField0 & 4) == 4) {
         output.writeBytes(3, getTitleBytes());
      }

      if ((bitField0 & 8) == 8) {
         output.writeBytes(4, getLabelBytes());
      }

      int i = 0;

      // Repeated strings are written as one field-5 entry per element, not packed.
      while(i < tags.size()) {
         output.writeBytes(5, tags.getByteString(i));
         ++i;
         if (kh != 0) {
            break;
         }
      }

      i = 0;

      while(i < items.size()) {
         output.writeMessage(6, items.get(i));
         ++i;
         if (kh != 0) {
            break;
         }
      }

      getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int kh = AgentState.flowGuard ? 1 : 0;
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
            size += CodedOutputStream.computeBytesSize(3, getTitleBytes());
         }

         if ((bitField0 & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getLabelBytes());
         }

         int dataSize = 0;

         int i;
         for(i = 0; i < tags.size(); ++i) {
            // Sums only the payload length plus its length prefix; the tag bytes are added once
            // per element below.
            dataSize += CodedOutputStream.computeBytesSizeNoTag(tags.getByteString(i));
            if (kh != 0) {
               break;
            }
         }

         size += dataSize;
         // Each field-5 tag takes one byte (5 << 3 | 2 = 42 fits in a single varint byte), so
         // three tags add 3 bytes.
         size += 1 * getTagsList().size();
         i = 0;

         while(i < items.size()) {
            size += CodedOutputStream.computeMessageSize(6, items.get(i));
            ++i;
            if (kh != 0) {
               break;
            }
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

   public static SessionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static SessionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static SessionInfo parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public static SessionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static SessionInfo parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static SessionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static SessionInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public static SessionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static TelemetryBatchBuilder newBuilder() {
      return TelemetryBatchBuilder.create();
   }

   public TelemetryBatchBuilder newBuilderInstance() {
      return newBuilder();
   }

   public static TelemetryBatchBuilder newBuilderFromSession(SessionInfo prototype) {
      return newBuilder().mergeFromBatch(prototype);
   }

   public TelemetryBatchBuilder createBuilderFrom() {
      return newBuilderFromSession(this);
   }

   protected TelemetryBatchBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
      return new TelemetryBatchBuilder(parent);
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

   SessionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean shouldUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   SessionInfo(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   static ServerInfo setConfig(SessionInfo message, ServerInfo value) {
      return message.config = value;
   }

   static Object setName(SessionInfo message, Object value) {
      return message.name = value;
   }

   static Object setHost(SessionInfo message, Object value) {
      return message.host = value;
   }

   static Object setLabel(SessionInfo message, Object value) {
      return message.label = value;
   }

   static LazyStringList setTags(SessionInfo message, LazyStringList value) {
      return message.tags = value;
   }

   static List setItems(SessionInfo message, List value) {
      return message.items = value;
   }

   static int setBitField0(SessionInfo message, int value) {
      return message.bitField0 = value;
   }

   static Object getNameRaw(SessionInfo message) {
      return message.name;
   }

   static Object getHostRaw(SessionInfo message) {
      return message.host;
   }

   static Object getLabelRaw(SessionInfo message) {
      return message.label;
   }

   static LazyStringList getTagsRaw(SessionInfo message) {
      return message.tags;
   }

   static List getItemsRaw(SessionInfo message) {
      return message.items;
   }

   /**
    * Returns the same flag as shouldUseFieldBuilders.
    */
   static boolean shouldUseFieldBuilders2() {
      return alwaysUseFieldBuilders;
   }

   static {
      // The default instance has no fields set and holds empty lists and strings, so getters on it
      // never return null.
      DEFAULT_INSTANCE = new SessionInfo(true);
      DEFAULT_INSTANCE.initFields();
   }
}
