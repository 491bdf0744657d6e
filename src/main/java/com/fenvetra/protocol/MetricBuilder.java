/*
 * Accumulates a timing record of a long timestamp and two strings, id and tag, and produces an
 * immutable TimingInfo from them. Presence is tracked in bitField0 (0x1 timestamp, 0x2 id, 0x4
 * tag): setters set a bit, clear methods drop it, and buildPartial copies the bits into the result
 * alongside the values. TimingInfo input from mergeFrom(Message) or a CodedInputStream parse ends
 * in mergeMetric.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class MetricBuilder extends GeneratedMessage.Builder<MetricBuilder> implements EntryOrBuilder6 {
  private int bitField0;
  /**
   * Keeps its value even when bit 0x1 is clear; clear and clearTimestamp put it back to 0.
   */
  private long timestamp_;
  /**
   * String or UTF-8 ByteString; getId and getIdBytes convert on demand and cache the converted
   * form here, and tag_ follows the same rule.
   */
  private Object id_ = "";

  private Object tag_ = "";

  public static final Descriptors.Descriptor descriptor() {
    return ProtoDescriptors2.getTimingInfoDescriptor();
  }
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()  {
    return ProtoDescriptors2.getTimingInfoFieldAccessorTable().ensureFieldAccessorsInitialized(TimingInfo.class, MetricBuilder.class);
  }

  private MetricBuilder()
  {
    maybeForceBuilderInitialization();
  }

  private MetricBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    if (TimingInfo.isAlwaysUseFieldBuilders());
  }

  private static MetricBuilder create()
  {
    return new MetricBuilder();
  }

  /**
   * Each field is reset and its bit dropped: -2, -3 and -5 are 0xFFFFFFFE, 0xFFFFFFFD and
   * 0xFFFFFFFB, each clearing a single bit.
   */
  public MetricBuilder clear() {
    super.clear();
    this.timestamp_ = 0L;
    this.bitField0 &= -2;
    this.id_ = "";
    this.bitField0 &= -3;
    this.tag_ = "";
    this.bitField0 &= -5;
    return this;
  }

  /**
   * Copies the state into a new builder through buildPartial and mergeMetric, so unset fields stay
   * unset in the copy.
   */
  public MetricBuilder clone() {
    return create().mergeMetric(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType()
  {
    return ProtoDescriptors2.getTimingInfoDescriptor();
  }

  public TimingInfo getDefaultInstanceForType() {
    return TimingInfo.getDefaultInstance();
  }

  public TimingInfo build() {
    TimingInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Values are copied whether or not their bits are set: with bitField0 = 0x3 and tag never set,
   * the result gets bits 0x3 and tag keeps its initial value.
   */
  public TimingInfo buildPartial() {
    TimingInfo result = new TimingInfo(this, null);
    int from_bitField0_ = this.bitField0;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    TimingInfo.setTimestamp(result, this.timestamp_);
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    TimingInfo.setId(result, this.id_);
    if ((from_bitField0_ & 0x4) == 4) {
      to_bitField0_ |= 4;
    }
    TimingInfo.setTag(result, this.tag_);
    TimingInfo.setBitField0(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public MetricBuilder mergeFrom(Message other) {
    if ((other instanceof TimingInfo)) {
      return mergeMetric((TimingInfo)other);
    }
    super.mergeFrom(other);
    return this;
  }

  /**
   * Timestamp goes through setTimestamp, which also sets bit 0x1 and calls onChanged; id and tag
   * are copied in raw stored form. Unset fields in other are ignored, and the default instance,
   * recognized by identity, returns at once.
   */
  public MetricBuilder mergeMetric(TimingInfo other) {
    if (other == TimingInfo.getDefaultInstance()) {
      return this;
    }
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasId()) {
      this.bitField0 |= 2;
      this.id_ = TimingInfo.getRawId(other);
      onChanged();
    }
    if (other.hasTag()) {
      this.bitField0 |= 4;
      this.tag_ = TimingInfo.getRawTag(other);
      onChanged();
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  /**
   * On a parse error the partly read TimingInfo is merged in the finally block before the
   * exception is rethrown, so fields decoded before the error stay applied.
   */
  public MetricBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    TimingInfo parsedMessage = null;
    try {
      parsedMessage = (TimingInfo)TimingInfo.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (TimingInfo)e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeMetric(parsedMessage);
      }
    }
    return this;
  }

  public boolean hasTimestamp()
  {
    return (this.bitField0 & 0x1) == 1;
  }

  /**
   * Returns 0 when never set; hasTimestamp separates that from an explicit 0.
   */
  public long getTimestamp() {
    return this.timestamp_;
  }

  public MetricBuilder setTimestamp(long value) {
    this.bitField0 |= 1;
    this.timestamp_ = value;
    onChanged();
    return this;
  }

  public MetricBuilder clearTimestamp() {
    this.bitField0 &= -2;
    this.timestamp_ = 0L;
    onChanged();
    return this;
  }

  public boolean hasId()
  {
    return (this.bitField0 & 0x2) == 2;
  }

  /**
   * Decodes a stored ByteString as UTF-8 once and caches the String in id_.
   */
  public String getId() {
    Object ref = this.id_;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.id_ = s;
      return s;
    }
    return (String)ref;
  }

  public ByteString getIdBytes() {
    Object ref = this.id_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.id_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  /**
   * Null is rejected before the bit or value changes.
   */
  public MetricBuilder setId(String value) {
    if (value == null)
      throw new NullPointerException();
    this.bitField0 |= 2;
    this.id_ = value;
    onChanged();
    return this;
  }

  public MetricBuilder clearId() {
    this.bitField0 &= -3;
    // Drops bit 0x2 and restores the default instance's id.
    this.id_ = TimingInfo.getDefaultInstance().getId();
    onChanged();
    return this;
  }

  public MetricBuilder setIdBytes(ByteString value) {
    if (value == null)
      throw new NullPointerException();
    this.bitField0 |= 2;
    this.id_ = value;
    onChanged();
    return this;
  }

  public boolean hasTag()
  {
    return (this.bitField0 & 0x4) == 4;
  }

  public String getTag() {
    Object ref = this.tag_;
    if (!(ref instanceof String)) {
      String s = ((ByteString)ref).toStringUtf8();
      this.tag_ = s;
      return s;
    }
    return (String)ref;
  }

  /**
   * Encodes a stored String once and caches the ByteString in tag_.
   */
  public ByteString getTagBytes() {
    Object ref = this.tag_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.tag_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public MetricBuilder setTag(String value) {
    if (value == null)
      throw new NullPointerException();
    this.bitField0 |= 4;
    this.tag_ = value;
    onChanged();
    return this;
  }

  /**
   * -5 is 0xFFFFFFFB, clearing only bit 0x4.
   */
  public MetricBuilder clearTag() {
    this.bitField0 &= -5;
    this.tag_ = TimingInfo.getDefaultInstance().getTag();
    onChanged();
    return this;
  }

  /**
   * Stores the bytes as given; they are decoded as UTF-8 only when getTag is called.
   */
  public MetricBuilder setTagBytes(ByteString value) {
    if (value == null)
      throw new NullPointerException();
    this.bitField0 |= 4;
    this.tag_ = value;
    onChanged();
    return this;
  }

  // Package-level access to the private factory
  static MetricBuilder newBuilderInstance() {
    return create();
  }

  // Package-level access to the private parent constructor; the marker is unused
  MetricBuilder(Object parent, BuilderMarker marker) {
    this(parent);
  }
}
