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
import com.fenvetra.protocol.BuilderParents;

public final class AppAgentMetricRegistration$MetricRegistrationRequest$Builder extends GeneratedMessage.Builder<AppAgentMetricRegistration$MetricRegistrationRequest$Builder> implements AppAgentMetricRegistration$MetricRegistrationRequestOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return AppAgentMetricRegistration.getMetricRegistrationRequestDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return AppAgentMetricRegistration.getMetricRegistrationRequestFieldAccessorTable()
        .ensureFieldAccessorsInitialized(AppAgentMetricRegistration$MetricRegistrationRequest.class, AppAgentMetricRegistration$MetricRegistrationRequest$Builder.class);
  }

  AppAgentMetricRegistration$MetricRegistrationRequest$Builder() {
  }

  AppAgentMetricRegistration$MetricRegistrationRequest$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  AppAgentMetricRegistration$MetricRegistrationRequest$Builder(Object parent, AppAgentMetricRegistration$1 marker) {
    this(parent);
  }
  static AppAgentMetricRegistration$MetricRegistrationRequest$Builder create() {
    return new AppAgentMetricRegistration$MetricRegistrationRequest$Builder();
  }

  public AppAgentMetricRegistration$MetricRegistrationRequest$Builder clear() {
    super.clear();
    return this;
  }

  public AppAgentMetricRegistration$MetricRegistrationRequest$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return AppAgentMetricRegistration.getMetricRegistrationRequestDescriptor();
  }

  public AppAgentMetricRegistration$MetricRegistrationRequest getDefaultInstanceForType() {
    return AppAgentMetricRegistration$MetricRegistrationRequest.getDefaultInstance();
  }

  public AppAgentMetricRegistration$MetricRegistrationRequest build() {
    AppAgentMetricRegistration$MetricRegistrationRequest result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public AppAgentMetricRegistration$MetricRegistrationRequest buildPartial() {
    AppAgentMetricRegistration$MetricRegistrationRequest result = new AppAgentMetricRegistration$MetricRegistrationRequest(this, (AppAgentMetricRegistration$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public AppAgentMetricRegistration$MetricRegistrationRequest$Builder mergeFrom(Message other) {
    if (other instanceof AppAgentMetricRegistration$MetricRegistrationRequest) {
      return mergeFrom((AppAgentMetricRegistration$MetricRegistrationRequest) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public AppAgentMetricRegistration$MetricRegistrationRequest$Builder mergeFrom(AppAgentMetricRegistration$MetricRegistrationRequest other) {
    if (other == AppAgentMetricRegistration$MetricRegistrationRequest.getDefaultInstance()) return this;
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public AppAgentMetricRegistration$MetricRegistrationRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    AppAgentMetricRegistration$MetricRegistrationRequest parsedMessage = null;
    try {
      parsedMessage = AppAgentMetricRegistration$MetricRegistrationRequest.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (AppAgentMetricRegistration$MetricRegistrationRequest) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

}
