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

public final class Instrumentation$MethodMatch$Builder extends GeneratedMessage.Builder<Instrumentation$MethodMatch$Builder> implements Instrumentation$MethodMatchOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getMethodMatchDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getMethodMatchFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$MethodMatch.class, Instrumentation$MethodMatch$Builder.class);
  }

  Instrumentation$MethodMatch$Builder() {
  }

  Instrumentation$MethodMatch$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$MethodMatch$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$MethodMatch$Builder create() {
    return new Instrumentation$MethodMatch$Builder();
  }

  public Instrumentation$MethodMatch$Builder clear() {
    super.clear();
    methodNameCondition_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    matchCondition_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public Instrumentation$MethodMatch$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getMethodMatchDescriptor();
  }

  public Instrumentation$MethodMatch getDefaultInstanceForType() {
    return Instrumentation$MethodMatch.getDefaultInstance();
  }

  public Instrumentation$MethodMatch build() {
    Instrumentation$MethodMatch result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$MethodMatch buildPartial() {
    Instrumentation$MethodMatch result = new Instrumentation$MethodMatch(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$MethodMatch._access$17802(result, methodNameCondition_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$MethodMatch._access$17902(result, matchCondition_);
    Instrumentation$MethodMatch._access$18002(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$MethodMatch$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$MethodMatch) {
      return mergeFrom((Instrumentation$MethodMatch) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$MethodMatch$Builder mergeFrom(Instrumentation$MethodMatch other) {
    if (other == Instrumentation$MethodMatch.getDefaultInstance()) return this;
    if (other.hasMethodNameCondition()) {
      mergeMethodNameCondition(other.getMethodNameCondition());
    }
    if (other.hasMatchCondition()) {
      mergeMatchCondition(other.getMatchCondition());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$MethodMatch$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$MethodMatch parsedMessage = null;
    try {
      parsedMessage = Instrumentation$MethodMatch.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$MethodMatch) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Common$StringMatchCondition methodNameCondition_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasMethodNameCondition() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getMethodNameCondition() {
    return methodNameCondition_;
  }
  public Instrumentation$MethodMatch$Builder setMethodNameCondition(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    methodNameCondition_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$MethodMatch$Builder setMethodNameCondition(Common$StringMatchCondition$Builder builderForValue) {
    methodNameCondition_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$MethodMatch$Builder mergeMethodNameCondition(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && methodNameCondition_ != Common$StringMatchCondition.getDefaultInstance()) {
      methodNameCondition_ = Common$StringMatchCondition.newBuilder(methodNameCondition_).mergeFrom(value).buildPartial();
    } else {
      methodNameCondition_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getMethodNameConditionOrBuilder() {
    return methodNameCondition_;
  }
  public Instrumentation$MethodMatch$Builder clearMethodNameCondition() {
    bitField0_ = (bitField0_ & ~0x00000001);
    methodNameCondition_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode matchCondition_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasMatchCondition() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getMatchCondition() {
    return matchCondition_;
  }
  public Instrumentation$MethodMatch$Builder setMatchCondition(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    matchCondition_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$MethodMatch$Builder setMatchCondition(Instrumentation$ExpressionNode$Builder builderForValue) {
    matchCondition_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$MethodMatch$Builder mergeMatchCondition(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && matchCondition_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      matchCondition_ = Instrumentation$ExpressionNode.newBuilder(matchCondition_).mergeFrom(value).buildPartial();
    } else {
      matchCondition_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getMatchConditionOrBuilder() {
    return matchCondition_;
  }
  public Instrumentation$MethodMatch$Builder clearMatchCondition() {
    bitField0_ = (bitField0_ & ~0x00000002);
    matchCondition_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
