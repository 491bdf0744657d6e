/*
 * Immutable protocol-buffer message holding a name string and three nested Detail messages at
 * field numbers 2 to 5. The stream constructor, reached through PARSER, reads tags, records which
 * fields were seen in the bitField mask and keeps unrecognised fields. Serialization writes only
 * the fields whose bit is set, then the kept unknown fields. Builders come from
 * AgentConfigBuilder, which fills the private fields and mask through the static package-level
 * setters at the end. The static block builds the default instance with every field at its default
 * and no presence bit set.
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

import com.fenvetra.protocol.agent.util.AgentState;

public final class AgentConfig
    extends GeneratedMessage
    implements AgentConfigOrBuilder {
  // Use AgentConfig.newBuilder() to construct.
  private AgentConfig(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Keeps the builder's unrecognised fields so that writeTo emits them again.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * The marker argument is ignored; this overload lets other classes in the package reach the
   * private builder constructor.
   */
  AgentConfig(GeneratedMessage.Builder<?> builder, BuilderMarker marker) {
    this(builder);
  }
  /**
   * Used only by the static block; initFields must still run afterwards, because this constructor
   * leaves name and the parts null.
   */
  private AgentConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final AgentConfig defaultInstance;
  public static AgentConfig getDefaultInstance() {
    return defaultInstance;
  }

  public AgentConfig getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  AgentConfig(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
	  // The flag is read once on entry, so a change to it during parsing does not affect this
	  // message.
	  int flag=AgentState.controlFlag;
    // Fills defaults first, so any field absent from the input still reads as an empty string or a
    // default Detail.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // with a non-zero control flag each case falls through into the next and the loop ends after one pass
      while (!done) {
        // A tag is the field number shifted left by three, plus the wire type; readTag returns 0
        // at end of input. For example, field 2 as length-delimited gives 2*8+2 = 18, and fields
        // 3, 4 and 5 give 26, 34 and 42.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            if (flag==0)break;
          default: {
            // Stores a field this class does not know in the unknown-field builder and returns
            // true; a false result ends the loop.
            if (parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              break;
            }
            done = true;
            if (flag==0)break;
          }
          case 18: {
            bitField |= 0x00000001;
            // Keeps the raw bytes; getName decodes them to UTF-8 only when first asked.
            name = input.readBytes();
            if (flag==0)break;
          }
          case 26: {
            AgentConfigBuilder2 subBuilder = null;
            // A second occurrence of field 3 merges the new message into the earlier one instead
            // of replacing it. A builder is taken from the old value, the new value is merged in,
            // and the result is built partially.
            if (((bitField & 0x00000002) == 0x00000002)) {
              subBuilder = firstPart.toDetailBuilder();
            }
            firstPart = input.readMessage(Detail.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromAgentConfig(firstPart);
              firstPart = subBuilder.buildPartial();
            }
            bitField |= 0x00000002;
            if (flag==0)break;
          }
          case 34: {
            AgentConfigBuilder2 subBuilder = null;
            if (((bitField & 0x00000004) == 0x00000004)) {
              subBuilder = secondPart.toDetailBuilder();
            }
            secondPart = input.readMessage(Detail.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromAgentConfig(secondPart);
              secondPart = subBuilder.buildPartial();
            }
            bitField |= 0x00000004;
            if (flag==0)break;
          }
          case 42: {
            AgentConfigBuilder2 subBuilder = null;
            if (((bitField & 0x00000008) == 0x00000008)) {
              subBuilder = thirdPart.toDetailBuilder();
            }
            thirdPart = input.readMessage(Detail.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromAgentConfig(thirdPart);
              thirdPart = subBuilder.buildPartial();
            }
            bitField |= 0x00000008;
            break;
          }
        }
        // With a non-zero flag, the loop stops after the first tag it handles.
        if (flag!=0) break;
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly parsed message to the exception so callers can inspect what was read.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs in the finally block, so unknown fields are frozen even when parsing fails.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoDescriptors2.getAgentConfigDescriptor();
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The reflection accessor table is bound to this class and its builder on first use.
    return ProtoDescriptors2.getAgentConfigFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
            AgentConfig.class, AgentConfigBuilder.class);
  }

  /**
   * Every static parseFrom and parseDelimitedFrom overload delegates to this parser.
   */
  public static Parser<AgentConfig> PARSER =
      new NodeParser();

  @Override
  public Parser<AgentConfig> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 for name, 0x2 for firstPart, 0x4 for secondPart, 0x8 for thirdPart.
   */
  private int bitField;
  public static final int NAME_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString; the two getters below switch between them and cache the
   * form they produce.
   */
  private Object name;
  public boolean hasName() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public String getName() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // The decoded String is cached only when the bytes are valid UTF-8, so invalid input stays
      // available unchanged through getNameBytes.
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        name = s;
      }
      return s;
    }
  }
  public ByteString
      getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      // Encodes once and caches the bytes, so later size and write calls reuse them.
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int FIRST_PART_FIELD_NUMBER = 3;
  private Detail firstPart;
  public boolean hasFirstPart() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public Detail getFirstPart() {
    return firstPart;
  }
  /**
   * Returns the same stored Detail as getFirstPart.
   */
  public DetailOrBuilder getFirstPartOrBuilder() {
    return firstPart;
  }

  public static final int SECOND_PART_FIELD_NUMBER = 4;
  private Detail secondPart;
  public boolean hasSecondPart() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public Detail getSecondPart() {
    return secondPart;
  }
  public DetailOrBuilder getSecondPartOrBuilder() {
    return secondPart;
  }

  public static final int THIRD_PART_FIELD_NUMBER = 5;
  private Detail thirdPart;
  public boolean hasThirdPart() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public Detail getThirdPart() {
    return thirdPart;
  }
  public DetailOrBuilder getThirdPartOrBuilder() {
    return thirdPart;
  }

  /**
   * Default values mean the getters never return null, even when the matching has method is false.
   */
  private void initFields() {
    name = "";
    firstPart = Detail.getDefaultInstance();
    secondPart = Detail.getDefaultInstance();
    thirdPart = Detail.getDefaultInstance();
  }
  /**
   * -1 means not yet computed. No required fields are checked, so the first call stores 1 and
   * every call returns true.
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
                      throws java.io.IOException {
    // Computes and caches the size before any bytes are written.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeBytes(2, getNameBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeMessage(3, firstPart);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeMessage(4, secondPart);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeMessage(5, thirdPart);
    }
    // Fields go out in field-number order, followed by the kept unknown fields.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 until the first call. Later calls return the cached value computed from the fields as they
   * were at that first call.
   */
  private int memoizedSerializedSize = -1;
  @Override
