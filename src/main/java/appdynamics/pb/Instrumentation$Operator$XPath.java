package appdynamics.pb;

import com.google.protobuf.AbstractParser;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Instrumentation$Operator$XPath extends GeneratedMessage implements Instrumentation$Operator$XPathOrBuilder {
  private Instrumentation$Operator$XPath(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  Instrumentation$Operator$XPath(GeneratedMessage.Builder<?> builder, Instrumentation$1 marker) {
    this(builder);
  }
  private Instrumentation$Operator$XPath(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Instrumentation$Operator$XPath defaultInstance;
  public static Instrumentation$Operator$XPath getDefaultInstance() {
    return defaultInstance;
  }

  public Instrumentation$Operator$XPath getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Instrumentation$Operator$XPath(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            bitField0_ |= 0x00000001;
            expression_ = input.readBytes();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            optionalField_ = input.readBool();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  Instrumentation$Operator$XPath(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getOperatorXPathDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getOperatorXPathFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$Operator$XPath.class, Instrumentation$Operator$XPath$Builder.class);
  }

  public static Parser<Instrumentation$Operator$XPath> PARSER = new Instrumentation$Operator$XPath$1();

  @Override
  public Parser<Instrumentation$Operator$XPath> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional string expression = 1;
  public static final int EXPRESSION_FIELD_NUMBER = 1;
  Object expression_;
  public boolean hasExpression() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getExpression() {
    Object ref = expression_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      expression_ = s;
    }
    return s;
  }
  public ByteString getExpressionBytes() {
    Object ref = expression_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      expression_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  // optional bool optionalField = 2;
  public static final int OPTIONALFIELD_FIELD_NUMBER = 2;
  boolean optionalField_;
  public boolean hasOptionalField() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public boolean getOptionalField() {
    return optionalField_;
  }

  private void initFields() {
    expression_ = "";
    optionalField_ = false;
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getExpressionBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBool(2, optionalField_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeBytesSize(1, getExpressionBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeBoolSize(2, optionalField_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static Instrumentation$Operator$XPath parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$XPath parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$XPath parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$Operator$XPath parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$Operator$XPath parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$XPath parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$Operator$XPath parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$Operator$XPath parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$Operator$XPath parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$Operator$XPath parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static Instrumentation$Operator$XPath$Builder newBuilder() { return Instrumentation$Operator$XPath$Builder.create(); }
  public Instrumentation$Operator$XPath$Builder newBuilderForType() { return newBuilder(); }
  public static Instrumentation$Operator$XPath$Builder newBuilder(Instrumentation$Operator$XPath prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$Operator$XPath$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected Instrumentation$Operator$XPath$Builder newBuilderForType(BuilderParent parent) {
    return new Instrumentation$Operator$XPath$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }
  static boolean _access$11000() {
    return alwaysUseFieldBuilders;
  }
  static Object _access$11200(Instrumentation$Operator$XPath message) {
    return message.expression_;
  }
  static Object _access$11202(Instrumentation$Operator$XPath message, Object value) {
    message.expression_ = value;
    return value;
  }
  static boolean _access$11302(Instrumentation$Operator$XPath message, boolean value) {
    message.optionalField_ = value;
    return value;
  }
  static int _access$11402(Instrumentation$Operator$XPath message, int value) {
    message.bitField0_ = value;
    return value;
  }

  static {
    defaultInstance = new Instrumentation$Operator$XPath(true);
    defaultInstance.initFields();
  }
}
