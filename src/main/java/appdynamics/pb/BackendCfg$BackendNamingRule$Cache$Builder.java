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

public final class BackendCfg$BackendNamingRule$Cache$Builder extends GeneratedMessage.Builder<BackendCfg$BackendNamingRule$Cache$Builder> implements BackendCfg$BackendNamingRule$CacheOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendNamingRuleCacheDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendNamingRuleCacheFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$Cache.class, BackendCfg$BackendNamingRule$Cache$Builder.class);
  }

  BackendCfg$BackendNamingRule$Cache$Builder() {
  }

  BackendCfg$BackendNamingRule$Cache$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendNamingRule$Cache$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendNamingRule$Cache$Builder create() {
    return new BackendCfg$BackendNamingRule$Cache$Builder();
  }

  public BackendCfg$BackendNamingRule$Cache$Builder clear() {
    super.clear();
    serverPool_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public BackendCfg$BackendNamingRule$Cache$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendNamingRuleCacheDescriptor();
  }

  public BackendCfg$BackendNamingRule$Cache getDefaultInstanceForType() {
    return BackendCfg$BackendNamingRule$Cache.getDefaultInstance();
  }

  public BackendCfg$BackendNamingRule$Cache build() {
    BackendCfg$BackendNamingRule$Cache result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendNamingRule$Cache buildPartial() {
    BackendCfg$BackendNamingRule$Cache result = new BackendCfg$BackendNamingRule$Cache(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendNamingRule$Cache._access$23602(result, serverPool_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendNamingRule$Cache._access$23702(result, vendor_);
    BackendCfg$BackendNamingRule$Cache._access$23802(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendNamingRule$Cache$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendNamingRule$Cache) {
      return mergeFrom((BackendCfg$BackendNamingRule$Cache) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendNamingRule$Cache$Builder mergeFrom(BackendCfg$BackendNamingRule$Cache other) {
    if (other == BackendCfg$BackendNamingRule$Cache.getDefaultInstance()) return this;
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

  public BackendCfg$BackendNamingRule$Cache$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendNamingRule$Cache parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendNamingRule$Cache.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendNamingRule$Cache) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$ExpressionNode serverPool_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasServerPool() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ExpressionNode getServerPool() {
    return serverPool_;
  }
  public BackendCfg$BackendNamingRule$Cache$Builder setServerPool(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    serverPool_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Cache$Builder setServerPool(Instrumentation$ExpressionNode$Builder builderForValue) {
    serverPool_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Cache$Builder mergeServerPool(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && serverPool_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      serverPool_ = Instrumentation$ExpressionNode.newBuilder(serverPool_).mergeFrom(value).buildPartial();
    } else {
      serverPool_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getServerPoolOrBuilder() {
    return serverPool_;
  }
  public BackendCfg$BackendNamingRule$Cache$Builder clearServerPool() {
    bitField0_ = (bitField0_ & ~0x00000001);
    serverPool_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasVendor() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getVendor() {
    return vendor_;
  }
  public BackendCfg$BackendNamingRule$Cache$Builder setVendor(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vendor_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Cache$Builder setVendor(Instrumentation$ExpressionNode$Builder builderForValue) {
    vendor_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Cache$Builder mergeVendor(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && vendor_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      vendor_ = Instrumentation$ExpressionNode.newBuilder(vendor_).mergeFrom(value).buildPartial();
    } else {
      vendor_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getVendorOrBuilder() {
    return vendor_;
  }
  public BackendCfg$BackendNamingRule$Cache$Builder clearVendor() {
    bitField0_ = (bitField0_ & ~0x00000002);
    vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
