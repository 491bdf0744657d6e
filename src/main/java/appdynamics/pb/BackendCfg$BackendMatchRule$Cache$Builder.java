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

public final class BackendCfg$BackendMatchRule$Cache$Builder extends GeneratedMessage.Builder<BackendCfg$BackendMatchRule$Cache$Builder> implements BackendCfg$BackendMatchRule$CacheOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendMatchRuleCacheDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleCacheFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$Cache.class, BackendCfg$BackendMatchRule$Cache$Builder.class);
  }

  BackendCfg$BackendMatchRule$Cache$Builder() {
  }

  BackendCfg$BackendMatchRule$Cache$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendMatchRule$Cache$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendMatchRule$Cache$Builder create() {
    return new BackendCfg$BackendMatchRule$Cache$Builder();
  }

  public BackendCfg$BackendMatchRule$Cache$Builder clear() {
    super.clear();
    serverPool_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    vendor_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public BackendCfg$BackendMatchRule$Cache$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendMatchRuleCacheDescriptor();
  }

  public BackendCfg$BackendMatchRule$Cache getDefaultInstanceForType() {
    return BackendCfg$BackendMatchRule$Cache.getDefaultInstance();
  }

  public BackendCfg$BackendMatchRule$Cache build() {
    BackendCfg$BackendMatchRule$Cache result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendMatchRule$Cache buildPartial() {
    BackendCfg$BackendMatchRule$Cache result = new BackendCfg$BackendMatchRule$Cache(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendMatchRule$Cache.assignServerPool(result, serverPool_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendMatchRule$Cache.assignVendor(result, vendor_);
    BackendCfg$BackendMatchRule$Cache.assignBitField0(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendMatchRule$Cache$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendMatchRule$Cache) {
      return mergeFrom((BackendCfg$BackendMatchRule$Cache) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendMatchRule$Cache$Builder mergeFrom(BackendCfg$BackendMatchRule$Cache other) {
    if (other == BackendCfg$BackendMatchRule$Cache.getDefaultInstance()) return this;
    if (other.hasServerPool()) {
      mergeServerPool(other.getServerPool());
    }
    if (other.hasVendor()) {
      mergeVendor(other.getVendor());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendMatchRule$Cache$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendMatchRule$Cache parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendMatchRule$Cache.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendMatchRule$Cache) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Common$StringMatchCondition serverPool_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasServerPool() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getServerPool() {
    return serverPool_;
  }
  public BackendCfg$BackendMatchRule$Cache$Builder setServerPool(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    serverPool_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Cache$Builder setServerPool(Common$StringMatchCondition$Builder builderForValue) {
    serverPool_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Cache$Builder mergeServerPool(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && serverPool_ != Common$StringMatchCondition.getDefaultInstance()) {
      serverPool_ = Common$StringMatchCondition.newBuilder(serverPool_).mergeFrom(value).buildPartial();
    } else {
      serverPool_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getServerPoolOrBuilder() {
    return serverPool_;
  }
  public BackendCfg$BackendMatchRule$Cache$Builder clearServerPool() {
    bitField0_ = (bitField0_ & ~0x00000001);
    serverPool_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition vendor_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasVendor() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getVendor() {
    return vendor_;
  }
  public BackendCfg$BackendMatchRule$Cache$Builder setVendor(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vendor_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Cache$Builder setVendor(Common$StringMatchCondition$Builder builderForValue) {
    vendor_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Cache$Builder mergeVendor(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && vendor_ != Common$StringMatchCondition.getDefaultInstance()) {
      vendor_ = Common$StringMatchCondition.newBuilder(vendor_).mergeFrom(value).buildPartial();
    } else {
      vendor_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getVendorOrBuilder() {
    return vendor_;
  }
  public BackendCfg$BackendMatchRule$Cache$Builder clearVendor() {
    bitField0_ = (bitField0_ & ~0x00000002);
    vendor_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

}
