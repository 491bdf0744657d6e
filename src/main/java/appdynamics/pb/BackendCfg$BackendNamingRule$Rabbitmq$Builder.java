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

public final class BackendCfg$BackendNamingRule$Rabbitmq$Builder extends GeneratedMessage.Builder<BackendCfg$BackendNamingRule$Rabbitmq$Builder> implements BackendCfg$BackendNamingRule$RabbitmqOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendNamingRuleRabbitmqDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendNamingRuleRabbitmqFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendNamingRule$Rabbitmq.class, BackendCfg$BackendNamingRule$Rabbitmq$Builder.class);
  }

  BackendCfg$BackendNamingRule$Rabbitmq$Builder() {
  }

  BackendCfg$BackendNamingRule$Rabbitmq$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendNamingRule$Rabbitmq$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendNamingRule$Rabbitmq$Builder create() {
    return new BackendCfg$BackendNamingRule$Rabbitmq$Builder();
  }

  public BackendCfg$BackendNamingRule$Rabbitmq$Builder clear() {
    super.clear();
    host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    routingKey_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    exchange_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public BackendCfg$BackendNamingRule$Rabbitmq$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendNamingRuleRabbitmqDescriptor();
  }

  public BackendCfg$BackendNamingRule$Rabbitmq getDefaultInstanceForType() {
    return BackendCfg$BackendNamingRule$Rabbitmq.getDefaultInstance();
  }

  public BackendCfg$BackendNamingRule$Rabbitmq build() {
    BackendCfg$BackendNamingRule$Rabbitmq result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendNamingRule$Rabbitmq buildPartial() {
    BackendCfg$BackendNamingRule$Rabbitmq result = new BackendCfg$BackendNamingRule$Rabbitmq(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendNamingRule$Rabbitmq._access$27102(result, host_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendNamingRule$Rabbitmq._access$27202(result, port_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendNamingRule$Rabbitmq._access$27302(result, routingKey_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendNamingRule$Rabbitmq._access$27402(result, exchange_);
    BackendCfg$BackendNamingRule$Rabbitmq._access$27502(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendNamingRule$Rabbitmq$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendNamingRule$Rabbitmq) {
      return mergeFrom((BackendCfg$BackendNamingRule$Rabbitmq) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendNamingRule$Rabbitmq$Builder mergeFrom(BackendCfg$BackendNamingRule$Rabbitmq other) {
    if (other == BackendCfg$BackendNamingRule$Rabbitmq.getDefaultInstance()) return this;
    if (other.hasHost()) {
      mergeHost(other.getHost());
    }
    if (other.hasPort()) {
      mergePort(other.getPort());
    }
    if (other.hasRoutingKey()) {
      mergeRoutingKey(other.getRoutingKey());
    }
    if (other.hasExchange()) {
      mergeExchange(other.getExchange());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendNamingRule$Rabbitmq$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendNamingRule$Rabbitmq parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendNamingRule$Rabbitmq.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendNamingRule$Rabbitmq) e.getUnfinishedMessage();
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
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder setHost(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    host_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder setHost(Instrumentation$ExpressionNode$Builder builderForValue) {
    host_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder mergeHost(Instrumentation$ExpressionNode value) {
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
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder clearHost() {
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
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder setPort(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    port_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder setPort(Instrumentation$ExpressionNode$Builder builderForValue) {
    port_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder mergePort(Instrumentation$ExpressionNode value) {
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
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder clearPort() {
    bitField0_ = (bitField0_ & ~0x00000002);
    port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode routingKey_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasRoutingKey() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$ExpressionNode getRoutingKey() {
    return routingKey_;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder setRoutingKey(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    routingKey_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder setRoutingKey(Instrumentation$ExpressionNode$Builder builderForValue) {
    routingKey_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder mergeRoutingKey(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && routingKey_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      routingKey_ = Instrumentation$ExpressionNode.newBuilder(routingKey_).mergeFrom(value).buildPartial();
    } else {
      routingKey_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getRoutingKeyOrBuilder() {
    return routingKey_;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder clearRoutingKey() {
    bitField0_ = (bitField0_ & ~0x00000004);
    routingKey_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode exchange_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasExchange() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Instrumentation$ExpressionNode getExchange() {
    return exchange_;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder setExchange(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    exchange_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder setExchange(Instrumentation$ExpressionNode$Builder builderForValue) {
    exchange_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder mergeExchange(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && exchange_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      exchange_ = Instrumentation$ExpressionNode.newBuilder(exchange_).mergeFrom(value).buildPartial();
    } else {
      exchange_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getExchangeOrBuilder() {
    return exchange_;
  }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder clearExchange() {
    bitField0_ = (bitField0_ & ~0x00000008);
    exchange_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
