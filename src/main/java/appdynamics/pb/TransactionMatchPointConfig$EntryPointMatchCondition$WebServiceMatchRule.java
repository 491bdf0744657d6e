/*
 * An immutable protobuf message holding two optional string-match conditions: a service name in
 * field 1 and an operation name in field 2. Instances come from two places. One is the
 * stream-parsing constructor, reached through PARSER and the static parseFrom and
 * parseDelimitedFrom helpers. The other is the Builder, which fills the fields and presence bits
 * through _access$7902, _access$8002 and _access$8102. bitField0_ records which fields are
 * present, and hasServiceName, isInitialized, getSerializedSize and writeTo all read it.
 * isInitialized and getSerializedSize cache their results and never reset them, so the fields must
 * not change after either is first called.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public  final class TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule extends
    GeneratedMessage
    implements TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRuleOrBuilder {
  // Use TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.newBuilder() to construct.
  private TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Keeps the unknown fields the builder collected, so writeTo and getSerializedSize carry them
    // through unchanged.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer to create the default instance; the fields stay null until
   * that block calls initFields.
   */
  private TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  /**
   * Shared empty message returned by both default-instance getters; it is assigned in the static
   * block at the end of the class.
   */
  private static final TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule defaultInstance;
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  private TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Gives both fields the empty default message before reading, so a field absent from the input
    // reads as that default and not as null.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input, which is what ends the loop in the normal
        // case.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags for fields this message does not know are kept in unknownFields, and a false
            // result from parseUnknownField also stops parsing.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10; likewise tag
          // 18 below is (2 << 3) | 2 for field 2.
          case 10: {
            Common$StringMatchCondition$Builder subBuilder = null;
            // If field 1 already appeared earlier in the same input, the new occurrence is merged
            // into the earlier value instead of replacing it, as protobuf requires for a repeated
            // singular message field.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              subBuilder = serviceName_.toBuilder();
            }
            serviceName_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(serviceName_);
              serviceName_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            Common$StringMatchCondition$Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              subBuilder = operationName_.toBuilder();
            }
            operationName_ = input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(operationName_);
              operationName_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message to the exception, so a caller can see what was parsed
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so the unknown fields read so far are stored before
      // any exception leaves the constructor.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return TransactionMatchPointConfig._access$7200();
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds this class and its Builder to the descriptor's fields so reflective field access
    // works; the table is initialized once and reused.
    return TransactionMatchPointConfig._access$7300()
      .ensureFieldAccessorsInitialized(
          TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder.class);
  }

  /**
   * Every static parseFrom and parseDelimitedFrom method below delegates to this object.
   */
  public static Parser<TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule> PARSER =
      new TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$1();

  @Override
  public Parser<TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule> getParserForType() {
    return PARSER;
  }

  /**
   * Presence mask: 0x1 means serviceName_ is set and 0x2 means operationName_ is set; for example,
   * a value of 3 means both are set.
   */
  private int bitField0_;
  public static final int SERVICENAME_FIELD_NUMBER = 1;
  private Common$StringMatchCondition serviceName_;
  public boolean hasServiceName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * After parsing, an unset field returns the empty default message, so use hasServiceName to tell
   * "absent" from "present but empty".
   */
  public Common$StringMatchCondition getServiceName() {
    return serviceName_;
  }
  /**
   * Returns the same object as getServiceName, typed as the read-only view shared with builders.
   */
  public Common$StringMatchConditionOrBuilder getServiceNameOrBuilder() {
    return serviceName_;
  }

  public static final int OPERATIONNAME_FIELD_NUMBER = 2;
  private Common$StringMatchCondition operationName_;
  public boolean hasOperationName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Common$StringMatchCondition getOperationName() {
    return operationName_;
  }
  public Common$StringMatchConditionOrBuilder getOperationNameOrBuilder() {
    return operationName_;
  }

  private void initFields() {
    serviceName_ = Common$StringMatchCondition.getDefaultInstance();
    operationName_ = Common$StringMatchCondition.getDefaultInstance();
  }
  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }

    // Only sub-messages that are present are checked; an absent field never makes this message
    // uninitialized.
    if (hasServiceName()) {
      if (!getServiceName().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasOperationName()) {
      if (!getOperationName().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Called first so that this message's size is cached before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Fields are written in field-number order, followed by the unknown fields kept from
      // parsing.
      output.writeMessage(1, serviceName_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, operationName_);
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means the size has not been computed yet; a real size is never negative.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // computeMessageSize counts the tag, the length prefix and the sub-message bytes; for
      // example, a 5-byte sub-message in field 1 costs 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, serviceName_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeMessageSize(2, operationName_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    // Java serialization is handed to GeneratedMessage's replacement object rather than writing
    // this class's fields directly.
    return super.writeReplace();
  }

  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages
   * written one after another can be read one by one.
   */
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder newBuilder() { return TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder.create(); }
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder newBuilderForType() { return newBuilder(); }
  public static TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder newBuilder(TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule prototype) {
    // Starts from an empty builder and merges the prototype into it, so only the prototype's
    // present fields and its unknown fields are copied.
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    // Creates a builder tied to a parent builder, for use when this message is edited as a nested
    // field of another message's builder.
    TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder builder = new TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$Builder(parent, null);
    return builder;
  }

  // Package-level entry points used by the parser and builder classes.
  TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      TransactionMatchPointConfig$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  static boolean _access$7700() {
    // Exposes GeneratedMessage's protected alwaysUseFieldBuilders flag to the builder class in
    // this package.
    return alwaysUseFieldBuilders;
  }

  TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule(
      GeneratedMessage.Builder builder,
      TransactionMatchPointConfig$1 marker) {
    this(builder);
  }

  static Common$StringMatchCondition _access$7902(
      TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule rule,
      Common$StringMatchCondition value) {
    // Assigns the field directly and returns the value; this does not touch the presence bit,
    // which _access$8102 sets separately.
    rule.serviceName_ = value;
    return value;
  }

  static Common$StringMatchCondition _access$8002(
      TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule rule,
      Common$StringMatchCondition value) {
    rule.operationName_ = value;
    return value;
  }

  static int _access$8102(
      TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule rule,
      int value) {
    // Replaces the whole presence mask instead of OR-ing into it, so the caller must pass every
    // bit that should end up set.
    rule.bitField0_ = value;
    return value;
  }

  static {
    // bitField0_ stays 0 here, so both has-methods return false on the default instance even
    // though both getters return default messages.
    defaultInstance = new TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule(true);
    defaultInstance.initFields();
  }
}
