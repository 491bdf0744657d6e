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

public final class Instrumentation$Operator$XmlBinding$Builder extends GeneratedMessage.Builder<Instrumentation$Operator$XmlBinding$Builder> implements Instrumentation$Operator$XmlBindingOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getOperatorXmlBindingDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getOperatorXmlBindingFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$Operator$XmlBinding.class, Instrumentation$Operator$XmlBinding$Builder.class);
  }

  Instrumentation$Operator$XmlBinding$Builder() {
  }

  Instrumentation$Operator$XmlBinding$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$Operator$XmlBinding$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$Operator$XmlBinding$Builder create() {
    return new Instrumentation$Operator$XmlBinding$Builder();
  }

  public Instrumentation$Operator$XmlBinding$Builder clear() {
    super.clear();
    classMatch_ = Instrumentation$ClassMatch.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    getterChain_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public Instrumentation$Operator$XmlBinding$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getOperatorXmlBindingDescriptor();
  }

  public Instrumentation$Operator$XmlBinding getDefaultInstanceForType() {
    return Instrumentation$Operator$XmlBinding.getDefaultInstance();
  }

  public Instrumentation$Operator$XmlBinding build() {
    Instrumentation$Operator$XmlBinding result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$Operator$XmlBinding buildPartial() {
    Instrumentation$Operator$XmlBinding result = new Instrumentation$Operator$XmlBinding(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$Operator$XmlBinding._access$12202(result, classMatch_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$Operator$XmlBinding._access$12302(result, getterChain_);
    Instrumentation$Operator$XmlBinding._access$12402(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$Operator$XmlBinding$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$Operator$XmlBinding) {
      return mergeFrom((Instrumentation$Operator$XmlBinding) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$Operator$XmlBinding$Builder mergeFrom(Instrumentation$Operator$XmlBinding other) {
    if (other == Instrumentation$Operator$XmlBinding.getDefaultInstance()) return this;
    if (other.hasClassMatch()) {
      mergeClassMatch(other.getClassMatch());
    }
    if (other.hasGetterChain()) {
      mergeGetterChain(other.getGetterChain());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$Operator$XmlBinding$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$Operator$XmlBinding parsedMessage = null;
    try {
      parsedMessage = Instrumentation$Operator$XmlBinding.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$Operator$XmlBinding) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$ClassMatch classMatch_ = Instrumentation$ClassMatch.getDefaultInstance();
  public boolean hasClassMatch() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ClassMatch getClassMatch() {
    return classMatch_;
  }
  public Instrumentation$Operator$XmlBinding$Builder setClassMatch(Instrumentation$ClassMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    classMatch_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$XmlBinding$Builder setClassMatch(Instrumentation$ClassMatch$Builder builderForValue) {
    classMatch_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$XmlBinding$Builder mergeClassMatch(Instrumentation$ClassMatch value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && classMatch_ != Instrumentation$ClassMatch.getDefaultInstance()) {
      classMatch_ = Instrumentation$ClassMatch.newBuilder(classMatch_).mergeFrom(value).buildPartial();
    } else {
      classMatch_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ClassMatchOrBuilder getClassMatchOrBuilder() {
    return classMatch_;
  }
  public Instrumentation$Operator$XmlBinding$Builder clearClassMatch() {
    bitField0_ = (bitField0_ & ~0x00000001);
    classMatch_ = Instrumentation$ClassMatch.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode getterChain_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasGetterChain() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getGetterChain() {
    return getterChain_;
  }
  public Instrumentation$Operator$XmlBinding$Builder setGetterChain(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    getterChain_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$XmlBinding$Builder setGetterChain(Instrumentation$ExpressionNode$Builder builderForValue) {
    getterChain_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$XmlBinding$Builder mergeGetterChain(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && getterChain_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      getterChain_ = Instrumentation$ExpressionNode.newBuilder(getterChain_).mergeFrom(value).buildPartial();
    } else {
      getterChain_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getGetterChainOrBuilder() {
    return getterChain_;
  }
  public Instrumentation$Operator$XmlBinding$Builder clearGetterChain() {
    bitField0_ = (bitField0_ & ~0x00000002);
    getterChain_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
