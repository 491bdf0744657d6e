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

public final class TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule extends GeneratedMessage implements TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRuleOrBuilder {
  private TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule(GeneratedMessage.Builder<?> builder, TransactionMatchPointConfig$1 marker) {
    this(builder);
  }
  private TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule defaultInstance;
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule getDefaultInstance() {
    return defaultInstance;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
            Common$StringMatchCondition$Builder subBuilder = null;
            if (((bitField0_ & 0x00000001) == 0x00000001)) { subBuilder = scriptName_.toBuilder(); }
            scriptName_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(scriptName_); scriptName_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000001;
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
  TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry, TransactionMatchPointConfig$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return TransactionMatchPointConfig.getEntryPointMatchConditionCLIMatchRuleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return TransactionMatchPointConfig.getEntryPointMatchConditionCLIMatchRuleFieldAccessorTable()
        .ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder.class);
  }

  public static Parser<TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule> PARSER = new TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$1();

  @Override
  public Parser<TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional StringMatchCondition scriptName = 1;
  public static final int SCRIPTNAME_FIELD_NUMBER = 1;
  Common$StringMatchCondition scriptName_;
  public boolean hasScriptName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getScriptName() {
    return scriptName_;
  }
  public Common$StringMatchConditionOrBuilder getScriptNameOrBuilder() {
    return scriptName_;
  }

  private void initFields() {
    scriptName_ = Common$StringMatchCondition.getDefaultInstance();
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
      output.writeMessage(1, scriptName_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeMessageSize(1, scriptName_);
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

  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder newBuilder() { return TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder.create(); }
  public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder newBuilderForType() { return newBuilder(); }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder newBuilder(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder newBuilderForType(BuilderParent parent) {
    return new TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
  static boolean _access$6800() {
    return alwaysUseFieldBuilders;
  }
  static Common$StringMatchCondition _access$7002(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule message, Common$StringMatchCondition value) {
    message.scriptName_ = value;
    return value;
  }
  static int _access$7102(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule message, int value) {
    message.bitField0_ = value;
    return value;
  }

  static {
    defaultInstance = new TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule(true);
    defaultInstance.initFields();
  }
}
