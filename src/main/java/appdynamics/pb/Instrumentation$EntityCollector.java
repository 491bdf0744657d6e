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

public final class Instrumentation$EntityCollector extends GeneratedMessage implements Instrumentation$EntityCollectorOrBuilder {
  private Instrumentation$EntityCollector(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  Instrumentation$EntityCollector(GeneratedMessage.Builder<?> builder, Instrumentation$1 marker) {
    this(builder);
  }
  private Instrumentation$EntityCollector(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Instrumentation$EntityCollector defaultInstance;
  public static Instrumentation$EntityCollector getDefaultInstance() {
    return defaultInstance;
  }

  public Instrumentation$EntityCollector getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Instrumentation$EntityCollector(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
          case 8: {
            int rawValue = input.readEnum();
            Instrumentation$EntityCollector$Type value = Instrumentation$EntityCollector$Type.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              type_ = value;
            }
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            propertyName_ = input.readBytes();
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
  Instrumentation$EntityCollector(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getEntityCollectorDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getEntityCollectorFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$EntityCollector.class, Instrumentation$EntityCollector$Builder.class);
  }

  public static Parser<Instrumentation$EntityCollector> PARSER = new Instrumentation$EntityCollector$1();

  @Override
  public Parser<Instrumentation$EntityCollector> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional Type type = 1;
  public static final int TYPE_FIELD_NUMBER = 1;
  Instrumentation$EntityCollector$Type type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$EntityCollector$Type getType() {
    return type_;
  }

  // optional string propertyName = 2;
  public static final int PROPERTYNAME_FIELD_NUMBER = 2;
  Object propertyName_;
  public boolean hasPropertyName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getPropertyName() {
    Object ref = propertyName_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      propertyName_ = s;
    }
    return s;
  }
  public ByteString getPropertyNameBytes() {
    Object ref = propertyName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      propertyName_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  private void initFields() {
    type_ = Instrumentation$EntityCollector$Type.IDENTIFYING_PROPERTY;
    propertyName_ = "";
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
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeEnum(1, type_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getPropertyNameBytes());
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeEnumSize(1, type_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeBytesSize(2, getPropertyNameBytes());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static Instrumentation$EntityCollector parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$EntityCollector parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$EntityCollector parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$EntityCollector parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$EntityCollector parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$EntityCollector parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$EntityCollector parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$EntityCollector parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$EntityCollector parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$EntityCollector parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static Instrumentation$EntityCollector$Builder newBuilder() { return Instrumentation$EntityCollector$Builder.create(); }
  public Instrumentation$EntityCollector$Builder newBuilderForType() { return newBuilder(); }
  public static Instrumentation$EntityCollector$Builder newBuilder(Instrumentation$EntityCollector prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$EntityCollector$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected Instrumentation$EntityCollector$Builder newBuilderForType(BuilderParent parent) {
    return new Instrumentation$EntityCollector$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  static {
    defaultInstance = new Instrumentation$EntityCollector(true);
    defaultInstance.initFields();
  }
}
