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

public final class BackendCfg$BackendRule$Builder extends GeneratedMessage.Builder<BackendCfg$BackendRule$Builder> implements BackendCfg$BackendRuleOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendCfg.getBackendRuleDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return BackendCfg.getBackendRuleFieldAccessorTable()
        .ensureFieldAccessorsInitialized(BackendCfg$BackendRule.class, BackendCfg$BackendRule$Builder.class);
  }

  BackendCfg$BackendRule$Builder() {
  }

  BackendCfg$BackendRule$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  BackendCfg$BackendRule$Builder(Object parent, BackendCfg$1 marker) {
    this(parent);
  }
  static BackendCfg$BackendRule$Builder create() {
    return new BackendCfg$BackendRule$Builder();
  }

  public BackendCfg$BackendRule$Builder clear() {
    super.clear();
    name_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    correlationEnabled_ = false;
    bitField0_ = (bitField0_ & ~0x00000002);
    matchRule_ = BackendCfg$BackendMatchRule.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    namingRule_ = BackendCfg$BackendNamingRule.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    priority_ = 0;
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  public BackendCfg$BackendRule$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return BackendCfg.getBackendRuleDescriptor();
  }

  public BackendCfg$BackendRule getDefaultInstanceForType() {
    return BackendCfg$BackendRule.getDefaultInstance();
  }

  public BackendCfg$BackendRule build() {
    BackendCfg$BackendRule result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public BackendCfg$BackendRule buildPartial() {
    BackendCfg$BackendRule result = new BackendCfg$BackendRule(this, (BackendCfg$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    BackendCfg$BackendRule._access$10902(result, name_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    BackendCfg$BackendRule._access$11002(result, correlationEnabled_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    BackendCfg$BackendRule._access$11102(result, matchRule_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    BackendCfg$BackendRule._access$11202(result, namingRule_);
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    BackendCfg$BackendRule._access$11302(result, priority_);
    BackendCfg$BackendRule._access$11402(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public BackendCfg$BackendRule$Builder mergeFrom(Message other) {
    if (other instanceof BackendCfg$BackendRule) {
      return mergeFrom((BackendCfg$BackendRule) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public BackendCfg$BackendRule$Builder mergeFrom(BackendCfg$BackendRule other) {
    if (other == BackendCfg$BackendRule.getDefaultInstance()) return this;
    if (other.hasName()) {
      bitField0_ |= 0x00000001;
      name_ = other.getNameBytes();
      onChanged();
    }
    if (other.hasCorrelationEnabled()) {
      setCorrelationEnabled(other.getCorrelationEnabled());
    }
    if (other.hasMatchRule()) {
      mergeMatchRule(other.getMatchRule());
    }
    if (other.hasNamingRule()) {
      mergeNamingRule(other.getNamingRule());
    }
    if (other.hasPriority()) {
      setPriority(other.getPriority());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BackendCfg$BackendRule$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    BackendCfg$BackendRule parsedMessage = null;
    try {
      parsedMessage = BackendCfg$BackendRule.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BackendCfg$BackendRule) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Object name_ = "";
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getName() {
    Object ref = name_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      name_ = s;
      return s;
    }
    return (String) ref;
  }
  public ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    }
    return (ByteString) ref;
  }
  public BackendCfg$BackendRule$Builder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendRule$Builder setNameBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public BackendCfg$BackendRule$Builder clearName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = BackendCfg$BackendRule.getDefaultInstance().getName();
    onChanged();
    return this;
  }

  private boolean correlationEnabled_ = false;
  public boolean hasCorrelationEnabled() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public boolean getCorrelationEnabled() {
    return correlationEnabled_;
  }
  public BackendCfg$BackendRule$Builder setCorrelationEnabled(boolean value) {
    correlationEnabled_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public BackendCfg$BackendRule$Builder clearCorrelationEnabled() {
    bitField0_ = (bitField0_ & ~0x00000002);
    correlationEnabled_ = false;
    onChanged();
    return this;
  }

  private BackendCfg$BackendMatchRule matchRule_ = BackendCfg$BackendMatchRule.getDefaultInstance();
  public boolean hasMatchRule() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public BackendCfg$BackendMatchRule getMatchRule() {
    return matchRule_;
  }
  public BackendCfg$BackendRule$Builder setMatchRule(BackendCfg$BackendMatchRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    matchRule_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendRule$Builder setMatchRule(BackendCfg$BackendMatchRule$Builder builderForValue) {
    matchRule_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendRule$Builder mergeMatchRule(BackendCfg$BackendMatchRule value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && matchRule_ != BackendCfg$BackendMatchRule.getDefaultInstance()) {
      matchRule_ = BackendCfg$BackendMatchRule.newBuilder(matchRule_).mergeFrom(value).buildPartial();
    } else {
      matchRule_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public BackendCfg$BackendMatchRuleOrBuilder getMatchRuleOrBuilder() {
    return matchRule_;
  }
  public BackendCfg$BackendRule$Builder clearMatchRule() {
    bitField0_ = (bitField0_ & ~0x00000004);
    matchRule_ = BackendCfg$BackendMatchRule.getDefaultInstance();
    onChanged();
    return this;
  }

  private BackendCfg$BackendNamingRule namingRule_ = BackendCfg$BackendNamingRule.getDefaultInstance();
  public boolean hasNamingRule() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public BackendCfg$BackendNamingRule getNamingRule() {
    return namingRule_;
  }
  public BackendCfg$BackendRule$Builder setNamingRule(BackendCfg$BackendNamingRule value) {
    if (value == null) {
      throw new NullPointerException();
    }
    namingRule_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendRule$Builder setNamingRule(BackendCfg$BackendNamingRule$Builder builderForValue) {
    namingRule_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendRule$Builder mergeNamingRule(BackendCfg$BackendNamingRule value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && namingRule_ != BackendCfg$BackendNamingRule.getDefaultInstance()) {
      namingRule_ = BackendCfg$BackendNamingRule.newBuilder(namingRule_).mergeFrom(value).buildPartial();
    } else {
      namingRule_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public BackendCfg$BackendNamingRuleOrBuilder getNamingRuleOrBuilder() {
    return namingRule_;
  }
  public BackendCfg$BackendRule$Builder clearNamingRule() {
    bitField0_ = (bitField0_ & ~0x00000008);
    namingRule_ = BackendCfg$BackendNamingRule.getDefaultInstance();
    onChanged();
    return this;
  }

  private int priority_ = 0;
  public boolean hasPriority() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public int getPriority() {
    return priority_;
  }
  public BackendCfg$BackendRule$Builder setPriority(int value) {
    priority_ = value;
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public BackendCfg$BackendRule$Builder clearPriority() {
    bitField0_ = (bitField0_ & ~0x00000010);
    priority_ = 0;
    onChanged();
    return this;
  }

}
