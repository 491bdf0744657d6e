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

public final class BackendCfg$BackendConfig$NativeWebServer$Builder extends GeneratedMessage.Builder<BackendCfg$BackendConfig$NativeWebServer$Builder> implements BackendCfg$BackendConfig$NativeWebServerOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendConfigNativeWebServerDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendConfigNativeWebServerFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$NativeWebServer.class, BackendCfg$BackendConfig$NativeWebServer$Builder.class);
  }

  BackendCfg$BackendConfig$NativeWebServer$Builder() {
  }

  BackendCfg$BackendConfig$NativeWebServer$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendConfig$NativeWebServer$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendConfig$NativeWebServer$Builder create() {
    return new BackendCfg$BackendConfig$NativeWebServer$Builder();
  }

  public BackendCfg$BackendConfig$NativeWebServer$Builder clear() {
    super.clear();
    dbBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000001);
    cacheBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    moduleBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public BackendCfg$BackendConfig$NativeWebServer$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendConfigNativeWebServerDescriptor();
  }

  public BackendCfg$BackendConfig$NativeWebServer getDefaultInstanceForType() {
    return BackendCfg$BackendConfig$NativeWebServer.getDefaultInstance();
  }

  public BackendCfg$BackendConfig$NativeWebServer build() {
    BackendCfg$BackendConfig$NativeWebServer result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendConfig$NativeWebServer buildPartial() {
    BackendCfg$BackendConfig$NativeWebServer result = new BackendCfg$BackendConfig$NativeWebServer(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      dbBackendConfig_ = Collections.unmodifiableList(dbBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    BackendCfg$BackendConfig$NativeWebServer._access$8302(result, dbBackendConfig_);
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      cacheBackendConfig_ = Collections.unmodifiableList(cacheBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    BackendCfg$BackendConfig$NativeWebServer._access$8402(result, cacheBackendConfig_);
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      httpBackendConfig_ = Collections.unmodifiableList(httpBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    BackendCfg$BackendConfig$NativeWebServer._access$8502(result, httpBackendConfig_);
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      moduleBackendConfig_ = Collections.unmodifiableList(moduleBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000008);
    }
    BackendCfg$BackendConfig$NativeWebServer._access$8602(result, moduleBackendConfig_);
    // no bitField0_ in the message
    onBuilt();
    return result;
  }

  public BackendCfg$BackendConfig$NativeWebServer$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendConfig$NativeWebServer) {
      return mergeFrom((BackendCfg$BackendConfig$NativeWebServer) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendConfig$NativeWebServer$Builder mergeFrom(BackendCfg$BackendConfig$NativeWebServer other) {
    if (other == BackendCfg$BackendConfig$NativeWebServer.getDefaultInstance()) return this;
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
    if (!other.getModuleBackendConfigList().isEmpty()) {
      if (moduleBackendConfig_.isEmpty()) {
        moduleBackendConfig_ = other.getModuleBackendConfigList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        ensureModuleBackendConfigIsMutable();
        moduleBackendConfig_.addAll(other.getModuleBackendConfigList());
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendConfig$NativeWebServer$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendConfig$NativeWebServer parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendConfig$NativeWebServer.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendConfig$NativeWebServer) e.getUnfinishedMessage();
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
  public BackendCfg$BackendConfig$NativeWebServer$Builder setDbBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addDbBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addDbBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addAllDbBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureDbBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, dbBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder clearDbBackendConfig() {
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
  public BackendCfg$BackendConfig$NativeWebServer$Builder setCacheBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addCacheBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addCacheBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addAllCacheBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureCacheBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, cacheBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder clearCacheBackendConfig() {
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
  public BackendCfg$BackendConfig$NativeWebServer$Builder setHttpBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addHttpBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addHttpBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addAllHttpBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureHttpBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, httpBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder clearHttpBackendConfig() {
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    onChanged();
    return this;
  }

  private List<BackendCfg$BackendRule> moduleBackendConfig_ = Collections.emptyList();
  private void ensureModuleBackendConfigIsMutable() {
    if (!((bitField0_ & 0x00000008) == 0x00000008)) {
      moduleBackendConfig_ = new ArrayList<BackendCfg$BackendRule>(moduleBackendConfig_);
      bitField0_ |= 0x00000008;
    }
  }
  public List<BackendCfg$BackendRule> getModuleBackendConfigList() {
    return Collections.unmodifiableList(moduleBackendConfig_);
  }
  public int getModuleBackendConfigCount() {
    return moduleBackendConfig_.size();
  }
  public BackendCfg$BackendRule getModuleBackendConfig(int index) {
    return moduleBackendConfig_.get(index);
  }
  public List<? extends BackendCfg$BackendRuleOrBuilder> getModuleBackendConfigOrBuilderList() {
    return Collections.unmodifiableList(moduleBackendConfig_);
  }
  public BackendCfg$BackendRuleOrBuilder getModuleBackendConfigOrBuilder(int index) {
    return moduleBackendConfig_.get(index);
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder setModuleBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureModuleBackendConfigIsMutable();
    moduleBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addModuleBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureModuleBackendConfigIsMutable();
    moduleBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addModuleBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureModuleBackendConfigIsMutable();
    moduleBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder addAllModuleBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureModuleBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, moduleBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServer$Builder clearModuleBackendConfig() {
    moduleBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000008);
    onChanged();
    return this;
  }

}
