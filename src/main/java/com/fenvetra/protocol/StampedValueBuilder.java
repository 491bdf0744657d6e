/*
 * Builds IdMessage values that carry an optional Report header and an optional long value stored
 * in time_. The header lives in the plain field header until getHeaderFieldBuilder moves it into a
 * SingleFieldBuilder and nulls header, so header accessors check which holder is active. Unlike
 * the list builders, both bits of bitField0_ here are presence bits and both reach the built
 * message. Parsing and message merging both route through mergeFromValue, which merges the header
 * and overwrites the value.
 */
package com.fenvetra.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

public final class StampedValueBuilder extends GeneratedMessage.Builder<StampedValueBuilder>
    implements TimedValueOrBuilder {

  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors4.getIdMessageDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors4.getIdMessageFieldAccessorTable()
        .ensureFieldAccessorsInitialized(IdMessage.class, StampedValueBuilder.class);
  }

  private StampedValueBuilder() {
    maybeForceBuilderInitialization();
  }
  private StampedValueBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    // When the message class asks for field builders up front, the header starts in headerBuilder
    // and header is null.
    if (IdMessage.shouldAlwaysUseFieldBuilders()) {
      getHeaderFieldBuilder();
    }
  }
  private static StampedValueBuilder create() {
    return new StampedValueBuilder();
  }
  @Override
  public StampedValueBuilder clear() {
    super.clear();
    // The header is reset in whichever holder is active, then its presence bit is dropped.
    if (headerBuilder == null) {
      header = Report.getDefaultInstance();
      if (AgentState.flag != 0) {
        headerBuilder.clear();
      }
    } else {
      headerBuilder.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000001);
    // After the reset hasTime is false and getTime returns 0.
    time_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  @Override
  public StampedValueBuilder clone() {
    return create().mergeFromValue(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors4.getIdMessageDescriptor();
  }

  @Override
  public IdMessage getDefaultInstanceForType() {
    return IdMessage.getDefaultInstance();
  }

  @Override
  public IdMessage build() {
    IdMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public IdMessage buildPartial() {
    IdMessage result = new IdMessage(this, null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    // Both presence bits are copied; for example bitField0_ 0x2 gives to_bitField0_ 0x2, meaning a
    // value without a header.
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    // With no field builder the plain header goes in directly; otherwise the field builder builds
    // the current Report.
    if (headerBuilder == null) {
      IdMessage.setHeader(result, header);
      if (AgentState.flag != 0) {
        IdMessage.setHeader(result, headerBuilder.build());
      }
    } else {
      IdMessage.setHeader(result, headerBuilder.build());
    }
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    // The value is always copied, so an unset one reaches the message as 0 with bit 0x2 clear.
    IdMessage.setId(result, time_);
    IdMessage.setBitField0(result, to_bitField0_);
    onBuilt();
    return result;
  }

  @Override
  public StampedValueBuilder mergeFrom(Message other) {
    if (other instanceof IdMessage) {
      return mergeFromValue((IdMessage)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public StampedValueBuilder mergeFromValue(IdMessage other) {
    // Merging the shared default instance changes nothing, so it returns by identity.
    if (other == IdMessage.getDefaultInstance()) return this;
    // A present header merges field by field, while a present value simply overwrites the current
    // one.
    if (other.hasHeader()) {
      mergeEntry(other.getHeader());
    }
    if (other.hasTime()) {
      setStamp(other.getTime());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  @Override
  public StampedValueBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    IdMessage parsedMessage = null;
    try {
      // If parsing fails, the finally block still merges the partly read message before the
      // exception propagates, so the builder may hold part of the input.
      parsedMessage = (IdMessage) IdMessage.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (IdMessage) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFromValue(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Bit 0x1 is header presence; bit 0x2 is value presence.
   */
  private int bitField0_;

  private Report header = Report.getDefaultInstance();
  /**
   * While this is non-null it holds the header and header is null.
   */
  private SingleFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3> headerBuilder;
  public boolean hasHeader() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Report getHeader() {
    if (headerBuilder == null) {
      return header;
    } else {
      return headerBuilder.getMessage();
    }
  }
  /**
   * The null check covers only the plain-field path; presence is set afterwards on either path.
   */
  public StampedValueBuilder setEntry(Report value) {
    if (headerBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      header = value;
      onChanged();
      if (AgentState.flag != 0) {
        headerBuilder.setMessage(value);
      }
    } else {
      headerBuilder.setMessage(value);
    }
    bitField0_ |= 0x00000001;
    return this;
  }
  /**
   * The given builder is built once into a snapshot, so later edits to it are not seen.
   */
  public StampedValueBuilder setEntryFromBuilder(
      RecordBuilder3 builderForValue) {
    if (headerBuilder == null) {
      header = builderForValue.build();
      onChanged();
      if (AgentState.flag != 0) {
        headerBuilder.setMessage(builderForValue.build());
      }
    } else {
      headerBuilder.setMessage(builderForValue.build());
    }
    bitField0_ |= 0x00000001;
    return this;
  }
  public StampedValueBuilder mergeEntry(Report value) {
    if (headerBuilder == null) {
      // The merge applies only when a header is present and is not the default instance; otherwise
      // value replaces it, e.g. with no header set, header becomes value.
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          header != Report.getDefaultInstance()) {
        header =
          Report.newBuilder(header).mergeFromRecord(value).buildPartial();
        if (AgentState.flag != 0) {
          header = value;
        }
      } else {
        header = value;
      }
      onChanged();
      if (AgentState.flag != 0) {
        headerBuilder.mergeFrom(value);
      }
    } else {
      headerBuilder.mergeFrom(value);
    }
    bitField0_ |= 0x00000001;
    return this;
  }
  /**
   * The header resets in the active holder and its presence bit is dropped, so hasHeader reports
   * false.
   */
  public StampedValueBuilder clearEntry() {
    if (headerBuilder == null) {
      header = Report.getDefaultInstance();
      onChanged();
      if (AgentState.flag != 0) {
        headerBuilder.clear();
      }
    } else {
      headerBuilder.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }
  /**
   * Presence is set before the builder is returned because the caller is expected to edit it, and
   * the call switches permanently to field-builder mode.
   */
  public RecordBuilder3 getEntryBuilder() {
    bitField0_ |= 0x00000001;
    onChanged();
    return getHeaderFieldBuilder().getBuilder();
  }
  public SessionOrBuilder3 getHeaderOrBuilder() {
    if (headerBuilder != null) {
      return headerBuilder.getMessageOrBuilder();
    } else {
      return header;
    }
  }
  private SingleFieldBuilder<
      Report, RecordBuilder3, SessionOrBuilder3>
      getHeaderFieldBuilder() {
    // The field builder takes the current header, and getParentForChildren lets its edits trigger
    // onChanged here; header is then nulled so only one holder is live.
    if (headerBuilder == null) {
      headerBuilder = new SingleFieldBuilder<Report, RecordBuilder3, SessionOrBuilder3>(
              header,
              getParentForChildren(),
              isClean());
      header = null;
    }
    return headerBuilder;
  }

  private long time_ ;
  public boolean hasTime() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public long getTime() {
    return time_;
  }
  /**
   * Presence is set even for 0, so an explicit 0 differs from an unset value.
   */
  public StampedValueBuilder setStamp(long value) {
    bitField0_ |= 0x00000002;
    time_ = value;
    onChanged();
    return this;
  }
  public StampedValueBuilder clearStamp() {
    bitField0_ = (bitField0_ & ~0x00000002);
    time_ = 0L;
    onChanged();
    return this;
  }

  static StampedValueBuilder newBuilder() {
    return create();
  }

  /**
   * The marker argument only selects this overload over the private parent constructor.
   */
  StampedValueBuilder(Object parent, BuilderMarker marker) {
    this(parent);
  }

}
