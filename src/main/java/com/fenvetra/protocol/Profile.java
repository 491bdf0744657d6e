/*
 * Holds one immutable protocol buffer message of eleven fields and reads and writes it in the
 * protobuf wire format. The fields are a nested header, two strings, a timestamp, a nested
 * location, two repeated int64 lists, a count, two booleans and nested settings. Parsing runs
 * through the stream constructor, which fills fields tag by tag and records each present singular
 * field as a bit in bitField0_. The has* methods, writeTo and getSerializedSize all read that same
 * bit mask. Every static parseFrom overload hands off to the shared parser object, builders come
 * from RecordBuilder10, and package-level static accessors set the private fields and the bit mask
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
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Profile extends GeneratedMessage
    implements AgentSettingsOrBuilder {
  /**
   * Copies the unknown fields gathered by the builder, so fields outside the schema survive a
   * rebuild and are written again by writeTo.
   */
  private Profile(GeneratedMessage.Builder<?> builder) {
    super((GeneratedMessage.Builder)builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Called only from the static block; it sets no fields, so initFields must run after it.
   */
  private Profile(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  /**
   * Shared empty message: every field holds its initFields value and bitField0_ is zero, so each
   * has* method returns false.
   */
  private static final Profile defaultInstance;
  public static Profile defaultInstance() {
    return defaultInstance;
  }
  
  public Profile getDefaultValue() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields until tag 0, which means end of input, or until parseUnknownField returns false.
   * Each tag packs the field number and wire type as (number << 3) | type, so field 1 as a
   * length-delimited message arrives as tag 10 and field 6 as a varint arrives as tag 48.
   */
  private Profile(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
	  // pae is read once, so every case and inner loop in this parse sees the same mode; with mode
	  // 0 each case ends at its own break and each pass of the loop handles one tag.
	  int pae = AgentState.mode;
    initFields();
    // Tracks which repeated lists were replaced by fresh ArrayLists during this parse, separately
    // from bitField0_, which marks present singular fields.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            if (pae == 0) break;
          // Field numbers outside the schema are kept in unknownFields so writeTo can emit them
          // again.
          default: {
            if (parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              break;
            }
            done = true;
            if (pae == 0) break;
          }
          case 10: {
            ProfileBuilder subBuilder = null;
            // A second occurrence of field 1 is merged into the first rather than replacing it;
            // two header chunks that set different subfields yield one header carrying both.
            if (((bitField0_ & 0x00000001) == 1)) {
              subBuilder = header.toBuilderCopy();
            }
            header = input.readMessage(SnapshotHeader.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeInfo(header);
              header = subBuilder.buildPartial();
            }
            // The bit is set after the read, so the merge test above fires only from the second
            // occurrence onward.
            bitField0_ |= 0x00000001;
            if (pae == 0) break;
          }
          case 18: {
            // Strings are kept as the raw ByteString here, and UTF-8 decoding waits until getHost
            // is first called.
            bitField0_ |= 0x00000002;
            name = input.readBytes();
            if (pae == 0) break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            label = input.readBytes();
            if (pae == 0) break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            timestamp = input.readInt64();
            if (pae == 0) break;
          }
          case 42: {
            PairMessageBuilder subBuilder = null;
            if (((bitField0_ & 0x00000010) == 16)) {
              subBuilder = location.toEnvelopeBuilder();
            }
            location = input.readMessage(Envelope4.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom5(location);
              location = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000010;
            if (pae == 0) break;
          }
          case 48: {
            // The list starts as the shared immutable empty list from initFields, so a mutable
            // ArrayList is made only on the first element.
            if (!((mutable_bitField0_ & 0x00000020) == 32)) {
              ids = new ArrayList<Long>();
              mutable_bitField0_ |= 0x00000020;
            }
            ids.add(input.readInt64());
            if (pae == 0) break;
          }
          // Tag 50 is field 6 in packed form: one length prefix, then back-to-back varints.
          // pushLimit caps reading at that length, so a prefix of 3 followed by bytes 01 02 03
          // yields ids 1, 2 and 3.
          case 50: {
            int length = input.pushLimit(input.readRawVarint32());
            // The getBytesUntilLimit test skips making a list for an empty packed run, leaving the
            // empty list in place.
            if (!((mutable_bitField0_ & 0x00000020) == 32) && input.getBytesUntilLimit() > 0) {
              ids = new ArrayList<Long>();
              mutable_bitField0_ |= 0x00000020;
            }
            while (input.getBytesUntilLimit() > 0) {
              ids.add(input.readInt64());
              if (pae != 0) break;
            }
            // Restores the outer limit so parsing continues with the rest of the message.
            input.popLimit(length);
            if (pae == 0) break;
          }
          case 56: {
            // Count's presence uses bit 0x20 of bitField0_; the 0x20 for the ids list lives in
            // mutable_bitField0_, a different mask, so the two do not clash.
            bitField0_ |= 0x00000020;
            count = input.readInt64();
            if (pae == 0) break;
          }
          case 64: {
            bitField0_ |= 0x00000040;
            enabled = input.readBool();
            if (pae == 0) break;
          }
          case 74: {
            CompositeMessageBuilder subBuilder = null;
            if (((bitField0_ & 0x00000080) == 128)) {
              subBuilder = settings.toBuilder();
            }
            settings = input.readMessage(EnvelopeMessage2.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeValues(settings);
              settings = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000080;
            if (pae == 0) break;
          }
          case 80: {
            bitField0_ |= 0x00000100;
            active = input.readBool();
            if (pae == 0) break;
          }
          // Field 11 gets the same unpacked (tag 88) and packed (tag 90) handling as field 6, with
          // its own mutable bit 0x400.
          case 88: {
            if (!((mutable_bitField0_ & 0x00000400) == 1024)) {
              tags = new ArrayList<Long>();
              mutable_bitField0_ |= 0x00000400;
            }
            tags.add(input.readInt64());
            if (pae == 0) break;
          }
          case 90: {
            int length = input.pushLimit(input.readRawVarint32());
            if (!((mutable_bitField0_ & 0x00000400) == 1024) && input.getBytesUntilLimit() > 0) {
              tags = new ArrayList<Long>();
              mutable_bitField0_ |= 0x00000400;
            }
            while (input.getBytesUntilLimit() > 0) {
              tags.add(input.readInt64());
              if (pae != 0) break;
            }
            input.popLimit(length);
            if (pae == 0) break;
          }
        }
        if (pae != 0) break;
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so callers can see what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps plain I/O failures in the protobuf exception type that all parse entry points
      // declare.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even a partial message holds no mutable list; a
      // list never created stays the empty list from initFields.
      if (((mutable_bitField0_ & 0x00000020) == 32)) {
        ids = Collections.unmodifiableList(ids);
      }
      if (((mutable_bitField0_ & 0x00000400) == 1024)) {
        tags = Collections.unmodifiableList(tags);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors2.getProfileDescriptor();
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Links descriptor fields to this class and its builder type for reflection;
    // ensureFieldAccessorsInitialized fills the table on first use.
    return ProtoDescriptors2.getProfileFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
            Profile.class, RecordBuilder10.class);
  }

  public static Parser<Profile> parser = new ProfileParser();

  @Override
  public Parser<Profile> getParserForType() {
    return parser;
  }

  /**
   * Presence bits for the nine singular fields: 0x1 header, 0x2 name, 0x4 label, 0x8 timestamp,
   * 0x10 location, 0x20 count, 0x40 enabled, 0x80 settings and 0x100 active. The repeated fields
   * have no bit, and an empty list counts as absent.
   */
  private int bitField0_;
  public static final int HEADER_FIELD_NUMBER = 1;
  private SnapshotHeader header;

  public boolean hasId() {
    return ((bitField0_ & 0x00000001) == 1);
  }
  /**
   * Returns the header even when it is absent, in which case it is the default instance set by
   * initFields.
   */
  public SnapshotHeader getSettings() {
    return header;
  }
  public FilterOrBuilder getPolicy() {
    return header;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private Object name;

  public boolean hasHost() {
    return ((bitField0_ & 0x00000002) == 2);
  }
  /**
   * name holds either a String or the ByteString read from the wire. Decoded text replaces the
   * bytes only when they are valid UTF-8, so invalid input is decoded again on each call and the
   * original bytes stay available to getHostBytes.
   */
  public String getHost() {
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
   * The reverse cache: a String is encoded once and the ByteString is kept, so writeTo and
   * getSerializedSize do not encode it again.
   */
  public ByteString getHostBytes() {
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

  public static final int LABEL_FIELD_NUMBER = 3;
  private Object label;

  public boolean hasPort() {
    return ((bitField0_ & 0x00000004) == 4);
  }
  /**
   * Applies the same String and ByteString caching as getHost to label.
   */
  public String getPath() {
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
  public ByteString getPathBytes() {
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

  public static final int TIMESTAMP_FIELD_NUMBER = 4;
  private long timestamp;

  public boolean hasTimeout() {
    return ((bitField0_ & 0x00000008) == 8);
  }
  /**
   * Returns 0 when field 4 is absent; hasTimeout tells absence apart from an explicit 0.
   */
  public long getTimeout() {
    return timestamp;
  }

  public static final int LOCATION_FIELD_NUMBER = 5;
  private Envelope4 location;

  public boolean hasLimit() {
    return ((bitField0_ & 0x00000010) == 16);
  }
  public Envelope4 getLimit() {
    return location;
  }
  public ResultOrBuilder getSampling() {
    return location;
  }

  public static final int IDS_FIELD_NUMBER = 6;
  private List<Long> ids;
  /**
   * After parsing, the list is either unmodifiable or the shared empty list, so callers cannot add
   * to it.
   */
  public List<Long>
      getRateList() {
    return ids;
  }
  public int getRateCount() {
    return ids.size();
  }
  public long getRate(int index) {
    return ids.get(index);
  }

  public static final int COUNT_FIELD_NUMBER = 7;
  private long count;

  /**
   * Tests bit 0x20, the presence bit for count, field 7.
   */
  public boolean hasEnabled() {
    return ((bitField0_ & 0x00000020) == 32);
  }
  public long getInterval() {
    return count;
  }

  public static final int ENABLED_FIELD_NUMBER = 8;
  private boolean enabled;

  public boolean hasSecure() {
    return ((bitField0_ & 0x00000040) == 64);
  }
  /**
   * Returns the value of field 8; its presence is tested by hasSecure.
   */
  public boolean hasDebug() {
    return enabled;
  }

  public static final int SETTINGS_FIELD_NUMBER = 9;
  private EnvelopeMessage2 settings;

  public boolean hasVerbose() {
    return ((bitField0_ & 0x00000080) == 128);
  }
  public EnvelopeMessage2 getHeaders() {
    return settings;
  }
  public CompositeMessageOrBuilder2 getOptions() {
    return settings;
  }

  public static final int ACTIVE_FIELD_NUMBER = 10;
  private boolean active;

  public boolean hasStrict() {
    return ((bitField0_ & 0x00000100) == 256);
  }
  /**
   * Returns the value of field 10; its presence is tested by hasStrict.
   */
  public boolean hasCache() {
    return active;
  }

  public static final int TAGS_FIELD_NUMBER = 11;
  private List<Long> tags;

  public List<Long>
      getSamplesList() {
    return tags;
  }
  public int getSamplesCount() {
    return tags.size();
  }
  public long getSamples(int index) {
    return tags.get(index);
  }

  /**
   * Sets every field to its protobuf default, so unset singular fields are never null and the
   * lists are never null, both after parsing and in the default instance.
   */
  private void initFields() {
    header = SnapshotHeader.getDefaultInstance();
    name = "";
    label = "";
    timestamp = 0L;
    location = Envelope4.getDefaultInstance();
    ids = Collections.emptyList();
    count = 0L;
    enabled = false;
    settings = EnvelopeMessage2.getDefaultInstance();
    active = false;
    tags = Collections.emptyList();
  }
  /**
   * -1 means not yet computed, 1 means true and 0 means false; no field is checked, so the result
   * is always true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
	  int pae = AgentState.mode;
    // Computes and caches the size before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 1)) {
      output.writeMessage(1, header);
    }
    if (((bitField0_ & 0x00000002) == 2)) {
      output.writeBytes(2, getHostBytes());
    }
    if (((bitField0_ & 0x00000004) == 4)) {
      output.writeBytes(3, getPathBytes());
    }
    if (((bitField0_ & 0x00000008) == 8)) {
      output.writeInt64(4, timestamp);
    }
    if (((bitField0_ & 0x00000010) == 16)) {
      output.writeMessage(5, location);
    }
    // Field 6 is written unpacked, one tag per element, matching the unpacked tag 48 the parser
    // accepts.
    for (int i = 0; i < ids.size(); i++) {
      output.writeInt64(6, ids.get(i));
      if (pae != 0) break;
    }
    if (((bitField0_ & 0x00000020) == 32)) {
      output.writeInt64(7, count);
    }
    if (((bitField0_ & 0x00000040) == 64)) {
      output.writeBool(8, enabled);
    }
    if (((bitField0_ & 0x00000080) == 128)) {
      output.writeMessage(9, settings);
    }
    if (((bitField0_ & 0x00000100) == 256)) {
      output.writeBool(10, active);
    }
    for (int i = 0; i < tags.size(); i++) {
      output.writeInt64(11, tags.get(i));
      if (pae != 0) break;
    }
    // Unknown fields are appended last, after all known fields.
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
	  int pae = AgentState.mode;
    // The message is immutable, so the size computed once is reused on every later call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 1)) {
      size += CodedOutputStream
        .computeMessageSize(1, header);
    }
    if (((bitField0_ & 0x00000002) == 2)) {
      size += CodedOutputStream
        .computeBytesSize(2, getHostBytes());
    }
    if (((bitField0_ & 0x00000004) == 4)) {
      size += CodedOutputStream
        .computeBytesSize(3, getPathBytes());
    }
    if (((bitField0_ & 0x00000008) == 8)) {
      size += CodedOutputStream
        .computeInt64Size(4, timestamp);
    }
    if (((bitField0_ & 0x00000010) == 16)) {
      size += CodedOutputStream
        .computeMessageSize(5, location);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < ids.size(); i++) {
        dataSize += CodedOutputStream
          .computeInt64SizeNoTag(ids.get(i));
        if (pae != 0) break;
      }
      size += dataSize;
      // Adds one tag byte per element, because tag 48 for field 6 fits in one varint byte; ids [1,
      // 300] cost 1+1 for the value 1 and 1+2 for 300, 5 bytes in total.
      size += 1 * getRateList().size();
    }
    if (((bitField0_ & 0x00000020) == 32)) {
      size += CodedOutputStream
        .computeInt64Size(7, count);
    }
    if (((bitField0_ & 0x00000040) == 64)) {
      size += CodedOutputStream
        .computeBoolSize(8, enabled);
    }
    if (((bitField0_ & 0x00000080) == 128)) {
      size += CodedOutputStream
        .computeMessageSize(9, settings);
    }
    if (((bitField0_ & 0x00000100) == 256)) {
      size += CodedOutputStream
        .computeBoolSize(10, active);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < tags.size(); i++) {
        dataSize += CodedOutputStream
          .computeInt64SizeNoTag(tags.get(i));
        if (pae != 0) break;
      }
      size += dataSize;
      // Adds one tag byte per element here as well, since tag 88 for field 11 is below 128.
      size += 1 * getSamplesList().size();
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    // Hands Java serialization to GeneratedMessage, whose replacement object stands in for this
    // message in the stream.
    return super.writeReplace();
  }

  /**
   * Each parseFrom overload passes its input to the shared parser, which throws
   * InvalidProtocolBufferException on malformed bytes.
   */
  public static Profile parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data);
  }
  public static Profile parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data, extensionRegistry);
  }
  public static Profile parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data);
  }
  public static Profile parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data, extensionRegistry);
  }
  public static Profile parseFrom(InputStream input)
      throws IOException {
    return parser.parseFrom(input);
  }
  public static Profile parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parser.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, so several messages can be read one after another from a
   * single stream.
   */
  public static Profile parseDelimitedFrom(InputStream input)
      throws IOException {
    return parser.parseDelimitedFrom(input);
  }
  public static Profile parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parser.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Profile parseFrom(
      CodedInputStream input)
      throws IOException {
    return parser.parseFrom(input);
  }
  public static Profile parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parser.parseFrom(input, extensionRegistry);
  }

  public static RecordBuilder10 newBuilder() { return RecordBuilder10.newBuilder(); }
  public RecordBuilder10 createBuilder() {
    return newBuilder();
  }
  public static RecordBuilder10 newBuilderFrom(Profile prototype) {
    // Starts an empty builder and merges prototype into it through mergeRecord.
    return newBuilder().mergeRecord(prototype);
  }
  public RecordBuilder10 newBuilderFromThis() {
    return newBuilderFrom(this);
  }

  protected RecordBuilder10 newBuilderWithParent(
      BuilderParent parent) {
    // Passes the parent builder through; the second constructor argument is null.
    RecordBuilder10 builder = new RecordBuilder10(parent, null);
    return builder;
  }

  @Override
  protected Message.Builder newBuilderForType(BuilderParent parent) {
    return newBuilderWithParent(parent);
  }

  @Override
  public Message.Builder toBuilder() {
    return newBuilderFromThis();
  }

  @Override
  public Message.Builder newBuilderForType() {
    return createBuilder();
  }

  @Override
  public Message getDefaultInstanceForType() {
    return getDefaultValue();
  }

  /**
   * Forwards to the private stream constructor so code in the package can parse through it.
   */
  Profile(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry, BuilderMarker tag)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  static boolean useFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  Profile(GeneratedMessage.Builder builder, BuilderMarker tag) {
    this(builder);
  }

  // Package-level accessors to the private fields.
  static SnapshotHeader setHeader(Profile profile, SnapshotHeader header) {
    profile.header = header;
    return header;
  }

  static Object setName(Profile profile, Object name) {
    profile.name = name;
    return name;
  }

  static Object setLabel(Profile profile, Object label) {
    profile.label = label;
    return label;
  }

  static long setTimestamp(Profile profile, long timestamp) {
    profile.timestamp = timestamp;
    return timestamp;
  }

  static Envelope4 setLocation(Profile profile, Envelope4 location) {
    profile.location = location;
    return location;
  }

  /**
   * Stores the list as given; ids have no presence bit, so writeTo emits whatever elements the
   * list holds.
   */
  static List setIds(Profile profile, List ids) {
    profile.ids = ids;
    return ids;
  }

  static long setCount(Profile profile, long count) {
    profile.count = count;
    return count;
  }

  static boolean setEnabled(Profile profile, boolean enabled) {
    profile.enabled = enabled;
    return enabled;
  }

  static EnvelopeMessage2 setSettings(Profile profile, EnvelopeMessage2 settings) {
    profile.settings = settings;
    return settings;
  }

  static boolean setActive(Profile profile, boolean active) {
    profile.active = active;
    return active;
  }

  static List setTags(Profile profile, List tags) {
    profile.tags = tags;
    return tags;
  }

  /**
   * Replaces the whole presence mask; a singular field set through the accessors above is written
   * by writeTo and reported by its has* method only if its bit is also set here.
   */
  static int setBitField(Profile profile, int bitField) {
    profile.bitField0_ = bitField;
    return bitField;
  }

  static Object getName(Profile profile) {
    return profile.name;
  }

  static Object getLabel(Profile profile) {
    return profile.label;
  }

  static List getIds(Profile profile) {
    return profile.ids;
  }

  static List getTags(Profile profile) {
    return profile.tags;
  }

  static {
    // Built with the no-init constructor, then initFields gives every field its default; this runs
    // once when the class is initialised, before defaultInstance() can return the message.
    defaultInstance = new Profile(true);
    defaultInstance.initFields();
  }
}
