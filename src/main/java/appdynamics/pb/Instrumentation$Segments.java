package appdynamics.pb;

import com.google.protobuf.AbstractParser;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Instrumentation$Segments extends GeneratedMessage implements Instrumentation$SegmentsOrBuilder {
  private Instrumentation$Segments(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  Instrumentation$Segments(GeneratedMessage.Builder<?> builder, Instrumentation$1 marker) {
    this(builder);
  }
  private Instrumentation$Segments(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Instrumentation$Segments defaultInstance;
  public static Instrumentation$Segments getDefaultInstance() {
    return defaultInstance;
  }

  public Instrumentation$Segments getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Instrumentation$Segments(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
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
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            int rawValue = input.readEnum();
            Instrumentation$Segments$Type value = Instrumentation$Segments$Type.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              type_ = value;
            }
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            numSegments_ = input.readInt32();
            break;
          }
          case 24: {
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) { selectedSegments_ = new ArrayList<Integer>(); mutable_bitField0_ |= 0x00000004; }
            selectedSegments_.add(input.readInt32());
            break;
          }
          case 26: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) { selectedSegments_ = new ArrayList<Integer>(); mutable_bitField0_ |= 0x00000004; }
            while (input.getBytesUntilLimit() > 0) {
              selectedSegments_.add(input.readInt32());
            }
            input.popLimit(limit);
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        selectedSegments_ = Collections.unmodifiableList(selectedSegments_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  Instrumentation$Segments(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getSegmentsDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getSegmentsFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$Segments.class, Instrumentation$Segments$Builder.class);
  }

  public static Parser<Instrumentation$Segments> PARSER = new Instrumentation$Segments$1();

  @Override
  public Parser<Instrumentation$Segments> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional Type type = 1;
  public static final int TYPE_FIELD_NUMBER = 1;
  Instrumentation$Segments$Type type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$Segments$Type getType() {
    return type_;
  }

  // optional int32 numSegments = 2;
  public static final int NUMSEGMENTS_FIELD_NUMBER = 2;
  int numSegments_;
  public boolean hasNumSegments() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getNumSegments() {
    return numSegments_;
  }

  // repeated int32 selectedSegments = 3;
  public static final int SELECTEDSEGMENTS_FIELD_NUMBER = 3;
  List<Integer> selectedSegments_;
  public List<Integer> getSelectedSegmentsList() {
    return selectedSegments_;
  }
  public int getSelectedSegmentsCount() {
    return selectedSegments_.size();
  }
  public int getSelectedSegments(int index) {
    return selectedSegments_.get(index);
  }

  private void initFields() {
    type_ = Instrumentation$Segments$Type.FIRST;
    numSegments_ = 0;
    selectedSegments_ = Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeEnum(1, type_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, numSegments_);
    }
    for (int i = 0; i < selectedSegments_.size(); i++) {
      output.writeInt32(3, selectedSegments_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeEnumSize(1, type_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeInt32Size(2, numSegments_);
    }
    for (int i = 0; i < selectedSegments_.size(); i++) {
      size += CodedOutputStream.computeInt32Size(3, selectedSegments_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static Instrumentation$Segments parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$Segments parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Segments parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$Segments parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Segments parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$Segments parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$Segments parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$Segments parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$Segments parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$Segments parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static Instrumentation$Segments$Builder newBuilder() { return Instrumentation$Segments$Builder.create(); }
  public Instrumentation$Segments$Builder newBuilderForType() { return newBuilder(); }
  public static Instrumentation$Segments$Builder newBuilder(Instrumentation$Segments prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$Segments$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected Instrumentation$Segments$Builder newBuilderForType(BuilderParent parent) {
    return new Instrumentation$Segments$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
  static List getSelectedSegmentsField(Instrumentation$Segments message) {
    return message.selectedSegments_;
  }
  static int setBitField(Instrumentation$Segments message, int value) {
    message.bitField0_ = value;
    return value;
  }
  static int setNumSegmentsField(Instrumentation$Segments message, int value) {
    message.numSegments_ = value;
    return value;
  }
  static List setSelectedSegmentsField(Instrumentation$Segments message, List value) {
    message.selectedSegments_ = value;
    return value;
  }
  static Instrumentation$Segments$Type setTypeField(Instrumentation$Segments message, Instrumentation$Segments$Type value) {
    message.type_ = value;
    return value;
  }

  static {
    defaultInstance = new Instrumentation$Segments(true);
    defaultInstance.initFields();
  }
}
