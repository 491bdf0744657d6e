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

public final class BackendCfg$BackendConfig$Python$Builder extends GeneratedMessage.Builder<BackendCfg$BackendConfig$Python$Builder> implements BackendCfg$BackendConfig$PythonOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendConfigPythonDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendConfigPythonFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$Python.class, BackendCfg$BackendConfig$Python$Builder.class);
  }

  BackendCfg$BackendConfig$Python$Builder() {
  }

  BackendCfg$BackendConfig$Python$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendConfig$Python$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendConfig$Python$Builder create() {
    return new BackendCfg$BackendConfig$Python$Builder();
  }

  public BackendCfg$BackendConfig$Python$Builder clear() {
    super.clear();
    dbBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000001);
    cacheBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    rabbitmqBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000008);
    mongodbBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  public BackendCfg$BackendConfig$Python$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendConfigPythonDescriptor();
  }

  public BackendCfg$BackendConfig$Python getDefaultInstanceForType() {
    return BackendCfg$BackendConfig$Python.getDefaultInstance();
  }

  public BackendCfg$BackendConfig$Python build() {
    BackendCfg$BackendConfig$Python result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendConfig$Python buildPartial() {
    BackendCfg$BackendConfig$Python result = new BackendCfg$BackendConfig$Python(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      dbBackendConfig_ = Collections.unmodifiableList(dbBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    BackendCfg$BackendConfig$Python._access$4002(result, dbBackendConfig_);
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      cacheBackendConfig_ = Collections.unmodifiableList(cacheBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    BackendCfg$BackendConfig$Python._access$4102(result, cacheBackendConfig_);
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      httpBackendConfig_ = Collections.unmodifiableList(httpBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    BackendCfg$BackendConfig$Python._access$4202(result, httpBackendConfig_);
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      rabbitmqBackendConfig_ = Collections.unmodifiableList(rabbitmqBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000008);
    }
    BackendCfg$BackendConfig$Python._access$4302(result, rabbitmqBackendConfig_);
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      mongodbBackendConfig_ = Collections.unmodifiableList(mongodbBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000010);
    }
    BackendCfg$BackendConfig$Python._access$4402(result, mongodbBackendConfig_);
    // no bitField0_ in the message
    onBuilt();
    return result;
  }

  public BackendCfg$BackendConfig$Python$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendConfig$Python) {
      return mergeFrom((BackendCfg$BackendConfig$Python) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendConfig$Python$Builder mergeFrom(BackendCfg$BackendConfig$Python other) {
    if (other == BackendCfg$BackendConfig$Python.getDefaultInstance()) return this;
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
    if (!other.getRabbitmqBackendConfigList().isEmpty()) {
      if (rabbitmqBackendConfig_.isEmpty()) {
        rabbitmqBackendConfig_ = other.getRabbitmqBackendConfigList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        ensureRabbitmqBackendConfigIsMutable();
        rabbitmqBackendConfig_.addAll(other.getRabbitmqBackendConfigList());
      }
      onChanged();
    }
    if (!other.getMongodbBackendConfigList().isEmpty()) {
      if (mongodbBackendConfig_.isEmpty()) {
        mongodbBackendConfig_ = other.getMongodbBackendConfigList();
        bitField0_ = (bitField0_ & ~0x00000010);
      } else {
        ensureMongodbBackendConfigIsMutable();
        mongodbBackendConfig_.addAll(other.getMongodbBackendConfigList());
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendConfig$Python$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendConfig$Python parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendConfig$Python.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendConfig$Python) e.getUnfinishedMessage();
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
  public BackendCfg$BackendConfig$Python$Builder setDbBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addDbBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addDbBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addAllDbBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureDbBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, dbBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder clearDbBackendConfig() {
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
  public BackendCfg$BackendConfig$Python$Builder setCacheBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addCacheBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addCacheBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addAllCacheBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureCacheBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, cacheBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder clearCacheBackendConfig() {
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
  public BackendCfg$BackendConfig$Python$Builder setHttpBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addHttpBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addHttpBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addAllHttpBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureHttpBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, httpBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder clearHttpBackendConfig() {
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    onChanged();
    return this;
  }

  private List<BackendCfg$BackendRule> rabbitmqBackendConfig_ = Collections.emptyList();
  private void ensureRabbitmqBackendConfigIsMutable() {
    if (!((bitField0_ & 0x00000008) == 0x00000008)) {
      rabbitmqBackendConfig_ = new ArrayList<BackendCfg$BackendRule>(rabbitmqBackendConfig_);
      bitField0_ |= 0x00000008;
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
  public BackendCfg$BackendConfig$Python$Builder setRabbitmqBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRabbitmqBackendConfigIsMutable();
    rabbitmqBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addRabbitmqBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRabbitmqBackendConfigIsMutable();
    rabbitmqBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addRabbitmqBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureRabbitmqBackendConfigIsMutable();
    rabbitmqBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addAllRabbitmqBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureRabbitmqBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, rabbitmqBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder clearRabbitmqBackendConfig() {
    rabbitmqBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000008);
    onChanged();
    return this;
  }

  private List<BackendCfg$BackendRule> mongodbBackendConfig_ = Collections.emptyList();
  private void ensureMongodbBackendConfigIsMutable() {
    if (!((bitField0_ & 0x00000010) == 0x00000010)) {
      mongodbBackendConfig_ = new ArrayList<BackendCfg$BackendRule>(mongodbBackendConfig_);
      bitField0_ |= 0x00000010;
    }
  }
  public List<BackendCfg$BackendRule> getMongodbBackendConfigList() {
    return Collections.unmodifiableList(mongodbBackendConfig_);
  }
  public int getMongodbBackendConfigCount() {
    return mongodbBackendConfig_.size();
  }
  public BackendCfg$BackendRule getMongodbBackendConfig(int index) {
    return mongodbBackendConfig_.get(index);
  }
  public List<? extends BackendCfg$BackendRuleOrBuilder> getMongodbBackendConfigOrBuilderList() {
    return Collections.unmodifiableList(mongodbBackendConfig_);
  }
  public BackendCfg$BackendRuleOrBuilder getMongodbBackendConfigOrBuilder(int index) {
    return mongodbBackendConfig_.get(index);
  }
  public BackendCfg$BackendConfig$Python$Builder setMongodbBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMongodbBackendConfigIsMutable();
    mongodbBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addMongodbBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMongodbBackendConfigIsMutable();
    mongodbBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addMongodbBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureMongodbBackendConfigIsMutable();
    mongodbBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder addAllMongodbBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureMongodbBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, mongodbBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Python$Builder clearMongodbBackendConfig() {
    mongodbBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000010);
    onChanged();
    return this;
  }

}
