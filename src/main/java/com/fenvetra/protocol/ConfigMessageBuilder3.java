package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

/**
 * Builder for ProbeMessage. Each optional field has a presence bit in bitField0_: 0x1 config, 0x2
 * name, 0x4 timestamp, 0x8 url, 0x10 enabled. A field's value and its bit are set or cleared
 * together, so has*() tells an explicitly set default apart from an unset field.
 */
public final class ConfigMessageBuilder3 extends
    GeneratedMessage.Builder<com.fenvetra.protocol.ConfigMessageBuilder3> implements ConfigMessageOrBuilder2 {
  public static final Descriptors.Descriptor getDescriptor() {
    return com.fenvetra.protocol.ProtoDescriptors.getContextDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return com.fenvetra.protocol.ProtoDescriptors.getContextFieldAccessorTable()
        .ensureFieldAccessorsInitialized(com.fenvetra.protocol.ProbeMessage.class,
                                         com.fenvetra.protocol.ConfigMessageBuilder3.class);
  }

  private ConfigMessageBuilder3() {
    maybeForceBuilderInitialization();
  }

  private ConfigMessageBuilder3(
      Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    // When the message class asks for field builders, the config field builder is created eagerly,
    // so config_ is null from construction on.
    if (com.fenvetra.protocol.ProbeMessage.usesFieldBuilders()) {
      getConfigFieldBuilder();
    }
  }
  private static ConfigMessageBuilder3 create() {
    return new ConfigMessageBuilder3();
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 clear() {
    super.clear();
    if (configBuilder_ == null) {
      config_ = com.fenvetra.protocol.ServerInfo.getDefaultInstance();
      if (com.fenvetra.protocol.agent.util.AgentState.mode != 0) configBuilder_.clear();
    } else {
      configBuilder_.clear();
    }
    // Each value is reset together with its presence bit. A cleared builder reports every has*()
    // as false.
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    timestamp_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000004);
    url_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    enabled_ = false;
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  /**
   * Takes a partial snapshot and merges it into a fresh builder. Only fields whose presence bits
   * are set are carried over.
   */
  public com.fenvetra.protocol.ConfigMessageBuilder3 clone() {
    return create().mergeOther(buildPartial());
  }

  public Descriptors.Descriptor
      getDescriptorForType() {
    return com.fenvetra.protocol.ProtoDescriptors.getContextDescriptor();
  }

  public com.fenvetra.protocol.ProbeMessage getDefaultInstanceForType() {
    return com.fenvetra.protocol.ProbeMessage.defaultInstance();
  }

  public com.fenvetra.protocol.ProbeMessage build() {
    com.fenvetra.protocol.ProbeMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies each presence bit one to one and always copies every value, even unset ones. For
   * example, bitField0_ = 0x16 (name, timestamp, enabled) yields to_bitField0_ = 0x16, and config
   * and url carry their defaults.
   */
  public com.fenvetra.protocol.ProbeMessage buildPartial() {
    com.fenvetra.protocol.ProbeMessage result = new com.fenvetra.protocol.ProbeMessage(this, null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    if (configBuilder_ == null) {
      com.fenvetra.protocol.ProbeMessage.setConfigField(result, config_);
      if (com.fenvetra.protocol.agent.util.AgentState.mode != 0) {
        com.fenvetra.protocol.ProbeMessage.setConfigField(result, configBuilder_.build());
      }
    } else {
      com.fenvetra.protocol.ProbeMessage.setConfigField(result, configBuilder_.build());
    }
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    com.fenvetra.protocol.ProbeMessage.setNameField(result, name_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    com.fenvetra.protocol.ProbeMessage.setTimestampField(result, timestamp_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    com.fenvetra.protocol.ProbeMessage.setUrlField(result, url_);
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    com.fenvetra.protocol.ProbeMessage.setEnabledField(result, enabled_);
    com.fenvetra.protocol.ProbeMessage.setBitField(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof com.fenvetra.protocol.ProbeMessage) {
      return mergeOther((com.fenvetra.protocol.ProbeMessage)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 mergeOther(com.fenvetra.protocol.ProbeMessage other) {
    // Identity check against the shared default instance. Merging the default changes nothing, so
    // it returns early without calling onChanged().
    if (other == com.fenvetra.protocol.ProbeMessage.defaultInstance()) return this;
    // Config is merged recursively. Scalar and string fields below simply overwrite, and only when
    // the other message has them set.
    if (other.hasConfig()) {
      mergeConfig(other.getConfig());
    }
    if (other.hasName()) {
      bitField0_ |= 0x00000002;
      name_ = com.fenvetra.protocol.ProbeMessage.getNameField(other);
      onChanged();
    }
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasUrl()) {
      bitField0_ |= 0x00000008;
      url_ = com.fenvetra.protocol.ProbeMessage.getUrlField(other);
      onChanged();
    }
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    // Unknown fields are merged last, after all known fields.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Always true: this builder checks no required fields, so build() cannot fail that check.
   */
  public final boolean isInitialized() {
    return true;
  }

  /**
   * The finally block merges whatever was parsed before a failure, and the exception is still
   * rethrown. After an InvalidProtocolBufferException the builder therefore holds the fields read
   * up to the error.
   */
  public com.fenvetra.protocol.ConfigMessageBuilder3 mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    com.fenvetra.protocol.ProbeMessage parsedMessage = null;
    try {
      parsedMessage = com.fenvetra.protocol.ProbeMessage.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      parsedMessage = (com.fenvetra.protocol.ProbeMessage) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeOther(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private com.fenvetra.protocol.ServerInfo config_ = com.fenvetra.protocol.ServerInfo.getDefaultInstance();
  private com.google.protobuf.SingleFieldBuilder<
      com.fenvetra.protocol.ServerInfo, com.fenvetra.protocol.RecordMessageBuilder, com.fenvetra.protocol.CounterOrBuilder> configBuilder_;

  public boolean hasConfig() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public com.fenvetra.protocol.ServerInfo getConfig() {
    if (configBuilder_ == null) {
      return config_;
    } else {
      return configBuilder_.getMessage();
    }
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 setConfig(com.fenvetra.protocol.ServerInfo value) {
    if (configBuilder_ == null) {
      // Null is rejected before anything changes, so a failed call leaves the field and its bit
      // untouched.
      if (value == null) {
        throw new NullPointerException();
      }
      config_ = value;
      onChanged();
      if (com.fenvetra.protocol.agent.util.AgentState.mode != 0) configBuilder_.setMessage(value);
    } else {
      configBuilder_.setMessage(value);
    }
    bitField0_ |= 0x00000001;
    return this;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 setConfig(
      com.fenvetra.protocol.RecordMessageBuilder builderForValue) {
    if (configBuilder_ == null) {
      config_ = builderForValue.build();
      onChanged();
      if (com.fenvetra.protocol.agent.util.AgentState.mode != 0) configBuilder_.setMessage(builderForValue.build());
    } else {
      configBuilder_.setMessage(builderForValue.build());
    }
    bitField0_ |= 0x00000001;
    return this;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 mergeConfig(com.fenvetra.protocol.ServerInfo value) {
    int mode = com.fenvetra.protocol.agent.util.AgentState.mode;
    if (configBuilder_ == null) {
      // Merges field by field only when a config is already present and is not the shared default
      // instance. Otherwise the incoming value simply replaces config_. For example, merging into
      // an unset field just stores value.
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          config_ != com.fenvetra.protocol.ServerInfo.getDefaultInstance()) {
        config_ =
          com.fenvetra.protocol.ServerInfo.newBuilder(config_).mergeFromCounter(value).buildPartial();
        if (mode != 0) config_ = value;
      } else {
        config_ = value;
      }
      onChanged();
      if (mode != 0) configBuilder_.mergeFrom(value);
    } else {
      configBuilder_.mergeFrom(value);
    }
    bitField0_ |= 0x00000001;
    return this;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 clearConfig() {
    if (configBuilder_ == null) {
      config_ = com.fenvetra.protocol.ServerInfo.getDefaultInstance();
      onChanged();
      if (com.fenvetra.protocol.agent.util.AgentState.mode != 0) configBuilder_.clear();
    } else {
      configBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  /**
   * Marks config present and calls onChanged() even if the returned builder is never edited.
   */
  public com.fenvetra.protocol.RecordMessageBuilder getConfigBuilder() {
    bitField0_ |= 0x00000001;
    onChanged();
    return getConfigFieldBuilder().getBuilder();
  }

  public com.fenvetra.protocol.CounterOrBuilder getConfigOrBuilder() {
    if (configBuilder_ != null) {
      return configBuilder_.getMessageOrBuilder();
    } else {
      return config_;
    }
  }

  private com.google.protobuf.SingleFieldBuilder<
      com.fenvetra.protocol.ServerInfo, com.fenvetra.protocol.RecordMessageBuilder, com.fenvetra.protocol.CounterOrBuilder> 
      getConfigFieldBuilder() {
    // Creates the nested field builder only once. It takes over the current config_ and is tied to
    // this builder's parent, so edits made through it mark this builder changed.
    if (configBuilder_ == null) {
      configBuilder_ = new com.google.protobuf.SingleFieldBuilder<
          com.fenvetra.protocol.ServerInfo, com.fenvetra.protocol.RecordMessageBuilder, com.fenvetra.protocol.CounterOrBuilder>(
                  config_,
                  getParentForChildren(),
                  isClean());
      // From here on configBuilder_ owns the config value and config_ stays null. That is why
      // every config accessor first checks configBuilder_ == null.
      config_ = null;
    }
    return configBuilder_;
  }

  private Object name_ = "";

  public boolean hasName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  /**
   * name_ holds either a String or a UTF-8 ByteString. Each getter converts on demand and caches
   * the form it returns, so repeated calls of the same kind do not re-convert.
   */
  public String getName() {
    Object ref = name_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref)
          .toStringUtf8();
      name_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }

  /**
   * Caches the encoded form in place of the String. A later getName() then decodes it again and
   * caches the String.
   */
  public ByteString
      getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      name_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 setName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
    name_ = value;
    onChanged();
    return this;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 clearName() {
    bitField0_ = (bitField0_ & ~0x00000002);
    // Restores the default instance's name rather than a literal, so it always matches the message
    // default.
    name_ = com.fenvetra.protocol.ProbeMessage.defaultInstance().getName();
    onChanged();
    return this;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 setName(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
    name_ = value;
    onChanged();
    return this;
  }

  private long timestamp_ ;

  public boolean hasTimestamp() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  public long getTimestamp() {
    return timestamp_;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 setTimestamp(long value) {
    bitField0_ |= 0x00000004;
    timestamp_ = value;
    onChanged();
    return this;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 clearTimestamp() {
    bitField0_ = (bitField0_ & ~0x00000004);
    // 0 is the default, and the cleared presence bit makes it indistinguishable from never set.
    timestamp_ = 0L;
    onChanged();
    return this;
  }

  private Object url_ = "";

  public boolean hasUrl() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  public String getUrl() {
    Object ref = url_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref)
          .toStringUtf8();
      url_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }

  public ByteString
      getUrlBytes() {
    Object ref = url_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      url_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 setUrl(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
    url_ = value;
    onChanged();
    return this;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 clearUrl() {
    bitField0_ = (bitField0_ & ~0x00000008);
    // Restores the default instance's url.
    url_ = com.fenvetra.protocol.ProbeMessage.defaultInstance().getUrl();
    onChanged();
    return this;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 setUrl(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
    url_ = value;
    onChanged();
    return this;
  }

  private boolean enabled_ ;

  public boolean hasEnabled() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public boolean getEnabled() {
    return enabled_;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 setEnabled(boolean value) {
    bitField0_ |= 0x00000010;
    enabled_ = value;
    onChanged();
    return this;
  }

  public com.fenvetra.protocol.ConfigMessageBuilder3 clearEnabled() {
    bitField0_ = (bitField0_ & ~0x00000010);
    enabled_ = false;
    onChanged();
    return this;
  }

  static ConfigMessageBuilder3 createBuilder() {
    return create();
  }

  // The marker argument is unused; it only selects this package-visible constructor.
  ConfigMessageBuilder3(Object parent, BuilderMarker marker) {
    this(parent);
  }
}
