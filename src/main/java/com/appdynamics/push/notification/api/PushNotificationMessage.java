/*
 * Immutable push notification message carrying a type, title, body, a list of tag strings, a list
 * of SessionTimes entries and a timestamp, with presence bits in bitField0_ for type (1), title
 * (2), body (4) and timestamp (8). Messages are decoded from the protobuf wire format by the
 * stream constructor, the parseFrom helpers delegate to PARSER, and builders fill fields through
 * the static set* helpers at the end of the class. isInitialized and getSerializedSize memoize
 * their answers in fields, and writeTo calls getSerializedSize before writing. How far the parse,
 * check and write loops run depends on whether AgentState.loopGuard reads as nonzero.
 */
package com.appdynamics.push.notification.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Descriptors.Descriptor;

public final class PushNotificationMessage extends
    GeneratedMessage implements
    PushNotificationMessageOrBuilder {

  /**
   * Takes the builder's unknown fields; field values are not copied here but assigned through the
   * static set* helpers.
   */
  private PushNotificationMessage(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Used for the default instance; the flag is not read and fields stay unset until initFields
   * runs in the static block.
   */
  private PushNotificationMessage(boolean noInit) {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Built once in the static block; getDefaultInstance and getDefaultInstanceSelf both return it.
   */
  private static final PushNotificationMessage defaultInstance;

  public static PushNotificationMessage getDefaultInstance() {
    return defaultInstance;
  }

  public PushNotificationMessage getDefaultInstanceSelf() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until tag 0 or an unhandled field ends the message. A tag is field number << 3 |
   * wire type: 8 is field 1 as a varint enum, 18, 26, 34 and 42 are fields 2 to 5 length-delimited
   * (for example 34 = 4 << 3 | 2), and 48 is field 6 as a varint. Repeated fields begin on the
   * shared empty defaults from initFields.
   */
  private PushNotificationMessage(CodedInputStream input,
                                    ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Read once per parse; when nonzero the do-while body runs a single pass.
    boolean loopGuard = AgentState.loopGuard != 0;
    initFields();
    // Records which repeated fields have been given their own mutable list, 0x8 for tags and 0x10
    // for entries; this is separate from the presence bits.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    boolean done = false;
    try {
        do {
          if (done) {
            return;
          }
          int tag = input.readTag();
          // a case only falls through into the next one when loopGuard is set
          switch (tag) {
            // A tag of 0 marks the end of input.
            case 0:
              done = true;
              if (!loopGuard) continue;
            default:
              // parseUnknownField keeps the field in unknownFields and returns false on an
              // end-group tag, which also ends this message.
              if (parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                continue;
              }
              done = true;
              if (!loopGuard) continue;
            case 8: {
              // valueOf returns null for a number with no matching constant; that number is kept
              // as an unknown varint under field 1.
              int rawValue = input.readEnum();
              PushNotificationAPI.PushNotificationMessageType value = PushNotificationAPI.PushNotificationMessageType.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
                if (!loopGuard) continue;
              }
              bitField0_ |= 0x00000001;
              this.type = value;
              if (!loopGuard) continue;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              // Stored as raw bytes; UTF-8 decoding is deferred to getTitle.
              this.title = input.readBytes();
              if (!loopGuard) continue;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              this.body = input.readBytes();
              if (!loopGuard) continue;
            }
            case 34: {
              // The first element replaces the shared EMPTY list with a new one, so the shared
              // default is never added to.
              if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
                this.tags = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              this.tags.add(input.readBytes());
              if (!loopGuard) continue;
            }
            case 42: {
              if ((mutable_bitField0_ & 0x00000010) != 0x00000010) {
                this.entries = new ArrayList<SessionTimes>();
                mutable_bitField0_ |= 0x00000010;
              }
              // Each entry is read as a nested length-delimited SessionTimes.
              this.entries.add(input.readMessage(SessionTimes.PARSER, extensionRegistry));
              if (!loopGuard) continue;
            }
            case 48: {
              // Presence bit 8 belongs to timestamp; the list fields carry no presence bit.
              this.bitField0_ |= 0x00000008;
              this.timestamp = input.readInt64();
            }
          }
        } while (!loopGuard);
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partially filled message so callers can still reach what was read before the
      // error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rewrapped the same way, keeping the message text.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Freezes each list created during parsing; lists never touched stay as the shared immutable
      // defaults.
      if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
        this.tags = new UnmodifiableLazyStringList(this.tags);
      }
      if ((mutable_bitField0_ & 0x00000010) == 0x00000010) {
        this.entries = Collections.unmodifiableList(this.entries);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptor getDescriptor() {
    return PushNotificationApiProto.getOuterDescriptor();
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return PushNotificationApiProto.getOuterAccessorTable()
            .ensureFieldAccessorsInitialized(
                        PushNotificationMessage.class,
                        PushNotificationMessageBuilder.class);
  }

  /**
   * Shared by every parseFrom overload and by getParserForType.
   */
  public static Parser<PushNotificationMessage> PARSER = new StatusReportParser();
  @Override
  public Parser<PushNotificationMessage> getParserForType() {
    return PARSER;
  }

  private int bitField0_;
  public static final int TYPE_FIELD_NUMBER = 1;
  private PushNotificationAPI.PushNotificationMessageType type;

  public boolean hasType() {
      return (bitField0_ & 1) == 1;
  }

  public PushNotificationAPI.PushNotificationMessageType getType() {
    return type;
  }

  public static final int TITLE_FIELD_NUMBER = 2;
  private Object title;

  public boolean hasTitle() {
      return (bitField0_ & 2) == 2;
  }

  /**
   * The decoded String is cached only when the bytes are valid UTF-8, so invalid bytes are decoded
   * again on each call and the original bytes stay stored for writeTo.
   */
  public String getTitle() {
    Object ref = title;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        title = s;
      }
      return s;
    }
  }

  /**
   * Caches the encoded bytes in place, so the stored form follows whichever accessor ran last.
   */
  public ByteString getTitleBytes() {
    Object ref = title;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      title = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int BODY_FIELD_NUMBER = 3;
  private Object body;

  public boolean hasBody() {
      return (bitField0_ & 4) == 4;
  }

  /**
   * Same caching rule as getTitle.
   */
  public String getBody() {
    Object ref = body;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        body = s;
      }
      return s;
    }
  }

  public ByteString getBodyBytes() {
    Object ref = body;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      body = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TAGS_FIELD_NUMBER = 4;
  /**
   * Either the shared LazyStringArrayList.EMPTY or, after parsing, an unmodifiable wrapper;
   * getTags decodes the element and getTagsBytes returns its bytes at the same index.
   */
  private LazyStringList tags;

  public List<String>
      getTagsList() {
    return tags;
  }

  public int getTagsCount() {
    return tags.size();
  }

  public String getTags(int index) {
    return tags.get(index);
  }

  public ByteString
      getTagsBytes(int index) {
    return tags.getByteString(index);
  }

  public static final int ENTRIES_FIELD_NUMBER = 5;
  /**
   * Empty immutable list by default; the OrBuilder views return this same list.
   */
  private List<SessionTimes> entries;

  public List<SessionTimes> getEntriesList() {
    return entries;
  }

  public List<? extends PushNotificationItemOrBuilder>
      getEntriesOrBuilderList() {
    return entries;
  }

  public int getEntriesCount() {
    return entries.size();
  }

  public SessionTimes getEntries(int index) {
    return entries.get(index);
  }

  public PushNotificationItemOrBuilder getEntriesOrBuilder(
      int index) {
    return entries.get(index);
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 6;
  private long timestamp;

  public boolean hasTimestamp() {
      return (bitField0_ & 8) == 8;
  }

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * Sets the values reported for absent fields: REGISTRATION_MESSAGE, empty strings, empty lists
   * and 0; presence bits are left unchanged.
   */
  private void initFields() {
    type = PushNotificationAPI.PushNotificationMessageType.REGISTRATION_MESSAGE;
    title = "";
    body = "";
    tags = LazyStringArrayList.EMPTY;
    entries = Collections.emptyList();
    timestamp = 0L;
  }
  /**
   * -1 means not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * type, title and body are required and each entry checked must itself be initialized; tags and
   * timestamp are optional. The first failing check stores 0, so later calls return false without
   * checking again, and the entry loop stops after its first entry when loopGuard is set.
   */
  public final boolean isInitialized() {
    boolean loopGuard = AgentState.loopGuard != 0;
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasTitle()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBody()) {
      memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getEntriesCount(); i++) {
      if (!getEntries(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (loopGuard) break;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    boolean loopGuard = AgentState.loopGuard != 0;
    // Computes and memoizes the size, including nested entries, before anything is written.
    getSerializedSize();
    // Fields are written in field-number order, each scalar only when its presence bit is set.
    if (((bitField0_ & 1) == 1)) {
      output.writeEnum(1, type.getNumber());
    }
    if (((bitField0_ & 2) == 2)) {
      output.writeBytes(2, getTitleBytes());
    }
    if (((bitField0_ & 4) == 4)) {
      output.writeBytes(3, getBodyBytes());
    }
    // One record per tag under field 4 with no presence check; an empty list writes nothing.
    for (int i = 0; i < tags.size(); i++) {
      output.writeBytes(4, tags.getByteString(i));
      if (loopGuard) break;
    }
    for (int i = 0; i < entries.size(); i++) {
      output.writeMessage(5, entries.get(i));
      if (loopGuard) break;
    }
    if (((bitField0_ & 8) == 8)) {
      output.writeInt64(6, timestamp);
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 until the first call to getSerializedSize.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    boolean loopGuard = AgentState.loopGuard != 0;
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 1) == 1)) {
      size += CodedOutputStream
        .computeEnumSize(1, type.getNumber());
    }
    if (((bitField0_ & 2) == 2)) {
      size += CodedOutputStream
        .computeBytesSize(2, getTitleBytes());
    }
    if (((bitField0_ & 4) == 4)) {
      size += CodedOutputStream
        .computeBytesSize(3, getBodyBytes());
    }
    {
      // Tag field 4 with wire type 2 encodes as the single byte 34, so each element costs one tag
      // byte plus its length-prefixed bytes. For tags "a" and "bc", dataSize is 2 + 3 = 5 and size
      // grows by 5 + 2 = 7.
      int dataSize = 0;
      for (int i = 0; i < tags.size(); i++) {
        dataSize += CodedOutputStream
          .computeBytesSizeNoTag(tags.getByteString(i));
        if (loopGuard) break;
      }
      size += dataSize;
      size += 1 * getTagsList().size();
    }
    for (int i = 0; i < entries.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(5, entries.get(i));
      if (loopGuard) break;
    }
    if (((bitField0_ & 8) == 8)) {
      size += CodedOutputStream
        .computeInt64Size(6, timestamp);
    }
    // Unknown fields kept from parsing are counted here and written by writeTo, so they survive a
    // round trip.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  public static PushNotificationMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PushNotificationMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PushNotificationMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PushNotificationMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PushNotificationMessage parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static PushNotificationMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static PushNotificationMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static PushNotificationMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static PushNotificationMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static PushNotificationMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Builders start empty from create; newBuilder(prototype) and copyToBuilder copy this message's
   * fields in through mergeFromMessage.
   */
  public static PushNotificationMessageBuilder newBuilder() { return PushNotificationMessageBuilder.create(); }
  public PushNotificationMessageBuilder createNewBuilder() { return newBuilder(); }
  public static PushNotificationMessageBuilder newBuilder(PushNotificationMessage prototype) {
    return newBuilder().mergeFromMessage(prototype);
  }
  public PushNotificationMessageBuilder copyToBuilder() { return newBuilder(this); }

  /**
   * Builders created with a parent go through the constructor taking BuilderParent.
   */
  protected PushNotificationMessageBuilder createBuilder(
      BuilderParent parent) {
    return new PushNotificationMessageBuilder(parent);
  }

  @Override
  protected Message.Builder newBuilderForType(BuilderParent parent) {
    return createBuilder(parent);
  }

  @Override
  public Message.Builder toBuilder() {
    return copyToBuilder();
  }

  @Override
  public Message.Builder newBuilderForType() {
    return createNewBuilder();
  }

  @Override
  public Message getDefaultInstanceForType() {
    return getDefaultInstanceSelf();
  }

    static {
        // The default instance comes from the no-init constructor, so initFields must run here to
        // give it values; its presence bits stay 0, so hasType, hasTitle and hasBody are false on
        // it.
        defaultInstance = new PushNotificationMessage(true);
        defaultInstance.initFields();
    }

    PushNotificationMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderAccess access)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Both return the base class's alwaysUseFieldBuilders flag.
     */
    static boolean useFieldBuildersDefault() {
        return alwaysUseFieldBuilders;
    }

    static boolean useFieldBuildersEnabled() {
        return alwaysUseFieldBuilders;
    }

    PushNotificationMessage(GeneratedMessage.Builder builder, BuilderAccess access)
    {
        this(builder);
    }

    /**
     * These package-level helpers read and write fields directly, bypassing the caching getters;
     * the Ref getters return the raw String or ByteString as stored.
     */
    static Object getTitleRef(PushNotificationMessage message) {
        return message.title;
    }

    static LazyStringList getTagsRef(PushNotificationMessage message) {
        return message.tags;
    }

    static List getEntriesRef(PushNotificationMessage message) {
        return message.entries;
    }

    static Object getBodyRef(PushNotificationMessage message) {
        return message.body;
    }

    static PushNotificationAPI.PushNotificationMessageType setType(PushNotificationMessage message, PushNotificationAPI.PushNotificationMessageType type) {
        message.type = type;
        return type;
    }

    static long setTimestamp(PushNotificationMessage message, long timestamp) {
        message.timestamp = timestamp;
        return timestamp;
    }

    /**
     * Replaces the whole presence word rather than OR-ing bits into it.
     */
    static int setPresenceBits(PushNotificationMessage message, int bits) {
        message.bitField0_ = bits;
        return bits;
    }

    static LazyStringList setTags(PushNotificationMessage message, LazyStringList tags) {
        message.tags = tags;
        return tags;
    }

    static List setEntries(PushNotificationMessage message, List entries) {
        message.entries = entries;
        return entries;
    }

    static Object setBody(PushNotificationMessage message, Object body) {
        message.body = body;
        return body;
    }

    static Object setTitle(PushNotificationMessage message, Object title) {
        message.title = title;
        return title;
    }
}
