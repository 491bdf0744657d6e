/*
 * Holds one immutable record of four text fields, a flag, two unsigned counts and a repeated list
 * of nested messages, and converts it to and from the protocol buffer wire format. Parsing runs
 * through the private stream constructor, which is reached through PARSER, and records each field
 * it reads as a bit in bitField0. The has-methods, isInitialized, getSerializedSize and writeTo
 * all test those same bits. getSerializedSize memoizes its result and writeTo relies on it.
 * Package-level static setters and getters let same-package code read and write the fields
 * directly.
 */
package com.appdynamics.rest.api;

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

/**
 * Every scalar field is required: isInitialized fails unless all seven presence bits are set and
 * every nested entry is itself initialized.
 */
public final class CallRecord extends GeneratedMessage implements CallRecordOrBuilder {
  /**
   * Shared empty record built in the static block; its presence bits are all clear, so it reports
   * isInitialized false.
   */
  private static final CallRecord defaultInstance;
  private final UnknownFieldSet unknownFields;
  /**
   * Parser used by every static parseFrom and parseDelimitedFrom overload; it is assigned before
   * defaultInstance in the static block.
   */
  public static Parser<CallRecord> PARSER;
  /**
   * Presence bits: 0x1 label, 0x2 detail, 0x4 source, 0x8 target, 0x10 enabled, 0x20 count, 0x40
   * duration. The entries list has no bit here; an empty list means absent.
   */
  private int bitField0;
  public static final int LABEL_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString; the getters swap it lazily between the two forms. The
   * same holds for detail, source and target.
   */
  private Object label;
  public static final int DETAIL_FIELD_NUMBER = 2;
  private Object detail;
  public static final int SOURCE_FIELD_NUMBER = 3;
  private Object source;
  public static final int TARGET_FIELD_NUMBER = 4;
  private Object target;
  public static final int ENABLED_FIELD_NUMBER = 5;
  private boolean enabled;
  public static final int COUNT_FIELD_NUMBER = 6;
  private int count;
  public static final int DURATION_FIELD_NUMBER = 7;
  private int duration;
  public static final int ENTRIES_FIELD_NUMBER = 8;
  private List<LabeledStringsMessage> entries;
  /**
   * Tri-state cache: -1 not yet computed, 0 not initialized, 1 initialized.
   */
  private byte memoizedIsInitialized;
  /**
   * Cached wire size in bytes, or -1 until getSerializedSize first runs.
   */
  private int memoizedSerializedSize;
  private static final long serialVersionUID = 0L;
  
