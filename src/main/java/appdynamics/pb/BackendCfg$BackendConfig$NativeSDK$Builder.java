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

public final class BackendCfg$BackendConfig$NativeSDK$Builder extends GeneratedMessage.Builder<BackendCfg$BackendConfig$NativeSDK$Builder> implements BackendCfg$BackendConfig$NativeSDKOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendConfigNativeSDKDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendConfigNativeSDKFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$NativeSDK.class, BackendCfg$BackendConfig$NativeSDK$Builder.class);
  }

  BackendCfg$BackendConfig$NativeSDK$Builder() {
  }

  BackendCfg$BackendConfig$NativeSDK$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendConfig$NativeSDK$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendConfig$NativeSDK$Builder create() {
    return new BackendCfg$BackendConfig$NativeSDK$Builder();
  }

  public BackendCfg$BackendConfig$NativeSDK$Builder clear() {
    super.clear();
    dbBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000001);
    cacheBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public BackendCfg$BackendConfig$NativeSDK$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendConfigNativeSDKDescriptor();
  }

  public BackendCfg$BackendConfig$NativeSDK getDefaultInstanceForType() {
    return BackendCfg$BackendConfig$NativeSDK.getDefaultInstance();
  }

  public BackendCfg$BackendConfig$NativeSDK build() {
    BackendCfg$BackendConfig$NativeSDK result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendConfig$NativeSDK buildPartial() {
    BackendCfg$BackendConfig$NativeSDK result = new BackendCfg$BackendConfig$NativeSDK(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      dbBackendConfig_ = Collections.unmodifiableList(dbBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    BackendCfg$BackendConfig$NativeSDK._access$5702(result, dbBackendConfig_);
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      cacheBackendConfig_ = Collections.unmodifiableList(cacheBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    BackendCfg$BackendConfig$NativeSDK._access$5802(result, cacheBackendConfig_);
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      httpBackendConfig_ = Collections.unmodifiableList(httpBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    BackendCfg$BackendConfig$NativeSDK._access$5902(result, httpBackendConfig_);
    // no bitField0_ in the message
    onBuilt();
    return result;
  }

  public BackendCfg$BackendConfig$NativeSDK$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendConfig$NativeSDK) {
      return mergeFrom((BackendCfg$BackendConfig$NativeSDK) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendConfig$NativeSDK$Builder mergeFrom(BackendCfg$BackendConfig$NativeSDK other) {
    if (other == BackendCfg$BackendConfig$NativeSDK.getDefaultInstance()) return this;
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

  public BackendCfg$BackendConfig$NativeSDK$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendConfig$NativeSDK parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendConfig$NativeSDK.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendConfig$NativeSDK) e.getUnfinishedMessage();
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
  public BackendCfg$BackendConfig$NativeSDK$Builder setDbBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder addDbBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder addDbBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder addAllDbBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureDbBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, dbBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder clearDbBackendConfig() {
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
  public BackendCfg$BackendConfig$NativeSDK$Builder setCacheBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder addCacheBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder addCacheBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder addAllCacheBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureCacheBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, cacheBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder clearCacheBackendConfig() {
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
  public BackendCfg$BackendConfig$NativeSDK$Builder setHttpBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder addHttpBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder addHttpBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder addAllHttpBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureHttpBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, httpBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDK$Builder clearHttpBackendConfig() {
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    onChanged();
    return this;
  }

}
