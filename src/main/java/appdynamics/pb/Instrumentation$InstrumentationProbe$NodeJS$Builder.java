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

public final class Instrumentation$InstrumentationProbe$NodeJS$Builder extends GeneratedMessage.Builder<Instrumentation$InstrumentationProbe$NodeJS$Builder> implements Instrumentation$InstrumentationProbe$NodeJSOrBuilder {
  public static final Descriptors.Descriptor getDescriptor() {
    return Instrumentation.getInstrumentationProbeNodeJSDescriptor();
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Instrumentation.getInstrumentationProbeNodeJSFieldAccessorTable()
        .ensureFieldAccessorsInitialized(Instrumentation$InstrumentationProbe$NodeJS.class, Instrumentation$InstrumentationProbe$NodeJS$Builder.class);
  }

  Instrumentation$InstrumentationProbe$NodeJS$Builder() {
  }

  Instrumentation$InstrumentationProbe$NodeJS$Builder(Object parent) {
    super(BuilderParents.parent(parent));
  }
  Instrumentation$InstrumentationProbe$NodeJS$Builder(Object parent, Instrumentation$1 marker) {
    this(parent);
  }
  static Instrumentation$InstrumentationProbe$NodeJS$Builder create() {
    return new Instrumentation$InstrumentationProbe$NodeJS$Builder();
  }

  public Instrumentation$InstrumentationProbe$NodeJS$Builder clear() {
    super.clear();
    methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000001);
    closureMatch_ = Instrumentation$ClosureMatch.getDefaultInstance();
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public Instrumentation$InstrumentationProbe$NodeJS$Builder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Instrumentation.getInstrumentationProbeNodeJSDescriptor();
  }

  public Instrumentation$InstrumentationProbe$NodeJS getDefaultInstanceForType() {
    return Instrumentation$InstrumentationProbe$NodeJS.getDefaultInstance();
  }

  public Instrumentation$InstrumentationProbe$NodeJS build() {
    Instrumentation$InstrumentationProbe$NodeJS result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Instrumentation$InstrumentationProbe$NodeJS buildPartial() {
    Instrumentation$InstrumentationProbe$NodeJS result = new Instrumentation$InstrumentationProbe$NodeJS(this, (Instrumentation$1) null);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    Instrumentation$InstrumentationProbe$NodeJS._access$23602(result, methodMatch_);
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    Instrumentation$InstrumentationProbe$NodeJS._access$23702(result, closureMatch_);
    Instrumentation$InstrumentationProbe$NodeJS._access$23802(result, to_bitField0_);
    onBuilt();
    return result;
  }

  public Instrumentation$InstrumentationProbe$NodeJS$Builder mergeFrom(Message other) {
    if (other instanceof Instrumentation$InstrumentationProbe$NodeJS) {
      return mergeFrom((Instrumentation$InstrumentationProbe$NodeJS) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Instrumentation$InstrumentationProbe$NodeJS$Builder mergeFrom(Instrumentation$InstrumentationProbe$NodeJS other) {
    if (other == Instrumentation$InstrumentationProbe$NodeJS.getDefaultInstance()) return this;
    if (other.hasMethodMatch()) {
      mergeMethodMatch(other.getMethodMatch());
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

  public Instrumentation$InstrumentationProbe$NodeJS$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Instrumentation$InstrumentationProbe$NodeJS parsedMessage = null;
    try {
      parsedMessage = Instrumentation$InstrumentationProbe$NodeJS.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (Instrumentation$InstrumentationProbe$NodeJS) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  private int bitField0_;

  private Instrumentation$MethodMatch methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
  public boolean hasMethodMatch() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public Instrumentation$MethodMatch getMethodMatch() {
    return methodMatch_;
  }
  public Instrumentation$InstrumentationProbe$NodeJS$Builder setMethodMatch(Instrumentation$MethodMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    methodMatch_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$NodeJS$Builder setMethodMatch(Instrumentation$MethodMatch$Builder builderForValue) {
    methodMatch_ = builderForValue.build();
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$NodeJS$Builder mergeMethodMatch(Instrumentation$MethodMatch value) {
    if (((bitField0_ & 0x00000001) == 0x00000001) && methodMatch_ != Instrumentation$MethodMatch.getDefaultInstance()) {
      methodMatch_ = Instrumentation$MethodMatch.newBuilder(methodMatch_).mergeFrom(value).buildPartial();
    } else {
      methodMatch_ = value;
    }
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }
  public Instrumentation$MethodMatchOrBuilder getMethodMatchOrBuilder() {
    return methodMatch_;
  }
  public Instrumentation$InstrumentationProbe$NodeJS$Builder clearMethodMatch() {
    bitField0_ = (bitField0_ & ~0x00000001);
    methodMatch_ = Instrumentation$MethodMatch.getDefaultInstance();
    onChanged();
    return this;
  }

  private Instrumentation$ClosureMatch closureMatch_ = Instrumentation$ClosureMatch.getDefaultInstance();
  public boolean hasClosureMatch() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public Instrumentation$ClosureMatch getClosureMatch() {
    return closureMatch_;
  }
  public Instrumentation$InstrumentationProbe$NodeJS$Builder setClosureMatch(Instrumentation$ClosureMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    closureMatch_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$NodeJS$Builder setClosureMatch(Instrumentation$ClosureMatch$Builder builderForValue) {
    closureMatch_ = builderForValue.build();
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$InstrumentationProbe$NodeJS$Builder mergeClosureMatch(Instrumentation$ClosureMatch value) {
    if (((bitField0_ & 0x00000002) == 0x00000002) && closureMatch_ != Instrumentation$ClosureMatch.getDefaultInstance()) {
      closureMatch_ = Instrumentation$ClosureMatch.newBuilder(closureMatch_).mergeFrom(value).buildPartial();
    } else {
      closureMatch_ = value;
    }
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }
  public Instrumentation$ClosureMatchOrBuilder getClosureMatchOrBuilder() {
    return closureMatch_;
  }
  public Instrumentation$InstrumentationProbe$NodeJS$Builder clearClosureMatch() {
    bitField0_ = (bitField0_ & ~0x00000002);
    closureMatch_ = Instrumentation$ClosureMatch.getDefaultInstance();
    onChanged();
    return this;
  }

}
