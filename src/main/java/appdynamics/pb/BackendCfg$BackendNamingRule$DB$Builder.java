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

public final class BackendCfg$BackendNamingRule$DB$Builder extends GeneratedMessage.Builder<BackendCfg$BackendNamingRule$DB$Builder> implements BackendCfg$BackendNamingRule$DBOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendNamingRuleDBDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendNamingRuleDBFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$DB.class, BackendCfg$BackendNamingRule$DB$Builder.class);
  }

  BackendCfg$BackendNamingRule$DB$Builder() {
  }

  BackendCfg$BackendNamingRule$DB$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendNamingRule$DB$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendNamingRule$DB$Builder create() {
    return new BackendCfg$BackendNamingRule$DB$Builder();
  }

  public BackendCfg$BackendNamingRule$DB$Builder clear() {
    super.clear();
    url_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    database_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    version_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000010);
    vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  public BackendCfg$BackendNamingRule$DB$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendNamingRuleDBDescriptor();
  }

  public BackendCfg$BackendNamingRule$DB getDefaultInstanceForType() {
    return BackendCfg$BackendNamingRule$DB.getDefaultInstance();
  }

  public BackendCfg$BackendNamingRule$DB build() {
    BackendCfg$BackendNamingRule$DB result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendNamingRule$DB buildPartial() {
    BackendCfg$BackendNamingRule$DB result = new BackendCfg$BackendNamingRule$DB(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendNamingRule$DB._access$22202(result, url_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendNamingRule$DB._access$22302(result, host_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendNamingRule$DB._access$22402(result, port_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendNamingRule$DB._access$22502(result, database_);
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    BackendCfg$BackendNamingRule$DB._access$22602(result, version_);
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    BackendCfg$BackendNamingRule$DB._access$22702(result, vendor_);
    BackendCfg$BackendNamingRule$DB._access$22802(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendNamingRule$DB$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendNamingRule$DB) {
      return mergeFrom((BackendCfg$BackendNamingRule$DB) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendNamingRule$DB$Builder mergeFrom(BackendCfg$BackendNamingRule$DB other) {
    if (other == BackendCfg$BackendNamingRule$DB.getDefaultInstance()) return this;
    if (other.hasUrl()) {
      mergeUrl(other.getUrl());
    }
    if (other.hasHost()) {
      mergeHost(other.getHost());
    }
    if (other.hasPort()) {
      mergePort(other.getPort());
    }
    if (other.hasDatabase()) {
      mergeDatabase(other.getDatabase());
    }
    if (other.hasVersion()) {
      mergeVersion(other.getVersion());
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

  public BackendCfg$BackendNamingRule$DB$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendNamingRule$DB parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendNamingRule$DB.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendNamingRule$DB) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$ExpressionNode url_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ExpressionNode getUrl() {
    return url_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setUrl(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setUrl(Instrumentation$ExpressionNode$Builder builderForValue) {
    url_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder mergeUrl(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && url_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      url_ = Instrumentation$ExpressionNode.newBuilder(url_).mergeFrom(value).buildPartial();
    } else {
      url_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getUrlOrBuilder() {
    return url_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder clearUrl() {
    bitField0_ = (bitField0_ & ~0x00000001);
    url_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode host_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasHost() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getHost() {
    return host_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setHost(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    host_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setHost(Instrumentation$ExpressionNode$Builder builderForValue) {
    host_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder mergeHost(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && host_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      host_ = Instrumentation$ExpressionNode.newBuilder(host_).mergeFrom(value).buildPartial();
    } else {
      host_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder() {
    return host_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder clearHost() {
    bitField0_ = (bitField0_ & ~0x00000002);
    host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode port_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasPort() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$ExpressionNode getPort() {
    return port_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setPort(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    port_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setPort(Instrumentation$ExpressionNode$Builder builderForValue) {
    port_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder mergePort(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && port_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      port_ = Instrumentation$ExpressionNode.newBuilder(port_).mergeFrom(value).buildPartial();
    } else {
      port_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder() {
    return port_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder clearPort() {
    bitField0_ = (bitField0_ & ~0x00000004);
    port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode database_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasDatabase() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Instrumentation$ExpressionNode getDatabase() {
    return database_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setDatabase(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    database_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setDatabase(Instrumentation$ExpressionNode$Builder builderForValue) {
    database_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder mergeDatabase(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && database_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      database_ = Instrumentation$ExpressionNode.newBuilder(database_).mergeFrom(value).buildPartial();
    } else {
      database_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getDatabaseOrBuilder() {
    return database_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder clearDatabase() {
    bitField0_ = (bitField0_ & ~0x00000008);
    database_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode version_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasVersion() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public Instrumentation$ExpressionNode getVersion() {
    return version_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setVersion(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    version_ = value;
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setVersion(Instrumentation$ExpressionNode$Builder builderForValue) {
    version_ = builderForValue.build();
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder mergeVersion(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000010) == 0x00000010) && version_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      version_ = Instrumentation$ExpressionNode.newBuilder(version_).mergeFrom(value).buildPartial();
    } else {
      version_ = value;
    }
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getVersionOrBuilder() {
    return version_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder clearVersion() {
    bitField0_ = (bitField0_ & ~0x00000010);
    version_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasVendor() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public Instrumentation$ExpressionNode getVendor() {
    return vendor_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setVendor(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vendor_ = value;
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder setVendor(Instrumentation$ExpressionNode$Builder builderForValue) {
    vendor_ = builderForValue.build();
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$DB$Builder mergeVendor(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000020) == 0x00000020) && vendor_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      vendor_ = Instrumentation$ExpressionNode.newBuilder(vendor_).mergeFrom(value).buildPartial();
    } else {
      vendor_ = value;
    }
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getVendorOrBuilder() {
    return vendor_;
  }
  public BackendCfg$BackendNamingRule$DB$Builder clearVendor() {
    bitField0_ = (bitField0_ & ~0x00000020);
    vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
