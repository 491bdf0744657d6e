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

public final class BackendCfg$BackendMatchRule$HTTP$Builder extends GeneratedMessage.Builder<BackendCfg$BackendMatchRule$HTTP$Builder> implements BackendCfg$BackendMatchRule$HTTPOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendMatchRuleHTTPDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleHTTPFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$HTTP.class, BackendCfg$BackendMatchRule$HTTP$Builder.class);
  }

  BackendCfg$BackendMatchRule$HTTP$Builder() {
  }

  BackendCfg$BackendMatchRule$HTTP$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendMatchRule$HTTP$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendMatchRule$HTTP$Builder create() {
    return new BackendCfg$BackendMatchRule$HTTP$Builder();
  }

  public BackendCfg$BackendMatchRule$HTTP$Builder clear() {
    super.clear();
    host_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    port_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    url_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    queryString_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public BackendCfg$BackendMatchRule$HTTP$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendMatchRuleHTTPDescriptor();
  }

  public BackendCfg$BackendMatchRule$HTTP getDefaultInstanceForType() {
    return BackendCfg$BackendMatchRule$HTTP.getDefaultInstance();
  }

  public BackendCfg$BackendMatchRule$HTTP build() {
    BackendCfg$BackendMatchRule$HTTP result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendMatchRule$HTTP buildPartial() {
    BackendCfg$BackendMatchRule$HTTP result = new BackendCfg$BackendMatchRule$HTTP(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendMatchRule$HTTP._access$14902(result, host_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendMatchRule$HTTP._access$15002(result, port_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendMatchRule$HTTP._access$15102(result, url_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendMatchRule$HTTP._access$15202(result, queryString_);
    BackendCfg$BackendMatchRule$HTTP._access$15302(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendMatchRule$HTTP$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendMatchRule$HTTP) {
      return mergeFrom((BackendCfg$BackendMatchRule$HTTP) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendMatchRule$HTTP$Builder mergeFrom(BackendCfg$BackendMatchRule$HTTP other) {
    if (other == BackendCfg$BackendMatchRule$HTTP.getDefaultInstance()) return this;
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

  public BackendCfg$BackendMatchRule$HTTP$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendMatchRule$HTTP parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendMatchRule$HTTP.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendMatchRule$HTTP) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Common$StringMatchCondition host_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasHost() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getHost() {
    return host_;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder setHost(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    host_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder setHost(Common$StringMatchCondition$Builder builderForValue) {
    host_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder mergeHost(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && host_ != Common$StringMatchCondition.getDefaultInstance()) {
      host_ = Common$StringMatchCondition.newBuilder(host_).mergeFrom(value).buildPartial();
    } else {
      host_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getHostOrBuilder() {
    return host_;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder clearHost() {
    bitField0_ = (bitField0_ & ~0x00000001);
    host_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition port_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasPort() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getPort() {
    return port_;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder setPort(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    port_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder setPort(Common$StringMatchCondition$Builder builderForValue) {
    port_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder mergePort(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && port_ != Common$StringMatchCondition.getDefaultInstance()) {
      port_ = Common$StringMatchCondition.newBuilder(port_).mergeFrom(value).buildPartial();
    } else {
      port_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getPortOrBuilder() {
    return port_;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder clearPort() {
    bitField0_ = (bitField0_ & ~0x00000002);
    port_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition url_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Common$StringMatchCondition getUrl() {
    return url_;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder setUrl(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder setUrl(Common$StringMatchCondition$Builder builderForValue) {
    url_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder mergeUrl(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && url_ != Common$StringMatchCondition.getDefaultInstance()) {
      url_ = Common$StringMatchCondition.newBuilder(url_).mergeFrom(value).buildPartial();
    } else {
      url_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getUrlOrBuilder() {
    return url_;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder clearUrl() {
    bitField0_ = (bitField0_ & ~0x00000004);
    url_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition queryString_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasQueryString() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Common$StringMatchCondition getQueryString() {
    return queryString_;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder setQueryString(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    queryString_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder setQueryString(Common$StringMatchCondition$Builder builderForValue) {
    queryString_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder mergeQueryString(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && queryString_ != Common$StringMatchCondition.getDefaultInstance()) {
      queryString_ = Common$StringMatchCondition.newBuilder(queryString_).mergeFrom(value).buildPartial();
    } else {
      queryString_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getQueryStringOrBuilder() {
    return queryString_;
  }
  public BackendCfg$BackendMatchRule$HTTP$Builder clearQueryString() {
    bitField0_ = (bitField0_ & ~0x00000008);
    queryString_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

}
