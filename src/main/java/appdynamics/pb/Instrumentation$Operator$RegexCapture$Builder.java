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

public final class Instrumentation$Operator$RegexCapture$Builder extends GeneratedMessage.Builder<Instrumentation$Operator$RegexCapture$Builder> implements Instrumentation$Operator$RegexCaptureOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getOperatorRegexCaptureDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getOperatorRegexCaptureFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$Operator$RegexCapture.class, Instrumentation$Operator$RegexCapture$Builder.class);
  }

  Instrumentation$Operator$RegexCapture$Builder() {
  }

  Instrumentation$Operator$RegexCapture$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$Operator$RegexCapture$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$Operator$RegexCapture$Builder create() {
    return new Instrumentation$Operator$RegexCapture$Builder();
  }

  public Instrumentation$Operator$RegexCapture$Builder clear() {
    super.clear();
    input_ = Instrumentation$ExpressionNode.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    regex_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    regexGroups_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public Instrumentation$Operator$RegexCapture$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getOperatorRegexCaptureDescriptor();
  }

  public Instrumentation$Operator$RegexCapture getDefaultInstanceForType() {
    return Instrumentation$Operator$RegexCapture.getDefaultInstance();
  }

  public Instrumentation$Operator$RegexCapture build() {
    Instrumentation$Operator$RegexCapture result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$Operator$RegexCapture buildPartial() {
    Instrumentation$Operator$RegexCapture result = new Instrumentation$Operator$RegexCapture(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$Operator$RegexCapture._access$10102(result, input_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$Operator$RegexCapture._access$10202(result, regex_);
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      regexGroups_ = Collections.unmodifiableList(regexGroups_);
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    Instrumentation$Operator$RegexCapture._access$10302(result, regexGroups_);
    Instrumentation$Operator$RegexCapture._access$10402(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$Operator$RegexCapture$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$Operator$RegexCapture) {
      return mergeFrom((Instrumentation$Operator$RegexCapture) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$Operator$RegexCapture$Builder mergeFrom(Instrumentation$Operator$RegexCapture other) {
    if (other == Instrumentation$Operator$RegexCapture.getDefaultInstance()) return this;
    if (other.hasInput()) {
      mergeInput(other.getInput());
    }
    if (other.hasRegex()) {
      bitField0_ |= 0x00000002;
      regex_ = other.getRegexBytes();
      onChanged();
    }
    if (!other.getRegexGroupsList().isEmpty()) {
      if (regexGroups_.isEmpty()) {
        regexGroups_ = other.getRegexGroupsList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        ensureRegexGroupsIsMutable();
        regexGroups_.addAll(other.getRegexGroupsList());
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$Operator$RegexCapture$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$Operator$RegexCapture parsedMessage = null;
    try {
      parsedMessage = Instrumentation$Operator$RegexCapture.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$Operator$RegexCapture) e.getUnfinishedMessage();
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
  public Instrumentation$Operator$RegexCapture$Builder setInput(Instrumentation$ExpressionNode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    input_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$RegexCapture$Builder setInput(Instrumentation$ExpressionNode$Builder builderForValue) {
    input_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$RegexCapture$Builder mergeInput(Instrumentation$ExpressionNode value) {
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
  public Instrumentation$Operator$RegexCapture$Builder clearInput() {
    bitField0_ = (bitField0_ & ~0x00000001);
    input_ = Instrumentation$ExpressionNode.getDefaultInstance();
    onChanged();
    return this;
  }

  private Object regex_ = "";
  public boolean hasRegex() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getRegex() {
    Object ref = regex_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).toStringUtf8();
      regex_ = s;
      return s;
    }
    return (String) ref;
  }
  public ByteString getRegexBytes() {
    Object ref = regex_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      regex_ = b;
      return b;
    }
    return (ByteString) ref;
  }
  public Instrumentation$Operator$RegexCapture$Builder setRegex(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    regex_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$RegexCapture$Builder setRegexBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    regex_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$Operator$RegexCapture$Builder clearRegex() {
    bitField0_ = (bitField0_ & ~0x00000002);
    regex_ = Instrumentation$Operator$RegexCapture.getDefaultInstance().getRegex();
    onChanged();
    return this;
  }

  private List<Integer> regexGroups_ = Collections.emptyList();
  private void ensureRegexGroupsIsMutable() {
    if (!((bitField0_ & 0x00000004) == 0x00000004)) {
      regexGroups_ = new ArrayList<Integer>(regexGroups_);
      bitField0_ |= 0x00000004;
    }
  }
  public List<Integer> getRegexGroupsList() {
    return Collections.unmodifiableList(regexGroups_);
  }
  public int getRegexGroupsCount() {
    return regexGroups_.size();
  }
  public int getRegexGroups(int index) {
    return regexGroups_.get(index);
  }
  public Instrumentation$Operator$RegexCapture$Builder setRegexGroups(int index, int value) {
    ensureRegexGroupsIsMutable();
    regexGroups_.set(index, value);
    onChanged();
    return this;
  }
  public Instrumentation$Operator$RegexCapture$Builder addRegexGroups(int value) {
    ensureRegexGroupsIsMutable();
    regexGroups_.add(value);
    onChanged();
    return this;
  }
  public Instrumentation$Operator$RegexCapture$Builder addAllRegexGroups(Iterable<? extends Integer> values) {
    ensureRegexGroupsIsMutable();
    GeneratedMessage.Builder.addAll(values, regexGroups_);
    onChanged();
    return this;
  }
  public Instrumentation$Operator$RegexCapture$Builder clearRegexGroups() {
    regexGroups_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000004);
    onChanged();
    return this;
  }

}
