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
import com.fenvetra.protocol.BuilderParents;

public final class BackendCfg$BackendNamingRule$Builder extends GeneratedMessage.Builder<BackendCfg$BackendNamingRule$Builder> implements BackendCfg$BackendNamingRuleOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendNamingRuleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendNamingRuleFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule.class, BackendCfg$BackendNamingRule$Builder.class);
  }

  BackendCfg$BackendNamingRule$Builder() {
  }

  BackendCfg$BackendNamingRule$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendNamingRule$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendNamingRule$Builder create() {
    return new BackendCfg$BackendNamingRule$Builder();
  }

  public BackendCfg$BackendNamingRule$Builder clear() {
    super.clear();
    cacheNamingRule_ = BackendCfg$BackendNamingRule$Cache.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    dbNamingRule_ = BackendCfg$BackendNamingRule$DB.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    httpNamingRule_ = BackendCfg$BackendNamingRule$HTTP.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    rabbitMQNamingRule_ = BackendCfg$BackendNamingRule$Rabbitmq.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    moduleNamingRule_ = BackendCfg$BackendNamingRule$Module.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000010);
    mongodbNamingRule_ = BackendCfg$BackendNamingRule$Mongodb.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000020);
    webServiceNamingRule_ = BackendCfg$BackendNamingRule$WebService.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000040);
    return this;
  }

  public BackendCfg$BackendNamingRule$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendNamingRuleDescriptor();
  }

  public BackendCfg$BackendNamingRule getDefaultInstanceForType() {
    return BackendCfg$BackendNamingRule.getDefaultInstance();
  }

  public BackendCfg$BackendNamingRule build() {
    BackendCfg$BackendNamingRule result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendNamingRule buildPartial() {
    BackendCfg$BackendNamingRule result = new BackendCfg$BackendNamingRule(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.cacheNamingRule_ = cacheNamingRule_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.dbNamingRule_ = dbNamingRule_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.httpNamingRule_ = httpNamingRule_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.rabbitMQNamingRule_ = rabbitMQNamingRule_;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.moduleNamingRule_ = moduleNamingRule_;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    result.mongodbNamingRule_ = mongodbNamingRule_;
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000040;
    }
    result.webServiceNamingRule_ = webServiceNamingRule_;
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public BackendCfg$BackendNamingRule$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendNamingRule) {
      return mergeFrom((BackendCfg$BackendNamingRule) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendNamingRule$Builder mergeFrom(BackendCfg$BackendNamingRule other) {
    if (other == BackendCfg$BackendNamingRule.getDefaultInstance()) return this;
    if (other.hasCacheNamingRule()) {
      mergeCacheNamingRule(other.getCacheNamingRule());
    }
    if (other.hasDbNamingRule()) {
      mergeDbNamingRule(other.getDbNamingRule());
    }
    if (other.hasHttpNamingRule()) {
      mergeHttpNamingRule(other.getHttpNamingRule());
    }
    if (other.hasRabbitMQNamingRule()) {
      mergeRabbitMQNamingRule(other.getRabbitMQNamingRule());
    }
    if (other.hasModuleNamingRule()) {
      mergeModuleNamingRule(other.getModuleNamingRule());
    }
    if (other.hasMongodbNamingRule()) {
      mergeMongodbNamingRule(other.getMongodbNamingRule());
    }
    if (other.hasWebServiceNamingRule()) {
      mergeWebServiceNamingRule(other.getWebServiceNamingRule());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendNamingRule$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendNamingRule parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendNamingRule.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendNamingRule) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private BackendCfg$BackendNamingRule$Cache cacheNamingRule_ = BackendCfg$BackendNamingRule$Cache.getDefaultInstance();
  public boolean hasCacheNamingRule() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public BackendCfg$BackendNamingRule$Cache getCacheNamingRule() {
    return cacheNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder setCacheNamingRule(BackendCfg$BackendNamingRule$Cache value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cacheNamingRule_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder setCacheNamingRule(BackendCfg$BackendNamingRule$Cache$Builder builderForValue) {
    cacheNamingRule_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder mergeCacheNamingRule(BackendCfg$BackendNamingRule$Cache value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && cacheNamingRule_ != BackendCfg$BackendNamingRule$Cache.getDefaultInstance()) {
      cacheNamingRule_ = BackendCfg$BackendNamingRule$Cache.newBuilder(cacheNamingRule_).mergeFrom(value).buildPartial();
    } else {
      cacheNamingRule_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$CacheOrBuilder getCacheNamingRuleOrBuilder() {
    return cacheNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder clearCacheNamingRule() {
    bitField0_ = (bitField0_ & ~0x00000001);
    cacheNamingRule_ = BackendCfg$BackendNamingRule$Cache.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendNamingRule$DB dbNamingRule_ = BackendCfg$BackendNamingRule$DB.getDefaultInstance();
  public boolean hasDbNamingRule() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public BackendCfg$BackendNamingRule$DB getDbNamingRule() {
    return dbNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder setDbNamingRule(BackendCfg$BackendNamingRule$DB value) {
    if (value == null) {
      throw new NullPointerException();
    }
    dbNamingRule_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder setDbNamingRule(BackendCfg$BackendNamingRule$DB$Builder builderForValue) {
    dbNamingRule_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder mergeDbNamingRule(BackendCfg$BackendNamingRule$DB value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && dbNamingRule_ != BackendCfg$BackendNamingRule$DB.getDefaultInstance()) {
      dbNamingRule_ = BackendCfg$BackendNamingRule$DB.newBuilder(dbNamingRule_).mergeFrom(value).buildPartial();
    } else {
      dbNamingRule_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DBOrBuilder getDbNamingRuleOrBuilder() {
    return dbNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder clearDbNamingRule() {
    bitField0_ = (bitField0_ & ~0x00000002);
    dbNamingRule_ = BackendCfg$BackendNamingRule$DB.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendNamingRule$HTTP httpNamingRule_ = BackendCfg$BackendNamingRule$HTTP.getDefaultInstance();
  public boolean hasHttpNamingRule() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public BackendCfg$BackendNamingRule$HTTP getHttpNamingRule() {
    return httpNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder setHttpNamingRule(BackendCfg$BackendNamingRule$HTTP value) {
    if (value == null) {
      throw new NullPointerException();
    }
    httpNamingRule_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder setHttpNamingRule(BackendCfg$BackendNamingRule$HTTP$Builder builderForValue) {
    httpNamingRule_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder mergeHttpNamingRule(BackendCfg$BackendNamingRule$HTTP value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && httpNamingRule_ != BackendCfg$BackendNamingRule$HTTP.getDefaultInstance()) {
      httpNamingRule_ = BackendCfg$BackendNamingRule$HTTP.newBuilder(httpNamingRule_).mergeFrom(value).buildPartial();
    } else {
      httpNamingRule_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$HTTPOrBuilder getHttpNamingRuleOrBuilder() {
    return httpNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder clearHttpNamingRule() {
    bitField0_ = (bitField0_ & ~0x00000004);
    httpNamingRule_ = BackendCfg$BackendNamingRule$HTTP.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendNamingRule$Rabbitmq rabbitMQNamingRule_ = BackendCfg$BackendNamingRule$Rabbitmq.getDefaultInstance();
  public boolean hasRabbitMQNamingRule() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public BackendCfg$BackendNamingRule$Rabbitmq getRabbitMQNamingRule() {
    return rabbitMQNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder setRabbitMQNamingRule(BackendCfg$BackendNamingRule$Rabbitmq value) {
    if (value == null) {
      throw new NullPointerException();
    }
    rabbitMQNamingRule_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder setRabbitMQNamingRule(BackendCfg$BackendNamingRule$Rabbitmq$Builder builderForValue) {
    rabbitMQNamingRule_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder mergeRabbitMQNamingRule(BackendCfg$BackendNamingRule$Rabbitmq value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && rabbitMQNamingRule_ != BackendCfg$BackendNamingRule$Rabbitmq.getDefaultInstance()) {
      rabbitMQNamingRule_ = BackendCfg$BackendNamingRule$Rabbitmq.newBuilder(rabbitMQNamingRule_).mergeFrom(value).buildPartial();
    } else {
      rabbitMQNamingRule_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$RabbitmqOrBuilder getRabbitMQNamingRuleOrBuilder() {
    return rabbitMQNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder clearRabbitMQNamingRule() {
    bitField0_ = (bitField0_ & ~0x00000008);
    rabbitMQNamingRule_ = BackendCfg$BackendNamingRule$Rabbitmq.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendNamingRule$Module moduleNamingRule_ = BackendCfg$BackendNamingRule$Module.getDefaultInstance();
  public boolean hasModuleNamingRule() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public BackendCfg$BackendNamingRule$Module getModuleNamingRule() {
    return moduleNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder setModuleNamingRule(BackendCfg$BackendNamingRule$Module value) {
    if (value == null) {
      throw new NullPointerException();
    }
    moduleNamingRule_ = value;
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder setModuleNamingRule(BackendCfg$BackendNamingRule$Module$Builder builderForValue) {
    moduleNamingRule_ = builderForValue.build();
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder mergeModuleNamingRule(BackendCfg$BackendNamingRule$Module value) {
    if (((bitField0_ & 0x00000010) == 0x00000010) && moduleNamingRule_ != BackendCfg$BackendNamingRule$Module.getDefaultInstance()) {
      moduleNamingRule_ = BackendCfg$BackendNamingRule$Module.newBuilder(moduleNamingRule_).mergeFrom(value).buildPartial();
    } else {
      moduleNamingRule_ = value;
    }
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$ModuleOrBuilder getModuleNamingRuleOrBuilder() {
    return moduleNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder clearModuleNamingRule() {
    bitField0_ = (bitField0_ & ~0x00000010);
    moduleNamingRule_ = BackendCfg$BackendNamingRule$Module.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendNamingRule$Mongodb mongodbNamingRule_ = BackendCfg$BackendNamingRule$Mongodb.getDefaultInstance();
  public boolean hasMongodbNamingRule() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public BackendCfg$BackendNamingRule$Mongodb getMongodbNamingRule() {
    return mongodbNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder setMongodbNamingRule(BackendCfg$BackendNamingRule$Mongodb value) {
    if (value == null) {
      throw new NullPointerException();
    }
    mongodbNamingRule_ = value;
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder setMongodbNamingRule(BackendCfg$BackendNamingRule$Mongodb$Builder builderForValue) {
    mongodbNamingRule_ = builderForValue.build();
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder mergeMongodbNamingRule(BackendCfg$BackendNamingRule$Mongodb value) {
    if (((bitField0_ & 0x00000020) == 0x00000020) && mongodbNamingRule_ != BackendCfg$BackendNamingRule$Mongodb.getDefaultInstance()) {
      mongodbNamingRule_ = BackendCfg$BackendNamingRule$Mongodb.newBuilder(mongodbNamingRule_).mergeFrom(value).buildPartial();
    } else {
      mongodbNamingRule_ = value;
    }
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$MongodbOrBuilder getMongodbNamingRuleOrBuilder() {
    return mongodbNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder clearMongodbNamingRule() {
    bitField0_ = (bitField0_ & ~0x00000020);
    mongodbNamingRule_ = BackendCfg$BackendNamingRule$Mongodb.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendNamingRule$WebService webServiceNamingRule_ = BackendCfg$BackendNamingRule$WebService.getDefaultInstance();
  public boolean hasWebServiceNamingRule() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public BackendCfg$BackendNamingRule$WebService getWebServiceNamingRule() {
    return webServiceNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder setWebServiceNamingRule(BackendCfg$BackendNamingRule$WebService value) {
    if (value == null) {
      throw new NullPointerException();
    }
    webServiceNamingRule_ = value;
    bitField0_ |= 0x00000040;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder setWebServiceNamingRule(BackendCfg$BackendNamingRule$WebService$Builder builderForValue) {
    webServiceNamingRule_ = builderForValue.build();
    bitField0_ |= 0x00000040;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Builder mergeWebServiceNamingRule(BackendCfg$BackendNamingRule$WebService value) {
    if (((bitField0_ & 0x00000040) == 0x00000040) && webServiceNamingRule_ != BackendCfg$BackendNamingRule$WebService.getDefaultInstance()) {
      webServiceNamingRule_ = BackendCfg$BackendNamingRule$WebService.newBuilder(webServiceNamingRule_).mergeFrom(value).buildPartial();
    } else {
      webServiceNamingRule_ = value;
    }
    bitField0_ |= 0x00000040;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebServiceOrBuilder getWebServiceNamingRuleOrBuilder() {
    return webServiceNamingRule_;
  }
  public BackendCfg$BackendNamingRule$Builder clearWebServiceNamingRule() {
    bitField0_ = (bitField0_ & ~0x00000040);
    webServiceNamingRule_ = BackendCfg$BackendNamingRule$WebService.getDefaultInstance();
    onChanged();
    return this;
  }

}
