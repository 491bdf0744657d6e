/*
 * Holds a protobuf message made of six repeated sub-message lists and provides the parsing,
 * sizing, writing and builder hooks that the protobuf runtime calls. Decoding goes through the
 * static parser or the stream constructor, which collects each field into its own ArrayList and
 * then wraps each one as an unmodifiable list that the getters return directly. writeTo calls
 * getSerializedSize first, which caches the total, and then writes each list in field-number order
 * with the unknown fields last. AgentState.controlFlag is read at the start of parsing, sizing and
 * writing, and it decides how their loops run.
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

// Protobuf message with six repeated message fields, numbered 2 to 7.
public final class CompositeMessage extends GeneratedMessage implements TraceDataOrBuilder {

  /**
   * Shared empty message, assigned in the static block at the end of the class, with all six lists
   * set to empty lists.
   */
  private static final CompositeMessage defaultInstance;
  /**
   * Every static parseFrom and parseDelimitedFrom overload delegates to this parser, and
   * getParserForType returns it.
   */
  public static Parser<CompositeMessage> parser = new SnapshotParser();

  /**
   * Holds fields whose tags this class does not handle, so that writeTo writes them back out and
   * getSerializedSize counts them.
   */
  private final UnknownFieldSet unknownFields;
  /**
   * -1 means not yet computed and 1 means initialized; isInitialized is the only method that
   * writes it.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; the first getSerializedSize call stores the total here and later
   * calls return it unchanged.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;

  private CompositeMessage(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Called only by the static initializer; the flag is ignored and the lists stay null until
   * initFields runs.
   */
  private CompositeMessage(boolean noInit) {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static CompositeMessage getDefaultInstance() {
    return defaultInstance;
  }

  public CompositeMessage getDefaultInstanceTyped() {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  private CompositeMessage(CodedInputStream stream, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    // Read once per parse, so every tag in this stream is handled under the same setting.
    boolean moreTags = AgentState.controlFlag != 0;
    // Runs before any tag is read, so a field that never appears in the input reads back as an
    // empty list rather than null.
    this.initFields();

    // One bit per list field, from 0x1 for field 2 up to 0x20 for field 7; a set bit means that
    // field now holds a fresh ArrayList that has to be wrapped in the finally block.
    int mutableBits = 0;
    UnknownFieldSet.Builder unknownBuilder = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // Reads tagged fields until tag 0 or an unparsable field; cases fall through only while moreTags is set.
      do {
        if (done) {
          break;
        }
        // readTag returns 0 at the end of the input; any other value is (field number << 3) | wire
        // type.
        int tag = stream.readTag();
        switch (tag) {
          case 0:
            done = true;
            if (!moreTags) {
              continue;
            }
          default:
            // parseUnknownField keeps an unrecognized field in unknownBuilder and returns true; a
            // false return ends the read loop.
            if (this.parseUnknownField(stream, unknownBuilder, registry, tag)) {
              continue;
            }
            done = true;
            if (!moreTags) {
              continue;
            }
          // 18 = (2 << 3) | 2, which is field 2 with the length-delimited wire type; 26, 34, 42,
          // 50 and 58 follow the same pattern for fields 3 to 7.
          case 18:
            // The first frame swaps the immutable empty list from initFields for an ArrayList, and
            // later frames append to it, so three frames in the input give a list of size 3 in
            // input order.
            if ((mutableBits & 0x1) != 0x1) {
              this.framesList = new ArrayList<PairedMessage>();
              mutableBits |= 0x1;
            }
            // readMessage reads a varint length, then parses exactly that many bytes with the
            // element type's PARSER.
            this.framesList.add(stream.readMessage(PairedMessage.PARSER, registry));
            if (!moreTags) {
              continue;
            }
          case 26:
            if ((mutableBits & 0x2) != 0x2) {
              this.threadsList = new ArrayList<IdListMessage>();
              mutableBits |= 0x2;
            }
            this.threadsList.add(stream.readMessage(IdListMessage.PARSER, registry));
            if (!moreTags) {
              continue;
            }
          case 34:
            if ((mutableBits & 0x4) != 0x4) {
              this.locationsList = new ArrayList<TimedMessage>();
              mutableBits |= 0x4;
            }
            this.locationsList.add(stream.readMessage(TimedMessage.PARSER, registry));
            if (!moreTags) {
              continue;
            }
          case 42:
            if ((mutableBits & 0x8) != 0x8) {
              this.mappingsList = new ArrayList<IdMessage>();
              mutableBits |= 0x8;
            }
            this.mappingsList.add(stream.readMessage(IdMessage.PARSER, registry));
            if (!moreTags) {
              continue;
            }
          case 50:
            if ((mutableBits & 0x10) != 0x10) {
              this.stringsList = new ArrayList<IdListMessage2>();
              mutableBits |= 0x10;
            }
            this.stringsList.add(stream.readMessage(IdListMessage2.PARSER, registry));
            if (!moreTags) {
              continue;
            }
          case 58:
            if ((mutableBits & 0x20) != 0x20) {
              this.functionsList = new ArrayList<Report>();
              mutableBits |= 0x20;
            }
            this.functionsList.add(stream.readMessage(Report.PARSER, registry));
        }
      } while (!moreTags);
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so the caller can inspect what was decoded before the
      // error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is rethrown as InvalidProtocolBufferException, so callers only have
      // to handle one exception type.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // The finally block runs after both success and failure, so a partly parsed message also
      // exposes read-only lists; a list whose bit is clear is still the empty list from
      // initFields.
      if ((mutableBits & 0x1) == 0x1) {
        this.framesList = Collections.unmodifiableList(this.framesList);
      }
      if ((mutableBits & 0x2) == 0x2) {
        this.threadsList = Collections.unmodifiableList(this.threadsList);
      }
      if ((mutableBits & 0x4) == 0x4) {
        this.locationsList = Collections.unmodifiableList(this.locationsList);
      }
      if ((mutableBits & 0x8) == 0x8) {
        this.mappingsList = Collections.unmodifiableList(this.mappingsList);
      }
      if ((mutableBits & 0x10) == 0x10) {
        this.stringsList = Collections.unmodifiableList(this.stringsList);
      }
      if ((mutableBits & 0x20) == 0x20) {
        this.functionsList = Collections.unmodifiableList(this.functionsList);
      }
      this.unknownFields = unknownBuilder.build();
      this.makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return ProtoDescriptors4.getCompositeMessageDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and ServiceSnapshotBuilder; the call is
    // made on each request, and the table does this binding only once.
    return ProtoDescriptors4.getCompositeMessageFieldAccessorTable()
        .ensureFieldAccessorsInitialized(CompositeMessage.class, ServiceSnapshotBuilder.class);
  }

  public Parser<CompositeMessage> getParserForType() {
    return parser;
  }

  /**
   * Field number of the frames list; it matches the tag 18 that the parser handles and the number
   * that writeTo passes.
   */
  public static final int framesFieldNumber = 2;
  private List<PairedMessage> framesList;

  /**
   * Returns the stored list itself, either the unmodifiable list from parsing or the shared empty
   * list.
   */
  public List<PairedMessage> getFramesList() {
    return this.framesList;
  }

  /**
   * Same list object as getFramesList, viewed through the OrBuilder interface that PairedMessage
   * implements.
   */
  public List<? extends SegmentOrBuilder> getFramesOrBuilderList() {
    return this.framesList;
  }

  public int getFramesCount() {
    return this.framesList.size();
  }

  /**
   * List.get throws IndexOutOfBoundsException when index is negative or not less than
   * getFramesCount.
   */
  public PairedMessage getFrames(int index) {
    return this.framesList.get(index);
  }

  public SegmentOrBuilder getFramesOrBuilder(int index) {
    return this.framesList.get(index);
  }

  public static final int threadsFieldNumber = 3;
  private List<IdListMessage> threadsList;

  public List<IdListMessage> getThreadsList() {
    return this.threadsList;
  }

  public List<? extends SampleListOrBuilder> getThreadsOrBuilderList() {
    return this.threadsList;
  }

  public int getThreadsCount() {
    return this.threadsList.size();
  }

  public IdListMessage getThreads(int index) {
    return this.threadsList.get(index);
  }

  public SampleListOrBuilder getThreadsOrBuilder(int index) {
    return this.threadsList.get(index);
  }

  public static final int locationsFieldNumber = 4;
  private List<TimedMessage> locationsList;

  public List<TimedMessage> getLocationsList() {
    return this.locationsList;
  }

  public List<? extends TimingOrBuilder> getLocationsOrBuilderList() {
    return this.locationsList;
  }

  public int getLocationsCount() {
    return this.locationsList.size();
  }

  public TimedMessage getLocations(int index) {
    return this.locationsList.get(index);
  }

  public TimingOrBuilder getLocationsOrBuilder(int index) {
    return this.locationsList.get(index);
  }

  public static final int mappingsFieldNumber = 5;
  private List<IdMessage> mappingsList;

  public List<IdMessage> getMappingsList() {
    return this.mappingsList;
  }

  public List<? extends TimedValueOrBuilder> getMappingsOrBuilderList() {
    return this.mappingsList;
  }

  public int getMappingsCount() {
    return this.mappingsList.size();
  }

  public IdMessage getMappings(int index) {
    return this.mappingsList.get(index);
  }

  public TimedValueOrBuilder getMappingsOrBuilder(int index) {
    return this.mappingsList.get(index);
  }

  public static final int stringsFieldNumber = 6;
  private List<IdListMessage2> stringsList;

  public List<IdListMessage2> getStringsList() {
    return this.stringsList;
  }

  public List<? extends SampleSeriesOrBuilder> getStringsOrBuilderList() {
    return this.stringsList;
  }

  public int getStringsCount() {
    return this.stringsList.size();
  }

  public IdListMessage2 getStrings(int index) {
    return this.stringsList.get(index);
  }

  public SampleSeriesOrBuilder getStringsOrBuilder(int index) {
    return this.stringsList.get(index);
  }

  public static final int functionsFieldNumber = 7;
  private List<Report> functionsList;

  public List<Report> getFunctionsList() {
    return this.functionsList;
  }

  public List<? extends SessionOrBuilder3> getFunctionsOrBuilderList() {
    return this.functionsList;
  }

  public int getFunctionsCount() {
    return this.functionsList.size();
  }

  public Report getFunctions(int index) {
    return this.functionsList.get(index);
  }

  public SessionOrBuilder3 getFunctionsOrBuilder(int index) {
    return this.functionsList.get(index);
  }

  /**
   * Sets every list to the immutable empty list, which the parser and the default instance rely on
   * so that getters and size calls never see null.
   */
  private void initFields() {
    this.framesList = Collections.emptyList();
    this.threadsList = Collections.emptyList();
    this.locationsList = Collections.emptyList();
    this.mappingsList = Collections.emptyList();
    this.stringsList = Collections.emptyList();
    this.functionsList = Collections.emptyList();
  }

  /**
   * No field is required, and this is the only method that writes memoizedIsInitialized, so the
   * first call stores 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte state = this.memoizedIsInitialized;
    if (state == -1) {
      this.memoizedIsInitialized = 1;
      return true;
    }
    return state == 1;
  }

  public void writeTo(CodedOutputStream stream) throws IOException {
    boolean loopFlag = AgentState.controlFlag != 0;
    // Computes and caches the sizes before writing, so the length prefixes that writeMessage emits
    // for nested messages are already known.
    this.getSerializedSize();
    // With controlFlag zero, the continue jumps back to the size check, so every element is
    // written with tag 2; each loop below does the same for its own field.
    int i = 0;
    while (i < this.framesList.size()) {
      stream.writeMessage(2, this.framesList.get(i));
      ++i;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int j = 0;
    while (j < this.threadsList.size()) {
      stream.writeMessage(3, this.threadsList.get(j));
      ++j;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int k = 0;
    while (k < this.locationsList.size()) {
      stream.writeMessage(4, this.locationsList.get(k));
      ++k;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int l = 0;
    while (l < this.mappingsList.size()) {
      stream.writeMessage(5, this.mappingsList.get(l));
      ++l;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int m = 0;
    while (m < this.stringsList.size()) {
      stream.writeMessage(6, this.stringsList.get(m));
      ++m;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int n = 0;
    while (n < this.functionsList.size()) {
      stream.writeMessage(7, this.functionsList.get(n));
      ++n;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    // Unknown fields are written after all known fields, so bytes kept from parsing are carried
    // through unchanged.
    this.getUnknownFields().writeTo(stream);
  }

  /**
   * For each element, computeMessageSize adds the tag size, the length varint and the body; for
   * example, one frame with a 3-byte body adds 1 + 1 + 3 = 5.
   */
  public int getSerializedSize() {
    boolean loopFlag = AgentState.controlFlag != 0;
    int cached = this.memoizedSerializedSize;
    if (cached != -1) {
      return cached;
    }
    int total = 0;
    // With controlFlag zero, each loop adds every element of its list; the same pattern repeats
    // for fields 3 to 7.
    int i = 0;
    while (i < this.framesList.size()) {
      total += CodedOutputStream.computeMessageSize(2, this.framesList.get(i));
      ++i;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int j = 0;
    while (j < this.threadsList.size()) {
      total += CodedOutputStream.computeMessageSize(3, this.threadsList.get(j));
      ++j;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int k = 0;
    while (k < this.locationsList.size()) {
      total += CodedOutputStream.computeMessageSize(4, this.locationsList.get(k));
      ++k;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int l = 0;
    while (l < this.mappingsList.size()) {
      total += CodedOutputStream.computeMessageSize(5, this.mappingsList.get(l));
      ++l;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int m = 0;
    while (m < this.stringsList.size()) {
      total += CodedOutputStream.computeMessageSize(6, this.stringsList.get(m));
      ++m;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    int n = 0;
    while (n < this.functionsList.size()) {
      total += CodedOutputStream.computeMessageSize(7, this.functionsList.get(n));
      ++n;
      if (!loopFlag) {
        continue;
      }
      break;
    }
    // The size of the unknown fields is added so that the total matches exactly the bytes that
    // writeTo emits.
    total += this.getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = total;
    return total;
  }

  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  /**
   * Each parseFrom overload hands its input to the shared parser; the registry variants also
   * resolve extensions through the given registry.
   */
  public static CompositeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parser.parseFrom(data);
  }

  public static CompositeMessage parseFrom(ByteString data, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data, registry);
  }

  public static CompositeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parser.parseFrom(data);
  }

  public static CompositeMessage parseFrom(byte[] data, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return parser.parseFrom(data, registry);
  }

  public static CompositeMessage parseFrom(InputStream stream) throws IOException {
    return parser.parseFrom(stream);
  }

  public static CompositeMessage parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
    return parser.parseFrom(stream, registry);
  }

  /**
   * Reads a varint length prefix first and then parses only that many bytes, so several messages
   * can follow one another in one stream.
   */
  public static CompositeMessage parseDelimitedFrom(InputStream stream) throws IOException {
    return parser.parseDelimitedFrom(stream);
  }

  public static CompositeMessage parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
    return parser.parseDelimitedFrom(stream, registry);
  }

  public static CompositeMessage parseFrom(CodedInputStream stream) throws IOException {
    return parser.parseFrom(stream);
  }

  public static CompositeMessage parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
    return parser.parseFrom(stream, registry);
  }

  /**
   * Creates an empty builder; build results come from ServiceSnapshotBuilder.
   */
  public static ServiceSnapshotBuilder newBuilder() {
    return ServiceSnapshotBuilder.newBuilder();
  }

  public ServiceSnapshotBuilder newBuilderInstance() {
    return newBuilder();
  }

  /**
   * Starts from an empty builder and merges in every list and unknown field from prototype.
   */
  public static ServiceSnapshotBuilder newBuilderFrom(CompositeMessage prototype) {
    return newBuilder().mergeMessage(prototype);
  }

  /**
   * toBuilder ends here, so the returned builder starts with a copy of this message's contents.
   */
  public ServiceSnapshotBuilder toBuilderInternal() {
    return newBuilderFrom(this);
  }

  /**
   * The parent-linked builder is created with a null second argument; the runtime uses this path
   * for builders nested inside other builders.
   */
  protected ServiceSnapshotBuilder newBuilderWithParent(BuilderParent parent) {
    return new ServiceSnapshotBuilder(parent, null);
  }

  @Override
  protected Message.Builder newBuilderForType(BuilderParent parent) {
    return newBuilderWithParent(parent);
  }

  @Override
  public Message.Builder toBuilder() {
    return toBuilderInternal();
  }

  @Override
  public Message.Builder newBuilderForType() {
    return newBuilderInstance();
  }

  @Override
  public Message getDefaultInstanceForType() {
    return this.getDefaultInstanceTyped();
  }

  static {
    // Uses the constructor that does not read a stream, then fills in empty lists, so
    // getDefaultInstance returns a message with six empty fields.
    defaultInstance = new CompositeMessage(true);
    defaultInstance.initFields();
  }

  /**
   * The extra marker argument only makes the signature different, so package code can reach the
   * private stream constructor.
   */
  CompositeMessage(CodedInputStream stream, ExtensionRegistryLite registry, BuilderMarker ignored)
      throws InvalidProtocolBufferException {
    this(stream, registry);
  }

  /**
   * Returns the runtime-wide alwaysUseFieldBuilders flag; the per-field variants below return the
   * same flag.
   */
  static boolean usesFieldBuilders() {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }

  /**
   * Marker-based route to the private builder constructor, for package code such as the builder.
   */
  CompositeMessage(GeneratedMessage.Builder builder, BuilderMarker ignored) {
    this(builder);
  }

  /**
   * Replaces the frames list of an existing instance and returns the list it was given; the other
   * set methods do the same for their own fields.
   */
  static List setFramesList(CompositeMessage instance, List newList) {
    instance.framesList = newList;
    return newList;
  }

  static List setThreadsList(CompositeMessage instance, List newList) {
    instance.threadsList = newList;
    return newList;
  }

  static List setLocationsList(CompositeMessage instance, List newList) {
    instance.locationsList = newList;
    return newList;
  }

  static List setMappingsList(CompositeMessage instance, List newList) {
    instance.mappingsList = newList;
    return newList;
  }

  static List setStringsList(CompositeMessage instance, List newList) {
    instance.stringsList = newList;
    return newList;
  }

  static List setFunctionsList(CompositeMessage instance, List newList) {
    instance.functionsList = newList;
    return newList;
  }

  /**
   * Returns the frames list object itself with no copy; the other read methods do the same for
   * their own fields.
   */
  static List readFramesList(CompositeMessage instance) {
    return instance.framesList;
  }

  static boolean usesFramesFieldBuilders() {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }

  static List readThreadsList(CompositeMessage instance) {
    return instance.threadsList;
  }

  static boolean usesThreadsFieldBuilders() {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }

  static List readLocationsList(CompositeMessage instance) {
    return instance.locationsList;
  }

  static boolean usesLocationsFieldBuilders() {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }

  static List readMappingsList(CompositeMessage instance) {
    return instance.mappingsList;
  }

  static boolean usesMappingsFieldBuilders() {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }

  static List readStringsList(CompositeMessage instance) {
    return instance.stringsList;
  }

  static boolean usesStringsFieldBuilders() {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }

  static List readFunctionsList(CompositeMessage instance) {
    return instance.functionsList;
  }

  /**
   * Same runtime flag as usesFieldBuilders, here for the functions field.
   */
  static boolean usesFunctionsFieldBuilders() {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }
}
