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

public final class BackendCfg$BackendNamingRule$HTTP$Builder extends GeneratedMessage.Builder<BackendCfg$BackendNamingRule$HTTP$Builder> implements BackendCfg$BackendNamingRule$HTTPOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendNamingRuleHTTPDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendNamingRuleHTTPFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$HTTP.class, BackendCfg$BackendNamingRule$HTTP$Builder.class);
  }

  BackendCfg$BackendNamingRule$HTTP$Builder() {
  }

  BackendCfg$BackendNamingRule$HTTP$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendNamingRule$HTTP$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendNamingRule$HTTP$Builder create() {
    return new BackendCfg$BackendNamingRule$HTTP$Builder();
  }

  public BackendCfg$BackendNamingRule$HTTP$Builder clear() {
    super.clear();
    host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    url_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    queryString_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public BackendCfg$BackendNamingRule$HTTP$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendNamingRuleHTTPDescriptor();
  }

  public BackendCfg$BackendNamingRule$HTTP getDefaultInstanceForType() {
    return BackendCfg$BackendNamingRule$HTTP.getDefaultInstance();
  }

  public BackendCfg$BackendNamingRule$HTTP build() {
    BackendCfg$BackendNamingRule$HTTP result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendNamingRule$HTTP buildPartial() {
    BackendCfg$BackendNamingRule$HTTP result = new BackendCfg$BackendNamingRule$HTTP(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendNamingRule$HTTP._access$24602(result, host_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendNamingRule$HTTP._access$24702(result, port_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendNamingRule$HTTP._access$24802(result, url_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendNamingRule$HTTP._access$24902(result, queryString_);
    BackendCfg$BackendNamingRule$HTTP._access$25002(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendNamingRule$HTTP$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendNamingRule$HTTP) {
      return mergeFrom((BackendCfg$BackendNamingRule$HTTP) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendNamingRule$HTTP$Builder mergeFrom(BackendCfg$BackendNamingRule$HTTP other) {
    if (other == BackendCfg$BackendNamingRule$HTTP.getDefaultInstance()) return this;
    if (other.hasHost()) {
      mergeHost(other.getHost());
    }
    if (other.hasPort()) {
      mergePort(other.getPort());
    }
    if (other.hasUrl()) {
      mergeUrl(other.getUrl());
    }
    if (other.hasQueryString()) {
      mergeQueryString(other.getQueryString());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendNamingRule$HTTP$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendNamingRule$HTTP parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendNamingRule$HTTP.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendNamingRule$HTTP) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$ExpressionNode host_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasHost() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ExpressionNode getHost() {
    return host_;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder setHost(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    host_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder setHost(Instrumentation$ExpressionNode$Builder builderForValue) {
    host_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder mergeHost(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && host_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      host_ = Instrumentation$ExpressionNode.newBuilder(host_).mergeFrom(value).buildPartial();
    } else {
      host_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder() {
    return host_;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder clearHost() {
    bitField0_ = (bitField0_ & ~0x00000001);
    host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode port_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasPort() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getPort() {
    return port_;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder setPort(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    port_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder setPort(Instrumentation$ExpressionNode$Builder builderForValue) {
    port_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder mergePort(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && port_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      port_ = Instrumentation$ExpressionNode.newBuilder(port_).mergeFrom(value).buildPartial();
    } else {
      port_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder() {
    return port_;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder clearPort() {
    bitField0_ = (bitField0_ & ~0x00000002);
    port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode url_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$ExpressionNode getUrl() {
    return url_;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder setUrl(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder setUrl(Instrumentation$ExpressionNode$Builder builderForValue) {
    url_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder mergeUrl(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && url_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      url_ = Instrumentation$ExpressionNode.newBuilder(url_).mergeFrom(value).buildPartial();
    } else {
      url_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getUrlOrBuilder() {
    return url_;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder clearUrl() {
    bitField0_ = (bitField0_ & ~0x00000004);
    url_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode queryString_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasQueryString() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Instrumentation$ExpressionNode getQueryString() {
    return queryString_;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder setQueryString(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    queryString_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder setQueryString(Instrumentation$ExpressionNode$Builder builderForValue) {
    queryString_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder mergeQueryString(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && queryString_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      queryString_ = Instrumentation$ExpressionNode.newBuilder(queryString_).mergeFrom(value).buildPartial();
    } else {
      queryString_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getQueryStringOrBuilder() {
    return queryString_;
  }
  public BackendCfg$BackendNamingRule$HTTP$Builder clearQueryString() {
    bitField0_ = (bitField0_ & ~0x00000008);
    queryString_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
