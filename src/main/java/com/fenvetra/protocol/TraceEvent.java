/*
 * Holds a protocol-buffer message with a string label (field 2), three int32 fields count, offset
 * and limit (3 to 5) and a float ratio (6), each tracked by a presence bit. The label is stored
 * either as a String or as raw ByteString and converted lazily in whichever direction a getter
 * needs, caching the result. Parsing, size memoization and writing follow the same pattern as the
 * enclosing bundle message: only fields with set bits are sized and written, and unknown fields
 * are kept for round trips. Package-level static setters let the builder fill fields and the mask
 * directly.
 */
package com.fenvetra.protocol;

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

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;

public final class TraceEvent extends GeneratedMessage implements EndpointOrBuilder {
  // Use TraceEvent.newBuilder() to construct.
  private TraceEvent(final GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Leaves fields unset until the static block calls initFields on the shared default instance.
   */
  private TraceEvent(final boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  private static final TraceEvent defaultInstance;
  /**
   * Returns one shared instance whose bits are zero; TraceBundle.initFields uses it for its four
   * event fields.
   */
  public static TraceEvent defaultInstance() {
    return defaultInstance;
  }
  
  public TraceEvent copyDefault() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private TraceEvent(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Read once per parse, so later changes to AgentState.controlFlag do not affect this message.
    int flag = AgentState.controlFlag;
    // Defaults are set first so a partly parsed message passed with an exception has no null
    // fields.
    initFields();
    int mutable_bitField0_ = 0;
    final UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // The loop repeats only while flag is zero; otherwise the cases fall through once.
      do {
        if (done) {
          break;
        }
        // A 0 tag marks the end of input.
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            if (flag == 0) {
              continue;
            }
          default: {
            // Tags not matched below are stored in unknownFields; a false result ends parsing.
            if (parseUnknownField(input, unknownFields,
                                  extensionRegistry, tag)) {
              continue;
            }
            done = true;
            if (flag == 0) {
              continue;
            }
          }
          // 18 is field 2 with wire type 2 (length-delimited); the label is kept as raw bytes, and
          // decoding waits until getLabel.
          case 18: {
            // Unlike the bundle message, the bit is set before the read, so a failing read leaves
            // the field marked present in the unfinished message.
            bits |= 0x00000001;
            this.label = input.readBytes();
            if (flag == 0) {
              continue;
            }
          }
          // 24 is 3 << 3 | 0, field 3 as a varint.
          case 24: {
            bits |= 0x00000002;
            this.count = input.readInt32();
            if (flag == 0) {
              continue;
            }
          }
          // 32 is field 4 as a varint.
          case 32: {
            bits |= 0x00000004;
            this.offset = input.readInt32();
            if (flag == 0) {
              continue;
            }
          }
          // 40 is field 5 as a varint.
          case 40: {
            bits |= 0x00000008;
            this.limit = input.readInt32();
            if (flag == 0) {
              continue;
            }
          }
          // 53 is 6 << 3 | 5, field 6 as a fixed 32-bit value, so readFloat consumes exactly 4
          // bytes.
          case 53: {
            bits |= 0x00000010;
            this.ratio = input.readFloat();
          }
        }
      } while (flag == 0);
    } catch (final InvalidProtocolBufferException e) {
      // The partial message goes with the error so callers can see what was decoded.
      throw e.setUnfinishedMessage(this);
    } catch (final IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Always runs, so unknownFields is assigned even when parsing fails.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor descriptor() {
    return ProtoDescriptors2.getTraceEventDescriptor();
  }
  
  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors2.getTraceEventFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
            TraceEvent.class, SampleBuilder.class);
  }
  
  /**
   * Non-final and shared by every static parse overload and getParserForType.
   */
  public static Parser<TraceEvent> PARSER =
      new TraceEventParser();
  
  static {
    defaultInstance = new TraceEvent(true);
    defaultInstance.initFields();
  }
  
  @Override
  public Parser<TraceEvent> getParserForType() {
    return PARSER;
  }
  
  private int bits;
  private static final long serialVersionUID = 0L;
  
