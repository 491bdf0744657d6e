/*
 * Holds an immutable protocol buffer message with one required ExpressionNode field, operand
 * (field number 1), whose presence is tracked by bit 0x1 of bitField0_. Instances come either from
 * a Builder, through the builder constructor plus the static _access$5102 and _access$5202 setters
 * that fill operand_ and bitField0_, or from the stream-parsing constructor. The static parseFrom
 * and parseDelimitedFrom methods all delegate to PARSER. isInitialized and getSerializedSize cache
 * their answers in memo fields, and writeTo calls getSerializedSize first so those sizes exist
 * before any bytes are written.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class Instrumentation$Operator$Not extends
    GeneratedMessage implements Instrumentation$Operator$NotOrBuilder {
  // Use Not.newBuilder() to construct.
  private Instrumentation$Operator$Not(GeneratedMessage.Builder<?> builder) {
    // Keeps the unknown fields gathered by the builder so that writeTo writes them back out.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer to make the default instance; unknown fields start empty
   * and operand_ is set afterwards by initFields.
   */
  private Instrumentation$Operator$Not(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  /**
   * Shared empty message returned by both default-instance getters, created once in the static
   * block at the end of the class.
   */
  private static final Instrumentation$Operator$Not defaultInstance;
  public static Instrumentation$Operator$Not getDefaultInstance() {
    return defaultInstance;
  }
  
  public Instrumentation$Operator$Not getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parses a message from the stream. Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10,
   * which is the length-delimited operand. Tag 0 means end of input, and any other tag goes to
   * parseUnknownField. initFields runs first so that an absent operand reads as the default
   * ExpressionNode.
   */
  private Instrumentation$Operator$Not(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The loop's exit tests below check i, a copy of ResultSets.counter taken once before parsing
    // starts.
    int i = ResultSets.counter;
    initFields();  // initialize fields
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      do {
        if (done) {
          return;
        }
        int tag = input.readTag();
        // Breaking out of this labeled block jumps to the operand-reading code after it; other
        // tags instead fall out of the switch to parseUnknownField.
        readOperand: {
          switch (tag) {
            case 0:
              done = true;
              if (i != 0) break;
              continue;
            case 10:
              break readOperand;
            default:
              break;
          }
          // parseUnknownField stores the field and returns true, or returns false on an end-group
          // tag, which stops parsing just as tag 0 does.
          if (parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
            continue;
          }
          done = true;
          if (i == 0) continue;
        }
        Instrumentation$ExpressionNode$Builder subBuilder = null;
        // When field 1 occurs more than once in the input, the new operand is merged into the one
        // already read instead of replacing it, following protobuf's merge rule for singular
        // message fields.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          subBuilder = operand_.toBuilder();
        }
        operand_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
        if (subBuilder != null) {
          subBuilder.mergeFrom(operand_);
          operand_ = subBuilder.buildPartial();
        }
        // Marks operand as present, so hasOperand, writeTo and getSerializedSize include it.
        bitField0_ |= 0x00000001;
      } while (i == 0);
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly parsed message so that callers can recover whatever was read before
      // the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rethrown as InvalidProtocolBufferException carrying the same
      // partial message.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on every exit, including the return at the top of the loop and thrown errors, so
      // unknownFields is always set on the message.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Instrumentation._access$4400();
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Reflection accessors are bound to this class and its Builder the first time they are needed.
    return Instrumentation._access$4500()
        .ensureFieldAccessorsInitialized(
            Instrumentation$Operator$Not.class, Instrumentation$Operator$Not$Builder.class);
  }

  /**
   * Shared parser used by every static parse method below and returned by getParserForType.
   */
  public static Parser<Instrumentation$Operator$Not> PARSER =
      new Instrumentation$Operator$Not$1();

  public Parser<Instrumentation$Operator$Not> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 is set once operand has been parsed or set by the builder.
   */
  private int bitField0_;
  // required ExpressionNode operand = 1;
  public static final int OPERAND_FIELD_NUMBER = 1;
  /**
   * Starts as ExpressionNode's default instance through initFields, so getOperand returns that
   * default rather than null when hasOperand is false.
   */
  private Instrumentation$ExpressionNode operand_;
  
  public boolean hasOperand() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  
  public Instrumentation$ExpressionNode getOperand() {
    return operand_;
  }
  
  public Instrumentation$ExpressionNodeOrBuilder getOperandOrBuilder() {
    return operand_;
  }
  
  private void initFields() {
    operand_ = Instrumentation$ExpressionNode.getDefaultInstance();
  }
  /**
   * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // operand is required, so a message without it is never initialized, and neither is one whose
    // operand is itself missing required fields.
    if (!hasOperand()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getOperand().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computes and caches the sizes first, because writing a nested message needs its length
    // prefix.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, operand_);
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means the size has not been computed yet.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Counts the tag, the length varint and the operand's bytes; for example, a 3-byte operand
      // adds 1 + 1 + 3 = 5.
      size += CodedOutputStream
        .computeMessageSize(1, operand_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    // Hands Java serialization to GeneratedMessage's replacement object.
    return super.writeReplace();
  }

  /**
   * Each parseFrom overload delegates to PARSER, and the forms taking an ExtensionRegistryLite
   * also look extensions up in that registry.
   */
  public static Instrumentation$Operator$Not parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$Not parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$Not parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$Not parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$Not parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$Not parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, so that several messages can follow one another in one
   * stream.
   */
  public static Instrumentation$Operator$Not parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$Operator$Not parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Instrumentation$Operator$Not parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$Not parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static Instrumentation$Operator$Not$Builder newBuilder() { return Instrumentation$Operator$Not$Builder.create(); }
  public Instrumentation$Operator$Not$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Copies a message by merging it into a fresh builder.
   */
  public static Instrumentation$Operator$Not$Builder newBuilder(Instrumentation$Operator$Not prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$Operator$Not$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected Instrumentation$Operator$Not$Builder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    // The builder is tied to parent so that its edits can be reported to the enclosing builder.
    Instrumentation$Operator$Not$Builder builder = new Instrumentation$Operator$Not$Builder(parent, null);
    return builder;
  }

  /**
   * Package-level entry to the private parsing constructor; the Instrumentation$1 argument only
   * changes the signature and is ignored.
   */
  Instrumentation$Operator$Not(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
      Instrumentation$1 ignored) throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  /**
   * Exposes GeneratedMessage's alwaysUseFieldBuilders flag to other classes in the package.
   */
  static boolean _access$4900() {
    return alwaysUseFieldBuilders;
  }

  Instrumentation$Operator$Not(GeneratedMessage.Builder<?> builder, Instrumentation$1 ignored) {
    this(builder);
  }

  /**
   * Lets the builder store operand_ on a message under construction and returns the stored value.
   */
  static Instrumentation$ExpressionNode _access$5102(Instrumentation$Operator$Not message,
      Instrumentation$ExpressionNode operand) {
    message.operand_ = operand;
    return operand;
  }

  /**
   * Lets the builder store the presence bits on a message under construction and returns the
   * stored value.
   */
  static int _access$5202(Instrumentation$Operator$Not message, int bitField0) {
    message.bitField0_ = bitField0;
    return bitField0;
  }

  static {
    // Builds the default instance once, with operand_ at ExpressionNode's default and no presence
    // bits set.
    defaultInstance = new Instrumentation$Operator$Not(true);
    defaultInstance.initFields();
  }
}
