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

public final class BackendCfg$BackendConfig$NativeDynamic$Builder extends GeneratedMessage.Builder<BackendCfg$BackendConfig$NativeDynamic$Builder> implements BackendCfg$BackendConfig$NativeDynamicOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendConfigNativeDynamicDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendConfigNativeDynamicFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$NativeDynamic.class, BackendCfg$BackendConfig$NativeDynamic$Builder.class);
  }

  BackendCfg$BackendConfig$NativeDynamic$Builder() {
  }

  BackendCfg$BackendConfig$NativeDynamic$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendConfig$NativeDynamic$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendConfig$NativeDynamic$Builder create() {
    return new BackendCfg$BackendConfig$NativeDynamic$Builder();
  }

  public BackendCfg$BackendConfig$NativeDynamic$Builder clear() {
    super.clear();
    dbBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000001);
    cacheBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public BackendCfg$BackendConfig$NativeDynamic$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendConfigNativeDynamicDescriptor();
  }

  public BackendCfg$BackendConfig$NativeDynamic getDefaultInstanceForType() {
    return BackendCfg$BackendConfig$NativeDynamic.getDefaultInstance();
  }

  public BackendCfg$BackendConfig$NativeDynamic build() {
    BackendCfg$BackendConfig$NativeDynamic result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendConfig$NativeDynamic buildPartial() {
    BackendCfg$BackendConfig$NativeDynamic result = new BackendCfg$BackendConfig$NativeDynamic(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      dbBackendConfig_ = Collections.unmodifiableList(dbBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    BackendCfg$BackendConfig$NativeDynamic._access$7002(result, dbBackendConfig_);
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      cacheBackendConfig_ = Collections.unmodifiableList(cacheBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    BackendCfg$BackendConfig$NativeDynamic._access$7102(result, cacheBackendConfig_);
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      httpBackendConfig_ = Collections.unmodifiableList(httpBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    BackendCfg$BackendConfig$NativeDynamic._access$7202(result, httpBackendConfig_);
    // no bitField0_ in the message
    onBuilt();
    return result;
  }

  public BackendCfg$BackendConfig$NativeDynamic$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendConfig$NativeDynamic) {
      return mergeFrom((BackendCfg$BackendConfig$NativeDynamic) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendConfig$NativeDynamic$Builder mergeFrom(BackendCfg$BackendConfig$NativeDynamic other) {
    if (other == BackendCfg$BackendConfig$NativeDynamic.getDefaultInstance()) return this;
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
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendConfig$NativeDynamic$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendConfig$NativeDynamic parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendConfig$NativeDynamic.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendConfig$NativeDynamic) e.getUnfinishedMessage();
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
  public BackendCfg$BackendConfig$NativeDynamic$Builder setDbBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder addDbBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder addDbBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder addAllDbBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureDbBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, dbBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder clearDbBackendConfig() {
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
  public BackendCfg$BackendConfig$NativeDynamic$Builder setCacheBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder addCacheBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder addCacheBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder addAllCacheBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureCacheBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, cacheBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder clearCacheBackendConfig() {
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
  public BackendCfg$BackendConfig$NativeDynamic$Builder setHttpBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder addHttpBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder addHttpBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder addAllHttpBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureHttpBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, httpBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamic$Builder clearHttpBackendConfig() {
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    onChanged();
    return this;
  }

}
