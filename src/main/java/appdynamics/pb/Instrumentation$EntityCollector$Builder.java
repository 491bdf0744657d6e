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

public final class Instrumentation$EntityCollector$Builder extends GeneratedMessage.Builder<Instrumentation$EntityCollector$Builder> implements Instrumentation$EntityCollectorOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getEntityCollectorDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getEntityCollectorFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$EntityCollector.class, Instrumentation$EntityCollector$Builder.class);
  }

  Instrumentation$EntityCollector$Builder() {
  }

  Instrumentation$EntityCollector$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$EntityCollector$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$EntityCollector$Builder create() {
    return new Instrumentation$EntityCollector$Builder();
  }

  public Instrumentation$EntityCollector$Builder clear() {
    super.clear();
    type_ = Instrumentation$EntityCollector$Type.IDENTIFYING_PROPERTY;
    bitField0_ = (bitField0_ & ~0x00000001);
    propertyName_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public Instrumentation$EntityCollector$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getEntityCollectorDescriptor();
  }

  public Instrumentation$EntityCollector getDefaultInstanceForType() {
    return Instrumentation$EntityCollector.getDefaultInstance();
  }

  public Instrumentation$EntityCollector build() {
    Instrumentation$EntityCollector result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$EntityCollector buildPartial() {
    Instrumentation$EntityCollector result = new Instrumentation$EntityCollector(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.type_ = type_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.propertyName_ = propertyName_;
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public Instrumentation$EntityCollector$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$EntityCollector) {
      return mergeFrom((Instrumentation$EntityCollector) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$EntityCollector$Builder mergeFrom(Instrumentation$EntityCollector other) {
    if (other == Instrumentation$EntityCollector.getDefaultInstance()) return this;
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasPropertyName()) {
      bitField0_ |= 0x00000002;
      propertyName_ = other.getPropertyNameBytes();
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$EntityCollector$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$EntityCollector parsedMessage = null;
    try {
      parsedMessage = Instrumentation$EntityCollector.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$EntityCollector) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$EntityCollector$Type type_ = Instrumentation$EntityCollector$Type.IDENTIFYING_PROPERTY;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$EntityCollector$Type getType() {
    return type_;
  }
  public Instrumentation$EntityCollector$Builder setType(Instrumentation$EntityCollector$Type value) {
    if (value == null) {
      throw new NullPointerException();
    }
    type_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$EntityCollector$Builder clearType() {
    bitField0_ = (bitField0_ & ~0x00000001);
    type_ = Instrumentation$EntityCollector$Type.IDENTIFYING_PROPERTY;
    onChanged();
    return this;
  }

  private Object propertyName_ = "";
  public boolean hasPropertyName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getPropertyName() {
    Object ref = propertyName_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      propertyName_ = s;
      return s;
    }
    return (String) ref;
  }
  public ByteString getPropertyNameBytes() {
    Object ref = propertyName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      propertyName_ = b;
      return b;
    }
    return (ByteString) ref;
  }
  public Instrumentation$EntityCollector$Builder setPropertyName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    propertyName_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$EntityCollector$Builder setPropertyNameBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    propertyName_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$EntityCollector$Builder clearPropertyName() {
    bitField0_ = (bitField0_ & ~0x00000002);
    propertyName_ = Instrumentation$EntityCollector.getDefaultInstance().getPropertyName();
    onChanged();
    return this;
  }

}
