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

public final class BackendCfg$BackendConfig$NodeJS$Builder extends GeneratedMessage.Builder<BackendCfg$BackendConfig$NodeJS$Builder> implements BackendCfg$BackendConfig$NodeJSOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendConfigNodeJSDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendConfigNodeJSFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$NodeJS.class, BackendCfg$BackendConfig$NodeJS$Builder.class);
  }

  BackendCfg$BackendConfig$NodeJS$Builder() {
  }

  BackendCfg$BackendConfig$NodeJS$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendConfig$NodeJS$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendConfig$NodeJS$Builder create() {
    return new BackendCfg$BackendConfig$NodeJS$Builder();
  }

  public BackendCfg$BackendConfig$NodeJS$Builder clear() {
    super.clear();
    dbBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000001);
    cacheBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000002);
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public BackendCfg$BackendConfig$NodeJS$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendConfigNodeJSDescriptor();
  }

  public BackendCfg$BackendConfig$NodeJS getDefaultInstanceForType() {
    return BackendCfg$BackendConfig$NodeJS.getDefaultInstance();
  }

  public BackendCfg$BackendConfig$NodeJS build() {
    BackendCfg$BackendConfig$NodeJS result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendConfig$NodeJS buildPartial() {
    BackendCfg$BackendConfig$NodeJS result = new BackendCfg$BackendConfig$NodeJS(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      dbBackendConfig_ = Collections.unmodifiableList(dbBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    BackendCfg$BackendConfig$NodeJS.setDbBackendConfigList(result, dbBackendConfig_);
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      cacheBackendConfig_ = Collections.unmodifiableList(cacheBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    BackendCfg$BackendConfig$NodeJS.setCacheBackendConfigList(result, cacheBackendConfig_);
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      httpBackendConfig_ = Collections.unmodifiableList(httpBackendConfig_);
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    BackendCfg$BackendConfig$NodeJS.setHttpBackendConfigList(result, httpBackendConfig_);
    // no bitField0_ in the message
    onBuilt();
    return result;
  }

  public BackendCfg$BackendConfig$NodeJS$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendConfig$NodeJS) {
      return mergeFrom((BackendCfg$BackendConfig$NodeJS) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendConfig$NodeJS$Builder mergeFrom(BackendCfg$BackendConfig$NodeJS other) {
    if (other == BackendCfg$BackendConfig$NodeJS.getDefaultInstance()) return this;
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

  public BackendCfg$BackendConfig$NodeJS$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendConfig$NodeJS parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendConfig$NodeJS.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendConfig$NodeJS) e.getUnfinishedMessage();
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
  public BackendCfg$BackendConfig$NodeJS$Builder setDbBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder addDbBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder addDbBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureDbBackendConfigIsMutable();
    dbBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder addAllDbBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureDbBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, dbBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder clearDbBackendConfig() {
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
  public BackendCfg$BackendConfig$NodeJS$Builder setCacheBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder addCacheBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder addCacheBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureCacheBackendConfigIsMutable();
    cacheBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder addAllCacheBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureCacheBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, cacheBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder clearCacheBackendConfig() {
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
  public BackendCfg$BackendConfig$NodeJS$Builder setHttpBackendConfig(int index, BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.set(index, value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder addHttpBackendConfig(BackendCfg$BackendRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(value);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder addHttpBackendConfig(BackendCfg$BackendRule$Builder builderForValue) {
    ensureHttpBackendConfigIsMutable();
    httpBackendConfig_.add(builderForValue.build());
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder addAllHttpBackendConfig(Iterable<? extends BackendCfg$BackendRule> values) {
    ensureHttpBackendConfigIsMutable();
    GeneratedMessage.Builder.addAll(values, httpBackendConfig_);
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJS$Builder clearHttpBackendConfig() {
    httpBackendConfig_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    onChanged();
    return this;
  }

}
