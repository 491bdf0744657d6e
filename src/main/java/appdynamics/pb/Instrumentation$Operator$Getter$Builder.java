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

public final class Instrumentation$Operator$Getter$Builder extends GeneratedMessage.Builder<Instrumentation$Operator$Getter$Builder> implements Instrumentation$Operator$GetterOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getOperatorGetterDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getOperatorGetterFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$Operator$Getter.class, Instrumentation$Operator$Getter$Builder.class);
  }

  Instrumentation$Operator$Getter$Builder() {
  }

  Instrumentation$Operator$Getter$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$Operator$Getter$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$Operator$Getter$Builder create() {
    return new Instrumentation$Operator$Getter$Builder();
  }

  public Instrumentation$Operator$Getter$Builder clear() {
    super.clear();
    field_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    base_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public Instrumentation$Operator$Getter$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getOperatorGetterDescriptor();
  }

  public Instrumentation$Operator$Getter getDefaultInstanceForType() {
    return Instrumentation$Operator$Getter.getDefaultInstance();
  }

  public Instrumentation$Operator$Getter build() {
    Instrumentation$Operator$Getter result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$Operator$Getter buildPartial() {
    Instrumentation$Operator$Getter result = new Instrumentation$Operator$Getter(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$Operator$Getter._access$6002(result, field_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$Operator$Getter._access$6102(result, base_);
    Instrumentation$Operator$Getter._access$6202(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$Operator$Getter$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$Operator$Getter) {
      return mergeFrom((Instrumentation$Operator$Getter) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$Operator$Getter$Builder mergeFrom(Instrumentation$Operator$Getter other) {
    if (other == Instrumentation$Operator$Getter.getDefaultInstance()) return this;
    if (other.hasField()) {
      bitField0_ |= 0x00000001;
      field_ = other.getFieldBytes();
      onChanged();
    }
    if (other.hasBase()) {
      mergeBase(other.getBase());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$Operator$Getter$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$Operator$Getter parsedMessage = null;
    try {
      parsedMessage = Instrumentation$Operator$Getter.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$Operator$Getter) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Object field_ = "";
  public boolean hasField() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getField() {
    Object ref = field_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      field_ = s;
      return s;
    }
    return (String) ref;
  }
  public ByteString getFieldBytes() {
    Object ref = field_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      field_ = b;
      return b;
    }
    return (ByteString) ref;
  }
  public Instrumentation$Operator$Getter$Builder setField(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    field_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Getter$Builder setFieldBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    field_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Getter$Builder clearField() {
    bitField0_ = (bitField0_ & ~0x00000001);
    field_ = Instrumentation$Operator$Getter.getDefaultInstance().getField();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode base_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasBase() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getBase() {
    return base_;
  }
  public Instrumentation$Operator$Getter$Builder setBase(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    base_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Getter$Builder setBase(Instrumentation$ExpressionNode$Builder builderForValue) {
    base_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Getter$Builder mergeBase(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && base_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      base_ = Instrumentation$ExpressionNode.newBuilder(base_).mergeFrom(value).buildPartial();
    } else {
      base_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getBaseOrBuilder() {
    return base_;
  }
  public Instrumentation$Operator$Getter$Builder clearBase() {
    bitField0_ = (bitField0_ & ~0x00000002);
    base_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