public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      // For example, name "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
      size += CodedOutputStream
        .computeBytesSize(2, getNameBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeMessageSize(3, firstPart);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeMessageSize(4, secondPart);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeMessageSize(5, thirdPart);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    // Defers to GeneratedMessage's serialized replacement form.
    return super.writeReplace();
  }

  public static AgentConfig parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AgentConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AgentConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AgentConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AgentConfig parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static AgentConfig parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static AgentConfig parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first, then exactly that many bytes as the message.
    return PARSER.parseDelimitedFrom(input);
  }
  public static AgentConfig parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static AgentConfig parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static AgentConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static AgentConfigBuilder newBuilder() { return AgentConfigBuilder.newBuilderInstance(); }
  public AgentConfigBuilder newBuilderForType() { return newBuilder(); }
  public static AgentConfigBuilder newBuilder(AgentConfig prototype) {
    // Starts from an empty builder and merges every set field of the prototype into it.
    return newBuilder().mergeAgentConfig(prototype);
  }
  public AgentConfigBuilder toBuilder() { return newBuilder(this); }

  @Override
  protected AgentConfigBuilder newBuilderForType(
      BuilderParent parent) {
    // A builder tied to a parent, used when this message is edited inside an enclosing builder.
    AgentConfigBuilder builder = new AgentConfigBuilder(parent, null);
    return builder;
  }
  static boolean isAlwaysUseFieldBuilders()
  {
    return alwaysUseFieldBuilders;
  }
  static
  {
    // The boolean constructor leaves the fields unset, so initFields must follow here.
    defaultInstance = new AgentConfig(true);
    defaultInstance.initFields();
  }

/**
 * Writes the raw field without touching bitField; callers call setBitField to mark presence. A
 * value that is neither String nor ByteString makes getName fail on its cast.
 */
static Object setName(AgentConfig agentConfig, Object instance) {
	agentConfig.name=instance;
	return instance;
}
static Detail setFirstPart(AgentConfig agentConfig, Detail instance) {
	agentConfig.firstPart=instance;
	return instance;
}
static Detail setSecondPart(AgentConfig agentConfig, Detail instance) {
	agentConfig.secondPart=instance;
	return instance;
}
static Detail setThirdPart(AgentConfig agentConfig, Detail instance) {
	agentConfig.thirdPart=instance;
	return instance;
}
static int setBitField(AgentConfig agentConfig, int instance) {
	agentConfig.bitField=instance;
	return instance;
}
/**
 * Returns whichever representation is stored at the moment, without decoding or encoding.
 */
static Object getNameRaw(AgentConfig agentConfig) {
	return agentConfig.name;
}
}
