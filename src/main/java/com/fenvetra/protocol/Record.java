/*
 * Immutable protobuf message with seven optional scalar fields (six strings and one int64
 * timestamp) plus two repeated sub-message lists, with parsing, serialization and builder hooks.
 * The static parseFrom methods all delegate to PARSER. The stream-reading constructor decodes
 * tags, sets presence bits in bitField and freezes the lists. Each string field holds either a
 * String or a ByteString and switches lazily between them as callers ask for one form or the
 * other. getSerializedSize memoizes the encoded size that writeTo relies on, and the package-level
 * static setters let other code fill a fresh instance before it is measured.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Record extends GeneratedMessage implements RecordOrBuilder
{
  /**
   * Shared empty instance built without parsing; the static block below fills its fields with
   * defaults while its bitField stays 0, so every has method on it returns false.
   */
  private static final Record DEFAULT_INSTANCE = new Record(true);
  private final UnknownFieldSet unknownFields;
  /**
   * Every static parseFrom and parseDelimitedFrom overload delegates to this parser, as does
   * getParserForType.
   */
  public static Parser<Record> PARSER = new ErrorReportParser();
  /**
   * Presence mask: bits 0x1 through 0x40 mark name, value, type, timestamp, path, label and
   * description as set, in field-number order; the two lists carry no bit and count as present
   * when non-empty.
   */
  private int bitField;
  public static final int NAME_FIELD_NUMBER = 1;
  /**
   * Each string field holds either a String or a UTF-8 ByteString; the accessors convert between
   * the two forms and cache the result.
   */
  private Object name;
  public static final int VALUE_FIELD_NUMBER = 2;
  private Object value;
  public static final int TYPE_FIELD_NUMBER = 3;
  private Object type;
  public static final int TIMESTAMP_FIELD_NUMBER = 4;
  private long timestamp;
  public static final int PATH_FIELD_NUMBER = 5;
  private Object path;
  public static final int LABEL_FIELD_NUMBER = 6;
  private Object label;
  public static final int DESCRIPTION_FIELD_NUMBER = 7;
  private Object description;
  public static final int ENTRIES_FIELD_NUMBER = 8;
  private List<SnapshotEnvelope2> entries;
  public static final int EVENTS_FIELD_NUMBER = 9;
  private List<CompositeMessage2> events;
  /**
   * -1 means not yet computed; isInitialized stores 1 here on its first call.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; getSerializedSize caches the total here, so fields must not change
   * once it has been called.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;

  static
  {
    DEFAULT_INSTANCE.initFields();
  }

  /**
   * Takes only the unknown fields from the builder; field values are not read here and must be
   * assigned afterward, for example through the static setters below.
   */
  private Record(GeneratedMessage.Builder<?> builder)
  {
    super(builder);

    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for DEFAULT_INSTANCE; the flag is ignored and fields stay unset until initFields
   * runs in the static block.
   */
  private Record(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); } 
  public static Record getDefaultInstance() { return DEFAULT_INSTANCE; }

  public Record getDefaultInstanceView()
  {
    return DEFAULT_INSTANCE;
  }
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Decodes one message: each tag is the field number shifted left three bits ORed with the wire
   * type, so 10 is field 1 length-delimited and 32 is field 4 varint. For example bytes 0A 03 61
   * 62 63 set name to the three bytes abc and bitField to 1. A repeated occurrence of a string
   * field overwrites the earlier value.
   */
  private Record(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Tracks which lists have been replaced by a fresh ArrayList, so the finally block knows which
    // ones to wrap.
    int mutable_bitField0_ = 0;
    // Defaults go in first so fields absent from the input read as empty strings, 0 or empty
    // lists.
    this.initFields();
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try { boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag)
        {
        // readTag returns 0 at end of input, which ends the loop.
        case 0:
          done = true;
          break;
        default:
          // Unrecognized fields are kept in the unknown set so they are written back out; a false
          // return, as for an end-group tag, stops parsing.
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        case 10:
          this.bitField |= 1;
          this.name = input.readBytes();
          break;
        case 18:
          this.bitField |= 2;
          this.value = input.readBytes();
          break;
        case 26:
          this.bitField |= 4;
          this.type = input.readBytes();
          break;
        case 32:
          this.bitField |= 8;
          this.timestamp = input.readInt64();
          break;
        case 42:
          this.bitField |= 16;
          this.path = input.readBytes();
          break;
        case 50:
          this.bitField |= 32;
          this.label = input.readBytes();
          break;
        case 58:
          this.bitField |= 64;
          this.description = input.readBytes();
          break;
        case 66:
          // The first element replaces the shared immutable empty list with a mutable one; later
          // elements just append.
          if ((mutable_bitField0_ & 0x80) != 128) {
            this.entries = new ArrayList<>();
            mutable_bitField0_ |= 128;
          }
          this.entries.add(input.readMessage(SnapshotEnvelope2.PARSER, extensionRegistry));
          break;
        case 74:
          if ((mutable_bitField0_ & 0x100) != 256) {
            this.events = new ArrayList<>();
            mutable_bitField0_ |= 256;
          }
          this.events.add(input.readMessage(CompositeMessage2.PARSER, extensionRegistry)); } 
      } } catch (InvalidProtocolBufferException e) { throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rewrapped so callers see one exception type, with the partly filled
      // message attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even a partial message handed out through
      // setUnfinishedMessage has read-only lists and its unknown fields.
      if ((mutable_bitField0_ & 0x80) == 128) {
        this.entries = Collections.unmodifiableList(this.entries);
      }
      if ((mutable_bitField0_ & 0x100) == 256) {
        this.events = Collections.unmodifiableList(this.events);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoDescriptors2.getRecordDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Reflective field access goes through this table, bound here to Record and RecordBuilder9.
    return ProtoDescriptors2.getRecordFieldAccessorTable().ensureFieldAccessorsInitialized(Record.class, RecordBuilder9.class);
  }

  public Parser<Record> getParserForType()
  {
    return PARSER;
  }

  public boolean hasName()
  {
    // A field counts as set only when its bit is on, even if it holds the default value; a parsed
    // empty name still has bit 0x1.
    return (this.bitField & 0x1) == 1;
  }

  /**
   * Decodes cached bytes on demand; the String replaces the bytes only when they are valid UTF-8,
   * so invalid input keeps its original bytes for reserialization and is decoded again on each
   * call.
   */
  public String getName()
  {
    Object ref = this.name;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();

    if (bs.isValidUtf8())
      this.name = s;
    return s;
  }

  /**
   * Inverse of getName: encodes a cached String once and keeps the ByteString, so writeTo and
   * getSerializedSize do not encode it again.
   */
  public ByteString getNameBytes()
  {
    Object ref = this.name;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.name = b;
      return b;
    }
    return (ByteString)ref;
  }

  public boolean hasValue()
  {
    return (this.bitField & 0x2) == 2;
  }

  /**
   * Same lazy String and ByteString caching as getName and getNameBytes, applied to value; the
   * other string fields follow the same pattern.
   */
  public String getValue()
  {
    Object ref = this.value;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();

    if (bs.isValidUtf8())
      this.value = s;
    return s;
  }

  public ByteString getValueBytes()
  {
    Object ref = this.value;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.value = b;
      return b;
    }
    return (ByteString)ref;
  }

  public boolean hasType()
  {
    return (this.bitField & 0x4) == 4;
  }

  public String getType()
  {
    Object ref = this.type;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();

    if (bs.isValidUtf8())
      this.type = s;
    return s;
  }

  public ByteString getTypeBytes()
  {
    Object ref = this.type;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.type = b;
      return b;
    }
    return (ByteString)ref;
  }

  public boolean hasTimestamp()
  {
    return (this.bitField & 0x8) == 8;
  }

  /**
   * Returns 0 when the field was never set; hasTimestamp tells that apart from an explicit 0.
   */
  public long getTimestamp()
  {
    return this.timestamp;
  }

  public boolean hasPath()
  {
    return (this.bitField & 0x10) == 16;
  }

  public String getPath()
  {
    Object ref = this.path;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();

    if (bs.isValidUtf8())
      this.path = s;
    return s;
  }

  public ByteString getPathBytes()
  {
    Object ref = this.path;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.path = b;
      return b;
    }
    return (ByteString)ref;
  }

  public boolean hasLabel()
  {
    return (this.bitField & 0x20) == 32;
  }

  public String getLabel()
  {
    Object ref = this.label;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();

    if (bs.isValidUtf8())
      this.label = s;
    return s;
  }

  public ByteString getLabelBytes()
  {
    Object ref = this.label;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.label = b;
      return b;
    }
    return (ByteString)ref;
  }

  public boolean hasDescription()
  {
    return (this.bitField & 0x40) == 64;
  }

  public String getDescription()
  {
    Object ref = this.description;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();

    if (bs.isValidUtf8())
      this.description = s;
    return s;
  }

  public ByteString getDescriptionBytes()
  {
    Object ref = this.description;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.description = b;
      return b;
    }
    return (ByteString)ref;
  }

  /**
   * Returns the stored list itself: unmodifiable after parsing, or the shared empty list when no
   * entries were read.
   */
  public List<SnapshotEnvelope2> getEntriesList()
  {
    return this.entries;
  }

  /**
   * Same list object, viewed through the OrBuilder interface.
   */
  public List<? extends StatusOrBuilder3> getEntriesOrBuilderList()
  {
    return this.entries;
  }

  public int getEntriesCount()
  {
    return this.entries.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getEntriesCount() minus one.
   */
  public SnapshotEnvelope2 getEntries(int index)
  {
    return (SnapshotEnvelope2)this.entries.get(index);
  }

  public StatusOrBuilder3 getEntriesOrBuilder(int index)
  {
    return (StatusOrBuilder3)this.entries.get(index);
  }

  public List<CompositeMessage2> getEventsList()
  {
    return this.events;
  }

  public List<? extends CompositeMessageOrBuilder> getEventsOrBuilderList()
  {
    return this.events;
  }

  public int getEventsCount()
  {
    return this.events.size();
  }

  public CompositeMessage2 getEvents(int index)
  {
    return (CompositeMessage2)this.events.get(index);
  }

  public CompositeMessageOrBuilder getEventsOrBuilder(int index)
  {
    return (CompositeMessageOrBuilder)this.events.get(index);
  }

  /**
   * Resets every field to its default without touching bitField, so presence flags still reflect
   * only what was parsed or set.
   */
  private void initFields()
  {
    this.name = "";
    this.value = "";
    this.type = "";
    this.timestamp = 0L;
    this.path = "";
    this.label = "";
    this.description = "";
    this.entries = Collections.emptyList();
    this.events = Collections.emptyList();
  }

  /**
   * No field is checked, so this returns true; the byte memo only skips the work on later calls.
   */
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes present scalar fields in field-number order, then each list element by element, then
   * any preserved unknown fields.
   */
  public void writeTo(CodedOutputStream output) throws IOException
  {
    // Computing the size first memoizes sizes, including those of nested messages, which
    // writeMessage uses for length prefixes.
    getSerializedSize();
    if ((this.bitField & 0x1) == 1)
      output.writeBytes(1, getNameBytes());
    if ((this.bitField & 0x2) == 2)
      output.writeBytes(2, getValueBytes());
    if ((this.bitField & 0x4) == 4)
      output.writeBytes(3, getTypeBytes());
    if ((this.bitField & 0x8) == 8)
      output.writeInt64(4, this.timestamp);
    if ((this.bitField & 0x10) == 16)
      output.writeBytes(5, getPathBytes());
    if ((this.bitField & 0x20) == 32)
      output.writeBytes(6, getLabelBytes());
    if ((this.bitField & 0x40) == 64)
      output.writeBytes(7, getDescriptionBytes());
    for (int i = 0; i < this.entries.size(); i++) {
      output.writeMessage(8, this.entries.get(i));
    }
    for (int i = 0; i < this.events.size(); i++) {
      output.writeMessage(9, this.events.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Sums each present field's tag, length and payload; for example a name of abc costs 5 bytes
   * (one tag byte, one length byte, three data bytes) and a timestamp of -1 costs 11, since a
   * negative int64 takes a ten-byte varint.
   */
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField & 0x1) == 1)
      size += CodedOutputStream.computeBytesSize(1, getNameBytes());
    if ((this.bitField & 0x2) == 2)
      size += CodedOutputStream.computeBytesSize(2, getValueBytes());
    if ((this.bitField & 0x4) == 4)
      size += CodedOutputStream.computeBytesSize(3, getTypeBytes());
    if ((this.bitField & 0x8) == 8)
      size += CodedOutputStream.computeInt64Size(4, this.timestamp);
    if ((this.bitField & 0x10) == 16)
      size += CodedOutputStream.computeBytesSize(5, getPathBytes());
    if ((this.bitField & 0x20) == 32)
      size += CodedOutputStream.computeBytesSize(6, getLabelBytes());
    if ((this.bitField & 0x40) == 64)
      size += CodedOutputStream.computeBytesSize(7, getDescriptionBytes());
    for (int i = 0; i < this.entries.size(); i++) {
      size += CodedOutputStream.computeMessageSize(8, this.entries.get(i));
    }
    for (int i = 0; i < this.events.size(); i++) {
      size += CodedOutputStream.computeMessageSize(9, this.events.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Java serialization is routed through the superclass, which substitutes a serialized-bytes form
   * for this object.
   */
  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  /**
   * Throws InvalidProtocolBufferException on malformed input, as do the other parse overloads.
   */
  public static Record parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (Record)PARSER.parseFrom(data);
  }

  public static Record parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (Record)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Record parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (Record)PARSER.parseFrom(data);
  }

  public static Record parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (Record)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Record parseFrom(InputStream input) throws IOException {
    return (Record)PARSER.parseFrom(input);
  }
  public static Record parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (Record)PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first, so several messages can be stored back to back on one
   * stream.
   */
  public static Record parseDelimitedFrom(InputStream input) throws IOException {
    return (Record)PARSER.parseDelimitedFrom(input);
  }

  public static Record parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (Record)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static Record parseFrom(CodedInputStream input) throws IOException {
    return (Record)PARSER.parseFrom(input);
  }

  public static Record parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (Record)PARSER.parseFrom(input, extensionRegistry);
  }

  public static RecordBuilder9 newBuilder()
  {
    return RecordBuilder9.createBuilder();
  }

  public RecordBuilder9 createBuilder()
  {
    return newBuilder();
  }

  /**
   * Starts from an empty builder and merges the prototype's fields into it.
   */
  public static RecordBuilder9 newBuilder(Record prototype)
  {
    return newBuilder().mergeFromRecord(prototype);
  }

  public RecordBuilder9 toBuilderCopy()
  {
    return newBuilder(this);
  }

  /**
   * Creates a builder tied to the given parent, so edits can be reported to an enclosing builder.
   */
  protected RecordBuilder9 newBuilder(GeneratedMessage.BuilderParent parent)
  {
    return new RecordBuilder9(parent, null);
  }
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return newBuilder(parent);
  }
  public Message.Builder toBuilder() { return toBuilderCopy(); }

  public Message.Builder newBuilderForType()
  {
    return createBuilder();
  }

  public Message getDefaultInstanceForType() {
    return getDefaultInstanceView();
  }

  /**
   * Package-visible overload that only delegates to the private parsing constructor; the marker
   * argument is not read.
   */
  Record(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker parent)
    throws InvalidProtocolBufferException
  {
    this(input, extensionRegistry);
  }

  /**
   * Reports the library-wide flag that forces nested field builders; the two similar methods below
   * return the same flag.
   */
  static boolean isAlwaysUseFieldBuilders()
  {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }

  /**
   * Package-visible overload delegating to the builder constructor; the marker argument is not
   * read.
   */
  Record(GeneratedMessage.Builder builder1, BuilderMarker context) {
    this(builder1);
  }

  /**
   * Static setters write a raw field of the given instance without touching bitField; string
   * fields must get a String or ByteString, since the getters cast anything else to ByteString,
   * and all changes must come before a size is memoized.
   */
  static Object setName(Record record, Object object)
  {
    return record.name = object;
  }

  static Object setValue(Record record, Object object) {
    return record.value = object;
  }

  static Object setType(Record record, Object object) {
    return record.type = object;
  }

  static long setTimestamp(Record record, long paramLong) {
    return record.timestamp = paramLong;
  }

  static Object setPath(Record record, Object object) {
    return record.path = object;
  }

  static Object setLabel(Record record, Object object) {
    return record.label = object;
  }

  static Object setDescription(Record record, Object object) {
    return record.description = object;
  }

  static List setEntries(Record record, List list) {
    return record.entries = list;
  }

  static List setEvents(Record record, List list) {
    return record.events = list;
  }

  /**
   * Replaces the whole presence mask, so the caller must pass the combined bits for every set
   * field, such as 0x9 for name plus timestamp.
   */
  static int setBitField(Record record, int paramInt) {
    return record.bitField = paramInt;
  }

  /**
   * Raw getters return the stored object as is, either a String or a ByteString, with no
   * conversion or caching.
   */
  static Object getName(Record record) {
    return record.name;
  }

  static Object getValue(Record record) {
    return record.value;
  }

  static Object getType(Record record) {
    return record.type;
  }

  static Object getPath(Record record) {
    return record.path;
  }

  static Object getLabel(Record record) {
    return record.label;
  }

  static Object getDescription(Record record) {
    return record.description;
  }

  static List getEntries(Record record) {
    return record.entries;
  }

  static boolean isAlwaysUseFieldBuildersEnabled()
  {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }

  static List getEvents(Record record) {
    return record.events;
  }

  static boolean hasAlwaysUseFieldBuilders()
  {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }
}
