/*
 * Represents one immutable protocol-buffer message with seven fields: nested messages in fields 1
 * and 2, a repeated message list in field 3, booleans in fields 4, 6 and 7, and a string-or-bytes
 * value in field 5. Instances come either from the stream constructor, which decodes tags one by
 * one, or from a builder through the builder constructor; every static parseFrom method delegates
 * to PARSER. The int bitField0_ records which singular fields were present. writeTo and
 * getSerializedSize write those fields only when their bit is set, in field-number order, followed
 * by preserved unknown fields. Static package-level setters let other classes in the package write
 * fields directly.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage3 extends GeneratedMessage implements
    ResourceOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Takes the fields already written by builder-side code and keeps the builder's unknown fields
   * so writeTo emits them again.
   */
  private ConfigMessage3(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer to make the default instance; nothing is parsed and
   * unknown fields start empty.
   */
  private ConfigMessage3(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance();}

  private static final ConfigMessage3 defaultInstance;
  public static ConfigMessage3 getDefaultInstance() {
    return defaultInstance;
  }

  public ConfigMessage3 getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until it meets tag 0 (end of input) or parseUnknownField reports an end-group tag.
   * Each tag is the field number shifted left by three, ORed with the wire type, so 10 is field 1
   * length-delimited and 32 is field 4 varint. initFields runs first so absent fields keep their
   * defaults.
   */
  private ConfigMessage3(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Tracks only whether items was swapped for a fresh ArrayList during this parse; its 0x4 bit
    // is unrelated to the 0x4 presence bit of enabled in bitField0_.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        final int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          break;
        // Unrecognised tags are kept in the unknown-field set rather than dropped, so writeTo
        // later re-emits fields this class does not know.
        default: {
          if (!parseUnknownField(input, unknownFields,
                                      extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
        case 10: {
          TimedValueBuilder subBuilder = null;
          // A second occurrence of field 1 merges into the header read earlier instead of
          // replacing it: the old value becomes a builder, the new one is merged over it and the
          // result is rebuilt.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            subBuilder = header.toBuilder();
          }
          header = (Header)input.readMessage(
                  Header.PARSER, extensionRegistry);
            if (subBuilder != null) {
            subBuilder.mergeFromMessage(header);
            header = subBuilder.buildPartial();
          }
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          ConfigSetBuilder subBuilder = null;
          // Field 2 follows the same merge rule as the header when it appears more than once.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            subBuilder = settings.toBuilderCopy();
          }
          settings = (SnapshotMessage)input.readMessage(
                  SnapshotMessage.PARSER, extensionRegistry);
            if (subBuilder != null) {
            subBuilder.mergeFromMessage(settings);
            settings = subBuilder.buildPartial();
          }
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          // The shared empty list from initFields cannot be added to, so the first field-3 element
          // creates an ArrayList; later elements append in wire order.
          if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
            items = new ArrayList<TransactionInfo>();
            mutable_bitField0_ |= 0x00000004;
          }
          items.add(input.readMessage(TransactionInfo.PARSER, extensionRegistry));
          break;
        }
        // Bits 0x4 through 0x20 of bitField0_ mark fields 4 to 7 in order; the presence bit is set
        // even when the decoded value is false.
        case 32: {
          bitField0_ |= 0x00000004;
          enabled = input.readBool();
          break;
        }
        case 42: {
          bitField0_ |= 0x00000008;
          // Stored as raw bytes; UTF-8 decoding is deferred to getLabel.
          name = input.readBytes();
          break;
        }
        case 48: {
          bitField0_ |= 0x00000010;
          flagged = input.readBool();
          break;
        }
        case 56: {
          bitField0_ |= 0x00000020;
          active = input.readBool();
          break;
        }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so a caller can inspect what was read before the
      // failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are rewrapped so callers see a single protocol-buffer exception type.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so the list is frozen and unknown fields are kept even
      // when parsing stops midway.
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        items = Collections.unmodifiableList(items);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors4.getConfigDescriptor();
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field access to this class and ConfigBuilder7 using the descriptor's field
    // table.
    return ProtoDescriptors4.getConfigFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
            ConfigMessage3.class, ConfigBuilder7.class);
  }

  public static Parser<ConfigMessage3> PARSER =
      new QgParser();

  public Parser<ConfigMessage3> getParserForType() {
    return PARSER;
  }

  /**
   * Presence mask: 0x1 field 1, 0x2 field 2, 0x4 field 4, 0x8 field 5, 0x10 field 6, 0x20 field 7;
   * the repeated field 3 has no bit and is judged by its list size.
   */
  private int bitField0_;
  public static final int HEADER_FIELD_NUMBER = 1;
  private Header header;

  public boolean hasHeader() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public Header getHeader() {
    return header;
  }

  /**
   * Returns the same header object as getHeader, typed as the interface.
   */
  public SessionOrBuilder getTarget() {
    return header;
  }

  /**
   * Checks bit 0x2, which parsing sets when field 2, settings, was read.
   */
  public boolean hasTarget() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public SnapshotMessage getSource() {
    return settings;
  }

  /**
   * Returns the same settings object as getSource.
   */
  public RuleMessageOrBuilder getOptions() {
    return settings;
  }

  public static final int SETTINGS_FIELD_NUMBER = 2;
  private SnapshotMessage settings;
  public static final int ITEMS_FIELD_NUMBER = 3;
  private List<TransactionInfo> items;

  /**
   * The list is the shared empty list, an unmodifiable list from parsing, or whatever setItems
   * stored.
   */
  public List<TransactionInfo> getEntriesList() {
    return items;
  }

  public List<? extends ItemOrBuilder>
      getEntriesOrBuilderList() {
    return items;
  }

  public int getEntryCount() {
    return items.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getEntryCount() minus one.
   */
  public TransactionInfo getEntries(int index) {
    return items.get(index);
  }

  public ItemOrBuilder getEntriesOrBuilder(
      int index) {
    return items.get(index);
  }

  public static final int ENABLED_FIELD_NUMBER = 4;
  private boolean enabled;
  public static final int NAME_FIELD_NUMBER = 5;
  private Object name;

  /**
   * Reports presence of field 4, enabled, through bit 0x4.
   */
  public boolean hasLabel() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  /**
   * Returns the decoded value of field 4 itself, false when absent, not a presence bit.
   */
  public boolean hasFlag() {
    return enabled;
  }

  /**
   * Reports presence of field 5, name, through bit 0x8.
   */
  public boolean hasMode() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  /**
   * Decodes stored bytes as UTF-8 on demand and caches the String only when the bytes are valid
   * UTF-8. Invalid bytes therefore stay as bytes for getLabelBytes and are decoded again on each
   * call.
   */
  public String getLabel() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        name = s;
      }
      return s;
    }
  }

  /**
   * Turns a cached String back into UTF-8 bytes and caches those in its place, so name holds
   * whichever form the last getter produced.
   */
  public ByteString getLabelBytes() {
    Object ref = name;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public static final int FLAGGED_FIELD_NUMBER = 6;
  private boolean flagged;

  /**
   * Reports presence of field 6 through bit 0x10; hasRetry returns its value.
   */
  public boolean hasTimeout() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public boolean hasRetry() {
    return flagged;
  }
  public static final int ACTIVE_FIELD_NUMBER = 7;
  private boolean active;

  /**
   * Reports presence of field 7 through bit 0x20; hasCompressed returns its value.
   */
  public boolean hasSecure() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }

  public boolean hasCompressed() {
    return active;
  }
  /**
   * Sets defaults for every field, used before parsing and for the default instance; it leaves
   * bitField0_ alone, so presence checks stay false.
   */
  private void initFields() {
    header = Header.getDefaultInstance();
    settings = SnapshotMessage.getDefaultInstance();
    items = Collections.emptyList();
    enabled = false;
    name = "";
    flagged = false;
    active = false;
  }
  /**
   * -1 means not yet computed and 1 means initialized; this message checks no required fields, so
   * the result is always true.
   */
  private byte memoizedIsInitialized = -1;

  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size memo before writing; the returned value is not used here.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, header);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, settings);
    }
    // Each list element is written under tag 3 with its own length prefix; an empty list writes
    // nothing.
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(3, items.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBool(4, enabled);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(5, getLabelBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBool(6, flagged);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBool(7, active);
    }
    // Unknown fields kept from parsing go last.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means not yet computed; nothing in this class resets the memo, so it reflects the fields as
   * they were at the first call.
   */
  private int memoizedSerializedSize = -1;

  public int getSerializedSize() {
    final int size = memoizedSerializedSize;
            if (size != -1) return size;

    int size_1 = 0;
    // Example: a header whose own encoding is 5 bytes costs 1 tag byte, 1 length byte and the 5,
    // so 7. Each boolean below costs 2: one tag byte and one value byte.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size_1 += CodedOutputStream
        .computeMessageSize(1, header);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size_1 += CodedOutputStream
        .computeMessageSize(2, settings);
    }
    for (int i = 0; i < items.size(); i++) {
      size_1 += CodedOutputStream
        .computeMessageSize(3, items.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size_1 += CodedOutputStream
        .computeBoolSize(4, enabled);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      // Calls getLabelBytes, which may replace a cached String in name with its bytes.
      size_1 += CodedOutputStream
        .computeBytesSize(5, getLabelBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size_1 += CodedOutputStream
        .computeBoolSize(6, flagged);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size_1 += CodedOutputStream
        .computeBoolSize(7, active);
    }
    size_1 += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size_1;
    return size_1;
  }

  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    // Java serialization goes through the superclass's replacement object rather than this class's
    // fields.
    return super.writeReplace();
  }

  /**
   * Every parse overload delegates to PARSER; those without a registry parse with no extensions,
   * and parseDelimitedFrom first reads a varint length prefix.
   */
  public static ConfigMessage3 parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ConfigMessage3 parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ConfigMessage3 parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ConfigMessage3 parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ConfigMessage3 parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ConfigMessage3 parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ConfigMessage3 parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ConfigMessage3 parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ConfigMessage3 parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ConfigMessage3 parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * newBuilder(prototype) copies a message into a fresh builder through mergeOther, and toBuilder
   * does this for the current message.
   */
  public static ConfigBuilder7 newBuilder() { return ConfigBuilder7.newInstance(); }
  public ConfigBuilder7 newBuilderForType() { return newBuilder(); }
  public static ConfigBuilder7 newBuilder(ConfigMessage3 prototype) {
    return newBuilder().mergeOther(prototype);
  }
  public ConfigBuilder7 toBuilder() { return newBuilder(this); }

  @Override
  protected ConfigBuilder7 newBuilderForType(
      BuilderParent parent) {
    // Creates a builder attached to a parent builder for editing this message as a nested field;
    // the second argument is passed as null.
    ConfigBuilder7 builder = new ConfigBuilder7(parent, null);
    return builder;
  }

  // Lets the parser class of this package use the private stream constructor.
  ConfigMessage3(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      BuilderMarker tag)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  /**
   * Exposes the inherited alwaysUseFieldBuilders flag to package classes; useFieldBuilders returns
   * the same value.
   */
  static boolean alwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  // Lets the builder class of this package use the private builder constructor.
  ConfigMessage3(GeneratedMessage.Builder builder, BuilderMarker tag) {
    this(builder);
  }

  /**
   * Package-level writers store a value straight into a field and return it. They do not touch
   * bitField0_, so presence is changed only through setBitField, which replaces the whole mask.
   */
  static Header setHeader(ConfigMessage3 message, Header value)
  {
    message.header = value;

    return value;
  }

  static SnapshotMessage setSettings(ConfigMessage3 message, SnapshotMessage value)
  {
    message.settings = value;

    return value;
  }

  /**
   * Whatever list is stored here is what getEntriesList, getSerializedSize and writeTo then use.
   */
  static List setItems(ConfigMessage3 message, List value)
  {
    message.items = value;

    return value;
  }

  static boolean setEnabled(ConfigMessage3 message, boolean value)
  {
    message.enabled = value;

    return value;
  }

  static Object setName(ConfigMessage3 message, Object value)
  {
    message.name = value;

    return value;
  }

  static boolean setFlagged(ConfigMessage3 message, boolean value)
  {
    message.flagged = value;

    return value;
  }

  static boolean setActive(ConfigMessage3 message, boolean value)
  {
    message.active = value;

    return value;
  }

  static int setBitField(ConfigMessage3 message, int value)
  {
    message.bitField0_ = value;

    return value;
  }

  /**
   * Returns the stored list itself.
   */
  static List getItems(ConfigMessage3 message)
  {
    return message.items;
  }

  static boolean useFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  /**
   * Returns the raw field, either a String or a ByteString.
   */
  static Object getName(ConfigMessage3 message)
  {
    return message.name;
  }

  static
  {
    // Built without parsing and with default field values and a zero presence mask, the default
    // instance serializes to zero bytes.
    defaultInstance = new ConfigMessage3(true);
    defaultInstance.initFields();
  }
}
