/*
 * Accumulates a single long field and turns it into a CounterValue message using the protobuf
 * builder contract. Bit 0x1 of bits_ records whether the field was set, and setValue and
 * clearValue keep value_ and that bit in step. buildPartial copies both into the new message.
 * Every merge path goes through mergeValue, which overwrites the field only when the source has it
 * set: another message, a clone or a parsed stream. build adds the required-field check on top of
 * buildPartial.
 */
package com.appdynamics.deployer.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final
class LongValueBuilder extends GeneratedMessage.Builder<LongValueBuilder> implements RecordBaseOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return ApiDescriptors.getSixthMessageDescriptor();
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ApiDescriptors.getSixthMessageAccessorTable()
           .ensureFieldAccessorsInitialized(
               CounterValue.class, LongValueBuilder.class);
  }

  private LongValueBuilder() {
    initFields();
  }

  private LongValueBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    initFields();
  }

  private void initFields() {
    if (CounterValue.usesFieldBuilders()) {
    }
  }

  private static LongValueBuilder create() {
    return new LongValueBuilder();
  }

  /**
   * Resets the field to zero and drops its set bit, so hasTimestamp reports false until setValue
   * is called again.
   */
  public LongValueBuilder clear() {
    super.clear();
    value_ = 0L;
    bits_ &= ~0x00000001;
    return this;
  }

  public LongValueBuilder clone() {
    // Copies by building a partial message from the current state and merging it into a fresh
    // builder; the set bit survives because mergeValue checks hasTimestamp on that snapshot.
    return create().mergeValue(buildPartial());
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return ApiDescriptors.getSixthMessageDescriptor();
  }

  @Override
  public CounterValue getDefaultInstanceForType() {
    return CounterValue.getDefaultInstance();
  }

  public CounterValue build() {
    CounterValue result = buildPartial();
    if(!result.isInitialized()) {
      throw newUninitializedMessageException
      (result);
    }
    return result;
  }

  public CounterValue buildPartial() {
    CounterValue result = new CounterValue(this,  null);
    // Only the set bit is filtered; value_ is copied either way, so an unset builder yields 0 with
    // the bit clear.
    int from_bit_field0 = bits_;
    int to_bit_field0 = 0;
    if(((from_bit_field0 & 0x00000001) == 0x00000001)) {
      to_bit_field0 |= 0x00000001;
    }
    CounterValue.setValue(result, value_);
    CounterValue.setBitField0(result, to_bit_field0);
    onBuilt();
    return result;
  }

  public LongValueBuilder mergeFrom(Message other) {
    if(other instanceof CounterValue){
      return mergeValue((CounterValue)other);
    }else {
      super.mergeFrom(other);
      return this;
    }
  }

  public LongValueBuilder mergeValue(CounterValue other) {
    // Identity check against the shared default instance skips all work, including the
    // unknown-field merge.
    if(other == CounterValue.getDefaultInstance())return this;
    if(other.hasTimestamp()) {
      setValue(other.getTimestamp());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // The long field is required: a builder never given a value, or one that was cleared, reports
    // false here.
    if(!hasTimestamp()) {
      return false;
    }
    return true;
  }

  public LongValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    CounterValue parsedMessage = null;
    try {
      parsedMessage = CounterValue.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch(InvalidProtocolBufferException e) {
      // The partly read message is kept so the finally block can still merge what was read before
      // the exception propagates.
      parsedMessage = (CounterValue)e.getUnfinishedMessage();
      throw e;
    } finally {
      if(parsedMessage != null) {
        mergeValue(parsedMessage);
      }
    }
    return this;
  }

  private int bits_;

  private long value_;

  public boolean hasTimestamp() {
    return((bits_ & 0x00000001) == 0x00000001);
  }

  public long getTimestamp() {
    return value_;
  }

  public LongValueBuilder setValue(long value) {
    bits_ |= 0x00000001;
    value_ = value;
    onChanged();
    return this;
  }

  public LongValueBuilder clearValue() {
    bits_ = (bits_ & ~0x00000001);
    value_ = 0L;
    onChanged();
    return this;
  }

  static LongValueBuilder newBuilder() {
    return create();
  }

  // Lets the message class create a builder attached to a parent.
  LongValueBuilder(Object parent, BuilderAccess marker) {
    this(parent);
  }

}
