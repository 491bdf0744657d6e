/*
 * Holds one MethodMatch protocol buffer message: a required string-match condition on a method
 * name (field 1) and an optional expression-node condition (field 2). Data enters through the
 * stream constructor, which PARSER and every static parseFrom method reach, or through a builder
 * whose values are stored with the static _access helpers near the end. It leaves through writeTo,
 * whose byte count getSerializedSize computes. bitField0_ is the shared presence mask, 0x1 for
 * field 1 and 0x2 for field 2, and every has-check, write and size sum reads it. isInitialized and
 * getSerializedSize cache their first answer in fields.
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

public final class Instrumentation$MethodMatch extends GeneratedMessage
    implements Instrumentation$MethodMatchOrBuilder {
  
  /**
   * This constructor leaves methodNameCondition_, matchCondition_ and bitField0_ unassigned; the
   * _access helpers below are what assign them.
   */
  private Instrumentation$MethodMatch(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the shared default instance: it parses nothing, starts with an empty
   * unknown-field set, and the static block then calls initFields.
   */
  private Instrumentation$MethodMatch(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  private static final Instrumentation$MethodMatch defaultInstance;
  public static Instrumentation$MethodMatch getDefaultInstance() {
    return defaultInstance;
  }
  
  public Instrumentation$MethodMatch getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tag/value pairs until tag 0 (end of input) or until parseUnknownField returns false. A
   * tag packs (field number << 3) | wire type, so 10 is field 1 and 18 is field 2, both
   * length-delimited.
   */
  private Instrumentation$MethodMatch(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Both fields start at their default instances, so the getters never return null for fields
    // absent from the input.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Fields other than 1 and 2 are kept in unknownFields so that writeTo emits them
            // again.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            Common$StringMatchCondition$Builder subBuilder = null;
            // If field 1 already appeared, the earlier value is merged with the new one rather
            // than replaced; for example, two fragments that set different sub-fields yield one
            // message holding both.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              subBuilder = methodNameCondition_.toBuilder();
            }
            methodNameCondition_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(methodNameCondition_);
              methodNameCondition_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            Instrumentation$ExpressionNode$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              subBuilder = matchCondition_.toBuilder();
            }
            matchCondition_ = input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(matchCondition_);
              matchCondition_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly built message lets the caller see what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O errors are rewrapped, so this constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even an unfinished message carries the unknown fields
      // read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Instrumentation._access$17100();
  }
  
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Instrumentation._access$17200()
        .ensureFieldAccessorsInitialized(
            Instrumentation$MethodMatch.class, Instrumentation$MethodMatch$Builder.class);
  }
  
  /**
   * All static parseFrom and parseDelimitedFrom overloads delegate to this parser.
   */
  public static Parser<Instrumentation$MethodMatch> PARSER =
      new Instrumentation$MethodMatch$1();
  
  @Override
  public Parser<Instrumentation$MethodMatch> getParserForType() {
    return PARSER;
  }
  
  /**
   * Presence bits: 0x1 is set once methodNameCondition_ is read, 0x2 once matchCondition_ is read;
   * the _access$18002 helper can replace the whole mask.
   */
  private int bitField0_;
  // required field methodNameCondition = 1;
  public static final int METHODNAMECONDITION_FIELD_NUMBER = 1;
  private Common$StringMatchCondition methodNameCondition_;
  public boolean hasMethodNameCondition() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getMethodNameCondition() {
    return methodNameCondition_;
  }
  /**
   * Returns the same object as the getter, since a built message has no separate builder view.
   */
  public Common$StringMatchConditionOrBuilder getMethodNameConditionOrBuilder() {
    return methodNameCondition_;
  }
  
  // optional .Instrumentation.ExpressionNode matchCondition = 2;
  public static final int MATCHCONDITION_FIELD_NUMBER = 2;
  private Instrumentation$ExpressionNode matchCondition_;
  public boolean hasMatchCondition() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getMatchCondition() {
    return matchCondition_;
  }
  public Instrumentation$ExpressionNodeOrBuilder getMatchConditionOrBuilder() {
    return matchCondition_;
  }
  
  private void initFields() {
    methodNameCondition_ = Common$StringMatchCondition.getDefaultInstance();
    matchCondition_ = Instrumentation$ExpressionNode.getDefaultInstance();
  }
  /**
   * -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * A message lacking field 1, or holding a present sub-message that is itself incomplete, is not
   * initialized. After the first call the cached byte is returned without rechecking.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasMethodNameCondition()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getMethodNameCondition().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Field 2 is optional, so its sub-message is checked only when the presence bit is set.
    if (hasMatchCondition()) {
      if (!getMatchCondition().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Called first so the sizes of this message and its sub-messages are cached before
    // writeMessage needs them for the length prefixes.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, methodNameCondition_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, matchCondition_);
    }
    // Unknown fields are written after the known ones, so data read and written unchanged
    // round-trips.
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  /**
   * Each present field adds its tag, a length prefix and the sub-message bytes, as
   * computeMessageSize counts them; for example, a 5-byte sub-message in field 1 adds 1 + 1 + 5 =
   * 7 bytes.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, methodNameCondition_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeMessageSize(2, matchCondition_);
    }
    size += getUnknownFields().getSerializedSize();
    // Cached so repeated writeTo calls do not walk the sub-messages again.
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  /**
   * Java serialization goes through the superclass's replacement object rather than this class's
   * fields.
   */
  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  public static Instrumentation$MethodMatch parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$MethodMatch parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$MethodMatch parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$MethodMatch parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$MethodMatch parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$MethodMatch parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Expects a varint length before the message bytes, so several messages can share one stream.
   */
  public static Instrumentation$MethodMatch parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$MethodMatch parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Instrumentation$MethodMatch parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$MethodMatch parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static Instrumentation$MethodMatch$Builder newBuilder() { return Instrumentation$MethodMatch$Builder.create(); }
  public Instrumentation$MethodMatch$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from an empty builder and merges the prototype into it, so the builder begins with the
   * prototype's present fields and unknown fields.
   */
  public static Instrumentation$MethodMatch$Builder newBuilder(Instrumentation$MethodMatch prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$MethodMatch$Builder toBuilder() { return newBuilder(this); }
  
  @Override
  protected Instrumentation$MethodMatch$Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is handed to the builder so that it can report changes to an enclosing builder.
    Instrumentation$MethodMatch$Builder builder = new Instrumentation$MethodMatch$Builder(parent, null);
    return builder;
  }

  // Package-level entry points used by the parser and builder classes.
  Instrumentation$MethodMatch(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      Instrumentation$1 unused)
      throws InvalidProtocolBufferException {
    // The extra parameter only tells this package-visible constructor apart from the private one;
    // callers pass null, as the Operator parsers below do for their own types.
    this(input, extensionRegistry);
  }

  /**
   * Lets package code read the inherited alwaysUseFieldBuilders flag.
   */
  static boolean _access$17600() {
    return alwaysUseFieldBuilders;
  }

  Instrumentation$MethodMatch(GeneratedMessage.Builder builder, Instrumentation$1 unused) {
    this(builder);
  }

  /**
   * Assigns field 1 from package code without touching bitField0_; presence is set separately
   * through _access$18002, and without that call hasMethodNameCondition stays false and writeTo
   * skips the field.
   */
  static Common$StringMatchCondition _access$17802(Instrumentation$MethodMatch match,
      Common$StringMatchCondition methodNameCondition) {
    match.methodNameCondition_ = methodNameCondition;
    return methodNameCondition;
  }

  /**
   * Same as the field 1 setter, for matchCondition_; bit 0x2 must be set separately for the value
   * to be written.
   */
  static Instrumentation$ExpressionNode _access$17902(Instrumentation$MethodMatch match,
      Instrumentation$ExpressionNode matchCondition) {
    match.matchCondition_ = matchCondition;
    return matchCondition;
  }

  /**
   * Replaces the whole presence mask; for example, 0x3 marks both fields present and 0x1 marks
   * only the name condition.
   */
  static int _access$18002(Instrumentation$MethodMatch match, int bitField0) {
    match.bitField0_ = bitField0;
    return bitField0;
  }
  
  static {
    // The default instance has both fields at their defaults and no presence bits, so
    // hasMethodNameCondition is false and isInitialized returns false for it.
    defaultInstance = new Instrumentation$MethodMatch(true);
    defaultInstance.initFields();
  }
  
  // @@protoc_insertion_point(class_scope:Instrumentation.MethodMatch)
}
