/*
 * Holds one protobuf message with up to four optional fields: a nested RuleMessage, a nested
 * TransactionInfo, a 64-bit count and a text label. Bytes come in through the parseFrom methods,
 * which hand off to PARSER and end in the stream constructor. That constructor reads tagged
 * fields, sets one presence bit per field in bitField, and keeps tags it does not recognise in
 * unknownFields. writeTo and getSerializedSize test the same bits, so only fields marked present
 * are counted or written. The package-level static setters at the end write the fields and the
 * mask directly from outside the class.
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
import java.io.ObjectStreamException;

public final class Envelope extends GeneratedMessage implements RecordOrBuilder6 {

  /**
   * Shared empty instance built once in the static block. Every field holds its default and
   * bitField is 0, so nothing reports as present.
   */
  private static final Envelope defaultInstance;

  /**
   * Presence mask: 0x1 header, 0x2 detail, 0x4 count, 0x8 label. A field is serialized, and its
   * has-method returns true, only when its bit is set, whatever value the field holds.
   */
  private int bitField;

  public static final int HEADER_FIELD_NUMBER = 1;

  private RuleMessage header;

  public static final int DETAIL_FIELD_NUMBER = 2;

  private TransactionInfo detail;

  public static final int COUNT_FIELD_NUMBER = 3;

  private long count;

  public static final int LABEL_FIELD_NUMBER = 4;

  /**
   * Holds either a String or a ByteString, starting as the empty String. getLabel and
   * getLabelBytes swap it to the form last asked for.
   */
  private Object label;

  private byte memoizedIsInitialized = -1;

  /**
   * -1 means not yet computed. getSerializedSize fills it on the first call, and nothing in this
   * class resets it afterwards.
   */
  private int memoizedSerializedSize = -1;

  private final UnknownFieldSet unknownFields;

  private static final long serialVersionUID = 0L;

  static {
    // The noInit constructor sets only the empty unknown-field set, so initFields must run to give
    // the other fields their defaults.
    defaultInstance = new Envelope(true);
    defaultInstance.initFields();
  }

  /**
   * Takes the unknown fields collected by the builder; header, detail, count and label are not set
   * here.
   */
  private Envelope(GeneratedMessage.Builder<?> builder) {
    super(builder);
    unknownFields = builder.getUnknownFields();
  }

  private Envelope(boolean noInit) {
    unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static Envelope getDefaultInstance() {
    return defaultInstance;
  }

  public Envelope getDefaultInstanceValue() {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until readTag returns 0 at end of input. A tag is the field number shifted left by
   * three plus the wire type, so 10 is field 1 with wire type 2 (length-delimited) and 24 is field
   * 3 with wire type 0 (varint). Any other tag goes to parseUnknownField.
   */
  private Envelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // control-flow flag; regular parsing runs while it is 0
    int flowFlag = AgentState.flowFlag;
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default:
          {
           // parseUnknownField returns false on an end-group tag, which also ends the loop.
           if(!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {

             done = true;

             if(flowFlag==0) continue;

           }
            break;
          }

          case 10: {
            NameValueBuilder subBuilder = null;
            // If field 1 was already read, the new occurrence is merged into the earlier value
            // instead of replacing it. For example, two header records that each set a different
            // subfield end as one header with both subfields.
            if (((bitField & 0x00000001) == 0x00000001)) {
              subBuilder = header.toBuilder();
            }
            header = input.readMessage(RuleMessage.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromRule(header);
              header = subBuilder.buildPartial();
            }
            bitField |= 0x00000001;

           if(flowFlag==0) continue;

          }

          case 18: {
            ConfigBuilder3 subBuilder = null;
            if (((bitField & 0x00000002) == 0x00000002)) {
              subBuilder = detail.toBuilderInstance();
            }
            // Same merge rule as field 1, applied to a repeated field 2.
            detail = input.readMessage(TransactionInfo.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeSettingsMessage(detail);
              detail = subBuilder.buildPartial();
            }
            bitField |= 0x00000002;

           if(flowFlag==0) continue;

          }

          case 24: {
            bitField |= 0x00000004;
             // A later occurrence of field 3 overwrites the earlier count; the last value read
             // wins.
             count = input.readInt64();

           if(flowFlag==0) continue;

          }

          case 34: {
            bitField |= 0x00000008;
            // Raw bytes are kept here, and UTF-8 decoding waits until getLabel is called.
            label = input.readBytes();

           if(flowFlag==0) continue;

          }
        }

        if(flowFlag ==0) continue;

      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message, so callers can see what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O error is rethrown as a protobuf parse error carrying the same message text.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so the unknown tags read so far stay attached to the
      // partial message.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors4.getEnvelopeDescriptor();
  }

  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors4.getEnvelopeFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
  }

  public static Parser<Envelope> PARSER = new EnvelopeParser2();

  public Parser<Envelope> getParserForType() {
    return PARSER;
  }

  public boolean hasCode() {
    return ((bitField & 0x00000001) == 0x00000001);
  }

  public RuleMessage getCode() {
    return header;
  }

  /**
   * Returns the same header object as getCode, typed as its OrBuilder view.
   */
  public NamedEntryOrBuilder getMeta() {
    return header;
  }

  /**
   * Tests bit 0x2, which is the detail field's bit.
   */
  public boolean hasMeta() {
    return ((bitField & 0x00000002) == 0x00000002);
  }

  public TransactionInfo getExtra() {
    return detail;
  }

  public ItemOrBuilder getDetail() {
    return detail;
  }

  /**
   * Tests bit 0x4, which is set when count is read.
   */
  public boolean hasTimestamp() {
    return ((bitField & 0x00000004) == 0x00000004);
  }

  public long getTimestamp() {
    return count;
  }

  public boolean hasLabel() {
    return ((bitField & 0x00000008) == 0x00000008);
  }

  /**
   * If the bytes are valid UTF-8, the decoded String replaces them so later calls skip decoding.
   * Invalid bytes stay stored as bytes and are decoded again on each call, which keeps writeTo
   * output byte-for-byte unchanged.
   */
  public String getLabel() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        label = s;
      }
      return s;
    }
  }

  /**
   * Encodes a stored String once and keeps the ByteString. writeTo and getSerializedSize both call
   * this method, so they reuse that encoding.
   */
  public ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * None of these defaults sets a presence bit, so a message parsed from empty input reports all
   * four has-methods false.
   */
  private void initFields() {
    header = RuleMessage.getDefaultInstance();
    detail = TransactionInfo.getDefaultInstance();
    count = 0L;
    label = "";
  }

  /**
   * No field is checked, so the first call caches 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computes and caches sizes first, so the nested messages' sizes used for their length
    // prefixes are already memoized.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, header);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, detail);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeInt64(3, count);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getLabelBytes());
    }
    // Unknown fields kept from parsing are written after the known ones, so they survive a
    // parse-and-write round trip.
    getUnknownFields().writeTo(output);
  }

  /**
   * Example: with only count present and equal to 5, the size is 1 tag byte plus 1 varint byte, 2
   * bytes before unknown fields are added.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeMessageSize(1, header);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeMessageSize(2, detail);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeInt64Size(3, count);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeBytesSize(4, getLabelBytes());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  
  /**
   * Each parseFrom and parseDelimitedFrom overload hands its input to PARSER. The delimited forms
   * first read a varint length and then parse only that many bytes.
   */
  public static Envelope parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Envelope parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Envelope parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Envelope parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Envelope parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Envelope parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Envelope parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Envelope parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Envelope parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Envelope parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static EnvelopeBuilder newBuilder() { return EnvelopeBuilder.create(); }
  public EnvelopeBuilder newBuilderInstance() {
    return newBuilder();
  }
  /**
   * Starts from an empty builder and merges the prototype into it, so toBuilder returns a builder
   * seeded with this message's fields.
   */
  public static EnvelopeBuilder newBuilder(Envelope prototype) {
    return newBuilder().mergeEnvelope(prototype);
  }
  public EnvelopeBuilder newBuilderFromThis() {
    return newBuilder(this);
  }

  protected EnvelopeBuilder newBuilderWithParent(
      BuilderParent parent) {
    // Builder tied to a parent builder; the second constructor argument is passed as null.
    EnvelopeBuilder builder = new EnvelopeBuilder(parent, null);
    return builder;
  }

  @Override
  protected Message.Builder newBuilderForType(
      BuilderParent parent) {
    return newBuilderWithParent(parent);
  }

  @Override
  public Message.Builder toBuilder() { return newBuilderFromThis(); }

  @Override
  public Message.Builder newBuilderForType() { return newBuilderInstance(); }

  @Override
  public Message getDefaultInstanceForType() {
    return getDefaultInstanceValue();
  }

  /**
   * Package-level entry that forwards to the private stream constructor; the marker argument is
   * not used.
   */
  Envelope(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker unused)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);

  }

  static boolean shouldAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  Envelope(GeneratedMessage.Builder<?> builder, BuilderMarker unused) {
    this(builder);

  }

  /**
   * Each static setter writes one field directly and returns the value written. The presence mask
   * is left as it is, so the matching bit must also be set through setBitField for the field to be
   * serialized.
   */
  static RuleMessage setHeader(Envelope msg, RuleMessage value) {
    msg.header=value;
    return value;
  }

  static TransactionInfo setDetail(Envelope msg, TransactionInfo value) {
    msg.detail=value;
    return value;
  }

  static long setCount(Envelope msg, long value) {
    msg.count=value;
    return value;
  }

  static Object setLabel(Envelope msg, Object value) {
    msg.label=value;
    return value;
  }

  /**
   * Replaces the whole mask rather than OR-ing into it. For example, value 0x5 marks header and
   * count present and clears detail and label.
   */
  static int setBitField(Envelope msg, int value) {
    msg.bitField=value;
    return value;
  }

  /**
   * Returns label in whatever form it is stored, String or ByteString, without converting it.
   */
  static Object getLabelObject(Envelope msg) {
    return msg.label;

  }

}
