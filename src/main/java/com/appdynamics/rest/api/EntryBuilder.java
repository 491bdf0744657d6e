/*
 * Mutable builder for TraceRecord2 messages with sixteen scalar and string fields. Each setter
 * stores a value, sets that field's bit in bitField and calls onChanged, and clear and the clearX
 * methods undo both. buildPartial copies every value, set or not, into a new TraceRecord2 through
 * its static setters and hands over the presence bits; build also rejects a record that is missing
 * name, count, unit or total. mergeRecord and both mergeFrom overloads go the other way: they copy
 * only the fields the source marks present, so later merges overwrite earlier values.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class EntryBuilder extends GeneratedMessage.Builder<EntryBuilder>
   implements StatisticsOrBuilder {
  /**
   * Static descriptor lookup; getDescriptorForType returns the same ProtoDescriptors entry, so the
   * static and instance views agree.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors.getDescriptor42();
  }

  /**
   * Binds the shared accessor table to TraceRecord2 and this builder class before returning it,
   * which the protobuf base class needs for reflective access to fields by descriptor.
   */
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable42()
        .ensureFieldAccessorsInitialized(TraceRecord2.class, EntryBuilder.class);
  }

  /**
   * Parentless builder, used by newBuilder and therefore by clone.
   */
  private EntryBuilder() {
    initFields();
  }

  /**
   * Nested builder: the value BuilderParents.parent derives from parent becomes the base builder's
   * parent, which onChanged notifies.
   */
  EntryBuilder(Object parent) {
    super(BuilderParents.parent(parent));
    initFields();
  }

  private void initFields() {
    // this message has no nested message fields, so there are no field builders to create
    if (TraceRecord2.alwaysUseFieldBuilders()) {
    }
  }

  static EntryBuilder newBuilder() {
    return new EntryBuilder();
  }

  /**
   * super.clear() resets state held by the base builder, such as unknown fields. Each value then
   * returns to its default and its bit drops, so bitField ends at 0 and hasX() is false for all
   * sixteen fields.
   */
  public EntryBuilder clear() {
    super.clear();
    name = "";
    bitField &= ~0x00000001;
    startTime = 0L;
    bitField &= ~0x00000002;
    endTime = 0L;
    bitField &= ~0x00000004;
    duration = 0L;
    bitField &= ~0x00000008;
    ratio = 0D;
    bitField &= ~0x00000010;
    minimum = 0L;
    bitField &= ~0x00000020;
    maximum = 0L;
    bitField &= ~0x00000040;
    sum = 0L;
    bitField &= ~0x00000080;
    count = 0L;
    bitField &= ~0x00000100;
    unit = "";
    bitField &= ~0x00000200;
    total = 0L;
    bitField &= ~0x00000400;
    label = "";
    bitField &= ~0x00000800;
    code = 0;
    bitField &= ~0x00001000;
    sampleCount = 0L;
    bitField &= ~0x00002000;
    lastValue = 0L;
    bitField &= ~0x00004000;
    rate = 0L;
    bitField &= ~0x00008000;
    return this;
  }

  /**
   * buildPartial captures the current values and bits, and mergeRecord copies back only those
   * marked present; the copy has no parent builder.
   */
  public EntryBuilder clone() {
    return newBuilder().mergeRecord(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors.getDescriptor42();
  }

  public TraceRecord2 getDefaultInstanceForType() {
    return TraceRecord2.getDefaultInstance();
  }

  /**
   * Example: a builder with name, count and unit but no total passes through buildPartial, fails
   * isInitialized, and throws the UninitializedMessageException made by
   * newUninitializedMessageException instead of returning the record.
   */
  public TraceRecord2 build() {
    TraceRecord2 result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public TraceRecord2 buildPartial() {
    TraceRecord2 result = new TraceRecord2(this, null);
    // Bits are copied one by one. For example, with name and count set, from_bitField 0x101 yields
    // to_bitField 0x101.
    int from_bitField = bitField;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    // The value is copied whether or not its bit is set; only the bit tells readers of the record
    // whether the field is present.
    TraceRecord2.setName(result, name);
    if (((from_bitField & 0x00000002) == 0x00000002)) {
      to_bitField |= 0x00000002;
    }
    TraceRecord2.setStartTime(result, startTime);
    if (((from_bitField & 0x00000004) == 0x00000004)) {
      to_bitField |= 0x00000004;
    }
    TraceRecord2.setEndTime(result, endTime);
    if (((from_bitField & 0x00000008) == 0x00000008)) {
      to_bitField |= 0x00000008;
    }
    TraceRecord2.setDuration(result, duration);
    if (((from_bitField & 0x00000010) == 0x00000010)) {
      to_bitField |= 0x00000010;
    }
    TraceRecord2.setRatio(result, ratio);
    if (((from_bitField & 0x00000020) == 0x00000020)) {
      to_bitField |= 0x00000020;
    }
    // From here on, builder field names differ from the record's setters: minimum goes to BytesIn,
    // maximum to BytesOut, sum to ErrorCount, count to RequestCount, unit to Path, total to
    // LatencyNanos, label to Host, code to StatusCode, sampleCount to ThreadId, lastValue to
    // Sequence and rate to Flags.
    TraceRecord2.setBytesIn(result, minimum);
    if (((from_bitField & 0x00000040) == 0x00000040)) {
      to_bitField |= 0x00000040;
    }
    TraceRecord2.setBytesOut(result, maximum);
    if (((from_bitField & 0x00000080) == 0x00000080)) {
      to_bitField |= 0x00000080;
    }
    TraceRecord2.setErrorCount(result, sum);
    if (((from_bitField & 0x00000100) == 0x00000100)) {
      to_bitField |= 0x00000100;
    }
    TraceRecord2.setRequestCount(result, count);
    if (((from_bitField & 0x00000200) == 0x00000200)) {
      to_bitField |= 0x00000200;
    }
    TraceRecord2.setPath(result, unit);
    if (((from_bitField & 0x00000400) == 0x00000400)) {
      to_bitField |= 0x00000400;
    }
    TraceRecord2.setLatencyNanos(result, total);
    if (((from_bitField & 0x00000800) == 0x00000800)) {
      to_bitField |= 0x00000800;
    }
    TraceRecord2.setHost(result, label);
    if (((from_bitField & 0x00001000) == 0x00001000)) {
      to_bitField |= 0x00001000;
    }
    TraceRecord2.setStatusCode(result, code);
    if (((from_bitField & 0x00002000) == 0x00002000)) {
      to_bitField |= 0x00002000;
    }
    TraceRecord2.setThreadId(result, sampleCount);
    if (((from_bitField & 0x00004000) == 0x00004000)) {
      to_bitField |= 0x00004000;
    }
    TraceRecord2.setSequence(result, lastValue);
    if (((from_bitField & 0x00008000) == 0x00008000)) {
      to_bitField |= 0x00008000;
    }
    TraceRecord2.setFlags(result, rate);
    TraceRecord2.setBitField0(result, to_bitField);
    // onBuilt marks this builder clean toward its parent, if it has one, so the next change
    // notifies the parent again.
    onBuilt();
    return result;
  }

  /**
   * A TraceRecord2 takes the field-by-field path below; any other message falls back to the base
   * class's descriptor-driven merge.
   */
  public EntryBuilder mergeFrom(com.google.protobuf.Message other) {
    if (other instanceof TraceRecord2) {
      return mergeRecord((TraceRecord2)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public EntryBuilder mergeRecord(TraceRecord2 other) {
    // Identity check only: any other record, even one with no fields set, still goes through every
    // presence test.
    if (other == TraceRecord2.getDefaultInstance()) return this;
    if (other.hasName()) {
      // String fields are taken in raw form (String or ByteString) through getRawName and assigned
      // directly with the bit set inline, so no UTF-8 conversion happens during the merge.
      bitField |= 0x00000001;
      name = TraceRecord2.getRawName(other);
      onChanged();
    }
    if (other.hasStartTime()) {
      setStartTime(other.getStartTime());
    }
    if (other.hasEndTime()) {
      setEndTime(other.getEndTime());
    }
    if (other.hasDuration()) {
      setDuration(other.getDuration());
    }
    // The record's average feeds this builder's ratio field.
    if (other.hasAverage()) {
      setRatio(other.getAverage());
    }
    if (other.hasMinimum()) {
      setMinimum(other.getMinimum());
    }
    if (other.hasMaximum()) {
      setMaximum(other.getMaximum());
    }
    if (other.hasSum()) {
      setSum(other.getSum());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasUnit()) {
      bitField |= 0x00000200;
      // unit is read from the record's raw path and label from its raw host, the same record
      // fields that buildPartial writes them to.
      unit = TraceRecord2.getRawPath(other);
      onChanged();
    }
    if (other.hasTotal()) {
      setTotal(other.getTotal());
    }
    if (other.hasLabel()) {
      bitField |= 0x00000800;
      label = TraceRecord2.getRawHost(other);
      onChanged();
    }
    if (other.hasCode()) {
      setCode(other.getCode());
    }
    if (other.hasSampleCount()) {
      setSampleCount(other.getSampleCount());
    }
    if (other.hasLastValue()) {
      setLastValue(other.getLastValue());
    }
    if (other.hasRate()) {
      setRate(other.getRate());
    }
    // Fields this schema does not know are kept by merging them from other, not dropped.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  /**
   * Four fields are required: name (0x1), count (0x100), unit (0x200) and total (0x400). Only the
   * presence bits are tested, so a field explicitly set to zero or an empty value still passes.
   */
  public final boolean isInitialized() {
    if (!hasName()) {
      
      return false;
    }
    if (!hasCount()) {
      
      return false;
    }
    if (!hasUnit()) {
      
      return false;
    }
    if (!hasTotal()) {
      
      return false;
    }
    return true;
  }

  public EntryBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // On a parse error, getUnfinishedMessage may return what was read before the failure, and the
    // finally block merges that partial record before the exception propagates. If it returns
    // null, or a plain IOException is thrown, nothing is merged.
    TraceRecord2 parsedMessage = null;
    try {
      parsedMessage = TraceRecord2.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (TraceRecord2) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeRecord(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Presence flags, one bit per field in declaration order, from 0x1 for name through 0x8000 for
   * rate. Setters OR a bit in, clear methods mask it out, and buildPartial and isInitialized read
   * it.
   */
  private int bitField;

  /**
   * Holds either a String or a ByteString. getName decodes a ByteString once and caches the
   * String, and getNameBytes encodes a String once and caches the ByteString. For example, after a
   * merge stores a ByteString, the first getName converts it and later calls return the cached
   * String.
   */
  private Object name = "";
  public boolean hasName() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public String getName() {
    Object ref = name;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      name = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  /**
   * Rejects null with NullPointerException before bitField is touched, so a failed call leaves the
   * builder unchanged.
   */
  public EntryBuilder setName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000001;
    name = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearName() {
    bitField = (bitField & ~0x00000001);
    // The value comes from the default instance, so it matches what an unset name reads as on a
    // built record.
    name = TraceRecord2.getDefaultInstance().getName();
    onChanged();
    return this;
  }
  /**
   * The ByteString is stored as given, with no UTF-8 check here; decoding waits until getName is
   * called.
   */
  public EntryBuilder setName(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000001;
    name = value;
    onChanged();
    return this;
  }

  /**
   * startTime, endTime and duration use bits 0x2, 0x4 and 0x8 and keep the same names on the
   * record side.
   */
  private long startTime;
  public boolean hasStartTime() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public long getStartTime() {
    return startTime;
  }
  /**
   * Every setter follows the same order: set the bit, store the value, then call onChanged. The
   * matching clear method reverses it by clearing the bit and zeroing the value.
   */
  public EntryBuilder setStartTime(long value) {
    bitField |= 0x00000002;
    startTime = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearStartTime() {
    bitField = (bitField & ~0x00000002);
    startTime = 0L;
    onChanged();
    return this;
  }

  private long endTime;
  public boolean hasEndTime() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public long getEndTime() {
    return endTime;
  }
  public EntryBuilder setEndTime(long value) {
    bitField |= 0x00000004;
    endTime = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearEndTime() {
    bitField = (bitField & ~0x00000004);
    endTime = 0L;
    onChanged();
    return this;
  }

  private long duration;
  public boolean hasDuration() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public long getDuration() {
    return duration;
  }
  public EntryBuilder setDuration(long value) {
    bitField |= 0x00000008;
    duration = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearDuration() {
    bitField = (bitField & ~0x00000008);
    duration = 0L;
    onChanged();
    return this;
  }

  /**
   * Bit 0x10. hasAverage and getAverage, like setRatio and clearRatio, all read or write this one
   * double, which buildPartial passes to setRatio.
   */
  private double ratio;
  public boolean hasAverage() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public double getAverage() {
    return ratio;
  }
  public EntryBuilder setRatio(double value) {
    bitField |= 0x00000010;
    ratio = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearRatio() {
    bitField = (bitField & ~0x00000010);
    ratio = 0D;
    onChanged();
    return this;
  }

  /**
   * Bits 0x20 to 0x100 belong to minimum, maximum, sum and count. count is required, so after
   * clearCount, build fails until count is set again.
   */
  private long minimum;
  public boolean hasMinimum() {
    return ((bitField & 0x00000020) == 0x00000020);
  }
  public long getMinimum() {
    return minimum;
  }
  public EntryBuilder setMinimum(long value) {
    bitField |= 0x00000020;
    minimum = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearMinimum() {
    bitField = (bitField & ~0x00000020);
    minimum = 0L;
    onChanged();
    return this;
  }

  private long maximum;
  public boolean hasMaximum() {
    return ((bitField & 0x00000040) == 0x00000040);
  }
  public long getMaximum() {
    return maximum;
  }
  public EntryBuilder setMaximum(long value) {
    bitField |= 0x00000040;
    maximum = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearMaximum() {
    bitField = (bitField & ~0x00000040);
    maximum = 0L;
    onChanged();
    return this;
  }

  private long sum;
  public boolean hasSum() {
    return ((bitField & 0x00000080) == 0x00000080);
  }
  public long getSum() {
    return sum;
  }
  public EntryBuilder setSum(long value) {
    bitField |= 0x00000080;
    sum = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearSum() {
    bitField = (bitField & ~0x00000080);
    sum = 0L;
    onChanged();
    return this;
  }

  private long count;
  public boolean hasCount() {
    return ((bitField & 0x00000100) == 0x00000100);
  }
  public long getCount() {
    return count;
  }
  public EntryBuilder setCount(long value) {
    bitField |= 0x00000100;
    count = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearCount() {
    bitField = (bitField & ~0x00000100);
    count = 0L;
    onChanged();
    return this;
  }

  /**
   * Bit 0x200, required; stored as a String or a ByteString with the same caching as name.
   */
  private Object unit = "";
  public boolean hasUnit() {
    return ((bitField & 0x00000200) == 0x00000200);
  }
  public String getUnit() {
    Object ref = unit;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      unit = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString getUnitBytes() {
    Object ref = unit;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      unit = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public EntryBuilder setUnit(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000200;
    unit = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearUnit() {
    bitField = (bitField & ~0x00000200);
    unit = TraceRecord2.getDefaultInstance().getUnit();
    onChanged();
    return this;
  }
  public EntryBuilder setUnit(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000200;
    unit = value;
    onChanged();
    return this;
  }

  /**
   * Bit 0x400, required by isInitialized.
   */
  private long total;
  public boolean hasTotal() {
    return ((bitField & 0x00000400) == 0x00000400);
  }
  public long getTotal() {
    return total;
  }
  public EntryBuilder setTotal(long value) {
    bitField |= 0x00000400;
    total = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearTotal() {
    bitField = (bitField & ~0x00000400);
    total = 0L;
    onChanged();
    return this;
  }

  /**
   * Bit 0x800, optional; uses the same String/ByteString caching as name.
   */
  private Object label = "";
  public boolean hasLabel() {
    return ((bitField & 0x00000800) == 0x00000800);
  }
  public String getLabel() {
    Object ref = label;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      label = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  public ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public EntryBuilder setLabel(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000800;
    label = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearLabel() {
    bitField = (bitField & ~0x00000800);
    label = TraceRecord2.getDefaultInstance().getLabel();
    onChanged();
    return this;
  }
  public EntryBuilder setLabel(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000800;
    label = value;
    onChanged();
    return this;
  }

  /**
   * The only int-typed field, on bit 0x1000.
   */
  private int code;
  public boolean hasCode() {
    return ((bitField & 0x00001000) == 0x00001000);
  }
  public int getCode() {
    return code;
  }
  public EntryBuilder setCode(int value) {
    bitField |= 0x00001000;
    code = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearCode() {
    bitField = (bitField & ~0x00001000);
    code = 0;
    onChanged();
    return this;
  }

  /**
   * Bits 0x2000, 0x4000 and 0x8000 belong to sampleCount, lastValue and rate. rate's bit is the
   * highest one that buildPartial copies.
   */
  private long sampleCount;
  public boolean hasSampleCount() {
    return ((bitField & 0x00002000) == 0x00002000);
  }
  public long getSampleCount() {
    return sampleCount;
  }
  public EntryBuilder setSampleCount(long value) {
    bitField |= 0x00002000;
    sampleCount = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearSampleCount() {
    bitField = (bitField & ~0x00002000);
    sampleCount = 0L;
    onChanged();
    return this;
  }

  private long lastValue;
  public boolean hasLastValue() {
    return ((bitField & 0x00004000) == 0x00004000);
  }
  public long getLastValue() {
    return lastValue;
  }
  public EntryBuilder setLastValue(long value) {
    bitField |= 0x00004000;
    lastValue = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearLastValue() {
    bitField = (bitField & ~0x00004000);
    lastValue = 0L;
    onChanged();
    return this;
  }

  private long rate;
  public boolean hasRate() {
    return ((bitField & 0x00008000) == 0x00008000);
  }
  public long getRate() {
    return rate;
  }
  public EntryBuilder setRate(long value) {
    bitField |= 0x00008000;
    rate = value;
    onChanged();
    return this;
  }
  public EntryBuilder clearRate() {
    bitField = (bitField & ~0x00008000);
    rate = 0L;
    onChanged();
    return this;
  }
}