  public static final int LABEL_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString; getLabel and getLabelBytes swap it to whichever form
   * was last asked for.
   */
  private Object label;
  public boolean hasLabel() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  /**
   * For example, after parsing the bytes of "abc", the first call decodes them, caches "abc" as a
   * String and returns it, and later calls return the cached String.
   */
  public String getLabel() {
    final java.lang.Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    }
    final com.google.protobuf.ByteString bs = 
        (com.google.protobuf.ByteString) ref;
    final String s = bs.toStringUtf8();
    // Bytes that are not valid UTF-8 stay cached as bytes, so writeTo re-emits them unchanged
    // while this call returns a decoded string with replacement characters.
    if (bs.isValidUtf8()) {
      label = s;
    }
    return s;
  }
  public com.google.protobuf.ByteString
      getLabelBytes() {
    // A String label is encoded once and cached as bytes, so repeated sizing and writing do not
    // re-encode it.
    final java.lang.Object ref = label;
    if (ref instanceof String) {
      final com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      label = b; 
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  public static final int COUNT_FIELD_NUMBER = 3;
  private int count;
  public boolean hasCount() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  public int getCount() {
    return count;
  }
  public static final int OFFSET_FIELD_NUMBER = 4;
  private int offset;
  public boolean hasOffset() {
    return ((bits & 0x00000004) == 0x00000004);
  }
  public int getOffset() {
    return offset;
  }
  public static final int LIMIT_FIELD_NUMBER = 5;
  private int limit;
  public boolean hasLimit() {
    return ((bits & 0x00000008) == 0x00000008);
  }
  public int getLimit() {
    return limit;
  }
  public static final int RATIO_FIELD_NUMBER = 6;
  private float ratio;
  public boolean hasRatio() {
    return ((bits & 0x00000010) == 0x00000010);
  }
  public float getRatio() {
    return ratio;
  }
  /**
   * Gives every field an empty default; bits stay zero, so none of these values is written.
   */
  private void initFields() {
    label = "";
    count = 0;
    offset = 0;
    limit = 0;
    ratio = 0F;
  }
  /**
   * -1 means not computed; only 1 is ever stored here, so isInitialized always returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    final byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == -1) {
      this.memoizedIsInitialized = 1;
      return true;
    }
    return isInitialized == 1;
  }
  
  @Override
  public void writeTo(final CodedOutputStream output)
                      throws IOException {
    // Memoizes the size first, which also converts a String label to bytes through getLabelBytes.
    getSerializedSize();
    if (((bits & 0x00000001) == 0x00000001)) {
      output.writeBytes(2, getLabelBytes());
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      // A negative int32 is written as a 10-byte varint, so negative counts cost far more than
      // small positive ones.
      output.writeInt32(3, this.count);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      output.writeInt32(4, this.offset);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      output.writeInt32(5, this.limit);
    }
    if (((bits & 0x00000010) == 0x00000010)) {
      // Floats are always 4 fixed bytes plus the 1-byte tag.
      output.writeFloat(6, this.ratio);
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSize = -1;
  
  @Override
  public int getSerializedSize() {
    int size = this.memoizedSize;
    // The cached size is not refreshed if a static setter changes a field after the first call.
    if (size != -1) return size;
  
    size = 0;
    if (((bits & 0x00000001) == 0x00000001)) {
      // For example, label "abc" gives 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
      size += CodedOutputStream.computeBytesSize(2, getLabelBytes());
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      // For example, count 300 takes 1 tag byte plus a 2-byte varint, giving 3; count -1 takes 1 +
      // 10 = 11.
      size += CodedOutputStream.computeInt32Size(3, this.count);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeInt32Size(4, this.offset);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeInt32Size(5, this.limit);
    }
    if (((bits & 0x00000010) == 0x00000010)) {
      // Always 1 tag byte plus 4 data bytes, so 5.
      size += CodedOutputStream.computeFloatSize(6, this.ratio);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSize = size;
    return size;
  }
  
  @Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  public static TraceEvent parseFrom(
      final ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TraceEvent parseFrom(
      final ByteString data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TraceEvent parseFrom(final byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TraceEvent parseFrom(
      final byte[] data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TraceEvent parseFrom(final InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TraceEvent parseFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static TraceEvent parseDelimitedFrom(final InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static TraceEvent parseDelimitedFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static TraceEvent parseFrom(
      final CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TraceEvent parseFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static SampleBuilder newBuilder() { return SampleBuilder.newBuilderInstance(); }
  public SampleBuilder newBuilderInstance() {
    return newBuilder();
  }
  /**
   * Produces a builder seeded from prototype; toBuilderInstance calls it with this, and
   * TraceBundle's parser uses that path to merge repeated events.
   */
  public static SampleBuilder newBuilderFrom(final TraceEvent prototype) {
    return newBuilder().mergeFromSample(prototype);
  }
  
  public SampleBuilder toBuilderInstance() {
    return newBuilderFrom(this);
  }
  protected SampleBuilder newBuilderWithParent(
      final GeneratedMessage.BuilderParent parent) {
    // The parent receives change notices when this builder is nested in another; the second
    // argument is passed as null.
    final SampleBuilder builder = new SampleBuilder(parent, null);
    return builder;
  }
  @Override
  protected Message.Builder newBuilderForType(
      final GeneratedMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }
  
  @Override
  public Message.Builder toBuilder() { return toBuilderInstance(); }
  @Override
  public Message.Builder newBuilderForType() { return newBuilderInstance(); }
  
  @Override
  public Message getDefaultInstanceForType() {
    return copyDefault();
  }
  /**
   * Package-visible entry to the private stream constructor; the marker is ignored.
   */
  TraceEvent(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry,
      final BuilderMarker unused)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  static boolean alwaysUseFieldBuilders() {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }
  
  /**
   * Package-visible entry to the private builder constructor; the marker is ignored.
   */
  TraceEvent(final GeneratedMessage.Builder builder, final BuilderMarker unused) {
    this(builder);
  }
  /**
   * The value must be a String or a ByteString: getLabel and getLabelBytes cast to these, so
   * anything else fails there with ClassCastException. Presence is not marked here; setBits must
   * do that.
   */
  static Object setLabel(final TraceEvent message, final Object label) {
    message.label = label;
    return message.label;
  }
  static int setCount(final TraceEvent message, final int count) {
    message.count = count;
    return message.count;
  }
  static int setOffset(final TraceEvent message, final int offset) {
    message.offset = offset;
    return message.offset;
  }
  static int setLimit(final TraceEvent message, final int limit) {
    message.limit = limit;
    return message.limit;
  }
  static float setRatio(final TraceEvent message, final float ratio) {
    message.ratio = ratio;
    return message.ratio;
  }
  /**
   * Replaces the whole mask; for example 0x01 | 0x10 = 0x11 marks only label and ratio as present.
   */
  static int setBits(final TraceEvent message, final int bits) {
    message.bits = bits;
    return message.bits;
  }
  /**
   * Returns the label in its current stored form, String or ByteString, without converting or
   * caching it.
   */
  static Object getLabelObject(final TraceEvent message) {
    return message.label;
  }
}
