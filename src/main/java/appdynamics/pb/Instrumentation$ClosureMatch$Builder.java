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

public final class Instrumentation$ClosureMatch$Builder extends GeneratedMessage.Builder<Instrumentation$ClosureMatch$Builder> implements Instrumentation$ClosureMatchOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getClosureMatchDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getClosureMatchFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$ClosureMatch.class, Instrumentation$ClosureMatch$Builder.class);
  }

  Instrumentation$ClosureMatch$Builder() {
  }

  Instrumentation$ClosureMatch$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$ClosureMatch$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$ClosureMatch$Builder create() {
    return new Instrumentation$ClosureMatch$Builder();
  }

  public Instrumentation$ClosureMatch$Builder clear() {
    super.clear();
    fileName_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    startLineNo_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    endLineNo_ = 0;
    bitField0_ = (bitField0_ & ~0x00000004);
    matchCondition_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public Instrumentation$ClosureMatch$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getClosureMatchDescriptor();
  }

  public Instrumentation$ClosureMatch getDefaultInstanceForType() {
    return Instrumentation$ClosureMatch.getDefaultInstance();
  }

  public Instrumentation$ClosureMatch build() {
    Instrumentation$ClosureMatch result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$ClosureMatch buildPartial() {
    Instrumentation$ClosureMatch result = new Instrumentation$ClosureMatch(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$ClosureMatch._access$19702(result, fileName_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$ClosureMatch._access$19802(result, startLineNo_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    Instrumentation$ClosureMatch._access$19902(result, endLineNo_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    Instrumentation$ClosureMatch._access$20002(result, matchCondition_);
    Instrumentation$ClosureMatch._access$20102(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$ClosureMatch$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$ClosureMatch) {
      return mergeFrom((Instrumentation$ClosureMatch) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$ClosureMatch$Builder mergeFrom(Instrumentation$ClosureMatch other) {
    if (other == Instrumentation$ClosureMatch.getDefaultInstance()) return this;
    if (other.hasFileName()) {
      bitField0_ |= 0x00000001;
      fileName_ = other.getFileNameBytes();
      onChanged();
    }
    if (other.hasStartLineNo()) {
      setStartLineNo(other.getStartLineNo());
    }
    if (other.hasEndLineNo()) {
      setEndLineNo(other.getEndLineNo());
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

  public Instrumentation$ClosureMatch$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$ClosureMatch parsedMessage = null;
    try {
      parsedMessage = Instrumentation$ClosureMatch.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$ClosureMatch) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Object fileName_ = "";
  public boolean hasFileName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getFileName() {
    Object ref = fileName_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      fileName_ = s;
      return s;
    }
    return (String) ref;
  }
  public ByteString getFileNameBytes() {
    Object ref = fileName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      fileName_ = b;
      return b;
    }
    return (ByteString) ref;
  }
  public Instrumentation$ClosureMatch$Builder setFileName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    fileName_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ClosureMatch$Builder setFileNameBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    fileName_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ClosureMatch$Builder clearFileName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    fileName_ = Instrumentation$ClosureMatch.getDefaultInstance().getFileName();
    onChanged();
    return this;
  }

  private int startLineNo_ = 0;
  public boolean hasStartLineNo() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getStartLineNo() {
    return startLineNo_;
  }
  public Instrumentation$ClosureMatch$Builder setStartLineNo(int value) {
    startLineNo_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ClosureMatch$Builder clearStartLineNo() {
    bitField0_ = (bitField0_ & ~0x00000002);
    startLineNo_ = 0;
    onChanged();
    return this;
  }

  private int endLineNo_ = 0;
  public boolean hasEndLineNo() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getEndLineNo() {
    return endLineNo_;
  }
  public Instrumentation$ClosureMatch$Builder setEndLineNo(int value) {
    endLineNo_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$ClosureMatch$Builder clearEndLineNo() {
    bitField0_ = (bitField0_ & ~0x00000004);
    endLineNo_ = 0;
    onChanged();
    return this;
  }

  private Instrumentation$ExpressionNode matchCondition_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasMatchCondition() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Instrumentation$ExpressionNode getMatchCondition() {
    return matchCondition_;
  }
  public Instrumentation$ClosureMatch$Builder setMatchCondition(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    matchCondition_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ClosureMatch$Builder setMatchCondition(Instrumentation$ExpressionNode$Builder builderForValue) {
    matchCondition_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ClosureMatch$Builder mergeMatchCondition(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && matchCondition_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      matchCondition_ = Instrumentation$ExpressionNode.newBuilder(matchCondition_).mergeFrom(value).buildPartial();
    } else {
      matchCondition_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getMatchConditionOrBuilder() {
    return matchCondition_;
  }
  public Instrumentation$ClosureMatch$Builder clearMatchCondition() {
    bitField0_ = (bitField0_ & ~0x00000008);
    matchCondition_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

}
