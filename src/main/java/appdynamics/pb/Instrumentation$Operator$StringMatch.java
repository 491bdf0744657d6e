/*
 * Immutable protobuf message holding two required sub-messages: a string-match condition as field
 * 1 and an input expression node as field 2. Instances come from two places. The builder fills the
 * fields and presence bits through the static _access$ setters, and the stream-parsing constructor
 * is reached through PARSER. Presence of each field is kept in bitField0_, which isInitialized,
 * getSerializedSize and writeTo all consult; the last two cache their results in memo fields.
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

public final class Instrumentation$Operator$StringMatch extends
    GeneratedMessage
    implements Instrumentation$Operator$StringMatchOrBuilder {
  // Use Instrumentation$Operator$StringMatch.newBuilder() to construct.
  private Instrumentation$Operator$StringMatch(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer to make the default instance; it starts with an empty
   * unknown-field set, and initFields must run after it so the getters return default sub-messages
   * rather than null.
   */
  private Instrumentation$Operator$StringMatch(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Instrumentation$Operator$StringMatch defaultInstance;
  public static Instrumentation$Operator$StringMatch getDefaultInstance() {
    return defaultInstance;
  }

  @java.lang.Override
  public Instrumentation$Operator$StringMatch getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @java.lang.Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tag/value pairs until end of input. Tag 10 is field 1 with the length-delimited wire
   * type ((1 << 3) | 2), and tag 18 is field 2 ((2 << 3) | 2). Any other tag goes to the
   * unknown-field set. A field that appears more than once is merged with the earlier value
   * instead of replacing it.
   */
  private Instrumentation$Operator$StringMatch(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The do-while repeats only while this value is zero, and several branches below test it to
    // choose between continuing the loop and falling through to the next block.
    int count_variable_here = ResultSets.counter;
    // Defaults are set first, so a field absent from the input still reads as its default
    // instance.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      do {
        if (done) {
          return;
        }
        // readTag returns 0 at end of input, which sets done so that the next pass returns.
        int tag = input.readTag();
        readInput: {
          readCondition: {
            switch (tag) {
              case 0:
                done = true;
                if (count_variable_here != 0) {
                  break;
                }
                continue;
              case 10:
                break readCondition;
              case 18:
                break readInput;
              default:
                break;
            }
            // parseUnknownField keeps the tag and its value in unknownFields; it returns false on
            // an end-group tag, which stops parsing the same way end of input does.
            if (parseUnknownField(input, unknownFields,
                                  extensionRegistry, tag)) {
              continue;
            }
            done = true;
            if (count_variable_here == 0) {
              continue;
            }
          }
          Common$StringMatchCondition$Builder subBuilder = null;
          // If condition was already read, its old value is turned into a builder and the new
          // occurrence is merged over it; for example, two occurrences that set different
          // subfields yield one condition carrying both.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            subBuilder = condition_.toBuilder();
          }
          condition_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(condition_);
            condition_ = subBuilder.buildPartial();
          }
          bitField0_ |= 0x00000001;
          if (count_variable_here == 0) {
            continue;
          }
        }
        Instrumentation$ExpressionNode$Builder subBuilder = null;
        // Same merge-on-repeat handling as for condition, keyed on presence bit 0x2.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          subBuilder = input_.toBuilder();
        }
        input_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
        if (subBuilder != null) {
          subBuilder.mergeFrom(input_);
          input_ = subBuilder.buildPartial();
        }
        bitField0_ |= 0x00000002;
      } while (count_variable_here == 0);
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly parsed message so callers such as a builder's mergeFrom can still
      // recover what was read.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O errors are wrapped, so the constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so the unfinished message attached to an exception also
      // carries the unknown fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Instrumentation._access$6300();
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Instrumentation._access$6400()
      .ensureFieldAccessorsInitialized(
          Instrumentation$Operator$StringMatch.class, Instrumentation$Operator$StringMatch$Builder.class);
  }

  /**
   * Parser whose parsePartialFrom calls the stream constructor; each static parseFrom and
   * parseDelimitedFrom overload below delegates to it.
   */
  public static Parser<Instrumentation$Operator$StringMatch> PARSER =
      new Instrumentation$Operator$StringMatch$1();

  public Parser<Instrumentation$Operator$StringMatch> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 means condition was set, 0x2 means input was set.
   */
  private int bitField0_;
  // required StringMatchCondition condition = 1;
  public static final int CONDITION_FIELD_NUMBER = 1;
  private Common$StringMatchCondition condition_;
  public boolean hasCondition() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getCondition() {
    return condition_;
  }
  public Common$StringMatchConditionOrBuilder getConditionOrBuilder() {
    return condition_;
  }

  // required ExpressionNode input = 2;
  public static final int INPUT_FIELD_NUMBER = 2;
  private Instrumentation$ExpressionNode input_;
  public boolean hasInput() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getInput() {
    return input_;
  }
  public Instrumentation$ExpressionNodeOrBuilder getInputOrBuilder() {
    return input_;
  }

  private void initFields() {
    condition_ = Common$StringMatchCondition.getDefaultInstance();
    input_ = Instrumentation$ExpressionNode.getDefaultInstance();
  }
  /**
   * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Both fields are required, and each nested message must itself be initialized; the first
    // failing check stores 0 so later calls return false without checking again.
    if (!hasCondition()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasInput()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getCondition().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getInput().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and caches sizes first, so the length prefixes that writeMessage emits for the
    // nested messages reuse cached values.
    getSerializedSize();
    // Only fields whose presence bit is set are written, in field-number order, followed by the
    // unknown fields kept from parsing.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, condition_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, input_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each set field adds its tag, length prefix and body; for example, a condition whose body is
    // 5 bytes costs 1 tag byte + 1 length byte + 5 = 7 bytes.
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, condition_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeMessageSize(2, input_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static Instrumentation$Operator$StringMatch parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$StringMatch parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$StringMatch parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$StringMatch parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$StringMatch parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$StringMatch parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$Operator$StringMatch parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$Operator$StringMatch parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Instrumentation$Operator$StringMatch parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$StringMatch parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static Instrumentation$Operator$StringMatch$Builder newBuilder() { return Instrumentation$Operator$StringMatch$Builder.create(); }
  @java.lang.Override
  public Instrumentation$Operator$StringMatch$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Merges the prototype into a fresh builder; toBuilder uses this to start from the current
   * message.
   */
  public static Instrumentation$Operator$StringMatch$Builder newBuilder(Instrumentation$Operator$StringMatch prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Instrumentation$Operator$StringMatch$Builder toBuilder() { return newBuilder(this); }

  @java.lang.Override
  protected Instrumentation$Operator$StringMatch$Builder newBuilderForType(
      BuilderParent parent) {
    return new Instrumentation$Operator$StringMatch$Builder(parent, null);
  }

  /**
   * Package-visible entry used by the parser class; the ignored argument only selects this
   * overload.
   */
  Instrumentation$Operator$StringMatch(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      Instrumentation$1 ignored)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  /**
   * Exposes the inherited alwaysUseFieldBuilders flag outside this class.
   */
  static boolean _access$6800() {
    return alwaysUseFieldBuilders;
  }

  Instrumentation$Operator$StringMatch(GeneratedMessage.Builder builder, Instrumentation$1 ignored) {
    this(builder);
  }

  // Accessors used by the builder to fill in a new message.
  static Common$StringMatchCondition _access$7002(Instrumentation$Operator$StringMatch message,
      Common$StringMatchCondition condition) {
    message.condition_ = condition;
    return condition;
  }

  static Instrumentation$ExpressionNode _access$7102(Instrumentation$Operator$StringMatch message,
      Instrumentation$ExpressionNode input) {
    message.input_ = input;
    return input;
  }

  /**
   * Sets the whole presence word at once, replacing any bits set before.
   */
  static int _access$7202(Instrumentation$Operator$StringMatch message, int bitField0) {
    message.bitField0_ = bitField0;
    return bitField0;
  }

  static {
    // Creates the shared default instance once when the class loads; getDefaultInstance and
    // getDefaultInstanceForType both return this object.
    defaultInstance = new Instrumentation$Operator$StringMatch(true);
    defaultInstance.initFields();
  }
  
}
