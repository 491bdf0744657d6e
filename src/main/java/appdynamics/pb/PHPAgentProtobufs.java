package appdynamics.pb;

import com.google.protobuf.AbstractParser;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.ExtensionRegistry;

/**
 * The messages that the native PHP, Python and Node.js agents exchange with the proxy: config and
 * BT info requests and their responses, BT details, snapshots and the other async messages.
 * The file descriptor is put together from the messages' fields when the class loads.
 */
public final class PHPAgentProtobufs {
  private PHPAgentProtobufs() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  public interface ASyncMessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ASyncMessage extends GeneratedMessage implements PHPAgentProtobufs.ASyncMessageOrBuilder {
    private ASyncMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ASyncMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ASyncMessage defaultInstance;
    public static PHPAgentProtobufs.ASyncMessage getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ASyncMessage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ASyncMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncMessage_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ASyncMessage.class, PHPAgentProtobufs.ASyncMessage.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ASyncMessage> PARSER = new AbstractParser<PHPAgentProtobufs.ASyncMessage>() {
      public PHPAgentProtobufs.ASyncMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ASyncMessage(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ASyncMessage> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ASyncMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ASyncMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ASyncMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ASyncMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ASyncMessage parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ASyncMessage parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ASyncMessage parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ASyncMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ASyncMessage parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ASyncMessage parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ASyncMessage.Builder newBuilder() { return PHPAgentProtobufs.ASyncMessage.Builder.create(); }
    public PHPAgentProtobufs.ASyncMessage.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ASyncMessage.Builder newBuilder(PHPAgentProtobufs.ASyncMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ASyncMessage.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ASyncMessage.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ASyncMessage.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ASyncMessage.Builder> implements PHPAgentProtobufs.ASyncMessageOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncMessage_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncMessage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ASyncMessage.class, PHPAgentProtobufs.ASyncMessage.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ASyncMessage.Builder create() {
        return new PHPAgentProtobufs.ASyncMessage.Builder();
      }

      public PHPAgentProtobufs.ASyncMessage.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ASyncMessage.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncMessage_descriptor;
      }

      public PHPAgentProtobufs.ASyncMessage getDefaultInstanceForType() {
        return PHPAgentProtobufs.ASyncMessage.getDefaultInstance();
      }

      public PHPAgentProtobufs.ASyncMessage build() {
        PHPAgentProtobufs.ASyncMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ASyncMessage buildPartial() {
        PHPAgentProtobufs.ASyncMessage result = new PHPAgentProtobufs.ASyncMessage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ASyncMessage.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ASyncMessage) {
          return mergeFrom((PHPAgentProtobufs.ASyncMessage) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ASyncMessage.Builder mergeFrom(PHPAgentProtobufs.ASyncMessage other) {
        if (other == PHPAgentProtobufs.ASyncMessage.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ASyncMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ASyncMessage parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ASyncMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ASyncMessage) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum Type implements com.google.protobuf.ProtocolMessageEnum {
      BTDETAILS(0, 1),
      SELFRERESOLUTION(1, 2),
      PROCESSSNAPSHOT(2, 3),
      APPEXCEPTION(3, 4),
      INSTANCEDATA(4, 5),
      CUSTOMMETRIC(5, 6);

      public static final int BTDETAILS_VALUE = 1;
      public static final int SELFRERESOLUTION_VALUE = 2;
      public static final int PROCESSSNAPSHOT_VALUE = 3;
      public static final int APPEXCEPTION_VALUE = 4;
      public static final int INSTANCEDATA_VALUE = 5;
      public static final int CUSTOMMETRIC_VALUE = 6;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.ASyncMessage.Type valueOf(int value) {
        switch (value) {
          case 1: return BTDETAILS;
          case 2: return SELFRERESOLUTION;
          case 3: return PROCESSSNAPSHOT;
          case 4: return APPEXCEPTION;
          case 5: return INSTANCEDATA;
          case 6: return CUSTOMMETRIC;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ASyncMessage.Type> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ASyncMessage.Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ASyncMessage.Type>() {
            public PHPAgentProtobufs.ASyncMessage.Type findValueByNumber(int number) {
              return PHPAgentProtobufs.ASyncMessage.Type.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.ASyncMessage.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.ASyncMessage.Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.ASyncMessage.Type[] VALUES = values();

      private final int index;
      private final int value;

      private Type(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.ASyncMessage(true);
      defaultInstance.initFields();
    }
  }

  public interface ASyncRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ASyncRequest extends GeneratedMessage implements PHPAgentProtobufs.ASyncRequestOrBuilder {
    private ASyncRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ASyncRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ASyncRequest defaultInstance;
    public static PHPAgentProtobufs.ASyncRequest getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ASyncRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ASyncRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncRequest_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ASyncRequest.class, PHPAgentProtobufs.ASyncRequest.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ASyncRequest> PARSER = new AbstractParser<PHPAgentProtobufs.ASyncRequest>() {
      public PHPAgentProtobufs.ASyncRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ASyncRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ASyncRequest> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ASyncRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ASyncRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ASyncRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ASyncRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ASyncRequest parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ASyncRequest parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ASyncRequest parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ASyncRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ASyncRequest parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ASyncRequest parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ASyncRequest.Builder newBuilder() { return PHPAgentProtobufs.ASyncRequest.Builder.create(); }
    public PHPAgentProtobufs.ASyncRequest.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ASyncRequest.Builder newBuilder(PHPAgentProtobufs.ASyncRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ASyncRequest.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ASyncRequest.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ASyncRequest.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ASyncRequest.Builder> implements PHPAgentProtobufs.ASyncRequestOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncRequest_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ASyncRequest.class, PHPAgentProtobufs.ASyncRequest.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ASyncRequest.Builder create() {
        return new PHPAgentProtobufs.ASyncRequest.Builder();
      }

      public PHPAgentProtobufs.ASyncRequest.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ASyncRequest.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ASyncRequest_descriptor;
      }

      public PHPAgentProtobufs.ASyncRequest getDefaultInstanceForType() {
        return PHPAgentProtobufs.ASyncRequest.getDefaultInstance();
      }

      public PHPAgentProtobufs.ASyncRequest build() {
        PHPAgentProtobufs.ASyncRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ASyncRequest buildPartial() {
        PHPAgentProtobufs.ASyncRequest result = new PHPAgentProtobufs.ASyncRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ASyncRequest.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ASyncRequest) {
          return mergeFrom((PHPAgentProtobufs.ASyncRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ASyncRequest.Builder mergeFrom(PHPAgentProtobufs.ASyncRequest other) {
        if (other == PHPAgentProtobufs.ASyncRequest.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ASyncRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ASyncRequest parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ASyncRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ASyncRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum Type implements com.google.protobuf.ProtocolMessageEnum {
      CONFIG(0, 1),
      BTINFO(1, 2);

      public static final int CONFIG_VALUE = 1;
      public static final int BTINFO_VALUE = 2;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.ASyncRequest.Type valueOf(int value) {
        switch (value) {
          case 1: return CONFIG;
          case 2: return BTINFO;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ASyncRequest.Type> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ASyncRequest.Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ASyncRequest.Type>() {
            public PHPAgentProtobufs.ASyncRequest.Type findValueByNumber(int number) {
              return PHPAgentProtobufs.ASyncRequest.Type.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.ASyncRequest.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.ASyncRequest.Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.ASyncRequest.Type[] VALUES = values();

      private final int index;
      private final int value;

      private Type(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.ASyncRequest(true);
      defaultInstance.initFields();
    }
  }

  public interface AgentIdentityOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class AgentIdentity extends GeneratedMessage implements PHPAgentProtobufs.AgentIdentityOrBuilder {
    private AgentIdentity(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private AgentIdentity(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.AgentIdentity defaultInstance;
    public static PHPAgentProtobufs.AgentIdentity getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.AgentIdentity getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private AgentIdentity(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_AgentIdentity_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_AgentIdentity_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.AgentIdentity.class, PHPAgentProtobufs.AgentIdentity.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.AgentIdentity> PARSER = new AbstractParser<PHPAgentProtobufs.AgentIdentity>() {
      public PHPAgentProtobufs.AgentIdentity parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.AgentIdentity(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.AgentIdentity> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.AgentIdentity parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.AgentIdentity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.AgentIdentity parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.AgentIdentity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.AgentIdentity parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.AgentIdentity parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.AgentIdentity parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.AgentIdentity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.AgentIdentity parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.AgentIdentity parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.AgentIdentity.Builder newBuilder() { return PHPAgentProtobufs.AgentIdentity.Builder.create(); }
    public PHPAgentProtobufs.AgentIdentity.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.AgentIdentity.Builder newBuilder(PHPAgentProtobufs.AgentIdentity prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.AgentIdentity.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.AgentIdentity.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.AgentIdentity.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.AgentIdentity.Builder> implements PHPAgentProtobufs.AgentIdentityOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_AgentIdentity_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_AgentIdentity_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.AgentIdentity.class, PHPAgentProtobufs.AgentIdentity.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.AgentIdentity.Builder create() {
        return new PHPAgentProtobufs.AgentIdentity.Builder();
      }

      public PHPAgentProtobufs.AgentIdentity.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.AgentIdentity.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_AgentIdentity_descriptor;
      }

      public PHPAgentProtobufs.AgentIdentity getDefaultInstanceForType() {
        return PHPAgentProtobufs.AgentIdentity.getDefaultInstance();
      }

      public PHPAgentProtobufs.AgentIdentity build() {
        PHPAgentProtobufs.AgentIdentity result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.AgentIdentity buildPartial() {
        PHPAgentProtobufs.AgentIdentity result = new PHPAgentProtobufs.AgentIdentity(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.AgentIdentity.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.AgentIdentity) {
          return mergeFrom((PHPAgentProtobufs.AgentIdentity) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.AgentIdentity.Builder mergeFrom(PHPAgentProtobufs.AgentIdentity other) {
        if (other == PHPAgentProtobufs.AgentIdentity.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.AgentIdentity.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.AgentIdentity parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.AgentIdentity.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.AgentIdentity) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.AgentIdentity(true);
      defaultInstance.initFields();
    }
  }

  public interface AllocationElementOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class AllocationElement extends GeneratedMessage implements PHPAgentProtobufs.AllocationElementOrBuilder {
    private AllocationElement(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private AllocationElement(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.AllocationElement defaultInstance;
    public static PHPAgentProtobufs.AllocationElement getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.AllocationElement getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private AllocationElement(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_AllocationElement_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_AllocationElement_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.AllocationElement.class, PHPAgentProtobufs.AllocationElement.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.AllocationElement> PARSER = new AbstractParser<PHPAgentProtobufs.AllocationElement>() {
      public PHPAgentProtobufs.AllocationElement parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.AllocationElement(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.AllocationElement> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.AllocationElement parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.AllocationElement parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.AllocationElement parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.AllocationElement parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.AllocationElement parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.AllocationElement parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.AllocationElement parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.AllocationElement parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.AllocationElement parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.AllocationElement parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.AllocationElement.Builder newBuilder() { return PHPAgentProtobufs.AllocationElement.Builder.create(); }
    public PHPAgentProtobufs.AllocationElement.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.AllocationElement.Builder newBuilder(PHPAgentProtobufs.AllocationElement prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.AllocationElement.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.AllocationElement.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.AllocationElement.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.AllocationElement.Builder> implements PHPAgentProtobufs.AllocationElementOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_AllocationElement_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_AllocationElement_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.AllocationElement.class, PHPAgentProtobufs.AllocationElement.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.AllocationElement.Builder create() {
        return new PHPAgentProtobufs.AllocationElement.Builder();
      }

      public PHPAgentProtobufs.AllocationElement.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.AllocationElement.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_AllocationElement_descriptor;
      }

      public PHPAgentProtobufs.AllocationElement getDefaultInstanceForType() {
        return PHPAgentProtobufs.AllocationElement.getDefaultInstance();
      }

      public PHPAgentProtobufs.AllocationElement build() {
        PHPAgentProtobufs.AllocationElement result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.AllocationElement buildPartial() {
        PHPAgentProtobufs.AllocationElement result = new PHPAgentProtobufs.AllocationElement(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.AllocationElement.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.AllocationElement) {
          return mergeFrom((PHPAgentProtobufs.AllocationElement) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.AllocationElement.Builder mergeFrom(PHPAgentProtobufs.AllocationElement other) {
        if (other == PHPAgentProtobufs.AllocationElement.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.AllocationElement.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.AllocationElement parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.AllocationElement.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.AllocationElement) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum Type implements com.google.protobuf.ProtocolMessageEnum {
      JS(0, 1);

      public static final int JS_VALUE = 1;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.AllocationElement.Type valueOf(int value) {
        switch (value) {
          case 1: return JS;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.AllocationElement.Type> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.AllocationElement.Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.AllocationElement.Type>() {
            public PHPAgentProtobufs.AllocationElement.Type findValueByNumber(int number) {
              return PHPAgentProtobufs.AllocationElement.Type.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.AllocationElement.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.AllocationElement.Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.AllocationElement.Type[] VALUES = values();

      private final int index;
      private final int value;

      private Type(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.AllocationElement(true);
      defaultInstance.initFields();
    }
  }

  public interface AnalyticsConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class AnalyticsConfig extends GeneratedMessage implements PHPAgentProtobufs.AnalyticsConfigOrBuilder {
    private AnalyticsConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private AnalyticsConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.AnalyticsConfig defaultInstance;
    public static PHPAgentProtobufs.AnalyticsConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.AnalyticsConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private AnalyticsConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_AnalyticsConfig_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_AnalyticsConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.AnalyticsConfig.class, PHPAgentProtobufs.AnalyticsConfig.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.AnalyticsConfig> PARSER = new AbstractParser<PHPAgentProtobufs.AnalyticsConfig>() {
      public PHPAgentProtobufs.AnalyticsConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.AnalyticsConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.AnalyticsConfig> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.AnalyticsConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.AnalyticsConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.AnalyticsConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.AnalyticsConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.AnalyticsConfig parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.AnalyticsConfig parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.AnalyticsConfig parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.AnalyticsConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.AnalyticsConfig parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.AnalyticsConfig parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.AnalyticsConfig.Builder newBuilder() { return PHPAgentProtobufs.AnalyticsConfig.Builder.create(); }
    public PHPAgentProtobufs.AnalyticsConfig.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.AnalyticsConfig.Builder newBuilder(PHPAgentProtobufs.AnalyticsConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.AnalyticsConfig.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.AnalyticsConfig.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.AnalyticsConfig.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.AnalyticsConfig.Builder> implements PHPAgentProtobufs.AnalyticsConfigOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_AnalyticsConfig_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_AnalyticsConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.AnalyticsConfig.class, PHPAgentProtobufs.AnalyticsConfig.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.AnalyticsConfig.Builder create() {
        return new PHPAgentProtobufs.AnalyticsConfig.Builder();
      }

      public PHPAgentProtobufs.AnalyticsConfig.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.AnalyticsConfig.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_AnalyticsConfig_descriptor;
      }

      public PHPAgentProtobufs.AnalyticsConfig getDefaultInstanceForType() {
        return PHPAgentProtobufs.AnalyticsConfig.getDefaultInstance();
      }

      public PHPAgentProtobufs.AnalyticsConfig build() {
        PHPAgentProtobufs.AnalyticsConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.AnalyticsConfig buildPartial() {
        PHPAgentProtobufs.AnalyticsConfig result = new PHPAgentProtobufs.AnalyticsConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.AnalyticsConfig.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.AnalyticsConfig) {
          return mergeFrom((PHPAgentProtobufs.AnalyticsConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.AnalyticsConfig.Builder mergeFrom(PHPAgentProtobufs.AnalyticsConfig other) {
        if (other == PHPAgentProtobufs.AnalyticsConfig.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.AnalyticsConfig.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.AnalyticsConfig parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.AnalyticsConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.AnalyticsConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.AnalyticsConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface BTCallOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BTCall extends GeneratedMessage implements PHPAgentProtobufs.BTCallOrBuilder {
    private BTCall(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BTCall(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BTCall defaultInstance;
    public static PHPAgentProtobufs.BTCall getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BTCall getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BTCall(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTCall_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTCall_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTCall.class, PHPAgentProtobufs.BTCall.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BTCall> PARSER = new AbstractParser<PHPAgentProtobufs.BTCall>() {
      public PHPAgentProtobufs.BTCall parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BTCall(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BTCall> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BTCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTCall parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTCall parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTCall parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTCall parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BTCall parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BTCall.Builder newBuilder() { return PHPAgentProtobufs.BTCall.Builder.create(); }
    public PHPAgentProtobufs.BTCall.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BTCall.Builder newBuilder(PHPAgentProtobufs.BTCall prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BTCall.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BTCall.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BTCall.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BTCall.Builder> implements PHPAgentProtobufs.BTCallOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTCall_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTCall_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTCall.class, PHPAgentProtobufs.BTCall.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BTCall.Builder create() {
        return new PHPAgentProtobufs.BTCall.Builder();
      }

      public PHPAgentProtobufs.BTCall.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BTCall.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTCall_descriptor;
      }

      public PHPAgentProtobufs.BTCall getDefaultInstanceForType() {
        return PHPAgentProtobufs.BTCall.getDefaultInstance();
      }

      public PHPAgentProtobufs.BTCall build() {
        PHPAgentProtobufs.BTCall result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BTCall buildPartial() {
        PHPAgentProtobufs.BTCall result = new PHPAgentProtobufs.BTCall(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BTCall.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BTCall) {
          return mergeFrom((PHPAgentProtobufs.BTCall) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BTCall.Builder mergeFrom(PHPAgentProtobufs.BTCall other) {
        if (other == PHPAgentProtobufs.BTCall.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BTCall.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BTCall parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BTCall.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BTCall) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.BTCall(true);
      defaultInstance.initFields();
    }
  }

  public interface BTDetailsOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BTDetails extends GeneratedMessage implements PHPAgentProtobufs.BTDetailsOrBuilder {
    private BTDetails(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BTDetails(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BTDetails defaultInstance;
    public static PHPAgentProtobufs.BTDetails getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BTDetails getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BTDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTDetails_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTDetails_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTDetails.class, PHPAgentProtobufs.BTDetails.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BTDetails> PARSER = new AbstractParser<PHPAgentProtobufs.BTDetails>() {
      public PHPAgentProtobufs.BTDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BTDetails(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BTDetails> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BTDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTDetails parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTDetails parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTDetails parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTDetails parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BTDetails parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BTDetails.Builder newBuilder() { return PHPAgentProtobufs.BTDetails.Builder.create(); }
    public PHPAgentProtobufs.BTDetails.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BTDetails.Builder newBuilder(PHPAgentProtobufs.BTDetails prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BTDetails.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BTDetails.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BTDetails.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BTDetails.Builder> implements PHPAgentProtobufs.BTDetailsOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTDetails_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTDetails_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTDetails.class, PHPAgentProtobufs.BTDetails.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BTDetails.Builder create() {
        return new PHPAgentProtobufs.BTDetails.Builder();
      }

      public PHPAgentProtobufs.BTDetails.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BTDetails.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTDetails_descriptor;
      }

      public PHPAgentProtobufs.BTDetails getDefaultInstanceForType() {
        return PHPAgentProtobufs.BTDetails.getDefaultInstance();
      }

      public PHPAgentProtobufs.BTDetails build() {
        PHPAgentProtobufs.BTDetails result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BTDetails buildPartial() {
        PHPAgentProtobufs.BTDetails result = new PHPAgentProtobufs.BTDetails(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BTDetails.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BTDetails) {
          return mergeFrom((PHPAgentProtobufs.BTDetails) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BTDetails.Builder mergeFrom(PHPAgentProtobufs.BTDetails other) {
        if (other == PHPAgentProtobufs.BTDetails.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BTDetails.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BTDetails parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BTDetails.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BTDetails) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum BTInfoState implements com.google.protobuf.ProtocolMessageEnum {
      NOT_REQUESTED(0, 1),
      RESPONSE_RECEIVED(1, 2);

      public static final int NOT_REQUESTED_VALUE = 1;
      public static final int RESPONSE_RECEIVED_VALUE = 2;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.BTDetails.BTInfoState valueOf(int value) {
        switch (value) {
          case 1: return NOT_REQUESTED;
          case 2: return RESPONSE_RECEIVED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.BTDetails.BTInfoState> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.BTDetails.BTInfoState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.BTDetails.BTInfoState>() {
            public PHPAgentProtobufs.BTDetails.BTInfoState findValueByNumber(int number) {
              return PHPAgentProtobufs.BTDetails.BTInfoState.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.BTDetails.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.BTDetails.BTInfoState valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.BTDetails.BTInfoState[] VALUES = values();

      private final int index;
      private final int value;

      private BTInfoState(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.BTDetails(true);
      defaultInstance.initFields();
    }
  }

  public interface BTErrorsOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BTErrors extends GeneratedMessage implements PHPAgentProtobufs.BTErrorsOrBuilder {
    private BTErrors(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BTErrors(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BTErrors defaultInstance;
    public static PHPAgentProtobufs.BTErrors getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BTErrors getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BTErrors(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTErrors_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTErrors_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTErrors.class, PHPAgentProtobufs.BTErrors.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BTErrors> PARSER = new AbstractParser<PHPAgentProtobufs.BTErrors>() {
      public PHPAgentProtobufs.BTErrors parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BTErrors(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BTErrors> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BTErrors parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTErrors parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTErrors parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTErrors parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTErrors parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTErrors parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTErrors parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTErrors parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTErrors parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BTErrors parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BTErrors.Builder newBuilder() { return PHPAgentProtobufs.BTErrors.Builder.create(); }
    public PHPAgentProtobufs.BTErrors.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BTErrors.Builder newBuilder(PHPAgentProtobufs.BTErrors prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BTErrors.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BTErrors.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BTErrors.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BTErrors.Builder> implements PHPAgentProtobufs.BTErrorsOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTErrors_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTErrors_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTErrors.class, PHPAgentProtobufs.BTErrors.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BTErrors.Builder create() {
        return new PHPAgentProtobufs.BTErrors.Builder();
      }

      public PHPAgentProtobufs.BTErrors.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BTErrors.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTErrors_descriptor;
      }

      public PHPAgentProtobufs.BTErrors getDefaultInstanceForType() {
        return PHPAgentProtobufs.BTErrors.getDefaultInstance();
      }

      public PHPAgentProtobufs.BTErrors build() {
        PHPAgentProtobufs.BTErrors result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BTErrors buildPartial() {
        PHPAgentProtobufs.BTErrors result = new PHPAgentProtobufs.BTErrors(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BTErrors.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BTErrors) {
          return mergeFrom((PHPAgentProtobufs.BTErrors) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BTErrors.Builder mergeFrom(PHPAgentProtobufs.BTErrors other) {
        if (other == PHPAgentProtobufs.BTErrors.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BTErrors.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BTErrors parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BTErrors.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BTErrors) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.BTErrors(true);
      defaultInstance.initFields();
    }
  }

  public interface BTIdentifierOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BTIdentifier extends GeneratedMessage implements PHPAgentProtobufs.BTIdentifierOrBuilder {
    private BTIdentifier(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BTIdentifier(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BTIdentifier defaultInstance;
    public static PHPAgentProtobufs.BTIdentifier getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BTIdentifier getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BTIdentifier(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTIdentifier_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTIdentifier_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTIdentifier.class, PHPAgentProtobufs.BTIdentifier.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BTIdentifier> PARSER = new AbstractParser<PHPAgentProtobufs.BTIdentifier>() {
      public PHPAgentProtobufs.BTIdentifier parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BTIdentifier(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BTIdentifier> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BTIdentifier parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTIdentifier parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTIdentifier parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTIdentifier parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTIdentifier parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTIdentifier parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTIdentifier parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTIdentifier parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTIdentifier parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BTIdentifier parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BTIdentifier.Builder newBuilder() { return PHPAgentProtobufs.BTIdentifier.Builder.create(); }
    public PHPAgentProtobufs.BTIdentifier.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BTIdentifier.Builder newBuilder(PHPAgentProtobufs.BTIdentifier prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BTIdentifier.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BTIdentifier.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BTIdentifier.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BTIdentifier.Builder> implements PHPAgentProtobufs.BTIdentifierOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTIdentifier_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTIdentifier_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTIdentifier.class, PHPAgentProtobufs.BTIdentifier.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BTIdentifier.Builder create() {
        return new PHPAgentProtobufs.BTIdentifier.Builder();
      }

      public PHPAgentProtobufs.BTIdentifier.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BTIdentifier.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTIdentifier_descriptor;
      }

      public PHPAgentProtobufs.BTIdentifier getDefaultInstanceForType() {
        return PHPAgentProtobufs.BTIdentifier.getDefaultInstance();
      }

      public PHPAgentProtobufs.BTIdentifier build() {
        PHPAgentProtobufs.BTIdentifier result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BTIdentifier buildPartial() {
        PHPAgentProtobufs.BTIdentifier result = new PHPAgentProtobufs.BTIdentifier(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BTIdentifier.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BTIdentifier) {
          return mergeFrom((PHPAgentProtobufs.BTIdentifier) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BTIdentifier.Builder mergeFrom(PHPAgentProtobufs.BTIdentifier other) {
        if (other == PHPAgentProtobufs.BTIdentifier.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BTIdentifier.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BTIdentifier parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BTIdentifier.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BTIdentifier) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum Type implements com.google.protobuf.ProtocolMessageEnum {
      REGISTERED(0, 1),
      UNREGISTERED(1, 2);

      public static final int REGISTERED_VALUE = 1;
      public static final int UNREGISTERED_VALUE = 2;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.BTIdentifier.Type valueOf(int value) {
        switch (value) {
          case 1: return REGISTERED;
          case 2: return UNREGISTERED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.BTIdentifier.Type> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.BTIdentifier.Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.BTIdentifier.Type>() {
            public PHPAgentProtobufs.BTIdentifier.Type findValueByNumber(int number) {
              return PHPAgentProtobufs.BTIdentifier.Type.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.BTIdentifier.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.BTIdentifier.Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.BTIdentifier.Type[] VALUES = values();

      private final int index;
      private final int value;

      private Type(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.BTIdentifier(true);
      defaultInstance.initFields();
    }
  }

  public interface BTInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BTInfo extends GeneratedMessage implements PHPAgentProtobufs.BTInfoOrBuilder {
    private BTInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BTInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BTInfo defaultInstance;
    public static PHPAgentProtobufs.BTInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BTInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BTInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTInfo.class, PHPAgentProtobufs.BTInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BTInfo> PARSER = new AbstractParser<PHPAgentProtobufs.BTInfo>() {
      public PHPAgentProtobufs.BTInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BTInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BTInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BTInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BTInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BTInfo.Builder newBuilder() { return PHPAgentProtobufs.BTInfo.Builder.create(); }
    public PHPAgentProtobufs.BTInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BTInfo.Builder newBuilder(PHPAgentProtobufs.BTInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BTInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BTInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BTInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BTInfo.Builder> implements PHPAgentProtobufs.BTInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTInfo.class, PHPAgentProtobufs.BTInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BTInfo.Builder create() {
        return new PHPAgentProtobufs.BTInfo.Builder();
      }

      public PHPAgentProtobufs.BTInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BTInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfo_descriptor;
      }

      public PHPAgentProtobufs.BTInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.BTInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.BTInfo build() {
        PHPAgentProtobufs.BTInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BTInfo buildPartial() {
        PHPAgentProtobufs.BTInfo result = new PHPAgentProtobufs.BTInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BTInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BTInfo) {
          return mergeFrom((PHPAgentProtobufs.BTInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BTInfo.Builder mergeFrom(PHPAgentProtobufs.BTInfo other) {
        if (other == PHPAgentProtobufs.BTInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BTInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BTInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BTInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BTInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.BTInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface BTInfoRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BTInfoRequest extends GeneratedMessage implements PHPAgentProtobufs.BTInfoRequestOrBuilder {
    private BTInfoRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BTInfoRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BTInfoRequest defaultInstance;
    public static PHPAgentProtobufs.BTInfoRequest getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BTInfoRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BTInfoRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoRequest_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTInfoRequest.class, PHPAgentProtobufs.BTInfoRequest.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BTInfoRequest> PARSER = new AbstractParser<PHPAgentProtobufs.BTInfoRequest>() {
      public PHPAgentProtobufs.BTInfoRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BTInfoRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BTInfoRequest> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BTInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfoRequest parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTInfoRequest parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfoRequest parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfoRequest parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BTInfoRequest parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BTInfoRequest.Builder newBuilder() { return PHPAgentProtobufs.BTInfoRequest.Builder.create(); }
    public PHPAgentProtobufs.BTInfoRequest.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BTInfoRequest.Builder newBuilder(PHPAgentProtobufs.BTInfoRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BTInfoRequest.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BTInfoRequest.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BTInfoRequest.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BTInfoRequest.Builder> implements PHPAgentProtobufs.BTInfoRequestOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoRequest_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTInfoRequest.class, PHPAgentProtobufs.BTInfoRequest.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BTInfoRequest.Builder create() {
        return new PHPAgentProtobufs.BTInfoRequest.Builder();
      }

      public PHPAgentProtobufs.BTInfoRequest.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BTInfoRequest.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoRequest_descriptor;
      }

      public PHPAgentProtobufs.BTInfoRequest getDefaultInstanceForType() {
        return PHPAgentProtobufs.BTInfoRequest.getDefaultInstance();
      }

      public PHPAgentProtobufs.BTInfoRequest build() {
        PHPAgentProtobufs.BTInfoRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BTInfoRequest buildPartial() {
        PHPAgentProtobufs.BTInfoRequest result = new PHPAgentProtobufs.BTInfoRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BTInfoRequest.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BTInfoRequest) {
          return mergeFrom((PHPAgentProtobufs.BTInfoRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BTInfoRequest.Builder mergeFrom(PHPAgentProtobufs.BTInfoRequest other) {
        if (other == PHPAgentProtobufs.BTInfoRequest.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BTInfoRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BTInfoRequest parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BTInfoRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BTInfoRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.BTInfoRequest(true);
      defaultInstance.initFields();
    }
  }

  public interface BTInfoResponseOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BTInfoResponse extends GeneratedMessage implements PHPAgentProtobufs.BTInfoResponseOrBuilder {
    private BTInfoResponse(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BTInfoResponse(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BTInfoResponse defaultInstance;
    public static PHPAgentProtobufs.BTInfoResponse getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BTInfoResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BTInfoResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoResponse_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTInfoResponse.class, PHPAgentProtobufs.BTInfoResponse.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BTInfoResponse> PARSER = new AbstractParser<PHPAgentProtobufs.BTInfoResponse>() {
      public PHPAgentProtobufs.BTInfoResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BTInfoResponse(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BTInfoResponse> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BTInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfoResponse parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTInfoResponse parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfoResponse parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTInfoResponse parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BTInfoResponse parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BTInfoResponse.Builder newBuilder() { return PHPAgentProtobufs.BTInfoResponse.Builder.create(); }
    public PHPAgentProtobufs.BTInfoResponse.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BTInfoResponse.Builder newBuilder(PHPAgentProtobufs.BTInfoResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BTInfoResponse.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BTInfoResponse.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BTInfoResponse.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BTInfoResponse.Builder> implements PHPAgentProtobufs.BTInfoResponseOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoResponse_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTInfoResponse.class, PHPAgentProtobufs.BTInfoResponse.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BTInfoResponse.Builder create() {
        return new PHPAgentProtobufs.BTInfoResponse.Builder();
      }

      public PHPAgentProtobufs.BTInfoResponse.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BTInfoResponse.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTInfoResponse_descriptor;
      }

      public PHPAgentProtobufs.BTInfoResponse getDefaultInstanceForType() {
        return PHPAgentProtobufs.BTInfoResponse.getDefaultInstance();
      }

      public PHPAgentProtobufs.BTInfoResponse build() {
        PHPAgentProtobufs.BTInfoResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BTInfoResponse buildPartial() {
        PHPAgentProtobufs.BTInfoResponse result = new PHPAgentProtobufs.BTInfoResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BTInfoResponse.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BTInfoResponse) {
          return mergeFrom((PHPAgentProtobufs.BTInfoResponse) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BTInfoResponse.Builder mergeFrom(PHPAgentProtobufs.BTInfoResponse other) {
        if (other == PHPAgentProtobufs.BTInfoResponse.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BTInfoResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BTInfoResponse parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BTInfoResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BTInfoResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.BTInfoResponse(true);
      defaultInstance.initFields();
    }
  }

  public interface BTMetricsOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BTMetrics extends GeneratedMessage implements PHPAgentProtobufs.BTMetricsOrBuilder {
    private BTMetrics(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BTMetrics(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BTMetrics defaultInstance;
    public static PHPAgentProtobufs.BTMetrics getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BTMetrics getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BTMetrics(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTMetrics_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BTMetrics_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTMetrics.class, PHPAgentProtobufs.BTMetrics.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BTMetrics> PARSER = new AbstractParser<PHPAgentProtobufs.BTMetrics>() {
      public PHPAgentProtobufs.BTMetrics parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BTMetrics(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BTMetrics> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BTMetrics parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTMetrics parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTMetrics parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BTMetrics parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTMetrics parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTMetrics parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTMetrics parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BTMetrics parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BTMetrics parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BTMetrics parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BTMetrics.Builder newBuilder() { return PHPAgentProtobufs.BTMetrics.Builder.create(); }
    public PHPAgentProtobufs.BTMetrics.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BTMetrics.Builder newBuilder(PHPAgentProtobufs.BTMetrics prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BTMetrics.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BTMetrics.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BTMetrics.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BTMetrics.Builder> implements PHPAgentProtobufs.BTMetricsOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTMetrics_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTMetrics_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BTMetrics.class, PHPAgentProtobufs.BTMetrics.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BTMetrics.Builder create() {
        return new PHPAgentProtobufs.BTMetrics.Builder();
      }

      public PHPAgentProtobufs.BTMetrics.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BTMetrics.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BTMetrics_descriptor;
      }

      public PHPAgentProtobufs.BTMetrics getDefaultInstanceForType() {
        return PHPAgentProtobufs.BTMetrics.getDefaultInstance();
      }

      public PHPAgentProtobufs.BTMetrics build() {
        PHPAgentProtobufs.BTMetrics result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BTMetrics buildPartial() {
        PHPAgentProtobufs.BTMetrics result = new PHPAgentProtobufs.BTMetrics(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BTMetrics.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BTMetrics) {
          return mergeFrom((PHPAgentProtobufs.BTMetrics) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BTMetrics.Builder mergeFrom(PHPAgentProtobufs.BTMetrics other) {
        if (other == PHPAgentProtobufs.BTMetrics.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BTMetrics.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BTMetrics parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BTMetrics.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BTMetrics) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.BTMetrics(true);
      defaultInstance.initFields();
    }
  }

  public interface BackendIdentifierOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BackendIdentifier extends GeneratedMessage implements PHPAgentProtobufs.BackendIdentifierOrBuilder {
    private BackendIdentifier(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BackendIdentifier(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BackendIdentifier defaultInstance;
    public static PHPAgentProtobufs.BackendIdentifier getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BackendIdentifier getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BackendIdentifier(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendIdentifier_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendIdentifier_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BackendIdentifier.class, PHPAgentProtobufs.BackendIdentifier.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BackendIdentifier> PARSER = new AbstractParser<PHPAgentProtobufs.BackendIdentifier>() {
      public PHPAgentProtobufs.BackendIdentifier parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BackendIdentifier(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BackendIdentifier> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BackendIdentifier parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BackendIdentifier parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendIdentifier parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BackendIdentifier parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendIdentifier parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BackendIdentifier parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendIdentifier parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BackendIdentifier parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendIdentifier parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BackendIdentifier parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BackendIdentifier.Builder newBuilder() { return PHPAgentProtobufs.BackendIdentifier.Builder.create(); }
    public PHPAgentProtobufs.BackendIdentifier.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BackendIdentifier.Builder newBuilder(PHPAgentProtobufs.BackendIdentifier prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BackendIdentifier.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BackendIdentifier.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BackendIdentifier.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BackendIdentifier.Builder> implements PHPAgentProtobufs.BackendIdentifierOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendIdentifier_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendIdentifier_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BackendIdentifier.class, PHPAgentProtobufs.BackendIdentifier.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BackendIdentifier.Builder create() {
        return new PHPAgentProtobufs.BackendIdentifier.Builder();
      }

      public PHPAgentProtobufs.BackendIdentifier.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BackendIdentifier.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendIdentifier_descriptor;
      }

      public PHPAgentProtobufs.BackendIdentifier getDefaultInstanceForType() {
        return PHPAgentProtobufs.BackendIdentifier.getDefaultInstance();
      }

      public PHPAgentProtobufs.BackendIdentifier build() {
        PHPAgentProtobufs.BackendIdentifier result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BackendIdentifier buildPartial() {
        PHPAgentProtobufs.BackendIdentifier result = new PHPAgentProtobufs.BackendIdentifier(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BackendIdentifier.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BackendIdentifier) {
          return mergeFrom((PHPAgentProtobufs.BackendIdentifier) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BackendIdentifier.Builder mergeFrom(PHPAgentProtobufs.BackendIdentifier other) {
        if (other == PHPAgentProtobufs.BackendIdentifier.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BackendIdentifier.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BackendIdentifier parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BackendIdentifier.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BackendIdentifier) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum Type implements com.google.protobuf.ProtocolMessageEnum {
      REGISTERED(0, 1),
      UNREGISTERED(1, 2);

      public static final int REGISTERED_VALUE = 1;
      public static final int UNREGISTERED_VALUE = 2;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.BackendIdentifier.Type valueOf(int value) {
        switch (value) {
          case 1: return REGISTERED;
          case 2: return UNREGISTERED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.BackendIdentifier.Type> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.BackendIdentifier.Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.BackendIdentifier.Type>() {
            public PHPAgentProtobufs.BackendIdentifier.Type findValueByNumber(int number) {
              return PHPAgentProtobufs.BackendIdentifier.Type.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.BackendIdentifier.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.BackendIdentifier.Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.BackendIdentifier.Type[] VALUES = values();

      private final int index;
      private final int value;

      private Type(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.BackendIdentifier(true);
      defaultInstance.initFields();
    }
  }

  public interface BackendInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BackendInfo extends GeneratedMessage implements PHPAgentProtobufs.BackendInfoOrBuilder {
    private BackendInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BackendInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BackendInfo defaultInstance;
    public static PHPAgentProtobufs.BackendInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BackendInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BackendInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BackendInfo.class, PHPAgentProtobufs.BackendInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BackendInfo> PARSER = new AbstractParser<PHPAgentProtobufs.BackendInfo>() {
      public PHPAgentProtobufs.BackendInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BackendInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BackendInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BackendInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BackendInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BackendInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BackendInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BackendInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BackendInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BackendInfo.Builder newBuilder() { return PHPAgentProtobufs.BackendInfo.Builder.create(); }
    public PHPAgentProtobufs.BackendInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BackendInfo.Builder newBuilder(PHPAgentProtobufs.BackendInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BackendInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BackendInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BackendInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BackendInfo.Builder> implements PHPAgentProtobufs.BackendInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BackendInfo.class, PHPAgentProtobufs.BackendInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BackendInfo.Builder create() {
        return new PHPAgentProtobufs.BackendInfo.Builder();
      }

      public PHPAgentProtobufs.BackendInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BackendInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendInfo_descriptor;
      }

      public PHPAgentProtobufs.BackendInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.BackendInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.BackendInfo build() {
        PHPAgentProtobufs.BackendInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BackendInfo buildPartial() {
        PHPAgentProtobufs.BackendInfo result = new PHPAgentProtobufs.BackendInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BackendInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BackendInfo) {
          return mergeFrom((PHPAgentProtobufs.BackendInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BackendInfo.Builder mergeFrom(PHPAgentProtobufs.BackendInfo other) {
        if (other == PHPAgentProtobufs.BackendInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BackendInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BackendInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BackendInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BackendInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.BackendInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface BackendMetricOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BackendMetric extends GeneratedMessage implements PHPAgentProtobufs.BackendMetricOrBuilder {
    private BackendMetric(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BackendMetric(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BackendMetric defaultInstance;
    public static PHPAgentProtobufs.BackendMetric getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BackendMetric getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BackendMetric(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendMetric_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendMetric_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BackendMetric.class, PHPAgentProtobufs.BackendMetric.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BackendMetric> PARSER = new AbstractParser<PHPAgentProtobufs.BackendMetric>() {
      public PHPAgentProtobufs.BackendMetric parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BackendMetric(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BackendMetric> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BackendMetric parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BackendMetric parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendMetric parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BackendMetric parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendMetric parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BackendMetric parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendMetric parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BackendMetric parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BackendMetric parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BackendMetric parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BackendMetric.Builder newBuilder() { return PHPAgentProtobufs.BackendMetric.Builder.create(); }
    public PHPAgentProtobufs.BackendMetric.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BackendMetric.Builder newBuilder(PHPAgentProtobufs.BackendMetric prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BackendMetric.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BackendMetric.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BackendMetric.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BackendMetric.Builder> implements PHPAgentProtobufs.BackendMetricOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendMetric_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendMetric_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BackendMetric.class, PHPAgentProtobufs.BackendMetric.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BackendMetric.Builder create() {
        return new PHPAgentProtobufs.BackendMetric.Builder();
      }

      public PHPAgentProtobufs.BackendMetric.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BackendMetric.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BackendMetric_descriptor;
      }

      public PHPAgentProtobufs.BackendMetric getDefaultInstanceForType() {
        return PHPAgentProtobufs.BackendMetric.getDefaultInstance();
      }

      public PHPAgentProtobufs.BackendMetric build() {
        PHPAgentProtobufs.BackendMetric result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BackendMetric buildPartial() {
        PHPAgentProtobufs.BackendMetric result = new PHPAgentProtobufs.BackendMetric(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BackendMetric.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BackendMetric) {
          return mergeFrom((PHPAgentProtobufs.BackendMetric) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BackendMetric.Builder mergeFrom(PHPAgentProtobufs.BackendMetric other) {
        if (other == PHPAgentProtobufs.BackendMetric.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BackendMetric.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BackendMetric parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BackendMetric.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BackendMetric) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.BackendMetric(true);
      defaultInstance.initFields();
    }
  }

  public interface BoundParametersOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class BoundParameters extends GeneratedMessage implements PHPAgentProtobufs.BoundParametersOrBuilder {
    private BoundParameters(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BoundParameters(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.BoundParameters defaultInstance;
    public static PHPAgentProtobufs.BoundParameters getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.BoundParameters getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BoundParameters(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BoundParameters.class, PHPAgentProtobufs.BoundParameters.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.BoundParameters> PARSER = new AbstractParser<PHPAgentProtobufs.BoundParameters>() {
      public PHPAgentProtobufs.BoundParameters parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.BoundParameters(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.BoundParameters> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.BoundParameters parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BoundParameters parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BoundParameters parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.BoundParameters parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.BoundParameters parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BoundParameters parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BoundParameters parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.BoundParameters parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.BoundParameters parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.BoundParameters parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.BoundParameters.Builder newBuilder() { return PHPAgentProtobufs.BoundParameters.Builder.create(); }
    public PHPAgentProtobufs.BoundParameters.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.BoundParameters.Builder newBuilder(PHPAgentProtobufs.BoundParameters prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.BoundParameters.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.BoundParameters.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.BoundParameters.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BoundParameters.Builder> implements PHPAgentProtobufs.BoundParametersOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BoundParameters.class, PHPAgentProtobufs.BoundParameters.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.BoundParameters.Builder create() {
        return new PHPAgentProtobufs.BoundParameters.Builder();
      }

      public PHPAgentProtobufs.BoundParameters.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.BoundParameters.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_descriptor;
      }

      public PHPAgentProtobufs.BoundParameters getDefaultInstanceForType() {
        return PHPAgentProtobufs.BoundParameters.getDefaultInstance();
      }

      public PHPAgentProtobufs.BoundParameters build() {
        PHPAgentProtobufs.BoundParameters result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.BoundParameters buildPartial() {
        PHPAgentProtobufs.BoundParameters result = new PHPAgentProtobufs.BoundParameters(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.BoundParameters.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.BoundParameters) {
          return mergeFrom((PHPAgentProtobufs.BoundParameters) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.BoundParameters.Builder mergeFrom(PHPAgentProtobufs.BoundParameters other) {
        if (other == PHPAgentProtobufs.BoundParameters.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.BoundParameters.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.BoundParameters parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.BoundParameters.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.BoundParameters) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public interface OCINamedParameterOrBuilder extends com.google.protobuf.MessageOrBuilder {
    }

    public static final class OCINamedParameter extends GeneratedMessage implements PHPAgentProtobufs.BoundParameters.OCINamedParameterOrBuilder {
      private OCINamedParameter(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      private OCINamedParameter(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final PHPAgentProtobufs.BoundParameters.OCINamedParameter defaultInstance;
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter getDefaultInstance() {
        return defaultInstance;
      }

      public PHPAgentProtobufs.BoundParameters.OCINamedParameter getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
      }
      private OCINamedParameter(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BoundParameters.OCINamedParameter.class, PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder.class);
      }

      public static Parser<PHPAgentProtobufs.BoundParameters.OCINamedParameter> PARSER = new AbstractParser<PHPAgentProtobufs.BoundParameters.OCINamedParameter>() {
        public PHPAgentProtobufs.BoundParameters.OCINamedParameter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new PHPAgentProtobufs.BoundParameters.OCINamedParameter(input, extensionRegistry);
        }
      };

      @Override
      public Parser<PHPAgentProtobufs.BoundParameters.OCINamedParameter> getParserForType() {
        return PARSER;
      }

      int bitField0_;
      private void initFields() {
      }
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      @Override
      protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseFrom(java.io.InputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseDelimitedFrom(java.io.InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder newBuilder() { return PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder.create(); }
      public PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder newBuilderForType() { return newBuilder(); }
      public static PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder newBuilder(PHPAgentProtobufs.BoundParameters.OCINamedParameter prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder toBuilder() { return newBuilder(this); }

      @Override
      protected PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder newBuilderForType(BuilderParent parent) {
        return new PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder(parent);
      }

      static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
      }

      public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder> implements PHPAgentProtobufs.BoundParameters.OCINamedParameterOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
          return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
          return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_fieldAccessorTable
              .ensureFieldAccessorsInitialized(PHPAgentProtobufs.BoundParameters.OCINamedParameter.class, PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder.class);
        }

        Builder() {
        }

        Builder(BuilderParent parent) {
          super(parent);
        }
        static PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder create() {
          return new PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder();
        }

        public PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder clear() {
          super.clear();
          return this;
        }

        public PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
          return PHPAgentProtobufs.internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_descriptor;
        }

        public PHPAgentProtobufs.BoundParameters.OCINamedParameter getDefaultInstanceForType() {
          return PHPAgentProtobufs.BoundParameters.OCINamedParameter.getDefaultInstance();
        }

        public PHPAgentProtobufs.BoundParameters.OCINamedParameter build() {
          PHPAgentProtobufs.BoundParameters.OCINamedParameter result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public PHPAgentProtobufs.BoundParameters.OCINamedParameter buildPartial() {
          PHPAgentProtobufs.BoundParameters.OCINamedParameter result = new PHPAgentProtobufs.BoundParameters.OCINamedParameter(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        public PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder mergeFrom(Message other) {
          if (other instanceof PHPAgentProtobufs.BoundParameters.OCINamedParameter) {
            return mergeFrom((PHPAgentProtobufs.BoundParameters.OCINamedParameter) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder mergeFrom(PHPAgentProtobufs.BoundParameters.OCINamedParameter other) {
          if (other == PHPAgentProtobufs.BoundParameters.OCINamedParameter.getDefaultInstance()) return this;
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        public PHPAgentProtobufs.BoundParameters.OCINamedParameter.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          PHPAgentProtobufs.BoundParameters.OCINamedParameter parsedMessage = null;
          try {
            parsedMessage = PHPAgentProtobufs.BoundParameters.OCINamedParameter.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PHPAgentProtobufs.BoundParameters.OCINamedParameter) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        private int bitField0_;

      }

      static {
        defaultInstance = new PHPAgentProtobufs.BoundParameters.OCINamedParameter(true);
        defaultInstance.initFields();
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.BoundParameters(true);
      defaultInstance.initFields();
    }
  }

  public interface CallElementOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class CallElement extends GeneratedMessage implements PHPAgentProtobufs.CallElementOrBuilder {
    private CallElement(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private CallElement(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.CallElement defaultInstance;
    public static PHPAgentProtobufs.CallElement getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.CallElement getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private CallElement(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_CallElement_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_CallElement_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.CallElement.class, PHPAgentProtobufs.CallElement.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.CallElement> PARSER = new AbstractParser<PHPAgentProtobufs.CallElement>() {
      public PHPAgentProtobufs.CallElement parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.CallElement(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.CallElement> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.CallElement parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.CallElement parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.CallElement parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.CallElement parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.CallElement parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.CallElement parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.CallElement parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.CallElement parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.CallElement parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.CallElement parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.CallElement.Builder newBuilder() { return PHPAgentProtobufs.CallElement.Builder.create(); }
    public PHPAgentProtobufs.CallElement.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.CallElement.Builder newBuilder(PHPAgentProtobufs.CallElement prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.CallElement.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.CallElement.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.CallElement.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.CallElement.Builder> implements PHPAgentProtobufs.CallElementOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_CallElement_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_CallElement_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.CallElement.class, PHPAgentProtobufs.CallElement.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.CallElement.Builder create() {
        return new PHPAgentProtobufs.CallElement.Builder();
      }

      public PHPAgentProtobufs.CallElement.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.CallElement.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_CallElement_descriptor;
      }

      public PHPAgentProtobufs.CallElement getDefaultInstanceForType() {
        return PHPAgentProtobufs.CallElement.getDefaultInstance();
      }

      public PHPAgentProtobufs.CallElement build() {
        PHPAgentProtobufs.CallElement result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.CallElement buildPartial() {
        PHPAgentProtobufs.CallElement result = new PHPAgentProtobufs.CallElement(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.CallElement.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.CallElement) {
          return mergeFrom((PHPAgentProtobufs.CallElement) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.CallElement.Builder mergeFrom(PHPAgentProtobufs.CallElement other) {
        if (other == PHPAgentProtobufs.CallElement.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.CallElement.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.CallElement parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.CallElement.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.CallElement) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum Type implements com.google.protobuf.ProtocolMessageEnum {
      PHP(0, 1);

      public static final int PHP_VALUE = 1;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.CallElement.Type valueOf(int value) {
        switch (value) {
          case 1: return PHP;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.CallElement.Type> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.CallElement.Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.CallElement.Type>() {
            public PHPAgentProtobufs.CallElement.Type findValueByNumber(int number) {
              return PHPAgentProtobufs.CallElement.Type.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.CallElement.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.CallElement.Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.CallElement.Type[] VALUES = values();

      private final int index;
      private final int value;

      private Type(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.CallElement(true);
      defaultInstance.initFields();
    }
  }

  public interface CallgraphConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class CallgraphConfig extends GeneratedMessage implements PHPAgentProtobufs.CallgraphConfigOrBuilder {
    private CallgraphConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private CallgraphConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.CallgraphConfig defaultInstance;
    public static PHPAgentProtobufs.CallgraphConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.CallgraphConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private CallgraphConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_CallgraphConfig_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_CallgraphConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.CallgraphConfig.class, PHPAgentProtobufs.CallgraphConfig.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.CallgraphConfig> PARSER = new AbstractParser<PHPAgentProtobufs.CallgraphConfig>() {
      public PHPAgentProtobufs.CallgraphConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.CallgraphConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.CallgraphConfig> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.CallgraphConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.CallgraphConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.CallgraphConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.CallgraphConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.CallgraphConfig parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.CallgraphConfig parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.CallgraphConfig parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.CallgraphConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.CallgraphConfig parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.CallgraphConfig parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.CallgraphConfig.Builder newBuilder() { return PHPAgentProtobufs.CallgraphConfig.Builder.create(); }
    public PHPAgentProtobufs.CallgraphConfig.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.CallgraphConfig.Builder newBuilder(PHPAgentProtobufs.CallgraphConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.CallgraphConfig.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.CallgraphConfig.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.CallgraphConfig.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.CallgraphConfig.Builder> implements PHPAgentProtobufs.CallgraphConfigOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_CallgraphConfig_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_CallgraphConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.CallgraphConfig.class, PHPAgentProtobufs.CallgraphConfig.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.CallgraphConfig.Builder create() {
        return new PHPAgentProtobufs.CallgraphConfig.Builder();
      }

      public PHPAgentProtobufs.CallgraphConfig.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.CallgraphConfig.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_CallgraphConfig_descriptor;
      }

      public PHPAgentProtobufs.CallgraphConfig getDefaultInstanceForType() {
        return PHPAgentProtobufs.CallgraphConfig.getDefaultInstance();
      }

      public PHPAgentProtobufs.CallgraphConfig build() {
        PHPAgentProtobufs.CallgraphConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.CallgraphConfig buildPartial() {
        PHPAgentProtobufs.CallgraphConfig result = new PHPAgentProtobufs.CallgraphConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.CallgraphConfig.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.CallgraphConfig) {
          return mergeFrom((PHPAgentProtobufs.CallgraphConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.CallgraphConfig.Builder mergeFrom(PHPAgentProtobufs.CallgraphConfig other) {
        if (other == PHPAgentProtobufs.CallgraphConfig.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.CallgraphConfig.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.CallgraphConfig parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.CallgraphConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.CallgraphConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.CallgraphConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface ComponentLinkOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ComponentLink extends GeneratedMessage implements PHPAgentProtobufs.ComponentLinkOrBuilder {
    private ComponentLink(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ComponentLink(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ComponentLink defaultInstance;
    public static PHPAgentProtobufs.ComponentLink getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ComponentLink getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ComponentLink(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ComponentLink_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ComponentLink_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ComponentLink.class, PHPAgentProtobufs.ComponentLink.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ComponentLink> PARSER = new AbstractParser<PHPAgentProtobufs.ComponentLink>() {
      public PHPAgentProtobufs.ComponentLink parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ComponentLink(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ComponentLink> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ComponentLink parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ComponentLink parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ComponentLink parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ComponentLink parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ComponentLink parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ComponentLink parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ComponentLink parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ComponentLink parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ComponentLink parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ComponentLink parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ComponentLink.Builder newBuilder() { return PHPAgentProtobufs.ComponentLink.Builder.create(); }
    public PHPAgentProtobufs.ComponentLink.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ComponentLink.Builder newBuilder(PHPAgentProtobufs.ComponentLink prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ComponentLink.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ComponentLink.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ComponentLink.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ComponentLink.Builder> implements PHPAgentProtobufs.ComponentLinkOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ComponentLink_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ComponentLink_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ComponentLink.class, PHPAgentProtobufs.ComponentLink.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ComponentLink.Builder create() {
        return new PHPAgentProtobufs.ComponentLink.Builder();
      }

      public PHPAgentProtobufs.ComponentLink.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ComponentLink.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ComponentLink_descriptor;
      }

      public PHPAgentProtobufs.ComponentLink getDefaultInstanceForType() {
        return PHPAgentProtobufs.ComponentLink.getDefaultInstance();
      }

      public PHPAgentProtobufs.ComponentLink build() {
        PHPAgentProtobufs.ComponentLink result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ComponentLink buildPartial() {
        PHPAgentProtobufs.ComponentLink result = new PHPAgentProtobufs.ComponentLink(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ComponentLink.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ComponentLink) {
          return mergeFrom((PHPAgentProtobufs.ComponentLink) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ComponentLink.Builder mergeFrom(PHPAgentProtobufs.ComponentLink other) {
        if (other == PHPAgentProtobufs.ComponentLink.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ComponentLink.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ComponentLink parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ComponentLink.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ComponentLink) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ComponentLink(true);
      defaultInstance.initFields();
    }
  }

  public interface ConfigRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ConfigRequest extends GeneratedMessage implements PHPAgentProtobufs.ConfigRequestOrBuilder {
    private ConfigRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ConfigRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ConfigRequest defaultInstance;
    public static PHPAgentProtobufs.ConfigRequest getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ConfigRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ConfigRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigRequest_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ConfigRequest.class, PHPAgentProtobufs.ConfigRequest.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ConfigRequest> PARSER = new AbstractParser<PHPAgentProtobufs.ConfigRequest>() {
      public PHPAgentProtobufs.ConfigRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ConfigRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ConfigRequest> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ConfigRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ConfigRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ConfigRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ConfigRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ConfigRequest parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ConfigRequest parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ConfigRequest parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ConfigRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ConfigRequest parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ConfigRequest parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ConfigRequest.Builder newBuilder() { return PHPAgentProtobufs.ConfigRequest.Builder.create(); }
    public PHPAgentProtobufs.ConfigRequest.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ConfigRequest.Builder newBuilder(PHPAgentProtobufs.ConfigRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ConfigRequest.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ConfigRequest.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ConfigRequest.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ConfigRequest.Builder> implements PHPAgentProtobufs.ConfigRequestOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigRequest_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ConfigRequest.class, PHPAgentProtobufs.ConfigRequest.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ConfigRequest.Builder create() {
        return new PHPAgentProtobufs.ConfigRequest.Builder();
      }

      public PHPAgentProtobufs.ConfigRequest.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ConfigRequest.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigRequest_descriptor;
      }

      public PHPAgentProtobufs.ConfigRequest getDefaultInstanceForType() {
        return PHPAgentProtobufs.ConfigRequest.getDefaultInstance();
      }

      public PHPAgentProtobufs.ConfigRequest build() {
        PHPAgentProtobufs.ConfigRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ConfigRequest buildPartial() {
        PHPAgentProtobufs.ConfigRequest result = new PHPAgentProtobufs.ConfigRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ConfigRequest.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ConfigRequest) {
          return mergeFrom((PHPAgentProtobufs.ConfigRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ConfigRequest.Builder mergeFrom(PHPAgentProtobufs.ConfigRequest other) {
        if (other == PHPAgentProtobufs.ConfigRequest.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ConfigRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ConfigRequest parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ConfigRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ConfigRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ConfigRequest(true);
      defaultInstance.initFields();
    }
  }

  public interface ConfigResponseOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ConfigResponse extends GeneratedMessage implements PHPAgentProtobufs.ConfigResponseOrBuilder {
    private ConfigResponse(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ConfigResponse(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ConfigResponse defaultInstance;
    public static PHPAgentProtobufs.ConfigResponse getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ConfigResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ConfigResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigResponse_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ConfigResponse.class, PHPAgentProtobufs.ConfigResponse.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ConfigResponse> PARSER = new AbstractParser<PHPAgentProtobufs.ConfigResponse>() {
      public PHPAgentProtobufs.ConfigResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ConfigResponse(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ConfigResponse> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ConfigResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ConfigResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ConfigResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ConfigResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ConfigResponse parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ConfigResponse parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ConfigResponse parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ConfigResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ConfigResponse parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ConfigResponse parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ConfigResponse.Builder newBuilder() { return PHPAgentProtobufs.ConfigResponse.Builder.create(); }
    public PHPAgentProtobufs.ConfigResponse.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ConfigResponse.Builder newBuilder(PHPAgentProtobufs.ConfigResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ConfigResponse.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ConfigResponse.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ConfigResponse.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ConfigResponse.Builder> implements PHPAgentProtobufs.ConfigResponseOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigResponse_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ConfigResponse.class, PHPAgentProtobufs.ConfigResponse.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ConfigResponse.Builder create() {
        return new PHPAgentProtobufs.ConfigResponse.Builder();
      }

      public PHPAgentProtobufs.ConfigResponse.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ConfigResponse.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ConfigResponse_descriptor;
      }

      public PHPAgentProtobufs.ConfigResponse getDefaultInstanceForType() {
        return PHPAgentProtobufs.ConfigResponse.getDefaultInstance();
      }

      public PHPAgentProtobufs.ConfigResponse build() {
        PHPAgentProtobufs.ConfigResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ConfigResponse buildPartial() {
        PHPAgentProtobufs.ConfigResponse result = new PHPAgentProtobufs.ConfigResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ConfigResponse.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ConfigResponse) {
          return mergeFrom((PHPAgentProtobufs.ConfigResponse) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ConfigResponse.Builder mergeFrom(PHPAgentProtobufs.ConfigResponse other) {
        if (other == PHPAgentProtobufs.ConfigResponse.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ConfigResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ConfigResponse parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ConfigResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ConfigResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum AgentState implements com.google.protobuf.ProtocolMessageEnum {
      INITIALIZED(0, 1),
      REGISTERED(1, 2),
      UNREGISTERED(2, 3),
      DISABLED(3, 4);

      public static final int INITIALIZED_VALUE = 1;
      public static final int REGISTERED_VALUE = 2;
      public static final int UNREGISTERED_VALUE = 3;
      public static final int DISABLED_VALUE = 4;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.ConfigResponse.AgentState valueOf(int value) {
        switch (value) {
          case 1: return INITIALIZED;
          case 2: return REGISTERED;
          case 3: return UNREGISTERED;
          case 4: return DISABLED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ConfigResponse.AgentState> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ConfigResponse.AgentState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ConfigResponse.AgentState>() {
            public PHPAgentProtobufs.ConfigResponse.AgentState findValueByNumber(int number) {
              return PHPAgentProtobufs.ConfigResponse.AgentState.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.ConfigResponse.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.ConfigResponse.AgentState valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.ConfigResponse.AgentState[] VALUES = values();

      private final int index;
      private final int value;

      private AgentState(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    public enum Command implements com.google.protobuf.ProtocolMessageEnum {
      NONE(0, 1);

      public static final int NONE_VALUE = 1;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.ConfigResponse.Command valueOf(int value) {
        switch (value) {
          case 1: return NONE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ConfigResponse.Command> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ConfigResponse.Command> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.ConfigResponse.Command>() {
            public PHPAgentProtobufs.ConfigResponse.Command findValueByNumber(int number) {
              return PHPAgentProtobufs.ConfigResponse.Command.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.ConfigResponse.getDescriptor().getEnumTypes().get(1);
      }

      public static PHPAgentProtobufs.ConfigResponse.Command valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.ConfigResponse.Command[] VALUES = values();

      private final int index;
      private final int value;

      private Command(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.ConfigResponse(true);
      defaultInstance.initFields();
    }
  }

  public interface CorrelationOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class Correlation extends GeneratedMessage implements PHPAgentProtobufs.CorrelationOrBuilder {
    private Correlation(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Correlation(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.Correlation defaultInstance;
    public static PHPAgentProtobufs.Correlation getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.Correlation getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private Correlation(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_Correlation_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_Correlation_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.Correlation.class, PHPAgentProtobufs.Correlation.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.Correlation> PARSER = new AbstractParser<PHPAgentProtobufs.Correlation>() {
      public PHPAgentProtobufs.Correlation parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.Correlation(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.Correlation> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.Correlation parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.Correlation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.Correlation parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.Correlation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.Correlation parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.Correlation parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.Correlation parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.Correlation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.Correlation parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.Correlation parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.Correlation.Builder newBuilder() { return PHPAgentProtobufs.Correlation.Builder.create(); }
    public PHPAgentProtobufs.Correlation.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.Correlation.Builder newBuilder(PHPAgentProtobufs.Correlation prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.Correlation.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.Correlation.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.Correlation.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.Correlation.Builder> implements PHPAgentProtobufs.CorrelationOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Correlation_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Correlation_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.Correlation.class, PHPAgentProtobufs.Correlation.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.Correlation.Builder create() {
        return new PHPAgentProtobufs.Correlation.Builder();
      }

      public PHPAgentProtobufs.Correlation.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.Correlation.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Correlation_descriptor;
      }

      public PHPAgentProtobufs.Correlation getDefaultInstanceForType() {
        return PHPAgentProtobufs.Correlation.getDefaultInstance();
      }

      public PHPAgentProtobufs.Correlation build() {
        PHPAgentProtobufs.Correlation result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.Correlation buildPartial() {
        PHPAgentProtobufs.Correlation result = new PHPAgentProtobufs.Correlation(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.Correlation.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.Correlation) {
          return mergeFrom((PHPAgentProtobufs.Correlation) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.Correlation.Builder mergeFrom(PHPAgentProtobufs.Correlation other) {
        if (other == PHPAgentProtobufs.Correlation.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.Correlation.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.Correlation parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.Correlation.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.Correlation) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.Correlation(true);
      defaultInstance.initFields();
    }
  }

  public interface CustomMetricOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class CustomMetric extends GeneratedMessage implements PHPAgentProtobufs.CustomMetricOrBuilder {
    private CustomMetric(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private CustomMetric(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.CustomMetric defaultInstance;
    public static PHPAgentProtobufs.CustomMetric getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.CustomMetric getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private CustomMetric(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_CustomMetric_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_CustomMetric_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.CustomMetric.class, PHPAgentProtobufs.CustomMetric.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.CustomMetric> PARSER = new AbstractParser<PHPAgentProtobufs.CustomMetric>() {
      public PHPAgentProtobufs.CustomMetric parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.CustomMetric(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.CustomMetric> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.CustomMetric parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.CustomMetric parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.CustomMetric parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.CustomMetric parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.CustomMetric parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.CustomMetric parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.CustomMetric parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.CustomMetric parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.CustomMetric parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.CustomMetric parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.CustomMetric.Builder newBuilder() { return PHPAgentProtobufs.CustomMetric.Builder.create(); }
    public PHPAgentProtobufs.CustomMetric.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.CustomMetric.Builder newBuilder(PHPAgentProtobufs.CustomMetric prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.CustomMetric.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.CustomMetric.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.CustomMetric.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.CustomMetric.Builder> implements PHPAgentProtobufs.CustomMetricOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_CustomMetric_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_CustomMetric_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.CustomMetric.class, PHPAgentProtobufs.CustomMetric.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.CustomMetric.Builder create() {
        return new PHPAgentProtobufs.CustomMetric.Builder();
      }

      public PHPAgentProtobufs.CustomMetric.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.CustomMetric.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_CustomMetric_descriptor;
      }

      public PHPAgentProtobufs.CustomMetric getDefaultInstanceForType() {
        return PHPAgentProtobufs.CustomMetric.getDefaultInstance();
      }

      public PHPAgentProtobufs.CustomMetric build() {
        PHPAgentProtobufs.CustomMetric result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.CustomMetric buildPartial() {
        PHPAgentProtobufs.CustomMetric result = new PHPAgentProtobufs.CustomMetric(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.CustomMetric.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.CustomMetric) {
          return mergeFrom((PHPAgentProtobufs.CustomMetric) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.CustomMetric.Builder mergeFrom(PHPAgentProtobufs.CustomMetric other) {
        if (other == PHPAgentProtobufs.CustomMetric.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.CustomMetric.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.CustomMetric parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.CustomMetric.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.CustomMetric) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.CustomMetric(true);
      defaultInstance.initFields();
    }
  }

  public interface DataGathererOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class DataGatherer extends GeneratedMessage implements PHPAgentProtobufs.DataGathererOrBuilder {
    private DataGatherer(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DataGatherer(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.DataGatherer defaultInstance;
    public static PHPAgentProtobufs.DataGatherer getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.DataGatherer getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private DataGatherer(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGatherer_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGatherer_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.DataGatherer.class, PHPAgentProtobufs.DataGatherer.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.DataGatherer> PARSER = new AbstractParser<PHPAgentProtobufs.DataGatherer>() {
      public PHPAgentProtobufs.DataGatherer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.DataGatherer(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.DataGatherer> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.DataGatherer parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.DataGatherer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.DataGatherer parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.DataGatherer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.DataGatherer parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.DataGatherer parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.DataGatherer parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.DataGatherer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.DataGatherer parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.DataGatherer parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.DataGatherer.Builder newBuilder() { return PHPAgentProtobufs.DataGatherer.Builder.create(); }
    public PHPAgentProtobufs.DataGatherer.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.DataGatherer.Builder newBuilder(PHPAgentProtobufs.DataGatherer prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.DataGatherer.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.DataGatherer.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.DataGatherer.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.DataGatherer.Builder> implements PHPAgentProtobufs.DataGathererOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGatherer_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGatherer_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.DataGatherer.class, PHPAgentProtobufs.DataGatherer.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.DataGatherer.Builder create() {
        return new PHPAgentProtobufs.DataGatherer.Builder();
      }

      public PHPAgentProtobufs.DataGatherer.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.DataGatherer.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGatherer_descriptor;
      }

      public PHPAgentProtobufs.DataGatherer getDefaultInstanceForType() {
        return PHPAgentProtobufs.DataGatherer.getDefaultInstance();
      }

      public PHPAgentProtobufs.DataGatherer build() {
        PHPAgentProtobufs.DataGatherer result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.DataGatherer buildPartial() {
        PHPAgentProtobufs.DataGatherer result = new PHPAgentProtobufs.DataGatherer(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.DataGatherer.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.DataGatherer) {
          return mergeFrom((PHPAgentProtobufs.DataGatherer) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.DataGatherer.Builder mergeFrom(PHPAgentProtobufs.DataGatherer other) {
        if (other == PHPAgentProtobufs.DataGatherer.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.DataGatherer.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.DataGatherer parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.DataGatherer.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.DataGatherer) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum Type implements com.google.protobuf.ProtocolMessageEnum {
      HTTP(0, 1);

      public static final int HTTP_VALUE = 1;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.DataGatherer.Type valueOf(int value) {
        switch (value) {
          case 1: return HTTP;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.DataGatherer.Type> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.DataGatherer.Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.DataGatherer.Type>() {
            public PHPAgentProtobufs.DataGatherer.Type findValueByNumber(int number) {
              return PHPAgentProtobufs.DataGatherer.Type.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.DataGatherer.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.DataGatherer.Type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.DataGatherer.Type[] VALUES = values();

      private final int index;
      private final int value;

      private Type(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.DataGatherer(true);
      defaultInstance.initFields();
    }
  }

  public interface DataGathererBTConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class DataGathererBTConfig extends GeneratedMessage implements PHPAgentProtobufs.DataGathererBTConfigOrBuilder {
    private DataGathererBTConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DataGathererBTConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.DataGathererBTConfig defaultInstance;
    public static PHPAgentProtobufs.DataGathererBTConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.DataGathererBTConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private DataGathererBTConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.DataGathererBTConfig.class, PHPAgentProtobufs.DataGathererBTConfig.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.DataGathererBTConfig> PARSER = new AbstractParser<PHPAgentProtobufs.DataGathererBTConfig>() {
      public PHPAgentProtobufs.DataGathererBTConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.DataGathererBTConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.DataGathererBTConfig> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.DataGathererBTConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.DataGathererBTConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.DataGathererBTConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.DataGathererBTConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.DataGathererBTConfig parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.DataGathererBTConfig parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.DataGathererBTConfig parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.DataGathererBTConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.DataGathererBTConfig parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.DataGathererBTConfig parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.DataGathererBTConfig.Builder newBuilder() { return PHPAgentProtobufs.DataGathererBTConfig.Builder.create(); }
    public PHPAgentProtobufs.DataGathererBTConfig.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.DataGathererBTConfig.Builder newBuilder(PHPAgentProtobufs.DataGathererBTConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.DataGathererBTConfig.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.DataGathererBTConfig.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.DataGathererBTConfig.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.DataGathererBTConfig.Builder> implements PHPAgentProtobufs.DataGathererBTConfigOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.DataGathererBTConfig.class, PHPAgentProtobufs.DataGathererBTConfig.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.DataGathererBTConfig.Builder create() {
        return new PHPAgentProtobufs.DataGathererBTConfig.Builder();
      }

      public PHPAgentProtobufs.DataGathererBTConfig.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.DataGathererBTConfig.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_descriptor;
      }

      public PHPAgentProtobufs.DataGathererBTConfig getDefaultInstanceForType() {
        return PHPAgentProtobufs.DataGathererBTConfig.getDefaultInstance();
      }

      public PHPAgentProtobufs.DataGathererBTConfig build() {
        PHPAgentProtobufs.DataGathererBTConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.DataGathererBTConfig buildPartial() {
        PHPAgentProtobufs.DataGathererBTConfig result = new PHPAgentProtobufs.DataGathererBTConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.DataGathererBTConfig.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.DataGathererBTConfig) {
          return mergeFrom((PHPAgentProtobufs.DataGathererBTConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.DataGathererBTConfig.Builder mergeFrom(PHPAgentProtobufs.DataGathererBTConfig other) {
        if (other == PHPAgentProtobufs.DataGathererBTConfig.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.DataGathererBTConfig.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.DataGathererBTConfig parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.DataGathererBTConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.DataGathererBTConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public interface EntryOrBuilder extends com.google.protobuf.MessageOrBuilder {
    }

    public static final class Entry extends GeneratedMessage implements PHPAgentProtobufs.DataGathererBTConfig.EntryOrBuilder {
      private Entry(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      private Entry(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final PHPAgentProtobufs.DataGathererBTConfig.Entry defaultInstance;
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry getDefaultInstance() {
        return defaultInstance;
      }

      public PHPAgentProtobufs.DataGathererBTConfig.Entry getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
      }
      private Entry(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_Entry_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_Entry_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.DataGathererBTConfig.Entry.class, PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder.class);
      }

      public static Parser<PHPAgentProtobufs.DataGathererBTConfig.Entry> PARSER = new AbstractParser<PHPAgentProtobufs.DataGathererBTConfig.Entry>() {
        public PHPAgentProtobufs.DataGathererBTConfig.Entry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new PHPAgentProtobufs.DataGathererBTConfig.Entry(input, extensionRegistry);
        }
      };

      @Override
      public Parser<PHPAgentProtobufs.DataGathererBTConfig.Entry> getParserForType() {
        return PARSER;
      }

      int bitField0_;
      private void initFields() {
      }
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      @Override
      protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseFrom(java.io.InputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseDelimitedFrom(java.io.InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder newBuilder() { return PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder.create(); }
      public PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder newBuilderForType() { return newBuilder(); }
      public static PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder newBuilder(PHPAgentProtobufs.DataGathererBTConfig.Entry prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder toBuilder() { return newBuilder(this); }

      @Override
      protected PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder newBuilderForType(BuilderParent parent) {
        return new PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder(parent);
      }

      static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
      }

      public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder> implements PHPAgentProtobufs.DataGathererBTConfig.EntryOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
          return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_Entry_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
          return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_Entry_fieldAccessorTable
              .ensureFieldAccessorsInitialized(PHPAgentProtobufs.DataGathererBTConfig.Entry.class, PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder.class);
        }

        Builder() {
        }

        Builder(BuilderParent parent) {
          super(parent);
        }
        static PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder create() {
          return new PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder();
        }

        public PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder clear() {
          super.clear();
          return this;
        }

        public PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
          return PHPAgentProtobufs.internal_static_appdynamics_pb_DataGathererBTConfig_Entry_descriptor;
        }

        public PHPAgentProtobufs.DataGathererBTConfig.Entry getDefaultInstanceForType() {
          return PHPAgentProtobufs.DataGathererBTConfig.Entry.getDefaultInstance();
        }

        public PHPAgentProtobufs.DataGathererBTConfig.Entry build() {
          PHPAgentProtobufs.DataGathererBTConfig.Entry result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public PHPAgentProtobufs.DataGathererBTConfig.Entry buildPartial() {
          PHPAgentProtobufs.DataGathererBTConfig.Entry result = new PHPAgentProtobufs.DataGathererBTConfig.Entry(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        public PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder mergeFrom(Message other) {
          if (other instanceof PHPAgentProtobufs.DataGathererBTConfig.Entry) {
            return mergeFrom((PHPAgentProtobufs.DataGathererBTConfig.Entry) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder mergeFrom(PHPAgentProtobufs.DataGathererBTConfig.Entry other) {
          if (other == PHPAgentProtobufs.DataGathererBTConfig.Entry.getDefaultInstance()) return this;
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        public PHPAgentProtobufs.DataGathererBTConfig.Entry.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          PHPAgentProtobufs.DataGathererBTConfig.Entry parsedMessage = null;
          try {
            parsedMessage = PHPAgentProtobufs.DataGathererBTConfig.Entry.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PHPAgentProtobufs.DataGathererBTConfig.Entry) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        private int bitField0_;

      }

      static {
        defaultInstance = new PHPAgentProtobufs.DataGathererBTConfig.Entry(true);
        defaultInstance.initFields();
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.DataGathererBTConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface EUMConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class EUMConfig extends GeneratedMessage implements PHPAgentProtobufs.EUMConfigOrBuilder {
    private EUMConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private EUMConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.EUMConfig defaultInstance;
    public static PHPAgentProtobufs.EUMConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.EUMConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private EUMConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_EUMConfig_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_EUMConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.EUMConfig.class, PHPAgentProtobufs.EUMConfig.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.EUMConfig> PARSER = new AbstractParser<PHPAgentProtobufs.EUMConfig>() {
      public PHPAgentProtobufs.EUMConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.EUMConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.EUMConfig> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.EUMConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.EUMConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.EUMConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.EUMConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.EUMConfig parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.EUMConfig parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.EUMConfig parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.EUMConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.EUMConfig parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.EUMConfig parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.EUMConfig.Builder newBuilder() { return PHPAgentProtobufs.EUMConfig.Builder.create(); }
    public PHPAgentProtobufs.EUMConfig.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.EUMConfig.Builder newBuilder(PHPAgentProtobufs.EUMConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.EUMConfig.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.EUMConfig.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.EUMConfig.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.EUMConfig.Builder> implements PHPAgentProtobufs.EUMConfigOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_EUMConfig_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_EUMConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.EUMConfig.class, PHPAgentProtobufs.EUMConfig.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.EUMConfig.Builder create() {
        return new PHPAgentProtobufs.EUMConfig.Builder();
      }

      public PHPAgentProtobufs.EUMConfig.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.EUMConfig.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_EUMConfig_descriptor;
      }

      public PHPAgentProtobufs.EUMConfig getDefaultInstanceForType() {
        return PHPAgentProtobufs.EUMConfig.getDefaultInstance();
      }

      public PHPAgentProtobufs.EUMConfig build() {
        PHPAgentProtobufs.EUMConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.EUMConfig buildPartial() {
        PHPAgentProtobufs.EUMConfig result = new PHPAgentProtobufs.EUMConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.EUMConfig.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.EUMConfig) {
          return mergeFrom((PHPAgentProtobufs.EUMConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.EUMConfig.Builder mergeFrom(PHPAgentProtobufs.EUMConfig other) {
        if (other == PHPAgentProtobufs.EUMConfig.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.EUMConfig.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.EUMConfig parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.EUMConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.EUMConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.EUMConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface ErrorOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class Error extends GeneratedMessage implements PHPAgentProtobufs.ErrorOrBuilder {
    private Error(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Error(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.Error defaultInstance;
    public static PHPAgentProtobufs.Error getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.Error getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private Error(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_Error_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_Error_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.Error.class, PHPAgentProtobufs.Error.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.Error> PARSER = new AbstractParser<PHPAgentProtobufs.Error>() {
      public PHPAgentProtobufs.Error parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.Error(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.Error> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.Error parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.Error parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.Error parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.Error parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.Error parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.Error parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.Error parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.Error parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.Error parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.Error parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.Error.Builder newBuilder() { return PHPAgentProtobufs.Error.Builder.create(); }
    public PHPAgentProtobufs.Error.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.Error.Builder newBuilder(PHPAgentProtobufs.Error prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.Error.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.Error.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.Error.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.Error.Builder> implements PHPAgentProtobufs.ErrorOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Error_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Error_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.Error.class, PHPAgentProtobufs.Error.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.Error.Builder create() {
        return new PHPAgentProtobufs.Error.Builder();
      }

      public PHPAgentProtobufs.Error.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.Error.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Error_descriptor;
      }

      public PHPAgentProtobufs.Error getDefaultInstanceForType() {
        return PHPAgentProtobufs.Error.getDefaultInstance();
      }

      public PHPAgentProtobufs.Error build() {
        PHPAgentProtobufs.Error result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.Error buildPartial() {
        PHPAgentProtobufs.Error result = new PHPAgentProtobufs.Error(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.Error.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.Error) {
          return mergeFrom((PHPAgentProtobufs.Error) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.Error.Builder mergeFrom(PHPAgentProtobufs.Error other) {
        if (other == PHPAgentProtobufs.Error.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.Error.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.Error parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.Error.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.Error) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.Error(true);
      defaultInstance.initFields();
    }
  }

  public interface ErrorConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ErrorConfig extends GeneratedMessage implements PHPAgentProtobufs.ErrorConfigOrBuilder {
    private ErrorConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ErrorConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ErrorConfig defaultInstance;
    public static PHPAgentProtobufs.ErrorConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ErrorConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ErrorConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorConfig_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ErrorConfig.class, PHPAgentProtobufs.ErrorConfig.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ErrorConfig> PARSER = new AbstractParser<PHPAgentProtobufs.ErrorConfig>() {
      public PHPAgentProtobufs.ErrorConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ErrorConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ErrorConfig> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ErrorConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ErrorConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ErrorConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorConfig parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ErrorConfig parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorConfig parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ErrorConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorConfig parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ErrorConfig parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ErrorConfig.Builder newBuilder() { return PHPAgentProtobufs.ErrorConfig.Builder.create(); }
    public PHPAgentProtobufs.ErrorConfig.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ErrorConfig.Builder newBuilder(PHPAgentProtobufs.ErrorConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ErrorConfig.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ErrorConfig.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ErrorConfig.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ErrorConfig.Builder> implements PHPAgentProtobufs.ErrorConfigOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorConfig_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ErrorConfig.class, PHPAgentProtobufs.ErrorConfig.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ErrorConfig.Builder create() {
        return new PHPAgentProtobufs.ErrorConfig.Builder();
      }

      public PHPAgentProtobufs.ErrorConfig.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ErrorConfig.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorConfig_descriptor;
      }

      public PHPAgentProtobufs.ErrorConfig getDefaultInstanceForType() {
        return PHPAgentProtobufs.ErrorConfig.getDefaultInstance();
      }

      public PHPAgentProtobufs.ErrorConfig build() {
        PHPAgentProtobufs.ErrorConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ErrorConfig buildPartial() {
        PHPAgentProtobufs.ErrorConfig result = new PHPAgentProtobufs.ErrorConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ErrorConfig.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ErrorConfig) {
          return mergeFrom((PHPAgentProtobufs.ErrorConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ErrorConfig.Builder mergeFrom(PHPAgentProtobufs.ErrorConfig other) {
        if (other == PHPAgentProtobufs.ErrorConfig.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ErrorConfig.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ErrorConfig parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ErrorConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ErrorConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ErrorConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface ErrorDetectionOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ErrorDetection extends GeneratedMessage implements PHPAgentProtobufs.ErrorDetectionOrBuilder {
    private ErrorDetection(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ErrorDetection(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ErrorDetection defaultInstance;
    public static PHPAgentProtobufs.ErrorDetection getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ErrorDetection getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ErrorDetection(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorDetection_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorDetection_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ErrorDetection.class, PHPAgentProtobufs.ErrorDetection.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ErrorDetection> PARSER = new AbstractParser<PHPAgentProtobufs.ErrorDetection>() {
      public PHPAgentProtobufs.ErrorDetection parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ErrorDetection(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ErrorDetection> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ErrorDetection parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ErrorDetection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorDetection parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ErrorDetection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorDetection parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ErrorDetection parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorDetection parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ErrorDetection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorDetection parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ErrorDetection parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ErrorDetection.Builder newBuilder() { return PHPAgentProtobufs.ErrorDetection.Builder.create(); }
    public PHPAgentProtobufs.ErrorDetection.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ErrorDetection.Builder newBuilder(PHPAgentProtobufs.ErrorDetection prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ErrorDetection.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ErrorDetection.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ErrorDetection.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ErrorDetection.Builder> implements PHPAgentProtobufs.ErrorDetectionOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorDetection_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorDetection_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ErrorDetection.class, PHPAgentProtobufs.ErrorDetection.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ErrorDetection.Builder create() {
        return new PHPAgentProtobufs.ErrorDetection.Builder();
      }

      public PHPAgentProtobufs.ErrorDetection.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ErrorDetection.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorDetection_descriptor;
      }

      public PHPAgentProtobufs.ErrorDetection getDefaultInstanceForType() {
        return PHPAgentProtobufs.ErrorDetection.getDefaultInstance();
      }

      public PHPAgentProtobufs.ErrorDetection build() {
        PHPAgentProtobufs.ErrorDetection result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ErrorDetection buildPartial() {
        PHPAgentProtobufs.ErrorDetection result = new PHPAgentProtobufs.ErrorDetection(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ErrorDetection.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ErrorDetection) {
          return mergeFrom((PHPAgentProtobufs.ErrorDetection) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ErrorDetection.Builder mergeFrom(PHPAgentProtobufs.ErrorDetection other) {
        if (other == PHPAgentProtobufs.ErrorDetection.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ErrorDetection.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ErrorDetection parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ErrorDetection.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ErrorDetection) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ErrorDetection(true);
      defaultInstance.initFields();
    }
  }

  public interface ErrorInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ErrorInfo extends GeneratedMessage implements PHPAgentProtobufs.ErrorInfoOrBuilder {
    private ErrorInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ErrorInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ErrorInfo defaultInstance;
    public static PHPAgentProtobufs.ErrorInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ErrorInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ErrorInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ErrorInfo.class, PHPAgentProtobufs.ErrorInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ErrorInfo> PARSER = new AbstractParser<PHPAgentProtobufs.ErrorInfo>() {
      public PHPAgentProtobufs.ErrorInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ErrorInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ErrorInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ErrorInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ErrorInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ErrorInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ErrorInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ErrorInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ErrorInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ErrorInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ErrorInfo.Builder newBuilder() { return PHPAgentProtobufs.ErrorInfo.Builder.create(); }
    public PHPAgentProtobufs.ErrorInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ErrorInfo.Builder newBuilder(PHPAgentProtobufs.ErrorInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ErrorInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ErrorInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ErrorInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ErrorInfo.Builder> implements PHPAgentProtobufs.ErrorInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ErrorInfo.class, PHPAgentProtobufs.ErrorInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ErrorInfo.Builder create() {
        return new PHPAgentProtobufs.ErrorInfo.Builder();
      }

      public PHPAgentProtobufs.ErrorInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ErrorInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ErrorInfo_descriptor;
      }

      public PHPAgentProtobufs.ErrorInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.ErrorInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.ErrorInfo build() {
        PHPAgentProtobufs.ErrorInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ErrorInfo buildPartial() {
        PHPAgentProtobufs.ErrorInfo result = new PHPAgentProtobufs.ErrorInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ErrorInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ErrorInfo) {
          return mergeFrom((PHPAgentProtobufs.ErrorInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ErrorInfo.Builder mergeFrom(PHPAgentProtobufs.ErrorInfo other) {
        if (other == PHPAgentProtobufs.ErrorInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ErrorInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ErrorInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ErrorInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ErrorInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ErrorInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface ExceptionOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class Exception extends GeneratedMessage implements PHPAgentProtobufs.ExceptionOrBuilder {
    private Exception(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Exception(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.Exception defaultInstance;
    public static PHPAgentProtobufs.Exception getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.Exception getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private Exception(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_Exception_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_Exception_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.Exception.class, PHPAgentProtobufs.Exception.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.Exception> PARSER = new AbstractParser<PHPAgentProtobufs.Exception>() {
      public PHPAgentProtobufs.Exception parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.Exception(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.Exception> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.Exception parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.Exception parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.Exception parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.Exception parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.Exception parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.Exception parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.Exception parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.Exception parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.Exception parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.Exception parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.Exception.Builder newBuilder() { return PHPAgentProtobufs.Exception.Builder.create(); }
    public PHPAgentProtobufs.Exception.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.Exception.Builder newBuilder(PHPAgentProtobufs.Exception prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.Exception.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.Exception.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.Exception.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.Exception.Builder> implements PHPAgentProtobufs.ExceptionOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Exception_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Exception_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.Exception.class, PHPAgentProtobufs.Exception.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.Exception.Builder create() {
        return new PHPAgentProtobufs.Exception.Builder();
      }

      public PHPAgentProtobufs.Exception.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.Exception.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Exception_descriptor;
      }

      public PHPAgentProtobufs.Exception getDefaultInstanceForType() {
        return PHPAgentProtobufs.Exception.getDefaultInstance();
      }

      public PHPAgentProtobufs.Exception build() {
        PHPAgentProtobufs.Exception result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.Exception buildPartial() {
        PHPAgentProtobufs.Exception result = new PHPAgentProtobufs.Exception(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.Exception.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.Exception) {
          return mergeFrom((PHPAgentProtobufs.Exception) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.Exception.Builder mergeFrom(PHPAgentProtobufs.Exception other) {
        if (other == PHPAgentProtobufs.Exception.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.Exception.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.Exception parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.Exception.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.Exception) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.Exception(true);
      defaultInstance.initFields();
    }
  }

  public interface ExceptionInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ExceptionInfo extends GeneratedMessage implements PHPAgentProtobufs.ExceptionInfoOrBuilder {
    private ExceptionInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ExceptionInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ExceptionInfo defaultInstance;
    public static PHPAgentProtobufs.ExceptionInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ExceptionInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ExceptionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ExceptionInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ExceptionInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ExceptionInfo.class, PHPAgentProtobufs.ExceptionInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ExceptionInfo> PARSER = new AbstractParser<PHPAgentProtobufs.ExceptionInfo>() {
      public PHPAgentProtobufs.ExceptionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ExceptionInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ExceptionInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ExceptionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ExceptionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ExceptionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ExceptionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ExceptionInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ExceptionInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ExceptionInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ExceptionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ExceptionInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ExceptionInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ExceptionInfo.Builder newBuilder() { return PHPAgentProtobufs.ExceptionInfo.Builder.create(); }
    public PHPAgentProtobufs.ExceptionInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ExceptionInfo.Builder newBuilder(PHPAgentProtobufs.ExceptionInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ExceptionInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ExceptionInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ExceptionInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ExceptionInfo.Builder> implements PHPAgentProtobufs.ExceptionInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ExceptionInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ExceptionInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ExceptionInfo.class, PHPAgentProtobufs.ExceptionInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ExceptionInfo.Builder create() {
        return new PHPAgentProtobufs.ExceptionInfo.Builder();
      }

      public PHPAgentProtobufs.ExceptionInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ExceptionInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ExceptionInfo_descriptor;
      }

      public PHPAgentProtobufs.ExceptionInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.ExceptionInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.ExceptionInfo build() {
        PHPAgentProtobufs.ExceptionInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ExceptionInfo buildPartial() {
        PHPAgentProtobufs.ExceptionInfo result = new PHPAgentProtobufs.ExceptionInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ExceptionInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ExceptionInfo) {
          return mergeFrom((PHPAgentProtobufs.ExceptionInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ExceptionInfo.Builder mergeFrom(PHPAgentProtobufs.ExceptionInfo other) {
        if (other == PHPAgentProtobufs.ExceptionInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ExceptionInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ExceptionInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ExceptionInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ExceptionInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ExceptionInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface ExitCallInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ExitCallInfo extends GeneratedMessage implements PHPAgentProtobufs.ExitCallInfoOrBuilder {
    private ExitCallInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ExitCallInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ExitCallInfo defaultInstance;
    public static PHPAgentProtobufs.ExitCallInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ExitCallInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ExitCallInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ExitCallInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ExitCallInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ExitCallInfo.class, PHPAgentProtobufs.ExitCallInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ExitCallInfo> PARSER = new AbstractParser<PHPAgentProtobufs.ExitCallInfo>() {
      public PHPAgentProtobufs.ExitCallInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ExitCallInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ExitCallInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ExitCallInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ExitCallInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ExitCallInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ExitCallInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ExitCallInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ExitCallInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ExitCallInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ExitCallInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ExitCallInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ExitCallInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ExitCallInfo.Builder newBuilder() { return PHPAgentProtobufs.ExitCallInfo.Builder.create(); }
    public PHPAgentProtobufs.ExitCallInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ExitCallInfo.Builder newBuilder(PHPAgentProtobufs.ExitCallInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ExitCallInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ExitCallInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ExitCallInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ExitCallInfo.Builder> implements PHPAgentProtobufs.ExitCallInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ExitCallInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ExitCallInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ExitCallInfo.class, PHPAgentProtobufs.ExitCallInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ExitCallInfo.Builder create() {
        return new PHPAgentProtobufs.ExitCallInfo.Builder();
      }

      public PHPAgentProtobufs.ExitCallInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ExitCallInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ExitCallInfo_descriptor;
      }

      public PHPAgentProtobufs.ExitCallInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.ExitCallInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.ExitCallInfo build() {
        PHPAgentProtobufs.ExitCallInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ExitCallInfo buildPartial() {
        PHPAgentProtobufs.ExitCallInfo result = new PHPAgentProtobufs.ExitCallInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ExitCallInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ExitCallInfo) {
          return mergeFrom((PHPAgentProtobufs.ExitCallInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ExitCallInfo.Builder mergeFrom(PHPAgentProtobufs.ExitCallInfo other) {
        if (other == PHPAgentProtobufs.ExitCallInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ExitCallInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ExitCallInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ExitCallInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ExitCallInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ExitCallInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface ForeignRegisteredBackendOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ForeignRegisteredBackend extends GeneratedMessage implements PHPAgentProtobufs.ForeignRegisteredBackendOrBuilder {
    private ForeignRegisteredBackend(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ForeignRegisteredBackend(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ForeignRegisteredBackend defaultInstance;
    public static PHPAgentProtobufs.ForeignRegisteredBackend getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ForeignRegisteredBackend getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ForeignRegisteredBackend(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ForeignRegisteredBackend_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ForeignRegisteredBackend_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ForeignRegisteredBackend.class, PHPAgentProtobufs.ForeignRegisteredBackend.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ForeignRegisteredBackend> PARSER = new AbstractParser<PHPAgentProtobufs.ForeignRegisteredBackend>() {
      public PHPAgentProtobufs.ForeignRegisteredBackend parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ForeignRegisteredBackend(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ForeignRegisteredBackend> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ForeignRegisteredBackend parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ForeignRegisteredBackend parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ForeignRegisteredBackend parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ForeignRegisteredBackend parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ForeignRegisteredBackend parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ForeignRegisteredBackend parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ForeignRegisteredBackend parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ForeignRegisteredBackend parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ForeignRegisteredBackend parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ForeignRegisteredBackend parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ForeignRegisteredBackend.Builder newBuilder() { return PHPAgentProtobufs.ForeignRegisteredBackend.Builder.create(); }
    public PHPAgentProtobufs.ForeignRegisteredBackend.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ForeignRegisteredBackend.Builder newBuilder(PHPAgentProtobufs.ForeignRegisteredBackend prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ForeignRegisteredBackend.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ForeignRegisteredBackend.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ForeignRegisteredBackend.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ForeignRegisteredBackend.Builder> implements PHPAgentProtobufs.ForeignRegisteredBackendOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ForeignRegisteredBackend_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ForeignRegisteredBackend_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ForeignRegisteredBackend.class, PHPAgentProtobufs.ForeignRegisteredBackend.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ForeignRegisteredBackend.Builder create() {
        return new PHPAgentProtobufs.ForeignRegisteredBackend.Builder();
      }

      public PHPAgentProtobufs.ForeignRegisteredBackend.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ForeignRegisteredBackend.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ForeignRegisteredBackend_descriptor;
      }

      public PHPAgentProtobufs.ForeignRegisteredBackend getDefaultInstanceForType() {
        return PHPAgentProtobufs.ForeignRegisteredBackend.getDefaultInstance();
      }

      public PHPAgentProtobufs.ForeignRegisteredBackend build() {
        PHPAgentProtobufs.ForeignRegisteredBackend result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ForeignRegisteredBackend buildPartial() {
        PHPAgentProtobufs.ForeignRegisteredBackend result = new PHPAgentProtobufs.ForeignRegisteredBackend(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ForeignRegisteredBackend.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ForeignRegisteredBackend) {
          return mergeFrom((PHPAgentProtobufs.ForeignRegisteredBackend) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ForeignRegisteredBackend.Builder mergeFrom(PHPAgentProtobufs.ForeignRegisteredBackend other) {
        if (other == PHPAgentProtobufs.ForeignRegisteredBackend.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ForeignRegisteredBackend.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ForeignRegisteredBackend parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ForeignRegisteredBackend.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ForeignRegisteredBackend) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ForeignRegisteredBackend(true);
      defaultInstance.initFields();
    }
  }

  public interface HTTPDataGathererConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class HTTPDataGathererConfig extends GeneratedMessage implements PHPAgentProtobufs.HTTPDataGathererConfigOrBuilder {
    private HTTPDataGathererConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private HTTPDataGathererConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.HTTPDataGathererConfig defaultInstance;
    public static PHPAgentProtobufs.HTTPDataGathererConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.HTTPDataGathererConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private HTTPDataGathererConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPDataGathererConfig_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPDataGathererConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.HTTPDataGathererConfig.class, PHPAgentProtobufs.HTTPDataGathererConfig.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.HTTPDataGathererConfig> PARSER = new AbstractParser<PHPAgentProtobufs.HTTPDataGathererConfig>() {
      public PHPAgentProtobufs.HTTPDataGathererConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.HTTPDataGathererConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.HTTPDataGathererConfig> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.HTTPDataGathererConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.HTTPDataGathererConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPDataGathererConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.HTTPDataGathererConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPDataGathererConfig parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.HTTPDataGathererConfig parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPDataGathererConfig parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.HTTPDataGathererConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPDataGathererConfig parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.HTTPDataGathererConfig parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.HTTPDataGathererConfig.Builder newBuilder() { return PHPAgentProtobufs.HTTPDataGathererConfig.Builder.create(); }
    public PHPAgentProtobufs.HTTPDataGathererConfig.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.HTTPDataGathererConfig.Builder newBuilder(PHPAgentProtobufs.HTTPDataGathererConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.HTTPDataGathererConfig.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.HTTPDataGathererConfig.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.HTTPDataGathererConfig.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.HTTPDataGathererConfig.Builder> implements PHPAgentProtobufs.HTTPDataGathererConfigOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPDataGathererConfig_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPDataGathererConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.HTTPDataGathererConfig.class, PHPAgentProtobufs.HTTPDataGathererConfig.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.HTTPDataGathererConfig.Builder create() {
        return new PHPAgentProtobufs.HTTPDataGathererConfig.Builder();
      }

      public PHPAgentProtobufs.HTTPDataGathererConfig.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.HTTPDataGathererConfig.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPDataGathererConfig_descriptor;
      }

      public PHPAgentProtobufs.HTTPDataGathererConfig getDefaultInstanceForType() {
        return PHPAgentProtobufs.HTTPDataGathererConfig.getDefaultInstance();
      }

      public PHPAgentProtobufs.HTTPDataGathererConfig build() {
        PHPAgentProtobufs.HTTPDataGathererConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.HTTPDataGathererConfig buildPartial() {
        PHPAgentProtobufs.HTTPDataGathererConfig result = new PHPAgentProtobufs.HTTPDataGathererConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.HTTPDataGathererConfig.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.HTTPDataGathererConfig) {
          return mergeFrom((PHPAgentProtobufs.HTTPDataGathererConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.HTTPDataGathererConfig.Builder mergeFrom(PHPAgentProtobufs.HTTPDataGathererConfig other) {
        if (other == PHPAgentProtobufs.HTTPDataGathererConfig.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.HTTPDataGathererConfig.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.HTTPDataGathererConfig parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.HTTPDataGathererConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.HTTPDataGathererConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.HTTPDataGathererConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface HTTPRequestDataOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class HTTPRequestData extends GeneratedMessage implements PHPAgentProtobufs.HTTPRequestDataOrBuilder {
    private HTTPRequestData(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private HTTPRequestData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.HTTPRequestData defaultInstance;
    public static PHPAgentProtobufs.HTTPRequestData getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.HTTPRequestData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private HTTPRequestData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestData_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.HTTPRequestData.class, PHPAgentProtobufs.HTTPRequestData.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.HTTPRequestData> PARSER = new AbstractParser<PHPAgentProtobufs.HTTPRequestData>() {
      public PHPAgentProtobufs.HTTPRequestData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.HTTPRequestData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.HTTPRequestData> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.HTTPRequestData parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.HTTPRequestData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPRequestData parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.HTTPRequestData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPRequestData parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.HTTPRequestData parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPRequestData parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.HTTPRequestData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPRequestData parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.HTTPRequestData parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.HTTPRequestData.Builder newBuilder() { return PHPAgentProtobufs.HTTPRequestData.Builder.create(); }
    public PHPAgentProtobufs.HTTPRequestData.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.HTTPRequestData.Builder newBuilder(PHPAgentProtobufs.HTTPRequestData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.HTTPRequestData.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.HTTPRequestData.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.HTTPRequestData.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.HTTPRequestData.Builder> implements PHPAgentProtobufs.HTTPRequestDataOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestData_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.HTTPRequestData.class, PHPAgentProtobufs.HTTPRequestData.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.HTTPRequestData.Builder create() {
        return new PHPAgentProtobufs.HTTPRequestData.Builder();
      }

      public PHPAgentProtobufs.HTTPRequestData.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.HTTPRequestData.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestData_descriptor;
      }

      public PHPAgentProtobufs.HTTPRequestData getDefaultInstanceForType() {
        return PHPAgentProtobufs.HTTPRequestData.getDefaultInstance();
      }

      public PHPAgentProtobufs.HTTPRequestData build() {
        PHPAgentProtobufs.HTTPRequestData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.HTTPRequestData buildPartial() {
        PHPAgentProtobufs.HTTPRequestData result = new PHPAgentProtobufs.HTTPRequestData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.HTTPRequestData.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.HTTPRequestData) {
          return mergeFrom((PHPAgentProtobufs.HTTPRequestData) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.HTTPRequestData.Builder mergeFrom(PHPAgentProtobufs.HTTPRequestData other) {
        if (other == PHPAgentProtobufs.HTTPRequestData.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.HTTPRequestData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.HTTPRequestData parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.HTTPRequestData.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.HTTPRequestData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.HTTPRequestData(true);
      defaultInstance.initFields();
    }
  }

  public interface HTTPRequestParameterOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class HTTPRequestParameter extends GeneratedMessage implements PHPAgentProtobufs.HTTPRequestParameterOrBuilder {
    private HTTPRequestParameter(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private HTTPRequestParameter(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.HTTPRequestParameter defaultInstance;
    public static PHPAgentProtobufs.HTTPRequestParameter getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.HTTPRequestParameter getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private HTTPRequestParameter(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestParameter_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestParameter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.HTTPRequestParameter.class, PHPAgentProtobufs.HTTPRequestParameter.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.HTTPRequestParameter> PARSER = new AbstractParser<PHPAgentProtobufs.HTTPRequestParameter>() {
      public PHPAgentProtobufs.HTTPRequestParameter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.HTTPRequestParameter(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.HTTPRequestParameter> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.HTTPRequestParameter parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.HTTPRequestParameter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPRequestParameter parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.HTTPRequestParameter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPRequestParameter parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.HTTPRequestParameter parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPRequestParameter parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.HTTPRequestParameter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.HTTPRequestParameter parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.HTTPRequestParameter parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.HTTPRequestParameter.Builder newBuilder() { return PHPAgentProtobufs.HTTPRequestParameter.Builder.create(); }
    public PHPAgentProtobufs.HTTPRequestParameter.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.HTTPRequestParameter.Builder newBuilder(PHPAgentProtobufs.HTTPRequestParameter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.HTTPRequestParameter.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.HTTPRequestParameter.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.HTTPRequestParameter.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.HTTPRequestParameter.Builder> implements PHPAgentProtobufs.HTTPRequestParameterOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestParameter_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestParameter_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.HTTPRequestParameter.class, PHPAgentProtobufs.HTTPRequestParameter.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.HTTPRequestParameter.Builder create() {
        return new PHPAgentProtobufs.HTTPRequestParameter.Builder();
      }

      public PHPAgentProtobufs.HTTPRequestParameter.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.HTTPRequestParameter.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HTTPRequestParameter_descriptor;
      }

      public PHPAgentProtobufs.HTTPRequestParameter getDefaultInstanceForType() {
        return PHPAgentProtobufs.HTTPRequestParameter.getDefaultInstance();
      }

      public PHPAgentProtobufs.HTTPRequestParameter build() {
        PHPAgentProtobufs.HTTPRequestParameter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.HTTPRequestParameter buildPartial() {
        PHPAgentProtobufs.HTTPRequestParameter result = new PHPAgentProtobufs.HTTPRequestParameter(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.HTTPRequestParameter.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.HTTPRequestParameter) {
          return mergeFrom((PHPAgentProtobufs.HTTPRequestParameter) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.HTTPRequestParameter.Builder mergeFrom(PHPAgentProtobufs.HTTPRequestParameter other) {
        if (other == PHPAgentProtobufs.HTTPRequestParameter.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.HTTPRequestParameter.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.HTTPRequestParameter parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.HTTPRequestParameter.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.HTTPRequestParameter) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.HTTPRequestParameter(true);
      defaultInstance.initFields();
    }
  }

  public interface HttpStatusCodeOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class HttpStatusCode extends GeneratedMessage implements PHPAgentProtobufs.HttpStatusCodeOrBuilder {
    private HttpStatusCode(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private HttpStatusCode(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.HttpStatusCode defaultInstance;
    public static PHPAgentProtobufs.HttpStatusCode getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.HttpStatusCode getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private HttpStatusCode(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_HttpStatusCode_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_HttpStatusCode_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.HttpStatusCode.class, PHPAgentProtobufs.HttpStatusCode.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.HttpStatusCode> PARSER = new AbstractParser<PHPAgentProtobufs.HttpStatusCode>() {
      public PHPAgentProtobufs.HttpStatusCode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.HttpStatusCode(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.HttpStatusCode> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.HttpStatusCode parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.HttpStatusCode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.HttpStatusCode parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.HttpStatusCode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.HttpStatusCode parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.HttpStatusCode parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.HttpStatusCode parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.HttpStatusCode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.HttpStatusCode parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.HttpStatusCode parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.HttpStatusCode.Builder newBuilder() { return PHPAgentProtobufs.HttpStatusCode.Builder.create(); }
    public PHPAgentProtobufs.HttpStatusCode.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.HttpStatusCode.Builder newBuilder(PHPAgentProtobufs.HttpStatusCode prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.HttpStatusCode.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.HttpStatusCode.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.HttpStatusCode.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.HttpStatusCode.Builder> implements PHPAgentProtobufs.HttpStatusCodeOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HttpStatusCode_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HttpStatusCode_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.HttpStatusCode.class, PHPAgentProtobufs.HttpStatusCode.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.HttpStatusCode.Builder create() {
        return new PHPAgentProtobufs.HttpStatusCode.Builder();
      }

      public PHPAgentProtobufs.HttpStatusCode.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.HttpStatusCode.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_HttpStatusCode_descriptor;
      }

      public PHPAgentProtobufs.HttpStatusCode getDefaultInstanceForType() {
        return PHPAgentProtobufs.HttpStatusCode.getDefaultInstance();
      }

      public PHPAgentProtobufs.HttpStatusCode build() {
        PHPAgentProtobufs.HttpStatusCode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.HttpStatusCode buildPartial() {
        PHPAgentProtobufs.HttpStatusCode result = new PHPAgentProtobufs.HttpStatusCode(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.HttpStatusCode.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.HttpStatusCode) {
          return mergeFrom((PHPAgentProtobufs.HttpStatusCode) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.HttpStatusCode.Builder mergeFrom(PHPAgentProtobufs.HttpStatusCode other) {
        if (other == PHPAgentProtobufs.HttpStatusCode.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.HttpStatusCode.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.HttpStatusCode parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.HttpStatusCode.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.HttpStatusCode) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.HttpStatusCode(true);
      defaultInstance.initFields();
    }
  }

  public interface IgnoredExceptionOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class IgnoredException extends GeneratedMessage implements PHPAgentProtobufs.IgnoredExceptionOrBuilder {
    private IgnoredException(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private IgnoredException(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.IgnoredException defaultInstance;
    public static PHPAgentProtobufs.IgnoredException getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.IgnoredException getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private IgnoredException(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredException_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredException_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.IgnoredException.class, PHPAgentProtobufs.IgnoredException.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.IgnoredException> PARSER = new AbstractParser<PHPAgentProtobufs.IgnoredException>() {
      public PHPAgentProtobufs.IgnoredException parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.IgnoredException(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.IgnoredException> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.IgnoredException parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.IgnoredException parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.IgnoredException parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.IgnoredException parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.IgnoredException parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.IgnoredException parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.IgnoredException parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.IgnoredException parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.IgnoredException parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.IgnoredException parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.IgnoredException.Builder newBuilder() { return PHPAgentProtobufs.IgnoredException.Builder.create(); }
    public PHPAgentProtobufs.IgnoredException.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.IgnoredException.Builder newBuilder(PHPAgentProtobufs.IgnoredException prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.IgnoredException.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.IgnoredException.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.IgnoredException.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.IgnoredException.Builder> implements PHPAgentProtobufs.IgnoredExceptionOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredException_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredException_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.IgnoredException.class, PHPAgentProtobufs.IgnoredException.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.IgnoredException.Builder create() {
        return new PHPAgentProtobufs.IgnoredException.Builder();
      }

      public PHPAgentProtobufs.IgnoredException.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.IgnoredException.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredException_descriptor;
      }

      public PHPAgentProtobufs.IgnoredException getDefaultInstanceForType() {
        return PHPAgentProtobufs.IgnoredException.getDefaultInstance();
      }

      public PHPAgentProtobufs.IgnoredException build() {
        PHPAgentProtobufs.IgnoredException result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.IgnoredException buildPartial() {
        PHPAgentProtobufs.IgnoredException result = new PHPAgentProtobufs.IgnoredException(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.IgnoredException.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.IgnoredException) {
          return mergeFrom((PHPAgentProtobufs.IgnoredException) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.IgnoredException.Builder mergeFrom(PHPAgentProtobufs.IgnoredException other) {
        if (other == PHPAgentProtobufs.IgnoredException.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.IgnoredException.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.IgnoredException parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.IgnoredException.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.IgnoredException) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.IgnoredException(true);
      defaultInstance.initFields();
    }
  }

  public interface IgnoredMessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class IgnoredMessage extends GeneratedMessage implements PHPAgentProtobufs.IgnoredMessageOrBuilder {
    private IgnoredMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private IgnoredMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.IgnoredMessage defaultInstance;
    public static PHPAgentProtobufs.IgnoredMessage getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.IgnoredMessage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private IgnoredMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredMessage_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.IgnoredMessage.class, PHPAgentProtobufs.IgnoredMessage.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.IgnoredMessage> PARSER = new AbstractParser<PHPAgentProtobufs.IgnoredMessage>() {
      public PHPAgentProtobufs.IgnoredMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.IgnoredMessage(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.IgnoredMessage> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.IgnoredMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.IgnoredMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.IgnoredMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.IgnoredMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.IgnoredMessage parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.IgnoredMessage parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.IgnoredMessage parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.IgnoredMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.IgnoredMessage parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.IgnoredMessage parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.IgnoredMessage.Builder newBuilder() { return PHPAgentProtobufs.IgnoredMessage.Builder.create(); }
    public PHPAgentProtobufs.IgnoredMessage.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.IgnoredMessage.Builder newBuilder(PHPAgentProtobufs.IgnoredMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.IgnoredMessage.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.IgnoredMessage.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.IgnoredMessage.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.IgnoredMessage.Builder> implements PHPAgentProtobufs.IgnoredMessageOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredMessage_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredMessage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.IgnoredMessage.class, PHPAgentProtobufs.IgnoredMessage.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.IgnoredMessage.Builder create() {
        return new PHPAgentProtobufs.IgnoredMessage.Builder();
      }

      public PHPAgentProtobufs.IgnoredMessage.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.IgnoredMessage.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_IgnoredMessage_descriptor;
      }

      public PHPAgentProtobufs.IgnoredMessage getDefaultInstanceForType() {
        return PHPAgentProtobufs.IgnoredMessage.getDefaultInstance();
      }

      public PHPAgentProtobufs.IgnoredMessage build() {
        PHPAgentProtobufs.IgnoredMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.IgnoredMessage buildPartial() {
        PHPAgentProtobufs.IgnoredMessage result = new PHPAgentProtobufs.IgnoredMessage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.IgnoredMessage.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.IgnoredMessage) {
          return mergeFrom((PHPAgentProtobufs.IgnoredMessage) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.IgnoredMessage.Builder mergeFrom(PHPAgentProtobufs.IgnoredMessage other) {
        if (other == PHPAgentProtobufs.IgnoredMessage.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.IgnoredMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.IgnoredMessage parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.IgnoredMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.IgnoredMessage) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.IgnoredMessage(true);
      defaultInstance.initFields();
    }
  }

  public interface InformationPointConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class InformationPointConfig extends GeneratedMessage implements PHPAgentProtobufs.InformationPointConfigOrBuilder {
    private InformationPointConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private InformationPointConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.InformationPointConfig defaultInstance;
    public static PHPAgentProtobufs.InformationPointConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.InformationPointConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private InformationPointConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointConfig_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InformationPointConfig.class, PHPAgentProtobufs.InformationPointConfig.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.InformationPointConfig> PARSER = new AbstractParser<PHPAgentProtobufs.InformationPointConfig>() {
      public PHPAgentProtobufs.InformationPointConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.InformationPointConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.InformationPointConfig> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.InformationPointConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InformationPointConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InformationPointConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InformationPointConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InformationPointConfig parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InformationPointConfig parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InformationPointConfig parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InformationPointConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InformationPointConfig parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.InformationPointConfig parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.InformationPointConfig.Builder newBuilder() { return PHPAgentProtobufs.InformationPointConfig.Builder.create(); }
    public PHPAgentProtobufs.InformationPointConfig.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.InformationPointConfig.Builder newBuilder(PHPAgentProtobufs.InformationPointConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.InformationPointConfig.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.InformationPointConfig.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.InformationPointConfig.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.InformationPointConfig.Builder> implements PHPAgentProtobufs.InformationPointConfigOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointConfig_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InformationPointConfig.class, PHPAgentProtobufs.InformationPointConfig.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.InformationPointConfig.Builder create() {
        return new PHPAgentProtobufs.InformationPointConfig.Builder();
      }

      public PHPAgentProtobufs.InformationPointConfig.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.InformationPointConfig.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointConfig_descriptor;
      }

      public PHPAgentProtobufs.InformationPointConfig getDefaultInstanceForType() {
        return PHPAgentProtobufs.InformationPointConfig.getDefaultInstance();
      }

      public PHPAgentProtobufs.InformationPointConfig build() {
        PHPAgentProtobufs.InformationPointConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.InformationPointConfig buildPartial() {
        PHPAgentProtobufs.InformationPointConfig result = new PHPAgentProtobufs.InformationPointConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.InformationPointConfig.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.InformationPointConfig) {
          return mergeFrom((PHPAgentProtobufs.InformationPointConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.InformationPointConfig.Builder mergeFrom(PHPAgentProtobufs.InformationPointConfig other) {
        if (other == PHPAgentProtobufs.InformationPointConfig.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.InformationPointConfig.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.InformationPointConfig parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.InformationPointConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.InformationPointConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.InformationPointConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface InformationPointMetricsOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class InformationPointMetrics extends GeneratedMessage implements PHPAgentProtobufs.InformationPointMetricsOrBuilder {
    private InformationPointMetrics(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private InformationPointMetrics(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.InformationPointMetrics defaultInstance;
    public static PHPAgentProtobufs.InformationPointMetrics getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.InformationPointMetrics getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private InformationPointMetrics(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InformationPointMetrics.class, PHPAgentProtobufs.InformationPointMetrics.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.InformationPointMetrics> PARSER = new AbstractParser<PHPAgentProtobufs.InformationPointMetrics>() {
      public PHPAgentProtobufs.InformationPointMetrics parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.InformationPointMetrics(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.InformationPointMetrics> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.InformationPointMetrics parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InformationPointMetrics parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InformationPointMetrics parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InformationPointMetrics parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InformationPointMetrics parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InformationPointMetrics parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InformationPointMetrics parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InformationPointMetrics parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InformationPointMetrics parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.InformationPointMetrics parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.InformationPointMetrics.Builder newBuilder() { return PHPAgentProtobufs.InformationPointMetrics.Builder.create(); }
    public PHPAgentProtobufs.InformationPointMetrics.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.InformationPointMetrics.Builder newBuilder(PHPAgentProtobufs.InformationPointMetrics prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.InformationPointMetrics.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.InformationPointMetrics.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.InformationPointMetrics.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.InformationPointMetrics.Builder> implements PHPAgentProtobufs.InformationPointMetricsOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InformationPointMetrics.class, PHPAgentProtobufs.InformationPointMetrics.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.InformationPointMetrics.Builder create() {
        return new PHPAgentProtobufs.InformationPointMetrics.Builder();
      }

      public PHPAgentProtobufs.InformationPointMetrics.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.InformationPointMetrics.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_descriptor;
      }

      public PHPAgentProtobufs.InformationPointMetrics getDefaultInstanceForType() {
        return PHPAgentProtobufs.InformationPointMetrics.getDefaultInstance();
      }

      public PHPAgentProtobufs.InformationPointMetrics build() {
        PHPAgentProtobufs.InformationPointMetrics result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.InformationPointMetrics buildPartial() {
        PHPAgentProtobufs.InformationPointMetrics result = new PHPAgentProtobufs.InformationPointMetrics(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.InformationPointMetrics.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.InformationPointMetrics) {
          return mergeFrom((PHPAgentProtobufs.InformationPointMetrics) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.InformationPointMetrics.Builder mergeFrom(PHPAgentProtobufs.InformationPointMetrics other) {
        if (other == PHPAgentProtobufs.InformationPointMetrics.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.InformationPointMetrics.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.InformationPointMetrics parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.InformationPointMetrics.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.InformationPointMetrics) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public interface CustomOrBuilder extends com.google.protobuf.MessageOrBuilder {
    }

    public static final class Custom extends GeneratedMessage implements PHPAgentProtobufs.InformationPointMetrics.CustomOrBuilder {
      private Custom(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      private Custom(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final PHPAgentProtobufs.InformationPointMetrics.Custom defaultInstance;
      public static PHPAgentProtobufs.InformationPointMetrics.Custom getDefaultInstance() {
        return defaultInstance;
      }

      public PHPAgentProtobufs.InformationPointMetrics.Custom getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
      }
      private Custom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_Custom_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_Custom_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InformationPointMetrics.Custom.class, PHPAgentProtobufs.InformationPointMetrics.Custom.Builder.class);
      }

      public static Parser<PHPAgentProtobufs.InformationPointMetrics.Custom> PARSER = new AbstractParser<PHPAgentProtobufs.InformationPointMetrics.Custom>() {
        public PHPAgentProtobufs.InformationPointMetrics.Custom parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new PHPAgentProtobufs.InformationPointMetrics.Custom(input, extensionRegistry);
        }
      };

      @Override
      public Parser<PHPAgentProtobufs.InformationPointMetrics.Custom> getParserForType() {
        return PARSER;
      }

      int bitField0_;
      private void initFields() {
      }
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      @Override
      protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseFrom(java.io.InputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseDelimitedFrom(java.io.InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static PHPAgentProtobufs.InformationPointMetrics.Custom.Builder newBuilder() { return PHPAgentProtobufs.InformationPointMetrics.Custom.Builder.create(); }
      public PHPAgentProtobufs.InformationPointMetrics.Custom.Builder newBuilderForType() { return newBuilder(); }
      public static PHPAgentProtobufs.InformationPointMetrics.Custom.Builder newBuilder(PHPAgentProtobufs.InformationPointMetrics.Custom prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public PHPAgentProtobufs.InformationPointMetrics.Custom.Builder toBuilder() { return newBuilder(this); }

      @Override
      protected PHPAgentProtobufs.InformationPointMetrics.Custom.Builder newBuilderForType(BuilderParent parent) {
        return new PHPAgentProtobufs.InformationPointMetrics.Custom.Builder(parent);
      }

      static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
      }

      public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.InformationPointMetrics.Custom.Builder> implements PHPAgentProtobufs.InformationPointMetrics.CustomOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
          return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_Custom_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
          return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_Custom_fieldAccessorTable
              .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InformationPointMetrics.Custom.class, PHPAgentProtobufs.InformationPointMetrics.Custom.Builder.class);
        }

        Builder() {
        }

        Builder(BuilderParent parent) {
          super(parent);
        }
        static PHPAgentProtobufs.InformationPointMetrics.Custom.Builder create() {
          return new PHPAgentProtobufs.InformationPointMetrics.Custom.Builder();
        }

        public PHPAgentProtobufs.InformationPointMetrics.Custom.Builder clear() {
          super.clear();
          return this;
        }

        public PHPAgentProtobufs.InformationPointMetrics.Custom.Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor getDescriptorForType() {
          return PHPAgentProtobufs.internal_static_appdynamics_pb_InformationPointMetrics_Custom_descriptor;
        }

        public PHPAgentProtobufs.InformationPointMetrics.Custom getDefaultInstanceForType() {
          return PHPAgentProtobufs.InformationPointMetrics.Custom.getDefaultInstance();
        }

        public PHPAgentProtobufs.InformationPointMetrics.Custom build() {
          PHPAgentProtobufs.InformationPointMetrics.Custom result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public PHPAgentProtobufs.InformationPointMetrics.Custom buildPartial() {
          PHPAgentProtobufs.InformationPointMetrics.Custom result = new PHPAgentProtobufs.InformationPointMetrics.Custom(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        public PHPAgentProtobufs.InformationPointMetrics.Custom.Builder mergeFrom(Message other) {
          if (other instanceof PHPAgentProtobufs.InformationPointMetrics.Custom) {
            return mergeFrom((PHPAgentProtobufs.InformationPointMetrics.Custom) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public PHPAgentProtobufs.InformationPointMetrics.Custom.Builder mergeFrom(PHPAgentProtobufs.InformationPointMetrics.Custom other) {
          if (other == PHPAgentProtobufs.InformationPointMetrics.Custom.getDefaultInstance()) return this;
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        public PHPAgentProtobufs.InformationPointMetrics.Custom.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          PHPAgentProtobufs.InformationPointMetrics.Custom parsedMessage = null;
          try {
            parsedMessage = PHPAgentProtobufs.InformationPointMetrics.Custom.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PHPAgentProtobufs.InformationPointMetrics.Custom) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        private int bitField0_;

      }

      static {
        defaultInstance = new PHPAgentProtobufs.InformationPointMetrics.Custom(true);
        defaultInstance.initFields();
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.InformationPointMetrics(true);
      defaultInstance.initFields();
    }
  }

  public interface InstanceInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class InstanceInfo extends GeneratedMessage implements PHPAgentProtobufs.InstanceInfoOrBuilder {
    private InstanceInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private InstanceInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.InstanceInfo defaultInstance;
    public static PHPAgentProtobufs.InstanceInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.InstanceInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private InstanceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InstanceInfo.class, PHPAgentProtobufs.InstanceInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.InstanceInfo> PARSER = new AbstractParser<PHPAgentProtobufs.InstanceInfo>() {
      public PHPAgentProtobufs.InstanceInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.InstanceInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.InstanceInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.InstanceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InstanceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InstanceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InstanceInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InstanceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.InstanceInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.InstanceInfo.Builder newBuilder() { return PHPAgentProtobufs.InstanceInfo.Builder.create(); }
    public PHPAgentProtobufs.InstanceInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.InstanceInfo.Builder newBuilder(PHPAgentProtobufs.InstanceInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.InstanceInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.InstanceInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.InstanceInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.InstanceInfo.Builder> implements PHPAgentProtobufs.InstanceInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InstanceInfo.class, PHPAgentProtobufs.InstanceInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.InstanceInfo.Builder create() {
        return new PHPAgentProtobufs.InstanceInfo.Builder();
      }

      public PHPAgentProtobufs.InstanceInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.InstanceInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceInfo_descriptor;
      }

      public PHPAgentProtobufs.InstanceInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.InstanceInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.InstanceInfo build() {
        PHPAgentProtobufs.InstanceInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.InstanceInfo buildPartial() {
        PHPAgentProtobufs.InstanceInfo result = new PHPAgentProtobufs.InstanceInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.InstanceInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.InstanceInfo) {
          return mergeFrom((PHPAgentProtobufs.InstanceInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.InstanceInfo.Builder mergeFrom(PHPAgentProtobufs.InstanceInfo other) {
        if (other == PHPAgentProtobufs.InstanceInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.InstanceInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.InstanceInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.InstanceInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.InstanceInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.InstanceInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface InstanceTrackingConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class InstanceTrackingConfig extends GeneratedMessage implements PHPAgentProtobufs.InstanceTrackingConfigOrBuilder {
    private InstanceTrackingConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private InstanceTrackingConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.InstanceTrackingConfig defaultInstance;
    public static PHPAgentProtobufs.InstanceTrackingConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.InstanceTrackingConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private InstanceTrackingConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingConfig_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InstanceTrackingConfig.class, PHPAgentProtobufs.InstanceTrackingConfig.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.InstanceTrackingConfig> PARSER = new AbstractParser<PHPAgentProtobufs.InstanceTrackingConfig>() {
      public PHPAgentProtobufs.InstanceTrackingConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.InstanceTrackingConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.InstanceTrackingConfig> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.InstanceTrackingConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InstanceTrackingConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceTrackingConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InstanceTrackingConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceTrackingConfig parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InstanceTrackingConfig parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceTrackingConfig parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InstanceTrackingConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceTrackingConfig parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.InstanceTrackingConfig parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.InstanceTrackingConfig.Builder newBuilder() { return PHPAgentProtobufs.InstanceTrackingConfig.Builder.create(); }
    public PHPAgentProtobufs.InstanceTrackingConfig.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.InstanceTrackingConfig.Builder newBuilder(PHPAgentProtobufs.InstanceTrackingConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.InstanceTrackingConfig.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.InstanceTrackingConfig.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.InstanceTrackingConfig.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.InstanceTrackingConfig.Builder> implements PHPAgentProtobufs.InstanceTrackingConfigOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingConfig_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InstanceTrackingConfig.class, PHPAgentProtobufs.InstanceTrackingConfig.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.InstanceTrackingConfig.Builder create() {
        return new PHPAgentProtobufs.InstanceTrackingConfig.Builder();
      }

      public PHPAgentProtobufs.InstanceTrackingConfig.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.InstanceTrackingConfig.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingConfig_descriptor;
      }

      public PHPAgentProtobufs.InstanceTrackingConfig getDefaultInstanceForType() {
        return PHPAgentProtobufs.InstanceTrackingConfig.getDefaultInstance();
      }

      public PHPAgentProtobufs.InstanceTrackingConfig build() {
        PHPAgentProtobufs.InstanceTrackingConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.InstanceTrackingConfig buildPartial() {
        PHPAgentProtobufs.InstanceTrackingConfig result = new PHPAgentProtobufs.InstanceTrackingConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.InstanceTrackingConfig.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.InstanceTrackingConfig) {
          return mergeFrom((PHPAgentProtobufs.InstanceTrackingConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.InstanceTrackingConfig.Builder mergeFrom(PHPAgentProtobufs.InstanceTrackingConfig other) {
        if (other == PHPAgentProtobufs.InstanceTrackingConfig.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.InstanceTrackingConfig.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.InstanceTrackingConfig parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.InstanceTrackingConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.InstanceTrackingConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.InstanceTrackingConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface InstanceTrackingInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class InstanceTrackingInfo extends GeneratedMessage implements PHPAgentProtobufs.InstanceTrackingInfoOrBuilder {
    private InstanceTrackingInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private InstanceTrackingInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.InstanceTrackingInfo defaultInstance;
    public static PHPAgentProtobufs.InstanceTrackingInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.InstanceTrackingInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private InstanceTrackingInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InstanceTrackingInfo.class, PHPAgentProtobufs.InstanceTrackingInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.InstanceTrackingInfo> PARSER = new AbstractParser<PHPAgentProtobufs.InstanceTrackingInfo>() {
      public PHPAgentProtobufs.InstanceTrackingInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.InstanceTrackingInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.InstanceTrackingInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.InstanceTrackingInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InstanceTrackingInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceTrackingInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.InstanceTrackingInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceTrackingInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InstanceTrackingInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceTrackingInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.InstanceTrackingInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.InstanceTrackingInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.InstanceTrackingInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.InstanceTrackingInfo.Builder newBuilder() { return PHPAgentProtobufs.InstanceTrackingInfo.Builder.create(); }
    public PHPAgentProtobufs.InstanceTrackingInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.InstanceTrackingInfo.Builder newBuilder(PHPAgentProtobufs.InstanceTrackingInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.InstanceTrackingInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.InstanceTrackingInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.InstanceTrackingInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.InstanceTrackingInfo.Builder> implements PHPAgentProtobufs.InstanceTrackingInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.InstanceTrackingInfo.class, PHPAgentProtobufs.InstanceTrackingInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.InstanceTrackingInfo.Builder create() {
        return new PHPAgentProtobufs.InstanceTrackingInfo.Builder();
      }

      public PHPAgentProtobufs.InstanceTrackingInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.InstanceTrackingInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_InstanceTrackingInfo_descriptor;
      }

      public PHPAgentProtobufs.InstanceTrackingInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.InstanceTrackingInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.InstanceTrackingInfo build() {
        PHPAgentProtobufs.InstanceTrackingInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.InstanceTrackingInfo buildPartial() {
        PHPAgentProtobufs.InstanceTrackingInfo result = new PHPAgentProtobufs.InstanceTrackingInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.InstanceTrackingInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.InstanceTrackingInfo) {
          return mergeFrom((PHPAgentProtobufs.InstanceTrackingInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.InstanceTrackingInfo.Builder mergeFrom(PHPAgentProtobufs.InstanceTrackingInfo other) {
        if (other == PHPAgentProtobufs.InstanceTrackingInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.InstanceTrackingInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.InstanceTrackingInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.InstanceTrackingInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.InstanceTrackingInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.InstanceTrackingInfo(true);
      defaultInstance.initFields();
    }
  }

  public enum PHPErrorThreshold implements com.google.protobuf.ProtocolMessageEnum {
    ERROR(0, 1),
    WARNING(1, 2),
    NOTICE(2, 3);

    public static final int ERROR_VALUE = 1;
    public static final int WARNING_VALUE = 2;
    public static final int NOTICE_VALUE = 3;

    public final int getNumber() { return value; }

    public static PHPAgentProtobufs.PHPErrorThreshold valueOf(int value) {
      switch (value) {
        case 1: return ERROR;
        case 2: return WARNING;
        case 3: return NOTICE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.PHPErrorThreshold> internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.PHPErrorThreshold> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.PHPErrorThreshold>() {
          public PHPAgentProtobufs.PHPErrorThreshold findValueByNumber(int number) {
            return PHPAgentProtobufs.PHPErrorThreshold.valueOf(number);
          }
        };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
      return PHPAgentProtobufs.getDescriptor().getEnumTypes().get(0);
    }

    public static PHPAgentProtobufs.PHPErrorThreshold valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[desc.getIndex()];
    }
    private static final PHPAgentProtobufs.PHPErrorThreshold[] VALUES = values();

    private final int index;
    private final int value;

    private PHPErrorThreshold(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }

  public interface ProcCallElemBTDataOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ProcCallElemBTData extends GeneratedMessage implements PHPAgentProtobufs.ProcCallElemBTDataOrBuilder {
    private ProcCallElemBTData(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ProcCallElemBTData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ProcCallElemBTData defaultInstance;
    public static PHPAgentProtobufs.ProcCallElemBTData getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ProcCallElemBTData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ProcCallElemBTData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcCallElemBTData_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcCallElemBTData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ProcCallElemBTData.class, PHPAgentProtobufs.ProcCallElemBTData.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ProcCallElemBTData> PARSER = new AbstractParser<PHPAgentProtobufs.ProcCallElemBTData>() {
      public PHPAgentProtobufs.ProcCallElemBTData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ProcCallElemBTData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ProcCallElemBTData> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ProcCallElemBTData parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ProcCallElemBTData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcCallElemBTData parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ProcCallElemBTData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcCallElemBTData parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ProcCallElemBTData parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcCallElemBTData parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ProcCallElemBTData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcCallElemBTData parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ProcCallElemBTData parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ProcCallElemBTData.Builder newBuilder() { return PHPAgentProtobufs.ProcCallElemBTData.Builder.create(); }
    public PHPAgentProtobufs.ProcCallElemBTData.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ProcCallElemBTData.Builder newBuilder(PHPAgentProtobufs.ProcCallElemBTData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ProcCallElemBTData.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ProcCallElemBTData.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ProcCallElemBTData.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ProcCallElemBTData.Builder> implements PHPAgentProtobufs.ProcCallElemBTDataOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcCallElemBTData_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcCallElemBTData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ProcCallElemBTData.class, PHPAgentProtobufs.ProcCallElemBTData.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ProcCallElemBTData.Builder create() {
        return new PHPAgentProtobufs.ProcCallElemBTData.Builder();
      }

      public PHPAgentProtobufs.ProcCallElemBTData.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ProcCallElemBTData.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcCallElemBTData_descriptor;
      }

      public PHPAgentProtobufs.ProcCallElemBTData getDefaultInstanceForType() {
        return PHPAgentProtobufs.ProcCallElemBTData.getDefaultInstance();
      }

      public PHPAgentProtobufs.ProcCallElemBTData build() {
        PHPAgentProtobufs.ProcCallElemBTData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ProcCallElemBTData buildPartial() {
        PHPAgentProtobufs.ProcCallElemBTData result = new PHPAgentProtobufs.ProcCallElemBTData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ProcCallElemBTData.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ProcCallElemBTData) {
          return mergeFrom((PHPAgentProtobufs.ProcCallElemBTData) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ProcCallElemBTData.Builder mergeFrom(PHPAgentProtobufs.ProcCallElemBTData other) {
        if (other == PHPAgentProtobufs.ProcCallElemBTData.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ProcCallElemBTData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ProcCallElemBTData parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ProcCallElemBTData.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ProcCallElemBTData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ProcCallElemBTData(true);
      defaultInstance.initFields();
    }
  }

  public interface ProcessCallGraphRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ProcessCallGraphRequest extends GeneratedMessage implements PHPAgentProtobufs.ProcessCallGraphRequestOrBuilder {
    private ProcessCallGraphRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ProcessCallGraphRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ProcessCallGraphRequest defaultInstance;
    public static PHPAgentProtobufs.ProcessCallGraphRequest getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ProcessCallGraphRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ProcessCallGraphRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessCallGraphRequest_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessCallGraphRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ProcessCallGraphRequest.class, PHPAgentProtobufs.ProcessCallGraphRequest.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ProcessCallGraphRequest> PARSER = new AbstractParser<PHPAgentProtobufs.ProcessCallGraphRequest>() {
      public PHPAgentProtobufs.ProcessCallGraphRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ProcessCallGraphRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ProcessCallGraphRequest> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ProcessCallGraphRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ProcessCallGraphRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcessCallGraphRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ProcessCallGraphRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcessCallGraphRequest parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ProcessCallGraphRequest parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcessCallGraphRequest parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ProcessCallGraphRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcessCallGraphRequest parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ProcessCallGraphRequest parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ProcessCallGraphRequest.Builder newBuilder() { return PHPAgentProtobufs.ProcessCallGraphRequest.Builder.create(); }
    public PHPAgentProtobufs.ProcessCallGraphRequest.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ProcessCallGraphRequest.Builder newBuilder(PHPAgentProtobufs.ProcessCallGraphRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ProcessCallGraphRequest.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ProcessCallGraphRequest.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ProcessCallGraphRequest.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ProcessCallGraphRequest.Builder> implements PHPAgentProtobufs.ProcessCallGraphRequestOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessCallGraphRequest_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessCallGraphRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ProcessCallGraphRequest.class, PHPAgentProtobufs.ProcessCallGraphRequest.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ProcessCallGraphRequest.Builder create() {
        return new PHPAgentProtobufs.ProcessCallGraphRequest.Builder();
      }

      public PHPAgentProtobufs.ProcessCallGraphRequest.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ProcessCallGraphRequest.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessCallGraphRequest_descriptor;
      }

      public PHPAgentProtobufs.ProcessCallGraphRequest getDefaultInstanceForType() {
        return PHPAgentProtobufs.ProcessCallGraphRequest.getDefaultInstance();
      }

      public PHPAgentProtobufs.ProcessCallGraphRequest build() {
        PHPAgentProtobufs.ProcessCallGraphRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ProcessCallGraphRequest buildPartial() {
        PHPAgentProtobufs.ProcessCallGraphRequest result = new PHPAgentProtobufs.ProcessCallGraphRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ProcessCallGraphRequest.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ProcessCallGraphRequest) {
          return mergeFrom((PHPAgentProtobufs.ProcessCallGraphRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ProcessCallGraphRequest.Builder mergeFrom(PHPAgentProtobufs.ProcessCallGraphRequest other) {
        if (other == PHPAgentProtobufs.ProcessCallGraphRequest.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ProcessCallGraphRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ProcessCallGraphRequest parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ProcessCallGraphRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ProcessCallGraphRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ProcessCallGraphRequest(true);
      defaultInstance.initFields();
    }
  }

  public interface ProcessSnapshotOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class ProcessSnapshot extends GeneratedMessage implements PHPAgentProtobufs.ProcessSnapshotOrBuilder {
    private ProcessSnapshot(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ProcessSnapshot(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.ProcessSnapshot defaultInstance;
    public static PHPAgentProtobufs.ProcessSnapshot getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.ProcessSnapshot getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ProcessSnapshot(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessSnapshot_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessSnapshot_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ProcessSnapshot.class, PHPAgentProtobufs.ProcessSnapshot.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.ProcessSnapshot> PARSER = new AbstractParser<PHPAgentProtobufs.ProcessSnapshot>() {
      public PHPAgentProtobufs.ProcessSnapshot parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.ProcessSnapshot(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.ProcessSnapshot> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.ProcessSnapshot parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ProcessSnapshot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcessSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.ProcessSnapshot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcessSnapshot parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ProcessSnapshot parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcessSnapshot parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.ProcessSnapshot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.ProcessSnapshot parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.ProcessSnapshot parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.ProcessSnapshot.Builder newBuilder() { return PHPAgentProtobufs.ProcessSnapshot.Builder.create(); }
    public PHPAgentProtobufs.ProcessSnapshot.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.ProcessSnapshot.Builder newBuilder(PHPAgentProtobufs.ProcessSnapshot prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.ProcessSnapshot.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.ProcessSnapshot.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.ProcessSnapshot.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.ProcessSnapshot.Builder> implements PHPAgentProtobufs.ProcessSnapshotOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessSnapshot_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessSnapshot_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.ProcessSnapshot.class, PHPAgentProtobufs.ProcessSnapshot.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.ProcessSnapshot.Builder create() {
        return new PHPAgentProtobufs.ProcessSnapshot.Builder();
      }

      public PHPAgentProtobufs.ProcessSnapshot.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.ProcessSnapshot.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_ProcessSnapshot_descriptor;
      }

      public PHPAgentProtobufs.ProcessSnapshot getDefaultInstanceForType() {
        return PHPAgentProtobufs.ProcessSnapshot.getDefaultInstance();
      }

      public PHPAgentProtobufs.ProcessSnapshot build() {
        PHPAgentProtobufs.ProcessSnapshot result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.ProcessSnapshot buildPartial() {
        PHPAgentProtobufs.ProcessSnapshot result = new PHPAgentProtobufs.ProcessSnapshot(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.ProcessSnapshot.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.ProcessSnapshot) {
          return mergeFrom((PHPAgentProtobufs.ProcessSnapshot) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.ProcessSnapshot.Builder mergeFrom(PHPAgentProtobufs.ProcessSnapshot other) {
        if (other == PHPAgentProtobufs.ProcessSnapshot.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.ProcessSnapshot.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.ProcessSnapshot parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.ProcessSnapshot.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.ProcessSnapshot) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.ProcessSnapshot(true);
      defaultInstance.initFields();
    }
  }

  public enum PythonErrorThreshold implements com.google.protobuf.ProtocolMessageEnum {
    PY_ERROR(0, 1),
    PY_WARNING(1, 2),
    PY_INFO(2, 3),
    PY_HTTP_ERROR(3, 4);

    public static final int PY_ERROR_VALUE = 1;
    public static final int PY_WARNING_VALUE = 2;
    public static final int PY_INFO_VALUE = 3;
    public static final int PY_HTTP_ERROR_VALUE = 4;

    public final int getNumber() { return value; }

    public static PHPAgentProtobufs.PythonErrorThreshold valueOf(int value) {
      switch (value) {
        case 1: return PY_ERROR;
        case 2: return PY_WARNING;
        case 3: return PY_INFO;
        case 4: return PY_HTTP_ERROR;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.PythonErrorThreshold> internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.PythonErrorThreshold> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.PythonErrorThreshold>() {
          public PHPAgentProtobufs.PythonErrorThreshold findValueByNumber(int number) {
            return PHPAgentProtobufs.PythonErrorThreshold.valueOf(number);
          }
        };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
      return PHPAgentProtobufs.getDescriptor().getEnumTypes().get(1);
    }

    public static PHPAgentProtobufs.PythonErrorThreshold valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[desc.getIndex()];
    }
    private static final PHPAgentProtobufs.PythonErrorThreshold[] VALUES = values();

    private final int index;
    private final int value;

    private PythonErrorThreshold(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }

  public interface RegisteredBTOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class RegisteredBT extends GeneratedMessage implements PHPAgentProtobufs.RegisteredBTOrBuilder {
    private RegisteredBT(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RegisteredBT(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.RegisteredBT defaultInstance;
    public static PHPAgentProtobufs.RegisteredBT getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.RegisteredBT getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private RegisteredBT(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBT_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBT_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.RegisteredBT.class, PHPAgentProtobufs.RegisteredBT.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.RegisteredBT> PARSER = new AbstractParser<PHPAgentProtobufs.RegisteredBT>() {
      public PHPAgentProtobufs.RegisteredBT parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.RegisteredBT(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.RegisteredBT> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.RegisteredBT parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.RegisteredBT parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBT parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.RegisteredBT parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBT parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.RegisteredBT parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBT parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.RegisteredBT parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBT parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.RegisteredBT parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.RegisteredBT.Builder newBuilder() { return PHPAgentProtobufs.RegisteredBT.Builder.create(); }
    public PHPAgentProtobufs.RegisteredBT.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.RegisteredBT.Builder newBuilder(PHPAgentProtobufs.RegisteredBT prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.RegisteredBT.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.RegisteredBT.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.RegisteredBT.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.RegisteredBT.Builder> implements PHPAgentProtobufs.RegisteredBTOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBT_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBT_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.RegisteredBT.class, PHPAgentProtobufs.RegisteredBT.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.RegisteredBT.Builder create() {
        return new PHPAgentProtobufs.RegisteredBT.Builder();
      }

      public PHPAgentProtobufs.RegisteredBT.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.RegisteredBT.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBT_descriptor;
      }

      public PHPAgentProtobufs.RegisteredBT getDefaultInstanceForType() {
        return PHPAgentProtobufs.RegisteredBT.getDefaultInstance();
      }

      public PHPAgentProtobufs.RegisteredBT build() {
        PHPAgentProtobufs.RegisteredBT result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.RegisteredBT buildPartial() {
        PHPAgentProtobufs.RegisteredBT result = new PHPAgentProtobufs.RegisteredBT(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.RegisteredBT.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.RegisteredBT) {
          return mergeFrom((PHPAgentProtobufs.RegisteredBT) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.RegisteredBT.Builder mergeFrom(PHPAgentProtobufs.RegisteredBT other) {
        if (other == PHPAgentProtobufs.RegisteredBT.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.RegisteredBT.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.RegisteredBT parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.RegisteredBT.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.RegisteredBT) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.RegisteredBT(true);
      defaultInstance.initFields();
    }
  }

  public interface RegisteredBackendOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class RegisteredBackend extends GeneratedMessage implements PHPAgentProtobufs.RegisteredBackendOrBuilder {
    private RegisteredBackend(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RegisteredBackend(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.RegisteredBackend defaultInstance;
    public static PHPAgentProtobufs.RegisteredBackend getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.RegisteredBackend getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private RegisteredBackend(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackend_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackend_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.RegisteredBackend.class, PHPAgentProtobufs.RegisteredBackend.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.RegisteredBackend> PARSER = new AbstractParser<PHPAgentProtobufs.RegisteredBackend>() {
      public PHPAgentProtobufs.RegisteredBackend parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.RegisteredBackend(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.RegisteredBackend> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.RegisteredBackend parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.RegisteredBackend parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBackend parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.RegisteredBackend parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBackend parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.RegisteredBackend parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBackend parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.RegisteredBackend parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBackend parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.RegisteredBackend parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.RegisteredBackend.Builder newBuilder() { return PHPAgentProtobufs.RegisteredBackend.Builder.create(); }
    public PHPAgentProtobufs.RegisteredBackend.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.RegisteredBackend.Builder newBuilder(PHPAgentProtobufs.RegisteredBackend prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.RegisteredBackend.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.RegisteredBackend.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.RegisteredBackend.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.RegisteredBackend.Builder> implements PHPAgentProtobufs.RegisteredBackendOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackend_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackend_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.RegisteredBackend.class, PHPAgentProtobufs.RegisteredBackend.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.RegisteredBackend.Builder create() {
        return new PHPAgentProtobufs.RegisteredBackend.Builder();
      }

      public PHPAgentProtobufs.RegisteredBackend.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.RegisteredBackend.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackend_descriptor;
      }

      public PHPAgentProtobufs.RegisteredBackend getDefaultInstanceForType() {
        return PHPAgentProtobufs.RegisteredBackend.getDefaultInstance();
      }

      public PHPAgentProtobufs.RegisteredBackend build() {
        PHPAgentProtobufs.RegisteredBackend result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.RegisteredBackend buildPartial() {
        PHPAgentProtobufs.RegisteredBackend result = new PHPAgentProtobufs.RegisteredBackend(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.RegisteredBackend.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.RegisteredBackend) {
          return mergeFrom((PHPAgentProtobufs.RegisteredBackend) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.RegisteredBackend.Builder mergeFrom(PHPAgentProtobufs.RegisteredBackend other) {
        if (other == PHPAgentProtobufs.RegisteredBackend.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.RegisteredBackend.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.RegisteredBackend parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.RegisteredBackend.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.RegisteredBackend) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.RegisteredBackend(true);
      defaultInstance.initFields();
    }
  }

  public interface RegisteredBackendInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class RegisteredBackendInfo extends GeneratedMessage implements PHPAgentProtobufs.RegisteredBackendInfoOrBuilder {
    private RegisteredBackendInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RegisteredBackendInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.RegisteredBackendInfo defaultInstance;
    public static PHPAgentProtobufs.RegisteredBackendInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.RegisteredBackendInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private RegisteredBackendInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackendInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackendInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.RegisteredBackendInfo.class, PHPAgentProtobufs.RegisteredBackendInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.RegisteredBackendInfo> PARSER = new AbstractParser<PHPAgentProtobufs.RegisteredBackendInfo>() {
      public PHPAgentProtobufs.RegisteredBackendInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.RegisteredBackendInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.RegisteredBackendInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.RegisteredBackendInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.RegisteredBackendInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBackendInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.RegisteredBackendInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBackendInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.RegisteredBackendInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBackendInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.RegisteredBackendInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.RegisteredBackendInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.RegisteredBackendInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.RegisteredBackendInfo.Builder newBuilder() { return PHPAgentProtobufs.RegisteredBackendInfo.Builder.create(); }
    public PHPAgentProtobufs.RegisteredBackendInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.RegisteredBackendInfo.Builder newBuilder(PHPAgentProtobufs.RegisteredBackendInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.RegisteredBackendInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.RegisteredBackendInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.RegisteredBackendInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.RegisteredBackendInfo.Builder> implements PHPAgentProtobufs.RegisteredBackendInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackendInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackendInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.RegisteredBackendInfo.class, PHPAgentProtobufs.RegisteredBackendInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.RegisteredBackendInfo.Builder create() {
        return new PHPAgentProtobufs.RegisteredBackendInfo.Builder();
      }

      public PHPAgentProtobufs.RegisteredBackendInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.RegisteredBackendInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RegisteredBackendInfo_descriptor;
      }

      public PHPAgentProtobufs.RegisteredBackendInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.RegisteredBackendInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.RegisteredBackendInfo build() {
        PHPAgentProtobufs.RegisteredBackendInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.RegisteredBackendInfo buildPartial() {
        PHPAgentProtobufs.RegisteredBackendInfo result = new PHPAgentProtobufs.RegisteredBackendInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.RegisteredBackendInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.RegisteredBackendInfo) {
          return mergeFrom((PHPAgentProtobufs.RegisteredBackendInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.RegisteredBackendInfo.Builder mergeFrom(PHPAgentProtobufs.RegisteredBackendInfo other) {
        if (other == PHPAgentProtobufs.RegisteredBackendInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.RegisteredBackendInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.RegisteredBackendInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.RegisteredBackendInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.RegisteredBackendInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.RegisteredBackendInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface RootExceptionOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class RootException extends GeneratedMessage implements PHPAgentProtobufs.RootExceptionOrBuilder {
    private RootException(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RootException(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.RootException defaultInstance;
    public static PHPAgentProtobufs.RootException getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.RootException getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private RootException(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_RootException_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_RootException_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.RootException.class, PHPAgentProtobufs.RootException.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.RootException> PARSER = new AbstractParser<PHPAgentProtobufs.RootException>() {
      public PHPAgentProtobufs.RootException parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.RootException(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.RootException> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.RootException parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.RootException parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.RootException parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.RootException parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.RootException parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.RootException parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.RootException parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.RootException parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.RootException parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.RootException parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.RootException.Builder newBuilder() { return PHPAgentProtobufs.RootException.Builder.create(); }
    public PHPAgentProtobufs.RootException.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.RootException.Builder newBuilder(PHPAgentProtobufs.RootException prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.RootException.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.RootException.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.RootException.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.RootException.Builder> implements PHPAgentProtobufs.RootExceptionOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RootException_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RootException_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.RootException.class, PHPAgentProtobufs.RootException.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.RootException.Builder create() {
        return new PHPAgentProtobufs.RootException.Builder();
      }

      public PHPAgentProtobufs.RootException.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.RootException.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_RootException_descriptor;
      }

      public PHPAgentProtobufs.RootException getDefaultInstanceForType() {
        return PHPAgentProtobufs.RootException.getDefaultInstance();
      }

      public PHPAgentProtobufs.RootException build() {
        PHPAgentProtobufs.RootException result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.RootException buildPartial() {
        PHPAgentProtobufs.RootException result = new PHPAgentProtobufs.RootException(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.RootException.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.RootException) {
          return mergeFrom((PHPAgentProtobufs.RootException) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.RootException.Builder mergeFrom(PHPAgentProtobufs.RootException other) {
        if (other == PHPAgentProtobufs.RootException.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.RootException.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.RootException parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.RootException.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.RootException) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.RootException(true);
      defaultInstance.initFields();
    }
  }

  public interface SelfReResolutionOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class SelfReResolution extends GeneratedMessage implements PHPAgentProtobufs.SelfReResolutionOrBuilder {
    private SelfReResolution(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SelfReResolution(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.SelfReResolution defaultInstance;
    public static PHPAgentProtobufs.SelfReResolution getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.SelfReResolution getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private SelfReResolution(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_SelfReResolution_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_SelfReResolution_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.SelfReResolution.class, PHPAgentProtobufs.SelfReResolution.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.SelfReResolution> PARSER = new AbstractParser<PHPAgentProtobufs.SelfReResolution>() {
      public PHPAgentProtobufs.SelfReResolution parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.SelfReResolution(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.SelfReResolution> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.SelfReResolution parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.SelfReResolution parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.SelfReResolution parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.SelfReResolution parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.SelfReResolution parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.SelfReResolution parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.SelfReResolution parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.SelfReResolution parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.SelfReResolution parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.SelfReResolution parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.SelfReResolution.Builder newBuilder() { return PHPAgentProtobufs.SelfReResolution.Builder.create(); }
    public PHPAgentProtobufs.SelfReResolution.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.SelfReResolution.Builder newBuilder(PHPAgentProtobufs.SelfReResolution prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.SelfReResolution.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.SelfReResolution.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.SelfReResolution.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.SelfReResolution.Builder> implements PHPAgentProtobufs.SelfReResolutionOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_SelfReResolution_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_SelfReResolution_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.SelfReResolution.class, PHPAgentProtobufs.SelfReResolution.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.SelfReResolution.Builder create() {
        return new PHPAgentProtobufs.SelfReResolution.Builder();
      }

      public PHPAgentProtobufs.SelfReResolution.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.SelfReResolution.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_SelfReResolution_descriptor;
      }

      public PHPAgentProtobufs.SelfReResolution getDefaultInstanceForType() {
        return PHPAgentProtobufs.SelfReResolution.getDefaultInstance();
      }

      public PHPAgentProtobufs.SelfReResolution build() {
        PHPAgentProtobufs.SelfReResolution result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.SelfReResolution buildPartial() {
        PHPAgentProtobufs.SelfReResolution result = new PHPAgentProtobufs.SelfReResolution(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.SelfReResolution.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.SelfReResolution) {
          return mergeFrom((PHPAgentProtobufs.SelfReResolution) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.SelfReResolution.Builder mergeFrom(PHPAgentProtobufs.SelfReResolution other) {
        if (other == PHPAgentProtobufs.SelfReResolution.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.SelfReResolution.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.SelfReResolution parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.SelfReResolution.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.SelfReResolution) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.SelfReResolution(true);
      defaultInstance.initFields();
    }
  }

  public interface SnapshotOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class Snapshot extends GeneratedMessage implements PHPAgentProtobufs.SnapshotOrBuilder {
    private Snapshot(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Snapshot(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.Snapshot defaultInstance;
    public static PHPAgentProtobufs.Snapshot getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.Snapshot getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private Snapshot(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_Snapshot_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_Snapshot_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.Snapshot.class, PHPAgentProtobufs.Snapshot.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.Snapshot> PARSER = new AbstractParser<PHPAgentProtobufs.Snapshot>() {
      public PHPAgentProtobufs.Snapshot parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.Snapshot(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.Snapshot> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.Snapshot parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.Snapshot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.Snapshot parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.Snapshot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.Snapshot parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.Snapshot parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.Snapshot parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.Snapshot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.Snapshot parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.Snapshot parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.Snapshot.Builder newBuilder() { return PHPAgentProtobufs.Snapshot.Builder.create(); }
    public PHPAgentProtobufs.Snapshot.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.Snapshot.Builder newBuilder(PHPAgentProtobufs.Snapshot prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.Snapshot.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.Snapshot.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.Snapshot.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.Snapshot.Builder> implements PHPAgentProtobufs.SnapshotOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Snapshot_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Snapshot_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.Snapshot.class, PHPAgentProtobufs.Snapshot.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.Snapshot.Builder create() {
        return new PHPAgentProtobufs.Snapshot.Builder();
      }

      public PHPAgentProtobufs.Snapshot.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.Snapshot.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_Snapshot_descriptor;
      }

      public PHPAgentProtobufs.Snapshot getDefaultInstanceForType() {
        return PHPAgentProtobufs.Snapshot.getDefaultInstance();
      }

      public PHPAgentProtobufs.Snapshot build() {
        PHPAgentProtobufs.Snapshot result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.Snapshot buildPartial() {
        PHPAgentProtobufs.Snapshot result = new PHPAgentProtobufs.Snapshot(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.Snapshot.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.Snapshot) {
          return mergeFrom((PHPAgentProtobufs.Snapshot) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.Snapshot.Builder mergeFrom(PHPAgentProtobufs.Snapshot other) {
        if (other == PHPAgentProtobufs.Snapshot.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.Snapshot.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.Snapshot parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.Snapshot.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.Snapshot) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.Snapshot(true);
      defaultInstance.initFields();
    }
  }

  public interface SnapshotExitCallOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class SnapshotExitCall extends GeneratedMessage implements PHPAgentProtobufs.SnapshotExitCallOrBuilder {
    private SnapshotExitCall(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SnapshotExitCall(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.SnapshotExitCall defaultInstance;
    public static PHPAgentProtobufs.SnapshotExitCall getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.SnapshotExitCall getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private SnapshotExitCall(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotExitCall_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotExitCall_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.SnapshotExitCall.class, PHPAgentProtobufs.SnapshotExitCall.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.SnapshotExitCall> PARSER = new AbstractParser<PHPAgentProtobufs.SnapshotExitCall>() {
      public PHPAgentProtobufs.SnapshotExitCall parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.SnapshotExitCall(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.SnapshotExitCall> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.SnapshotExitCall parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.SnapshotExitCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.SnapshotExitCall parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.SnapshotExitCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.SnapshotExitCall parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.SnapshotExitCall parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.SnapshotExitCall parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.SnapshotExitCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.SnapshotExitCall parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.SnapshotExitCall parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.SnapshotExitCall.Builder newBuilder() { return PHPAgentProtobufs.SnapshotExitCall.Builder.create(); }
    public PHPAgentProtobufs.SnapshotExitCall.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.SnapshotExitCall.Builder newBuilder(PHPAgentProtobufs.SnapshotExitCall prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.SnapshotExitCall.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.SnapshotExitCall.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.SnapshotExitCall.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.SnapshotExitCall.Builder> implements PHPAgentProtobufs.SnapshotExitCallOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotExitCall_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotExitCall_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.SnapshotExitCall.class, PHPAgentProtobufs.SnapshotExitCall.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.SnapshotExitCall.Builder create() {
        return new PHPAgentProtobufs.SnapshotExitCall.Builder();
      }

      public PHPAgentProtobufs.SnapshotExitCall.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.SnapshotExitCall.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotExitCall_descriptor;
      }

      public PHPAgentProtobufs.SnapshotExitCall getDefaultInstanceForType() {
        return PHPAgentProtobufs.SnapshotExitCall.getDefaultInstance();
      }

      public PHPAgentProtobufs.SnapshotExitCall build() {
        PHPAgentProtobufs.SnapshotExitCall result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.SnapshotExitCall buildPartial() {
        PHPAgentProtobufs.SnapshotExitCall result = new PHPAgentProtobufs.SnapshotExitCall(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.SnapshotExitCall.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.SnapshotExitCall) {
          return mergeFrom((PHPAgentProtobufs.SnapshotExitCall) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.SnapshotExitCall.Builder mergeFrom(PHPAgentProtobufs.SnapshotExitCall other) {
        if (other == PHPAgentProtobufs.SnapshotExitCall.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.SnapshotExitCall.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.SnapshotExitCall parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.SnapshotExitCall.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.SnapshotExitCall) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.SnapshotExitCall(true);
      defaultInstance.initFields();
    }
  }

  public interface SnapshotInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class SnapshotInfo extends GeneratedMessage implements PHPAgentProtobufs.SnapshotInfoOrBuilder {
    private SnapshotInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SnapshotInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.SnapshotInfo defaultInstance;
    public static PHPAgentProtobufs.SnapshotInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.SnapshotInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private SnapshotInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.SnapshotInfo.class, PHPAgentProtobufs.SnapshotInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.SnapshotInfo> PARSER = new AbstractParser<PHPAgentProtobufs.SnapshotInfo>() {
      public PHPAgentProtobufs.SnapshotInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.SnapshotInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.SnapshotInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.SnapshotInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.SnapshotInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.SnapshotInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.SnapshotInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.SnapshotInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.SnapshotInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.SnapshotInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.SnapshotInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.SnapshotInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.SnapshotInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.SnapshotInfo.Builder newBuilder() { return PHPAgentProtobufs.SnapshotInfo.Builder.create(); }
    public PHPAgentProtobufs.SnapshotInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.SnapshotInfo.Builder newBuilder(PHPAgentProtobufs.SnapshotInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.SnapshotInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.SnapshotInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.SnapshotInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.SnapshotInfo.Builder> implements PHPAgentProtobufs.SnapshotInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.SnapshotInfo.class, PHPAgentProtobufs.SnapshotInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.SnapshotInfo.Builder create() {
        return new PHPAgentProtobufs.SnapshotInfo.Builder();
      }

      public PHPAgentProtobufs.SnapshotInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.SnapshotInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_SnapshotInfo_descriptor;
      }

      public PHPAgentProtobufs.SnapshotInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.SnapshotInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.SnapshotInfo build() {
        PHPAgentProtobufs.SnapshotInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.SnapshotInfo buildPartial() {
        PHPAgentProtobufs.SnapshotInfo result = new PHPAgentProtobufs.SnapshotInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.SnapshotInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.SnapshotInfo) {
          return mergeFrom((PHPAgentProtobufs.SnapshotInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.SnapshotInfo.Builder mergeFrom(PHPAgentProtobufs.SnapshotInfo other) {
        if (other == PHPAgentProtobufs.SnapshotInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.SnapshotInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.SnapshotInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.SnapshotInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.SnapshotInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum Trigger implements com.google.protobuf.ProtocolMessageEnum {
      REQUIRED(0, 1);

      public static final int REQUIRED_VALUE = 1;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.SnapshotInfo.Trigger valueOf(int value) {
        switch (value) {
          case 1: return REQUIRED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.SnapshotInfo.Trigger> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.SnapshotInfo.Trigger> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.SnapshotInfo.Trigger>() {
            public PHPAgentProtobufs.SnapshotInfo.Trigger findValueByNumber(int number) {
              return PHPAgentProtobufs.SnapshotInfo.Trigger.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.SnapshotInfo.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.SnapshotInfo.Trigger valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.SnapshotInfo.Trigger[] VALUES = values();

      private final int index;
      private final int value;

      private Trigger(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.SnapshotInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface StackTraceOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class StackTrace extends GeneratedMessage implements PHPAgentProtobufs.StackTraceOrBuilder {
    private StackTrace(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private StackTrace(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.StackTrace defaultInstance;
    public static PHPAgentProtobufs.StackTrace getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.StackTrace getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private StackTrace(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTrace_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTrace_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.StackTrace.class, PHPAgentProtobufs.StackTrace.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.StackTrace> PARSER = new AbstractParser<PHPAgentProtobufs.StackTrace>() {
      public PHPAgentProtobufs.StackTrace parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.StackTrace(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.StackTrace> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.StackTrace parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.StackTrace parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.StackTrace parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.StackTrace parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.StackTrace parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.StackTrace parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.StackTrace parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.StackTrace parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.StackTrace parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.StackTrace parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.StackTrace.Builder newBuilder() { return PHPAgentProtobufs.StackTrace.Builder.create(); }
    public PHPAgentProtobufs.StackTrace.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.StackTrace.Builder newBuilder(PHPAgentProtobufs.StackTrace prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.StackTrace.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.StackTrace.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.StackTrace.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.StackTrace.Builder> implements PHPAgentProtobufs.StackTraceOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTrace_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTrace_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.StackTrace.class, PHPAgentProtobufs.StackTrace.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.StackTrace.Builder create() {
        return new PHPAgentProtobufs.StackTrace.Builder();
      }

      public PHPAgentProtobufs.StackTrace.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.StackTrace.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTrace_descriptor;
      }

      public PHPAgentProtobufs.StackTrace getDefaultInstanceForType() {
        return PHPAgentProtobufs.StackTrace.getDefaultInstance();
      }

      public PHPAgentProtobufs.StackTrace build() {
        PHPAgentProtobufs.StackTrace result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.StackTrace buildPartial() {
        PHPAgentProtobufs.StackTrace result = new PHPAgentProtobufs.StackTrace(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.StackTrace.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.StackTrace) {
          return mergeFrom((PHPAgentProtobufs.StackTrace) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.StackTrace.Builder mergeFrom(PHPAgentProtobufs.StackTrace other) {
        if (other == PHPAgentProtobufs.StackTrace.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.StackTrace.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.StackTrace parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.StackTrace.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.StackTrace) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.StackTrace(true);
      defaultInstance.initFields();
    }
  }

  public interface StackTraceElementOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class StackTraceElement extends GeneratedMessage implements PHPAgentProtobufs.StackTraceElementOrBuilder {
    private StackTraceElement(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private StackTraceElement(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.StackTraceElement defaultInstance;
    public static PHPAgentProtobufs.StackTraceElement getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.StackTraceElement getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private StackTraceElement(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTraceElement_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTraceElement_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.StackTraceElement.class, PHPAgentProtobufs.StackTraceElement.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.StackTraceElement> PARSER = new AbstractParser<PHPAgentProtobufs.StackTraceElement>() {
      public PHPAgentProtobufs.StackTraceElement parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.StackTraceElement(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.StackTraceElement> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.StackTraceElement parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.StackTraceElement parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.StackTraceElement parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.StackTraceElement parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.StackTraceElement parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.StackTraceElement parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.StackTraceElement parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.StackTraceElement parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.StackTraceElement parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.StackTraceElement parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.StackTraceElement.Builder newBuilder() { return PHPAgentProtobufs.StackTraceElement.Builder.create(); }
    public PHPAgentProtobufs.StackTraceElement.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.StackTraceElement.Builder newBuilder(PHPAgentProtobufs.StackTraceElement prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.StackTraceElement.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.StackTraceElement.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.StackTraceElement.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.StackTraceElement.Builder> implements PHPAgentProtobufs.StackTraceElementOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTraceElement_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTraceElement_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.StackTraceElement.class, PHPAgentProtobufs.StackTraceElement.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.StackTraceElement.Builder create() {
        return new PHPAgentProtobufs.StackTraceElement.Builder();
      }

      public PHPAgentProtobufs.StackTraceElement.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.StackTraceElement.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StackTraceElement_descriptor;
      }

      public PHPAgentProtobufs.StackTraceElement getDefaultInstanceForType() {
        return PHPAgentProtobufs.StackTraceElement.getDefaultInstance();
      }

      public PHPAgentProtobufs.StackTraceElement build() {
        PHPAgentProtobufs.StackTraceElement result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.StackTraceElement buildPartial() {
        PHPAgentProtobufs.StackTraceElement result = new PHPAgentProtobufs.StackTraceElement(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.StackTraceElement.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.StackTraceElement) {
          return mergeFrom((PHPAgentProtobufs.StackTraceElement) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.StackTraceElement.Builder mergeFrom(PHPAgentProtobufs.StackTraceElement other) {
        if (other == PHPAgentProtobufs.StackTraceElement.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.StackTraceElement.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.StackTraceElement parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.StackTraceElement.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.StackTraceElement) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.StackTraceElement(true);
      defaultInstance.initFields();
    }
  }

  public interface StartNodeRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class StartNodeRequest extends GeneratedMessage implements PHPAgentProtobufs.StartNodeRequestOrBuilder {
    private StartNodeRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private StartNodeRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.StartNodeRequest defaultInstance;
    public static PHPAgentProtobufs.StartNodeRequest getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.StartNodeRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private StartNodeRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeRequest_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.StartNodeRequest.class, PHPAgentProtobufs.StartNodeRequest.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.StartNodeRequest> PARSER = new AbstractParser<PHPAgentProtobufs.StartNodeRequest>() {
      public PHPAgentProtobufs.StartNodeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.StartNodeRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.StartNodeRequest> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.StartNodeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.StartNodeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.StartNodeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.StartNodeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.StartNodeRequest parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.StartNodeRequest parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.StartNodeRequest parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.StartNodeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.StartNodeRequest parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.StartNodeRequest parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.StartNodeRequest.Builder newBuilder() { return PHPAgentProtobufs.StartNodeRequest.Builder.create(); }
    public PHPAgentProtobufs.StartNodeRequest.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.StartNodeRequest.Builder newBuilder(PHPAgentProtobufs.StartNodeRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.StartNodeRequest.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.StartNodeRequest.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.StartNodeRequest.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.StartNodeRequest.Builder> implements PHPAgentProtobufs.StartNodeRequestOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeRequest_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.StartNodeRequest.class, PHPAgentProtobufs.StartNodeRequest.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.StartNodeRequest.Builder create() {
        return new PHPAgentProtobufs.StartNodeRequest.Builder();
      }

      public PHPAgentProtobufs.StartNodeRequest.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.StartNodeRequest.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeRequest_descriptor;
      }

      public PHPAgentProtobufs.StartNodeRequest getDefaultInstanceForType() {
        return PHPAgentProtobufs.StartNodeRequest.getDefaultInstance();
      }

      public PHPAgentProtobufs.StartNodeRequest build() {
        PHPAgentProtobufs.StartNodeRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.StartNodeRequest buildPartial() {
        PHPAgentProtobufs.StartNodeRequest result = new PHPAgentProtobufs.StartNodeRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.StartNodeRequest.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.StartNodeRequest) {
          return mergeFrom((PHPAgentProtobufs.StartNodeRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.StartNodeRequest.Builder mergeFrom(PHPAgentProtobufs.StartNodeRequest other) {
        if (other == PHPAgentProtobufs.StartNodeRequest.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.StartNodeRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.StartNodeRequest parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.StartNodeRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.StartNodeRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.StartNodeRequest(true);
      defaultInstance.initFields();
    }
  }

  public interface StartNodeResponseOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class StartNodeResponse extends GeneratedMessage implements PHPAgentProtobufs.StartNodeResponseOrBuilder {
    private StartNodeResponse(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private StartNodeResponse(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.StartNodeResponse defaultInstance;
    public static PHPAgentProtobufs.StartNodeResponse getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.StartNodeResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private StartNodeResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeResponse_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.StartNodeResponse.class, PHPAgentProtobufs.StartNodeResponse.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.StartNodeResponse> PARSER = new AbstractParser<PHPAgentProtobufs.StartNodeResponse>() {
      public PHPAgentProtobufs.StartNodeResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.StartNodeResponse(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.StartNodeResponse> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.StartNodeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.StartNodeResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.StartNodeResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.StartNodeResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.StartNodeResponse parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.StartNodeResponse parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.StartNodeResponse parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.StartNodeResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.StartNodeResponse parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.StartNodeResponse parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.StartNodeResponse.Builder newBuilder() { return PHPAgentProtobufs.StartNodeResponse.Builder.create(); }
    public PHPAgentProtobufs.StartNodeResponse.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.StartNodeResponse.Builder newBuilder(PHPAgentProtobufs.StartNodeResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.StartNodeResponse.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.StartNodeResponse.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.StartNodeResponse.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.StartNodeResponse.Builder> implements PHPAgentProtobufs.StartNodeResponseOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeResponse_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.StartNodeResponse.class, PHPAgentProtobufs.StartNodeResponse.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.StartNodeResponse.Builder create() {
        return new PHPAgentProtobufs.StartNodeResponse.Builder();
      }

      public PHPAgentProtobufs.StartNodeResponse.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.StartNodeResponse.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_StartNodeResponse_descriptor;
      }

      public PHPAgentProtobufs.StartNodeResponse getDefaultInstanceForType() {
        return PHPAgentProtobufs.StartNodeResponse.getDefaultInstance();
      }

      public PHPAgentProtobufs.StartNodeResponse build() {
        PHPAgentProtobufs.StartNodeResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.StartNodeResponse buildPartial() {
        PHPAgentProtobufs.StartNodeResponse result = new PHPAgentProtobufs.StartNodeResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.StartNodeResponse.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.StartNodeResponse) {
          return mergeFrom((PHPAgentProtobufs.StartNodeResponse) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.StartNodeResponse.Builder mergeFrom(PHPAgentProtobufs.StartNodeResponse other) {
        if (other == PHPAgentProtobufs.StartNodeResponse.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.StartNodeResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.StartNodeResponse parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.StartNodeResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.StartNodeResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.StartNodeResponse(true);
      defaultInstance.initFields();
    }
  }

  public interface TransactionConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class TransactionConfig extends GeneratedMessage implements PHPAgentProtobufs.TransactionConfigOrBuilder {
    private TransactionConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private TransactionConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.TransactionConfig defaultInstance;
    public static PHPAgentProtobufs.TransactionConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.TransactionConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private TransactionConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionConfig_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.TransactionConfig.class, PHPAgentProtobufs.TransactionConfig.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.TransactionConfig> PARSER = new AbstractParser<PHPAgentProtobufs.TransactionConfig>() {
      public PHPAgentProtobufs.TransactionConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.TransactionConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.TransactionConfig> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.TransactionConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.TransactionConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.TransactionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.TransactionConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.TransactionConfig parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.TransactionConfig parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.TransactionConfig parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.TransactionConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.TransactionConfig parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.TransactionConfig parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.TransactionConfig.Builder newBuilder() { return PHPAgentProtobufs.TransactionConfig.Builder.create(); }
    public PHPAgentProtobufs.TransactionConfig.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.TransactionConfig.Builder newBuilder(PHPAgentProtobufs.TransactionConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.TransactionConfig.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.TransactionConfig.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.TransactionConfig.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.TransactionConfig.Builder> implements PHPAgentProtobufs.TransactionConfigOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionConfig_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.TransactionConfig.class, PHPAgentProtobufs.TransactionConfig.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.TransactionConfig.Builder create() {
        return new PHPAgentProtobufs.TransactionConfig.Builder();
      }

      public PHPAgentProtobufs.TransactionConfig.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.TransactionConfig.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionConfig_descriptor;
      }

      public PHPAgentProtobufs.TransactionConfig getDefaultInstanceForType() {
        return PHPAgentProtobufs.TransactionConfig.getDefaultInstance();
      }

      public PHPAgentProtobufs.TransactionConfig build() {
        PHPAgentProtobufs.TransactionConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.TransactionConfig buildPartial() {
        PHPAgentProtobufs.TransactionConfig result = new PHPAgentProtobufs.TransactionConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.TransactionConfig.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.TransactionConfig) {
          return mergeFrom((PHPAgentProtobufs.TransactionConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.TransactionConfig.Builder mergeFrom(PHPAgentProtobufs.TransactionConfig other) {
        if (other == PHPAgentProtobufs.TransactionConfig.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.TransactionConfig.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.TransactionConfig parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.TransactionConfig.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.TransactionConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.TransactionConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface TransactionInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class TransactionInfo extends GeneratedMessage implements PHPAgentProtobufs.TransactionInfoOrBuilder {
    private TransactionInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private TransactionInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.TransactionInfo defaultInstance;
    public static PHPAgentProtobufs.TransactionInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.TransactionInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private TransactionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.TransactionInfo.class, PHPAgentProtobufs.TransactionInfo.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.TransactionInfo> PARSER = new AbstractParser<PHPAgentProtobufs.TransactionInfo>() {
      public PHPAgentProtobufs.TransactionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.TransactionInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.TransactionInfo> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.TransactionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.TransactionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.TransactionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.TransactionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.TransactionInfo parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.TransactionInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.TransactionInfo parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.TransactionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.TransactionInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.TransactionInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.TransactionInfo.Builder newBuilder() { return PHPAgentProtobufs.TransactionInfo.Builder.create(); }
    public PHPAgentProtobufs.TransactionInfo.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.TransactionInfo.Builder newBuilder(PHPAgentProtobufs.TransactionInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.TransactionInfo.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.TransactionInfo.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.TransactionInfo.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.TransactionInfo.Builder> implements PHPAgentProtobufs.TransactionInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.TransactionInfo.class, PHPAgentProtobufs.TransactionInfo.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.TransactionInfo.Builder create() {
        return new PHPAgentProtobufs.TransactionInfo.Builder();
      }

      public PHPAgentProtobufs.TransactionInfo.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.TransactionInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_TransactionInfo_descriptor;
      }

      public PHPAgentProtobufs.TransactionInfo getDefaultInstanceForType() {
        return PHPAgentProtobufs.TransactionInfo.getDefaultInstance();
      }

      public PHPAgentProtobufs.TransactionInfo build() {
        PHPAgentProtobufs.TransactionInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.TransactionInfo buildPartial() {
        PHPAgentProtobufs.TransactionInfo result = new PHPAgentProtobufs.TransactionInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.TransactionInfo.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.TransactionInfo) {
          return mergeFrom((PHPAgentProtobufs.TransactionInfo) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.TransactionInfo.Builder mergeFrom(PHPAgentProtobufs.TransactionInfo other) {
        if (other == PHPAgentProtobufs.TransactionInfo.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.TransactionInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.TransactionInfo parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.TransactionInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.TransactionInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.TransactionInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface UnRegisteredBTOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class UnRegisteredBT extends GeneratedMessage implements PHPAgentProtobufs.UnRegisteredBTOrBuilder {
    private UnRegisteredBT(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private UnRegisteredBT(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.UnRegisteredBT defaultInstance;
    public static PHPAgentProtobufs.UnRegisteredBT getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.UnRegisteredBT getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private UnRegisteredBT(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredBT_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredBT_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.UnRegisteredBT.class, PHPAgentProtobufs.UnRegisteredBT.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.UnRegisteredBT> PARSER = new AbstractParser<PHPAgentProtobufs.UnRegisteredBT>() {
      public PHPAgentProtobufs.UnRegisteredBT parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.UnRegisteredBT(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.UnRegisteredBT> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.UnRegisteredBT parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.UnRegisteredBT parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.UnRegisteredBT parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.UnRegisteredBT parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.UnRegisteredBT parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.UnRegisteredBT parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.UnRegisteredBT parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.UnRegisteredBT parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.UnRegisteredBT parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.UnRegisteredBT parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.UnRegisteredBT.Builder newBuilder() { return PHPAgentProtobufs.UnRegisteredBT.Builder.create(); }
    public PHPAgentProtobufs.UnRegisteredBT.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.UnRegisteredBT.Builder newBuilder(PHPAgentProtobufs.UnRegisteredBT prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.UnRegisteredBT.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.UnRegisteredBT.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.UnRegisteredBT.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.UnRegisteredBT.Builder> implements PHPAgentProtobufs.UnRegisteredBTOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredBT_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredBT_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.UnRegisteredBT.class, PHPAgentProtobufs.UnRegisteredBT.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.UnRegisteredBT.Builder create() {
        return new PHPAgentProtobufs.UnRegisteredBT.Builder();
      }

      public PHPAgentProtobufs.UnRegisteredBT.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.UnRegisteredBT.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredBT_descriptor;
      }

      public PHPAgentProtobufs.UnRegisteredBT getDefaultInstanceForType() {
        return PHPAgentProtobufs.UnRegisteredBT.getDefaultInstance();
      }

      public PHPAgentProtobufs.UnRegisteredBT build() {
        PHPAgentProtobufs.UnRegisteredBT result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.UnRegisteredBT buildPartial() {
        PHPAgentProtobufs.UnRegisteredBT result = new PHPAgentProtobufs.UnRegisteredBT(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.UnRegisteredBT.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.UnRegisteredBT) {
          return mergeFrom((PHPAgentProtobufs.UnRegisteredBT) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.UnRegisteredBT.Builder mergeFrom(PHPAgentProtobufs.UnRegisteredBT other) {
        if (other == PHPAgentProtobufs.UnRegisteredBT.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.UnRegisteredBT.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.UnRegisteredBT parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.UnRegisteredBT.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.UnRegisteredBT) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    static {
      defaultInstance = new PHPAgentProtobufs.UnRegisteredBT(true);
      defaultInstance.initFields();
    }
  }

  public interface UnRegisteredRemoteBTOrBuilder extends com.google.protobuf.MessageOrBuilder {
  }

  public static final class UnRegisteredRemoteBT extends GeneratedMessage implements PHPAgentProtobufs.UnRegisteredRemoteBTOrBuilder {
    private UnRegisteredRemoteBT(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private UnRegisteredRemoteBT(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PHPAgentProtobufs.UnRegisteredRemoteBT defaultInstance;
    public static PHPAgentProtobufs.UnRegisteredRemoteBT getDefaultInstance() {
      return defaultInstance;
    }

    public PHPAgentProtobufs.UnRegisteredRemoteBT getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private UnRegisteredRemoteBT(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredRemoteBT_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredRemoteBT_fieldAccessorTable
          .ensureFieldAccessorsInitialized(PHPAgentProtobufs.UnRegisteredRemoteBT.class, PHPAgentProtobufs.UnRegisteredRemoteBT.Builder.class);
    }

    public static Parser<PHPAgentProtobufs.UnRegisteredRemoteBT> PARSER = new AbstractParser<PHPAgentProtobufs.UnRegisteredRemoteBT>() {
      public PHPAgentProtobufs.UnRegisteredRemoteBT parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PHPAgentProtobufs.UnRegisteredRemoteBT(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PHPAgentProtobufs.UnRegisteredRemoteBT> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseDelimitedFrom(java.io.InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PHPAgentProtobufs.UnRegisteredRemoteBT.Builder newBuilder() { return PHPAgentProtobufs.UnRegisteredRemoteBT.Builder.create(); }
    public PHPAgentProtobufs.UnRegisteredRemoteBT.Builder newBuilderForType() { return newBuilder(); }
    public static PHPAgentProtobufs.UnRegisteredRemoteBT.Builder newBuilder(PHPAgentProtobufs.UnRegisteredRemoteBT prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PHPAgentProtobufs.UnRegisteredRemoteBT.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected PHPAgentProtobufs.UnRegisteredRemoteBT.Builder newBuilderForType(BuilderParent parent) {
      return new PHPAgentProtobufs.UnRegisteredRemoteBT.Builder(parent);
    }

    static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
    }

    public static final class Builder extends GeneratedMessage.Builder<PHPAgentProtobufs.UnRegisteredRemoteBT.Builder> implements PHPAgentProtobufs.UnRegisteredRemoteBTOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredRemoteBT_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredRemoteBT_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PHPAgentProtobufs.UnRegisteredRemoteBT.class, PHPAgentProtobufs.UnRegisteredRemoteBT.Builder.class);
      }

      Builder() {
      }

      Builder(BuilderParent parent) {
        super(parent);
      }
      static PHPAgentProtobufs.UnRegisteredRemoteBT.Builder create() {
        return new PHPAgentProtobufs.UnRegisteredRemoteBT.Builder();
      }

      public PHPAgentProtobufs.UnRegisteredRemoteBT.Builder clear() {
        super.clear();
        return this;
      }

      public PHPAgentProtobufs.UnRegisteredRemoteBT.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PHPAgentProtobufs.internal_static_appdynamics_pb_UnRegisteredRemoteBT_descriptor;
      }

      public PHPAgentProtobufs.UnRegisteredRemoteBT getDefaultInstanceForType() {
        return PHPAgentProtobufs.UnRegisteredRemoteBT.getDefaultInstance();
      }

      public PHPAgentProtobufs.UnRegisteredRemoteBT build() {
        PHPAgentProtobufs.UnRegisteredRemoteBT result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PHPAgentProtobufs.UnRegisteredRemoteBT buildPartial() {
        PHPAgentProtobufs.UnRegisteredRemoteBT result = new PHPAgentProtobufs.UnRegisteredRemoteBT(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public PHPAgentProtobufs.UnRegisteredRemoteBT.Builder mergeFrom(Message other) {
        if (other instanceof PHPAgentProtobufs.UnRegisteredRemoteBT) {
          return mergeFrom((PHPAgentProtobufs.UnRegisteredRemoteBT) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public PHPAgentProtobufs.UnRegisteredRemoteBT.Builder mergeFrom(PHPAgentProtobufs.UnRegisteredRemoteBT other) {
        if (other == PHPAgentProtobufs.UnRegisteredRemoteBT.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public PHPAgentProtobufs.UnRegisteredRemoteBT.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PHPAgentProtobufs.UnRegisteredRemoteBT parsedMessage = null;
        try {
          parsedMessage = PHPAgentProtobufs.UnRegisteredRemoteBT.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PHPAgentProtobufs.UnRegisteredRemoteBT) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

    }

    public enum MatchCriteriaType implements com.google.protobuf.ProtocolMessageEnum {
      DISCOVERED(0, 1);

      public static final int DISCOVERED_VALUE = 1;

      public final int getNumber() { return value; }

      public static PHPAgentProtobufs.UnRegisteredRemoteBT.MatchCriteriaType valueOf(int value) {
        switch (value) {
          case 1: return DISCOVERED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.UnRegisteredRemoteBT.MatchCriteriaType> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.UnRegisteredRemoteBT.MatchCriteriaType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PHPAgentProtobufs.UnRegisteredRemoteBT.MatchCriteriaType>() {
            public PHPAgentProtobufs.UnRegisteredRemoteBT.MatchCriteriaType findValueByNumber(int number) {
              return PHPAgentProtobufs.UnRegisteredRemoteBT.MatchCriteriaType.valueOf(number);
            }
          };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        return PHPAgentProtobufs.UnRegisteredRemoteBT.getDescriptor().getEnumTypes().get(0);
      }

      public static PHPAgentProtobufs.UnRegisteredRemoteBT.MatchCriteriaType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      private static final PHPAgentProtobufs.UnRegisteredRemoteBT.MatchCriteriaType[] VALUES = values();

      private final int index;
      private final int value;

      private MatchCriteriaType(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      defaultInstance = new PHPAgentProtobufs.UnRegisteredRemoteBT(true);
      defaultInstance.initFields();
    }
  }

  private static Descriptors.FileDescriptor descriptor;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ASyncMessage_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ASyncMessage_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ASyncRequest_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ASyncRequest_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_AgentIdentity_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_AgentIdentity_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_AllocationElement_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_AllocationElement_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_AnalyticsConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_AnalyticsConfig_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BTCall_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BTCall_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BTDetails_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BTDetails_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BTErrors_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BTErrors_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BTIdentifier_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BTIdentifier_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BTInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BTInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BTInfoRequest_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BTInfoRequest_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BTInfoResponse_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BTInfoResponse_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BTMetrics_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BTMetrics_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BackendIdentifier_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BackendIdentifier_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BackendInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BackendInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BackendMetric_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BackendMetric_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BoundParameters_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BoundParameters_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_CallElement_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_CallElement_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_CallgraphConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_CallgraphConfig_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ComponentLink_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ComponentLink_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ConfigRequest_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ConfigRequest_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ConfigResponse_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ConfigResponse_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_Correlation_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_Correlation_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_CustomMetric_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_CustomMetric_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_DataGatherer_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_DataGatherer_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_DataGathererBTConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_DataGathererBTConfig_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_DataGathererBTConfig_Entry_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_DataGathererBTConfig_Entry_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_EUMConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_EUMConfig_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_Error_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_Error_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ErrorConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ErrorConfig_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ErrorDetection_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ErrorDetection_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ErrorInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ErrorInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_Exception_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_Exception_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ExceptionInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ExceptionInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ExitCallInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ExitCallInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ForeignRegisteredBackend_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ForeignRegisteredBackend_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_HTTPDataGathererConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_HTTPDataGathererConfig_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_HTTPRequestData_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_HTTPRequestData_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_HTTPRequestParameter_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_HTTPRequestParameter_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_HttpStatusCode_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_HttpStatusCode_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_IgnoredException_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_IgnoredException_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_IgnoredMessage_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_IgnoredMessage_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_InformationPointConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_InformationPointConfig_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_InformationPointMetrics_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_InformationPointMetrics_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_InformationPointMetrics_Custom_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_InformationPointMetrics_Custom_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_InstanceInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_InstanceInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_InstanceTrackingConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_InstanceTrackingConfig_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_InstanceTrackingInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_InstanceTrackingInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ProcCallElemBTData_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ProcCallElemBTData_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ProcessCallGraphRequest_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ProcessCallGraphRequest_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_ProcessSnapshot_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_ProcessSnapshot_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_RegisteredBT_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_RegisteredBT_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_RegisteredBackend_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_RegisteredBackend_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_RegisteredBackendInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_RegisteredBackendInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_RootException_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_RootException_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_SelfReResolution_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_SelfReResolution_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_Snapshot_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_Snapshot_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_SnapshotExitCall_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_SnapshotExitCall_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_SnapshotInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_SnapshotInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_StackTrace_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_StackTrace_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_StackTraceElement_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_StackTraceElement_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_StartNodeRequest_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_StartNodeRequest_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_StartNodeResponse_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_StartNodeResponse_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_TransactionConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_TransactionConfig_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_TransactionInfo_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_TransactionInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_UnRegisteredBT_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_UnRegisteredBT_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_appdynamics_pb_UnRegisteredRemoteBT_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_appdynamics_pb_UnRegisteredRemoteBT_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static DescriptorProtos.DescriptorProto.Builder message(String name) {
    return DescriptorProtos.DescriptorProto.newBuilder().setName(name);
  }

  private static DescriptorProtos.FieldDescriptorProto.Builder field(String name, int number, Label label,
      Type type, String typeName) {
    DescriptorProtos.FieldDescriptorProto.Builder field = DescriptorProtos.FieldDescriptorProto.newBuilder()
        .setName(name).setNumber(number).setLabel(label).setType(type);
    if (typeName != null) {
      field.setTypeName(typeName);
    }
    return field;
  }

  private static DescriptorProtos.EnumDescriptorProto.Builder enumType(String name, String... values) {
    DescriptorProtos.EnumDescriptorProto.Builder type = DescriptorProtos.EnumDescriptorProto.newBuilder().setName(name);
    for (int i = 0; i < values.length; i++) {
      type.addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder().setName(values[i]).setNumber(i + 1));
    }
    return type;
  }

  static {
    DescriptorProtos.FileDescriptorProto.Builder file = DescriptorProtos.FileDescriptorProto.newBuilder()
        .setName("appdynamics/pb/PHPAgentProtobufs.proto").setPackage("appdynamics.pb");
    file.addMessageType(message("ASyncMessage")
        .addEnumType(enumType("Type", "BTDETAILS", "SELFRERESOLUTION", "PROCESSSNAPSHOT", "APPEXCEPTION", "INSTANCEDATA", "CUSTOMMETRIC")));
    file.addMessageType(message("ASyncRequest")
        .addEnumType(enumType("Type", "CONFIG", "BTINFO")));
    file.addMessageType(message("AgentIdentity"));
    file.addMessageType(message("AllocationElement")
        .addEnumType(enumType("Type", "JS")));
    file.addMessageType(message("AnalyticsConfig"));
    file.addMessageType(message("BTCall"));
    file.addMessageType(message("BTDetails")
        .addEnumType(enumType("BTInfoState", "NOT_REQUESTED", "RESPONSE_RECEIVED")));
    file.addMessageType(message("BTErrors"));
    file.addMessageType(message("BTIdentifier")
        .addEnumType(enumType("Type", "REGISTERED", "UNREGISTERED")));
    file.addMessageType(message("BTInfo"));
    file.addMessageType(message("BTInfoRequest"));
    file.addMessageType(message("BTInfoResponse"));
    file.addMessageType(message("BTMetrics"));
    file.addMessageType(message("BackendIdentifier")
        .addEnumType(enumType("Type", "REGISTERED", "UNREGISTERED")));
    file.addMessageType(message("BackendInfo"));
    file.addMessageType(message("BackendMetric"));
    file.addMessageType(message("BoundParameters")
        .addNestedType(message("OCINamedParameter")));
    file.addMessageType(message("CallElement")
        .addEnumType(enumType("Type", "PHP")));
    file.addMessageType(message("CallgraphConfig"));
    file.addMessageType(message("ComponentLink"));
    file.addMessageType(message("ConfigRequest"));
    file.addMessageType(message("ConfigResponse")
        .addEnumType(enumType("AgentState", "INITIALIZED", "REGISTERED", "UNREGISTERED", "DISABLED"))
        .addEnumType(enumType("Command", "NONE")));
    file.addMessageType(message("Correlation"));
    file.addMessageType(message("CustomMetric"));
    file.addMessageType(message("DataGatherer")
        .addEnumType(enumType("Type", "HTTP")));
    file.addMessageType(message("DataGathererBTConfig")
        .addNestedType(message("Entry")));
    file.addMessageType(message("EUMConfig"));
    file.addMessageType(message("Error"));
    file.addMessageType(message("ErrorConfig"));
    file.addMessageType(message("ErrorDetection"));
    file.addMessageType(message("ErrorInfo"));
    file.addMessageType(message("Exception"));
    file.addMessageType(message("ExceptionInfo"));
    file.addMessageType(message("ExitCallInfo"));
    file.addMessageType(message("ForeignRegisteredBackend"));
    file.addMessageType(message("HTTPDataGathererConfig"));
    file.addMessageType(message("HTTPRequestData"));
    file.addMessageType(message("HTTPRequestParameter"));
    file.addMessageType(message("HttpStatusCode"));
    file.addMessageType(message("IgnoredException"));
    file.addMessageType(message("IgnoredMessage"));
    file.addMessageType(message("InformationPointConfig"));
    file.addMessageType(message("InformationPointMetrics")
        .addNestedType(message("Custom")));
    file.addMessageType(message("InstanceInfo"));
    file.addMessageType(message("InstanceTrackingConfig"));
    file.addMessageType(message("InstanceTrackingInfo"));
    file.addEnumType(enumType("PHPErrorThreshold", "ERROR", "WARNING", "NOTICE"));
    file.addMessageType(message("ProcCallElemBTData"));
    file.addMessageType(message("ProcessCallGraphRequest"));
    file.addMessageType(message("ProcessSnapshot"));
    file.addEnumType(enumType("PythonErrorThreshold", "PY_ERROR", "PY_WARNING", "PY_INFO", "PY_HTTP_ERROR"));
    file.addMessageType(message("RegisteredBT"));
    file.addMessageType(message("RegisteredBackend"));
    file.addMessageType(message("RegisteredBackendInfo"));
    file.addMessageType(message("RootException"));
    file.addMessageType(message("SelfReResolution"));
    file.addMessageType(message("Snapshot"));
    file.addMessageType(message("SnapshotExitCall"));
    file.addMessageType(message("SnapshotInfo")
        .addEnumType(enumType("Trigger", "REQUIRED")));
    file.addMessageType(message("StackTrace"));
    file.addMessageType(message("StackTraceElement"));
    file.addMessageType(message("StartNodeRequest"));
    file.addMessageType(message("StartNodeResponse"));
    file.addMessageType(message("TransactionConfig"));
    file.addMessageType(message("TransactionInfo"));
    file.addMessageType(message("UnRegisteredBT"));
    file.addMessageType(message("UnRegisteredRemoteBT")
        .addEnumType(enumType("MatchCriteriaType", "DISCOVERED")));
    try {
      descriptor = Descriptors.FileDescriptor.buildFrom(file.build(),
          new Descriptors.FileDescriptor[] {});
    } catch (Descriptors.DescriptorValidationException e) {
      throw new IllegalStateException(e);
    }
    internal_static_appdynamics_pb_ASyncMessage_descriptor = descriptor.getMessageTypes().get(0);
    internal_static_appdynamics_pb_ASyncMessage_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ASyncMessage_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ASyncRequest_descriptor = descriptor.getMessageTypes().get(1);
    internal_static_appdynamics_pb_ASyncRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ASyncRequest_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_AgentIdentity_descriptor = descriptor.getMessageTypes().get(2);
    internal_static_appdynamics_pb_AgentIdentity_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_AgentIdentity_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_AllocationElement_descriptor = descriptor.getMessageTypes().get(3);
    internal_static_appdynamics_pb_AllocationElement_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_AllocationElement_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_AnalyticsConfig_descriptor = descriptor.getMessageTypes().get(4);
    internal_static_appdynamics_pb_AnalyticsConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_AnalyticsConfig_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BTCall_descriptor = descriptor.getMessageTypes().get(5);
    internal_static_appdynamics_pb_BTCall_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BTCall_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BTDetails_descriptor = descriptor.getMessageTypes().get(6);
    internal_static_appdynamics_pb_BTDetails_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BTDetails_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BTErrors_descriptor = descriptor.getMessageTypes().get(7);
    internal_static_appdynamics_pb_BTErrors_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BTErrors_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BTIdentifier_descriptor = descriptor.getMessageTypes().get(8);
    internal_static_appdynamics_pb_BTIdentifier_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BTIdentifier_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BTInfo_descriptor = descriptor.getMessageTypes().get(9);
    internal_static_appdynamics_pb_BTInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BTInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BTInfoRequest_descriptor = descriptor.getMessageTypes().get(10);
    internal_static_appdynamics_pb_BTInfoRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BTInfoRequest_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BTInfoResponse_descriptor = descriptor.getMessageTypes().get(11);
    internal_static_appdynamics_pb_BTInfoResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BTInfoResponse_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BTMetrics_descriptor = descriptor.getMessageTypes().get(12);
    internal_static_appdynamics_pb_BTMetrics_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BTMetrics_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BackendIdentifier_descriptor = descriptor.getMessageTypes().get(13);
    internal_static_appdynamics_pb_BackendIdentifier_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BackendIdentifier_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BackendInfo_descriptor = descriptor.getMessageTypes().get(14);
    internal_static_appdynamics_pb_BackendInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BackendInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BackendMetric_descriptor = descriptor.getMessageTypes().get(15);
    internal_static_appdynamics_pb_BackendMetric_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BackendMetric_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BoundParameters_descriptor = descriptor.getMessageTypes().get(16);
    internal_static_appdynamics_pb_BoundParameters_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BoundParameters_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_descriptor = descriptor.getMessageTypes().get(16).getNestedTypes().get(0);
    internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_BoundParameters_OCINamedParameter_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_CallElement_descriptor = descriptor.getMessageTypes().get(17);
    internal_static_appdynamics_pb_CallElement_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_CallElement_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_CallgraphConfig_descriptor = descriptor.getMessageTypes().get(18);
    internal_static_appdynamics_pb_CallgraphConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_CallgraphConfig_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ComponentLink_descriptor = descriptor.getMessageTypes().get(19);
    internal_static_appdynamics_pb_ComponentLink_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ComponentLink_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ConfigRequest_descriptor = descriptor.getMessageTypes().get(20);
    internal_static_appdynamics_pb_ConfigRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ConfigRequest_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ConfigResponse_descriptor = descriptor.getMessageTypes().get(21);
    internal_static_appdynamics_pb_ConfigResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ConfigResponse_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_Correlation_descriptor = descriptor.getMessageTypes().get(22);
    internal_static_appdynamics_pb_Correlation_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_Correlation_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_CustomMetric_descriptor = descriptor.getMessageTypes().get(23);
    internal_static_appdynamics_pb_CustomMetric_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_CustomMetric_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_DataGatherer_descriptor = descriptor.getMessageTypes().get(24);
    internal_static_appdynamics_pb_DataGatherer_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_DataGatherer_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_DataGathererBTConfig_descriptor = descriptor.getMessageTypes().get(25);
    internal_static_appdynamics_pb_DataGathererBTConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_DataGathererBTConfig_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_DataGathererBTConfig_Entry_descriptor = descriptor.getMessageTypes().get(25).getNestedTypes().get(0);
    internal_static_appdynamics_pb_DataGathererBTConfig_Entry_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_DataGathererBTConfig_Entry_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_EUMConfig_descriptor = descriptor.getMessageTypes().get(26);
    internal_static_appdynamics_pb_EUMConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_EUMConfig_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_Error_descriptor = descriptor.getMessageTypes().get(27);
    internal_static_appdynamics_pb_Error_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_Error_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ErrorConfig_descriptor = descriptor.getMessageTypes().get(28);
    internal_static_appdynamics_pb_ErrorConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ErrorConfig_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ErrorDetection_descriptor = descriptor.getMessageTypes().get(29);
    internal_static_appdynamics_pb_ErrorDetection_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ErrorDetection_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ErrorInfo_descriptor = descriptor.getMessageTypes().get(30);
    internal_static_appdynamics_pb_ErrorInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ErrorInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_Exception_descriptor = descriptor.getMessageTypes().get(31);
    internal_static_appdynamics_pb_Exception_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_Exception_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ExceptionInfo_descriptor = descriptor.getMessageTypes().get(32);
    internal_static_appdynamics_pb_ExceptionInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ExceptionInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ExitCallInfo_descriptor = descriptor.getMessageTypes().get(33);
    internal_static_appdynamics_pb_ExitCallInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ExitCallInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ForeignRegisteredBackend_descriptor = descriptor.getMessageTypes().get(34);
    internal_static_appdynamics_pb_ForeignRegisteredBackend_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ForeignRegisteredBackend_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_HTTPDataGathererConfig_descriptor = descriptor.getMessageTypes().get(35);
    internal_static_appdynamics_pb_HTTPDataGathererConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_HTTPDataGathererConfig_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_HTTPRequestData_descriptor = descriptor.getMessageTypes().get(36);
    internal_static_appdynamics_pb_HTTPRequestData_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_HTTPRequestData_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_HTTPRequestParameter_descriptor = descriptor.getMessageTypes().get(37);
    internal_static_appdynamics_pb_HTTPRequestParameter_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_HTTPRequestParameter_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_HttpStatusCode_descriptor = descriptor.getMessageTypes().get(38);
    internal_static_appdynamics_pb_HttpStatusCode_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_HttpStatusCode_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_IgnoredException_descriptor = descriptor.getMessageTypes().get(39);
    internal_static_appdynamics_pb_IgnoredException_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_IgnoredException_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_IgnoredMessage_descriptor = descriptor.getMessageTypes().get(40);
    internal_static_appdynamics_pb_IgnoredMessage_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_IgnoredMessage_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_InformationPointConfig_descriptor = descriptor.getMessageTypes().get(41);
    internal_static_appdynamics_pb_InformationPointConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_InformationPointConfig_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_InformationPointMetrics_descriptor = descriptor.getMessageTypes().get(42);
    internal_static_appdynamics_pb_InformationPointMetrics_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_InformationPointMetrics_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_InformationPointMetrics_Custom_descriptor = descriptor.getMessageTypes().get(42).getNestedTypes().get(0);
    internal_static_appdynamics_pb_InformationPointMetrics_Custom_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_InformationPointMetrics_Custom_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_InstanceInfo_descriptor = descriptor.getMessageTypes().get(43);
    internal_static_appdynamics_pb_InstanceInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_InstanceInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_InstanceTrackingConfig_descriptor = descriptor.getMessageTypes().get(44);
    internal_static_appdynamics_pb_InstanceTrackingConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_InstanceTrackingConfig_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_InstanceTrackingInfo_descriptor = descriptor.getMessageTypes().get(45);
    internal_static_appdynamics_pb_InstanceTrackingInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_InstanceTrackingInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ProcCallElemBTData_descriptor = descriptor.getMessageTypes().get(46);
    internal_static_appdynamics_pb_ProcCallElemBTData_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ProcCallElemBTData_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ProcessCallGraphRequest_descriptor = descriptor.getMessageTypes().get(47);
    internal_static_appdynamics_pb_ProcessCallGraphRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ProcessCallGraphRequest_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_ProcessSnapshot_descriptor = descriptor.getMessageTypes().get(48);
    internal_static_appdynamics_pb_ProcessSnapshot_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_ProcessSnapshot_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_RegisteredBT_descriptor = descriptor.getMessageTypes().get(49);
    internal_static_appdynamics_pb_RegisteredBT_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_RegisteredBT_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_RegisteredBackend_descriptor = descriptor.getMessageTypes().get(50);
    internal_static_appdynamics_pb_RegisteredBackend_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_RegisteredBackend_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_RegisteredBackendInfo_descriptor = descriptor.getMessageTypes().get(51);
    internal_static_appdynamics_pb_RegisteredBackendInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_RegisteredBackendInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_RootException_descriptor = descriptor.getMessageTypes().get(52);
    internal_static_appdynamics_pb_RootException_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_RootException_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_SelfReResolution_descriptor = descriptor.getMessageTypes().get(53);
    internal_static_appdynamics_pb_SelfReResolution_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_SelfReResolution_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_Snapshot_descriptor = descriptor.getMessageTypes().get(54);
    internal_static_appdynamics_pb_Snapshot_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_Snapshot_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_SnapshotExitCall_descriptor = descriptor.getMessageTypes().get(55);
    internal_static_appdynamics_pb_SnapshotExitCall_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_SnapshotExitCall_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_SnapshotInfo_descriptor = descriptor.getMessageTypes().get(56);
    internal_static_appdynamics_pb_SnapshotInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_SnapshotInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_StackTrace_descriptor = descriptor.getMessageTypes().get(57);
    internal_static_appdynamics_pb_StackTrace_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_StackTrace_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_StackTraceElement_descriptor = descriptor.getMessageTypes().get(58);
    internal_static_appdynamics_pb_StackTraceElement_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_StackTraceElement_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_StartNodeRequest_descriptor = descriptor.getMessageTypes().get(59);
    internal_static_appdynamics_pb_StartNodeRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_StartNodeRequest_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_StartNodeResponse_descriptor = descriptor.getMessageTypes().get(60);
    internal_static_appdynamics_pb_StartNodeResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_StartNodeResponse_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_TransactionConfig_descriptor = descriptor.getMessageTypes().get(61);
    internal_static_appdynamics_pb_TransactionConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_TransactionConfig_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_TransactionInfo_descriptor = descriptor.getMessageTypes().get(62);
    internal_static_appdynamics_pb_TransactionInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_TransactionInfo_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_UnRegisteredBT_descriptor = descriptor.getMessageTypes().get(63);
    internal_static_appdynamics_pb_UnRegisteredBT_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_UnRegisteredBT_descriptor,
        new String[] {});
    internal_static_appdynamics_pb_UnRegisteredRemoteBT_descriptor = descriptor.getMessageTypes().get(64);
    internal_static_appdynamics_pb_UnRegisteredRemoteBT_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_appdynamics_pb_UnRegisteredRemoteBT_descriptor,
        new String[] {});
  }
}
