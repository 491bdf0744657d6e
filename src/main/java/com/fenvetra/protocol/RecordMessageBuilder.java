/*
 * A mutable builder that assembles a ServerInfo message from two optional values, a long timestamp
 * and an int count, each tracked by a presence bit in bitField0_. The setters set the bit and call
 * onChanged. buildPartial copies both values and the set bits into a new ServerInfo through its
 * static setters, and build also checks isInitialized. mergeFromCounter copies only the fields the
 * source marks present, and the stream mergeFrom parses a ServerInfo and merges it, keeping
 * partial data when the input is malformed.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

public final class RecordMessageBuilder extends GeneratedMessage.Builder<RecordMessageBuilder> implements
    CounterOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors.getStatusDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {

    return ProtoDescriptors.getStatusAccessorTable().ensureFieldAccessorsInitialized(ServerInfo.class,
        RecordMessageBuilder.class);
  }

  private RecordMessageBuilder() {
    initFields();
  }

  private RecordMessageBuilder(Object p) {
    super(BuilderParents.parent(p));
    initFields();
  }

  private void initFields() {
    if (ServerInfo.alwaysUseFieldBuilders()) {
    }
  }

  private static RecordMessageBuilder create() {
    return new RecordMessageBuilder();
  }

  public RecordMessageBuilder clear() {
    super.clear();
    timestamp = 0L;
    // Each value is reset to zero and its presence bit is cleared, so hasStart and hasEnabled both
    // return false afterwards.
    bitField0_ = (bitField0_ & ~0x00000001);
    count = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public RecordMessageBuilder clone() {
    // Copies the current state through a partial build into a new builder, so a later change to
    // either builder does not affect the other.
    return create().mergeFromCounter(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors.getStatusDescriptor();
  }

  public ServerInfo getDefaultInstanceForType() {
    return ServerInfo.getDefaultInstance();
  }

  public ServerInfo build() {
    ServerInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public ServerInfo buildPartial() {

    ServerInfo result = new ServerInfo(this, null);
    // Both values are copied whether or not they are set, but only the set bits are carried over,
    // so an unset timestamp stays 0 and reports absent; for example, with only count set, the
    // result's mask is 0x02.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    ServerInfo.setStartField(result, timestamp);

    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    ServerInfo.setCountField(result, count);
    ServerInfo.setBitField(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public RecordMessageBuilder mergeFrom(Message other) {

    if (other instanceof ServerInfo)
      return mergeFromCounter((ServerInfo) other);

    super.mergeFrom(other);
    return this;
  }

  public RecordMessageBuilder mergeFromCounter(ServerInfo other) {

    // Compared by identity, so the default instance merges as a no-op; any other instance has its
    // present fields copied over, overwriting this builder's values.
    if (other == ServerInfo.getDefaultInstance())
      return this;

    if (other.hasStart()) {
      setTimestamp(other.getStart());
    }
    // Bit 0x02 of the source governs count, so hasEnabled decides whether getCount is copied.
    if (other.hasEnabled()) {
      setCount(other.getCount());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {

    return true;
  }

  public RecordMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {

    ServerInfo parsedMessage = null;
    try {

      parsedMessage = (ServerInfo) ServerInfo.PARSER.parsePartialFrom(input, extensionRegistry);

    } catch (InvalidProtocolBufferException e) {

      // Keeps whatever was decoded before the error so the finally block can merge it before the
      // exception is rethrown.
      parsedMessage = (ServerInfo) e.getUnfinishedMessage();
      throw e;

    } finally {

      // Runs on both success and failure; parsedMessage stays null only when the error produced no
      // unfinished message.
      if (parsedMessage != null) {
        mergeFromCounter(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Bit 0x01 marks timestamp as set and bit 0x02 marks count as set.
   */
  private int bitField0_;

  private long timestamp;

  public boolean hasStart() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public long getStart() {
    return timestamp;
  }

  public RecordMessageBuilder setTimestamp(long value) {
    bitField0_ |= 0x00000001;
    timestamp = value;
    onChanged();
    return this;
  }

  public RecordMessageBuilder clearTimestamp() {
    bitField0_ = (bitField0_ & ~0x00000001);
    timestamp = 0L;
    onChanged();
    return this;
  }

  private int count;

  public boolean hasEnabled() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public int getCount() {
    return count;
  }

  public RecordMessageBuilder setCount(int value) {
    bitField0_ |= 0x00000002;
    count = value;
    onChanged();
    return this;
  }

  public RecordMessageBuilder clearCount() {
    bitField0_ = (bitField0_ & ~0x00000002);
    count = 0;
    onChanged();
    return this;
  }

  static RecordMessageBuilder newBuilderInstance() {
    return create();
  }

  RecordMessageBuilder(Object parent, BuilderMarker holder) {

    this(parent);
  }

}
