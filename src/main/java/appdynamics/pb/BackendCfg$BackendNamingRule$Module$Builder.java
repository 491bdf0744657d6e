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

public final class BackendCfg$BackendNamingRule$Module$Builder extends GeneratedMessage.Builder<BackendCfg$BackendNamingRule$Module$Builder> implements BackendCfg$BackendNamingRule$ModuleOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendNamingRuleModuleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendNamingRuleModuleFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$Module.class, BackendCfg$BackendNamingRule$Module$Builder.class);
  }

  BackendCfg$BackendNamingRule$Module$Builder() {
  }

  BackendCfg$BackendNamingRule$Module$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendNamingRule$Module$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendNamingRule$Module$Builder create() {
    return new BackendCfg$BackendNamingRule$Module$Builder();
  }

  public BackendCfg$BackendNamingRule$Module$Builder clear() {
    super.clear();
    name_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    version_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public BackendCfg$BackendNamingRule$Module$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendNamingRuleModuleDescriptor();
  }

  public BackendCfg$BackendNamingRule$Module getDefaultInstanceForType() {
    return BackendCfg$BackendNamingRule$Module.getDefaultInstance();
  }

  public BackendCfg$BackendNamingRule$Module build() {
    BackendCfg$BackendNamingRule$Module result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendNamingRule$Module buildPartial() {
    BackendCfg$BackendNamingRule$Module result = new BackendCfg$BackendNamingRule$Module(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendNamingRule$Module._access$28302(result, name_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendNamingRule$Module._access$28402(result, version_);
    BackendCfg$BackendNamingRule$Module._access$28502(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendNamingRule$Module$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendNamingRule$Module) {
      return mergeFrom((BackendCfg$BackendNamingRule$Module) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendNamingRule$Module$Builder mergeFrom(BackendCfg$BackendNamingRule$Module other) {
    if (other == BackendCfg$BackendNamingRule$Module.getDefaultInstance()) return this;
    if (other.hasName()) {
      mergeName(other.getName());
    }
    if (other.hasVersion()) {
      mergeVersion(other.getVersion());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendNamingRule$Module$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendNamingRule$Module parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendNamingRule$Module.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendNamingRule$Module) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$ExpressionNode name_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ExpressionNode getName() {
    return name_;
  }
  public BackendCfg$BackendNamingRule$Module$Builder setName(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Module$Builder setName(Instrumentation$ExpressionNode$Builder builderForValue) {
    name_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Module$Builder mergeName(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && name_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      name_ = Instrumentation$ExpressionNode.newBuilder(name_).mergeFrom(value).buildPartial();
    } else {
      name_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getNameOrBuilder() {
    return name_;
  }
  public BackendCfg$BackendNamingRule$Module$Builder clearName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode version_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasVersion() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getVersion() {
    return version_;
  }
  public BackendCfg$BackendNamingRule$Module$Builder setVersion(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    version_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Module$Builder setVersion(Instrumentation$ExpressionNode$Builder builderForValue) {
    version_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Module$Builder mergeVersion(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && version_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      version_ = Instrumentation$ExpressionNode.newBuilder(version_).mergeFrom(value).buildPartial();
    } else {
      version_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getVersionOrBuilder() {
    return version_;
  }
  public BackendCfg$BackendNamingRule$Module$Builder clearVersion() {
    bitField0_ = (bitField0_ & ~0x00000002);
    version_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