  /**
   * Takes the unknown fields from the builder; the field values themselves are not copied here.
   */
  private CallRecord(GeneratedMessage.Builder<?> builder) {
    super((GeneratedMessage.Builder)builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.getUnknownFields();
  }
  
  /**
   * Leaves the fields at Java defaults (null text refs, null list) until initFields runs, as the
   * static block does for defaultInstance.
   */
  private CallRecord(boolean noInit) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static CallRecord getDefaultInstance() {
    return defaultInstance;
  }
  
  public CallRecord getDefaultMessage() {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  
  /**
   * Reads tags until end of input, setting a presence bit for each scalar field it reads; a later
   * value for the same field overwrites the earlier one.
   */
  private CallRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    super();
    int flowFlag = AgentState.flowFlag;
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    initFields();
    // Local bit 0x80 tracks whether this parse has replaced the shared empty list with its own
    // ArrayList, so it is created only once.
    int mutable_bitField0$ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields$Builder = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // Reads fields by tag; while the flow flag is set, cases fall through to the next one.
      do {
        if (done) {
          return;
        }
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the loop.
          case 0:
            done = true;
            if (flowFlag == 0) {
              continue;
            }
          default:
            // parseUnknownField keeps unrecognized tags in the builder and returns false on an
            // end-group tag, which also stops parsing.
            if (parseUnknownField(input, unknownFields$Builder, extensionRegistry, tag)) {
              continue;
            }
            done = true;
            if (flowFlag == 0) {
              continue;
            }
          // Tags are (field number << 3) | wire type: 10 is field 1 with length-delimited type 2,
          // and 40 is field 5 with varint type 0.
          case 10:
            this.bitField0 |= 0x1;
            // Kept as raw bytes; UTF-8 decoding waits until getLabel is first called.
            this.label = input.readBytes();
            if (flowFlag == 0) continue; 
          case 18:
            this.bitField0 |= 0x2;
            this.detail = input.readBytes();
            if (flowFlag == 0) continue; 
          case 26:
            this.bitField0 |= 0x4;
            this.source = input.readBytes();
            if (flowFlag == 0) continue; 
          case 34:
            this.bitField0 |= 0x8;
            this.target = input.readBytes();
            if (flowFlag == 0) continue; 
          case 40:
            this.bitField0 |= 0x10;
            this.enabled = input.readBool();
            if (flowFlag == 0) continue; 
          case 48:
            this.bitField0 |= 0x20;
            // Read as unsigned 32-bit, so values of 2^31 and above come back as negative Java
            // ints.
            this.count = input.readUInt32();
            if (flowFlag == 0) continue; 
          case 56:
            this.bitField0 |= 0x40;
            this.duration = input.readUInt32();
            if (flowFlag == 0) continue; 
          case 66:
            // The first entry creates a mutable list; later entries append to it.
            if ((mutable_bitField0$ & 0x80) != 128) {
              this.entries = new ArrayList<>();
              mutable_bitField0$ |= 0x80;
            } 
            this.entries.add(input.readMessage(LabeledStringsMessage.PARSER, extensionRegistry));
        } 
      } while (flowFlag == 0);
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly built record so callers can inspect what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is rewrapped as a parse error carrying the partial record.
      throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
    } finally {
      // Freezes the list only if this parse created it; otherwise entries stays the empty list set
      // by initFields.
      if ((mutable_bitField0$ & 0x80) == 128)
        this.entries = Collections.unmodifiableList(this.entries); 
      this.unknownFields = unknownFields$Builder.build();
      makeExtensionsImmutable();
    } 
  }
  
  static {
    PARSER = new MessageParser();
    defaultInstance = new CallRecord(true);
    defaultInstance.initFields();
  }
  
  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors.getDescriptor18();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable18().ensureFieldAccessorsInitialized(CallRecord.class, RecordBuilder3.class);
  }
  
  public Parser<CallRecord> getParserForType() {
    return PARSER;
  }
  
  public boolean hasLabel() {
    return ((this.bitField0 & 0x1) == 1);
  }
  
  /**
   * If the stored bytes are valid UTF-8, the decoded String replaces them so later calls skip
   * decoding. Invalid bytes are decoded again on every call, with replacement characters.
   */
  public String getLabel() {
    Object ref = this.label;
    if (ref instanceof String)
      return (String)ref; 
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8())
      this.label = s; 
    return s;
  }
  
  /**
   * Encodes a stored String once and keeps the ByteString, so repeated serialization does not
   * re-encode it.
   */
  public ByteString getLabelBytes() {
    Object ref = this.label;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.label = b;
      return b;
    } 
    return (ByteString)ref;
  }
  
  public boolean hasDetail() {
    return ((this.bitField0 & 0x2) == 2);
  }
  
  public String getDetail() {
    Object ref = this.detail;
    if (ref instanceof String)
      return (String)ref; 
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8())
      this.detail = s; 
    return s;
  }
  
  public ByteString getDetailBytes() {
    Object ref = this.detail;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.detail = b;
      return b;
    } 
    return (ByteString)ref;
  }
  
  public boolean hasSource() {
    return ((this.bitField0 & 0x4) == 4);
  }
  
  public String getSource() {
    Object ref = this.source;
    if (ref instanceof String)
      return (String)ref; 
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8())
      this.source = s; 
    return s;
  }
  
  public ByteString getSourceBytes() {
    Object ref = this.source;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.source = b;
      return b;
    } 
    return (ByteString)ref;
  }
  
  public boolean hasTarget() {
    return ((this.bitField0 & 0x8) == 8);
  }
  
  public String getTarget() {
    Object ref = this.target;
    if (ref instanceof String)
      return (String)ref; 
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8())
      this.target = s; 
    return s;
  }
  
  public ByteString getTargetBytes() {
    Object ref = this.target;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.target = b;
      return b;
    } 
    return (ByteString)ref;
  }
  
  public boolean hasEnabled() {
    return ((this.bitField0 & 0x10) == 16);
  }
  
  public boolean getEnabled() {
    return this.enabled;
  }
  
  public boolean hasCount() {
    return ((this.bitField0 & 0x20) == 32);
  }
  
  public int getCount() {
    return this.count;
  }
  
  public boolean hasDuration() {
    return ((this.bitField0 & 0x40) == 64);
  }
  
  public int getDuration() {
    return this.duration;
  }
  
  /**
   * Returns the stored list itself: unmodifiable after parsing, or whatever list was installed
   * with setEntries.
   */
  public List<LabeledStringsMessage> getEntriesList() {
    return this.entries;
  }
  
  public List<? extends ResourceDescriptorOrBuilder> getEntriesOrBuilderList() {
    return this.entries;
  }
  
  public int getEntriesCount() {
    return this.entries.size();
  }
  
  public LabeledStringsMessage getEntries(int index) {
    return this.entries.get(index);
  }
  
  public ResourceDescriptorOrBuilder getEntriesOrBuilder(int index) {
    return this.entries.get(index);
  }
  
  /**
   * Defaults only; presence bits are not touched, so has-methods still report false after this
   * runs.
   */
  private void initFields() {
    this.label = "";
    this.detail = "";
    this.source = "";
    this.target = "";
    this.enabled = false;
    this.count = 0;
    this.duration = 0;
    this.entries = Collections.emptyList();
  }
  
  /**
   * Checks the presence bits in field order and stops at the first one missing, caching the
   * outcome in memoizedIsInitialized.
   */
  public final boolean isInitialized() {
    int flowFlag = AgentState.flowFlag;
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1)
      return (isInitialized == 1); 
    if (!hasLabel()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    if (!hasDetail()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    if (!hasSource()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    if (!hasTarget()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    if (!hasEnabled()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    if (!hasCount()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    if (!hasDuration()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    // When the AgentState flag is nonzero, the loop ends after checking the first entry.
    for (int i = 0; i < getEntriesCount(); i++) {
      if (!getEntries(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
      if (flowFlag != 0)
        break; 
    } 
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * Fields are written in ascending field number, and only those whose presence bit is set,
   * followed by any preserved unknown fields.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    int flowFlag = AgentState.flowFlag;
    // Computing the size first fills the memoized sizes, so nested size lookups during
    // writeMessage use cached values.
    getSerializedSize();
    if ((this.bitField0 & 0x1) == 1)
      output.writeBytes(1, getLabelBytes()); 
    if ((this.bitField0 & 0x2) == 2)
      output.writeBytes(2, getDetailBytes()); 
    if ((this.bitField0 & 0x4) == 4)
      output.writeBytes(3, getSourceBytes()); 
    if ((this.bitField0 & 0x8) == 8)
      output.writeBytes(4, getTargetBytes()); 
    if ((this.bitField0 & 0x10) == 16)
      output.writeBool(5, this.enabled); 
    if ((this.bitField0 & 0x20) == 32)
      output.writeUInt32(6, this.count); 
    if ((this.bitField0 & 0x40) == 64)
      output.writeUInt32(7, this.duration); 
    for (int i = 0; i < this.entries.size(); i++) {
      output.writeMessage(8, this.entries.get(i));
      if (flowFlag != 0)
        break; 
    } 
    getUnknownFields().writeTo(output);
  }
  
  /**
   * Example: label "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4; count 300 costs 1 tag
   * byte + 2 varint bytes = 3; enabled costs 2.
   */
  public int getSerializedSize() {
    int flowFlag = AgentState.flowFlag;
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size; 
    size = 0;
    if ((this.bitField0 & 0x1) == 1)
      size += CodedOutputStream.computeBytesSize(1, getLabelBytes()); 
    if ((this.bitField0 & 0x2) == 2)
      size += CodedOutputStream.computeBytesSize(2, getDetailBytes()); 
    if ((this.bitField0 & 0x4) == 4)
      size += CodedOutputStream.computeBytesSize(3, getSourceBytes()); 
    if ((this.bitField0 & 0x8) == 8)
      size += CodedOutputStream.computeBytesSize(4, getTargetBytes()); 
    if ((this.bitField0 & 0x10) == 16)
      size += CodedOutputStream.computeBoolSize(5, this.enabled); 
    if ((this.bitField0 & 0x20) == 32)
      size += CodedOutputStream.computeUInt32Size(6, this.count); 
    if ((this.bitField0 & 0x40) == 64)
      size += CodedOutputStream.computeUInt32Size(7, this.duration); 
    for (int i = 0; i < this.entries.size(); i++) {
      size += CodedOutputStream.computeMessageSize(8, this.entries.get(i));
      if (flowFlag != 0)
        break; 
    } 
    size += getUnknownFields().getSerializedSize();
    // The cache is never reset, so the size stays valid only while the fields do not change after
    // this call.
    this.memoizedSerializedSize = size;
    return size;
  }
  
  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }
  
  public static CallRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (CallRecord)PARSER.parseFrom(data);
  }
  
  public static CallRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CallRecord)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static CallRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (CallRecord)PARSER.parseFrom(data);
  }
  
  public static CallRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CallRecord)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static CallRecord parseFrom(InputStream input) throws IOException {
    return (CallRecord)PARSER.parseFrom(input);
  }
  
  public static CallRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CallRecord)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static CallRecord parseDelimitedFrom(InputStream input) throws IOException {
    return (CallRecord)PARSER.parseDelimitedFrom(input);
  }
  
  public static CallRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CallRecord)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static CallRecord parseFrom(CodedInputStream input) throws IOException {
    return (CallRecord)PARSER.parseFrom(input);
  }
  
  public static CallRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CallRecord)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static RecordBuilder3 newBuilder() {
    return RecordBuilder3.newBuilder();
  }
  
  public RecordBuilder3 createBuilder() {
    return newBuilder();
  }
  
  /**
   * Starts from an empty builder and merges the prototype into it through mergeRecord.
   */
  public static RecordBuilder3 newBuilder(CallRecord prototype) {
    return newBuilder().mergeRecord(prototype);
  }
  
  public RecordBuilder3 createBuilderFrom() {
    return newBuilder(this);
  }
  
  /**
   * Builder bound to a parent, used when this record is edited as a nested field of another
   * message.
   */
  protected RecordBuilder3 newBuilder(GeneratedMessage.BuilderParent parent) {
    return new RecordBuilder3(parent, null);
  }
  
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return newBuilder(parent);
  }
  
  @Override
  public Message.Builder toBuilder() {
    return createBuilderFrom();
  }
  
  @Override
  public Message.Builder newBuilderForType() {
    return createBuilder();
  }
  
  @Override
  public Message getDefaultInstanceForType() {
    return getDefaultMessage();
  }
  
  /**
   * Package-level entry point that the parser reaches; the tag argument only selects this
   * overload.
   */
  CallRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  
  static boolean shouldUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
  
  /**
   * Package-level route from a builder into the private builder constructor.
   */
  CallRecord(GeneratedMessage.Builder builder, BuilderTag tag) {
    this(builder);
  }
  
  /**
   * Writes the field directly and leaves bitField0 unchanged; the value counts as present only
   * after setBitField0 sets the matching bit.
   */
  static Object setLabel(CallRecord message, Object value) {
    message.label = value;
    return value;
  }
  
  static Object setDetail(CallRecord message, Object value) {
    message.detail = value;
    return value;
  }
  
  static Object setSource(CallRecord message, Object value) {
    message.source = value;
    return value;
  }
  
  static Object setTarget(CallRecord message, Object value) {
    message.target = value;
    return value;
  }
  
  static boolean setEnabled(CallRecord message, boolean value) {
    message.enabled = value;
    return value;
  }
  
  static int setCount(CallRecord message, int value) {
    message.count = value;
    return value;
  }
  
  static int setDuration(CallRecord message, int value) {
    message.duration = value;
    return value;
  }
  
  /**
   * Stores the given list as-is; getEntriesList and the serializers then use that same list
   * object.
   */
  static List setEntries(CallRecord message, List value) {
    message.entries = value;
    return value;
  }
  
  /**
   * Replaces every presence bit at once, so the caller must pass the complete mask, not a single
   * bit.
   */
  static int setBitField0(CallRecord message, int value) {
    message.bitField0 = value;
    return value;
  }
  
  /**
   * Returns the raw reference, which may be a String or a ByteString depending on which getter ran
   * last.
   */
  static Object getLabelField(CallRecord message) {
    return message.label;
  }
  
  static Object getDetailField(CallRecord message) {
    return message.detail;
  }
  
  static Object getSourceField(CallRecord message) {
    return message.source;
  }
  
  static Object getTargetField(CallRecord message) {
    return message.target;
  }
  
  static List getEntriesField(CallRecord message) {
    return message.entries;
  }
  
  static boolean shouldAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
}
