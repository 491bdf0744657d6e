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

public final class Common$NameValuePair extends GeneratedMessage implements Common$NameValuePairOrBuilder {
  private Common$NameValuePair(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  Common$NameValuePair(GeneratedMessage.Builder<?> builder, Common$1 marker) {
    this(builder);
  }
  private Common$NameValuePair(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Common$NameValuePair defaultInstance;
  public static Common$NameValuePair getDefaultInstance() {
    return defaultInstance;
  }

  public Common$NameValuePair getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Common$NameValuePair(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
            name_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            value_ = input.readBytes();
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
  Common$NameValuePair(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Common$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return Common.getNameValuePairDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Common.getNameValuePairFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Common$NameValuePair.class, Common$NameValuePair$Builder.class);
  }

  public static Parser<Common$NameValuePair> PARSER = new Common$NameValuePair$1();

  @Override
  public Parser<Common$NameValuePair> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  // optional string name = 1;
  public static final int NAME_FIELD_NUMBER = 1;
  Object name_;
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      name_ = s;
    }
    return s;
  }
  public ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  // optional string value = 2;
  public static final int VALUE_FIELD_NUMBER = 2;
  Object value_;
  public boolean hasValue() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getValue() {
    Object ref = value_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      value_ = s;
    }
    return s;
  }
  public ByteString getValueBytes() {
    Object ref = value_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      value_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  private void initFields() {
    name_ = "";
    value_ = "";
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
      output.writeBytes(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getValueBytes());
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeBytesSize(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeBytesSize(2, getValueBytes());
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

  public static Common$NameValuePair parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Common$NameValuePair parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Common$NameValuePair parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Common$NameValuePair parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Common$NameValuePair parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Common$NameValuePair parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Common$NameValuePair parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Common$NameValuePair parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Common$NameValuePair parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Common$NameValuePair parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static Common$NameValuePair$Builder newBuilder() { return Common$NameValuePair$Builder.create(); }
  public Common$NameValuePair$Builder newBuilderForType() { return newBuilder(); }
  public static Common$NameValuePair$Builder newBuilder(Common$NameValuePair prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Common$NameValuePair$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected Common$NameValuePair$Builder newBuilderForType(BuilderParent parent) {
    return new Common$NameValuePair$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  static {
    defaultInstance = new Common$NameValuePair(true);
    defaultInstance.initFields();
  }
}
