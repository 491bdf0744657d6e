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

public final class TransactionMatchPointConfig$EntryPointMatchCondition extends GeneratedMessage implements TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder {
  private TransactionMatchPointConfig$EntryPointMatchCondition(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  TransactionMatchPointConfig$EntryPointMatchCondition(GeneratedMessage.Builder<?> builder, TransactionMatchPointConfig$1 marker) {
    this(builder);
  }
  private TransactionMatchPointConfig$EntryPointMatchCondition(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final TransactionMatchPointConfig$EntryPointMatchCondition defaultInstance;
  public static TransactionMatchPointConfig$EntryPointMatchCondition getDefaultInstance() {
    return defaultInstance;
  }

  public TransactionMatchPointConfig$EntryPointMatchCondition getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private TransactionMatchPointConfig$EntryPointMatchCondition(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
            TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder subBuilder = null;
            if (((bitField0_ & 0x00000001) == 0x00000001)) { subBuilder = http_.toBuilder(); }
            http_ = input.readMessage(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(http_); http_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) { subBuilder = mvc_.toBuilder(); }
            mvc_ = input.readMessage(TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(mvc_); mvc_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule$Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) { subBuilder = drupal_.toBuilder(); }
            drupal_ = input.readMessage(TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(drupal_); drupal_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$Builder subBuilder = null;
            if (((bitField0_ & 0x00000008) == 0x00000008)) { subBuilder = wordpress_.toBuilder(); }
            wordpress_ = input.readMessage(TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(wordpress_); wordpress_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$Builder subBuilder = null;
            if (((bitField0_ & 0x00000010) == 0x00000010)) { subBuilder = cli_.toBuilder(); }
            cli_ = input.readMessage(TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(cli_); cli_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder subBuilder = null;
            if (((bitField0_ & 0x00000020) == 0x00000020)) { subBuilder = webservice_.toBuilder(); }
            webservice_ = input.readMessage(TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(webservice_); webservice_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000020;
            break;
          }
          case 58: {
            TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder subBuilder = null;
            if (((bitField0_ & 0x00000040) == 0x00000040)) { subBuilder = rails_.toBuilder(); }
            rails_ = input.readMessage(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(rails_); rails_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000040;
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
  TransactionMatchPointConfig$EntryPointMatchCondition(CodedInputStream input, ExtensionRegistryLite extensionRegistry, TransactionMatchPointConfig$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return TransactionMatchPointConfig.getEntryPointMatchConditionDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return TransactionMatchPointConfig.getEntryPointMatchConditionFieldAccessorTable()
        .ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition.class, TransactionMatchPointConfig$EntryPointMatchCondition$Builder.class);
  }

  public static Parser<TransactionMatchPointConfig$EntryPointMatchCondition> PARSER = new TransactionMatchPointConfig$EntryPointMatchCondition$1();

  @Override
  public Parser<TransactionMatchPointConfig$EntryPointMatchCondition> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional HTTPMatchRule http = 1;
  public static final int HTTP_FIELD_NUMBER = 1;
  TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule http_;
  public boolean hasHttp() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule getHttp() {
    return http_;
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRuleOrBuilder getHttpOrBuilder() {
    return http_;
  }

  // optional MVCMatchRule mvc = 2;
  public static final int MVC_FIELD_NUMBER = 2;
  TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule mvc_;
  public boolean hasMvc() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule getMvc() {
    return mvc_;
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRuleOrBuilder getMvcOrBuilder() {
    return mvc_;
  }

  // optional DrupalMatchRule drupal = 3;
  public static final int DRUPAL_FIELD_NUMBER = 3;
  TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule drupal_;
  public boolean hasDrupal() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule getDrupal() {
    return drupal_;
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRuleOrBuilder getDrupalOrBuilder() {
    return drupal_;
  }

  // optional WordpressMatchRule wordpress = 4;
  public static final int WORDPRESS_FIELD_NUMBER = 4;
  TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule wordpress_;
  public boolean hasWordpress() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule getWordpress() {
    return wordpress_;
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRuleOrBuilder getWordpressOrBuilder() {
    return wordpress_;
  }

  // optional CLIMatchRule cli = 5;
  public static final int CLI_FIELD_NUMBER = 5;
  TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule cli_;
  public boolean hasCli() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule getCli() {
    return cli_;
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRuleOrBuilder getCliOrBuilder() {
    return cli_;
  }

  // optional WebServiceMatchRule webservice = 6;
  public static final int WEBSERVICE_FIELD_NUMBER = 6;
  TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule webservice_;
  public boolean hasWebservice() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule getWebservice() {
    return webservice_;
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRuleOrBuilder getWebserviceOrBuilder() {
    return webservice_;
  }

  // optional RailsMatchRule rails = 7;
  public static final int RAILS_FIELD_NUMBER = 7;
  TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule rails_;
  public boolean hasRails() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule getRails() {
    return rails_;
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRuleOrBuilder getRailsOrBuilder() {
    return rails_;
  }

  private void initFields() {
    http_ = TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule.getDefaultInstance();
    mvc_ = TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule.getDefaultInstance();
    drupal_ = TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule.getDefaultInstance();
    wordpress_ = TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule.getDefaultInstance();
    cli_ = TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule.getDefaultInstance();
    webservice_ = TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.getDefaultInstance();
    rails_ = TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.getDefaultInstance();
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
      output.writeMessage(1, http_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, mvc_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, drupal_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, wordpress_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, cli_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeMessage(6, webservice_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeMessage(7, rails_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeMessageSize(1, http_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeMessageSize(2, mvc_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeMessageSize(3, drupal_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeMessageSize(4, wordpress_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.computeMessageSize(5, cli_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeMessageSize(6, webservice_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream.computeMessageSize(7, rails_);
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

  public static TransactionMatchPointConfig$EntryPointMatchCondition parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static TransactionMatchPointConfig$EntryPointMatchCondition$Builder newBuilder() { return TransactionMatchPointConfig$EntryPointMatchCondition$Builder.create(); }
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder newBuilderForType() { return newBuilder(); }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$Builder newBuilder(TransactionMatchPointConfig$EntryPointMatchCondition prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public TransactionMatchPointConfig$EntryPointMatchCondition$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected TransactionMatchPointConfig$EntryPointMatchCondition$Builder newBuilderForType(BuilderParent parent) {
    return new TransactionMatchPointConfig$EntryPointMatchCondition$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
  static TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule _access$10002(TransactionMatchPointConfig$EntryPointMatchCondition message, TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule value) {
    message.cli_ = value;
    return value;
  }
  static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule _access$10102(TransactionMatchPointConfig$EntryPointMatchCondition message, TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule value) {
    message.webservice_ = value;
    return value;
  }
  static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule _access$10202(TransactionMatchPointConfig$EntryPointMatchCondition message, TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule value) {
    message.rails_ = value;
    return value;
  }
  static int _access$10302(TransactionMatchPointConfig$EntryPointMatchCondition message, int value) {
    message.bitField0_ = value;
    return value;
  }
  static boolean _access$9400() {
    return alwaysUseFieldBuilders;
  }
  static TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule _access$9602(TransactionMatchPointConfig$EntryPointMatchCondition message, TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule value) {
    message.http_ = value;
    return value;
  }
  static TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule _access$9702(TransactionMatchPointConfig$EntryPointMatchCondition message, TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule value) {
    message.mvc_ = value;
    return value;
  }
  static TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule _access$9802(TransactionMatchPointConfig$EntryPointMatchCondition message, TransactionMatchPointConfig$EntryPointMatchCondition$DrupalMatchRule value) {
    message.drupal_ = value;
    return value;
  }
  static TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule _access$9902(TransactionMatchPointConfig$EntryPointMatchCondition message, TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule value) {
    message.wordpress_ = value;
    return value;
  }

  static {
    defaultInstance = new TransactionMatchPointConfig$EntryPointMatchCondition(true);
    defaultInstance.initFields();
  }
}
