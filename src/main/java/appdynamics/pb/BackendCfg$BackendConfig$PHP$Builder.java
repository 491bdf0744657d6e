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

public final class BackendCfg$BackendConfig$PHP$Builder extends GeneratedMessage.Builder<BackendCfg$BackendConfig$PHP$Builder> implements BackendCfg$BackendConfig$PHPOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendConfigPHPDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendConfigPHPFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$PHP.class, BackendCfg$BackendConfig$PHP$Builder.class);
  }

  BackendCfg$BackendConfig$PHP$Builder() {
  }

  BackendCfg$BackendConfig$PHP$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendConfig$PHP$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendConfig$PHP$Builder create() {
    return new BackendCfg$BackendConfig$PHP$Builder();
  }

  public BackendCfg$BackendConfig$PHP$Builder clear() {
    super.clear();
    dbBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000001);
    cacheBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    webServiceBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000008);
    rabbitmqBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  public BackendCfg$BackendConfig$PHP$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendConfigPHPDescriptor();
  }

  public BackendCfg$BackendConfig$PHP getDefaultInstanceForType() {
    return BackendCfg$BackendConfig$PHP.getDefaultInstance();
  }

  public BackendCfg$BackendConfig$PHP build() {
    BackendCfg$BackendConfig$PHP result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendConfig$PHP buildPartial() {
    BackendCfg$BackendConfig$PHP result = new BackendCfg$BackendConfig$PHP(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      dbBackendConfig_ = Collections.unmodifiableList(dbBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    BackendCfg$BackendConfig$PHP._access$1002(result, dbBackendConfig_);
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      cacheBackendConfig_ = Collections.unmodifiableList(cacheBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    BackendCfg$BackendConfig$PHP._access$1102(result, cacheBackendConfig_);
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      httpBackendConfig_ = Collections.unmodifiableList(httpBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    BackendCfg$BackendConfig$PHP._access$1202(result, httpBackendConfig_);
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      webServiceBackendConfig_ = Collections.unmodifiableList(webServiceBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000008);
    }
    BackendCfg$BackendConfig$PHP._access$1302(result, webServiceBackendConfig_);
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      rabbitmqBackendConfig_ = Collections.unmodifiableList(rabbitmqBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000010);
    }
    BackendCfg$BackendConfig$PHP._access$1402(result, rabbitmqBackendConfig_);
    // no bitField0_ in the message
    onBuilt();
    return result;
  }

  public BackendCfg$BackendConfig$PHP$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendConfig$PHP) {
      return mergeFrom((BackendCfg$BackendConfig$PHP) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendConfig$PHP$Builder mergeFrom(BackendCfg$BackendConfig$PHP other) {
    if (other == BackendCfg$BackendConfig$PHP.getDefaultInstance()) return this;
    if (!other.getDbBackendConfigList().isEmpty()) {
      if (dbBackendConfig_.isEmpty()) {
        dbBackendConfig_ = other.getDbBackendConfigList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        ensureDbBackendConfigIsMutable();
        dbBackendConfig_.addAll(other.getDbBackendConfigList());
      }
      onChanged();
    }
    if (!other.getCacheBackendConfigList().isEmpty()) {
      if (cacheBackendConfig_.isEmpty()) {
        cacheBackendConfig_ = other.getCacheBackendConfigList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        ensureCacheBackendConfigIsMutable();
        cacheBackendConfig_.addAll(other.getCacheBackendConfigList());
      }
      onChanged();
    }
    if (!other.getHttpBackendConfigList().isEmpty()) {
      if (httpBackendConfig_.isEmpty()) {
        httpBackendConfig_ = other.getHttpBackendConfigList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        ensureHttpBackendConfigIsMutable();
        httpBackendConfig_.addAll(other.getHttpBackendConfigList());
      }
      onChanged();
    }
    if (!other.getWebServiceBackendConfigList().isEmpty()) {
      if (webServiceBackendConfig_.isEmpty()) {
        webServiceBackendConfig_ = other.getWebServiceBackendConfigList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        ensureWebServiceBackendConfigIsMutable();
        webServiceBackendConfig_.addAll(other.getWebServiceBackendConfigList());
      }
      onChanged();
    }
    if (!other.getRabbitmqBackendConfigList().isEmpty()) {
      if (rabbitmqBackendConfig_.isEmpty()) {
        rabbitmqBackendConfig_ = other.getRabbitmqBackendConfigList();
        bitField0_ = (bitField0_ & ~0x00000010);
      } else {
        ensureRabbitmqBackendConfigIsMutable();
        rabbitmqBackendConfig_.addAll(other.getRabbitmqBackendConfigList());
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendConfig$PHP$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendConfig$PHP parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendConfig$PHP.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendConfig$PHP) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private List<BackendCfg$BackendRule> dbBackendConfig_ = Collections.emptyList();
  private void ensureDbBackendConfigIsMutable() {
    if (!((bitField0_ & 0x00000001) == 0x00000001)) {
      dbBackendConfig_ = new ArrayList<BackendCfg$BackendRule>(dbBackendConfig_);
      bitField0_ |= 0x00000001;
    }
  }
  public List<BackendCfg$BackendRule> getDbBackendConfigList() {
    return Collections.unmodifiableList(dbBackendConfig_);
  }
  public int getDbBackendConfigCount() {
    return dbBackendConfig_.size();
  }
  public BackendCfg$BackendRule getDbBackendConfig(int index) {
    return dbBackendConfig_.get(index);
  }
  public List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList() {
    return Collections.unmodifiableList(dbBackendConfig_);
  }
  public BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(int index) {
    return dbBackendConfig_.get(index);
  }
  public BackendCfg$BackendConfig$PHP$Builder setDbBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addDbBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addDbBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addAllDbBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureDbBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, dbBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder clearDbBackendConfig() {
    dbBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000001);
    onChanged();
    return this;
  }

  private List<BackendCfg$BackendRule> cacheBackendConfig_ = Collections.emptyList();
  private void ensureCacheBackendConfigIsMutable() {
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      cacheBackendConfig_ = new ArrayList<BackendCfg$BackendRule>(cacheBackendConfig_);
      bitField0_ |= 0x00000002;
    }
  }
  public List<BackendCfg$BackendRule> getCacheBackendConfigList() {
    return Collections.unmodifiableList(cacheBackendConfig_);
  }
  public int getCacheBackendConfigCount() {
    return cacheBackendConfig_.size();
  }
  public BackendCfg$BackendRule getCacheBackendConfig(int index) {
    return cacheBackendConfig_.get(index);
  }
  public List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList() {
    return Collections.unmodifiableList(cacheBackendConfig_);
  }
  public BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(int index) {
    return cacheBackendConfig_.get(index);
  }
  public BackendCfg$BackendConfig$PHP$Builder setCacheBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addCacheBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addCacheBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addAllCacheBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureCacheBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, cacheBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder clearCacheBackendConfig() {
    cacheBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    onChanged();
    return this;
  }

  private List<BackendCfg$BackendRule> httpBackendConfig_ = Collections.emptyList();
  private void ensureHttpBackendConfigIsMutable() {
    if (!((bitField0_ & 0x00000004) == 0x00000004)) {
      httpBackendConfig_ = new ArrayList<BackendCfg$BackendRule>(httpBackendConfig_);
      bitField0_ |= 0x00000004;
    }
  }
  public List<BackendCfg$BackendRule> getHttpBackendConfigList() {
    return Collections.unmodifiableList(httpBackendConfig_);
  }
  public int getHttpBackendConfigCount() {
    return httpBackendConfig_.size();
  }
  public BackendCfg$BackendRule getHttpBackendConfig(int index) {
    return httpBackendConfig_.get(index);
  }
  public List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList() {
    return Collections.unmodifiableList(httpBackendConfig_);
  }
  public BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(int index) {
    return httpBackendConfig_.get(index);
  }
  public BackendCfg$BackendConfig$PHP$Builder setHttpBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addHttpBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addHttpBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addAllHttpBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureHttpBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, httpBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder clearHttpBackendConfig() {
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    onChanged();
    return this;
  }

  private List<BackendCfg$BackendRule> webServiceBackendConfig_ = Collections.emptyList();
  private void ensureWebServiceBackendConfigIsMutable() {
    if (!((bitField0_ & 0x00000008) == 0x00000008)) {
      webServiceBackendConfig_ = new ArrayList<BackendCfg$BackendRule>(webServiceBackendConfig_);
      bitField0_ |= 0x00000008;
    }
  }
  public List<BackendCfg$BackendRule> getWebServiceBackendConfigList() {
    return Collections.unmodifiableList(webServiceBackendConfig_);
  }
  public int getWebServiceBackendConfigCount() {
    return webServiceBackendConfig_.size();
  }
  public BackendCfg$BackendRule getWebServiceBackendConfig(int index) {
    return webServiceBackendConfig_.get(index);
  }
  public List<? extends BackendCfg$BackendRuleOrBuilder> getWebServiceBackendConfigOrBuilderList() {
    return Collections.unmodifiableList(webServiceBackendConfig_);
  }
  public BackendCfg$BackendRuleOrBuilder getWebServiceBackendConfigOrBuilder(int index) {
    return webServiceBackendConfig_.get(index);
  }
  public BackendCfg$BackendConfig$PHP$Builder setWebServiceBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureWebServiceBackendConfigIsMutable();
    webServiceBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addWebServiceBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureWebServiceBackendConfigIsMutable();
    webServiceBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addWebServiceBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureWebServiceBackendConfigIsMutable();
    webServiceBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addAllWebServiceBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureWebServiceBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, webServiceBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder clearWebServiceBackendConfig() {
    webServiceBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000008);
    onChanged();
    return this;
  }

  private List<BackendCfg$BackendRule> rabbitmqBackendConfig_ = Collections.emptyList();
  private void ensureRabbitmqBackendConfigIsMutable() {
    if (!((bitField0_ & 0x00000010) == 0x00000010)) {
      rabbitmqBackendConfig_ = new ArrayList<BackendCfg$BackendRule>(rabbitmqBackendConfig_);
      bitField0_ |= 0x00000010;
    }
  }
  public List<BackendCfg$BackendRule> getRabbitmqBackendConfigList() {
    return Collections.unmodifiableList(rabbitmqBackendConfig_);
  }
  public int getRabbitmqBackendConfigCount() {
    return rabbitmqBackendConfig_.size();
  }
  public BackendCfg$BackendRule getRabbitmqBackendConfig(int index) {
    return rabbitmqBackendConfig_.get(index);
  }
  public List<? extends BackendCfg$BackendRuleOrBuilder> getRabbitmqBackendConfigOrBuilderList() {
    return Collections.unmodifiableList(rabbitmqBackendConfig_);
  }
  public BackendCfg$BackendRuleOrBuilder getRabbitmqBackendConfigOrBuilder(int index) {
    return rabbitmqBackendConfig_.get(index);
  }
  public BackendCfg$BackendConfig$PHP$Builder setRabbitmqBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRabbitmqBackendConfigIsMutable();
    rabbitmqBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addRabbitmqBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRabbitmqBackendConfigIsMutable();
    rabbitmqBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addRabbitmqBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureRabbitmqBackendConfigIsMutable();
    rabbitmqBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder addAllRabbitmqBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureRabbitmqBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, rabbitmqBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHP$Builder clearRabbitmqBackendConfig() {
    rabbitmqBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000010);
    onChanged();
    return this;
  }

}
