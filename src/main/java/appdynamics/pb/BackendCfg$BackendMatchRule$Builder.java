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

public final class BackendCfg$BackendMatchRule$Builder extends GeneratedMessage.Builder<BackendCfg$BackendMatchRule$Builder> implements BackendCfg$BackendMatchRuleOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendMatchRuleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule.class, BackendCfg$BackendMatchRule$Builder.class);
  }

  BackendCfg$BackendMatchRule$Builder() {
  }

  BackendCfg$BackendMatchRule$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendMatchRule$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendMatchRule$Builder create() {
    return new BackendCfg$BackendMatchRule$Builder();
  }

  public BackendCfg$BackendMatchRule$Builder clear() {
    super.clear();
    cacheMatchRule_ = BackendCfg$BackendMatchRule$Cache.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    dbMatchRule_ = BackendCfg$BackendMatchRule$DB.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    httpMatchRule_ = BackendCfg$BackendMatchRule$HTTP.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    rabbitMQMatchRule_ = BackendCfg$BackendMatchRule$Rabbitmq.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    moduleMatchRule_ = BackendCfg$BackendMatchRule$Module.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000010);
    mongodbMatchRule_ = BackendCfg$BackendMatchRule$Mongodb.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000020);
    webServiceMatchRule_ = BackendCfg$BackendMatchRule$WebService.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000040);
    return this;
  }

  public BackendCfg$BackendMatchRule$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendMatchRuleDescriptor();
  }

  public BackendCfg$BackendMatchRule getDefaultInstanceForType() {
    return BackendCfg$BackendMatchRule.getDefaultInstance();
  }

  public BackendCfg$BackendMatchRule build() {
    BackendCfg$BackendMatchRule result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendMatchRule buildPartial() {
    BackendCfg$BackendMatchRule result = new BackendCfg$BackendMatchRule(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.cacheMatchRule_ = cacheMatchRule_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.dbMatchRule_ = dbMatchRule_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.httpMatchRule_ = httpMatchRule_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.rabbitMQMatchRule_ = rabbitMQMatchRule_;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.moduleMatchRule_ = moduleMatchRule_;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    result.mongodbMatchRule_ = mongodbMatchRule_;
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000040;
    }
    result.webServiceMatchRule_ = webServiceMatchRule_;
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public BackendCfg$BackendMatchRule$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendMatchRule) {
      return mergeFrom((BackendCfg$BackendMatchRule) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendMatchRule$Builder mergeFrom(BackendCfg$BackendMatchRule other) {
    if (other == BackendCfg$BackendMatchRule.getDefaultInstance()) return this;
    if (other.hasCacheMatchRule()) {
      mergeCacheMatchRule(other.getCacheMatchRule());
    }
    if (other.hasDbMatchRule()) {
      mergeDbMatchRule(other.getDbMatchRule());
    }
    if (other.hasHttpMatchRule()) {
      mergeHttpMatchRule(other.getHttpMatchRule());
    }
    if (other.hasRabbitMQMatchRule()) {
      mergeRabbitMQMatchRule(other.getRabbitMQMatchRule());
    }
    if (other.hasModuleMatchRule()) {
      mergeModuleMatchRule(other.getModuleMatchRule());
    }
    if (other.hasMongodbMatchRule()) {
      mergeMongodbMatchRule(other.getMongodbMatchRule());
    }
    if (other.hasWebServiceMatchRule()) {
      mergeWebServiceMatchRule(other.getWebServiceMatchRule());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendMatchRule$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendMatchRule parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendMatchRule.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendMatchRule) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private BackendCfg$BackendMatchRule$Cache cacheMatchRule_ = BackendCfg$BackendMatchRule$Cache.getDefaultInstance();
  public boolean hasCacheMatchRule() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public BackendCfg$BackendMatchRule$Cache getCacheMatchRule() {
    return cacheMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder setCacheMatchRule(BackendCfg$BackendMatchRule$Cache value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cacheMatchRule_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder setCacheMatchRule(BackendCfg$BackendMatchRule$Cache$Builder builderForValue) {
    cacheMatchRule_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder mergeCacheMatchRule(BackendCfg$BackendMatchRule$Cache value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && cacheMatchRule_ != BackendCfg$BackendMatchRule$Cache.getDefaultInstance()) {
      cacheMatchRule_ = BackendCfg$BackendMatchRule$Cache.newBuilder(cacheMatchRule_).mergeFrom(value).buildPartial();
    } else {
      cacheMatchRule_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$CacheOrBuilder getCacheMatchRuleOrBuilder() {
    return cacheMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder clearCacheMatchRule() {
    bitField0_ = (bitField0_ & ~0x00000001);
    cacheMatchRule_ = BackendCfg$BackendMatchRule$Cache.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendMatchRule$DB dbMatchRule_ = BackendCfg$BackendMatchRule$DB.getDefaultInstance();
  public boolean hasDbMatchRule() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public BackendCfg$BackendMatchRule$DB getDbMatchRule() {
    return dbMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder setDbMatchRule(BackendCfg$BackendMatchRule$DB value) {
    if (value == null) {
      throw new NullPointerException();
    }
    dbMatchRule_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder setDbMatchRule(BackendCfg$BackendMatchRule$DB$Builder builderForValue) {
    dbMatchRule_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder mergeDbMatchRule(BackendCfg$BackendMatchRule$DB value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && dbMatchRule_ != BackendCfg$BackendMatchRule$DB.getDefaultInstance()) {
      dbMatchRule_ = BackendCfg$BackendMatchRule$DB.newBuilder(dbMatchRule_).mergeFrom(value).buildPartial();
    } else {
      dbMatchRule_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DBOrBuilder getDbMatchRuleOrBuilder() {
    return dbMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder clearDbMatchRule() {
    bitField0_ = (bitField0_ & ~0x00000002);
    dbMatchRule_ = BackendCfg$BackendMatchRule$DB.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendMatchRule$HTTP httpMatchRule_ = BackendCfg$BackendMatchRule$HTTP.getDefaultInstance();
  public boolean hasHttpMatchRule() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public BackendCfg$BackendMatchRule$HTTP getHttpMatchRule() {
    return httpMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder setHttpMatchRule(BackendCfg$BackendMatchRule$HTTP value) {
    if (value == null) {
      throw new NullPointerException();
    }
    httpMatchRule_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder setHttpMatchRule(BackendCfg$BackendMatchRule$HTTP$Builder builderForValue) {
    httpMatchRule_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder mergeHttpMatchRule(BackendCfg$BackendMatchRule$HTTP value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && httpMatchRule_ != BackendCfg$BackendMatchRule$HTTP.getDefaultInstance()) {
      httpMatchRule_ = BackendCfg$BackendMatchRule$HTTP.newBuilder(httpMatchRule_).mergeFrom(value).buildPartial();
    } else {
      httpMatchRule_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$HTTPOrBuilder getHttpMatchRuleOrBuilder() {
    return httpMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder clearHttpMatchRule() {
    bitField0_ = (bitField0_ & ~0x00000004);
    httpMatchRule_ = BackendCfg$BackendMatchRule$HTTP.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendMatchRule$Rabbitmq rabbitMQMatchRule_ = BackendCfg$BackendMatchRule$Rabbitmq.getDefaultInstance();
  public boolean hasRabbitMQMatchRule() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public BackendCfg$BackendMatchRule$Rabbitmq getRabbitMQMatchRule() {
    return rabbitMQMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder setRabbitMQMatchRule(BackendCfg$BackendMatchRule$Rabbitmq value) {
    if (value == null) {
      throw new NullPointerException();
    }
    rabbitMQMatchRule_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder setRabbitMQMatchRule(BackendCfg$BackendMatchRule$Rabbitmq$Builder builderForValue) {
    rabbitMQMatchRule_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder mergeRabbitMQMatchRule(BackendCfg$BackendMatchRule$Rabbitmq value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && rabbitMQMatchRule_ != BackendCfg$BackendMatchRule$Rabbitmq.getDefaultInstance()) {
      rabbitMQMatchRule_ = BackendCfg$BackendMatchRule$Rabbitmq.newBuilder(rabbitMQMatchRule_).mergeFrom(value).buildPartial();
    } else {
      rabbitMQMatchRule_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$RabbitmqOrBuilder getRabbitMQMatchRuleOrBuilder() {
    return rabbitMQMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder clearRabbitMQMatchRule() {
    bitField0_ = (bitField0_ & ~0x00000008);
    rabbitMQMatchRule_ = BackendCfg$BackendMatchRule$Rabbitmq.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendMatchRule$Module moduleMatchRule_ = BackendCfg$BackendMatchRule$Module.getDefaultInstance();
  public boolean hasModuleMatchRule() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public BackendCfg$BackendMatchRule$Module getModuleMatchRule() {
    return moduleMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder setModuleMatchRule(BackendCfg$BackendMatchRule$Module value) {
    if (value == null) {
      throw new NullPointerException();
    }
    moduleMatchRule_ = value;
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder setModuleMatchRule(BackendCfg$BackendMatchRule$Module$Builder builderForValue) {
    moduleMatchRule_ = builderForValue.build();
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder mergeModuleMatchRule(BackendCfg$BackendMatchRule$Module value) {
    if (((bitField0_ & 0x00000010) == 0x00000010) && moduleMatchRule_ != BackendCfg$BackendMatchRule$Module.getDefaultInstance()) {
      moduleMatchRule_ = BackendCfg$BackendMatchRule$Module.newBuilder(moduleMatchRule_).mergeFrom(value).buildPartial();
    } else {
      moduleMatchRule_ = value;
    }
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$ModuleOrBuilder getModuleMatchRuleOrBuilder() {
    return moduleMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder clearModuleMatchRule() {
    bitField0_ = (bitField0_ & ~0x00000010);
    moduleMatchRule_ = BackendCfg$BackendMatchRule$Module.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendMatchRule$Mongodb mongodbMatchRule_ = BackendCfg$BackendMatchRule$Mongodb.getDefaultInstance();
  public boolean hasMongodbMatchRule() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public BackendCfg$BackendMatchRule$Mongodb getMongodbMatchRule() {
    return mongodbMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder setMongodbMatchRule(BackendCfg$BackendMatchRule$Mongodb value) {
    if (value == null) {
      throw new NullPointerException();
    }
    mongodbMatchRule_ = value;
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder setMongodbMatchRule(BackendCfg$BackendMatchRule$Mongodb$Builder builderForValue) {
    mongodbMatchRule_ = builderForValue.build();
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder mergeMongodbMatchRule(BackendCfg$BackendMatchRule$Mongodb value) {
    if (((bitField0_ & 0x00000020) == 0x00000020) && mongodbMatchRule_ != BackendCfg$BackendMatchRule$Mongodb.getDefaultInstance()) {
      mongodbMatchRule_ = BackendCfg$BackendMatchRule$Mongodb.newBuilder(mongodbMatchRule_).mergeFrom(value).buildPartial();
    } else {
      mongodbMatchRule_ = value;
    }
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$MongodbOrBuilder getMongodbMatchRuleOrBuilder() {
    return mongodbMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder clearMongodbMatchRule() {
    bitField0_ = (bitField0_ & ~0x00000020);
    mongodbMatchRule_ = BackendCfg$BackendMatchRule$Mongodb.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendMatchRule$WebService webServiceMatchRule_ = BackendCfg$BackendMatchRule$WebService.getDefaultInstance();
  public boolean hasWebServiceMatchRule() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public BackendCfg$BackendMatchRule$WebService getWebServiceMatchRule() {
    return webServiceMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder setWebServiceMatchRule(BackendCfg$BackendMatchRule$WebService value) {
    if (value == null) {
      throw new NullPointerException();
    }
    webServiceMatchRule_ = value;
    bitField0_ |= 0x00000040;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder setWebServiceMatchRule(BackendCfg$BackendMatchRule$WebService$Builder builderForValue) {
    webServiceMatchRule_ = builderForValue.build();
    bitField0_ |= 0x00000040;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Builder mergeWebServiceMatchRule(BackendCfg$BackendMatchRule$WebService value) {
    if (((bitField0_ & 0x00000040) == 0x00000040) && webServiceMatchRule_ != BackendCfg$BackendMatchRule$WebService.getDefaultInstance()) {
      webServiceMatchRule_ = BackendCfg$BackendMatchRule$WebService.newBuilder(webServiceMatchRule_).mergeFrom(value).buildPartial();
    } else {
      webServiceMatchRule_ = value;
    }
    bitField0_ |= 0x00000040;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebServiceOrBuilder getWebServiceMatchRuleOrBuilder() {
    return webServiceMatchRule_;
  }
  public BackendCfg$BackendMatchRule$Builder clearWebServiceMatchRule() {
    bitField0_ = (bitField0_ & ~0x00000040);
    webServiceMatchRule_ = BackendCfg$BackendMatchRule$WebService.getDefaultInstance();
    onChanged();
    return this;
  }

}
