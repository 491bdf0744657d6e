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

public final class BackendCfg$BackendConfig$Builder extends GeneratedMessage.Builder<BackendCfg$BackendConfig$Builder> implements BackendCfg$BackendConfigOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendConfigDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendConfigFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendConfig.class, BackendCfg$BackendConfig$Builder.class);
  }

  BackendCfg$BackendConfig$Builder() {
  }

  BackendCfg$BackendConfig$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendConfig$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendConfig$Builder create() {
    return new BackendCfg$BackendConfig$Builder();
  }

  public BackendCfg$BackendConfig$Builder clear() {
    super.clear();
    phpDefinition_ = BackendCfg$BackendConfig$PHP.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    nodejsDefinition_ = BackendCfg$BackendConfig$NodeJS.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    pythonDefinition_ = BackendCfg$BackendConfig$Python.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    nativeSDKDefinition_ = BackendCfg$BackendConfig$NativeSDK.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    nativeDynamicDefinition_ = BackendCfg$BackendConfig$NativeDynamic.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000010);
    nativeWebServerDefinition_ = BackendCfg$BackendConfig$NativeWebServer.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  public BackendCfg$BackendConfig$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendConfigDescriptor();
  }

  public BackendCfg$BackendConfig getDefaultInstanceForType() {
    return BackendCfg$BackendConfig.getDefaultInstance();
  }

  public BackendCfg$BackendConfig build() {
    BackendCfg$BackendConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendConfig buildPartial() {
    BackendCfg$BackendConfig result = new BackendCfg$BackendConfig(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendConfig._access$9502(result, phpDefinition_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendConfig._access$9602(result, nodejsDefinition_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendConfig._access$9702(result, pythonDefinition_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendConfig._access$9802(result, nativeSDKDefinition_);
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    BackendCfg$BackendConfig._access$9902(result, nativeDynamicDefinition_);
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    BackendCfg$BackendConfig._access$10002(result, nativeWebServerDefinition_);
    BackendCfg$BackendConfig._access$10102(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendConfig$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendConfig) {
      return mergeFrom((BackendCfg$BackendConfig) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendConfig$Builder mergeFrom(BackendCfg$BackendConfig other) {
    if (other == BackendCfg$BackendConfig.getDefaultInstance()) return this;
    if (other.hasPhpDefinition()) {
      mergePhpDefinition(other.getPhpDefinition());
    }
    if (other.hasNodejsDefinition()) {
      mergeNodejsDefinition(other.getNodejsDefinition());
    }
    if (other.hasPythonDefinition()) {
      mergePythonDefinition(other.getPythonDefinition());
    }
    if (other.hasNativeSDKDefinition()) {
      mergeNativeSDKDefinition(other.getNativeSDKDefinition());
    }
    if (other.hasNativeDynamicDefinition()) {
      mergeNativeDynamicDefinition(other.getNativeDynamicDefinition());
    }
    if (other.hasNativeWebServerDefinition()) {
      mergeNativeWebServerDefinition(other.getNativeWebServerDefinition());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendConfig$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendConfig parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendConfig.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendConfig) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private BackendCfg$BackendConfig$PHP phpDefinition_ = BackendCfg$BackendConfig$PHP.getDefaultInstance();
  public boolean hasPhpDefinition() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public BackendCfg$BackendConfig$PHP getPhpDefinition() {
    return phpDefinition_;
  }
  public BackendCfg$BackendConfig$Builder setPhpDefinition(BackendCfg$BackendConfig$PHP value) {
    if (value == null) {
      throw new NullPointerException();
    }
    phpDefinition_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder setPhpDefinition(BackendCfg$BackendConfig$PHP$Builder builderForValue) {
    phpDefinition_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder mergePhpDefinition(BackendCfg$BackendConfig$PHP value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && phpDefinition_ != BackendCfg$BackendConfig$PHP.getDefaultInstance()) {
      phpDefinition_ = BackendCfg$BackendConfig$PHP.newBuilder(phpDefinition_).mergeFrom(value).buildPartial();
    } else {
      phpDefinition_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PHPOrBuilder getPhpDefinitionOrBuilder() {
    return phpDefinition_;
  }
  public BackendCfg$BackendConfig$Builder clearPhpDefinition() {
    bitField0_ = (bitField0_ & ~0x00000001);
    phpDefinition_ = BackendCfg$BackendConfig$PHP.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendConfig$NodeJS nodejsDefinition_ = BackendCfg$BackendConfig$NodeJS.getDefaultInstance();
  public boolean hasNodejsDefinition() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public BackendCfg$BackendConfig$NodeJS getNodejsDefinition() {
    return nodejsDefinition_;
  }
  public BackendCfg$BackendConfig$Builder setNodejsDefinition(BackendCfg$BackendConfig$NodeJS value) {
    if (value == null) {
      throw new NullPointerException();
    }
    nodejsDefinition_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder setNodejsDefinition(BackendCfg$BackendConfig$NodeJS$Builder builderForValue) {
    nodejsDefinition_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder mergeNodejsDefinition(BackendCfg$BackendConfig$NodeJS value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && nodejsDefinition_ != BackendCfg$BackendConfig$NodeJS.getDefaultInstance()) {
      nodejsDefinition_ = BackendCfg$BackendConfig$NodeJS.newBuilder(nodejsDefinition_).mergeFrom(value).buildPartial();
    } else {
      nodejsDefinition_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NodeJSOrBuilder getNodejsDefinitionOrBuilder() {
    return nodejsDefinition_;
  }
  public BackendCfg$BackendConfig$Builder clearNodejsDefinition() {
    bitField0_ = (bitField0_ & ~0x00000002);
    nodejsDefinition_ = BackendCfg$BackendConfig$NodeJS.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendConfig$Python pythonDefinition_ = BackendCfg$BackendConfig$Python.getDefaultInstance();
  public boolean hasPythonDefinition() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public BackendCfg$BackendConfig$Python getPythonDefinition() {
    return pythonDefinition_;
  }
  public BackendCfg$BackendConfig$Builder setPythonDefinition(BackendCfg$BackendConfig$Python value) {
    if (value == null) {
      throw new NullPointerException();
    }
    pythonDefinition_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder setPythonDefinition(BackendCfg$BackendConfig$Python$Builder builderForValue) {
    pythonDefinition_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder mergePythonDefinition(BackendCfg$BackendConfig$Python value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && pythonDefinition_ != BackendCfg$BackendConfig$Python.getDefaultInstance()) {
      pythonDefinition_ = BackendCfg$BackendConfig$Python.newBuilder(pythonDefinition_).mergeFrom(value).buildPartial();
    } else {
      pythonDefinition_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$PythonOrBuilder getPythonDefinitionOrBuilder() {
    return pythonDefinition_;
  }
  public BackendCfg$BackendConfig$Builder clearPythonDefinition() {
    bitField0_ = (bitField0_ & ~0x00000004);
    pythonDefinition_ = BackendCfg$BackendConfig$Python.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendConfig$NativeSDK nativeSDKDefinition_ = BackendCfg$BackendConfig$NativeSDK.getDefaultInstance();
  public boolean hasNativeSDKDefinition() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public BackendCfg$BackendConfig$NativeSDK getNativeSDKDefinition() {
    return nativeSDKDefinition_;
  }
  public BackendCfg$BackendConfig$Builder setNativeSDKDefinition(BackendCfg$BackendConfig$NativeSDK value) {
    if (value == null) {
      throw new NullPointerException();
    }
    nativeSDKDefinition_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder setNativeSDKDefinition(BackendCfg$BackendConfig$NativeSDK$Builder builderForValue) {
    nativeSDKDefinition_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder mergeNativeSDKDefinition(BackendCfg$BackendConfig$NativeSDK value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && nativeSDKDefinition_ != BackendCfg$BackendConfig$NativeSDK.getDefaultInstance()) {
      nativeSDKDefinition_ = BackendCfg$BackendConfig$NativeSDK.newBuilder(nativeSDKDefinition_).mergeFrom(value).buildPartial();
    } else {
      nativeSDKDefinition_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeSDKOrBuilder getNativeSDKDefinitionOrBuilder() {
    return nativeSDKDefinition_;
  }
  public BackendCfg$BackendConfig$Builder clearNativeSDKDefinition() {
    bitField0_ = (bitField0_ & ~0x00000008);
    nativeSDKDefinition_ = BackendCfg$BackendConfig$NativeSDK.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendConfig$NativeDynamic nativeDynamicDefinition_ = BackendCfg$BackendConfig$NativeDynamic.getDefaultInstance();
  public boolean hasNativeDynamicDefinition() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public BackendCfg$BackendConfig$NativeDynamic getNativeDynamicDefinition() {
    return nativeDynamicDefinition_;
  }
  public BackendCfg$BackendConfig$Builder setNativeDynamicDefinition(BackendCfg$BackendConfig$NativeDynamic value) {
    if (value == null) {
      throw new NullPointerException();
    }
    nativeDynamicDefinition_ = value;
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder setNativeDynamicDefinition(BackendCfg$BackendConfig$NativeDynamic$Builder builderForValue) {
    nativeDynamicDefinition_ = builderForValue.build();
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder mergeNativeDynamicDefinition(BackendCfg$BackendConfig$NativeDynamic value) {
    if (((bitField0_ & 0x00000010) == 0x00000010) && nativeDynamicDefinition_ != BackendCfg$BackendConfig$NativeDynamic.getDefaultInstance()) {
      nativeDynamicDefinition_ = BackendCfg$BackendConfig$NativeDynamic.newBuilder(nativeDynamicDefinition_).mergeFrom(value).buildPartial();
    } else {
      nativeDynamicDefinition_ = value;
    }
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeDynamicOrBuilder getNativeDynamicDefinitionOrBuilder() {
    return nativeDynamicDefinition_;
  }
  public BackendCfg$BackendConfig$Builder clearNativeDynamicDefinition() {
    bitField0_ = (bitField0_ & ~0x00000010);
    nativeDynamicDefinition_ = BackendCfg$BackendConfig$NativeDynamic.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendConfig$NativeWebServer nativeWebServerDefinition_ = BackendCfg$BackendConfig$NativeWebServer.getDefaultInstance();
  public boolean hasNativeWebServerDefinition() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public BackendCfg$BackendConfig$NativeWebServer getNativeWebServerDefinition() {
    return nativeWebServerDefinition_;
  }
  public BackendCfg$BackendConfig$Builder setNativeWebServerDefinition(BackendCfg$BackendConfig$NativeWebServer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    nativeWebServerDefinition_ = value;
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder setNativeWebServerDefinition(BackendCfg$BackendConfig$NativeWebServer$Builder builderForValue) {
    nativeWebServerDefinition_ = builderForValue.build();
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$Builder mergeNativeWebServerDefinition(BackendCfg$BackendConfig$NativeWebServer value) {
    if (((bitField0_ & 0x00000020) == 0x00000020) && nativeWebServerDefinition_ != BackendCfg$BackendConfig$NativeWebServer.getDefaultInstance()) {
      nativeWebServerDefinition_ = BackendCfg$BackendConfig$NativeWebServer.newBuilder(nativeWebServerDefinition_).mergeFrom(value).buildPartial();
    } else {
      nativeWebServerDefinition_ = value;
    }
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendConfig$NativeWebServerOrBuilder getNativeWebServerDefinitionOrBuilder() {
    return nativeWebServerDefinition_;
  }
  public BackendCfg$BackendConfig$Builder clearNativeWebServerDefinition() {
    bitField0_ = (bitField0_ & ~0x00000020);
    nativeWebServerDefinition_ = BackendCfg$BackendConfig$NativeWebServer.getDefaultInstance();
    onChanged();
    return this;
  }

}
