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

public final class Instrumentation$ExpressionNode extends GeneratedMessage implements Instrumentation$ExpressionNodeOrBuilder {
  private Instrumentation$ExpressionNode(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  Instrumentation$ExpressionNode(GeneratedMessage.Builder<?> builder, Instrumentation$1 marker) {
    this(builder);
  }
  private Instrumentation$ExpressionNode(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Instrumentation$ExpressionNode defaultInstance;
  public static Instrumentation$ExpressionNode getDefaultInstance() {
    return defaultInstance;
  }

  public Instrumentation$ExpressionNode getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Instrumentation$ExpressionNode(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
            Instrumentation$ExpressionNode$Type value = Instrumentation$ExpressionNode$Type.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              type_ = value;
            }
            break;
          }
          case 18: {
            Instrumentation$EntityCollector$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) { subBuilder = entityValue_.toBuilder(); }
            entityValue_ = input.readMessage(Instrumentation$EntityCollector.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(entityValue_); entityValue_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            Instrumentation$Operator$Getter$Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) { subBuilder = getterOp_.toBuilder(); }
            getterOp_ = input.readMessage(Instrumentation$Operator$Getter.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(getterOp_); getterOp_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            Instrumentation$Operator$Split$Builder subBuilder = null;
            if (((bitField0_ & 0x00000008) == 0x00000008)) { subBuilder = splitOp_.toBuilder(); }
            splitOp_ = input.readMessage(Instrumentation$Operator$Split.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(splitOp_); splitOp_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            Instrumentation$Operator$RegexCapture$Builder subBuilder = null;
            if (((bitField0_ & 0x00000010) == 0x00000010)) { subBuilder = regexCaptureOp_.toBuilder(); }
            regexCaptureOp_ = input.readMessage(Instrumentation$Operator$RegexCapture.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(regexCaptureOp_); regexCaptureOp_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            Instrumentation$Operator$Merge$Builder subBuilder = null;
            if (((bitField0_ & 0x00000020) == 0x00000020)) { subBuilder = mergeOp_.toBuilder(); }
            mergeOp_ = input.readMessage(Instrumentation$Operator$Merge.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(mergeOp_); mergeOp_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000020;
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
  Instrumentation$ExpressionNode(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getExpressionNodeDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getExpressionNodeFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$ExpressionNode.class, Instrumentation$ExpressionNode$Builder.class);
  }

  public static Parser<Instrumentation$ExpressionNode> PARSER = new Instrumentation$ExpressionNode$1();

  @Override
  public Parser<Instrumentation$ExpressionNode> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional Type type = 1;
  public static final int TYPE_FIELD_NUMBER = 1;
  Instrumentation$ExpressionNode$Type type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ExpressionNode$Type getType() {
    return type_;
  }

  // optional EntityCollector entityValue = 2;
  public static final int ENTITYVALUE_FIELD_NUMBER = 2;
  Instrumentation$EntityCollector entityValue_;
  public boolean hasEntityValue() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$EntityCollector getEntityValue() {
    return entityValue_;
  }
  public Instrumentation$EntityCollectorOrBuilder getEntityValueOrBuilder() {
    return entityValue_;
  }

  // optional Getter getterOp = 3;
  public static final int GETTEROP_FIELD_NUMBER = 3;
  Instrumentation$Operator$Getter getterOp_;
  public boolean hasGetterOp() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$Operator$Getter getGetterOp() {
    return getterOp_;
  }
  public Instrumentation$Operator$GetterOrBuilder getGetterOpOrBuilder() {
    return getterOp_;
  }

  // optional Split splitOp = 4;
  public static final int SPLITOP_FIELD_NUMBER = 4;
  Instrumentation$Operator$Split splitOp_;
  public boolean hasSplitOp() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Instrumentation$Operator$Split getSplitOp() {
    return splitOp_;
  }
  public Instrumentation$Operator$SplitOrBuilder getSplitOpOrBuilder() {
    return splitOp_;
  }

  // optional RegexCapture regexCaptureOp = 5;
  public static final int REGEXCAPTUREOP_FIELD_NUMBER = 5;
  Instrumentation$Operator$RegexCapture regexCaptureOp_;
  public boolean hasRegexCaptureOp() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public Instrumentation$Operator$RegexCapture getRegexCaptureOp() {
    return regexCaptureOp_;
  }
  public Instrumentation$Operator$RegexCaptureOrBuilder getRegexCaptureOpOrBuilder() {
    return regexCaptureOp_;
  }

  // optional Merge mergeOp = 6;
  public static final int MERGEOP_FIELD_NUMBER = 6;
  Instrumentation$Operator$Merge mergeOp_;
  public boolean hasMergeOp() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public Instrumentation$Operator$Merge getMergeOp() {
    return mergeOp_;
  }
  public Instrumentation$Operator$MergeOrBuilder getMergeOpOrBuilder() {
    return mergeOp_;
  }

  private void initFields() {
    type_ = Instrumentation$ExpressionNode$Type.ENTITY;
    entityValue_ = Instrumentation$EntityCollector.getDefaultInstance();
    getterOp_ = Instrumentation$Operator$Getter.getDefaultInstance();
    splitOp_ = Instrumentation$Operator$Split.getDefaultInstance();
    regexCaptureOp_ = Instrumentation$Operator$RegexCapture.getDefaultInstance();
    mergeOp_ = Instrumentation$Operator$Merge.getDefaultInstance();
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
      output.writeMessage(2, entityValue_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, getterOp_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, splitOp_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, regexCaptureOp_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeMessage(6, mergeOp_);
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
      size += CodedOutputStream.computeMessageSize(2, entityValue_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeMessageSize(3, getterOp_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeMessageSize(4, splitOp_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.computeMessageSize(5, regexCaptureOp_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeMessageSize(6, mergeOp_);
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

  public static Instrumentation$ExpressionNode parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$ExpressionNode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$ExpressionNode parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$ExpressionNode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$ExpressionNode parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$ExpressionNode parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$ExpressionNode parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$ExpressionNode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$ExpressionNode parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$ExpressionNode parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static Instrumentation$ExpressionNode$Builder newBuilder() { return Instrumentation$ExpressionNode$Builder.create(); }
  public Instrumentation$ExpressionNode$Builder newBuilderForType() { return newBuilder(); }
  public static Instrumentation$ExpressionNode$Builder newBuilder(Instrumentation$ExpressionNode prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$ExpressionNode$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected Instrumentation$ExpressionNode$Builder newBuilderForType(BuilderParent parent) {
    return new Instrumentation$ExpressionNode$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  static {
    defaultInstance = new Instrumentation$ExpressionNode(true);
    defaultInstance.initFields();
  }
}
