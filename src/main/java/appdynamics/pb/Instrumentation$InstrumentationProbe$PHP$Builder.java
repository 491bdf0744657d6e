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

public final class Instrumentation$InstrumentationProbe$PHP$Builder extends GeneratedMessage.Builder<Instrumentation$InstrumentationProbe$PHP$Builder> implements Instrumentation$InstrumentationProbe$PHPOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getInstrumentationProbePHPDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getInstrumentationProbePHPFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$InstrumentationProbe$PHP.class, Instrumentation$InstrumentationProbe$PHP$Builder.class);
  }

  Instrumentation$InstrumentationProbe$PHP$Builder() {
  }

  Instrumentation$InstrumentationProbe$PHP$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$InstrumentationProbe$PHP$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$InstrumentationProbe$PHP$Builder create() {
    return new Instrumentation$InstrumentationProbe$PHP$Builder();
  }

  public Instrumentation$InstrumentationProbe$PHP$Builder clear() {
    super.clear();
    classMatch_ = Instrumentation$ClassMatch.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    fileMatch_ = Instrumentation$FileMatch.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000004);
    closureMatch_ = Instrumentation$ClosureMatch.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public Instrumentation$InstrumentationProbe$PHP$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getInstrumentationProbePHPDescriptor();
  }

  public Instrumentation$InstrumentationProbe$PHP getDefaultInstanceForType() {
    return Instrumentation$InstrumentationProbe$PHP.getDefaultInstance();
  }

  public Instrumentation$InstrumentationProbe$PHP build() {
    Instrumentation$InstrumentationProbe$PHP result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$InstrumentationProbe$PHP buildPartial() {
    Instrumentation$InstrumentationProbe$PHP result = new Instrumentation$InstrumentationProbe$PHP(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$InstrumentationProbe$PHP.assignClassMatch(result, classMatch_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$InstrumentationProbe$PHP.assignMethodMatch(result, methodMatch_);
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    Instrumentation$InstrumentationProbe$PHP.assignFileMatch(result, fileMatch_);
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    Instrumentation$InstrumentationProbe$PHP.assignClosureMatch(result, closureMatch_);
    Instrumentation$InstrumentationProbe$PHP.assignBitField0(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$InstrumentationProbe$PHP$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$InstrumentationProbe$PHP) {
      return mergeFrom((Instrumentation$InstrumentationProbe$PHP) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$InstrumentationProbe$PHP$Builder mergeFrom(Instrumentation$InstrumentationProbe$PHP other) {
    if (other == Instrumentation$InstrumentationProbe$PHP.getDefaultInstance()) return this;
    if (other.hasClassMatch()) {
      mergeClassMatch(other.getClassMatch());
    }
    if (other.hasMethodMatch()) {
      mergeMethodMatch(other.getMethodMatch());
    }
    if (other.hasFileMatch()) {
      mergeFileMatch(other.getFileMatch());
    }
    if (other.hasClosureMatch()) {
      mergeClosureMatch(other.getClosureMatch());
    }
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public Instrumentation$InstrumentationProbe$PHP$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$InstrumentationProbe$PHP parsedMessage = null;
    try {
      parsedMessage = Instrumentation$InstrumentationProbe$PHP.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$InstrumentationProbe$PHP) e.getUnfinishedMessage();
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
  public Instrumentation$InstrumentationProbe$PHP$Builder setClassMatch(Instrumentation$ClassMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    classMatch_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder setClassMatch(Instrumentation$ClassMatch$Builder builderForValue) {
    classMatch_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder mergeClassMatch(Instrumentation$ClassMatch value) {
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
  public Instrumentation$InstrumentationProbe$PHP$Builder clearClassMatch() {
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
  public Instrumentation$InstrumentationProbe$PHP$Builder setMethodMatch(Instrumentation$MethodMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    methodMatch_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder setMethodMatch(Instrumentation$MethodMatch$Builder builderForValue) {
    methodMatch_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder mergeMethodMatch(Instrumentation$MethodMatch value) {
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
  public Instrumentation$InstrumentationProbe$PHP$Builder clearMethodMatch() {
    bitField0_ = (bitField0_ & ~0x00000002);
    methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$FileMatch fileMatch_ = Instrumentation$FileMatch.getDefaultInstance();
  public boolean hasFileMatch() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public Instrumentation$FileMatch getFileMatch() {
    return fileMatch_;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder setFileMatch(Instrumentation$FileMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    fileMatch_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder setFileMatch(Instrumentation$FileMatch$Builder builderForValue) {
    fileMatch_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder mergeFileMatch(Instrumentation$FileMatch value) {
    if (((bitField0_ & 0x00000004) == 0x00000004) && fileMatch_ != Instrumentation$FileMatch.getDefaultInstance()) {
      fileMatch_ = Instrumentation$FileMatch.newBuilder(fileMatch_).mergeFrom(value).buildPartial();
    } else {
      fileMatch_ = value;
    }
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }
  public Instrumentation$FileMatchOrBuilder getFileMatchOrBuilder() {
    return fileMatch_;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder clearFileMatch() {
    bitField0_ = (bitField0_ & ~0x00000004);
    fileMatch_ = Instrumentation$FileMatch.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ClosureMatch closureMatch_ = Instrumentation$ClosureMatch.getDefaultInstance();
  public boolean hasClosureMatch() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public Instrumentation$ClosureMatch getClosureMatch() {
    return closureMatch_;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder setClosureMatch(Instrumentation$ClosureMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    closureMatch_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder setClosureMatch(Instrumentation$ClosureMatch$Builder builderForValue) {
    closureMatch_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder mergeClosureMatch(Instrumentation$ClosureMatch value) {
    if (((bitField0_ & 0x00000008) == 0x00000008) && closureMatch_ != Instrumentation$ClosureMatch.getDefaultInstance()) {
      closureMatch_ = Instrumentation$ClosureMatch.newBuilder(closureMatch_).mergeFrom(value).buildPartial();
    } else {
      closureMatch_ = value;
    }
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }
  public Instrumentation$ClosureMatchOrBuilder getClosureMatchOrBuilder() {
    return closureMatch_;
  }
  public Instrumentation$InstrumentationProbe$PHP$Builder clearClosureMatch() {
    bitField0_ = (bitField0_ & ~0x00000008);
    closureMatch_ = Instrumentation$ClosureMatch.getDefaultInstance();
    onChanged();
    return this;
  }

}
