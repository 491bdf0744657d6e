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

public final class Instrumentation$InformationPoint extends GeneratedMessage implements Instrumentation$InformationPointOrBuilder {
  private Instrumentation$InformationPoint(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  Instrumentation$InformationPoint(GeneratedMessage.Builder<?> builder, Instrumentation$1 marker) {
    this(builder);
  }
  private Instrumentation$InformationPoint(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Instrumentation$InformationPoint defaultInstance;
  public static Instrumentation$InformationPoint getDefaultInstance() {
    return defaultInstance;
  }

  public Instrumentation$InformationPoint getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private Instrumentation$InformationPoint(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
  Instrumentation$InformationPoint(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Instrumentation$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getInformationPointDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getInformationPointFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$InformationPoint.class, Instrumentation$InformationPoint$Builder.class);
  }

  public static Parser<Instrumentation$InformationPoint> PARSER = new Instrumentation$InformationPoint$1();

  @Override
  public Parser<Instrumentation$InformationPoint> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  private void initFields() {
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
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static Instrumentation$InformationPoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$InformationPoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$InformationPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Instrumentation$InformationPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Instrumentation$InformationPoint parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$InformationPoint parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$InformationPoint parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Instrumentation$InformationPoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Instrumentation$InformationPoint parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Instrumentation$InformationPoint parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static Instrumentation$InformationPoint$Builder newBuilder() { return Instrumentation$InformationPoint$Builder.create(); }
  public Instrumentation$InformationPoint$Builder newBuilderForType() { return newBuilder(); }
  public static Instrumentation$InformationPoint$Builder newBuilder(Instrumentation$InformationPoint prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Instrumentation$InformationPoint$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected Instrumentation$InformationPoint$Builder newBuilderForType(BuilderParent parent) {
    return new Instrumentation$InformationPoint$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  static {
    defaultInstance = new Instrumentation$InformationPoint(true);
    defaultInstance.initFields();
  }
}
