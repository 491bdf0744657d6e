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

public final class Instrumentation$Operator$Split$Builder extends GeneratedMessage.Builder<Instrumentation$Operator$Split$Builder> implements Instrumentation$Operator$SplitOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getOperatorSplitDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getOperatorSplitFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$Operator$Split.class, Instrumentation$Operator$Split$Builder.class);
  }

  Instrumentation$Operator$Split$Builder() {
  }

  Instrumentation$Operator$Split$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$Operator$Split$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$Operator$Split$Builder create() {
    return new Instrumentation$Operator$Split$Builder();
  }

  public Instrumentation$Operator$Split$Builder clear() {
    super.clear();
    input_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    delimiter_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    segments_ = Instrumentation$Segments.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public Instrumentation$Operator$Split$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getOperatorSplitDescriptor();
  }

  public Instrumentation$Operator$Split getDefaultInstanceForType() {
    return Instrumentation$Operator$Split.getDefaultInstance();
  }

  public Instrumentation$Operator$Split build() {
    Instrumentation$Operator$Split result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$Operator$Split buildPartial() {
    Instrumentation$Operator$Split result = new Instrumentation$Operator$Split(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$Operator$Split._access$9002(result, input_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$Operator$Split._access$9102(result, delimiter_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    Instrumentation$Operator$Split._access$9202(result, segments_);
    Instrumentation$Operator$Split._access$9302(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$Operator$Split$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$Operator$Split) {
      return mergeFrom((Instrumentation$Operator$Split) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$Operator$Split$Builder mergeFrom(Instrumentation$Operator$Split other) {
    if (other == Instrumentation$Operator$Split.getDefaultInstance()) return this;
    if (other.hasInput()) {
      mergeInput(other.getInput());
    }
    if (other.hasDelimiter()) {
      bitField0_ |= 0x00000002;
      delimiter_ = other.getDelimiterBytes();
      onChanged();
    }
    if (other.hasSegments()) {
      mergeSegments(other.getSegments());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$Operator$Split$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$Operator$Split parsedMessage = null;
    try {
      parsedMessage = Instrumentation$Operator$Split.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$Operator$Split) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$ExpressionNode input_ = Instrumentation$ExpressionNode.getDefaultInstance();
  public boolean hasInput() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$ExpressionNode getInput() {
    return input_;
  }
  public Instrumentation$Operator$Split$Builder setInput(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    input_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Split$Builder setInput(Instrumentation$ExpressionNode$Builder builderForValue) {
    input_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Split$Builder mergeInput(Instrumentation$ExpressionNode value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && input_ != Instrumentation$ExpressionNode.getDefaultInstance()) {
      input_ = Instrumentation$ExpressionNode.newBuilder(input_).mergeFrom(value).buildPartial();
    } else {
      input_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$ExpressionNodeOrBuilder getInputOrBuilder() {
    return input_;
  }
  public Instrumentation$Operator$Split$Builder clearInput() {
    bitField0_ = (bitField0_ & ~0x00000001);
    input_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Object delimiter_ = "";
  public boolean hasDelimiter() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getDelimiter() {
    Object ref = delimiter_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      delimiter_ = s;
      return s;
    }
    return (String) ref;
  }
  public ByteString getDelimiterBytes() {
    Object ref = delimiter_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      delimiter_ = b;
      return b;
    }
    return (ByteString) ref;
  }
  public Instrumentation$Operator$Split$Builder setDelimiter(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    delimiter_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Split$Builder setDelimiterBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    delimiter_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Split$Builder clearDelimiter() {
    bitField0_ = (bitField0_ & ~0x00000002);
    delimiter_ = Instrumentation$Operator$Split.getDefaultInstance().getDelimiter();
    onChanged();
    return this;
  }

  private Instrumentation$Segments segments_ = Instrumentation$Segments.getDefaultInstance();
  public boolean hasSegments() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$Segments getSegments() {
    return segments_;
  }
  public Instrumentation$Operator$Split$Builder setSegments(Instrumentation$Segments value) {
    if (value == null) {
      throw new NullPointerException();
    }
    segments_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Split$Builder setSegments(Instrumentation$Segments$Builder builderForValue) {
    segments_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$Split$Builder mergeSegments(Instrumentation$Segments value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && segments_ != Instrumentation$Segments.getDefaultInstance()) {
      segments_ = Instrumentation$Segments.newBuilder(segments_).mergeFrom(value).buildPartial();
    } else {
      segments_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$SegmentsOrBuilder getSegmentsOrBuilder() {
    return segments_;
  }
  public Instrumentation$Operator$Split$Builder clearSegments() {
    bitField0_ = (bitField0_ & ~0x00000004);
    segments_ = Instrumentation$Segments.getDefaultInstance();
    onChanged();
    return this;
  }

}
