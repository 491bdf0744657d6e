/*
 * Holds a protocol-buffer message with six optional embedded-message fields, numbered 2 to 7: four
 * TraceEvent values (cpu, memory, network, disk), one SettingsMessage2 (heap) and one
 * FlaggedFloatsMessage (threads). The stream-reading constructor decodes tags, stores each field
 * and sets its presence bit in bits. Serialization runs the other way: getSerializedSize sums and
 * memoizes the encoded size, and writeTo emits only the fields whose bits are set, followed by the
 * unknown fields. The package-level static setters assign fields and the bits mask directly, so
 * they must run before the size is first computed.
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

/**
 * Presence is tracked only in bits, one bit per field in declaration order: 0x01 for cpu up to
 * 0x20 for threads. A field object can be a non-default value and still not be written if its bit
 * is clear.
 */
public final class TraceBundle extends GeneratedMessage implements ConfigMessageOrBuilder3 {
  // Use TraceBundle.newBuilder() to construct.
  private TraceBundle(final GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Leaves every field null until initFields runs; the static block uses it to build the shared
   * default instance.
   */
  private TraceBundle(final boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  private static final TraceBundle defaultInstance;
  /**
   * Returns one shared instance whose bits are all zero; copyDefault and getDefaultInstanceForType
   * return the same object.
   */
  public static TraceBundle defaultInstance() {
    return defaultInstance;
  }
  
  public TraceBundle copyDefault() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private TraceBundle(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The flag is read once, so a change to AgentState.controlFlag during parsing does not affect
    // this message.
    int flag = AgentState.controlFlag;
    // Runs first so unset fields hold default instances rather than null, even when an exception
    // hands this partly filled object to the caller.
    initFields();
    int mutable_bitField0_ = 0;
    // Unrecognized fields are collected here and frozen in the finally block.
    final UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // The loop repeats only while flag is zero; otherwise the cases fall through once.
      do {
        if (done) {
          break;
        }
        // readTag returns 0 at end of input, which the case below treats as the end of the
        // message.
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            if (flag == 0) {
              continue;
            }
          default: {
            // parseUnknownField stores any tag not handled by the cases below in unknownFields; a
            // false result ends parsing.
            if (parseUnknownField(input, unknownFields,
                                  extensionRegistry, tag)) {
              continue;
            }
            done = true;
            if (flag == 0) {
              continue;
            }
          }
          // 18 is field 2 shifted left by 3, OR wire type 2 (length-delimited): 2 << 3 | 2 = 18.
          case 18: {
            SampleBuilder subBuilder = null;
            // If cpu already appeared earlier in the same input, the old value becomes a builder
            // and the newly read value is merged into it. Two occurrences therefore combine
            // instead of the later one replacing the first.
            if (((bits & 0x00000001) == 0x00000001)) {
              subBuilder = this.cpu.toBuilderInstance();
            }
            this.cpu = (TraceEvent)input.readMessage(TraceEvent.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromSample(this.cpu);
              this.cpu = subBuilder.buildPartial();
            }
            // The bit is set only after a successful read, so a failing readMessage leaves cpu
            // marked absent.
            this.bits |= 0x00000001;
            if (flag == 0) {
              continue;
            }
          }
          // Tag 26 is field 3 (memory), with the same merge-on-repeat rule.
          case 26: {
            SampleBuilder subBuilder = null;
            if (((bits & 0x00000002) == 0x00000002)) {
              subBuilder = this.memory.toBuilderInstance();
            }
            this.memory = (TraceEvent)input.readMessage(TraceEvent.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromSample(this.memory);
              this.memory = subBuilder.buildPartial();
            }
            this.bits |= 0x00000002;
            if (flag == 0) {
              continue;
            }
          }
          // Tag 34 is field 4 (network).
          case 34: {
            SampleBuilder subBuilder = null;
            if (((bits & 0x00000004) == 0x00000004)) {
              subBuilder = this.network.toBuilderInstance();
            }
            this.network = (TraceEvent)input.readMessage(TraceEvent.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromSample(this.network);
              this.network = subBuilder.buildPartial();
            }
            this.bits |= 0x00000004;
            if (flag == 0) {
              continue;
            }
          }
          // Tag 42 is field 5 (disk).
          case 42: {
            SampleBuilder subBuilder = null;
            if (((bits & 0x00000008) == 0x00000008)) {
              subBuilder = this.disk.toBuilderInstance();
            }
            this.disk = (TraceEvent)input.readMessage(TraceEvent.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromSample(this.disk);
              this.disk = subBuilder.buildPartial();
            }
            this.bits |= 0x00000008;
            if (flag == 0) {
              continue;
            }
          }
          // Tag 50 is field 6 (heap), merged through OptionsBuilder when repeated.
          case 50: {
            OptionsBuilder subBuilder = null;
            if (((bits & 0x00000010) == 0x00000010)) {
              subBuilder = this.heap.toBuilder();
            }
            this.heap = (SettingsMessage2)input.readMessage(SettingsMessage2.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.merge(this.heap);
              this.heap = subBuilder.buildPartial();
            }
            this.bits |= 0x00000010;
            if (flag == 0) {
              continue;
            }
          }
          // Tag 58 is field 7 (threads); as the last case it has no continue, so the loop
          // condition alone decides whether reading goes on.
          case 58: {
            FlaggedFloatsBuilder subBuilder = null;
            if (((bits & 0x00000020) == 0x00000020)) {
              subBuilder = this.threads.toBuilder();
            }
            this.threads = (FlaggedFloatsMessage)input.readMessage(FlaggedFloatsMessage.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.threads);
              this.threads = subBuilder.buildPartial();
            }
            this.bits |= 0x00000020;
          }
        }
      } while (flag == 0);
    } catch (final InvalidProtocolBufferException e) {
      // Attaching this lets the caller see whatever fields were decoded before the error.
      throw e.setUnfinishedMessage(this);
    } catch (final IOException e) {
      // Plain I/O failures are rethrown as InvalidProtocolBufferException, keeping the original
      // message text.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so unknownFields is always assigned before the object
      // escapes.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor descriptor() {
    return ProtoDescriptors2.getTraceBundleDescriptor();
  }
  
