/*
 * Immutable protobuf message holding nine optional scalar and enum fields, numbered 1 to 9, that
 * carry timing, thread, heap, type and completion data for one snapshot. Instances come from the
 * static parseFrom overloads, which all delegate to PARSER and end in the stream constructor, or
 * from a SnapshotPolicyBuilder. A single bit mask, bitField0_, records which fields are present.
 * The has* methods read that mask, and writeTo and getSerializedSize emit only the flagged fields,
 * followed by any unknown fields kept from parsing. The serialized size and the initialization
 * result are each computed once per instance and then cached.
 */
package com.appdynamics.agent.api;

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

import java.io.ObjectStreamException;

public final class MachineSnapshot extends GeneratedMessage
    implements SnapshotInfoOrBuilder {
  // Use MachineSnapshot.newBuilder() to construct.
  MachineSnapshot(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Takes over the unknown fields collected by the builder so they reach the built message and
    // are written back out by writeTo.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer to build the default instance. It starts with an empty
   * unknown-field set and leaves field values to initFields.
   */
  private MachineSnapshot(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  /**
   * Shared instance with every field absent and holding its default value. It is returned by
   * getDefaultInstance, getDefaultInstanceTyped and getDefaultInstanceForType.
   */
  private static final MachineSnapshot defaultInstance;
  public static MachineSnapshot getDefaultInstance() {
    return defaultInstance;
  }

  public MachineSnapshot getDefaultInstanceTyped() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  MachineSnapshot(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults are set before reading so that any field missing from the wire keeps its default.
    // Tags are then read until the input ends (tag 0) or parseUnknownField declines an end-group
    // tag.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left three bits, ORed with the wire type. For
        // example, 40 is field 5 with wire type 0 (varint), and 72 is field 9 with wire type 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tags not matched below go into unknownFields, and this includes a known field number
          // sent with an unexpected wire type, because its tag then differs. A false return means
          // an end-group tag was reached and stops the loop.
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // If a scalar field occurs more than once, each occurrence overwrites the previous
          // value, so the last one wins; it also sets the matching presence bit.
          case 8: {
            bitField0_ |= 0x00000001;
            timestampMillis = input.readInt64();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            durationMillis = input.readInt64();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            threadCount = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            heapSizeMb = input.readInt32();
            break;
          }
          case 40: {
            int rawValue = input.readEnum();
            com.appdynamics.agent.api.AgentAPI.MachineSnapshotType value = com.appdynamics.agent.api.AgentAPI.MachineSnapshotType.valueOf(rawValue);
            // An enum number with no matching constant is not dropped. It is kept as an unknown
            // varint under field 5, so hasType stays false and getType keeps the PERIODIC default,
            // while writeTo still emits the raw number.
            if (value == null) {
              unknownFields.mergeVarintField(5, rawValue);
            } else {
              bitField0_ |= 0x00000010;
              type = value;
            }
            break;
          }
          case 48: {
            int rawValue = input.readEnum();
            com.appdynamics.agent.api.AgentAPI.MachineSnapshotPolicyEventType value = com.appdynamics.agent.api.AgentAPI.MachineSnapshotPolicyEventType.valueOf(rawValue);
            // Unrecognized numbers for field 6 are handled the same way: they are stored as
            // unknown field 6, and policyEventType keeps its CPU default.
            if (value == null) {
              unknownFields.mergeVarintField(6, rawValue);
            } else {
              bitField0_ |= 0x00000020;
              policyEventType = value;
            }
            break;
          }
          case 56: {
            bitField0_ |= 0x00000040;
            cpuTimeNanos = input.readInt64();
            break;
          }
          case 64: {
            bitField0_ |= 0x00000080;
            wallTimeNanos = input.readInt64();
            break;
          }
          case 72: {
            bitField0_ |= 0x00000100;
            completed = input.readBool();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // On a malformed stream, the partly filled message is attached to the exception so the
      // caller can see what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O failures are wrapped, so the constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on failure as well, so the unfinished message attached to the exception still has its
      // unknown fields built.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getHeaderDescriptor() {
    return ApiDescriptors.getHeaderDescriptor();
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ApiDescriptors.getHeaderAccessorTable()
        .ensureFieldAccessorsInitialized(
            MachineSnapshot.class, SnapshotPolicyBuilder.class);
  }

  /**
   * Shared parser used by every static parseFrom and parseDelimitedFrom overload, and returned by
   * getParserForType.
   */
  public static Parser<MachineSnapshot> PARSER =
      new HeaderParser();
  public Parser<MachineSnapshot> getParserForType() { return PARSER; }

  /**
   * Presence mask in which bit n-1 is set when field n was read, from 0x1 for field 1 up to 0x100
   * for field 9. For example, a message carrying only fields 1 and 5 has 0x11.
   */
  int bitField0_;
  public static final int TIMESTAMP_MILLIS_FIELD_NUMBER = 1;
  long timestampMillis;
  /**
   * Tests bit 0x1, the presence of field 1, whose value getId returns from timestampMillis.
   */
  public boolean hasId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public long getId() {
    return timestampMillis;
  }

  public static final int DURATION_MILLIS_FIELD_NUMBER = 2;
  long durationMillis;
  public boolean hasStartTime() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public long getStartTime() {
    return durationMillis;
  }

  public static final int THREAD_COUNT_FIELD_NUMBER = 3;
  int threadCount;
  public boolean hasEndTime() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * Returns field 3. Its presence is tested by hasEndTime through bit 0x4.
   */
  public int getBatchSize() {
    return threadCount;
  }

  public static final int HEAP_SIZE_MB_FIELD_NUMBER = 4;
  int heapSizeMb;
  public boolean hasCount() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public int getCount() {
    return heapSizeMb;
  }

  public static final int TYPE_FIELD_NUMBER = 5;
  com.appdynamics.agent.api.AgentAPI.MachineSnapshotType type;
  public boolean hasType() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public com.appdynamics.agent.api.AgentAPI.MachineSnapshotType getType() {
    return type;
  }

  public static final int POLICY_EVENT_TYPE_FIELD_NUMBER = 6;
  com.appdynamics.agent.api.AgentAPI.MachineSnapshotPolicyEventType policyEventType;
  public boolean hasPolicy() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public com.appdynamics.agent.api.AgentAPI.MachineSnapshotPolicyEventType getPolicyEventType() {
    return policyEventType;
  }

  public static final int CPU_TIME_NANOS_FIELD_NUMBER = 7;
  long cpuTimeNanos;
  /**
   * hasFlag tests bit 0x40 for field 7, and getTimestamp returns that field's value, cpuTimeNanos.
   */
  public boolean hasFlag() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public long getTimestamp() {
    return cpuTimeNanos;
  }

  public static final int WALL_TIME_NANOS_FIELD_NUMBER = 8;
  long wallTimeNanos;
  public boolean hasDuration() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public long getDuration() {
    return wallTimeNanos;
  }

  public static final int COMPLETED_FIELD_NUMBER = 9;
  boolean completed;
  public boolean hasSequence() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  /**
   * hasSequence above tests whether field 9 is present. This method instead returns the stored
   * boolean itself, which is false when the field is absent.
   */
  public boolean hasActive() {
    return completed;
  }

  /**
   * Sets every field to its default but leaves presence bits alone, so a default value still reads
   * back with its has* method false.
   */
  private void initFields() {
    timestampMillis = 0L;
    durationMillis = 0L;
    threadCount = 0;
    heapSizeMb = 0;
    type = com.appdynamics.agent.api.AgentAPI.MachineSnapshotType.PERIODIC;
    policyEventType = com.appdynamics.agent.api.AgentAPI.MachineSnapshotPolicyEventType.CPU;
    cpuTimeNanos = 0L;
    wallTimeNanos = 0L;
    completed = false;
  }
  /**
   * The cache holds -1 for not yet computed, 1 for true and 0 for false. No field is checked here,
   * so the first call stores 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  private int memoizedSerializedSize = -1;
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Computing the size first stores it in memoizedSerializedSize before any bytes are written,
    // so later size queries reuse the cached total.
    getSerializedSize();
    // Fields are written in field-number order, and only when their presence bit is set. A field
    // read from the wire with value 0 is therefore written again, while an absent one is not.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt64(1, timestampMillis);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, durationMillis);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, threadCount);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, heapSizeMb);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeEnum(5, type.getNumber());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeEnum(6, policyEventType.getNumber());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeInt64(7, cpuTimeNanos);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt64(8, wallTimeNanos);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeBool(9, completed);
    }
    // Unknown fields go last, including unrecognized enum numbers from parsing, so they survive a
    // parse-and-write round trip.
    getUnknownFields().writeTo(output);
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. The first call stores the total, and later calls return it
    // unchanged.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Each present field costs one tag byte plus its varint. For example, timestampMillis 0
      // gives 2 bytes, 300 gives 3, and any negative int64 needs a 10-byte varint, 11 bytes in
      // all.
      size += CodedOutputStream
        .computeInt64Size(1, timestampMillis);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeInt64Size(2, durationMillis);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      // A negative int32 is sign-extended, so it also takes a 10-byte varint.
      size += CodedOutputStream
        .computeInt32Size(3, threadCount);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeInt32Size(4, heapSizeMb);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeEnumSize(5, type.getNumber());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeEnumSize(6, policyEventType.getNumber());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream
        .computeInt64Size(7, cpuTimeNanos);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream
        .computeInt64Size(8, wallTimeNanos);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += CodedOutputStream
        .computeBoolSize(9, completed);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static MachineSnapshot parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MachineSnapshot parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MachineSnapshot parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MachineSnapshot parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MachineSnapshot parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static MachineSnapshot parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * The delimited forms first read a varint length prefix, then parse exactly that many bytes as
   * one message.
   */
  public static MachineSnapshot parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static MachineSnapshot parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static MachineSnapshot parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static MachineSnapshot parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static SnapshotPolicyBuilder newBuilder() { return SnapshotPolicyBuilder.create(); }
  public SnapshotPolicyBuilder createBuilder() { return newBuilder(); }
  public static SnapshotPolicyBuilder newBuilder(com.appdynamics.agent.api.MachineSnapshot prototype) {
    // Starts from a fresh builder and copies the prototype's present fields into it through
    // mergeSnapshotPolicy.
    return newBuilder().mergeSnapshotPolicy(prototype);
  }
  public SnapshotPolicyBuilder toBuilderInstance() { return newBuilder(this); }

  @java.lang.Override
  protected SnapshotPolicyBuilder newBuilderForType(
      BuilderParent parent) {
    // Creates a builder tied to a parent builder, used when this message is edited as a nested
    // field of another builder.
    SnapshotPolicyBuilder builder = new SnapshotPolicyBuilder(parent);
    return builder;
  }
  @java.lang.Override
  public Message.Builder toBuilder() { return toBuilderInstance(); }
  @java.lang.Override
  public Message.Builder newBuilderForType() { return createBuilder(); }
  @java.lang.Override
  public Message getDefaultInstanceForType() { return getDefaultInstanceTyped(); }

  static {
    // The no-init constructor skips parsing, and initFields then fills in defaults. bitField0_
    // stays 0, so every has* method returns false on this instance.
    defaultInstance = new MachineSnapshot(true);
    defaultInstance.initFields();
  }

  static boolean shouldUseFieldBuilders() {
    // Exposes the inherited alwaysUseFieldBuilders flag to the builders in this package.
    return alwaysUseFieldBuilders;
  }
}
