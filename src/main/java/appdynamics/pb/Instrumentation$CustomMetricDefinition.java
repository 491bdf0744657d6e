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

public final class Instrumentation$CustomMetricDefinition extends GeneratedMessage implements Instrumentation$CustomMetricDefinitionOrBuilder {
  private Instrumentation$CustomMetricDefinition(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  Instrumentation$CustomMetricDefinition(GeneratedMessage.Builder<?> builder, Instrumentation$1 marker) {
    this(builder);
  }
  private Instrumentation$CustomMetricDefinition(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Instrumentation$CustomMetricDefinition defaultInstance;
  public static Instrumentation$CustomMetricDefinition getDefaultInstance() {
    return defaultInstance;
  }

  public Instrumentation$CustomMetricDefinition getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Instrumentation$CustomMetricDefinition(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
          case 10: {
            bitField0_ |= 0x00000001;
            name_ = input.readBytes();
            break;
          }
          case 16: {
            int rawValue = input.readEnum();
            Instrumentation$CustomMetricDefinition$Rollup value = Instrumentation$CustomMetricDefinition$Rollup.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(2, rawValue);
            } else {
              bitField0_ |= 0x00000002;
              rollup_ = value;
            }
            break;
          }
          case 26: {
            Instrumentation$ExpressionNode$Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) { subBuilder = data_.toBuilder(); }
            data_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(data_); data_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            scale_ = input.readInt32();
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
  Instrumentation$CustomMetricDefinition(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getCustomMetricDefinitionDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getCustomMetricDefinitionFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$CustomMetricDefinition.class, Instrumentation$CustomMetricDefinition$Builder.class);
  }

  public static Parser<Instrumentation$CustomMetricDefinition> PARSER = new Instrumentation$CustomMetricDefinition$1();

  @Override
  public Parser<Instrumentation$CustomMetricDefinition> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional string name = 1;
  public static final int NAME_FIELD_NUMBER = 1;
  Object name_;
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      name_ = s;
    }
    return s;
  }
  public ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  // optional Rollup rollup = 2;
  public static final int ROLLUP_FIELD_NUMBER = 2;
  Instrumentation$CustomMetricDefinition$Rollup rollup_;
  public boolean hasRollup() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$CustomMetricDefinition$Rollup getRollup() {
    return rollup_;
  }

  // optional ExpressionNode data = 3;
  public static final int DATA_FIELD_NUMBER = 3;
  Instrumentation$ExpressionNode data_;
  public boolean hasData() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$ExpressionNode getData() {
    return data_;
  }
  public Instrumentation$ExpressionNodeOrBuilder getDataOrBuilder() {
    return data_;
  }

  // optional int32 scale = 4;
  public static final int SCALE_FIELD_NUMBER = 4;
  int scale_;
  public boolean hasScale() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public int getScale() {
    return scale_;
  }

  private void initFields() {
    name_ = "";
    rollup_ = Instrumentation$CustomMetricDefinition$Rollup.AVERAGE;
    data_ = Instrumentation$ExpressionNode.getDefaultInstance();
    scale_ = 0;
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
      output.writeBytes(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, rollup_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, data_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, scale_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeBytesSize(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeEnumSize(2, rollup_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeMessageSize(3, data_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeInt32Size(4, scale_);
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

  public static Instrumentation$CustomMetricDefinition parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$CustomMetricDefinition parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$CustomMetricDefinition parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$CustomMetricDefinition parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$CustomMetricDefinition parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$CustomMetricDefinition parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$CustomMetricDefinition parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$CustomMetricDefinition parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$CustomMetricDefinition parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$CustomMetricDefinition parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static Instrumentation$CustomMetricDefinition$Builder newBuilder() { return Instrumentation$CustomMetricDefinition$Builder.create(); }
  public Instrumentation$CustomMetricDefinition$Builder newBuilderForType() { return newBuilder(); }
  public static Instrumentation$CustomMetricDefinition$Builder newBuilder(Instrumentation$CustomMetricDefinition prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$CustomMetricDefinition$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected Instrumentation$CustomMetricDefinition$Builder newBuilderForType(BuilderParent parent) {
    return new Instrumentation$CustomMetricDefinition$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
  static boolean _access$25200() {
    return alwaysUseFieldBuilders;
  }
  static Object _access$25400(Instrumentation$CustomMetricDefinition message) {
    return message.name_;
  }
  static Object _access$25402(Instrumentation$CustomMetricDefinition message, Object value) {
    message.name_ = value;
    return value;
  }
  static Instrumentation$CustomMetricDefinition$Rollup _access$25502(Instrumentation$CustomMetricDefinition message, Instrumentation$CustomMetricDefinition$Rollup value) {
    message.rollup_ = value;
    return value;
  }
  static Instrumentation$ExpressionNode _access$25602(Instrumentation$CustomMetricDefinition message, Instrumentation$ExpressionNode value) {
    message.data_ = value;
    return value;
  }
  static int _access$25702(Instrumentation$CustomMetricDefinition message, int value) {
    message.scale_ = value;
    return value;
  }
  static int _access$25802(Instrumentation$CustomMetricDefinition message, int value) {
    message.bitField0_ = value;
    return value;
  }

  static {
    defaultInstance = new Instrumentation$CustomMetricDefinition(true);
    defaultInstance.initFields();
  }
}
