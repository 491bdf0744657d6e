/*
 * Immutable protocol buffer message holding a repeated list of expression-node operands under
 * field number 1. Instances come from three routes: the stream constructor fills the list tag by
 * tag and then freezes it, the builder constructor takes the builder's unknown fields, and a
 * static block makes the shared empty default instance. Package-level static accessors let other
 * classes read and replace operands_ directly. Serialization walks the same list, and writeTo
 * relies on getSerializedSize having cached sizes first. The static parseFrom methods all hand
 * their work to PARSER.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Instrumentation$Operator$Or extends GeneratedMessage
  implements Instrumentation$Operator$OrOrBuilder
{
  /**
   * Shared empty instance built in the static block and returned by both default-instance getters.
   */
  private static final Instrumentation$Operator$Or defaultInstance;

  public static Parser<Instrumentation$Operator$Or> PARSER = new Instrumentation$Operator$Or$1();
  public static final int OPERANDS_FIELD_NUMBER = 1;
  /**
   * Holds the empty list from initFields until a parse finds field 1. Getters return this list
   * itself, not a copy.
   */
  private List<Instrumentation$ExpressionNode> operands_;
  private final UnknownFieldSet unknownFields;
  /**
   * Cached validity: -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Stays -1 until getSerializedSize stores the computed total.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;

  private Instrumentation$Operator$Or(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    // Keeping the builder's unknown fields means writeTo emits them again.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * The boolean only selects this overload; operands_ stays unset until initFields runs in the
   * static block.
   */
  private Instrumentation$Operator$Or(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); } 
  public static Instrumentation$Operator$Or getDefaultInstance() {
    return defaultInstance;
  }

  public Instrumentation$Operator$Or getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  private Instrumentation$Operator$Or(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // a non-zero flag stops the loop after a single pass
    int counter = ResultSets.counter;

    // Starts with an empty list so a message with no field 1 entries returns an empty list rather
    // than null.
    initFields();
    // Bit 0x1 records that operands_ has been replaced by a mutable ArrayList.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try
    {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
        // readTag returns 0 at the end of input.
        case 0:
          done = true;
          break;
        default:
          // Unrecognised tags go into unknownFields; parseUnknownField returns false on an
          // end-group tag, which ends the loop.
          if (!parseUnknownField(input, unknownFields, 
            extensionRegistry, tag)) {
            done = true;
          }
          break;
        // Tag 10 is (1 << 3) | 2, field 1 with the length-delimited wire type. Each occurrence
        // appends one operand, so wire order is kept.
        case 10:
          // Only the first occurrence swaps out the immutable empty list from initFields.
          if ((mutable_bitField0_ & 0x1) != 1) {
            this.operands_ = new ArrayList();

            mutable_bitField0_ |= 1;
          }
          this.operands_.add(
            input.readMessage(
            Instrumentation$ExpressionNode.PARSER, 
            extensionRegistry));
        }
        if (counter != 0) break;
      }

    }
    catch (InvalidProtocolBufferException e)
    {
      // The partial message is attached before the finally block runs, so by the time the caller
      // sees it its list is already frozen.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped so this constructor only throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and failure alike; the list is wrapped only if one was allocated, since
      // the default empty list is already immutable.
      if ((mutable_bitField0_ & 0x1) == 1) {
        this.operands_ = Collections.unmodifiableList(this.operands_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return Instrumentation._access$3500();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Instrumentation._access$3600()
      .ensureFieldAccessorsInitialized(Instrumentation$Operator$Or.class, Instrumentation$Operator$Or$Builder.class);
  }

  public Parser<Instrumentation$Operator$Or> getParserForType()
  {
    return PARSER;
  }

  public List<Instrumentation$ExpressionNode> getOperandsList() {
    return this.operands_;
  }
  public List<? extends Instrumentation$ExpressionNodeOrBuilder> getOperandsOrBuilderList() {
    return this.operands_;
  }
  public int getOperandsCount() { return this.operands_.size(); } 
  public Instrumentation$ExpressionNode getOperands(int index) {
    return this.operands_.get(index);
  }
  public Instrumentation$ExpressionNodeOrBuilder getOperandsOrBuilder(int index) {
    return this.operands_.get(index);
  }

  private void initFields() {
    this.operands_ = Collections.emptyList();
  }
  /**
   * An empty operand list counts as initialized; the first uninitialized operand ends the check
   * and caches false.
   */
  public final boolean isInitialized() { byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    for (int i = 0; i < getOperandsCount(); i++) {
      if (!getOperands(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    int counter = ResultSets.counter;

    // Computing the size first memoizes the nested operand sizes that writeMessage needs for its
    // length prefixes.
    getSerializedSize();
    for (int i = 0; i < this.operands_.size(); i++) {
      // Each operand is written as its own field 1 entry: tag, length, then the operand's bytes.
      output.writeMessage(1, this.operands_.get(i));
      if (counter != 0) break;
    }
    getUnknownFields().writeTo(output);
  }

  public int getSerializedSize() {
    int counter = ResultSets.counter;

    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < this.operands_.size(); i++) {
      // For example, an operand of 3 bytes costs 1 tag byte, 1 length byte and 3 data bytes, 5 in
      // total.
      size += CodedOutputStream.computeMessageSize(1, this.operands_.get(i));
      if (counter != 0) break;
    }
    // Unknown fields are counted here and written by writeTo, so they survive a round trip.
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static Instrumentation$Operator$Or parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator$Or)PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$Or parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator$Or)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$Or parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator$Or)PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$Or parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator$Or)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$Or parseFrom(InputStream input) throws IOException {
    return (Instrumentation$Operator$Or)PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$Or parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$Operator$Or)PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another in one stream.
   */
  public static Instrumentation$Operator$Or parseDelimitedFrom(InputStream input) throws IOException {
    return (Instrumentation$Operator$Or)PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$Operator$Or parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$Operator$Or)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Instrumentation$Operator$Or parseFrom(CodedInputStream input) throws IOException {
    return (Instrumentation$Operator$Or)PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$Or parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$Operator$Or)PARSER.parseFrom(input, extensionRegistry);
  }

  public static Instrumentation$Operator$Or$Builder newBuilder() { return Instrumentation$Operator$Or$Builder.create(); } 
  public Instrumentation$Operator$Or$Builder newBuilderForType() {
    return newBuilder();
  }

  public static Instrumentation$Operator$Or$Builder newBuilder(Instrumentation$Operator$Or prototype) {
    // Copies the prototype's fields into a fresh builder.
    return newBuilder().mergeFrom(prototype);
  }

  public Instrumentation$Operator$Or$Builder toBuilder() {
    return newBuilder(this);
  }

  protected Instrumentation$Operator$Or$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    // The parent builder is told when this nested builder changes.
    Instrumentation$Operator$Or$Builder builder = new Instrumentation$Operator$Or$Builder(parent, null);
    return builder;
  }

  /**
   * The extra argument is ignored; this package-level overload lets other classes in the package
   * reach the private stream constructor.
   */
  Instrumentation$Operator$Or(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 unused)
    throws InvalidProtocolBufferException
  {
    this(input, extensionRegistry);
  }

  /**
   * Exposes the inherited alwaysUseFieldBuilders flag to the package.
   */
  static boolean _access$4000() {
    return alwaysUseFieldBuilders;
  }

  Instrumentation$Operator$Or(GeneratedMessage.Builder builder, Instrumentation$1 unused) {
    this(builder);
  }

  /**
   * Replaces operands_ on the given message and returns the same list, with no copy or freezing.
   */
  static List _access$4202(Instrumentation$Operator$Or or, List operands) {
    or.operands_ = operands;
    return operands;
  }

  static List _access$4200(Instrumentation$Operator$Or or) {
    return or.operands_;
  }

  static boolean _access$4300() {
    return alwaysUseFieldBuilders;
  }

  static
  {
    // Built through the noInit constructor, so operands_ is only set once initFields runs on the
    // next line.
    defaultInstance = new Instrumentation$Operator$Or(true);
    defaultInstance.initFields();
  }
}
