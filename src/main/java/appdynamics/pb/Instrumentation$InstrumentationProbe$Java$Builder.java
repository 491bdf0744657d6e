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

public final class Instrumentation$InstrumentationProbe$Java$Builder extends GeneratedMessage.Builder<Instrumentation$InstrumentationProbe$Java$Builder> implements Instrumentation$InstrumentationProbe$JavaOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getInstrumentationProbeJavaDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getInstrumentationProbeJavaFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$InstrumentationProbe$Java.class, Instrumentation$InstrumentationProbe$Java$Builder.class);
  }

  Instrumentation$InstrumentationProbe$Java$Builder() {
  }

  Instrumentation$InstrumentationProbe$Java$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$InstrumentationProbe$Java$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$InstrumentationProbe$Java$Builder create() {
    return new Instrumentation$InstrumentationProbe$Java$Builder();
  }

  public Instrumentation$InstrumentationProbe$Java$Builder clear() {
    super.clear();
    classMatch_ = Instrumentation$ClassMatch.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    noParams_ = false;
    bitField0_ = (bitField0_ & ~0x00000004);
    methodParamTypes_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public Instrumentation$InstrumentationProbe$Java$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getInstrumentationProbeJavaDescriptor();
  }

  public Instrumentation$InstrumentationProbe$Java getDefaultInstanceForType() {
    return Instrumentation$InstrumentationProbe$Java.getDefaultInstance();
  }

  public Instrumentation$InstrumentationProbe$Java build() {
    Instrumentation$InstrumentationProbe$Java result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$InstrumentationProbe$Java buildPartial() {
    Instrumentation$InstrumentationProbe$Java result = new Instrumentation$InstrumentationProbe$Java(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$InstrumentationProbe$Java._access$21202(result, classMatch_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$InstrumentationProbe$Java._access$21302(result, methodMatch_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    Instrumentation$InstrumentationProbe$Java._access$21402(result, noParams_);
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      methodParamTypes_ = Collections.unmodifiableList(methodParamTypes_);
      bitField0_ = (bitField0_ & ~0x00000008);
    }
    Instrumentation$InstrumentationProbe$Java._access$21502(result, new com.google.protobuf.UnmodifiableLazyStringList(new com.google.protobuf.LazyStringArrayList(methodParamTypes_)));
    Instrumentation$InstrumentationProbe$Java._access$21602(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$InstrumentationProbe$Java$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$InstrumentationProbe$Java) {
      return mergeFrom((Instrumentation$InstrumentationProbe$Java) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$InstrumentationProbe$Java$Builder mergeFrom(Instrumentation$InstrumentationProbe$Java other) {
    if (other == Instrumentation$InstrumentationProbe$Java.getDefaultInstance()) return this;
    if (other.hasClassMatch()) {
      mergeClassMatch(other.getClassMatch());
    }
    if (other.hasMethodMatch()) {
      mergeMethodMatch(other.getMethodMatch());
    }
    if (other.hasNoParams()) {
      setNoParams(other.getNoParams());
    }
    if (!other.getMethodParamTypesList().isEmpty()) {
      if (methodParamTypes_.isEmpty()) {
        methodParamTypes_ = other.getMethodParamTypesList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        ensureMethodParamTypesIsMutable();
        methodParamTypes_.addAll(other.getMethodParamTypesList());
      }
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$InstrumentationProbe$Java$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$InstrumentationProbe$Java parsedMessage = null;
    try {
      parsedMessage = Instrumentation$InstrumentationProbe$Java.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$InstrumentationProbe$Java) e.getUnfinishedMessage();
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
  public Instrumentation$InstrumentationProbe$Java$Builder setClassMatch(Instrumentation$ClassMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    classMatch_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder setClassMatch(Instrumentation$ClassMatch$Builder builderForValue) {
    classMatch_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder mergeClassMatch(Instrumentation$ClassMatch value) {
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
  public Instrumentation$InstrumentationProbe$Java$Builder clearClassMatch() {
    bitField0_ = (bitField0_ & ~0x00000001);
    classMatch_ = Instrumentation$ClassMatch.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$MethodMatch methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
  public boolean hasMethodMatch() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$MethodMatch getMethodMatch() {
    return methodMatch_;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder setMethodMatch(Instrumentation$MethodMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    methodMatch_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder setMethodMatch(Instrumentation$MethodMatch$Builder builderForValue) {
    methodMatch_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder mergeMethodMatch(Instrumentation$MethodMatch value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && methodMatch_ != Instrumentation$MethodMatch.getDefaultInstance()) {
      methodMatch_ = Instrumentation$MethodMatch.newBuilder(methodMatch_).mergeFrom(value).buildPartial();
    } else {
      methodMatch_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$MethodMatchOrBuilder getMethodMatchOrBuilder() {
    return methodMatch_;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder clearMethodMatch() {
    bitField0_ = (bitField0_ & ~0x00000002);
    methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
    onChanged();
    return this;
  }

  private boolean noParams_ = false;
  public boolean hasNoParams() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public boolean getNoParams() {
    return noParams_;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder setNoParams(boolean value) {
    noParams_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder clearNoParams() {
    bitField0_ = (bitField0_ & ~0x00000004);
    noParams_ = false;
    onChanged();
    return this;
  }

  private List<String> methodParamTypes_ = Collections.emptyList();
  private void ensureMethodParamTypesIsMutable() {
    if (!((bitField0_ & 0x00000008) == 0x00000008)) {
      methodParamTypes_ = new ArrayList<String>(methodParamTypes_);
      bitField0_ |= 0x00000008;
    }
  }
  public List<String> getMethodParamTypesList() {
    return Collections.unmodifiableList(methodParamTypes_);
  }
  public int getMethodParamTypesCount() {
    return methodParamTypes_.size();
  }
  public String getMethodParamTypes(int index) {
    return methodParamTypes_.get(index);
  }
  public ByteString getMethodParamTypesBytes(int index) {
    return ByteString.copyFromUtf8(methodParamTypes_.get(index));
  }
  public Instrumentation$InstrumentationProbe$Java$Builder setMethodParamTypes(int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMethodParamTypesIsMutable();
    methodParamTypes_.set(index, value);
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder addMethodParamTypes(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMethodParamTypesIsMutable();
    methodParamTypes_.add(value);
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder addAllMethodParamTypes(Iterable<? extends String> values) {
    ensureMethodParamTypesIsMutable();
    GeneratedMessage.Builder.addAll(values, methodParamTypes_);
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$Java$Builder clearMethodParamTypes() {
    methodParamTypes_ = Collections.emptyList();
    bitField0_ = (bitField0_ & ~0x00000008);
    onChanged();
    return this;
  }

}
