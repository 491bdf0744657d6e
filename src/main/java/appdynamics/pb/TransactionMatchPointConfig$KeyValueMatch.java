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

public final class TransactionMatchPointConfig$KeyValueMatch extends GeneratedMessage implements TransactionMatchPointConfig$KeyValueMatchOrBuilder {
  private TransactionMatchPointConfig$KeyValueMatch(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  TransactionMatchPointConfig$KeyValueMatch(GeneratedMessage.Builder<?> builder, TransactionMatchPointConfig$1 marker) {
    this(builder);
  }
  private TransactionMatchPointConfig$KeyValueMatch(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final TransactionMatchPointConfig$KeyValueMatch defaultInstance;
  public static TransactionMatchPointConfig$KeyValueMatch getDefaultInstance() {
    return defaultInstance;
  }

  public TransactionMatchPointConfig$KeyValueMatch getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private TransactionMatchPointConfig$KeyValueMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
            TransactionMatchPointConfig$KeyValueMatch$Type value = TransactionMatchPointConfig$KeyValueMatch$Type.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              type_ = value;
            }
            break;
          }
          case 18: {
            Common$StringMatchCondition$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) { subBuilder = key_.toBuilder(); }
            key_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(key_); key_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            Common$StringMatchCondition$Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) { subBuilder = value_.toBuilder(); }
            value_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(value_); value_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000004;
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
  TransactionMatchPointConfig$KeyValueMatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry, TransactionMatchPointConfig$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return TransactionMatchPointConfig.getKeyValueMatchDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return TransactionMatchPointConfig.getKeyValueMatchFieldAccessorTable()
        .ensureFieldAccessorsInitialized(TransactionMatchPointConfig$KeyValueMatch.class, TransactionMatchPointConfig$KeyValueMatch$Builder.class);
  }

  public static Parser<TransactionMatchPointConfig$KeyValueMatch> PARSER = new TransactionMatchPointConfig$KeyValueMatch$1();

  @Override
  public Parser<TransactionMatchPointConfig$KeyValueMatch> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional Type type = 1;
  public static final int TYPE_FIELD_NUMBER = 1;
  TransactionMatchPointConfig$KeyValueMatch$Type type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public TransactionMatchPointConfig$KeyValueMatch$Type getType() {
    return type_;
  }

  // optional StringMatchCondition key = 2;
  public static final int KEY_FIELD_NUMBER = 2;
  Common$StringMatchCondition key_;
  public boolean hasKey() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getKey() {
    return key_;
  }
  public Common$StringMatchConditionOrBuilder getKeyOrBuilder() {
    return key_;
  }

  // optional StringMatchCondition value = 3;
  public static final int VALUE_FIELD_NUMBER = 3;
  Common$StringMatchCondition value_;
  public boolean hasValue() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Common$StringMatchCondition getValue() {
    return value_;
  }
  public Common$StringMatchConditionOrBuilder getValueOrBuilder() {
    return value_;
  }

  private void initFields() {
    type_ = TransactionMatchPointConfig$KeyValueMatch$Type.CHECK_FOR_EXISTENCE;
    key_ = Common$StringMatchCondition.getDefaultInstance();
    value_ = Common$StringMatchCondition.getDefaultInstance();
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
      output.writeMessage(2, key_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, value_);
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
      size += CodedOutputStream.computeMessageSize(2, key_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeMessageSize(3, value_);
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

  public static TransactionMatchPointConfig$KeyValueMatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$KeyValueMatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$KeyValueMatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$KeyValueMatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$KeyValueMatch parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$KeyValueMatch parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$KeyValueMatch parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$KeyValueMatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$KeyValueMatch parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static TransactionMatchPointConfig$KeyValueMatch parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static TransactionMatchPointConfig$KeyValueMatch$Builder newBuilder() { return TransactionMatchPointConfig$KeyValueMatch$Builder.create(); }
  public TransactionMatchPointConfig$KeyValueMatch$Builder newBuilderForType() { return newBuilder(); }
  public static TransactionMatchPointConfig$KeyValueMatch$Builder newBuilder(TransactionMatchPointConfig$KeyValueMatch prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public TransactionMatchPointConfig$KeyValueMatch$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected TransactionMatchPointConfig$KeyValueMatch$Builder newBuilderForType(BuilderParent parent) {
    return new TransactionMatchPointConfig$KeyValueMatch$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
  static int _access$1002(TransactionMatchPointConfig$KeyValueMatch message, int value) {
    message.bitField0_ = value;
    return value;
  }
  static boolean _access$500() {
    return alwaysUseFieldBuilders;
  }
  static TransactionMatchPointConfig$KeyValueMatch$Type _access$702(TransactionMatchPointConfig$KeyValueMatch message, TransactionMatchPointConfig$KeyValueMatch$Type value) {
    message.type_ = value;
    return value;
  }
  static Common$StringMatchCondition _access$802(TransactionMatchPointConfig$KeyValueMatch message, Common$StringMatchCondition value) {
    message.key_ = value;
    return value;
  }
  static Common$StringMatchCondition _access$902(TransactionMatchPointConfig$KeyValueMatch message, Common$StringMatchCondition value) {
    message.value_ = value;
    return value;
  }

  static {
    defaultInstance = new TransactionMatchPointConfig$KeyValueMatch(true);
    defaultInstance.initFields();
  }
}
