/*
 * Holds an immutable protocol-buffer message with two embedded message fields, a class match
 * (field 1) and a getter chain (field 2), and converts it to and from the wire format. Parsing
 * goes through PARSER, which reaches the stream constructor. That constructor fills the fields,
 * records which ones were present in bitField0_, and keeps unrecognized tags in unknownFields.
 * Serialization runs getSerializedSize before writeTo so that sizes are cached, and both emit only
 * fields whose presence bit is set. The package-level static setters let other code assign the two
 * fields and the presence bits directly.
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

public final class Instrumentation$Operator$XmlBinding extends GeneratedMessage
    implements Instrumentation$Operator$XmlBindingOrBuilder {
  private Instrumentation$Operator$XmlBinding(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the shared default instance; the message fields stay null until the static block
   * calls initFields.
   */
  private Instrumentation$Operator$XmlBinding(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  private static final Instrumentation$Operator$XmlBinding defaultInstance;
  public static Instrumentation$Operator$XmlBinding getDefaultInstance() {
    return defaultInstance;
  }
  
  public Instrumentation$Operator$XmlBinding getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Holds tags read during parsing that match neither field; writeTo writes them back, so a parse
   * and write round trip keeps them.
   */
  private final UnknownFieldSet unknownFields;
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Instrumentation$Operator$XmlBinding(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts both fields at their types' default instances, so a field absent from the input reads
    // as a default message rather than null.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left three bits, ORed with the wire type; a tag of
        // zero means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0: 
            done = true;
            break;
          default: 
            // Any other tag is kept as an unknown field; parseUnknownField returns false on an
            // end-group tag, and that stops the loop.
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
              break;
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited embedded
          // message.
          case 10: {
            Instrumentation$ClassMatch$Builder subBuilder = null;
            // If field 1 already appeared earlier in the input, the new copy is merged into the
            // earlier one instead of replacing it, as the wire format requires for a repeated
            // occurrence of a singular message field.
            if ((this.bitField0_ & 0x1) == 1) {
              subBuilder = this.classMatch_.toBuilder();
            }
            this.classMatch_ = ((Instrumentation$ClassMatch)input.readMessage(Instrumentation$ClassMatch.PARSER, extensionRegistry));
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.classMatch_);
              this.classMatch_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 0x1;
            break;
          }
          // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18); the same merge-on-repeat rule
          // applies to the getter chain.
          case 18: {
            Instrumentation$ExpressionNode$Builder subBuilder = null;
            if ((this.bitField0_ & 0x2) == 2) {
              subBuilder = this.getterChain_.toBuilder();
            }
            this.getterChain_ = ((Instrumentation$ExpressionNode)input.readMessage(Instrumentation$ExpressionNode.PARSER, extensionRegistry));
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.getterChain_);
              this.getterChain_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 0x2;
          }
          }
      }
    }
    catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so a caller can still take what was
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so the unfinished message attached to an exception
      // also carries its unknown fields.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation._access$11500();
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Instrumentation._access$11600().ensureFieldAccessorsInitialized(Instrumentation$Operator$XmlBinding.class, Instrumentation$Operator$XmlBinding$Builder.class);
  }
  
  /**
   * Shared parser, returned by getParserForType and used by every static parseFrom and
   * parseDelimitedFrom overload.
   */
  public static Parser<Instrumentation$Operator$XmlBinding> PARSER = new Instrumentation$Operator$XmlBinding$1();
  /**
   * Presence bits: 0x1 marks the class match and 0x2 marks the getter chain. hasClassMatch,
   * hasGetterChain, writeTo and getSerializedSize all test these bits.
   */
  private int bitField0_;
  public static final int CLASSMATCH_FIELD_NUMBER = 1;
  private Instrumentation$ClassMatch classMatch_;
  
  public Parser<Instrumentation$Operator$XmlBinding> getParserForType()
  {
    return PARSER;
  }
  
  public boolean hasClassMatch() {
    return (this.bitField0_ & 0x1) == 1;
  }
  public Instrumentation$ClassMatch getClassMatch() { return this.classMatch_; }
  public Instrumentation$ClassMatchOrBuilder getClassMatchOrBuilder() {
    return this.classMatch_;
  }
  
  public static final int GETTERCHAIN_FIELD_NUMBER = 2;
  private Instrumentation$ExpressionNode getterChain_;
  public boolean hasGetterChain() { return (this.bitField0_ & 0x2) == 2; }
  public Instrumentation$ExpressionNode getGetterChain() { return this.getterChain_; }
  public Instrumentation$ExpressionNodeOrBuilder getGetterChainOrBuilder() {
    return this.getterChain_;
  }
  
  private void initFields() { this.classMatch_ = Instrumentation$ClassMatch.getDefaultInstance();
    this.getterChain_ = Instrumentation$ExpressionNode.getDefaultInstance();
  }
  /**
   * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  
  /**
   * Both fields are required. The message counts as initialized only when both presence bits are
   * set and each nested message is itself initialized; the first check that fails caches 0.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasClassMatch()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasGetterChain()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!getClassMatch().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!getGetterChain().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output) throws IOException {
    // Computes and caches sizes first, including the sizes of nested messages, so the length
    // prefixes that writeMessage writes reuse the cached values.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeMessage(1, this.classMatch_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeMessage(2, this.getterChain_);
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  
  /**
   * Each present field adds tag, length prefix and body. For example, a class match whose body is
   * 5 bytes adds 1 tag byte, 1 length byte and 5 body bytes, 7 in all. The total is cached in
   * memoizedSerializedSize, where -1 means not yet computed.
   */
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) { return size;
    }
    
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeMessageSize(1, this.classMatch_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeMessageSize(2, this.getterChain_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  
  /**
   * For Java serialization, this delegates to the replacement object that the base class provides.
   */
  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public static Instrumentation$Operator$XmlBinding parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$XmlBinding parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$XmlBinding parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$XmlBinding parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$XmlBinding parseFrom(InputStream input) throws IOException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$XmlBinding parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes as one message, so several
   * messages can share one stream.
   */
  public static Instrumentation$Operator$XmlBinding parseDelimitedFrom(InputStream input) throws IOException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$Operator$XmlBinding parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Instrumentation$Operator$XmlBinding parseFrom(CodedInputStream input) throws IOException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$XmlBinding parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Instrumentation$Operator$XmlBinding)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static Instrumentation$Operator$XmlBinding$Builder newBuilder() {
    return Instrumentation$Operator$XmlBinding$Builder.create();
  }
  public Instrumentation$Operator$XmlBinding$Builder newBuilderForType() {
    return newBuilder();
  }
  public static Instrumentation$Operator$XmlBinding$Builder newBuilder(Instrumentation$Operator$XmlBinding prototype) {
    // Returns a fresh builder that has prototype merged into it.
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$Operator$XmlBinding$Builder toBuilder() { return newBuilder(this); }
  
  protected Instrumentation$Operator$XmlBinding$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    Instrumentation$Operator$XmlBinding$Builder builder = new Instrumentation$Operator$XmlBinding$Builder(parent, null);
    return builder;
  }
  
  /**
   * Package-visible entry point for the parser; the unused argument only gives this constructor a
   * signature distinct from the private one.
   */
  Instrumentation$Operator$XmlBinding(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 unused)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  
  /**
   * Exposes the inherited alwaysUseFieldBuilders flag to other classes in the package.
   */
  static boolean _access$12000() {
    return alwaysUseFieldBuilders;
  }
  
  Instrumentation$Operator$XmlBinding(GeneratedMessage.Builder builder, Instrumentation$1 unused) {
    this(builder);
  }
  
  /**
   * Sets classMatch_ directly and returns the assigned value. It does not touch bitField0_, so the
   * field is serialized only if bit 0x1 is also set.
   */
  static Instrumentation$ClassMatch _access$12202(Instrumentation$Operator$XmlBinding binding, Instrumentation$ClassMatch classMatch) {
    binding.classMatch_ = classMatch;
    return classMatch;
  }
  
  static Instrumentation$ExpressionNode _access$12302(Instrumentation$Operator$XmlBinding binding, Instrumentation$ExpressionNode getterChain) {
    binding.getterChain_ = getterChain;
    return getterChain;
  }
  
  /**
   * Replaces the whole presence word at once rather than ORing individual bits into it.
   */
  static int _access$12402(Instrumentation$Operator$XmlBinding binding, int bitField0) {
    binding.bitField0_ = bitField0;
    return bitField0;
  }

  /**
   * Builds the shared default instance once, when the class loads, with both fields at their
   * defaults and no presence bits set.
   */
  static
  {
  defaultInstance = new Instrumentation$Operator$XmlBinding(true);
  defaultInstance.initFields();
  }
  
}
