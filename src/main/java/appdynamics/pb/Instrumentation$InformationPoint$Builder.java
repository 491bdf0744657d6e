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

public final class Instrumentation$InformationPoint$Builder extends GeneratedMessage.Builder<Instrumentation$InformationPoint$Builder> implements Instrumentation$InformationPointOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getInformationPointDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getInformationPointFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$InformationPoint.class, Instrumentation$InformationPoint$Builder.class);
  }

  Instrumentation$InformationPoint$Builder() {
  }

  Instrumentation$InformationPoint$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$InformationPoint$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$InformationPoint$Builder create() {
    return new Instrumentation$InformationPoint$Builder();
  }

  public Instrumentation$InformationPoint$Builder clear() {
    super.clear();
    return this;
  }

  public Instrumentation$InformationPoint$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getInformationPointDescriptor();
  }

  public Instrumentation$InformationPoint getDefaultInstanceForType() {
    return Instrumentation$InformationPoint.getDefaultInstance();
  }

  public Instrumentation$InformationPoint build() {
    Instrumentation$InformationPoint result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$InformationPoint buildPartial() {
    Instrumentation$InformationPoint result = new Instrumentation$InformationPoint(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public Instrumentation$InformationPoint$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$InformationPoint) {
      return mergeFrom((Instrumentation$InformationPoint) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$InformationPoint$Builder mergeFrom(Instrumentation$InformationPoint other) {
    if (other == Instrumentation$InformationPoint.getDefaultInstance()) return this;
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$InformationPoint$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$InformationPoint parsedMessage = null;
    try {
      parsedMessage = Instrumentation$InformationPoint.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$InformationPoint) e.getUnfinishedMessage();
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
