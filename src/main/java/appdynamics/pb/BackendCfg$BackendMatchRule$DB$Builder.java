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

public final class BackendCfg$BackendMatchRule$DB$Builder extends GeneratedMessage.Builder<BackendCfg$BackendMatchRule$DB$Builder> implements BackendCfg$BackendMatchRule$DBOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendMatchRuleDBDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleDBFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$DB.class, BackendCfg$BackendMatchRule$DB$Builder.class);
  }

  BackendCfg$BackendMatchRule$DB$Builder() {
  }

  BackendCfg$BackendMatchRule$DB$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendMatchRule$DB$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendMatchRule$DB$Builder create() {
    return new BackendCfg$BackendMatchRule$DB$Builder();
  }

  public BackendCfg$BackendMatchRule$DB$Builder clear() {
    super.clear();
    url_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    host_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    port_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    database_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    version_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000010);
    vendor_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  public BackendCfg$BackendMatchRule$DB$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendMatchRuleDBDescriptor();
  }

  public BackendCfg$BackendMatchRule$DB getDefaultInstanceForType() {
    return BackendCfg$BackendMatchRule$DB.getDefaultInstance();
  }

  public BackendCfg$BackendMatchRule$DB build() {
    BackendCfg$BackendMatchRule$DB result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendMatchRule$DB buildPartial() {
    BackendCfg$BackendMatchRule$DB result = new BackendCfg$BackendMatchRule$DB(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendMatchRule$DB._access$12502(result, url_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendMatchRule$DB._access$12602(result, host_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendMatchRule$DB._access$12702(result, port_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendMatchRule$DB._access$12802(result, database_);
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    BackendCfg$BackendMatchRule$DB._access$12902(result, version_);
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    BackendCfg$BackendMatchRule$DB._access$13002(result, vendor_);
    BackendCfg$BackendMatchRule$DB._access$13102(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendMatchRule$DB$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendMatchRule$DB) {
      return mergeFrom((BackendCfg$BackendMatchRule$DB) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendMatchRule$DB$Builder mergeFrom(BackendCfg$BackendMatchRule$DB other) {
    if (other == BackendCfg$BackendMatchRule$DB.getDefaultInstance()) return this;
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

  public BackendCfg$BackendMatchRule$DB$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendMatchRule$DB parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendMatchRule$DB.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendMatchRule$DB) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Common$StringMatchCondition url_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getUrl() {
    return url_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setUrl(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setUrl(Common$StringMatchCondition$Builder builderForValue) {
    url_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder mergeUrl(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && url_ != Common$StringMatchCondition.getDefaultInstance()) {
      url_ = Common$StringMatchCondition.newBuilder(url_).mergeFrom(value).buildPartial();
    } else {
      url_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getUrlOrBuilder() {
    return url_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder clearUrl() {
    bitField0_ = (bitField0_ & ~0x00000001);
    url_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition host_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasHost() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getHost() {
    return host_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setHost(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    host_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setHost(Common$StringMatchCondition$Builder builderForValue) {
    host_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder mergeHost(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && host_ != Common$StringMatchCondition.getDefaultInstance()) {
      host_ = Common$StringMatchCondition.newBuilder(host_).mergeFrom(value).buildPartial();
    } else {
      host_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getHostOrBuilder() {
    return host_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder clearHost() {
    bitField0_ = (bitField0_ & ~0x00000002);
    host_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition port_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasPort() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Common$StringMatchCondition getPort() {
    return port_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setPort(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    port_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setPort(Common$StringMatchCondition$Builder builderForValue) {
    port_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder mergePort(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && port_ != Common$StringMatchCondition.getDefaultInstance()) {
      port_ = Common$StringMatchCondition.newBuilder(port_).mergeFrom(value).buildPartial();
    } else {
      port_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getPortOrBuilder() {
    return port_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder clearPort() {
    bitField0_ = (bitField0_ & ~0x00000004);
    port_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition database_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasDatabase() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Common$StringMatchCondition getDatabase() {
    return database_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setDatabase(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    database_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setDatabase(Common$StringMatchCondition$Builder builderForValue) {
    database_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder mergeDatabase(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && database_ != Common$StringMatchCondition.getDefaultInstance()) {
      database_ = Common$StringMatchCondition.newBuilder(database_).mergeFrom(value).buildPartial();
    } else {
      database_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getDatabaseOrBuilder() {
    return database_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder clearDatabase() {
    bitField0_ = (bitField0_ & ~0x00000008);
    database_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition version_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasVersion() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public Common$StringMatchCondition getVersion() {
    return version_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setVersion(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    version_ = value;
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setVersion(Common$StringMatchCondition$Builder builderForValue) {
    version_ = builderForValue.build();
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder mergeVersion(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000010) == 0x00000010) && version_ != Common$StringMatchCondition.getDefaultInstance()) {
      version_ = Common$StringMatchCondition.newBuilder(version_).mergeFrom(value).buildPartial();
    } else {
      version_ = value;
    }
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getVersionOrBuilder() {
    return version_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder clearVersion() {
    bitField0_ = (bitField0_ & ~0x00000010);
    version_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition vendor_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasVendor() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public Common$StringMatchCondition getVendor() {
    return vendor_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setVendor(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vendor_ = value;
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder setVendor(Common$StringMatchCondition$Builder builderForValue) {
    vendor_ = builderForValue.build();
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$DB$Builder mergeVendor(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000020) == 0x00000020) && vendor_ != Common$StringMatchCondition.getDefaultInstance()) {
      vendor_ = Common$StringMatchCondition.newBuilder(vendor_).mergeFrom(value).buildPartial();
    } else {
      vendor_ = value;
    }
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getVendorOrBuilder() {
    return vendor_;
  }
  public BackendCfg$BackendMatchRule$DB$Builder clearVendor() {
    bitField0_ = (bitField0_ & ~0x00000020);
    vendor_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

}
