/*
 * Holds one protobuf message with a 64-bit version and six optional text fields, numbered 2 to 8.
 * Parsing goes through PARSER into the stream constructor, which reads each tag, stores its field,
 * sets a presence bit in bitField and keeps unrecognised tags in unknownFields. writeTo and
 * getSerializedSize test the same bits, so a field is emitted only when its bit is set. Each text
 * field is stored as either a String or a ByteString, and its pair of getters converts and caches
 * it on demand. The package-level static setters and object getters at the end read and write the
 * raw fields and the mask directly.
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

public final class EventRecord extends GeneratedMessage implements ConfigHeaderOrBuilder {

  /**
   * Shared empty instance built once in the static block. All fields hold their defaults and the
   * mask is 0, so no field reports as present.
   */
  private static final EventRecord defaultInstance;

  /**
   * Presence mask with one bit per field, in field-number order: 0x01 version, 0x02 name, 0x04
   * owner, 0x08 source, 0x10 target, 0x20 status, 0x40 message. A tag for field number 1 has no
   * case and is kept as an unknown field.
   */
  private int bitField;

  public static final int VERSION_FIELD_NUMBER = 2;

  private long version;

  public static final int NAME_FIELD_NUMBER = 3;

  /**
   * Holds a String or a ByteString, starting as the empty String, as do owner, source, target,
   * status and message below.
   */
  private Object name;

  public static final int OWNER_FIELD_NUMBER = 4;

  private Object owner;

  public static final int SOURCE_FIELD_NUMBER = 5;

  private Object source;

  public static final int TARGET_FIELD_NUMBER = 6;

  private Object target;

  public static final int STATUS_FIELD_NUMBER = 7;

  private Object status;

  public static final int MESSAGE_FIELD_NUMBER = 8;

  private Object message;
  
  /**
   * -1 means not yet computed and 1 means true; isInitialized fills this cache.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * -1 means not yet computed. getSerializedSize fills it on the first call, and nothing in this
   * class resets it afterwards.
   */
  private int memoizedSerializedSize = -1;

  private final UnknownFieldSet unknownFields;

  private static final long serialVersionUID = 0L;
  static {
    // The noInit constructor sets only the empty unknown-field set, so initFields must follow to
    // give the other fields their defaults.
    defaultInstance = new EventRecord(true);
    defaultInstance.initFields();
  }

  /**
   * Keeps the builder's unknown fields; the seven data fields are not assigned here.
   */
  private EventRecord(GeneratedMessage.Builder<?> builder) {
    super(builder);
    unknownFields = builder.getUnknownFields();
  }
  private EventRecord(boolean noInit) {
    unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static EventRecord getDefaultInstance() {
    return defaultInstance;
  }

  public EventRecord getDefaultInstanceValue() {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until readTag returns 0 at end of input. Tag 16 is field 2 with wire type 0
   * (varint, read as int64). Tags 26 through 66 step by 8 because each is the next field number
   * with wire type 2 (length-delimited); for example, 66 = 8<<3 | 2 for message.
   */
  private EventRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
          default: {
            // Stores any unrecognised tag in the unknown-field builder. A false result, which
            // comes from an end-group tag, also ends the loop.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag))
            {

               done = true;
               if(flowFlag==0) continue;
            }
            break;
          }

          case 16:
          {
            bitField |= 0x00000001;
            // A repeated version tag overwrites the earlier value; the last one read wins.
            version = input.readInt64();

           if(flowFlag==0) continue;

          }

          case 26: {
            bitField |= 0x00000002;
            // Stores the raw bytes and defers decoding until getName is called. The same holds for
            // owner, source, target, status and message below.
            name = input.readBytes();

           if(flowFlag==0) continue;

          }

          case 34:{
            bitField |= 0x00000004;
            owner = input.readBytes();

           if(flowFlag==0) continue;

          }

          case 42:{
            bitField |= 0x00000008;
            source = input.readBytes();

           if(flowFlag==0) continue;

          }

          case 50:{
            bitField |= 0x00000010;
             target = input.readBytes();

           if(flowFlag==0) continue;

          }

          case 58: {
            bitField |= 0x00000020;
            status = input.readBytes();

           if(flowFlag==0) continue;

          }

          case 66:{
            bitField |= 0x00000040;
            message = input.readBytes();

           if(flowFlag==0) continue;

          }
        }
         if(flowFlag==0) continue;
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message, so the caller can see the fields read before the
      // error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O error is rethrown as a protobuf parse error carrying the same message text.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so unknown tags read so far stay attached to the
      // partial message.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors2.getEventRecordDescriptor();
  }

  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors2.getEventRecordFieldAccessorTable()
        .ensureFieldAccessorsInitialized(EventRecord.class, RecordBuilder4.class);
  }

  public static Parser<EventRecord> PARSER = new EventParser2();

  public Parser<EventRecord> getParserForType() {
    return PARSER;
  }
  /**
   * Tells a version explicitly set to 0 apart from one never set, since getVersion returns 0 in
   * both cases.
   */
  public boolean hasVersion() {
    return ((bitField & 0x00000001) == 0x00000001);
  }

  public long getVersion() {
    return version;
  }
  public boolean hasName() {
    return ((bitField & 0x00000002) == 0x00000002);
  }

  /**
   * Decodes stored bytes as UTF-8. When the bytes are valid, the decoded String replaces them, so
   * later calls return it without decoding again.
   */
  public String getName() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        name = s;
      }
      return s;
    }
  }

  /**
   * Encodes a stored String once and keeps the ByteString. writeTo and getSerializedSize both call
   * this method, so the encoding is shared between them.
   */
  public ByteString getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public boolean hasOwner() {
    return ((bitField & 0x00000004) == 0x00000004);
  }

  /**
   * Same caching as getName: valid UTF-8 bytes are swapped for the decoded String on the first
   * call.
   */
  public String getOwner() {
    Object ref = owner;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        owner = s;
      }
      return s;
    }
  }

  public ByteString getOwnerBytes() {
    Object ref = owner;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      owner = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Tests bit 0x08, which is set only when tag 42 has been read.
   */
  public boolean hasSource() {
    return ((bitField & 0x00000008) == 0x00000008);
  }

  public String getSource() {
    Object ref = source;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        source = s;
      }
      return s;
    }
  }

  /**
   * After this call source holds a ByteString, so a following getSource decodes it and may swap it
   * back to a String.
   */
  public ByteString getSourceBytes() {
    Object ref = source;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      source = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Tests bit 0x10, which is set only when tag 50 has been read.
   */
  public boolean hasTarget() {
    return ((bitField & 0x00000010) == 0x00000010);
  }

  public String getTarget() {
    Object ref = target;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        target = s;
      }
      return s;
    }
  }

  public ByteString getTargetBytes() {
    Object ref = target;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      target = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public boolean hasStatus() {
    return ((bitField & 0x00000020) == 0x00000020);
  }

  /**
   * When the stored bytes are not valid UTF-8 they stay stored as bytes, so each call builds a new
   * String with replacement characters where sequences fail to decode.
   */
  public String getStatus() {
    Object ref = status;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        status = s;
      }
      return s;
    }
  }

  /**
   * Returns the stored bytes as they are when no String has replaced them, so invalid UTF-8
   * written back by writeTo matches the input exactly.
   */
  public ByteString getStatusBytes() {
    Object ref = status;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      status = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Tests bit 0x40, the highest bit this message uses.
   */
  public boolean hasMessage() {
    return ((bitField & 0x00000040) == 0x00000040);
  }

  public String getMessage() {
    Object ref = message;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        message = s;
      }
      return s;
    }
  }
  /**
   * Converting here flips message to a ByteString; the field keeps flipping between the two forms
   * as the getters are called alternately.
   */
  public ByteString getMessageBytes() {
    Object ref = message;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      message = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  /**
   * Sets 0 and empty strings as defaults. None of them sets a presence bit, so a parsed message
   * with no fields reports all seven has-methods false.
   */
  private void initFields() {
    version = 0L;
    name = "";
    owner = "";
    source = "";
    target = "";
    status = "";
    message = "";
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
    // Fills the size cache before writing; the returned value is not used here.
    getSerializedSize();
    // Fields are written in ascending field number, then the unknown fields kept from parsing come
    // last.
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeInt64(2, version);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeBytes(3, getNameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeBytes(4, getOwnerBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeBytes(5, getSourceBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.writeBytes(6, getTargetBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.writeBytes(7, getStatusBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      output.writeBytes(8, getMessageBytes());
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Example: with only name present as "ab", the size is 1 tag byte + 1 length byte + 2 data bytes
   * = 4. A negative version always takes 10 varint bytes plus its tag, 11 in all. Unknown fields
   * are added on top.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeInt64Size(2, version);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      // Calling getNameBytes may turn a stored String into bytes and cache it, so the later
      // writeTo call reuses the same encoding.
      size += CodedOutputStream.computeBytesSize(3, getNameBytes());
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeBytesSize(4, getOwnerBytes());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeBytesSize(5, getSourceBytes());
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.computeBytesSize(6, getTargetBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeBytesSize(7, getStatusBytes());
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream.computeBytesSize(8, getMessageBytes());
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
  public static EventRecord parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static EventRecord parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static EventRecord parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static EventRecord parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static EventRecord parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static EventRecord parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static EventRecord parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static EventRecord parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static EventRecord parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static EventRecord parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static RecordBuilder4 newBuilder() { return RecordBuilder4.create(); }
  public RecordBuilder4 newBuilderInstance() {
    return newBuilder();
  }
  /**
   * Starts from an empty builder and merges the prototype into it, so toBuilder returns a builder
   * seeded with this record's fields.
   */
  public static RecordBuilder4 newBuilder(EventRecord prototype) {
    return newBuilder().mergeRecord(prototype);
  }
  public RecordBuilder4 newBuilderFromThis() {
    return newBuilder(this);
  }

  protected RecordBuilder4 newBuilderWithParent(
      BuilderParent parent) {
    // Builder tied to a parent builder; the second constructor argument is passed as null.
    RecordBuilder4
     builder = new RecordBuilder4
    (parent, null);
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
  EventRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker unused)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  static boolean shouldAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
  /**
   * Package-level entry that forwards to the builder constructor; the marker argument is not used.
   */
  EventRecord(GeneratedMessage.Builder<?> builder, BuilderMarker unused) {
    this(builder);
  }
  /**
   * Each static setter writes one field directly and returns the value written. The presence mask
   * and the size cache are left as they are, so setBitField must mark the field for it to be
   * written.
   */
  static long setVersion(EventRecord msg, long value) {
    msg.version = value;
    return value;
  }

  /**
   * Accepts either a String or a ByteString. The getters and writeTo handle both forms, and any
   * other type would fail their casts.
   */
  static Object setName(EventRecord msg, Object value) {
    msg.name = value;
    return value;
  }

  static Object setOwner(EventRecord msg, Object value) {
    msg.owner = value;
    return value;
  }

  static Object setSource(EventRecord msg, Object value) {
    msg.source = value;
    return value;
  }

  static Object setTarget(EventRecord msg, Object value) {
    msg.target=value;
    return value;
  }

  static Object setStatus(EventRecord msg,Object value) {
    msg.status=value;
    return value;
  }

  static Object setMessage(EventRecord msg,Object value) {
    msg.message=value;
    return value;
  }

  /**
   * Replaces the whole mask rather than OR-ing into it. For example, 0x41 marks version and
   * message present and clears the other five bits.
   */
  static int setBitField(EventRecord msg, int bit) {
    msg.bitField = bit;
    return bit;
  }

  /**
   * Returns the raw stored form, String or ByteString, without converting it. The five getters
   * below do the same for their own fields.
   */
  static Object getNameObject(EventRecord msg) {
    return msg.name;
  }

  static Object getOwnerObject(EventRecord msg) {
    return msg.owner;
  }

  static Object getSourceObject(EventRecord msg) {
    return msg.source;
  }

  static Object getTargetObject(EventRecord msg) {
    return msg.target;
  }

  static Object getStatusObject(EventRecord msg) {
    return msg.status;
  }

  static Object getMessageObject(EventRecord msg) {
    return msg.message;
  }
}
