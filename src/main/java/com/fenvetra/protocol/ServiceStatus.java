/*
 * Holds one immutable protocol-buffer message and converts it to and from the wire format; the
 * message has a 64-bit integer at field 2 and eight nested messages at fields 3 through 10. The
 * stream constructor reads tags until the input ends. It stores each known field, sets that
 * field's bit in bitField0_, and sends unrecognised tags to an unknown-field set. The has*
 * accessors, writeTo and getSerializedSize all read that same bitmask, so a field counts as
 * present only when its bit is set. The static parseFrom methods go through PARSER into the stream
 * constructor, and builders come from StatusMessageBuilder.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * The public methods only read state; after construction, the package-private static setters at
 * the end of the class are the only code that writes fields.
 */
public final class ServiceStatus extends GeneratedMessage
    implements ApplicationOrBuilder {
  // Use ServiceStatus.newBuilder() to construct.
  private ServiceStatus(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Takes over the builder's unknown fields so that tags the builder kept are written out again
    // by writeTo.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only to create DEFAULT_INSTANCE; it leaves every message field null until initFields
   * runs.
   */
  private ServiceStatus(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final ServiceStatus DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ServiceStatus(true);
    // Must follow construction, or the default instance's getters would return null instead of
    // empty sub-messages; bitField0_ stays 0, so every has* method reports false.
    DEFAULT_INSTANCE.initFields();
  }

  public static ServiceStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public ServiceStatus defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private ServiceStatus(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs before any tag is read, so a field absent from the input keeps its default value rather
    // than null.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, and the case below turns that into the loop exit.
        int tag = input.readTag();
        // A tag is the field number shifted left three bits, ORed with the wire type; for example,
        // 16 is (2 << 3) | 0, a varint for field 2, and 26 is (3 << 3) | 2, a length-delimited
        // field 3.
        switch (tag) {
          case 0:
            done = true;
            break;
          // Java matches switch cases by value, so placing default first does not change dispatch;
          // parseUnknownField returns false on an end-group tag, which also stops the loop.
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 16: {
            // The bit is set even when the value read is 0, so an explicit zero still counts as
            // present and is written back out.
            bitField0_ |= 0x00000001;
            timestamp_ = input.readInt64();
            break;
          }
          case 26: {
            SettingsBuilder subBuilder = null;
            // If field 3 was already read earlier in the same input, the new occurrence is merged
            // into the old one instead of replacing it, which matches protobuf's rule for repeated
            // singular message fields.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              subBuilder = header_.toBuilder();
            }
            header_ = input.readMessage(AgentSettings.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeSettings(header_);
              // buildPartial skips required-field checks, so a merged value is accepted even if it
              // is incomplete.
              header_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
          case 34: {
            // Fields 4, 5, 6 and 9 (tags 34, 42, 50 and 74) share this merge-on-repeat pattern and
            // are all parsed with the same PageList parser.
            com.fenvetra.ee.rest.controller.RepeatedItemsBuilder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              subBuilder = endpoint_.toBuilderInternal();
            }
            endpoint_ = input.readMessage(com.fenvetra.ee.rest.controller.PageList.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeOther(endpoint_);
              endpoint_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000004;
            break;
          }
          case 42: {
            com.fenvetra.ee.rest.controller.RepeatedItemsBuilder subBuilder = null;
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
              subBuilder = secondaryEndpoint_.toBuilderInternal();
            }
            secondaryEndpoint_ = input.readMessage(com.fenvetra.ee.rest.controller.PageList.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeOther(secondaryEndpoint_);
              secondaryEndpoint_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000008;
            break;
          }
          case 50: {
            com.fenvetra.ee.rest.controller.RepeatedItemsBuilder subBuilder = null;
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              subBuilder = tertiaryEndpoint_.toBuilderInternal();
            }
            tertiaryEndpoint_ = input.readMessage(com.fenvetra.ee.rest.controller.PageList.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeOther(tertiaryEndpoint_);
              tertiaryEndpoint_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000010;
            break;
          }
          // Tag 58 is (7 << 3) | 2, field 7, which is read as a SnapshotBatch and merged through
          // mergeBatch when it repeats.
          case 58: {
            TraceBatchBuilder subBuilder = null;
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
              subBuilder = settings_.toBuilder();
            }
            settings_ = input.readMessage(SnapshotBatch.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeBatch(settings_);
              settings_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000020;
            break;
          }
          // Tag 66 is (8 << 3) | 2, field 8; this case uses PageSummary.parser rather than a
          // PARSER constant.
          case 66: {
            RecordListBuilder subBuilder = null;
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
              subBuilder = policy_.toBuilder();
            }
            policy_ = input.readMessage(PageSummary.parser, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromList(policy_);
              policy_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000040;
            break;
          }
          case 74: {
            com.fenvetra.ee.rest.controller.RepeatedItemsBuilder subBuilder = null;
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
              subBuilder = fallbackEndpoint_.toBuilderInternal();
            }
            fallbackEndpoint_ = input.readMessage(com.fenvetra.ee.rest.controller.PageList.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeOther(fallbackEndpoint_);
              fallbackEndpoint_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000080;
            break;
          }
          // Tag 82 is (10 << 3) | 2, field 10, which is the highest field number this message
          // handles.
          case 82: {
            ItemListBuilder9 subBuilder = null;
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
              subBuilder = metrics_.toBuilderTyped();
            }
            metrics_ = input.readMessage(MetricBatch.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromValue(metrics_);
              metrics_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000100;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly parsed message to the exception so callers can inspect what was read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // A plain I/O failure is wrapped so that every parse error reaches callers as
      // InvalidProtocolBufferException.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so the unfinished message attached to an exception still
      // carries the unknown fields gathered so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getTypeDescriptor() {
    // Returns the schema descriptor that reflection and the accessor table below are built from.
    return ProtoDescriptors4.getServiceStatusDescriptor();
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field access to this class and to StatusMessageBuilder;
    // ensureFieldAccessorsInitialized does this once, when it is first needed.
    return ProtoDescriptors4.getServiceStatusFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
            ServiceStatus.class, StatusMessageBuilder.class);
  }

  /**
   * Every static parse method and getParserForType go through this one parser instance.
   */
  public static Parser<ServiceStatus> PARSER =
      new ServiceStatusParser();

  @Override
  public Parser<ServiceStatus> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits, one per field: 0x1 field 2, 0x2 field 3, 0x4 field 4, 0x8 field 5, 0x10 field
   * 6, 0x20 field 7, 0x40 field 8, 0x80 field 9, 0x100 field 10.
   */
  private int bitField0_;
  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  private long timestamp_;
  /**
   * Tests bit 0x1, which is set only when field 2 was parsed or set through setBitField0;
   * getAccountId returns 0L when the bit is clear.
   */
  public boolean hasAccountId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public long getAccountId() {
    return timestamp_;
  }

  public static final int HEADER_FIELD_NUMBER = 3;
  private AgentSettings header_;
  /**
   * Tests bit 0x2, the bit for field 3; both getters below return the same header_ object, typed
   * once as the message and once as its OrBuilder view.
   */
  public boolean hasNodeInfo() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public AgentSettings getNodeInfo() {
    return header_;
  }

  public ClientHeaderOrBuilder getHealth() {
    return header_;
  }

  public static final int ENDPOINT_FIELD_NUMBER = 4;
  private com.fenvetra.ee.rest.controller.PageList endpoint_;
  /**
   * Each remaining has/get group follows the same pattern: the has method tests the next bit, and
   * the getters return the stored field, which is a default instance when the field is absent,
   * never null.
   */
  public boolean hasHealth() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public com.fenvetra.ee.rest.controller.PageList getStartTime() {
    return endpoint_;
  }

  public com.fenvetra.ee.rest.controller.ItemListOrBuilder getStartTimeOrBuilder() {
    return endpoint_;
  }

  public static final int SECONDARY_ENDPOINT_FIELD_NUMBER = 5;
  private com.fenvetra.ee.rest.controller.PageList secondaryEndpoint_;
  public boolean hasEndTime() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public com.fenvetra.ee.rest.controller.PageList getEndTime() {
    return secondaryEndpoint_;
  }

  public com.fenvetra.ee.rest.controller.ItemListOrBuilder getEndTimeOrBuilder() {
    return secondaryEndpoint_;
  }

  public static final int TERTIARY_ENDPOINT_FIELD_NUMBER = 6;
  private com.fenvetra.ee.rest.controller.PageList tertiaryEndpoint_;
  public boolean hasDuration() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public com.fenvetra.ee.rest.controller.PageList getDuration() {
    return tertiaryEndpoint_;
  }

  public com.fenvetra.ee.rest.controller.ItemListOrBuilder getDurationOrBuilder() {
    return tertiaryEndpoint_;
  }

  public static final int SETTINGS_FIELD_NUMBER = 7;
  private SnapshotBatch settings_;
  public boolean hasSource() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public SnapshotBatch getSource() {
    return settings_;
  }

  public RecordListOrBuilder getTarget() {
    return settings_;
  }

  public static final int POLICY_FIELD_NUMBER = 8;
  private PageSummary policy_;
  public boolean hasTarget() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public PageSummary getMetrics() {
    return policy_;
  }

  public SpanGroupOrBuilder getLimits() {
    return policy_;
  }

  public static final int FALLBACK_ENDPOINT_FIELD_NUMBER = 9;
  private com.fenvetra.ee.rest.controller.PageList fallbackEndpoint_;
  public boolean hasLimits() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public com.fenvetra.ee.rest.controller.PageList getPeak() {
    return fallbackEndpoint_;
  }

  public com.fenvetra.ee.rest.controller.ItemListOrBuilder getPeakOrBuilder() {
    return fallbackEndpoint_;
  }

  public static final int METRICS_FIELD_NUMBER = 10;
  private MetricBatch metrics_;
  public boolean hasPeak() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public MetricBatch getFlags() {
    return metrics_;
  }

  public TimedEventsOrBuilder getAlerts() {
    return metrics_;
  }

  /**
   * Gives every message field its type's default instance, so getters do not return null after
   * parsing or for the default instance.
   */
  private void initFields() {
    timestamp_ = 0L;
    header_ = AgentSettings.getDefault();
    endpoint_ = com.fenvetra.ee.rest.controller.PageList.getDefaultInstance();
    secondaryEndpoint_ = com.fenvetra.ee.rest.controller.PageList.getDefaultInstance();
    tertiaryEndpoint_ = com.fenvetra.ee.rest.controller.PageList.getDefaultInstance();
    settings_ = SnapshotBatch.getDefaultInstance();
    policy_ = PageSummary.getDefaultInstance();
    fallbackEndpoint_ = com.fenvetra.ee.rest.controller.PageList.getDefaultInstance();
    metrics_ = MetricBatch.getDefaultInstance();
  }
  /**
   * Caches the result of isInitialized: -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // No field is checked here, so the result is always true and is cached after the first call.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computing the size first fills the memoized sizes that writeMessage uses for each nested
    // length prefix.
    getSerializedSize();
    // Fields are written in ascending field-number order and only when their presence bit is set,
    // so the output of a default instance is just its unknown fields.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt64(2, timestamp_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(3, header_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(4, endpoint_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeMessage(5, secondaryEndpoint_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(6, tertiaryEndpoint_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeMessage(7, settings_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeMessage(8, policy_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeMessage(9, fallbackEndpoint_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeMessage(10, metrics_);
    }
    // Unknown fields go last, so data from newer schemas survives a round trip through this class.
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // The size is computed once and then reused; the static setters below do not reset this cache,
    // so they must run before the first call to getSerializedSize or writeTo.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // computeInt64Size counts the tag plus the varint; for example, timestamp_ = 1 takes 2
      // bytes, while a negative value takes the full 10-byte varint plus the tag.
      size += CodedOutputStream
        .computeInt64Size(2, timestamp_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeMessageSize(3, header_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeMessageSize(4, endpoint_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeMessageSize(5, secondaryEndpoint_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeMessageSize(6, tertiaryEndpoint_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeMessageSize(7, settings_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream
        .computeMessageSize(8, policy_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream
        .computeMessageSize(9, fallbackEndpoint_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += CodedOutputStream
        .computeMessageSize(10, metrics_);
    }
    // Adds the bytes of unknown fields, matching what writeTo writes at the end.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    // Delegates to GeneratedMessage, which replaces the object with a serialized-bytes form for
    // Java serialization.
    return super.writeReplace();
  }

  public static ServiceStatus parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (ServiceStatus) PARSER.parseFrom(data);
  }
  public static ServiceStatus parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ServiceStatus) PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Each parseFrom overload passes its input to PARSER and casts the result; a parse failure
   * surfaces as the exception thrown by the stream constructor.
   */
  public static ServiceStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (ServiceStatus) PARSER.parseFrom(data);
  }
  public static ServiceStatus parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ServiceStatus) PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServiceStatus parseFrom(InputStream input)
      throws IOException {
    return (ServiceStatus) PARSER.parseFrom(input);
  }
  public static ServiceStatus parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (ServiceStatus) PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * The delimited form first reads a varint length and then parses exactly that many bytes, which
   * allows several messages to share one stream.
   */
  public static ServiceStatus parseDelimitedFrom(InputStream input)
      throws IOException {
    return (ServiceStatus) PARSER.parseDelimitedFrom(input);
  }
  public static ServiceStatus parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (ServiceStatus) PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServiceStatus parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return (ServiceStatus) PARSER.parseFrom(input);
  }
  public static ServiceStatus parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (ServiceStatus) PARSER.parseFrom(input, extensionRegistry);
  }

  public static StatusMessageBuilder newBuilder() {
    return StatusMessageBuilder.newBuilder();
  }
  public StatusMessageBuilder createBuilder() {
    return newBuilder();
  }
  public static StatusMessageBuilder newBuilder(ServiceStatus prototype) {
    // Starts from a fresh builder and passes the prototype to mergeFields, so the returned builder
    // begins with the prototype's contents.
    return newBuilder().mergeFields(prototype);
  }
  public StatusMessageBuilder copyToBuilder() {
    return newBuilder(this);
  }

  protected StatusMessageBuilder newBuilderWithParent(
      GeneratedMessage.BuilderParent parent) {
    // The builder is linked to the given parent; the second constructor argument is passed as
    // null.
    StatusMessageBuilder builder = new StatusMessageBuilder(parent, null);
    return builder;
  }

  @Override protected Message.Builder newBuilderForType(
      BuilderParent parent) {
    return newBuilderWithParent(parent);
  }
  @Override
  public Message.Builder toBuilder() {
    return copyToBuilder();
  }
  @Override
  public Message.Builder newBuilderForType() {
    return createBuilder();
  }

  @Override
  public Message getDefaultInstanceForType() {
    return defaultInstance();
  }

  /**
   * A package-private entry point that takes a marker argument and simply delegates to the stream
   * constructor.
   */
  ServiceStatus(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
      BuilderMarker unused)
          throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  static boolean shouldUseFieldBuilders() {
    // Returns the alwaysUseFieldBuilders flag inherited from GeneratedMessage.
    return alwaysUseFieldBuilders;
  }

  ServiceStatus(GeneratedMessage.Builder builder, BuilderMarker unused) {
    this(builder);
  }

  /**
   * Writes the field directly without touching bitField0_; the value is serialized only if
   * setBitField0 also sets bit 0x1.
   */
  static long setTimestamp(ServiceStatus message, long value) {
    message.timestamp_ = value; return value;
  }

  static AgentSettings setHeader(ServiceStatus message, AgentSettings value) {
    message.header_ = value; return value;
  }

  static com.fenvetra.ee.rest.controller.PageList setEndpoint(ServiceStatus message, com.fenvetra.ee.rest.controller.PageList value) {
    message.endpoint_ = value; return value;
  }

  static com.fenvetra.ee.rest.controller.PageList setSecondaryEndpoint(ServiceStatus message, com.fenvetra.ee.rest.controller.PageList value) {
    message.secondaryEndpoint_ = value; return value;
  }

  static com.fenvetra.ee.rest.controller.PageList setTertiaryEndpoint(ServiceStatus message, com.fenvetra.ee.rest.controller.PageList value) {
    message.tertiaryEndpoint_ = value; return value;
  }

  static SnapshotBatch setSettings(ServiceStatus message, SnapshotBatch value) {
    message.settings_ = value; return value;
  }

  static PageSummary setPolicy(ServiceStatus message, PageSummary value) {
    message.policy_ = value; return value;
  }

  static com.fenvetra.ee.rest.controller.PageList setFallbackEndpoint(ServiceStatus message, com.fenvetra.ee.rest.controller.PageList value) {
    message.fallbackEndpoint_ = value; return value;
  }

  static MetricBatch setMetrics(ServiceStatus message, MetricBatch value) {
    message.metrics_ = value; return value;
  }

  /**
   * Replaces the whole presence mask rather than ORing into it, so the caller must pass every bit
   * that should remain set; for example, passing 0x3 marks only fields 2 and 3 as present.
   */
  static int setBitField0(ServiceStatus message, int value) {
    message.bitField0_ = value; return value;
  }

}
