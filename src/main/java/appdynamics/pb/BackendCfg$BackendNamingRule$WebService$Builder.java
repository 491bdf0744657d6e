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

public final class BackendCfg$BackendNamingRule$WebService$Builder extends GeneratedMessage.Builder<BackendCfg$BackendNamingRule$WebService$Builder> implements BackendCfg$BackendNamingRule$WebServiceOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendNamingRuleWebServiceDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendNamingRuleWebServiceFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$WebService.class, BackendCfg$BackendNamingRule$WebService$Builder.class);
  }

  BackendCfg$BackendNamingRule$WebService$Builder() {
  }

  BackendCfg$BackendNamingRule$WebService$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendNamingRule$WebService$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendNamingRule$WebService$Builder create() {
    return new BackendCfg$BackendNamingRule$WebService$Builder();
  }

  public BackendCfg$BackendNamingRule$WebService$Builder clear() {
    super.clear();
    serviceName_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    url_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    operation_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    soapAction_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  public BackendCfg$BackendNamingRule$WebService$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendNamingRuleWebServiceDescriptor();
  }

  public BackendCfg$BackendNamingRule$WebService getDefaultInstanceForType() {
    return BackendCfg$BackendNamingRule$WebService.getDefaultInstance();
  }

  public BackendCfg$BackendNamingRule$WebService build() {
    BackendCfg$BackendNamingRule$WebService result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendNamingRule$WebService buildPartial() {
    BackendCfg$BackendNamingRule$WebService result = new BackendCfg$BackendNamingRule$WebService(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendNamingRule$WebService._access$25802(result, serviceName_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendNamingRule$WebService._access$25902(result, url_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendNamingRule$WebService._access$26002(result, operation_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendNamingRule$WebService._access$26102(result, soapAction_);
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    BackendCfg$BackendNamingRule$WebService._access$26202(result, vendor_);
    BackendCfg$BackendNamingRule$WebService._access$26302(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendNamingRule$WebService$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendNamingRule$WebService) {
      return mergeFrom((BackendCfg$BackendNamingRule$WebService) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendNamingRule$WebService$Builder mergeFrom(BackendCfg$BackendNamingRule$WebService other) {
    if (other == BackendCfg$BackendNamingRule$WebService.getDefaultInstance()) return this;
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

  public BackendCfg$BackendNamingRule$WebService$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendNamingRule$WebService parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendNamingRule$WebService.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendNamingRule$WebService) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$ExpressionNode serviceName_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasServiceName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ExpressionNode getServiceName() {
    return serviceName_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setServiceName(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    serviceName_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setServiceName(Instrumentation$ExpressionNode$Builder builderForValue) {
    serviceName_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder mergeServiceName(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && serviceName_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      serviceName_ = Instrumentation$ExpressionNode.newBuilder(serviceName_).mergeFrom(value).buildPartial();
    } else {
      serviceName_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getServiceNameOrBuilder() {
    return serviceName_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder clearServiceName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    serviceName_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode url_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getUrl() {
    return url_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setUrl(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setUrl(Instrumentation$ExpressionNode$Builder builderForValue) {
    url_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder mergeUrl(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && url_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      url_ = Instrumentation$ExpressionNode.newBuilder(url_).mergeFrom(value).buildPartial();
    } else {
      url_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getUrlOrBuilder() {
    return url_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder clearUrl() {
    bitField0_ = (bitField0_ & ~0x00000002);
    url_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode operation_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasOperation() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$ExpressionNode getOperation() {
    return operation_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setOperation(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    operation_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setOperation(Instrumentation$ExpressionNode$Builder builderForValue) {
    operation_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder mergeOperation(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && operation_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      operation_ = Instrumentation$ExpressionNode.newBuilder(operation_).mergeFrom(value).buildPartial();
    } else {
      operation_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getOperationOrBuilder() {
    return operation_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder clearOperation() {
    bitField0_ = (bitField0_ & ~0x00000004);
    operation_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode soapAction_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasSoapAction() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Instrumentation$ExpressionNode getSoapAction() {
    return soapAction_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setSoapAction(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    soapAction_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setSoapAction(Instrumentation$ExpressionNode$Builder builderForValue) {
    soapAction_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder mergeSoapAction(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && soapAction_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      soapAction_ = Instrumentation$ExpressionNode.newBuilder(soapAction_).mergeFrom(value).buildPartial();
    } else {
      soapAction_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getSoapActionOrBuilder() {
    return soapAction_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder clearSoapAction() {
    bitField0_ = (bitField0_ & ~0x00000008);
    soapAction_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasVendor() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public Instrumentation$ExpressionNode getVendor() {
    return vendor_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setVendor(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vendor_ = value;
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder setVendor(Instrumentation$ExpressionNode$Builder builderForValue) {
    vendor_ = builderForValue.build();
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder mergeVendor(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000010) == 0x00000010) && vendor_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      vendor_ = Instrumentation$ExpressionNode.newBuilder(vendor_).mergeFrom(value).buildPartial();
    } else {
      vendor_ = value;
    }
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getVendorOrBuilder() {
    return vendor_;
  }
  public BackendCfg$BackendNamingRule$WebService$Builder clearVendor() {
    bitField0_ = (bitField0_ & ~0x00000010);
    vendor_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
