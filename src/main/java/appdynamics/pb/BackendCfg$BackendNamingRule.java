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

public final class BackendCfg$BackendNamingRule extends GeneratedMessage implements BackendCfg$BackendNamingRuleOrBuilder {
  private BackendCfg$BackendNamingRule(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  BackendCfg$BackendNamingRule(GeneratedMessage.Builder<?> builder, BackendCfg$1 marker) {
    this(builder);
  }
  private BackendCfg$BackendNamingRule(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final BackendCfg$BackendNamingRule defaultInstance;
  public static BackendCfg$BackendNamingRule getDefaultInstance() {
    return defaultInstance;
  }

  public BackendCfg$BackendNamingRule getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private BackendCfg$BackendNamingRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
            BackendCfg$BackendNamingRule$Cache$Builder subBuilder = null;
            if (((bitField0_ & 0x00000001) == 0x00000001)) { subBuilder = cacheNamingRule_.toBuilder(); }
            cacheNamingRule_ = input.readMessage(BackendCfg$BackendNamingRule$Cache.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(cacheNamingRule_); cacheNamingRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            BackendCfg$BackendNamingRule$DB$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) { subBuilder = dbNamingRule_.toBuilder(); }
            dbNamingRule_ = input.readMessage(BackendCfg$BackendNamingRule$DB.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(dbNamingRule_); dbNamingRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            BackendCfg$BackendNamingRule$HTTP$Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) { subBuilder = httpNamingRule_.toBuilder(); }
            httpNamingRule_ = input.readMessage(BackendCfg$BackendNamingRule$HTTP.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(httpNamingRule_); httpNamingRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            BackendCfg$BackendNamingRule$Rabbitmq$Builder subBuilder = null;
            if (((bitField0_ & 0x00000008) == 0x00000008)) { subBuilder = rabbitMQNamingRule_.toBuilder(); }
            rabbitMQNamingRule_ = input.readMessage(BackendCfg$BackendNamingRule$Rabbitmq.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(rabbitMQNamingRule_); rabbitMQNamingRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            BackendCfg$BackendNamingRule$Module$Builder subBuilder = null;
            if (((bitField0_ & 0x00000010) == 0x00000010)) { subBuilder = moduleNamingRule_.toBuilder(); }
            moduleNamingRule_ = input.readMessage(BackendCfg$BackendNamingRule$Module.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(moduleNamingRule_); moduleNamingRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            BackendCfg$BackendNamingRule$Mongodb$Builder subBuilder = null;
            if (((bitField0_ & 0x00000020) == 0x00000020)) { subBuilder = mongodbNamingRule_.toBuilder(); }
            mongodbNamingRule_ = input.readMessage(BackendCfg$BackendNamingRule$Mongodb.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(mongodbNamingRule_); mongodbNamingRule_ = subBuilder.buildPartial(); }
            bitField0_ |= 0x00000020;
            break;
          }
          case 58: {
            BackendCfg$BackendNamingRule$WebService$Builder subBuilder = null;
            if (((bitField0_ & 0x00000040) == 0x00000040)) { subBuilder = webServiceNamingRule_.toBuilder(); }
            webServiceNamingRule_ = input.readMessage(BackendCfg$BackendNamingRule$WebService.PARSER, extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(webServiceNamingRule_); webServiceNamingRule_ = subBuilder.buildPartial(); }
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
  BackendCfg$BackendNamingRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendNamingRuleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendNamingRuleFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule.class, BackendCfg$BackendNamingRule$Builder.class);
  }

  public static Parser<BackendCfg$BackendNamingRule> PARSER = new BackendCfg$BackendNamingRule$1();

  @Override
  public Parser<BackendCfg$BackendNamingRule> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional Cache cacheNamingRule = 1;
  public static final int CACHENAMINGRULE_FIELD_NUMBER = 1;
  BackendCfg$BackendNamingRule$Cache cacheNamingRule_;
  public boolean hasCacheNamingRule() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public BackendCfg$BackendNamingRule$Cache getCacheNamingRule() {
    return cacheNamingRule_;
  }
  public BackendCfg$BackendNamingRule$CacheOrBuilder getCacheNamingRuleOrBuilder() {
    return cacheNamingRule_;
  }

  // optional DB dbNamingRule = 2;
  public static final int DBNAMINGRULE_FIELD_NUMBER = 2;
  BackendCfg$BackendNamingRule$DB dbNamingRule_;
  public boolean hasDbNamingRule() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public BackendCfg$BackendNamingRule$DB getDbNamingRule() {
    return dbNamingRule_;
  }
  public BackendCfg$BackendNamingRule$DBOrBuilder getDbNamingRuleOrBuilder() {
    return dbNamingRule_;
  }

  // optional HTTP httpNamingRule = 3;
  public static final int HTTPNAMINGRULE_FIELD_NUMBER = 3;
  BackendCfg$BackendNamingRule$HTTP httpNamingRule_;
  public boolean hasHttpNamingRule() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public BackendCfg$BackendNamingRule$HTTP getHttpNamingRule() {
    return httpNamingRule_;
  }
  public BackendCfg$BackendNamingRule$HTTPOrBuilder getHttpNamingRuleOrBuilder() {
    return httpNamingRule_;
  }

  // optional Rabbitmq rabbitMQNamingRule = 4;
  public static final int RABBITMQNAMINGRULE_FIELD_NUMBER = 4;
  BackendCfg$BackendNamingRule$Rabbitmq rabbitMQNamingRule_;
  public boolean hasRabbitMQNamingRule() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public BackendCfg$BackendNamingRule$Rabbitmq getRabbitMQNamingRule() {
    return rabbitMQNamingRule_;
  }
  public BackendCfg$BackendNamingRule$RabbitmqOrBuilder getRabbitMQNamingRuleOrBuilder() {
    return rabbitMQNamingRule_;
  }

  // optional Module moduleNamingRule = 5;
  public static final int MODULENAMINGRULE_FIELD_NUMBER = 5;
  BackendCfg$BackendNamingRule$Module moduleNamingRule_;
  public boolean hasModuleNamingRule() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public BackendCfg$BackendNamingRule$Module getModuleNamingRule() {
    return moduleNamingRule_;
  }
  public BackendCfg$BackendNamingRule$ModuleOrBuilder getModuleNamingRuleOrBuilder() {
    return moduleNamingRule_;
  }

  // optional Mongodb mongodbNamingRule = 6;
  public static final int MONGODBNAMINGRULE_FIELD_NUMBER = 6;
  BackendCfg$BackendNamingRule$Mongodb mongodbNamingRule_;
  public boolean hasMongodbNamingRule() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public BackendCfg$BackendNamingRule$Mongodb getMongodbNamingRule() {
    return mongodbNamingRule_;
  }
  public BackendCfg$BackendNamingRule$MongodbOrBuilder getMongodbNamingRuleOrBuilder() {
    return mongodbNamingRule_;
  }

  // optional WebService webServiceNamingRule = 7;
  public static final int WEBSERVICENAMINGRULE_FIELD_NUMBER = 7;
  BackendCfg$BackendNamingRule$WebService webServiceNamingRule_;
  public boolean hasWebServiceNamingRule() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public BackendCfg$BackendNamingRule$WebService getWebServiceNamingRule() {
    return webServiceNamingRule_;
  }
  public BackendCfg$BackendNamingRule$WebServiceOrBuilder getWebServiceNamingRuleOrBuilder() {
    return webServiceNamingRule_;
  }

  private void initFields() {
    cacheNamingRule_ = BackendCfg$BackendNamingRule$Cache.getDefaultInstance();
    dbNamingRule_ = BackendCfg$BackendNamingRule$DB.getDefaultInstance();
    httpNamingRule_ = BackendCfg$BackendNamingRule$HTTP.getDefaultInstance();
    rabbitMQNamingRule_ = BackendCfg$BackendNamingRule$Rabbitmq.getDefaultInstance();
    moduleNamingRule_ = BackendCfg$BackendNamingRule$Module.getDefaultInstance();
    mongodbNamingRule_ = BackendCfg$BackendNamingRule$Mongodb.getDefaultInstance();
    webServiceNamingRule_ = BackendCfg$BackendNamingRule$WebService.getDefaultInstance();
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
      output.writeMessage(1, cacheNamingRule_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, dbNamingRule_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, httpNamingRule_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, rabbitMQNamingRule_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, moduleNamingRule_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeMessage(6, mongodbNamingRule_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeMessage(7, webServiceNamingRule_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeMessageSize(1, cacheNamingRule_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeMessageSize(2, dbNamingRule_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeMessageSize(3, httpNamingRule_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeMessageSize(4, rabbitMQNamingRule_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.computeMessageSize(5, moduleNamingRule_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeMessageSize(6, mongodbNamingRule_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream.computeMessageSize(7, webServiceNamingRule_);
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

  public static BackendCfg$BackendNamingRule parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BackendCfg$BackendNamingRule parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BackendCfg$BackendNamingRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BackendCfg$BackendNamingRule parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BackendCfg$BackendNamingRule parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static BackendCfg$BackendNamingRule parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static BackendCfg$BackendNamingRule parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static BackendCfg$BackendNamingRule parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static BackendCfg$BackendNamingRule parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static BackendCfg$BackendNamingRule parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static BackendCfg$BackendNamingRule$Builder newBuilder() { return BackendCfg$BackendNamingRule$Builder.create(); }
  public BackendCfg$BackendNamingRule$Builder newBuilderForType() { return newBuilder(); }
  public static BackendCfg$BackendNamingRule$Builder newBuilder(BackendCfg$BackendNamingRule prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public BackendCfg$BackendNamingRule$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected BackendCfg$BackendNamingRule$Builder newBuilderForType(BuilderParent parent) {
    return new BackendCfg$BackendNamingRule$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  static {
    defaultInstance = new BackendCfg$BackendNamingRule(true);
    defaultInstance.initFields();
  }
}
