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

public final class BackendCfg$BackendMatchRule$WebService$Builder extends GeneratedMessage.Builder<BackendCfg$BackendMatchRule$WebService$Builder> implements BackendCfg$BackendMatchRule$WebServiceOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendMatchRuleWebServiceDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleWebServiceFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$WebService.class, BackendCfg$BackendMatchRule$WebService$Builder.class);
  }

  BackendCfg$BackendMatchRule$WebService$Builder() {
  }

  BackendCfg$BackendMatchRule$WebService$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendMatchRule$WebService$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendMatchRule$WebService$Builder create() {
    return new BackendCfg$BackendMatchRule$WebService$Builder();
  }

  public BackendCfg$BackendMatchRule$WebService$Builder clear() {
    super.clear();
    serviceName_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    url_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    operation_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    soapAction_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    vendor_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  public BackendCfg$BackendMatchRule$WebService$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendMatchRuleWebServiceDescriptor();
  }

  public BackendCfg$BackendMatchRule$WebService getDefaultInstanceForType() {
    return BackendCfg$BackendMatchRule$WebService.getDefaultInstance();
  }

  public BackendCfg$BackendMatchRule$WebService build() {
    BackendCfg$BackendMatchRule$WebService result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendMatchRule$WebService buildPartial() {
    BackendCfg$BackendMatchRule$WebService result = new BackendCfg$BackendMatchRule$WebService(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendMatchRule$WebService._access$16102(result, serviceName_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendMatchRule$WebService._access$16202(result, url_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendMatchRule$WebService._access$16302(result, operation_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendMatchRule$WebService._access$16402(result, soapAction_);
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    BackendCfg$BackendMatchRule$WebService._access$16502(result, vendor_);
    BackendCfg$BackendMatchRule$WebService._access$16602(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendMatchRule$WebService$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendMatchRule$WebService) {
      return mergeFrom((BackendCfg$BackendMatchRule$WebService) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendMatchRule$WebService$Builder mergeFrom(BackendCfg$BackendMatchRule$WebService other) {
    if (other == BackendCfg$BackendMatchRule$WebService.getDefaultInstance()) return this;
    if (other.hasServiceName()) {
      mergeServiceName(other.getServiceName());
    }
    if (other.hasUrl()) {
      mergeUrl(other.getUrl());
    }
    if (other.hasOperation()) {
      mergeOperation(other.getOperation());
    }
    if (other.hasSoapAction()) {
      mergeSoapAction(other.getSoapAction());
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

  public BackendCfg$BackendMatchRule$WebService$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendMatchRule$WebService parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendMatchRule$WebService.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendMatchRule$WebService) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Common$StringMatchCondition serviceName_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasServiceName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getServiceName() {
    return serviceName_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setServiceName(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    serviceName_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setServiceName(Common$StringMatchCondition$Builder builderForValue) {
    serviceName_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder mergeServiceName(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && serviceName_ != Common$StringMatchCondition.getDefaultInstance()) {
      serviceName_ = Common$StringMatchCondition.newBuilder(serviceName_).mergeFrom(value).buildPartial();
    } else {
      serviceName_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getServiceNameOrBuilder() {
    return serviceName_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder clearServiceName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    serviceName_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition url_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getUrl() {
    return url_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setUrl(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setUrl(Common$StringMatchCondition$Builder builderForValue) {
    url_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder mergeUrl(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && url_ != Common$StringMatchCondition.getDefaultInstance()) {
      url_ = Common$StringMatchCondition.newBuilder(url_).mergeFrom(value).buildPartial();
    } else {
      url_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getUrlOrBuilder() {
    return url_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder clearUrl() {
    bitField0_ = (bitField0_ & ~0x00000002);
    url_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition operation_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasOperation() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Common$StringMatchCondition getOperation() {
    return operation_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setOperation(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    operation_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setOperation(Common$StringMatchCondition$Builder builderForValue) {
    operation_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder mergeOperation(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && operation_ != Common$StringMatchCondition.getDefaultInstance()) {
      operation_ = Common$StringMatchCondition.newBuilder(operation_).mergeFrom(value).buildPartial();
    } else {
      operation_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getOperationOrBuilder() {
    return operation_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder clearOperation() {
    bitField0_ = (bitField0_ & ~0x00000004);
    operation_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition soapAction_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasSoapAction() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Common$StringMatchCondition getSoapAction() {
    return soapAction_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setSoapAction(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    soapAction_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setSoapAction(Common$StringMatchCondition$Builder builderForValue) {
    soapAction_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder mergeSoapAction(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && soapAction_ != Common$StringMatchCondition.getDefaultInstance()) {
      soapAction_ = Common$StringMatchCondition.newBuilder(soapAction_).mergeFrom(value).buildPartial();
    } else {
      soapAction_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getSoapActionOrBuilder() {
    return soapAction_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder clearSoapAction() {
    bitField0_ = (bitField0_ & ~0x00000008);
    soapAction_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition vendor_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasVendor() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public Common$StringMatchCondition getVendor() {
    return vendor_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setVendor(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vendor_ = value;
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder setVendor(Common$StringMatchCondition$Builder builderForValue) {
    vendor_ = builderForValue.build();
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder mergeVendor(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000010) == 0x00000010) && vendor_ != Common$StringMatchCondition.getDefaultInstance()) {
      vendor_ = Common$StringMatchCondition.newBuilder(vendor_).mergeFrom(value).buildPartial();
    } else {
      vendor_ = value;
    }
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getVendorOrBuilder() {
    return vendor_;
  }
  public BackendCfg$BackendMatchRule$WebService$Builder clearVendor() {
    bitField0_ = (bitField0_ & ~0x00000010);
    vendor_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

}
