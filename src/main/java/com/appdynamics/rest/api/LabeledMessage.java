/*
 * Defines a protobuf message with three optional fields: label (field 1, bytes), description
 * (field 2, bytes) and priority (field 3, int32). Presence of each field is a bit in bitField0,
 * set while parsing or through the static setters, and writeTo and getSerializedSize emit only
 * fields whose bit is set, followed by unknown fields. Label and description hold either a String
 * or a ByteString, converted lazily by their getters, which cache the converted form. Parse entry
 * points delegate to PARSER; the parsing constructor's loop depends on AgentState.flag, read once
 * at its start.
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

public final class LabeledMessage extends
    GeneratedMessage implements Details {
  private static final LabeledMessage defaultInstance;
  private final UnknownFieldSet unknownFields;
  public static Parser<LabeledMessage> PARSER =
      new SecondaryMessageParser();
  /**
   * Presence bits: 0x1 label, 0x2 description, 0x4 priority; for example 0x5 means label and
   * priority were set.
   */
  private int bitField0;
  public static final int LABEL_FIELD_NUMBER = 1;
  /**
   * Holds a String or a ByteString; getLabel and getLabelBytes swap it to whichever form was last
   * requested.
   */
  private Object label;
  public static final int DESCRIPTION_FIELD_NUMBER = 2;
  private Object description;
  public static final int PRIORITY_FIELD_NUMBER = 3;
  private int priority;
  private byte memoizedIsInitialized = -1; private int memoizedSize = -1;

  private LabeledMessage(GeneratedMessage.Builder<?> builder) { super((GeneratedMessage.Builder) builder);
    this.unknownFields = builder.getUnknownFields(); }
  /**
   * Used only by the static initializer for the default instance; the boolean is ignored and
   * unknown fields stay empty.
   */
  private LabeledMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  static { defaultInstance = new LabeledMessage(true); defaultInstance.initFields(); }

  public static LabeledMessage getDefaultInstance() { return defaultInstance; }

  public LabeledMessage defaultInstanceRef() { return defaultInstance; }

  public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }
  /**
   * Tags combine field number and wire type as number << 3 | type, so 10 = 1<<3|2 (label,
   * length-delimited), 18 = 2<<3|2 (description) and 24 = 3<<3|0 (priority, varint).
   */
  private LabeledMessage( CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Copied into a local once, so a change to AgentState.flag while parsing has no effect on this
    // message.
    super(); int flag = AgentState.flag; initFields();
    UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
    try { boolean done = false;
      // the AgentState flag decides whether the loop keeps reading tags
      do {
        if (done) {
          return;
        }
        int tag = input.readTag();
        // Nested labeled blocks: leaving readLabel lands on the label read, leaving
        // readDescription on the description read, and leaving readPriority on the priority read.
        readPriority: {
          readDescription: {
            readLabel: {
              switch (tag) {
              case 0:
                // Tag 0 marks end of input; with flag 0 the continue reaches the loop test and the
                // done check at the top then returns.
                done = true; if (flag != 0)
                  break;
                continue;
              case 10:
                break readLabel;
              case 18:
                break readDescription;
              case 24:
                break readPriority;
              default:
                break;
              }
              // Unrecognized tags are kept as unknown fields; a false return, as for an end-group
              // tag, marks parsing done.
              if (parseUnknownField(input, builder, extensionRegistry, tag))
                continue;
              done = true;
              if (flag == 0)
                continue;
            }

            // With flag 0 each field read ends in continue, so one field is read per tag.
            bitField0 |= 0x1;
            // Kept as raw bytes; UTF-8 decoding waits until getLabel is called.
            label = input.readBytes();
            if (flag == 0) {
              continue;
            }
          }

          bitField0 |= 0x2;
          description = input.readBytes();
          if (flag == 0) {
            continue;
          }
        }

        bitField0 |= 0x4;
        // Decodes a varint; if field 3 appears twice in the stream, the later value overwrites the
        // earlier one.
        priority = input.readInt32();
      } while (flag == 0);
    } catch (InvalidProtocolBufferException e)
    { throw e.setUnfinishedMessage(this); } catch (IOException e)
    { throw new InvalidProtocolBufferException(e.getMessage())
        .setUnfinishedMessage(this); } finally {
      // Runs on success and on failure, so the final unknownFields is assigned before a partly
      // parsed message leaves through setUnfinishedMessage.
      this.unknownFields = builder.build();
      makeExtensionsImmutable(); }
  }

  public static final Descriptors.Descriptor getEmptyDescriptor() { return ProtoDescriptors.getDescriptor33(); }

  /**
   * Binds the accessor table to this class and NameCountBuilder for reflective field access.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.getAccessorTable33()
        .ensureFieldAccessorsInitialized(LabeledMessage.class,
                                         NameCountBuilder.class); }

  public Parser<LabeledMessage> getParserForType() { return PARSER; }

  /**
   * Masks bit 0x1; for example bitField0 = 0x5 gives 0x1, which equals 1, so true.
   */
  public boolean hasLabel() { return (this.bitField0 & 0x1) == 1; }
  /**
   * Returns a cached String, or decodes the ByteString; the decoded String replaces the bytes only
   * when they are valid UTF-8, so invalid bytes are decoded again each call and getLabelBytes
   * still returns them unchanged.
   */
  public String getLabel() { Object label = this.label;
    if (label instanceof String) { return (String) label; }
    ByteString bytes = (ByteString) label;

    String reference = bytes.toStringUtf8();
    if (bytes.isValidUtf8()) { this.label = reference; }
    return reference;
  }
  /**
   * Encodes a cached String to UTF-8 and stores the ByteString for later calls, so a following
   * getLabel decodes again.
   */
  public ByteString getLabelBytes() { Object label = this.label;
    if (label instanceof String) { ByteString bytes = ByteString.copyFromUtf8((String) label);
      this.label = bytes; return bytes; }
    return (ByteString) label;
  }

  /**
   * Compares against 2, not 1, because the masked value keeps its bit position.
   */
  public boolean hasDescription() { return (this.bitField0 & 0x2) == 2; }
  /**
   * Same lazy String/ByteString caching as getLabel, applied to description.
   */
  public String getDescription() { Object elLocale = this.description;
    if (elLocale instanceof String) { return (String) elLocale; }
    ByteString bytes = (ByteString) elLocale;

    String reference = bytes.toStringUtf8();
    if (bytes.isValidUtf8()) { this.description = reference; }
    return reference;
  }
  public ByteString getDescriptionBytes() { Object object = this.description;
    if (object instanceof String) { ByteString bytes = ByteString.copyFromUtf8((String) object);
      this.description = bytes; return bytes; }
    return (ByteString) object;
  }

  /**
   * Masked value keeps its position, hence the comparison with 4.
   */
  public boolean hasPriority() { return (this.bitField0 & 0x4) == 4; }
  public int getPriority() { return this.priority; }

  /**
   * Values returned when a field is absent; the has methods tell an absent field apart from one
   * set to an empty string or 0.
   */
  private void initFields() { this.label = ""; this.description = ""; this.priority = 0; }
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) { return isInitialized == 1; }

    this.memoizedIsInitialized = 1;
    return true;
  }
  /**
   * Fields go out in field-number order, each only if its presence bit is set, then the unknown
   * fields; the size call first caches memoizedSize.
   */
  public void writeTo(CodedOutputStream value) throws IOException {
    getSerializedSize();
    if ((this.bitField0 & 0x1) == 1) { value.writeBytes(1, getLabelBytes()); }
    if ((this.bitField0 & 0x2) == 2) { value.writeBytes(2, getDescriptionBytes()); }
    if ((this.bitField0 & 0x4) == 4) { value.writeInt32(3, this.priority); }
    getUnknownFields().writeTo(value);
  }

  /**
   * Example: label "ab" alone costs 1 tag byte + 1 length byte + 2 data bytes = 4; adding priority
   * 5 adds a tag byte and a one-byte varint for 6. A negative priority takes 10 varint bytes
   * because int32 is sign-extended.
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0 & 0x1) == 1) { size += CodedOutputStream.computeBytesSize(1, getLabelBytes()); }

    if ((this.bitField0 & 0x2) == 2) { size += CodedOutputStream.computeBytesSize(2, getDescriptionBytes()); }

    if ((this.bitField0 & 0x4) == 4) { size += CodedOutputStream.computeInt32Size(3, this.priority); }

    size += getUnknownFields().getSerializedSize();
    this.memoizedSize = size; return size;
  }

  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  /**
   * Every parseFrom and parseDelimitedFrom overload delegates to PARSER and casts the result; the
   * delimited forms first read a varint length prefix.
   */
  public static LabeledMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (LabeledMessage) PARSER.parseFrom(data);
  }
  public static LabeledMessage parseFrom( ByteString data,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LabeledMessage) PARSER.parseFrom(data, extensionRegistry);
  }

  public static LabeledMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (LabeledMessage) PARSER.parseFrom(data);
  }
  public static LabeledMessage parseFrom( byte[] data,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (LabeledMessage) PARSER.parseFrom(data, extensionRegistry);
  }

  public static LabeledMessage parseFrom(InputStream input) throws IOException {
    return (LabeledMessage) PARSER.parseFrom(input);
  }
  public static LabeledMessage parseFrom( InputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws IOException {
    return (LabeledMessage) PARSER.parseFrom(input, extensionRegistry);
  }
  public static LabeledMessage parseDelimitedFrom(InputStream input) throws IOException {
    return (LabeledMessage) PARSER.parseDelimitedFrom(input);
  }
  public static LabeledMessage parseDelimitedFrom( InputStream cause,
                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
    return (LabeledMessage) PARSER.parseDelimitedFrom(cause, extensionRegistry);
  }

/**
 * CodedInputStream overloads plus builder factories; toBuilder copies this message by merging it
 * into a fresh NameCountBuilder.
 */
public static LabeledMessage parseFrom(CodedInputStream cstream) throws IOException { return (LabeledMessage) PARSER.parseFrom(cstream); } public static LabeledMessage parseFrom( CodedInputStream cstream, ExtensionRegistryLite extensionRegistry) throws IOException { return (LabeledMessage) PARSER.parseFrom(cstream, extensionRegistry); } public static NameCountBuilder newBuilder() { return NameCountBuilder.create(); } @Override public NameCountBuilder newBuilderForType() { return newBuilder(); } public static NameCountBuilder newBuilder(LabeledMessage prototype) { return newBuilder().mergeFrom(prototype); } @Override public NameCountBuilder toBuilder() { return newBuilder(this); }


  /**
   * Creates a builder tied to the given parent.
   */
  @Override
  protected NameCountBuilder newBuilderForType( GeneratedMessage.BuilderParent parent) { return new NameCountBuilder(parent, null); }

  @Override public Message getDefaultInstanceForType() { return defaultInstanceRef(); }








  /**
   * The BuilderTag argument is ignored; it only gives package code access to the private parsing
   * constructor.
   */
  LabeledMessage(CodedInputStream cstream, ExtensionRegistryLite extensionRegistry, BuilderTag tag) throws InvalidProtocolBufferException { this(cstream, extensionRegistry); }

  /**
   * Reports GeneratedMessage's alwaysUseFieldBuilders flag; the tagged builder constructor ignores
   * its tag and delegates to the private builder constructor.
   */
  static boolean alwaysUseFieldBuildersEnabled() { return alwaysUseFieldBuilders; } private static final long serialVersionUID = 0L; LabeledMessage(GeneratedMessage.Builder builderTag, BuilderTag tag) { this(builderTag); }

  // Direct field access used by the builder
  static Object setLabelField(LabeledMessage labeledMessage, Object action) { labeledMessage.label = action; return action; } static Object setDescriptionField(LabeledMessage labeledMessage, Object jobID) { labeledMessage.description = jobID; return jobID; }
  /**
   * Setters write the raw field without touching bitField0, so presence is set separately through
   * setBitField0Field; label and description values must be a String or ByteString, since the
   * getters cast to one of those.
   */
  static int setPriorityField(LabeledMessage labeledMessage, int type) { labeledMessage.priority = type; return type; }
  /**
   * Replaces the whole presence mask instead of OR-ing in bits, so callers pass the full
   * combination, for example 0x3 for label and description.
   */
  static int setBitField0Field(LabeledMessage labeledMessage, int baggage) { labeledMessage.bitField0 = baggage; return baggage; }


  /**
   * Return the raw stored object, a String or a ByteString depending on which getter ran last.
   */
  static Object getLabelField(LabeledMessage labeledMessage) { return labeledMessage.label; }
  static Object getDescriptionField(LabeledMessage labeledMessage) { return labeledMessage.description; }
}
