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

public final class BackendCfg$BackendMatchRule$Rabbitmq$Builder extends GeneratedMessage.Builder<BackendCfg$BackendMatchRule$Rabbitmq$Builder> implements BackendCfg$BackendMatchRule$RabbitmqOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendMatchRuleRabbitmqDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendMatchRuleRabbitmqFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$Rabbitmq.class, BackendCfg$BackendMatchRule$Rabbitmq$Builder.class);
  }

  BackendCfg$BackendMatchRule$Rabbitmq$Builder() {
  }

  BackendCfg$BackendMatchRule$Rabbitmq$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendMatchRule$Rabbitmq$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendMatchRule$Rabbitmq$Builder create() {
    return new BackendCfg$BackendMatchRule$Rabbitmq$Builder();
  }

  public BackendCfg$BackendMatchRule$Rabbitmq$Builder clear() {
    super.clear();
    host_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    port_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    routingKey_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    exchange_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public BackendCfg$BackendMatchRule$Rabbitmq$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendMatchRuleRabbitmqDescriptor();
  }

  public BackendCfg$BackendMatchRule$Rabbitmq getDefaultInstanceForType() {
    return BackendCfg$BackendMatchRule$Rabbitmq.getDefaultInstance();
  }

  public BackendCfg$BackendMatchRule$Rabbitmq build() {
    BackendCfg$BackendMatchRule$Rabbitmq result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendMatchRule$Rabbitmq buildPartial() {
    BackendCfg$BackendMatchRule$Rabbitmq result = new BackendCfg$BackendMatchRule$Rabbitmq(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendMatchRule$Rabbitmq._access$17402(result, host_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendMatchRule$Rabbitmq._access$17502(result, port_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendMatchRule$Rabbitmq._access$17602(result, routingKey_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendMatchRule$Rabbitmq._access$17702(result, exchange_);
    BackendCfg$BackendMatchRule$Rabbitmq._access$17802(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendMatchRule$Rabbitmq$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendMatchRule$Rabbitmq) {
      return mergeFrom((BackendCfg$BackendMatchRule$Rabbitmq) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendMatchRule$Rabbitmq$Builder mergeFrom(BackendCfg$BackendMatchRule$Rabbitmq other) {
    if (other == BackendCfg$BackendMatchRule$Rabbitmq.getDefaultInstance()) return this;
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

  public BackendCfg$BackendMatchRule$Rabbitmq$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendMatchRule$Rabbitmq parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendMatchRule$Rabbitmq.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendMatchRule$Rabbitmq) e.getUnfinishedMessage();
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
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder setHost(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    host_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder setHost(Common$StringMatchCondition$Builder builderForValue) {
    host_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder mergeHost(Common$StringMatchCondition value) {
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
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder clearHost() {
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
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder setPort(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    port_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder setPort(Common$StringMatchCondition$Builder builderForValue) {
    port_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder mergePort(Common$StringMatchCondition value) {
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
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder clearPort() {
    bitField0_ = (bitField0_ & ~0x00000002);
    port_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition routingKey_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasRoutingKey() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Common$StringMatchCondition getRoutingKey() {
    return routingKey_;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder setRoutingKey(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    routingKey_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder setRoutingKey(Common$StringMatchCondition$Builder builderForValue) {
    routingKey_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder mergeRoutingKey(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && routingKey_ != Common$StringMatchCondition.getDefaultInstance()) {
      routingKey_ = Common$StringMatchCondition.newBuilder(routingKey_).mergeFrom(value).buildPartial();
    } else {
      routingKey_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getRoutingKeyOrBuilder() {
    return routingKey_;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder clearRoutingKey() {
    bitField0_ = (bitField0_ & ~0x00000004);
    routingKey_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Common$StringMatchCondition exchange_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasExchange() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Common$StringMatchCondition getExchange() {
    return exchange_;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder setExchange(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    exchange_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder setExchange(Common$StringMatchCondition$Builder builderForValue) {
    exchange_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder mergeExchange(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && exchange_ != Common$StringMatchCondition.getDefaultInstance()) {
      exchange_ = Common$StringMatchCondition.newBuilder(exchange_).mergeFrom(value).buildPartial();
    } else {
      exchange_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getExchangeOrBuilder() {
    return exchange_;
  }
  public BackendCfg$BackendMatchRule$Rabbitmq$Builder clearExchange() {
    bitField0_ = (bitField0_ & ~0x00000008);
    exchange_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

}
