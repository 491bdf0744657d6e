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

public final class AppAgentMetricRegistration$MetricRegistrationRequest extends GeneratedMessage implements AppAgentMetricRegistration$MetricRegistrationRequestOrBuilder {
  private AppAgentMetricRegistration$MetricRegistrationRequest(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  AppAgentMetricRegistration$MetricRegistrationRequest(GeneratedMessage.Builder<?> builder, AppAgentMetricRegistration$1 marker) {
    this(builder);
  }
  private AppAgentMetricRegistration$MetricRegistrationRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final AppAgentMetricRegistration$MetricRegistrationRequest defaultInstance;
  public static AppAgentMetricRegistration$MetricRegistrationRequest getDefaultInstance() {
    return defaultInstance;
  }

  public AppAgentMetricRegistration$MetricRegistrationRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private AppAgentMetricRegistration$MetricRegistrationRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
  AppAgentMetricRegistration$MetricRegistrationRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AppAgentMetricRegistration$1 marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return AppAgentMetricRegistration.getMetricRegistrationRequestDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return AppAgentMetricRegistration.getMetricRegistrationRequestFieldAccessorTable()
        .ensureFieldAccessorsInitialized(AppAgentMetricRegistration$MetricRegistrationRequest.class, AppAgentMetricRegistration$MetricRegistrationRequest$Builder.class);
  }

  public static Parser<AppAgentMetricRegistration$MetricRegistrationRequest> PARSER = new MetricRegistrationRequestParser();

  @Override
  public Parser<AppAgentMetricRegistration$MetricRegistrationRequest> getParserForType() {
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

  public static AppAgentMetricRegistration$MetricRegistrationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AppAgentMetricRegistration$MetricRegistrationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppAgentMetricRegistration$MetricRegistrationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AppAgentMetricRegistration$MetricRegistrationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppAgentMetricRegistration$MetricRegistrationRequest parseFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static AppAgentMetricRegistration$MetricRegistrationRequest parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static AppAgentMetricRegistration$MetricRegistrationRequest parseFrom(CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }
  public static AppAgentMetricRegistration$MetricRegistrationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static AppAgentMetricRegistration$MetricRegistrationRequest parseDelimitedFrom(java.io.InputStream input) throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static AppAgentMetricRegistration$MetricRegistrationRequest parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static AppAgentMetricRegistration$MetricRegistrationRequest$Builder newBuilder() { return AppAgentMetricRegistration$MetricRegistrationRequest$Builder.create(); }
  public AppAgentMetricRegistration$MetricRegistrationRequest$Builder newBuilderForType() { return newBuilder(); }
  public static AppAgentMetricRegistration$MetricRegistrationRequest$Builder newBuilder(AppAgentMetricRegistration$MetricRegistrationRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public AppAgentMetricRegistration$MetricRegistrationRequest$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected AppAgentMetricRegistration$MetricRegistrationRequest$Builder newBuilderForType(BuilderParent parent) {
    return new AppAgentMetricRegistration$MetricRegistrationRequest$Builder(parent);
  }

  static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  static {
    defaultInstance = new AppAgentMetricRegistration$MetricRegistrationRequest(true);
    defaultInstance.initFields();
  }
}
