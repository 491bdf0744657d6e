/*
 * Holds one immutable protocol buffer record with twelve optional scalar or string fields and a
 * repeated list of name/value pairs, and converts it to and from the wire format. The stream
 * constructor decodes tags into the fields and sets one bit of bitField0_ per optional field, so
 * the has methods can tell an explicit value from a default. writeTo and getSerializedSize walk
 * the same bits to encode only the present fields. String fields hold either a String or a
 * ByteString and convert lazily when read. Static parseFrom methods delegate to PARSER, and static
 * package setters let same-package code fill in a new instance.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import com.fenvetra.protocol.agent.util.AgentState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordMessage extends GeneratedMessage implements EdgeOrBuilder {
  // Use RecordMessage.newBuilder() to construct.
  private RecordMessage(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Keeps the unknown fields gathered by the builder so that writeTo emits them again after the
    // known fields.
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Called only from the static block to make the default instance; the fields are left unset
   * until initFields runs there.
   */
  private RecordMessage(boolean noInit) {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Shared empty message whose bitField0_ is zero, so every has method on it returns false and
   * every getter returns its default.
   */
  private static final RecordMessage defaultInstance;

  public static RecordMessage getDefaultInstance() {
    return defaultInstance;
  }

  public RecordMessage getDefaultInstanceValue() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Decodes one message from input, where each tag is the field number times eight plus the wire
   * type: case 18 is field 2 (2*8+2, length-delimited), case 24 is field 3 (3*8+0, varint) and
   * case 112 is field 14 (14*8+0). A field that repeats overwrites the earlier value but keeps its
   * presence bit.
   */
  private RecordMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {

    super();
    // Runs before reading so that any field absent from the input keeps its default, and so that
    // properties starts as the shared empty list.
    initFields();

    // Tracks only whether properties has been given its own ArrayList; it is separate from
    // bitField0_, where bit 0x08 means that label is present.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder mutable_unknownFields_ = UnknownFieldSet.newBuilder();
    try {

      boolean done = false;

      do {

        if (done)
          break;

        // readTag returns 0 at the end of the input or at the end of the current length limit,
        // which case 0 treats as the end of the message.
        int tag = input.readTag();
        switch (tag) {

        case 0: {
          done = true;
          break;
        }
        case 18: {
          bitField0_ |= 0x00000001;
          name = input.readBytes();
          break;
        }
        case 24: {
          bitField0_ |= 0x00000002;
          this.startTime = input.readInt64();
          break;
        }
        case 34: {
          bitField0_ |= 0x00000004;
          this.type = input.readBytes();
          break;
        }
        case 42: {
          // The list is allocated on the first element so the shared empty list from initFields is
          // never changed; for example, three tag-42 entries land in one ArrayList, in input
          // order.
          if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
            properties = new ArrayList<Common$NameValuePair>();
            mutable_bitField0_ |= 0x00000008;
          }
          properties.add(input.readMessage(Common$NameValuePair.PARSER, extensionRegistry));
          break;
        }
        case 50: {
          bitField0_ |= 0x00000008;
          this.label = input.readBytes();
          break;
        }
        case 56: {
          bitField0_ |= 0x00000010;
          this.width = input.readInt32();
          break;
        }
        case 64: {
          bitField0_ |= 0x00000020;
          this.height = input.readInt32();
          break;
        }
        case 72: {
          bitField0_ |= 0x00000040;
          this.depth = input.readInt32();
          break;
        }
        case 82: {
          bitField0_ |= 0x00000080;
          this.tag = input.readBytes();
          break;
        }
        case 90: {
          bitField0_ |= 0x00000100;
          this.url = input.readBytes();
          break;
        }
        case 98: {
          bitField0_ |= 0x00000200;
          this.host = input.readBytes();
          break;
        }
        case 106: {
          bitField0_ |= 0x00000400;
          this.path = input.readBytes();
          break;
        }
        case 112: {
          bitField0_ |= 0x00000800;
          this.duration = input.readInt64();
          break;
        }
        default: {
          // Unrecognized fields go into mutable_unknownFields_; a false result means an end-group
          // tag was seen, which also ends this message.
          if (!parseUnknownField(input, mutable_unknownFields_, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
        }
      } while (AgentState.flag == 0);
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly decoded message so a caller can still reach the fields that were read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped so that this constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so the list a caller sees is read-only even in an
      // unfinished message.
      if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
        properties = Collections.unmodifiableList(properties);
      }
      this.unknownFields = mutable_unknownFields_.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors2.getRecordMessageDescriptor();
  }

  /**
   * Binds reflective field access to this class and to TransactionInfoBuilder as its builder type.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors2.getRecordMessageAccessorTable().ensureFieldAccessorsInitialized(
        RecordMessage.class, TransactionInfoBuilder.class);
  }

  public static Parser<RecordMessage> PARSER = new RecordMessageParser();

  public Parser<RecordMessage> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x01 name, 0x02 startTime, 0x04 type, 0x08 label, 0x10 width, 0x20 height, 0x40
   * depth, 0x80 tag, 0x100 url, 0x200 host, 0x400 path, 0x800 duration; properties has no bit and
   * is written whenever its list is non-empty.
   */
  private int bitField0_;
  // optional string name = 2;
  public static final int NAME_FIELD_NUMBER = 2;
  /**
   * Holds a String or a ByteString; the getters switch it between the two forms without changing
   * the value it stands for.
   */
  private Object name;

  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  /**
   * Decodes the bytes on first read and caches the String only when the bytes are valid UTF-8, so
   * invalid input is decoded again on each call while getNameBytes still returns the original
   * bytes.
   */
  public String getName() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        name = s;
      }
      return s;
    }
  }

  /**
   * Encodes a String once and caches the ByteString in its place, which writeTo and
   * getSerializedSize then reuse.
   */
  public com.google.protobuf.ByteString getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional int64 startTime = 3;
  public static final int START_TIME_FIELD_NUMBER = 3;
  private long startTime;

  public boolean hasStartTime() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public long getStartTime() {
    return startTime;
  }

  // optional string type = 4;
  public static final int TYPE_FIELD_NUMBER = 4;
  private Object type;

  public boolean hasType() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  /**
   * Uses the same lazy decoding and caching as getName.
   */
  public String getType() {
    Object ref = type;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        type = s;
      }
      return s;
    }
  }

  public com.google.protobuf.ByteString getTypeBytes() {
    Object ref = type;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      type = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // repeated .NameValuePair properties = 5;
  public static final int PROPERTIES_FIELD_NUMBER = 5;
  private List<Common$NameValuePair> properties;

  /**
   * Returns the stored list itself: read-only after parsing, or the shared empty list when no
   * element was read.
   */
  public List<Common$NameValuePair> getPropertiesList() {
    return properties;
  }

  /**
   * The same list as getPropertiesList, viewed through the OrBuilder interface.
   */
  public List<? extends Common$NameValuePairOrBuilder> getPropertiesOrBuilderList() {
    return properties;
  }

  public int getPropertiesCount() {
    return properties.size();
  }

  public Common$NameValuePair getProperties(int index) {
    return properties.get(index);
  }

  public Common$NameValuePairOrBuilder getPropertiesOrBuilder(int index) {
    return properties.get(index);
  }

  // optional string label = 6;
  public static final int LABEL_FIELD_NUMBER = 6;
  private Object label;

  public boolean hasLabel() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  /**
   * Uses the same lazy decoding and caching as getName.
   */
  public String getLabel() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        label = s;
      }
      return s;
    }
  }

  public com.google.protobuf.ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional int32 width = 7;
  public static final int WIDTH_FIELD_NUMBER = 7;
  private int width;

  public boolean hasWidth() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public int getWidth() {
    return width;
  }

  // optional int32 height = 8;
  public static final int HEIGHT_FIELD_NUMBER = 8;
  private int height;

  public boolean hasHeight() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }

  public int getHeight() {
    return height;
  }

  // optional int32 depth = 9;
  public static final int DEPTH_FIELD_NUMBER = 9;
  private int depth;

  public boolean hasDepth() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }

  public int getDepth() {
    return depth;
  }

  // optional string tag = 10;
  public static final int TAG_FIELD_NUMBER = 10;
  private Object tag;

  public boolean hasTag() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }

  /**
   * Uses the same lazy decoding and caching as getName.
   */
  public String getTag() {
    Object ref = tag;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tag = s;
      }
      return s;
    }
  }

  public com.google.protobuf.ByteString getTagBytes() {
    Object ref = tag;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      tag = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string url = 11;
  public static final int URL_FIELD_NUMBER = 11;
  private Object url;

  public boolean hasUrl() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }

  public String getUrl() {
    Object ref = url;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        url = s;
      }
      return s;
    }
  }

  public com.google.protobuf.ByteString getUrlBytes() {
    Object ref = url;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      url = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string host = 12;
  public static final int HOST_FIELD_NUMBER = 12;
  private Object host;

  public boolean hasHost() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }

  public String getHost() {
    Object ref = host;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        host = s;
      }
      return s;
    }
  }

  public com.google.protobuf.ByteString getHostBytes() {
    Object ref = host;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      host = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string path = 13;
  public static final int PATH_FIELD_NUMBER = 13;
  private Object path;

  public boolean hasPath() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }

  public String getPath() {
    Object ref = path;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        path = s;
      }
      return s;
    }
  }

  public com.google.protobuf.ByteString getPathBytes() {
    Object ref = path;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      path = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional int64 duration = 14;
  public static final int DURATION_FIELD_NUMBER = 14;
  private long duration;

  public boolean hasDuration() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }

  public long getDuration() {
    return duration;
  }

  /**
   * Sets the proto defaults (empty strings, zeros and an empty list) but leaves bitField0_ alone,
   * so the has methods report nothing present.
   */
  private void initFields() {
    name = "";
    startTime = 0L;
    type = "";
    properties = Collections.emptyList();
    label = "";
    width = 0;
    height = 0;
    depth = 0;
    tag = "";
    url = "";
    host = "";
    path = "";
    duration = 0L;
  }

  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;

  public final boolean isInitialized() {

    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1)
      return isInitialized == 1;

    // No field is required, so the check can only succeed and its result is cached as 1.
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {

    int sig = AgentState.flag;
    // Computes the total size first, which also caches the size of each nested property message,
    // so writeMessage can write their length prefixes without measuring them again.
    getSerializedSize();

    // Fields are written in ascending field-number order, and each one only when its presence bit
    // is set.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(2, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt64(3, startTime);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(4, getTypeBytes());
    }

    for (int i = 0; i < properties.size(); i++) {

      output.writeMessage(5, properties.get(i));
      if (sig != 0) {
        break;
      }
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(6, getLabelBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeInt32(7, width);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeInt32(8, height);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeInt32(9, depth);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeBytes(10, getTagBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeBytes(11, getUrlBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBytes(12, getHostBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeBytes(13, getPathBytes());
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeInt64(14, duration);
    }
    // Unknown fields kept from parsing or from the builder are written after all the known fields.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means not yet computed; the first computed total is reused on every later call.
   */
  private int memoizedSerializedSize = -1;

  public int getSerializedSize() {

    int sig = AgentState.flag;
    int size = memoizedSerializedSize;
    if (size != -1)
      return size;

    // Example: with only name set to "ab", computeBytesSize gives 1 tag byte, 1 length byte and 2
    // data bytes, for a total of 4 when there are no unknown fields.
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, startTime);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getTypeBytes());
    }

    // Each element adds its tag, its length prefix and its own serialized size.
    for (int i = 0; i < properties.size(); i++) {

      size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, properties.get(i));
      if (sig != 0) {
        break;
      }
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getLabelBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, width);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, height);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(9, depth);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getTagBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getUrlBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getHostBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getPathBytes());
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(14, duration);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    // Delegates to the base class, which supplies the object written in place of this message
    // during Java serialization.
    return super.writeReplace();
  }

  /**
   * All parseFrom and parseDelimitedFrom variants delegate to PARSER, which throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static RecordMessage parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static RecordMessage parseFrom(com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static RecordMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static RecordMessage parseFrom(byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static RecordMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
    return PARSER.parseFrom(input);
  }

  public static RecordMessage parseFrom(java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then parses exactly that many bytes as one message.
   */
  public static RecordMessage parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }

  public static RecordMessage parseDelimitedFrom(java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static RecordMessage parseFrom(CodedInputStream input) throws java.io.IOException {
    return PARSER.parseFrom(input);
  }

  public static RecordMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static TransactionInfoBuilder newBuilder() {
    return TransactionInfoBuilder.newBuilder();
  }

  public TransactionInfoBuilder newBuilderInstance() {
    return newBuilder();
  }

  public static TransactionInfoBuilder newBuilderFrom(RecordMessage prototype) {
    // Copies every field of prototype into a fresh builder through mergeFromInfo.
    return newBuilder().mergeFromInfo(prototype);
  }

  public TransactionInfoBuilder toBuilderInstance() {
    return newBuilderFrom(this);
  }

  protected TransactionInfoBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
    // The null argument is the unused marker parameter of the package constructor.
    TransactionInfoBuilder builder = new TransactionInfoBuilder(parent, null);
    return builder;
  }

  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }

  public Message.Builder toBuilder() {
    return toBuilderInstance();
  }

  public Message.Builder newBuilderForType() {
    return newBuilderInstance();
  }

  public Message getDefaultInstanceForType() {
    return getDefaultInstanceValue();
  }

  /**
   * The marker exists only to tell this overload apart; it is ignored, and parsing is forwarded to
   * the private constructor.
   */
  RecordMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
      throws InvalidProtocolBufferException {

    this(input, extensionRegistry);
  }

  static boolean alwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  /**
   * Forwards to the private builder constructor; the marker is ignored.
   */
  RecordMessage(GeneratedMessage.Builder builder, BuilderMarker marker) {

    this(builder);
  }

  /**
   * Stores the value as given without touching bitField0_, so presence has to be set separately
   * through setBitField0; the same applies to each set...Field method.
   */
  static Object setNameField(RecordMessage message, Object value) {

    message.name = value;
    return value;
  }

  static long setStartTimeField(RecordMessage message, long value) {

    message.startTime = value;
    return value;
  }

  static Object setTypeField(RecordMessage message, Object value) {

    message.type = value;
    return value;
  }

  static List setPropertiesField(RecordMessage message, List value) {

    message.properties = value;
    return value;
  }

  static Object setLabelField(RecordMessage message, Object value) {

    message.label = value;
    return value;
  }

  static int setWidthField(RecordMessage message, int value) {

    message.width = value;
    return value;
  }

  static int setHeightField(RecordMessage message, int value) {

    message.height = value;
    return value;
  }

  static int setDepthField(RecordMessage message, int value) {

    message.depth = value;
    return value;
  }

  static Object setTagField(RecordMessage message, Object value) {

    message.tag = value;
    return value;
  }

  static Object setUrlField(RecordMessage message, Object value) {

    message.url = value;
    return value;
  }

  static Object setHostField(RecordMessage message, Object value) {

    message.host = value;
    return value;
  }

  static Object setPathField(RecordMessage message, Object value) {

    message.path = value;
    return value;
  }

  static long setDurationField(RecordMessage message, long value) {

    message.duration = value;
    return value;
  }

  /**
   * Replaces the entire presence mask, which decides what the has methods report and what writeTo
   * and getSerializedSize include.
   */
  static int setBitField0(RecordMessage message, int value) {

    message.bitField0_ = value;
    return value;
  }

  /**
   * Returns the raw field, either a String or a ByteString, without any conversion; the same
   * applies to each get...Field method.
   */
  static Object getNameField(RecordMessage message) {

    return message.name;
  }

  static Object getTypeField(RecordMessage message) {

    return message.type;
  }

  static List getPropertiesField(RecordMessage message) {

    return message.properties;
  }

  /**
   * Exposes the same flag as alwaysUseFieldBuilders.
   */
  static boolean isAlwaysUseFieldBuilders() {

    return alwaysUseFieldBuilders;
  }

  static Object getLabelField(RecordMessage message) {

    return message.label;
  }

  static Object getTagField(RecordMessage message) {

    return message.tag;
  }

  static Object getUrlField(RecordMessage message) {

    return message.url;
  }

  static Object getHostField(RecordMessage message) {

    return message.host;
  }

  static Object getPathField(RecordMessage message) {
    return message.path;
  }

  static {
    // Built once when the class loads; initFields fills in the defaults that the noInit
    // constructor skipped.
    defaultInstance = new RecordMessage(true);
    defaultInstance.initFields();
  }

}
