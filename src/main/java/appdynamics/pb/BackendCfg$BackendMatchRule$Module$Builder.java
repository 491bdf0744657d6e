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

public final class BackendCfg$BackendMatchRule$Module$Builder extends GeneratedMessage.Builder<BackendCfg$BackendMatchRule$Module$Builder> implements BackendCfg$BackendMatchRule$ModuleOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendMatchRuleModuleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleModuleFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$Module.class, BackendCfg$BackendMatchRule$Module$Builder.class);
  }

  BackendCfg$BackendMatchRule$Module$Builder() {
  }

  BackendCfg$BackendMatchRule$Module$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendMatchRule$Module$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendMatchRule$Module$Builder create() {
    return new BackendCfg$BackendMatchRule$Module$Builder();
  }

  public BackendCfg$BackendMatchRule$Module$Builder clear() {
    super.clear();
    name_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    version_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public BackendCfg$BackendMatchRule$Module$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendMatchRuleModuleDescriptor();
  }

  public BackendCfg$BackendMatchRule$Module getDefaultInstanceForType() {
    return BackendCfg$BackendMatchRule$Module.getDefaultInstance();
  }

  public BackendCfg$BackendMatchRule$Module build() {
    BackendCfg$BackendMatchRule$Module result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendMatchRule$Module buildPartial() {
    BackendCfg$BackendMatchRule$Module result = new BackendCfg$BackendMatchRule$Module(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendMatchRule$Module._access$18602(result, name_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendMatchRule$Module._access$18702(result, version_);
    BackendCfg$BackendMatchRule$Module._access$18802(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendMatchRule$Module$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendMatchRule$Module) {
      return mergeFrom((BackendCfg$BackendMatchRule$Module) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendMatchRule$Module$Builder mergeFrom(BackendCfg$BackendMatchRule$Module other) {
    if (other == BackendCfg$BackendMatchRule$Module.getDefaultInstance()) return this;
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

  public BackendCfg$BackendMatchRule$Module$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendMatchRule$Module parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendMatchRule$Module.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendMatchRule$Module) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Common$StringMatchCondition name_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getName() {
    return name_;
  }
  public BackendCfg$BackendMatchRule$Module$Builder setName(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Module$Builder setName(Common$StringMatchCondition$Builder builderForValue) {
    name_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Module$Builder mergeName(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && name_ != Common$StringMatchCondition.getDefaultInstance()) {
      name_ = Common$StringMatchCondition.newBuilder(name_).mergeFrom(value).buildPartial();
    } else {
      name_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getNameOrBuilder() {
    return name_;
  }
  public BackendCfg$BackendMatchRule$Module$Builder clearName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition version_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasVersion() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getVersion() {
    return version_;
  }
  public BackendCfg$BackendMatchRule$Module$Builder setVersion(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    version_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Module$Builder setVersion(Common$StringMatchCondition$Builder builderForValue) {
    version_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Module$Builder mergeVersion(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && version_ != Common$StringMatchCondition.getDefaultInstance()) {
      version_ = Common$StringMatchCondition.newBuilder(version_).mergeFrom(value).buildPartial();
    } else {
      version_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getVersionOrBuilder() {
    return version_;
  }
  public BackendCfg$BackendMatchRule$Module$Builder clearVersion() {
    bitField0_ = (bitField0_ & ~0x00000002);
    version_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

}
