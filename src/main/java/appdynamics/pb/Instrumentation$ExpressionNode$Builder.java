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

public final class Instrumentation$ExpressionNode$Builder extends GeneratedMessage.Builder<Instrumentation$ExpressionNode$Builder> implements Instrumentation$ExpressionNodeOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getExpressionNodeDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getExpressionNodeFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$ExpressionNode.class, Instrumentation$ExpressionNode$Builder.class);
  }

  Instrumentation$ExpressionNode$Builder() {
  }

  Instrumentation$ExpressionNode$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$ExpressionNode$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$ExpressionNode$Builder create() {
    return new Instrumentation$ExpressionNode$Builder();
  }

  public Instrumentation$ExpressionNode$Builder clear() {
    super.clear();
    type_ = Instrumentation$ExpressionNode$Type.ENTITY;
    bitField0_ = (bitField0_ & ~0x00000001);
    entityValue_ = Instrumentation$EntityCollector.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    getterOp_ = Instrumentation$Operator$Getter.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    splitOp_ = Instrumentation$Operator$Split.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    regexCaptureOp_ = Instrumentation$Operator$RegexCapture.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000010);
    mergeOp_ = Instrumentation$Operator$Merge.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  public Instrumentation$ExpressionNode$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getExpressionNodeDescriptor();
  }

  public Instrumentation$ExpressionNode getDefaultInstanceForType() {
    return Instrumentation$ExpressionNode.getDefaultInstance();
  }

  public Instrumentation$ExpressionNode build() {
    Instrumentation$ExpressionNode result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$ExpressionNode buildPartial() {
    Instrumentation$ExpressionNode result = new Instrumentation$ExpressionNode(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.type_ = type_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.entityValue_ = entityValue_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.getterOp_ = getterOp_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.splitOp_ = splitOp_;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.regexCaptureOp_ = regexCaptureOp_;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    result.mergeOp_ = mergeOp_;
    result.bitField0_ = to_bitField0_;
    onBuilt();
    return result;
  }

  public Instrumentation$ExpressionNode$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$ExpressionNode) {
      return mergeFrom((Instrumentation$ExpressionNode) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$ExpressionNode$Builder mergeFrom(Instrumentation$ExpressionNode other) {
    if (other == Instrumentation$ExpressionNode.getDefaultInstance()) return this;
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasEntityValue()) {
      mergeEntityValue(other.getEntityValue());
    }
    if (other.hasGetterOp()) {
      mergeGetterOp(other.getGetterOp());
    }
    if (other.hasSplitOp()) {
      mergeSplitOp(other.getSplitOp());
    }
    if (other.hasRegexCaptureOp()) {
      mergeRegexCaptureOp(other.getRegexCaptureOp());
    }
    if (other.hasMergeOp()) {
      mergeMergeOp(other.getMergeOp());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$ExpressionNode$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$ExpressionNode parsedMessage = null;
    try {
      parsedMessage = Instrumentation$ExpressionNode.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$ExpressionNode) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$ExpressionNode$Type type_ = Instrumentation$ExpressionNode$Type.ENTITY;
  public boolean hasType() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ExpressionNode$Type getType() {
    return type_;
  }
  public Instrumentation$ExpressionNode$Builder setType(Instrumentation$ExpressionNode$Type value) {
    if (value == null) {
      throw new NullPointerException();
    }
    type_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder clearType() {
    bitField0_ = (bitField0_ & ~0x00000001);
    type_ = Instrumentation$ExpressionNode$Type.ENTITY;
    onChanged();
    return this;
  }

  private Instrumentation$EntityCollector entityValue_ = Instrumentation$EntityCollector.getDefaultInstance();
  public boolean hasEntityValue() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$EntityCollector getEntityValue() {
    return entityValue_;
  }
  public Instrumentation$ExpressionNode$Builder setEntityValue(Instrumentation$EntityCollector value) {
    if (value == null) {
      throw new NullPointerException();
    }
    entityValue_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder setEntityValue(Instrumentation$EntityCollector$Builder builderForValue) {
    entityValue_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder mergeEntityValue(Instrumentation$EntityCollector value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && entityValue_ != Instrumentation$EntityCollector.getDefaultInstance()) {
      entityValue_ = Instrumentation$EntityCollector.newBuilder(entityValue_).mergeFrom(value).buildPartial();
    } else {
      entityValue_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$EntityCollectorOrBuilder getEntityValueOrBuilder() {
    return entityValue_;
  }
  public Instrumentation$ExpressionNode$Builder clearEntityValue() {
    bitField0_ = (bitField0_ & ~0x00000002);
    entityValue_ = Instrumentation$EntityCollector.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$Operator$Getter getterOp_ = Instrumentation$Operator$Getter.getDefaultInstance();
  public boolean hasGetterOp() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$Operator$Getter getGetterOp() {
    return getterOp_;
  }
  public Instrumentation$ExpressionNode$Builder setGetterOp(Instrumentation$Operator$Getter value) {
    if (value == null) {
      throw new NullPointerException();
    }
    getterOp_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder setGetterOp(Instrumentation$Operator$Getter$Builder builderForValue) {
    getterOp_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder mergeGetterOp(Instrumentation$Operator$Getter value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && getterOp_ != Instrumentation$Operator$Getter.getDefaultInstance()) {
      getterOp_ = Instrumentation$Operator$Getter.newBuilder(getterOp_).mergeFrom(value).buildPartial();
    } else {
      getterOp_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$GetterOrBuilder getGetterOpOrBuilder() {
    return getterOp_;
  }
  public Instrumentation$ExpressionNode$Builder clearGetterOp() {
    bitField0_ = (bitField0_ & ~0x00000004);
    getterOp_ = Instrumentation$Operator$Getter.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$Operator$Split splitOp_ = Instrumentation$Operator$Split.getDefaultInstance();
  public boolean hasSplitOp() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Instrumentation$Operator$Split getSplitOp() {
    return splitOp_;
  }
  public Instrumentation$ExpressionNode$Builder setSplitOp(Instrumentation$Operator$Split value) {
    if (value == null) {
      throw new NullPointerException();
    }
    splitOp_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder setSplitOp(Instrumentation$Operator$Split$Builder builderForValue) {
    splitOp_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder mergeSplitOp(Instrumentation$Operator$Split value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && splitOp_ != Instrumentation$Operator$Split.getDefaultInstance()) {
      splitOp_ = Instrumentation$Operator$Split.newBuilder(splitOp_).mergeFrom(value).buildPartial();
    } else {
      splitOp_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$SplitOrBuilder getSplitOpOrBuilder() {
    return splitOp_;
  }
  public Instrumentation$ExpressionNode$Builder clearSplitOp() {
    bitField0_ = (bitField0_ & ~0x00000008);
    splitOp_ = Instrumentation$Operator$Split.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$Operator$RegexCapture regexCaptureOp_ = Instrumentation$Operator$RegexCapture.getDefaultInstance();
  public boolean hasRegexCaptureOp() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public Instrumentation$Operator$RegexCapture getRegexCaptureOp() {
    return regexCaptureOp_;
  }
  public Instrumentation$ExpressionNode$Builder setRegexCaptureOp(Instrumentation$Operator$RegexCapture value) {
    if (value == null) {
      throw new NullPointerException();
    }
    regexCaptureOp_ = value;
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder setRegexCaptureOp(Instrumentation$Operator$RegexCapture$Builder builderForValue) {
    regexCaptureOp_ = builderForValue.build();
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder mergeRegexCaptureOp(Instrumentation$Operator$RegexCapture value) {
    if (((bitField0_ & 0x00000010) == 0x00000010) && regexCaptureOp_ != Instrumentation$Operator$RegexCapture.getDefaultInstance()) {
      regexCaptureOp_ = Instrumentation$Operator$RegexCapture.newBuilder(regexCaptureOp_).mergeFrom(value).buildPartial();
    } else {
      regexCaptureOp_ = value;
    }
    bitField0_ |= 0x00000010;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$RegexCaptureOrBuilder getRegexCaptureOpOrBuilder() {
    return regexCaptureOp_;
  }
  public Instrumentation$ExpressionNode$Builder clearRegexCaptureOp() {
    bitField0_ = (bitField0_ & ~0x00000010);
    regexCaptureOp_ = Instrumentation$Operator$RegexCapture.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$Operator$Merge mergeOp_ = Instrumentation$Operator$Merge.getDefaultInstance();
  public boolean hasMergeOp() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public Instrumentation$Operator$Merge getMergeOp() {
    return mergeOp_;
  }
  public Instrumentation$ExpressionNode$Builder setMergeOp(Instrumentation$Operator$Merge value) {
    if (value == null) {
      throw new NullPointerException();
    }
    mergeOp_ = value;
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder setMergeOp(Instrumentation$Operator$Merge$Builder builderForValue) {
    mergeOp_ = builderForValue.build();
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNode$Builder mergeMergeOp(Instrumentation$Operator$Merge value) {
    if (((bitField0_ & 0x00000020) == 0x00000020) && mergeOp_ != Instrumentation$Operator$Merge.getDefaultInstance()) {
      mergeOp_ = Instrumentation$Operator$Merge.newBuilder(mergeOp_).mergeFrom(value).buildPartial();
    } else {
      mergeOp_ = value;
    }
    bitField0_ |= 0x00000020;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$MergeOrBuilder getMergeOpOrBuilder() {
    return mergeOp_;
  }
  public Instrumentation$ExpressionNode$Builder clearMergeOp() {
    bitField0_ = (bitField0_ & ~0x00000020);
    mergeOp_ = Instrumentation$Operator$Merge.getDefaultInstance();
    onChanged();
    return this;
  }

}
