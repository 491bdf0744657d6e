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

public final class Instrumentation$Operator$StringMatch$Builder extends GeneratedMessage.Builder<Instrumentation$Operator$StringMatch$Builder> implements Instrumentation$Operator$StringMatchOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getOperatorStringMatchDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getOperatorStringMatchFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$Operator$StringMatch.class, Instrumentation$Operator$StringMatch$Builder.class);
  }

  Instrumentation$Operator$StringMatch$Builder() {
  }

  Instrumentation$Operator$StringMatch$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$Operator$StringMatch$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$Operator$StringMatch$Builder create() {
    return new Instrumentation$Operator$StringMatch$Builder();
  }

  public Instrumentation$Operator$StringMatch$Builder clear() {
    super.clear();
    condition_ = Common$StringMatchCondition.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    input_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public Instrumentation$Operator$StringMatch$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getOperatorStringMatchDescriptor();
  }

  public Instrumentation$Operator$StringMatch getDefaultInstanceForType() {
    return Instrumentation$Operator$StringMatch.getDefaultInstance();
  }

  public Instrumentation$Operator$StringMatch build() {
    Instrumentation$Operator$StringMatch result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$Operator$StringMatch buildPartial() {
    Instrumentation$Operator$StringMatch result = new Instrumentation$Operator$StringMatch(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$Operator$StringMatch._access$7002(result, condition_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$Operator$StringMatch._access$7102(result, input_);
    Instrumentation$Operator$StringMatch._access$7202(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$Operator$StringMatch$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$Operator$StringMatch) {
      return mergeFrom((Instrumentation$Operator$StringMatch) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$Operator$StringMatch$Builder mergeFrom(Instrumentation$Operator$StringMatch other) {
    if (other == Instrumentation$Operator$StringMatch.getDefaultInstance()) return this;
    if (other.hasCondition()) {
      mergeCondition(other.getCondition());
    }
    if (other.hasInput()) {
      mergeInput(other.getInput());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$Operator$StringMatch$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$Operator$StringMatch parsedMessage = null;
    try {
      parsedMessage = Instrumentation$Operator$StringMatch.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$Operator$StringMatch) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Common$StringMatchCondition condition_ = Common$StringMatchCondition.getDefaultInstance();
  public boolean hasCondition() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Common$StringMatchCondition getCondition() {
    return condition_;
  }
  public Instrumentation$Operator$StringMatch$Builder setCondition(Common$StringMatchCondition value) {
    if (value == null) {
      throw new NullPointerException();
    }
    condition_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$StringMatch$Builder setCondition(Common$StringMatchCondition$Builder builderForValue) {
    condition_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$StringMatch$Builder mergeCondition(Common$StringMatchCondition value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && condition_ != Common$StringMatchCondition.getDefaultInstance()) {
      condition_ = Common$StringMatchCondition.newBuilder(condition_).mergeFrom(value).buildPartial();
    } else {
      condition_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Common$StringMatchConditionOrBuilder getConditionOrBuilder() {
    return condition_;
  }
  public Instrumentation$Operator$StringMatch$Builder clearCondition() {
    bitField0_ = (bitField0_ & ~0x00000001);
    condition_ = Common$StringMatchCondition.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode input_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasInput() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ExpressionNode getInput() {
    return input_;
  }
  public Instrumentation$Operator$StringMatch$Builder setInput(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    input_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$StringMatch$Builder setInput(Instrumentation$ExpressionNode$Builder builderForValue) {
    input_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$StringMatch$Builder mergeInput(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && input_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      input_ = Instrumentation$ExpressionNode.newBuilder(input_).mergeFrom(value).buildPartial();
    } else {
      input_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getInputOrBuilder() {
    return input_;
  }
  public Instrumentation$Operator$StringMatch$Builder clearInput() {
    bitField0_ = (bitField0_ & ~0x00000002);
    input_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