  /**
   * Binds reflective field access to this class and ConfigBuilder6, the builder type.
   */
  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors2.getTraceBundleAccessorTable()
        .ensureFieldAccessorsInitialized(
            TraceBundle.class, ConfigBuilder6.class);
  }
  
  /**
   * All static parseFrom and parseDelimitedFrom overloads and getParserForType read this non-final
   * field, so reassigning it changes every one of them.
   */
  public static Parser<TraceBundle> PARSER =
      new TraceBundleParser();
  
  static {
    // Textual order puts PARSER's initializer ahead of this block, so the parser exists before the
    // default instance is built.
    defaultInstance = new TraceBundle(true);
    defaultInstance.initFields();
  }
  
  @Override
  public Parser<TraceBundle> getParserForType() {
    return PARSER;
  }
  
  private int bits;
  private static final long serialVersionUID = 0L;
  
  /**
   * Each field-number constant matches its parse tag: number << 3 | 2, so 2 gives 18 and 7 gives
   * 58.
   */
  public static final int CPU_FIELD_NUMBER = 2;
  private TraceEvent cpu;
  /**
   * True only when bit 0x01 is set; getCpu still returns a default TraceEvent, not null, on parsed
   * and default instances when this is false.
   */
  public boolean hasCpu() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  public TraceEvent getCpu() {
    return cpu;
  }
  /**
   * Returns the same object as getCpu, typed as the read-only interface.
   */
  public EndpointOrBuilder getCpuOrBuilder() {
    return cpu;
  }
  public static final int MEMORY_FIELD_NUMBER = 3;
  private TraceEvent memory;
  public boolean hasMemory() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  public TraceEvent getMemory() {
    return memory;
  }
  public EndpointOrBuilder getMemoryOrBuilder() {
    return memory;
  }
  public static final int NETWORK_FIELD_NUMBER = 4;
  private TraceEvent network;
  public boolean hasNetwork() {
    return ((bits & 0x00000004) == 0x00000004);
  }
  public TraceEvent getNetwork() {
    return network;
  }
  public EndpointOrBuilder getNetworkOrBuilder() {
    return network;
  }
  public static final int DISK_FIELD_NUMBER = 5;
  private TraceEvent disk;
  public boolean hasDisk() {
    return ((bits & 0x00000008) == 0x00000008);
  }
  public TraceEvent getDisk() {
    return disk;
  }
  public EndpointOrBuilder getDiskOrBuilder() {
    return disk;
  }
  public static final int HEAP_FIELD_NUMBER = 6;
  private SettingsMessage2 heap;
  public boolean hasHeap() {
    return ((bits & 0x00000010) == 0x00000010);
  }
  public SettingsMessage2 getHeap() {
    return heap;
  }
  public SettingsOrBuilder2 getHeapOrBuilder() {
    return heap;
  }
  public static final int THREADS_FIELD_NUMBER = 7;
  private FlaggedFloatsMessage threads;
  public boolean hasThreads() {
    return ((bits & 0x00000020) == 0x00000020);
  }
  public FlaggedFloatsMessage getThreads() {
    return threads;
  }
  public FloatSamplesOrBuilder getThreadsOrBuilder() {
    return threads;
  }
  /**
   * Gives every field an empty default so getters on an unparsed field return a usable object;
   * presence bits are left untouched.
   */
  private void initFields() {
    cpu = TraceEvent.defaultInstance();
    memory = TraceEvent.defaultInstance();
    network = TraceEvent.defaultInstance();
    disk = TraceEvent.defaultInstance();
    heap = SettingsMessage2.getDefaultInstance();
    threads =  FlaggedFloatsMessage.getDefaultInstance();
  }
  /**
   * -1 means not yet computed. This class stores only 1 here, so isInitialized always returns
   * true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    final byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == -1) {
      this.memoizedIsInitialized = 1;
      return true;
    }
    return isInitialized == 1;
  }
  
  @Override
  public void writeTo(final CodedOutputStream output)
                      throws IOException {
    // Computing the size first memoizes nested message sizes, which writeMessage needs for each
    // length prefix.
    getSerializedSize();
    // Fields are written in ascending field number, and each one is skipped unless its presence
    // bit is set.
    if (((bits & 0x00000001) == 0x00000001)) {
      output.writeMessage(2, this.cpu);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      output.writeMessage(3, this.memory);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      output.writeMessage(4, this.network);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      output.writeMessage(5, this.disk);
    }
    if (((bits & 0x00000010) == 0x00000010)) {
      output.writeMessage(6, this.heap);
    }
    if (((bits & 0x00000020) == 0x00000020)) {
      output.writeMessage(7, this.threads);
    }
    // Unknown fields go last, so data this class does not recognize survives a parse-and-write
    // round trip.
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSize = -1;
  
  @Override
  public int getSerializedSize() {
    int size = this.memoizedSize;
    // After the first call the cached value is returned as is, even if a static setter has changed
    // a field since.
    if (size != -1) return size;
  
    size = 0;
    if (((bits & 0x00000001) == 0x00000001)) {
      // For example, a cpu whose own size is 7 adds 1 tag byte, 1 length byte and 7 bytes, giving
      // 9.
      size += CodedOutputStream.computeMessageSize(2, this.cpu);
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeMessageSize(3, this.memory);
    }
    if (((bits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeMessageSize(4, this.network);
    }
    if (((bits & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeMessageSize(5, this.disk);
    }
    if (((bits & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.computeMessageSize(6, this.heap);
    }
    if (((bits & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeMessageSize(7, this.threads);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSize = size;
    return size;
  }
  
  @Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    // Java serialization is delegated to GeneratedMessage's replacement form.
    return super.writeReplace();
  }
  
  public static TraceBundle parseFrom(
      final ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TraceBundle parseFrom(
      final ByteString data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TraceBundle parseFrom(final byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TraceBundle parseFrom(
      final byte[] data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TraceBundle parseFrom(final InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TraceBundle parseFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes as one message.
   */
  public static TraceBundle parseDelimitedFrom(final InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static TraceBundle parseDelimitedFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static TraceBundle parseFrom(
      final CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TraceBundle parseFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static ConfigBuilder6 newBuilder() { return ConfigBuilder6.createBuilder(); }
  public ConfigBuilder6 newBuilderInstance() {
    return newBuilder();
  }
  /**
   * Produces a builder seeded from prototype; toBuilderInstance and toBuilder use it with this.
   */
  public static ConfigBuilder6 newBuilderFrom(final TraceBundle prototype) {
    return newBuilder().mergeFromMessage(prototype);
  }
  
  public ConfigBuilder6 toBuilderInstance() {
    return newBuilderFrom(this);
  }
  /**
   * The parent receives change notices from a nested builder; the second constructor argument is
   * passed as null.
   */
  protected ConfigBuilder6 newBuilderWithParent(
      final GeneratedMessage.BuilderParent parent) {
    final ConfigBuilder6 builder = new ConfigBuilder6(parent, null);
    return builder;
  }
  @Override
  protected Message.Builder newBuilderForType(
      final GeneratedMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }
  
  @Override
  public Message.Builder toBuilder() { return toBuilderInstance(); }
  @Override
  public Message.Builder newBuilderForType() { return newBuilderInstance(); }
  
  @Override
  public Message getDefaultInstanceForType() {
    return copyDefault();
  }
  /**
   * Package-visible entry to the private stream constructor; the marker argument is ignored.
   */
  TraceBundle(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry,
      final BuilderMarker unused)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  static boolean alwaysUseFieldBuilders() {
    return GeneratedMessage.alwaysUseFieldBuilders;
  }
  
  /**
   * Package-visible entry to the private builder constructor; the marker is ignored.
   */
  TraceBundle(final GeneratedMessage.Builder builder, final BuilderMarker unused) {
    this(builder);
  }
  /**
   * Assigns the field without touching bits; unless setBits also marks it, hasCpu stays false and
   * writeTo skips it.
   */
  static TraceEvent setCpu(final TraceBundle message, final TraceEvent cpu) {
    message.cpu = cpu;
    return message.cpu;
  }
  static TraceEvent setMemory(final TraceBundle message, final TraceEvent memory) {
    message.memory = memory;
    return message.memory;
  }
  static TraceEvent setNetwork(final TraceBundle message, final TraceEvent network) {
    message.network = network;
    return message.network;
  }
  static TraceEvent setDisk(final TraceBundle message, final TraceEvent disk) {
    message.disk = disk;
    return message.disk;
  }
  static SettingsMessage2 setHeap(final TraceBundle message, final SettingsMessage2 heap) {
    message.heap = heap;
    return message.heap;
  }
  static FlaggedFloatsMessage setThreads(final TraceBundle message, final FlaggedFloatsMessage threads) {
    message.threads = threads;
    return message.threads;
  }
  /**
   * Replaces the whole presence mask, so callers must combine all bits they want kept, for example
   * 0x01 | 0x10 = 0x11 for cpu and heap.
   */
  static int setBits(final TraceBundle message, final int bits) {
    message.bits = bits;
    return message.bits;
  }
}
