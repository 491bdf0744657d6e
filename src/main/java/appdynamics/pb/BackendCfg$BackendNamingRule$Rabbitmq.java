/*
 * Immutable protobuf message that holds four optional nested ExpressionNode values: host, port,
 * routing key and exchange. Each has a presence bit in bitField0_. The stream constructor fills
 * the fields tag by tag, and writeTo and getSerializedSize walk the same bits in field order 1 to
 * 4, with unknown fields appended last. The serialized size and the initialization check are
 * cached in memo fields. The static _access methods assign fields and bits directly on a given
 * instance.
 */
package appdynamics.pb;

import com.google.protobuf.GeneratedMessage;

public final class BackendCfg$BackendNamingRule$Rabbitmq extends GeneratedMessage
    implements BackendCfg$BackendNamingRule$RabbitmqOrBuilder {
  // Use BackendCfg$BackendNamingRule$Rabbitmq.newBuilder() to construct.
  private BackendCfg$BackendNamingRule$Rabbitmq(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * The static block uses this to create the default instance, whose fields stay null until
   * initFields runs there.
   */
  private BackendCfg$BackendNamingRule$Rabbitmq(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

  /**
   * Shared instance with all four fields set to the ExpressionNode default and no presence bits,
   * so every has method on it returns false.
   */
  private static final BackendCfg$BackendNamingRule$Rabbitmq defaultInstance;
  public static BackendCfg$BackendNamingRule$Rabbitmq getDefaultInstance() {
    return defaultInstance;
  }

  public BackendCfg$BackendNamingRule$Rabbitmq getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Holds fields whose tags this class does not recognize, so writeTo can write them back out
   * unchanged.
   */
  private final com.google.protobuf.UnknownFieldSet unknownFields;
  @Override
  public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Each tag is
   * field number << 3 | wire type 2 (length-delimited), so 10 is field 1, 18 is field 2, 26 is
   * field 3 and 34 is field 4.
   */
  private BackendCfg$BackendNamingRule$Rabbitmq(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    int mutable_bitField0_ = 0;
    // Runs before reading so that fields missing from the input hold default ExpressionNode
    // instances instead of null.
    initFields();
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            Instrumentation$ExpressionNode$Builder subBuilder = null;
            // If host was already read earlier in the same input, the new value is merged onto the
            // earlier one instead of replacing it. For example, two host entries with different
            // subfields end up combined. The other three cases follow the same rule.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              subBuilder = host_.toBuilder();
            }
            host_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(host_);
              host_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            Instrumentation$ExpressionNode$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              subBuilder = port_.toBuilder();
            }
            port_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(port_);
              port_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            Instrumentation$ExpressionNode$Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              subBuilder = routingKey_.toBuilder();
            }
            routingKey_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(routingKey_);
              routingKey_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            Instrumentation$ExpressionNode$Builder subBuilder = null;
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
              subBuilder = exchange_.toBuilder();
            }
            exchange_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(exchange_);
              exchange_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly parsed message to the exception so callers can inspect what was read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are rewrapped as InvalidProtocolBufferException, keeping only the
      // message text.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even an unfinished message carries its unknown fields.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return BackendCfg._access$26400();
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is set up on first use for reflective field access by this class and its
    // builder.
    return BackendCfg._access$26500()
        .ensureFieldAccessorsInitialized(
            BackendCfg$BackendNamingRule$Rabbitmq.class, BackendCfg$BackendNamingRule$Rabbitmq$Builder.class);
  }

  /**
   * Every static parseFrom and parseDelimitedFrom overload below delegates to this instance.
   */
  public static com.google.protobuf.Parser<BackendCfg$BackendNamingRule$Rabbitmq> PARSER =
      new BackendCfg$BackendNamingRule$Rabbitmq$1();

  @Override
  public com.google.protobuf.Parser<BackendCfg$BackendNamingRule$Rabbitmq> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 host, 0x2 port, 0x4 routingKey, 0x8 exchange. For example, 0x5 means host
   * and routingKey were set and port and exchange were not.
   */
  private int bitField0_;
  public static final int HOST_FIELD_NUMBER = 1;
  private Instrumentation$ExpressionNode host_;
  public boolean hasHost() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Returns the default ExpressionNode, not null, when host is absent; use hasHost to tell absent
   * from an empty value.
   */
  public Instrumentation$ExpressionNode getHost() {
    return host_;
  }
  /**
   * Returns the same object as getHost, typed as the read-only OrBuilder view.
   */
  public Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder() {
    return host_;
  }

  public static final int PORT_FIELD_NUMBER = 2;
  private Instrumentation$ExpressionNode port_;
  public boolean hasPort() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getPort() {
    return port_;
  }
  public Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder() {
    return port_;
  }

  public static final int ROUTINGKEY_FIELD_NUMBER = 3;
  private Instrumentation$ExpressionNode routingKey_;
  public boolean hasRoutingKey() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$ExpressionNode getRoutingKey() {
    return routingKey_;
  }
  public Instrumentation$ExpressionNodeOrBuilder getRoutingKeyOrBuilder() {
    return routingKey_;
  }

  public static final int EXCHANGE_FIELD_NUMBER = 4;
  private Instrumentation$ExpressionNode exchange_;
  public boolean hasExchange() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Instrumentation$ExpressionNode getExchange() {
    return exchange_;
  }
  public Instrumentation$ExpressionNodeOrBuilder getExchangeOrBuilder() {
    return exchange_;
  }

  /**
   * Resets all four fields to the shared ExpressionNode default; it does not touch bitField0_.
   */
  private void initFields() {
    host_ = Instrumentation$ExpressionNode.getDefaultInstance();
    port_ = Instrumentation$ExpressionNode.getDefaultInstance();
    routingKey_ = Instrumentation$ExpressionNode.getDefaultInstance();
    exchange_ = Instrumentation$ExpressionNode.getDefaultInstance();
  }
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only fields that are present are checked, so a message with no fields set counts as
    // initialized. The first nested failure is cached as 0 and returned.
    if (hasHost()) {
      if (!getHost().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasPort()) {
      if (!getPort().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasRoutingKey()) {
      if (!getRoutingKey().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasExchange()) {
      if (!getExchange().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and caches sizes first, so nested messages already know their lengths when
    // writeMessage writes their length prefixes.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, host_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, port_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, routingKey_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, exchange_);
    }
    // Unknown fields are written after all known fields.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means the size has not been computed yet; after the first call the cached value is
   * returned.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // computeMessageSize counts the tag, the length varint and the nested message's own size.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, host_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, port_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, routingKey_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, exchange_);
    }
    // Unknown fields are included so the size matches exactly what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    // Java serialization is routed through the replacement object that GeneratedMessage provides.
    return super.writeReplace();
  }

  public static BackendCfg$BackendNamingRule$Rabbitmq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BackendCfg$BackendNamingRule$Rabbitmq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BackendCfg$BackendNamingRule$Rabbitmq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BackendCfg$BackendNamingRule$Rabbitmq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BackendCfg$BackendNamingRule$Rabbitmq parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static BackendCfg$BackendNamingRule$Rabbitmq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then that many bytes as one message.
   */
  public static BackendCfg$BackendNamingRule$Rabbitmq parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static BackendCfg$BackendNamingRule$Rabbitmq parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static BackendCfg$BackendNamingRule$Rabbitmq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static BackendCfg$BackendNamingRule$Rabbitmq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static BackendCfg$BackendNamingRule$Rabbitmq$Builder newBuilder() { return BackendCfg$BackendNamingRule$Rabbitmq$Builder.create(); }
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from an empty builder and merges in every present field and the unknown fields of
   * prototype.
   */
  public static BackendCfg$BackendNamingRule$Rabbitmq$Builder newBuilder(BackendCfg$BackendNamingRule$Rabbitmq prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  /**
   * The returned builder is independent of this message, which stays unchanged.
   */
  public BackendCfg$BackendNamingRule$Rabbitmq$Builder toBuilder() { return newBuilder(this); }

  @java.lang.Override
  protected BackendCfg$BackendNamingRule$Rabbitmq$Builder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    // Creates a builder attached to a parent builder; the second constructor argument is passed as
    // null.
    BackendCfg$BackendNamingRule$Rabbitmq$Builder builder = new BackendCfg$BackendNamingRule$Rabbitmq$Builder(parent, null);
    return builder;
  }

  /**
   * Forwards to the private stream constructor; the third argument is not used.
   */
  BackendCfg$BackendNamingRule$Rabbitmq(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry,
      BackendCfg$1 ignored)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  /**
   * Exposes the flag inherited from GeneratedMessage.
   */
  static boolean _access$26900() {
    return alwaysUseFieldBuilders;
  }

  BackendCfg$BackendNamingRule$Rabbitmq(GeneratedMessage.Builder builder, BackendCfg$1 ignored) {
    this(builder);
  }

  /**
   * Assigns host directly on the given instance and returns the assigned value. The three methods
   * after this one do the same for port, routingKey and exchange. None of them updates bitField0_.
   */
  static Instrumentation$ExpressionNode _access$27102(BackendCfg$BackendNamingRule$Rabbitmq rabbitmq,
      Instrumentation$ExpressionNode host_) {
    rabbitmq.host_ = host_;
    return host_;
  }

  static Instrumentation$ExpressionNode _access$27202(BackendCfg$BackendNamingRule$Rabbitmq rabbitmq,
      Instrumentation$ExpressionNode port_) {
    rabbitmq.port_ = port_;
    return port_;
  }

  static Instrumentation$ExpressionNode _access$27302(BackendCfg$BackendNamingRule$Rabbitmq rabbitmq,
      Instrumentation$ExpressionNode routingKey_) {
    rabbitmq.routingKey_ = routingKey_;
    return routingKey_;
  }

  static Instrumentation$ExpressionNode _access$27402(BackendCfg$BackendNamingRule$Rabbitmq rabbitmq,
      Instrumentation$ExpressionNode exchange_) {
    rabbitmq.exchange_ = exchange_;
    return exchange_;
  }

  /**
   * Replaces all presence bits at once, so the value must match the fields that were assigned, or
   * the has methods and writeTo will disagree with the field contents.
   */
  static int _access$27502(BackendCfg$BackendNamingRule$Rabbitmq rabbitmq, int bitField0_) {
    rabbitmq.bitField0_ = bitField0_;
    return bitField0_;
  }

  static {
    // The default instance is created without fields and then given default ExpressionNode values,
    // so its getters never return null.
    defaultInstance = new BackendCfg$BackendNamingRule$Rabbitmq(true);
    defaultInstance.initFields();
  }


}
