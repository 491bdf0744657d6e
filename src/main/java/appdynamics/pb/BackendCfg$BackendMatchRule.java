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

public final class BackendCfg$BackendMatchRule extends GeneratedMessage implements BackendCfg$BackendMatchRuleOrBuilder {
  private BackendCfg$BackendMatchRule(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  BackendCfg$BackendMatchRule(GeneratedMessage.Builder<?> builder, BackendCfg$1 marker) {
    this(builder);
  }
  private BackendCfg$BackendMatchRule(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final BackendCfg$BackendMatchRule defaultInstance;
  public static BackendCfg$BackendMatchRule getDefaultInstance() {
    return defaultInstance;
  }

  public BackendCfg$BackendMatchRule getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private BackendCfg$BackendMatchRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
            BackendCfg$BackendMatchRule$Cache$Builder subBuilder = null;
            if (((bitField0_ & 0x00000001) == 0x00000001)) { subBuilder = cacheMatchRule_.toBuilder(); }
            cacheMatchRule_ = input.readMessage(BackendCfg$BackendMatchRule$Cache.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(cacheMatchRule_); cacheMatchRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            BackendCfg$BackendMatchRule$DB$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) { subBuilder = dbMatchRule_.toBuilder(); }
            dbMatchRule_ = input.readMessage(BackendCfg$BackendMatchRule$DB.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(dbMatchRule_); dbMatchRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            BackendCfg$BackendMatchRule$HTTP$Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) { subBuilder = httpMatchRule_.toBuilder(); }
            httpMatchRule_ = input.readMessage(BackendCfg$BackendMatchRule$HTTP.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(httpMatchRule_); httpMatchRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            BackendCfg$BackendMatchRule$Rabbitmq$Builder subBuilder = null;
            if (((bitField0_ & 0x00000008) == 0x00000008)) { subBuilder = rabbitMQMatchRule_.toBuilder(); }
            rabbitMQMatchRule_ = input.readMessage(BackendCfg$BackendMatchRule$Rabbitmq.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(rabbitMQMatchRule_); rabbitMQMatchRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            BackendCfg$BackendMatchRule$Module$Builder subBuilder = null;
            if (((bitField0_ & 0x00000010) == 0x00000010)) { subBuilder = moduleMatchRule_.toBuilder(); }
            moduleMatchRule_ = input.readMessage(BackendCfg$BackendMatchRule$Module.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(moduleMatchRule_); moduleMatchRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            BackendCfg$BackendMatchRule$Mongodb$Builder subBuilder = null;
            if (((bitField0_ & 0x00000020) == 0x00000020)) { subBuilder = mongodbMatchRule_.toBuilder(); }
            mongodbMatchRule_ = input.readMessage(BackendCfg$BackendMatchRule$Mongodb.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(mongodbMatchRule_); mongodbMatchRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000020;
            break;
          }
          case 58: {
            BackendCfg$BackendMatchRule$WebService$Builder subBuilder = null;
            if (((bitField0_ & 0x00000040) == 0x00000040)) { subBuilder = webServiceMatchRule_.toBuilder(); }
            webServiceMatchRule_ = input.readMessage(BackendCfg$BackendMatchRule$WebService.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(webServiceMatchRule_); webServiceMatchRule_ = subBuilder.buildPartial(); }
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
  BackendCfg$BackendMatchRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendMatchRuleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule.class, BackendCfg$BackendMatchRule$Builder.class);
  }

  public static Parser<BackendCfg$BackendMatchRule> PARSER = new BackendCfg$BackendMatchRule$1();

  @Override
  public Parser<BackendCfg$BackendMatchRule> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional Cache cacheMatchRule = 1;
  public static final int CACHEMATCHRULE_FIELD_NUMBER = 1;
  BackendCfg$BackendMatchRule$Cache cacheMatchRule_;
  public boolean hasCacheMatchRule() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public BackendCfg$BackendMatchRule$Cache getCacheMatchRule() {
    return cacheMatchRule_;
  }
  public BackendCfg$BackendMatchRule$CacheOrBuilder getCacheMatchRuleOrBuilder() {
    return cacheMatchRule_;
  }

  // optional DB dbMatchRule = 2;
  public static final int DBMATCHRULE_FIELD_NUMBER = 2;
  BackendCfg$BackendMatchRule$DB dbMatchRule_;
  public boolean hasDbMatchRule() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public BackendCfg$BackendMatchRule$DB getDbMatchRule() {
    return dbMatchRule_;
  }
  public BackendCfg$BackendMatchRule$DBOrBuilder getDbMatchRuleOrBuilder() {
    return dbMatchRule_;
  }

  // optional HTTP httpMatchRule = 3;
  public static final int HTTPMATCHRULE_FIELD_NUMBER = 3;
  BackendCfg$BackendMatchRule$HTTP httpMatchRule_;
  public boolean hasHttpMatchRule() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public BackendCfg$BackendMatchRule$HTTP getHttpMatchRule() {
    return httpMatchRule_;
  }
  public BackendCfg$BackendMatchRule$HTTPOrBuilder getHttpMatchRuleOrBuilder() {
    return httpMatchRule_;
  }

  // optional Rabbitmq rabbitMQMatchRule = 4;
  public static final int RABBITMQMATCHRULE_FIELD_NUMBER = 4;
  BackendCfg$BackendMatchRule$Rabbitmq rabbitMQMatchRule_;
  public boolean hasRabbitMQMatchRule() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public BackendCfg$BackendMatchRule$Rabbitmq getRabbitMQMatchRule() {
    return rabbitMQMatchRule_;
  }
  public BackendCfg$BackendMatchRule$RabbitmqOrBuilder getRabbitMQMatchRuleOrBuilder() {
    return rabbitMQMatchRule_;
  }

  // optional Module moduleMatchRule = 5;
  public static final int MODULEMATCHRULE_FIELD_NUMBER = 5;
  BackendCfg$BackendMatchRule$Module moduleMatchRule_;
  public boolean hasModuleMatchRule() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public BackendCfg$BackendMatchRule$Module getModuleMatchRule() {
    return moduleMatchRule_;
  }
  public BackendCfg$BackendMatchRule$ModuleOrBuilder getModuleMatchRuleOrBuilder() {
    return moduleMatchRule_;
  }

  // optional Mongodb mongodbMatchRule = 6;
  public static final int MONGODBMATCHRULE_FIELD_NUMBER = 6;
  BackendCfg$BackendMatchRule$Mongodb mongodbMatchRule_;
  public boolean hasMongodbMatchRule() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public BackendCfg$BackendMatchRule$Mongodb getMongodbMatchRule() {
    return mongodbMatchRule_;
  }
  public BackendCfg$BackendMatchRule$MongodbOrBuilder getMongodbMatchRuleOrBuilder() {
    return mongodbMatchRule_;
  }

  // optional WebService webServiceMatchRule = 7;
  public static final int WEBSERVICEMATCHRULE_FIELD_NUMBER = 7;
  BackendCfg$BackendMatchRule$WebService webServiceMatchRule_;
  public boolean hasWebServiceMatchRule() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public BackendCfg$BackendMatchRule$WebService getWebServiceMatchRule() {
    return webServiceMatchRule_;
  }
  public BackendCfg$BackendMatchRule$WebServiceOrBuilder getWebServiceMatchRuleOrBuilder() {
    return webServiceMatchRule_;
  }

  private void initFields() {
    cacheMatchRule_ = BackendCfg$BackendMatchRule$Cache.getDefaultInstance();
    dbMatchRule_ = BackendCfg$BackendMatchRule$DB.getDefaultInstance();
    httpMatchRule_ = BackendCfg$BackendMatchRule$HTTP.getDefaultInstance();
    rabbitMQMatchRule_ = BackendCfg$BackendMatchRule$Rabbitmq.getDefaultInstance();
    moduleMatchRule_ = BackendCfg$BackendMatchRule$Module.getDefaultInstance();
    mongodbMatchRule_ = BackendCfg$BackendMatchRule$Mongodb.getDefaultInstance();
    webServiceMatchRule_ = BackendCfg$BackendMatchRule$WebService.getDefaultInstance();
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
      output.writeMessage(1, cacheMatchRule_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, dbMatchRule_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, httpMatchRule_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, rabbitMQMatchRule_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, moduleMatchRule_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeMessage(6, mongodbMatchRule_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeMessage(7, webServiceMatchRule_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeMessageSize(1, cacheMatchRule_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeMessageSize(2, dbMatchRule_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeMessageSize(3, httpMatchRule_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeMessageSize(4, rabbitMQMatchRule_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.computeMessageSize(5, moduleMatchRule_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeMessageSize(6, mongodbMatchRule_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream.computeMessageSize(7, webServiceMatchRule_);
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

  public static BackendCfg$BackendMatchRule parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BackendCfg$BackendMatchRule parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BackendCfg$BackendMatchRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BackendCfg$BackendMatchRule parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BackendCfg$BackendMatchRule parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static BackendCfg$BackendMatchRule parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static BackendCfg$BackendMatchRule parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static BackendCfg$BackendMatchRule parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static BackendCfg$BackendMatchRule parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static BackendCfg$BackendMatchRule parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static BackendCfg$BackendMatchRule$Builder newBuilder() { return BackendCfg$BackendMatchRule$Builder.create(); }
  public BackendCfg$BackendMatchRule$Builder newBuilderForType() { return newBuilder(); }
  public static BackendCfg$BackendMatchRule$Builder newBuilder(BackendCfg$BackendMatchRule prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public BackendCfg$BackendMatchRule$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected BackendCfg$BackendMatchRule$Builder newBuilderForType(BuilderParent parent) {
    return new BackendCfg$BackendMatchRule$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  static {
    defaultInstance = new BackendCfg$BackendMatchRule(true);
    defaultInstance.initFields();
  }
}
