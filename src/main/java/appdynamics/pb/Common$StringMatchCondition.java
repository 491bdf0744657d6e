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

public final class Common$StringMatchCondition extends GeneratedMessage implements Common$StringMatchConditionOrBuilder {
  private Common$StringMatchCondition(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  Common$StringMatchCondition(GeneratedMessage.Builder<?> builder, Common$1 marker) {
    this(builder);
  }
  private Common$StringMatchCondition(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Common$StringMatchCondition defaultInstance;
  public static Common$StringMatchCondition getDefaultInstance() {
    return defaultInstance;
  }

  public Common$StringMatchCondition getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Common$StringMatchCondition(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
            Common$StringMatchCondition$Type value = Common$StringMatchCondition$Type.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              type_ = value;
            }
            break;
          }
          case 18: {
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) { matchStrings_ = new ArrayList<String>(); mutable_bitField0_ |= 0x00000002; }
            matchStrings_.add(input.readBytes().toStringUtf8());
            break;
          }
          case 24: {
            bitField0_ |= 0x00000002;
            isNot_ = input.readBool();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        matchStrings_ = Collections.unmodifiableList(matchStrings_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  Common$StringMatchCondition(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Common$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return Common.getStringMatchConditionDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Common.getStringMatchConditionFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Common$StringMatchCondition.class, Common$StringMatchCondition$Builder.class);
  }

  public static Parser<Common$StringMatchCondition> PARSER = new Common$StringMatchCondition$1();

  @Override
  public Parser<Common$StringMatchCondition> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional Type type = 1;
  public static final int TYPE_FIELD_NUMBER = 1;
  Common$StringMatchCondition$Type type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition$Type getType() {
    return type_;
  }

  // repeated string matchStrings = 2;
  public static final int MATCHSTRINGS_FIELD_NUMBER = 2;
  List<String> matchStrings_;
  public List<String> getMatchStringsList() {
    return matchStrings_;
  }
  public int getMatchStringsCount() {
    return matchStrings_.size();
  }
  public String getMatchStrings(int index) {
    return matchStrings_.get(index);
  }
  public ByteString getMatchStringsBytes(int index) {
    return ByteString.copyFromUtf8(matchStrings_.get(index));
  }

  // optional bool isNot = 3;
  public static final int ISNOT_FIELD_NUMBER = 3;
  boolean isNot_;
  public boolean hasIsNot() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public boolean getIsNot() {
    return isNot_;
  }

  private void initFields() {
    type_ = Common$StringMatchCondition$Type.EQUALS;
    matchStrings_ = Collections.emptyList();
    isNot_ = false;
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
    for (int i = 0; i < matchStrings_.size(); i++) {
      output.writeBytes(2, ByteString.copyFromUtf8(matchStrings_.get(i)));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBool(3, isNot_);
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
    for (int i = 0; i < matchStrings_.size(); i++) {
      size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(matchStrings_.get(i)));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeBoolSize(3, isNot_);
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

  public static Common$StringMatchCondition parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Common$StringMatchCondition parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Common$StringMatchCondition parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Common$StringMatchCondition parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Common$StringMatchCondition parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Common$StringMatchCondition parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Common$StringMatchCondition parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Common$StringMatchCondition parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Common$StringMatchCondition parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Common$StringMatchCondition parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static Common$StringMatchCondition$Builder newBuilder() { return Common$StringMatchCondition$Builder.create(); }
  public Common$StringMatchCondition$Builder newBuilderForType() { return newBuilder(); }
  public static Common$StringMatchCondition$Builder newBuilder(Common$StringMatchCondition prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Common$StringMatchCondition$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected Common$StringMatchCondition$Builder newBuilderForType(BuilderParent parent) {
    return new Common$StringMatchCondition$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  static {
    defaultInstance = new Common$StringMatchCondition(true);
    defaultInstance.initFields();
  }
}
